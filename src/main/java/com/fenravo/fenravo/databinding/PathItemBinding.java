/*
 * Binds the path_item layout, whose only required child is path_name_tv. The inflate methods build
 * the tree and hand its root to bind. bind looks that child up and either wraps it with the root
 * or throws a NullPointerException that names the missing id.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class PathItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewUniqueLight pathNameTv;

  private PathItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewUniqueLight pathNameTv) {
    this.rootView = rootView;
    this.pathNameTv = pathNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PathItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.path_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the view that was not found.
    int id;
    // With one lookup, the id reported on failure is always R.id.path_name_tv.
    missingId: {
      id = R.id.path_name_tv;
      // A view with this id that is not a TextViewUniqueLight fails here with a
      // ClassCastException.
      TextViewUniqueLight pathNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pathNameTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new PathItemBinding((ConstraintLayout) rootView, pathNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
