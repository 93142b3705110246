/*
 * Turns currency_picker, a LinearLayout root with a ListView and a search EditText, into typed
 * references. bind finds the two children by id. linearLayout is not looked up: it is the root
 * cast to LinearLayout, so the linearLayout field and getRoot() return the same object. As with
 * the other bindings, a missing child stops bind with an exception that names the id.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class CurrencyPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView currencyCodePickerListview;

  @NonNull
  public final EditText currencyCodePickerSearch;

  /**
   * The same instance as rootView, so anything set through either reference acts on one view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private CurrencyPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView currencyCodePickerListview, @NonNull EditText currencyCodePickerSearch,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.currencyCodePickerListview = currencyCodePickerListview;
    this.currencyCodePickerSearch = currencyCodePickerSearch;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. Attaching by hand afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.currency_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyPickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.currency_code_picker_listview;
      ListView currencyCodePickerListview = ViewBindings.findChildViewById(rootView, id);
      if (currencyCodePickerListview == null) {
        break missingId;
      }

      id = R.id.currency_code_picker_search;
      EditText currencyCodePickerSearch = ViewBindings.findChildViewById(rootView, id);
      if (currencyCodePickerSearch == null) {
        break missingId;
      }

      // This field has no id lookup, so it can never be the reported missing view. Besides the two
      // ids above, the only failure is a ClassCastException here.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new CurrencyPickerBinding((LinearLayout) rootView, currencyCodePickerListview,
          currencyCodePickerSearch, linearLayout);
    }
    // Reached only after one of the two lookups returned null. For example, if the list exists but
    // the search field does not, id names currency_code_picker_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
