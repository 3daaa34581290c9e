// Stand-in for Mars xlog's logger (its appender is native code for devices): hands each line on to
// android.util.Log.
package com.tencent.mars.xlog;

public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
