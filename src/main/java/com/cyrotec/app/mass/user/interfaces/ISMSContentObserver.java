/*
 * Callback run when SMS content changes, to extract a captcha.
 */
package com.cyrotec.app.mass.user.interfaces;

public interface ISMSContentObserver {
    /**
     * 处理短信的内容
     */
    public void extractCaptchaInSms();
}
