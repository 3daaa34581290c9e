package com.cyrotec.app.launcher;

import android.app.Activity;

/**
 * The host app's weex page, played by the launcher and tests: a plain screen of that name, in front
 * when the host sends message_popup (the plug-in shows its banner only over it).
 */
public class WXPageActivity extends Activity {
}
