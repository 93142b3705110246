/*
 * Binds the student plans layout: a ConstraintLayout root holding the btnAddPlan button, the
 * emptyPlansView TextView and the plansRv RecyclerView. Both inflate methods end in bind, which
 * also serves a tree inflated elsewhere. bind requires all three children and stops with a
 * NullPointerException that carries the resource name of the first one it cannot find.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.fenravo.R;

public final class FragmentStudentPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCalibriBold btnAddPlan;

  @NonNull
  public final TextView emptyPlansView;

  @NonNull
  public final RecyclerView plansRv;

  private FragmentStudentPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCalibriBold btnAddPlan, @NonNull TextView emptyPlansView,
      @NonNull RecyclerView plansRv) {
    this.rootView = rootView;
    this.btnAddPlan = btnAddPlan;
    this.emptyPlansView = emptyPlansView;
    this.plansRv = plansRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params for that parent but
    // leaves attaching to the flag below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_student_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentPlansBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // id is reassigned before each lookup. When a view is null and the block is left,
    // getResourceName below turns the failing id into a name such as package:id/plans_rv for the
    // message.
    missingId: {
      id = R.id.btn_add_plan;
      ButtonCalibriBold btnAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlan == null) {
        break missingId;
      }

      id = R.id.empty_plans_view;
      TextView emptyPlansView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlansView == null) {
        break missingId;
      }

      id = R.id.plans_rv;
      RecyclerView plansRv = ViewBindings.findChildViewById(rootView, id);
      if (plansRv == null) {
        break missingId;
      }

      return new FragmentStudentPlansBinding((ConstraintLayout) rootView, btnAddPlan,
          emptyPlansView, plansRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
