/*
 * Shows a student's reserved sessions: a horizontal day strip for one month plus the list of
 * reserved slots for the chosen day, driven by LiveData states from ReservationViewModel. Changing
 * month reloads the reserved days; when they arrive the selected day is clicked, which fetches its
 * slots into the list. Joining runs a camera-and-microphone check, then a call-type dialog, a join
 * request, then a can-make-call request, and finally opens the Agora or TokBox call screen. A
 * ticker every two seconds redraws rows whose slot has just started or ended. The shared
 * refreshSlots flag pauses that ticker while a request that will change the list is pending.
 */
package com.fenravo.fenravo.view.reservation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.Adapters.CalenderAdapter;
import com.fenravo.common.Constants;
import com.fenravo.common.Model.ReservedSlot;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.callBacks.CallTypeListeners;
import com.fenravo.common.utils.DialogUtils;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Adapters.ReservationsAdapter;
import com.fenravo.fenravo.Model.CreateCallResponseModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.agora.AgoraActivity;
import com.fenravo.fenravo.view.tokbox.TokBoxCallScreenActvity;
import com.fenravo.fenravo.viewModel.ReservationViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * Acts as its own listener for calendar day taps, back and cancel-all clicks, per-row cancel and
 * join taps, and EasyPermissions results.
 */
public class ReservationActivity extends BaseMVVMActivity<ReservationViewModel>
        implements CalenderAdapter.CalenderItemClicked, View.OnClickListener, ReservationsAdapter.ReservationClicksListeners, EasyPermissions.PermissionCallbacks {


    private RecyclerView calenderRec;
    private ImageView ivBack;
    private TextViewUniqueLight currentMonthTV;
    private TextViewCalibriBold cancelAllTV;
    private ReservationsAdapter reservationsAdapter;
    private CalenderAdapter calenderAdapter;
    RecyclerView reservedSlotsRec;

    /**
     * Both permissions must be held before the call-type dialog opens; this code ties the request
     * to its result callback.
     */
    final int PERMISSION_REQUEST_CODE = 123;
    final String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};
    /**
     * Handle for the two-second ticker; kept so onDestroy can stop it.
     */
    Disposable refreshSlotsDisposable;
    /**
     * Gate for the ticker's scan. It is set false before list-changing requests and set true again
     * in each response handler, so the scan does not touch rows about to be replaced.
     */
    boolean refreshSlots = true;

    /**
     * Launches this screen with no extras, so the notification path in checkIfFromNotification is
     * not taken.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ReservationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Class<ReservationViewModel> getViewModelClass() {
        return ReservationViewModel.class;
    }

    @Override
    protected void initViews() {
        calenderRec = (RecyclerView) findViewById(R.id.calender_rec);
        reservedSlotsRec = (RecyclerView) findViewById(R.id.reserved_slots_rec);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        currentMonthTV = (TextViewUniqueLight) findViewById(R.id.month_title_tv);
        cancelAllTV = (TextViewCalibriBold) findViewById(R.id.cancel_allTV);
        cancelAllTV.setOnClickListener(this);
        // Removing the item animator lets the ticker's notifyItemChanged calls redraw rows without
        // the default change animation on every update.
        reservedSlotsRec.setItemAnimator(null);
        reservedSlotsRec.setAnimation(null);
        reservationsAdapter = new ReservationsAdapter(this);
        reservedSlotsRec.setAdapter(reservationsAdapter);
        // The ticker starts before any data loads; until the list is filled, each tick finds
        // nothing and returns an empty list.
        startRefreshTimer();
        setupCalender();
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // A launch carrying a slot id goes straight into the join flow for that slot.
        checkIfFromNotification();
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.fragment_reservation;
    }

    @Override
    protected void setViewsData() {

    }

    /**
     * Picks the Arabic month names when the stored language is "ar" and the English ones for any
     * other value, then appends the selected year after " - ".
     */
    private void setMontText() {
        currentMonthTV.setText(
                Perference.getLang(this).equals("ar") ?
                        Constants.ARABIC_MONTH.get(viewModel.getSelectedMonth()) + " - " + viewModel.getSelectedYear() :
                        Constants.ENGLISH_MONTH.get(viewModel.getSelectedMonth()) + " - " + viewModel.getSelectedYear());
    }

    private void setupCalender() {

        // Sets the view model's default month and day data, which the adapter below is built from.
        viewModel.initDefaultCalenderData();
        calenderAdapter = new CalenderAdapter(viewModel.calenderModels, false, this, viewModel.getSelectedCalenderPosition());
        calenderRec.setAdapter(calenderAdapter);

        setUpCalenderData();


        ((ImageView) findViewById(R.id.previous_iv)).setOnClickListener(view -> {
            // Only go back while the selected month is after the current month
            if (viewModel.getSelectedYear() > viewModel.getCurrentYear()
                    || viewModel.getSelectedMonth() > viewModel.getCurrentMonth()
                    && (viewModel.getSelectedYear() >= viewModel.getCurrentYear())) {
                // With && binding tighter than ||, the check passes when the selected year is
                // later, or when the month is later within the same or a later year. For example,
                // with current month 5 and the same year, a selected month of 6 steps back to 5,
                // while 5 itself stays put.
                viewModel.decreaseMonth();
                setUpCalenderData();
            }
        });

        ((ImageView) findViewById(R.id.next_iv)).setOnClickListener(view -> {

            // Forward navigation has no upper limit here.
            viewModel.incrementMonth();
            setUpCalenderData();

        });
    }


    /**
     * Rebuilds the strip for the selected month and resets the selection to the first day. The
     * slots for that day are loaded later, when the reserved-days response succeeds and its
     * handler calls OnCalenderItemClicked.
     */
    private void setUpCalenderData() {
        viewModel.setSelectedCalenderPosition(0);
        viewModel.initCalenderDays(Perference.getLang(this));
        calenderAdapter.setData(viewModel.calenderModels, viewModel.getSelectedCalenderPosition());
        calenderRec.scrollToPosition(viewModel.getSelectedCalenderPosition());
        setMontText();
        viewModel.getStudentReservedDays();
        // Clears the previous month's slots so they are not shown while the new days load.
        reservationsAdapter.swapData(new ArrayList<>());

    }

    /**
     * Every two seconds this scans the list and marks rows whose slot has just started or just
     * ended, then redraws only those rows.
     */
    private void startRefreshTimer(){

        // Used to format the current time and parse it back, which drops the milliseconds before
        // comparing with slot times.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        // The first tick fires at once. Because observeOn(mainThread) comes before map, the scan
        // itself runs on the main thread, where the adapter data is read and changed.
        refreshSlotsDisposable = Observable.interval(0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(tick -> {
                            ArrayList<Integer> positions = new ArrayList<>();
                            // The scan is skipped while refreshSlots is false or the list is
                            // empty.
                            if (refreshSlots && reservationsAdapter.getData() != null && !reservationsAdapter.getData().isEmpty()) {

                                Date now = sdf.parse(sdf.format(Calendar.getInstance().getTime()));

                                for (int i = 0; i < reservationsAdapter.getData().size(); i++) {

                                    ReservedSlot slot = reservationsAdapter.getData().get(i);
                                    // Slot bounds come as UTC strings and are converted to local
                                    // Dates; a null result skips that check.
                                    Date slotFrom = Utils.convertFromUTCtoCurrent(slot.getFrom());
                                    Date slotTo = Utils.convertFromUTCtoCurrent(slot.getTo());

                                    // Now lies strictly inside the slot. For a slot from 10:00 to
                                    // 10:30, a tick at 10:05 adds its position and sets the join
                                    // flag, so later ticks skip it for this change.
                                    if(slotTo != null && slotFrom != null && now != null && now.after(slotFrom) && now.before(slotTo) && !slot.isJoinUpdate()){
                                        positions.add(i);
                                        reservationsAdapter.getData().get(i).setJoinUpdate(true);
                                    }


                                    // Now is past the slot's end; the cancel flag is set once. For
                                    // the slot above, a tick at 10:31 reports it again. One tick
                                    // cannot satisfy both checks for the same slot, because now
                                    // cannot be both before and after its end.
                                    if(now != null && slotTo != null && now.after(slotTo) && !slot.isCancelUpdate()){
                                        positions.add(i);
                                        reservationsAdapter.getData().get(i).setCancelUpdate(true);
                                    }
                                }
                            }
                            return positions;
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(positions -> {

                    if (positions != null && !positions.isEmpty()) {

                        // Positions found while the list scrolls are dropped. Their flags are
                        // already set, so later ticks do not report them again.
                        if(reservedSlotsRec.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {

                            for (int i = 0; i < positions.size(); i++) {
                                // The list may have been swapped or shrunk since the scan, so
                                // any index past the current size is ignored.
                                if (reservationsAdapter.getData() != null && reservationsAdapter.getData().size() > positions.get(i)) {
                                    reservationsAdapter.notifyItemChanged(positions.get(i));
                                }
                            }

                        }
                    }


                });

    }

    @Override
    protected void initViewModelListeners() {
        // Registered first so the can-make-call state is observed before any join response can
        // trigger that request.
        observeCanMakeCall();
        // On status 200 the day counters are filled and the strip is redrawn. The selected day,
        // reset to the first by setUpCalenderData, is then clicked to load its slots.
        viewModel.getCalenderDaysResponse().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    // The same LOADING pattern is used by every observer here: one state both
                    // shows and hides the shared progress dialog.
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:

                    if (state.fetchData().getStatusCode() == 200) {

                        CleverTapAPI.getDefaultInstance(this).pushEvent(EnumsStudentLogger.LoggerNames.session_availability_check.toString());

                        viewModel.initCalenderDayCounter();

                        calenderAdapter.notifyDataSetChanged();

                        OnCalenderItemClicked(viewModel.getSelectedCalenderPosition());

                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;

            }
        });


        // Slots for the chosen day replace the list. Success and error both resume the ticker that
        // OnCalenderItemClicked paused.
        viewModel.getDayReservationsObservers().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    reservationsAdapter.swapData(state.fetchData().getReservedSlots());
                    refreshSlots = true;
                    break;
                case ERROR:
                    refreshSlots = true;
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;

            }
        });

        // The server message is shown whatever the status code. Only on 200 with cancel slots
        // present does updateCalenderList merge them into the current list, which is then swapped
        // in.
        viewModel.getCancelResponse().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    if (state.fetchData().getStatusCode() == 200) {
                        CleverTapAPI.getDefaultInstance(this).pushEvent(EnumsStudentLogger.LoggerNames.student_cancel_session.toString());
                        if (state.fetchData().getCancelSlots() != null) {
                            reservationsAdapter.swapData(viewModel.updateCalenderList(state.fetchData().getCancelSlots(), reservationsAdapter.getData()));
                        }
                    }
                    refreshSlots = true;
                    break;
                case ERROR:
                    refreshSlots = true;
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;

            }
        });

        // A 200 starts the second step, the can-make-call check. Any other code shows the server
        // message if it is not empty.
        viewModel.getJoinCallResponseObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    if (state.fetchData().getStatusCode() == 200) {
                        CanMakeCall(state.fetchData());
                    } else if (state.fetchData().getMessage() != null && !state.fetchData().getMessage().isEmpty()) {
                        Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    refreshSlots = true;
                    break;
                case ERROR:
                    refreshSlots = true;
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;

            }
        });


    }


    /**
     * Reads the "id" extra, with an empty default, and treats any non-empty value as the slot to
     * join.
     */
    private void checkIfFromNotification() {
        Bundle intent = this.getIntent().getExtras();
        if (intent != null) {
            String slot_ID = intent.getString("id", "");
            Timber.v("Slot ID1 -->>" + slot_ID);
            if (!slot_ID.isEmpty()) {
                viewModel.selectedSlotID = slot_ID;
                requestPermission();
            }
        }
    }


    /**
     * Empties the list and pauses the ticker until the day-slot response arrives; that handler
     * sets refreshSlots back to true.
     */
    @Override
    public void OnCalenderItemClicked(int pos) {
        viewModel.setSelectedCalenderPosition(pos);
        calenderRec.smoothScrollToPosition(pos);
        refreshSlots = false;
        reservationsAdapter.swapData(new ArrayList<>());
        refreshSlots = false;
        viewModel.getDaySlots();
    }

    @Override
    public void onClick(View v) {
        // Back leaves the screen. Cancel-all sends every slot currently in the list to
        // cancelReservations.
        if (ivBack.getId() == v.getId()) {
            onBackPressed();
        } else if (cancelAllTV.getId() == v.getId()) {

            // Cancel-all does nothing when the list is empty.
            if(!reservationsAdapter.getData().isEmpty()){
                viewModel.lastCancelledSlotId = "";//Reset last cancelled ID
                refreshSlots = false;
                viewModel.cancelReservations(reservationsAdapter.getData());
            }


        }
    }


    /**
     * The ticker stays paused while the confirm dialog is open. Dismissing or pressing cancel
     * resumes it; confirming leaves it paused until the cancel response arrives.
     */
    @Override
    public void onSlotCancelledClicked(ReservedSlot slot) {
        refreshSlots = false;
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);

        sweetAlertDialog.setTitleText(getResources().getString(R.string.confirm_cancel_Reservation));
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setConfirmText(getResources().getString(R.string.ok));
        sweetAlertDialog.setCancelText(getResources().getString(R.string.cancel));
        sweetAlertDialog.setOnCancelListener(dialog -> refreshSlots = true);
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {

            refreshSlots = true;
            sweetAlertDialog.dismissWithAnimation();

        });

        sweetAlertDialog.setConfirmClickListener(sDialog -> {

            // cancelReservation takes no argument, so the slot id must be stored first.
            viewModel.setCancelledSlot(slot.getId());
            viewModel.cancelReservation();
            sweetAlertDialog.dismissWithAnimation();

        });


        sweetAlertDialog.show();
        Utils.changeSweetAlertDialogStyle(sweetAlertDialog, this);


    }

    /**
     * Stores the slot to join, then runs the same permission and call-type flow used for the
     * notification launch.
     */
    @Override
    public void onSlotJoinClicked(ReservedSlot slot) {
        viewModel.selectedSlotID = slot.getId();
        requestPermission();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Video passes true and audio passes false to joinSession; both pause the ticker and log the
     * choice to Logger and CleverTap.
     */
    private void showCallTypeDialog() {
        DialogUtils.showCallTypeAlertDialog(this, Perference.getLang(this), new CallTypeListeners() {
            @Override
            public void videoCallSelected() {
                refreshSlots = false;
                viewModel.joinSession(true);
                Logger.logEvent(ReservationActivity.this, EnumsStudentLogger.LoggerNames.joiningToTeacherByVideo.toString());
                CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.joiningToTeacherByVideo.toString());
            }

            @Override
            public void audioCallSelected() {
                refreshSlots = false;
                viewModel.joinSession(false);
                Logger.logEvent(ReservationActivity.this, EnumsStudentLogger.LoggerNames.joiningToTeacherByAudio.toString());
                CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.joiningToTeacherByAudio.toString());
            }
        });
    }

    /**
     * The refresh timer is paused only once a call type is chosen and the join request is sent.
     */
    private void requestPermission() {
        // If both permissions are held the dialog opens at once; otherwise the system request goes
        // out and onPermissionsGranted continues the flow.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            showCallTypeDialog();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this,
                    getString(R.string.permission_request), PERMISSION_REQUEST_CODE, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The granted callback may cover only part of the request, so both permissions are
            // checked again before the dialog opens.
            if (EasyPermissions.hasPermissions(this, permissions)) {
                showCallTypeDialog();
            } else {
                Toast.makeText(this, getString(R.string.permission_request), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A denial ends the join flow with no message.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it no longer runs after the activity is destroyed.
        if (refreshSlotsDisposable != null) {
            refreshSlotsDisposable.dispose();
            refreshSlotsDisposable = null;
        }
    }

    User TeacherUser;
    /**
     * The join response is kept here so the call screen can be given its teacher and call data
     * when the can-make-call check succeeds.
     */
    CreateCallResponseModel callResponseModel;

    /**
     * Asks whether the teacher from the join response can take the call; the result arrives in
     * observeCanMakeCall.
     */
    public void CanMakeCall(CreateCallResponseModel callResponseModel) {
        this.callResponseModel = callResponseModel;
        viewModel.canMakeCall(callResponseModel.getTeacher().getId());
    }

    private void observeCanMakeCall() {
        viewModel.getCanMakeCallObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    // A null canJoinCall shows the server message, and false does nothing. True
                    // opens AgoraActivity when the provider type is "agora" and the TokBox screen
                    // for any other value, passing the call type chosen in the dialog.
                    if (state.fetchData().getCanJoinCall() != null) {
                        if (state.fetchData().getCanJoinCall()) {
                           if(state.fetchData().getCallProviderType().equals("agora")){
                               AgoraActivity.startFromReservation(this, viewModel.callType,callResponseModel.getTeacher(),callResponseModel);
                           }else {
                               TokBoxCallScreenActvity.startFromReservation(this, viewModel.callType,callResponseModel.getTeacher(),callResponseModel);
                           }
                        }

                    } else {
                        Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;

                case ERROR:
                    Toast.makeText(this, getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;

            }
        });
    }


}
