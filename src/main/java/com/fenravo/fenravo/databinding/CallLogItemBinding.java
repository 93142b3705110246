/*
 * Binds the views of the call_log_item layout to typed fields so callers reach them without their
 * own lookups. inflate builds the view tree and hands its root to bind. bind looks up each
 * required child by id, wraps the nested audio layout in its own binding, and constructs the
 * holder only when every lookup succeeds. The first id that is not found stops the lookups and is
 * reported in a NullPointerException, so a binding object never holds a missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Immutable holder: every field is set once in the private constructor, and instances come only
 * from bind or one of the inflate overloads.
 */
public final class CallLogItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AudioTrakerCustomBinding audio;

  @NonNull
  public final ButtonUniqueLight btnShowMore;

  @NonNull
  public final CircleImageView civTeacherImage;

  /**
   * Same object as rootView; bind casts the root itself to a CardView instead of searching for a
   * child.
   */
  @NonNull
  public final CardView cvMissedCalls;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout lnDuration;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextViewUniqueLight tvDuration;

  @NonNull
  public final TextViewUniqueLight tvName;

  @NonNull
  public final TextViewUniqueLight tvTime;

  private CallLogItemBinding(@NonNull CardView rootView, @NonNull AudioTrakerCustomBinding audio,
      @NonNull ButtonUniqueLight btnShowMore, @NonNull CircleImageView civTeacherImage,
      @NonNull CardView cvMissedCalls, @NonNull ImageView delete, @NonNull ImageView ivShare,
      @NonNull LinearLayout lnDuration, @NonNull MaterialRatingBar ratingBar,
      @NonNull ImageView report, @NonNull TextViewUniqueLight tvDuration,
      @NonNull TextViewUniqueLight tvName, @NonNull TextViewUniqueLight tvTime) {
    this.rootView = rootView;
    this.audio = audio;
    this.btnShowMore = btnShowMore;
    this.civTeacherImage = civTeacherImage;
    this.cvMissedCalls = cvMissedCalls;
    this.delete = delete;
    this.ivShare = ivShare;
    this.lnDuration = lnDuration;
    this.ratingBar = ratingBar;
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
  public static CallLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // that container. addView below attaches only when asked, and a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.call_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallLogItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: every failed lookup breaks out to the lines after it,
    // where id still holds the id that was being searched for.
    missingId: {
      id = R.id.audio;
      View audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }
      AudioTrakerCustomBinding binding_audio = AudioTrakerCustomBinding.bind(audio);

      id = R.id.btn_show_more;
      ButtonUniqueLight btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.civ_teacher_image;
      CircleImageView civTeacherImage = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherImage == null) {
        break missingId;
      }

      // No lookup for this one; a root that is not a CardView throws ClassCastException here,
      // before the remaining ids are checked.
      CardView cvMissedCalls = (CardView) rootView;

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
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

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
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

      // Reached only when all eleven child lookups returned a view.
      return new CallLogItemBinding((CardView) rootView, binding_audio, btnShowMore, civTeacherImage,
          cvMissedCalls, delete, ivShare, lnDuration, ratingBar, report, tvDuration, tvName, tvTime);
    }
    // Turns the numeric id into its full resource name. For example, if tv_name is absent the
    // message ends with id/tv_name, and tv_time after it is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
