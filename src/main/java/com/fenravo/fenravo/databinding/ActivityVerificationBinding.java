/*
 * Binds the ScrollView root of the activity_verification layout and six views beneath it,
 * including an OtpEditText. inflate builds the tree from that layout and passes its root to bind.
 * bind looks up each id in order and returns a binding only if all six are found; otherwise it
 * throws, naming the first missing id. Unlike most sibling bindings, getRoot returns a ScrollView.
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

public final class ActivityVerificationBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class, and getRoot returns it with
   * that type.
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

  private ActivityVerificationBinding(@NonNull ScrollView rootView,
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
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams here, and the later addView does
    // the attaching. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btn_submit;
      ButtonCalibriBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_otp;
      // The assignment casts the lookup result to OtpEditText. A view with the et_otp id of any
      // other class throws ClassCastException rather than taking the missing-view path.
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

      // Requires a ScrollView root; a different root class throws ClassCastException only after
      // all six lookups succeed.
      return new ActivityVerificationBinding((ScrollView) rootView, btnSubmit, etOtp, textView2,
          toolbar, tvResend, verificationMessage);
    }
    // Because each lookup sets id before searching, a missing tv_resend leaves id at
    // R.id.tv_resend, and the message names it, not the lookups that passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
