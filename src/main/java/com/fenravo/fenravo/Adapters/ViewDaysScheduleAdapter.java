/*
 * Shows a fixed weekly schedule of seven rows, one per day, with each day's time intervals listed
 * under it. Row order, ids and labels come from two parallel string arrays, days_ids and
 * days_schedule, read at the same index. A day counts as available when some DayScheduleModel has
 * the matching id. Available days use one layout and get their intervals appended one by one, each
 * formatted by Utils.getTimeFormatForScheduleStudent with the viewer's TimeZone and the teacher's
 * zone string; other days use a second layout.
 */
package com.fenravo.fenravo.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.DayScheduleModel;
import com.fenravo.common.Model.IntervalDayModel;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

public class ViewDaysScheduleAdapter extends RecyclerView.Adapter<ViewDaysScheduleAdapter.ViewHolder> {
    /**
     * Viewer's zone. For every interval it is passed to the time formatter together with
     * teacherTimeZone.
     */
    TimeZone timeZone;
    String teacherTimeZone;
    private Context context;
    private ArrayList<DayScheduleModel> daysList;
    private View view;
    private int type;
    /**
     * In the same order as daysarrayname, so index i in both lists describes one day row.
     */
    private ArrayList<String> daysarrayids;
    private ArrayList<String> daysarrayname;


    public ViewDaysScheduleAdapter(Context context, ArrayList<DayScheduleModel> daysList, TimeZone timeZone, String teacherTimeZone) {
        this.context = context;
        this.daysList = daysList;
        String[] arry = context.getResources()
                .getStringArray(R.array.days_ids);
        daysarrayname = new ArrayList<>(Arrays.asList(context.getResources()
                .getStringArray(R.array.days_schedule)));
        daysarrayids = new ArrayList<>(Arrays.asList(arry));
        this.timeZone = timeZone;
        this.teacherTimeZone = teacherTimeZone;
    }


    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        // View type 1 comes from getItemViewType and means the day has a schedule entry.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.view_schedule_ava_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.view_schedule_not_ava_item, parent, false);

        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Starts at 2 (not available) and becomes 1 at the first DayScheduleModel whose id equals
        // the id for this row. If daysList holds only the id at index 0, row 0 gets type 1 and
        // rows 1 to 6 get type 2.
        int type = 2;

        for (DayScheduleModel day : daysList) {
            if (daysarrayids.get(position).equals(day.getId())) {
                type = 1;
                break;
            }
        }

        return type;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewDaysScheduleAdapter.ViewHolder holder, int position) {

        // The day label comes from days_schedule by row index, whether or not the day has
        // intervals.
        holder.tvDayDefine.setText(daysarrayname.get(position));
        for (DayScheduleModel day : daysList) {
            if (daysarrayids.get(position).equals(day.getId())) {
                // Clearing first stops a recycled row from keeping the intervals of the day it
                // showed before.
                holder.lnTimes.removeAllViews();
                // Intervals are emitted on the io scheduler but delivered on the main thread,
                // where addInterval changes the views.
                Flowable.fromIterable(day.getIntervals())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSubscriber<IntervalDayModel>() {
                            @Override
                            public void onNext(IntervalDayModel model) {
                                addInterval(holder.lnTimes, model);
                                request(1);
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                // Uses only the first DayScheduleModel with a matching id.
                break;
            }
        }


    }


    /**
     * Inflates one from/to row with no parent, fills in both formatted times and appends the row
     * to the given layout.
     */
    private void addInterval(LinearLayout linearLayout, IntervalDayModel model) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View addView = layoutInflater.inflate(R.layout.view_profile_interval_item, null);
        TextViewUniqueLight tvFrom = (TextViewUniqueLight) addView.findViewById(R.id.tv_from);
        TextViewUniqueLight tvTo = (TextViewUniqueLight) addView.findViewById(R.id.tv_to);
        Log.e("Time ", model.getFrom() + " - " + model.getTo());
        tvFrom.setText(Utils.getTimeFormatForScheduleStudent(model.getFrom(),
                timeZone, teacherTimeZone));
        tvTo.setText(Utils.getTimeFormatForScheduleStudent(model.getTo(),
                timeZone, teacherTimeZone));
        linearLayout.addView(addView);
    }

    @Override
    public int getItemCount() {
        // There are always seven rows, one per day, so both string arrays must hold at least seven
        // entries.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextViewCalibriBold tvDayDefine;
        private LinearLayout lnTimes;

        ViewHolder(View view) {
            super(view);
            tvDayDefine = view.findViewById(R.id.daytextdefine);
            lnTimes = view.findViewById(R.id.times);
        }
    }
}
