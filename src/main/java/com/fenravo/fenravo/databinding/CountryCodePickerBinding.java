/*
 * Turns the country_code_picker layout, whose root is a ConstraintLayout, into typed references to
 * a country code picker, a phone entry field, its TextInputLayout and a plain View. inflate builds
 * the tree and hands it to bind. bind looks up the four children in field order and stops at the
 * first one that is absent. A binding is built only when every lookup succeeds, so its public
 * fields are never null.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.R;

public final class CountryCodePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditTextUniqueLight etPhone;

  @NonNull
  public final TextInputLayout phoneTile;

  /**
   * Typed as plain View, so any widget with the id view passes the lookup; callers who need more
   * than View methods must cast.
   */
  @NonNull
  public final View view;

  private CountryCodePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditTextUniqueLight etPhone,
      @NonNull TextInputLayout phoneTile, @NonNull View view) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.etPhone = etPhone;
    this.phoneTile = phoneTile;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root. Attaching here would make it
    // return the parent instead, and bind would search the wrong tree. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.country_code_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodePickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.countryCodePicker;
      // Lookups run in field order and only the first failure is reported. If countryCodePicker
      // and et_phone are both missing, the message names only countryCodePicker.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditTextUniqueLight etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.phone_tile;
      TextInputLayout phoneTile = ViewBindings.findChildViewById(rootView, id);
      if (phoneTile == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CountryCodePickerBinding((ConstraintLayout) rootView, countryCodePicker, etPhone,
          phoneTile, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
