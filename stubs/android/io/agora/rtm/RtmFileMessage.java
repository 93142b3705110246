// Stand-in for the unserved Agora RTM 1.x SDK (an in-process signalling engine): a file message (only a parameter type here).
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {

    RtmFileMessage() {
    }
}
