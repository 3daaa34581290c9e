// Stand-in for Umeng's analytics agent (the served com.umeng.umsdk:common classes are built for
// Android's runtime and fail the JVM's bytecode verifier): events are not reported.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }
}
