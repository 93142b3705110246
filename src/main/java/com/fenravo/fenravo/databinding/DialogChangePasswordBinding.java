/*
 * Binds the dialog_change_password layout: a FrameLayout holding two password fields, their
 * TextInputLayout wrappers, a limit label, and save and dismiss buttons. Both inflate overloads
 * build the view tree and pass the root to bind. bind resolves each of the seven views by id in
 * turn and throws, naming the first missing id, before any binding is made. A returned binding
 * therefore holds every field non-null.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewLateefRegOT;
import com.fenravo.fenravo.R;

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditTextUniqueLight etConfirmPassword;

  @NonNull
  public final EditTextUniqueLight etPassword;

  @NonNull
  public final TextViewLateefRegOT etPasswordLimit;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  private DialogChangePasswordBinding(@NonNull FrameLayout rootView, @NonNull Button btnDismiss,
      @NonNull Button btnSave, @NonNull EditTextUniqueLight etConfirmPassword,
      @NonNull EditTextUniqueLight etPassword, @NonNull TextViewLateefRegOT etPasswordLimit,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnSave = btnSave;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etPasswordLimit = etPasswordLimit;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the layout's own root is returned, not the parent;
    // parent is still passed so layout params can be built from it. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, leaving id set to the lookup that came
    // back null.
    missingId: {
      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditTextUniqueLight etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditTextUniqueLight etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_limit;
      TextViewLateefRegOT etPasswordLimit = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLimit == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type raises a
      // ClassCastException here.
      return new DialogChangePasswordBinding((FrameLayout) rootView, btnDismiss, btnSave,
          etConfirmPassword, etPassword, etPasswordLimit, textInputLayout2, textInputLayout3);
    }
    // For example, if btn_dismiss and btn_save resolve but et_confirm_password does not, id still
    // holds R.id.et_confirm_password and its resource name goes into the message; et_password and
    // the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
