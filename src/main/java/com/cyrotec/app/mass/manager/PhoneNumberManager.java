package com.cyrotec.app.mass.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.interfaces.ICountDownUI;

import java.util.regex.Pattern;

/**
 * The user's phone number (signing in is by SMS, so a bound phone means signed in) and the
 * captcha countdown of the SMS screen, which outlives the screen.
 */
public class PhoneNumberManager {
    /**
     * The request code to check in onActivityResult for the verification screen's result.
     */
    public static final int REQUEST_CODE_VERIFY = 1215;
    /**
     * The whole string must match: 1 then exactly ten digits. "123 4567 8901" passes once spaces
     * are dropped, and "+8612345678901" fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final PhoneNumberManager instance = new PhoneNumberManager();

    /** The number the last captcha was sent to. */
    public String phoneNumber = "";
    private String captcha = "";
    private String captchaSessionId = "";
    private long remainingSeconds;
    private CountDownTimer timer;

    public static PhoneNumberManager getInstance() {
        return instance;
    }

    /** A mainland mobile number: 11 digits starting with 1, spaces ignored. */
    public static boolean checkPhoneFormat(String phone) {
        // Null answers false instead of throwing. Only spaces are removed, so dashes make a number
        // fail.
        return phone != null && PHONE.matcher(phone.replace(" ", "")).matches();
    }

    public boolean checkPhoneNumber(String phone) {
        return checkPhoneFormat(phone);
    }

    public String getPhoneNumber() {
        return AppPreferences.getInstance().getPhoneNumber();
    }

    public long getUserId() {
        return UserInfoManager.getInstance().getUserId();
    }

    public boolean hasPhoneNumber() {
        // Signed in here means a non-empty stored phone, unlike UserInfoManager, which goes by
        // customer id. isLoggedIn, isLogin, isEnabled, isPhoneBound and hasVerifiedPhone all
        // answer this.
        return !TextUtils.isEmpty(getPhoneNumber());
    }

    public boolean isLoggedIn() {
        return hasPhoneNumber();
    }

    public boolean isLogin() {
        return hasPhoneNumber();
    }

    public boolean isEnabled() {
        return hasPhoneNumber();
    }

    public boolean isPhoneBound() {
        return hasPhoneNumber();
    }

    public boolean hasVerifiedPhone() {
        return hasPhoneNumber();
    }

    public boolean needBindPhone() {
        return !hasPhoneNumber();
    }

    public boolean needWriteUserInfo() {
        // An unset nickname reads as "", so user info is needed until a nickname is stored.
        return TextUtils.isEmpty(UserInfoManager.getInstance().getNickName());
    }

    /**
     * Opens the plug-in's SMS verification screen to bind a phone; from an activity, for the
     * result REQUEST_CODE_VERIFY (its "key_has_verified" extra tells whether it was done).
     */
    public void bindPhone(String phone, Context context) {
        Intent intent = new Intent().setClassName(context, "com.cyrotec.app.mass.user.activity.SmsVerifyActivity");
        intent.putExtra("phone_no", phone);
        // Only an activity can ask for a result. Any other context needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity, and gets no result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_VERIFY);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Without a phone, opens the verification (see bindPhone) and answers true. */
    public boolean startVerifyIfNeeded(String phone, Activity activity) {
        if (hasPhoneNumber()) {
            return false;
        }
        bindPhone(phone, activity);
        return true;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getCaptchaSessionId() {
        return captchaSessionId;
    }

    public long getRemainingSeconds() {
        return remainingSeconds;
    }

    /** Counts down from the given seconds, telling the screen each second and at the end. */
    public void startCountDown(long seconds, final ICountDownUI ui) {
        // Stopping first leaves one timer at most, so an earlier screen's callbacks end.
        stopCountDown();
        remainingSeconds = seconds;
        // seconds * 1000 ms in all, ticking every 1000 ms. 60 seconds run for 60000 ms.
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 59400 ms left reads as 59 seconds.
                remainingSeconds = millisUntilFinished / 1000;
                // The timer keeps ui until it ends or stopCountDown runs. A screen that closes
                // earlier still gets these calls.
                ui.updateCountDown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                remainingSeconds = 0;
                ui.resetVerifyState();
            }
        };
        timer.start();
    }

    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Zeroed even when no timer was running.
        remainingSeconds = 0;
    }

    /** Forgets the captcha of the last send. */
    public void reset() {
        // phoneNumber is left as it is. Only the countdown and the captcha fields are cleared.
        stopCountDown();
        captcha = "";
        captchaSessionId = "";
    }
}
