/*
 * Binds the activity_register3 layout, with its email and password fields, to typed references,
 * including a nested binding for the included gender layout. Both inflate overloads inflate the
 * layout without attaching it, attach by hand if asked, and then call bind. bind walks the
 * required ids in a set order and returns a binding only after finding each of them. The first
 * absent id stops the walk and is reported by name in a NullPointerException.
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
import com.fenravo.fenravo.R;

/**
 * Implements ViewBinding, so generic code can get the layout root through getRoot without knowing
 * the concrete binding class.
 */
public final class ActivityRegister3Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonCalibriBold btnNext;

  @NonNull
  public final ButtonCalibriBold btnPrev;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final EditTextUniqueLight etEmail;

  @NonNull
  public final EditTextUniqueLight etPassword;

  /**
   * Nested binding for the include with the gender_layout id; its own fields reach the views
   * inside that included layout.
   */
  @NonNull
  public final GenderLayoutBinding genderLayout;

  @NonNull
  public final TextViewCalibriBold mailTitleTv;

  @NonNull
  public final TextInputLayout passwordTil;

  @NonNull
  public final TextViewCalibriBold passwordTitleTv;

  @NonNull
  public final TextViewCalibriBold textView2;

  /**
   * Only bind calls this, after every lookup has returned a non-null view and the include has been
   * bound, so no field is ever left null.
   */
  private ActivityRegister3Binding(@NonNull ScrollView rootView, @NonNull ButtonCalibriBold btnNext,
      @NonNull ButtonCalibriBold btnPrev, @NonNull TextInputLayout emailTil,
      @NonNull EditTextUniqueLight etEmail, @NonNull EditTextUniqueLight etPassword,
      @NonNull GenderLayoutBinding genderLayout, @NonNull TextViewCalibriBold mailTitleTv,
      @NonNull TextInputLayout passwordTil, @NonNull TextViewCalibriBold passwordTitleTv,
      @NonNull TextViewCalibriBold textView2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.emailTil = emailTil;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.genderLayout = genderLayout;
    this.mailTitleTv = mailTitleTv;
    this.passwordTil = passwordTil;
    this.passwordTitleTv = passwordTitleTv;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegister3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegister3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated layout root itself; the
    // parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_register3, parent, false);
    // Manual attach after inflation; requesting it with a null parent would dereference null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a root view inflated elsewhere, as long as that root is a
   * ScrollView holding every required id.
   */
  @NonNull
  public static ActivityRegister3Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path below,
    // skipping the return.
    missingId: {
      id = R.id.btn_next;
      ButtonCalibriBold btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ButtonCalibriBold btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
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

      id = R.id.et_password;
      EditTextUniqueLight etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      // The included layout is found by the include's id and typed as View, then handed to its own
      // binding class.
      View genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }
      // Binding happens right after the null check, before mail_title_tv and the later ids are
      // searched.
      GenderLayoutBinding binding_genderLayout = GenderLayoutBinding.bind(genderLayout);

      id = R.id.mail_title_tv;
      TextViewCalibriBold mailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mailTitleTv == null) {
        break missingId;
      }

      id = R.id.password_til;
      TextInputLayout passwordTil = ViewBindings.findChildViewById(rootView, id);
      if (passwordTil == null) {
        break missingId;
      }

      id = R.id.password_title_tv;
      TextViewCalibriBold passwordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitleTv == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextViewCalibriBold textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast of rootView to ScrollView is made
      // here.
      return new ActivityRegister3Binding((ScrollView) rootView, btnNext, btnPrev, emailTil,
          etEmail, etPassword, binding_genderLayout, mailTitleTv, passwordTil, passwordTitleTv,
          textView2);
    }
    // At this point id still holds the value set by the step that broke out, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
