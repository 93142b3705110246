/*
 * Hosts a single NotifiedTeachersFragment in a ViewPager whose tab strip is hidden, under a
 * toolbar with an up button. The toolbar and page titles switch to female-form strings when the
 * stored user is not male and the language preference is Arabic. On each resume and each
 * connectivity change, the activity reconnects the socket client if it reports being disconnected.
 * Each resume also asks the view model for a pending call review, and a successful answer opens
 * the teacher evaluation screen. A connectivity state of 0 shows an error dialog that a later
 * state dismisses.
 */
package com.fenravo.fenravo.view.teacherNotification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.fenravo.common.FragmentLifecycle;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.ViewPagerAdapter;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.networking.CommonStatus;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.socket.SocketTeacherInterface;
import com.fenravo.fenravo.view.teachers.TeacherEvaluationActivity;
import com.fenravo.fenravo.viewModel.TeachersViewModel;

public class NotifyTeacherListActivity extends BaseMVVMActivity<TeachersViewModel> implements SocketTeacherInterface {

    private ViewPagerAdapter adapter;

    private NotifiedTeachersFragment allTeachersFragment;

    ViewPager viewPager;


    private SweetAlertDialog internetDialog;



    public static void start(Context context) {
        context.startActivity(new Intent(context, NotifyTeacherListActivity.class));
    }

    @Override
    protected Class<TeachersViewModel> getViewModelClass() {
        return TeachersViewModel.class;
    }


    @Override
    protected int getContentResourceID() {
        return R.layout.activity_teacher_list;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setVisibility(View.GONE);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationContentDescription(getResources().getString(R.string.backAction));
    }

    @Override
    protected void setViewsData() {
        // Both conditions are needed for the female wording; a null user or any other language
        // gives the default title, and the same rule picks the page title in setupViewPager.
        if (viewModel.getUser() != null && !viewModel.getUser().isMale() && Perference.getLang(this).equals("ar")) {
            getSupportActionBar().setTitle(R.string.teacher_notification_female);
        } else {
            getSupportActionBar().setTitle(R.string.teacher_notification);
        }
        allTeachersFragment = new NotifiedTeachersFragment();

        setupViewPager(viewPager);

        // Every state emission first restores the socket if it is down, then shows or dismisses
        // the dialog.
        new ConnectionStateMonitor(this).observe(this, integer -> {
            if(!SocketClientListener.InitInstance(this).isConnected){
                SocketClientListener.socketClient.Reconnect();
            }
            if (integer == 0) {
                // Each 0 state builds and stores a new dialog, so a later non-zero state dismisses
                // the one created most recently.
                internetDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
                internetDialog.setTitleText(getResources().getString(R.string.internetConnectionError));
                internetDialog.setCancelable(true);
                if (!isFinishing()) {
                    internetDialog.show();
                    Utils.changeSweetAlertDialogStyle(internetDialog, this);
                }
            } else if (internetDialog != null) {
                if (!isFinishing()) {
                    internetDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void initViewModelListeners() {

        viewModel.getPendingCallsObserver().observe(this, networkState -> {
            if (networkState.whichState() == CommonStatus.SUCCESS) {
                // Needs both a 200 status and a call object; the call's tid, tname, cid and
                // tavatarurl values, along with the stored account user, are passed to the
                // evaluation screen.
                if (networkState.fetchData().getStatusCode() == 200 && networkState.fetchData().getCall() != null) {
                    TeacherEvaluationActivity.start(NotifyTeacherListActivity.this, networkState.fetchData().getCall().getTid(),
                            networkState.fetchData().getCall().getTname(), networkState.fetchData().getCall().getCid(), networkState.fetchData().getCall().getTavatarurl(), AccountPreference.getUser());
                }
            }
        });
    }


    private void setupViewPager(ViewPager viewPager) {
        // Only one fragment is added, so the pager has a single page at position 0.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        if (viewModel.getUser() != null && !viewModel.getUser().isMale() && Perference.getLang(this).equals("ar")) {
            adapter.addFragment(allTeachersFragment, getString(R.string.all_teachers_female));
        } else {
            adapter.addFragment(allTeachersFragment, getString(R.string.all_teachers));
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Tells the newly shown page to resume and the previous one to pause. With the single page
     * from setupViewPager, a selection of position 0 equals currentPosition and returns early, so
     * the fragment's own onResume does the loading.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        int currentPosition = 0;

        @Override
        public void onPageSelected(int newPosition) {
            if (currentPosition == newPosition) {
                return;
            }
            FragmentLifecycle fragmentToShow = (FragmentLifecycle) adapter.getItem(newPosition);
            fragmentToShow.onResumeFragment();

            FragmentLifecycle fragmentToHide = (FragmentLifecycle) adapter.getItem(currentPosition);
            fragmentToHide.onPauseFragment();

            currentPosition = newPosition;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    };

    @Override
    public void getTeacherModelFromSocket(User t) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // True only when the result array is non-empty and every entry is granted. An empty array,
        // as for an interrupted request, stays false; for GRANTED then DENIED the flag goes true,
        // then false, and the toast is shown.
        boolean readStorage = false;

        if (grantResults.length > 0) {
            readStorage = true;
        }

        for (int grantResult : grantResults) {
            readStorage &= grantResult == PackageManager.PERMISSION_GRANTED;
        }

        if (!readStorage) {
            Toast.makeText(NotifyTeacherListActivity.this, getResources().getString(R.string.permission_request), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restores the socket before asking for a pending call review each time the screen returns
        // to the front.
        if (!SocketClientListener.InitInstance(this).isConnected) {
            SocketClientListener.socketClient.Reconnect();
        }
        viewModel.getPendingCallReview();
    }
}
