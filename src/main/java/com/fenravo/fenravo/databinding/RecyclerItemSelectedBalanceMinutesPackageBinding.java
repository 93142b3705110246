/*
 * Wraps the recycler_item_selected_balance_minutes_package layout, exposing two AppCompatTextView
 * children and a nested ConstraintLayout as final fields beside the ConstraintLayout root. inflate
 * builds the view tree and hands it to bind, and bind can also be called on a view inflated
 * elsewhere. In both cases, all three children must exist below the root. If one is missing, a
 * NullPointerException names the first missing id, checked in the order balanceNum,
 * container_layout, minTv.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class RecyclerItemSelectedBalanceMinutesPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout view must be an AppCompatTextView or a subclass, because the generic lookup result
   * is cast on assignment and any other type throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView balanceNum;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView minTv;

  private RecyclerItemSelectedBalanceMinutesPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView balanceNum, @NonNull ConstraintLayout containerLayout,
      @NonNull AppCompatTextView minTv) {
    this.rootView = rootView;
    this.balanceNum = balanceNum;
    this.containerLayout = containerLayout;
    this.minTv = minTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSelectedBalanceMinutesPackageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSelectedBalanceMinutesPackageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding happens below. So attachToParent set
    // to true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.recycler_item_selected_balance_minutes_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSelectedBalanceMinutesPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.balanceNum;
      AppCompatTextView balanceNum = ViewBindings.findChildViewById(rootView, id);
      if (balanceNum == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.minTv;
      AppCompatTextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The three children were all found
      // beneath it, so none of them is the root itself.
      return new RecyclerItemSelectedBalanceMinutesPackageBinding((ConstraintLayout) rootView,
          balanceNum, containerLayout, minTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
