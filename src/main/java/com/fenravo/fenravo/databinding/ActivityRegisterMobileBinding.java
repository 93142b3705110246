/*
 * Wraps the register-mobile layout by inflating it and finding five required children under a
 * ConstraintLayout root. One of the five, linear, is the root of an included layout and is stored
 * as a CountryCodePickerBinding rather than as a plain view. Lookups run one after another, each
 * setting id before it searches, and the first child that is missing stops the chain with a
 * NullPointerException naming that id. Callers reach the views through the public final fields
 * after inflate or bind returns.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class ActivityRegisterMobileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ButtonCalibriBold btnNext;

  /**
   * Holds the binding of the included layout, not a view; its root and inner views are reached
   * through this object.
   */
  public final CountryCodePickerBinding linear;

  public final TextViewCalibriBold loginBtn;

  public final TextViewCalibriBold phoneTitleTv;

  public final TextViewCalibriBold textView2;

  private ActivityRegisterMobileBinding(ConstraintLayout rootView, ButtonCalibriBold btnNext,
      CountryCodePickerBinding linear, TextViewCalibriBold loginBtn,
      TextViewCalibriBold phoneTitleTv, TextViewCalibriBold textView2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.linear = linear;
    this.loginBtn = loginBtn;
    this.phoneTitleTv = phoneTitleTv;
    this.textView2 = textView2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRegisterMobileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterMobileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
      int resId = R.layout.activity_register_mobile;
    // Inflating with attachToParent false returns this layout's root; when attaching is asked for,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(resId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegisterMobileBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;

          // The id is set before every lookup so that, on failure, the message below reports the
          // view that was missing.
          id = R.id.btn_next;

      ButtonCalibriBold btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext != null) {
        id = R.id.linear;

        // Fetched as a plain View because it is only the root of the included layout; the typed
        // views inside it are resolved by the nested bind.
        View linear = ViewBindings.findChildViewById(rootView, id);
        if (linear != null) {
          // The nested bind runs before the remaining lookups, and id moves on to loginBtn only
          // after it returns.
          CountryCodePickerBinding binding_linear = CountryCodePickerBinding.bind(linear);
          id = R.id.loginBtn;

          TextViewCalibriBold loginBtn = ViewBindings.findChildViewById(rootView, id);
          if (loginBtn != null) {
            id = R.id.phone_title_tv;

            TextViewCalibriBold phoneTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTitleTv != null) {
              id = R.id.textView2;

              TextViewCalibriBold textView2 = ViewBindings.findChildViewById(rootView, id);
              if (textView2 != null) {
                // The cast requires the layout root to be a ConstraintLayout, and a different root
                // type throws ClassCastException.
                return new ActivityRegisterMobileBinding((ConstraintLayout) rootView, btnNext,
                    binding_linear, loginBtn, phoneTitleTv, textView2);
              }
            }
          }
        }
      }
    // Reached only when a lookup returned null; id holds the id of that lookup, and
    // getResourceName gives its readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
