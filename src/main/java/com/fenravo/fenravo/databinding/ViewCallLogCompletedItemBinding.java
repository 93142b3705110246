/*
 * Gives typed access to the view_call_log_completed_item layout, whose card root holds an included
 * section bound by AudioTrakerCustomBinding, plus image, text, layout and barrier children.
 * inflate produces the tree, and bind resolves each id in turn. The included section is bound
 * through its own binding class before the remaining lookups continue. The first absent id aborts
 * with an exception naming it. The root card is exposed twice, through getRoot and through
 * cvMissedCalls.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewCallLogCompletedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested binding for the section found under R.id.audio rather than a single view.
   */
  @NonNull
  public final AudioTrakerCustomBinding audio;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final CircleImageView civTeacherImage;

  /**
   * Refers to the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final CardView cvMissedCalls;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextViewUniqueLight durrationdefine;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout lnDuration;

  @NonNull
  public final TextViewUniqueLight nameTitleTv;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextViewUniqueLight tvDuration;

  @NonNull
  public final TextViewUniqueLight tvName;

  @NonNull
  public final TextViewUniqueLight tvTime;

  /**
   * Parameters must stay in the order used by the call in bind; ImageView and TextViewUniqueLight
   * each appear several times, so a swap would still compile.
   */
  private ViewCallLogCompletedItemBinding(@NonNull CardView rootView,
      @NonNull AudioTrakerCustomBinding audio, @NonNull Barrier barrier2,
      @NonNull CircleImageView civTeacherImage, @NonNull CardView cvMissedCalls,
      @NonNull ImageView delete, @NonNull TextViewUniqueLight durrationdefine,
      @NonNull ImageView ivShare, @NonNull LinearLayout lnDuration,
      @NonNull TextViewUniqueLight nameTitleTv, @NonNull ImageView report,
      @NonNull TextViewUniqueLight tvDuration, @NonNull TextViewUniqueLight tvName,
      @NonNull TextViewUniqueLight tvTime) {
    this.rootView = rootView;
    this.audio = audio;
    this.barrier2 = barrier2;
    this.civTeacherImage = civTeacherImage;
    this.cvMissedCalls = cvMissedCalls;
    this.delete = delete;
    this.durrationdefine = durrationdefine;
    this.ivShare = ivShare;
    this.lnDuration = lnDuration;
    this.nameTitleTv = nameTitleTv;
    this.report = report;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallLogCompletedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallLogCompletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the card itself; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.view_call_log_completed_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallLogCompletedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio;
      // Looked up as a plain View because its children are bound by AudioTrakerCustomBinding.bind
      // in the next step, not here.
      View audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws surfaces ahead of a later missing
      // id in this layout.
      AudioTrakerCustomBinding binding_audio = AudioTrakerCustomBinding.bind(audio);

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.civ_teacher_image;
      CircleImageView civTeacherImage = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherImage == null) {
        break missingId;
      }

      // No lookup here, because cvMissedCalls is the root itself; id is left unchanged, and only
      // the cast can fail.
      CardView cvMissedCalls = (CardView) rootView;

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.durrationdefine;
      TextViewUniqueLight durrationdefine = ViewBindings.findChildViewById(rootView, id);
      if (durrationdefine == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ln_duration;
      LinearLayout lnDuration = ViewBindings.findChildViewById(rootView, id);
      if (lnDuration == null) {
        break missingId;
      }

      id = R.id.name_title_tv;
      TextViewUniqueLight nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextViewUniqueLight tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewUniqueLight tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewUniqueLight tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and cvMissedCalls hold the same
      // card.
      return new ViewCallLogCompletedItemBinding((CardView) rootView, binding_audio, barrier2,
          civTeacherImage, cvMissedCalls, delete, durrationdefine, ivShare, lnDuration, nameTitleTv,
          report, tvDuration, tvName, tvTime);
    }
    // If audio, barrier2 and civ_teacher_image resolve but delete is missing, id is R.id.delete
    // and the message ends with id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
