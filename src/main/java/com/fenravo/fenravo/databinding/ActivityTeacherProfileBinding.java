/*
 * Holds typed references to the root ConstraintLayout and 27 descendant views of the
 * activity_teacher_profile layout. A caller can call inflate, which builds the view tree from that
 * layout and passes its root to bind. A caller can also call bind directly on a tree that already
 * exists. bind looks up each id beneath the root in a fixed order and builds the binding only if
 * every lookup succeeds. Otherwise it throws, naming the first id it could not find. Every
 * reference is final, so a binding always points at the views of the tree it was bound to.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so instances come only from bind, and inflate also goes through
 * bind. Every instance has therefore passed all 27 lookups.
 */
public final class ActivityTeacherProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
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

  /**
   * bind searches beneath the root, so this ConstraintLayout is a descendant of rootView and never
   * rootView itself, even though the two share a type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * A Guideline is a View subclass, so it is looked up and held like any other child, even though
   * it only serves as an anchor for positioning siblings.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView notifyImage;

  @NonNull
  public final LinearLayout ratingview;

  @NonNull
  public final ImageView reserveFab;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ShapeableImageView teacherImage2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFavTeachers;

  @NonNull
  public final TextView tvNotifyTeachers;

  /**
   * bind assigns the lookup to this custom TextView type. A view with the tv_rating id but of
   * another class therefore fails with ClassCastException during bind, not with the missing-view
   * exception.
   */
  @NonNull
  public final TextViewUniqueLight tvRating;

  @NonNull
  public final TextView tvReservedate;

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
  public final RtlViewPager viewpager;

  @NonNull
  public final ImageView voiceFab;

  private ActivityTeacherProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activateNotifyLayout, @NonNull CardView addToFavCard,
      @NonNull LinearLayout addToFavLayout, @NonNull CircleImageView civStatus,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull Guideline guidelineCenter, @NonNull ImageView heartImage, @NonNull ImageView ivFav,
      @NonNull ImageView ivStar, @NonNull ImageView notifyImage,
      @NonNull LinearLayout ratingview, @NonNull ImageView reserveFab, @NonNull TabLayout tabs,
      @NonNull ShapeableImageView teacherImage2, @NonNull Toolbar toolbar,
      @NonNull TextView tvFavTeachers, @NonNull TextView tvNotifyTeachers,
      @NonNull TextViewUniqueLight tvRating, @NonNull TextView tvReservedate,
      @NonNull TextViewCalibriBold tvTeacherName, @NonNull TextView tvTeacherTime,
      @NonNull TextView tvVideocall, @NonNull TextView tvVoicecall, @NonNull ImageView videoFab,
      @NonNull RtlViewPager viewpager, @NonNull ImageView voiceFab) {
    this.rootView = rootView;
    this.activateNotifyLayout = activateNotifyLayout;
    this.addToFavCard = addToFavCard;
    this.addToFavLayout = addToFavLayout;
    this.civStatus = civStatus;
    this.constraintLayout = constraintLayout;
    this.containerLayout = containerLayout;
    this.guidelineCenter = guidelineCenter;
    this.heartImage = heartImage;
    this.ivFav = ivFav;
    this.ivStar = ivStar;
    this.notifyImage = notifyImage;
    this.ratingview = ratingview;
    this.reserveFab = reserveFab;
    this.tabs = tabs;
    this.teacherImage2 = teacherImage2;
    this.toolbar = toolbar;
    this.tvFavTeachers = tvFavTeachers;
    this.tvNotifyTeachers = tvNotifyTeachers;
    this.tvRating = tvRating;
    this.tvReservedate = tvReservedate;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTime = tvTeacherTime;
    this.tvVideocall = tvVideocall;
    this.tvVoicecall = tvVoicecall;
    this.videoFab = videoFab;
    this.viewpager = viewpager;
    this.voiceFab = voiceFab;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. Because no parent is given, the root's layout_ attributes produce no
   * LayoutParams, and nothing is attached.
   */
  @NonNull
  public static ActivityTeacherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the new root rather than the parent. The
    // parent, when present, still lets the root's layout_ attributes become LayoutParams suited to
    // it.
    View root = inflater.inflate(R.layout.activity_teacher_profile, parent, false);
    // Attaching here, after inflation, keeps the returned object the new root. attachToParent true
    // with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required id is missing, the exception is thrown while the
    // new root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The block can be left only by a break or by the return at its end. Reaching the lines after
    // it therefore always means a lookup failed. For example, if civ_status is absent, the first
    // three lookups succeed and id becomes R.id.civ_status. The break then skips the remaining 23
    // lookups, and the message names civ_status. When several ids are missing, the lookup order
    // decides which one is reported.
    missingId: {
      id = R.id.activateNotifyLayout;
      // findChildViewById is generic, so assigning its result to a LinearLayout inserts a cast. A
      // view with this id but of another class throws ClassCastException here instead of yielding
      // null.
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

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.heart_Image;
      ImageView heartImage = ViewBindings.findChildViewById(rootView, id);
      if (heartImage == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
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

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.teacher_image2;
      ShapeableImageView teacherImage2 = ViewBindings.findChildViewById(rootView, id);
      if (teacherImage2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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
      TextViewUniqueLight tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_reservedate;
      TextView tvReservedate = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedate == null) {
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

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.voice_fab;
      ImageView voiceFab = ViewBindings.findChildViewById(rootView, id);
      if (voiceFab == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException, but only after all 27 lookups have succeeded.
      return new ActivityTeacherProfileBinding((ConstraintLayout) rootView,
          activateNotifyLayout, addToFavCard, addToFavLayout, civStatus, constraintLayout,
          containerLayout, guidelineCenter, heartImage, ivFav, ivStar, notifyImage, ratingview,
          reserveFab, tabs, teacherImage2, toolbar, tvFavTeachers, tvNotifyTeachers, tvRating,
          tvReservedate, tvTeacherName, tvTeacherTime, tvVideocall, tvVoicecall, videoFab,
          viewpager, voiceFab);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, ending
    // in id/civ_status in the example above. The message therefore names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
