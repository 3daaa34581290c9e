// Stand-in for the networkbench APM agent's trace engine (the agent is not served): the start of a
// trace does nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
