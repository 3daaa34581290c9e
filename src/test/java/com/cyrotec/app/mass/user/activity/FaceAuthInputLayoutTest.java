/*
 * Inflates layouts by their R numbers with no parent and checks that each id resolves to a view of
 * the expected widget type. It also checks that resource names, strings and dimensions resolve
 * through the application's Resources. One test starts FaceAuthInputActivity from a FaceAuthTask
 * to see how the prefilled ID number is displayed.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.sdk.ocr.FaceAuthTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Resources found by the fixed numbers of the R classes: the real-name input page (a prefilled
 * legacy 15-digit ID number shows masked) and the lists' empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceAuthInputLayoutTest {

    /**
     * The application context, whose Resources every R number here is resolved against.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A null parent means the root's layout params are not applied, which does not matter for
     * findViewById lookups.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void inputLayoutHoldsEachViewThatThePageLooksUp() {
        View page = inflate(R.layout.activity_face_auth_input);
        // The entry name proves that this R number maps to the intended layout and not to another
        // resource.
        assertEquals("activity_face_auth_input", context.getResources().getResourceEntryName(R.layout.activity_face_auth_input));
        for (int id : new int[] {R.id.tv_face_auth_hint, R.id.tv_face_auth_name_title, R.id.tv_to_account_change,
                R.id.tv_face_auth_id_title}) {
            assertTrue(page.findViewById(id) instanceof TextView);
        }
        assertTrue(page.findViewById(R.id.edt_face_auth_name) instanceof EditText);
        assertTrue(page.findViewById(R.id.edt_face_auth_id) instanceof EditText);
        // The channel-setting row starts hidden in the layout, yet both channel checkboxes inside
        // it still exist.
        assertEquals(View.GONE, page.findViewById(R.id.ll_channel_setting).getVisibility());
        assertTrue(page.findViewById(R.id.ckb_aliyun) instanceof CheckBox);
        assertTrue(page.findViewById(R.id.ckb_udun) instanceof CheckBox);
        assertTrue(page.findViewById(R.id.btn_face_auth_check) instanceof Button);
    }

    @Test
    public void aPrefilledLegacyIdNumberShowsMaskedBetweenItsFirstAndLastCharacter() {
        // The task's ID number has 15 characters.
        FaceAuthInputActivity page = Robolectric.buildActivity(FaceAuthInputActivity.class,
                FaceAuthInputActivity.getIntent2Me(new FaceAuthTask(3, "110101900101123", "张三", null))).setup().get();
        // The expected mask is 1 + 13 + 1 = 15 characters: the first character, thirteen
        // asterisks, then the last character.
        assertEquals("1*************3", ((EditText) page.findViewById(R.id.edt_face_auth_id)).getText().toString());
    }

    @Test
    public void emptyViewCarriesPluginCommonIdsAndOwnValuesResolve() {
        // btn_no_data and tv_no_data are plugin.common's (package 0x32), in the mass and the sdk chat R alike
        for (View empty : new View[] {inflate(R.layout.view_empty_list_data),
                inflate(com.cyrotec.app.sdk.chat.user.R.layout.view_my_home_no_data)}) {
            assertTrue(empty.findViewById(R.id.btn_no_data) instanceof Button);
            assertTrue(empty.findViewById(com.cyrotec.app.sdk.chat.user.R.id.tv_no_data) instanceof TextView);
        }
        // getResourceName returns package:type/entry, so the mass R's btn_no_data number resolves
        // into plugin.common's package.
        assertEquals("com.cyrotec.app.plugin.common:id/btn_no_data", context.getResources().getResourceName(R.id.btn_no_data));
        assertEquals("暂无每日推荐", context.getString(R.string.list_no_data_daily_recommend));
        // px_100 resolves to 100 pixels under the test's default density.
        assertEquals(100, context.getResources().getDimensionPixelSize(R.dimen.px_100));
    }
}
