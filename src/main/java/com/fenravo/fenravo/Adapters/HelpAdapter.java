/*
 * Lists help topics by title on the shared BaseRecyclerAdapter, which gets its row layout from
 * getLayout and its holders from getViewHolder. Each row's container passes the HelpModel at the
 * holder's current position to the HelpClicksListener.
 */
package com.fenravo.fenravo.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenravo.common.base.BaseRecyclerAdapter;
import com.fenravo.common.base.BaseViewHolder;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Model.HelpModel;
import com.fenravo.fenravo.R;

public class HelpAdapter extends BaseRecyclerAdapter<HelpAdapter.HelpViewHolder, HelpModel> {

    HelpClicksListener helpClicksListener;

    public HelpAdapter(HelpClicksListener helpClicksListener){
        this.helpClicksListener = helpClicksListener;
    }

    @Override
    protected HelpViewHolder getViewHolder(View view, int viewType) {
        return new HelpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<HelpModel> holder, int position) {
        // Base binding runs first, then the click handler is added on top of it.
        super.onBindViewHolder(holder, position);
        HelpViewHolder viewHolder = (HelpViewHolder) holder;
        // The item is looked up in getData at click time using the holder's current position, not
        // the position passed to this bind.
        viewHolder.containerLayout.setOnClickListener(view -> helpClicksListener.onItemClicked(getData().get(holder.getBindingAdapterPosition())));
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.help_list_item;
    }

    public static class HelpViewHolder extends BaseViewHolder<HelpModel> {
        TextViewCalibriBold titleTv;
        ConstraintLayout containerLayout;
        public HelpViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.help_title_tv);
            containerLayout = itemView.findViewById(R.id.container_layout);
        }
        @Override
        public void bind(HelpModel helpModel) {
            titleTv.setText(helpModel.getTitle());
        }
    }
    public interface HelpClicksListener {
        void onItemClicked(HelpModel itemClicked);
    }
}
