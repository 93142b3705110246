/*
 * Shows the student's favourite teachers in a RecyclerView, one row per User, with name, avatar,
 * rating, connection colour, category label and a countdown when the nearest slot starts within a
 * few minutes. onBindViewHolder fills each row and wires its buttons: call buttons check status
 * and permissions, then go through callTeacher and CanMakeCall, which asks the server before
 * opening an Agora or TokBox call screen. Other buttons open the profile, toggle notifications and
 * favourites through TeachersViewModel, or open a per-row action card tracked by
 * lastClickeddPosition. Drag moves and the name filter change teachersList, the list every
 * position refers to. The countdown fields are written by
 * calculateDifferenceBetweenCurrentAndStartedSlot and read right after by the same bind.
 */
package com.fenravo.fenravo.Adapters;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Filter;
import android.widget.Filterable;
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

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class FavoriteTeachersAdapter extends RecyclerView.Adapter<FavoriteTeachersAdapter.ViewHolder> implements ItemMoveCallback.ItemTouchHelperContract , Filterable {

    /**
     * Must be a FragmentActivity, because the constructor casts it to get the ViewModel; the
     * permission requests in the click listeners also cast it to Activity.
     */
    private final Context context;
    /**
     * The list the rows are drawn from: getItemCount, getTeacher, onRowMoved and the click
     * handlers all index into it, and publishResults replaces it with each filter result.
     */
    private ArrayList<User> teachersList;
    /**
     * Base list for the filter. It is the same object the constructor received, so removals and
     * swaps made while no non-empty filter is published change this list too.
     */
    private final ArrayList<User> teachersFilterList;
    /**
     * Row whose action card (addToFavCard) is open, or -1 when none is. onBindViewHolder shows the
     * card only on this position.
     */
    private int lastClickeddPosition = -1;
    /**
     * Holds the subscriptions that CanMakeCall creates for the server's can-make-call check.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Receives the favourite and notification toggles made from the rows.
     */
    TeachersViewModel teachersViewModel;

    /**
     * Chooses the path in callTeacher: 1 asks for confirmation first, 0 only shows the connection
     * error, and any other value, including the starting 2, goes straight to the server check.
     * Changed only through setState.
     */
    int state =2;


    /**
     * Keeps the caller's list itself rather than a copy, so unfavourite removals and drag swaps
     * are visible in the caller's list as well.
     */
    public FavoriteTeachersAdapter(Context context, ArrayList<User> teachersList) {
        this.context = context;
        this.teachersList = teachersList;
        this.teachersFilterList = teachersList;
        // Scopes the ViewModel to the hosting activity; a context that is not a FragmentActivity
        // throws ClassCastException here.
        teachersViewModel = ViewModelProviders.of((FragmentActivity) context).get(TeachersViewModel.class);

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for correct layout params but not attached, because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_list_item, parent, false);
        return new ViewHolder(view);
    }



    /**
     * These fields are written by calculateDifferenceBetweenCurrentAndStartedSlot and read back in
     * onBindViewHolder. They are adapter-wide, not per row; the differences are reset on each call,
     * so a row whose slot misses the time window reads zero.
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
    int minutesFromApiPluFiveMInutes = 0;
    int differenceMInutes = 0;
    int differenceSeconds = 0;



    /**
     * Works out the minutes and seconds left before a slot that starts within the next few
     * minutes. The result goes into differenceMInutes and differenceSeconds instead of being
     * returned. Worked example: a slot at 10:03:00 local time gives hourFromApi 10, minutesFromApi 63 (3 is
     * within 0..5, so 60 is added) and an upper bound of 68. At a current time of 09:59:20, hour
     * 9 equals 10 - 1 and 59 + 5 = 64 falls in [63, 68); (63 - 59) * 60 - 20 = 220 seconds are
     * left, so differenceMInutes = 3 and differenceSeconds = 40.
     */
    public void calculateDifferenceBetweenCurrentAndStartedSlot(String slotStart){

        // Cleared first so that a slot outside the window, or a slot that fails to parse, leaves
        // both differences at zero, which onBindViewHolder treats as "hide the countdown".
        differenceMInutes = 0;
        differenceSeconds = 0;
        currentHour = getCurrentHour();
        currentMinutes = getCurrentMinutes();
        currentSeconds = getCurrentSeconds();
        // Current minute plus five, tested below against the slot window, so a countdown shows
        // only during the five minutes before the slot minute.
        currentMinutesPluFiveMInutes = (getCurrentMinutes() + 5);

        // The 'Z' is quoted, so it matches literally. The parser's time zone is therefore set
        // to UTC explicitly.
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        formatter1.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Formatting the parsed instant with this default-zone formatter and parsing it back gives
        // a Date whose fields are local wall-clock time. For example, 07:03 UTC in a zone two
        // hours ahead becomes 09:03; the 'a' marker keeps AM and PM apart through the round trip.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        String formatterString = slotStart;
        try {
             dateFromApi = formatter1.parse(formatterString);
             formattedDate = formatter.format(dateFromApi);
             dateFromApi2 = formatter.parse(formattedDate);
             // Date.getHours returns 0..23, so even though the string used a 12-hour field, this
             // is a 24-hour value comparable with getCurrentHour.
             hour12hrs  = dateFromApi2.getHours();
             minutes = dateFromApi2.getMinutes();
             seconds = dateFromApi2.getSeconds();

             // The slot hour, in local time, is compared with the current 24-hour
             // clock.
             hourFromApi = hour12hrs;
             minutesFromApi = minutes;
             // A slot in the first minutes of an hour is counted as minutes 60..65 of the previous
             // hour, so it can be reached from the previous hour's last minutes. For example, a
             // slot at 10:02 becomes hour 10 with minute 62, and the hour test below then matches
             // 9.
             if (minutesFromApi >= 0 && minutesFromApi <= 5){
                 minutesFromApi = 60 + minutes;
             }

             // Exclusive upper end of the window tested below.
             minutesFromApiPluFiveMInutes = minutesFromApi + 5;

        } catch (ParseException e) {
            e.printStackTrace();
        }



        // First case: same hour, with the slot minute not shifted. Second case: the slot minute
        // was shifted past 60, so the current hour must be the slot's previous hour. The +23 mod
        // 24 wraps midnight, so a slot at hour 0 is matched from hour 23.
        if ((currentHour == hourFromApi && minutesFromApi < 60) ||
                (currentHour == (hourFromApi + 23) % 24 && minutesFromApi >= 60)) {
            // Holds when the current minute is one to five minutes before the slot minute. For a
            // slot at 10:20 (bounds 20 and 25), current minutes 15..19 qualify, while 10:20 itself
            // gives 25 and fails.
            if (currentMinutesPluFiveMInutes >= minutesFromApi && currentMinutesPluFiveMInutes < minutesFromApiPluFiveMInutes) {

                // Seconds until the slot start. For a slot at 10:20 and a current time of
                // 10:16:10, (20 - 16) * 60 - 10 = 230, which gives 3 minutes and 50 seconds.
                // Inside the window the value runs from 1 to 300, so it is never zero there.
                int remainingSeconds = (minutesFromApi - currentMinutes) * 60 - currentSeconds;
                differenceMInutes = remainingSeconds / 60;
                differenceSeconds = remainingSeconds % 60;
            }
        }
    }





    /**
     * Prints the current time in both 24- and 12-hour form to standard output, then returns the
     * 0..23 hour that the slot test compares with the slot's local hour.
     */
    private int getCurrentHour() {
        Calendar now = Calendar.getInstance();
        int hour24hrs = now.get(Calendar.HOUR_OF_DAY);
        int hour12hrs = now.get(Calendar.HOUR);
        int minutes = now.get(Calendar.MINUTE);
        int seconds = now.get(Calendar.SECOND);

        System.out.println("Current hour 24hrs format:  "+hour24hrs+":"+minutes+":"+seconds);
        System.out.println("Current hour 12hrs format:  "+hour12hrs+":"+minutes+":"+seconds);

        return hour24hrs;
    }
    /**
     * Each of these helpers reads its own Calendar instance, so the hour, minute and second come
     * from three separate clock readings.
     */
    private int getCurrentMinutes() {
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.MINUTE);
        return minutes;
    }
    private int getCurrentSeconds() {
        Calendar now = Calendar.getInstance();
        int seconds = now.get(Calendar.SECOND);
        return seconds;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This teacher is captured by every listener set below. Some listeners instead re-read
        // teachersList at the holder's binding position when they fire.
        User teacher = teachersList.get(position);
        holder.tvName.setText(teacher.getFullname());
        Utils.loadAvatar(context, teacher.getAvatarurl(), holder.civ_teacher_image2);

            if (teacher.getNearestSlotTime() != null && !teacher.getNearestSlotTime().isEmpty()) {
                // Only the -1 result is used, to decide whether the countdown text is written. The
                // numbers shown come from the call below.
                long timeInSeconds = Utils.convertTimeToSeconds(teacher.getNearestSlotTime());
                // Must run before the reads below, because it leaves its result in the
                // adapter-wide differenceMInutes and differenceSeconds fields instead of returning
                // it.
                calculateDifferenceBetweenCurrentAndStartedSlot(teacher.getNearestSlotTime());

                // The label is hidden only when both differences are exactly zero. The
                // differences are reset for each row before they are computed.
                if (differenceMInutes == 0 && differenceSeconds == 0) {
                    holder.tvTeacherTime.setVisibility(View.GONE);
                }
                else {
                    holder.tvTeacherTime.setVisibility(View.VISIBLE);
                }

                if ((timeInSeconds != -1)) {

                    // When less than one minute is left, only the seconds are shown, under the seconds
                    // wording. Otherwise the text is minutes:seconds with no zero padding, so 4
                    // and 5 display as "4:5".
                    if (differenceMInutes == 0) {
                        holder.tvTeacherTime.setText(context.getResources().getString(R.string.busy_in_seconds) + " " + differenceSeconds + " "+ context.getResources().getString(R.string.seconds));
                    }else {
                        holder.tvTeacherTime.setText(context.getResources().getString(R.string.busy_in_minutes) + " " + differenceMInutes + ":" + differenceSeconds + " " + context.getResources().getString(R.string.minutes));
                    }
                } else {
                    holder.tvTeacherTime.setText("");
                }
            } else {
                holder.tvTeacherTime.setText("");
            }


            // A total rate of zero or below shows a gender-specific "new teacher" label instead of
            // a number. The star is made INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            if (teacher.getTotalRate() <= 0.0) {
                // handle for teacher status for male OR female
                if (!teacher.isMale()) {
                    holder.tvRating.setText(context.getResources().getString(R.string.new_teacher_female));
                } else
                    holder.tvRating.setText(context.getResources().getString(R.string.new_teacher_male));

                holder.starIV.setVisibility(View.INVISIBLE);
            } else {
                holder.starIV.setVisibility(View.VISIBLE);
                // One decimal place in the default locale, so 4.56 shows as "4.6", with a comma
                // separator in locales that use one.
                String rateFormat = String.format("%.1f", teacher.getTotalRate());
                holder.tvRating.setText(rateFormat);

            }

            Timber.i("onBindViewHolder: " + teacher.getTeacherPreferenceLabel());

            if (teacher.getTeacherPreferenceLabel() != null && !teacher.getTeacherPreferenceLabel().equals("")) {

                holder.tvTeacherCategories.setVisibility(View.VISIBLE);
                    // PlanEnums maps the stored preference label to display text; an empty result
                    // hides the view through the length check just below.
                    holder.tvTeacherCategories.setText(
                            PlanEnums.getTeacherPreferanceFilterCategory(
                                    context, teacher.getTeacherPreferenceLabel())
                    );

                if (holder.tvTeacherCategories.getText().length() < 1)
                    holder.tvTeacherCategories.setVisibility(View.GONE);

            } else {
                holder.tvTeacherCategories.setText("");
                holder.tvTeacherCategories.setVisibility(View.GONE);
            }



            // Online and busy get their own colours, and every other non-null status gets the
            // offline colour. A null status leaves the colour filter as it is.
            if (teacher.getConnstatus() != null){

                if (teacher.getConnstatus().equals(Constants.ONLINE)){

                    holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorOnline));

                }else if (teacher.getConnstatus().equals(Constants.BUSY)){

                    holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorBusy));

                }else {

                    holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorOffline));
                }
            }



            // Offline and busy teachers only get a toast. Otherwise the call proceeds only if
            // RECORD_AUDIO is already granted, and it passes "true" as the call flag. With no
            // grant, it only requests the permission, so the user must tap again after granting.
            holder.fabVideo.setOnClickListener(v -> {
                if (teacher.getConnstatus() != null){

                    if (teacher.getConnstatus().equals(Constants.OFFLINE)){

                        Toast.makeText(context, context.getResources().getString(R.string.teacher_is_offline), Toast.LENGTH_LONG).show();

                    }else if (teacher.getConnstatus().equals(Constants.BUSY)){


                        Toast.makeText(context, context.getResources().getString(R.string.teacher_is_busy_now),Toast.LENGTH_LONG).show();


                    }else {
                        String[] perms = {RECORD_AUDIO};
                        if (EasyPermissions.hasPermissions(context, perms)) {
                            Logger.logEvent(context, EnumsStudentLogger.LoggerNames.callTeacherByVideo_favoriteTeachers.toString());
                            HashMap<String, Object> props = new HashMap<>();
                            props.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByVideo_favoriteTeachers.toString());
                            CleverTapAPI.getDefaultInstance(context).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(), props);
                            // Uses the holder's position at click time, not the bind-time
                            // position, so the teacher passed on is whatever sits there after
                            // moves or removals.
                            callTeacher(holder.getBindingAdapterPosition(), teachersList.get(holder.getBindingAdapterPosition()), "true");
                        } else {
                            // Activity.requestPermissions exists only from API 23; below that,
                            // runtime permissions are granted at install, so nothing is requested.
                            if (Build.VERSION.SDK_INT >= 23)
                                ((Activity) context).requestPermissions(new String[]{RECORD_AUDIO}, 0);
                        }
                    }
                }
            });

            // Same behaviour as the fabVideo listener: RECORD_AUDIO only, with "true" as the call
            // flag.
            holder.tv_videocall.setOnClickListener(v -> {
                if (teacher.getConnstatus() != null){
                    if (teacher.getConnstatus().equals(Constants.OFFLINE)){
                        Toast.makeText(context, context.getResources().getString(R.string.teacher_is_offline), Toast.LENGTH_LONG).show();
                    }else if (teacher.getConnstatus().equals(Constants.BUSY)){
                        Toast.makeText(context, context.getResources().getString(R.string.teacher_is_busy_now),Toast.LENGTH_LONG).show();
                    }else {
                        String[] perms = {RECORD_AUDIO};
                        if (EasyPermissions.hasPermissions(context, perms)) {
                            Logger.logEvent(context, EnumsStudentLogger.LoggerNames.callTeacherByVideo_favoriteTeachers.toString());
                            HashMap<String, Object> props = new HashMap<>();
                            props.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByVideo_favoriteTeachers.toString());
                            CleverTapAPI.getDefaultInstance(context).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(), props);
                            callTeacher(holder.getBindingAdapterPosition(), teachersList.get(holder.getBindingAdapterPosition()), "true");
                        } else {
                            if (Build.VERSION.SDK_INT >= 23)
                                ((Activity) context).requestPermissions(new String[]{RECORD_AUDIO}, 0);
                        }
                    }
                }
            });

            // These two buttons need both RECORD_AUDIO and CAMERA before calling, pass "false" as
            // the call flag, and request both permissions when either is missing.
            holder.fabVoice.setOnClickListener(v -> {
                if (teacher.getConnstatus() != null){
                    if (teacher.getConnstatus().equals(Constants.OFFLINE)){
                        Toast.makeText(context, context.getResources().getString(R.string.teacher_is_offline), Toast.LENGTH_LONG).show();
                    }else if (teacher.getConnstatus().equals(Constants.BUSY)){
                        Toast.makeText(context, context.getResources().getString(R.string.teacher_is_busy_now),Toast.LENGTH_LONG).show();
                    }else {
                        String[] perms = {RECORD_AUDIO, CAMERA};
                        if (EasyPermissions.hasPermissions(context, perms)) {
                            Logger.logEvent(context, EnumsStudentLogger.LoggerNames.callTeacherByAudio_favoriteTeachers.toString());
                            HashMap<String, Object> props = new HashMap<>();
                            props.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByAudio_favoriteTeachers.toString());
                            CleverTapAPI.getDefaultInstance(context).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(), props);
                            callTeacher(holder.getBindingAdapterPosition(), teachersList.get(holder.getBindingAdapterPosition()), "false");
                        } else {
                            if (Build.VERSION.SDK_INT >= 23)
                                ((Activity) context).requestPermissions(new String[]{CAMERA, RECORD_AUDIO}, 0);
                        }
                    }
                }
            });

            holder.tv_voicecall.setOnClickListener(v -> {
                if (teacher.getConnstatus() != null){
                    if (teacher.getConnstatus().equals(Constants.OFFLINE)){
                        Toast.makeText(context, context.getResources().getString(R.string.teacher_is_offline), Toast.LENGTH_LONG).show();
                    }else if (teacher.getConnstatus().equals(Constants.BUSY)){
                        Toast.makeText(context, context.getResources().getString(R.string.teacher_is_busy_now),Toast.LENGTH_LONG).show();
                    }else {
                        String[] perms = {RECORD_AUDIO, CAMERA};
                        if (EasyPermissions.hasPermissions(context, perms)) {
                            Logger.logEvent(context, EnumsStudentLogger.LoggerNames.callTeacherByAudio_favoriteTeachers.toString());
                            HashMap<String, Object> props = new HashMap<>();
                            props.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByAudio_favoriteTeachers.toString());
                            CleverTapAPI.getDefaultInstance(context).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(), props);
                            callTeacher(holder.getBindingAdapterPosition(), teachersList.get(holder.getBindingAdapterPosition()), "false");
                        } else {
                            if (Build.VERSION.SDK_INT >= 23)
                                ((Activity) context).requestPermissions(new String[]{CAMERA, RECORD_AUDIO}, 0);
                        }
                    }
                }
            });


            // Avatar, row container and reserve button all open the teacher's profile; the guard
            // skips teachers for which isValid() is false.
            holder.civTeacherImage.setOnClickListener(view -> {
                if (teacher == null || !teacher.isValid())
                    return;
                TeacherProfileActivity.start2(context, teacher);
            });


            holder.tv_reservedate.setOnClickListener(view -> {
                if (teacher == null || !teacher.isValid())
                    return;
                // Same profile screen as the other two, opened through start3 with the "schedule"
                // argument.
                TeacherProfileActivity.start3(context, teacher,"schedule");
            });


            holder.containerLayout.setOnClickListener((view) -> {
                if (teacher == null || !teacher.isValid())
                    return;
                TeacherProfileActivity.start2(context, teacher);
            });


            // Sets the bell and favourite visuals from the teacher's current flags, because a
            // recycled view may still show another teacher's state.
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


            // Flips the local flag, sends the new value to the ViewModel and updates the icon and
            // text in place, with no rebind.
            holder.activateNotifyLayout.setOnClickListener(v -> {
                if (teacher.isNotified()) {
                    teacher.setNotified(false);
                    teachersViewModel.addToNotificationList2(teacher.getId(), false);
                    holder.notify_Image.setImageResource(R.drawable.ic_bell_ring);
                    holder.tv_notifyTeachers.setText(context.getString(R.string.activate_notifications));


                } else {
                    teacher.setNotified(true);
                    teachersViewModel.addToNotificationList2(teacher.getId(), true);
                    holder.notify_Image.setImageResource(R.drawable.ic_bell_ring_active);
                    holder.tv_notifyTeachers.setText(context.getString(R.string.de_activate_notifications));

                }

            });


            // Unfavouriting removes this row's teacher from the list immediately. The teacher
            // is removed by identity, so earlier removals or moves do not change which row
            // goes.
            holder.addToFavLayout.setOnClickListener(v -> {
                if (teacher.isFav()) {
                    teacher.setFav(false);
                    teachersViewModel.addToFavorite(teacher.getId(), false);
                    holder.heart_Image.setImageResource(R.drawable.ic_heart);
                    holder.tv_favTeachers.setText(context.getString(R.string.add_to_favourites));

                    teachersList.remove(teacher);
                    // A full rebind is needed because every row after the removed one shifts up by
                    // one position.
                    notifyDataSetChanged();
                    // Closes the card on this holder now; resetting lastClickeddPosition keeps the
                    // rebind from opening a card on the row that moves into this position.
                    holder.addToFavCard.setVisibility(View.GONE);
                    lastClickeddPosition = -1;
                    Logger.logEvent(context, EnumsStudentLogger.LoggerNames.removeTeacherFromFavorites.toString());
                } else {
                    teacher.setFav(true);
                    teachersViewModel.addToFavorite(teacher.getId(), true);
                    holder.heart_Image.setImageResource(R.drawable.ic_heart_active);
                    holder.tv_favTeachers.setText(context.getString(R.string.remove_from_favourites));
                    Logger.logEvent(context, EnumsStudentLogger.LoggerNames.addTeacherToFavorites.toString());

                }

            });



            // The bind-time position is captured here, not the click-time position.
            holder.moreIcon.setOnClickListener(v -> {

                lastClickeddPosition = position;
                // The rebind this requests runs on a later layout pass. The visibility check below
                // therefore still sees the card as it was before the tap, so tapping the icon of
                // an open card closes it, while tapping another row's icon moves the card to that
                // row.
                notifyDataSetChanged();

                if (holder.addToFavCard.getVisibility() == View.VISIBLE) {
                    holder.addToFavCard.setVisibility(View.GONE);
                    lastClickeddPosition = -1;
                }

            });



            // Opens the card only on the row recorded by the last more-icon tap, and closes it on
            // every other row, including recycled views.
            if (position == lastClickeddPosition) {
                holder.addToFavCard.setVisibility(View.VISIBLE); //card view
            } else {
                holder.addToFavCard.setVisibility(View.GONE);
            }

        }


    /**
     * Caches the row's child views, looked up once by id when the holder is created, so binding
     * does not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ShapeableImageView civ_teacher_image2;
        private final ConstraintLayout maincontainer_layout;


        private final ConstraintLayout containerLayout;
        private final TextViewUniqueLight tvRating;
        public final ImageView starIV;
        private final CircleImageView civTeacherImage;
        CircleImageView civStatus;

        public final ImageView fabVideo;
        public final ImageView fabVoice;
        public final TextView tv_voicecall;
        public final TextView tv_videocall;
        public final TextView tv_reservedate;


        public final CardView addToFavCard;
        public final ImageView moreIcon;
        public final ImageView notify_Image;
        public final ImageView heart_Image;
        public final LinearLayout activateNotifyLayout;
        public final LinearLayout addToFavLayout;
        public final TextView tv_notifyTeachers;
        public final TextView tv_favTeachers;



        public final TextView tvTeacherCategories;
        public final TextView tvTeacherTime;
        private final TextViewCalibriBold tvName;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            civ_teacher_image2 = (ShapeableImageView) itemView.findViewById(R.id.teacher_image2);  //image
            maincontainer_layout = itemView.findViewById(R.id.maincontainer_layout);
            containerLayout = itemView.findViewById(R.id.container_layout);
            tvRating = itemView.findViewById(R.id.tv_rating);
            civTeacherImage = itemView.findViewById(R.id.civ_teacher_image);
            tvTeacherTime = itemView.findViewById(R.id.tv_teacher_time);
            tvTeacherCategories = itemView.findViewById(R.id.tv_teacher_categories);
            tvName = itemView.findViewById(R.id.tv_teacher_name);
            fabVoice = itemView.findViewById(R.id.voice_fab);
            fabVideo = itemView.findViewById(R.id.video_fab);
            starIV = itemView.findViewById(R.id.iv_star);
            civStatus = itemView.findViewById(R.id.civ_status);

            tv_voicecall = itemView.findViewById(R.id.tv_voicecall);
            tv_videocall = itemView.findViewById(R.id.tv_videocall);
            tv_reservedate = itemView.findViewById(R.id.tv_reservedate);
            activateNotifyLayout = itemView.findViewById(R.id.activateNotifyLayout);
            addToFavLayout = itemView.findViewById(R.id.addToFavLayout);
            notify_Image = itemView.findViewById(R.id.notify_Image);
            heart_Image = itemView.findViewById(R.id.heart_Image);
            addToFavCard = itemView.findViewById(R.id.addToFavCard);
            moreIcon = itemView.findViewById(R.id.moreIcon); //more Icon
            tv_favTeachers = itemView.findViewById(R.id.tv_favTeachers);
            tv_notifyTeachers = itemView.findViewById(R.id.tv_notifyTeachers);

        }

    }


    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // Swaps the two entries in the displayed list and animates the move. While a filter is
        // active, the swap happens in the filtered list and not in the base list.
        Collections.swap(teachersList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Takes effect on the next callTeacher call; see the state field for the meaning of each
     * value.
     */
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after filtering it is the number of matches.
        return teachersList.size();
    }

    /** The teacher shown at this position, in the filtered list while a filter is on. */
    public User getTeacher(int position) {
        return teachersList.get(position);
    }


    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. performFiltering runs off the main thread and
        // publishResults runs on it, as android.widget.Filter arranges.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<User> resultList;

                // An empty query puts back the base list object itself, so later removals and
                // swaps reach the base list again.
                if (charString.isEmpty()) {

                    resultList = teachersFilterList;
                } else {
                    ArrayList<User> filteredList = new ArrayList<>();
                    for (User row : teachersFilterList) {
                        // A case-insensitive substring match on the full name, using the default
                        // locale: the query "AB" keeps any teacher whose name contains "ab"
                        // anywhere.
                        if (row.getFullName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list and rebinds all rows; any open action card stays
                // tied to the stored position number.
                teachersList = (ArrayList<User>) filterResults.values;
                notifyDataSetChanged();
            }

        };
    }



    /**
     * Shows a busy apology for a busy teacher. Otherwise the adapter state decides the path: 1
     * asks first and calls CanMakeCall on confirm, 0 only shows the connection error, and any
     * other value calls CanMakeCall directly. The videoCall string is passed on as CanMakeCall's
     * sessionName.
     */
    private void callTeacher(int position, User teacher , String videoCall) {

        if (teacher.getConnstatus().equals(Constants.BUSY)) {

            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
            sweetAlertDialog.setTitleText(context.getResources().getString(R.string.apologize_busy));
            // Not cancelable, so only the confirm button closes this apology.
            sweetAlertDialog.setCancelable(false);

            sweetAlertDialog.setConfirmText(context.getResources().getString(R.string.ok));
            sweetAlertDialog.setConfirmClickListener(sweetAlertDialog7 -> sweetAlertDialog.dismissWithAnimation());
            sweetAlertDialog.show();
            // Restyling is applied after show(), once the dialog's views exist.
            Utils.changeSweetAlertDialogStyle(sweetAlertDialog, context);


        } else {

            if (state == 1) {
                //open dialog ask to make call or no
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText(context.getResources().getString(R.string.internetConnectionError));
                sweetAlertDialog.setCancelable(true);

                sweetAlertDialog.setConfirmText(context.getResources().getString(R.string.yes));
                sweetAlertDialog.setCancelText(context.getResources().getString(R.string.no));
                sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> sweetAlertDialog.dismissWithAnimation());
                sweetAlertDialog.setConfirmClickListener(sweetAlertDialog6 -> {
                    //make Call
                    CanMakeCall(videoCall, teachersList.get(position));
                });
                sweetAlertDialog.show();
                Utils.changeSweetAlertDialogStyle(sweetAlertDialog, context);


            } else if (state == 0) {
                //you do not connected to Internet
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                // The state-0 dialog has no buttons and no call path, so the user can only dismiss
                // it.
                sweetAlertDialog.setTitleText(context.getResources().getString(R.string.internetConnectionError));
                sweetAlertDialog.setCancelable(true);
                sweetAlertDialog.show();
                Utils.changeSweetAlertDialogStyle(sweetAlertDialog, context);

            } else {
                //make Call
                CanMakeCall(videoCall, teachersList.get(position));
            }

        }
    }



    /**
     * Opens a dialog with a transparent background and no title, holding a single ImageView sized
     * to match its parent, into which Utils.loadAvatar loads the given URL.
     */
    public void showImage(final String url) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(dialog1 -> {




        });
        ImageView imageView = new ImageView(context);
        Utils.loadAvatar(context,url,imageView);
        dialog.addContentView(imageView,
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
    }


    /**
     * Asks the server whether a call with this teacher may start, sending only the teacher id. On
     * approval it opens the Agora screen when the provider type is "agora" and the TokBox screen
     * for any other type. sessionName is the "true" or "false" flag from callTeacher.
     */
    public void CanMakeCall(String sessionName , User teacher) {

        HashMap<String, Object> teacherIdModel = new HashMap<>();
        teacherIdModel.put("teacherId", teacher.getId());
        // The request runs on the IO scheduler and the result is handled on the main thread, which
        // the toasts and activity starts below require.
        compositeDisposable.add(new ApiManager().getUserCalls(true).canMakeCall(teacherIdModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(canMakeCallResponse -> canMakeCallResponse)
                .subscribe(canMakeCallResponse -> {

                    // Only status 200 reaches the join check. A null or false canJoinCall shows
                    // the server's message, and any other status shows the generic server error.
                    if (canMakeCallResponse.getStatusCode() == 200){

                        if (canMakeCallResponse.getCanJoinCall() != null){

                            if (canMakeCallResponse.getCanJoinCall()) {

                                if (canMakeCallResponse.getCallProviderType().equals("agora")){
                                    AgoraActivity.startActivity(context,sessionName,teacher);

                                }else {

                                    TokBoxCallScreenActvity.startActivity(context, sessionName, teacher);
                                }


                            }
                            else
                                Toast.makeText(context, canMakeCallResponse.getMessage(), Toast.LENGTH_LONG).show();

                        }else {

                            Toast.makeText(context, canMakeCallResponse.getMessage(), Toast.LENGTH_LONG).show();

                        }

                    }else if (context!= null)
                        Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();

                },throwable -> {

                    // Only connection and unknown-host failures produce a toast; any other error
                    // is dropped without feedback.
                    if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                        if (context!= null){
                            Toast.makeText(context, context.getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();

                        }
                    }

                }));

    }


}
