/*
 * Runs a student's outgoing voice or video call to a teacher, from creating the call record on the
 * server through ringing, the live call and the end-of-call screens. onCreate posts the call to
 * the server, and a 200 reply logs into an Agora signaling (RTM) channel and, if minutes remain,
 * starts a 30-second wait for the teacher. Text messages on that channel ("reachingTheTeacher",
 * "ConnectRTC", "CallCancelled" and others) then move the call forward. On "ConnectRTC" the RTC
 * engine is built and joins the media channel, and the remote user's arrival in onUserJoined
 * starts the per-second duration timer and the maximum-duration countdown. Timers, dialogs, button
 * handlers and SDK callbacks share the status and state enums plus many flags, and they finish the
 * call through endCall, which picks the server status and the next screen from state.
 */
package com.fenravo.fenravo.view.agora;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.gson.Gson;
import com.fenravo.common.Constants;
import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.SinchEx.AudioPlayer;
import com.fenravo.common.SinchEx.CustomAudioDevice;
import com.fenravo.common.SinchEx.MainCallScreen;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.utils.CallStatus;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.LogFile;
import com.fenravo.common.utils.MovableFrameLayout;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewLateefRegOT;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.CallLog;
import com.fenravo.fenravo.Model.ConsumedPakageResponseModel;
import com.fenravo.fenravo.Model.CreateCallResponseModel;
import com.fenravo.fenravo.Model.FreezeAccountResponseModel;
import com.fenravo.fenravo.Model.Plan.afterCallResponse;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.socket.SocketTeacherInterface;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.plan.while_call.StudentPlansDialogFragment;
import com.fenravo.fenravo.view.teachers.TeacherEvaluationActivity;
import com.fenravo.fenravo.view.tokbox.CallMoreOptionFragment;
import com.opentok.android.AudioDeviceManager;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Call screen that overrides StatusChanged and OpenBackground from MainCallScreen and takes
 * permission results, its own button clicks and socket teacher updates. Agora RTC and RTM
 * callbacks, the java.util.Timer task and RxJava timers arrive on threads other than the main
 * thread, so most of their view work is posted with runOnUiThread. The static
 * CallStatus.userCallStatus is set to IN_CALL on launch and set back to IDLE by endCall,
 * backToHomePage, the 406 reply and onDestroy.
 */
public class AgoraActivity extends MainCallScreen implements EasyPermissions.PermissionCallbacks, View.OnClickListener, SocketTeacherInterface {
    private static final String LOG_TAG = AgoraActivity.class.getSimpleName();
    /**
     * Order matters: checkSelfPermission reads index 0 as the microphone permission, which every
     * call needs, and index 1 as the camera permission, which only a video call needs.
     */
    private static final String[] REQUESTED_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    /**
     * Progress of the call itself: INIT in onCreate, RING when the signaling channel sends
     * "reachingTheTeacher", and ENDED inside endCall or when the teacher leaves after more than 30
     * seconds. Once it is ENDED, endCall skips its outcome branch and CallUserSinch returns early.
     */
    private enum STATUS {
        INIT,
        RING,
        INCALL,
        ENDED
    }

    /**
     * Why the call ends, set just before endCall runs. endCall maps it to a server status and a
     * next screen: NO_ANSWER and ERORR/INIT show the apology dialog, CANCELLED depends on the
     * elapsed seconds, and the remaining values take the teardown branch.
     */
    private enum STATE {
        INIT,
        ENDED,
        ERORR,
        CANCELLED,
        NO_ANSWER,
        DENIED,
        NOTAVA,
    }

    /**
     * Intent extra key under which startFromReservation stores the Gson-serialized create-call
     * response.
     */
    private final static String CREATE_CALL_RESPONSE = "create_call_response";
    /**
     * Boolean intent extra. When it is true, the "reachingTheTeacher" message does not start the
     * ring-duration countdown.
     */
    private final static String JOINING_FROM_RESERVATION = "JoiningFromReservation";
    private TextViewCalibriBold tvCamera;
    private TextViewCalibriBold mCallerName1;
    private TextViewLateefRegOT speed_status;
    private TextViewLateefRegOT tv_internet_status;
    private SurfaceView localSurfaceView;
    private SurfaceView remoteSurfaceView;
    private CallLog callLog;
    private UpdateCallDurationTask mDurationTask;
    private CountDownTimer ringDurationCountDown;
    private TextViewUniqueLight mCallerName;
    private TextViewUniqueLight mCallDuration;
    private RippleBackground content;
    private STATUS status;
    private STATE state;
    RelativeLayout succesRelative;
    RelativeLayout errorRelative;
    private AudioManager audioManager;
    private RelativeLayout rl_decline;
    private TextViewLateefRegOT mCallState;
    User teacher;
    private ImageButton btnEndCall;
    private ImageButton btnEndCall1;
    private ImageButton btnMute;
    private ImageButton btnCamera;
    private ImageButton btnVideo;
    private ImageButton btnSpeaker;
    private ImageButton btnCallingSpeaker;
    private RelativeLayout rlVideo;
    private RelativeLayout rlSpeaker;
    RelativeLayout rlCamera;
    private Timer mTimer;
    private View vCalling;
    private View vOnCall;
    private CircleImageView civ_teacher_image1;
    private CircleImageView civ_teacher_image;
    private AudioPlayer mAudioPlayer;
    private TextViewCalibriBold text_decline;
    private TextViewCalibriBold text_speaker;
    private TextViewCalibriBold text_video;
    private RelativeLayout re1;
    private RelativeLayout rel2;
    ShineButton shineButton;
    private MovableFrameLayout vLocalVideo;
    FrameLayout vRemoteVideo;
    private AppCompatImageView ivConnecting;
    private AppCompatImageView ivPreparing;
    private CountDownTimer maxDurationCountDown;
    private FrameLayout warning_frame;
    private CountDownTimer startTeacherNotAvailable;
    private CreateCallResponseModel createCallResponseModel;
    private ConsumedPakageResponseModel consumedPakageResponseModel;
    private SweetAlertDialog pDialog;
    private SweetAlertDialog countDownDialog;
    private SweetAlertDialog interruptionDialog;
    ConstraintLayout clConnecting;
    //Agora Params
    String channelName = "";
    /**
     * Becomes true in onJoinChannelSuccess. onMemberLeft uses it to tell a departure before media
     * started, which closes the screen, from one during the call, which only shows the "trying to
     * reach teacher" banner.
     */
    Boolean IsConnectRTC = false;
    private RtcEngine agoraEngine;
    /**
     * Body of the successful create-call reply. Later steps read the RTC app id from it on
     * "ConnectRTC", and the session id for SendErrorCode and the JoinAgoraSignaling request.
     */
    CreateCallResponseModel RTCData = null;
    /**
     * Mute flag toggled by changeMute. While it is true, the recording volume sits at 0.
     */
    boolean ismute = false;
    /**
     * Set when "reachingTheTeacher" arrives. The 30-second not-available countdown uses it to pick
     * between the "teacher not responding" and "try another teacher" messages.
     */
    Boolean TeacherConnected = false;
    boolean isspeaker = false;
    /**
     * Makes the low-balance warning in updateCallDuration appear once per call.
     */
    boolean isShowed = false;
    boolean isDismissShowed = false;
    boolean isProg = false;
    /**
     * Read when the maximum-duration countdown finishes. true ends the call, and false (set by
     * "Continue" in the 30-second warning) starts a fresh countdown instead. maxDurationCountDown
     * resets it to true each time it starts.
     */
    boolean endCallCountDown = true;


    boolean endCallInterruptionCountDown = true;

    /**
     * Seconds since the remote user joined. UpdateCallDurationTask increments it once per second
     * on the Timer thread. endCall compares it with >= 30, and onUserOffline and onMemberLeft with
     * > 30, to decide whether to open the teacher evaluation.
     */
    int callDurationSeconds = 0;
    /**
     * Maximum call length in minutes, from the create-call reply. maxDurationCountDown converts it
     * to milliseconds.
     */
    private int maxCallDuration;

    /**
     * Return value of joinChannelWithUserAccount in connectToRTC. The RTC onError handler sends
     * this stored value to the server through SendErrorCode.
     */
    int reason;
    /**
     * Final packet-loss inputs to the 3-second poll in onCreate, which takes their maximum through
     * Utils.MaxNumber.
     */
    private final double publishAudioLosePercentage = 0.0;
    private final double publishVideoLosePercentage = 0.0;
    private final double subscribAudioLosePercentage = 0.0;
    private final double subscribVideoLosePercentage = 0.0;
    CustomAudioDevice customAudioDevice;
    /**
     * Local video state: 1 means the camera stream is published and 2 means it is paused.
     * changeCamera flips it, and onUserJoined, onRejoinChannelSuccess and handleView reapply it to
     * the engine and the buttons.
     */
    private int video_status = 1;
    /**
     * The string "true" or "false" taken from the intent in setData. Many methods call
     * isVideo.equals(...) on it, so it must stay non-null once setData has run.
     */
    private String isVideo = "false";
    /**
     * Marks an end chosen on the student's side (a button, an empty balance or the max-duration
     * limit). requestUpdateCall then adds isHangupByTeacher=false, and CallUserSinch sends
     * CANCELED if the call had already ended.
     */
    private boolean isEndCallByUser = false;
    private boolean isPlanDialogShowed = false;
    private boolean isShareScreen = false;
    private boolean isVisible = false;
    /**
     * Set by the first duration tick after the remote user joins. The not-available countdown
     * returns early when it is set, and endCall treats DENIED as an ordinary hang-up rather than
     * an apology case once it is set.
     */
    private boolean isReachingTheTeacher = false;
    /**
     * Set only by the iv_decline button. requestUpdateCall then sends isHangupByStudent=true.
     */
    private boolean isHangupByStudent = false;
    private boolean isShowBandMessage = false;
    private User user;
    /**
     * RTC session token from the create-call reply, passed to joinChannelWithUserAccount.
     */
    private String token = "";
    /**
     * handleView passes this field to setupRemoteVideo, while onUserJoined uses the uid its
     * callback delivers.
     */
    private int uid = 0;
    private boolean isJoined = false;

    /**
     * Signaling client and channel. Both are set only after a 200 create-call reply and a
     * successful login, so endCall checks both before it sends "endCall".
     */
    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;
    /**
     * Set when a remote user joins the RTC channel. onMemberCountUpdated and
     * onRejoinChannelSuccess use it to restore the in-call layout.
     */
    private boolean TeacherJoin = false;
    int maxRingDurationMillis;

    /**
     * Subscription of the 3-second network poll started in onCreate. endCall and onDestroy dispose
     * of it.
     */
    Disposable disposable;
    /**
     * Remote user id recorded when a video call's remote stream is set up.
     */
    private int UDID = 0;


    /**
     * Launches a normal call. When a call is already marked IN_CALL it returns without starting
     * anything, so a second call screen cannot open. The teacher travels as a Gson JSON string and
     * isVideo as the string setData compares. The busy flag is set right after startActivity,
     * before the new screen's onCreate runs.
     */
    public static void startActivity(Context context, String isVideo, User teacher) {
        if (CallStatus.userCallStatus == CallStatus.CALL_STATUS.IN_CALL)
            return;
        Intent intent = new Intent(context, AgoraActivity.class);
        intent.putExtra("teacher", new Gson().toJson(teacher));
        intent.putExtra("isVideo", isVideo);
        intent.putExtra(JOINING_FROM_RESERVATION, false);
        context.startActivity(intent);
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IN_CALL;
    }

    /**
     * Launches a call that comes from a reservation. callType "Video" becomes "true", and any
     * other value such as "Voice" becomes "false". The reservation flag later keeps
     * "reachingTheTeacher" from starting the ring countdown.
     */
    public static void startFromReservation(Context context, String callType, User teacher, CreateCallResponseModel responseModel) {
        if (CallStatus.userCallStatus == CallStatus.CALL_STATUS.IN_CALL)
            return;
        Intent intent = new Intent(context, AgoraActivity.class);
        intent.putExtra("teacher", new Gson().toJson(teacher));
        intent.putExtra("isVideo", String.valueOf(callType.equals("Video")));
        intent.putExtra(JOINING_FROM_RESERVATION, true);
        intent.putExtra(CREATE_CALL_RESPONSE, new Gson().toJson(responseModel));
        context.startActivity(intent);
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IN_CALL;
    }

    /**
     * Order of steps: audio routing first, then views bound in InitViews before setData writes to
     * them, and the create-call request last because it needs teacher and isVideo from setData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(LOG_TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agora);
        // Marks the app busy again here as well, so launches that skip the static helpers still
        // block a second call screen.
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IN_CALL;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mAudioPlayer = new AudioPlayer(this);
        // Communication mode with the speaker off routes audio to the earpiece at first.
        // changeSpeaker toggles it from there.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
        checkBultooth();

        callDurationSeconds = 0;
        status = STATUS.INIT;
        state = STATE.INIT;
        user = AccountPreference.getUser();
        InitViews();
        setData();
        // The "false" argument goes to the server as unfreezeAccount.
        createCallAndGetAvadMin("false");


        // timer(3 s).repeat() emits, completes and resubscribes, so the body runs about every 3
        // seconds on the main thread until endCall or onDestroy disposes of it.
        disposable = Observable.timer(3, TimeUnit.SECONDS)
                .repeat()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    double lostPacket = Utils.MaxNumber(publishAudioLosePercentage, publishVideoLosePercentage, subscribAudioLosePercentage, subscribVideoLosePercentage);
                    Log.e("LOSTPACKET", lostPacket + "");

                    // Bands: below 1.8 hides the banner, between 1.8 and 4 (both excluded) shows
                    // "weak", and anything else shows "bad". A value of exactly 1.8 fails both
                    // tests and lands in the "bad" branch, and so do 4 and negative values.
                    if (lostPacket < 1.8 && lostPacket >= 0) {
                        tv_internet_status.setText(R.string.internet_speed_good);
                        tv_internet_status.setBackgroundResource(R.color.colorPrimary);
                        tv_internet_status.setVisibility(View.GONE);

                    } else if (lostPacket > 1.8 && lostPacket < 4) {
                        tv_internet_status.setText(R.string.internet_speed_weak);
                        tv_internet_status.setBackgroundResource(R.color.gray);
                        tv_internet_status.setVisibility(View.VISIBLE);

                    } else {
                        tv_internet_status.setText(R.string.internet_speed_bad);
                        tv_internet_status.setBackgroundResource(R.color.colorDarkGray);
                        tv_internet_status.setVisibility(View.VISIBLE);

                    }
                });


    }

    /*
     * Logs Bluetooth device and discovery events
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // The filter in checkBultooth lists only the three ACL actions, so the ACTION_FOUND and
        // ACTION_DISCOVERY_FINISHED branches are not reached through that registration.
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Log.d("Bultoooth", "ACTION_FOUND");
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                Log.d("Bultoooth", "ACTION_ACL_CONNECTED");
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Log.d("Bultoooth", "ACTION_DISCOVERY_FINISHED");
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
                Log.d("Bultoooth", "ACTION_ACL_DISCONNECT_REQUESTED");
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                Log.d("Bultoooth", "ACTION_ACL_DISCONNECTED");

            }
        }
    };

    /**
     * Registers mReceiver for Bluetooth connect, disconnect-request and disconnect broadcasts.
     * onDestroy unregisters it.
     */
    private void checkBultooth() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(mReceiver, filter);
    }


    /**
     * Reads the teacher and the isVideo string from the launch extras and fills in the names and
     * avatars. A voice call hides the video row, while a video call logs the connecting-by-video
     * event and shows the video and speaker rows. If the extras lack "isVideo", isVideo becomes
     * null, and later isVideo.equals calls need a value there.
     */
    private void setData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Gson gson = new Gson();
            String jsonInString = bundle.getString("teacher");
            teacher = gson.fromJson(jsonInString, User.class);
            isVideo = bundle.getString("isVideo");
            if (teacher != null) {
                mCallerName.setText(teacher.GetCalleeName());
                mCallerName1.setText(teacher.GetCalleeName());
                Utils.loadAvatar(this, teacher.getAvatarurl(), civ_teacher_image);
                Utils.loadAvatar(this, teacher.getAvatarurl(), civ_teacher_image1);
                // Values other than "true" or "false" leave both rows as the layout defines them.
                if (isVideo.equals("false")) {
                    rlVideo.setVisibility(View.GONE);
                } else if (isVideo.equals("true")) {
                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.connectingToTeacherByVideo.toString());
                    CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.connectingToTeacherByVideo.toString());
                    rlVideo.setVisibility(View.VISIBLE);
                    rlSpeaker.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Binds the layout views and routes the buttons to onClick. rlSpeaker and re1 both come from
     * R.id.re1, so they are the same view.
     */
    private void InitViews() {
        // Replaces the AudioPlayer created a few lines earlier in onCreate.
        mAudioPlayer = new AudioPlayer(this);
        mCallDuration = (TextViewUniqueLight) findViewById(R.id.tv_duration);
        mCallerName = (TextViewUniqueLight) findViewById(R.id.remoteUser);
        mCallerName1 = (TextViewCalibriBold) findViewById(R.id.remoteUser1);
        mCallState = (TextViewLateefRegOT) findViewById(R.id.tv_calling);
        btnEndCall = (ImageButton) findViewById(R.id.iv_decline);
        btnEndCall1 = (ImageButton) findViewById(R.id.iv_decline1);
        text_decline = (TextViewCalibriBold) findViewById(R.id.text_decline);
        text_speaker = (TextViewCalibriBold) findViewById(R.id.text_speaker);
        text_video = (TextViewCalibriBold) findViewById(R.id.text_video);
        rlSpeaker = (RelativeLayout) findViewById(R.id.re1);
        civ_teacher_image1 = (CircleImageView) findViewById(R.id.civ_teacher_image1);
        civ_teacher_image = (CircleImageView) findViewById(R.id.civ_teacher_image);
        speed_status = (TextViewLateefRegOT) findViewById(R.id.speed_status);
        tv_internet_status = (TextViewLateefRegOT) findViewById(R.id.tv_internet_status);
        btnMute = (ImageButton) findViewById(R.id.iv_mute);
        btnSpeaker = (ImageButton) findViewById(R.id.iv_speaker);
        btnCallingSpeaker = (ImageButton) findViewById(R.id.calling_speaker);
        vCalling = findViewById(R.id.calling);
        vOnCall = findViewById(R.id.oncall);
        content = findViewById(R.id.content);
        rlVideo = (RelativeLayout) findViewById(R.id.rl_video);
        clConnecting = findViewById(R.id.clConnecting);
        ivConnecting = findViewById(R.id.ivConnecting);
        ivPreparing = findViewById(R.id.ivPreparing);
        AppCompatImageView ivClose = findViewById(R.id.ivClose);
        btnVideo = (ImageButton) findViewById(R.id.iv_video);
        errorRelative = findViewById(R.id.error_relative);
        succesRelative = findViewById(R.id.success_relative);
        shineButton = findViewById(R.id.likebutton);
        vLocalVideo = findViewById(R.id.v_local_video);
        vRemoteVideo = findViewById(R.id.v_remote_video);
        warning_frame = findViewById(R.id.warning_frame);
        rlCamera = (RelativeLayout) findViewById(R.id.rel3);
        btnCamera = (ImageButton) findViewById(R.id.iv_camera);
        tvCamera = (TextViewCalibriBold) findViewById(R.id.tv_camera);
        // The info button opens CallMoreOptionFragment as a dialog.
        findViewById(R.id.callInfo).setOnClickListener(v -> {
            CallMoreOptionFragment fragment = new CallMoreOptionFragment();
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        });
        re1 = (RelativeLayout) findViewById(R.id.re1);
        rel2 = (RelativeLayout) findViewById(R.id.rel2);
        rl_decline = (RelativeLayout) findViewById(R.id.rl_decline);
        ivClose.setOnClickListener(this);
        btnEndCall.setOnClickListener(this);
        btnEndCall1.setOnClickListener(this);
        btnMute.setOnClickListener(this);
        btnSpeaker.setOnClickListener(this);
        btnCallingSpeaker.setOnClickListener(this);
        btnCamera.setOnClickListener(this);
        btnVideo.setOnClickListener(this);
        // Local broadcasts with action "AgoraActivity" reach mMessageReceiver. onDestroy
        // unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("AgoraActivity"));
        content.startRippleAnimation();
        // Observed with this activity as lifecycle owner. Whatever value is emitted, the socket
        // client reconnects if it is not connected.
        ConnectionStateMonitor monitor = new ConnectionStateMonitor(this);
        monitor.observe(this, aBoolean -> {
                    if (!SocketClientListener.InitInstance(this).isConnected)
                        SocketClientListener.socketClient.Reconnect();

                }
        );
    }

    /**
     * Shown by the maximum-duration countdown when 30 seconds remain, with a 600 ms vibration
     * (VibrationEffect on API 26 and up, the older call below that). "Continue" sets
     * endCallCountDown to false so the call goes on for another full period, and "End" sets it to
     * true. Dismissing the dialog another way leaves the flag at the true value set when the
     * countdown started.
     */
    private void showCountDownAlertWarnning() {
        countDownDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        countDownDialog.setTitleText(getResources().getString(R.string.call_will_end_message));
        countDownDialog.setCancelable(true);
        countDownDialog.setConfirmText(getResources().getString(R.string.continue_));
        countDownDialog.setCancelText(getResources().getString(R.string.end));
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(600, VibrationEffect.DEFAULT_AMPLITUDE));
            } else
                v.vibrate(600);
        }

        countDownDialog.setConfirmClickListener(sweetAlertDialog -> {
            countDownDialog.dismissWithAnimation();
            endCallCountDown = false;
        });
        countDownDialog.setCancelClickListener(sweetAlertDialog -> {
            countDownDialog.dismissWithAnimation();
            endCallCountDown = true;
        });
        // Skips showing the dialog once the activity is finishing, when a window could no longer
        // attach to it.
        if (!isFinishing()) {
            countDownDialog.show();
            Utils.changeSweetAlertDialogStyle(countDownDialog, this);
        }
    }

    /**
     * Mutes by dropping the recording volume to 0 rather than stopping the stream. Unmuting calls
     * enableAudio and restores volume 100. agoraEngine exists only after "ConnectRTC", so it must
     * not be null here.
     */
    public void changeMute() {
        if (ismute) {
            agoraEngine.enableAudio();
            agoraEngine.adjustRecordingSignalVolume(100);
            btnMute.setBackgroundResource(R.drawable.btn_mute_oncall);
            ismute = false;
        } else {
            agoraEngine.adjustRecordingSignalVolume(0);
            btnMute.setBackgroundResource(R.drawable.unmute);
            ismute = true;

        }
    }

    /**
     * Toggles the speakerphone and updates both the in-call and the calling-screen speaker
     * buttons, so the two screens show the same state. Returns early if no AudioManager was
     * obtained.
     */
    public void changeSpeaker() {
        if (audioManager == null)
            return;
        if (isspeaker) {
            audioManager.setSpeakerphoneOn(false);
            isspeaker = false;
            btnSpeaker.setBackgroundResource(R.drawable.btn_speaker_oncall);
            btnCallingSpeaker.setBackgroundResource(R.drawable.notactive);

        } else {
            audioManager.setSpeakerphoneOn(true);
            isspeaker = true;
            btnSpeaker.setBackgroundResource(R.drawable.speaker);
            btnCallingSpeaker.setBackgroundResource(R.drawable.active);

        }
    }


    /**
     * Flips video_status between 1 and 2, mutes or unmutes the local video stream, and swaps the
     * label and icon. Engine errors, including a null agoraEngine before "ConnectRTC", are caught
     * and ignored, so the buttons still change.
     */
    private void changeCamera() {
        Timber.v("change camera " + video_status);
        if (video_status == 1) {
                isShowBandMessage = true;
                video_status = 2;
                tvCamera.setText(getResources().getString(R.string.resume));
                try {
                    agoraEngine.muteLocalVideoStream(true);
                } catch (Exception e) {
                }

                btnVideo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_video_calling_paused));

        } else if (video_status == 2) {
                isShowBandMessage = false;
                video_status = 1;
                tvCamera.setText(getResources().getString(R.string.pause));
                try {
                    agoraEngine.muteLocalVideoStream(false);
                } catch (Exception e) {
                }
                btnVideo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_video_calling));


        }
    }

    /**
     * Posts the new call with status CREATED and acts on the statusCode in the body. 417 offers to
     * unfreeze the account, and 200 starts signaling and startCall. 404 and other codes show the
     * message and leave through onServiceDisconnected, while 406 goes home at once. An
     * unsuccessful HTTP reply or an empty body shows the server-error text, and a failed request
     * ends the screen the same way.
     */
    private void createCallAndGetAvadMin(String isResumed) {
        mCallState.setText(getString(R.string.connecting));
        Map<String, Object> map = new HashMap();
        // This local user shadows the field. If it is null, no student fields and no callType are
        // sent.
        User user = AccountPreference.getUser();
        map.put("callProviderType", "agora");
        if (user != null) {
            map.put("studentId", user.getId());
            map.put("updaterId", user.getId());
            map.put("studentName", user.GetCalleeName());
            map.put("studentAvatarUrl", user.getAvatarurl());
            map.put("studentCountry", user.getCountry());
            map.put("sinchAppKey", Perference.getSinchAppKey(this));
            map.put("unfreezeAccount", isResumed);
            // callType is "Voice" or "Video". Other isVideo strings leave it out.
            if (isVideo.equals("false")) {
                map.put("callType", "Voice");
            } else if (isVideo.equals("true")) {
                map.put("callType", "Video");
            }
        }

        if (teacher != null) {
            map.put("teacherId", teacher.getId());
            map.put("teacherName", teacher.GetCalleeName());
            map.put("teacherAvatarUrl", teacher.getAvatarurl());

        }
        map.put("status", "CREATED");
        Log.e("CreateCallLog", map.toString());
        new ApiManager()
                .getUserCalls(true)
                .CreateCall(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(new DisposableSingleObserver<Response<CreateCallResponseModel>>() {
                    @Override
                    public void onSuccess(Response<CreateCallResponseModel> createCallResponseModelResponse) {
                        if (createCallResponseModelResponse.isSuccessful() && createCallResponseModelResponse.body() != null) {
                            Log.e("CREATE_CALL_RESPONSE", String.valueOf(createCallResponseModelResponse.body().getStatusCode()));
                            if (createCallResponseModelResponse.body().getStatusCode() == 417) {
                                ivConnecting.setImageResource(R.drawable.close);
                                showUnFreezeAccountDialog();
                            } else if (createCallResponseModelResponse.body().getStatusCode() == 200) {

                                int Ringtime = createCallResponseModelResponse.body().getRingingDuration();
                                ivConnecting.setImageResource(R.drawable.accept);
                                // Signaling login starts here. The channel is joined later in the
                                // login success callback, which reads channelName, assigned just
                                // below on this thread.
                                setupSignaling(createCallResponseModelResponse.body().getCallApiKey(), createCallResponseModelResponse.body().getStudentSignalingToken());
                                token = createCallResponseModelResponse.body().getStudentSessionToken();
                                channelName = createCallResponseModelResponse.body().getCall().getCallSessionId();
                                RTCData = createCallResponseModelResponse.body();
                                startCall(createCallResponseModelResponse.body());
                            } else if (createCallResponseModelResponse.body().getStatusCode() == 404) {
                                ivConnecting.setImageResource(R.drawable.close);
                                if (createCallResponseModelResponse == null || createCallResponseModelResponse.body() == null) {
                                    playEndCallSound();
                                    Intent intent = new Intent(AgoraActivity.this, Main2Activity.class);
                                    intent.putExtra("isChild", user.isChildDependent());

                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Hides the call controls, shows the server's message and
                                    // closes the screen after the delay, playing the end sound.
                                    HideButtons();

                                    mCallState.setText(createCallResponseModelResponse.body().getMessage());
                                    onServiceDisconnected(true);
                                }
                            }else if (createCallResponseModelResponse.body().getStatusCode() == 406) {
                                ivConnecting.setImageResource(R.drawable.close);
                                playEndCallSound();
                                Intent intent = new Intent(AgoraActivity.this, Main2Activity.class);
                                intent.putExtra("isChild", user.isChildDependent());

                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // Unlike the other failure codes, 406 resets the busy flag itself
                                // and leaves without the delayed onServiceDisconnected path.
                                CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;
                                startActivity(intent);
                                finish();
                        }
                            else {
                                // For unlisted codes, the server's message is shown both as a
                                // toast and as the status text before the delayed exit.
                                ivConnecting.setImageResource(R.drawable.close);
                                Toast.makeText(AgoraActivity.this, createCallResponseModelResponse.body().getMessage(), Toast.LENGTH_LONG).show();
                                mCallState.setText(createCallResponseModelResponse.body().getMessage());
                                onServiceDisconnected(true);
                            }

                        } else {
                            ivConnecting.setImageResource(R.drawable.close);
                            Toast.makeText(AgoraActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                            mCallState.setText(getResources().getString(R.string.server_error));
                            onServiceDisconnected(true);
                        }
                    }

                    // Any failure ends the screen through onServiceDisconnected. Connection,
                    // unknown-host and timeout errors also get an internet-connection toast.
                    @Override
                    public void onError(Throwable e) {
                        ivConnecting.setImageResource(R.drawable.close);
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            Toast.makeText(AgoraActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();

                        }
                        onServiceDisconnected(true);
                    }
                });

    }


    /**
     * When the server enables call logs, opens a log file named "<cid>.txt" and appends the call
     * id to the CALL_IDS list in shared preferences. It then keeps the reply, its minutes and its
     * limits. The call continues to CallUserSinch only if remaining minutes are above zero, so a
     * reply with 0 remaining shows "don't have balance" and exits.
     */
    private void startCall(CreateCallResponseModel responseModel) {
        Timber.i("startCall: " + responseModel.getStatusCode());
        if (responseModel.getEnableCallLogs()) {
            LogFile.init(getApplicationContext(), responseModel.getCall().getCid() + ".txt");
            ArrayList<String> callIds = SharedPrefUtil.getSharedPref(getApplicationContext()).read(Constants.CALL_IDS);
            // A missing or empty stored list is replaced with a new one before the id is added.
            if (callIds == null || callIds.size() <= 0)
                callIds = new ArrayList<>();
            callIds.add(responseModel.getCall().getCid());
            SharedPrefUtil.getSharedPref(getApplicationContext()).write(Constants.CALL_IDS, callIds);
        }

        createCallResponseModel = responseModel;
        consumedPakageResponseModel = createCallResponseModel.getStudentDurations();
        maxCallDuration = createCallResponseModel.getMaxCallDuration();
        callLog = createCallResponseModel.getCall();
        Timber.v("Call info " + callLog.getCid());

        if (this.consumedPakageResponseModel != null && consumedPakageResponseModel.getRemainingMinitues() > 0) {
            CallUserSinch();
        } else {
            ivPreparing.setImageResource(R.drawable.close);
            Toast.makeText(this, getResources().getString(R.string.dont_have_balance), Toast.LENGTH_LONG).show();
            mCallState.setText(getResources().getString(R.string.dont_have_balance));
            onServiceDisconnected(true);
        }
    }

    /**
     * Joins the RTC channel only if the microphone is granted, and for a video call the camera
     * too. Without them, a toast is shown and the call never connects. Voice calls use the
     * live-broadcasting profile as broadcaster, and video calls use the communication profile.
     */
    private void connectToRTC() {
        if (!checkSelfPermission()) {
            Toast.makeText(getApplicationContext(), "Permissions was not granted", Toast.LENGTH_SHORT).show();
        } else {
            ChannelMediaOptions option = new ChannelMediaOptions();
            if (isVideo.equals("false")) {
                option.autoSubscribeAudio = true;
                option.clientRoleType = com.fenravo.common.Constants.CLIENT_ROLE_BROADCASTER;
                option.channelProfile = com.fenravo.common.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
            } else {
                option.channelProfile = com.fenravo.common.Constants.CHANNEL_PROFILE_COMMUNICATION;
                option.clientRoleType = com.fenravo.common.Constants.CLIENT_ROLE_BROADCASTER;
            }
            // The preview starts before the join, and reason keeps the join call's return code for
            // SendErrorCode.
            agoraEngine.startPreview();
            reason = agoraEngine.joinChannelWithUserAccount(token, channelName, user.getId(), option);
        }
    }

    /**
     * OK calls unFreezeAccount, and Cancel plays the end sound and goes home. Home uses NEW_TASK
     * with CLEAR_TASK, which clears the current task, so this screen is removed without a finish
     * call here.
     */
    private void showUnFreezeAccountDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText(getResources().getString(R.string.unfreeze_account_message));
        dialog.setCancelable(true);
        dialog.setConfirmText(getResources().getString(R.string.ok));
        dialog.setCancelText(getResources().getString(R.string.cancel));
        dialog.setConfirmClickListener(sweetAlertDialog -> {
            dialog.dismissWithAnimation();
            unFreezeAccount();
        });
        dialog.setCancelClickListener(sweetAlertDialog -> {
            dialog.dismissWithAnimation();
            playEndCallSound();
            backToHomePage();
        });

        dialog.show();
        Utils.changeSweetAlertDialogStyle(dialog, this);
    }

    /**
     * Asks the server to unfreeze the account behind a progress dialog. A 200 reply plays the end
     * sound and shows a success toast, and an error shows a failure toast. The dialog is dismissed
     * and the screen finishes in both cases, so the student must place the call again.
     */
    private void unFreezeAccount() {
        AlertDialog dialog = Perference.ShowProgress(this);
        dialog.show();
        new ApiManager()
                .getUserCalls(true)
                .unFreezeAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(new DisposableSingleObserver<FreezeAccountResponseModel>() {
                    @Override
                    public void onSuccess(FreezeAccountResponseModel freezeAccountResponseModel) {
                        if (freezeAccountResponseModel.getStatusCode() == 200) {
                            playEndCallSound();
                            Toast.makeText(AgoraActivity.this, getResources().getString(R.string.account_unfrozen_sucessfully), Toast.LENGTH_LONG).show();
                        }
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(AgoraActivity.this, getResources().getString(R.string.somethingWrong), Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                        finish();
                    }
                });
    }


    /**
     * Splits seconds into hours, minutes and seconds, each padded to two digits. For example, 3725
     * gives 1 h, 2 min and 5 s, so "01:02:05". Locale.US keeps the digits ASCII whatever the
     * device locale.
     */
    private String formatTimeSpan(int timeElapsedSeconds) {
        long HH = timeElapsedSeconds / 3600;
        long MM = (timeElapsedSeconds % 3600) / 60;
        long SS = timeElapsedSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", HH, MM, SS);
    }

    /**
     * Remaining seconds = remainingMinutes × 60 − elapsed, and the warning fires at 10% of
     * totalMinutes in seconds. With 5 minutes remaining, 30 total and 120 s elapsed, diff = 300 −
     * 120 = 180 and the threshold is 60 × 30 × 0.1 = 180, so the warning shows once. At diff ≤ 0
     * the call ends as a user cancellation.
     */
    private void updateCallDuration(int timeElapsedSeconds) {
        runOnUiThread(() -> mCallDuration.setText(formatTimeSpan(timeElapsedSeconds)));
        if (this.consumedPakageResponseModel != null) {
            float diff = (float) this.consumedPakageResponseModel.getRemainingMinitues() * 60 - timeElapsedSeconds;
            double value = 60 * (float) this.consumedPakageResponseModel.getTotalMinitues() * .1;
            Log.e("difftime", diff + "");
            if (diff <= value && !isShowed) {
                showBalanceAlertWarnning();
                isShowed = true;
            }

            if (diff <= 0) {
                isEndCallByUser = true;
                state = STATE.CANCELLED;
                endCall();

            }
        }
    }

    /**
     * Scheduled in onUserJoined and handleView at a 1-second period starting at once, so the
     * counter reads 1 right after the join. It increments on the Timer thread and posts the UI
     * update to the main thread. Setting isReachingTheTeacher here disarms the not-available
     * countdown's fallback.
     */
    private class UpdateCallDurationTask extends TimerTask {

        @Override
        public void run() {
            isReachingTheTeacher = true;
            callDurationSeconds++;
            runOnUiThread(() -> updateCallDuration(callDurationSeconds));
        }
    }


    /**
     * Low-balance warning that cannot be dismissed by back or outside touch. Confirming dismisses
     * it. It also vibrates and shows only while the activity is not finishing.
     */
    private void showBalanceAlertWarnning() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.alert_balance));
        pDialog.setCancelable(false);
        pDialog.setConfirmText(getResources().getString(R.string.ok));
        Vibrator v = (Vibrator) AgoraActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 600 milliseconds
        if (v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(600, VibrationEffect.DEFAULT_AMPLITUDE));
            } else
                v.vibrate(600);
        }

        pDialog.setCancelClickListener(sweetAlertDialog -> {
            pDialog.dismissWithAnimation();
            isDismissShowed = true;
        });
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            pDialog.dismissWithAnimation();
            isDismissShowed = true;
        });

        if (!isFinishing()) {
            pDialog.show();
            Utils.changeSweetAlertDialogStyle(pDialog, this);
        }
    }


    /**
     * true only when the screen was started through startFromReservation.
     */
    private boolean isStartedFromReservation() {
        Bundle bundle = getIntent().getExtras();
        return bundle != null && bundle.getBoolean(JOINING_FROM_RESERVATION, false);
    }

    /**
     * Shows a dialog that the user must confirm with OK. onConnectionInterrupted posts it to the
     * main thread.
     */
    private void showCallInterruptedMessage(int msgResId) {
        // This local dialog shadows the pDialog field, so onDestroy does not dismiss it.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText(getResources().getString(msgResId));
        pDialog.setCancelable(false);
        pDialog.setConfirmText(getResources().getString(R.string.ok));
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            pDialog.dismiss();

        });
        pDialog.show();
        Utils.changeSweetAlertDialogStyle(pDialog, this);
    }


    /**
     * Called from CallUserSinch. onDestroy removes the listener with LISTEN_NONE.
     */
    private void registerPhoneListener() {
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private PhoneStateListener phoneStateListener = new PhoneStateListener() {

        // Call state changes are logged and do not affect the call.
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.d("onCallStateChanged", "CALL_STATE_OFFHOOK");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.d("onCallStateChanged", "CALL_STATE_RINGING");
                    break;
                default:
                    Log.d("onCallStateChanged", "Unknown Phone State !");

            }
        }
    };

    /**
     * Once permissions are granted, installs a CustomAudioDevice as the OpenTok audio device. The
     * denied callback does nothing.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        customAudioDevice = new CustomAudioDevice(this);
        AudioDeviceManager.setAudioDevice(customAudioDevice);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Logs the first event for video calls and the second otherwise. The CleverTap push beside it
     * sends the fixed connecting-by-video or connecting-by-audio name, whatever events are passed
     * in.
     */
    private void logEvent(String event, String event2) {
        if (isVideo != null && Objects.equals(isVideo, "true")) {
            Logger.logEvent(this, event);
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.connectingToTeacherByVideo.toString());

        } else {
            Logger.logEvent(this, event2);
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.connectingToTeacherByAudio.toString());

        }
    }

    /**
     * Handles local broadcasts sent to "AgoraActivity". isBalanceWithdraw=true reapplies the saved
     * app language before reading the toast string and ends the call as CANCELLED. Any
     * "CancelledCall" key ends it as DENIED.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle.containsKey("isBalanceWithdraw"))
                if (intent.getBooleanExtra("isBalanceWithdraw", false) == true) {
                    Perference.setLanguage(context, Perference.getLang(context));
                    Toast.makeText(context, context.getResources().getString(R.string.balance_withdrawn), Toast.LENGTH_LONG).show();
                    state = STATE.CANCELLED;
                    Log.e("END_CALL", "isBalanceWithdraw");
                    endCall();
                }
            if (bundle.containsKey("CancelledCall")) {
                state = STATE.DENIED;
                endCall();
            }
        }
    };

    /**
     * iv_decline1 and ivClose end the call as the student's cancellation, while iv_decline also
     * marks isHangupByStudent. In both paths endCall runs first (sending "endCall" and picking the
     * outcome), then the RTC channel is left and the engine destroyed. The after-call data is
     * requested before the teardown in the first path and after it in the second.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calling_speaker:
                changeSpeaker();
                break;
            case R.id.ivClose:
            case R.id.iv_decline1:
                isEndCallByUser = true;
                state = STATE.CANCELLED;
                endCall();
                getAfterCallData();
                try {
                    agoraEngine.leaveChannel();
                    // RtcEngine.destroy runs on a separate thread, which also sets agoraEngine to
                    // null afterwards. Errors such as a null engine before "ConnectRTC" are
                    // caught.
                    new Thread(() -> {
                        RtcEngine.destroy();
                        agoraEngine = null;
                    }).start();
                } catch (Exception e) {
                }

                break;
            case R.id.iv_mute:
                changeMute();
                break;
            case R.id.iv_speaker:
                changeSpeaker();
                break;
            case R.id.iv_video:
                changeCamera();
                break;
            case R.id.iv_decline:
                state = STATE.CANCELLED;
                isHangupByStudent = true;
                isEndCallByUser = true;
                endCall();
                try {
                    agoraEngine.leaveChannel();
                    new Thread(() -> {
                        RtcEngine.destroy();
                        agoraEngine = null;
                    }).start();
                } catch (Exception e) {
                }
                getAfterCallData();

                break;
            case R.id.iv_camera:
                changeCamera();
                break;
        }
    }

    /**
     * Shows the surah and ayah range from the first item of the after-call reply in a dialog that
     * only its buttons can close. Both buttons just toast and dismiss. The caller has checked the
     * body, but the items list must hold at least one entry.
     */
    private void showAfterCallDialog(Response<afterCallResponse> response) {

        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.after_call_dialog);

        TextView btnOk = dialog.findViewById(R.id.btn_yes);
        TextView btnNo = dialog.findViewById(R.id.btn_no);
        TextView startSurah = dialog.findViewById(R.id.from_surah_tv);
        TextView endSurah = dialog.findViewById(R.id.to_surah_tv);
        TextView startAya = dialog.findViewById(R.id.from_aya_tv);
        TextView endAya = dialog.findViewById(R.id.to_aya_tv);

        int StartSurahNumber =response.body().getItems().get(0).getFromSurah();
        int EndSurahNumber =response.body().getItems().get(0).getToSurah();
        String StartAya =response.body().getItems().get(0).getFromAyah();
        String EndAya =response.body().getItems().get(0).getToAyah();

        startSurah.setText(String.valueOf(StartSurahNumber));
        endSurah.setText(String.valueOf(EndSurahNumber));
        startAya.setText(StartAya);
        endAya.setText(EndAya);

        btnOk.setOnClickListener(v -> {
            Toast.makeText(getApplicationContext(), "yes", Toast.LENGTH_SHORT).show();
            dialog.dismiss();

        });
        btnNo.setOnClickListener(v -> {
            Toast.makeText(getApplicationContext(), "no", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Reports the stored join return code against the call's session id. The reply is ignored, and
     * RTCData must be non-null, which holds once "ConnectRTC" has run.
     */
    private void SendErrorCode(int reason) {
        Map<String, Object> map = new HashMap();
        map.put("sessionId", RTCData.getCall().getCallSessionId());
        map.put("reason", reason);
        new ApiManager()
                .getUserCalls(true)
                .endReason(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(new DisposableSingleObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }


    /**
     * Requests the post-call summary. The dialog opens only when the body's status code is the
     * string "200" and the screen is not finishing.
     */
    private void getAfterCallData() {
        Timber.tag("getAfterCallData").e("AfterCallData");
        Map<String, Object> map = new HashMap();
        // Without a call log, the request still goes out with an empty map.
        if (callLog != null) {
            map.put("callId", callLog.getCid());
        }
        new ApiManager()
                .getUserCalls(true)
                .GetDataAfterCall(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(new DisposableSingleObserver<Response<afterCallResponse>>() {
                    @Override
                    public void onSuccess(Response<afterCallResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                Timber.e(new Gson().toJson(response.body()));
                                if (response.body().getStatusCode().equals("200") && !isFinishing()) {
                                    showAfterCallDialog(response);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.tag("exception_update_s").e(e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                        }
                    }
                });
    }

    /**
     * Hides the in-call and calling controls, clears the local video view and switches back to the
     * calling layout. Used when the call ends or the create request fails.
     */
    private void HideButtons() {
        btnEndCall.setVisibility(View.GONE);
        btnEndCall1.setVisibility(View.GONE);
        btnSpeaker.setVisibility(View.GONE);
        btnCallingSpeaker.setVisibility(View.GONE);
        btnCamera.setVisibility(View.GONE);
        btnMute.setVisibility(View.GONE);
        btnVideo.setVisibility(View.GONE);
        text_decline.setVisibility(View.GONE);
        text_video.setVisibility(View.GONE);
        text_speaker.setVisibility(View.GONE);
        rel2.setVisibility(View.GONE);
        re1.setVisibility(View.GONE);
        rl_decline.setVisibility(View.GONE);
        vLocalVideo.removeAllViews();
        vLocalVideo.setVisibility(View.INVISIBLE);
        vOnCall.setVisibility(View.GONE);
        vCalling.setVisibility(View.VISIBLE);
    }

    private void playEndCallSound() {
        if (mAudioPlayer != null) mAudioPlayer.playEndCallSound();
    }

    /**
     * Every call first repeats the shared teardown: it stops the poll, timers, countdowns, tones
     * and ripple, hides the controls and marks the app IDLE. The outcome below then runs once
     * because of the ENDED guard. For CANCELLED, 45 elapsed seconds send HUNG_UP and open the
     * teacher evaluation, 12 seconds send HUNG_UP and 0 seconds send CANCELED, the last two
     * followed by the delayed return home. ERORR, INIT and DENIED before the teacher was reached
     * show the apology dialog without a server update.
     */
    private void endCall() {
        // The "endCall" message goes out first, so the teacher side hears about the end before
        // local teardown. It is sent only once mRtmClient and mRtmChannel exist.
        if (mRtmClient != null && mRtmChannel != null) SendMsg("endCall");
        Log.e("CallDurationStudent", callDurationSeconds + "");
        HideButtons();
        if (disposable != null) disposable.dispose();
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;
        playEndCallSound();
        if (mDurationTask != null) mDurationTask.cancel();
        if (mTimer != null) mTimer.cancel();
        if (ringDurationCountDown != null)
            ringDurationCountDown.cancel();
        if (mAudioPlayer != null) mAudioPlayer.stopProgressTone();
        if (maxDurationCountDown != null) maxDurationCountDown.cancel();
        if (startTeacherNotAvailable != null)
            startTeacherNotAvailable.cancel();
        if (content.isRippleAnimationRunning()) content.stopRippleAnimation();
        // Later calls, for example from repeated duration ticks or a second broadcast, stop here
        // after the teardown.
        if (status == STATUS.ENDED)
            return;
        status = STATUS.ENDED;
        if (state == STATE.NO_ANSWER) {
            requestUpdateCall("NO_ANSWER");
            showAplogizeMessage(R.string.apologize);

        }  else if (state == STATE.ERORR || state == STATE.INIT || (state == STATE.DENIED && !(isReachingTheTeacher))) {
            showAplogizeMessage(R.string.apologize);

        } else if (state == STATE.CANCELLED) {
            if (callDurationSeconds >= 30) {
                requestUpdateCall("HUNG_UP");
                Timber.v("duration " + callDurationSeconds);
                // teacher and callLog must be set here. The evaluation screen replaces this one
                // directly, without the delayed return home.
                TeacherEvaluationActivity.start(this, teacher.getId(), teacher.getFullName(), callLog.getCid(), teacher.getAvatarurl(), AccountPreference.getUser());
                finish();
                Log.d("checkkkkk", "step3");
            } else {
                if (callDurationSeconds == 0)
                    requestUpdateCall("CANCELED");
                else
                    requestUpdateCall("HUNG_UP");
                onServiceDisconnected(false);

            }

        } else {
            // Remaining states (NOTAVA, and DENIED after the teacher was reached) leave and
            // destroy the RTC engine, send HUNG_UP and return home after the delay.
            try {
                logout();
                agoraEngine.leaveChannel();
                new Thread(() -> {
                    RtcEngine.destroy();
                    agoraEngine = null;
                }).start();
            } catch (Exception e) {
            }
            requestUpdateCall("HUNG_UP");
            onServiceDisconnected(false);
        }


    }


    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        // The Bluetooth receiver is registered in onCreate, the phone listener once the call connects.
        unregisterReceiver(mReceiver);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // Clears the busy flag even when the call did not go through endCall, so a new call can
        // start.
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;
        if (startTeacherNotAvailable != null)
            startTeacherNotAvailable.cancel();
        if (pDialog != null)
            pDialog.dismiss();
        if (mDurationTask != null)
            mDurationTask.cancel();
        if (maxDurationCountDown != null)
            maxDurationCountDown.cancel();
        if (ringDurationCountDown != null)
            ringDurationCountDown.cancel();
        if (mTimer != null)
            mTimer.cancel();
        if (countDownDialog != null)
            countDownDialog.dismiss();
        if (interruptionDialog != null)
            interruptionDialog.dismiss();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        if (content.isRippleAnimationRunning())
            content.stopRippleAnimation();
        if (mAudioPlayer != null) {
            mAudioPlayer.stopRingtone();
            mAudioPlayer.stopProgressTone();
        }

        // Stops any vibration from the warning dialogs.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null)
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).cancel();
        try {

            mRtmClient.logout(new ResultCallback< Void >() {
                @Override
                public void onSuccess(Void responseInfo) {
                }
                @Override
                public void onFailure(ErrorInfo errorInfo) {
                }
            });
            agoraEngine.leaveChannel();

            new Thread(() -> {
                RtcEngine.destroy();
                agoraEngine = null;
            }).start();

        } catch (Exception ignored) {

        }

        super.onDestroy();
    }


    /**
     * Network level callback from the base screen: 0 means no internet, 1 low and 2 good. Both
     * status labels get the same text and color, and other levels leave them unchanged.
     */
    @Override
    protected void StatusChanged(int level) {
        if (level == 1) {
            speed_status.setText(R.string.internet_speed_low);
            tv_internet_status.setText(R.string.internet_speed_low);
            tv_internet_status.setBackgroundResource(R.color.gray);
            speed_status.setBackgroundResource(R.color.gray);
        } else if (level == 2) {
            speed_status.setText(R.string.internet_speed_good);
            tv_internet_status.setText(R.string.internet_speed_good);
            tv_internet_status.setBackgroundResource(R.color.colorPrimary);
            speed_status.setBackgroundResource(R.color.colorPrimary);
        } else if (level == 0) {
            speed_status.setText(R.string.no_internet_speed);
            tv_internet_status.setText(R.string.no_internet_speed);
            tv_internet_status.setBackgroundResource(R.color.colorDarkGray);
            speed_status.setBackgroundResource(R.color.colorDarkGray);
        }
    }

    /**
     * REORDER_TO_FRONT brings the running instance of this screen forward instead of creating a
     * new one.
     */
    @Override
    public void OpenBackground() {
        Intent intent = new Intent(getApplicationContext(), AgoraActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityIfNeeded(intent, 0);

    }

    /**
     * Logs the finished-call events, plays the end sound when showDialog is true, then waits the
     * server's delayTimeAfterEndingCall seconds (4 if no reply was stored) before going home and
     * finishing. Observable.timer without observeOn fires on RxJava's computation scheduler, not
     * the main thread.
     */
    protected void onServiceDisconnected(boolean showDialog) {
        logEvent(EnumsStudentLogger.LoggerNames.finishedVideoCall.toString(), EnumsStudentLogger.LoggerNames.finishedAudioCall.toString());
        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.finishedAudioCall.toString());
        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.finishedVideoCall.toString());


        if (showDialog) playEndCallSound();

        if (createCallResponseModel != null) {
            int seconds = createCallResponseModel.getDelayTimeAfterEndingCall();
            Observable.timer(seconds, TimeUnit.SECONDS)
                    .subscribe(
                            aLong -> {
                                backToHomePage();
                                Log.d("checkkkkk", "step4");

                                finish();
                            });
        } else {
            Observable.timer(4, TimeUnit.SECONDS)
                    .subscribe(
                            aLong -> {
                                backToHomePage();
                                Log.d("checkkkkk", "step5");
                                finish();
                            });
        }
    }


    /**
     * Converts maxCallDuration minutes to milliseconds and ticks each second. For 20 minutes it
     * runs 1,200,000 ms and shows the continue/end warning when a tick reads 30 seconds left. On
     * finish, "Continue" starts a new full countdown, and otherwise the call ends as a user
     * cancellation.
     */
    private void maxDurationCountDown() {
        int millisUntilFinished = maxCallDuration * 60 * 1000;
        endCallCountDown = true;
        maxDurationCountDown = new CountDownTimer(millisUntilFinished, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                if (time == 30) {
                    showCountDownAlertWarnning();
                }
                Log.e("onTick", time + "");

            }

            @Override
            public void onFinish() {
                if (!endCallCountDown)
                    maxDurationCountDown();
                else {
                    isEndCallByUser = true;
                    state = STATE.CANCELLED;
                    endCall();
                }
            }
        };
        maxDurationCountDown.start();
    }

    /**
     * Runs for the server's ringingDuration seconds, for example 45 → 45,000 ms. If no remote user
     * joins first (onUserJoined cancels it), the call ends as NO_ANSWER. It is not started for
     * reservation calls.
     */
    private void RingDurationCountDown() {
        int millisUntilFinished = this.maxRingDurationMillis = createCallResponseModel.getRingingDuration() * 1000;
        ringDurationCountDown = new CountDownTimer(millisUntilFinished, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                Log.e("RingDurationCountDown", time + "");
            }

            @Override
            public void onFinish() {
                state = STATE.NO_ANSWER;
                endCall();
            }
        };
        ringDurationCountDown.start();
    }

    /**
     * Marks isDismissShowed and shows the plan dialog for the call, except for child-dependent
     * users. callLog must already be set by startCall.
     */
    private void showPlanDialog() {
        isDismissShowed = true;
        Timber.i("showPlanDialog: " + callLog.getCid());
        StudentPlansDialogFragment fragment = new StudentPlansDialogFragment(callLog.getCid(), null);
        if (!user.isChildDependent())
            fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * If the call has already ended, sends CANCELED when the student ended it and stops, which
     * also skips the waiting timer. Otherwise it refreshes the teacher display from the extras,
     * shows "the teacher is being reached" and starts the 30-second not-available countdown, then
     * shows the plan dialog, logs events and starts listening to the phone state.
     */
    private void CallUserSinch() {
        if (status == STATUS.ENDED && isEndCallByUser) {
            ivPreparing.setImageResource(R.drawable.close);
            requestUpdateCall("CANCELED");
            return;
        } else if (status == STATUS.ENDED) {
            ivPreparing.setImageResource(R.drawable.close);
            return;
        }


        Log.e("CallUserSinch", "CallUserSinch");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Gson gson = new Gson();
            String jsonInString = bundle.getString("teacher");
            teacher = gson.fromJson(jsonInString, User.class);
            isVideo = bundle.getString("isVideo");
            if (teacher != null) {
                mCallerName.setText(teacher.GetCalleeName());
                mCallerName1.setText(teacher.GetCalleeName());
                Utils.loadAvatar(this, teacher.getAvatarurl(), civ_teacher_image);
                Utils.loadAvatar(this, teacher.getAvatarurl(), civ_teacher_image1);
                User userModel = AccountPreference.getUser();
                if (userModel != null) {
                    Map<String, String> userHeaders = new HashMap<>();
                    if (userModel.getAvatarurl() != null && !userModel.getAvatarurl().trim().isEmpty())
                        userHeaders.put("avatarUrl", userModel.getAvatarurl());
                    userHeaders.put("displayName", userModel.GetCalleeName());
                    Log.e("isVideoHeadPut", isVideo);
                    userHeaders.put("isVideo", isVideo);
                    if (callLog != null) userHeaders.put("callId", callLog.getCid());

                }
            }
        }

        LogFile.d(AgoraActivity.class.getSimpleName(), "onConnectedSession");
        mCallState.setText(getString(R.string.TheTeacherIsBeingReached));

        // 30-second limit for the teacher to connect. "ConnectRTC", onUserOffline, onMemberLeft
        // and endCall cancel it. If it finishes, the student is told the teacher is unavailable,
        // RTC is torn down and the screen goes home.
        startTeacherNotAvailable = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                Timber.i("onFinish CountDownTimer: " + millisUntilFinished);


            }

            public void onFinish() {
                Timber.i("onFinish: " + isReachingTheTeacher);
                // NO_ANSWER is sent before the isReachingTheTeacher check, so the server gets it
                // whenever this timer completes.
                requestUpdateCall("NO_ANSWER");

                if (isReachingTheTeacher)
                    return;
                if (TeacherConnected) {
                    mCallState.setText(getString(R.string.wearesorryforteachernotresponding));
                    Toast.makeText(AgoraActivity.this, getResources().getString(R.string.wearesorryforteachernotresponding), Toast.LENGTH_LONG).show();
                } else {
                    mCallState.setText(getString(R.string.try_another_teacher));
                    Toast.makeText(AgoraActivity.this, getResources().getString(R.string.try_another_teacher), Toast.LENGTH_LONG).show();

                }
                state = STATE.NOTAVA;
                playEndCallSound();
                try {
                    logout();
                    agoraEngine.leaveChannel();

                    new Thread(() -> {
                        RtcEngine.destroy();
                        agoraEngine = null;
                    }).start();


                } catch (Exception e) {

                }
                backToHomePage();
                finish();

            }


        }.start();
        showPlanDialog();
        logEvent(EnumsStudentLogger.LoggerNames.connectingToTeacherByVideo.toString(), EnumsStudentLogger.LoggerNames.connectingToTeacherByAudio.toString());
        registerPhoneListener();
        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.connectingToTeacherByAudio.toString());
        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.connectingToTeacherByVideo.toString());


    }

    /**
     * Clears the busy flag and opens the home screen with NEW_TASK and CLEAR_TASK, which replaces
     * the task's back stack. It does not call finish itself, and user must be non-null for the
     * isChild extra.
     */
    private void backToHomePage() {
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;
        Intent intent = new Intent(AgoraActivity.this, Main2Activity.class);
        intent.putExtra("isChild", user.isChildDependent());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The screen stays until the student taps OK, which stops the progress tone, goes home and
     * finishes. Nothing is shown when the activity is already finishing.
     */
    private void showAplogizeMessage(int msg) {
        if (isFinishing())
            return;

        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText(getResources().getString(msg));
        dialog.setCancelable(false);
        dialog.setConfirmText(getResources().getString(R.string.ok));
        dialog.setConfirmClickListener(sweetAlertDialog -> {
            dialog.dismissWithAnimation();
            mAudioPlayer.stopProgressTone();
            backToHomePage();
            Log.d("checkkkkk", "step6");

            finish();
        });
        dialog.show();
        Utils.changeSweetAlertDialogStyle(dialog, this);
    }


    /**
     * The status parameter shadows the field. isHangupByTeacher=false is sent only for
     * student-side ends and isHangupByStudent=true only after iv_decline, and the app language
     * goes with every request. The reply is only logged.
     */
    private void requestUpdateCall(String status) {
        Timber.tag("requestUpdateCall").e("Student");

        Map<String, Object> map = new HashMap();
        if (callLog != null) map.put("callId", callLog.getCid());
        map.put("status", status);
        if (isEndCallByUser) {
            Timber.tag("requestUpdateCall2").e("isEndCallByUser: " + isEndCallByUser);
            Timber.tag("requestUpdateCall2").e("Status: " + status);
            map.put("isHangupByTeacher", false);

        }
        if (isHangupByStudent) map.put("isHangupByStudent", true);
        map.put("lang", Perference.getLang(this));
        Timber.tag("requestUpdateCall2").e(map.toString());

        new ApiManager()
                .getUserCalls(true)
                .UpdateCall(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> createCallResponseModelResponse) {
                        if (createCallResponseModelResponse.isSuccessful() && createCallResponseModelResponse.body() != null) {
                            Log.e("update_s_response", new Gson().toJson(createCallResponseModelResponse.body()));
                            createCallResponseModelResponse.body().getStatusCode();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("exception_update_s", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                        }
                    }
                });
    }


    /**
     * Posts the toast to the main thread, so it can be called from SDK callbacks.
     */
    void showMessage(String message) {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show());
    }

    /**
     * A voice call needs only the microphone permission, and a video call needs the camera as
     * well. For example, a voice call with the microphone granted passes even if the camera is
     * denied.
     */
    private boolean checkSelfPermission() {
        return ContextCompat.checkSelfPermission(this, REQUESTED_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED &&
                (isVideo.equals("false") || ContextCompat.checkSelfPermission(this, REQUESTED_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Adds a new SurfaceView to the local container and binds it with uid 0, which stands for the
     * local user, in hidden mode, which crops to fill. setupVideoSDKEngine posts this to the main
     * thread for video calls.
     */
    private void setupLocalVideo() {
        FrameLayout container = findViewById(R.id.v_local_video);
        localSurfaceView = new SurfaceView(getBaseContext());
        container.addView(localSurfaceView);
        agoraEngine.setupLocalVideo(new VideoCanvas(localSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    /**
     * Adds a new SurfaceView over other media surfaces and binds it to the remote uid with fit
     * mode. It is also bound for voice calls, but there isVideo decides that it ends up GONE.
     */
    private void setupRemoteVideo(int uid) {
        FrameLayout container = (FrameLayout) findViewById(R.id.v_remote_video);
        remoteSurfaceView = new SurfaceView(getBaseContext());
        remoteSurfaceView.setZOrderMediaOverlay(true);
        container.addView(remoteSurfaceView);
        agoraEngine.setupRemoteVideo(new VideoCanvas(remoteSurfaceView, VideoCanvas.RENDER_MODE_FIT, uid));
        remoteSurfaceView.setVisibility(View.VISIBLE);
        if (isVideo.equals("true"))
            remoteSurfaceView.setVisibility(View.VISIBLE);
        else
            remoteSurfaceView.setVisibility(View.GONE);
    }

    /**
     * Agora RTC callbacks arrive on the SDK's thread. Most view changes below are posted with
     * runOnUiThread, and endCall and finish are called from here directly.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        // The remote user joined the media channel: the progress tone stops, the remote view is
        // set up (with the avatar for voice calls), the in-call layout shows, the 1-second
        // duration timer and the maximum-duration countdown start, and the saved camera state is
        // reapplied for video.
        @Override
        public void onUserJoined(int uid, int elapsed) {
            TeacherJoin = true;
            mAudioPlayer.stopProgressTone();
            if (isVideo.equals("true")) {
                runOnUiThread(() -> setupRemoteVideo(uid));
                UDID = uid;
            } else {
                runOnUiThread(() -> {
                    civ_teacher_image1.setVisibility(View.VISIBLE);
                    vRemoteVideo.removeAllViews();
                    vRemoteVideo.setBackgroundColor(ContextCompat.getColor(AgoraActivity.this, R.color.colorPrimaryOpacity));
                    setupRemoteVideo(uid);
                });
            }
            runOnUiThread(() -> {
                vOnCall.setVisibility(View.VISIBLE);
                vCalling.setVisibility(View.GONE);
                isVisible = true;
                rl_decline.setVisibility(View.VISIBLE);
                re1.setVisibility(View.VISIBLE);
                rel2.setVisibility(View.VISIBLE);
                mTimer = new Timer();
                mDurationTask = new UpdateCallDurationTask();
                mTimer.schedule(mDurationTask, 0, 1000);
                mCallState.setText("");
                // Answered: ringing stops counting, and the call's maximum duration starts.
                if (ringDurationCountDown != null)
                    ringDurationCountDown.cancel();
                maxDurationCountDown();
            });
            runOnUiThread(() -> {
                if (isVideo.equals("true")) {
                    rlCamera.setVisibility(View.VISIBLE);
                    if (video_status == 2) {
                        tvCamera.setText(getResources().getString(R.string.resume));
                        vLocalVideo.removeAllViews();
                        btnVideo.setImageDrawable(ContextCompat.getDrawable(AgoraActivity.this, R.drawable.btn_video_calling_paused));
                        agoraEngine.muteLocalVideoStream(true);

                    } else if (video_status == 1) {

                        tvCamera.setText(getResources().getString(R.string.pause));
                        agoraEngine.muteLocalVideoStream(false);
                        btnVideo.setImageDrawable(ContextCompat.getDrawable(AgoraActivity.this, R.drawable.btn_video_calling));

                    }
                }
            });
        }

        // Any engine error reports the join code to the server and then ends the call as ERORR,
        // which shows the apology dialog. Failure events follow for analytics.
        @Override
        public void onError(int err) {
            super.onError(err);
            SendErrorCode(reason);
            state = STATE.ERORR;
            endCall();
            logEvent(EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByVideo.toString(), EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByAudio.toString());
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByVideo.toString());
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByAudio.toString());
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);

        }

        // Posts the non-cancelable "call interrupted" dialog to the main thread.
        @Override
        public void onConnectionInterrupted() {
            runOnUiThread(() -> showCallInterruptedMessage(R.string.call_interrupted_message_teacher));
            super.onConnectionInterrupted();
        }

        // Sends "ConnectionLost" to the signaling channel, the same text this class's channel
        // listener turns into the "trying to reach teacher" banner when a peer sends it.
        // mRtmClient and mRtmChannel must exist for SendMsg.
        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            SendMsg("ConnectionLost");
        }

        // After reconnecting, restores the in-call layout if the remote user had joined and
        // reapplies the camera state for video calls.
        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            isJoined = true;
            if (TeacherJoin) {
                vOnCall.setVisibility(View.VISIBLE);
                vCalling.setVisibility(View.GONE);
                if (isVideo.equals("true")) {
                    civ_teacher_image1.setVisibility(View.GONE);
                    rlSpeaker.setVisibility(View.VISIBLE);
                    vLocalVideo.setVisibility(View.VISIBLE);

                    if (video_status == 2) {
                        tvCamera.setText(getResources().getString(R.string.resume));
                        vLocalVideo.removeAllViews();
                        vLocalVideo.setVisibility(View.INVISIBLE);
                        btnVideo.setImageDrawable(ContextCompat.getDrawable(AgoraActivity.this, R.drawable.btn_video_calling_paused));
                        agoraEngine.muteLocalVideoStream(true);


                    } else if (video_status == 1) {

                        tvCamera.setText(getResources().getString(R.string.pause));
                        agoraEngine.muteLocalVideoStream(false);
                        vLocalVideo.setVisibility(View.VISIBLE);
                        btnVideo.setImageDrawable(ContextCompat.getDrawable(AgoraActivity.this, R.drawable.btn_video_calling));

                    }

                }

            }
        }

        // The local side joined the media channel: the connecting overlay hides and the status
        // reads "calling" until the remote user joins.
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            isJoined = true;
            IsConnectRTC = true;

            try {
                ivPreparing.setImageResource(R.drawable.accept);
                runOnUiThread(() -> {
                    clConnecting.setVisibility(View.GONE);
                    mCallState.setText(getString(R.string.calling));
                });

            } catch (Exception e) {
            }
        }

        // The remote user left the media channel. The remote video hides and the not-available
        // countdown stops. With more than 30 s elapsed the evaluation opens and status becomes
        // ENDED, and otherwise the screen goes home. At exactly 30 s this path goes home, while
        // endCall's CANCELLED branch (>= 30) would open the evaluation.
        @Override
        public void onUserOffline(int uid, int reason) {
            if (isVideo.equals("true")) {
                runOnUiThread(() -> remoteSurfaceView.setVisibility(View.GONE));
            }
            if (startTeacherNotAvailable != null) {
                startTeacherNotAvailable.cancel();
            }
            if (callDurationSeconds > 30) {
                TeacherEvaluationActivity.start(AgoraActivity.this, teacher.getId(), teacher.getFullName(), callLog.getCid(), teacher.getAvatarurl(), AccountPreference.getUser());
                status = STATUS.ENDED;
            } else backToHomePage();
            finish();

        }

    };

    /**
     * Builds the RTC engine with the app id from the create-call reply and mRtcEventHandler. For
     * video calls it enables video and posts the local view setup to the main thread. Exceptions
     * are caught and ignored, and agoraEngine keeps its earlier value.
     */
    private void setupVideoSDKEngine(String api) {

        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = api;
            config.mEventHandler = mRtcEventHandler;

            agoraEngine = RtcEngine.create(config);
            // By default, video is disabled, and you need to call enableVideo to start a video stream.

            if (isVideo.equals("true")) {
                agoraEngine.enableVideo();

                runOnUiThread(this::setupLocalVideo);

            }


        } catch (Exception e) {
        }
    }

    /**
     * Creates the signaling client, whose client-level callbacks ignore their data, then logs in
     * with the signaling token and the user id. A successful login joins the call's channel
     * through JoinSignalingChannel, and a failed one shows a toast on the main thread. If client
     * creation throws, it is rethrown as a RuntimeException with a fixed message.
     */
    private void setupSignaling(String appid, String SignalToken) {
        try {
            mRtmClient = RtmClient.createInstance(getBaseContext(), appid, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {

                }

                @Override
                public void onMessageReceived(RtmMessage message, String peerId) {
                    String messageData = message.getText();
                }

                @Override
                public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {

                }

                @Override
                public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {

                }

                @Override
                public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                }

                @Override
                public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                }

                @Override
                public void onTokenExpired() {

                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

                }
            });

            mRtmClient.login(SignalToken, user.getId(), new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void responseInfo) {
                    JoinSignalingChannel();
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    final CharSequence text = "User: " + user.getId() + " failed to log in to Signaling!" + errorInfo.toString();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } catch (Exception e) {
            throw new RuntimeException("initialization failed!");
        }
    }

    /**
     * Called when signaling reports two members after the remote RTC user joined while the calling
     * layout is still showing. It repeats onUserJoined's layout switch with the uid field and
     * starts the duration timer, and leaves the ring and maximum-duration countdowns as they are.
     */
    private void handleView() {
        mAudioPlayer.stopProgressTone();
        if (isVideo.equals("true")) {

            runOnUiThread(() -> setupRemoteVideo(uid));
            UDID = uid;
        } else {
            runOnUiThread(() -> setupRemoteVideo(uid));
            civ_teacher_image1.setVisibility(View.VISIBLE);
            vRemoteVideo.removeAllViews();
            vRemoteVideo.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryOpacity));
        }
        runOnUiThread(() -> {
            vOnCall.setVisibility(View.VISIBLE);
            vCalling.setVisibility(View.GONE);
            isVisible = true;
            rl_decline.setVisibility(View.VISIBLE);
            re1.setVisibility(View.VISIBLE);
            rel2.setVisibility(View.VISIBLE);
            mTimer = new Timer();
            mDurationTask = new UpdateCallDurationTask();
            mTimer.schedule(mDurationTask, 0, 1000);
            mCallState.setText("");
        });
        if (isVideo.equals("true")) {
            rlCamera.setVisibility(View.VISIBLE);
            if (video_status == 2) {
                tvCamera.setText(getResources().getString(R.string.resume));
                vLocalVideo.removeAllViews();
                btnVideo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_video_calling_paused));
                agoraEngine.muteLocalVideoStream(true);

            } else if (video_status == 1) {

                tvCamera.setText(getResources().getString(R.string.pause));
                agoraEngine.muteLocalVideoStream(false);
                btnVideo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_video_calling));

            }

        }

    }

    //signaling callback
    public void JoinSignalingChannel() {
        // onMemberCountUpdated switches to the in-call layout only when two members are present,
        // the RTC remote user has joined and the calling view is still visible.
        RtmChannelListener mRtmChannelListener = new RtmChannelListener() {
            @Override
            public void onMemberCountUpdated(int i) {
                if (i == 2 && TeacherJoin && vCalling.getVisibility() == View.VISIBLE)
                    handleView();
            }

            @Override
            public void onAttributesUpdated(List<RtmChannelAttribute> list) {

            }

            // Plain-text protocol from the other side: "error", "succeed", "reachingTheTeacher",
            // "openShareScreen" (ignored), "ConnectRTC", "CallCancelled" and "ConnectionLost".
            // Other texts are ignored. The callback is not on the main thread, so UI changes are
            // posted.
            @Override
            public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
                String msg = message.getText();
                // Plays the error sound and shows the error overlay. A 3-second timer restores it
                // and stops the progress tone.
                if (msg.equals("error")) {
                    mAudioPlayer.playError();
                    runOnUiThread(() -> {
                        warning_frame.setBackgroundColor(getResources().getColor(R.color.black40opacity));
                        errorRelative.setVisibility(View.VISIBLE);
                    });

                    Observable.timer(3, TimeUnit.SECONDS)
                            .subscribe(
                                    aLong -> runOnUiThread(() -> {
                                        warning_frame.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                                        errorRelative.setVisibility(View.GONE);
                                        mAudioPlayer.stopProgressTone();

                                    })
                            );
                } else if (msg.equals("succeed")) {
                    runOnUiThread(() -> {
                        warning_frame.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        succesRelative.setVisibility(View.VISIBLE);
                        shineButton.callOnClick();
                    });
                    Observable.timer(3, TimeUnit.SECONDS)
                            .subscribe(
                                    aLong -> runOnUiThread(() -> {
                                        warning_frame.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                                        succesRelative.setVisibility(View.GONE);

                                    })
                            );

                } else if (msg.equals("reachingTheTeacher")) {
                    runOnUiThread(() -> {
                        mAudioPlayer.playProgressTone();
                        clConnecting.setVisibility(View.GONE);

                        mCallState.setText(getString(R.string.calling));
                        ivPreparing.setImageResource(R.drawable.accept);
                        TeacherConnected = true;
                        status = STATUS.RING;
                        if (!isStartedFromReservation()) {
                            clConnecting.setVisibility(View.GONE);
                            RingDurationCountDown();
                        }
                        TeacherConnected = true;
                        mAudioPlayer.playProgressTone();
                        status = STATUS.RING;
                    });


                } else if (msg.equals("openShareScreen")) {
                }
                else if (msg.equals("ConnectRTC")) {
                    // The engine must exist before connectToRTC joins, so this order is required.
                    // The not-available countdown stops because the teacher is connecting. RTCData
                    // must be set.
                    setupVideoSDKEngine(RTCData.getCallApiKey());
                    connectToRTC();
                    if (startTeacherNotAvailable != null) {
                        startTeacherNotAvailable.cancel();
                    }
                } else if (msg.equals("CallCancelled")) {

                    // The other side cancelled: RTC is torn down and the screen goes home without
                    // a server update or endCall.
                    try {
                        agoraEngine.leaveChannel();
                        new Thread(() -> {
                            RtcEngine.destroy();
                            agoraEngine = null;
                        }).start();
                    } catch (Exception ignored) {

                    }
                    backToHomePage();
                    finish();
                }
                else if(msg.equals("ConnectionLost")){
                    runOnUiThread(() -> {
                        tv_internet_status.setVisibility(View.VISIBLE);
                        tv_internet_status.setText(R.string.trying_reach_teacher);
                        tv_internet_status.setBackgroundResource(R.color.colorBusy);
                    });
                }
            }

            @Override
            public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember) {

            }

            @Override
            public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember rtmChannelMember) {

            }

            @Override
            public void onMemberJoined(RtmChannelMember rtmChannelMember) {

            }

            // Before the media channel joined, a member leaving closes the screen (evaluation if
            // more than 30 s elapsed, otherwise home). After the join it shows the "trying to
            // reach teacher" banner.
            @Override
            public void onMemberLeft(RtmChannelMember rtmChannelMember) {
                Log.d("MemberLeft ", " onMemberLeft");
                if (IsConnectRTC == false) {
                    if (startTeacherNotAvailable != null) {
                        startTeacherNotAvailable.cancel();
                    }
                    if (callDurationSeconds > 30) {
                        TeacherEvaluationActivity.start(AgoraActivity.this, teacher.getId(), teacher.getFullName(), callLog.getCid(), teacher.getAvatarurl(), AccountPreference.getUser());
                        status = STATUS.ENDED;
                    } else backToHomePage();
                    finish();
                } else {
                    tv_internet_status.setVisibility(View.VISIBLE);
                    tv_internet_status.setText(R.string.trying_reach_teacher);
                    tv_internet_status.setBackgroundResource(R.color.colorBusy);
                }
            }

        };
        try {
            // A RuntimeException from createChannel is shown as a toast.
            mRtmChannel = mRtmClient.createChannel(channelName, mRtmChannelListener);
        } catch (RuntimeException e) {
            showMessage(e.getMessage());
        }
        // After joining, tells the server the student is on the signaling channel for this
        // session. The reply is only logged, and a failed join is ignored.
        mRtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Map<String, Object> map = new HashMap();
                if (RTCData != null)
                    map.put("sessionId", RTCData.getCall().getCallSessionId());
                new ApiManager()
                        .getUserCalls(true)
                        .JoinAgoraSignaling(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(result -> result)
                        .subscribe(new DisposableSingleObserver< Response< BaseResponse >>() {
                            @Override
                            public void onSuccess(Response< BaseResponse > response) {
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        Timber.e(new Gson().toJson(response.body()));
                                        response.body().getStatusCode();
                                    }
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.tag("exception_update_s").e(e.toString());
                                if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                                }
                            }
                        });

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });

    }

    /**
     * Sends a text message to the signaling channel and ignores the result. mRtmClient and
     * mRtmChannel must both be set.
     */
    private void SendMsg(String Msg) {
        RtmMessage message = mRtmClient.createMessage();
        message.setText(Msg);
        mRtmChannel.sendMessage(message, new ResultCallback<Void>(){
            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }

            @Override
            public void onSuccess(Void responseInfo) {
            }
        });
    }

    public void logout() {
    }

    @Override
    public void getTeacherModelFromSocket(User model) {
    }
}
