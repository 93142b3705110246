/*
 * Binds teachers from a live Realm result to list rows showing name, avatar, rating, preference
 * category, online status and a countdown before each teacher's nearest slot, and starts calls
 * from the row buttons. The countdown comes from calculateDifferenceBetweenCurrentAndStartedSlot,
 * which writes into adapter fields that onBindViewHolder reads right after the call, so one set of
 * fields serves every row in turn. A video or voice tap checks the status and permissions.
 * callTeacher then copies the teacher and consults the state set through setState, and CanMakeCall
 * asks the server whether the call may start and which call screen to open.
 */
package com.fenravo.fenravo.view.childApp.Adapters;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenravo.common.Constants;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.PlanEnums;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.agora.AgoraActivity;
import com.fenravo.fenravo.view.teacherProfile.TeacherProfileActivity;
import com.fenravo.fenravo.view.tokbox.TokBoxCallScreenActvity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class ChildAllTeacherAdapter extends RealmRecyclerViewAdapter<User, ChildAllTeacherAdapter.ViewHolder> {
    private final Context context;
    private final RealmResults<User> teachersList;
    private RealmResults<User> teachersList2;
    /**
     * Collects the subscriptions made by CanMakeCall.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Realm realm;
    /**
     * Chooses how callTeacher continues: 1 asks the user to confirm, 0 shows a connection error
     * and stops, and 2 or any other value goes straight to CanMakeCall.
     */
    private int state = 2;

    /**
     * Scratch values for the slot countdown, shared by every row and overwritten on each bind;
     * they are only meaningful right after calculateDifferenceBetweenCurrentAndStartedSlot
     * returns.
     */
    Date dateFromApi = null;
    Date dateFromApi2 = null;
    int hourFromApi = 0;
    int minutesFromApi = 0;
    int hour12hrs = 0;
    int minutes = 0;
    int seconds = 0;
    String formattedDate = "";

    int currentHour = 0;
    int currentMinutes = 0;
    int currentSeconds = 0;
    int currentMinutesPluFiveMInutes = 0;
    int minutesFromApiPluFiveMInutes=0;
    int differenceMInutes = 0;
    int differenceSeconds = 0;


    public ChildAllTeacherAdapter(Context context,RealmResults<User> list,Realm realm) {
        // The second argument turns on Realm auto-update, so the adapter refreshes its rows when
        // the underlying results change.
        super(list, true);
        this.context = context;
        this.teachersList = list;
        this.realm = realm;
    }

    /**
     * Stores a second result set and replaces the Realm instance that a row click later uses for
     * copyFromRealm; item count and binding still use the list from the constructor.
     */
    public void setList(RealmResults<User> list2,Realm realm) {
        this.teachersList2 = list2;
        this.realm = realm;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_teacher_list_item, parent, false);
        return new ViewHolder(itemView);

    }

    /**
     * Writes its results into the shared differenceMInutes and differenceSeconds fields instead of
     * returning them. Those fields are set to zero first, so they stay zero when the time window
     * below does not match.
     */
    public void calculateDifferenceBetweenCurrentAndStartedSlot(String slotTime){
        differenceMInutes = 0;
        differenceSeconds = 0;
        currentHour = getCurrentHour();
        currentMinutes = getCurrentMinutes();
        currentSeconds = getCurrentSeconds();
        // Adding five to the current minute and comparing it with the slot minute below makes a
        // slot count only during the five minutes before it starts.
        currentMinutesPluFiveMInutes=getCurrentMinutes()+5;


        // The first pattern reads the server timestamp; the second is a 12-hour text form used to
        // move the slot into local time.
        String mStrPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        String mStrPattern2 = "yyyy-MM-dd hh:mm:ss a" ;

        // The literal 'Z' is matched as text, so the parser is set to UTC and the slot time is
        // then formatted in the device's default zone.
        SimpleDateFormat format = new SimpleDateFormat(mStrPattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat format2 = new SimpleDateFormat(mStrPattern2);


// Parse date from string by using formatter
        try {
        dateFromApi = format.parse(slotTime);
            formattedDate = format2.format(dateFromApi);
            // Formatting in the default zone and parsing the text back gives a Date whose fields
            // are local wall-clock values, with the milliseconds dropped.
            dateFromApi2 = format2.parse(formattedDate);
            hour12hrs=dateFromApi2.getHours();
            minutes=dateFromApi2.getMinutes();
            seconds=dateFromApi2.getSeconds();
            // The slot hour is already local and is compared with the local 24-hour clock.
            hourFromApi=hour12hrs;
            minutesFromApi=minutes;
            // Slot minutes 0 to 5 become 60 to 65, so a current time late in the previous hour can
            // be compared: slot 10:02 becomes minute 62, and at 9:58 the current minute plus five
            // is 63.
            if(minutesFromApi>=0&&minutesFromApi<=5){
                minutesFromApi+=60;
            }

            minutesFromApiPluFiveMInutes=minutesFromApi+5;



        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Either the same hour, or the hour before for a slot minute moved past 60, counts as a
        // match, which covers slots that cross the top of the hour.
        if(currentHour==hourFromApi||(currentHour==hourFromApi-1&&minutesFromApi>=60)){
            // The window accepts current minutes from five before the slot minute up to one before
            // it: for slot minute 30, current minutes 25 to 29 give 30 to 34, all in [30, 35),
            // while minute 30 gives 35 and fails.
            if(currentMinutesPluFiveMInutes>=minutesFromApi&&currentMinutesPluFiveMInutes<minutesFromApiPluFiveMInutes) {
                // With a slot minute of 30, current time 27:15 gives 2 minutes and 45 seconds.
                int remainingSeconds = (minutesFromApi- currentMinutes) * 60 - currentSeconds;
                // For slot 10:02 and now 9:58:10, the slot minute is 62, so (62 - 58) * 60 - 10 =
                // 230 seconds, which gives 3 minutes and 50 seconds.
                differenceMInutes = remainingSeconds / 60;
                differenceSeconds = remainingSeconds % 60;
            }

        }
    }

    /**
     * Reads the device clock in the default time zone and prints both hour forms to standard
     * output. It returns the 24-hour value so that it matches the local hour taken from the slot
     * Date.
     */
    private int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        int hour24hrs = calendar.get(Calendar.HOUR_OF_DAY);
        int hour12hrs = calendar.get(Calendar.HOUR);
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);

        System.out.println("Current hour 24hrs format:  " + hour24hrs + ":" + minutes + ":" + seconds);
        System.out.println("Current hour 12hrs format:  " + hour12hrs + ":" + minutes + ":" + seconds);
        return hour24hrs;

    }

    /**
     * Each of these helpers reads a fresh Calendar, so every call reflects the time at that
     * moment.
     */
    private int getCurrentMinutes() {
        Calendar calendar = Calendar.getInstance();
        int minutes = calendar.get(Calendar.MINUTE);

        return minutes;

    }

    private int getCurrentSeconds() {
        Calendar calendar = Calendar.getInstance();
        int seconds = calendar.get(Calendar.SECOND);

        return seconds;

    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Display uses the user fetched here, while the call buttons look the teacher up again by
        // adapter position when tapped.
        User user = teachersList.get(position);
        Timber.v("seconds remaining " + user.getGender());

        if (user.getNearestSlotTime() != null && !user.getNearestSlotTime().isEmpty()) {
            // Only whether this result is -1 matters below; the countdown text itself comes from
            // the difference fields set by the next call.
            long seconds = Utils.convertTimeToSeconds(user.getNearestSlotTime());



            calculateDifferenceBetweenCurrentAndStartedSlot(user.getNearestSlotTime());

            // Both fields stay zero whenever the slot is outside the five-minute window, so the
            // label is then removed from the layout.
            if (differenceMInutes==0&&differenceSeconds==0) {
                holder.tvTeacherTime.setVisibility(View.GONE);
            }else {
                holder.tvTeacherTime.setVisibility(View.VISIBLE);
            }
            if (seconds != -1) {
                // With less than one minute left, only the seconds are shown.
                if(differenceMInutes==0) {
                    holder.tvTeacherTime.setText(context.getResources().getString(R.string.busy_in_seconds) +
                            " " + differenceSeconds + " " +
                            context.getResources().getString(R.string.seconds));
                }else{


                    // Seconds are not zero-padded, so 2 minutes and 5 seconds shows as 2:5.
                    holder.tvTeacherTime.setText(context.getResources().getString(R.string.busy_in_minutes) +
                            " " + (differenceMInutes) + ":"+(differenceSeconds) + " " +
                            context.getResources().getString(R.string.minutes));
                }
            } else {
                // The text is cleared because a recycled holder may still show the previous row's
                // countdown.
                holder.tvTeacherTime.setText("");
            }
        } else {
            holder.tvTeacherTime.setText("");

        }

        holder.tvName.setText(user.getFullname());
        Utils.loadAvatar(context, user.getAvatarurl(), holder.civTeacherImage);


        // The rating bar is made visible for a positive rate and hidden otherwise.
        if (user.getTotalRate() <= 0) {
            holder.starIv.setVisibility(View.INVISIBLE);
        } else {
            holder.starIv.setVisibility(View.VISIBLE);
            holder.starIv.setRating(user.getTotalRate());
        }

        if (user.getTeacherPreferenceLabel() != null && !user.getTeacherPreferenceLabel().isEmpty()) {
            holder.tvTeacherCategories.setText(PlanEnums
                    .getTeacherPreferanceFilterCategory(context, user.getTeacherPreferenceLabel()));
        } else {
            holder.tvTeacherCategories.setText("");

        }

        // With a null status none of these colors are set, so a recycled holder keeps the colors
        // of the row it showed before.
        if (user.getConnstatus() != null) {
            if (user.getConnstatus().equals(Constants.ONLINE)) {
                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
                // The video button gets both a status drawable and a tint, the voice button only a
                // tint.
                holder.fabVideo.setBackground(context.getResources().getDrawable(R.drawable.circular_green));
                ViewCompat.setBackgroundTintList(holder.fabVoice, ContextCompat.getColorStateList(context, R.color.colorPrimary));
                ViewCompat.setBackgroundTintList(holder.fabVideo, ContextCompat.getColorStateList(context, R.color.colorPrimary));
            } else if (user.getConnstatus().equals(Constants.BUSY)) {
                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorBusy));
                holder.fabVideo.setBackground(context.getResources().getDrawable(R.drawable.circular_red));
                ViewCompat.setBackgroundTintList(holder.fabVoice, ContextCompat.getColorStateList(context, R.color.colorBusy));
                ViewCompat.setBackgroundTintList(holder.fabVideo, ContextCompat.getColorStateList(context, R.color.colorBusy));
            } else {
                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorOffline));
                holder.fabVideo.setBackground(context.getResources().getDrawable(R.drawable.circular_gray));
                ViewCompat.setBackgroundTintList(holder.fabVoice, ContextCompat.getColorStateList(context, R.color.colorOffline));
                ViewCompat.setBackgroundTintList(holder.fabVideo, ContextCompat.getColorStateList(context, R.color.colorOffline));
            }
        }

        // Listeners are replaced on every bind and capture this row's user; the validity check
        // returns early when that Realm object is no longer valid.
        holder.fabVideo.setOnClickListener(view -> {
            if (!user.isValid())
                return;
            if (user.getConnstatus() != null) {
                if (user.getConnstatus().equals(Constants.OFFLINE)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_offline), Toast.LENGTH_LONG).show();

                } else if (user.getConnstatus().equals(Constants.BUSY)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_busy_now), Toast.LENGTH_LONG).show();

                } else {
                    // A video call needs both the microphone and the camera; the voice button
                    // below asks only for the microphone.
                    String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
                    if (EasyPermissions.hasPermissions(context, perms)) {
                        Logger.logEvent(context, EnumsStudentLogger.LoggerNames.callTeacherByVideo_teacherList.toString());
                        // NO_POSITION means the holder no longer shows a bound item, so the tap is
                        // dropped.
                        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION)
                            return;
                        if (teachersList.get(holder.getBindingAdapterPosition()) != null)
                            if (teachersList.get(holder.getBindingAdapterPosition()).isValid())
                                callTeacher(teachersList.get(holder.getBindingAdapterPosition()), "true");
                    } else {
                        // The runtime request uses request code 0 and needs the context to be an
                        // Activity for the cast. Below API 23 nothing is requested here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            //Permission is not available. Request it.
                            ((Activity) context).requestPermissions(new String[]
                                    {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 0);
                        }
                    }
                }
            }
        });

        holder.fabVoice.setOnClickListener(view -> {
            if (!user.isValid())
                return;
            if (user.getConnstatus() != null) {
                if (user.getConnstatus().equals(Constants.OFFLINE)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_offline), Toast.LENGTH_LONG).show();
                } else if (user.getConnstatus().equals(Constants.BUSY)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_busy_now), Toast.LENGTH_LONG).show();

                } else {
                    String[] perms = {Manifest.permission.RECORD_AUDIO};
                    if (EasyPermissions.hasPermissions(context, perms)) {
                        Logger.logEvent(context, EnumsStudentLogger.LoggerNames.callTeacherByAudio_teacherList.toString());
                        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION)
                            return;
                        if (teachersList.get(holder.getBindingAdapterPosition()) != null)
                            if (teachersList.get(holder.getBindingAdapterPosition()).isValid())
                                callTeacher(teachersList.get(holder.getBindingAdapterPosition()), "false");
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            //Permission is not available. Request it.
                            ((Activity) context).requestPermissions(new String[]
                                    {Manifest.permission.RECORD_AUDIO}, 0);
                        }
                    }
                }
            }
        });


        holder.containerLayout.setOnClickListener(view -> {
            if (user == null || !user.isValid())
                return;
            // copyFromRealm hands the profile screen a detached in-memory copy, so it does not
            // depend on this Realm instance staying open.
            TeacherProfileActivity.start2(context, realm.copyFromRealm(user));
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the constructor's list, matching the list that onBindViewHolder reads.
        return teachersList.size();
    }

    /**
     * Affects only taps made after the change, since callTeacher reads state at that time.
     */
    public void setState(int newState) {
        state = newState;
    }

    /**
     * Shows the image at the given URL in an untitled dialog with a transparent background, sized
     * to fill the dialog; dismissing it does nothing else.
     */
    public void showImage(String url) {
        final Dialog builder = new Dialog(context);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        builder.setOnDismissListener(dialogInterface -> {
            //nothing;
        });

        ImageView imageView = new ImageView(context);
        Utils.loadAvatar(context, url, imageView);
        builder.addContentView(imageView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        builder.show();
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout containerLayout;
        public final CircleImageView civStatus;
        private final TextViewUniqueLight tvRating;
        private final ImageView civTeacherImage;
        private final TextViewUniqueLight tvTeacherTime;
        private final TextViewUniqueLight tvTeacherCategories;
        private final TextView tvName;
        public final FloatingActionButton fabVoice;
        public final RelativeLayout fabVideo;
        public final RatingBar starIv;


        public ViewHolder(View view) {
            super(view);
            containerLayout = view.findViewById(R.id.container_layout);
            civStatus = view.findViewById(R.id.civ_status);
            tvRating = view.findViewById(R.id.tv_rating);
            civTeacherImage = view.findViewById(R.id.civ_teacher_image);
            tvTeacherTime = view.findViewById(R.id.tv_teacher_time);
            tvTeacherCategories = view.findViewById(R.id.tv_teacher_categories);
            tvName = view.findViewById(R.id.tv_teacher_name);
            fabVoice = view.findViewById(R.id.voice_fab);
            fabVideo = view.findViewById(R.id.video_fab);
            starIv = view.findViewById(R.id.iv_star);
            // The voice button is hidden when each holder is created, and onBindViewHolder never
            // shows it, though it still sets the button's tint and listener.
            fabVoice.setVisibility(View.GONE);


        }
    }

    /**
     * Builds a new User holding only the fields the call screens are given, so later steps work on
     * a plain object, not a Realm-managed one.
     */
    private void callTeacher(User teacher, String isVideo) {
        User clickedTeacher = new User();
        clickedTeacher.setSinchId(teacher.getSinchId());
        clickedTeacher.setAvatarurl(teacher.getAvatarurl());
        clickedTeacher.setUserName(teacher.getUsername());
        clickedTeacher.setFullName(teacher.getFullname());
        clickedTeacher.setId(teacher.getId());
        clickedTeacher.setEmail(teacher.getEmail());
        clickedTeacher.setPhone(teacher.getPhone());
        clickedTeacher.setLogged_in(teacher.isLogged_in());
        clickedTeacher.setConnstatus(teacher.getConnstatus());

        // The status copied above decides whether the call goes ahead; a busy teacher gets an
        // apology dialog with only an OK button.
        if (clickedTeacher.getConnstatus().equals(Constants.BUSY)) {
            SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
            alertDialog.setTitleText(context.getResources().getString(R.string.apologize_busy));
            alertDialog.setCancelable(false);
            alertDialog.setConfirmText(context.getResources().getString(R.string.ok));
            alertDialog.setConfirmClickListener(sweetAlertDialog -> {
                alertDialog.dismissWithAnimation();
            });
            alertDialog.show();
            Utils.changeSweetAlertDialogStyle(alertDialog, context);
        } else {
            // The state value decides whether the network alert, a plain error or the server check
            // comes next.
            if (state == 1) {
                ShowAlertNetwork(clickedTeacher, isVideo);
            } else if (state == 0) {
                SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText(context.getResources().getString(R.string.internetConnectionError));
                alertDialog.setCancelable(true);
                alertDialog.show();
                Utils.changeSweetAlertDialogStyle(alertDialog, context);
            } else {
                CanMakeCall(isVideo, clickedTeacher);
            }

        }
    }

    /**
     * Asks whether to go on despite a connection problem: yes continues to CanMakeCall, no only
     * closes the dialog.
     */
    public void ShowAlertNetwork(User clickedTeacher, String mIsVideo) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText(context.getResources().getString(R.string.internetConnectionError));
        alertDialog.setCancelable(true);
        alertDialog.setConfirmText(context.getResources().getString(R.string.yes));
        alertDialog.setCancelText(context.getResources().getString(R.string.no));
        alertDialog.setCancelClickListener(sweetAlertDialog -> alertDialog.dismissWithAnimation());
        alertDialog.setConfirmClickListener(sweetAlertDialog -> {
            CanMakeCall(mIsVideo, clickedTeacher);
        });
        alertDialog.show();
        Utils.changeSweetAlertDialogStyle(alertDialog, context);
    }
    /**
     * Sends only the teacher id to the server. The request runs on the IO scheduler and its result
     * is handled on the main thread, where the Toasts and screen launches below must run.
     */
    public void CanMakeCall(String isVideo, User clickedTeacher) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("teacherId", clickedTeacher.getId());
        ApiManager apiManager = new ApiManager();
        compositeDisposable.add(apiManager.getUserCalls(true).canMakeCall(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response)
                .subscribe(response -> {
                    // A 200 status is not enough on its own: a null or false canJoinCall shows the
                    // server's message instead of starting a call.
                    if (response.getStatusCode() == 200) {
                        if (response.getCanJoinCall() != null) {
                            if (response.getCanJoinCall()) {
                                // Any provider type other than "agora" opens the TokBox call
                                // screen.
                                if (response.getCallProviderType().equals("agora")) {
                                    AgoraActivity.startActivity(context, isVideo, clickedTeacher);
                                } else {
                                    TokBoxCallScreenActvity.startActivity(context, isVideo, clickedTeacher);
                                }

                            } else {
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();

                        }
                    } else {
                        if (context != null)
                            Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }

                }, error -> {
                    // Only connection and unknown-host failures show a message; other errors end
                    // without any feedback.
                    if (error instanceof ConnectException || error instanceof UnknownHostException) {
                        if (context != null)
                            Toast.makeText(context, context.getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                    }
                }));
    }
}
