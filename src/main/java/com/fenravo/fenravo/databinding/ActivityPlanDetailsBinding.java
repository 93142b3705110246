/*
 * Wraps the activity_plan_details layout in typed, non-null references to a toolbar, two buttons,
 * two text views, a RecyclerView and a nested PlanPathLayoutBinding. Both inflate overloads build
 * the tree and pass it to bind. bind resolves each id below the root and throws on the first one
 * it does not find. Only when all are found does it call the private constructor, and every
 * reference is final, so the binding stays tied to that one tree.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class ActivityPlanDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCalibriBold Edit;

  @NonNull
  public final ButtonCalibriBold Refresh;

  @NonNull
  public final PlanPathLayoutBinding planContentContainer;

  @NonNull
  public final TextViewUniqueLight planDetailsTv;

  @NonNull
  public final RecyclerView planPlatsRv;

  @NonNull
  public final TextViewUniqueLight planTitleTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and each argument has passed its null
   * check before it arrives here.
   */
  private ActivityPlanDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCalibriBold Edit, @NonNull ButtonCalibriBold Refresh,
      @NonNull PlanPathLayoutBinding planContentContainer, @NonNull TextViewUniqueLight planDetailsTv,
      @NonNull RecyclerView planPlatsRv, @NonNull TextViewUniqueLight planTitleTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.Edit = Edit;
    this.Refresh = Refresh;
    this.planContentContainer = planContentContainer;
    this.planDetailsTv = planDetailsTv;
    this.planPlatsRv = planPlatsRv;
    this.planTitleTv = planTitleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be read against it, while attaching is left
    // to the next line; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlanDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id just tried,
    // so the code after the block can name the missing view.
    missingId: {
      id = R.id.Edit;
      // The generic lookup casts at this assignment, so a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      ButtonCalibriBold Edit = ViewBindings.findChildViewById(rootView, id);
      if (Edit == null) {
        break missingId;
      }

      id = R.id.Refresh;
      ButtonCalibriBold Refresh = ViewBindings.findChildViewById(rootView, id);
      if (Refresh == null) {
        break missingId;
      }

      id = R.id.plan_content_container;
      View planContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (planContentContainer == null) {
        break missingId;
      }
      // Anything the nested bind throws leaves this method before the later ids are checked.
      PlanPathLayoutBinding binding_planContentContainer = PlanPathLayoutBinding.bind(planContentContainer);

      id = R.id.plan_details_tv;
      TextViewUniqueLight planDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (planDetailsTv == null) {
        break missingId;
      }

      id = R.id.plan_plats_Rv;
      RecyclerView planPlatsRv = ViewBindings.findChildViewById(rootView, id);
      if (planPlatsRv == null) {
        break missingId;
      }

      id = R.id.plan_title_tv;
      TextViewUniqueLight planTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (planTitleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException here if the inflated root is not a ConstraintLayout.
      return new ActivityPlanDetailsBinding((ConstraintLayout) rootView, Edit, Refresh,
          binding_planContentContainer, planDetailsTv, planPlatsRv, planTitleTv, toolbar);
    }
    // Example: Edit found but Refresh absent leaves id at R.id.Refresh, and the message ends with
    // that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
