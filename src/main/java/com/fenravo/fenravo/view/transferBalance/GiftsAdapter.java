/*
 * Lists gift images from a caller-supplied list and reports taps back through a small listener
 * interface. Each row loads its image through Utils.loadImage. A click passes the row's current
 * adapter position together with its model.
 */
package com.fenravo.fenravo.view.transferBalance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Model.TransferBalance.GiftsItemModel;
import com.fenravo.fenravo.R;

import java.util.ArrayList;

public class GiftsAdapter extends RecyclerView.Adapter<GiftsAdapter.GViewHolder> {
    Context context;
    /**
     * Holds the caller's own list rather than a copy, so later changes to it need a matching
     * notify call.
     */
    ArrayList<GiftsItemModel> GList;
    onGiftClickListener GClickListener;

    public GiftsAdapter(ArrayList<GiftsItemModel> GList, Context context, onGiftClickListener onCateClickListener) {
        this.GList = GList;
        this.context = context;
        this.GClickListener = onCateClickListener;
    }

    @NonNull
    @Override
    public GiftsAdapter.GViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
        return new GViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull GiftsAdapter.GViewHolder holder, int position) {
        holder.bind(GList.get(position));
    }

    @Override
    public int getItemCount() {
        return GList.size();
    }

    /**
     * Non-static so bind can reach the outer adapter's context and listener.
     */
    class GViewHolder extends RecyclerView.ViewHolder {
        ImageView Img;

        public GViewHolder(@NonNull View itemView) {
            super(itemView);
            Img =  itemView.findViewById(R.id.add_image);
        }

        public void bind(GiftsItemModel model) {
            Utils.loadImage(context, model.getImage(), Img);
            // The position is read when the click happens, so it stays correct after items shift;
            // it is -1 if the row no longer belongs to the adapter.
            Img.setOnClickListener(v -> GClickListener.onImageClicked(getBindingAdapterPosition(), model));
        }

    }

    public interface onGiftClickListener {
        void onImageClicked(int pos, GiftsItemModel Model);
    }
}
