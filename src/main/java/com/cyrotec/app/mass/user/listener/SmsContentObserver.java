/*
 * Content observer that passes every change notification to an ISMSContentObserver, which extracts
 * the captcha.
 */
package com.cyrotec.app.mass.user.listener;

import android.database.ContentObserver;

import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.interfaces.ISMSContentObserver;

public class SmsContentObserver extends ContentObserver {

    private static String TAG = "SmsContentObserver";
    private ISMSContentObserver callback;
    
    public SmsContentObserver(ISMSContentObserver callback){
        // No Handler is given, so onChange runs on whichever thread delivers the notification.
        super(null);
        this.callback = callback;
    }
    @Override
    public void onChange(boolean selfChange) {
        LogUtil.e(TAG+" onChange");
        callback.extractCaptchaInSms();
    }
}
