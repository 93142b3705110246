/*
 * Runs the student's side of an OpenTok voice or video call with a teacher, from asking the server
 * to create the call, through connecting and ringing, to reporting how the call ended. A direct
 * call first posts a create-call request. A reservation call arrives with that response already in
 * the intent. Either way, startCall checks the remaining balance and CallUserSinch connects the
 * session. Session, publisher, subscriber and signal callbacks then move two enums forward: STATUS
 * records the call's progress and STATE records why it stopped, while countdown timers limit
 * ringing, waiting for the teacher and the connected duration. endCall and onDisconnected read
 * both enums and the elapsed seconds to pick the server status, the evaluation screen or a return
 * home, and the shared CallStatus flag blocks a second call screen until it is set back to IDLE.
 */
package com.fenravo.fenravo.view.tokbox;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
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
import com.fenravo.common.Model.plan.PlanPathPartModel;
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
import com.opentok.android.AudioDeviceManager;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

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
 * The activity implements the session, publisher, subscriber, signal, stats, click, permission and
 * socket callbacks itself, so every callback shares the fields below and each instance handles one
 * call.
 */
public class TokBoxCallScreenActvity extends MainCallScreen
        implements EasyPermissions.PermissionCallbacks,
        Session.SessionListener, PublisherKit.PublisherListener,
        SubscriberKit.SubscriberListener, Session.SignalListener,
        View.OnClickListener, PublisherKit.AudioStatsListener,
        PublisherKit.VideoStatsListener,
        SubscriberKit.AudioStatsListener, SubscriberKit.VideoStatsListener, SocketTeacherInterface {

    /**
     * Intent extra key that is true only when the screen is launched through startFromReservation;
     * isStartedFromReservation reads it to skip the create-call request and the ring countdown.
     */
    private static final String JOINING_FROM_RESERVATION = "JoiningFromReservation";
    private static final int TIME_VIDEO_TEST = 3;
    private static final int TIME_WINDOW = 3;
    /**
     * True while the publisher's audio is off; changeMute flips it together with the publisher and
     * the button art.
     */
    boolean ismute = false;
    /**
     * Set once the teacher signals reachingTheTeacher; if the not-available countdown then runs
     * out, it picks the "teacher not responding" message over "try another teacher".
     */
    Boolean TeacherConnected = false;
    /**
     * Mirrors the AudioManager speakerphone state; starts false because onCreate turns the
     * speakerphone off.
     */
    boolean isspeaker = false;
    /**
     * Guards the low-balance warning so updateCallDuration shows it at most once per call.
     */
    boolean isShowed = false;
    boolean isDismissShowed = false;
    boolean isProg = false;
    /**
     * Answer from the last-30-seconds dialog. Continue sets it false, so the max-duration
     * countdown restarts instead of ending the call; maxDurationCountDown resets it to true each
     * time it starts.
     */
    boolean endCallCountDown = true;
    boolean endCallInterruptionCountDown = true;
    /**
     * Elapsed connected seconds. UpdateCallDurationTask increments it once per second on the Timer
     * thread, and the UI thread reads it. The 30-second thresholds in endCall, onDisconnected and
     * the Hangup signal use it to decide whether the evaluation screen opens.
     */
    int callDurationSeconds = 0;
    CustomAudioDevice customAudioDevice;
    //for stats
    private double publishAudioLosePercentage = 0;
    /**
     * There are four loss percentages, one per stats callback: lost packets divided by sent or
     * received packets, times 100. The 3-second poll in onCreate passes them to Utils.MaxNumber to
     * pick the connection message. Each keeps its last value when a callback reports zero packets.
     */
    private double publishVideoLosePercentage = 0;
    private double subscribAudioLosePercentage = 0;
    private double subscribVideoLosePercentage = 0;
    private int video_status = 1; // 1 = running, 2 = on hold
    /**
     * Call kind as the string "true" or "false", taken from the intent extra; every check compares
     * strings, so any other value matches neither branch.
     */
    private String isVideo = "false";
    private TextViewCalibriBold text_decline, text_speaker, text_video;
    /**
     * Set when the student, the balance limit or the duration limit ends the call.
     * requestUpdateCall then sends isHangupByTeacher=false, and CallUserSinch reports CANCELED
     * when the call was ended before the session connected.
     */
    private boolean isEndCallByUser = false;
    private boolean isPlanDialogShowed = false;
    /**
     * Why the call stopped (see STATE); the path that ends the call sets it before endCall or
     * onDisconnected reads it.
     */
    private STATE state = STATE.INIT;
    /**
     * True in a voice call when the teacher's stream carries video, which is treated as a shared
     * screen. It keeps the remote view shown and stops a publisher error from calling endCall.
     */
    private boolean isShareScreen = false;
    /**
     * Whether the control rows are shown during a screen-share stream; each tap on the call view
     * flips it.
     */
    private boolean isVisible = false;
    private ImageButton btnCallingSpeaker, btnSpeaker, btnEndCall1;
    /**
     * Becomes true when the teacher's stream is received or the first duration tick runs. The
     * not-available countdown does nothing once it is set, and endCall treats a DENIED state as
     * needing only an apology while it is still false.
     */
    private boolean isReachingTheTeacher = false;
    /**
     * Only the iv_decline button sets it; it adds isHangupByStudent=true to the status update.
     */
    private boolean isHangupByStudent = false;

    //for stats
    private double mVideoPLRatio = 0;
    /**
     * Subscriber video bandwidth in bits per second, paired with the loss ratio (0 to 1) above;
     * checkVideoStats computes both over the last window of at least 3 seconds.
     */
    private long mVideoBw = 0;

    private double mAudioPLRatio = 0;
    private long mAudioBw = 0;
    //end

    private long mPrevVideoPacketsLost = 0;
    /**
     * Counters from the previous window of subscriber video stats; checkVideoStats subtracts them
     * from the new counters. A zero mPrevVideoTimestamp means no window has started yet.
     */
    private long mPrevVideoPacketsRcvd = 0;
    private double mPrevVideoTimestamp = 0;
    private long mPrevVideoBytes = 0;

    private long mPrevAudioPacketsLost = 0;
    private long mPrevAudioPacketsRcvd = 0;
    private double mPrevAudioTimestamp = 0;
    private long mPrevAudioBytes = 0;
    /**
     * Seconds since the epoch of the first subscriber video stats callback, set once.
     */
    private long mStartTestTime = 0;
    /**
     * True while the local camera is paused through changeCamera.
     */
    private boolean isShowBandMessage = false;


    private static final int RC_SETTINGS_SCREEN_PERM = 123;
    private static final int RC_VIDEO_APP_PERM = 124;
    private static final String LOG_TAG = "TokBoxCallScreenActvity";

    /**
     * Intent extra key holding the create-call response as JSON for reservation calls.
     */
    private static final String CREATE_CALL_RESPONSE = "create_call_response";
    private User user;
    /**
     * Callee parsed from the "teacher" JSON extra; its id, name and avatar feed the create-call
     * request, the header and the evaluation screen.
     */
    User teacher;

    private RippleBackground content;
    private TextViewUniqueLight mCallDuration, mCallerName;
    private TextViewCalibriBold mCallerName1;

    private TextViewLateefRegOT mCallState;

    private ImageButton btnMute, btnEndCall, btnVideo, btnCamera;
    private TextViewCalibriBold tvCamera;
    private AudioPlayer mAudioPlayer;
    private Timer mTimer;
    private UpdateCallDurationTask mDurationTask;

    private Publisher  mPublisher;
    /**
     * Builder for mPublisher; onStreamReceived recreates it each time it runs.
     */
    Publisher.Builder mpublisherbuilder ;

    private Subscriber mSubscriber;

    private View vOnCall;
    private View vCalling;

    private AudioManager audioManager;

    private RelativeLayout re1, rel2, rlCamera, rlVideo, rl_decline, rlSpeaker;
    RelativeLayout errorRelative;
    RelativeLayout succesRelative;

    private TextViewLateefRegOT tv_internet_status, speed_status;

    private CircleImageView civ_teacher_image, civ_teacher_image1;

    private MovableFrameLayout vLocalVideo;
    private FrameLayout vRemoteVideo, warning_frame;

    private ConstraintLayout clConnecting;
    private AppCompatImageView ivClose, ivConnecting, ivPreparing;

    ShineButton shineButton;

    private Session mSession;

    /**
     * How far the call has progressed (see STATUS). ENDED makes endCall return after its cleanup
     * and makes onDisconnected skip its evaluation and home branches.
     */
    private STATUS status;

    private boolean savedInstanceStateDone;

    /**
     * startTeacherNotAvailable runs from session connect for the ringing duration and gives up if
     * no stream arrives. ringDurationCountDown runs after reachingTheTeacher on direct calls and
     * ends the call as NO_ANSWER. maxDurationCountDown limits the connected call.
     * onStreamReceived, endCall, onDisconnected and onDestroy cancel them.
     */
    private CountDownTimer startTeacherNotAvailable, maxDurationCountDown, ringDurationCountDown;

    /**
     * Balance figures from the create-call response; remaining and total minutes drive the
     * low-balance warning and the forced end in updateCallDuration.
     */
    private ConsumedPakageResponseModel consumedPakageResponseModel;
    /**
     * Maximum call length in minutes from the create-call response; maxDurationCountDown turns it
     * into milliseconds.
     */
    private int maxCallDuration;

    /**
     * Opens the call screen for a direct call unless a call is already in progress, then marks the
     * user IN_CALL so a second tap is ignored. The teacher travels as JSON, and isVideo is passed
     * through as given, expected to be "true" or "false".
     */
    public static void startActivity(Context context, String isVideo, User calee) {
        if (CallStatus.userCallStatus == CallStatus.CALL_STATUS.IN_CALL)
            return;
        Intent intent = new Intent(context, TokBoxCallScreenActvity.class);
        intent.putExtra("teacher", new Gson().toJson(calee));
        intent.putExtra("isVideo", isVideo);
        intent.putExtra(JOINING_FROM_RESERVATION, false);
        context.startActivity(intent);
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IN_CALL;
    }


    /**
     * Opens the call screen for a reserved call and passes the already created call as JSON, so
     * onCreate skips the create-call request. The call type "Video" becomes "true", and any other
     * value, such as "Voice", becomes "false".
     */
    public static void startFromReservation(Context context, String isVideo, User calee, CreateCallResponseModel response) {
        if (CallStatus.userCallStatus == CallStatus.CALL_STATUS.IN_CALL)
            return;
        Intent intent = new Intent(context, TokBoxCallScreenActvity.class);
        intent.putExtra("teacher", new Gson().toJson(calee));
        intent.putExtra("isVideo", String.valueOf(isVideo.equals("Video")));
        intent.putExtra(JOINING_FROM_RESERVATION, true);
        intent.putExtra(CREATE_CALL_RESPONSE, new Gson().toJson(response));
        context.startActivity(intent);
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IN_CALL;
    }

    /**
     * Create-call response kept for the session credentials, ringing duration, student id and the
     * delay before leaving; null until startCall runs.
     */
    private CreateCallResponseModel createCallResponseModel;
    /**
     * Server record of this call; its cid identifies the call in status updates, the log file, the
     * plan dialog and the evaluation screen.
     */
    private CallLog callLog;

    /**
     * Subscription for the 3-second connection-quality poll started in onCreate; it is disposed
     * when the call ends or the screen is destroyed.
     */
    Disposable disposable;


    /**
     * Handles signals the teacher's side sends over the session, with the type picking the action.
     * Hangup ends the call, TeacherNotAvailable closes with an apology, and reachingTheTeacher
     * moves to ringing. CallInterrupted-Teacher shows a notice, and warnStudent flashes a success
     * or error overlay chosen by the data.
     */
    @Override
    public void onSignalReceived(Session session, String type, String data, Connection connection) {

        Log.e("String first ", type);
        Log.e("String second ", data);

        Log.e("onSignalReceived", type);
        // A TeacherNotAvailable signal shows this toast and also runs its branch below.
        if (type.equals("TeacherNotAvailable"))
            Toast.makeText(this, getString(R.string.teacher_is_Not_aVa), Toast.LENGTH_LONG).show();

        if (type.equals("Hangup")) {

                // Cancelled so the not-available timer's onFinish cannot send the student home a
                // second time after this signal.
                if (startTeacherNotAvailable != null) {
                    startTeacherNotAvailable.cancel();
                }
                if (mSession != null) {
                    mSession.disconnect();
                }

                // Reported before leaving so the server records the hangup.
                requestUpdateCall("HUNG_UP");
                // Calls over 30 seconds open the evaluation screen, and setting status to ENDED
                // makes the onDisconnected that follows mSession.disconnect skip its own
                // evaluation branch. Calls of 30 seconds or less go straight home.
                if (callDurationSeconds > 30) {
                    TeacherEvaluationActivity.start(this, teacher.getId(), teacher.getFullName(), callLog.getCid(),
                            teacher.getAvatarurl(), AccountPreference.getUser());
                    status = STATUS.ENDED;
                } else {
                    backToHomePage();
                }
                this.finish();
        }

        else if (type.equals("TeacherNotAvailable")){

            // Switches back to the calling layout and hides every control, so the student cannot
            // act on a call that is closing.
            HideButtons();
            mCallState.setText(getString(R.string.teacher_is_Not_aVa));
            mCallDuration.setText(getString(R.string.teacher_is_Not_aVa));
            state = STATE.NOTAVA;
            if (mSession != null)
                mSession.disconnect();
            showAplogizeMessage(R.string.apologize);
            playEndCallSound();
            closeScreenAfterDelayOneSecond();
        }

        else if (type.equals("reachingTheTeacher")) {


            ivPreparing.setImageResource(R.drawable.accept);

            // Remembered so that, if the not-available countdown later runs out, the student is
            // told the teacher did not respond rather than to try another teacher.
            TeacherConnected = true;
            clConnecting.setVisibility(View.GONE);
            mCallState.setText(getString(R.string.calling));
            mAudioPlayer.playProgressTone();

            //Start RingDurationCountDown
            status = STATUS.RING;
            // Reservation calls start no ring countdown, so only startTeacherNotAvailable limits
            // how long they ring.
            if (!isStartedFromReservation()) {
                clConnecting.setVisibility(View.GONE);

                RingDurationCountDown();
            }
        }
        else if (type.equals("CallInterrupted-Teacher")) {

            showCallInterruptedMessage(R.string.call_interrupted_message_teacher);

        }

        else if (type.equals("warnStudent")) {
            Log.e("warnStudent", data);

            // Flashes the success overlay and plays the shine animation, then hides them after 3
            // seconds.
            if (data.equals("succeed")) {
                runOnUiThread(() -> {
                    warning_frame.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    succesRelative.setVisibility(View.VISIBLE);
                    shineButton.callOnClick();
                });


                // Observable.timer emits on RxJava's computation scheduler, so the view changes
                // are posted back with runOnUiThread.
                Observable.timer(3, TimeUnit.SECONDS)
                        .subscribe(tick -> {

                            runOnUiThread(() -> {
                                warning_frame.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                                succesRelative.setVisibility(View.GONE);
                            });
                        });


            } else if (data.equals("error")) {
                // Plays the error sound right away, while the overlay is shown on the UI thread.
                mAudioPlayer.playError();
                runOnUiThread(() -> {
                    warning_frame.setBackgroundColor(getResources().getColor(R.color.black40opacity));
                    errorRelative.setVisibility(View.VISIBLE);

                });
                // Same 3-second reset for the error overlay, which also stops any progress tone
                // still playing.
                Observable.timer(3, TimeUnit.SECONDS)
                        .subscribe(tick -> {
                            runOnUiThread(() -> {
                                warning_frame.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                                errorRelative.setVisibility(View.GONE);
                                mAudioPlayer.stopProgressTone();
                            });
                        });
            }
        }
    }

    /**
     * Sends the student home after 2000 ms from a java.util.Timer thread; it does not finish this
     * activity itself.
     */
    public void closeScreenAfterDelayOneSecond() {
        new Timer().schedule(new TimerTask() {
            public void run() {
                backToHomePage();
            }
        }, 2000);
    }

    //for the first alert if the call balance is less than 10%
    private void showBalanceAlertWarnning() {
        // Kept in the pDialog field so onDestroy can dismiss it. It cannot be cancelled, and both
        // buttons close it and set isDismissShowed.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.alert_balance));
        pDialog.setCancelable(false);
        pDialog.setConfirmText(getResources().getString(R.string.ok));
        // Vibrates for 600 ms, using VibrationEffect from API 26 (Android O) and the older long
        // overload below that.
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(TimeUnit.MILLISECONDS.toMillis(600), VibrationEffect.DEFAULT_AMPLITUDE));
            } else { v.vibrate(TimeUnit.MILLISECONDS.toMillis(600)); }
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

    //for the second alert when 30 seconds of the max call duration are left
    private void showCountDownAlertWarnning() {
        // Stored in countDownDialog so onDestroy can dismiss it. Continue sets endCallCountDown to
        // false, which makes maxDurationCountDown start a new full period. End, or dismissing the
        // dialog, leaves the flag true, so the call ends when the countdown finishes.
        countDownDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        countDownDialog.setTitleText(getResources().getString(R.string.call_will_end_message));
        countDownDialog.setCancelable(true);
        countDownDialog.setConfirmText(getResources().getString(R.string.continue_));
        countDownDialog.setCancelText(getResources().getString(R.string.end));
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(TimeUnit.MILLISECONDS.toMillis(600), VibrationEffect.DEFAULT_AMPLITUDE));
            } else { v.vibrate(TimeUnit.MILLISECONDS.toMillis(600)); }
        }

        countDownDialog.setConfirmClickListener(sweetAlertDialog -> {
            countDownDialog.dismissWithAnimation();
            endCallCountDown = false;
        });
        countDownDialog.setCancelClickListener(sweetAlertDialog -> {
            countDownDialog.dismissWithAnimation();
            endCallCountDown = true;
        });
        if (!isFinishing()) {
            countDownDialog.show();
            Utils.changeSweetAlertDialogStyle(countDownDialog, this);
        }


    }

    /**
     * Toggles whether the publisher sends audio and swaps the mute button art. It relies on
     * mPublisher, which onStreamReceived builds when the teacher's stream arrives.
     */
    public void changeMute() {
        if (ismute) {

            mPublisher.setPublishAudio(true);
            btnMute.setBackgroundResource(R.drawable.btn_mute_oncall);
            ismute = false;


        } else {

            mPublisher.setPublishAudio(false);
            btnMute.setBackgroundResource(R.drawable.unmute);
            ismute = true;

        }

    }

    /**
     * Flips the speakerphone and updates both speaker buttons, the in-call one and the one on the
     * calling layout, so they stay in step; nothing happens while audioManager is null.
     */
    public void changeSpeaker() {
        if (audioManager != null) {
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
    }

    /**
     * Pauses or resumes the student's camera. Status 1 (running) removes the local preview, stops
     * publishing video and sets isShowBandMessage. Status 2 (paused) publishes video again and
     * re-adds the publisher view after removing any old one, so the view is never added twice.
     */
    private void changeCamera() {
        Timber.v("change camera " + video_status);
        if (video_status == 1) { // running camera
            isShowBandMessage = true;
            vLocalVideo.removeAllViews();
            tvCamera.setText(getResources().getString(R.string.resume));
            vLocalVideo.setVisibility(View.INVISIBLE);
            video_status = 2;
            btnVideo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_video_calling_paused));

            if (mPublisher != null) {
                mPublisher.setPublishVideo(false);
            }
        } else if (video_status == 2) {
            isShowBandMessage = false;
            video_status = 1;
            tvCamera.setText(getResources().getString(R.string.pause));
            if (mPublisher != null) {
                mPublisher.setPublishVideo(true);

                vLocalVideo.removeAllViews();
                vLocalVideo.addView(mPublisher.getView());
            }
            vLocalVideo.setVisibility(View.VISIBLE);
            btnVideo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_video_calling));

        }
    }

    private void interruptionCountDown(int duration) {
        interruptionDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        interruptionDialog.setTitleText(getResources().getString(R.string.call_interruption_message));
        interruptionDialog.setCancelable(false);
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(TimeUnit.MILLISECONDS.toMillis(600), VibrationEffect.DEFAULT_AMPLITUDE));
            } else { v.vibrate(TimeUnit.MILLISECONDS.toMillis(600)); }
        }

        if (!isFinishing()){
            interruptionDialog.show();
        }
        int miliseconds = duration * 1000;
        endCallInterruptionCountDown = true;
        new CountDownTimer(miliseconds, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.e("onTick", String.valueOf(millisUntilFinished / 1000));
                if (!endCallInterruptionCountDown) {
                    if (interruptionDialog != null && !isFinishing()){
                        interruptionDialog.dismiss();
                    }
                    cancel();
                }
            }


            public void onFinish() {
                if (endCallInterruptionCountDown) {
                    if (interruptionDialog != null && !isFinishing()){
                        interruptionDialog.dismiss();
                    }
                    Log.e("END_CALL", "InterruptionOnFinish");
                    endCall();
                }
            }

        }.start();
    }

    /**
     * Asks the server to create the call, and the returned status code decides the next step. 200
     * starts the call, 417 offers to unfreeze the account, and 406 goes straight home with the
     * call flag reset. 404 or any other code shows the server message and closes after the
     * configured delay. The argument is sent as unfreezeAccount; onCreate passes "false".
     */
    private void createCallAndGetAvadMin(String unfreeAccount) {
        mCallState.setText(getString(R.string.connecting));
        Map<String, Object> callmap = new HashMap<>();
        // The local user hides the field; student fields are added only when a user is stored.
        User user = AccountPreference.getUser();
        if (user != null) {
            callmap.put("studentId", user.getId());
            callmap.put("updaterId", user.getId());
            callmap.put("studentName", user.GetCalleeName());
            callmap.put("studentAvatarUrl", user.getAvatarurl());
            callmap.put("studentCountry", user.getCountry());
            callmap.put("sinchAppKey", Perference.getSinchAppKey(this));
            callmap.put("unfreezeAccount", unfreeAccount);

            // callType is sent only for the isVideo values "false" (Voice) and "true" (Video).
            if (isVideo.equals("false")) {
                callmap.put("callType", "Voice");
            } else if (isVideo.equals("true")) {
                callmap.put("callType", "Video");
            }
        }
        if (teacher != null) {

            callmap.put("teacherId", teacher.getId());
            callmap.put("teacherName", teacher.GetCalleeName());
            callmap.put("teacherAvatarUrl", teacher.getAvatarurl());
        }
        callmap.put("status", "CREATED");

        Log.e("CreateCallLog", callmap.toString());
        new ApiManager().getUserCalls(true)
                .CreateCall(callmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((response) -> {
                    return response;
                })
                .subscribe(new DisposableSingleObserver<Response<CreateCallResponseModel>>() {
                    @Override
                    public void onSuccess(Response<CreateCallResponseModel> response) {
                        // Responses that are not successful, or have an empty body, count as
                        // server errors.
                        if (response.isSuccessful() && response.body() != null) {
                            // get response
                            Log.e("CREATE_CALL_RESPONSE", new Gson().toJson(response.body()));

                            if (response.body().getStatusCode() == 417) {
                                // account is frozen
                                ivConnecting.setImageResource(R.drawable.close);

                                showUnFreezeAccountDialog();

                            } else if (response.body().getStatusCode() == 200) {
                                ivConnecting.setImageResource(R.drawable.accept);

                                startCall(response.body());
                            } else if (response.body().getStatusCode() == 404) {
                                ivConnecting.setImageResource(R.drawable.close);

                                if (response != null && response.body() != null) {
                                    HideButtons();
                                    mCallState.setText(response.body().getMessage());
                                    onServiceDisconnected(true);
                                } else {
                                    playEndCallSound();
                                    Intent i = new Intent(TokBoxCallScreenActvity.this, Main2Activity.class);
                                    i.putExtra("isChild", user.isChildDependent());
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);
                                    finish();
                                }
                            } else if (response.body().getStatusCode() == 406) {
                                // 406 resets CallStatus to IDLE itself because it leaves through
                                // Main2Activity directly rather than through backToHomePage.
                                ivConnecting.setImageResource(R.drawable.close);
                                playEndCallSound();
                                Intent i = new Intent(TokBoxCallScreenActvity.this, Main2Activity.class);
                                i.putExtra("isChild", user.isChildDependent());
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;
                                startActivity(i);
                                finish();
                            } else {
                                ivConnecting.setImageResource(R.drawable.close);

                                Toast.makeText(TokBoxCallScreenActvity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                mCallState.setText(response.body().getMessage());
                                onServiceDisconnected(true);
                            }
                        } else {
                            ivConnecting.setImageResource(R.drawable.close);

                            Toast.makeText(TokBoxCallScreenActvity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                            mCallState.setText(getResources().getString(R.string.server_error));

                            onServiceDisconnected(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ivConnecting.setImageResource(R.drawable.close);

                        Log.e("exception", e.toString());
                        // Only connection, unknown-host and timeout failures get the internet
                        // toast; every error closes the screen through onServiceDisconnected.
                        if (e instanceof ConnectException ||
                                e instanceof UnknownHostException ||
                                e instanceof SocketTimeoutException) {
                            Toast.makeText(TokBoxCallScreenActvity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                        onServiceDisconnected(true);
                    }
                });
    }

    /**
     * Takes over a create-call response from either launch path. It may start a per-call log file,
     * stores the response and its call record, and connects only when more than zero minutes
     * remain. Otherwise it shows the no-balance message and closes.
     */
    private void startCall(CreateCallResponseModel body) {

        Timber.i("startCall: " + new Gson().toJson(body));

        if (body.getEnableCallLogs()) {
            // The log file is named after the call id, for example "abc123.txt" for cid abc123,
            // and the id is appended to the saved CALL_IDS list; a missing or empty list is
            // replaced by a new one.
            LogFile.init(getApplicationContext(), body.getCall().getCid() + ".txt");
            // Saving call Id
            ArrayList<String> callIds = SharedPrefUtil.getSharedPref(getApplicationContext()).read(Constants.CALL_IDS);
            if (callIds == null || callIds.size() <= 0)
                callIds = new ArrayList<>();
            callIds.add(body.getCall().getCid());
            SharedPrefUtil.getSharedPref(getApplicationContext()).write(Constants.CALL_IDS, callIds);
        }

        createCallResponseModel = body;
        TokBoxCallScreenActvity.this.consumedPakageResponseModel = createCallResponseModel.getStudentDurations();
        maxCallDuration = createCallResponseModel.getMaxCallDuration();
        callLog = createCallResponseModel.getCall();

        Timber.v("Call info " + callLog.getCid());


        // A null balance model counts as no balance.
        if (consumedPakageResponseModel != null && consumedPakageResponseModel.getRemainingMinitues() > 0) {
            CallUserSinch();
        } else {
            ivPreparing.setImageResource(R.drawable.close);

            Toast.makeText(TokBoxCallScreenActvity.this, getResources().getString(R.string.dont_have_balance), Toast.LENGTH_LONG).show();
            mCallState.setText(getResources().getString(R.string.dont_have_balance));
            onServiceDisconnected(true);
        }
        return;
    }


    /**
     * Offers to unfreeze the account after a 417 from create-call. OK calls unFreezeAccount;
     * Cancel plays the end tone and goes home.
     */
    private void showUnFreezeAccountDialog() {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.unfreeze_account_message));
        pDialog.setCancelable(true);
        pDialog.setConfirmText(getResources().getString(R.string.ok));
        pDialog.setCancelText(getResources().getString(R.string.cancel));
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            pDialog.dismissWithAnimation();
            unFreezeAccount();
        });
        pDialog.setCancelClickListener(sweetAlertDialog -> {
            pDialog.dismissWithAnimation();
            playEndCallSound();
            backToHomePage();
        });
        pDialog.show();
        Utils.changeSweetAlertDialogStyle(pDialog, this);
    }

    /**
     * Shows a progress dialog, posts the unfreeze request and closes this screen whatever the
     * result. The toast confirms success only for status code 200, and the call is not retried
     * here.
     */
    private void unFreezeAccount() {

        AlertDialog dialog = Perference.ShowProgress(TokBoxCallScreenActvity.this);
        dialog.show();
        new ApiManager().getUserCalls(true)
                .unFreezeAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((model) -> {
                    return model;
                })
                .subscribe(new DisposableSingleObserver<FreezeAccountResponseModel>() {
                    @Override
                    public void onSuccess(FreezeAccountResponseModel model) {

                        if (model.getStatusCode() == 200) {
                            playEndCallSound();
                            Toast.makeText(TokBoxCallScreenActvity.this, getResources().getString(R.string.account_unfrozen_sucessfully), Toast.LENGTH_LONG).show();
                        }
                        dialog.dismiss();

                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Toast.makeText(TokBoxCallScreenActvity.this, getResources().getString(R.string.somethingWrong), Toast.LENGTH_LONG).show();
                        dialog.dismiss();

                        finish();
                    }
                });
    }

    /**
     * Formats seconds as zero-padded hours, minutes and seconds with Locale.US digits; for example
     * 3725 gives 01:02:05, and the hours field grows past 99 without wrapping.
     */
    private String formatTimeSpan(int callDurationSeconds) {
        long hours = callDurationSeconds / 3600;
        long minutes = (callDurationSeconds % 3600) / 60;
        long seconds = (callDurationSeconds % 60);

        String carry = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);

        return carry;
    }

    /**
     * Called each second from UpdateCallDurationTask. It shows the elapsed time and compares what
     * is left of the balance with 10% of the package total. With 20 minutes remaining and 60 in
     * total, the threshold is 360 seconds, so the warning appears once 840 seconds have passed and
     * the call ends at 1200.
     */
    private void updateCallDuration(int callDurationSeconds) {
        mCallDuration.setText(formatTimeSpan(callDurationSeconds));




        if (consumedPakageResponseModel != null) {
            float remindingTimeInSeconds = (consumedPakageResponseModel.getRemainingMinitues() * 60) - callDurationSeconds;
            double moreThan90 = (consumedPakageResponseModel.getTotalMinitues() * 60) * 0.1;
            Log.e("difftime", "" + remindingTimeInSeconds);
            if (remindingTimeInSeconds <= moreThan90 && !isShowed) {
                showBalanceAlertWarnning();
                isShowed = true;
            }
            // At zero or below, the call ends as CANCELLED by the user; endCall then sends HUNG_UP
            // and opens the evaluation once 30 seconds have passed.
            if (remindingTimeInSeconds <= 0) {
                // balance is used up
                isEndCallByUser = true;
                state = STATE.CANCELLED;
                endCall();
            }
        }
    }

    /**
     * Sets up audio routing and the views, then starts one of two paths: a direct call posts
     * create-call, while a reservation call feeds its stored response to startCall. setData must
     * run first because createCallAndGetAvadMin reads the teacher and isVideo that it fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("TokBoxCallScreenActvity", "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_place_screen);
        // Marked IN_CALL here as well as in the static launchers, so the flag is set however the
        // screen is opened.
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IN_CALL;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAudioPlayer = new AudioPlayer(TokBoxCallScreenActvity.this);
        // Communication mode with the earpiece as the default output; changeSpeaker switches to
        // the speakerphone.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);

        checkBultooth();

        callDurationSeconds = 0;

        status = STATUS.INIT;
        state = STATE.INIT;

        user = AccountPreference.getUser();

        InitViews();
        setData();


        if (!isStartedFromReservation()) {
            createCallAndGetAvadMin("false");
        } else {
            Bundle bundle = getIntent().getExtras();
            // A reservation launch without extras has no call to start, so the screen closes.
            if (bundle == null)
                this.finish();
            else {
                startCall(new Gson().fromJson(bundle.getString(CREATE_CALL_RESPONSE),
                        CreateCallResponseModel.class));
            }
        }

        // Polls every 3 seconds (timer plus repeat) on the main thread and shows a connection
        // message from Utils.MaxNumber of the four loss percentages. Below 1.8 counts as good and
        // hides the banner, above 1.8 and below 4 shows weak, and anything else, including exactly
        // 1.8, shows bad. For example, 2.0% shows the weak banner.
        disposable = Observable.timer(3, TimeUnit.SECONDS)
                .repeat()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {

                    double m = Utils.MaxNumber(publishAudioLosePercentage, publishVideoLosePercentage,
                            subscribAudioLosePercentage, subscribVideoLosePercentage);
                    Log.e("LOSTPACKET", "" + m);
                    if (m < 1.8 && m >= 0) {

                        tv_internet_status.setText(R.string.internet_speed_good);
                        tv_internet_status.setBackgroundResource(R.color.colorPrimary);
                        tv_internet_status.setVisibility(View.GONE);
                    } else if (m > 1.8 && m < 4) {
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

    /**
     * Registers the Bluetooth ACL receiver, which only logs; onDestroy unregisters it.
     */
    private void checkBultooth() {

        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(mReceiver, filter);
    }

    /**
     * Reads the teacher JSON and the isVideo string from the intent and fills the header names and
     * avatars. Only for "true" does it show the video and speaker controls and log the
     * connecting-by-video event.
     */
    private void setData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            teacher = new Gson().fromJson(bundle.getString("teacher"), User.class);
            isVideo = bundle.getString("isVideo");
            if (teacher != null) {
                mCallerName.setText(teacher.GetCalleeName());
                mCallerName1.setText(teacher.GetCalleeName());
                Utils.loadAvatar(this, teacher.getAvatarurl(), civ_teacher_image);
                Utils.loadAvatar(this, teacher.getAvatarurl(), civ_teacher_image1);

                if (isVideo.equals("false")) {
                    rlVideo.setVisibility(View.GONE);

                } else if (isVideo.equals("true")) {

                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.connectingToTeacherByVideo.toString());

                    // Analytics failures are swallowed so they cannot stop call setup.
                    try {
                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.connectingToTeacherByVideo.toString());
                    } catch (Exception e) {
                    }

                    rlVideo.setVisibility(View.VISIBLE);
                    rlSpeaker.setVisibility(View.VISIBLE);

                }


            }
        }
    }

    /**
     * Binds every view and click listener; it must run before setData and before any callback
     * touches these fields.
     */
    private void InitViews() {

        // Replaces the player created in onCreate.
        mAudioPlayer = new AudioPlayer(this);
        mCallDuration = findViewById(R.id.tv_duration);
        mCallerName = findViewById(R.id.remoteUser);
        mCallerName1 = findViewById(R.id.remoteUser1);
        mCallState = findViewById(R.id.tv_calling);
        btnEndCall = findViewById(R.id.iv_decline);
        btnEndCall1 = findViewById(R.id.iv_decline1);
        text_decline = findViewById(R.id.text_decline);
        text_speaker = findViewById(R.id.text_speaker);
        text_video = findViewById(R.id.text_video);
        rlSpeaker = findViewById(R.id.re1);
        civ_teacher_image1 = findViewById(R.id.civ_teacher_image1);
        civ_teacher_image = findViewById(R.id.civ_teacher_image);


        speed_status = findViewById(R.id.speed_status);
        tv_internet_status = findViewById(R.id.tv_internet_status);

        btnMute = findViewById(R.id.iv_mute);
        btnSpeaker = findViewById(R.id.iv_speaker);
        btnCallingSpeaker = findViewById(R.id.calling_speaker);
        vCalling = findViewById(R.id.calling);
        vOnCall = findViewById(R.id.oncall);
        content = findViewById(R.id.content);
        rlVideo = findViewById(R.id.rl_video);

        // connecting and preparing
        clConnecting = findViewById(R.id.clConnecting);
        ivConnecting = findViewById(R.id.ivConnecting);
        ivPreparing = findViewById(R.id.ivPreparing);
        ivClose = findViewById(R.id.ivClose);


        btnVideo = findViewById(R.id.iv_video);
        errorRelative = findViewById(R.id.error_relative);
        succesRelative = findViewById(R.id.success_relative);
        shineButton = findViewById(R.id.likebutton);
        vLocalVideo = findViewById(R.id.v_local_video);
        vRemoteVideo = findViewById(R.id.v_remote_video);
        warning_frame = findViewById(R.id.warning_frame);
        rlCamera = findViewById(R.id.rel3);
        btnCamera = findViewById(R.id.iv_camera);
        tvCamera = findViewById(R.id.tv_camera);
        // The call info button opens the more-options sheet.
        findViewById(R.id.callInfo).setOnClickListener(view -> {
            CallMoreOptionFragment moreOptionFragment = new CallMoreOptionFragment();
            moreOptionFragment.show(getSupportFragmentManager(), moreOptionFragment.getTag());

        });


        re1 = findViewById(R.id.re1);
        rel2 = findViewById(R.id.rel2);
        rl_decline = findViewById(R.id.rl_decline);
        ivClose.setOnClickListener(this);
        btnEndCall.setOnClickListener(this);
        btnEndCall1.setOnClickListener(this);
        btnMute.setOnClickListener(this);
        btnSpeaker.setOnClickListener(this);
        btnCallingSpeaker.setOnClickListener(this);
        btnCamera.setOnClickListener(this);
        btnVideo.setOnClickListener(this);

        // Receives the balance-withdrawn and call-cancelled messages handled by mMessageReceiver;
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("TokBoxCallScreenActvity"));

        // The ripple runs while the call is being set up; session disconnect, stream arrival,
        // endCall and onDestroy stop it.
        content.startRippleAnimation();


        // On each network state change, the app socket is reconnected if it reports itself
        // disconnected; the activity is the lifecycle owner, so observing stops with it.
        new ConnectionStateMonitor(this).observe(this, networkState -> {
            if (SocketClientListener.InitInstance(this).isConnected) {
            } else
                SocketClientListener.socketClient.Reconnect();
        });


    }

    /**
     * Runs when the student's own stream is published. It restores the local preview to match
     * video_status and publishes video in a voice call when the stream has a video track. It also
     * starts the one-second duration timer, so elapsed time counts from this point.
     */
    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        LogFile.d(LOG_TAG, "onStreamCreatedPublisherKit");

        if (isVideo.equals("true")) {
            if (video_status == 2) { // paused
                tvCamera.setText(getResources().getString(R.string.resume));
                vLocalVideo.removeAllViews();

                vLocalVideo.setVisibility(View.INVISIBLE);
                btnVideo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_video_calling_paused));

                if (mPublisher != null) {
                    mPublisher.setPublishVideo(false);
                }

            } else if (video_status == 1) { // running
                tvCamera.setText(getResources().getString(R.string.pause));
                if (mPublisher != null) {
                    mPublisher.setPublishVideo(true);
                    vLocalVideo.addView(mPublisher.getView());
                }
                vLocalVideo.setVisibility(View.VISIBLE);
                btnVideo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_video_calling));

            }


        } else {

            if (stream.hasVideo()) {
                mPublisher.setPublishVideo(true);
            }

        }

        // mTimer runs UpdateCallDurationTask at once and then every 1000 ms.
        mTimer = new Timer();
        mDurationTask = new UpdateCallDurationTask();
        mTimer.schedule(mDurationTask, 0, 1000);
        mCallState.setText("");

        // Stats listeners are attached here, once the publisher exists, and feed the publish loss
        // percentages.
        mPublisher.setAudioStatsListener(this);
        mPublisher.setVideoStatsListener(this);
    }

    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        LogFile.d(LOG_TAG, "onStreamDestroyedPublisherKit");
        Log.e("TOKBOX", "PublisherKit onStreamDestroyed");
    }


    /**
     * A publisher failure marks the call ERORR; during a screen share the call is not ended
     * through endCall, and only the session is disconnected.
     */
    @Override
    public void onError(PublisherKit publisherKit, OpentokError opentokError) {
        LogFile.d(LOG_TAG, "PublisherKitOnError" + opentokError.getMessage());
        Log.e("TOKBOX", "PublisherKit onError");
        state = STATE.ERORR;

        if (!isShareScreen) {
            endCall();
        }
        if (mSession != null) {
            mSession.disconnect();
        }
        logEvent(EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByVideo.toString(),
                EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByAudio.toString());

        try {
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByVideo.toString());
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByAudio.toString());
        } catch (Exception e) {
        }
    }

    @Override
    public void onConnected(SubscriberKit subscriberKit) {
        LogFile.d(LOG_TAG, "onConnectedSubscriberKit");
        Log.e("TOKBOX", "SubscriberKit CONNECTED");
    }

    /**
     * When the subscriber loses its connection, a Hangup signal goes out if the session is still
     * connected, so the teacher's side ends too.
     */
    @Override
    public void onDisconnected(SubscriberKit subscriberKit) {
        LogFile.d(LOG_TAG, "onDisconnectedSubscriberKit");
        Log.e("TOKBOX", "SubscriberKit Disconnected");
        if (mSession != null && mSession.getConnection() != null) {
            mSession.sendSignal("Hangup", "Hangup");
        }
    }

    /**
     * A subscriber failure marks ERORR and disconnects; onDisconnected then picks evaluation or
     * home from the elapsed seconds.
     */
    @Override
    public void onError(SubscriberKit subscriberKit, OpentokError opentokError) {
        LogFile.d(LOG_TAG, "onErrorSubscriberKit" + opentokError.getMessage());
        Log.e("TOKBOX", "SubscriberKit onStreamCreated");
        state = STATE.ERORR;
        if (mSession != null)
            mSession.disconnect();

        logEvent(EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByVideo.toString(),
                EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByAudio.toString());
        try {
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByVideo.toString());
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByAudio.toString());
        } catch (Exception e) {
        }
    }

    /**
     * The session is up, but the teacher has not joined. It starts a countdown of
     * getRingingDuration seconds (long milliseconds, for example 45 gives 45000). If the countdown
     * finishes before a stream arrives, the call closes as NOTAVA with a message that depends on
     * whether reachingTheTeacher arrived. It also shows the plan dialog and starts listening for
     * incoming phone calls.
     */
    @Override
    public void onConnected(Session session) {
        LogFile.d(LOG_TAG, "onConnectedSession");
        Log.e("TOKBOX", "Session onConnected");
        mCallState.setText(getString(R.string.TheTeacherIsBeingReached));

        startTeacherNotAvailable = new CountDownTimer(createCallResponseModel.getRingingDuration() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Timber.i("onFinish CountDownTimer: " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                Timber.i("onFinish: " + isReachingTheTeacher);
                // isReachingTheTeacher is set once a stream arrives or the duration timer ticks,
                // so a call already under way is left alone.
                if (!isReachingTheTeacher) {
                    if (TeacherConnected) {
                        mCallState.setText(getString(R.string.wearesorryforteachernotresponding));
                        Toast.makeText(TokBoxCallScreenActvity.this, getResources().getString(R.string.wearesorryforteachernotresponding), Toast.LENGTH_LONG).show();

                    } else {
                        mCallState.setText(getString(R.string.try_another_teacher));
                        Toast.makeText(TokBoxCallScreenActvity.this, getResources().getString(R.string.try_another_teacher), Toast.LENGTH_LONG).show();

                    }
                    state = STATE.NOTAVA;
                    if (mSession != null)
                        mSession.disconnect();

                    playEndCallSound();
                    closeScreenAfterDelayOneSecond();
                }

            }
        }.start();

        showPlanDialog();
        logEvent(EnumsStudentLogger.LoggerNames.connectingToTeacherByVideo.toString(),
                EnumsStudentLogger.LoggerNames.connectingToTeacherByAudio.toString());
        registerPhoneListener();

        try {
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.connectingToTeacherByAudio.toString());
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.connectingToTeacherByVideo.toString());
        } catch (Exception e) {}
    }

    /**
     * Opens the plan picker for this call's cid; child-dependent users do not see it.
     * isDismissShowed is set either way.
     */
    private void showPlanDialog() {
        isDismissShowed = true;
        Timber.i("showPlanDialog: " + callLog.getCid());
        StudentPlansDialogFragment fragment = new StudentPlansDialogFragment(callLog.getCid(), null);
        if (!user.isChildDependent()) {
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        }
    }

    /**
     * Defaults to false when the screen was opened without extras.
     */
    private boolean isStartedFromReservation() {
        Bundle b = getIntent().getExtras();
        if (b != null)
            return b.getBoolean(JOINING_FROM_RESERVATION, false);
        return false;
    }

    /**
     * Common end point once the session disconnects, from either side. It cancels every timer and
     * tone, drops the session and resets the call flag. Then, only when status is not already
     * ENDED, it picks the exit: more than 30 seconds opens the evaluation, and anything shorter
     * goes home. endCall sets status to ENDED before disconnecting, so calls ended through it skip
     * these branches.
     */
    @Override
    public void onDisconnected(Session session) {
        LogFile.d(LOG_TAG, "onDisconnectedSession");

        if (startTeacherNotAvailable != null) {
            startTeacherNotAvailable.cancel();
        }

        // Guarded because the ripple may already have stopped when the teacher's stream arrived.
        if (content.isRippleAnimationRunning())
            content.stopRippleAnimation();

        Log.d("onDisconnected ", "" + callDurationSeconds);
        Log.d("onDisconnected State", "" + state);
        Log.d("onDisconnected Status", "" + status);

        if (disposable != null)
            disposable.dispose();

        // Reset here so the student can place a new call even if the screen lingers.
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;
        playEndCallSound();
        HideButtons();
        if (mDurationTask != null)
            mDurationTask.cancel();
        if (mTimer != null)
            mTimer.cancel();
        if (ringDurationCountDown != null)
            ringDurationCountDown.cancel();
        if (mAudioPlayer != null)
            mAudioPlayer.stopProgressTone();
        if (ringDurationCountDown != null)
            ringDurationCountDown.cancel();
        if (startTeacherNotAvailable != null)
            startTeacherNotAvailable.cancel();
        // Cleared so later handlers that check mSession do not use a disconnected session.
        mSession = null;

        if (state == STATE.ENDED && status != STATUS.ENDED) {
            if (callDurationSeconds > 30) {
                TeacherEvaluationActivity.start(this, teacher.getId(), teacher.getFullName(), callLog.getCid(),
                        teacher.getAvatarurl(), AccountPreference.getUser());
                status = STATUS.ENDED;
                finish();
                Log.d("checkkkkk", "step1");
            } else {
                status = STATUS.ENDED;
                onServiceDisconnected(false);
            }
        }

        // Take an ERORR or INIT state, for example the teacher's stream dropping after 45 seconds
        // while status is INCALL: the evaluation opens with no apology toast, then the screen
        // finishes. Before the stream arrives (status INIT or RING), the student also hears the
        // end tone and gets the not-responding toast.
        if ((state == STATE.ERORR || state == STATE.INIT) && status != STATUS.ENDED) {

            if (callDurationSeconds > 30) {
                TeacherEvaluationActivity.start(this, teacher.getId(), teacher.getFullName(), callLog.getCid(),
                        teacher.getAvatarurl(), AccountPreference.getUser());
                status = STATUS.ENDED;
            }else {
                backToHomePage();
            }
            if (!status.equals(STATUS.INCALL)) {
                state = STATE.NOTAVA;
                if (mSession != null) {
                    mSession.disconnect();
                }
                playEndCallSound();
                Toast.makeText(this, getResources().getString(R.string.wearesorryforteachernotresponding), Toast.LENGTH_LONG).show();
            }
            finish();
            Log.d("checkkkkk", "step2");
            Log.d("checkkkkk", "step2" + state + status);


        }

        // Marks the call ENDED whatever path ran, so a later endCall only does its cleanup.
        status = STATUS.ENDED;
    }


    /**
     * The teacher's stream has arrived, so the call is connected. It stops ringing and both
     * waiting countdowns, publishes the student's stream once and subscribes to the teacher. It
     * then switches to the in-call layout and starts the max-duration countdown.
     */
    @Override
    public void onStreamReceived(Session session, Stream stream) {
        LogFile.d(LOG_TAG, "onStreamReceived");
        // In a voice call, a stream with video is taken as a shared screen; in a video call
        // isShareScreen is left unchanged.
        if (stream.hasVideo()) {
            if (isVideo.equals("false")) {
                isShareScreen = true;
            }
        } else {
            if (isVideo.equals("false")) {
                isShareScreen = false;
            }

        }
        status = STATUS.INCALL;


        if (content.isRippleAnimationRunning())
            content.stopRippleAnimation();

        // Both tones are stopped because the student may hear either the progress tone or the
        // ringtone while waiting.
        mAudioPlayer.stopProgressTone();
        mAudioPlayer.stopRingtone();

        if (startTeacherNotAvailable != null) {
            startTeacherNotAvailable.cancel();
        }

        if (ringDurationCountDown != null)
            ringDurationCountDown.cancel();

        mpublisherbuilder = new Publisher.Builder(this);
        // The publisher is named with the student id from the create-call response.
        mpublisherbuilder.name(createCallResponseModel.getStudent().getId());

        // A repeat stream reuses the existing publisher rather than publishing again.
        if (mPublisher == null) {
            if (isVideo.equals("true")) {
                mPublisher = mpublisherbuilder.videoTrack(true).build();
                mPublisher.setPublisherListener(this);
                mPublisher.setPublishAudio(true);
                mPublisher.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
                mpublisherbuilder.resolution(Publisher.CameraCaptureResolution.HIGH);
            }
            if (isVideo.equals("true")) {
                // Puts the local preview surface above the remote GL view, so the small movable
                // preview stays visible.
                if (mPublisher.getView() instanceof GLSurfaceView) {
                    ((GLSurfaceView) mPublisher.getView()).setZOrderOnTop(true);
                }
                mPublisher.setPublishVideo(true);
                vLocalVideo.removeAllViews();
            } else {
                mPublisher = mpublisherbuilder.videoTrack(false).build();
                mPublisher.setPublisherListener(this);
                mPublisher.setPublishAudio(true);
                mPublisher.setPublishVideo(false);
            }
            // Publishing here, after the teacher joins, means the student's media starts only once
            // someone is listening.
            mSession.publish(mPublisher);
        }

        // create subscriber
        mSubscriber = new Subscriber.Builder(this, stream).build();

        mSubscriber.setSubscribeToAudio(true);
        if (isVideo.equals("true")) {
            mSubscriber.setSubscribeToVideo(true);
            vRemoteVideo.addView(mSubscriber.getView());
            // Swaps between the remote video view and the teacher's avatar as the teacher turns
            // video off and on.
            mSubscriber.setVideoListener(new SubscriberKit.VideoListener() {
                @Override
                public void onVideoDataReceived(SubscriberKit subscriberKit) {

                }

                @Override
                public void onVideoDisabled(SubscriberKit subscriberKit, String s) {
                    if (isVideo.equals("false")) {
                        return;
                    }
                    civ_teacher_image1.setVisibility(View.VISIBLE);
                    vRemoteVideo.removeAllViews();
                    vRemoteVideo.setBackgroundColor(ContextCompat.getColor(TokBoxCallScreenActvity.this, R.color.colorPrimaryOpacity));

                }

                @Override
                public void onVideoEnabled(SubscriberKit subscriberKit, String s) {
                    if (isVideo.equals("false")) {
                        return;
                    }
                    civ_teacher_image1.setVisibility(View.GONE);
                    vRemoteVideo.setBackgroundColor(ContextCompat.getColor(TokBoxCallScreenActvity.this, R.color.colorBlack));

                    vRemoteVideo.removeAllViews();
                    vRemoteVideo.addView((View) subscriberKit.getView());
                }

                @Override
                public void onVideoDisableWarning(SubscriberKit subscriberKit) {

                }

                @Override
                public void onVideoDisableWarningLifted(SubscriberKit subscriberKit) {

                }
            });

        } else {
            // Voice call: a shared screen is shown full size; otherwise the avatar is shown on the
            // tinted background.
            if (isShareScreen) {
                mSubscriber.setSubscribeToVideo(true);
                vRemoteVideo.addView(mSubscriber.getView());
                civ_teacher_image1.setVisibility(View.GONE);
            } else {
                if (isVideo.equals("false")) {
                    civ_teacher_image1.setVisibility(View.VISIBLE);
                    vRemoteVideo.removeAllViews();
                    vRemoteVideo.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryOpacity));
                } else {
                    mSubscriber.setSubscribeToVideo(false);
                }
            }
        }
        // The stats listeners are set after subscribing and feed the subscribe loss percentages.
        mSession.subscribe(mSubscriber);
        mSubscriber.setVideoStatsListener(this);
        mSubscriber.setAudioStatsListener(this);
        // The in-call layout replaces the calling layout; HideButtons switches back when the call
        // ends.
        vOnCall.setVisibility(View.VISIBLE);
        vCalling.setVisibility(View.GONE);

        if (isVideo.equals("true")) {
            civ_teacher_image1.setVisibility(View.GONE);
            rlSpeaker.setVisibility(View.VISIBLE);
            vLocalVideo.setVisibility(View.VISIBLE);
            rlCamera.setVisibility(View.VISIBLE);
            vRemoteVideo.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
        }
        // 2 = screen-share stream: tapping the screen toggles the controls
        if (stream.getStreamVideoType().getVideoType() == 2) {
            vOnCall.setOnClickListener(v -> {
                if (isVisible) {
                    isVisible = false;
                    rl_decline.setVisibility(View.GONE);
                    re1.setVisibility(View.GONE);
                    rel2.setVisibility(View.GONE);
                    if (isVideo.equals("true")) {
                        rlCamera.setVisibility(View.GONE);
                        vLocalVideo.setVisibility(View.GONE);
                    }

                } else {
                    isVisible = true;
                    rl_decline.setVisibility(View.VISIBLE);
                    re1.setVisibility(View.VISIBLE);
                    rel2.setVisibility(View.VISIBLE);
                    if (isVideo.equals("true")) {
                        rlCamera.setVisibility(View.VISIBLE);
                        vLocalVideo.setVisibility(View.VISIBLE);
                    }

                }

            });

        }

        // A shared screen leaves the duration label alone; otherwise it reads "answered and
        // connecting" until the first duration tick.
        if (!isShareScreen)
            mCallDuration.setText(getString(R.string.answeredAndConnecting));


        maxDurationCountDown();

        // Keeps startTeacherNotAvailable's onFinish from acting even if it was not cancelled in
        // time.
        isReachingTheTeacher = true;
    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
        LogFile.d(LOG_TAG, "onStreamDropped");
    }

    /**
     * A session failure ends the call as ERORR, so endCall shows the apology and sends no status
     * update.
     */
    @Override
    public void onError(Session session, OpentokError opentokError) {
        LogFile.d(LOG_TAG, "onErrorOpentokError" + opentokError.getMessage());
        Log.e("TOKBOX", "Session  onError");
        Log.e("TOKBOX Error", opentokError.getMessage());
        state = STATE.ERORR;
        endCall();
        logEvent(EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByVideo.toString(),
                EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByAudio.toString());
        try {
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByVideo.toString());
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.failedToConnectWithTeacherByAudio.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Installs CustomAudioDevice as the OpenTok audio device once permissions are granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        AudioDeviceManager.setAudioDevice(customAudioDevice = new CustomAudioDevice(this));
    }

    /**
     * The two parameters are event names, not flags: the video name is logged when the isVideo
     * field is "true", and the audio name otherwise. The analytics push that follows always uses
     * the connecting event for the chosen kind, whatever names were passed.
     */
    private void logEvent(String isVideo, String isAudio) {
        if (this.isVideo != null && Objects.equals(this.isVideo, "true")) {
            Logger.logEvent(this, isVideo);

            try {
                CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.connectingToTeacherByVideo.toString());
            } catch (Exception e) {
            }

        } else {
            Logger.logEvent(this, isAudio);
            try {
                CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.connectingToTeacherByAudio.toString());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Routes taps. The three hang-up buttons end the call as CANCELLED and then request the
     * after-call plan data. Speaker and camera each have two buttons, and mute has one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_decline:
                // Only iv_decline also marks the hangup as the student's in the status update.
                state = STATE.CANCELLED;
                isHangupByStudent = true;
                isEndCallByUser = true;

                endCall();
                getAfterCallData();
                break;
            case R.id.ivClose:
            case R.id.iv_decline1:
                isEndCallByUser = true;

                state = STATE.CANCELLED;

                endCall();
                getAfterCallData();

                break;


            case R.id.iv_speaker:
                changeSpeaker();
                break;
            case R.id.calling_speaker:
                changeSpeaker();

                break;
            case R.id.iv_camera:
                changeCamera();
                break;
            case R.id.iv_video:
                changeCamera();
                break;
            case R.id.iv_mute:
                changeMute();
                break;
        }
    }

    /**
     * Shows the first plan item's surah and ayah range from the after-call response; the items
     * list must hold at least one PlanPathPartModel. Both buttons only show a short toast and
     * close the dialog.
     */
    private void showAfterCallDialog(Response<afterCallResponse> response ) {

        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.after_call_dialog);

        TextView btn_no = dialog.findViewById(R.id.btn_no);
        TextView btn_yes = dialog.findViewById(R.id.btn_yes);

        TextView from_surah_tv = dialog.findViewById(R.id.from_surah_tv);
        TextView to_surah_tv= dialog.findViewById(R.id.to_surah_tv);

        TextView from_aya_tv = dialog.findViewById(R.id.from_aya_tv);
        TextView to_aya_tv = dialog.findViewById(R.id.to_aya_tv);

         from_surah_tv.setText(String.valueOf(((PlanPathPartModel) response.body().getItems().get(0)).getFromSurah()));
         to_surah_tv.setText(String.valueOf(((PlanPathPartModel) response.body().getItems().get(0)).getToSurah()));

        from_aya_tv.setText(String.valueOf(((PlanPathPartModel) response.body().getItems().get(0)).getFromAyah()));
        to_aya_tv.setText(String.valueOf(((PlanPathPartModel) response.body().getItems().get(0)).getToAyah()));


        btn_yes.setOnClickListener(v -> {
            Toast.makeText(getApplicationContext(),"yes",Toast.LENGTH_SHORT).show();

            dialog.dismiss();


        });

        btn_no.setOnClickListener(view -> {
            Toast.makeText(getApplicationContext(),"no",Toast.LENGTH_SHORT).show();

            dialog.dismiss();

        });

        dialog.show();

    }

    /**
     * Fetches after-call plan data for this call's cid, which is left out when callLog is null.
     * The dialog shows only when the status code string is "200" and the screen is not finishing;
     * errors are only logged.
     */
    private void getAfterCallData() {

        Timber.tag("getAfterCallData").e("AfterCallData");

        Map<String, Object> stringObjectMap = new HashMap<>();

        if (callLog != null)
            stringObjectMap.put("callId", callLog.getCid());

        new ApiManager().getUserCalls(true)
                .GetDataAfterCall(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((response) -> {
                    return response;
                })
                .subscribe(new DisposableSingleObserver<Response<afterCallResponse>>() {
                    @Override
                    public void onSuccess(Response<afterCallResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            Timber.e(new Gson().toJson(response.body()));
                            if (response.body().getStatusCode().equals("200") && !isFinishing()){
                                showAfterCallDialog(response);

                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.tag("exception_update_s").e(e.toString());

                        if (e instanceof ConnectException
                                || e instanceof UnknownHostException) {


                        } else if (e instanceof SocketTimeoutException) {


                        }
                    }
                });

    }


    private void sendAfterCallData() {
        Timber.tag("requestUpdateCall").e("Student");

        Map<String, Object> stringObjectMap = new HashMap<>();

        if (callLog != null)
            stringObjectMap.put("callId", callLog.getCid());
        stringObjectMap.put("status", status);

        if (isEndCallByUser) {
            Timber.tag("requestUpdateCall2").e("isEndCallByUser: " + isEndCallByUser);
            Timber.tag("requestUpdateCall2").e("Status: " + status);
            stringObjectMap.put("isHangupByTeacher", false);
        }

        if (isHangupByStudent) {
            stringObjectMap.put("isHangupByStudent", true);
        }

        stringObjectMap.put("lang", Perference.getLang(this));

        Timber.tag("requestUpdateCall2").e(stringObjectMap.toString());

        new ApiManager().getUserCalls(true)
                .UpdateCall(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((response) -> response)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // get response
                            Log.e("update_s_response", new Gson().toJson(response.body()));

                            if (response.body().getStatusCode() == 200) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("exception_update_s", e.toString());

                        if (e instanceof ConnectException
                                || e instanceof UnknownHostException) {


                        } else if (e instanceof SocketTimeoutException) {


                        }
                    }
                });
    }


    /**
     * Returns to the calling layout and hides every call control and the local preview; every end
     * path uses it, so no control can be pressed again.
     */
    private void HideButtons(){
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
        if (mAudioPlayer != null)
            mAudioPlayer.playEndCallSound();
    }

    /**
     * Ends the call from this side and reports how. The cleanup (Hangup signal, timers, tones,
     * quality poll) runs on every call, but the report runs only once, because status ENDED
     * returns early. The state then picks the report, as the branches below show.
     */
    private void endCall() {

        // The signal goes out before disconnecting, while the session connection still exists.
        if (mSession != null && mSession.getConnection() != null)
            mSession.sendSignal("Hangup", "Hangup");

        Log.e("CallDurationStudent", "" + callDurationSeconds);

        HideButtons();

        if (disposable != null)
            disposable.dispose();
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;
        playEndCallSound();
        if (mDurationTask != null)
            mDurationTask.cancel();
        if (mTimer != null)
            mTimer.cancel();
        if (ringDurationCountDown != null)
            ringDurationCountDown.cancel();
        if (mAudioPlayer != null)
            mAudioPlayer.stopProgressTone();
        if (maxDurationCountDown != null)
            maxDurationCountDown.cancel();
        if (startTeacherNotAvailable != null)
            startTeacherNotAvailable.cancel();

        if (content.isRippleAnimationRunning()) {
            content.stopRippleAnimation();
        }

        // A second endCall, for example a timer firing after the student hung up, stops here after
        // the cleanup.
        if (status == STATUS.ENDED) {
            return;
        }

        // Set before disconnecting, so the onDisconnected that follows skips its own exit
        // branches.
        status = STATUS.ENDED;
        if (mSession != null) {
            mSession.disconnect();
        }

        // NO_ANSWER comes from the ring countdown; the server is told and the student gets an
        // apology.
        if (state == STATE.NO_ANSWER) {
            requestUpdateCall("NO_ANSWER");
            showAplogizeMessage(R.string.apologize);
            return;
        }

        // Failures, and a cancellation arriving before the teacher was reached, only show the
        // apology; no status is sent.
        if (state == STATE.ERORR || state == STATE.INIT || (state == STATE.DENIED && !isReachingTheTeacher)) {
            showAplogizeMessage(R.string.apologize);
            return;
        }

        if (state == STATE.CANCELLED) {
            // A call of 30 seconds or more sends HUNG_UP and opens the evaluation. Zero seconds
            // sends CANCELED, and 1 to 29 seconds sends HUNG_UP; both of those leave after the
            // configured delay.
            if (callDurationSeconds >= 30) {
                requestUpdateCall("HUNG_UP");
                Timber.v("duration " + callDurationSeconds);
                TeacherEvaluationActivity.start(this, teacher.getId(), teacher.getFullName(), callLog.getCid(),
                        teacher.getAvatarurl(), AccountPreference.getUser());
                finish();
                Log.d("checkkkkk", "step3");
            } else {
                if (callDurationSeconds == 0) {
                    requestUpdateCall("CANCELED");
                    onServiceDisconnected(false);
                } else {
                    requestUpdateCall("HUNG_UP");
                    onServiceDisconnected(false);
                }
            }

        }
    }

    /**
     * Releases everything registered or started during the call; each timer and dialog is
     * null-checked because the screen may close before the call connects.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        // The Bluetooth receiver is registered in onCreate, the phone listener once the call connects.
        unregisterReceiver(mReceiver);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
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
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (content.isRippleAnimationRunning())
            content.stopRippleAnimation();
        if (mAudioPlayer != null) {
            mAudioPlayer.stopRingtone();
            mAudioPlayer.stopProgressTone();
        }

        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            v.cancel();
        }


        super.onDestroy();
    }

    /**
     * TimerTask that mTimer runs on its own thread every second; the increment happens there, and
     * the UI update is posted to the main thread.
     */
    private class UpdateCallDurationTask extends TimerTask {


        @Override
        public void run() {
            // A running timer means the student's stream is live, so the not-available countdown
            // must not close the call.
            isReachingTheTeacher = true;
            callDurationSeconds++;
            runOnUiThread(() -> updateCallDuration(callDurationSeconds));
        }
    }

    /**
     * Maps the base screen's connection status to the speed labels: 0 is no internet, 1 is low and
     * 2 is good; other values change nothing.
     */
    @Override
    protected void StatusChanged(int status) {

        if (status == 1) {
            speed_status.setText(R.string.internet_speed_low);
            tv_internet_status.setText(R.string.internet_speed_low);
            tv_internet_status.setBackgroundResource(R.color.gray);
            speed_status.setBackgroundResource(R.color.gray);

        } else if (status == 2) {
            speed_status.setText(R.string.internet_speed_good);
            tv_internet_status.setText(R.string.internet_speed_good);
            tv_internet_status.setBackgroundResource(R.color.colorPrimary);
            speed_status.setBackgroundResource(R.color.colorPrimary);

        } else if (status == 0) {
            speed_status.setText(R.string.no_internet_speed);
            tv_internet_status.setText(R.string.no_internet_speed);
            tv_internet_status.setBackgroundResource(R.color.colorDarkGray);
            speed_status.setBackgroundResource(R.color.colorDarkGray);

        }
    }

    /**
     * Brings the existing call screen back to the front through FLAG_ACTIVITY_REORDER_TO_FRONT
     * instead of creating a new one.
     */
    @Override
    public void OpenBackground() {
        Intent intent = new Intent(getApplicationContext(), TokBoxCallScreenActvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityIfNeeded(intent, 0);
    }


    /**
     * Logs the finished event and may play the end tone. It then waits getDelayTimeAfterEndingCall
     * seconds before going home and finishing; the wait is 4 seconds when no create-call response
     * exists, for example after create-call failed.
     */
    protected void onServiceDisconnected(boolean isPlaySound) {

        logEvent(EnumsStudentLogger.LoggerNames.finishedVideoCall.toString(),
                EnumsStudentLogger.LoggerNames.finishedAudioCall.toString());

        try {
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.finishedAudioCall.toString());
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.finishedVideoCall.toString());
        } catch (Exception e) {
        }

        if (isPlaySound) {
            playEndCallSound();
        }

        if (createCallResponseModel != null) {

            Observable.timer(createCallResponseModel.getDelayTimeAfterEndingCall(), TimeUnit.SECONDS)
                    .subscribe(tick -> {
                        backToHomePage();
                        Log.d("checkkkkk", "step4");
                        finish();
                    });
        } else {
            Observable.timer(4, TimeUnit.SECONDS)
                    .subscribe(tick -> {
                        backToHomePage();
                        Log.d("checkkkkk", "step5");
                        finish();

                    });
        }
    }

    /**
     * Limits the connected call to maxCallDuration minutes, for example 15 gives 900000 ms. The
     * warning dialog shows when the whole seconds left read 30.
     */
    private void maxDurationCountDown() {
        int miliseconds = maxCallDuration * 60 * 1000;
        endCallCountDown = true;

        maxDurationCountDown = new CountDownTimer(miliseconds, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.e("onTick", String.valueOf(millisUntilFinished / 1000));
                if (millisUntilFinished / 1000 == 30) {
                    showCountDownAlertWarnning();
                }
            }
            public void onFinish() {
                // After Continue, the countdown restarts for a full period; otherwise the call
                // ends as CANCELLED by the user.
                if (!endCallCountDown) { // CONTINUE
                    maxDurationCountDown();
                }else { //LETS END CALL
                    isEndCallByUser = true;
                    state = STATE.CANCELLED;
                    endCall();
                }
            }
        }.start();


    }

    /**
     * Started after reachingTheTeacher on direct calls; if no stream arrives within
     * getRingingDuration seconds, the call ends as NO_ANSWER. onStreamReceived cancels it.
     */
    private void RingDurationCountDown() {
        int miliseconds = createCallResponseModel.getRingingDuration() * 1000;
        ringDurationCountDown = new CountDownTimer(miliseconds, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.e("RingDurationCountDown", String.valueOf(millisUntilFinished / 1000));
            }
            public void onFinish() {
                state = STATE.NO_ANSWER;
                endCall();
            }
        }.start();


    }

    /**
     * Connects to the OpenTok session from the create-call response. If the call has already ended
     * while the request was in flight, it does not connect; a user-ended call also reports
     * CANCELED.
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

        // Re-reads the teacher and isVideo from the extras and refreshes the header, matching what
        // setData did at creation.
        if (bundle != null) {
            teacher = new Gson().fromJson(bundle.getString("teacher"), User.class);
            isVideo = bundle.getString("isVideo");
            if (teacher != null) {
                mCallerName.setText(teacher.GetCalleeName());
                mCallerName1.setText(teacher.GetCalleeName());
                Utils.loadAvatar(this, teacher.getAvatarurl(), civ_teacher_image);
                Utils.loadAvatar(this, teacher.getAvatarurl(), civ_teacher_image1);

                User currentUser = AccountPreference.getUser();
                if (currentUser != null) {
                    Map<String, String> stringObjectMap = new HashMap<>();
                    if (currentUser.getAvatarurl() != null && !currentUser.getAvatarurl().trim().isEmpty())
                        stringObjectMap.put("avatarUrl", currentUser.getAvatarurl());
                    stringObjectMap.put("displayName", currentUser.GetCalleeName());
                    Log.e("isVideoHeadPut", isVideo);
                    stringObjectMap.put("isVideo", isVideo);
                    if (callLog != null)
                        stringObjectMap.put("callId", callLog.getCid());

                }

            }
        }

        // Listeners are set before connect so the connection, stream and signal callbacks reach
        // this activity; the student token comes from the same response.
        mSession = new Session.Builder(TokBoxCallScreenActvity.this, createCallResponseModel.getCallApiKey(), callLog.getCallSessionId()).build();
        mSession.setSessionListener(this);
        mSession.setSignalListener(this);
        mSession.connect(createCallResponseModel.getStudentSessionToken());
    }

    /**
     * Resets the call flag and opens Main2Activity in a fresh task; callers finish this screen
     * themselves where needed.
     */
    private void backToHomePage() {
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;
        Intent i = new Intent(TokBoxCallScreenActvity.this, Main2Activity.class);
        i.putExtra("isChild", user.isChildDependent());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Dialog fields kept so onDestroy can dismiss them.
     */
    private SweetAlertDialog pDialog, countDownDialog, interruptionDialog;

    /**
     * Non-cancelable apology whose OK stops any progress tone, goes home and finishes; it is
     * skipped when the activity is already finishing.
     */
    private void showAplogizeMessage(int message) {
        if (!isFinishing()) {
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
            pDialog.setTitleText(getResources().getString(message));
            pDialog.setCancelable(false);
            pDialog.setConfirmText(getResources().getString(R.string.ok));
            pDialog.setConfirmClickListener(sweetAlertDialog -> {
                pDialog.dismissWithAnimation();
                mAudioPlayer.stopProgressTone();
                backToHomePage();
                Log.d("checkkkkk", "step6");
                finish();
            });
            pDialog.show();
            Utils.changeSweetAlertDialogStyle(pDialog, this);
        }
    }

    /**
     * Posts the call status (HUNG_UP, CANCELED or NO_ANSWER) with the call id, the hangup flags
     * and the language. The result is only logged, and a failure is not retried.
     */
    private void requestUpdateCall(String state) {
        Timber.tag("requestUpdateCall").e("Student");

        Map<String, Object> stringObjectMap = new HashMap<>();

        if (callLog != null)
            stringObjectMap.put("callId", callLog.getCid());
        stringObjectMap.put("status", state);

        if (isEndCallByUser) {
            Timber.tag("requestUpdateCall2").e("isEndCallByUser: " + isEndCallByUser);
            Timber.tag("requestUpdateCall2").e("Status: " + state);
            stringObjectMap.put("isHangupByTeacher", false);
        }

        if (isHangupByStudent) {
            stringObjectMap.put("isHangupByStudent", true);
        }

        stringObjectMap.put("lang", Perference.getLang(this));

        Timber.tag("requestUpdateCall2").e(stringObjectMap.toString());

        new ApiManager().getUserCalls(true)
                .UpdateCall(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((response) -> response)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // get response
                            Log.e("update_s_response", new Gson().toJson(response.body()));

                            if (response.body().getStatusCode() == 200) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("exception_update_s", e.toString());

                        if (e instanceof ConnectException
                                || e instanceof UnknownHostException) {


                        } else if (e instanceof SocketTimeoutException) {


                        }
                    }
                });


    }


    /**
     * Local broadcasts: a true isBalanceWithdraw ends the call as CANCELLED with a toast, and any
     * CancelledCall extra ends it as DENIED. The intent must carry extras.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            if (intent.getExtras().containsKey("isBalanceWithdraw")) {

                if (intent.getBooleanExtra("isBalanceWithdraw", false)) {
                    Perference.setLanguage(context, Perference.getLang(context));
                    Toast.makeText(context, context.getResources().getString(R.string.balance_withdrawn), Toast.LENGTH_LONG).show();
                    state = STATE.CANCELLED;
                    Log.e("END_CALL", "isBalanceWithdraw");
                    endCall();


                }
            }

            if (intent.getExtras().containsKey("CancelledCall")) {

                // DENIED before the teacher is reached only shows the apology in endCall.
                state = STATE.DENIED;
                endCall();
            }

        }
    };

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    /**
     * Call progress: INIT before the teacher responds, RING after reachingTheTeacher, INCALL once
     * the teacher's stream arrives, and ENDED once an end path has run.
     */
    private enum STATUS {
        INIT, RING, INCALL, ENDED
    }

    /**
     * Why the call stopped; endCall and onDisconnected branch on it.
     */
    private enum STATE {
        INIT, ENDED, ERORR, CANCELLED, NO_ANSWER, DENIED, NOTAVA
    }

    /**
     * Publisher audio loss from the first stats entry, for example 3 lost of 150 sent gives 2.0%;
     * with zero sent, the previous value is kept.
     */
    @Override
    public void onAudioStats(PublisherKit publisherKit, PublisherKit.PublisherAudioStats[] stats) {
        Log.e("StreamStats", "PublishAudioStat audioPacketsSent: " + stats[0].audioPacketsSent );
        Log.e("StreamStats", "LOST PublishAudioStat audioPacketsLost: " + stats[0].audioPacketsLost );
        float lostPackets = stats[0].audioPacketsLost;
        float sentPackets = stats[0].audioPacketsSent;

        if (stats[0].audioPacketsSent != 0)
            publishAudioLosePercentage = (lostPackets / sentPackets) * 100;

        Log.e("StreamStats", "PublishAudioStat audioPacketsLost: " + publishAudioLosePercentage);
    }

    @Override
    public void onVideoStats(PublisherKit publisherKit, PublisherKit.PublisherVideoStats[] stats) {

        float lostPackets = stats[0].videoPacketsLost;
        float sentPackets = stats[0].videoPacketsSent;

        if (stats[0].videoPacketsSent != 0)
            publishVideoLosePercentage = (lostPackets / sentPackets) * 100;
    }

    /**
     * Subscriber audio loss, lost over received times 100; zero received keeps the previous value.
     */
    @Override
    public void onAudioStats(SubscriberKit subscriberKit, SubscriberKit.SubscriberAudioStats stats) {
        Log.e("StreamStats", "SubscriberAudioStat :audioPacketsReceived " + stats.audioPacketsReceived );
        Log.e("StreamStats", "LOST SubscriberAudioStat :audioPacketsLost " + stats.audioPacketsLost );
        float lostPackets = stats.audioPacketsLost;
        float receivedPackets = stats.audioPacketsReceived;
        if (stats.audioPacketsReceived != 0)
            subscribAudioLosePercentage = (lostPackets / receivedPackets) * 100;

        Log.e("StreamStats", "TotalLostSubAudio " + subscribAudioLosePercentage);
    }

    /**
     * Subscriber video loss is computed the same way, then checkVideoStats updates the windowed
     * bandwidth and ratio.
     */
    @Override
    public void onVideoStats(SubscriberKit subscriberKit, SubscriberKit.SubscriberVideoStats stats) {
        float lostPackets = stats.videoPacketsLost;
        float receivedPackets = stats.videoPacketsReceived;
        if (stats.videoPacketsReceived != 0)
            subscribVideoLosePercentage = (lostPackets / receivedPackets) * 100;

        if (mStartTestTime == 0)
            mStartTestTime = System.currentTimeMillis() / 1000;

        checkVideoStats(stats);

        long currentTime = System.currentTimeMillis() / 1000;
    }

    //////////////////////////////// Phone listener ///////////////////////////////////////
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        // When the phone starts ringing, the teacher gets a CallInterrupted-Student signal if the
        // session is still connected; other states only log.
        @Override
        public void onCallStateChanged(int state, String callingNumber) {
            super.onCallStateChanged(state, callingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:

                    Log.d("onCallStateChanged", "CALL_STATE_OFFHOOK");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.d("onCallStateChanged", "CALL_STATE_RINGING");
                    if (mSession != null && mSession.getConnection() != null) {
                        mSession.sendSignal("CallInterrupted-Student", "CallInterrupted-Student");
                    }
                    break;
                default:
                    Log.d("onCallStateChanged", "Unknown Phone State !");
                    break;
            }
        }
    };

    /**
     * Started from onConnected once the call is under way; onDestroy stops it with LISTEN_NONE.
     */
    private void registerPhoneListener() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }


    /**
     * Informational dialog with only OK; the call continues.
     */
    private void showCallInterruptedMessage(int message) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText(getResources().getString(message));
        pDialog.setCancelable(false);
        pDialog.setConfirmText(getResources().getString(R.string.ok));
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            pDialog.dismiss();
        });
        pDialog.show();
        Utils.changeSweetAlertDialogStyle(pDialog, this);
    }

    /**
     * Socket callback required by SocketTeacherInterface; this screen does nothing with it.
     */
    @Override
    public void getTeacherModelFromSocket(User mReservation) {

    }

    /**
     * Works over windows of at least 3 seconds of the subscriber's timeStamp, converted from
     * milliseconds to seconds. The first callback only records the start, and the loss ratio waits
     * until a previous received count exists. Example: 1000 received and 10 lost before, 1290 and
     * 20 now, gives pl 10, pt 300 and a ratio of 0.033.
     */
    private void checkVideoStats(SubscriberKit.SubscriberVideoStats stats) {
        double timestamp = stats.timeStamp/1000.0;

        if (mPrevVideoTimestamp == 0) {
            mPrevVideoTimestamp = timestamp;
            mPrevVideoBytes = stats.videoBytesReceived;
        }
        if (timestamp - mPrevVideoTimestamp >= 3) {
            if (mPrevVideoPacketsRcvd != 0)  {
                long pl = stats.videoPacketsLost - mPrevVideoPacketsLost;
                long pt = stats.videoPacketsReceived - mPrevVideoPacketsRcvd + pl;
                if (pt > 0) {
                    mVideoPLRatio = pl / (double) pt;
                }
            }
            mPrevVideoPacketsLost = stats.videoPacketsLost;
            mPrevVideoPacketsRcvd = stats.videoPacketsReceived;
            // Bits per second over the window: 375000 new bytes over 3 seconds gives 1000000 bps.
            mVideoBw = (long) ((stats.videoBytesReceived - mPrevVideoBytes) * 8 / (timestamp - mPrevVideoTimestamp));
            mPrevVideoTimestamp = timestamp;
            mPrevVideoBytes = stats.videoBytesReceived;
            Log.i("Adjust", "Video bandwidth (bps): " + mVideoBw +
                    " Video Bytes received: " + stats.videoBytesReceived +
                    " Video packet lost: " + stats.videoPacketsLost +
                    " Video packet loss ratio: " + mVideoPLRatio);
        }
    }

    private void checkVideoQuality() {
        if (mSession != null) {
            Log.i("Adjust", "Check video quality stats data");
            if ((mVideoBw < 150000 || mVideoPLRatio > 0.03) && !isShowBandMessage) {
                showBandMessage(R.string.your_bandwidth);
            }
        }
    }

    private void showBandMessage(int message) {
        isShowBandMessage = true;
        if (isVideo.equals("true") && !isShareScreen) {
            video_status = 1;
            runOnUiThread(() -> {
                changeCamera();
            });
        }

        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText(getResources().getString(message));
        pDialog.setCancelable(false);
        pDialog.setConfirmText(getResources().getString(R.string.ok));
        pDialog.setCancelText(getResources().getString(R.string.cancel));
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            pDialog.dismiss();
        });
        pDialog.show();
        Utils.changeSweetAlertDialogStyle(pDialog, this);
    }

    /**
     * Logs the Bluetooth ACL connect, disconnect-request and disconnect events that checkBultooth
     * registered; it changes no audio routing.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {

                Log.d("Bultoooth", "ACTION_FOUND");

            } else if ("android.bluetooth.device.action.ACL_CONNECTED".equals(action)) {

                Log.d("Bultoooth", "ACTION_ACL_CONNECTED");
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {

                Log.d("Bultoooth", "ACTION_DISCOVERY_FINISHED");
            } else if ("android.bluetooth.device.action.ACL_DISCONNECT_REQUESTED".equals(action)) {
                Log.d("Bultoooth", "ACTION_ACL_DISCONNECT_REQUESTED");
            } else if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(action)) {
                Log.d("Bultoooth", "ACTION_ACL_DISCONNECTED");
            }
        }
    };
}
