/*
 * Gives typed access to the view_comment_item layout: a card root with a circular image and three
 * text views of custom font widget classes. inflate builds the tree and passes it to bind. bind
 * checks civ_student_image, tv_comment, tv_date and tv_name in that order and constructs the
 * binding only when all four exist.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewLateefRegOT;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewCommentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView civStudentImage;

  @NonNull
  public final TextViewLateefRegOT tvComment;

  @NonNull
  public final TextViewLateefRegOT tvDate;

  @NonNull
  public final TextViewCalibriBold tvName;

  /**
   * tvComment and tvDate share the TextViewLateefRegOT type, so this order must stay aligned with
   * the call in bind, or comment and date would be swapped without any compile error.
   */
  private ViewCommentItemBinding(@NonNull CardView rootView,
      @NonNull CircleImageView civStudentImage, @NonNull TextViewLateefRegOT tvComment,
      @NonNull TextViewLateefRegOT tvDate, @NonNull TextViewCalibriBold tvName) {
    this.rootView = rootView;
    this.civStudentImage = civStudentImage;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; attaching is done separately below, so bind
    // always receives the card.
    View root = inflater.inflate(R.layout.view_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.civ_student_image;
      CircleImageView civStudentImage = ViewBindings.findChildViewById(rootView, id);
      if (civStudentImage == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextViewLateefRegOT tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewLateefRegOT tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // tv_name is declared TextViewCalibriBold, unlike tv_comment and tv_date; a view of another
      // class under this id fails the assignment with ClassCastException.
      TextViewCalibriBold tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewCommentItemBinding((CardView) rootView, civStudentImage, tvComment, tvDate,
          tvName);
    }
    // When only tv_date is absent, the break leaves id at R.id.tv_date and the message ends with
    // id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
