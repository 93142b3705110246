/*
 * Binds the action_view_item_view layout, exposing its root LinearLayout and the select ImageView.
 * inflate builds the tree and delegates to bind, which constructs the binding only after
 * confirming that select exists.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class ActionViewItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView select;

  private ActionViewItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView select) {
    this.rootView = rootView;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, so whatever container
    // later adds getRoot() decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionViewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_view_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionViewItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select;
      // The result is cast to ImageView at this assignment, so a view of another class under this
      // ID throws ClassCastException rather than the missing-view error below.
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      return new ActionViewItemViewBinding((LinearLayout) rootView, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
