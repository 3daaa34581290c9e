/*
 * Runs fragment set-up in a fixed order: arguments first, then the presenter, then the view.
 * Loading calls are forwarded to the host screen, so a fragment shows no progress of its own.
 */
package com.cyrotec.app.sdk.chat.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.YmtPluginFragment;

/**
 * Base of the chat SDK's MVP fragments: reads its arguments in initBundle, creates the presenter,
 * inflates getLayoutId() and detaches the presenter when destroyed. Loading is shown by the
 * hosting plug-in screen.
 */
public abstract class BaseFragment<V extends IView, P extends IPresenter<V>> extends YmtPluginFragment implements IView {
    protected P mPresenter;

    protected abstract IPresenter createPresenter();

    protected abstract int getLayoutId();

    protected void initBundle(Bundle bundle) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses always get a Bundle, empty when no arguments were set, and read it before the
        // presenter exists, so createPresenter can use what they parsed.
        initBundle(getArguments() != null ? getArguments() : new Bundle());
        mPresenter = (P) createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // When the fragment is detached, getActivity() is null and the instanceof test fails, so
        // the call does nothing, as it does for any host that is not a plug-in screen.
        if (getActivity() instanceof YmtPluginActivity) {
            ((YmtPluginActivity) getActivity()).showProgressDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof YmtPluginActivity) {
            ((YmtPluginActivity) getActivity()).dismissProgressDialog();
        }
    }
}
