/*
 * Shows packages as selectable cards, each with its name and remaining minutes, and reports the
 * chosen package to an onPackageItemSelected listener. Selection is kept in the CurrentPackage
 * objects through their selected flag, so the list passed in is shared with the caller and changed
 * here. A tap clears every flag through resetSelection, marks the tapped package, restyles its row
 * and calls the listener. Binding a row whose package is already flagged also calls the listener,
 * so a preselected package is reported as soon as it is shown.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.transferBalance.onPackageItemSelected;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TransferBalancePackageAdapter extends RecyclerView.Adapter<TransferBalancePackageAdapter.ViewHolder> {
    /**
     * Shared with the caller. onBindViewHolder reads each package's selected flag, and the click
     * handler rewrites it.
     */
    private final List<CurrentPackage> packagesModels;
    String packageSelected;
    onPackageItemSelected selectListener;
    private Context context;

    public TransferBalancePackageAdapter(Context context,
                                         List<CurrentPackage> packagesModels,
                                         onPackageItemSelected selectListener) {
        this.context = context;
        this.packagesModels = packagesModels;
        this.selectListener = selectListener;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_selected_package, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        // Selected rows get white text on the filled background; other rows get purple text on the
        // outlined background.
        CurrentPackage cp = packagesModels.get(position);
        holder.name.setText(cp.getPackageName());
        holder.name.setTextColor(cp.getSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.purple));

        // Builds the remaining label, a colon, the minute count and the minutes label, so a count
        // of 30 shows as the localized form of "Remaining: 30 minutes".
        holder.remainingMinTv.setText(context.getResources().getString(R.string.remaining) + ": " + String.valueOf(cp.getRemmainningMinutes()) + " " + context.getResources().getString(R.string.minutes));
        holder.remainingMinTv.setTextColor(cp.getSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.purple));

        holder.containerLayout.setBackgroundResource(cp.getSelected() ? R.drawable.bg_rounded_purple_small : R.drawable.bg_rounded_purple_stroke);

        if (cp.getSelected()) {
            holder.containerLayout.setBackgroundResource(cp.getSelected() ? R.drawable.bg_rounded_purple_small : R.drawable.bg_rounded_purple_stroke);

            holder.remainingMinTv.setTextColor(cp.getSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.purple));
            holder.name.setTextColor(cp.getSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.purple));

            // Runs during binding, so the listener fires again each time a selected row is
            // rebound, including after the notifyDataSetChanged in resetSelection.
            selectListener.onPackageItemSelected(cp, position);

        }
        holder.itemView.setOnClickListener(v -> {

            packageSelected = cp.getId();

            // resetSelection clears every flag and asks for a full rebind, so the toggle below
            // always turns false into true. Tapping a row selects it, and tapping it again keeps
            // it selected.
            resetSelection();
            cp.setSelected(!cp.getSelected());

            // Restyles the tapped row directly so it shows the new state before the full rebind
            // requested by resetSelection reaches it.
            holder.containerLayout.setBackgroundResource(cp.getSelected() ? R.drawable.bg_rounded_purple_small : R.drawable.bg_rounded_purple_stroke);

            holder.remainingMinTv.setTextColor(cp.getSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.purple));
            holder.name.setTextColor(cp.getSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.purple));
            // Passes the position captured when this row was bound.
            selectListener.onPackageItemSelected(cp, position);

        });
    }

    @Override
    public int getItemCount() {
        return packagesModels.size();
    }


    /**
     * Only stores the id and logs it; row styling still comes from each package's own flag.
     */
    public void setSelectedItem(String packageSelected) {
        this.packageSelected = packageSelected;
        Log.d("pppppppppppppackages2", String.valueOf(packageSelected));
    }


    /**
     * Clears the selected flag on every package and redraws the whole list. With an empty list it
     * only triggers the redraw.
     */
    public void resetSelection() {
        for (int i = 0; i < packagesModels.size(); i++) {
            packagesModels.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView name;
        private ImageView checkImageView;

        private ConstraintLayout containerLayout;
        private AppCompatTextView remainingMinTv;

        /**
         * Looks up the name, container and remaining-minutes views once for each inflated row.
         */
        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            containerLayout = view.findViewById(R.id.container_layout);
            remainingMinTv = view.findViewById(R.id.remainingMinTv);

        }
    }
}
