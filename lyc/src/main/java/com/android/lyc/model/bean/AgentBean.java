/*
 * Read-only pair of agent name and company phone; nothing in this class assigns either field.
 */
package com.android.lyc.model.bean;

public final class AgentBean {
    private String agentName;
    private String corpPhone;

    public final String getAgentName() {
        return agentName;
    }

    public final String getCorpPhone() {
        return corpPhone;
    }
}
