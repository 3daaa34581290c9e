package com.cyrotec.app.sdk.chat.base.mvp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached screen in mView; it is null once the screen has detached, which is why
 * presenters check it before calling back from a request. Work added with addDispose stops then.
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {
    protected V mView;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear, unlike unsubscribe, leaves the composite usable, so work added after a new attach
        // still runs.
        subscriptions.clear();
    }

    /** Keeps a running piece of work, to be stopped when the screen detaches. */
    protected void addDispose(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
