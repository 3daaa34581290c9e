package com.cyrotec.app.mass;

import android.app.Activity;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.stag.IStagPage;

/**
 * The application that knows the page on screen, on whose behalf requests are made (their stag
 * page).
 */
public class YMTSupportApp extends BaseYMTApp {

    public static YMTSupportApp getApp() {
        return (YMTSupportApp) BaseYMTApp.getApp();
    }

    /** The activity on screen when it is a stag page, else null. */
    public IStagPage getCurrentStagPage() {
        Activity activity = getCurrentActivity();
        // Null when no activity is current or it is not an IStagPage, so callers must handle null.
        return activity instanceof IStagPage ? (IStagPage) activity : null;
    }

    /**
     * getPageTag, getApiTag and getRequestTag all answer the same page.
     */
    public IStagPage getPageTag() {
        return getCurrentStagPage();
    }

    public IStagPage getApiTag() {
        return getCurrentStagPage();
    }

    public IStagPage getRequestTag() {
        return getCurrentStagPage();
    }
}
