/*
 * Binds the path_header_item layout: inflate builds the tree and hands its root to bind, and bind
 * resolves checked_image, divider and path_title_tv in that order. The root doubles as
 * pathContainer, so that field needs no lookup. The first missing id aborts with a
 * NullPointerException that names it.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class PathHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final View divider;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout pathContainer;

  @NonNull
  public final TextViewUniqueLight pathTitleTv;

  private PathHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkedImage, @NonNull View divider,
      @NonNull ConstraintLayout pathContainer, @NonNull TextViewUniqueLight pathTitleTv) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.divider = divider;
    this.pathContainer = pathContainer;
    this.pathTitleTv = pathTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PathHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root, which bind needs; parent, if any, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.path_header_item, parent, false);
    // Requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathHeaderItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the view that was not found.
    int id;
    // Stops at the first absent id; e.g. without divider, id stays R.id.divider and path_title_tv
    // is never searched.
    missingId: {
      id = R.id.checked_image;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or null check is needed; a
      // non-ConstraintLayout root fails here with a ClassCastException.
      ConstraintLayout pathContainer = (ConstraintLayout) rootView;

      id = R.id.path_title_tv;
      TextViewUniqueLight pathTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pathTitleTv == null) {
        break missingId;
      }

      return new PathHeaderItemBinding((ConstraintLayout) rootView, checkedImage, divider,
          pathContainer, pathTitleTv);
    }
    // Converts the id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
