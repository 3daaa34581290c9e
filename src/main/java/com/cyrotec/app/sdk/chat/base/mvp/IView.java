package com.cyrotec.app.sdk.chat.base.mvp;

/**
 * The screen side of a chat MVP pair: the loading state that every presenter shows while its
 * requests run.
 */
public interface IView {
    /**
     * Shown while a presenter's request runs.
     */
    void showLoading();

    void hideLoading();
}
