/*
 * Binds the dialog_delete_dependent layout, a FrameLayout holding five TextViews, two of which
 * serve as yes and no buttons. Both inflate overloads create the tree and hand the root to bind.
 * bind finds each view by id in order and throws, naming the first absent one, so a returned
 * binding has no null fields.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class DialogDeleteDependentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView areYouSureTv;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView chooseddependent;

  @NonNull
  public final TextView selectedDependentNumTv;

  private DialogDeleteDependentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView areYouSureTv, @NonNull TextView btnNo, @NonNull TextView btnYes,
      @NonNull TextView chooseddependent, @NonNull TextView selectedDependentNumTv) {
    this.rootView = rootView;
    this.areYouSureTv = areYouSureTv;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.chooseddependent = chooseddependent;
    this.selectedDependentNumTv = selectedDependentNumTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteDependentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDependentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, and parent still supplies layout
    // params; the manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_dependent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDependentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failed lookup and goes straight to the throw,
    // so no partial binding is returned.
    missingId: {
      id = R.id.areYouSureTv;
      TextView areYouSureTv = ViewBindings.findChildViewById(rootView, id);
      if (areYouSureTv == null) {
        break missingId;
      }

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

      id = R.id.chooseddependent;
      TextView chooseddependent = ViewBindings.findChildViewById(rootView, id);
      if (chooseddependent == null) {
        break missingId;
      }

      id = R.id.selectedDependentNumTv;
      TextView selectedDependentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedDependentNumTv == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a FrameLayout for this cast
      // to succeed.
      return new DialogDeleteDependentBinding((FrameLayout) rootView, areYouSureTv, btnNo, btnYes,
          chooseddependent, selectedDependentNumTv);
    }
    // For example, if areYouSureTv and btn_no are found but btn_yes is not, id is R.id.btn_yes and
    // the message names it; chooseddependent and selectedDependentNumTv are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
