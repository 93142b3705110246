/*
 * Binds the ten required views of the activity_chat layout to final, non-null fields under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which finds each child by id and
 * either builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private; getRoot exposes the root
 * view.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioIv;

  @NonNull
  public final CircleImageView civTeacherImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout lnToolbar;

  @NonNull
  public final EditTextUniqueLight messageEt;

  @NonNull
  public final RecyclerView messagesRec;

  @NonNull
  public final FloatingActionButton sendFab;

  @NonNull
  public final TextViewCalibriBold teacherNameTv;

  @NonNull
  public final TextViewUniqueLight teacherStatusTv;

  @NonNull
  public final ImageView videoIv;

  /**
   * Stores arguments by position without checks. audioIv, ivBack and videoIv share the ImageView
   * type, so swapping two of them would compile silently.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioIv,
      @NonNull CircleImageView civTeacherImage, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout lnToolbar, @NonNull EditTextUniqueLight messageEt,
      @NonNull RecyclerView messagesRec, @NonNull FloatingActionButton sendFab,
      @NonNull TextViewCalibriBold teacherNameTv, @NonNull TextViewUniqueLight teacherStatusTv,
      @NonNull ImageView videoIv) {
    this.rootView = rootView;
    this.audioIv = audioIv;
    this.civTeacherImage = civTeacherImage;
    this.ivBack = ivBack;
    this.lnToolbar = lnToolbar;
    this.messageEt = messageEt;
    this.messagesRec = messagesRec;
    this.sendFab = sendFab;
    this.teacherNameTv = teacherNameTv;
    this.teacherStatusTv = teacherStatusTv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView on it throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, not parent, while still
    // taking layout parameters from parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException once every
   * lookup has passed.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view that failed when the block is
      // left early.
      id = R.id.audio_iv;
      ImageView audioIv = ViewBindings.findChildViewById(rootView, id);
      if (audioIv == null) {
        break missingId;
      }

      id = R.id.civ_teacher_image;
      CircleImageView civTeacherImage = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ln_toolbar;
      ConstraintLayout lnToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lnToolbar == null) {
        break missingId;
      }

      id = R.id.message_et;
      EditTextUniqueLight messageEt = ViewBindings.findChildViewById(rootView, id);
      if (messageEt == null) {
        break missingId;
      }

      id = R.id.messages_rec;
      RecyclerView messagesRec = ViewBindings.findChildViewById(rootView, id);
      if (messagesRec == null) {
        break missingId;
      }

      id = R.id.send_fab;
      FloatingActionButton sendFab = ViewBindings.findChildViewById(rootView, id);
      if (sendFab == null) {
        break missingId;
      }

      id = R.id.teacher_name_tv;
      TextViewCalibriBold teacherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTv == null) {
        break missingId;
      }

      id = R.id.teacher_status_tv;
      TextViewUniqueLight teacherStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherStatusTv == null) {
        break missingId;
      }

      id = R.id.video_iv;
      ImageView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view of the expected type.
      return new ActivityChatBinding((ConstraintLayout) rootView, audioIv, civTeacherImage, ivBack,
          lnToolbar, messageEt, messagesRec, sendFab, teacherNameTv, teacherStatusTv, videoIv);
    }
    // For example, if message_et is absent after the first four views are found, id is
    // R.id.message_et, and the message ends in ":id/message_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
