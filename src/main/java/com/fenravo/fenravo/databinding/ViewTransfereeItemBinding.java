/*
 * Binds the view_transferee_item layout, a CardView root with a CircleImageView, an ImageView
 * named ivRemove and two TextViewCalibriBold texts, to final fields. inflate builds the tree and
 * hands it to bind, which looks up the four children before constructing the binding.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewTransfereeItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it holds the cast root, so it is always a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView civStudentImage;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextViewCalibriBold tvEmail;

  @NonNull
  public final TextViewCalibriBold tvName;

  /**
   * Called only from bind, once all four lookups have returned non-null views.
   */
  private ViewTransfereeItemBinding(@NonNull CardView rootView,
      @NonNull CircleImageView civStudentImage, @NonNull ImageView ivRemove,
      @NonNull TextViewCalibriBold tvEmail, @NonNull TextViewCalibriBold tvName) {
    this.rootView = rootView;
    this.civStudentImage = civStudentImage;
    this.ivRemove = ivRemove;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransfereeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView runs on it.
   */
  @NonNull
  public static ViewTransfereeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the CardView root that bind casts, not parent.
    View root = inflater.inflate(R.layout.view_transferee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransfereeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run civ_student_image, iv_remove, tv_email, tv_name; the first null breaks out, so
      // if tv_email and tv_name are both missing, the error names tv_email.
      id = R.id.civ_student_image;
      CircleImageView civStudentImage = ViewBindings.findChildViewById(rootView, id);
      if (civStudentImage == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextViewCalibriBold tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCalibriBold tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast follows the lookups, so a root that is not a CardView throws ClassCastException
      // only when all four children exist.
      return new ViewTransfereeItemBinding((CardView) rootView, civStudentImage, ivRemove, tvEmail,
          tvName);
    }
    // Converts the integer id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
