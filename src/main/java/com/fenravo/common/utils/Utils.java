/*
 * Static helpers for an Android app. Many of them turn stored timestamps, read as UTC in
 * "yyyy-MM-dd'T'HH:mm:ss" or bare "HH:mm" form, into device-zone display strings and back. The
 * rest load images through Glide, restyle SweetAlertDialog buttons, fire share and Play Store
 * intents, check text input and swap fragments. Each date helper builds its own SimpleDateFormat
 * on every call, so no formatter is shared between threads. getDateTimeFormat joins
 * getDateFromStart and getTimeFormat, and getFormattedDateUTC writes the ".000Z" form that
 * convertTimeToTimeZone reads. Most parsing helpers catch failures and fall back to "", null, 0,
 * -1 or false rather than throwing.
 */
package com.fenravo.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.R;
import com.fenravo.common.callBacks.ValidationClicked;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Holds only static methods and no fields, so callers need no instance, no setup and no call
 * order.
 */
public class Utils {

    /**
     * Reads "H:M:S" as whole minutes: hours times 60, plus minutes, plus seconds over 60, cut to
     * int at each step. "01:30:45" gives 60, then 90, then 90 from 90.75, and returns "90". Fewer
     * than three fields or a non-number is caught and yields "", but a null string throws at the
     * split, which sits outside the try.
     */
    public static String parseTimeToMinutes(String timeStr) {
        double x = 0;
        String[] time = timeStr.split(":");
        try {
            int min1 = (int) (x + Double.parseDouble(time[0]) * 60);
            int min2 = (int) (min1 + Double.parseDouble(time[1]));
            int min3 = (int) (min2 + (Double.parseDouble(time[2])) / 60);
            return String.valueOf(min3);
        } catch (Exception e) {

            return "";
        }
    }


    /**
     * Runs the same minute sum as parseTimeToMinutes and multiplies it by 60, so the seconds field
     * only counts through the whole minutes it adds. "01:30:45" gives 90 minutes and returns 5400.
     * Bad input returns 0.
     */
    public static int getSeconds(String timeStr) {
        double x = 0;
        String[] time = timeStr.split(":");
        try {
            int min1 = (int) (x + Double.parseDouble(time[0]) * 60);
            int min2 = (int) (min1 + Double.parseDouble(time[1]));
            int min3 = (int) (min2 + (Double.parseDouble(time[2])) / 60);
            return (int) (min3 * 60);
        } catch (Exception e) {

            return 0;
        }
    }

    /**
     * Turns fractional minutes into "MM:SS". For 3.5, the whole part 3 becomes "03" and the
     * fraction 0.5 becomes 30 seconds, giving "03:30". Minutes of 100 or more keep all their
     * digits, since padding only adds a zero to a single digit.
     */
    public static String parseMinutesToMMss(float minutesDouble) {
        Log.e("Minu", minutesDouble + "");

        try {
            int minutes = (int) minutesDouble;
            String minutesStr = String.valueOf(minutes);
            float secondsDouble = minutesDouble - minutes;
            Log.e("seconds", secondsDouble + "");
            Log.e("minutes", minutesDouble + "");
            Log.e("minutes", minutes + "");

            // The fraction is rounded half-even to two decimals before it is scaled, so seconds
            // move in steps of 0.6. A fraction of 0.1 becomes 0.10 and then 6 seconds.
            BigDecimal bd = new BigDecimal(secondsDouble);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);

            int seconds = (int) (Float.parseFloat(String.valueOf(bd)) * 60);
            String secondsStr = String.valueOf(seconds);
            if (minutesStr.length() == 1)
                minutesStr = "0" + minutesStr;
            if (secondsStr.length() == 1)
                secondsStr = "0" + secondsStr;
            return minutesStr + ":" + secondsStr;
        } catch (Exception e) {
            Log.e("REM_MINUTES_EX", e.getMessage());
            return "";
        }

    }

    /**
     * Counts whole days from date1 to date2 using only the part before "T" of each, parsed as
     * "yyyy-MM-dd" in the device zone. Times of day are dropped, so "T23:00" on one day to
     * "T01:00" on the next counts as 1. The millisecond gap is cut toward zero, the result is
     * negative when date2 is earlier, and a parse failure returns 0.
     */
    public static long getDifferentDays(String date1, String date2) {
        String startDateFormat = date1.split("T")[0];
        String endDateFormat = date2.split("T")[0];
        SimpleDateFormat startDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate;
        Date endDate;
        long difference;
        try {
            startDate = startDateFormatter.parse(startDateFormat);
            endDate = startDateFormatter.parse(endDateFormat);
            difference = endDate.getTime() - startDate.getTime();
            return TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Adds months as 30-day blocks, rounding months * 30 to whole days, so 1.5 adds 45 days and
     * 0.5 adds 15. Returns the new "yyyy-MM-dd" in the device zone. Only ParseException is caught,
     * so a null months throws when it is unboxed.
     */
    public static String addMonthsToDate(String activatedDate, Double months) {
        String startDateFormat = activatedDate.split("T")[0];
        SimpleDateFormat startDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date strDate = startDateFormatter.parse(startDateFormat);
            Calendar cal = Calendar.getInstance();
            cal.setTime(strDate);
            cal.add(Calendar.DAY_OF_MONTH, (int) (Math.round(months * 30)));
            Date newDate = cal.getTime();
            Log.e("expiredate", startDateFormatter.format(newDate));
            return startDateFormatter.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns only the third colon field, taken modulo 60, as text, so "00:01:75" gives "15". The
     * hour and minute fields are never read, and a decimal such as "45.5" fails parseInt and
     * yields "".
     */
    public static String parseTimeToSeconds(String timeStr) {
        String[] time = timeStr.split(":");
        try {
            return String.valueOf(Integer.parseInt(time[2]) % 60);
        } catch (Exception e) {

            return "";
        }
    }

    /**
     * Joins the day label from getDateFromStart with the 12-hour time from getTimeFormat, such as
     * the localized today string followed by "03:05 PM". Both callees catch their own errors, so
     * bad input comes back as the raw string followed by a space and "".
     */
    public static String getDateTimeFormat(Context context, String date) {
        try {
            return getDateFromStart(context, date) + " " + getTimeFormat(date);
        } catch (Exception e) {
            Log.e("exception", e.toString());
            return "";
        }
    }

    /**
     * Parses the leading "yyyy-MM-dd'T'HH:mm:ss" of the text as UTC. Parsing reads from the start
     * and ignores trailing text such as fractional seconds or a "Z". Any failure returns null.
     */
    public static Date getDateUTC(String currentDate) {
        try {

            SimpleDateFormat sisterFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            sisterFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sisterFormat.parse(currentDate);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }


    /**
     * Reads "yyyy-MM-dd HH:mm:ss" as wall time in oldTimeZone and writes it in UTC in the "T" form
     * with "+0000" appended. "... 10:00:00" in a zone at +03:00 becomes "...T07:00:00+0000".
     * Failure returns null.
     */
    public static String convertFormattedDateFromTimeZoneToUtc(String date, TimeZone oldTimeZone) {
        try {
            SimpleDateFormat sisterFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            sisterFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(oldTimeZone);
            Date inputDateStr = sdf.parse(date);
            if (inputDateStr != null) {
                return sisterFormat.format(inputDateStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String convertFormattedDateFromUtcToTimeZone(String date) {
        try {

            // The "yyyy-MM-dd HH:mm:ss" input is read as UTC and printed in the "T" form in the
            // device zone with the local offset appended.
            SimpleDateFormat sisterFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            sisterFormat.setTimeZone(TimeZone.getDefault());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // On a device at +03:00, "... 07:00:00" gives "...T10:00:00+0300". A parse failure is
            // printed and falls through to return null.
            Date inputDateStr = sdf.parse(date);
            if (inputDateStr != null) {
                return sisterFormat.format(inputDateStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Tells whether now is strictly after a UTC "T" timestamp. Now is formatted and parsed back
     * through the same UTC pattern, which drops its milliseconds, so an input in the current
     * second returns false. An unparseable input also returns false.
     */
    public static boolean isCurrentAfterDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date todayDate = sdf.parse(sdf.format(new Date()));
            Date inputDateStr = sdf.parse(date);
            if (todayDate != null)
                return todayDate.after(inputDateStr);
            else return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs the same test as isCurrentAfterDate, but both instants first go through a format and
     * parse in timeZone. A round trip within one zone gives back the same instant cut to whole
     * seconds, except possibly for wall times that a clock change makes ambiguous.
     */
    public static boolean isCurrentAfterDateTimeZone(String date, TimeZone timeZone) {
        SimpleDateFormat sdfUtc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sdfUtc.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(timeZone);
        try {
            Date todayDate = sdf.parse(sdf.format(new Date()));
            Date inputDateStr = sdf.parse(sdf.format(sdfUtc.parse(date)));
            if (todayDate != null)
                return todayDate.after(inputDateStr);
            else return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Labels a UTC "T" timestamp by the device-local day it falls on: the same day as now gives
     * the localized today string, and any other day gives "d/MM/yyyy". At UTC 22:30 on a device at
     * +03:00 the local time is 01:30 the next day, so the label follows that next day. Any failure
     * returns the input unchanged.
     */
    public static String getDateFromStart(Context context, String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat formateDay = new SimpleDateFormat("yyyy-MM-dd");
            Date inputDate = sdf.parse(date);
            sdf.setTimeZone(TimeZone.getDefault());
            String inputDateStr = formateDay.format(inputDate);
            Calendar c = Calendar.getInstance();
            Date today = c.getTime();
            String todayStr = formateDay.format(today);
            if (inputDate != null && today != null && inputDateStr.equals(todayStr)) {
                return context.getResources().getString(R.string.today);
            } else if (inputDate != null)
                return new SimpleDateFormat("d/MM/yyyy").format(inputDate).toUpperCase();
            else
                return date;
        } catch (Exception e) {
            Log.e("exception", e.toString());
            return date;
        }
    }

    /**
     * Parses a UTC "T" timestamp, formats it in the device zone and parses that text back in the
     * same zone. A Date holds an instant, so the result is the input's moment to the second, not a
     * shifted one. Failure returns null.
     */
    public static Date convertFromUTCtoCurrent(String time) {
        try {
            SimpleDateFormat sisterFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            sisterFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getDefault());

            Date d = sisterFormat.parse(time);
            return sdf.parse(sdf.format(d));
        } catch (Exception e) {
            Log.e("exception", e.toString());
            return null;
        }
    }

    public static String convertTimeMillisToMin(long millisSeconds) {
        // Formats a millisecond duration as "mm:ss" by treating it as a time after the epoch, so
        // 65000 ms gives "01:05".
        Date dateTime = new Date(millisSeconds);
        // The formatter uses UTC, so the device zone does not shift durations; values of an hour
        // or more wrap past 59 minutes.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(dateTime);

    }

    /**
     * Parses the leading UTC "T" timestamp with English digits and returns it, ignoring any text
     * after the seconds, or returns null on failure.
     */
    public static Date convertFromUtcToDate(String time) {
        try {
            SimpleDateFormat sisterFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            sisterFormat.setTimeZone(TimeZone.getTimeZone("UTC"));


            Date d = sisterFormat.parse(time);

            return d;
        } catch (Exception e) {
            Log.e("exception -->>", e.toString());
            return null;
        }
    }

    /**
     * Builds a device-zone wall time in the current month from a day and an "HH:mm" time, then
     * writes it in UTC with a literal ".000Z". For day "05" and time "09:30" on a device at
     * +02:00, it parses "yyyy-MM-05 09:30" locally and returns day 05 at "T07:30:00.000Z". Failure
     * returns null.
     */
    public static String getFormattedDateUTC(String time, String day) {
        try {
            SimpleDateFormat sisterFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            sisterFormat.setTimeZone(TimeZone.getDefault());
            String currentDateAndTime = sisterFormat.format(new Date());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Splitting "yyyy-MM-dd HH:mm" on "-" gives the year, the month and "dd HH:mm", so the
            // first two pieces keep only the current year and month. Lenient parsing rolls a day
            // past the month's end into the next month, so day "31" in a 30-day month lands on the
            // 1st.
            String currentMonth = currentDateAndTime.split("-")[0] + "-" + currentDateAndTime.split("-")[1];
            String newDate = currentMonth + "-" + day + " " + time;
            Log.e("Date", "current " + newDate + " UTC " + simpleDateFormat.format(sisterFormat.parse(newDate)));
            // The ".000'Z'" literal is the same pattern convertTimeToTimeZone reads, so this
            // result can be passed there directly.
            return simpleDateFormat.format(sisterFormat.parse(newDate));
        } catch (Exception e) {
            Log.e("exception", e.toString());
            return null;
        }
    }

    /**
     * Gives the device-zone "hh:mm a" time of a UTC "T" timestamp, with the AM/PM marker in the
     * default locale. "...T15:05:00" on a device at +01:00 gives "04:05 PM".
     */
    public static String getTimeFormat(String date) {
        String outputStr = "";
        try {

            // Text with no "T" splits into one piece, so reading index 1 on the next line throws
            // and the catch returns "" before any parsing.
            String[] inputDateString = date.split("T");
            Log.e("Time", inputDateString[1]);
            DateFormat inputDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            inputDateFormatter.setTimeZone(TimeZone.getTimeZone("UTC")); //to the original time zone
            // The full date is parsed, so the zone shift uses the offset in force on that date.
            Date inputDate = inputDateFormatter.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");//format the input date
            outputFormat.setTimeZone(TimeZone.getDefault());//to the device time zone
            if (inputDate != null)
                outputStr = outputFormat.format(inputDate);
            return outputStr;
        } catch (Exception e) {
            Log.e("exception", e.toString());
            return "";
        }
    }

    /**
     * Keeps only the part after "T", reads it as "HH:mm:ss" and writes it as "HH:mm" in the same
     * zone. The zone cancels out and the seconds are dropped, so "...T14:07:59" gives "14:07".
     * TimeZone.getTimeZone falls back to GMT for an unknown ID, and text without "T" returns "".
     */
    public static String getTimeFormDate(String date, String timeZoneStr) {
        String outputStr = "";
        try {

            String[] inputDateString = date.split("T");
            DateFormat inputDateFormatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
            inputDateFormatter.setTimeZone(TimeZone.getTimeZone(timeZoneStr)); //to the original time zone
            Date inputDate = inputDateFormatter.parse(inputDateString[1]);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm", Locale.US);//format the input date
            outputFormat.setTimeZone(TimeZone.getTimeZone(timeZoneStr));
            if (inputDate != null)
                outputStr = outputFormat.format(inputDate);
            return outputStr;
        } catch (Exception e) {
            Log.e("exception", e.toString());
            return "";
        }
    }

    /**
     * Formats now with the caller's pattern in the default locale. An invalid pattern throws
     * IllegalArgumentException, which is not caught here.
     */
    public static String getCurrentDate(String patter) {
        Calendar c = Calendar.getInstance();
        Date d = c.getTime();
        SimpleDateFormat timeFormat = new SimpleDateFormat(patter, Locale.getDefault());
        return timeFormat.format(d);
    }


    /**
     * Works like getTimeFormat but gives a 24-hour time with English digits: "...T15:05:00" on a
     * device at +01:00 gives "16:05".
     */
    public static String getTimeFormatEN(String date) {
        String outputStr = "";
        try {

            SimpleDateFormat inputDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            inputDateFormatter.setTimeZone(TimeZone.getTimeZone("UTC")); //to the original time zone
            Date inputDate = inputDateFormatter.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);//format the input date
            outputFormat.setTimeZone(TimeZone.getDefault());//to the device time zone
            if (inputDate != null)
                outputStr = outputFormat.format(inputDate);
            return outputStr;
        } catch (Exception e) {
            Log.e("exception", e.toString());
            return "";
        }
    }

    /**
     * Moves a bare time from the student's zone into timeZone as "hh:mm a". "14:00" from UTC into
     * a fixed +03:00 zone gives "05:00 PM". Since no date is parsed, the moment lies on the epoch
     * day, and both zones' offsets are those in force then.
     */
    public static String getTimeFormatForScheduleStudent(String date, TimeZone timeZone, String timeZoneStudent) {
        String outputStr = "";
        try {
            // A null or blank student zone ID becomes UTC here. Other unknown IDs become GMT
            // through TimeZone.getTimeZone.
            if (timeZoneStudent == null || timeZoneStudent.trim().isEmpty())
                timeZoneStudent = "UTC";
            Log.e("hh:mm", date);
            // The input is read as a 24-hour time.
            DateFormat inputDateFormatter = new SimpleDateFormat("HH:mm");
            inputDateFormatter.setTimeZone(TimeZone.getTimeZone(timeZoneStudent)); //to the original time zone
            Date inputDate = inputDateFormatter.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");//format the input date
            outputFormat.setTimeZone(timeZone); //to the target time zone
            if (inputDate != null)
                outputStr = outputFormat.format(inputDate);
            return outputStr;
        } catch (Exception e) {
            Log.e("exception", e.toString());
            return "";
        }
    }

    /**
     * Reads a UTC timestamp that must end in exactly ".000Z", since those characters are literals
     * in the pattern, and writes its "hh:mm a" time in timeZone. "...T07:30:00.000Z" into +02:00
     * gives "09:30 AM". Any other millisecond value fails to parse and returns "".
     */
    public static String convertTimeToTimeZone(String date, TimeZone timeZone) {
        String outputStr = "";
        try {

            Log.e("hh:mm", date);
            DateFormat inputDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'");
            inputDateFormatter.setTimeZone(TimeZone.getTimeZone("UTC")); //to the original time zone
            Date inputDate = inputDateFormatter.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");//format the input date
            outputFormat.setTimeZone(timeZone); //to the target time zone
            if (inputDate != null)
                outputStr = outputFormat.format(inputDate);
            return outputStr;
        } catch (Exception e) {
            Log.e("exception", e.toString());
            return "";
        }
    }

    /**
     * Reads and writes "HH:mm" in the device zone, so only the clock style changes: "14:30"
     * becomes "02:30 PM".
     */
    public static String getTimeFormatForScheduleTeacher(String date) {
        String outputStr = "";
        try {

            DateFormat inputDateFormatter = new SimpleDateFormat("HH:mm");
            Date inputDate = inputDateFormatter.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");//format the input date
            outputFormat.setTimeZone(TimeZone.getDefault()); //to the device time zone
            if (inputDate != null)
                outputStr = outputFormat.format(inputDate);
            return outputStr;
        } catch (Exception e) {
            Log.e("exception", e.toString());
            return "";
        }
    }


    /**
     * Turns a UTC "HH:mm" into device-zone "hh:mm a", the opposite direction of
     * covertFromLocalToUTC. On a device at +02:00, "08:15" gives "10:15 AM". As with other bare
     * times, the offset used is the one in force on the epoch day.
     */
    public static String getTimeFormatForEditSchedule(String date) {
        try {
            String dateconverter;
            DateFormat inputDateFormatter = new SimpleDateFormat("HH:mm");
            inputDateFormatter.setTimeZone(TimeZone.getTimeZone("UTC")); //to the original time zone
            Date inputDate = inputDateFormatter.parse(date);
            Log.e("dateconverter", inputDate.toString());
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");//format the input date
            outputFormat.setTimeZone(TimeZone.getDefault());//to the device time zone
            if (inputDate != null) {
                dateconverter = outputFormat.format(inputDate);

            } else {
                dateconverter = "";
            }
            Log.e("ReusltFormate", dateconverter);
            return dateconverter;
        } catch (Exception e) {
            Log.e("exception", e.toString());
            return "";
        }
    }

    /**
     * Rewrites a device-local "hh:mm" as a 24-hour UTC "HH:mm", the form the server's times take.
     */
    public static String covertFromLocalToUTC(String date) {
        String outputStr = "";
        try {

            // The output is a 24-hour time, so on a device at +02:00, "09:30" gives "07:30". Any
            // parse failure is logged and returns "".
            DateFormat inputDateFormatter = new SimpleDateFormat("hh:mm", Locale.US);
            inputDateFormatter.setTimeZone(TimeZone.getDefault()); //to the original time zone
            Date inputDate = inputDateFormatter.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");//format the input date
            outputFormat.setTimeZone(TimeZone.getTimeZone("UTC")); //to UTC
            if (inputDate != null)
                outputStr = outputFormat.format(inputDate);
            return outputStr;
        } catch (Exception e) {
            Log.e("exception", e.toString());
            return "";
        }
    }

    /**
     * Loads a URL into the view through Glide, showing the avatar drawable until the image
     * arrives. A null view or context returns at once, and errors raised while setting up the
     * request are logged rather than thrown.
     */
    public static void loadAvatar(Context context, String avatarUrl, ImageView imageView) {
        if (imageView == null || context == null)
            return;
        try {
            Glide.with(context)
                    .load(avatarUrl)
                    .placeholder(R.drawable.avatar)
                    .into(imageView);
        } catch (Exception e) {
            Log.e("exceptionImage", e.toString());
        }
    }

    /**
     * Works like loadAvatar but uses the logo placeholder and centerCrop, which scales the image
     * to fill the view and trims the overflow.
     */
    public static void loadImage(Context context, String avatarUrl, ImageView imageView) {
        if (imageView == null || context == null)
            return;
        try {
            Glide.with(context)
                    .load(avatarUrl)
                    .placeholder(R.drawable.logo1)
                    .centerCrop()
                    .into(imageView);
        } catch (Exception e) {
            Log.e("exceptionImage", e.toString());
        }
    }


    /**
     * Loads an in-memory Bitmap with the avatar placeholder. There is no null check first;
     * whatever Glide throws is logged.
     */
    public static void loadStaticImage(Context context, Bitmap bimap,
                                       ImageView imageView) {
        try {
            Glide.with(context).load(bimap)
                    .placeholder(R.drawable.avatar)
                    .into(imageView);
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }
    /**
     * Works like loadStaticImage but for a File on disk.
     */
    public static void loadStaticImageFile(Context context, File file,
                                           ImageView imageView) {
        try {
            Glide.with(context).load(file)
                    .placeholder(R.drawable.avatar)
                    .into(imageView);
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }


    /**
     * Sends the localized share message and the URL, joined by a newline, as plain text through
     * ACTION_SEND. The intent goes straight to startActivity with no chooser and no catch, so a
     * missing handler throws ActivityNotFoundException to the caller.
     */
    public static void Share(String Url, Context context) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        String body = context.getString(R.string.share_message) + "\n" + Url
                ;
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);

        context.startActivity(sendIntent);
    }

    /**
     * Returns the largest argument, but the running maximum starts at 0. An empty call or
     * all-negative values such as (-3, -1) therefore return 0, and NaN never passes the less-than
     * test.
     */
    public static double MaxNumber(double... rates) {
        double max = 0;
        for (double rate : rates) {
            if (max < rate) {
                max = rate;
            }
        }
        return max;
    }

    /**
     * Restyles a SweetAlertDialog by looking up the library's view IDs. A view not yet in the
     * dialog comes back null and its branch is skipped, so this only has an effect once the
     * dialog's content exists.
     */
    public static void changeSweetAlertDialogStyle(SweetAlertDialog sweetAlertDialog, Context context) {
        Button confirmButton = sweetAlertDialog.findViewById(R.id.confirm_button);
        Button cancelButton = sweetAlertDialog.findViewById(R.id.cancel_button);
        TextView textView = sweetAlertDialog.findViewById(R.id.title_text);
        if (textView != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // setMargins takes pixels, so the title gets a 32-pixel bottom gap whatever the screen
            // density.
            params.setMargins(0, 0, 0, 32);
            textView.setLayoutParams(params);

        }
        if (confirmButton != null) {
            confirmButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                confirmButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));

            }
            // The drawable set here replaces the colour background set above, and on API 21 and up
            // the tint list from the earlier call still applies to it.
            confirmButton.setBackgroundResource(R.drawable.custom_primary_bac);
            confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }

        if (cancelButton != null) {
            cancelButton.setBackgroundColor(ContextCompat.getColor(context, R.color.red_btn_bg_color));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                cancelButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_btn_bg_color));

            }
            cancelButton.setBackgroundResource(R.drawable.custom_red_12_background);
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }


    }

    /**
     * Returns the seconds from now until classStartDate, both taken at whole-second precision in
     * UTC. A start 90 seconds ahead gives 90, a past start gives a negative value, and a parse
     * failure gives -1.
     */
    public static Long convertTimeToSeconds(String classStartDate) {
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date todayDate = sdf.parse(sdf.format(new Date()));
            Date inputDateStr = sdf.parse(classStartDate);
            long diff = inputDateStr.getTime() - todayDate.getTime();
            return TimeUnit.MILLISECONDS.toSeconds(diff);
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /**
     * Formats now with the caller's pattern and parses both that text and date, then tests whether
     * the two instants are equal. With "yyyy-MM-dd" both become device-local midnight, so any time
     * on that day matches; a pattern with seconds needs the same second. Errors give false.
     */
    public static boolean isFormattedDateToday(String date, String patter) {
        try {
            SimpleDateFormat formateDay = new SimpleDateFormat(patter, Locale.US);
            Date todayDate = formateDay.parse(formateDay.format(new Date()));


            Date inputDate = formateDay.parse(date);
            Timber.v("calender today " + formateDay.format(new Date()) + " " + formateDay.format(inputDate));


            if (inputDate != null && todayDate != null && inputDate.compareTo(todayDate) == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Accepts only ASCII letters and spaces. An empty string passes, while digits, punctuation and
     * letters of any other script fail.
     */
    public static boolean isStringNotContainsArabic(String textString) {
        return textString.matches("^[a-zA-Z ]*$");
    }


    /**
     * Reports the share of the day's hours already passed as text: hour of day over 24, with two
     * decimals and grouping in the default locale. Minutes are ignored, so 18:45 gives "0.75", or
     * "0,75" where a comma is the decimal sign.
     */
    public static String RemainTimeOfDay() {
        Calendar rightNow = Calendar.getInstance();
        double hour = rightNow.get(Calendar.HOUR_OF_DAY);
        return String.format("%,.2f", hour / 24);
    }

    public static boolean isValidate(String url) {
        return URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches();

    }

    /**
     * Opens the app's own Play Store page through the market scheme. The flags give the store its
     * own task and recents entry and keep it out of the history once the user leaves. When no app
     * handles the market URI, the catch opens the store's web page instead, and that second start
     * is not guarded.
     */
    public static void openPlayStore(Context context) {
        final String appUri = "market://details?id=" + context.getPackageName();
        Uri uri = Uri.parse(appUri);
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
        appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            context.startActivity(appStoreIntent);
        } catch (ActivityNotFoundException anf) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http"
                    + "://play.google.com/store/apps/details?id="
                    + context.getPackageName()));
            context.startActivity(webIntent);
        }
    }

    /**
     * Subscribes to the field's text changes. The chain debounces them by 300 ms, skip(1) drops
     * the first value to pass the debounce (normally the current text that RxTextView emits on
     * subscribing), and observeOn hands each later value to the main thread. The returned
     * Disposable is not kept.
     */
    public static void removeValidation(EditText editText, ValidationClicked validationClicked) {
        RxTextView.textChanges(editText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .map(editable -> editable.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Only the fact of a change is reported; the text itself is not passed to
                        // doResult.
                        validationClicked.doResult(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("exception", e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Returns the width in pixels of the default display as Display.getSize reports it. That size
     * is the area apps can use and may leave out system bars.
     */
    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return width;
    }

    /**
     * True only for one or more ASCII digits, so "", "-1" and "1.5" are all false.
     */
    public static boolean containNumbersOnly(String dtring) {
        return dtring.matches("[0-9]+");


    }

    /**
     * matches needs the whole string to fit. The first branch takes forms ending in a digit, such
     * as "5", ".5" or "-1.25", and the second takes a trailing point, such as "5.". ".", "+" and
     * "" fail both.
     */
    public static boolean isDecimal(String amount) {
        return Pattern.matches("^[-+]?\\d*[.]?\\d+|^[-+]?\\d+[.]?\\d*", amount);
    }


    /**
     * Replaces whatever fragment is in viewId with the given one, using the navigation default
     * animations. There is no addToBackStack, so Back does not return to the previous fragment.
     * commit() throws IllegalStateException if the host's state has already been saved.
     */
    public static void noStackFragment(Fragment fragment, FragmentManager fragmentManager, int viewId) {
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim, R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
                .replace(viewId, fragment)
                .commit();
    }

}
