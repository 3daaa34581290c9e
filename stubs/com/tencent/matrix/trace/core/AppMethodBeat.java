// Stand-in for Matrix's method tracer (com.tencent.matrix:matrix-trace-canary): the method enter
// and exit markers do nothing. The served tracer runs a timer thread that calls SystemClock.sleep,
// which under Robolectric advances the shared test clock, and hooks the main Looper.
package com.tencent.matrix.trace.core;

public class AppMethodBeat {
    public static void i(int methodId) {
    }

    public static void o(int methodId) {
    }
}
