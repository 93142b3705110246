/*
 * Binds the views of the test layout: a ConstraintLayout root holding a toolbar, tabs, a pager,
 * rating bar, profile images and action icons. inflate builds the tree and passes its root to
 * bind. bind requires each child to be found by id, checking them in field order. The first absent
 * view ends the search with a NullPointerException naming it; otherwise the holder is built with
 * fixed references.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Dual of {@link androidx.viewbinding.ViewBinding} representing the resources within {@code
 * R.layout.test}.
 */
public final class TestBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and reached only through it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civStatus;

  @NonNull
  public final CircleImageView civTeacherImage;

  @NonNull
  public final RelativeLayout civTeacherImageArea;

  /**
   * A nested ConstraintLayout found by its own id. It is a separate view from the root even though
   * both share the type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivNoti;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final ImageView ivVoiceCall;

  @NonNull
  public final LinearLayout nameArea;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewCalibriBold tvName;

  /**
   * Typed as RtlViewPager from the duolingo library, so the view with id viewpager must be that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RtlViewPager viewpager;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Parameters after
   * the root follow the fields' alphabetical order, which the call in bind must match exactly.
   */
  private TestBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civStatus,
      @NonNull CircleImageView civTeacherImage, @NonNull RelativeLayout civTeacherImageArea,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivFav,
      @NonNull ImageView ivNoti, @NonNull ImageView ivVideoCall, @NonNull ImageView ivVoiceCall,
      @NonNull LinearLayout nameArea, @NonNull MaterialRatingBar ratingBar,
      @NonNull RelativeLayout relativeLayout, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull TextViewCalibriBold tvName, @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.civStatus = civStatus;
    this.civTeacherImage = civTeacherImage;
    this.civTeacherImageArea = civTeacherImageArea;
    this.constraintLayout = constraintLayout;
    this.ivFav = ivFav;
    this.ivNoti = ivNoti;
    this.ivVideoCall = ivVideoCall;
    this.ivVoiceCall = ivVoiceCall;
    this.nameArea = nameArea;
    this.ratingBar = ratingBar;
    this.relativeLayout = relativeLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent provides layout params for the root during inflation, but the view is added only
   * through addView. attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, if a break leaves the block, it still holds the id of
    // the missing view. For example, a layout without tabs fails with id equal to R.id.tabs, and
    // toolbar, tv_name and viewpager are not checked.
    missingId: {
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

      id = R.id.civ_teacher_image_area;
      RelativeLayout civTeacherImageArea = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherImageArea == null) {
        break missingId;
      }

      // This id is looked up among the root's children; the root's own id would not be matched by
      // findChildViewById.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_noti;
      ImageView ivNoti = ViewBindings.findChildViewById(rootView, id);
      if (ivNoti == null) {
        break missingId;
      }

      id = R.id.iv_video_call;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.iv_voice_call;
      ImageView ivVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCall == null) {
        break missingId;
      }

      id = R.id.name_area;
      LinearLayout nameArea = ViewBindings.findChildViewById(rootView, id);
      if (nameArea == null) {
        break missingId;
      }

      // Declared as MaterialRatingBar, so a plain RatingBar under this id would fail with
      // ClassCastException at the assignment rather than with the missing-view message.
      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCalibriBold tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null views; the root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new TestBinding((ConstraintLayout) rootView, civStatus, civTeacherImage,
          civTeacherImageArea, constraintLayout, ivFav, ivNoti, ivVideoCall, ivVoiceCall, nameArea,
          ratingBar, relativeLayout, tabs, toolbar, tvName, viewpager);
    }
    // Builds the message from the id left by the failed step; getResourceName gives the
    // package:type/name form, e.g. ending in id/viewpager when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
