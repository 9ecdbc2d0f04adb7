// Stand-in for the Tingyun (networkbench) agent's logger, which no registry serves: hands out the
// one AgentLog.
package com.networkbench.agent.impl.logging;

public class AgentLogManager {
    private static final AgentLog agentLog = new AgentLog();

    public static AgentLog getAgentLog() {
        return agentLog;
    }
}
