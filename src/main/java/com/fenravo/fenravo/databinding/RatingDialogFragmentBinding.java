/*
 * Keeps typed references to the views of the rating_dialog_fragment layout, whose root must be a
 * FrameLayout. Both inflate overloads end in bind, which looks up twelve required children by id,
 * one at a time in field order. A label-break block records the id being searched. If any lookup
 * returns null, control leaves the block and throws a NullPointerException carrying that id's
 * resource name. Otherwise the private constructor stores every view, and getRoot returns the
 * FrameLayout.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The class is final and its constructor private, so bind is the only way to obtain an instance.
 */
public final class RatingDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewCalibriBold bodyTv;

  @NonNull
  public final TextViewCalibriBold cancelTv;

  @NonNull
  public final EditText comment;

  @NonNull
  public final View horzentalDivider1;

  @NonNull
  public final View horzentalDivider11;

  @NonNull
  public final View horzentalDivider2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextViewCalibriBold submitTv;

  @NonNull
  public final TextViewCalibriBold titleTv;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final TextViewUniqueLight writeComment;

  /**
   * All twelve child arguments must be non-null, and bind guarantees this by throwing before it
   * reaches the constructor.
   */
  private RatingDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewCalibriBold bodyTv, @NonNull TextViewCalibriBold cancelTv,
      @NonNull EditText comment, @NonNull View horzentalDivider1, @NonNull View horzentalDivider11,
      @NonNull View horzentalDivider2, @NonNull ImageView logo,
      @NonNull MaterialRatingBar ratingBar, @NonNull TextViewCalibriBold submitTv,
      @NonNull TextViewCalibriBold titleTv, @NonNull View verticalDivider,
      @NonNull TextViewUniqueLight writeComment) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.cancelTv = cancelTv;
    this.comment = comment;
    this.horzentalDivider1 = horzentalDivider1;
    this.horzentalDivider11 = horzentalDivider11;
    this.horzentalDivider2 = horzentalDivider2;
    this.logo = logo;
    this.ratingBar = ratingBar;
    this.submitTv = submitTv;
    this.titleTv = titleTv;
    this.verticalDivider = verticalDivider;
    this.writeComment = writeComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards, so the returned root is the dialog
    // layout itself even when a parent is given.
    View root = inflater.inflate(R.layout.rating_dialog_fragment, parent, false);
    // Attaching happens before bind runs, so a lookup failure still leaves the new view inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block with id still set, and the code after the block
    // turns that id into the error message.
    missingId: {
      id = R.id.body_tv;
      TextViewCalibriBold bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextViewCalibriBold cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // The three divider lookups are typed as plain View, so a view of any class at these ids is
      // accepted.
      id = R.id.horzental_divider1;
      View horzentalDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (horzentalDivider1 == null) {
        break missingId;
      }

      id = R.id.horzental_divider11;
      View horzentalDivider11 = ViewBindings.findChildViewById(rootView, id);
      if (horzentalDivider11 == null) {
        break missingId;
      }

      id = R.id.horzental_divider2;
      View horzentalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (horzentalDivider2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // findChildViewById returns the generic type, so a view of another class at this id throws a
      // ClassCastException here rather than a NullPointerException.
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextViewCalibriBold submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextViewCalibriBold titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.writeComment;
      TextViewUniqueLight writeComment = ViewBindings.findChildViewById(rootView, id);
      if (writeComment == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups succeed. The root is then cast, so a root
      // that is not a FrameLayout fails here.
      return new RatingDialogFragmentBinding((FrameLayout) rootView, bodyTv, cancelTv, comment,
          horzentalDivider1, horzentalDivider11, horzentalDivider2, logo, ratingBar, submitTv,
          titleTv, verticalDivider, writeComment);
    }
    // The resource name is resolved only on failure, so a successful bind never queries Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
