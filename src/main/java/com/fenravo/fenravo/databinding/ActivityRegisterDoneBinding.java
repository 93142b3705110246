/*
 * Wraps the register-done layout by inflating it, finding its three required child views by id and
 * keeping them in final fields beside the ConstraintLayout root. Both inflate overloads end in
 * bind, and bind can also be called directly on a root that is already inflated. If any child is
 * missing, bind throws a NullPointerException naming the id it could not find.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class ActivityRegisterDoneBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ButtonCalibriBold btnHome;

  public final ImageView doneIcon;

  public final TextViewCalibriBold doneTxt;

  private ActivityRegisterDoneBinding(ConstraintLayout rootView, ButtonCalibriBold btnHome,
      ImageView doneIcon, TextViewCalibriBold doneTxt) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.doneIcon = doneIcon;
    this.doneTxt = doneTxt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRegisterDoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterDoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
      int resId = R.layout.activity_register_done;
    // The layout is always inflated with attachToParent false, so the inflater returns the
    // layout's own root rather than parent; attaching is done by hand below, and parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(resId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegisterDoneBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;

          // Each lookup first stores its id here, so when a check fails, id still holds the id
          // that was not found and control falls through to the error at the end.
          id = R.id.btnHome;

      ButtonCalibriBold btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome != null) {
        id = R.id.done_icon;

        ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
        if (doneIcon != null) {
          id = R.id.doneTxt;

          TextViewCalibriBold doneTxt = ViewBindings.findChildViewById(rootView, id);
          if (doneTxt != null) {
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityRegisterDoneBinding((ConstraintLayout) rootView, btnHome, doneIcon,
                doneTxt);
          }
        }
      }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
