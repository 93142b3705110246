/*
 * Notification screen for the teacher side, built on the shared MVVM base activity with a
 * StudentViewModel. It sets up a toolbar with up navigation and watches network state, showing an
 * error dialog when the state is 0 and dismissing it otherwise. The socket is reconnected whenever
 * it reports not connected, both on each network change and on each resume. Every resume also asks
 * the view model for a pending call review. A successful answer with status 200 and a call opens
 * the teacher evaluation screen. A denied permission request shows a toast.
 */
package com.fenravo.fenravo.view.teachers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.networking.CommonStatus;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.socket.SocketTeacherInterface;
import com.fenravo.fenravo.viewModel.StudentViewModel;

public class NotificationListActivity extends BaseMVVMActivity<StudentViewModel> implements SocketTeacherInterface {
    private SweetAlertDialog internetDialog;

    /**
     * Launches this screen from any context without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Class<StudentViewModel> getViewModelClass() {
        return StudentViewModel.class;
    }




    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_notifications_list;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here because the toolbar was set as the action bar on
        // the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationContentDescription(getResources().getString(R.string.backAction));

    }

    @Override
    protected void setViewsData() {
        ConnectionStateMonitor connectionStateMonitor = new ConnectionStateMonitor(this);
        // Runs on every reported network state; the socket reconnect check comes first, so it is
        // attempted even when the new state is 0.
        connectionStateMonitor.observe(this, networkState -> {
            if (!SocketClientListener.InitInstance(this).isConnected) {
                SocketClientListener.socketClient.Reconnect();
            }
            if (networkState == 0) {
                // The field keeps the latest dialog so that a later non-zero state can dismiss it;
                // the isFinishing checks keep the dialog from being shown or dismissed while the
                // activity is closing.
                internetDialog = new SweetAlertDialog(NotificationListActivity.this, SweetAlertDialog.ERROR_TYPE);
                internetDialog.setTitleText(getResources().getString(R.string.internetConnectionError));
                internetDialog.setCancelable(true);
                if (!NotificationListActivity.this.isFinishing()) {
                    internetDialog.show();
                    Utils.changeSweetAlertDialogStyle(internetDialog, this);
                }
            } else {
                if (internetDialog != null) {
                    if (!NotificationListActivity.this.isFinishing())
                        internetDialog.dismiss();
                }

            }
        });
    }

    @Override
    protected void initViewModelListeners() {
        viewModel.getPendingCallsObserver().observe(this, state -> {
            // All three checks are needed before reading the call: a successful state, status code
            // 200 and a non-null call object.
            if (state.whichState() == CommonStatus.SUCCESS
                    && state.fetchData().getStatusCode() == 200
                    && state.fetchData().getCall() != null) {
                TeacherEvaluationActivity.start(this,state.fetchData().getCall().getTid(),state.fetchData().getCall().getTname(),state.fetchData().getCall().getCid(),state.fetchData().getCall().getTavatarurl(),AccountPreference.getUser());
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first display and on every return to this screen, so the pending review
        // request is repeated each time.
        if (!SocketClientListener.InitInstance(this).isConnected) {
            SocketClientListener.socketClient.Reconnect();

        }
        viewModel.getPendingCallReview();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true only if at least one result came back, so an empty array counts as denied;
        // for example [GRANTED, DENIED] ends false and shows the toast.
        boolean permissionGranted = grantResults.length > 0;
        for (int result : grantResults)
            permissionGranted &= result == PackageManager.PERMISSION_GRANTED;
        if (!permissionGranted)
            Toast.makeText(this, getResources().getString(R.string.permission_request), Toast.LENGTH_LONG).show();
    }

    /**
     * The socket teacher callback does nothing on this screen.
     */
    @Override
    public void getTeacherModelFromSocket(User teacher) {

    }
}
