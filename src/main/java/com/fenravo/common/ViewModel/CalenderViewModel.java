/*
 * Keeps the month calendar state for the reservation screens. The init methods fill
 * calenderModels, and incrementMonth and decreaseMonth move only the selection, so call
 * initCalenderDays afterwards to match it. initCalenderDayCounter tallies the latest days response
 * into those models and must be rerun after a new response or a change of time zone. Subclasses
 * build request ranges with getRangeMap.
 */
package com.fenravo.common.ViewModel;

import androidx.lifecycle.MutableLiveData;

import com.fenravo.common.Model.calender.CalenderDaysResponse;
import com.fenravo.common.Model.calender.Day;
import com.fenravo.common.Model.calender.MyCalenderModel;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.common.utils.CalenderUtils;
import com.fenravo.common.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * A month calendar for the reservation screens: the days of the selected month (from today on in
 * the current month), the selected day, the time zone the days are read in, and how many items
 * (slots or reservations) the server reports on each day. Months are 0-based, as in
 * Calendar.MONTH.
 */
public class CalenderViewModel extends BaseViewModel {

    public ArrayList<MyCalenderModel> calenderModels = new ArrayList<>();
    /**
     * An index into calenderModels; it must stay below the list's size for isSelectedDayToday to
     * work.
     */
    protected int selectedCalenderPosition = 0;
    /**
     * Starts as the device zone; both the counter and the range map read days in this zone.
     */
    protected TimeZone selectedTimeZone = TimeZone.getDefault();
    protected final MutableLiveData<IViewState<CalenderDaysResponse>> calenderDaysResponseObserver = new MutableLiveData<>();

    /**
     * currentMonth and currentYear are fixed by initDefaultCalenderData; the selected pair moves
     * with the month buttons.
     */
    private int currentMonth, currentYear, selectedMonth, selectedYear;

    public MutableLiveData<IViewState<CalenderDaysResponse>> getCalenderDaysResponse() {
        return calenderDaysResponseObserver;
    }

    /** Starts on the current month, its first listed day (today) selected. */
    public void initDefaultCalenderData() {
        Calendar now = CalenderUtils.getCurrentCalender();
        currentMonth = now.get(Calendar.MONTH);
        currentYear = now.get(Calendar.YEAR);
        selectedMonth = currentMonth;
        selectedYear = currentYear;
        selectedCalenderPosition = 0;
        // Uses the device language here, while initCalenderDays takes the language from its
        // caller.
        calenderModels = CalenderUtils.getCurrentMonthCalenderData(Locale.getDefault().getLanguage());
    }

    /** Builds the days of the selected month; the current month starts at today. */
    public void initCalenderDays(String lang) {
        // Comparing both month and year keeps the same month of another year from being treated as
        // the current one.
        if (selectedMonth == currentMonth && selectedYear == currentYear) {
            calenderModels = CalenderUtils.getCurrentMonthCalenderData(lang);
        } else {
            calenderModels = CalenderUtils.getMonthAndYearCalenderData(selectedMonth, selectedYear, lang);
        }
    }

    public void incrementMonth() {
        // Example: December of year Y moves to January of Y + 1.
        if (selectedMonth == Calendar.DECEMBER) {
            selectedMonth = Calendar.JANUARY;
            selectedYear++;
        } else {
            selectedMonth++;
        }
    }

    public void decreaseMonth() {
        // Example: January of year Y moves back to December of Y - 1.
        if (selectedMonth == Calendar.JANUARY) {
            selectedMonth = Calendar.DECEMBER;
            selectedYear--;
        } else {
            selectedMonth--;
        }
    }

    /**
     * Counts the days of the last calendar answer: each entry is one item at a UTC instant, put on
     * the day it falls on in the selected time zone. Earlier counts are dropped first.
     */
    public void initCalenderDayCounter() {
        // Resetting first means that calling this twice for the same response does not double the
        // counts.
        resetCalenderDaysCounter();
        IViewState<CalenderDaysResponse> state = calenderDaysResponseObserver.getValue();
        // If there is no response yet, no data or no days, every counter stays at 0.
        if (state == null || state.fetchData() == null || state.fetchData().getDays() == null)
            return;
        // Locale.US keeps the digits ASCII, so these strings compare equal to the other
        // formatter's output.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dayFormat.setTimeZone(selectedTimeZone);
        // This formatter is left in the device zone, so a model's day is its date as seen on the
        // device, while each entry's day is taken in selectedTimeZone.
        SimpleDateFormat calenderDayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (Day day : state.fetchData().getDays()) {
            Date instant = day.getDate() == null ? null : Utils.getDateUTC(day.getDate());
            if (instant == null)
                continue;
            // Example: an instant at 22:00 UTC, with the selected zone at UTC+3, is 01:00 there
            // and formats as the next day, so it counts on that next day.
            String localDay = dayFormat.format(instant);
            for (MyCalenderModel model : calenderModels) {
                // Each entry adds to at most one model, and an entry whose local day is not among
                // the listed days adds nothing.
                if (model.getDate() != null && localDay.equals(calenderDayFormat.format(model.getDate()))) {
                    model.incrementCounter();
                    break;
                }
            }
        }
    }

    public void resetCalenderDaysCounter() {
        for (MyCalenderModel model : calenderModels)
            model.setSlotsCounter(0);
    }

    /**
     * The range from the start of the first day to the end of the last one (days as
     * "yyyy-M-d"), read in the selected time zone and sent in UTC.
     */
    protected Map<String, String> getRangeMap(String fromDay, String toDay) {
        Map<String, String> map = new HashMap<>();
        // Example: in a zone at UTC+3, the from day's 00:00:00 corresponds to 21:00:00 of the
        // previous day in UTC, and the to day's 23:59:59 to 20:59:59 of the same day.
        map.put("dateFrom", Utils.convertFormattedDateFromTimeZoneToUtc(fromDay + " 00:00:00", selectedTimeZone));
        map.put("dateTo", Utils.convertFormattedDateFromTimeZoneToUtc(toDay + " 23:59:59", selectedTimeZone));
        return map;
    }

    protected boolean isSelectedDayToday() {
        // The selected model's day is compared through its formatted "yyyy-MM-dd" string, so the
        // position must index the current calenderModels.
        return Utils.isFormattedDateToday(calenderModels.get(selectedCalenderPosition).getFormattedDay(), "yyyy-MM-dd");
    }

    public int getSelectedCalenderPosition() {
        return selectedCalenderPosition;
    }

    public void setSelectedCalenderPosition(int selectedCalenderPosition) {
        this.selectedCalenderPosition = selectedCalenderPosition;
    }

    public TimeZone getSelectedTimeZone() {
        return selectedTimeZone;
    }

    public void setSelectedTimeZone(TimeZone selectedTimeZone) {
        this.selectedTimeZone = selectedTimeZone;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public int getCurrentYear() {
        return currentYear;
    }
}
