// Stand-in for the unserved CurrencyPicker library: a DialogFragment showing a plain list of
// currencies; a tap calls the listener with the chosen currency.
package com.mynameismidori.currencypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CurrencyPicker extends DialogFragment {

    private static final String ARG_TITLE = "dialogTitle";

    private CurrencyPickerListener listener;
    private final List<ExtendedCurrency> currencies = new ArrayList<>(Arrays.asList(ExtendedCurrency.CURRENCIES));

    public CurrencyPicker() {
    }

    public static CurrencyPicker newInstance(String dialogTitle) {
        CurrencyPicker picker = new CurrencyPicker();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, dialogTitle);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CurrencyPickerListener listener) {
        this.listener = listener;
    }

    public void setCurrenciesList(List<ExtendedCurrency> newCurrencies) {
        currencies.clear();
        if (newCurrencies != null) {
            currencies.addAll(newCurrencies);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final List<ExtendedCurrency> shown = new ArrayList<>(currencies);
        CharSequence[] labels = new CharSequence[shown.size()];
        for (int i = 0; i < shown.size(); i++) {
            ExtendedCurrency c = shown.get(i);
            labels[i] = c.getName() + " (" + c.getCode() + ") " + c.getSymbol();
        }
        String title = getArguments() != null ? getArguments().getString(ARG_TITLE) : null;
        // Only a plain list is shown, with no search box or flags as in the library's dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setItems(labels, (dialog, which) -> {
                    ExtendedCurrency c = shown.get(which);
                    if (listener != null) {
                        listener.onSelectCurrency(c.getName(), c.getCode(), c.getSymbol(), c.getFlag());
                    }
                })
                .create();
    }
}
