// Stand-in for the unserved Agora RTM 1.x SDK (an in-process signalling engine): a channel.
// join succeeds once the client is logged in; sendMessage hands a copy of the message to every
// other joined channel of the same id in this process. Callbacks run on the calling thread.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {

    /** channel id -> joined channels (one per joined client) in this process */
    private static final Map<String, List<RtmChannel>> JOINED = new HashMap<>();

    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private String memberId;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public void join(ResultCallback<Void> callback) {
        String userId = client.userId();
        if (userId == null) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(102, "not logged in"));
            }
            return;
        }
        List<RtmChannel> others;
        int count;
        synchronized (JOINED) {
            List<RtmChannel> members = JOINED.computeIfAbsent(channelId, k -> new ArrayList<>());
            if (!members.contains(this)) {
                memberId = userId;
                members.add(this);
            }
            others = new ArrayList<>(members);
            others.remove(this);
            count = members.size();
        }
        // The SDK reports success later on its own thread; here the callback runs before join
        // returns, ahead of the member events.
        if (callback != null) {
            callback.onSuccess(null);
        }
        RtmChannelMember joined = new RtmChannelMember(userId, channelId);
        for (RtmChannel other : others) {
            if (other.listener != null) {
                other.listener.onMemberJoined(joined);
                other.listener.onMemberCountUpdated(count);
            }
        }
        if (listener != null) {
            listener.onMemberCountUpdated(count);
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        List<RtmChannel> others;
        String from;
        synchronized (JOINED) {
            List<RtmChannel> members = JOINED.get(channelId);
            if (members == null || !members.contains(this)) {
                others = null;
            } else {
                others = new ArrayList<>(members);
                others.remove(this);
            }
            from = memberId;
        }
        if (others == null) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(5, "not in the channel"));
            }
            return;
        }
        RtmChannelMember sender = new RtmChannelMember(from, channelId);
        for (RtmChannel other : others) {
            if (other.listener != null) {
                RtmMessage copy = new RtmMessage();
                copy.setText(message == null ? "" : message.getText());
                other.listener.onMessageReceived(copy, sender);
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** Leaves the channel (used by RtmClient.logout); the remaining members are told. */
    void leaveInternal() {
        // The SDK's channel also has a public leave and release; here a channel leaves only when
        // its client logs out.
        List<RtmChannel> others;
        String left;
        synchronized (JOINED) {
            List<RtmChannel> members = JOINED.get(channelId);
            if (members == null || !members.remove(this)) {
                return;
            }
            if (members.isEmpty()) {
                JOINED.remove(channelId);
            }
            others = new ArrayList<>(members);
            left = memberId;
            memberId = null;
        }
        RtmChannelMember member = new RtmChannelMember(left, channelId);
        for (RtmChannel other : others) {
            if (other.listener != null) {
                other.listener.onMemberLeft(member);
                other.listener.onMemberCountUpdated(others.size());
            }
        }
    }
}
