/*
 * Binds the reset_password_done layout, a ConstraintLayout holding a button, an image and a text
 * view. inflate loads the layout unattached, adds it to a parent only when asked, then hands the
 * root to bind. bind looks up the three views by id, stops at the first one absent, and otherwise
 * stores all of them with the root in final fields that are set once in the private constructor.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class ResetPasswordDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCalibriBold btnHome;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final TextViewCalibriBold doneTxt;

  private ResetPasswordDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCalibriBold btnHome, @NonNull ImageView doneIcon,
      @NonNull TextViewCalibriBold doneTxt) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.doneIcon = doneIcon;
    this.doneTxt = doneTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is left
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, so the inflater returns the layout root rather than the
    // parent, and the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.reset_password_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordDoneBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id of the
    // first view not found.
    int id;
    missingId: {
      id = R.id.btnHome;
      ButtonCalibriBold btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.done_icon;
      ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.doneTxt;
      TextViewCalibriBold doneTxt = ViewBindings.findChildViewById(rootView, id);
      if (doneTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ResetPasswordDoneBinding((ConstraintLayout) rootView, btnHome, doneIcon, doneTxt);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so a layout lacking
    // only the icon yields a message ending in id/done_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
