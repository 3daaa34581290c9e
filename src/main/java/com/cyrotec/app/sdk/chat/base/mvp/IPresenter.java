package com.cyrotec.app.sdk.chat.base.mvp;

/**
 * The logic side of a chat MVP pair. The screen attaches itself when it creates the presenter and
 * detaches when it is destroyed, after which the presenter no longer calls it.
 */
public interface IPresenter<V extends IView> {
    void attachView(V view);

    /**
     * After this the presenter no longer calls the view.
     */
    void detachView();
}
