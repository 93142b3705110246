/*
 * Lists reserved session slots, each showing the teacher's avatar, the teacher's name and the
 * session start and end times. BaseRecyclerAdapter supplies the data and the binding. This class
 * supplies the layout and the holder, and it attaches the cancel and join click handlers after
 * each bind. On each bind, the holder compares the current time with the slot's start and end.
 * From that it decides whether the join button, the cancel button, or both can be seen.
 */
package com.fenravo.fenravo.Adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenravo.common.Model.ReservedSlot;
import com.fenravo.common.base.BaseRecyclerAdapter;
import com.fenravo.common.base.BaseViewHolder;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ReservationsAdapter extends BaseRecyclerAdapter<ReservationsAdapter.ReservationViewHolder, ReservedSlot> {

    /**
     * Receives the slot that was cancelled or joined. It is looked up in getData by the holder's
     * position when the click happens.
     */
    ReservationClicksListeners reservationClicksListeners;

    public ReservationsAdapter(ReservationClicksListeners reservationClicksListeners) {
        this.reservationClicksListeners = reservationClicksListeners;
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.reservation_item;
    }

    @Override
    protected ReservationsAdapter.ReservationViewHolder getViewHolder(View view, int viewType) {
        return new ReservationsAdapter.ReservationViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ReservedSlot> holder, int position) {
        // The superclass bind runs first, so the button visibility is set before the listeners are
        // attached.
        super.onBindViewHolder(holder, position);
        if(holder instanceof ReservationViewHolder) {
            ((ReservationViewHolder)holder).getCancelSessionBut().setOnClickListener(view -> reservationClicksListeners.onSlotCancelledClicked(getData().get(holder.getBindingAdapterPosition())));
            ((ReservationViewHolder)holder).getJoinSessionBut().setOnClickListener(view -> reservationClicksListeners.onSlotJoinClicked(getData().get(holder.getBindingAdapterPosition())));
        }

    }

    static class ReservationViewHolder extends BaseViewHolder<ReservedSlot>{

        CircleImageView teacherAvatar;
        TextViewCalibriBold teacherName, reservationToTime, reservationFromTime;
        ButtonCalibriBold joinSessionBut, cancelSessionBut;

        public ReservationViewHolder(View view) {
            super(view);
            teacherAvatar = view.findViewById(R.id.civ_avatar);
            teacherName = view.findViewById(R.id.teacher_name_tv);
            reservationToTime = view.findViewById(R.id.to_time_tv);
            reservationFromTime = view.findViewById(R.id.from_time_tv);
            joinSessionBut = view.findViewById(R.id.join_session_but);
            cancelSessionBut = view.findViewById(R.id.cancel_session_but);
        }

        /**
         * Each holder has its own formatter, and it is used only on the thread that binds views.
         */
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        @Override
        public void bind(ReservedSlot data) {
            Utils.loadAvatar(itemView.getContext(), data.getTeacherAvatar(), teacherAvatar);
            teacherName.setText(data.getTeacherName());
            reservationFromTime.setText(Utils.getTimeFormat(data.getFrom()));
            reservationToTime.setText(Utils.getTimeFormat(data.getTo()));
            try {
                Date startTime = Utils.convertFromUTCtoCurrent(data.getFrom());
                Date endTime = Utils.convertFromUTCtoCurrent(data.getTo());

                // Formatting and then parsing the current time turns it into a Date with no
                // milliseconds, in the same pattern used for comparison.
                String currentTime = sdf.format(Calendar.getInstance().getTime());
                Date now = sdf.parse(currentTime);

                // Join is shown only strictly inside the session. With a 10:00 to 11:00 slot, a
                // time of 10:30 shows join, while exactly 10:00 or 11:00 hides it.
                if(endTime != null && startTime != null && now != null && now.after(startTime) && now.before(endTime))
                    joinSessionBut.setVisibility(View.VISIBLE);
                else
                    joinSessionBut.setVisibility(View.GONE);
                // Cancel stays visible at any time before the end. For the 10:00 to 11:00 slot,
                // 9:30 shows cancel but not join, and 11:30 hides both.
                if(endTime != null && now != null && now.before(endTime))
                    cancelSessionBut.setVisibility(View.VISIBLE);
                else
                    cancelSessionBut.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                joinSessionBut.setVisibility(View.GONE);
            }
        }

        public ButtonCalibriBold getJoinSessionBut() {
            return joinSessionBut;
        }

        public ButtonCalibriBold getCancelSessionBut() {
            return cancelSessionBut;
        }
    }

    public interface ReservationClicksListeners{

        void onSlotCancelledClicked(ReservedSlot reservedSlot);
        void onSlotJoinClicked(ReservedSlot reservedSlot);
    }
}
