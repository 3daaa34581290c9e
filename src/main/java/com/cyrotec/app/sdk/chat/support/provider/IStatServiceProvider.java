/*
 * Receives statistics events as category, action and value strings, with a detailed form carrying
 * two more strings.
 */
package com.cyrotec.app.sdk.chat.support.provider;

public  interface IStatServiceProvider {
    void onStatEvent(String eventCategory, String eventAction, String eventValue);

    void onStatEventDetailed(String eventCategory, String eventAction, String eventValue, String eventValueInt, String custom);
}
