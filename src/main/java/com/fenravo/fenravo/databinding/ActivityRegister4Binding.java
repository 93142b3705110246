/*
 * Binds the activity_register4 layout, which carries a toolbar, a password field and a toggle
 * control, to typed public fields. The inflate overloads create the view tree from the layout
 * resource and then call bind. bind fetches each required view in a fixed sequence, stops at the
 * first missing one with an exception naming it, and otherwise builds an immutable holder of the
 * eleven views. The fields are final and set once, so a binding always reflects the tree it was
 * built from.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

/**
 * ViewBinding implementation whose getRoot exposes the ScrollView root for attaching to a window
 * or parent.
 */
public final class ActivityRegister4Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonCalibriBold btnNext;

  @NonNull
  public final ButtonCalibriBold btnPrev;

  @NonNull
  public final EditTextUniqueLight etPassword;

  @NonNull
  public final ImageView ivStepsBackground;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextViewCalibriBold textView2;

  @NonNull
  public final TextViewUniqueLight textView3;

  /**
   * The AndroidX Toolbar class; a framework Toolbar with the same id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewUniqueLight tvMethod;

  @NonNull
  public final TextViewUniqueLight tvTerms;

  /**
   * ToggleButtonLayout from the togglebuttonlayout library, looked up like any other view and
   * bound to this exact class.
   */
  @NonNull
  public final ToggleButtonLayout verifyMethod;

  /**
   * Private constructor fed only by bind, which guarantees every argument is non-null before
   * calling it.
   */
  private ActivityRegister4Binding(@NonNull ScrollView rootView, @NonNull ButtonCalibriBold btnNext,
      @NonNull ButtonCalibriBold btnPrev, @NonNull EditTextUniqueLight etPassword,
      @NonNull ImageView ivStepsBackground, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextViewCalibriBold textView2, @NonNull TextViewUniqueLight textView3,
      @NonNull Toolbar toolbar, @NonNull TextViewUniqueLight tvMethod,
      @NonNull TextViewUniqueLight tvTerms, @NonNull ToggleButtonLayout verifyMethod) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.etPassword = etPassword;
    this.ivStepsBackground = ivStepsBackground;
    this.textInputLayout2 = textInputLayout2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.tvMethod = tvMethod;
    this.tvTerms = tvTerms;
    this.verifyMethod = verifyMethod;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegister4Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the root detached; the caller attaches it later, for example as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegister4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root; parent, if present, only
    // determines the root's layout params.
    View root = inflater.inflate(R.layout.activity_register4, parent, false);
    // When attachToParent is true the root is added to parent here, which requires parent to be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegister4Binding bind(@NonNull View rootView) {
    // Set before every lookup; if a lookup returns null, the break leaves this holding the id that
    // failed.
    int id;
    // Every failed null check breaks to the shared error path after this block; a full set of
    // views returns early from inside it.
    missingId: {
      // Order matters only for error reporting: with several ids missing, the one checked first,
      // btn_next, is the one named.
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

      id = R.id.et_password;
      EditTextUniqueLight etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_steps_background;
      ImageView ivStepsBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivStepsBackground == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextViewCalibriBold textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextViewUniqueLight textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup casts to androidx Toolbar here; a view of another class with this id
      // throws ClassCastException instead of the missing-id error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextViewUniqueLight tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextViewUniqueLight tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.verify_method;
      ToggleButtonLayout verifyMethod = ViewBindings.findChildViewById(rootView, id);
      if (verifyMethod == null) {
        break missingId;
      }

      // Runs only once all eleven views are found; casting rootView to ScrollView requires the
      // layout's top element to be one.
      return new ActivityRegister4Binding((ScrollView) rootView, btnNext, btnPrev, etPassword,
          ivStepsBackground, textInputLayout2, textView2, textView3, toolbar, tvMethod, tvTerms,
          verifyMethod);
    }
    // Resolves the failed id to its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never get a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
