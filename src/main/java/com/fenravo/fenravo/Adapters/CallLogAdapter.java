/*
 * Binds Session items to call-log rows. The session's call supplies the teacher name, date,
 * duration, avatar and recording URL, and each row's player forwards its events to the
 * ExoPlayerCallBack given at construction. Items arrive through addNewData and leave through
 * removeItem. The delete button only reports the row's position to the Context, if it implements
 * SessionListeners; the adapter removes nothing on its own.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenravo.common.Model.Session;
import com.fenravo.common.callBacks.SessionListeners;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.databinding.CallLogItemBinding;
import com.potyvideo.library.globalInterfaces.ExoPlayerCallBack;

import java.util.ArrayList;

/**
 * A dependent's call log: teacher, date and duration of each call, its recording in a player, and
 * a delete button reported to the screen (which must implement SessionListeners).
 */
public class CallLogAdapter extends RecyclerView.Adapter<CallLogAdapter.ViewHolder> {

    private final ArrayList<Session> callLogList = new ArrayList<>();
    private final ExoPlayerCallBack exoPlayerCallBack;
    private final Context context;
    /**
     * childId and childAge are set only through setChildId, which returns the adapter so the call
     * can be chained onto the constructor.
     */
    private String childId;
    private String childAge;

    public CallLogAdapter(ExoPlayerCallBack exoPlayerCallBack, Context context) {
        this.exoPlayerCallBack = exoPlayerCallBack;
        this.context = context;
    }

    public CallLogAdapter setChildId(String childId, String childAge) {
        this.childId = childId;
        this.childAge = childAge;
        return this;
    }

    public void addNewData(ArrayList<Session> newData) {
        // Appends after the existing items without notifying, so the caller must trigger a refresh
        // after adding.
        callLogList.addAll(newData);
    }

    /**
     * Returns the live list, not a copy; changes made through it skip the adapter's notifications.
     */
    public ArrayList<Session> getCallLogList() {
        return callLogList;
    }

    public void removeItem(int index) {
        // Ignores bad indexes instead of throwing, such as NO_POSITION (-1) reported by a row that
        // is already being removed.
        if (index < 0 || index >= callLogList.size()) return;
        callLogList.remove(index);
        notifyItemRemoved(index);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CallLogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Session session = callLogList.get(position);
        CallLogItemBinding b = holder.binding;
        if (session.getCall() != null) {
            b.tvName.setText(session.getCall().getTname());
            b.tvTime.setText(session.getCall().getDate());
            b.tvDuration.setText(session.getCall().getDuration());
            // Glide shows the avatar drawable until the teacher's image has loaded.
            Glide.with(context).load(session.getCall().getTavatarurl()).placeholder(R.drawable.avatar).into(b.civTeacherImage);
            String record = session.getCall().getRecordUrl();
            // The player is hidden for a null or empty recording URL and given a source only when
            // one exists; e.g. "" hides the player and leaves its source untouched.
            b.audio.andExoPlayerView.setVisibility(record == null || record.isEmpty() ? View.GONE : View.VISIBLE);
            if (record != null && !record.isEmpty()) b.audio.andExoPlayerView.setSource(record);
        }
        // A fresh wrapper is set on every bind, replacing the one from the row's previous item.
        b.audio.andExoPlayerView.setExoPlayerCallBack(new ExoPlayerCallBack() {
            @Override
            public void onPlay() {
                exoPlayerCallBack.onPlay();
            }

            @Override
            public void onPlay(com.potyvideo.library.AndExoPlayerView view, int index) {
                // The index the player passes is ignored. getAdapterPosition is read when the
                // event fires, so it stays right after earlier rows are removed.
                exoPlayerCallBack.onPlay(view, holder.getAdapterPosition());
            }

            @Override
            public void onError() {
                exoPlayerCallBack.onError();
            }
        });
        b.delete.setOnClickListener(v -> {
            // The position is likewise read at click time. If the Context does not implement
            // SessionListeners, the button does nothing.
            if (context instanceof SessionListeners)
                ((SessionListeners) context).onDeleteSessionClicked(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return callLogList.size();
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches each row's views without lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final CallLogItemBinding binding;

        ViewHolder(CallLogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
