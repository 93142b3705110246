/*
 * Binds the plan item header layout: a ConstraintLayout root with an ImageView and a
 * TextViewCalibriBold. Inflation goes through bind, which finds both children by id and builds the
 * binding only when both exist. Otherwise it throws, naming the missing one.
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

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class PlanItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deletePlanIv;

  @NonNull
  public final TextViewCalibriBold planTitleTv;

  /**
   * Private, so instances come only from bind, with both children already checked for null.
   */
  private PlanItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deletePlanIv, @NonNull TextViewCalibriBold planTitleTv) {
    this.rootView = rootView;
    this.deletePlanIv = deletePlanIv;
    this.planTitleTv = planTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root. The manual addView below covers
    // attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.plan_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanItemHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // delete_plan_iv is checked first, so it is the id reported when both children are missing.
      id = R.id.delete_plan_iv;
      ImageView deletePlanIv = ViewBindings.findChildViewById(rootView, id);
      if (deletePlanIv == null) {
        break missingId;
      }

      id = R.id.plan_title_tv;
      TextViewCalibriBold planTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (planTitleTv == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. So a root of another type fails with
      // ClassCastException only once both children were found.
      return new PlanItemHeaderBinding((ConstraintLayout) rootView, deletePlanIv, planTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
