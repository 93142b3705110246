/*
 * Connects the activity_payment_data layout to typed fields: five text input layouts, five edit
 * texts, a country code picker, a button, a toolbar, a LinearLayout and a plain View. Instances
 * come only from bind, which both inflate overloads call after inflating. bind looks up every id
 * below the root in a fixed order and either returns a binding whose fields are all non-null or
 * throws on the first id it cannot find.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.R;

/**
 * All fields are final and set once in the private constructor, so a binding stays tied to the
 * tree it was built from.
 */
public final class ActivityPaymentDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout addresslayout;

  @NonNull
  public final ButtonCalibriBold btnContinue;

  @NonNull
  public final TextInputLayout citylayout;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextInputLayout emaillayout;

  @NonNull
  public final EditTextUniqueLight etAddress;

  @NonNull
  public final EditTextUniqueLight etCity;

  @NonNull
  public final EditTextUniqueLight etEmail;

  @NonNull
  public final EditTextUniqueLight etFullname;

  @NonNull
  public final EditTextUniqueLight etPhone;

  @NonNull
  public final TextInputLayout fullnamelayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextInputLayout phonetextInputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so any widget with this id satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only caller. Parameters are positional and five share the
   * EditTextUniqueLight type, so a swapped pair would still compile but bind the wrong fields.
   */
  private ActivityPaymentDataBinding(@NonNull final ConstraintLayout rootView,
                                     @NonNull final TextInputLayout addresslayout,
                                     @NonNull final ButtonCalibriBold btnContinue,
                                     @NonNull final TextInputLayout citylayout,
                                     @NonNull final CountryCodePicker countryCodePicker,
                                     @NonNull final TextInputLayout emaillayout,
                                     @NonNull final EditTextUniqueLight etAddress,
                                     @NonNull final EditTextUniqueLight etCity,
                                     @NonNull final EditTextUniqueLight etEmail,
                                     @NonNull final EditTextUniqueLight etFullname,
                                     @NonNull final EditTextUniqueLight etPhone,
                                     @NonNull final TextInputLayout fullnamelayout,
                                     @NonNull final LinearLayout linear,
                                     @NonNull final TextInputLayout phonetextInputLayout,
                                     @NonNull final Toolbar toolbar, @NonNull final View view) {
    this.rootView = rootView;
    this.addresslayout = addresslayout;
    this.btnContinue = btnContinue;
    this.citylayout = citylayout;
    this.countryCodePicker = countryCodePicker;
    this.emaillayout = emaillayout;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etFullname = etFullname;
    this.etPhone = etPhone;
    this.fullnamelayout = fullnamelayout;
    this.linear = linear;
    this.phonetextInputLayout = phonetextInputLayout;
    this.toolbar = toolbar;
    this.view = view;
  }

  /**
   * Returns the view given to bind, so the fields all point into the tree this method returns.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root gets no parent layout params and is left detached.
   */
  @NonNull
  public static ActivityPaymentDataBinding inflate(
          @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDataBinding inflate(
          @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
          final boolean attachToParent) {
    // The inflater never attaches; parent only supplies LayoutParams. attachToParent true requires
    // a non-null parent because addView is called on it directly, and if bind then throws, the
    // view has already been added.
    final View view = inflater.inflate(R.layout.activity_payment_data, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityPaymentDataBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break jumps out of this block past the return to the throw, with id left at the id whose
    // lookup returned null.
    missingId: {
      // Order decides which id is reported: lookups stop at the first null, so if both et_email
      // and view are missing, the message names et_email.
      id = R.id.addresslayout;
      // findChildViewById searches beneath rootView, not rootView itself, and its generic return
      // is narrowed by the local's type. A widget of another class under this id therefore throws
      // a ClassCastException rather than breaking out.
      TextInputLayout addresslayout = ViewBindings.findChildViewById(rootView, id);
      if (addresslayout == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      ButtonCalibriBold btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.citylayout;
      TextInputLayout citylayout = ViewBindings.findChildViewById(rootView, id);
      if (citylayout == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.emaillayout;
      TextInputLayout emaillayout = ViewBindings.findChildViewById(rootView, id);
      if (emaillayout == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditTextUniqueLight etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditTextUniqueLight etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditTextUniqueLight etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_fullname;
      EditTextUniqueLight etFullname = ViewBindings.findChildViewById(rootView, id);
      if (etFullname == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditTextUniqueLight etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fullnamelayout;
      TextInputLayout fullnamelayout = ViewBindings.findChildViewById(rootView, id);
      if (fullnamelayout == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.phonetextInputLayout;
      TextInputLayout phonetextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phonetextInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the layout root to be a
      // ConstraintLayout and throws a ClassCastException otherwise.
      return new ActivityPaymentDataBinding((ConstraintLayout) rootView, addresslayout, btnContinue, citylayout,
              countryCodePicker, emaillayout, etAddress, etCity, etEmail, etFullname, etPhone, fullnamelayout, linear,
              phonetextInputLayout, toolbar, view);
    }
    // Converts the failing id into its resource name for the exception message; a
    // NullPointerException is raised instead of returning a partial binding.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
