// Stand-in for the unserved Agora RTM 1.x SDK (an in-process signalling engine): an image message (only a parameter type here).
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {

    RtmImageMessage() {
    }
}
