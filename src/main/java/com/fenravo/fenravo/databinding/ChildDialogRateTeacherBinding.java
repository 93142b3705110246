/*
 * Binds the child_dialog_rate_teacher layout, whose root is a ConstraintLayout, to typed fields
 * for a card, three images and a text view. Both inflate overloads route to bind, which checks
 * each child ID in turn and throws before construction if one is absent.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class ChildDialogRateTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bgCard;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by looking it up.
   */
  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView sadImage;

  @NonNull
  public final ImageView smileImage;

  @NonNull
  public final TextView teacherrating;

  private ChildDialogRateTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bgCard, @NonNull ConstraintLayout childLayout, @NonNull ImageView image,
      @NonNull ImageView sadImage, @NonNull ImageView smileImage, @NonNull TextView teacherrating) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.childLayout = childLayout;
    this.image = image;
    this.sadImage = sadImage;
    this.smileImage = smileImage;
    this.teacherrating = teacherrating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildDialogRateTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ChildDialogRateTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.child_dialog_rate_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order bg_card, image, sad_image, smile_image, teacherrating; the first
   * absent one determines the error.
   */
  @NonNull
  public static ChildDialogRateTeacherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_card;
      CardView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      // No lookup or null check here. The root is cast directly, so a root of another type fails
      // with ClassCastException rather than the missing-ID error.
      ConstraintLayout childLayout = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sad_image;
      ImageView sadImage = ViewBindings.findChildViewById(rootView, id);
      if (sadImage == null) {
        break missingId;
      }

      id = R.id.smile_image;
      ImageView smileImage = ViewBindings.findChildViewById(rootView, id);
      if (smileImage == null) {
        break missingId;
      }

      id = R.id.teacherrating;
      TextView teacherrating = ViewBindings.findChildViewById(rootView, id);
      if (teacherrating == null) {
        break missingId;
      }

      return new ChildDialogRateTeacherBinding((ConstraintLayout) rootView, bgCard, childLayout,
          image, sadImage, smileImage, teacherrating);
    }
    // id still holds the failed lookup's ID, for example R.id.sad_image when only that view is
    // absent, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
