/*
 * Binds the activity_register2 layout to typed fields, including a nested binding for an included
 * country code picker. The inflate overloads create the tree and pass its root to bind. bind
 * resolves each id in order, wraps the included layout in its own binding as soon as it is found,
 * and constructs the instance only when every lookup has succeeded. A missing id ends binding with
 * an exception naming that id.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewLateefRegOT;
import com.fenravo.fenravo.R;

public final class ActivityRegister2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonCalibriBold btnNext;

  @NonNull
  public final EditTextUniqueLight etFullname;

  @NonNull
  public final TextInputLayout fullNameTil;

  /**
   * Holds a binding for the included layout rather than a plain view; its own fields give access
   * to the picker's child views.
   */
  @NonNull
  public final CountryCodePickerBinding linear;

  @NonNull
  public final TextViewCalibriBold nameTitleTv;

  @NonNull
  public final TextViewCalibriBold phoneTitleTv;

  @NonNull
  public final TextViewCalibriBold textView2;

  @NonNull
  public final TextViewLateefRegOT tvLogin;

  @NonNull
  public final View view2;

  /**
   * Private; bind is the only caller and passes references already checked for null, including the
   * nested binding.
   */
  private ActivityRegister2Binding(@NonNull ScrollView rootView, @NonNull ButtonCalibriBold btnNext,
      @NonNull EditTextUniqueLight etFullname, @NonNull TextInputLayout fullNameTil,
      @NonNull CountryCodePickerBinding linear, @NonNull TextViewCalibriBold nameTitleTv,
      @NonNull TextViewCalibriBold phoneTitleTv, @NonNull TextViewCalibriBold textView2,
      @NonNull TextViewLateefRegOT tvLogin, @NonNull View view2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etFullname = etFullname;
    this.fullNameTil = fullNameTil;
    this.linear = linear;
    this.nameTitleTv = nameTitleTv;
    this.phoneTitleTv = phoneTitleTv;
    this.textView2 = textView2;
    this.tvLogin = tvLogin;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegister2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegister2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params and never attaches; attaching
    // happens on the next step when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegister2Binding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      ButtonCalibriBold btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_fullname;
      EditTextUniqueLight etFullname = ViewBindings.findChildViewById(rootView, id);
      if (etFullname == null) {
        break missingId;
      }

      id = R.id.full_name_til;
      TextInputLayout fullNameTil = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTil == null) {
        break missingId;
      }

      id = R.id.linear;
      // The include tag's id is looked up as a plain View, since the included layout's root class
      // is not fixed here.
      View linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }
      // Bound immediately after the null check and before the remaining lookups, so a problem
      // inside the included layout surfaces before ids further down are checked.
      CountryCodePickerBinding binding_linear = CountryCodePickerBinding.bind(linear);

      id = R.id.name_title_tv;
      TextViewCalibriBold nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      id = R.id.phone_title_tv;
      TextViewCalibriBold phoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextViewCalibriBold textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextViewLateefRegOT tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Returns from inside the labelled block; the root is cast to ScrollView only at this point,
      // after all ids are found.
      return new ActivityRegister2Binding((ScrollView) rootView, btnNext, etFullname, fullNameTil,
          binding_linear, nameTitleTv, phoneTitleTv, textView2, tvLogin, view2);
    }
    // Gives the failed id's resource name for the exception message; this line runs only when a
    // break has left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
