/*
 * Styles a spinner that shows strings. The closed view and each drop-down row both start from the
 * base adapter's row view, then get 14sp text, a font from the app's assets, black text and a
 * transparent background. The list passed to the constructor backs both the base adapter and the
 * text and count here, so any change to it shows up in both.
 */
package com.fenravo.common.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenravo.common.R;

import java.util.ArrayList;

public class TextSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * constructor's context here. The font asset is loaded once for each adapter instance.
     */
    Typeface font = Typeface.createFromAsset(getContext().getAssets(), "font/Calibri_Regular.ttf");
    ArrayList<String> items;
    Context context;

    public TextSpinnerAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
        super(context, textViewResourceId, objects);
        items = objects;
        this.context = context;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTypeface(font);
        textView.setTextColor(context.getResources().getColor(R.color.colorBlack));
        // Text comes from items by position, replacing whatever the base adapter bound to the row.
        textView.setText(items.get(position));
        textView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        return textView;
    }

    /**
     * Count follows the same list that getView indexes, so positions stay in range.
     */
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTypeface(font);
        textView.setTextColor(context.getResources().getColor(R.color.colorBlack));
        textView.setText(items.get(position));
        textView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        return textView;
    }
}
