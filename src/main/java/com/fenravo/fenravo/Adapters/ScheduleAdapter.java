/*
 * Shows reserved time slots as chips in a list, styled by who holds each slot, and hides slots
 * that start before the next whole minute. swapData swaps in a new list and time zone and redraws
 * every row. Each bind parses the slot's UTC start time for the visibility check and picks one of
 * three chip styles. A tap on a free slot goes to onReserveClicked and a tap on the current
 * student's own slot goes to onCancelClicked; a tap on another student's slot does nothing.
 */
package com.fenravo.fenravo.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.ReservedSlot;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import timber.log.Timber;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {

    /**
     * Compared with each slot's student id to choose the chip style and the click action; equals
     * is called on it, so it must not be null when a slot has a student.
     */
    String studentId;
    ScheduleClickListener scheduleClickListener;
    /**
     * Starts empty; swapData replaces it with the caller's list object, so the adapter and the
     * caller share one list.
     */
    ArrayList<ReservedSlot> slots = new ArrayList<>();
    TimeZone selectedTimeZone = TimeZone.getDefault();

    public ScheduleAdapter(String studentId, ScheduleClickListener cl){
        this.studentId = studentId;
        this.scheduleClickListener = cl;
    }
    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_scheduleed_day, parent, false));
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        holder.bind(slots.get(position),studentId ,selectedTimeZone);
        // The listener is set again on every bind and reads the slot at click time through
        // getBindingAdapterPosition, not through the bind-time position.
        holder.fromTimeTextView.setOnClickListener(event->{
            ReservedSlot slot=slots.get(holder.getBindingAdapterPosition());
            Timber.v("slot "+slot.getId());
            // A null or empty student id means the slot is free; a slot held by another student
            // matches neither branch, so the tap is ignored.
            if(null==slot.getStudentId () || slot.getStudentId().isEmpty())
                scheduleClickListener.onReserveClicked(slot , holder.getBindingAdapterPosition());
            else
            if(studentId.equals(slot.getStudentId()))
                scheduleClickListener.onCancelClicked(slot , holder.getBindingAdapterPosition());

        });
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {

        public TextViewCalibriBold fromTimeTextView ;
        /**
         * The parse results live in fields rather than locals, so they carry over between binds of
         * this recycled holder.
         */
        Date dateFromApi = null;
        Date dateFromApi2 = null;
        int hourFromApi = 0;
        int minutesFromApi = 0;
        int hour12hrs = 0;
        int minutes = 0;
        String formattedDate = "";
        int currentHour = 0;
        int currentMinutes = 0;
        public ScheduleViewHolder(View itemView) {
            super(itemView);
            fromTimeTextView = itemView.findViewById(R.id.from_time_Tv);

        }
        public void bind(ReservedSlot slot ,String studentId, TimeZone selectedTimeZone) {
            currentHour = getCurrentHour();
            currentMinutes = getCurrentMinutes() + 1;
            String fromDateString = slot.getFrom();
            // The API time is parsed with a literal 'Z' and read as UTC, and selectedTimeZone
            // plays no part here.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The formatter has no zone set, so it uses the device's default zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            //set date from api
            try {
                dateFromApi = sdf.parse(fromDateString);
                formattedDate = formatter.format(dateFromApi);
                // Formatting the UTC instant as local text and parsing it back gives local clock
                // fields: 14:30 UTC on a UTC+2 device becomes "04:30:00 PM", and getHours then
                // returns 16.
                dateFromApi2 = formatter.parse(formattedDate);
                hour12hrs = dateFromApi2.getHours();
                minutes = dateFromApi2.getMinutes();
                // The hour is kept in the device's local time.
                hourFromApi = hour12hrs;
                minutesFromApi = minutes;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A slot starting before the next minute is hidden; any other slot is set back to
            // VISIBLE. On a parse failure the date from the holder's last successful bind is
            // compared.
            Calendar nextMinute = Calendar.getInstance();
            // Seconds and milliseconds are cleared before adding one minute, so at 10:15:42 the
            // threshold is exactly 10:16:00.
            nextMinute.set(Calendar.SECOND, 0);
            nextMinute.set(Calendar.MILLISECOND, 0);
            nextMinute.add(Calendar.MINUTE, 1);
            // before is strict, so a slot at exactly the threshold stays visible; a holder that
            // has never parsed successfully has a null date and shows the chip.
            if (dateFromApi != null && dateFromApi.before(nextMinute.getTime())) {
                fromTimeTextView.setVisibility(View.GONE);
            } else {
                fromTimeTextView.setVisibility(View.VISIBLE);
            }
            Timber.v("slot===>>> "+slot.getScheduleSlotFromDate());
            // The label comes from the slot's own display string, not from the parsed time.
            fromTimeTextView.setText(slot.getScheduleSlotFromDate());
            // This uses the same three-way split as the click handler, and each branch sets both
            // the text colour and the background, so a recycled chip drops its previous style.
            if(null==slot.getStudentId () || slot.getStudentId().isEmpty())
                handleDefaultChip();
            else
                if(studentId.equals(slot.getStudentId()))
                  handleTheSameStudentSelectedChip();
                else
                    handleOtherStudentSelectedChip();




        }

        /**
         * Returns the 24-hour HOUR_OF_DAY value; the 12-hour value is only printed to standard
         * output.
         */
        private int getCurrentHour() {

            Calendar date = Calendar.getInstance();
            int hour24 = date.get(Calendar.HOUR_OF_DAY);
            int hour12 = date.get(Calendar.HOUR);
            int minutes = date.get(Calendar.MINUTE);
            int seconds = date.get(Calendar.SECOND);
            System.out.println("Current hour 24hrs format:  " + hour24 +":"+ minutes+":"+ seconds);
            System.out.println("Current hour 12hrs format:  " + hour12 +":"+ minutes+":"+ seconds);
            return hour24;

        }
        private int getCurrentMinutes() {
            Calendar date = Calendar.getInstance();
            int minutes = date.get(Calendar.MINUTE);
            return minutes;

        }

        private void handleTheSameStudentSelectedChip() {
            fromTimeTextView.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
            fromTimeTextView.setBackground(ContextCompat.getDrawable(itemView.getContext() , R.drawable.selected_chip ));

        }

        private void handleDefaultChip() {
            fromTimeTextView.setTextColor(itemView.getContext().getResources().getColor(R.color.colorPrimary));
            fromTimeTextView.setBackground(ContextCompat.getDrawable(itemView.getContext() , R.drawable.chip_backgrount ));
         }

        /**
         * Marks a slot held by another student; the click handler gives these slots no action.
         */
        private void handleOtherStudentSelectedChip() {
            fromTimeTextView.setTextColor(itemView.getContext().getResources().getColor(R.color.red_btn_bg_color));
            fromTimeTextView.setBackground(ContextCompat.getDrawable(itemView.getContext() , R.drawable.disable_chip_background ));
        }
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }


    /**
     * Returns the live list, so edits made through it change the adapter's data without any notify
     * call.
     */
    public ArrayList<ReservedSlot> getData() {
        return slots;
    }

    /**
     * clear() empties the current list before the new one is assigned, so passing in the list
     * returned by getData() leaves the adapter empty.
     */
    public void swapData(ArrayList<ReservedSlot> scheduledSlots, TimeZone currentTimeZone) {
        slots.clear();
        slots = scheduledSlots;
        selectedTimeZone = currentTimeZone;
        notifyDataSetChanged();
    }

    /**
     * In both callbacks, pos is the binding adapter position read when the chip was tapped.
     */
    public interface ScheduleClickListener{
        void onCancelClicked(ReservedSlot slot , int pos);
        void onReserveClicked(ReservedSlot slot, int pos);

    }
}
