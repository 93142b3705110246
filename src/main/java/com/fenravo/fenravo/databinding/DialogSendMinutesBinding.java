/*
 * Binds the dialog_send_minutes layout, a ConstraintLayout root with four required children, into
 * one object. Either inflate overload ends in bind. bind fetches btn_no, btn_yes,
 * currentMinutesTitle and ic_close in that order, then returns the binding or throws a
 * NullPointerException naming the first view that is absent.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class DialogSendMinutesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView currentMinutesTitle;

  @NonNull
  public final ImageView icClose;

  /**
   * Private, so bind is the only way to get an instance, and all four fields are therefore
   * non-null.
   */
  private DialogSendMinutesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull TextView currentMinutesTitle,
      @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.currentMinutesTitle = currentMinutesTitle;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMinutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through LayoutInflater, so bind always receives the layout root
   * itself; attachToParent set to true needs a non-null parent for addView.
   */
  @NonNull
  public static DialogSendMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_minutes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMinutesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the exception can name a missing one.
    int id;
    // The block exits at the first null, so only that id is reported. Example: if both btn_yes and
    // ic_close are missing, the message names btn_yes and ic_close is never looked up.
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.currentMinutesTitle;
      TextView currentMinutesTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentMinutesTitle == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is handed a root that is not a
      // ConstraintLayout.
      return new DialogSendMinutesBinding((ConstraintLayout) rootView, btnNo, btnYes,
          currentMinutesTitle, icClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
