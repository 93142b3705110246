/*
 * Spinner adapter that shows each PlanModelPreference by its plan title in gray, with the bundled
 * Calibri font and a transparent background, built the same way for the closed view and the
 * drop-down list.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenravo.common.Model.plan.PlanModelPreference;
import com.fenravo.fenravo.R;

import java.util.ArrayList;

public class MySpinnerPlanAdapter extends ArrayAdapter<PlanModelPreference> {


    /**
     * Loaded once per adapter; getContext() works here because field initializers run after the
     * super constructor call.
     */
    Typeface font = Typeface.createFromAsset(getContext().getAssets(), "font/Calibri_Regular.ttf");
    ArrayList<PlanModelPreference> items;
    Context context;

    public MySpinnerPlanAdapter(Context context, int resource, ArrayList<PlanModelPreference> items) {
        super(context, resource, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // getDimensionPixelSize already converts the scaled dimension to whole pixels, so the size
        // is applied in PX units to avoid scaling it a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen._14ssp));
        view.setTypeface(font);
        view.setTextColor(context.getResources().getColor(R.color.colorGray));
        view.setText(items.get(position).getPlanTitle());
        view.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        return view;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Built with super.getView, so drop-down rows use the same layout resource and size rules
        // as the closed view.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen._14ssp));
        view.setTypeface(font);
        view.setTextColor(context.getResources().getColor(R.color.colorGray));
        view.setText(items.get(position).getPlanTitle());
        view.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        return view;
    }
}
