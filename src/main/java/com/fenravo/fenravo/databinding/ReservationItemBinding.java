/*
 * Wraps the reservation_item layout, binding a Barrier, two ButtonCalibriBold views, a
 * CircleImageView and five TextViewCalibriBold views under a ConstraintLayout root. inflate
 * creates the view without attaching it, adds it to the parent when asked, and then calls bind.
 * bind resolves all nine children below the root in a fixed order and stops at the first one that
 * is missing, reporting its resource name in a NullPointerException. The private constructor runs
 * only after every lookup has succeeded, so no field is ever null.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ReservationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a layout helper and not visible content, yet bind still treats
   * it as required and throws if it is absent.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ButtonCalibriBold cancelSessionBut;

  @NonNull
  public final CircleImageView civAvatar;

  /**
   * Every TextViewCalibriBold field requires that exact class or a subclass in the layout. Any
   * other view type with a matching id throws ClassCastException at the lookup's assignment.
   */
  @NonNull
  public final TextViewCalibriBold fromTimeTv;

  @NonNull
  public final TextViewCalibriBold fromTv;

  @NonNull
  public final ButtonCalibriBold joinSessionBut;

  @NonNull
  public final TextViewCalibriBold teacherNameTv;

  @NonNull
  public final TextViewCalibriBold toTimeTv;

  @NonNull
  public final TextViewCalibriBold toTv;

  /**
   * Only bind calls this constructor, after all nine lookups have returned non-null views.
   */
  private ReservationItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier2,
      @NonNull ButtonCalibriBold cancelSessionBut, @NonNull CircleImageView civAvatar,
      @NonNull TextViewCalibriBold fromTimeTv, @NonNull TextViewCalibriBold fromTv,
      @NonNull ButtonCalibriBold joinSessionBut, @NonNull TextViewCalibriBold teacherNameTv,
      @NonNull TextViewCalibriBold toTimeTv, @NonNull TextViewCalibriBold toTv) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.cancelSessionBut = cancelSessionBut;
    this.civAvatar = civAvatar;
    this.fromTimeTv = fromTimeTv;
    this.fromTv = fromTv;
    this.joinSessionBut = joinSessionBut;
    this.teacherNameTv = teacherNameTv;
    this.toTimeTv = toTimeTv;
    this.toTv = toTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. If attachToParent is true, the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.reservation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several views are missing. For example,
    // with both from_tv and to_tv absent, bind stops at from_tv and never checks to_tv.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.cancel_session_but;
      ButtonCalibriBold cancelSessionBut = ViewBindings.findChildViewById(rootView, id);
      if (cancelSessionBut == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.from_time_tv;
      TextViewCalibriBold fromTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeTv == null) {
        break missingId;
      }

      id = R.id.from_tv;
      TextViewCalibriBold fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.join_session_but;
      ButtonCalibriBold joinSessionBut = ViewBindings.findChildViewById(rootView, id);
      if (joinSessionBut == null) {
        break missingId;
      }

      id = R.id.teacher_name_tv;
      TextViewCalibriBold teacherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTv == null) {
        break missingId;
      }

      id = R.id.to_time_tv;
      TextViewCalibriBold toTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (toTimeTv == null) {
        break missingId;
      }

      id = R.id.to_tv;
      TextViewCalibriBold toTv = ViewBindings.findChildViewById(rootView, id);
      if (toTv == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all nine children have been found.
      return new ReservationItemBinding((ConstraintLayout) rootView, barrier2, cancelSessionBut,
          civAvatar, fromTimeTv, fromTv, joinSessionBut, teacherNameTv, toTimeTv, toTv);
    }
    // Example: if join_session_but is missing, the five lookups before it succeed, id is
    // R.id.join_session_but, and getResourceName turns it into a package:id/join_session_but style
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
