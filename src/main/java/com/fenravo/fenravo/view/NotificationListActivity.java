/*
 * Hosts a NotificationsFragment in a one-page ViewPager under a toolbar that carries a delete icon
 * added in code. Other code toggles the icon through the show and hide methods and registers an
 * ActivityNotificationListener. A tap on the icon is passed on to that listener's
 * onMultiDeleteion. A ConnectionStateMonitor drives the socket reconnect and an offline error
 * dialog. Each resume also reconnects the socket and asks the server for a pending call review.
 * When the server returns one, TeacherEvaluationActivity opens.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.fenravo.common.FragmentLifecycle;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.ViewPagerAdapter;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.PendingSessionsResponse;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.SocketClientListener;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.ui.home.NotificationsFragment;
import com.fenravo.fenravo.view.notification.ActivityNotificationListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class NotificationListActivity extends AppCompatActivity {

    /**
     * Holds the most recent offline dialog. A new one replaces it each time status 0 arrives.
     */
    private SweetAlertDialog internetDialog;

    private ViewPagerAdapter adapter;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Delete icon built in code and put on the toolbar. It stays GONE until
     * showDeleteNotificationIcon.
     */
    ImageView deleteImage;
    private NotificationsFragment notificationsFragment;
    /**
     * Set through setActivityNotificationListener. The delete icon's click handler calls it.
     */
    private ActivityNotificationListener activityNotificationListener;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Page last treated as resumed. It starts at 0, matching the first page shown.
        int currentPosition = 0;

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Selecting the page already current skips the pause and resume pair.
            if (currentPosition == position) {
                return;
            }

            Log.e("Position", "" + position);
            Log.e("CurrentPos", "" + currentPosition);
            // Every adapter item must implement FragmentLifecycle or this cast fails. For example,
            // moving from 0 to 1 resumes item 1, pauses item 0, then stores 1.
            FragmentLifecycle newFragment = (FragmentLifecycle) adapter.getItem(position);
            newFragment.onResumeFragment();
            FragmentLifecycle prevFragment = (FragmentLifecycle) adapter.getItem(currentPosition);
            prevFragment.onPauseFragment();
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    User user = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teacher_list);
        super.onCreate(savedInstanceState);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Tabs are hidden because setupViewPager adds only one page.
        tabLayout.setVisibility(View.GONE);
        setSupportActionBar(toolbar);

        deleteImage = new ImageView(this);

        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT
        );
        // setMargins takes pixels, so these are 8 raw pixels, not dp.
        lp.setMargins(8, 0, 8, 0);
        // END places the icon on the toolbar's trailing side in both LTR and RTL layouts.
        lp.gravity = Gravity.END;

        deleteImage.setLayoutParams(lp);
        deleteImage.setImageResource(R.drawable.ic_delete_white_24dp);
        deleteImage.setVisibility(View.GONE);

        toolbar.addView(deleteImage);

        user = Perference.GetUser(this);

        getSupportActionBar().setTitle(R.string.title_notifications);
        // Created before setupViewPager, which adds this instance to the adapter.
        notificationsFragment = new NotificationsFragment();

        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activityNotificationListener.onMultiDeleteion();

            }
        });

        setupViewPager(viewPager);

        ConnectionStateMonitor monitor = new ConnectionStateMonitor(this);
        monitor.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer status) {

                // The socket check runs on every status change, online or offline, before the
                // dialog logic.
                if (!SocketClientListener.InitInstance(NotificationListActivity.this).isConnected) {

                    SocketClientListener.socketClient.Reconnect();

                }

                // 0 means no internet connection
                if (status == 0) {

                    // A fresh dialog is built for each offline report. The isFinishing guard stops
                    // a window being shown for a closing activity.
                    internetDialog = new SweetAlertDialog(NotificationListActivity.this, SweetAlertDialog.ERROR_TYPE);
                    internetDialog.setTitleText(getResources().getString(R.string.internetConnectionError));
                    internetDialog.setCancelable(true);
                    if (!isFinishing()) {
                        internetDialog.show();
                    }

                } else {
                    // Only the latest dialog is dismissed. It is null until the first offline
                    // report.
                    if (internetDialog != null && !isFinishing()) {
                        internetDialog.dismiss();
                    }
                }

            }
        });
    }


    private void setupViewPager(ViewPager viewPager) {

        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(notificationsFragment, getString(R.string.title_notifications));


        viewPager.setAdapter(adapter);


        // Added after setAdapter. The listener reads the adapter field set above.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Static launcher that starts the screen with no extras.
     */
    public static void start(Context context) {

        Intent i = new Intent(context, NotificationListActivity.class);

        context.startActivity(i);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty result array counts as denied, and the loop ANDs each entry. For example,
        // [GRANTED, DENIED] gives false and shows the toast.
        boolean isPermissionGranted = grantResults.length > 0;

        for (int result : grantResults) {
            isPermissionGranted &= (result == PackageManager.PERMISSION_GRANTED);
        }

        if (!isPermissionGranted) {

            Toast.makeText(NotificationListActivity.this, getResources().getString(R.string.permission_request), Toast.LENGTH_LONG).show();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!SocketClientListener.InitInstance(this).isConnected) {

            SocketClientListener.socketClient.Reconnect();

        }


        // Runs on every resume, so returning from another screen queries for a pending review
        // again.
        getPendingCallReview();


    }

    private void getPendingCallReview() {

        new ApiManager()
                .getUserCalls(true)
                .getPendingCallReview()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<PendingSessionsResponse>, Response<PendingSessionsResponse>>() {
                    @Override
                    public Response<PendingSessionsResponse> apply(Response<PendingSessionsResponse> response) {
                        return response;
                    }
                })
                .subscribe(new DisposableSingleObserver<Response<PendingSessionsResponse>>() {

                    @Override
                    public void onSuccess(Response<PendingSessionsResponse> response) {

                        if (response.isSuccessful() && response.body() != null) {

                            Log.e("PENDING_CALL", new Gson().toJson(response.body().getCall()));

                            // The evaluation screen opens only when both HTTP and body status
                            // succeed and a call is present. Its teacher id, name, call id and
                            // avatar URL are passed.
                            if (response.body().getStatusCode() == 200 && response.body().getCall() != null) {

                                TeacherEvaluationActivity.start(NotificationListActivity.this, response.body().getCall().getTid(), response.body().getCall().getTname(),
                                        response.body().getCall().getCid(), response.body().getCall().getTavatarurl());

                            }

                        }
                    }

                    // Errors are ignored: no log, no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                });

    }


    public void showDeleteNotificationIcon() {
        deleteImage.setVisibility(View.VISIBLE);
    }

    public void hideDeleteNotificationIcon() {
        // INVISIBLE keeps the icon's space in the toolbar, unlike the GONE set at creation.
        deleteImage.setVisibility(View.INVISIBLE);
    }

    public ActivityNotificationListener getActivityNotificationListener() {
        return activityNotificationListener;
    }

    public void setActivityNotificationListener(ActivityNotificationListener activityNotificationListener) {
        this.activityNotificationListener = activityNotificationListener;
    }
}
