/*
 * Holds only the notice text; UserMessage keeps one in its agentParticipationMessage field.
 */
package com.en.botsdk.ui.models;

/** A notice that a human agent joined or left the chat. */
public class AgentParticipationMessage {
    public String agentMessage;

    public AgentParticipationMessage(String agentMessage) {
        this.agentMessage = agentMessage;
    }
}
