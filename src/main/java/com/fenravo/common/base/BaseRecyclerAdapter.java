/*
 * Generic RecyclerView adapter over the in-memory list mData. Subclasses supply a layout per view
 * type and a holder built from the inflated view, and onBindViewHolder hands each item to
 * holder.bind. swapData replaces the list and redraws everything, while addNewData appends and
 * notifies only the inserted range.
 */
package com.fenravo.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder<T>, T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    protected ArrayList<T> mData = new ArrayList<>();

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to parent, since RecyclerView attaches the holder's view
        // itself.
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayout(viewType), parent, false), viewType);
    }

    protected abstract VH getViewHolder(View view, int viewType);

    public void swapData(ArrayList<T> data) {
        // The caller's list object becomes mData directly, so later changes the caller makes to it
        // show up in the adapter.
        mData = data;
        notifyDataSetChanged();
    }

    public void addNewData(ArrayList<T> newData) {
        // The start index is the old size. With 5 items it is 5, so the notified range begins
        // at the first added item.
        int nextItemPosition = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(nextItemPosition, newData.size());
    }

    public ArrayList<T> getData() {
        // Returns the adapter's own list rather than a copy.
        return mData;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, which is mData.size().
        holder.bind(mData.get(position));
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected abstract int getLayout(int viewType);
}
