/*
 * Binds the plan path item layout, a ConstraintLayout root with a single TextViewUniqueLight child
 * named plan. With only one child to check, bind tests it directly and throws, instead of tracking
 * ids through a labeled block.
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

public final class PlanPathItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewUniqueLight plan;

  private PlanPathItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewUniqueLight plan) {
    this.rootView = rootView;
    this.plan = plan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanPathItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanPathItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root itself comes back. The addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.plan_path_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanPathItemLayoutBinding bind(@NonNull View rootView) {
    TextViewUniqueLight plan = ViewBindings.findChildViewById(rootView, R.id.plan);
    if (plan == null) {
      // R.id.plan is used directly because it is the only id that can be missing.
      String missingId = rootView.getResources().getResourceName(R.id.plan);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast after the lookup, so a wrong root type surfaces as ClassCastException only
    // once plan was found.
    return new PlanPathItemLayoutBinding((ConstraintLayout) rootView, plan);
  }
}
