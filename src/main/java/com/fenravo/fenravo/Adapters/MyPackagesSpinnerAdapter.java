/*
 * Renders CurrentPackage items for a spinner as single TextViews with the bundled Calibri font,
 * 14sp primary-colored text and a transparent background. The first item shows its package name
 * and every other item shows its balance minutes over its duration months; the closed view and the
 * drop-down rows are built the same way.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.R;

import java.util.ArrayList;

public class MyPackagesSpinnerAdapter extends ArrayAdapter<CurrentPackage> {

    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * context passed in; the font is loaded once per adapter.
     */
    Typeface font = Typeface.createFromAsset(getContext().getAssets(), "font/Calibri_Regular.ttf");
    ArrayList<CurrentPackage> items ;
    Context context;
    public MyPackagesSpinnerAdapter(Context context, int resource, ArrayList<CurrentPackage> items) {
        super(context, resource, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base view is cast to TextView, so the row layout resource must have a TextView as
        // its root; its default text is replaced below.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        view.setTypeface(font);
        view.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        // For other positions, balance 120 and duration 3 give "120 minutes\3 month", using the
        // unit words from string resources; the "\\" literal is one backslash.
        if(position == 0 )
            view.setText(items.get(position).getPackageName());
        else
        view.setText(items.get(position).getBalanceMinutes()+" "+context.getResources().getString(R.string.minutes)+"\\"+items.get(position).getDurationMonths()+" "+context.getResources().getString(R.string.month));
        view.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Built with super.getView rather than super.getDropDownView, so the list rows use the
        // same layout resource as the closed view.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        view.setTypeface(font);
        view.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        if(position == 0 )
            view.setText(items.get(position).getPackageName());
        else
            view.setText(items.get(position).getBalanceMinutes()+" "+context.getResources().getString(R.string.minutes)+"\\"+items.get(position).getDurationMonths()+" "+context.getResources().getString(R.string.month));
        view.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        return view;
    }
}
