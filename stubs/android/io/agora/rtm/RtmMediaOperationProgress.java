// Stand-in for the unserved Agora RTM 1.x SDK (an in-process signalling engine): media upload/download progress (only a parameter type here).
package io.agora.rtm;

public class RtmMediaOperationProgress {

    RtmMediaOperationProgress() {
    }
}
