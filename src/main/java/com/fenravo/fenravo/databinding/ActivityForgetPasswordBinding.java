/*
 * Connects the activity_forget_password layout to typed references, using the same flow as above:
 * inflate builds the tree, and bind checks each id in order before building the binding. One
 * entry, codeContainer, is itself a nested binding built from a subtree, so this binding holds
 * both direct view references and another binding object.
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

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCalibriBold MobileTxt;

  @NonNull
  public final ButtonCalibriBold btnNext;

  /**
   * Holds a CountryCodePickerBinding rather than a view; that binding's own fields reach the views
   * inside the codeContainer subtree.
   */
  @NonNull
  public final CountryCodePickerBinding codeContainer;

  @NonNull
  public final TextViewCalibriBold emailLogin;

  @NonNull
  public final EditTextUniqueLight etEmail;

  @NonNull
  public final LinearLayout mailLinear;

  @NonNull
  public final LinearLayout mobileLinear;

  @NonNull
  public final TextViewCalibriBold mobileLogin;

  @NonNull
  public final TextViewCalibriBold title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewCalibriBold userNameTxt;

  /**
   * Only bind calls this, and only after all lookups succeed, so each field, including the nested
   * binding, is non-null.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCalibriBold MobileTxt, @NonNull ButtonCalibriBold btnNext,
      @NonNull CountryCodePickerBinding codeContainer, @NonNull TextViewCalibriBold emailLogin,
      @NonNull EditTextUniqueLight etEmail, @NonNull LinearLayout mailLinear,
      @NonNull LinearLayout mobileLinear, @NonNull TextViewCalibriBold mobileLogin,
      @NonNull TextViewCalibriBold title, @NonNull Toolbar toolbar,
      @NonNull TextViewCalibriBold userNameTxt) {
    this.rootView = rootView;
    this.MobileTxt = MobileTxt;
    this.btnNext = btnNext;
    this.codeContainer = codeContainer;
    this.emailLogin = emailLogin;
    this.etEmail = etEmail;
    this.mailLinear = mailLinear;
    this.mobileLinear = mobileLinear;
    this.mobileLogin = mobileLogin;
    this.title = title;
    this.toolbar = toolbar;
    this.userNameTxt = userNameTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which bind needs, while parent
    // is still used for layout parameters. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // On any failed lookup, control leaves this block with id set to the failing id. The return
    // inside is reached only when every lookup succeeds.
    missingId: {
      id = R.id.MobileTxt;
      TextViewCalibriBold MobileTxt = ViewBindings.findChildViewById(rootView, id);
      if (MobileTxt == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ButtonCalibriBold btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      // Looked up as a plain View, because only its presence is checked here; the subtree is then
      // handed whole to CountryCodePickerBinding.bind.
      View codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }
      // Binding the subtree right after its lookup means an exception from
      // CountryCodePickerBinding.bind stops this method at once. The later lookups never run, and
      // the missing-id message below is never reached.
      CountryCodePickerBinding binding_codeContainer = CountryCodePickerBinding.bind(codeContainer);

      id = R.id.emailLogin;
      TextViewCalibriBold emailLogin = ViewBindings.findChildViewById(rootView, id);
      if (emailLogin == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditTextUniqueLight etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.mailLinear;
      LinearLayout mailLinear = ViewBindings.findChildViewById(rootView, id);
      if (mailLinear == null) {
        break missingId;
      }

      id = R.id.mobileLinear;
      LinearLayout mobileLinear = ViewBindings.findChildViewById(rootView, id);
      if (mobileLinear == null) {
        break missingId;
      }

      id = R.id.mobileLogin;
      TextViewCalibriBold mobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (mobileLogin == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewCalibriBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If both title and toolbar were absent, the message would name title, since its check runs
      // earlier.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      TextViewCalibriBold userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      // The root must be the layout's ConstraintLayout; any other root type fails this cast even
      // when every child was found.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, MobileTxt, btnNext,
          binding_codeContainer, emailLogin, etEmail, mailLinear, mobileLinear, mobileLogin, title,
          toolbar, userNameTxt);
    }
    // Converts the failing id into its full resource name, so the message shows, for instance,
    // id/et_email rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
