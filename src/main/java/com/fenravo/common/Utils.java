/*
 * Static helpers that turn server time strings into display text, load images into views through
 * Glide, share plain text, and do small date and number arithmetic. Each time helper builds its
 * own SimpleDateFormat objects, parses in one time zone and formats in another. Most methods catch
 * failures, log them and return an empty string or the input instead of throwing.
 * getDateTimeFormat joins getDateFromStart and getTimeFormat for one "yyyy-MM-dd'T'HH:mm:ss"
 * timestamp. No state is shared between calls.
 */
package com.fenravo.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Utils {

    // this method for convert like (00:01:11) to only minutes //
    public static String parseTimeToMinutes(String duration){
        // Input with fewer than three fields makes parts[1] or parts[2] throw
        // ArrayIndexOutOfBoundsException, which the catch turns into "".
        String [] parts = duration.split(":");
        try {
            double hourDuration = Double.parseDouble(parts[0]);
            // Hours become minutes and are truncated to int. For "01:02:30": 60, plus 2 gives 62,
            // plus 30/60 = 0.5 gives 62.5, truncated to "62".
            int durationTemp = (int)(60 * hourDuration);
            durationTemp = (int) ((double)durationTemp + Double.parseDouble(parts[1]));
            // Seconds count only as a fraction of a minute, and the cast drops that fraction, so
            // seconds never round the result up.
            durationTemp = (int) ((double)durationTemp + Double.parseDouble(parts[2])/60);
            return String.valueOf(durationTemp) ;
        } catch (Exception e) {
            return "";
        }
    }

    // this method for convert like (00:01:11) to only seconds //
    public static String parseTimeToSeconds(String duration){
        String [] parts = duration.split(":");
        try {
            // Only the third field is used, reduced modulo 60, so "00:01:71" gives "11". A decimal
            // such as "11.5" fails parseInt and gives "".
            int seconds = Integer.parseInt(parts[2])%60;
            return String.valueOf(seconds) ;
        } catch (Exception e) {
            return "";
        }
    }


    public static String getDateTimeFormat(Context context, String dateFromServer){
        try {
            // getTimeFormat splits its argument before its own try block, so a null timestamp
            // throws there, is caught here and gives "".
            return getDateFromStart(context, dateFromServer) + " " + getTimeFormat(dateFromServer);
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return "";
        }
    }

    public static String getDateFromStart(Context context, String dateFromServer){
        String formattedDate = "";
        try {
            // The server timestamp is read as UTC. The day formatter below has no zone set, so it
            // formats in the device's default zone.
            SimpleDateFormat inputDate1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            inputDate1.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
            Date date = inputDate1.parse(dateFromServer);
            inputDate1.setTimeZone(TimeZone.getDefault());
            String strDate = inputDate.format(date);
            Date currentDate = Calendar.getInstance().getTime();
            String strCurrentDate = inputDate.format(currentDate);
            // Days are compared as "yyyy-MM-dd" strings in the device zone, so a timestamp late in
            // the UTC day can show as the next local day.
            if (date != null && currentDate != null && strDate.equals(strCurrentDate)){
                formattedDate = context.getResources().getString(R.string.today);
            } else if (date != null) {
                // Other days are shown as "MMM d, yyyy" in the default locale and uppercased, so
                // month names come out in capitals.
                formattedDate = new SimpleDateFormat("MMM d, yyyy").format(date).toUpperCase() ;
            }else formattedDate = dateFromServer;
            return formattedDate;
        } catch (Exception e) {
            Log.e("exception",e.toString());
            // When parsing fails, the raw server string is shown unchanged.
            return dateFromServer;
        }
    }

    public static String getTimeFormat(String dateFromServer){
        String time = "";
        // Without a "T", dateSplit has one element and dateSplit[1] throws inside the try, giving
        // "".
        String[] dateSplit = dateFromServer.split("T");
        try {
            Log.e("Time",dateSplit[1]);
            // The HH pattern reads hours on a 24-hour scale, so "13:00:00" and "12:00:00" are read
            // as given.
            DateFormat inputTime = new SimpleDateFormat("HH:mm:ss");
            inputTime.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Only the time of day is parsed, so the date defaults to the epoch day. The zone
            // offset applied is the one in force on that day, not today's.
            Date date = inputTime.parse(dateSplit[1]);
            // Output is a 12-hour clock with an AM/PM marker in the device zone. For example,
            // "13:00:00" UTC on a UTC+2 device gives "03:00 PM".
            SimpleDateFormat outputTime = new SimpleDateFormat("hh:mm a");
            outputTime.setTimeZone(TimeZone.getDefault());
            if (date != null) {
                time = outputTime.format(date) ;
            }
            return time;
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return "";
        }
    }

    public static String getTimeFormatForScheduleStudent(String dateFromServer,TimeZone timeZone,String ianaTimezone){
        String time = "";

        try {

            // A null or blank zone name falls back to UTC. TimeZone.getTimeZone also returns GMT
            // for an ID it does not recognise.
            if (ianaTimezone == null || ianaTimezone.trim().isEmpty())
                ianaTimezone = "UTC";

            Log.e("hh:mm",dateFromServer);

            // The "HH:mm" time is read in the named zone and written in timeZone. For example,
            // "09:30" in UTC with a UTC+3 timeZone gives "12:30 PM".
            SimpleDateFormat inputTime = new SimpleDateFormat("HH:mm");
            inputTime.setTimeZone(TimeZone.getTimeZone(ianaTimezone));
            Date date = inputTime.parse(dateFromServer);
            SimpleDateFormat outputTime = new SimpleDateFormat("hh:mm a");
            outputTime.setTimeZone(timeZone);
            if (date != null) {
                time = outputTime.format(date) ;
            }
            return time;
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return "";
        }
    }
    public static String getTimeFormatForScheduleTeacher(String dateFromServer){
        String time = "";

        try {

            // Neither format has a zone set, so both use the device zone and only the clock style
            // changes: "18:05" becomes "06:05 PM".
            SimpleDateFormat inputTime = new SimpleDateFormat("HH:mm");

            Date date = inputTime.parse(dateFromServer);
            SimpleDateFormat outputTime = new SimpleDateFormat("hh:mm a");

            if (date != null) {
                time = outputTime.format(date) ;
            }
            return time;
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return "";
        }
    }

    public static String getTimeFormatForEditSchedule(String dateFromServer,TimeZone timeZone){
        String time = "";

        try {

            // Input and output both use "hh:mm" with no AM/PM marker, so the result is a 12-hour
            // clock without a marker. For example, "11:00" UTC with a UTC+2 timeZone gives
            // "01:00".
            SimpleDateFormat inputTime = new SimpleDateFormat("hh:mm");
            inputTime.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = inputTime.parse(dateFromServer);
            Log.e("dateconverter",date.toString());
            SimpleDateFormat outputTime = new SimpleDateFormat("hh:mm");
            outputTime.setTimeZone(timeZone);
            if (date != null) {
                time = outputTime.format(date) ;
            }
            Log.e("ReusltFormate",time);
            return time;
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return "";
        }
    }


    /**
     * This is the inverse of the edit-schedule conversion: a device-local "hh:mm" is rewritten as
     * a 24-hour UTC "HH:mm".
     */
    public static String CovertFromLocalToUTC(String dateFromServer){
        String time = "";

        try {

            SimpleDateFormat inputTime = new SimpleDateFormat("hh:mm");
            // Without an AM/PM marker in the pattern, the input is taken as a morning time.
            inputTime.setTimeZone(TimeZone.getDefault());
            Date date = inputTime.parse(dateFromServer);
            SimpleDateFormat outputTime = new SimpleDateFormat("HH:mm");
            // For example, "01:30" on a UTC+2 device becomes "23:30".
            outputTime.setTimeZone(TimeZone.getTimeZone("UTC"));
            if (date != null) {
                time = outputTime.format(date) ;
            }
            return time;
        } catch (Exception e) {
            Log.e("exception",e.toString());
            return "";
        }
    }


    public static void loadAvatar(Context context, String imageUrl, ImageView imageView){
        // When the view or context is null, nothing is requested. Exceptions from Glide, such as
        // those thrown for a destroyed activity, are logged and not rethrown.
        if (imageView != null && context != null)
            try {
                ((RequestBuilder) Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.avatar))
                        .into(imageView);
        }catch (Exception ex){
                Log.e("exceptionImage",ex.toString());
        }
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView){
        // Same as loadAvatar, but with the logo placeholder and center-crop scaling.
        if (imageView != null && context != null)
            try {
                ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.logo1))
                        .centerCrop())
                        .into(imageView);
        }catch (Exception ex){
                Log.e("exceptionImage",ex.toString());
        }
    }

    public static void loadStaticImage(Context context, Bitmap imageUrl, ImageView imageView){
        // There are no null guards, so a null context or view fails inside Glide and is only
        // logged.
        try {
            ((RequestBuilder) Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.avatar))
                    .into(imageView);
        }catch (Exception e){
            Log.e("exception",e.toString());
        }
    }

    public static String parseMinutesToMMss(float minutes){
        String duration ;
        Log.e("Minu",""+minutes);
        try {
            // Whole minutes come from truncation. The fraction is rounded to two decimals
            // (HALF_EVEN), multiplied by 60 and truncated to whole seconds. For example, 2.5 gives
            // "02:30", and 1.3333 gives 0.33 × 60 = 19.8, which becomes "01:19".
            int min = (int) minutes;
            String m = String.valueOf(min);
            float newMinutes = minutes - min;
            Log.e("seconds",""+newMinutes);
            Log.e("minutes",""+minutes);
            Log.e("minutes",""+min);

            BigDecimal bd = new BigDecimal(newMinutes);
            bd = bd.setScale(2, RoundingMode.HALF_EVEN);

            String second = String.valueOf((int)(Float.parseFloat(String.valueOf(bd)) * 60));
            // Only single digits are padded, so minutes of 100 or more print in full, for example
            // "125:00".
            if (m.length() == 1) m = "0"+m;
            if (second.length() == 1) second = "0"+second;
            duration = m+":"+second ;
            return duration;
        } catch (Exception e) {
            Log.e("REM_MINUTES_EX",e.getMessage());
            return "";
        }
    }

    /**
     * Sends value as text/plain through ACTION_SEND without building a chooser. The system
     * resolves the target app.
     */
    public static void Share (String value, Context context){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, value);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    public static double MaxNumber(double... values) {
        // The running maximum starts at 0, so no arguments, or only negative ones such as (-3,
        // -1), return 0.
        double max = 0;
        for(int i = 0; i < values.length; i++) {
            if (max < values[i]) {
                max = values[i];
            }
        }
        return max;
    }

    public static long getDifferentDays(String day1,String day2){
        long differentInDays = 0;
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The time part after "T" is dropped, and both days are parsed at midnight in the
            // device zone.
            String t1 = day1.split("T")[0];
            Date date1 = myFormat.parse(t1);
            String t2 = day2.split("T")[0];
            Date date2 = myFormat.parse(t2);
            long diff = date2.getTime() - date1.getTime();
            // DAYS.convert truncates toward zero. The result is negative when day2 is earlier than
            // day1.
            differentInDays  = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            // After a parse failure the result stays 0, which looks the same as two equal days.
            // Only ParseException is caught, so a null argument still throws.
            e.printStackTrace();
        }
        return differentInDays ;
    }

    public static String addMonthsToDate(String day1,int months){
        String expireDate = "";
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String t1 = day1.split("T")[0];
            Date date1 = myFormat.parse(t1);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            // Calendar.add clamps to the end of the month, so the 31st plus one month lands on the
            // last day of a 30-day month.
            c.add(Calendar.MONTH, months);
            Date updatedDate = c.getTime();
            Log.e("expiredate",myFormat.format(updatedDate));
            expireDate = myFormat.format(updatedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns "" if the date could not be parsed.
        return expireDate ;
    }
}
