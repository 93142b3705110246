/*
 * Binds the views of the child_call_log_item layout to typed public fields. inflate builds the
 * tree and passes its root to bind. bind looks up thirty-two child ids in a fixed sequence, wraps
 * the nested audio view in its own binding, and reuses the root itself as the cvMissedCalls card.
 * The holder is created only after every lookup succeeds; the first id not found ends the sequence
 * with a NullPointerException naming it. Several ids, such as tv_name and delete, are the same
 * ones CallLogItemBinding looks up, but each binding searches only its own root.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The view fields are public and final; instances come only from bind or an inflate overload, so
 * each field refers to getRoot() or a view beneath it.
 */
public final class ChildCallLogItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Wraps the included view with id audio; its inner views are reached through this binding, not
   * through the fields of this class.
   */
  @NonNull
  public final AudioTrakerCustomBinding audio;

  @NonNull
  public final TextView ayaoneName;

  @NonNull
  public final TextView ayaoneNum;

  @NonNull
  public final TextView ayatwoName;

  @NonNull
  public final TextView ayatwoNum;

  /**
   * A ConstraintLayout Barrier draws nothing itself, yet bind still requires it, so dropping it
   * from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView charone;

  @NonNull
  public final TextView chartwo;

  @NonNull
  public final CircleImageView civTeacherImage;

  /**
   * Not a separate child: bind assigns the root CardView here, so this and getRoot() return the
   * same object.
   */
  @NonNull
  public final CardView cvMissedCalls;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextViewUniqueLight durrationdefine;

  @NonNull
  public final TextView from;

  @NonNull
  public final ImageView icBoy;

  @NonNull
  public final ImageView icPlayRecord;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout lnDuration;

  @NonNull
  public final TextViewUniqueLight nameTitleTv;

  @NonNull
  public final MaterialRatingBar ratingBar;

  /**
   * Second rating bar with its own id; bind requires both, and a layout carrying only one of them
   * fails on ratingBarForTeacher.
   */
  @NonNull
  public final MaterialRatingBar ratingBarForTeacher;

  @NonNull
  public final ImageView report;

  /**
   * An inner card found by id beneath the root, distinct from the root card held in cvMissedCalls.
   */
  @NonNull
  public final CardView sessionCard;

  @NonNull
  public final TextView sessionNumTv;

  @NonNull
  public final TextView sessionTv;

  /**
   * A TextViewUniqueLight, whereas the call_log_item binding exposes a ButtonUniqueLight under
   * btn_show_more; code shared between the two must not assume the same field or type.
   */
  @NonNull
  public final TextViewUniqueLight showmore;

  @NonNull
  public final TextView sourone;

  @NonNull
  public final TextView souroneName;

  @NonNull
  public final TextView sourtwo;

  @NonNull
  public final TextView sourtwoName;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextViewUniqueLight tvDuration;

  @NonNull
  public final TextViewUniqueLight tvName;

  @NonNull
  public final TextViewUniqueLight tvTime;

  /**
   * Parameters are positional and long runs share a type, such as the TextView groups, so two
   * swapped arguments still compile and bind the wrong views; this order must match the call at
   * the end of bind.
   */
  private ChildCallLogItemBinding(@NonNull CardView rootView, @NonNull AudioTrakerCustomBinding audio,
      @NonNull TextView ayaoneName, @NonNull TextView ayaoneNum, @NonNull TextView ayatwoName,
      @NonNull TextView ayatwoNum, @NonNull Barrier barrier2, @NonNull TextView charone,
      @NonNull TextView chartwo, @NonNull CircleImageView civTeacherImage,
      @NonNull CardView cvMissedCalls, @NonNull ImageView delete,
      @NonNull TextViewUniqueLight durrationdefine, @NonNull TextView from, @NonNull ImageView icBoy,
      @NonNull ImageView icPlayRecord, @NonNull ImageView ivShare, @NonNull LinearLayout lnDuration,
      @NonNull TextViewUniqueLight nameTitleTv, @NonNull MaterialRatingBar ratingBar,
      @NonNull MaterialRatingBar ratingBarForTeacher, @NonNull ImageView report,
      @NonNull CardView sessionCard, @NonNull TextView sessionNumTv, @NonNull TextView sessionTv,
      @NonNull TextViewUniqueLight showmore, @NonNull TextView sourone,
      @NonNull TextView souroneName, @NonNull TextView sourtwo, @NonNull TextView sourtwoName,
      @NonNull TextView to, @NonNull TextViewUniqueLight tvDuration,
      @NonNull TextViewUniqueLight tvName, @NonNull TextViewUniqueLight tvTime) {
    this.rootView = rootView;
    this.audio = audio;
    this.ayaoneName = ayaoneName;
    this.ayaoneNum = ayaoneNum;
    this.ayatwoName = ayatwoName;
    this.ayatwoNum = ayatwoNum;
    this.barrier2 = barrier2;
    this.charone = charone;
    this.chartwo = chartwo;
    this.civTeacherImage = civTeacherImage;
    this.cvMissedCalls = cvMissedCalls;
    this.delete = delete;
    this.durrationdefine = durrationdefine;
    this.from = from;
    this.icBoy = icBoy;
    this.icPlayRecord = icPlayRecord;
    this.ivShare = ivShare;
    this.lnDuration = lnDuration;
    this.nameTitleTv = nameTitleTv;
    this.ratingBar = ratingBar;
    this.ratingBarForTeacher = ratingBarForTeacher;
    this.report = report;
    this.sessionCard = sessionCard;
    this.sessionNumTv = sessionNumTv;
    this.sessionTv = sessionTv;
    this.showmore = showmore;
    this.sourone = sourone;
    this.souroneName = souroneName;
    this.sourtwo = sourtwo;
    this.sourtwoName = sourtwoName;
    this.to = to;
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
  public static ChildCallLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildCallLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params while attachToRoot stays false; attaching
    // is done separately below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.child_call_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildCallLogItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: each failed lookup breaks to the code after the block,
    // where id still names the view that was not found.
    missingId: {
      id = R.id.audio;
      // A null result means no view with this id exists under the root, and each check below turns
      // that into a break.
      View audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }
      // If the audio view is found but a later id is missing, this nested binding is built and
      // then discarded when bind throws.
      AudioTrakerCustomBinding binding_audio = AudioTrakerCustomBinding.bind(audio);

      id = R.id.ayaoneName;
      TextView ayaoneName = ViewBindings.findChildViewById(rootView, id);
      if (ayaoneName == null) {
        break missingId;
      }

      id = R.id.ayaoneNum;
      TextView ayaoneNum = ViewBindings.findChildViewById(rootView, id);
      if (ayaoneNum == null) {
        break missingId;
      }

      id = R.id.ayatwoName;
      TextView ayatwoName = ViewBindings.findChildViewById(rootView, id);
      if (ayatwoName == null) {
        break missingId;
      }

      id = R.id.ayatwoNum;
      TextView ayatwoNum = ViewBindings.findChildViewById(rootView, id);
      if (ayatwoNum == null) {
        break missingId;
      }

      id = R.id.barrier2;
      // The lookup's return type comes from generic inference, so a view with this id that is not
      // a Barrier fails with ClassCastException rather than the missing-view error.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.charone;
      TextView charone = ViewBindings.findChildViewById(rootView, id);
      if (charone == null) {
        break missingId;
      }

      id = R.id.chartwo;
      TextView chartwo = ViewBindings.findChildViewById(rootView, id);
      if (chartwo == null) {
        break missingId;
      }

      id = R.id.civ_teacher_image;
      CircleImageView civTeacherImage = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherImage == null) {
        break missingId;
      }

      // The root is cast, not searched: a root that is not a CardView throws ClassCastException
      // here, after nine ids have already been found.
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

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.ic_boy;
      ImageView icBoy = ViewBindings.findChildViewById(rootView, id);
      if (icBoy == null) {
        break missingId;
      }

      id = R.id.ic_play_record;
      ImageView icPlayRecord = ViewBindings.findChildViewById(rootView, id);
      if (icPlayRecord == null) {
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

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Checked right after ratingBar; with both bars absent, only ratingBar is named in the
      // exception.
      id = R.id.ratingBarForTeacher;
      MaterialRatingBar ratingBarForTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarForTeacher == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.sessionCard;
      CardView sessionCard = ViewBindings.findChildViewById(rootView, id);
      if (sessionCard == null) {
        break missingId;
      }

      id = R.id.sessionNumTv;
      TextView sessionNumTv = ViewBindings.findChildViewById(rootView, id);
      if (sessionNumTv == null) {
        break missingId;
      }

      id = R.id.sessionTv;
      TextView sessionTv = ViewBindings.findChildViewById(rootView, id);
      if (sessionTv == null) {
        break missingId;
      }

      id = R.id.showmore;
      TextViewUniqueLight showmore = ViewBindings.findChildViewById(rootView, id);
      if (showmore == null) {
        break missingId;
      }

      id = R.id.sourone;
      TextView sourone = ViewBindings.findChildViewById(rootView, id);
      if (sourone == null) {
        break missingId;
      }

      id = R.id.souroneName;
      TextView souroneName = ViewBindings.findChildViewById(rootView, id);
      if (souroneName == null) {
        break missingId;
      }

      id = R.id.sourtwo;
      TextView sourtwo = ViewBindings.findChildViewById(rootView, id);
      if (sourtwo == null) {
        break missingId;
      }

      id = R.id.sourtwoName;
      TextView sourtwoName = ViewBindings.findChildViewById(rootView, id);
      if (sourtwoName == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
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

      // Reached only when all thirty-two lookups returned a view; the root is cast again to
      // CardView for the private rootView field.
      return new ChildCallLogItemBinding((CardView) rootView, binding_audio, ayaoneName, ayaoneNum,
          ayatwoName, ayatwoNum, barrier2, charone, chartwo, civTeacherImage, cvMissedCalls, delete,
          durrationdefine, from, icBoy, icPlayRecord, ivShare, lnDuration, nameTitleTv, ratingBar,
          ratingBarForTeacher, report, sessionCard, sessionNumTv, sessionTv, showmore, sourone,
          souroneName, sourtwo, sourtwoName, to, tvDuration, tvName, tvTime);
    }
    // Converts the saved numeric id into its resource name. For example, if sessionTv is missing,
    // the lookups stop at it, showmore and the later ids are never searched, and the message ends
    // with id/sessionTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
