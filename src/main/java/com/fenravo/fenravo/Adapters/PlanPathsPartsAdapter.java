/*
 * Displays the parts of a plan path as day cards showing a surah/ayah range, an optional date and
 * time slot, and a background colour chosen by progress status. The list starts empty and grows
 * only through addData. bind fills each card, turns 24-hour slot hours into 12-hour text using the
 * am/pm string resources, and then hands off to one of three styling helpers based on the part's
 * status string.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.Surah;
import com.fenravo.common.Model.plan.PlanPath;
import com.fenravo.common.Model.plan.PlanPathPartModel;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import java.util.ArrayList;
import java.util.Objects;

public class PlanPathsPartsAdapter extends RecyclerView.Adapter<PlanPathsPartsAdapter.PlanPathsViewHolder> {

    /**
     * Only ever appended to; calling addData twice with the same parts shows them twice.
     */
    ArrayList<PlanPathPartModel> planPaths = new ArrayList<>();
    String lang;
    ArrayList<Surah> surahs;
    Context context;

    public PlanPathsPartsAdapter(String lang, ArrayList<Surah> surahs, Context context) {
        this.lang = lang;
        this.surahs = surahs;
        this.context = context;
    }

    @Override
    public PlanPathsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PlanPathsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.plan_details_path_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PlanPathsViewHolder viewHolder, int i) {
        viewHolder.bind(planPaths.get(i));
    }

    /**
     * Appends and then redraws every row; a null argument makes addAll throw a
     * NullPointerException.
     */
    public void addData(ArrayList<PlanPathPartModel> data) {
        planPaths.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return planPaths.size();
    }

    class PlanPathsViewHolder extends RecyclerView.ViewHolder {

        TextViewUniqueLight title, date, slotTime, tvFromAya, tvToAya, tvToSurah, tvFromSurah;

        ConstraintLayout container;

        public PlanPathsViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title_tv);
            date = view.findViewById(R.id.date_tv);
            slotTime = view.findViewById(R.id.slot_time_tv);
            tvFromAya = view.findViewById(R.id.from_aya_tv);
            tvToAya = view.findViewById(R.id.to_aya_tv);
            tvToSurah = view.findViewById(R.id.to_surah_tv);
            tvFromSurah = view.findViewById(R.id.from_surah_tv);
            container = view.findViewById(R.id.container_layout);

        }

        public void bind(PlanPathPartModel pathPartModel) {


            tvFromSurah.setText(itemView.getContext().getString(R.string.fromsoura) + Surah.getSurahNameByIndex(lang, pathPartModel.getFromSurah(), surahs));
            tvToSurah.setText(itemView.getContext().getString(R.string.tosoura) + Surah.getSurahNameByIndex(lang, pathPartModel.getToSurah(), surahs));
            tvFromAya.setText(itemView.getContext().getString(R.string.fromaya) + pathPartModel.getFromAyah());
            tvToAya.setText(itemView.getContext().getString(R.string.toaya) + pathPartModel.getToAyah());
            title.setText(pathPartModel.getDay());
            // A null date hides both the date and the slot views; otherwise only the text before
            // the first "T" is shown, which drops a time part such as one in the form date T time.
            if (pathPartModel.getDate() != null) {
                date.setVisibility(View.VISIBLE);
                slotTime.setVisibility(View.VISIBLE);
                date.setText(pathPartModel.getDate().split("T")[0]);
                // When the slot is null, slotTime stays visible but its text is not set, so it
                // keeps whatever it last showed.
                if (pathPartModel.getSlot() != null) {
                    // Hours are parsed as integers, and a non-numeric value throws
                    // NumberFormatException, which is not caught: 15 becomes "3 pm", 0 becomes "12
                    // am", 12 becomes "12 pm", and 9 stays as the raw string "9" followed by am.
                    String s1 = Integer.parseInt(pathPartModel.getSlot().getStartTime()) > 12 ? (Integer.parseInt(pathPartModel.getSlot().getStartTime()) - 12) + " " + context.getString(R.string.pm) :
                            Integer.parseInt(pathPartModel.getSlot().getStartTime()) == 0 ? "12 " + context.getString(R.string.am) :
                                    Integer.parseInt(pathPartModel.getSlot().getStartTime()) == 12 ? "12 " + context.getString(R.string.pm) : pathPartModel.getSlot().getStartTime() + " " + context.getString(R.string.am);
                    // Same conversion for the end hour; for example, 17 becomes "5 pm".
                    String s2 = Integer.parseInt(pathPartModel.getSlot().getEndTime()) > 12 ? (Integer.parseInt(pathPartModel.getSlot().getEndTime()) - 12) + " " + context.getString(R.string.pm)
                            : Integer.parseInt(pathPartModel.getSlot().getEndTime()) == 0 ? "12 " + context.getString(R.string.am) :
                            Integer.parseInt(pathPartModel.getSlot().getEndTime()) == 12 ? "12 " + context.getString(R.string.pm) : pathPartModel.getSlot().getEndTime() + " " + context.getString(R.string.am);
                    // For start 15 and end 17 this reads: the from string, " 3 pm-", the to
                    // string, " 5 pm".
                    slotTime.setText(context.getString(R.string.from) + " " + s1 + "-" + context.getString(R.string.to) + " " + s2);

                }
            } else {
                date.setVisibility(View.GONE);
                slotTime.setVisibility(View.GONE);
            }
            // Compares against the enum constant names; Objects.equals lets a null status fall
            // through to the default styling instead of throwing.
            if (Objects.equals(pathPartModel.getStatus(), PlanPath.PlanPathProgress.done.toString())) {
                handleDone();
            } else if (Objects.equals(pathPartModel.getStatus(), PlanPath.PlanPathProgress.inProgress.toString())) {
                handleInProgress();
            } else {
                handleDefaulte();
            }

        }

        /**
         * Each style helper sets the tint and all four range text colours, so a recycled card
         * never keeps colours from another status; the title, date and slot colours are never
         * changed. In progress uses the in_progress tint with black text.
         */
        private void handleInProgress() {
            container.setBackgroundTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.in_progress_color));
            tvFromSurah.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlack));
            tvToSurah.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlack));
            tvFromAya.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlack));
            tvToAya.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlack));
        }

        /**
         * Done parts get the primary-colour tint with white range text.
         */
        private void handleDone() {
            container.setBackgroundTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.colorPrimary));
            tvFromSurah.setTextColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
            tvToSurah.setTextColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
            tvFromAya.setTextColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
            tvToAya.setTextColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
        }

        /**
         * Any other status, including null, gets a white tint with black range text.
         */
        private void handleDefaulte() {
            container.setBackgroundTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.colorWhite));
            tvFromSurah.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlack));
            tvToSurah.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlack));
            tvFromAya.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlack));
            tvToAya.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlack));
        }
    }
}
