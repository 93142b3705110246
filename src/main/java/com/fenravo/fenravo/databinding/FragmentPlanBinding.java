/*
 * Binds the fragment_plan layout. bind looks up three Guidelines, a RecyclerView, an
 * AppCompatSpinner and a TextView under the root ConstraintLayout and passes them to the private
 * constructor. Both inflate overloads funnel into bind. bind either returns a binding whose six
 * view fields are all non-null or throws, naming the first view it could not find.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines only position other views inside the ConstraintLayout, but they are required here
   * just like visible views.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final RecyclerView rvReadingPath;

  /**
   * AppCompatSpinner shows a dropdown of choices; its adapter and selection handling are set by
   * whoever uses this binding, not here.
   */
  @NonNull
  public final AppCompatSpinner spPackages;

  @NonNull
  public final TextView textView73;

  /**
   * Private, so bind is the only path to an instance and the non-null fields are guaranteed by its
   * checks.
   */
  private FragmentPlanBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull RecyclerView rvReadingPath, @NonNull AppCompatSpinner spPackages,
      @NonNull TextView textView73) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.rvReadingPath = rvReadingPath;
    this.spPackages = spPackages;
    this.textView73 = textView73;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id holds the id being checked, so after a break it names the missing view. The checks run
    // guideline1, guideline4, guideline5, rvReadingPath, sp_packages, textView73, so the earliest
    // absent one is reported.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.rvReadingPath;
      RecyclerView rvReadingPath = ViewBindings.findChildViewById(rootView, id);
      if (rvReadingPath == null) {
        break missingId;
      }

      // The layout id is sp_packages, with an underscore, while the field is spPackages, so search
      // for the underscored name when editing the layout.
      id = R.id.sp_packages;
      AppCompatSpinner spPackages = ViewBindings.findChildViewById(rootView, id);
      if (spPackages == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      // The cast requires the root of fragment_plan to be a ConstraintLayout; otherwise it throws
      // ClassCastException after all lookups pass.
      return new FragmentPlanBinding((ConstraintLayout) rootView, guideline1, guideline4, guideline5,
          rvReadingPath, spPackages, textView73);
    }
    // Converts the failing numeric id into a readable resource name, only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
