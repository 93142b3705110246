/*
 * Inflates dialog_upgrade_to_student and wraps its LinearLayout root with seven required children:
 * an upgrade button, an email TextInputLayout, an EditTextUniqueLight, a close icon, a terms
 * CheckBox and two text views. Each inflate overload reaches bind, which resolves the ids in
 * declaration order. It stops at the first absent id and throws a NullPointerException naming it.
 * The fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class DialogUpgradeToStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCalibriBold btnUpgrade;

  /**
   * emaillayout and etEmail are looked up separately by id, so each must exist somewhere under the
   * root; nothing here ties one to the other.
   */
  @NonNull
  public final TextInputLayout emaillayout;

  @NonNull
  public final EditTextUniqueLight etEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CheckBox terms;

  @NonNull
  public final TextViewUniqueLight tvConfirmationOfUpgrade;

  @NonNull
  public final TextViewUniqueLight tvUpgradeToStudent;

  private DialogUpgradeToStudentBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCalibriBold btnUpgrade, @NonNull TextInputLayout emaillayout,
      @NonNull EditTextUniqueLight etEmail, @NonNull ImageView ivClose, @NonNull CheckBox terms,
      @NonNull TextViewUniqueLight tvConfirmationOfUpgrade,
      @NonNull TextViewUniqueLight tvUpgradeToStudent) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.emaillayout = emaillayout;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.terms = terms;
    this.tvConfirmationOfUpgrade = tvConfirmationOfUpgrade;
    this.tvUpgradeToStudent = tvUpgradeToStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root's layout_ attributes are not turned into LayoutParams, and
   * the view is not attached anywhere.
   */
  @NonNull
  public static DialogUpgradeToStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeToStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts, rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_upgrade_to_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeToStudentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the exception can name a missing one.
    int id;
    // Example: a layout without terms passes the first four lookups and breaks at the fifth with
    // id set to R.id.terms. The exception then names that id instead of returning a binding with a
    // null field.
    missingId: {
      id = R.id.btn_upgrade;
      ButtonCalibriBold btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.terms;
      CheckBox terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_of_upgrade;
      TextViewUniqueLight tvConfirmationOfUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationOfUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_to_student;
      TextViewUniqueLight tvUpgradeToStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeToStudent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogUpgradeToStudentBinding((LinearLayout) rootView, btnUpgrade, emaillayout,
          etEmail, ivClose, terms, tvConfirmationOfUpgrade, tvUpgradeToStudent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
