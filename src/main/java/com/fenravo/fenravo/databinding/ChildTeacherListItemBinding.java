/*
 * Maps the child_teacher_list_item layout, whose root is a CardView, to eleven typed child views.
 * These include a constraint Barrier, a RatingBar, a FloatingActionButton and three
 * TextViewUniqueLight widgets. Instances can be created only through bind, which is reached
 * directly or from either inflate overload. bind resolves each ID in a fixed order, breaks to a
 * shared error path on the first null, and otherwise builds the binding in one constructor call.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChildTeacherListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Barrier is a ConstraintLayout helper view, and it is found by ID like any other child.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final CircleImageView civStatus;

  /**
   * A plain ImageView, while civStatus is a CircleImageView, so code that needs circle-specific
   * methods must use civStatus.
   */
  @NonNull
  public final ImageView civTeacherImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * A RatingBar rather than an ImageView, so rating values are set through RatingBar methods.
   */
  @NonNull
  public final RatingBar ivStar;

  @NonNull
  public final TextViewUniqueLight tvRating;

  @NonNull
  public final TextViewUniqueLight tvTeacherCategories;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextViewUniqueLight tvTeacherTime;

  /**
   * A RelativeLayout rather than a button, so a click listener set here covers the whole
   * container.
   */
  @NonNull
  public final RelativeLayout videoFab;

  @NonNull
  public final FloatingActionButton voiceFab;

  /**
   * Private; every reference passed in has already passed a null check in bind.
   */
  private ChildTeacherListItemBinding(@NonNull CardView rootView, @NonNull Barrier barrier3,
      @NonNull CircleImageView civStatus, @NonNull ImageView civTeacherImage,
      @NonNull ConstraintLayout containerLayout, @NonNull RatingBar ivStar,
      @NonNull TextViewUniqueLight tvRating, @NonNull TextViewUniqueLight tvTeacherCategories,
      @NonNull TextView tvTeacherName, @NonNull TextViewUniqueLight tvTeacherTime,
      @NonNull RelativeLayout videoFab, @NonNull FloatingActionButton voiceFab) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.civStatus = civStatus;
    this.civTeacherImage = civTeacherImage;
    this.containerLayout = containerLayout;
    this.ivStar = ivStar;
    this.tvRating = tvRating;
    this.tvTeacherCategories = tvTeacherCategories;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTime = tvTeacherTime;
    this.videoFab = videoFab;
    this.voiceFab = voiceFab;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildTeacherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ChildTeacherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than
    // parent, and bind receives the CardView that it casts.
    View root = inflater.inflate(R.layout.child_teacher_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing child ID, and ClassCastException if rootView
   * or any found view is not the type of its field.
   */
  @NonNull
  public static ChildTeacherListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.civ_status;
      CircleImageView civStatus = ViewBindings.findChildViewById(rootView, id);
      if (civStatus == null) {
        break missingId;
      }

      id = R.id.civ_teacher_image;
      ImageView civTeacherImage = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherImage == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.iv_star;
      RatingBar ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      // A custom widget from com.fenravo.common; the generic result of the lookup is cast to it on
      // assignment.
      TextViewUniqueLight tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_teacher_categories;
      TextViewUniqueLight tvTeacherCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherCategories == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_time;
      TextViewUniqueLight tvTeacherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTime == null) {
        break missingId;
      }

      id = R.id.video_fab;
      RelativeLayout videoFab = ViewBindings.findChildViewById(rootView, id);
      if (videoFab == null) {
        break missingId;
      }

      id = R.id.voice_fab;
      FloatingActionButton voiceFab = ViewBindings.findChildViewById(rootView, id);
      if (voiceFab == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven children have been found.
      return new ChildTeacherListItemBinding((CardView) rootView, barrier3, civStatus,
          civTeacherImage, containerLayout, ivStar, tvRating, tvTeacherCategories, tvTeacherName,
          tvTeacherTime, videoFab, voiceFab);
    }
    // The message carries the resource name of the lookup that failed, for instance the video_fab
    // entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
