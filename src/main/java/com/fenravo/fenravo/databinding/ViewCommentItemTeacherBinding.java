/*
 * Gives typed access to the view_comment_item_teacher layout: a material card root holding a
 * shaped image, a rating bar and three text views. inflate creates the tree and passes it to bind.
 * bind looks up civ_student_image, ratingBar, tv_comment, tv_date and tv_name in that order and
 * builds the binding only when all five are found. Otherwise it throws, naming the first missing
 * id.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenravo.common.view.widget.TextViewLateefRegOT;
import com.fenravo.fenravo.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ViewCommentItemTeacherBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot returns the card without a cast at the call site.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView civStudentImage;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextViewLateefRegOT tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * tvComment and tvName share the TextView type, so their positions must match the constructor
   * call in bind.
   */
  private ViewCommentItemTeacherBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView civStudentImage, @NonNull MaterialRatingBar ratingBar,
      @NonNull TextView tvComment, @NonNull TextViewLateefRegOT tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civStudentImage = civStudentImage;
    this.ratingBar = ratingBar;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card that bind casts; attaching, when
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.view_comment_item_teacher, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentItemTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.civ_student_image;
      ShapeableImageView civStudentImage = ViewBindings.findChildViewById(rootView, id);
      if (civStudentImage == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewLateefRegOT tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is a plain CardView rather than a MaterialCardView fails this cast with
      // ClassCastException.
      return new ViewCommentItemTeacherBinding((MaterialCardView) rootView, civStudentImage,
          ratingBar, tvComment, tvDate, tvName);
    }
    // If civ_student_image is found but ratingBar is absent, id stays R.id.ratingBar and the
    // message ends with id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
