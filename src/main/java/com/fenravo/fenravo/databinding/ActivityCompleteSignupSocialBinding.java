/*
 * Wraps the inflated activity_complete_signup_social layout, a form rooted in a ScrollView, in an
 * object with one typed final field per required view. inflate creates the layout and passes its
 * root to bind, or callers bind a root they already hold. bind looks up all eighteen child ids in
 * a fixed order, stops at the first one missing and throws a NullPointerException naming it. Only
 * a complete set reaches the private constructor, and the root is exposed only through getRoot.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewLateefRegOT;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

/**
 * Built only by bind, and every field is set once in the private constructor.
 */
public final class ActivityCompleteSignupSocialBinding implements ViewBinding {
  /**
   * Taken from the root passed to bind by a cast made after all lookups. A root that is not a
   * ScrollView therefore throws ClassCastException only once every id has been found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonUniqueLight btnSignUp;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextInputLayout emaillayout;

  @NonNull
  public final EditTextUniqueLight etEmail;

  @NonNull
  public final EditTextUniqueLight etFullname;

  @NonNull
  public final EditTextUniqueLight etPhone;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final TextInputLayout fullnamelayout;

  /**
   * Looked up separately from male and female, and bind does not check that the two buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup gender;

  @NonNull
  public final TextViewLateefRegOT gendertext;

  @NonNull
  public final TextViewLateefRegOT limit;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final TextInputLayout phonetextInputLayout;

  @NonNull
  public final CheckBox terms;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewUniqueLight tvTerms;

  /**
   * Declared as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ActivityCompleteSignupSocialBinding(@NonNull ScrollView rootView,
      @NonNull ButtonUniqueLight btnSignUp, @NonNull CountryCodePicker countryCodePicker,
      @NonNull TextInputLayout emaillayout, @NonNull EditTextUniqueLight etEmail,
      @NonNull EditTextUniqueLight etFullname, @NonNull EditTextUniqueLight etPhone,
      @NonNull RadioButton female, @NonNull TextInputLayout fullnamelayout,
      @NonNull RadioGroup gender, @NonNull TextViewLateefRegOT gendertext,
      @NonNull TextViewLateefRegOT limit, @NonNull LinearLayout linear, @NonNull RadioButton male,
      @NonNull TextInputLayout phonetextInputLayout, @NonNull CheckBox terms,
      @NonNull Toolbar toolbar, @NonNull TextViewUniqueLight tvTerms, @NonNull View view) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.countryCodePicker = countryCodePicker;
    this.emaillayout = emaillayout;
    this.etEmail = etEmail;
    this.etFullname = etFullname;
    this.etPhone = etPhone;
    this.female = female;
    this.fullnamelayout = fullnamelayout;
    this.gender = gender;
    this.gendertext = gendertext;
    this.limit = limit;
    this.linear = linear;
    this.male = male;
    this.phonetextInputLayout = phonetextInputLayout;
    this.terms = terms;
    this.toolbar = toolbar;
    this.tvTerms = tvTerms;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteSignupSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteSignupSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always gets attachToRoot false, so it returns the layout root. The parent, if any,
    // only shapes its layout params before the manual addView below.
    View root = inflater.inflate(R.layout.activity_complete_signup_social, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteSignupSocialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each search, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.btn_sign_up;
      // The result is cast to the declared type at the call site. A view with this id but another
      // class therefore throws ClassCastException rather than the missing-view error.
      ButtonUniqueLight btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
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

      id = R.id.female;
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.fullnamelayout;
      TextInputLayout fullnamelayout = ViewBindings.findChildViewById(rootView, id);
      if (fullnamelayout == null) {
        break missingId;
      }

      id = R.id.gender;
      RadioGroup gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gendertext;
      TextViewLateefRegOT gendertext = ViewBindings.findChildViewById(rootView, id);
      if (gendertext == null) {
        break missingId;
      }

      id = R.id.limit;
      TextViewLateefRegOT limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.phonetextInputLayout;
      TextInputLayout phonetextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phonetextInputLayout == null) {
        break missingId;
      }

      id = R.id.terms;
      CheckBox terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextViewUniqueLight tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.view;
      // findChildViewById searches only below rootView, so the root's own id would not match here.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Three EditTextUniqueLight and two
      // RadioButton arguments share types, so swapping them would still compile but wire the wrong
      // views.
      return new ActivityCompleteSignupSocialBinding((ScrollView) rootView, btnSignUp,
          countryCodePicker, emaillayout, etEmail, etFullname, etPhone, female, fullnamelayout,
          gender, gendertext, limit, linear, male, phonetextInputLayout, terms, toolbar, tvTerms,
          view);
    }
    // getResourceName gives the full name, such as com.fenravo.fenravo:id/terms, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every view here is required, so dropping or renaming any of these ids in the layout makes
    // bind fail at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
