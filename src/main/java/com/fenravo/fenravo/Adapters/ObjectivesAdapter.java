/*
 * Lists objectives as tappable labels whose look follows each model's selected flag. A tap flips
 * that flag on the model itself, reports the model and its new value to the OnSelectAccount
 * listener, then redraws only that row.
 */
package com.fenravo.fenravo.Adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.Plan.ObjectivesModel;
import com.fenravo.fenravo.R;

import java.util.ArrayList;

public class ObjectivesAdapter extends RecyclerView.Adapter<ObjectivesAdapter.ViewHolder> {

	private ArrayList<ObjectivesModel> Objective;
	OnSelectAccount onSelectDay;



	/**
	 * A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
	 */
	public ObjectivesAdapter(OnSelectAccount onSelectDay, ArrayList<ObjectivesModel> mObjective) {
		this.onSelectDay = onSelectDay;
		this.Objective = mObjective;
		if (Objective == null)
			Objective = new ArrayList<>();

	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		private final TextViewUniqueLight ObjectiveTv;

		public ViewHolder(View view) {
			super(view);
			ObjectiveTv = (TextViewUniqueLight) view.findViewById(R.id.path_name_tv);

		}
	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.path_item, parent, false);

		return new ObjectivesAdapter.ViewHolder(view);
	}


	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		viewHolder.ObjectiveTv.setText(Objective.get(position).getName());
		// Selected items get white text on the filled background; unselected ones get the fixed
		// accent text colour on the outlined background.
		if (Objective.get(position).getSelected()) {
			viewHolder.ObjectiveTv.setTextColor(Color.parseColor("#FFFFFF"));
			viewHolder.ObjectiveTv.setBackgroundResource(R.drawable.custom_rounded_primary_sold);
		} else {
			viewHolder.ObjectiveTv.setTextColor(Color.parseColor("#40BFB4"));
			viewHolder.ObjectiveTv.setBackgroundResource(R.drawable.custom_rounded_white_primary_strock);
		}

		viewHolder.ObjectiveTv.setOnClickListener(view -> {
			// The list is kept by reference, so the caller's list sees the flipped flag too; the
			// listener receives the value after the flip.
			Objective.get(position).setSelected(!Objective.get(position).getSelected());
			onSelectDay.OnSelect(Objective.get(position), Objective.get(position).getSelected());
			notifyItemChanged(position);
		});
	}

	@Override
	public int getItemCount() {
		return Objective.size();
	}

	public interface OnSelectAccount {
		void OnSelect(ObjectivesModel index, Boolean Selected);
	}

}
