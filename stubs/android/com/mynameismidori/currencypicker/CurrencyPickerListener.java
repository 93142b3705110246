// Stand-in for the unserved CurrencyPicker library: the pick callback.
package com.mynameismidori.currencypicker;

public interface CurrencyPickerListener {

    void onSelectCurrency(String name, String code, String symbol, int flagDrawableResID);
}
