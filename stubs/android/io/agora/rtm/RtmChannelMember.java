// Stand-in for the unserved Agora RTM 1.x SDK (an in-process signalling engine): a member of a channel.
package io.agora.rtm;

public class RtmChannelMember {

    /**
     * Unlike the SDK's member, this one has no getUserId or getChannelId.
     */
    final String userId;
    final String channelId;

    RtmChannelMember(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }
}
