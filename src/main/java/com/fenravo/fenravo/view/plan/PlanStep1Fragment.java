/*
 * Runs the first screen of adding a plan: the user enters a title, picks a start date, chooses one
 * to three sessions, gives each session a time slot from spinners, and toggles preferred weekdays.
 * Each choice is written straight into an AddPlanViewModel shared across the host activity. The
 * continue button asks that view model to validate before it navigates to step two. The slot id
 * array is filled when the slot request succeeds and maps spinner positions to ids; the spinner
 * listeners, the session-count callback and onResume all read it.
 */
package com.fenravo.fenravo.view.plan;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.Model.plan.DayItem;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.fenravo.Adapters.SessionsCountAdapter;
import com.fenravo.fenravo.Adapters.WeekDaysAdapter;
import com.fenravo.fenravo.Model.Plan.SessionCountItem;
import com.fenravo.fenravo.Model.Plan.WeekDayItem;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.databinding.PlanStep1Binding;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.AddPlanViewModel;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The fragment is its own click listener, and onClick acts only on the continue button.
 */
public class PlanStep1Fragment extends BaseMVVMFragment<AddPlanViewModel> implements View.OnClickListener {

    PlanStep1Binding binding;

    SessionsCountAdapter sessionsCountAdapter;
    WeekDaysAdapter weekDaysAdapter;

    private boolean isReadingType = false;


    /**
     * Parallel to the spinner entries: index i holds the id of the slot shown at spinner position
     * i. It stays null until the first successful slot response.
     */
    String[] slotsIds;

    /**
     * Filled in locale week order by showWeekdays and handed to the weekday adapter.
     */
    ArrayList<WeekDayItem> weeksDays = new ArrayList<>();
    List<DayItem> preferredDays = new ArrayList<>();


    ArrayList<SessionCountItem> sessionCount = new ArrayList<>();

    /**
     * This is the calendar, Calendar is an abstract base class for converting between a Date object.
     * and a set of integer fields such as YEAR, MONTH, DAY, HOUR, and so on.
     * (A Date object represents a specific instant in time with millisecond precision.)
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * The API date format keeps the time of day; the display format below keeps only the date.
     */
    private final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
    private final String userDateFormat = "yyyy-MM-dd";


    /**
     * Labels of the chosen spinner entries, one per session. They are cleared whenever the session
     * count changes and on every resume.
     */
    private String selectedTimeSlot1 = "";
    private String selectedTimeSlot2 = "";
    private String selectedTimeSlot3 = "";


    private String selectedSessionsCount = "";


    @Override
    public void initViews() {
        // Position i indexes both the shared spinner adapter and slotsIds, because both arrays are
        // built in the same loop. So the label and the id sent to the view model always describe
        // the same slot.
        binding.timeSlotsSession1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Object item = adapterView.getItemAtPosition(i);
                selectedTimeSlot1 = item.toString();
                viewModel.setTimeSlot1(slotsIds[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.timeSlotsSession2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Object item = adapterView.getItemAtPosition(i);
                selectedTimeSlot2 = item.toString();
                viewModel.setTimeSlot2(slotsIds[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.timeSlotsSession3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Object item = adapterView.getItemAtPosition(i);
                selectedTimeSlot3 = item.toString();
                viewModel.setTimeSlot3(slotsIds[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Each click builds a new dialog, which opens on the date last written into the shared
        // calendar.
        binding.planDatePicker.setOnClickListener(view -> getDatePickerDialog(getContext()).show());

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);

        binding.weekDays.setLayoutManager(layoutManager);
        binding.sessionsCount.setLayoutManager(layoutManager2);
        showSessionCount();

        // English and French get their own locales. Any other language falls back to Arabic (Saudi
        // Arabia) with Arabic-Indic digits, requested through the nu-arab extension of the
        // language tag.
        if (Perference.getLang(requireContext()).equals("en"))
            showWeekdays(Locale.US);
        else if (Perference.getLang(requireContext()).equals("fr"))
            showWeekdays(Locale.FRANCE);
        else {
            showWeekdays(new Locale.Builder().setLanguageTag("ar-SA-u-nu-arab").build());
        }
        // The response arrives through the observer registered in initViewModelListeners, which
        // fills all three spinners.
        viewModel.getTimeSlots();


    }

    /**
     * Builds the three fixed count choices. Their ids "1", "2" and "3" are what the callback
     * compares and what the view model receives as the plan's session count.
     */
    private void showSessionCount() {
        sessionCount.add(new SessionCountItem(getString(R.string.one_session), "1"));
        sessionCount.add(new SessionCountItem(getString(R.string.two_session), "2"));
        sessionCount.add(new SessionCountItem(getString(R.string.three_sessions), "3"));

        this.sessionsCountAdapter = new SessionsCountAdapter(item -> {
            //change time Slots Counter


            binding.timeSlotsSession1.setVisibility(View.VISIBLE);
            binding.chooseFirstText.setVisibility(View.VISIBLE);

            // Only the display labels are reset here; the view-model slot ids are set per branch
            // below.
            clearTimeSlots();
            selectedSessionsCount = item.getId();
            viewModel.setPlanSessionCount(selectedSessionsCount);

            // For one session, the second and third spinners are hidden and their ids are blanked
            // in the view model, so a count lowered from 3 to 1 drops the slots chosen before.
            if (item.getId().equals("1")) {

                binding.chooseSecText.setVisibility(View.GONE);

                binding.chooseThirdText.setVisibility(View.GONE);

                binding.timeSlotsSession2.setVisibility(View.GONE);
                binding.timeSlotsSession3.setVisibility(View.GONE);

                viewModel.setTimeSlot2("");
                viewModel.setTimeSlot3("");
            }
            if (item.getId().equals("2")) {

                binding.chooseSecText.setVisibility(View.VISIBLE);

                binding.chooseThirdText.setVisibility(View.GONE);
                binding.timeSlotsSession2.setVisibility(View.VISIBLE);

                binding.timeSlotsSession3.setVisibility(View.GONE);

                viewModel.setTimeSlot3("");
                // The spinner is made visible above before selectedSlotId runs, because that
                // method returns "" for a hidden spinner. The id is pushed here because a spinner
                // whose selection is unchanged does not call its listener again.
                viewModel.setTimeSlot2(selectedSlotId(binding.timeSlotsSession2));
            }
            if (item.getId().equals("3")) {
                binding.chooseSecText.setVisibility(View.VISIBLE);

                binding.chooseThirdText.setVisibility(View.VISIBLE);
                binding.timeSlotsSession2.setVisibility(View.VISIBLE);

                binding.timeSlotsSession3.setVisibility(View.VISIBLE);
                viewModel.setTimeSlot2(selectedSlotId(binding.timeSlotsSession2));
                viewModel.setTimeSlot3(selectedSlotId(binding.timeSlotsSession3));
            }

        }, sessionCount);

        // Both RecyclerViews got horizontal LinearLayoutManagers in initViews, which calls this
        // method afterwards.
        binding.sessionsCount.setAdapter(sessionsCountAdapter);
    }

    @Override
    public void initViewsData() {
        binding.btnContinue.setOnClickListener(this);
        setData();
    }

    private void setData() {

        // Restores the title kept in the shared view model, e.g. when the user comes back from
        // step two.
        if(viewModel.getPlanTitle() != null){
            binding.title.setText(viewModel.getPlanTitle());
        }

        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.addPlan1.toString());
        CleverTapAPI cleverTapDefault = null;
        // Analytics failures, including a missing CleverTap instance caught through
        // requireNonNull, are caught so they cannot stop the screen from loading.
        try {
            cleverTapDefault = CleverTapAPI.getDefaultInstance(requireActivity().getApplicationContext());
            Objects.requireNonNull(cleverTapDefault);
            cleverTapDefault.pushEvent(EnumsStudentLogger.LoggerNames.addPlan1.toString());
        } catch (Exception e) {

        }

    }




    @Override
    public void initViewModelListeners() {
        // LOADING toggles the host's progress dialog, so the host must be a BaseActivity or the
        // cast throws.
        viewModel.getTimeSlotsObserver().observe(this, result -> {
            switch (result.whichState()) {
                case LOADING:
                    if (result.isLoading()){
                        ((BaseActivity)requireActivity()).showAlertDialog();
                    }else {
                        ((BaseActivity)requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    // Spinners are filled only for a 200 status code; any other code leaves them
                    // as they were.
                    if (result.fetchData().getStatusCode() == 200) {
                        this.slotsIds = new String[result.fetchData().getSlots().size()];

                        String[] slots = new String[result.fetchData().getSlots().size()];
                        for (int i = 0; i < result.fetchData().getSlots().size(); i++) {
                            String startTime, endTime;
                            // Hours come as 24-hour strings and are turned into 12-hour labels.
                            // For example, "15" gives "3" plus the pm string, "0" gives 12 am,
                            // "12" gives 12 pm, and "9" keeps its own text plus am. A value that
                            // is not a number throws NumberFormatException from parseInt.
                            if (Integer.parseInt(result.fetchData().getSlots().get(i).getStartTime()) > 12) {
                                startTime = Integer.parseInt(result.fetchData().getSlots().get(i).getStartTime()) - 12 + " " + getString(R.string.pm);
                            } else if (Integer.parseInt(result.fetchData().getSlots().get(i).getStartTime()) == 0) {
                                startTime = "12 " + getString(R.string.am);

                            } else if (Integer.parseInt(result.fetchData().getSlots().get(i).getStartTime()) == 12) {

                                startTime = "12 " + getString(R.string.pm);
                            } else {
                                startTime = result.fetchData().getSlots().get(i).getStartTime() + " " + getString(R.string.am);
                            }

                            if (Integer.parseInt(result.fetchData().getSlots().get(i).getEndTime()) > 12) {
                                endTime = Integer.parseInt(result.fetchData().getSlots().get(i).getEndTime()) - 12 + " " + getString(R.string.pm);
                            } else if (Integer.parseInt(result.fetchData().getSlots().get(i).getEndTime()) == 0) {
                                endTime = "12" + " " + getString(R.string.am);
                            } else if (Integer.parseInt(result.fetchData().getSlots().get(i).getEndTime()) == 12) {
                                endTime = "12" + " " + getString(R.string.pm);

                            } else {
                                endTime = result.fetchData().getSlots().get(i).getEndTime() + " " + getString(R.string.am);

                            }

                            // The result reads like "from 3 pm to 5 pm", using the localized from,
                            // to, am and pm strings.
                            slots[i] = getString(R.string.from) + " " + startTime + " " + getString(R.string.to) + " " + endTime;
                            slotsIds[i] = result.fetchData().getSlots().get(i).getId();
                        }
                        // One adapter serves all three spinners, so every session offers the same
                        // slot list.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, slots);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        binding.timeSlotsSession1.setAdapter(adapter);
                        binding.timeSlotsSession2.setAdapter(adapter);
                        binding.timeSlotsSession3.setAdapter(adapter);
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(result.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }

        });
    }

    @Override
    public int getFragmentResourceID() {
        return R.layout.plan_step1;
    }


    @Override
    public AddPlanViewModel getViewModel() {
        // Scoped to the activity, so every plan step in the same activity gets the same
        // AddPlanViewModel instance and sees the choices made here.
        return new ViewModelProvider(requireActivity()).get(AddPlanViewModel.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.btnContinue.getId()) {
            viewModel.setPlanTitle(Objects.requireNonNull(binding.title.getText()).toString().trim());

            // A result of -1 means the step is valid; any other value is a string resource id for
            // the error toast.
            int res = viewModel.validateDataStep1();
            if (res == -1) {
                NavHostFragment.findNavController(this).navigate(R.id.fromStep1ToStep2);
            } else
                Toast.makeText(requireContext(), getString(res), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the init methods run, since all of them touch its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.plan_step1, container, false);
        View view = binding.getRoot();
        super.onViewCreated(view, savedInstanceState);
        viewModel = getViewModel();

        // viewModel is assigned first because initViews already calls getTimeSlots on it.
        initViews();
        initViewsData();

        initViewModelListeners();
        return view;
    }


    @TargetApi(Build.VERSION_CODES.N)
    private DatePickerDialog.OnDateSetListener getOnDateSetListener() {
        // The picked year, month and day overwrite the shared calendar but keep its time-of-day
        // fields. So the API value carries the clock time from when this fragment was created,
        // while the field shows only yyyy-MM-dd.
        return (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DATE, dayOfMonth);

            SimpleDateFormat sdf = new SimpleDateFormat(userDateFormat, Locale.US);
            SimpleDateFormat apiTimeFormat = new SimpleDateFormat(dateFormat, Locale.US);

            String currentDate = sdf.format(calendar.getTime());
            String currentDateTime = apiTimeFormat.format(calendar.getTime());


            binding.planDatePicker.setText(currentDate);
            viewModel.setPlanDate(currentDateTime);


        };
    }


    @TargetApi(Build.VERSION_CODES.N)
    private DatePickerDialog getDatePickerDialog(Context mContext) {
        // Calendar months are zero-based, both here and in the listener, so no adjustment is
        // needed between them.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, getOnDateSetListener(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Any day before today cannot be picked; the lower bound is ten seconds before now.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 10000);

        return datePickerDialog;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public void showWeekdays(Locale locale) {
        List<DayItem> selectedWeekDays = new ArrayList<>();

        // The week starts on the locale's first day, e.g. Sunday for Locale.US and Monday for
        // Locale.FRANCE.
        WeekFields weekFields = WeekFields.of(locale);
        DayOfWeek firstDayOfWeek = weekFields.getFirstDayOfWeek();

        for (int i = 0; i < DayOfWeek.values().length; i++) {
            // Each item pairs a short name in the chosen locale, shown to the user, with the
            // lowercase English full name, such as "monday", as its id.
            WeekDayItem item = new WeekDayItem(firstDayOfWeek.getDisplayName(TextStyle.SHORT, locale), firstDayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
                    .toLowerCase());
            weeksDays.add(item);
            // plus(1) wraps from Sunday to Monday, so the seven iterations cover each day exactly
            // once.
            firstDayOfWeek = firstDayOfWeek.plus(1);
        }

        this.weekDaysAdapter = new WeekDaysAdapter((weekDay, isSelected) -> {
            DayItem dayItem = new DayItem(weekDay.getName(), weekDay.getId());
            // A new DayItem is built for every toggle, and List.remove(Object) matches entries
            // through DayItem's equals. The whole list is then pushed to the view model after each
            // change.
            if (isSelected)
                selectedWeekDays.add(dayItem);
            else
                selectedWeekDays.remove(dayItem);
            viewModel.setPreferredDays(selectedWeekDays);
        }, weeksDays);


        binding.weekDays.setAdapter(weekDaysAdapter);
    }

    /**
     * Returns "" when the spinner is hidden, no slots have loaded yet, nothing is selected
     * (position -1), or the position is outside the slot array.
     */
    private String selectedSlotId(AdapterView<?> spinner) {
        int position = spinner.getSelectedItemPosition();
        if (spinner.getVisibility() != View.VISIBLE || slotsIds == null || position < 0 || position >= slotsIds.length)
            return "";
        return slotsIds[position];
    }

    private void clearTimeSlots() {
        selectedTimeSlot1 = "";
        selectedTimeSlot2 = "";
        selectedTimeSlot3 = "";
    }

    @Override
    public void onResume() {
        // These lists are recreated empty on each resume; the adapters built in initViews keep the
        // lists they were given.
        preferredDays = new ArrayList<>();
        sessionCount = new ArrayList<>();
        weeksDays = new ArrayList<>();
        // The view model's slot ids are set again on every resume from what the visible spinners
        // show.
        viewModel.setTimeSlot1(selectedSlotId(binding.timeSlotsSession1));
        viewModel.setTimeSlot2(selectedSlotId(binding.timeSlotsSession2));
        viewModel.setTimeSlot3(selectedSlotId(binding.timeSlotsSession3));
        clearTimeSlots();
        super.onResume();
    }
}
