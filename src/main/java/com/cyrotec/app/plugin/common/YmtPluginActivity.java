package com.cyrotec.app.plugin.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.RxAPIFactory;
import com.cyrotec.app.internet.stag.IStagPage;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The base of the plug-in's screens. On create it binds the screen to the bus (its $$EventBinder
 * handlers), on destroy it unbinds. Setting the content view runs initViews then makeData. The
 * title bar of a layout (app_header, app_header_text, arrow_back) is reached through
 * setTitleText, getRightBtn and getBackView; the back arrow's onClick is onBackPressed(View).
 */
public class YmtPluginActivity extends PluginActivity implements IStagPage {
    /**
     * Weak keys: a screen that never reaches onDestroy is not kept alive by this set.
     */
    private static final Set<Activity> OPEN = Collections.newSetFromMap(new WeakHashMap<>());

    /** The backend client of the screen's requests, and its Observable form for this screen. */
    public API api = new API();
    /**
     * Field initialisers run during construction, before onCreate.
     */
    public RxAPIFactory rxAPI = RxAPIFactory.getRxAPI(this);
    private UnBinder mUnBinder;
    private ProgressDialog progressDialog;
    private TextView rightButton;

    /** Finishes every open screen of the plug-in. */
    public static void killSelf() {
        // Loops over a copy, so entries leaving the set during the loop cannot disturb it.
        for (Activity activity : OPEN.toArray(new Activity[0])) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OPEN.add(this);
        mUnBinder = RxEvents.getInstance().binding(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while its window still exists.
        dismissProgressDialog();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            // Cleared so that a second onDestroy does not unbind twice.
            mUnBinder = null;
        }
        OPEN.remove(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this overload runs initViews and then makeData, after the layout is in place so
        // that findViewById finds its views.
        super.setContentView(layoutResID);
        initViews();
        makeData();
    }

    /** Finds the views of the content just set. */
    protected void initViews() {
    }

    /** Loads what the views show. */
    protected void makeData() {
    }

    public PhoneNumberManager getPhoneNumberManager() {
        return PhoneNumberManager.getInstance();
    }

    /** Shows the text in the title bar of the layout, if it has one. */
    public void setTitleText(String title) {
        TextView titleView = findViewById(R.id.app_header_text);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public View getBackView() {
        return findViewById(R.id.arrow_back);
    }

    /** The button at the right end of the title bar, made on first use. */
    public TextView getRightBtn() {
        if (rightButton == null) {
            // The layout needs an app_header that is a RelativeLayout, since the params below are
            // RelativeLayout params.
            ViewGroup header = findViewById(R.id.app_header);
            rightButton = new TextView(this);
            rightButton.setGravity(Gravity.CENTER);
            // 12dp in pixels; at density 3 that is 36.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            rightButton.setPadding(padding, 0, padding, 0);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            header.addView(rightButton, params);
        }
        return rightButton;
    }

    /** Opens the link (see PluginWorkHelper.jump). */
    public void startActivity(String url) {
        PluginWorkHelper.jump(url);
    }

    /** The title bar's back arrow. */
    public void onBackPressed(View v) {
        onBackPressed();
    }

    /** A fragment of the plug-in that handles back (notifyBack) keeps the screen open. */
    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // The first fragment that handles back ends it; the fragments after it are not asked.
            if (fragment instanceof YmtPluginFragment && ((YmtPluginFragment) fragment).notifyBack()) {
                return;
            }
        }
        super.onBackPressed();
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Made once and reused; the user cannot dismiss it.
            progressDialog.setCancelable(false);
        }
        // A finishing screen shows no dialog.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void showProgressDialogV2() {
        showProgressDialog();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void closeProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers requests made through PermissionPluglnUtil; other codes are ignored there.
        PermissionPluglnUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /** Hides the soft keyboard. */
    public void hideImm() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token hides the keyboard whichever field has focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
