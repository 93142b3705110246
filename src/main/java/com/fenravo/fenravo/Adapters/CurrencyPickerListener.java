/*
 * Callback that receives a chosen currency's name, code, dial code and flag value.
 */
package com.fenravo.fenravo.Adapters;

public interface CurrencyPickerListener {

     void onSelectCurrency(String name,String code,String dialCode,int flag);
}
