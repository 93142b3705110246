/*
 * Shows one plan path's details and lets the student refresh or edit the plan through a dialog.
 * The PlanPath arrives as JSON in the "path" extra, and setViewsData decodes it into
 * viewModel.planPath. Once the view model reports that the Quran file has been read, the from/to
 * labels and the parts list are filled, and later pages load as the list scrolls. The edit dialog
 * writes its choices straight into the view model: session count, time slot ids, preferred days
 * and start date. The continue button then calls UpdatePlan, and a successful update opens
 * StudentPlansActivity.
 */
package com.fenravo.fenravo.view.plan;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.gson.Gson;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.Model.Surah;
import com.fenravo.common.Model.plan.DayItem;
import com.fenravo.common.Model.plan.PlanPath;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.Constants;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.PlanEnums;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Adapters.PlanPathsPartsAdapter;
import com.fenravo.fenravo.Adapters.SessionsCountAdapter;
import com.fenravo.fenravo.Adapters.WeekDaysAdapter;
import com.fenravo.fenravo.Model.Plan.SessionCountItem;
import com.fenravo.fenravo.Model.Plan.WeekDayItem;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.PlanDetailsViewModel;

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
 * Every network result reaches this screen through LiveData observers registered in
 * initViewModelListeners, and each LOADING state shows or hides the shared progress dialog.
 */
public class PlanDetailsActivity extends BaseMVVMActivity<PlanDetailsViewModel> {
    ButtonCalibriBold Refresh, Edit;
    RecyclerView planPathsRV;
    PlanPathsPartsAdapter planPathsPartsAdapter;
    TextViewUniqueLight planTitleTv;
    TextViewUniqueLight tvPathFrom, tvPathFromValue, tvPathTo, tvPathToValue, tvPathPaged, tvOrder, tvPathTitle,
            tvPathPercentage;
    TextViewUniqueLight to_surah_value_tv1,plan_path_to_surah_tv1;
    EditTextUniqueLight planDatePicker;
    WeekDaysAdapter weekDaysAdapter;
    private ArrayList<WeekDayItem> weeksDays = new ArrayList<>();
    /**
     * Holds the start date text captured when the edit dialog opens, so the continue button can
     * tell whether the user picked a new date.
     */
    String oldDate="";
    SessionsCountAdapter sessionsCountAdapter;
    private ArrayList<SessionCountItem> sessionCount = new ArrayList<>();
    AppCompatSpinner timeSlotsSession1;
    AppCompatSpinner timeSlotsSession2;
    AppCompatSpinner timeSlotsSession3;
    private String selectedTimeSlot1 = "";
    private String selectedTimeSlot2 = "";
    private String selectedTimeSlot3 = "";
    private String selectedSessionsCount = "";
    /**
     * Slot ids in the same order as the labels given to the spinners, so a spinner position can be
     * used as an index here; it stays null until the time slots response arrives.
     */
    String[] slotsIds;
    /**
     * One Calendar shared by every date picker opened from this screen, so reopening the picker
     * starts at the date picked last.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Start {@link PlanDetailsActivity }
     *
     * @param context Use to Start this activity...
     * @param planPath the plan path to get to display information...
     */
    public static void start(Context context, PlanPath planPath) {
        Intent starter = new Intent(context, PlanDetailsActivity.class);
        // The plan is passed as a Gson JSON string under the key "path", the same key setViewsData
        // reads back.
        starter.putExtra("path", new Gson().toJson(planPath));
        context.startActivity(starter);
    }

    @Override
    protected Class<PlanDetailsViewModel> getViewModelClass() {
        return PlanDetailsViewModel.class;
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_plan_details;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        // The support action bar is only non-null after setSupportActionBar, so the up-button
        // calls below must come after it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Refresh = findViewById(R.id.Refresh);
        Edit = findViewById(R.id.Edit);
        planPathsRV = findViewById(R.id.plan_plats_Rv);
        planTitleTv = findViewById(R.id.plan_title_tv);
        tvPathFromValue = findViewById(R.id.from_surah_value_tv);
        tvPathFrom = findViewById(R.id.plan_path_from_surah_tv);
        tvPathToValue = findViewById(R.id.to_surah_value_tv);
        tvPathTo = findViewById(R.id.plan_path_to_surah_tv);
        tvPathPercentage = findViewById(R.id.plan_path_completion_percentage_tv);
        tvPathTitle = findViewById(R.id.plan_path_title_tv);
        tvOrder = findViewById(R.id.order_value_tv);
        tvPathPaged = findViewById(R.id.plan_path_pages_value_tv);
        to_surah_value_tv1 = findViewById(R.id.to_surah_value_tv1);
        plan_path_to_surah_tv1 = findViewById(R.id.plan_path_to_surah_tv1);

        // Dependent child accounts do not see the plan title.
        if (AccountPreference.getUser().isChildDependent()) {
            planTitleTv.setVisibility(View.GONE);
        }
        // Surah data is loaded first because the path labels and the parts adapter both need
        // viewModel.getSurahs(); the readQuranFromFile observer does that follow-up work only
        // after the load reports true.
        viewModel.readQuranFromFile(this, Perference.getLang(this));
        Refresh.setOnClickListener(view -> {
            SweetAlertDialog confirmDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
            confirmDialog.setTitleText(getString(R.string.refresh_plan_des));
            confirmDialog.setCancelable(true);
            confirmDialog.setConfirmText(getResources().getString(R.string.refresh_plan));
            confirmDialog.setConfirmClickListener(sDialog -> {
                // Refresh sends the current id and title with the third flag true and the fourth
                // false, while the edit dialog always sends the third flag as false.
                viewModel.UpdatePlan(viewModel.planPath.getPlanId(), viewModel.planPath.getPlanTitle(), true, false);

            });
            confirmDialog.show();
            Utils.changeSweetAlertDialogStyle(confirmDialog, this);
        });
        Edit.setOnClickListener(view -> {

            // Both lists start fresh on each opening because showSessionCount and showWeekdays
            // append to them, and reusing the old lists would repeat the three session options and
            // the seven days every time the dialog opens.
            sessionCount = new ArrayList<>();
            weeksDays = new ArrayList<>();
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.edit_plan_doalig);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            EditTextUniqueLight title = dialog.findViewById(R.id.title);
            title.setText(viewModel.planPath.getPlanTitle());
            planDatePicker = dialog.findViewById(R.id.plan_date_picker);
            AppCompatTextView choose_first_text = dialog.findViewById(R.id.choose_first_text);
            AppCompatTextView choose_sec_text = dialog.findViewById(R.id.choose_sec_text);
            AppCompatTextView choose_third_text = dialog.findViewById(R.id.choose_third_text);
            RecyclerView sessionsCount = dialog.findViewById(R.id.sessionsCount);
            // Taken from the plan at dialog open, not from the picker, so the comparison at
            // continue reflects only changes made in this dialog.
            oldDate = viewModel.planPath.getBeginningDate();
            planDatePicker.setText(viewModel.planPath.getBeginningDate());
            planDatePicker.setOnClickListener(v -> getDatePickerDialog(this).show());
            sessionsCount.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            timeSlotsSession1 = dialog.findViewById(R.id.timeSlotsSession1);
            timeSlotsSession2 = dialog.findViewById(R.id.timeSlotsSession2);
            timeSlotsSession3 = dialog.findViewById(R.id.timeSlotsSession3);
            RecyclerView weekDays = dialog.findViewById(R.id.weekDays);
            showSessionCount(sessionsCount, timeSlotsSession1, timeSlotsSession2, timeSlotsSession3, choose_first_text, choose_sec_text, choose_third_text);
          // Weekday names follow the app language: "en" uses US, "fr" uses France, and any other
          // value uses Arabic for Saudi Arabia with the nu-arab extension, which asks for
          // Arabic-Indic digits.
          if (Perference.getLang(this).equals("en"))
          {
            showWeekdays(Locale.US, weekDays);
          }
          else if (Perference.getLang(this).equals("fr"))
          {
            showWeekdays(Locale.FRANCE, weekDays);

          }
            else
          {
            Locale ar_SA_u_nu_arab =
                    new Locale.Builder().setLanguageTag("ar-SA-u-nu-arab").build();
            showWeekdays(ar_SA_u_nu_arab, weekDays);
          }
            // The spinners of this dialog are assigned above before the fetch starts, so the time
            // slots observer fills these spinners and not ones left over from an earlier dialog.
            viewModel.getTimeSlots();
            timeSlotsSession1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Stores the shown label locally and sends the id at the same position to the
                    // view model, relying on slotsIds being built in the same loop as the spinner
                    // labels.
                    Object item = adapterView.getItemAtPosition(i);
                    selectedTimeSlot1 = item.toString();
                    viewModel.setTimeSlot1(slotsIds[i]);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            timeSlotsSession2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
            timeSlotsSession3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
            ButtonCalibriBold btnContinue = dialog.findViewById(R.id.btn_continue);
            btnContinue.setOnClickListener(v -> {
                    // An unchanged title is sent as null and a changed one as its text; the fourth
                    // argument is true only when the date field differs from oldDate, which gives
                    // four possible calls.
                    if (Objects.requireNonNull(title.getText()).toString().equals(viewModel.planPath.getPlanTitle())) {
                        if (planDatePicker.getText().toString().equals(oldDate)) {
                            viewModel.UpdatePlan(viewModel.planPath.getPlanId(), null, false, false);
                        }else{
                            viewModel.UpdatePlan(viewModel.planPath.getPlanId(), null, false, true);
                        }

                    } else {
                        if (planDatePicker.getText().toString().equals(oldDate)) {
                            viewModel.UpdatePlan(viewModel.planPath.getPlanId(), title.getText().toString(), false, false);
                        }else{
                            viewModel.UpdatePlan(viewModel.planPath.getPlanId(), title.getText().toString(), false, true);
                        }
                    }
            });
            dialog.show();
        });

    }

    @Override
    protected void setViewsData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With no extras, planPath keeps whatever value the view model already held.
            viewModel.planPath = new Gson().fromJson(extras.getString("path"), PlanPath.class);
        }

        // Progress is shown as a bare number followed by a percent sign, so a progress of 40
        // displays as 40%.
        tvPathPercentage.setText(viewModel.planPath.getProgress() + "" + "%");
        tvPathTitle.setText(getString(viewModel.planPath.getTranslatedEducationPathID()));
        planTitleTv.setText(viewModel.planPath.getPlanTitle());

        // A pages value of exactly 0.25 shows the quarter string and 0.5 the half string; any
        // other value shows getPagesPerSession instead of the pages value.
        if (viewModel.planPath.getPagesNum() == 0.25)
            tvPathPaged.setText(getString(R.string.quarter));
        else if (viewModel.planPath.getPagesNum() == 0.5)
            tvPathPaged.setText(getString(R.string.haf));
        else tvPathPaged.setText(String.valueOf(viewModel.planPath.getPagesPerSession()));
        tvOrder.setText(viewModel.planPath.getOrder());

        // The reading type row appears only when the plan has a non-empty reading type, and the
        // text gets a leading space to separate it from its label.
        if(viewModel.planPath.getReadingType() != null && !viewModel.planPath.getReadingType().isEmpty()){

            to_surah_value_tv1.setVisibility(View.VISIBLE);
            plan_path_to_surah_tv1.setVisibility(View.VISIBLE);
            to_surah_value_tv1.setText(" "+ PlanEnums.getReadingType(to_surah_value_tv1.getContext(), viewModel.planPath.getReadingType()));
        } else {
            to_surah_value_tv1.setVisibility(View.GONE);
            plan_path_to_surah_tv1.setVisibility(View.GONE);
        }

        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.pathDetails.toString());
        // Analytics failures are caught and ignored so that an error in the CleverTap SDK cannot
        // stop the details screen from opening.
        try {
            CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(getApplicationContext());
            clevertapDefaultInstance.pushEvent(EnumsStudentLogger.LoggerNames.pathDetails.toString());
        } catch (Exception e){}
    }

    /**
     * set The Path From and To
     */
    void setPlanPathSurah() {
        // The plan type selects the label pair, and the value shown for each end is the first and
        // last element of the matching list. For a surah plan the indexes become names in the
        // current language; for part and page plans the raw numbers are shown. An empty list
        // leaves the previous values in place.
        if (viewModel.planPath.getType() == Constants.PlanType.surah) {
            tvPathFrom.setText(getString(R.string.fromsoura));
            tvPathTo.setText(getString(R.string.tosoura));
            if (viewModel.planPath.getSurahArray().size() != 0) {
                tvPathFromValue.setText(Surah.getSurahNameByIndex(Perference.getLang(this), viewModel.planPath.getSurahArray().get(0), viewModel.getSurahs()));
                tvPathToValue.setText(Surah.getSurahNameByIndex(Perference.getLang(this), viewModel.planPath.getSurahArray().get(viewModel.planPath.getSurahArray().size() - 1), viewModel.getSurahs()));
            }

        } else if (viewModel.planPath.getType() == Constants.PlanType.part) {
            tvPathFrom.setText(getString(R.string.from_juz));
            tvPathTo.setText(getString(R.string.to_juz));
            if (viewModel.planPath.getParts().size() != 0) {
                tvPathFromValue.setText(String.valueOf(viewModel.planPath.getParts().get(0)));
                tvPathToValue.setText(String.valueOf(viewModel.planPath.getParts().get(viewModel.planPath.getParts().size() - 1)));
            }
        } else if (viewModel.planPath.getType() == Constants.PlanType.page) {
            tvPathFrom.setText(getString(R.string.from_page));
            tvPathTo.setText(getString(R.string.to_page));
            if (viewModel.planPath.getPages().size() != 0) {
                tvPathFromValue.setText(String.valueOf(viewModel.planPath.getPages().get(0)));
                tvPathToValue.setText(String.valueOf(viewModel.planPath.getPages().get(viewModel.planPath.getPages().size() - 1)));
            }
        }
    }

    @Override
    protected void initViewModelListeners() {
        // An update reply shows the server message on any SUCCESS state, but only status 200 logs
        // the event, sets RESULT_OK and opens the plans list.
        viewModel.getUpdatePlanResponseObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) showAlertDialog();
                    else hideAlertDialog();
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                case SUCCESS:
                    Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    if(state.fetchData().getStatusCode() == 200){
                        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.planUpdated.toString());
                        try {
                            CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(getApplicationContext());
                            clevertapDefaultInstance.pushEvent(EnumsStudentLogger.LoggerNames.planUpdated.toString());
                        } catch (Exception e){}
                        setResult(RESULT_OK);
                        startActivity(new Intent(this, StudentPlansActivity.class));
                    }
                    break;
            }
        });
        // Turns each returned slot into a label such as "from 9 am to 1 pm" and fills all three
        // spinners from one shared adapter.
        viewModel.getTimeSlotsObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) showAlertDialog();
                    else hideAlertDialog();
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                case SUCCESS:
                    if(state.fetchData().getStatusCode() == 200){
                        // Allocated fresh on each successful response, so its length always
                        // matches the labels handed to the spinners.
                        slotsIds = new String[state.fetchData().getSlots().size()];
                        String[] slots = new String[state.fetchData().getSlots().size()];
                        for(int i=0; i < state.fetchData().getSlots().size();i++){
                                // Hours are parsed as whole numbers in 24-hour form: 13 becomes "1
                                // pm", 0 becomes "12 am", 12 becomes "12 pm", and 9 keeps its text
                                // as "9 am". A start time that is not a number makes parseInt
                                // throw.
                                String from = (Integer.parseInt(state.fetchData().getSlots().get(i).getStartTime()) > 12) ?
                                        (Integer.parseInt(state.fetchData().getSlots().get(i).getStartTime()) - 12) + " " + this.getString(R.string.pm):
                                        (Integer.parseInt(state.fetchData().getSlots().get(i).getStartTime()) == 0) ?
                                                "12 " + this.getString(R.string.am):(Integer.parseInt(state.fetchData().getSlots().get(i).getStartTime()) == 12) ?
                                                "12 " + this.getString(R.string.pm): state.fetchData().getSlots().get(i).getStartTime() + " " + this.getString(R.string.am);
                                // Applies the same hour conversion to the end time, so an end of
                                // 17 shows as "5 pm".
                                String To = (Integer.parseInt(state.fetchData().getSlots().get(i).getEndTime()) > 12) ?
                                        (Integer.parseInt(state.fetchData().getSlots().get(i).getEndTime()) - 12) + " " + this.getString(R.string.pm):
                                        (Integer.parseInt(state.fetchData().getSlots().get(i).getEndTime()) == 0) ?
                                                "12 " + this.getString(R.string.am):(Integer.parseInt(state.fetchData().getSlots().get(i).getEndTime()) == 12) ?
                                                "12 " + this.getString(R.string.pm): state.fetchData().getSlots().get(i).getEndTime() + " " + this.getString(R.string.am);
                                slots[i] =this.getString(R.string.from)+ " " + from + " " + this.getString(R.string.to)+ " " + To;
                                // The id is stored at the same index as its label, which is what
                                // lets the spinner listeners and selectedSlotId turn a position
                                // into an id.
                                slotsIds[i] = state.fetchData().getSlots().get(i).getId();
                        }
                        // Creating adapter for spinner
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, slots);

                        // Drop down layout style - list view with radio button
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        // attaching data adapter to spinner
                        timeSlotsSession1.setAdapter(dataAdapter);
                        // The three spinners share one adapter instance, so each can select any
                        // slot.
                        timeSlotsSession2.setAdapter(dataAdapter);
                        timeSlotsSession3.setAdapter(dataAdapter);
                    }
            }
        });

        // Runs once the surah file has been read: labels first, then the adapter that needs the
        // surah list, then the first page of parts.
        viewModel.getReadQuranFromFileObserver().observe(this, state -> {
            if(state){
                setPlanPathSurah();
                initPlansRV();
                viewModel.getPlanPathParts();
            }
        });
        viewModel.getPlanPathPartsResponse().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) showAlertDialog();
                    else hideAlertDialog();
                    break;
                case ERROR:
                    break;
                case SUCCESS:
                    if (state.fetchData().getStatusCode() == 200) {
                        // Edit and Refresh appear only when the first returned item carries a
                        // date; they stay hidden for an empty list or an undated first item.
                        if (!state.fetchData().getItems().isEmpty() && state.fetchData().getItems().get(0).getDate() != null) {
                            Edit.setVisibility(View.VISIBLE);
                            Refresh.setVisibility(View.VISIBLE);
                        }
                        // Each page is appended to the adapter, building the full list as
                        // scrolling loads more pages. ERROR results are ignored here, so the list
                        // keeps its current items.
                        planPathsPartsAdapter.addData(state.fetchData().getItems());
                    }else {
                        Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        });
    }
    /**
     * set up the plan path parts list and load the next page on scroll
     */
    private void initPlansRV() {

        // Built only after the surahs are loaded, because the adapter takes the surah list at
        // construction.
        planPathsPartsAdapter = new PlanPathsPartsAdapter(Perference.getLang(this), viewModel.getSurahs(), this);
        planPathsRV.setAdapter(planPathsPartsAdapter);
        // The cast needs the RecyclerView to have a LinearLayoutManager already set from the
        // layout, since no layout manager is assigned in code.
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) planPathsRV.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page counter lives in the view model, and each scroll to the end raises it
                // by one before asking for the next page.
                viewModel.pageNumber++;
                viewModel.getPlanPathParts();
            }
        };
        planPathsRV.addOnScrollListener(scrollListener);

    }

    private DatePickerDialog getDatePickerDialog(Context context) {
        DatePickerDialog datePicker = new DatePickerDialog(context,
                getOnDateSetListener(), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // The earliest allowed moment is ten seconds before now, so earlier days are disabled in
        // the picker.
        datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 10000);
        return datePicker;
    }
    List<DayItem> preferredDays = new ArrayList<>();

    public void showWeekdays(Locale locale, RecyclerView weekDays) {
        // Resets the chosen days on each dialog opening, while weeksDays depends on the Edit
        // handler having already replaced it.
        preferredDays = new ArrayList<>();
        WeekFields weekFields = WeekFields.of(locale);
        // The week starts at the locale's first day; for Locale.US that is Sunday, so the items
        // run from Sunday to Saturday.
        DayOfWeek startDayOfWeek = weekFields.getFirstDayOfWeek();
        for (int i = 0; i < DayOfWeek.values().length; i++) {
            // Each item shows the short name in the given locale, while its id is the full English
            // name in lower case, such as "monday", whatever the display language is.
            WeekDayItem dayItem = new WeekDayItem(startDayOfWeek.getDisplayName(TextStyle.SHORT, locale), startDayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH).toLowerCase());
            weeksDays.add(dayItem);
            startDayOfWeek = startDayOfWeek.plus(1);
        }
        weekDaysAdapter = new WeekDaysAdapter((item, isSelected) -> {
            // A new DayItem is built on every toggle, so removing an unselected day depends on
            // DayItem's equality test matching an earlier instance. The whole list is sent to the
            // view model after each change.
            DayItem dayItem = new DayItem(item.getName(), item.getId());
            if (isSelected) {
                preferredDays.add(dayItem);
            } else {
                preferredDays.remove(dayItem);
            }
            viewModel.setPreferredDays(preferredDays);

        }, weeksDays);
        weekDays.setAdapter(weekDaysAdapter);
    }

    private String selectedSlotId(AdapterView<?> spinner) {
        int position = spinner.getSelectedItemPosition();
        // Returns an empty string when the spinner is hidden, no slots have loaded, or the
        // position is outside slotsIds; otherwise, for example, position 2 with three loaded ids
        // returns slotsIds[2].
        if (spinner.getVisibility() != View.VISIBLE || slotsIds == null || position < 0 || position >= slotsIds.length)
            return "";
        return slotsIds[position];
    }

    private void clearTimeSlots() {
        // Clears only the stored labels; the slot ids already sent to the view model are kept or
        // reset by the session count handler.
        selectedTimeSlot1 = "";
        selectedTimeSlot2 = "";
        selectedTimeSlot3 = "";
    }

    private void showSessionCount(RecyclerView sessionsCount, AppCompatSpinner timeSlotsSession1, AppCompatSpinner timeSlotsSession2, AppCompatSpinner timeSlotsSession3, AppCompatTextView choose_first_text, AppCompatTextView choose_sec_text, AppCompatTextView choose_third_text) {
        // The ids "1", "2" and "3" are the values sent to the view model and compared in the click
        // handler below.
        sessionCount.add(new SessionCountItem(this.getString(R.string.one_session), "1"));
        sessionCount.add(new SessionCountItem(this.getString(R.string.two_session), "2"));
        sessionCount.add(new SessionCountItem(this.getString(R.string.three_sessions), "3"));

        // Choosing a session count always reveals the first slot spinner and then shows, hides or
        // resets the second and third to match the count.
        sessionsCountAdapter = new SessionsCountAdapter(item -> {
            timeSlotsSession1.setVisibility(View.VISIBLE);
            choose_first_text.setVisibility(View.VISIBLE);
            // The labels are cleared before the new count is applied, so labels from the previous
            // count do not carry over.
            clearTimeSlots();
            selectedSessionsCount = item.getId();
            viewModel.setPlanSessionCount(selectedSessionsCount);
            // With one session the second and third slot ids are set to empty strings, so slots
            // hidden by the new count are not sent with the update.
            if (item.getId().equals("1")) {
                choose_sec_text.setVisibility(View.GONE);
                choose_third_text.setVisibility(View.GONE);
                timeSlotsSession2.setVisibility(View.GONE);
                timeSlotsSession3.setVisibility(View.GONE);
                viewModel.setTimeSlot2("");
                viewModel.setTimeSlot3("");
            }
            if (item.getId().equals("2")) {
                choose_sec_text.setVisibility(View.VISIBLE);
                choose_third_text.setVisibility(View.GONE);
                timeSlotsSession2.setVisibility(View.VISIBLE);
                timeSlotsSession3.setVisibility(View.GONE);
                viewModel.setTimeSlot3("");
                // The first slot id is not sent again here; it keeps the value its spinner
                // listener last stored, while the second is read again from the spinner that was
                // just made visible.
                viewModel.setTimeSlot2(selectedSlotId(timeSlotsSession2));
            }
            if (item.getId().equals("3")) {
                choose_sec_text.setVisibility(View.VISIBLE);
                choose_third_text.setVisibility(View.VISIBLE);
                timeSlotsSession2.setVisibility(View.VISIBLE);
                timeSlotsSession3.setVisibility(View.VISIBLE);
                // Both visible spinners send their current ids again, so a slot picked before
                // switching from two sessions to three is kept.
                viewModel.setTimeSlot2(selectedSlotId(timeSlotsSession2));
                viewModel.setTimeSlot3(selectedSlotId(timeSlotsSession3));
            }
        }, sessionCount);
        sessionsCount.setAdapter(sessionsCountAdapter);
    }

    private final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
    private final String userDateFormat = "yyyy-MM-dd";

    private DatePickerDialog.OnDateSetListener getOnDateSetListener() {
        return (view, year, month, dayOfMonth) -> {
            // The picker's month counts from zero, the same as Calendar's, so it can be stored
            // without adjustment. The hour, minute and second keep the calendar's current values.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat userDate = new SimpleDateFormat(userDateFormat, Locale.US);
            // Both formatters use Locale.US so the digits stay ASCII even when the app language is
            // Arabic. The field shows only the day part, while the view model gets the full date
            // and time text.
            SimpleDateFormat serverDate = new SimpleDateFormat(dateFormat, Locale.US);
            planDatePicker.setText(userDate.format(calendar.getTime()));
            viewModel.setPlanDate(serverDate.format(calendar.getTime()));

        };
    }

}
