/*
 * Binds complete_social_dialog, a layout rooted in a NestedScrollView, to its radio buttons, radio
 * group, email input, buttons and text views, plus a nested binding for a country code picker.
 * bind walks the IDs in a fixed order. When it reaches linear, it passes that view to
 * CountryCodePickerBinding.bind and keeps the resulting binding instead of the raw view. Any
 * absent ID ends the walk at the shared error path, which throws before the constructor runs.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class CompleteSocialDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * boyRb, femaleRb, girlRb and maleRb are separate fields; this class does not check whether they
   * sit inside typeRg.
   */
  @NonNull
  public final RadioButton boyRb;

  @NonNull
  public final ButtonUniqueLight btnSignUp;

  @NonNull
  public final ButtonUniqueLight cancelBut;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final EditTextUniqueLight etEmail;

  @NonNull
  public final RadioButton femaleRb;

  @NonNull
  public final RadioButton girlRb;

  /**
   * Holds the binding made from the view with ID linear, not that view itself.
   */
  @NonNull
  public final CountryCodePickerBinding linear;

  @NonNull
  public final RadioButton maleRb;

  @NonNull
  public final TextViewUniqueLight message;

  @NonNull
  public final TextViewUniqueLight title;

  @NonNull
  public final TextViewUniqueLight typeErrorTv;

  @NonNull
  public final RadioGroup typeRg;

  /**
   * Receives the nested binding already built, so the views it covers were resolved before this
   * constructor runs.
   */
  private CompleteSocialDialogBinding(@NonNull NestedScrollView rootView, @NonNull RadioButton boyRb,
      @NonNull ButtonUniqueLight btnSignUp, @NonNull ButtonUniqueLight cancelBut,
      @NonNull TextInputLayout emailTil, @NonNull EditTextUniqueLight etEmail,
      @NonNull RadioButton femaleRb, @NonNull RadioButton girlRb,
      @NonNull CountryCodePickerBinding linear, @NonNull RadioButton maleRb,
      @NonNull TextViewUniqueLight message, @NonNull TextViewUniqueLight title,
      @NonNull TextViewUniqueLight typeErrorTv, @NonNull RadioGroup typeRg) {
    this.rootView = rootView;
    this.boyRb = boyRb;
    this.btnSignUp = btnSignUp;
    this.cancelBut = cancelBut;
    this.emailTil = emailTil;
    this.etEmail = etEmail;
    this.femaleRb = femaleRb;
    this.girlRb = girlRb;
    this.linear = linear;
    this.maleRb = maleRb;
    this.message = message;
    this.title = title;
    this.typeErrorTv = typeErrorTv;
    this.typeRg = typeRg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteSocialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView fails on it.
   */
  @NonNull
  public static CompleteSocialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the NestedScrollView root itself,
    // which bind then casts.
    View root = inflater.inflate(R.layout.complete_social_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteSocialDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup in this method; the nested CountryCodePickerBinding.bind call does
    // not update it, so an error raised here always names an ID looked up by this method.
    int id;
    missingId: {
      id = R.id.boy_rb;
      RadioButton boyRb = ViewBindings.findChildViewById(rootView, id);
      if (boyRb == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      ButtonUniqueLight btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.cancel_but;
      ButtonUniqueLight cancelBut = ViewBindings.findChildViewById(rootView, id);
      if (cancelBut == null) {
        break missingId;
      }

      id = R.id.email_til;
      TextInputLayout emailTil = ViewBindings.findChildViewById(rootView, id);
      if (emailTil == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditTextUniqueLight etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.female_rb;
      RadioButton femaleRb = ViewBindings.findChildViewById(rootView, id);
      if (femaleRb == null) {
        break missingId;
      }

      id = R.id.girl_rb;
      RadioButton girlRb = ViewBindings.findChildViewById(rootView, id);
      if (girlRb == null) {
        break missingId;
      }

      id = R.id.linear;
      // Looked up as a plain View, because the nested bind call receives it as a View.
      View linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }
      // Runs right after the null check, so the nested binding is built before maleRb and the
      // later IDs are looked up; if this call throws, the rest of bind is skipped.
      CountryCodePickerBinding binding_linear = CountryCodePickerBinding.bind(linear);

      id = R.id.male_rb;
      RadioButton maleRb = ViewBindings.findChildViewById(rootView, id);
      if (maleRb == null) {
        break missingId;
      }

      id = R.id.message;
      TextViewUniqueLight message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewUniqueLight title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_error_tv;
      TextViewUniqueLight typeErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (typeErrorTv == null) {
        break missingId;
      }

      id = R.id.type_rg;
      RadioGroup typeRg = ViewBindings.findChildViewById(rootView, id);
      if (typeRg == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView here, so a root of any other type fails with
      // ClassCastException even after all lookups have succeeded.
      return new CompleteSocialDialogBinding((NestedScrollView) rootView, boyRb, btnSignUp,
          cancelBut, emailTil, etEmail, femaleRb, girlRb, binding_linear, maleRb, message, title,
          typeErrorTv, typeRg);
    }
    // For example, if type_rg is the only absent view, every earlier lookup succeeds, id ends as
    // R.id.type_rg, and that ID's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
