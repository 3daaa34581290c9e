/*
 * Holds a single process-wide target URL string, which starts out empty and is read and replaced
 * through a lazily created instance.
 */
package com.cyrotec.app.mass.user.util;

public class UserTargetUrlUtil {
    private String targetUrl = "";

    private static UserTargetUrlUtil instance;

    private UserTargetUrlUtil() {
    }

    /**
     * Created on the first call and then reused for every later call.
     */
    public static UserTargetUrlUtil getInstance() {
        if (instance == null) {
            instance = new UserTargetUrlUtil();
        }
        return instance;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
