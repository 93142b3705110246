/*
 * Holds typed references to the five required views of the message_from_me layout, rooted in a
 * ConstraintLayout. inflate builds the tree and calls bind. bind finds message_layout,
 * message_reply_tv, message_tv, status_iv and time_Tv in that order, and either returns a binding
 * holding all of them or throws naming the first id not found. The three text fields are
 * TextViewUniqueLight views and statusIv is a plain ImageView.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class MessageFromMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextViewUniqueLight messageReplyTv;

  @NonNull
  public final TextViewUniqueLight messageTv;

  @NonNull
  public final ImageView statusIv;

  /**
   * Looked up under the id time_Tv, whose mixed case must match the layout exactly for bind to
   * find it.
   */
  @NonNull
  public final TextViewUniqueLight timeTv;

  private MessageFromMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout messageLayout, @NonNull TextViewUniqueLight messageReplyTv,
      @NonNull TextViewUniqueLight messageTv, @NonNull ImageView statusIv,
      @NonNull TextViewUniqueLight timeTv) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
    this.messageReplyTv = messageReplyTv;
    this.messageTv = messageTv;
    this.statusIv = statusIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFromMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFromMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is forced off so the branch below
    // alone decides it.
    View root = inflater.inflate(R.layout.message_from_me, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFromMeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is assigned before each search, so after a break it still names the view that was absent;
    // the return inside is reached only when all five are found.
    missingId: {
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

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.time_Tv;
      TextViewUniqueLight timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MessageFromMeBinding((ConstraintLayout) rootView, messageLayout, messageReplyTv,
          messageTv, statusIv, timeTv);
    }
    // getResourceName gives the id's full "package:type/name" form, so the exception text names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
