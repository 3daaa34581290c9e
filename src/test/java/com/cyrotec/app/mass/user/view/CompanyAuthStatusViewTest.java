/*
 * Drives CompanyAuthStatusView through setUpView with a state number, the submitted form and the
 * manager, then reads the visibility and text of its inner views. State 3 with a filled form shows
 * the success panel, and state 0 with no form and no manager shows the panel whose start button
 * hides the whole view.
 */
package com.cyrotec.app.mass.user.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.apiEntity.AuthUserInfoEntity;
import com.cyrotec.app.mass.user.apiEntity.KeyValueInfo;
import com.cyrotec.app.mass.user.apiEntity.PublicNumAddInfoEntity;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The company verification state panel: a verified company shows its submitted names, the manager
 * and only the photo rows it has; the unsubmitted panel's start button hides the panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class CompanyAuthStatusViewTest {
    /**
     * Wraps a string as a form field; the tests fill only its value.
     */
    private static KeyValueInfo<String> value(String value) {
        KeyValueInfo<String> info = new KeyValueInfo<>();
        info.value = value;
        return info;
    }

    private static String text(View view, int id) {
        // The cast throws a ClassCastException if the id names a view that is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void verifiedCompanyShowsWhatWasSubmitted() {
        CompanyAuthStatusView view = new CompanyAuthStatusView(RuntimeEnvironment.getApplication());
        PublicNumAddInfoEntity form = new PublicNumAddInfoEntity();
        form.full_name = value("示例农产品批发有限公司");
        form.short_name = value("示例批发");
        form.business_type = value("农产品批发");
        // A license picture is given but no authorization picture, so the license row should show
        // and the authorization row should stay gone.
        form.business_license = value("http://127.0.0.1/files/l.png");
        AuthUserInfoEntity manager = new AuthUserInfoEntity();
        manager.real_name = "张三";
        manager.mobile = "13800001111";
        view.setUpView(3, form, manager);

        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_business_auth_status_success).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_business_auth_status_unup).getVisibility());
        assertEquals("示例农产品批发有限公司", text(view, R.id.tv_full_name));
        // The business scope row shows the form's business_type, and the phone row shows the
        // manager's mobile.
        assertEquals("农产品批发", text(view, R.id.tv_business_scope));
        assertEquals("13800001111", text(view, R.id.tv_phone));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_business_license).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_authorization).getVisibility());
    }

    @Test
    public void startHidesTheUnsubmittedPanel() {
        CompanyAuthStatusView view = new CompanyAuthStatusView(RuntimeEnvironment.getApplication());
        // Null form and manager are accepted for the unsubmitted state.
        view.setUpView(0, null, null);
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_business_auth_status_unup).getVisibility());
        view.findViewById(R.id.bt_business_auth_start).performClick();
        assertEquals(View.GONE, view.getVisibility());
    }
}
