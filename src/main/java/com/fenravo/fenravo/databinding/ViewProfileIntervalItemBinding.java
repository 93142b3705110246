/*
 * Binds the view_profile_interval_item layout, a LinearLayout root holding two TextViewUniqueLight
 * views with ids tv_from and tv_to, to final fields. inflate builds the tree and delegates to
 * bind, which throws at once if either child is absent.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class ViewProfileIntervalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewUniqueLight tvFrom;

  @NonNull
  public final TextViewUniqueLight tvTo;

  /**
   * Called only from bind, after both lookups have returned non-null views.
   */
  private ViewProfileIntervalItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewUniqueLight tvFrom, @NonNull TextViewUniqueLight tvTo) {
    this.rootView = rootView;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileIntervalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is inflated detached and then
   * added, so bind always receives the LinearLayout itself.
   */
  @NonNull
  public static ViewProfileIntervalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_interval_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileIntervalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // tv_from is checked first, so when both children are missing the exception names tv_from.
      id = R.id.tv_from;
      TextViewUniqueLight tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextViewUniqueLight tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast runs after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view exception.
      return new ViewProfileIntervalItemBinding((LinearLayout) rootView, tvFrom, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
