/*
 * Shows a chat conversation in a RecyclerView with two kinds of row: messages the user sent and
 * messages the user received. getItemViewType maps each Message's isFromMe flag to a type code.
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder casts the holder by
 * the same code and lets it fill its views. Received rows also load the sender's avatar.
 */
package com.fenravo.fenravo.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.Message;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChatMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; any code
     * other than FROM_ME_MESSAGE falls to the received layout.
     */
    final int FROM_ME_MESSAGE = 1;
    final int TO_ME_MESSAGE = 0;
    ArrayList<Message> messages = new ArrayList<>();

    /**
     * Keeps the caller's list itself in place of the empty default, so the caller must notify the
     * adapter after changing it.
     */
    public ChatMessagesAdapter(ArrayList<Message> messages) {
        this.messages = messages;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FROM_ME_MESSAGE) {
            return new FromMeMessageViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.message_from_me, parent, false)
            );
        } else {
            return new ToMeMessageViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.message_to_me, parent, false)
            );
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder built the holder class for this same type
        // code; the branch reads the holder's type, not the message.
        if (holder.getItemViewType() == FROM_ME_MESSAGE) {
            ((FromMeMessageViewHolder) holder).bind(messages.get(position));
        } else {
            ((ToMeMessageViewHolder) holder).bind(messages.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (messages.get(position).isFromMe()) {
            return FROM_ME_MESSAGE;
        } else {
            return TO_ME_MESSAGE;
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static class FromMeMessageViewHolder extends RecyclerView.ViewHolder {

        private TextViewUniqueLight tvMessage, tvTime;
        private ImageView ivAvatar;

        public FromMeMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.message_tv);
            tvTime = itemView.findViewById(R.id.time_Tv);
            ivAvatar = itemView.findViewById(R.id.status_iv);
        }

        /**
         * Sets only the message text; the time and status views found in the constructor are not
         * filled here.
         */
        public void bind(Message message) {

            tvMessage.setText(message.getMessage());

        }
    }

    public static class ToMeMessageViewHolder extends RecyclerView.ViewHolder {

        private TextViewUniqueLight tvMessage, tvTime;
        private CircleImageView ivAvatar;

        public ToMeMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.message_tv);
            tvTime = itemView.findViewById(R.id.time_Tv);
            ivAvatar = itemView.findViewById(R.id.civ_avatar);
        }

        public void bind(Message message) {


            tvMessage.setText(message.getMessage());

            // Avatar loading goes through Utils.loadAvatar with the row's own context.
            Utils.loadAvatar(itemView.getContext(), message.getAvatarUrl(), ivAvatar);

        }
    }
}
