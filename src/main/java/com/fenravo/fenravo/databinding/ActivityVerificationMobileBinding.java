/*
 * Binds the activity_verification_mobile layout to typed references for its submit button, OTP
 * entry field, toolbar, resend label and two other labels, all under a ScrollView root. Callers
 * get an instance in one of two ways: through either inflate overload, both of which end in bind,
 * or by passing an already inflated view straight to bind. bind looks up the six child ids in a
 * fixed order. It builds the object only when every view is found and otherwise throws, naming the
 * first absent id, so a constructed instance holds no null view.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.authentication.OtpEditText;

public final class ActivityVerificationMobileBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonCalibriBold btnSubmit;

  @NonNull
  public final OtpEditText etOtp;

  @NonNull
  public final TextViewCalibriBold textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewCalibriBold tvResend;

  @NonNull
  public final TextViewCalibriBold verificationMessage;

  /**
   * Private so that instances come only from bind, after each reference has been checked for null.
   */
  private ActivityVerificationMobileBinding(@NonNull ScrollView rootView,
      @NonNull ButtonCalibriBold btnSubmit, @NonNull OtpEditText etOtp,
      @NonNull TextViewCalibriBold textView2, @NonNull Toolbar toolbar,
      @NonNull TextViewCalibriBold tvResend, @NonNull TextViewCalibriBold verificationMessage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etOtp = etOtp;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvResend = tvResend;
    this.verificationMessage = verificationMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from
    // parent while attaching stays under the attachToParent flag. With attachToParent true, parent
    // must be non-null or the addView call below fails.
    View root = inflater.inflate(R.layout.activity_verification_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      ButtonCalibriBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_otp;
      OtpEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextViewCalibriBold textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextViewCalibriBold tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.verification_message;
      TextViewCalibriBold verificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (verificationMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ScrollView; any other root type
      // raises ClassCastException here.
      return new ActivityVerificationMobileBinding((ScrollView) rootView, btnSubmit, etOtp,
          textView2, toolbar, tvResend, verificationMessage);
    }
    // Reached only through a break, when id still holds the first id in lookup order whose view
    // was absent. getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
