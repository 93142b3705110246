/*
 * Backs a list of currencies to pick from, showing each as its country name with the symbol in
 * parentheses and an optional flag image. Rows are recycled through convertView. Cell caches the
 * row's views in the view tag, so findViewById runs once per inflated row.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenravo.fenravo.Model.Currency;
import com.fenravo.fenravo.R;

import java.util.List;

public class CurrencyAdapter extends BaseAdapter {

    private Context mContext;
    LayoutInflater inflater;
    List<Currency> currencies;

    public CurrencyAdapter(Context context, List<Currency> currencies) {
        this.mContext = context;
        this.currencies = currencies;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        // The row count follows the currencies list, which is read directly and not copied.
        return currencies.size();
    }

    /**
     * Always returns null, so callers must look items up in the currencies list by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Currency currency = currencies.get(position);

        if (convertView == null) {
            // Inflates with no parent, so layout params on the XML root are not applied.
            convertView = inflater.inflate(R.layout.currency_row, null);
        }

        CurrencyAdapter.Cell cell = CurrencyAdapter.Cell.from(convertView);

        // For example, country Japan with symbol ¥ shows "Japan (¥)".
        cell.textView.setText(currency.getCountry() + " (" + currency.getSymbol() + ")");
        // A flag of -1 means no flag, and the image is then cleared.
        if(currency.getFlag()!=-1){
            cell.imageView.setImageResource(currency.getFlag());
        } else {
            cell.imageView.setImageDrawable(null);
        }



        return convertView;

    }

    // View lookup cache
    static class Cell {
        public TextView textView;
        public ImageView imageView;



        /**
         * Returns null for a null view. Otherwise it reuses the Cell stored in the tag, or creates
         * one, looks up the title and icon, and stores it in the tag. Any non-null tag is cast to
         * Cell, so no other tag may be set on the row view.
         */
        static Cell from(View convertView) {
            if (convertView == null) return null;
            Object tag = convertView.getTag();
            if (tag == null) {
                Cell cell = new Cell();
                cell.textView = convertView.findViewById(R.id.row_title);
                cell.imageView = convertView.findViewById(R.id.row_icon);
                convertView.setTag(cell);
                return cell;

            } else {
                return (Cell) tag;
            }
        }
    }
}
