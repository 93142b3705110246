/*
 * Holds typed references to each view in the teacher list item layout, so callers reach them as
 * fields instead of repeating id lookups. inflate builds the view tree from the layout and passes
 * its root to bind. bind looks up the children by id in a fixed order, stops at the first one
 * absent and reports it by name, and otherwise hands them all to the private constructor. Fields
 * never change after construction. getRoot returns the top ConstraintLayout, which is also exposed
 * as maincontainerLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Dual of {@link androidx.viewbinding.ViewBinding} representing the resources within {@code
 * R.layout.teacher_list_item}.
 */
public final class TeacherListItemBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; the same object is also published as
   * maincontainerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activateNotifyLayout;

  @NonNull
  public final CardView addToFavCard;

  @NonNull
  public final LinearLayout addToFavLayout;

  @NonNull
  public final CircleImageView civStatus;

  @NonNull
  public final CircleImageView civTeacherImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final ImageView ivStar;

  /**
   * Not found by id: bind assigns it the root itself, so it and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout maincontainerLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView notifyImage;

  @NonNull
  public final LinearLayout ratingview;

  @NonNull
  public final ImageView reserveFab;

  @NonNull
  public final CardView teacherCard;

  @NonNull
  public final ShapeableImageView teacherImage2;

  @NonNull
  public final TextView tvFavTeachers;

  @NonNull
  public final TextView tvNotifyTeachers;

  @NonNull
  public final TextViewUniqueLight tvRating;

  @NonNull
  public final TextView tvReservedate;

  @NonNull
  public final TextView tvTeacherCategories;

  @NonNull
  public final TextViewCalibriBold tvTeacherName;

  @NonNull
  public final TextView tvTeacherTime;

  @NonNull
  public final TextView tvVideocall;

  @NonNull
  public final TextView tvVoicecall;

  @NonNull
  public final ImageView videoFab;

  @NonNull
  public final ImageView voiceFab;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   * Arguments follow the fields' alphabetical order with the root first. Swapping two arguments of
   * the same type, such as two ImageViews, would still compile, so keep the order exact when
   * editing.
   */
  private TeacherListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activateNotifyLayout, @NonNull CardView addToFavCard,
      @NonNull LinearLayout addToFavLayout, @NonNull CircleImageView civStatus,
      @NonNull CircleImageView civTeacherImage, @NonNull ConstraintLayout containerLayout,
      @NonNull Guideline guidelineCenter, @NonNull ImageView heartImage, @NonNull ImageView ivStar,
      @NonNull ConstraintLayout maincontainerLayout, @NonNull ImageView moreIcon,
      @NonNull ImageView notifyImage, @NonNull LinearLayout ratingview,
      @NonNull ImageView reserveFab, @NonNull CardView teacherCard,
      @NonNull ShapeableImageView teacherImage2, @NonNull TextView tvFavTeachers,
      @NonNull TextView tvNotifyTeachers, @NonNull TextViewUniqueLight tvRating,
      @NonNull TextView tvReservedate, @NonNull TextView tvTeacherCategories,
      @NonNull TextViewCalibriBold tvTeacherName, @NonNull TextView tvTeacherTime,
      @NonNull TextView tvVideocall, @NonNull TextView tvVoicecall, @NonNull ImageView videoFab,
      @NonNull ImageView voiceFab) {
    this.rootView = rootView;
    this.activateNotifyLayout = activateNotifyLayout;
    this.addToFavCard = addToFavCard;
    this.addToFavLayout = addToFavLayout;
    this.civStatus = civStatus;
    this.civTeacherImage = civTeacherImage;
    this.containerLayout = containerLayout;
    this.guidelineCenter = guidelineCenter;
    this.heartImage = heartImage;
    this.ivStar = ivStar;
    this.maincontainerLayout = maincontainerLayout;
    this.moreIcon = moreIcon;
    this.notifyImage = notifyImage;
    this.ratingview = ratingview;
    this.reserveFab = reserveFab;
    this.teacherCard = teacherCard;
    this.teacherImage2 = teacherImage2;
    this.tvFavTeachers = tvFavTeachers;
    this.tvNotifyTeachers = tvNotifyTeachers;
    this.tvRating = tvRating;
    this.tvReservedate = tvReservedate;
    this.tvTeacherCategories = tvTeacherCategories;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTime = tvTeacherTime;
    this.tvVideocall = tvVideocall;
    this.tvVoicecall = tvVoicecall;
    this.videoFab = videoFab;
    this.voiceFab = voiceFab;
  }

  /**
   * Narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_width and layout_height on the root are not turned into
   * layout params by the inflater.
   */
  @NonNull
  public static TeacherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to addView below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.teacher_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and left unchanged on a break. The code after the block
    // therefore always knows which required view ended the search.
    missingId: {
      // Lookups run in field order and the first failure ends the block. A layout missing both
      // activateNotifyLayout and voice_fab reports only activateNotifyLayout.
      id = R.id.activateNotifyLayout;
      LinearLayout activateNotifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateNotifyLayout == null) {
        break missingId;
      }

      id = R.id.addToFavCard;
      CardView addToFavCard = ViewBindings.findChildViewById(rootView, id);
      if (addToFavCard == null) {
        break missingId;
      }

      id = R.id.addToFavLayout;
      LinearLayout addToFavLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToFavLayout == null) {
        break missingId;
      }

      id = R.id.civ_status;
      CircleImageView civStatus = ViewBindings.findChildViewById(rootView, id);
      if (civStatus == null) {
        break missingId;
      }

      id = R.id.civ_teacher_image;
      CircleImageView civTeacherImage = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherImage == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      // A Guideline is looked up like any other child, so removing it from the layout also makes
      // bind throw.
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.heart_Image;
      ImageView heartImage = ViewBindings.findChildViewById(rootView, id);
      if (heartImage == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root's own view is taken by
      // cast instead. id is not updated here, and a root that is not a ConstraintLayout gives
      // ClassCastException rather than the missing-view message.
      ConstraintLayout maincontainerLayout = (ConstraintLayout) rootView;

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.notify_Image;
      ImageView notifyImage = ViewBindings.findChildViewById(rootView, id);
      if (notifyImage == null) {
        break missingId;
      }

      id = R.id.ratingview;
      LinearLayout ratingview = ViewBindings.findChildViewById(rootView, id);
      if (ratingview == null) {
        break missingId;
      }

      id = R.id.reserve_fab;
      ImageView reserveFab = ViewBindings.findChildViewById(rootView, id);
      if (reserveFab == null) {
        break missingId;
      }

      id = R.id.teacherCard;
      CardView teacherCard = ViewBindings.findChildViewById(rootView, id);
      if (teacherCard == null) {
        break missingId;
      }

      id = R.id.teacher_image2;
      ShapeableImageView teacherImage2 = ViewBindings.findChildViewById(rootView, id);
      if (teacherImage2 == null) {
        break missingId;
      }

      id = R.id.tv_favTeachers;
      TextView tvFavTeachers = ViewBindings.findChildViewById(rootView, id);
      if (tvFavTeachers == null) {
        break missingId;
      }

      id = R.id.tv_notifyTeachers;
      TextView tvNotifyTeachers = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTeachers == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      // findChildViewById returns its generic type by an unchecked cast. A view with id tv_rating
      // that is not a TextViewUniqueLight therefore fails with ClassCastException at this
      // assignment, not with null.
      TextViewUniqueLight tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_reservedate;
      TextView tvReservedate = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedate == null) {
        break missingId;
      }

      id = R.id.tv_teacher_categories;
      TextView tvTeacherCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherCategories == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextViewCalibriBold tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_time;
      TextView tvTeacherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTime == null) {
        break missingId;
      }

      id = R.id.tv_videocall;
      TextView tvVideocall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideocall == null) {
        break missingId;
      }

      id = R.id.tv_voicecall;
      TextView tvVoicecall = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicecall == null) {
        break missingId;
      }

      id = R.id.video_fab;
      ImageView videoFab = ViewBindings.findChildViewById(rootView, id);
      if (videoFab == null) {
        break missingId;
      }

      id = R.id.voice_fab;
      ImageView voiceFab = ViewBindings.findChildViewById(rootView, id);
      if (voiceFab == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again and passed first, and
      // maincontainerLayout carries the same reference further along.
      return new TeacherListItemBinding((ConstraintLayout) rootView, activateNotifyLayout,
          addToFavCard, addToFavLayout, civStatus, civTeacherImage, containerLayout,
          guidelineCenter, heartImage, ivStar, maincontainerLayout, moreIcon, notifyImage,
          ratingview, reserveFab, teacherCard, teacherImage2, tvFavTeachers, tvNotifyTeachers,
          tvRating, tvReservedate, tvTeacherCategories, tvTeacherName, tvTeacherTime, tvVideocall,
          tvVoicecall, videoFab, voiceFab);
    }
    // Runs only after a break. For example, a missing teacherCard yields a message ending in
    // id/teacherCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
