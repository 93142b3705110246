/*
 * Gives typed access to the child_navheader_header layout: a ConstraintLayout root holding a
 * linear layout, a circular profile image, two image views and two text views. inflate creates the
 * tree and delegates to bind. bind resolves each view by ID in a fixed order and only then calls
 * the private constructor, so a returned binding always has all six children present.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChildNavheaderHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountLn;

  /**
   * Declared as CircleImageView from the de.hdodenhof library, so the view found at civ_profilepic
   * must be of that class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView civProfilepic;

  @NonNull
  public final ImageView closemenu;

  @NonNull
  public final ImageView ivMultipleAccount;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvStudentName;

  private ChildNavheaderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountLn, @NonNull CircleImageView civProfilepic,
      @NonNull ImageView closemenu, @NonNull ImageView ivMultipleAccount, @NonNull TextView tvPlan,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.accountLn = accountLn;
    this.civProfilepic = civProfilepic;
    this.closemenu = closemenu;
    this.ivMultipleAccount = ivMultipleAccount;
    this.tvPlan = tvPlan;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout params, so callers must add getRoot() to
   * a container themselves.
   */
  @NonNull
  public static ChildNavheaderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildNavheaderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching, if requested, happens in
    // the next step.
    View root = inflater.inflate(R.layout.child_navheader_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose children include the six IDs below.
   */
  @NonNull
  public static ChildNavheaderHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each null result jumps past the return to the exception, so a partial binding is never
    // built.
    missingId: {
      id = R.id.account_ln;
      LinearLayout accountLn = ViewBindings.findChildViewById(rootView, id);
      if (accountLn == null) {
        break missingId;
      }

      id = R.id.civ_profilepic;
      CircleImageView civProfilepic = ViewBindings.findChildViewById(rootView, id);
      if (civProfilepic == null) {
        break missingId;
      }

      id = R.id.closemenu;
      ImageView closemenu = ViewBindings.findChildViewById(rootView, id);
      if (closemenu == null) {
        break missingId;
      }

      id = R.id.iv_multiple_account;
      ImageView ivMultipleAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivMultipleAccount == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ChildNavheaderHeaderBinding((ConstraintLayout) rootView, accountLn, civProfilepic,
          closemenu, ivMultipleAccount, tvPlan, tvStudentName);
    }
    // Turns the int ID into its package:type/entry name, so a missing tv_plan is reported by that
    // resource name rather than by the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
