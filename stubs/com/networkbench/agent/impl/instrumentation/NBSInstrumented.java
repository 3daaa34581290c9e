// Stand-in for the networkbench APM agent's marker annotation (the agent is not served): marks
// classes that carry the agent's hooks, and means nothing else here.
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
