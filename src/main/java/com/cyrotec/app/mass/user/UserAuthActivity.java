/*
 * Plugin activity that passes onStart and onStop straight to its parent. It declares public string
 * constants, including the type_id result extra, and request code 33.
 */
package com.cyrotec.app.mass.user;

import com.cyrotec.app.plugin.common.YmtPluginActivity;

public class UserAuthActivity extends YmtPluginActivity {

    /**
     * These key fields are public and not final, so any code can reassign them.
     */
    public static String identifyType = "identify_type";
    public static String hotCircle = "hot_circle";
    public static String myCircle = "my_circle";
    public static String channelVideo = "channel_video";
    public static String classifyCircle = "classify_circle";
    public static String businessCircleSearch = "business_circle_search";
    public static String publicAccount ="public_account";
    /** The identity type chosen on the identity page, in its result. */
    public static final String EXTRA_TYPE_ID = "type_id";

    public static final int requestCode = 33;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
