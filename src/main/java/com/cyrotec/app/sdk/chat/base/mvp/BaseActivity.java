package com.cyrotec.app.sdk.chat.base.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyrotec.app.internet.stag.IStagPage;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

/**
 * Base of the chat SDK's MVP screens: creates the presenter (which the subclass attaches to
 * itself), then sets the content of getLayoutId(); detaches the presenter on destroy, and shows
 * the loading state with the plug-in's progress dialog.
 */
public abstract class BaseActivity<V extends IView, P extends IPresenter<V>> extends YmtPluginActivity implements IView {
    protected P mPresenter;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before the layout is set; the subclass attaches the view to it
        // itself.
        mPresenter = createPresenter();
        setContentView(getLayoutId());
    }

    @Override
    protected void onDestroy() {
        // Null when createPresenter gave none; detaching first stops its work before the screen
        // goes.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /** An intent for another screen of the plug-in. */
    protected Intent createIntent(Class<? extends Activity> cls) {
        return new Intent(this, cls);
    }

    public IStagPage getStagPage() {
        // The screen itself is its stag page.
        return this;
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
