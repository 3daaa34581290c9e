package com.cyrotec.app.router;

import android.content.Intent;

import com.cyrotec.app.application.BaseYMTApp;

/**
 * An intent of the app: a broadcast sent with it stays in the app's own package.
 */
public class YMTIntent extends Intent {

    public YMTIntent() {
        // With the package set, broadcasts and component lookups reach only this app.
        setPackage(BaseYMTApp.getContext().getPackageName());
    }

    public YMTIntent(String action) {
        super(action);
        setPackage(BaseYMTApp.getContext().getPackageName());
    }
}
