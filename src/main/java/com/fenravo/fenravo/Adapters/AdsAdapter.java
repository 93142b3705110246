/*
 * Shows a list of ads as images in a RecyclerView; each row loads its ad image through
 * Utils.loadImage and forwards taps, with the row position and the ad, to an AdClickListener.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Model.AdModel;
import com.fenravo.fenravo.R;

import java.util.ArrayList;

public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.AdsViewHolder> {

    ArrayList<AdModel> adsList;
    Context context;
    AdClickListener adClickListener;

    public AdsAdapter(ArrayList<AdModel> adsList, Context context, AdClickListener adClickListener) {
        this.adsList = adsList;
        this.context = context;
        this.adClickListener = adClickListener;
    }

    @Override
    public AdsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item, parent, false);
        return new AdsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdsViewHolder holder, int position) {
        holder.bind(adsList.get(position));
    }

    @Override
    public int getItemCount() {
        return adsList.size();
    }


    class AdsViewHolder extends RecyclerView.ViewHolder {

        ImageView adsImage, playIcon;

        public AdsViewHolder(View itemView) {
            super(itemView);
            adsImage = itemView.findViewById(R.id.add_image);
            playIcon = itemView.findViewById(R.id.play_icon);
        }

        public void bind(AdModel ad) {
            // Loads with the Context given to the adapter rather than the item view's own Context.
            Utils.loadImage(context, ad.getImage(), adsImage);
            adsImage.setOnClickListener((view) -> {
                // The position is read at tap time, so it follows insertions or removals made
                // after binding.
                adClickListener.onAdClicked(getBindingAdapterPosition(), ad);
            });
            // The play icon marks video ads and is hidden for every other type, which also clears
            // it on recycled rows.
            playIcon.setVisibility(ad.getAdType() == AdModel.AdType.video ? View.VISIBLE : View.GONE);
        }
    }

    public interface AdClickListener {
        void onAdClicked(int position, AdModel ad);
    }
}
