/*
 * Shows notifications as RecyclerView rows with a title, a body, an optional image, a formatted
 * date and a selection checkbox. A tap or long press on a row goes through a type check. Rows
 * without type data toggle their selection, a reservation asks the listener to join a call only
 * while now falls inside the slot, and a ContactUs item with an id opens the ticket details
 * screen. Selection is kept in each model's selected flag. The adapter flips that flag, reports
 * the change to the NotificationDeleteListener and redraws the list, and the bulk select, unselect
 * and remove methods work on the same flags.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.NotificationModel;
import com.fenravo.common.Model.ReservedSlot;
import com.fenravo.common.base.BaseRecyclerAdapter;
import com.fenravo.common.base.BaseViewHolder;
import com.fenravo.common.callBacks.NotificationDeleteListener;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.ticketHistory.TicketsHistoryDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class NotificationsAdapter extends BaseRecyclerAdapter<NotificationsAdapter.NotificationsViewHolder, NotificationModel> {

    @Override
    protected NotificationsViewHolder getViewHolder(View itemView, int viewType) {
        return new NotificationsViewHolder(itemView);
    }

    /**
     * Receives selection changes and join-call requests; the adapter calls it but never starts a
     * call itself.
     */
    private final NotificationDeleteListener notificationDeleteListener;
    /**
     * Formatting the current time with this pattern and parsing it back cuts it to whole seconds
     * before it is compared with the slot bounds.
     */
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    public NotificationsAdapter(NotificationDeleteListener notificationDeleteListener) {
        this.notificationDeleteListener = notificationDeleteListener;
    }

    enum EDIT_MODE {
        VISIBLE_EDIT,
        UN_VISIBLE_EDIT
    }

    /**
     * Looks up each row view once in the constructor so that bind only sets values.
     */
    public class NotificationsViewHolder extends BaseViewHolder<NotificationModel> {
        private final TextViewCalibriBold title;
        private final TextViewUniqueLight content;
        private final TextViewUniqueLight date;
        private final ImageView notificationImg;
        protected ConstraintLayout viewForeground;
        protected RelativeLayout deleteArea;
        CheckBox deleteBtn;

        public NotificationsViewHolder(@NonNull View itemView) {
            super(itemView);
            deleteBtn = (CheckBox) itemView.findViewById(R.id.delete_cb);
            title = (TextViewCalibriBold) itemView.findViewById(R.id.title);
            content = (TextViewUniqueLight) itemView.findViewById(R.id.content);
            date = (TextViewUniqueLight) itemView.findViewById(R.id.date);
            notificationImg = (ImageView) itemView.findViewById(R.id.notification_img);
            deleteArea = itemView.findViewById(R.id.delete_area);
            viewForeground = itemView.findViewById(R.id.view_foreground);

        }

        @Override
        public void bind(final NotificationModel notificationModel) {
            if (notificationModel.getBody() != null)
                content.setText(notificationModel.getBody());
            if (notificationModel.getTitle() != null)
                title.setText(notificationModel.getTitle());
            // Read notifications show their body in dark gray and unread ones in black.
            if (notificationModel.isRead())
                content.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorDarkGray));
            else
                content.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorBlack));

            // Hiding the image with GONE rather than INVISIBLE lets the row close the space when
            // there is no image.
            if (notificationModel.getImg() != null) {
                Utils.loadImage(itemView.getContext(), notificationModel.getImg(), notificationImg);

                notificationImg.setVisibility(View.VISIBLE);
            } else {
                notificationImg.setVisibility(View.GONE);
            }

            date.setText(Utils.getDateTimeFormat(itemView.getContext(), notificationModel.getDate()));

            // The checkbox mirrors the model flag, so the selection survives holder recycling and
            // the full redraws the adapter triggers.
            deleteBtn.setChecked(notificationModel.isSelected());

        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<NotificationModel> holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof NotificationsViewHolder) {
            NotificationsViewHolder notificationsViewHolder = (NotificationsViewHolder) holder;
             // Listeners read getBindingAdapterPosition at click time rather than capturing
             // position, so they stay correct after items move or are removed; a holder no longer
             // bound reports NO_POSITION, which the checkbox listener skips and the catch in
             // checkNotificationType swallows.
             notificationsViewHolder.viewForeground.setOnLongClickListener(v -> {
                 // Long click and click share the same handling; returning true consumes the long
                 // click so the click does not also fire.
                 checkNotificationType(holder.getBindingAdapterPosition(), holder);
                 return true;
             });

            notificationsViewHolder.viewForeground.setOnClickListener(v -> checkNotificationType(holder.getBindingAdapterPosition(), holder));
            // A checkbox click always toggles the selection, even for typed notifications that
            // would otherwise open a call or a ticket.
            notificationsViewHolder.deleteBtn.setOnClickListener(v -> {
                Timber.e("item checked cb11--> " + holder.getBindingAdapterPosition());
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION)
                    onItemClicked(holder.getBindingAdapterPosition());
            });
        }
    }

    /**
     * Routes a row click by type. A missing type data or type falls back to toggling the
     * selection. A type that matches neither reservation nor ContactUs, or one without its
     * payload, does nothing.
     */
    private void checkNotificationType(int adapterPosition, @NonNull BaseViewHolder<NotificationModel> holder) {
        try {

            NotificationModel notification = getData().get(adapterPosition);
            if (notification.getTypeData() == null || notification.getTypeData().getType() == null)
                onItemClicked(adapterPosition);
            else {
                // Example: a slot from 10:00 to 11:00 local time with now at 10:30 joins the call,
                // while now at exactly 10:00 or 11:00 shows the toast because after and before are
                // strict.
                if (notification.getTypeData().getType().equals("reservation") && notification.getTypeData().getReservation() != null) {
                    ReservedSlot reservedSlot = notification.getTypeData().getReservation();
                    // The slot bounds are converted from UTC to local Dates, and a null result is
                    // caught by the null checks below and leads to the toast.
                    final Date currentTime = Utils.convertFromUTCtoCurrent(reservedSlot.getFrom());
                    final Date endTime = Utils.convertFromUTCtoCurrent(reservedSlot.getTo());
                    String current = sdf.format(Calendar.getInstance().getTime());
                    Date currentDate = sdf.parse(current);
                    // the call can only be joined while now lies within the reserved slot
                    if (endTime != null && currentTime != null && currentDate != null && currentDate.after(currentTime) && currentDate.before(endTime)) {
                        notificationDeleteListener.onJoinCallNotificationType(notification);
                    } else {
                        Toast.makeText(holder.itemView.getContext(), holder.itemView.getResources().getString(R.string.cant_join_reservation), Toast.LENGTH_LONG).show();
                    }
                } else if (notification.getTypeData().getType().equals("ContactUs") && notification.getTypeData().getId() != null) {
                    // The notification's id travels to the details screen as the ticketId extra.
                    Intent intent = new Intent(holder.itemView.getContext(), TicketsHistoryDetailsActivity.class);
                    intent.putExtra("ticketId", notification.getTypeData().getId());
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any failure here, such as a stale position or a parse error, only prints the trace,
            // and the click has no effect.
            e.printStackTrace();
        }
    }

    /**
     * Flips the selection and tells the listener which way it went. For example, an unselected
     * item becomes selected and is passed to onAddNotification.
     */
    private void onItemClicked(int position) {
        NotificationModel notificationModel = getData().get(position);
        notificationModel.setSelected(!notificationModel.isSelected());
        if (notificationModel.isSelected())
            notificationDeleteListener.onAddNotification(notificationModel);
        else
            notificationDeleteListener.onRemoveNotification(notificationModel);
        // Redraws every row so that each checkbox picks up the new flag.
        notifyDataSetChanged();
    }

    /**
     * Clears every flag without calling the listener, so any selection the listener keeps must be
     * reset by the caller.
     */
    public void unSelectAll() {
        for (NotificationModel notificationModel : getData())
            notificationModel.setSelected(false);
        notifyDataSetChanged();
    }

    /**
     * Sets every flag without calling the listener, in the same way as unSelectAll.
     */
    public void selectAll() {
        for (NotificationModel notificationModel : getData())
            notificationModel.setSelected(true);
        notifyDataSetChanged();
    }

    public void removeSelectedNotifications() {
        try {
            // Works on mData directly and removes items in place.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isSelected()) {
                    mData.remove(i);
                    // Stepping back keeps i on the element that shifted into the freed slot. For
                    // example, with A and B selected and C not, the list [A, B, C] removes A at 0,
                    // then B at 0, and keeps C.
                    i--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The notification runs even if the loop threw, so the list shows whatever items remain.
        notifyDataSetChanged();
    }

    /**
     * Marks one item as selected without calling the listener or toggling. A position outside the
     * list throws from get.
     */
    public void selectITemByPosition(int position) {
        NotificationModel notificationModel = getData().get(position);
        notificationModel.setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    protected int getLayout(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.notification_item;
    }
}
