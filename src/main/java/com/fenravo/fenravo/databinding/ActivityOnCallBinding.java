/*
 * Binds the in-call screen layout to typed fields: a frame holding local and remote video
 * containers, call control buttons, duration and connection status text, and success and error
 * panels. inflate creates the layout and passes its root to bind, and bind may also be called on
 * an existing tree. bind resolves all twenty-one required children in one pass before constructing
 * the binding. A layout that drops any of them therefore fails when it is bound, not later when a
 * field is used.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.utils.MovableFrameLayout;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewLateefRegOT;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;
import com.sackcentury.shinebuttonlib.ShineButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityOnCallBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same FrameLayout the caller inflated or passed to
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton callInfo;

  @NonNull
  public final CircleImageView civTeacherImage1;

  @NonNull
  public final RelativeLayout errorRelative;

  @NonNull
  public final ImageButton ivCamera;

  @NonNull
  public final ImageButton ivDecline1;

  @NonNull
  public final ImageButton ivMute;

  @NonNull
  public final ImageButton ivSpeaker;

  @NonNull
  public final ShineButton likebutton;

  @NonNull
  public final RelativeLayout re1;

  @NonNull
  public final RelativeLayout rel2;

  @NonNull
  public final RelativeLayout rel3;

  @NonNull
  public final TextViewCalibriBold remoteUser1;

  @NonNull
  public final RelativeLayout rlDecline;

  @NonNull
  public final RelativeLayout successRelative;

  @NonNull
  public final TextViewCalibriBold tvCamera;

  @NonNull
  public final TextViewUniqueLight tvDuration;

  @NonNull
  public final TextViewLateefRegOT tvInternetStatus;

  @NonNull
  public final MovableFrameLayout vLocalVideo;

  @NonNull
  public final FrameLayout vRemoteVideo;

  @NonNull
  public final ImageView warmIv;

  @NonNull
  public final FrameLayout warningFrame;

  /**
   * Private; only bind calls it, after every argument has been checked against null.
   */
  private ActivityOnCallBinding(@NonNull FrameLayout rootView, @NonNull ImageButton callInfo,
      @NonNull CircleImageView civTeacherImage1, @NonNull RelativeLayout errorRelative,
      @NonNull ImageButton ivCamera, @NonNull ImageButton ivDecline1, @NonNull ImageButton ivMute,
      @NonNull ImageButton ivSpeaker, @NonNull ShineButton likebutton, @NonNull RelativeLayout re1,
      @NonNull RelativeLayout rel2, @NonNull RelativeLayout rel3,
      @NonNull TextViewCalibriBold remoteUser1, @NonNull RelativeLayout rlDecline,
      @NonNull RelativeLayout successRelative, @NonNull TextViewCalibriBold tvCamera,
      @NonNull TextViewUniqueLight tvDuration, @NonNull TextViewLateefRegOT tvInternetStatus,
      @NonNull MovableFrameLayout vLocalVideo, @NonNull FrameLayout vRemoteVideo,
      @NonNull ImageView warmIv, @NonNull FrameLayout warningFrame) {
    this.rootView = rootView;
    this.callInfo = callInfo;
    this.civTeacherImage1 = civTeacherImage1;
    this.errorRelative = errorRelative;
    this.ivCamera = ivCamera;
    this.ivDecline1 = ivDecline1;
    this.ivMute = ivMute;
    this.ivSpeaker = ivSpeaker;
    this.likebutton = likebutton;
    this.re1 = re1;
    this.rel2 = rel2;
    this.rel3 = rel3;
    this.remoteUser1 = remoteUser1;
    this.rlDecline = rlDecline;
    this.successRelative = successRelative;
    this.tvCamera = tvCamera;
    this.tvDuration = tvDuration;
    this.tvInternetStatus = tvInternetStatus;
    this.vLocalVideo = vLocalVideo;
    this.vRemoteVideo = vRemoteVideo;
    this.warmIv = warmIv;
    this.warningFrame = warningFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its XML layout params have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and then added by hand below, because inflating straight
    // into the parent would return the parent, and bind must receive this layout's root.
    View root = inflater.inflate(R.layout.activity_on_call, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only once all twenty-one lookups succeed, and throws otherwise, so callers never see a
   * binding with null fields.
   */
  @NonNull
  public static ActivityOnCallBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the missing view for the
    // error message.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the first one, such
    // as callInfo, is reported.
    missingId: {
      id = R.id.callInfo;
      // Each result is assigned to its field's declared type, so a view whose class in the layout
      // differs from that type throws ClassCastException here instead of coming back null.
      ImageButton callInfo = ViewBindings.findChildViewById(rootView, id);
      if (callInfo == null) {
        break missingId;
      }

      id = R.id.civ_teacher_image1;
      CircleImageView civTeacherImage1 = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherImage1 == null) {
        break missingId;
      }

      id = R.id.error_relative;
      RelativeLayout errorRelative = ViewBindings.findChildViewById(rootView, id);
      if (errorRelative == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageButton ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_decline1;
      ImageButton ivDecline1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDecline1 == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageButton ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageButton ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.likebutton;
      ShineButton likebutton = ViewBindings.findChildViewById(rootView, id);
      if (likebutton == null) {
        break missingId;
      }

      id = R.id.re1;
      RelativeLayout re1 = ViewBindings.findChildViewById(rootView, id);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.rel2;
      RelativeLayout rel2 = ViewBindings.findChildViewById(rootView, id);
      if (rel2 == null) {
        break missingId;
      }

      id = R.id.rel3;
      RelativeLayout rel3 = ViewBindings.findChildViewById(rootView, id);
      if (rel3 == null) {
        break missingId;
      }

      id = R.id.remoteUser1;
      TextViewCalibriBold remoteUser1 = ViewBindings.findChildViewById(rootView, id);
      if (remoteUser1 == null) {
        break missingId;
      }

      id = R.id.rl_decline;
      RelativeLayout rlDecline = ViewBindings.findChildViewById(rootView, id);
      if (rlDecline == null) {
        break missingId;
      }

      id = R.id.success_relative;
      RelativeLayout successRelative = ViewBindings.findChildViewById(rootView, id);
      if (successRelative == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextViewCalibriBold tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextViewUniqueLight tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_internet_status;
      TextViewLateefRegOT tvInternetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetStatus == null) {
        break missingId;
      }

      id = R.id.v_local_video;
      MovableFrameLayout vLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (vLocalVideo == null) {
        break missingId;
      }

      id = R.id.v_remote_video;
      FrameLayout vRemoteVideo = ViewBindings.findChildViewById(rootView, id);
      if (vRemoteVideo == null) {
        break missingId;
      }

      id = R.id.warm_iv;
      ImageView warmIv = ViewBindings.findChildViewById(rootView, id);
      if (warmIv == null) {
        break missingId;
      }

      // Last required view; reaching the return below means every earlier lookup found its view.
      id = R.id.warning_frame;
      FrameLayout warningFrame = ViewBindings.findChildViewById(rootView, id);
      if (warningFrame == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; the lookups above do not check its type,
      // so a different root class throws here only after they all succeed.
      return new ActivityOnCallBinding((FrameLayout) rootView, callInfo, civTeacherImage1,
          errorRelative, ivCamera, ivDecline1, ivMute, ivSpeaker, likebutton, re1, rel2, rel3,
          remoteUser1, rlDecline, successRelative, tvCamera, tvDuration, tvInternetStatus,
          vLocalVideo, vRemoteVideo, warmIv, warningFrame);
    }
    // Reached only through a break, with id still holding the ID that failed, for example
    // R.id.iv_mute if no view with that ID exists; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the exception propagates out of bind and through inflate to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
