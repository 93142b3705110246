/*
 * Binds the dialog_minutes_not_enough layout, a ConstraintLayout with a close icon, a title, a
 * description and an add-minutes text button. Both inflate overloads create the views and pass the
 * root to bind. bind looks up the four children by id in order and throws, naming the first one
 * missing, so a returned binding holds all four non-null.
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

public final class DialogMinutesNotEnoughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddMinutes;

  @NonNull
  public final TextView currentMinutesDescription;

  @NonNull
  public final TextView currentMinutesTitle;

  @NonNull
  public final ImageView icClose;

  private DialogMinutesNotEnoughBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddMinutes, @NonNull TextView currentMinutesDescription,
      @NonNull TextView currentMinutesTitle, @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.btnAddMinutes = btnAddMinutes;
    this.currentMinutesDescription = currentMinutesDescription;
    this.currentMinutesTitle = currentMinutesTitle;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMinutesNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinutesNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns the layout's root, with layout
    // params from parent; attaching happens afterwards by hand, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_minutes_not_enough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMinutesNotEnoughBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id naming the lookup
    // that failed.
    missingId: {
      id = R.id.btn_add_minutes;
      TextView btnAddMinutes = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMinutes == null) {
        break missingId;
      }

      id = R.id.currentMinutesDescription;
      TextView currentMinutesDescription = ViewBindings.findChildViewById(rootView, id);
      if (currentMinutesDescription == null) {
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

      // The cast needs the layout root to be a ConstraintLayout, or a ClassCastException results.
      return new DialogMinutesNotEnoughBinding((ConstraintLayout) rootView, btnAddMinutes,
          currentMinutesDescription, currentMinutesTitle, icClose);
    }
    // For example, if btn_add_minutes and currentMinutesDescription resolve but
    // currentMinutesTitle does not, id is R.id.currentMinutesTitle and that name appears in the
    // exception; ic_close is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
