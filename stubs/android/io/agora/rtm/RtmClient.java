// Stand-in for the unserved Agora RTM 1.x SDK (an in-process signalling engine): a client.
// login/logout always succeed (for a non-empty user id); channels deliver messages to the other
// channels of the same id joined in this process. Callbacks run on the calling thread, except
// login's, which comes later on the main thread as the SDK's comes later on its own thread (the
// app assigns the channel name after calling login).
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class RtmClient {

    /**
     * The listener is kept but never called here; the SDK reports connection state changes to it,
     * such as on login and logout.
     */
    private final RtmClientListener listener;
    private final List<RtmChannel> channels = new ArrayList<>();
    private volatile String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new Exception("RTM stand-in: an app id is required");
        }
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty()) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(3, "invalid user id"));
            }
            return;
        }
        this.userId = userId;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null));
        }
    }

    public void logout(ResultCallback<Void> callback) {
        List<RtmChannel> mine;
        synchronized (channels) {
            mine = new ArrayList<>(channels);
        }
        for (RtmChannel channel : mine) {
            channel.leaveInternal();
        }
        userId = null;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (channelId == null || channelId.isEmpty()) {
            throw new IllegalArgumentException("RTM stand-in: a channel id is required");
        }
        RtmChannel channel = new RtmChannel(this, channelId, channelListener);
        synchronized (channels) {
            channels.add(channel);
        }
        return channel;
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    String userId() {
        return userId;
    }
}
