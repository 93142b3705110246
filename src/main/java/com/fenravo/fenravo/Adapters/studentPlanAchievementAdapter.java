/*
 * Lists plans, each with a title and a circular progress bar, taking the progress from the first
 * path of each plan, where it is stored as a string. The same string is shown rounded to two
 * decimals with a percent sign and is given unrounded to the progress bar.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Model.getPlanModel;
import com.fenravo.fenravo.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class studentPlanAchievementAdapter extends RecyclerView.Adapter<studentPlanAchievementAdapter.ViewHolder> {
    private View view;
    private Context context;
    private ArrayList<getPlanModel> plansList;


    public studentPlanAchievementAdapter(Context context, ArrayList<getPlanModel> plansList) {
        this.context = context;
        this.plansList = plansList;
    }


    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.student_plan_achivement, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {

        getPlanModel model = plansList.get(position);
        holder.title.setText(model.getTitle());

        // Needs at least one path and a numeric progress string, or this line throws. For
        // rounding, "66.6666" becomes 6666.66, rounds to 6667 and divides to 66.67, shown as
        // "66.67%"; "50" shows as "50.0%".
        double x = (Double.parseDouble(plansList.get(position).getPaths().get(0).getProgress()));
        double percent = ((double) (Math.round(x * 100)) / 100);
        holder.performancePercentage.setText(Double.toString(percent) + "%");
        // The bar gets the unrounded value, parsed again as a float.
        holder.progress.setProgress(Float.parseFloat(plansList.get(position).getPaths().get(0).getProgress()));

    }

    @Override
    public int getItemCount() {
        return plansList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        CircularProgressBar progress;
        private TextViewCalibriBold title;
        private TextViewCalibriBold performancePercentage;


        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            performancePercentage = view.findViewById(R.id.tv_performance_percentage);
            progress = view.findViewById(R.id.indicatorProgressBar);


        }
    }
}
