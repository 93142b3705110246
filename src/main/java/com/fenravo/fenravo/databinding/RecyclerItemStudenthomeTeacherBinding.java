/*
 * Wraps the recycler_item_studenthome_teacher layout, binding two image views from external widget
 * libraries, a plain ImageView and two TextViews. The ConstraintLayout root also serves as
 * containerLayout. inflate builds the tree without attaching, adds it to the parent when asked,
 * and then passes it to bind. bind resolves the children in order and throws a
 * NullPointerException naming the first missing one.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerItemStudenthomeTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civStatus;

  /**
   * The field is declared as ShapeableImageView, so the view with id civ_teacher_image must be
   * that class or a subclass. Otherwise, the unchecked generic lookup fails on assignment with
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView civTeacherImage;

  /**
   * This field is filled by casting rootView, not by a lookup, so containerLayout and getRoot()
   * always return the same object.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTeacherName;

  private RecyclerItemStudenthomeTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civStatus, @NonNull ShapeableImageView civTeacherImage,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView ivStar,
      @NonNull TextView tvRating, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.civStatus = civStatus;
    this.civTeacherImage = civTeacherImage;
    this.containerLayout = containerLayout;
    this.ivStar = ivStar;
    this.tvRating = tvRating;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemStudenthomeTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemStudenthomeTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_item_studenthome_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemStudenthomeTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.civ_status;
      CircleImageView civStatus = ViewBindings.findChildViewById(rootView, id);
      if (civStatus == null) {
        break missingId;
      }

      id = R.id.civ_teacher_image;
      ShapeableImageView civTeacherImage = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherImage == null) {
        break missingId;
      }

      // The container is the root itself, and ViewBindings.findChildViewById never matches the
      // root because it searches only descendants. The cast throws ClassCastException if the root
      // is not a ConstraintLayout, and only after both image lookups have succeeded.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and containerLayout hold one shared reference.
      return new RecyclerItemStudenthomeTeacherBinding((ConstraintLayout) rootView, civStatus,
          civTeacherImage, containerLayout, ivStar, tvRating, tvTeacherName);
    }
    // Example: if iv_star is absent, the two image lookups succeed, id is R.id.iv_star, and the
    // message ends with that id's resource name. tv_rating and tv_teacher_name are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
