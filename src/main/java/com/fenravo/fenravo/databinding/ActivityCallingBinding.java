/*
 * Binds the views of the activity_calling layout to typed fields, so callers reach each view
 * without repeated lookups. Both inflate methods end in bind, which can also take a root that was
 * already inflated elsewhere. bind looks up twenty-one required children by resource id in a fixed
 * order and builds an instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id. The references never change after construction,
 * and getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewLateefRegOT;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCallingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and, because of the checks in bind, never null; e.g.
   * callingSpeaker holds the descendant found under R.id.calling_speaker.
   */
  @NonNull
  public final ImageButton callingSpeaker;

  @NonNull
  public final CircleImageView civTeacherImage;

  @NonNull
  public final ConstraintLayout clConnecting;

  @NonNull
  public final TextViewUniqueLight connectingStep;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivConnecting;

  @NonNull
  public final ImageButton ivDecline;

  @NonNull
  public final AppCompatImageView ivPreparing;

  @NonNull
  public final ImageButton ivVideo;

  @NonNull
  public final TextViewUniqueLight prepareSession;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextViewUniqueLight remoteUser;

  @NonNull
  public final RelativeLayout rlDecline1;

  @NonNull
  public final RelativeLayout rlSpeaker1;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextViewLateefRegOT speedStatus;

  @NonNull
  public final TextViewCalibriBold textDecline;

  @NonNull
  public final TextViewCalibriBold textSpeaker;

  @NonNull
  public final TextViewCalibriBold textVideo;

  @NonNull
  public final TextViewLateefRegOT tvCalling;

  /**
   * Only stores its arguments and checks nothing, so it relies on bind having rejected nulls.
   * Arguments match by position, and several types repeat (three each of ImageButton,
   * AppCompatImageView, RelativeLayout, TextViewCalibriBold and TextViewUniqueLight). A swapped
   * pair would still compile but wire the wrong view to a field.
   */
  private ActivityCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton callingSpeaker, @NonNull CircleImageView civTeacherImage,
      @NonNull ConstraintLayout clConnecting, @NonNull TextViewUniqueLight connectingStep,
      @NonNull RippleBackground content, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivConnecting, @NonNull ImageButton ivDecline,
      @NonNull AppCompatImageView ivPreparing, @NonNull ImageButton ivVideo,
      @NonNull TextViewUniqueLight prepareSession, @NonNull ProgressBar progress,
      @NonNull TextViewUniqueLight remoteUser, @NonNull RelativeLayout rlDecline1,
      @NonNull RelativeLayout rlSpeaker1, @NonNull RelativeLayout rlVideo,
      @NonNull TextViewLateefRegOT speedStatus, @NonNull TextViewCalibriBold textDecline,
      @NonNull TextViewCalibriBold textSpeaker, @NonNull TextViewCalibriBold textVideo,
      @NonNull TextViewLateefRegOT tvCalling) {
    this.rootView = rootView;
    this.callingSpeaker = callingSpeaker;
    this.civTeacherImage = civTeacherImage;
    this.clConnecting = clConnecting;
    this.connectingStep = connectingStep;
    this.content = content;
    this.ivClose = ivClose;
    this.ivConnecting = ivConnecting;
    this.ivDecline = ivDecline;
    this.ivPreparing = ivPreparing;
    this.ivVideo = ivVideo;
    this.prepareSession = prepareSession;
    this.progress = progress;
    this.remoteUser = remoteUser;
    this.rlDecline1 = rlDecline1;
    this.rlSpeaker1 = rlSpeaker1;
    this.rlVideo = rlVideo;
    this.speedStatus = speedStatus;
    this.textDecline = textDecline;
    this.textSpeaker = textSpeaker;
    this.textVideo = textVideo;
    this.tvCalling = tvCalling;
  }

  /**
   * Returns the same root object on every call, narrowed from View to ConstraintLayout, a type
   * that the cast in bind guarantees.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it; when false, parent may be null.
   */
  @NonNull
  public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from the root element's attributes.
    // Keeping attachToRoot false makes the call return the layout's own root rather than parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.activity_calling, parent, false);
    // Attaching happens before bind, so if a required child is missing, the view is already inside
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view. If rootView is not a ConstraintLayout, the cast at
   * construction throws ClassCastException, but only after all the lookups succeed.
   */
  @NonNull
  public static ActivityCallingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return, leaving id set to
    // the lookup that failed; the block can only end normally by returning.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names exactly the view that was
      // not found.
      id = R.id.calling_speaker;
      // findChildViewById searches rootView's descendants and returns null when none has the id. A
      // view with the right id but another class fails with ClassCastException at this assignment,
      // not on the missing-view path.
      ImageButton callingSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (callingSpeaker == null) {
        break missingId;
      }

      id = R.id.civ_teacher_image;
      CircleImageView civTeacherImage = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherImage == null) {
        break missingId;
      }

      id = R.id.clConnecting;
      ConstraintLayout clConnecting = ViewBindings.findChildViewById(rootView, id);
      if (clConnecting == null) {
        break missingId;
      }

      id = R.id.connecting_step;
      TextViewUniqueLight connectingStep = ViewBindings.findChildViewById(rootView, id);
      if (connectingStep == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConnecting;
      AppCompatImageView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      id = R.id.iv_decline;
      ImageButton ivDecline = ViewBindings.findChildViewById(rootView, id);
      if (ivDecline == null) {
        break missingId;
      }

      id = R.id.ivPreparing;
      AppCompatImageView ivPreparing = ViewBindings.findChildViewById(rootView, id);
      if (ivPreparing == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageButton ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.prepare_session;
      TextViewUniqueLight prepareSession = ViewBindings.findChildViewById(rootView, id);
      if (prepareSession == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.remoteUser;
      TextViewUniqueLight remoteUser = ViewBindings.findChildViewById(rootView, id);
      if (remoteUser == null) {
        break missingId;
      }

      id = R.id.rl_decline_1;
      RelativeLayout rlDecline1 = ViewBindings.findChildViewById(rootView, id);
      if (rlDecline1 == null) {
        break missingId;
      }

      id = R.id.rl_speaker_1;
      RelativeLayout rlSpeaker1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeaker1 == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.speed_status;
      TextViewLateefRegOT speedStatus = ViewBindings.findChildViewById(rootView, id);
      if (speedStatus == null) {
        break missingId;
      }

      id = R.id.text_decline;
      TextViewCalibriBold textDecline = ViewBindings.findChildViewById(rootView, id);
      if (textDecline == null) {
        break missingId;
      }

      id = R.id.text_speaker;
      TextViewCalibriBold textSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (textSpeaker == null) {
        break missingId;
      }

      id = R.id.text_video;
      TextViewCalibriBold textVideo = ViewBindings.findChildViewById(rootView, id);
      if (textVideo == null) {
        break missingId;
      }

      id = R.id.tv_calling;
      TextViewLateefRegOT tvCalling = ViewBindings.findChildViewById(rootView, id);
      if (tvCalling == null) {
        break missingId;
      }

      return new ActivityCallingBinding((ConstraintLayout) rootView, callingSpeaker,
          civTeacherImage, clConnecting, connectingStep, content, ivClose, ivConnecting, ivDecline,
          ivPreparing, ivVideo, prepareSession, progress, remoteUser, rlDecline1, rlSpeaker1,
          rlVideo, speedStatus, textDecline, textSpeaker, textVideo, tvCalling);
    }
    // Example: if every view through ivConnecting is found but iv_decline is absent, id equals
    // R.id.iv_decline here, and the message ends with the package name followed by
    // ":id/iv_decline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
