/*
 * Keeps one process-wide OkHttp WebSocket, announces the signed-in student when it opens, and acts
 * on typed JSON messages. Teacher status updates are written to Realm and handed on the main
 * thread to the most recently registered screen. Blocks delete the stored teacher. Call events go
 * out as local broadcasts. In-app messages start InAppMessageActivity. InitInstance creates the
 * shared instance on first use; closeSocket clears it, so the next InitInstance connects afresh.
 */
package com.fenravo.fenravo.socket;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.fenravo.common.Constants;
import com.fenravo.common.view.InAppMessageActivity;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.Utils.AccountPreference;

import io.realm.Realm;

import javax.annotation.Nullable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketClientListener extends WebSocketListener {

    /**
     * Null until the first InitInstance call and again after closeSocket.
     */
    public static SocketClientListener socketClient;
    /**
     * 1000 is the WebSocket normal-closure status code.
     */
    private static final int NORMAL_CLOSURE_STATUS = 1000;
    public OkHttpClient client;
    public WebSocket webSocket;
    public Request request;
    /**
     * Set true in onOpen and false on close, failure, Reconnect and closeSocket.
     */
    public boolean isConnected;
    /**
     * Taken from the first InitInstance call only; later calls do not replace it. It is used for
     * broadcasts and for starting the in-app message screen.
     */
    private Context context;
    /** The latest screen that asked for the socket and shows teachers; it gets their status changes. */
    private SocketTeacherInterface teacherListener;


    public static SocketClientListener InitInstance(Context context) {
        if (socketClient == null){
            socketClient = new SocketClientListener();
            socketClient.request = new Request.Builder()
                    .url(Constants.SOCKET_URL)
                    .build();
            socketClient.isConnected = false;
            socketClient.client = new OkHttpClient();
            // Connecting is asynchronous; onOpen and the message callbacks arrive later on an
            // OkHttp thread.
            socketClient.webSocket = socketClient.client.newWebSocket(socketClient.request, socketClient);
            // The started socket keeps running, but this client can no longer run asynchronous
            // calls, so Reconnect builds a new client.
            socketClient.client.dispatcher().executorService().shutdown();
            socketClient.context = context;
        }
        // Every call from a context that implements SocketTeacherInterface, including repeat
        // calls, replaces the listener, so the latest screen wins.
        if (context instanceof SocketTeacherInterface) {
            socketClient.teacherListener = (SocketTeacherInterface) context;
            if (context instanceof LifecycleOwner) {
                releaseOnDestroy(socketClient, (LifecycleOwner) context);
            }
        }
        return socketClient;
    }

    private static void releaseOnDestroy(SocketClientListener instance, LifecycleOwner owner) {
        SocketTeacherInterface listener = instance.teacherListener;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // The listener is cleared only if it is still the one set when this observer was
            // added, so destroying an older screen leaves a newer screen's listener in place.
            if (event == Lifecycle.Event.ON_DESTROY && instance.teacherListener == listener) {
                instance.teacherListener = null;
            }
        });
    }


    /**
     * For a screen that is a fragment: the socket keeps the fragment's context, and the fragment
     * gets the teachers' status changes when it shows teachers.
     */
    public static SocketClientListener InitInstance(Fragment fragment) {
        // If the host activity also implements the interface, it is set first and then replaced
        // here by the fragment.
        SocketClientListener instance = InitInstance(fragment.requireContext());
        if (fragment instanceof SocketTeacherInterface) {
            instance.teacherListener = (SocketTeacherInterface) fragment;
            releaseOnDestroy(instance, fragment);
        }
        return instance;
    }


    public void Reconnect(){
        // cancel drops the connection at once, without a close handshake. The work is done on the
        // shared instance, and context and listener are kept.
        if(socketClient.webSocket != null)
            socketClient.webSocket.cancel();
        socketClient.request = new Request.Builder()
                .url(Constants.SOCKET_URL)
                .build();
        socketClient.isConnected = false;
        socketClient.client = new OkHttpClient();
        socketClient.webSocket = socketClient.client.newWebSocket(socketClient.request, socketClient);
        socketClient.client.dispatcher().executorService().shutdown();
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // AccountPreference.getUser() must return a user here, or building the announcement fails.
        webSocket.send("{\n" +
                "  \"type\":\"Student\",\n" +
                "  \"data\":\""+AccountPreference.getUser().getId()+"\"  \n" +
                "}");
        Log.e("webSocket", "onOpen: " );
        isConnected = true;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Runs on OkHttp's reader thread, not the main thread.
        Log.e("webSocket", "onMessage: " + text);

        try {

            JSONObject msgObject = new JSONObject(text);

            if (msgObject.has("type") && msgObject.getString("type").equals("TeacherStatus")){
                    String messageString = msgObject.getString("message");
                    // "message" holds the user as a JSON string, decoded with Gson. The Realm
                    // instance is opened and closed on this thread.
                    User user = new Gson().fromJson(messageString , User.class) ;
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    realm.insertOrUpdate(user);
                    realm.commitTransaction();
                    realm.close();
                    // The listener is captured and checked again on the main thread, so a screen
                    // that was cleared or replaced in the meantime is not called.
                    SocketTeacherInterface listener = teacherListener;
                    if (listener != null) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (teacherListener == listener) {
                                listener.getTeacherModelFromSocket(user);
                            }
                        });
                    }
            }

            if (msgObject.has("type") && msgObject.getString("type").equals("TeacherBlockedStudent")){

                String messageString = msgObject.getString("message");
                User user = new Gson().fromJson(messageString , User.class) ;
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                // Deletes every stored User with the message's id.
                realm.where(User.class).equalTo("id", user.getId()).findAll().deleteAllFromRealm();
                realm.commitTransaction();
                realm.close();

            }

            if (msgObject.has("type") && msgObject.getString("type").equals("BalanceWithdraw")){
                // All four call events share one broadcast action and differ only in their extras.
                Intent intent = new Intent("TokBoxCallScreenActvity");
                intent.putExtra("isBalanceWithdraw",true);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            if (msgObject.has("type") && msgObject.getString("type").equals("CallInterrupt")){
                Intent intent = new Intent("TokBoxCallScreenActvity");
                JSONObject data = msgObject.getJSONObject("message");
                // A missing delayDuration throws JSONException, so nothing is broadcast.
                int delayDuration = data.getInt("delayDuration");
                Log.e("DELAY_DURATION_MESSAGE",String.valueOf(delayDuration));
                intent.putExtra("delayDuration",delayDuration);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (msgObject.has("type") && msgObject.getString("type").equals("CallReconnect")){
                Intent intent = new Intent("TokBoxCallScreenActvity");
                intent.putExtra("isReconnected",true);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (msgObject.has("type") && msgObject.getString("type").equals("CancelledCall")){
                Intent intent = new Intent("TokBoxCallScreenActvity");
                intent.putExtra("CancelledCall",true);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            if (msgObject.has("type") && msgObject.getString("type").equals("InAppMessage")){
                JSONObject data = msgObject.getJSONObject("message");
                if (context != null) {
                    Intent intent = new Intent(context, InAppMessageActivity.class);
                    // Only keys present in the message are copied into the extras.
                    if (data.has("title"))
                        intent.putExtra("title",data.getString("title"));
                    if (data.has("image"))
                        intent.putExtra("image",data.getString("image"));
                    if (data.has("content"))
                        intent.putExtra("content",data.getString("content"));

                    context.startActivity(intent);
                }
            }


        }catch (JSONException e){
            // Malformed JSON or a missing field ends handling of this message; effects of branches
            // already run remain. Gson and Realm exceptions are not caught here.
            Log.e("ExceptionMessage",e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        Log.e("webSocket", "onMessage: " + bytes);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        Log.e("webSocket", "onClose: " + reason);
        // Echoing the close with the normal status completes the handshake, after which onClosed
        // runs.
        webSocket.close(NORMAL_CLOSURE_STATUS, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        Log.e("webSocket", "onClosed: " + reason);
        isConnected = false;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        Log.e("webSocket", "onFailure: " + t.getMessage());
        // There is no automatic retry; Reconnect must be called to connect again.
        isConnected = false;
    }

    /** Closes the shared socket and forgets it, so the next InitInstance connects afresh. */
    public static void closeSocket() {
        if (socketClient != null) {
            if (socketClient.webSocket != null) {
                // This is a graceful close, so the dropped instance can still receive onClosing
                // and onClosed.
                socketClient.webSocket.close(NORMAL_CLOSURE_STATUS, null);
            }
            socketClient.isConnected = false;
            socketClient = null;
        }
    }
}
