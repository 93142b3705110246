/*
 * Shows one teacher's profile (name, avatar, rating, presence colour, favourite heart) with
 * profile and schedule pages, and lets the student favourite the teacher or start a voice or video
 * call. The teacher comes from a Gson-serialized intent extra or, failing that, from a Realm
 * lookup by id, and is held in the view model for every later handler. A call passes through
 * runtime permissions, the teacher's presence, and the connection state fed by
 * ConnectionStateMonitor. It then asks the view model whether the call may start. The answer
 * arrives in observeCanMakeCall, which opens the Agora or TokBox call screen using the teacher and
 * call type saved in fields beforehand.
 */
package com.fenravo.fenravo.view.teacherProfile;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.fenravo.common.Constants;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.ViewPagerAdapter;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.CalenderUtils;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.TabletTransformer;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.socket.SocketTeacherInterface;
import com.fenravo.fenravo.view.agora.AgoraActivity;
import com.fenravo.fenravo.view.tokbox.TokBoxCallScreenActvity;
import com.fenravo.fenravo.viewModel.TeachersViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import pub.devrel.easypermissions.EasyPermissions;

public class TeacherProfileActivity extends BaseMVVMActivity<TeachersViewModel> implements SocketTeacherInterface, DatePickerDialog.OnDateSetListener {

    /**
     * Latest value from ConnectionStateMonitor; callTeacher treats 0 as a hard connection error, 1
     * as a warning the user may override, and anything else as clear. The default of 2 lets calls
     * proceed before the monitor reports.
     */
    private int state = 2;

    private ImageView reserve_fab, iv_fav;
    private ViewPager viewPager;
    private TextView tv_reservedate;
    private TabLayout tabLayout;
    private TextViewCalibriBold tv_name;
    private ShapeableImageView civProfileImage;
    CircleImageView civStatus;
    private ImageView btnVoiceCall, btnVideoCall;
    TextViewUniqueLight tvRatingBar;
    TextView tv_voicecall, tv_videocall;
    Toolbar toolbar;
    private Realm realm;
    /**
     * Call type as the text "true" (video) or "false" (voice), saved before the call check so
     * observeCanMakeCall can pass it to the call screen.
     */
    private String IsVideo;
    /**
     * Last date picked in the picker, month kept zero-based as DatePicker delivers it.
     */
    private int _birthYear, _month, _day;

    private TextViewUniqueLight fromTv, toTv;
    String comeFrom;

    /**
     * Chooses which end of the reservation range the next picked date fills: true for "from",
     * false for "to".
     */
    boolean fromLayout = true;



    /**
     * Opens the profile by id only; fillTeacherProfileData then loads the teacher from Realm.
     */
    public static void start(Context context, String teacherId) {
        Intent intent = new Intent(context, TeacherProfileActivity.class);
        intent.putExtra("TEACHER_ID", teacherId);
        context.startActivity(intent);
    }

    /**
     * Passes the whole teacher as JSON, which fillTeacherProfileData prefers over any id lookup.
     */
    public static void start2(Context context, User teacherId) {
        Intent intent = new Intent(context, TeacherProfileActivity.class);
        intent.putExtra("TEACHER_MODEL", new Gson().toJson(teacherId));
        context.startActivity(intent);
    }

    /**
     * Like start2, and also sets COME_FROM; the value "schedule" makes setupViewPager open on the
     * schedule page.
     */
    public static void start3(Context context, User teacherId, String comeFrom) {
        Intent intent = new Intent(context, TeacherProfileActivity.class);
        intent.putExtra("TEACHER_MODEL", new Gson().toJson(teacherId));
        intent.putExtra("COME_FROM", comeFrom);
        context.startActivity(intent);
    }


    @Override
    protected int getContentResourceID() {
        return R.layout.activity_teacher_profile;
    }

    @Override
    protected Class<TeachersViewModel> getViewModelClass() {
        return TeachersViewModel.class;
    }

    @Override
    protected void initViews() {
        // Analytics failures are swallowed so a CleverTap problem cannot stop the screen from
        // building.
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.teacherProfile.toString());
        try {
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.teacherProfile.toString());
        } catch (Exception e) {
        }

        // Signed-in account, read only to decide whether voice calling is offered.
        User user = AccountPreference.getUser();
        reserve_fab = (ImageView) findViewById(R.id.reserve_fab);
        tv_reservedate = findViewById(R.id.tv_reservedate);
        iv_fav = (ImageView) findViewById(R.id.iv_fav);
        viewPager = findViewById(R.id.viewpager);
        tv_name = findViewById(R.id.tv_teacher_name);
        civProfileImage = findViewById(R.id.teacher_image2);
        civStatus = findViewById(R.id.civ_status);
        btnVoiceCall = findViewById(R.id.voice_fab);
        btnVideoCall = findViewById(R.id.video_fab);
        tv_voicecall = findViewById(R.id.tv_voicecall);
        tv_videocall = findViewById(R.id.tv_videocall);

        tvRatingBar = findViewById(R.id.tv_rating);
        tabLayout = findViewById(R.id.tabs);

        toolbar = (Toolbar)findViewById(R.id.toolbar) ;
        if (null != toolbar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                toolbar.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Child-dependent accounts lose the voice call button and its label; INVISIBLE keeps their
        // layout space, so the video controls do not shift.
        if (user.isChildDependent()){
            btnVoiceCall.setVisibility(View.INVISIBLE);
            tv_voicecall.setVisibility(View.INVISIBLE);
        }



        // Requests page index 2; ViewPager clamps an index past the end to the adapter's last
        // page.
        reserve_fab.setOnClickListener(view -> viewPager.setCurrentItem(2));
       tv_reservedate.setOnClickListener(view -> viewPager.setCurrentItem(2));
        // Only starts the request; the icon and stored flag change once the result reaches the
        // observer in initViewModelListeners.
        iv_fav.setOnClickListener(view -> viewModel.changeFavoriteStatus());
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }


    /**
     * Builds a non-cancelable dialog for picking a from/to date range, prefilled from the view
     * model's earlier picks. The "to" picker only opens once a "from" date exists, because
     * showCalendar uses that date as its minimum. The send button only closes the dialog; the
     * picks stay in the view model.
     */
    private void showReservationDilog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_reserve_session);

        RelativeLayout fromLayoutView = (RelativeLayout) dialog.findViewById(R.id.from_Layout);
        RelativeLayout toLayoutView = (RelativeLayout) dialog.findViewById(R.id.tolayout);
        ButtonCalibriBold sendButton = (ButtonCalibriBold) dialog.findViewById(R.id.btn_send);
        ImageView closeIcon = (ImageView) dialog.findViewById(R.id.iv_close);
        fromTv = (TextViewUniqueLight) dialog.findViewById(R.id.from);
        toTv = (TextViewUniqueLight) dialog.findViewById(R.id.to);

        // Both halves of the test are true exactly when the stored date is non-empty, so the label
        // is prefilled only after an earlier pick.
        if (!viewModel.selectedFromDate.isEmpty() || !viewModel.selectedFromDate.equals("")){
            fromTv.setText(viewModel.selectedFromDateOnly);
        }
        if (!viewModel.selectedToDate.isEmpty() || !viewModel.selectedToDate.equals("")){
            toTv.setText(viewModel.selectedToDateOnly);
        }

        closeIcon.setOnClickListener(view -> dialog.dismiss());
        fromLayoutView.setOnClickListener(view -> {
            fromLayout = true;
            showCalendar();
        });
        toLayoutView.setOnClickListener(view -> {
            if (!viewModel.selectedFromDate.isEmpty()){
                fromLayout = false;
                showCalendar();
            }else {
                showToastMessage(getString(R.string.choose_from_time));
            }


        });



        sendButton.setOnClickListener(view -> dialog.dismiss());

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * Opens a date picker on today's date and caps it at today, so only past or current days can
     * be picked. When picking the "to" date, the "from" date parsed from its UTC text becomes the
     * minimum, which keeps the range from running backwards. The choice comes back through
     * onDateSet.
     */
    public void showCalendar() {

        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.datepicker, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        if (!fromLayout){
            dialog.getDatePicker().setMinDate(CalenderUtils.getDateFromUTC(viewModel.selectedFromDate).getTime());
        }


        dialog.show();

    }
    @Override
    protected void setViewsData() {
        // Opened before fillTeacherProfileData, which reads from this instance when only an id was
        // passed; onDestroy closes it.
        realm = Realm.getDefaultInstance();

        fillTeacherProfileData();
        // fillTeacherProfileData has already called finish() in this case; returning here skips
        // the pager and call listeners, which all dereference the teacher.
        if (viewModel.getTeacher() == null) return;
        setupViewPager(viewPager);

        // Each connection change is stored for callTeacher, and the shared socket client is
        // reconnected if it reports itself disconnected.
        new ConnectionStateMonitor(this).observe(this, state -> {
            this.state = state;
            if (!SocketClientListener.InitInstance(this).isConnected) {
                SocketClientListener.socketClient.Reconnect();
            }
        });
        // Voice call from the icon. Camera and microphone are both required. Whether or not the
        // teacher is a favourite, the same screen event and a calling event carrying it are
        // logged. Without the permissions they are requested with code 2, which
        // onRequestPermissionsResult maps back to a voice call.
        btnVoiceCall.setOnClickListener(view -> {
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            if (EasyPermissions.hasPermissions(this, perms)) {
                if (viewModel.getTeacher().isFav()) {
                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.callTeacherByAudio_teacherList_profile.toString());

                    final HashMap<String, Object> chargedEvent2 = new HashMap<>();
                        chargedEvent2.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByAudio_teacherList_profile.toString());
                        try {
                            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(),chargedEvent2);
                        } catch (Exception e) {
                        }

                } else {
                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.callTeacherByAudio_teacherList_profile.toString());

                    final HashMap<String, Object> chargedEvent2 = new HashMap<>();
                    chargedEvent2.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByAudio_teacherList_profile.toString());
                    try {
                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(),chargedEvent2);
                    } catch (Exception e) {
                    }

                }

                try {
                    CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.callTeacherByAudio.toString());
                } catch (Exception e) {
                }
                callTeacher(viewModel.getTeacher(),"false");
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_request), 2, perms);
            }
        });
        // Video call from the icon; same flow as voice but with the video events, type "true", and
        // request code 1.
        btnVideoCall.setOnClickListener(view -> {
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            if (EasyPermissions.hasPermissions(this, perms)) {
                if (viewModel.getTeacher().isFav()) {
                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.callTeacherByVideo_teacherList_profile.toString());

                    final HashMap<String, Object> chargedEvent2 = new HashMap<>();
                    chargedEvent2.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByVideo_teacherList_profile.toString());
                    try {
                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(),chargedEvent2);
                    } catch (Exception e) {
                    }

                } else {
                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.callTeacherByVideo_teacherList_profile.toString());

                    final HashMap<String, Object> chargedEvent2 = new HashMap<>();
                    chargedEvent2.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByVideo_teacherList_profile.toString());
                    try {
                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(),chargedEvent2);
                    } catch (Exception e) {
                    }

                }
                try {
                    CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.callTeacherByVideo.toString());
                } catch (Exception e) {
                }
                callTeacher(viewModel.getTeacher(),"true");
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_request), 1, perms);
            }
        });
        // The voice label behaves exactly like the voice icon, including request code 2.
        tv_voicecall.setOnClickListener(view -> {
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            if (EasyPermissions.hasPermissions(this, perms)) {
                if (viewModel.getTeacher().isFav()) {
                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.callTeacherByAudio_teacherList_profile.toString());

                    final HashMap<String, Object> chargedEvent2 = new HashMap<>();
                    chargedEvent2.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByAudio_teacherList_profile.toString());
                    try {
                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(),chargedEvent2);
                    } catch (Exception e) {
                    }

                } else {
                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.callTeacherByAudio_teacherList_profile.toString());

                    final HashMap<String, Object> chargedEvent2 = new HashMap<>();
                    chargedEvent2.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByAudio_teacherList_profile.toString());
                    try {
                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(),chargedEvent2);
                    } catch (Exception e) {
                    }

                }
                try {
                    CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.callTeacherByAudio.toString());
                } catch (Exception e) {
                }
                callTeacher(viewModel.getTeacher(),"false");
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_request), 2, perms);
            }
        });
        // The video label behaves exactly like the video icon, including request code 1.
        tv_videocall.setOnClickListener(view -> {
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            if (EasyPermissions.hasPermissions(this, perms)) {
                if (viewModel.getTeacher().isFav()) {
                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.callTeacherByVideo_teacherList_profile.toString());

                    final HashMap<String, Object> chargedEvent2 = new HashMap<>();
                    chargedEvent2.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByVideo_teacherList_profile.toString());
                    try {
                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(),chargedEvent2);
                    } catch (Exception e) {
                    }

                } else {
                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.callTeacherByVideo_teacherList_profile.toString());

                    final HashMap<String, Object> chargedEvent2 = new HashMap<>();
                    chargedEvent2.put("screen", EnumsStudentLogger.LoggerNames.callTeacherByVideo_teacherList_profile.toString());
                    try {
                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(),chargedEvent2);
                    } catch (Exception e) {
                    }

                }
                try {
                    CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.callTeacherByVideo.toString());
                } catch (Exception e) {
                }
                callTeacher(viewModel.getTeacher(),"true");
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_request), 1, perms);
            }
        });


    }

    @Override
    protected void initViewModelListeners() {
        // Both observers are registered with this activity as owner, so results delivered after
        // the screen is destroyed are dropped.
        observeCanMakeCall();
        viewModel.getChangeTeacherFavStatusObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) showAlertDialog();
                    else hideAlertDialog();
                    break;
                case SUCCESS:
                    if (null != state.fetchData()) {
                        // A 401 only shows the server message and leaves the favourite state
                        // untouched.
                        if (state.fetchData().getStatusCode() == 401) {
                            Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                            // The current flag still holds the pre-toggle value, so a favourite
                            // teacher is being removed and a non-favourite added. Each branch
                            // flips the icon and the flag.
                            if (viewModel.getTeacher().isFav()) {
                                Logger.logEvent(this, EnumsStudentLogger.LoggerNames.removeTeacherFromFavorites.toString());
                                try {
                                    CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.removeTeacherFromFavorites.toString());
                                } catch (Exception e) {
                                }

                                iv_fav.setImageResource(R.drawable.ic_heart);
                                // The flag changes inside a write transaction on this activity's
                                // Realm, committed below after either branch; both branches must
                                // begin it, or the commit fails.
                                realm.beginTransaction();
                                viewModel.getTeacher().setFav(false);
                            } else {
                                Logger.logEvent(this, EnumsStudentLogger.LoggerNames.addTeacherToFavorites.toString());
                                try {
                                    CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.addTeacherToFavorites.toString());
                                } catch (Exception e) {
                                }

                                iv_fav.setImageResource(R.drawable.ic_heart_active);
                                realm.beginTransaction();
                                viewModel.getTeacher().setFav(true);
                            }
                            realm.commitTransaction();
                        }
                    }

                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    /**
     * Resolves the teacher in priority order. First it tries the TEACHER_MODEL JSON; Gson returns
     * null when the extra is absent. Next it tries a Realm query on TEACHER_ID, copied out with
     * copyFromRealm so it can be used outside the Realm's lifetime. With neither, the activity
     * finishes without drawing any data.
     */
    private void fillTeacherProfileData() {
        viewModel.setTeacher(new Gson().fromJson(getIntent().getStringExtra("TEACHER_MODEL"), User.class));
        if (viewModel.getTeacher() == null) {
            String teacherId = getIntent().getStringExtra("TEACHER_ID");
            viewModel.setTeacher(realm.where(User.class).equalTo("id", teacherId).findFirst());
            if (viewModel.getTeacher() != null)
                viewModel.setTeacher(realm.copyFromRealm(viewModel.getTeacher()));
        }
        if (viewModel.getTeacher() == null) {
            finish();
            return;
        }

        InitData();
    }

    /**
     * Draws the header from the resolved teacher. The rating is shown with one decimal, e.g. 4.66
     * becomes "4.7", using the default locale's decimal separator. The presence dot is coloured
     * for offline, online or busy, and any other status falls back to the offline colour. The
     * toolbar title falls back to a generic string when getFullName returns null.
     */
    private void InitData() {
        if (null != viewModel.getTeacher()) {
            tv_name.setText(viewModel.getTeacher().getFullname());
            if (viewModel.getTeacher().isFav()) {
                iv_fav.setImageResource(R.drawable.ic_heart_active);
            } else {
                iv_fav.setImageResource(R.drawable.ic_heart);
            }

            Utils.loadAvatar(this, viewModel.getTeacher().getAvatarurl(), civProfileImage);
            float rate = (float)viewModel.getTeacher().getTotalRate();
            tvRatingBar.setText(String.format("%.1f", rate));
        }
        if (viewModel.getTeacher().getConnstatus().equals(Constants.OFFLINE)) {
            civStatus.setColorFilter(ContextCompat.getColor(this, R.color.colorOffline));

        } else if (viewModel.getTeacher().getConnstatus().equals(Constants.ONLINE)) {
            civStatus.setColorFilter(ContextCompat.getColor(this, R.color.colorOnline));
        } else if (viewModel.getTeacher().getConnstatus().equals(Constants.BUSY)) {
            civStatus.setColorFilter(ContextCompat.getColor(this, R.color.colorBusy));
        }else {
            civStatus.setColorFilter(ContextCompat.getColor(this, R.color.colorOffline));

        }
        if (null != viewModel.getTeacher().getFullName())
            toolbar.setTitle(viewModel.getTeacher().getFullName());

        else toolbar.setTitle(getResources().getString(R.string.teacher_profile));
    }

    /**
     * Two pages are added: profile experience, then a schedule for the teacher's id. COME_FROM
     * equal to "schedule" requests index 2, which ViewPager clamps to the last page. The adapter
     * must be set before setCurrentItem and before the TabLayout is linked, so the tabs take their
     * titles from it.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TeacherProfileExperienceFragment(), getString(R.string.profile));
        adapter.addFragment(new TeacherProfileScheduleFragment(viewModel.getTeacher().getId()), getString(R.string.schedule));
         comeFrom = getIntent().getStringExtra("COME_FROM");

        viewPager.setAdapter(adapter);
        if (null != comeFrom) {
            if (comeFrom.equals("schedule"))
                viewPager.setCurrentItem(2);

        }

        viewPager.setPageTransformer(true, new TabletTransformer());

        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void getTeacherModelFromSocket(User userModel) {
    }

    @Override
    protected void onDestroy() {
        if (realm != null) realm.close();
        super.onDestroy();
    }


    /**
     * Resumes the call that triggered the request. The result counts as granted only if at least
     * one result came back and every entry is granted, so an empty array or [GRANTED, DENIED]
     * shows the permission toast. Code 1 resumes a video call and 2 a voice call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean result = grantResults.length > 0;
        for (int grantResult : grantResults) {
            result &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (result) {
            if (requestCode == 1) callTeacher(viewModel.getTeacher(),"true");
            else if (requestCode == 2) callTeacher(viewModel.getTeacher(),"false");
        } else
            Toast.makeText(this, getResources().getString(R.string.permission_request), Toast.LENGTH_LONG).show();
    }


    /**
     * Builds a fresh User holding the fields the call screens use, then gates the call on the
     * teacher's presence. An offline or busy teacher only gets a toast. Otherwise the connection
     * state decides: 1 asks the user to confirm, 0 shows an error, and any other value goes
     * straight to the server check. A status of null, or any other exception, shows "not
     * available" and closes the screen.
     */
    private void callTeacher(User model, String type) {
        IsVideo =type ;
        User user = new User();

        try {
            user.setSinchId(model.getSinchId());
            user.setAvatarurl(model.getAvatarurl());
            user.setUserName(model.getUsername());
            user.setFullName(model.getFullname());
            user.setId(model.getId());
            user.setEmail(model.getEmail());
            user.setPhone(model.getPhone());
            user.setLogged_in(model.isLogged_in());
            user.setConnstatus(model.getConnstatus());
            if (user.getConnstatus().equals(Constants.OFFLINE)) {
                Toast.makeText(this, getResources().getString(R.string.teacher_is_offline), Toast.LENGTH_LONG).show();
            } else if (user.getConnstatus().equals(Constants.BUSY)) {
                Toast.makeText(this, getResources().getString(R.string.teacher_is_busy_now), Toast.LENGTH_LONG).show();
            } else {
                if (state == 1) {
                    ShowAlertNetwork(user,type);
                } else if (state == 0) {
                    SweetAlertDialog sweet = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);

                    sweet.setTitleText(getResources().getString(R.string.internetConnectionError));
                    sweet.setCancelable(true);
                    sweet.show();
                    Utils.changeSweetAlertDialogStyle(sweet, this);
                } else {
                    CanMakeCall(user.getId(),user);
                }
            }
        }
        catch (Exception e){
            Toast.makeText(this, getString(R.string.teacher_is_Not_aVa), Toast.LENGTH_LONG).show();
            finish();
        }
    }
    /**
     * Warns about the connection but lets the user go on: "yes" runs the server check with the
     * same user, "no" just dismisses. The type is stored again so the observer sees the right one
     * even when reached this way.
     */
    public void ShowAlertNetwork(User model , String type) {
        IsVideo =type ;

        SweetAlertDialog sweet = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sweet.setTitleText(getResources().getString(R.string.internetConnectionError));
        sweet.setCancelable(true);
        sweet.setConfirmText(getResources().getString(R.string.yes));
        sweet.setCancelText(getResources().getString(R.string.no));
        sweet.setCancelClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();

        });
        sweet.setConfirmClickListener(sweetAlertDialog -> {
                CanMakeCall(model.getId(),model);
        });
        sweet.show();
        Utils.changeSweetAlertDialogStyle(sweet, this);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        _birthYear = year;
        _month = month;
        _day = day;
        updateDesignWithDate();

    }

    /**
     * Writes two forms of the pick into the view model: a UTC-formatted string for later parsing
     * (showCalendar reads the "from" one) and the label text for prefilling the dialog. The month
     * is zero-based, so day 5 with month index 2 and year Y shows "5/3/Y " with a trailing space.
     */
    private void updateDesignWithDate() {
        String formatedDate = CalenderUtils.getFormattedDateUTC("", _day,_birthYear,_month+1);


        if (fromLayout) {
            fromTv.setText(_day + "/" + (_month + 1) + "/" + _birthYear + " ");
            viewModel.selectedFromDate = formatedDate;
            viewModel.selectedFromDateOnly = String.valueOf(fromTv.getText());

        }else {
            toTv.setText(_day + "/" + (_month + 1) + "/" + _birthYear + " ");
            viewModel.selectedToDate = formatedDate;
            viewModel.selectedToDateOnly = String.valueOf(toTv.getText());
        }
    }


    /**
     * Saves the teacher before asking the view model, because observeCanMakeCall reads this field
     * when the answer arrives.
     */
    public  void CanMakeCall(String userId,User TeacherUser1) {
        this.TeacherUser =TeacherUser1;
      viewModel.canMakeCall(userId);
    }
    /**
     * Teacher copy built by callTeacher and handed to the call screen once the server allows the
     * call.
     */
    User TeacherUser;
    /**
     * Handles the server's call check. A null canJoinCall shows the server message, and false does
     * nothing further. True opens AgoraActivity when the provider is exactly "agora", otherwise
     * the TokBox screen, each with the saved call type and teacher. Errors show a message looked
     * up from a string resource id.
     */
    private void observeCanMakeCall() {
        viewModel.getCanMakeCallObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) showAlertDialog();
                    else hideAlertDialog();
                    break;
                case SUCCESS:
                    if (null != state.fetchData().getCanJoinCall()) {
                        if (state.fetchData().getCanJoinCall()){
                            if (state.fetchData().getCallProviderType().equals("agora")) {
                                AgoraActivity.startActivity(this,IsVideo,TeacherUser);
                            } else  {
                                TokBoxCallScreenActvity .startActivity(this,IsVideo,TeacherUser);
                            }
                        }
                    } else
                            Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();

                    break;
                case ERROR:
                    Toast.makeText(this, getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

}
