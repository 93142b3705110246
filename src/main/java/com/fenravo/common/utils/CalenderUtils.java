/*
 * Builds per-day lists for calendar screens and converts date text between the device zone and
 * UTC. The list builders find the weekday of the first listed day and look up its index in
 * ENGLISH_DAYS. They then advance that index once per day and wrap it with a modulo. When lang is
 * "ar" the label comes from ARABIC_DAYS, otherwise from ENGLISH_DAYS. The month-based builders
 * start from getMonthCalender, and the MyCalenderModel builders share getCalenderDays. Every
 * method creates its own SimpleDateFormat instances, so no formatter is shared between calls.
 */
package com.fenravo.common.utils;

import static com.fenravo.common.Constants.ARABIC_DAYS;
import static com.fenravo.common.Constants.ARABIC_MONTH;
import static com.fenravo.common.Constants.ENGLISH_DAYS;

import android.util.Log;

import com.fenravo.common.Model.CalenderReservationModel;
import com.fenravo.common.Model.CalenderScheduleModel;
import com.fenravo.common.Model.calender.CalenderModel;
import com.fenravo.common.Model.calender.MyCalenderModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import timber.log.Timber;

public class CalenderUtils {
    /**
     * Lists every day of the current month, numbered from 1, with a new random id on each call.
     * The dayUTC text comes from Utils.getFormattedDateUTC, given the current local time and the
     * day number, and becomes an empty string when that call returns null.
     */
    public static ArrayList<CalenderReservationModel> getCalenderReservationDays(String lang) {
        Calendar calender = Calendar.getInstance();
        int calendarMaxDays = calender.getActualMaximum(Calendar.DAY_OF_MONTH);
        ArrayList<CalenderReservationModel> data = new ArrayList<>(calendarMaxDays);
        // Moves to the first of the month so that the weekday index below belongs to day 1, not to
        // today.
        calender.set(Calendar.DAY_OF_MONTH, calender.getActualMinimum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("EEEEEEEE", Locale.ENGLISH);
        // The full English weekday name is uppercased before the lookup in ENGLISH_DAYS; the index
        // found is the label of day 1.
        int dayposition=ENGLISH_DAYS.indexOf(simpleDateFormat.format(calender.getTime()).toUpperCase(Locale.ENGLISH));
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

        format.setTimeZone(TimeZone.getDefault());

        for (int i = 0; i < calendarMaxDays; i++) {
            CalenderReservationModel model = new CalenderReservationModel();
            if (lang.equals("ar")) {
                // dayposition keeps growing, so the modulo wraps it back into the list: in a
                // seven-name list, day 1 at index 5 makes day 4 index 8, which maps to 1.
                model.setDayName(ARABIC_DAYS.get(dayposition % ARABIC_DAYS.size()));
            } else {
                model.setDayName(ENGLISH_DAYS.get(dayposition % ENGLISH_DAYS.size()));
            }
            model.setDayNum(i + 1);
            dayposition++;
            model.setId(UUID.randomUUID().toString());
            String formattedDateUTC = Utils.getFormattedDateUTC(format.format(new Date()), String.valueOf(i + 1));
            if (formattedDateUTC != null) {
                model.setDayUTC(formattedDateUTC);
            } else {
                model.setDayUTC("");
            }
            // i always equals the current size here, so this insert appends in day order.
            data.add(i, model);
        }
        return data;
    }

    /**
     * Walks the current month the same way as getCalenderReservationDays, producing
     * CalenderScheduleModel items with the same name, number, id and dayUTC rules.
     */
    public static ArrayList<CalenderScheduleModel> getCalenderScheduleDays(String lang) {
        Calendar calender = Calendar.getInstance();
        int calendarMaxDays = calender.getActualMaximum(Calendar.DAY_OF_MONTH);
        ArrayList<CalenderScheduleModel> data = new ArrayList<>(calendarMaxDays);
        calender.set(Calendar.DAY_OF_MONTH, calender.getActualMinimum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("EEEEEEEE", Locale.ENGLISH);
        int dayposition=ENGLISH_DAYS.indexOf(simpleDateFormat.format(calender.getTime()).toUpperCase(Locale.ENGLISH));

        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

        format.setTimeZone(TimeZone.getDefault());
        for (int i = 0; i < calendarMaxDays; i++) {
            CalenderScheduleModel model = new CalenderScheduleModel();
            if (lang.equals("ar")) {
                model.setDayName(ARABIC_DAYS.get(dayposition % ARABIC_DAYS.size()));
            } else {
                model.setDayName(ENGLISH_DAYS.get(dayposition % ENGLISH_DAYS.size()));
            }
            model.setDayNum(i + 1);
            dayposition++;
            model.setId(UUID.randomUUID().toString());
            String formattedDateUTC = Utils.getFormattedDateUTC(format.format(new Date()), String.valueOf(i + 1));
            if (formattedDateUTC != null) {
                model.setDayUTC(formattedDateUTC);
            } else {
                model.setDayUTC("");
            }
            data.add(i, model);
        }
        return data;
    }

    /**
     * Returns the English full month name by default. For "ar" it is replaced by the ARABIC_MONTH
     * entry at the zero-based Calendar.MONTH index, so January reads entry 0. Any other lang keeps
     * the English name.
     */
    public static String getCurrentMonthName(String lang) {
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM",Locale.ENGLISH);
        String month_name = month_date.format(Calendar.getInstance().getTime());
        Date date=new Date();
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        int month=calendar.get(Calendar.MONTH);
        if (lang.equals("ar")) {
            month_name = ARABIC_MONTH.get(month);
        }
        return month_name;
    }

    /**
     * Returns a new Calendar at the current instant in the default zone and locale.
     */
    public static Calendar getCurrentCalender() {
        Date date=new Date();
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Lists the days of the month at zero-based monthPos in year. Each day's dayUTC is that day's
     * local noon written as UTC text by getFormattedDateUTC, and it can be null. An exception
     * stops the loop, and the days built so far are returned.
     */
    public static ArrayList<CalenderModel> getMonthAndYearCalender(int monthPos, int year, String lang) {
        ArrayList<CalenderModel> data = new ArrayList<>();
        try {
            Calendar calendar=getMonthCalender(monthPos,year);
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("EEEEEEEE", Locale.ENGLISH);

            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int dayposition=ENGLISH_DAYS.indexOf(simpleDateFormat.format(calendar.getTime()).toUpperCase(Locale.ENGLISH));

            Timber.v("dayposition "+simpleDateFormat.format(calendar.getTime()).toUpperCase(Locale.ENGLISH) +" "+dayposition);

            for (int i = 0; i < maxDay; i++) {
                CalenderModel model = new CalenderModel();

                if (lang.equals("ar")) {
                    model.setDayName(ARABIC_DAYS.get(dayposition % ARABIC_DAYS.size()));
                } else {
                    model.setDayName(ENGLISH_DAYS.get(dayposition % ENGLISH_DAYS.size()));
                }
                dayposition++;
                model.setDayNum((i + 1));
                model.setId(UUID.randomUUID().toString());
                // Calendar.MONTH is zero-based, so one is added to get the one-based month used in
                // the date text that getFormattedDateUTC builds.
                model.setDayUTC(getFormattedDateUTC("12:00",i+1,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1));
                data.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.v("Exception getting calender " + e.getMessage());
        }

        return data;
    }

    /**
     * Converts zero-based monthPos to the one-based month that getCalenderDays writes into its
     * date text, and lists the whole month from day 1.
     */
    public static ArrayList<MyCalenderModel> getMonthAndYearCalenderData(int monthPos, int year, String lang) {

        Calendar calendar=getMonthCalender(monthPos,year);
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("EEEEEEEE", Locale.ENGLISH);

        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayposition=ENGLISH_DAYS.indexOf(simpleDateFormat.format(calendar.getTime()).toUpperCase(Locale.ENGLISH));

        Timber.v("dayposition "+simpleDateFormat.format(calendar.getTime()).toUpperCase(Locale.ENGLISH) +" "+dayposition);

        return getCalenderDays(lang,monthPos+1,year,1,maxDay,dayposition);
    }


    /**
     * Lists only today through the last day of the current month, for example 12 entries on the
     * 20th of a 31-day month. The weekday index is taken from today, because today is the first
     * listed day.
     */
    public static ArrayList<MyCalenderModel> getCurrentMonthCalenderData(String lang) {

        Calendar calendar=getCurrentCalender();
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("EEEEEEEE", Locale.ENGLISH);

        int month=calendar.get(Calendar.MONTH);
        int year=calendar.get(Calendar.YEAR);

        int currentDay=calendar.get(Calendar.DAY_OF_MONTH);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayposition=ENGLISH_DAYS.indexOf(simpleDateFormat.format(calendar.getTime()).toUpperCase(Locale.ENGLISH));

        Timber.v("dayposition "+currentDay +" "+simpleDateFormat.format(calendar.getTime()).toUpperCase(Locale.ENGLISH) +" "+dayposition);

        return getCalenderDays(lang,month+1,year,currentDay,maxDay,dayposition);
    }

    /**
     * Builds entries for days startDay to maxDay inclusive, and dayposition must be the weekday
     * index of startDay. Each entry's date is the text year-month-day parsed to midnight in the
     * default zone.
     */
    private static ArrayList<MyCalenderModel> getCalenderDays(String lang, int month, int year, int startDay, int maxDay, int dayposition){

        ArrayList<MyCalenderModel> data = new ArrayList<>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            for (int i = startDay; i <=maxDay; i++) {
                MyCalenderModel  model = new MyCalenderModel();

                if (lang.equals("ar")) {
                    model.setDayName(ARABIC_DAYS.get(dayposition % ARABIC_DAYS.size()));
                } else {
                    model.setDayName(ENGLISH_DAYS.get(dayposition % ENGLISH_DAYS.size()));
                }
                dayposition++;
                model.setDayNum(i);
                // Numbers are not zero-padded, so month 3 and day 5 give text ending in -3-5. The
                // parse below still accepts it because the hyphens separate the numeric fields.
                model.setFormattedDay(year+"-"+month+"-"+i);

                model.setDate(df.parse(model.getFormattedDay()));
                data.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.v("Exception getting calender " + e.getMessage());
        }

        return data;
    }


    /**
     * Reads year-month-day plus timeShow as device-local time and writes the same instant in UTC,
     * with a literal .000 and Z. Seconds always come out as 00 because the input has none. In a
     * UTC+3 zone, "12:00" gives T09:00:00.000Z on that day. Any failure returns null.
     */
    public static String getFormattedDateUTC(String timeShow, int day, int year, int month) {
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",Locale.ENGLISH);
            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat defaultSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.ENGLISH);
            defaultSdf.setTimeZone(TimeZone.getDefault());
            SimpleDateFormat utcSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'",Locale.ENGLISH);
            utcSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // An empty timeShow uses the current time of day, formatted in UTC.
            String currentTime = year+"-"+month+"-"+day+" "+(timeShow.isEmpty()? timeFormat.format(new Date()):timeShow);
            Log.e("Date","current "+currentTime +" UTC "+utcSdf.format(defaultSdf.parse(currentTime)));
            return utcSdf.format(defaultSdf.parse(currentTime));
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return null;
        }
    }

    /**
     * No zone is set, so the fields are read as device-local time and the trailing Z matches only
     * as a literal. getDateFromStringUTC reads the same pattern as UTC. Unparseable text yields
     * the current time.
     */
    public static Date getDateFromUTC(String time){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'");
        try {
            return format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Reads the fields as UTC. On a parse failure it returns the current time rather than null, so
     * callers cannot tell a bad string from now.
     */
    public static Date getDateFromStringUTC(String date){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Expects a numeric offset such as +0300 after the seconds. The parsed offset decides the
     * instant, so the default zone set here does not shift it. Falls back to the current time on
     * failure.
     */
    public static Date getDateFromString(String date){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

        format.setTimeZone(TimeZone.getDefault());

        try {
            return format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Returns the first of the given month and year in the default zone. Setting day 1 keeps a
     * current day such as 31 from rolling into the following month when the target month is
     * shorter. monthPos % 12 keeps the month within 0 to 11, so 13 becomes 1 without changing the
     * year.
     */
    private static Calendar getMonthCalender(int monthPos, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.MONTH, monthPos % 12);
        calendar.set(Calendar.YEAR, year);

        Timber.v("Calender "+calendar.get(Calendar.DAY_OF_MONTH)+" "+calendar.get(Calendar.MONTH)+" "+calendar.get(Calendar.YEAR));

        return calendar;
    }

    /**
     * Compares UTC calendar days. Today's UTC date is formatted and reparsed to UTC midnight, then
     * checked against the date at the start of the input. Yesterday gives true, today or later
     * gives false, and unparseable text gives false. Anything after the yyyy-MM-dd prefix is
     * ignored by the parse.
     */
    public static boolean isCurrentAfterDate(String date){
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {

            Date currentDate=format.parse(format.format(new Date()));
            if (currentDate!=null){
               Date utcDate=format.parse(date);
                return currentDate.after(utcDate);
            }
           return false;
       } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int getCurrentMonthDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Reads the UTC timestamp and returns midnight, in the default zone, of the local calendar day
     * it falls on. In a UTC+3 zone, T22:30:00 lands on the following local day, so that day's
     * midnight is returned. A parse failure returns null.
     */
    public static Date convertFromUTCtoCurrentWithoutTime(String date) {
        try {
            SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
            simple.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat cSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
            cSdf.setTimeZone(TimeZone.getDefault());
            Date utc = simple.parse(date);
            if (utc != null) {
                Date cDate = cSdf.parse(cSdf.format(utc));
                SimpleDateFormat cleanFormat=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
                cSdf.setTimeZone(TimeZone.getDefault());
                if (cDate!=null){
                    // Formatting to yyyy-MM-dd and parsing back drops the time of day, which
                    // leaves local midnight.
                    return cleanFormat.parse(cleanFormat.format(cDate));
                }else{
                    return null;
                }
            }
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return null;
        }
        return null;
    }

    /**
     * Follows the same steps as convertFromUTCtoCurrentWithoutTime but returns the local day as
     * yyyy-MM-dd text. For example, T22:30:00 in a UTC+3 zone gives the next day's date. Returns
     * null on failure.
     */
    public static String convertedStringDateFromUtcToCurrentWithoutTime(String date) {
        try {
            SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
            simple.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat cSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
            cSdf.setTimeZone(TimeZone.getDefault());
            Date utc = simple.parse(date);
            if (utc != null) {
                Date cDate = cSdf.parse(cSdf.format(utc));
                SimpleDateFormat cleanFormat=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
                cSdf.setTimeZone(TimeZone.getDefault());
                return cleanFormat.format(cDate);
            }
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return null;
        }
        return null;
    }


    /**
     * Parses text made of a weekday, a month name, the day, the time, GMT followed by a numeric
     * offset such as +0300, and the year. It rewrites this as yyyy-MM-dd'T'HH:mm:ss in the device
     * zone, with no offset. Returns null on failure.
     */
    public static String convertDateGMTtoLocal(String date){
        SimpleDateFormat gmtSimple=new SimpleDateFormat("EEE MMM dd HH:mm:ss 'GMT'Z yyyy",Locale.ENGLISH);
        try {
            Date gmtDate=gmtSimple.parse(date);
            SimpleDateFormat localSdf=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
           return localSdf.format(gmtDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Both formats use UTC, so no zone shift happens. Only the UTC date part of the timestamp is
     * kept, and T23:59:00 stays on its own day. Returns null on failure.
     */
    public static String getDateUtcWithoutTime(String utcDate){
        try {
            SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
            simple.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat cSdf=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            cSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date cDate=simple.parse(utcDate);
            return cSdf.format(cDate);
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return null;
        }

    }

    /**
     * Returns the UTC hour and minute of the timestamp, unshifted. A parse failure yields 00:00
     * rather than null.
     */
    public static String getTimeFromUtcDate(String utcDate) {
        try {
            SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
            simple.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat cSdf=new SimpleDateFormat("HH:mm",Locale.ENGLISH);
            cSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date cDate=simple.parse(utcDate);
            return cSdf.format(cDate);
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return "00:00";
        }

    }

    /**
     * Keeps the local calendar day of utcDate, sets the given local time on it and returns that
     * instant in UTC. The Z pattern letter writes a numeric offset, so the result ends in +0000
     * rather than a literal Z. In a UTC+3 zone, time 09:30 gives T06:30:00+0000. Any exception
     * returns utcDate as it stands at that point.
     */
    public static String setTimeToUtcDate(String utcDate,String time){
        try {
            // Appends seconds when time has at most two colon-separated parts, so 09:30 becomes
            // 09:30:00 and 09:30:15 is left as it is.
            time=(time.split(":").length<=2)? time+":00":time;
            if (utcDate==null|| utcDate.isEmpty()){
                utcDate=new Date().toString();
            }
            String date=convertedStringDateFromUtcToCurrentWithoutTime(utcDate);
            Timber.v("date utc1->"+date+" "+time);

            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
            utcFormat.setTimeZone(TimeZone.getDefault());


            Date utcDate2=utcFormat.parse(date+" "+time);
            SimpleDateFormat cSdf=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ",Locale.ENGLISH);
            cSdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            Timber.v("date utc "+cSdf.format(utcDate2));

           return cSdf.format(utcDate2);

        }catch (Exception e){
            e.printStackTrace();
            Timber.v("settimetoutcDate exception " +e.getMessage());
            return utcDate;
        }
    }


    /**
     * Shifts an HH:mm:ss time from the device zone to UTC, so 10:00:00 becomes 07:00:00 in a UTC+3
     * zone. Unparseable input is returned unchanged.
     */
    public static String getTimeInUtc(String time) {
        try {
            SimpleDateFormat utcFormat = new SimpleDateFormat("HH:mm:ss",Locale.ENGLISH);
            utcFormat.setTimeZone(TimeZone.getDefault());

            SimpleDateFormat cSdf=new SimpleDateFormat("HH:mm:ss",Locale.ENGLISH);
            cSdf.setTimeZone(TimeZone.getTimeZone("UTC"));


            Timber.v("date Con ->>2 "+time+"T"+cSdf.format(utcFormat.parse(time)));

            return cSdf.format(utcFormat.parse(time));

        }catch (Exception e){
            e.printStackTrace();
            Timber.v("settimetoutcDate exception " +e.getMessage());
            return time;
        }
    }

    /**
     * Both formats use the device zone, so no shift occurs and only the seconds are dropped:
     * 14:05:30 becomes 14:05. Input without seconds fails to parse and is returned unchanged.
     */
    public static String getTimeInLocal(String time) {
        try {
            SimpleDateFormat utcFormat = new SimpleDateFormat("HH:mm:ss",Locale.ENGLISH);
            utcFormat.setTimeZone(TimeZone.getDefault());

            SimpleDateFormat cSdf=new SimpleDateFormat("HH:mm",Locale.ENGLISH);
            cSdf.setTimeZone(TimeZone.getDefault());


            Timber.v("date Con ->>2 "+time+"T"+cSdf.format(utcFormat.parse(time)));

            return cSdf.format(utcFormat.parse(time));

        }catch (Exception e){
            e.printStackTrace();
            Timber.v("settimetoutcDate exception " +e.getMessage());
            return time;
        }
    }

}
