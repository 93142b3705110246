// Stand-in for the unserved Agora RTM 1.x SDK (an in-process signalling engine): a text message.
package io.agora.rtm;

public class RtmMessage {

    private String text = "";

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
