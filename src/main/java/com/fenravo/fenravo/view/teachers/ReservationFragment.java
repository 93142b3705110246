/*
 * Shows a student's reserved sessions on a scrollable calendar and lets them join or cancel them.
 * Picking a month rebuilds the calendar days and fetches the reserved days. That response selects
 * a day, whose slots fill the list. A two-second poll rechecks each listed slot against the clock
 * so rows redraw when a slot becomes joinable or ends. Joining runs in this order: camera and
 * microphone permission, a call-type dialog, the join request, a can-make-call check, then a call
 * screen. The refreshSlots flag pauses polling while a request is in flight, and each response
 * handler turns it back on.
 */
package com.fenravo.fenravo.view.teachers;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.Adapters.CalenderAdapter;
import com.fenravo.common.Constants;
import com.fenravo.common.FragmentLifecycle;
import com.fenravo.common.Model.ReservedSlot;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.callBacks.CallTypeListeners;
import com.fenravo.common.utils.DialogUtils;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Adapters.ReservationsAdapter;
import com.fenravo.fenravo.Model.CreateCallResponseModel;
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

public class ReservationFragment extends BaseMVVMFragment<ReservationViewModel> implements CalenderAdapter.CalenderItemClicked,
        View.OnClickListener, ReservationsAdapter.ReservationClicksListeners, EasyPermissions.PermissionCallbacks, FragmentLifecycle
        , SwipeRefreshLayout.OnRefreshListener {
    /**
     * Matched in onPermissionsGranted, so only this fragment's own request leads on to the
     * call-type dialog.
     */
    final int PERMISSION_REQUEST_CODE = 123;
    /**
     * Both permissions must be held before a call type can be chosen.
     */
    final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};
    RecyclerView reservedSlotsRec;
    /**
     * Handle for the polling stream; it is disposed and cleared in onDestroy.
     */
    Disposable refreshSlotsDisposable;
    /**
     * When false, each poll tick returns an empty index list. It is set false before requests that
     * replace or change the list, and set true again by the reservation, cancel and join handlers
     * on success and on error.
     */
    boolean refreshSlots = true;
    /**
     * Holds the join response between the join request and the can-make-call answer, which reads
     * its teacher and passes it to the call screen.
     */
    CreateCallResponseModel callResponseModel;
    private RecyclerView calenderRec;
    private TextViewUniqueLight currentMonthTV;
    private TextViewCalibriBold cancelAllTV;
    private ReservationsAdapter reservationsAdapter;
    private AlertDialog alertDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    CalenderAdapter calenderAdapter;
    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_reservation;
    }

    @Override
    public void initViews() {
        Logger.logEvent(requireActivity(), "studentReservations");
        alertDialog = Perference.ShowProgress(requireActivity());
        fragmentView.findViewById(R.id.mToolbar).setVisibility(View.GONE);
        calenderRec = fragmentView.findViewById(R.id.calender_rec);
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        reservedSlotsRec = fragmentView.findViewById(R.id.reserved_slots_rec);
        currentMonthTV = fragmentView.findViewById(R.id.month_title_tv);
        cancelAllTV = fragmentView.findViewById(R.id.cancel_allTV);
        cancelAllTV.setOnClickListener(this);
        // With no item animator, the poll's notifyItemChanged calls rebind rows in place without a
        // change animation.
        reservedSlotsRec.setItemAnimator(null);
        reservedSlotsRec.setAnimation(null);
        // The adapter must exist before startRefreshTimer, whose first tick fires at once and
        // reads it. It must also exist before setupCalender, which clears it through
        // setUpCalenderData.
        reservationsAdapter = new ReservationsAdapter(this);
        reservedSlotsRec.setAdapter(reservationsAdapter);
        startRefreshTimer();
        setupCalender();
    }


    private void setMontText() {
        // Language "ar" picks the Arabic month names and anything else the English ones. The
        // selected month is used as the list index, giving text such as "<month name> - <year>".
        currentMonthTV.setText((Perference.getLang(requireContext()).equals("ar") ? Constants.ARABIC_MONTH :
                Constants.ENGLISH_MONTH).get(viewModel.getSelectedMonth()) + " - " + viewModel.getSelectedYear());
    }

    private void setupCalender() {
        // Default calendar data must be built before the adapter is created, since the adapter
        // takes viewModel.calenderModels and the selected position.
        viewModel.initDefaultCalenderData();
        calenderAdapter = new CalenderAdapter(viewModel.calenderModels, false,
                this, viewModel.getSelectedCalenderPosition());
        calenderRec.setAdapter(calenderAdapter);
        setUpCalenderData();
        ImageView previousImg = fragmentView.findViewById(R.id.previous_iv);
        previousImg.setOnClickListener(view -> {
            // Going back is allowed only to a later year, or to a later month in the same or a
            // later year. So with the current month 5 of year Y, a selection of month 5 in Y stays
            // put, while month 2 of Y+1 moves back.
            if (viewModel.getSelectedYear() > viewModel.getCurrentYear() || (viewModel.getSelectedMonth() > viewModel.getCurrentMonth()
            && viewModel.getSelectedYear() >= viewModel.getCurrentYear())) {
                viewModel.decreaseMonth();
                setUpCalenderData();
            }
        });
        ImageView nextImg = fragmentView.findViewById(R.id.next_iv);
        nextImg.setOnClickListener(view -> {
            // Going forward has no upper limit.
            viewModel.incrementMonth();
            setUpCalenderData();
        });

    }

    private void setUpCalenderData() {
        // A new month always starts with its first day selected. The day list is rebuilt for the
        // current language before the adapter and the title are updated.
        viewModel.setSelectedCalenderPosition(0);
        viewModel.initCalenderDays(Perference.getLang(requireContext()));
        calenderAdapter.setData(viewModel.calenderModels, viewModel.getSelectedCalenderPosition());
        calenderRec.scrollToPosition(viewModel.getSelectedCalenderPosition());
        setMontText();
        // The slots of the selected day are reloaded only after this request succeeds, when the
        // days handler calls OnCalenderItemClicked.
        viewModel.getStudentReservedDays();
        // Clears the previous month's slots so they don't show while the new days load.
        reservationsAdapter.swapData(new ArrayList<>());
    }

    /**
     * Polls every two seconds, starting at once. The map and the UI update both run on the main
     * thread. It returns the adapter indexes whose slot has just become joinable
     * or has ended.
     */
    private void startRefreshTimer() {
        // Formatting and then parsing the current time with this pattern drops the milliseconds,
        // so comparisons run on whole seconds.
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        refreshSlotsDisposable = Observable.interval(0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(tick -> {
                    ArrayList<Integer> indexesChanged = new ArrayList<>();
                    if (refreshSlots) {
                        if (reservationsAdapter.getData() != null && !reservationsAdapter.getData().isEmpty()) {
                            // If the list is swapped or cleared, the loop reads whatever data the
                            // adapter holds at this tick.
                            Date currentDate = spf.parse(spf.format(Calendar.getInstance().getTime()));
                            for (int x = 0; x < reservationsAdapter.getData().size(); x++) {
                                ReservedSlot reservedSlot = reservationsAdapter.getData().get(x);
                                // Slot times come as UTC and are converted to local Dates. A null
                                // result skips both checks for that slot.
                                Date slotStartDate = Utils.convertFromUTCtoCurrent(reservedSlot.getFrom());
                                Date slotEndDate = Utils.convertFromUTCtoCurrent(reservedSlot.getTo());
                                // Joinable means strictly after start and before end. With start
                                // 10:00:00, end 10:30:00 and now 10:00:02, the index is added and
                                // joinUpdate is set, so the following ticks skip it.
                                if (slotEndDate != null && slotStartDate != null && currentDate != null && currentDate.after(slotStartDate) &&
                                        currentDate.before(slotEndDate) && !reservedSlot.isJoinUpdate()) {
                                    indexesChanged.add(x);
                                    reservationsAdapter.getData().get(x).setJoinUpdate(true);
                                }
                                // slot has ended
                                if (currentDate != null && slotEndDate != null && currentDate.after(slotEndDate) && !reservedSlot.isCancelUpdate()) {
                                    indexesChanged.add(x);
                                    reservationsAdapter.getData().get(x).setCancelUpdate(true);
                                }
                            }
                        }
                    }
                    return indexesChanged;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(intArray -> {
                    // Row updates are applied only while the list is idle, not while it is
                    // scrolling.
                    if (intArray != null && !intArray.isEmpty() && reservedSlotsRec.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        for (int x = 0; x < intArray.size(); x++) {
                            // The bounds check skips indexes that go past the list when the data
                            // was swapped between the map and this update.
                            if (reservationsAdapter.getData() != null && reservationsAdapter.getData().size() > intArray.get(x))
                                reservationsAdapter.notifyItemChanged(intArray.get(x));
                        }
                    }
                });
    }

    @Override
    public void initViewsData() {

    }

    @Override
    public void initViewModelListeners() {
        observeCanMakeCall();
        // Days response. LOADING shows or hides the progress dialog. A 200 SUCCESS logs the check
        // event, recounts each day's reservations, redraws the calendar and loads slots for the
        // selected day. Any other status code leaves the screen unchanged.
        viewModel.getCalenderDaysResponse().observe(getViewLifecycleOwner(), calenderDaysResponseIViewState -> {
            switch (calenderDaysResponseIViewState.whichState()) {
                case LOADING:
                    if (calenderDaysResponseIViewState.isLoading())
                        alertDialog.show();
                    else alertDialog.dismiss();
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                case SUCCESS:
                    if (calenderDaysResponseIViewState.fetchData().getStatusCode() == 200) {
                        CleverTapAPI.getDefaultInstance(getActivity()).pushEvent(EnumsStudentLogger.LoggerNames.session_availability_check.toString());
                        viewModel.initCalenderDayCounter();
                        calenderAdapter.notifyDataSetChanged();
                        OnCalenderItemClicked(viewModel.getSelectedCalenderPosition());
                        swipeRefreshLayout.setRefreshing(false);

                    }
                    break;
                case ERROR:
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(requireContext(), getString(calenderDaysResponseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }

        });
        // Day slots response. On SUCCESS the adapter gets the new list before polling is turned
        // back on.
        viewModel.getDayReservationsObservers().observe(getViewLifecycleOwner(), reservationResponse -> {
            switch (reservationResponse.whichState()) {
                case LOADING:
                    swipeRefreshLayout.setRefreshing(false);
                    if (reservationResponse.isLoading()) alertDialog.show();
                    else alertDialog.dismiss();
                    break;

                case SUCCESS:
                    swipeRefreshLayout.setRefreshing(false);
                    reservationsAdapter.swapData(reservationResponse.fetchData().getReservedSlots());
                    refreshSlots = true;
                    break;
                case ERROR:
                    swipeRefreshLayout.setRefreshing(false);
                    refreshSlots = true;
                    Toast.makeText(requireContext(), getString(reservationResponse.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }

        });
        // Cancel response. The server message is always shown on SUCCESS. Only a 200 with cancel
        // slots rebuilds the list, via updateCalenderList, from those slots and the current data.
        viewModel.getCancelResponse().observe(getViewLifecycleOwner(), cancelResponse -> {
            switch (cancelResponse.whichState()) {
                case LOADING:
                    swipeRefreshLayout.setRefreshing(false);
                    if (cancelResponse.isLoading()) alertDialog.show();
                    else alertDialog.dismiss();
                    break;

                case SUCCESS:
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(requireContext(), cancelResponse.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    if (cancelResponse.fetchData().getStatusCode() == 200) {
                        CleverTapAPI.getDefaultInstance(getActivity()).pushEvent(EnumsStudentLogger.LoggerNames.student_cancel_session.toString());
                        if (cancelResponse.fetchData().getCancelSlots() != null) {
                            reservationsAdapter.swapData(viewModel.updateCalenderList(cancelResponse.fetchData().getCancelSlots(), reservationsAdapter.getData()));
                        }
                    }
                    refreshSlots = true;

                    break;
                case ERROR:
                    refreshSlots = true;

                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(requireContext(), getString(cancelResponse.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }

        });
        // Observed with the fragment's view as owner, like the other observers.
        viewModel.getJoinCallResponseObserver().observe(getViewLifecycleOwner(), joinResponseIViewState -> {
            // Join response. A 200 moves on to the can-make-call check. Otherwise a non-empty
            // server message is shown.
            switch (joinResponseIViewState.whichState()) {

                case LOADING:
                    if (joinResponseIViewState.isLoading())
                        alertDialog.show();
                    else alertDialog.dismiss();
                    break;
                case SUCCESS:
                    if (joinResponseIViewState.fetchData().getStatusCode() == 200) {
                        CanMakeCall(joinResponseIViewState.fetchData());
                    } else if(joinResponseIViewState.fetchData().getMessage() != null && !joinResponseIViewState.fetchData().getMessage().isEmpty()) {
                        Toast.makeText(requireContext(), joinResponseIViewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    refreshSlots = true;

                    break;
                case ERROR:
                    refreshSlots = true;

                    Toast.makeText(requireContext(), getString(joinResponseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    @Override
    public ReservationViewModel getViewModel() {
        // Scoped to the hosting activity, so any component of that activity asking for this class
        // gets the same instance and its selections.
        return new ViewModelProvider(requireActivity()).get(ReservationViewModel.class);
    }

    private void checkIfFromNotification() {
        Bundle extras = requireActivity().getIntent().getExtras();
        if (extras != null) {
            String slotID = extras.getString("id", "");
            Timber.v("Slot ID1 -->>" + slotID);
            if (!slotID.isEmpty()) {
                viewModel.selectedSlotID = slotID;
                requestPermission();
            }
        }
    }

    @Override
    public void OnCalenderItemClicked(int position) {
        // Turns polling off and empties the list before the request, so no poll indexes the old
        // day's rows. The day-slots handler turns polling back on.
        viewModel.setSelectedCalenderPosition(position);
        calenderRec.smoothScrollToPosition(position);
        refreshSlots = false;
        reservationsAdapter.swapData(new ArrayList<>());
        refreshSlots = false;
        viewModel.getDaySlots();
    }

    @Override
    public void onClick(View view) {
        if (cancelAllTV.getId() == view.getId()) {
            // Cancel-all is ignored when the list is empty. Otherwise lastCancelledSlotId is
            // cleared and every listed slot is sent for cancellation, with polling off until the
            // cancel response.
            if (!reservationsAdapter.getData().isEmpty()) {
                viewModel.lastCancelledSlotId = "";
                refreshSlots = false;
                viewModel.cancelReservations(reservationsAdapter.getData());
            }
        }
    }

    @Override
    public void onSlotCancelledClicked(ReservedSlot slot) {
        // Polling stops as soon as the dialog opens. It comes back with a cancel response, or when
        // the dialog is dismissed without confirming.
        refreshSlots = false;
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(requireActivity(), SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.confirm_cancel_Reservation));
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setConfirmText(getResources().getString(R.string.ok));
        sweetAlertDialog.setCancelText(getResources().getString(R.string.cancel));
        // A back press or a tap outside the dialog turns polling back on, like the cancel button.
        sweetAlertDialog.setOnCancelListener(dialog -> refreshSlots = true);
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
            refreshSlots = true;
            sweetAlertDialog.dismissWithAnimation();
        });
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog12 -> {
            // The slot id is stored before cancelReservation runs. Polling stays off until the
            // cancel response arrives.
            viewModel.setCancelledSlot(slot.getId());
            viewModel.cancelReservation();
            sweetAlertDialog.dismissWithAnimation();
        });
        sweetAlertDialog.show();

        Utils.changeSweetAlertDialogStyle(sweetAlertDialog, requireActivity());

    }

    @Override
    public void onSlotJoinClicked(ReservedSlot slot) {
        // The slot id is stored in the view model before the permission and call-type steps.
        viewModel.selectedSlotID = slot.getId();
        requestPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showCallTypeDialog() {
        // Video passes true and audio passes false to joinSession. Each choice turns polling off
        // and logs its own event to both loggers.
        DialogUtils.showCallTypeAlertDialog(requireActivity(), Perference.getLang(requireActivity()), new CallTypeListeners() {
            @Override
            public void videoCallSelected() {
                refreshSlots = false;
                viewModel.joinSession(true);
                Logger.logEvent(requireActivity(), EnumsStudentLogger.LoggerNames.joiningToTeacherByVideo.toString());
                CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.joiningToTeacherByVideo.toString());

            }

            @Override
            public void audioCallSelected() {
                refreshSlots = false;
                viewModel.joinSession(false);
                Logger.logEvent(requireActivity(), EnumsStudentLogger.LoggerNames.joiningToTeacherByAudio.toString());
                CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.joiningToTeacherByAudio.toString());
            }
        });
    }

    /**
     * Polling stops once a call type is chosen. If permission is already held the call type
     * dialog shows at once; otherwise it shows after the grant callback.
     */
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(requireActivity(), permissions)) {
            showCallTypeDialog();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_request),
                    PERMISSION_REQUEST_CODE, permissions);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissionNames, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissionNames, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @androidx.annotation.NonNull List<String> perms) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Checks again, because the granted callback can list only some of the permissions.
            // For example, with camera granted and audio refused it fires but the dialog stays
            // hidden.
            if (EasyPermissions.hasPermissions(requireActivity(), permissions)) {
                showCallTypeDialog();
            } else {
                Toast.makeText(requireActivity(), getString(R.string.permission_request), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, @androidx.annotation.NonNull List<String> perms) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The poll lives until the fragment itself is destroyed, not just its view.
        if (refreshSlotsDisposable != null) {
            refreshSlotsDisposable.dispose();
            refreshSlotsDisposable = null;

        }

    }

    @Override
    public void onPauseFragment() {

    }

    @Override
    public void onResumeFragment() {

    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        // A pull-to-refresh requests the reserved days again, which reloads the selected day.
        // The spinner is cleared by the next state that gets delivered.
        viewModel.getStudentReservedDays();
    }


    public void CanMakeCall(CreateCallResponseModel callResponseModel) {
        // Stores the join response before the check so the can-make-call handler can read its
        // teacher and pass it on.
        this.callResponseModel = callResponseModel;
        viewModel.canMakeCall(callResponseModel.getTeacher().getId());
    }

    private void observeCanMakeCall() {
        // Registered with the fragment itself as lifecycle owner. Loading is shown through the
        // hosting BaseActivity's dialog.
        viewModel.getCanMakeCallObserver().observe(this, response -> {
            switch (response.whichState()) {
                case LOADING:
                    if (response.isLoading()) {
                        ((BaseActivity) getActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) getActivity()).hideAlertDialog();
                    }
                    break;

                case SUCCESS:
                    // A null canJoinCall shows the server message. False does nothing, and true
                    // opens a call screen.
                    if (response.fetchData().getCanJoinCall() != null) {
                        if (response.fetchData().getCanJoinCall()) {

                            // Provider "agora" opens AgoraActivity. Any other value opens the
                            // TokBox screen, both with the chosen call type, the teacher and the
                            // stored join response.
                            if (response.fetchData().getCallProviderType().equals("agora")) {
                                AgoraActivity.startFromReservation(getActivity(),
                                        viewModel.callType, callResponseModel.getTeacher(),
                                        callResponseModel);
                            } else {
                                TokBoxCallScreenActvity.startFromReservation(getActivity(),
                                        viewModel.callType, callResponseModel.getTeacher(),
                                        callResponseModel);
                            }

                        }
                    } else {
                        Toast.makeText(getActivity(), response.fetchData().getMessage(), Toast.LENGTH_LONG).show();

                    }

                    break;
                case ERROR:
                   Toast.makeText(getActivity(), getResources().getString(response.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
                default:
                    break;
            }

        });
    }
}
