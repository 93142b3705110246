/*
 * Spinner adapter that shows each FilterModel by its name in 14sp primary-colored text with the
 * bundled Calibri font and a transparent background, built the same way for the closed view and
 * the drop-down list.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenravo.fenravo.Model.FilterModel;
import com.fenravo.fenravo.R;

import java.util.ArrayList;

public class MySpinnerProfileAdapter extends ArrayAdapter<FilterModel> {


    /**
     * Field initializers run after the super constructor, so getContext() already holds the passed
     * context when the font loads.
     */
    Typeface font = Typeface.createFromAsset(getContext().getAssets(), "font/Calibri_Regular.ttf");
    ArrayList<FilterModel> items;
    Context context;
    public MySpinnerProfileAdapter(Context context, int resource, ArrayList<FilterModel> items) {
        super(context, resource, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base view is cast to TextView, so the layout resource must have a TextView root; its
        // text is then replaced with the model's name.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        view.setTypeface(font);
        view.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        view.setText(items.get(position).getName());
        view.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        return view;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Uses super.getView, so drop-down rows come from the same layout resource as the closed
        // view.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        view.setTypeface(font);
        view.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        view.setText(items.get(position).getName());
        view.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        return view;
    }
}
