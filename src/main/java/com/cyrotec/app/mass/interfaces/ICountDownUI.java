package com.cyrotec.app.mass.interfaces;

/**
 * A screen that shows the SMS captcha countdown run by PhoneNumberManager.
 */
public interface ICountDownUI {

    /** Called on each tick with the milliseconds left. */
    void updateCountDown(long currentMillis);

    /** Called when the countdown ends. */
    void resetVerifyState();
}
