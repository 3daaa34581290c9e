// Stand-in for the networkbench APM agent's trace unit (the agent is not served): the type of the
// trace fields that the agent adds to activities; nothing is traced here.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
