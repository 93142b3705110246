/*
 * Binds the weekday_item layout, a ConstraintLayout root with one TextViewCalibriBold found by id
 * weekDay_tv, to a final field. inflate builds the tree, and bind checks the child and wraps it.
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

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class WeekdayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCalibriBold weekDayTv;

  /**
   * Called only from bind, after the single lookup returned a non-null view.
   */
  private WeekdayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCalibriBold weekDayTv) {
    this.rootView = rootView;
    this.weekDayTv = weekDayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekdayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is inflated detached and then
   * added, so bind receives the ConstraintLayout itself.
   */
  @NonNull
  public static WeekdayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weekday_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekdayItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view failure from bind names weekDay_tv.
      id = R.id.weekDay_tv;
      TextViewCalibriBold weekDayTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDayTv == null) {
        break missingId;
      }

      // The cast runs after the lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new WeekdayItemBinding((ConstraintLayout) rootView, weekDayTv);
    }
    // The resource name of weekDay_tv is resolved only on failure, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
