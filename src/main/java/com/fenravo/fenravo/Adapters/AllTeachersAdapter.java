/*
 * Binds a Realm-backed list of teachers into rows. Each row shows the name, avatar, rating,
 * preference category and online status, plus a countdown to the teacher's nearest slot. Taps on a
 * row open calls, profile screens, and favourite or notification toggles. The countdown comes from
 * two sibling methods that read the device clock and the slot time and apply the same window test:
 * one returns whole minutes, the other the leftover seconds. Every call button follows one chain:
 * status and permission checks in the click listener, then callTeacher (a busy check and the
 * network state set by setState), optionally ShowAlertNetwork, then CanMakeCall, which asks the
 * server and opens the matching call screen. The toggles write to the teacher's Realm inside a
 * transaction and then inform the activity-scoped TeachersViewModel.
 */
package com.fenravo.fenravo.Adapters;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenravo.common.Constants;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.PlanEnums;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.agora.AgoraActivity;
import com.fenravo.fenravo.view.teacherProfile.TeacherProfileActivity;
import com.fenravo.fenravo.view.tokbox.TokBoxCallScreenActvity;
import com.fenravo.fenravo.viewModel.TeachersViewModel;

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

public class AllTeachersAdapter extends RealmRecyclerViewAdapter<User, AllTeachersAdapter.ViewHolder> {

    /**
     * Collects the subscriptions made by CanMakeCall, one per server check.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The teachers shown by this adapter.
     */
    private final RealmResults<User> teachersList;

    /**
     * The list passed to setList.
     */
    private RealmResults<User> teachersList2;

    /**
     * Used for resources, toasts, dialogs and starting activities; the constructor and the
     * permission requests cast it, so it has to be a FragmentActivity.
     */
    private final Context context;

    /**
     * Scoped to the hosting activity, so other parts of that activity asking the same provider get
     * the same instance; the notification and favourite toggles report to it.
     */
    TeachersViewModel teachersViewModel;
    /**
     * Realm used by the profile clicks to make detached copies of a teacher; setList can replace
     * it.
     */
    private Realm realm;
    /**
     * Any value other than 1 or 0, including this default of 2, lets callTeacher go straight to
     * CanMakeCall.
     */
    private int state = 2; //1 -> network alert before calling, 0 -> no internet connection

    /**
     * Passing true to the superclass turns on auto-update, so the adapter reacts to changes in the
     * RealmResults. The context is cast to FragmentActivity to get the activity-scoped
     * TeachersViewModel; any other context type throws ClassCastException here.
     */
    public AllTeachersAdapter(Context context, RealmResults<User> data, Realm realm) {
        super(data, true);
        this.context = context;
        this.teachersList = data;
        this.realm = realm;
        teachersViewModel = ViewModelProviders.of((FragmentActivity) context).get(TeachersViewModel.class);
    }

    /**
     * Replaces only teachersList2 and the Realm. getItemCount and onBindViewHolder keep reading
     * the final teachersList, so the rows shown stay the same; the new Realm is the one later used
     * by copyFromRealm in the profile clicks.
     */
    public void setList(RealmResults<User> data, Realm realm) {
        this.teachersList2 = data;
        this.realm = realm;
    }

    /**
     * Adapter position whose options card is open, or -1 when none is; a bind shows the card only
     * on the row at this position, so at most one card is open at a time.
     */
    private int lastClickeddPosition = -1;


    @NonNull
    @Override
    public AllTeachersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_list_item, parent, false);
        return new AllTeachersAdapter.ViewHolder(v);
    }


    /**
     * Returns the whole minutes left before the teacher's nearest slot starts, or 0 when the slot
     * is not within the next five minutes of the current hour window. For example, a slot at
     * minute 3 becomes m2 = 63 and m3 = 68; at 59:20 of the hour before, add_5 = 64 falls in [63,
     * 68), so 3 minutes and 40 seconds are left and this returns 3.
     */
    public int calculateDifferenceBetweenCurrentAndStartedSlot(String nearestSlotTime) {

        // Hour (0 to 23), minute and second are each read from a fresh Calendar in the device time
        // zone.
        int h = getCurrentHour();
        int m = getCurrentMinutes();
        int s = getCurrentSeconds();

        // Upper end of a five-minute look-ahead; it is compared with the slot minute below, where
        // a value of 60 to 64 stands for the first minutes of the next hour.
        int add_5 = getCurrentMinutes() + 5;   //current minute plus 5



        // The 'Z' is a quoted literal, so the input format is set to UTC explicitly; the output
        // format works in the device's time zone.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
       // The output pattern uses hh with the a marker, so the hour survives the text round trip
       // only together with AM/PM.
       SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");

        Date date = null;
        int h2 = 0;
        int m2 = 0;
        int m3 = 0;
        try {
            // Round trip: the UTC timestamp is parsed, formatted as local 12-hour text, then
            // parsed back, so the Date's hour and minute fields are local. If parsing throws, h2,
            // m2 and m3 stay 0 and the method returns 0.
            String outputText = outputFormat.format(inputFormat.parse(nearestSlotTime));
            date = outputFormat.parse(outputText);
            // The slot hour, in local time, is compared with the current hour; a slot minute moved
            // to 60..65 belongs to the hour before.
            h2 = date.getHours();
            m2 = date.getMinutes();
            /*a slot in the first minutes of the hour is counted from the previous hour */
            if( m2 >= 0 && m2 <= 5){
                m2 = 60 + m2;
                // m3 marks the end of the five-minute window; in this method it is set only for a
                // slot at minute 0 to 5 and otherwise stays 0, which no add_5 is below.
                m3 = m2 + 5;
            }

        } catch (ParseException e) {
            e.printStackTrace();

        }
        // The slot matches when it is in the current hour with an unshifted minute, or in the next
        // hour with a shifted minute; (h2 + 23) % 24 is the hour before h2, so a slot at 00:02
        // matches at 23:xx. add_5 must then lie in [m2, m3), which means the current minute is one
        // to five minutes before the slot minute.
        if (((h == h2 && m2 < 60) || (h == (h2 + 23) % 24 && m2 >= 60)) && add_5 >= m2 && add_5 < m3) {
            // Seconds up to the slot's minute mark minus seconds already past, divided down to
            // whole minutes: a minute gap of 5 with s = 0 gives 5, and with s = 30 gives (300 -
            // 30) / 60 = 4.
            return ((m2 - m) * 60 - s) / 60;
        } else
            return 0;

    }

    /**
     * Same window test as the minutes version, but it returns the seconds left over after the
     * whole minutes ((60 - s) % 60, so 0 to 59) instead of a minute difference.
     */
    public int calculateDifferenceBetweenCurrentAndStartedSlotSeconds(String nearestSlotTime) {

        // Repeats the clock reads and the UTC-to-local round trip of the minutes version; only
        // where m3 is assigned and what is returned differ.
        int h = getCurrentHour() ;
        int m = getCurrentMinutes() ;
        int s = getCurrentSeconds();

        int add_5 = getCurrentMinutes() + 5;   //current minute plus 5



        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");

        Date date = null;
        int h2 = 0;
        int m2 = 0;
        int m3 = 0;
        try {
            String outputText = outputFormat.format(inputFormat.parse(nearestSlotTime));
            date = outputFormat.parse(outputText);
            h2 = date.getHours();
            m2 = date.getMinutes();
            /*a slot in the first minutes of the hour is counted from the previous hour */
            if( m2 >= 0 && m2 <= 5){
                m2 = 60 + m2;
            }
            // Here m3 is set for every slot, so a slot at minute 6 to 59 also gets a window,
            // matched by the same-hour branch below. Example: slot 10:30, now 10:26:10, add_5 = 31
            // lies in [30, 35), so this returns 50.
            m3 = m2 + 5;

        } catch (ParseException e) {
            e.printStackTrace();

        }
        if (((h == h2 && m2 < 60) || (h == (h2 + 23) % 24 && m2 >= 60)) && add_5 >= m2 && add_5 < m3) {
            // (60 - s) % 60 turns s = 0 into 0 rather than 60, so an exact minute has no leftover
            // seconds; s = 20 gives 40, matching the 3 minutes 40 seconds of the minutes example.
            return (60 - s) % 60;
        }else
            return 0;
    }


    /**
     * Returns HOUR_OF_DAY (0 to 23) from the device clock; the 12-hour value, minute and second
     * are read only for the two stdout lines.
     */
    private int getCurrentHour() {
        //get the current date
        Calendar calendar = Calendar.getInstance();
        //get current date time with Calendar()
        int localTime = calendar.get(Calendar.HOUR_OF_DAY);
        int currentHour12 = calendar.get(Calendar.HOUR);
        int currentMinute = calendar.get(Calendar.MINUTE);
        int currentSecond = calendar.get(Calendar.SECOND);

        System.out.println("Current hour 24hrs format:  " + localTime + ":" + currentMinute + ":" + currentSecond);
        System.out.println("Current hour 12hrs format:  " + currentHour12 + ":" + currentMinute + ":" + currentSecond);

        return localTime;
    }


    /**
     * Minute of the hour (0 to 59) in the device time zone, from a new Calendar on each call.
     */
    private int getCurrentMinutes() {
        //get the current date
        Calendar calendar = Calendar.getInstance();
        //get current date time with Calendar()
        int currentMinute = calendar.get(Calendar.MINUTE);
        return currentMinute;

    }

    /**
     * Second of the minute (0 to 59), read the same way; each of the three getters reads the clock
     * separately.
     */
    private int getCurrentSeconds() {
        //get the current date
        Calendar calendar = Calendar.getInstance();
        //get current date time with Calendar()
        int currentSecond = calendar.get(Calendar.SECOND);

        return currentSecond;

    }

    @Override
    public void onBindViewHolder(@NonNull final AllTeachersAdapter.ViewHolder holder, final int position) {
        // Rows come from teachersList by adapter position; the listeners below capture this object
        // and this position at bind time.
        final User teacher = teachersList.get(position);

        Timber.v("seconds remaining " + teacher.getGender());
        // A null or empty slot time only clears the countdown text.
        if (teacher.getNearestSlotTime() != null && !teacher.getNearestSlotTime().isEmpty()) {

            // Used only through the -1 check below, which decides whether any countdown text is
            // written.
            long seconds = Utils.convertTimeToSeconds(teacher.getNearestSlotTime());
            String nearestSlotTime = teacher.getNearestSlotTime();

            int remainingMinutes;
            int remainingSeconds;
            remainingMinutes = calculateDifferenceBetweenCurrentAndStartedSlot(nearestSlotTime);
            remainingSeconds = calculateDifferenceBetweenCurrentAndStartedSlotSeconds(nearestSlotTime);

            // Both helpers return 0 outside the five-minute window, so the view is hidden then; 0
            // minutes with 40 seconds still shows, since only both zero hides it.
            if (remainingMinutes == 0 && remainingSeconds == 0){
                holder.tvTeacherTime.setVisibility(View.GONE);
            }else {
                holder.tvTeacherTime.setVisibility(View.VISIBLE);
            }


            if (seconds != -1){

                // With less than one minute left only the seconds are shown; otherwise the text is
                // minutes:seconds, and the seconds are not zero-padded.
                if(remainingMinutes == 0){
                    holder.tvTeacherTime.setText(context.getResources().getString(R.string.busy_in_seconds) +" "+remainingSeconds+" "+ context.getResources().getString(R.string.seconds));
                }
                 else {
                    holder.tvTeacherTime.setText(context.getResources().getString(R.string.busy_in_minutes)+" "+ remainingMinutes+":"+remainingSeconds+" "+ context.getResources().getString(R.string.minutes));
                }
            }
                 else {
                // A -1 from convertTimeToSeconds clears the text but leaves the visibility set
                // just above.
                holder.tvTeacherTime.setText("");
            }

        } else {
            holder.tvTeacherTime.setText("");
        }


        holder.tvName.setText(teacher.getFullname());
        Utils.loadAvatar(context, teacher.getAvatarurl(), holder.civ_teacher_image2);
        // A total rate of zero or less counts as unrated: a gendered new-teacher label replaces
        // the number, and the star turns INVISIBLE, which, unlike GONE, keeps its layout space.
        if (teacher.getTotalRate() <= 0) {
            if (!teacher.isMale()) {
                holder.tvRating.setText(context.getResources().getString(R.string.new_teacher_female));
            } else {
                holder.tvRating.setText(context.getResources().getString(R.string.new_teacher_male));
            }


            holder.starIv.setVisibility(View.INVISIBLE);
        } else {
            holder.starIv.setVisibility(View.VISIBLE);
            // One decimal place, formatted with the default locale, so the decimal separator
            // follows the device (4.5 or 4,5).
            holder.tvRating.setText(String.format("%.1f", teacher.getTotalRate()));
        }

        // A single space counts as no label. The label is mapped through PlanEnums, and if that
        // yields empty text the view is hidden again.
        if (teacher.getTeacherPreferenceLabel() != null && !teacher.getTeacherPreferenceLabel().isEmpty() && !teacher.getTeacherPreferenceLabel().equals(" ")) {
            holder.tvTeacherCategories.setVisibility(View.VISIBLE);
            holder.tvTeacherCategories.setText(PlanEnums.getTeacherPreferanceFilterCategory(context, teacher.getTeacherPreferenceLabel()));
            if (holder.tvTeacherCategories.getText().length() < 1) {
                holder.tvTeacherCategories.setVisibility(View.GONE);
            }
        } else {
            holder.tvTeacherCategories.setText("");
            holder.tvTeacherCategories.setVisibility(View.GONE);
        }

        // connection status
        if (teacher.getConnstatus() != null) {
            if (teacher.getConnstatus().equals(Constants.ONLINE)) {

                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorOnline));
            } else if (teacher.getConnstatus().equals(Constants.BUSY)) {

                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorBusy));
            } else if (teacher.getConnstatus().equals(Constants.OFFLINE)) {

                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorOffline));
            }
        }


        // fabVideo and tv_videocall run the same video flow, and fabVoice and tv_voicecall the
        // same audio flow; they differ in the permissions checked and the "true"/"false" flag
        // passed to callTeacher. isValid is false once the Realm object is deleted or its Realm
        // closed, and then a tap does nothing.
        holder.fabVideo.setOnClickListener(v -> {

            if (teacher.isValid()) {

                // A teacher with no status cannot be called; offline and busy each get a toast,
                // and every other status goes on to the permission check.
                if (teacher.getConnstatus() == null) {
                    return;
                }
                if (teacher.getConnstatus().equals(Constants.OFFLINE)) {

                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_offline), Toast.LENGTH_LONG).show();

                } else if (teacher.getConnstatus().equals(Constants.BUSY)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_busy_now), Toast.LENGTH_LONG).show();
                } else {
                    String[] requireedPermisisonVideo = new String[]{
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
                    };



                    // Video needs both RECORD_AUDIO and CAMERA. Without them, API 23 and up
                    // requests both with request code 0 and no call starts; the result goes to the
                    // activity, and nothing here retries the call.
                    if (EasyPermissions.hasPermissions(context, requireedPermisisonVideo)) {

                        // Logged twice: once through Logger and once as a CleverTap calling event
                        // tagged with the screen name.
                        Logger.logEvent(context, EnumsStudentLogger.LoggerNames.callTeacherByVideo_teacherList.toString());
                        HashMap<String, Object> s = new HashMap<>();
                        s.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByVideo_teacherList.toString());
                        CleverTapAPI.getDefaultInstance(context).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(),s);
                        // Re-reads the teacher at the holder's current position instead of the
                        // bind-time position, which can be stale after the list changes.
                        if (teachersList.get(holder.getBindingAdapterPosition()) != null) {
                            if (teachersList.get(holder.getBindingAdapterPosition()).isValid()) {
                                callTeacher(teachersList.get(holder.getBindingAdapterPosition()), "true");
                            }
                        }
                    } else {


                        /* Build.VERSION.SDK_INT >= Build.VERSION_CODES.M   means only for android 6.0 and above*/
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ((Activity) context).requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 0);
                        }
                    }
                }
            }
        });

        // Same flow as fabVideo, for the text label beside it.
        holder.tv_videocall.setOnClickListener(v -> {
            if (teacher.isValid()) {
                if (teacher.getConnstatus() == null) {
                    return;
                }
                if (teacher.getConnstatus().equals(Constants.OFFLINE)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_offline), Toast.LENGTH_LONG).show();

                } else if (teacher.getConnstatus().equals(Constants.BUSY)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_busy_now), Toast.LENGTH_LONG).show();
                } else {
                    String[] requireedPermisisonVideo = new String[]{
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

                    if (EasyPermissions.hasPermissions(context, requireedPermisisonVideo)) {

                        Logger.logEvent(context, EnumsStudentLogger.LoggerNames.callTeacherByVideo_teacherList.toString());
                        HashMap<String, Object> s = new HashMap<>();
                        s.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByVideo_teacherList.toString());
                        CleverTapAPI.getDefaultInstance(context).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(),s);

                        if (teachersList.get(holder.getBindingAdapterPosition()) != null) {
                            if (teachersList.get(holder.getBindingAdapterPosition()).isValid()) {
                                callTeacher(teachersList.get(holder.getBindingAdapterPosition()), "true");
                            }
                        }
                    } else {
                        /* Build.VERSION.SDK_INT >= Build.VERSION_CODES.M   means only for android 6.0 and above*/
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ((Activity) context).requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 0);
                        }
                    }
                }
            }
        });

        // Audio call: only RECORD_AUDIO is checked and requested, and callTeacher receives "false"
        // as isVideoCall.
        holder.fabVoice.setOnClickListener(v -> {
            if (teacher.isValid()) {
                if (teacher.getConnstatus() == null) {
                    return;
                }
                if (teacher.getConnstatus().equals(Constants.OFFLINE)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_offline), Toast.LENGTH_LONG).show();

                } else if (teacher.getConnstatus().equals(Constants.BUSY)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_busy_now), Toast.LENGTH_LONG).show();

                } else {
                    String[] requireedPermisisonAudio = new String[]{
                            Manifest.permission.RECORD_AUDIO};

                    if (EasyPermissions.hasPermissions(context, requireedPermisisonAudio)) {

                        Logger.logEvent(context, EnumsStudentLogger.LoggerNames.callTeacherByAudio_teacherList.toString());
                        HashMap<String, Object> s = new HashMap<>();
                        s.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByAudio_teacherList.toString());
                        CleverTapAPI.getDefaultInstance(context).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(),s);
                        if (teachersList.get(holder.getBindingAdapterPosition()) != null) {
                            if (teachersList.get(holder.getBindingAdapterPosition()).isValid()) {
                                callTeacher(teachersList.get(holder.getBindingAdapterPosition()), "false");
                            }
                        }

                    } else {
                        /* Build.VERSION.SDK_INT >= Build.VERSION_CODES.M   means only for android 6.0 and above*/
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ((Activity) context).requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                        }
                    }
                }
            }
        });

        // Same audio flow as fabVoice, for its text label.
        holder.tv_voicecall.setOnClickListener(v -> {



            if (teacher.isValid()) {

                if (teacher.getConnstatus() == null) {
                    return;
                }
                if (teacher.getConnstatus().equals(Constants.OFFLINE)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_offline), Toast.LENGTH_LONG).show();

                } else if (teacher.getConnstatus().equals(Constants.BUSY)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_busy_now), Toast.LENGTH_LONG).show();

                } else {
                    String[] requireedPermisisonAudio = new String[]{
                            Manifest.permission.RECORD_AUDIO};

                    if (EasyPermissions.hasPermissions(context, requireedPermisisonAudio)) {

                        Logger.logEvent(context, EnumsStudentLogger.LoggerNames.callTeacherByAudio_teacherList.toString());
                        HashMap<String, Object> s = new HashMap<>();
                        s.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByAudio_teacherList.toString());
                        CleverTapAPI.getDefaultInstance(context).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(),s);
                        if (teachersList.get(holder.getBindingAdapterPosition()) != null) {
                            if (teachersList.get(holder.getBindingAdapterPosition()).isValid()) {
                                callTeacher(teachersList.get(holder.getBindingAdapterPosition()), "false");
                            }
                        }

                    } else {
                        /* Build.VERSION.SDK_INT >= Build.VERSION_CODES.M   means only for android 6.0 and above*/
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ((Activity) context).requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                        }
                    }
                }
            }
        });

        //CONTAINER CARD
        holder.containerLayout.setOnClickListener(v -> {
            // copyFromRealm hands the profile screen a detached, unmanaged copy, so that screen
            // does not depend on this Realm staying open.
            if (teacher != null && teacher.isValid()) {
                TeacherProfileActivity.start2(context, realm.copyFromRealm(teacher));

            }
        });
        // The avatar opens the same profile as a tap on the row.
        holder.civTeacherImage.setOnClickListener(v -> {
            if (teacher != null && teacher.isValid()) {
                TeacherProfileActivity.start2(context, realm.copyFromRealm(teacher));

            }
        });

        // Opens the profile through start3 with "schedule" as the extra argument, rather than
        // through start2.
        holder.tv_reservedate.setOnClickListener(v -> {
            if (teacher != null && teacher.isValid()) {
                TeacherProfileActivity.start3(context, realm.copyFromRealm(teacher), "schedule");

            }
        });

        // Icon and label follow the stored flags on every bind, so a recycled row shows this
        // teacher's state rather than the previous one.
        if (teacher.isNotified()) {
            holder.notify_Image.setImageResource(R.drawable.ic_bell_ring_active);
            holder.tv_notifyTeachers.setText(context.getString(R.string.de_activate_notifications));
        } else {
            holder.notify_Image.setImageResource(R.drawable.ic_bell_ring);
            holder.tv_notifyTeachers.setText(context.getString(R.string.activate_notifications));

        }
        if (teacher.isFav()) {
            holder.heart_Image.setImageResource(R.drawable.ic_heart_active);
            holder.tv_favTeachers.setText(context.getString(R.string.remove_from_favourites));

        } else {
            holder.heart_Image.setImageResource(R.drawable.ic_heart);
            holder.tv_favTeachers.setText(context.getString(R.string.add_to_favourites));

        }

        // The flag is flipped inside a write transaction on the teacher's own Realm, which Realm
        // requires for changes to a managed object. The ViewModel gets the new value after the
        // commit, and the icon and text are set straight away instead of waiting for a rebind.
        holder.activateNotifyLayout.setOnClickListener(view -> {
            teacher.getRealm().beginTransaction();
            if (teacher.isNotified()) {
                teacher.setNotified(false);
                teacher.getRealm().commitTransaction();
                teachersViewModel.addToNotificationList2(teacher.getId(), false);
                holder.notify_Image.setImageResource(R.drawable.ic_bell_ring);
                holder.tv_notifyTeachers.setText(context.getString(R.string.activate_notifications));

            } else {
                teacher.setNotified(true);
                teacher.getRealm().commitTransaction();
                teachersViewModel.addToNotificationList2(teacher.getId(), true);
                holder.notify_Image.setImageResource(R.drawable.ic_bell_ring_active);
                holder.tv_notifyTeachers.setText(context.getString(R.string.de_activate_notifications));

            }
        });

        // Same transaction-then-ViewModel pattern as the notification toggle, plus a Logger event
        // for adding or removing.
        holder.addToFavLayout.setOnClickListener(view -> {
            teacher.getRealm().beginTransaction();
            if (teacher.isFav()) {
                teacher.setFav(false);
                teacher.getRealm().commitTransaction();
                teachersViewModel.addToFavorite(teacher.getId(), false);
                holder.heart_Image.setImageResource(R.drawable.ic_heart);
                holder.tv_favTeachers.setText(context.getString(R.string.add_to_favourites));
                Logger.logEvent(context, EnumsStudentLogger.LoggerNames.removeTeacherFromFavorites.toString());
            } else {
                teacher.setFav(true);
                teacher.getRealm().commitTransaction();
                teachersViewModel.addToFavorite(teacher.getId(), true);
                holder.heart_Image.setImageResource(R.drawable.ic_heart_active);
                holder.tv_favTeachers.setText(context.getString(R.string.remove_from_favourites));

                Logger.logEvent(context, EnumsStudentLogger.LoggerNames.addTeacherToFavorites.toString());
            }
        });
        // Opens this row's card by storing its position and asking for a full rebind.
        // notifyDataSetChanged only schedules the rebind, so the visibility read next is still the
        // old one: if the card was open, the position is reset to -1 and the rebind closes every
        // card. Opening one row's card closes any other.
        holder.moreIcon.setOnClickListener(view -> {
            lastClickeddPosition = position;
            notifyDataSetChanged();
            if (holder.addToFavCard.getVisibility() == View.VISIBLE) {
                holder.addToFavCard.setVisibility(View.GONE);
                lastClickeddPosition = -1;
            }
        });
        // Uses the bind-time position, the same value the moreIcon listener stores.
        if (position == lastClickeddPosition) {
            holder.addToFavCard.setVisibility(View.VISIBLE);
        } else {
            holder.addToFavCard.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        // Counts teachersList, the list given to the constructor.
        return teachersList.size();
    }


    /**
     * Takes effect on the next call attempt, because callTeacher reads state each time it runs.
     */
    public void setState(int state) {
        this.state = state;
    }


    /**
     * Looks up each view of one teacher_list_item row once, so binding does not search the layout
     * again. civ_teacher_image2 receives the avatar, while civTeacherImage only takes the profile
     * click.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView civ_teacher_image2;
        public final ConstraintLayout containerLayout;
        public final CircleImageView civStatus;
        private final CircleImageView civTeacherImage;
        private final TextViewUniqueLight tvRating;
        TextView tvTeacherTime;
        TextView tvTeacherCategories;
        private final TextViewCalibriBold tvName;
        public final ImageView fabVoice;
        public final ImageView fabVideo;
        public final ImageView starIv;
        TextView tv_voicecall;
        TextView tv_videocall;
        LinearLayout activateNotifyLayout;
        LinearLayout addToFavLayout;
        public final ImageView notify_Image;
        public final ImageView heart_Image;
        public final CardView addToFavCard;
        public final ImageView moreIcon;
        TextView tv_favTeachers;
        TextView tv_notifyTeachers;
        TextView tv_reservedate;

        public ViewHolder(View itemView) {
            super(itemView);
            civ_teacher_image2 = itemView.findViewById(R.id.teacher_image2);
            containerLayout = itemView.findViewById(R.id.container_layout);
            civStatus = itemView.findViewById(R.id.civ_status);
            tvRating = itemView.findViewById(R.id.tv_rating);
            civTeacherImage = itemView.findViewById(R.id.civ_teacher_image);
            tvTeacherTime = itemView.findViewById(R.id.tv_teacher_time);
            tvTeacherCategories = itemView.findViewById(R.id.tv_teacher_categories);
            tvName = itemView.findViewById(R.id.tv_teacher_name);
            fabVoice = itemView.findViewById(R.id.voice_fab);
            fabVideo = itemView.findViewById(R.id.video_fab);
            starIv = itemView.findViewById(R.id.iv_star);
            tv_voicecall = itemView.findViewById(R.id.tv_voicecall);
            tv_videocall = itemView.findViewById(R.id.tv_videocall);
            activateNotifyLayout = itemView.findViewById(R.id.activateNotifyLayout);
            addToFavLayout = itemView.findViewById(R.id.addToFavLayout);
            notify_Image = itemView.findViewById(R.id.notify_Image);
            heart_Image = itemView.findViewById(R.id.heart_Image);
            addToFavCard = itemView.findViewById(R.id.addToFavCard);
            moreIcon = itemView.findViewById(R.id.moreIcon);
            tv_favTeachers = itemView.findViewById(R.id.tv_favTeachers);
            tv_notifyTeachers = itemView.findViewById(R.id.tv_notifyTeachers);
            tv_reservedate = itemView.findViewById(R.id.tv_reservedate);
        }

    }


    /**
     * Shows the image at url in a dialog with no title and a transparent window, filled by an
     * ImageView loaded through Utils.loadAvatar; the dismiss listener does nothing.
     */
    public void showImage(String url) {
        Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        ImageView imageView = new ImageView(context);
        Utils.loadAvatar(context, url, imageView);
        dialog.addContentView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();

    }


    /*-----------------Making call code Block  -------------------*/
    private void callTeacher(@NonNull User user, String isVideoCall) {
        // Builds a new User holding only the fields copied below, so the call screens get a plain
        // object rather than the row's managed one.
        User teacher = new User();
        teacher.setSinchId(user.getSinchId());
        teacher.setAvatarurl(user.getAvatarurl());
        teacher.setUserName(user.getUsername());
        teacher.setFullName(user.getFullname());
        teacher.setId(user.getId());
        teacher.setEmail(user.getEmail());
        teacher.setPhone(user.getPhone());
        teacher.setLogged_in(user.isLogged_in());
        teacher.setConnstatus(user.getConnstatus());
        // A teacher who is busy at this point gets a non-cancelable dialog with only an OK button,
        // and no call is made.
        if (teacher.getConnstatus().equals(Constants.BUSY)) {
            SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
            mSweetAlertDialog.setTitleText(context.getResources().getString(R.string.apologize_busy));
            mSweetAlertDialog.setCancelable(false);
            mSweetAlertDialog.setConfirmText(context.getResources().getString(R.string.ok));
            mSweetAlertDialog.setConfirmClickListener(sweetAlertDialog -> mSweetAlertDialog.dismissWithAnimation());
            mSweetAlertDialog.show();
            Utils.changeSweetAlertDialogStyle(mSweetAlertDialog, context);
            return;
        }
        // state picks the path: 1 asks for confirmation first, 0 shows a cancelable error and
        // stops there.
        if (state == 1) {// network alert
            ShowAlertNetwork(teacher, isVideoCall);
        } else if (state == 0) {// No internet alert
            SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            mSweetAlertDialog.setTitleText(context.getResources().getString(R.string.internetConnectionError));
            mSweetAlertDialog.setCancelable(true);
            mSweetAlertDialog.show();
            Utils.changeSweetAlertDialogStyle(mSweetAlertDialog, context);
        } else {
            CanMakeCall(isVideoCall, teacher);
        }
    }

    /**
     * Yes goes on to CanMakeCall and No dismisses; being cancelable, the dialog can also be closed
     * with back without calling.
     */
    public void ShowAlertNetwork(User teacher, String isVideoCall) {
        SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        mSweetAlertDialog.setTitleText(context.getResources().getString(R.string.internetConnectionError));
        mSweetAlertDialog.setCancelable(true);
        mSweetAlertDialog.setConfirmText(context.getResources().getString(R.string.yes));
        mSweetAlertDialog.setCancelText(context.getResources().getString(R.string.no));
        mSweetAlertDialog.setCancelClickListener(sweetAlertDialog -> mSweetAlertDialog.dismissWithAnimation());
        mSweetAlertDialog.setConfirmClickListener(sweetAlertDialog -> {
            CanMakeCall(isVideoCall, teacher);
        });
        mSweetAlertDialog.show();
        Utils.changeSweetAlertDialogStyle(mSweetAlertDialog, context);
    }

    /**
     * Asks the server whether this teacher can be called, on an IO thread, and handles the answer
     * on the main thread. A 200 with canJoinCall true opens AgoraActivity when the provider is
     * "agora" and the TokBox screen for any other provider. canJoinCall false shows nothing, null
     * shows the server's message, and any other status shows a generic server error.
     */
    public void CanMakeCall(String isVideoCall, User teacher) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teacherId", teacher.getId());
        // The map step returns the response unchanged.
        compositeDisposable.add(new ApiManager().getUserCalls(true).canMakeCall(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(response -> {
                    return response;
                }).subscribe(canMakeCallResponse -> {
                    if (canMakeCallResponse.getStatusCode() == 200) {
                        if (canMakeCallResponse.getCanJoinCall() != null) {
                            if (canMakeCallResponse.getCanJoinCall()) {
                                if (canMakeCallResponse.getCallProviderType().equals("agora")) {
                                    AgoraActivity.startActivity(context, isVideoCall, teacher);
                                } else {
                                    TokBoxCallScreenActvity.startActivity(context, isVideoCall, teacher);
                                }
                            }
                        } else {
                            Toast.makeText(context, canMakeCallResponse.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (context != null) {
                            Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }
                }, v -> {
                    // Only connection and unknown-host failures show a toast; any other error ends
                    // the subscription with no message.
                    if (v instanceof ConnectException ||
                            v instanceof UnknownHostException) {
                        if (context != null) {
                            Toast.makeText(context, context.getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }


}
