/*
 * Binds the with_out_plan_row layout, a ConstraintLayout root holding an ImageView with id
 * checkName and a TextView with id name, to two final fields. inflate creates the tree and
 * delegates to bind, which checks that both children exist before building the binding.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class WithOutPlanRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkName;

  @NonNull
  public final TextView name;

  /**
   * Called only from bind, after both lookups have returned non-null views.
   */
  private WithOutPlanRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkName,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.checkName = checkName;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithOutPlanRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, because the detached root is added to it
   * with addView.
   */
  @NonNull
  public static WithOutPlanRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.with_out_plan_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithOutPlanRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // checkName is looked up before name, so when both are absent the exception names checkName.
      id = R.id.checkName;
      ImageView checkName = ViewBindings.findChildViewById(rootView, id);
      if (checkName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast is deferred until both children are found; a root of another type throws
      // ClassCastException here.
      return new WithOutPlanRowBinding((ConstraintLayout) rootView, checkName, name);
    }
    // Resolves the id of the first failed lookup to its resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
