/*
 * Turns currency_picker_payment, a LinearLayout root with one ListView, into typed references.
 * Only the list is found by id; linearLayout is the root itself, cast in bind. Unlike
 * CurrencyPickerBinding, there is no search field to resolve.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class CurrencyPickerPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView currencyCodePickerListview;

  /**
   * Points to the same object as rootView; both come from the same cast of the root in bind.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private CurrencyPickerPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView currencyCodePickerListview, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.currencyCodePickerListview = currencyCodePickerListview;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyPickerPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyPickerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned root, not the parent, goes to bind.
    // attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.currency_picker_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyPickerPaymentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.currency_code_picker_listview;
      // This is the only lookup, so every missing-view message from this binding names
      // currency_code_picker_listview.
      ListView currencyCodePickerListview = ViewBindings.findChildViewById(rootView, id);
      if (currencyCodePickerListview == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call below. A root that is not a
      // LinearLayout throws at this first cast.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new CurrencyPickerPaymentBinding((LinearLayout) rootView, currencyCodePickerListview,
          linearLayout);
    }
    // id still holds R.id.currency_code_picker_listview, because nothing else sets it before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
