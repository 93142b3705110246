/*
 * Holds typed references to the five required views of the message_to_me layout, rooted in a
 * ConstraintLayout. inflate builds the tree and calls bind. bind finds civ_avatar, message_layout,
 * message_reply_tv, message_tv and time_Tv in that order, and either returns a binding with all of
 * them or throws naming the first id not found. Apart from the CircleImageView civAvatar, its ids
 * match those of message_from_me, except that one has status_iv where this has civ_avatar.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MessageToMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView from the hdodenhof library, bound under the id civ_avatar and looked up
   * first in bind.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextViewUniqueLight messageReplyTv;

  @NonNull
  public final TextViewUniqueLight messageTv;

  /**
   * Looked up under the mixed-case id time_Tv, which must match the layout's spelling exactly.
   */
  @NonNull
  public final TextViewUniqueLight timeTv;

  private MessageToMeBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civAvatar,
      @NonNull LinearLayout messageLayout, @NonNull TextViewUniqueLight messageReplyTv,
      @NonNull TextViewUniqueLight messageTv, @NonNull TextViewUniqueLight timeTv) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.messageLayout = messageLayout;
    this.messageReplyTv = messageReplyTv;
    this.messageTv = messageTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageToMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageToMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is forced off so the branch below
    // controls it.
    View root = inflater.inflate(R.layout.message_to_me, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageToMeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each id is stored before its search, so a break out of this block leaves id naming the first
    // absent view, in the order civ_avatar, message_layout, message_reply_tv, message_tv, time_Tv.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_reply_tv;
      TextViewUniqueLight messageReplyTv = ViewBindings.findChildViewById(rootView, id);
      if (messageReplyTv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextViewUniqueLight messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.time_Tv;
      TextViewUniqueLight timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MessageToMeBinding((ConstraintLayout) rootView, civAvatar, messageLayout,
          messageReplyTv, messageTv, timeTv);
    }
    // getResourceName turns the numeric id into its "package:type/name" form so the error names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
