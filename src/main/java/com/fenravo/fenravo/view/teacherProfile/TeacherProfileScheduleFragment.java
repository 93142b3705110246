/*
 * Shows a teacher's bookable time slots as a month calendar strip above a wrapping grid of slots,
 * and lets the signed-in student reserve or cancel a slot. initViews wires the views and the
 * time-zone toggle, initViewsData builds both adapters and the calendar, and
 * initViewModelListeners reacts to four view-model responses: calendar days, slots of one day,
 * cancel and reserve. Picking a day clears the grid and asks the view model for that day's slots.
 * When they arrive they fill slotsList, and converted copies go to the adapter. The view model
 * holds the selected month, day position, time zone and the pending reserve or cancel position,
 * which the observers read back to update a single row.
 */
package com.fenravo.fenravo.view.teacherProfile;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.fenravo.common.Adapters.CalenderAdapter;
import com.fenravo.common.Constants;
import com.fenravo.common.Model.ReservedSlot;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Adapters.ScheduleAdapter;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.TeacherProfileScheduleViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

public class TeacherProfileScheduleFragment extends BaseMVVMFragment<TeacherProfileScheduleViewModel> implements CalenderAdapter.CalenderItemClicked, ScheduleAdapter.ScheduleClickListener {

    /**
     * Read from the account user in initViewsData, handed to ScheduleAdapter, and written into a
     * slot once its reservation succeeds.
     */
    String studentID = "";
    String teacherID = "";
    private RecyclerView scheduleDaysRec, calenderRec;
    CalenderAdapter calenderAdapter;
    ScheduleAdapter scheduleAdapter;
    TextViewUniqueLight monthTv;
    /**
     * Raw slots from the last per-day response. The adapter holds converted copies at the same
     * indexes, so one adapter position addresses both lists.
     */
    ArrayList<ReservedSlot> slotsList = new ArrayList<>();
    /**
     * The slot from the latest reserve tap. The reserve success handler reads it to fill the
     * analytics event.
     */
    ReservedSlot Reservedslot;
    RadioGroup timeZoneGroup;

    public TeacherProfileScheduleFragment() {
    }

    /**
     * The teacher id is kept in a field and in the arguments, and handed to the view model in
     * initViews; a fragment recreated through the no-argument constructor reads it back there.
     */
    public TeacherProfileScheduleFragment(String teacherID) {
        this.teacherID = teacherID;
        Bundle arguments = new Bundle();
        arguments.putString("teacherID", teacherID);
        setArguments(arguments);
    }

    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_teacher_profile_schedule;
    }

    @Override
    public void initViews() {
        // The arguments take precedence over the field, so a fragment recreated without the
        // constructor argument still gets its id; a missing key yields an empty string.
        if (getArguments() != null)
            teacherID = getArguments().getString("teacherID", "");
        // The view model keeps its own copy of the id, so it is copied over each time the views
        // are set up.
        viewModel.teacherID = teacherID;
        scheduleDaysRec = fragmentView.findViewById(R.id.rec_scheduled_days);
        calenderRec = fragmentView.findViewById(R.id.calender_rec);
        // A row-direction, wrapping, centred flexbox lays the slots out as lines that break onto
        // new rows instead of one scrolling column.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        scheduleDaysRec.setLayoutManager(flexboxLayoutManager);
        timeZoneGroup = fragmentView.findViewById(R.id.time_zone_group);
        monthTv = fragmentView.findViewById(R.id.month_title_tv);
        // Only the radio with id mecca selects the fixed zone constant. Any other checked id,
        // including -1 when the group is cleared, falls back to the device zone, and the calendar
        // then reloads for the new zone.
        timeZoneGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.mecca)
                viewModel.setSelectedTimeZone(TimeZone.getTimeZone(Constants.MECCA_TIME_ZONE));
            else
                viewModel.setSelectedTimeZone(TimeZone.getDefault());
            switchTimeZone();
        });
        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.showTeacherSchedule.toString());
        CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.showTeacherSchedule.toString());
    }

    /**
     * Returns to the first day and re-requests the teacher's days, then empties the slot grid. The
     * days observer later re-selects the stored position and fetches its slots, which
     * setSlotsRecData converts with the new zone. It uses both adapters, so it needs initViewsData
     * to have run.
     */
    private void switchTimeZone() {
        viewModel.resetCalenderDaysCounter();
        viewModel.setSelectedCalenderPosition(0);
        viewModel.getTeacherDays();
        calenderAdapter.setData(viewModel.calenderModels, viewModel.getSelectedCalenderPosition());
        scheduleAdapter.swapData(new ArrayList<>(), viewModel.getSelectedTimeZone());
        scheduleAdapter.notifyDataSetChanged();
        calenderAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the Arabic or English month-name list from the language preference and indexes it with
     * the selected month, so both lists must follow the view model's month numbering.
     */
    private void setMontText() {
        monthTv.setText((Perference.getLang(requireContext()).equals("ar") ? Constants.ARABIC_MONTH : Constants.ENGLISH_MONTH)
                .get(viewModel.getSelectedMonth()) + " - " + viewModel.getSelectedYear());
    }

    private void setupCalender() {
        viewModel.initDefaultCalenderData();
        // Drops the first entry of the default calendar data before the adapter is built; the
        // guard skips this when the list is null or empty.
        if (viewModel.calenderModels != null && viewModel.calenderModels.size() > 0) {
            viewModel.calenderModels.remove(0);
        }
        calenderAdapter = new CalenderAdapter(viewModel.calenderModels, false, this, viewModel.getSelectedCalenderPosition());
        calenderRec.setAdapter(calenderAdapter);
        setUpCalenderData();
        (fragmentView.findViewById(R.id.previous_iv)).setOnClickListener(view -> {
            // Going back is allowed only while the selected month is after the current one. For
            // example, with both in the same year and the current month at 5, selected month 6
            // steps back to 5, and at 5 the click does nothing.
            if ((viewModel.getSelectedYear() > viewModel.getCurrentYear()) || (viewModel.getSelectedMonth() > viewModel.getCurrentMonth() && viewModel.getSelectedYear() >= viewModel.getCurrentYear())) {
                viewModel.decreaseMonth();
                setUpCalenderData();
            }
        });
        (fragmentView.findViewById(R.id.next_iv)).setOnClickListener(view -> {
            // Moving forward has no upper bound here.
            viewModel.incrementMonth();
            setUpCalenderData();
        });
    }

    /**
     * Every month change goes through here. It selects the first day, rebuilds the day list for
     * the current language and scrolls to that day. It then refreshes the title, requests the
     * teacher's days and clears the slot grid until new slots arrive.
     */
    private void setUpCalenderData() {
        viewModel.setSelectedCalenderPosition(0);
        viewModel.initCalenderDays(Perference.getLang(requireContext()));
        calenderAdapter.setData(viewModel.calenderModels, viewModel.getSelectedCalenderPosition());
        calenderRec.scrollToPosition(viewModel.getSelectedCalenderPosition());
        setMontText();
        viewModel.getTeacherDays();
        scheduleAdapter.swapData(new ArrayList<>(), viewModel.getSelectedTimeZone());
    }

    @Override
    public void initViewsData() {
        //get user id
        studentID = AccountPreference.getUser().getId();
        // Builds the slot adapter before setupCalender, which swaps data into it. It uses
        // scheduleDaysRec, so initViews must have run first.
        scheduleAdapter = new ScheduleAdapter(studentID, this);
        scheduleDaysRec.setAdapter(scheduleAdapter);
        setupCalender();
    }

    @Override
    public void initViewModelListeners() {
        viewModel.getCalenderDaysResponse().observe(this, calenderDaysModelStateData -> {
            // In the LOADING state the host activity's dialog is shown or hidden. This and the
            // three observers below cast the activity to BaseActivity, so the fragment must be
            // hosted by one.
            switch (calenderDaysModelStateData.whichState()) {
                case LOADING:
                    if (calenderDaysModelStateData.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(calenderDaysModelStateData.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                case SUCCESS:
                    // Only status 200 counts as success; any other code is ignored without a
                    // message.
                    if (calenderDaysModelStateData.fetchData().getStatusCode() == 200) {
                        CleverTapAPI.getDefaultInstance(getActivity()).pushEvent(EnumsStudentLogger.LoggerNames.session_availability_check.toString());
                        // After the day counter is rebuilt, the selected day is clicked in code,
                        // so the slots of the first day load after each month change or time-zone
                        // switch.
                        viewModel.initCalenderDayCounter();
                        calenderAdapter.notifyDataSetChanged();
                        OnCalenderItemClicked(viewModel.getSelectedCalenderPosition());
                    }
                    break;
            }
        });
        viewModel.getTeacherSlotsByDayResponseObserver().observe(this, teacherSlotsByDayModelStateData -> {
            switch (teacherSlotsByDayModelStateData.whichState()) {
                case LOADING:
                    if (teacherSlotsByDayModelStateData.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(teacherSlotsByDayModelStateData.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                case SUCCESS:
                    if (teacherSlotsByDayModelStateData.fetchData() != null) {
                        // Replaces slotsList with the response. An empty list leaves the grid
                        // empty, since OnCalenderItemClicked has already cleared it.
                        slotsList = teacherSlotsByDayModelStateData.fetchData().getReservedDates();
                        if (slotsList.size() > 0) {
                            setSlotsRecData();
                        }
                    }
                    break;
            }
        });
        viewModel.getCancelResponse().observe(this, cancelModelStateData -> {
            switch (cancelModelStateData.whichState()) {
                case LOADING:
                    if (cancelModelStateData.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(cancelModelStateData.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                case SUCCESS:
                    // Unlike the days response, a non-200 status here shows the server's message.
                    if (cancelModelStateData.fetchData().getStatusCode() == 200) {
                        CleverTapAPI.getDefaultInstance(getActivity()).pushEvent(EnumsStudentLogger.LoggerNames.student_cancel_session.toString());
                        // -1 means no pending cancel position, so nothing is reset.
                        if (viewModel.canceledSlotPosition != -1) {
                            // Resets the slot in both the raw list and the adapter's copy, then
                            // redraws only that row instead of fetching again.
                            slotsList.get(viewModel.canceledSlotPosition).resetSlot();
                            scheduleAdapter.getData().get(viewModel.canceledSlotPosition).resetSlot();
                            scheduleAdapter.notifyItemChanged(viewModel.canceledSlotPosition);
                        }
                    } else {
                        Toast.makeText(requireContext(), cancelModelStateData.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        });
        viewModel.getReserveSlotResponse().observe(this, reserveModelStateData -> {
            switch (reserveModelStateData.whichState()) {
                case LOADING:
                    if (reserveModelStateData.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(reserveModelStateData.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                case SUCCESS:
                    if (reserveModelStateData.fetchData().getStatusCode() == 200) {

                        // Fills the event from the slot captured in onReserveClicked, not from the
                        // response.
                        HashMap<String, Object> eventMap = new HashMap<>();
                        eventMap.put("Time From", Reservedslot.getFrom());
                        eventMap.put("Time To", Reservedslot.getTo());
                        eventMap.put("Date From", Reservedslot.getScheduleSlotFromDate());
                        eventMap.put("Date To", Reservedslot.getScheduleSlotToDate());
                        eventMap.put("Teacher Name", Reservedslot.getTeacherName());
                        eventMap.put("Student Name", Reservedslot.getStudentName());

                        CleverTapAPI.getDefaultInstance(getActivity()).pushEvent(EnumsStudentLogger.LoggerNames.schedule_session.toString(), eventMap);
                        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.schedule_session.toString());

                        // Marks the slot as taken by this student in both lists at the stored
                        // position, then redraws just that row.
                        slotsList.get(viewModel.lastSelectedReservationPosition).setStudentId(studentID);
                        scheduleAdapter.getData().get(viewModel.lastSelectedReservationPosition).setStudentId(studentID);
                        scheduleAdapter.notifyItemChanged(viewModel.lastSelectedReservationPosition);
                    } else {
                        Toast.makeText(requireContext(), reserveModelStateData.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        });
    }

    /**
     * Copies each raw slot and sets the copy's from-date to its from time converted into the
     * selected zone. slotsList itself stays unconverted, so a later zone switch converts from the
     * raw value again, and copy i always matches raw slot i.
     */
    private void setSlotsRecData() {
        ArrayList<ReservedSlot> calenderModels = new ArrayList<>();
        for (ReservedSlot model : slotsList) {
            ReservedSlot copy = ReservedSlot.copyObject(model);
            copy.setScheduleSlotFromDate(Utils.convertTimeToTimeZone(model.getFrom(), viewModel.getSelectedTimeZone()));
            calenderModels.add(copy);
        }
        scheduleAdapter.swapData(calenderModels, viewModel.getSelectedTimeZone());
    }

    @Override
    public TeacherProfileScheduleViewModel getViewModel() {
        // Scoped to this fragment through ViewModelProvider, so the same instance survives
        // configuration changes.
        return new ViewModelProvider(this).get(TeacherProfileScheduleViewModel.class);
    }

    @Override
    public void OnCalenderItemClicked(int position) {
        // Clears the grid first so the previous day's slots do not show while the new day loads.
        // Clearing slotsList keeps stale positions from being used.
        scheduleAdapter.swapData(new ArrayList<>(), viewModel.getSelectedTimeZone());
        calenderRec.smoothScrollToPosition(position);
        viewModel.setSelectedCalenderPosition(position);
        slotsList.clear();
        viewModel.getSlotsByDay();
    }

    @Override
    public void onCancelClicked(ReservedSlot reservedSlot, int position) {
        SweetAlertDialog dialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText(getResources().getString(R.string.confirm_cancel_Reservation));
        dialog.setCancelable(true);
        dialog.setConfirmText(getResources().getString(R.string.ok));
        dialog.setCancelText(getResources().getString(R.string.cancel));
        dialog.setCancelClickListener(sDialog -> dialog.dismissWithAnimation());
        dialog.setConfirmClickListener(sDialog1 -> {
            viewModel.setCancelledSlotPosition(position);
            viewModel.cancelReservation(reservedSlot.getId());
            dialog.dismissWithAnimation();
        });
        dialog.show();
        Utils.changeSweetAlertDialogStyle(dialog, requireContext());
    }

    @Override
    public void onReserveClicked(ReservedSlot reservedSlot, int position) {
        Reservedslot = reservedSlot;
        viewModel.lastSelectedReservationPosition = position;
        viewModel.reserveSlot(reservedSlot.getId());
    }

}
