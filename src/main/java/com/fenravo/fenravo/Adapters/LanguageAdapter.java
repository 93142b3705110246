/*
 * Shows a list of NormalPathModel entries that can be toggled on and off. Each row is sized to a
 * share of the screen width. Tapping a row flips that model's selected flag, restyles the row in
 * place and passes the row's position to the PlanClickListener. The selection lives in the models,
 * and the list is shared with the caller, so the caller reads selections straight from it.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.NormalPathModel;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.PlansViewModel;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so selection changes made here show up in the caller's list.
     */
    private final List<NormalPathModel> normalPathModels;
    private PlansViewModel plansViewModel;
    private PlanClickListener planClickListener;

    public LanguageAdapter(Context context, List<NormalPathModel> normalPathModels,  PlansViewModel plansViewModel,PlanClickListener planClickListener) {
        this.context = context;
        this.normalPathModels = normalPathModels;
        this.plansViewModel = plansViewModel;
        this.planClickListener=planClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.with_out_plan_row,
                parent, false);

        // The row width is the screen width divided by 2.4 and cut to an int, so a 1080-pixel
        // screen gives 450-pixel rows.
        view.getLayoutParams().width = (int) (Utils.getScreenWidth(context) / 2.4);

        return new LanguageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageAdapter.ViewHolder holder, int position) {
        NormalPathModel model = normalPathModels.get(position);
        holder.name.setText(model.getName());
        // Selected rows get white text, a visible check and the selected background; unselected
        // rows get black text and the unselected background.
        holder.name.setTextColor(model.isSelected() ?holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.black));
        // INVISIBLE rather than GONE keeps the check's space, so the text does not shift when it
        // is toggled.
        holder.checkImageView.setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.name.setBackgroundResource(model.isSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);
        holder.itemView.setOnClickListener(v -> {
            // The model is flipped first, and the row is then restyled by the same rules as bind,
            // without a notify call. Other rows are not deselected, so any number can be selected
            // at once.
            model.setSelected(!model.isSelected());
            holder.name.setTextColor(model.isSelected() ?holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.black));
            holder.checkImageView.setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
            holder.name.setBackgroundResource(model.isSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);
            // The listener gets the position captured at bind time, not a value read at click
            // time.
            planClickListener.onPlanClicked(position);
        });
    }

    @Override
    public int getItemCount() {
        return normalPathModels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private ImageView checkImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.name);
            checkImageView = (ImageView) itemView.findViewById(R.id.checkName);
        }

    }
    /**
     * Told which row was tapped after its selection has already been flipped.
     */
    public interface PlanClickListener {
        void onPlanClicked(int adapterPosition);
    }

}
