/*
 * Shows dependents in a RecyclerView with name, avatar, remaining and total duration, a progress
 * ring, a selection checkbox, a delete icon and a transfer-options icon. The adapter owns its
 * list, which starts empty, grows through addData and shrinks through resetData, removeItem and
 * removeSelectedItems, each notifying RecyclerView. Item clicks, checkbox changes, option taps and
 * confirmed deletes are forwarded to the OnSelectDependent listener. Delete only reports the
 * position after a confirmation dialog, and removing the row is left to the listener's caller.
 */
package com.fenravo.fenravo.Adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.Dependent;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.dependents.OnSelectDependent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DependentsAdapter extends RecyclerView.Adapter<DependentsAdapter.ViewHolder> {

    /**
     * Created empty in the constructor and changed only through the methods below.
     */
    private final ArrayList<Dependent> dependentsList;
    OnSelectDependent selectDependentListener;

    Context context;

    /**
     * Returns the live list, not a copy, so changes made through it skip RecyclerView
     * notifications.
     */
    public ArrayList<Dependent> getDate() {
        if (dependentsList == null)
            return new ArrayList<>();

        return dependentsList;
    }


    public DependentsAdapter(Context context, OnSelectDependent selectDepent) {

        this.selectDependentListener = selectDepent;
        dependentsList = new ArrayList<>();
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dependent_item, parent, false);

        return new ViewHolder(itemView);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Dependent dependent = dependentsList.get(position);

        // Falls back to the user name when the full name is empty.
        if (!dependent.getDependent().getFullName().equals("") && !dependent.getDependent().getFullName().isEmpty())
            holder.tvName.setText(dependent.getDependent().getFullName());
        else {
            holder.tvName.setText(dependent.getDependent().getUserName());
        }


        Utils.loadAvatar(holder.itemView.getContext(), dependent.getDependent().getAvatarurl(), holder.civ_dependent_image);
        holder.itemView.setOnClickListener(view -> {
            // Uses the holder's position at click time rather than the bound position, so rows
            // shifted by removals still report the right dependent. NO_POSITION, as during a
            // removal, is ignored.
            int clickedPosition = holder.getBindingAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION) return;
            selectDependentListener.onItemClicked(dependentsList.get(clickedPosition));

        });
        holder.tv_minutes_remaining.setText(dependent.getAvailableDurationFormate());
        holder.tvMinutesTotal.setText(dependent.getTotalDurationFormate());

        // Clearing the old listener first keeps setChecked from firing the listener left by this
        // holder's previous item.
        holder.select.setOnCheckedChangeListener(null);
        holder.select.setChecked(dependent.isSelect());
        holder.select.setOnCheckedChangeListener((buttonView, isChecked) -> {
             // The listener is told before the model's flag is updated. The flag is written at the
             // holder's current position.
             selectDependentListener.OnSelect(dependent, isChecked);
             int checkedPosition = holder.getBindingAdapterPosition();
             if (checkedPosition != RecyclerView.NO_POSITION) dependentsList.get(checkedPosition).setSelect(isChecked);

        });

        holder.civ_dependent_image.setOnClickListener(v -> showImage(dependent.getDependent().getAvatarurl(), holder.itemView.getContext()));
        // The position is taken when delete is tapped and held by the dialog until the user
        // confirms.
        holder.delete.setOnClickListener(view -> ShowAlertDelete(holder.getBindingAdapterPosition(), holder.itemView.getContext()));
        holder.transfer_options.setOnClickListener(view -> selectDependentListener.OnOptions(dependent, view));

        // With zero available, the ring is drawn empty against a max of 100. Otherwise it shows
        // available over total. For example, 45 of 180 draws a quarter ring.
        if (dependent.getAvailableDuration() == 0) {
            holder.minutesProgressBar.setProgress(0);
            holder.minutesProgressBar.setProgressMax(100);
        } else {
            holder.minutesProgressBar.setProgress(dependent.getAvailableDuration());
            holder.minutesProgressBar.setProgressMax(dependent.getTotalDuration());
        }

    }

    @Override
    public int getItemCount() {
        return dependentsList.size();
    }

    public void resetData() {
        dependentsList.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The position must be within the list, or remove throws before any notification.
        dependentsList.remove(position);
        notifyItemRemoved(position);
    }


    public void addData(ArrayList<Dependent> dependentList) {
        // The insert is reported at the current size, where the new items are appended.
        int startPoint = dependentsList.size();

        dependentsList.addAll(dependentList);
        // For example, 4 existing items plus 3 new ones reports an insert of 3 items starting at
        // index 4.
        notifyItemRangeInserted(startPoint, dependentList.size());
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeSelectedItems() {
        // Removes every dependent whose select flag is set, then refreshes the whole list.
        if (dependentsList != null)
            for (int i = 0; i < dependentsList.size(); i++) {
                if (dependentsList.get(i).isSelect()) {
                    dependentsList.remove(i);
                    // Steps back so the element that shifted into index i is checked too. For
                    // example, with items 1 and 2 selected, removing 1 moves the old 2 into index
                    // 1, and i returns to 1 on the next pass.
                    i--;
                }
            }
        notifyDataSetChanged();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircularProgressBar minutesProgressBar;
        private final CircleImageView civ_dependent_image;
        private final TextViewUniqueLight tvName;
        private final TextViewUniqueLight balance;
        private final CheckBox select;
        ImageView delete;
        TextView tv_minutes_remaining;

        TextView tvMinutesTotal;
        ImageView transfer_options;

        public ViewHolder(View itemView) {
            super(itemView);
            minutesProgressBar = (CircularProgressBar) itemView.findViewById(R.id.minutesProgressBar);
            civ_dependent_image = (CircleImageView) itemView.findViewById(R.id.civ_dependent_image);
            tvName = (TextViewUniqueLight) itemView.findViewById(R.id.tv_name);
            balance = (TextViewUniqueLight) itemView.findViewById(R.id.balance);
            select = (CheckBox) itemView.findViewById(R.id.select);
            delete = (ImageView) itemView.findViewById(R.id.delete);
            tv_minutes_remaining = (TextView) itemView.findViewById(R.id.tv_minutes_remaining);
            tvMinutesTotal = (TextView) itemView.findViewById(R.id.tvMinutesTotal);
            transfer_options = (ImageView) itemView.findViewById(R.id.transfer_options);
        }
    }

    /**
     * Confirmation dialog for one dependent. It hides the count and selected-name views, sets the
     * question text, and on yes only passes the position to OnDelete.
     */
    public void ShowAlertDelete(int position, Context context) {

        Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(true);

        dialog.setContentView(R.layout.dialog_delete_dependent);



        TextView areyousuretodelete = dialog.findViewById(R.id.areYouSureTv);
        TextView selectedDependentNumTv = dialog.findViewById(R.id.selectedDependentNumTv);
        TextView chooseddependent = dialog.findViewById(R.id.chooseddependent);

        selectedDependentNumTv.setVisibility(View.GONE);
        chooseddependent.setVisibility(View.GONE);

        areyousuretodelete.setText(context.getResources().getString(R.string.areyousuretodeletethisdependent));

        TextView btnYes = dialog.findViewById(R.id.btn_yes);
        TextView btnNo = dialog.findViewById(R.id.btn_no);

        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                selectDependentListener.OnDelete(position);
                dialog.dismiss();

            }

        });

        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                dialog.dismiss();

            }

        });

        dialog.show();

    }


    /**
     * Opens the avatar in a title-less dialog with a transparent background, using a full-size
     * ImageView loaded through Utils.loadAvatar.
     */
    public void showImage(String url, Context context) {
        final Dialog builder = new Dialog(context);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setOnDismissListener(dialogInterface -> {
        });

        ImageView imageView = new ImageView(context);
       Utils.loadAvatar(context, url, imageView);

        builder.addContentView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        builder.show();
    }



}
