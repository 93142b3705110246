/*
 * Shows a child's plan as a list. setList hands in the items and redraws, onCreateViewHolder
 * inflates one item_child_plan_home row for each slot the RecyclerView needs, and onBindViewHolder
 * passes the item at that position to ViewHolder.bind. Each row is either a lesson row, which
 * shows one text taken from fromSurah, or a range row, which shows the from and to surah and ayah.
 * bind picks between the two from the item's isLesson flag.
 */
package com.fenravo.fenravo.view.childApp.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.childApp.Model.ChildPlansItems;

import java.util.ArrayList;

public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.ViewHolder> {
    /**
     * Null until setList is called; getItemCount reports 0 until then, so onBindViewHolder is
     * never reached with a null list.
     */
    private ArrayList<ChildPlansItems> mList;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * only after another setList or notify call; notifyDataSetChanged rebinds every visible row.
     */
    public void setList(ArrayList<ChildPlansItems> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_plan_home,parent,false);
        return new PlansAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Views are looked up once per inflated row here and reused on every bind as the RecyclerView
     * recycles rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView lessonNum;
        TextView lessonName;
        TextView souroneName;
        TextView ayaoneName;
        TextView ayaoneNum;
        TextView sourtwoName;
        TextView ayatwoName;
        TextView ayatwoNum;
        TextView sourone;
        TextView sourtwo;
        TextView from;
        TextView to;
        TextView charone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            lessonNum = itemView.findViewById(R.id.lessonNum);
            lessonName = itemView.findViewById(R.id.lessonName);
            sourone = itemView.findViewById(R.id.sourone);
            sourtwo = itemView.findViewById(R.id.sourtwo);
            souroneName = itemView.findViewById(R.id.souroneName);//// fromSurah
            ayaoneName = itemView.findViewById(R.id.ayaoneName);
            ayaoneNum = itemView.findViewById(R.id.ayaoneNum);/////from Ayah
            sourtwoName = itemView.findViewById(R.id.sourtwoName);/////toSurah
            ayatwoName = itemView.findViewById(R.id.ayatwoName);
            ayatwoNum = itemView.findViewById(R.id.ayatwoNum);//////to ayah
            from = itemView.findViewById(R.id.from);
            to = itemView.findViewById(R.id.to);
            charone = itemView.findViewById(R.id.charone);


        }

        public void bind(ChildPlansItems item) {
            // Converted to a string because TextView.setText with an int argument reads it as a
            // resource id; the model's default of 0 shows as "0".
            lessonNum.setText(item.getLessonNumber().toString());
            lessonName.setText(item.getLessonTitle());
            souroneName.setText(item.getFromSurah());/////  from surah
            // Both the range view and the lesson view get fromSurah; the branch below decides
            // which of the two is seen.
            charone.setText(item.getFromSurah());//////    from surah

            // Each view's visibility is set in both branches because holders are recycled: a
            // holder last bound to a lesson row must show its range views again when rebound to a
            // range row, and the other way round.
            if (item.getIsLesson()) {
                charone.setVisibility(View.VISIBLE);
                ayaoneName.setVisibility(View.GONE);
                ayaoneNum.setVisibility(View.GONE);
                souroneName.setVisibility(View.GONE);
                sourtwoName.setVisibility(View.GONE);
                ayatwoName.setVisibility(View.GONE);
                ayatwoNum.setVisibility(View.GONE);
                sourone.setVisibility(View.GONE);
                sourtwo.setVisibility(View.GONE);
                from.setVisibility(View.GONE);
                to.setVisibility(View.GONE);
            } else {
                charone.setVisibility(View.GONE);
                ayaoneName.setVisibility(View.VISIBLE);
                ayaoneNum.setVisibility(View.VISIBLE);
                souroneName.setVisibility(View.VISIBLE);
                sourtwoName.setVisibility(View.VISIBLE);
                ayatwoName.setVisibility(View.VISIBLE);
                ayatwoNum.setVisibility(View.VISIBLE);
                sourone.setVisibility(View.VISIBLE);
                sourtwo.setVisibility(View.VISIBLE);
                from.setVisibility(View.VISIBLE);
                to.setVisibility(View.VISIBLE);
                // These texts are written only for range rows; on lesson rows they keep whatever
                // an earlier bind left, but those views are hidden there.
                ayaoneNum.setText(item.getFromAyah());///////from ayah
                sourtwoName.setText(item.getToSurah());////// to surah
                ayatwoNum.setText(item.getToAyah());/////// to ayah
            }
        }
    }
}
