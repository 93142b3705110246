/*
 * Binds the view_teacher_item layout, a CardView root with eleven child views, to public final
 * fields. The children are two ButtonUniqueLight buttons, two CircleImageView images, two
 * ImageViews, two layouts, a MaterialRatingBar and two TextViewUniqueLight texts. Both inflate
 * overloads create the tree and pass its root to bind. bind resolves each child id in turn and
 * hands all eleven views to the private constructor. A binding holds only references into one view
 * tree and never reassigns them.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ViewTeacherItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the root to CardView, so it must be that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ButtonUniqueLight btnVideoCall;

  @NonNull
  public final ButtonUniqueLight btnVoiceCall;

  @NonNull
  public final CircleImageView civStatus;

  @NonNull
  public final CircleImageView civTeacherImage;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivNoti;

  /**
   * linearLayout2 and relativeLayout are required like every other child: if either id is absent
   * from the tree, bind throws before a binding exists.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextViewUniqueLight tvCategory;

  @NonNull
  public final TextViewUniqueLight tvName;

  /**
   * Called only from bind, once all eleven lookups have returned non-null views.
   */
  private ViewTeacherItemBinding(@NonNull CardView rootView,
      @NonNull ButtonUniqueLight btnVideoCall, @NonNull ButtonUniqueLight btnVoiceCall,
      @NonNull CircleImageView civStatus, @NonNull CircleImageView civTeacherImage,
      @NonNull ImageView ivFav, @NonNull ImageView ivNoti, @NonNull LinearLayout linearLayout2,
      @NonNull MaterialRatingBar ratingBar, @NonNull RelativeLayout relativeLayout,
      @NonNull TextViewUniqueLight tvCategory, @NonNull TextViewUniqueLight tvName) {
    this.rootView = rootView;
    this.btnVideoCall = btnVideoCall;
    this.btnVoiceCall = btnVoiceCall;
    this.civStatus = civStatus;
    this.civTeacherImage = civTeacherImage;
    this.ivFav = ivFav;
    this.ivNoti = ivNoti;
    this.linearLayout2 = linearLayout2;
    this.ratingBar = ratingBar;
    this.relativeLayout = relativeLayout;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout parameters from the XML are not
   * applied and the card is returned detached.
   */
  @NonNull
  public static ViewTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the CardView root rather than parent; the root is
    // added afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CardView whose descendants carry all eleven ids; otherwise
   * bind throws NullPointerException for a missing id or ClassCastException for a wrong root type.
   */
  @NonNull
  public static ViewTeacherItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run from btn_video_call to tv_name in this order, and the block breaks at the
      // first null, so with iv_fav and tv_name both missing the message names iv_fav.
      id = R.id.btn_video_call;
      ButtonUniqueLight btnVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCall == null) {
        break missingId;
      }

      id = R.id.btn_voice_call;
      ButtonUniqueLight btnVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceCall == null) {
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

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The view type is taken from the declared variable, so if the view with this id is not a
      // MaterialRatingBar, the assignment throws ClassCastException rather than returning null.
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

      id = R.id.tv_category;
      TextViewUniqueLight tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewUniqueLight tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type with all children
      // present fails with ClassCastException here.
      return new ViewTeacherItemBinding((CardView) rootView, btnVideoCall, btnVoiceCall, civStatus,
          civTeacherImage, ivFav, ivNoti, linearLayout2, ratingBar, relativeLayout, tvCategory,
          tvName);
    }
    // id holds the last value assigned before the break, so the name resolved here is always that
    // of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
