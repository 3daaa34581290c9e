package com.cyrotec.app.mass.user.api;

import static org.junit.Assert.assertFalse;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.server.BackendServer;
import com.cyrotec.app.server.MassUserRoutes;

import org.junit.rules.ExternalResource;

/** The backend replacement for one test, with SMS login through the plug-in's own requests. */
public class Backend extends ExternalResource {
    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        System.setProperty(API.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(API.BASE_URL_PROPERTY);
    }

    /** Logs in by SMS code and answers the account's customer id. */
    public static long login(String phone) {
        SmsVerifyApi.GetSmsCaptchaResponse sent = API.fetch(new SmsVerifyApi.GetSmsCaptchaRequest(phone), "");
        assertFalse(sent.isStatusError());
        SmsVerifyApi.SmsVerifyResponse verified = API.fetch(new SmsVerifyApi.SmsVerifyRequest(MassUserRoutes.sentCode(phone),
                sent.captcha_session_id, "device", phone, 100), "");
        assertFalse(verified.isStatusError());
        return verified.customer_id;
    }
}
