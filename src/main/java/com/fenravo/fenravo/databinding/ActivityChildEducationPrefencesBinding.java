/*
 * Binds the seventeen required views of the activity_child_education_prefences layout to final,
 * non-null fields under a NestedScrollView root. A caller inflates through either inflate overload
 * or hands an existing root to bind. bind resolves each child by resource id in a fixed order and
 * constructs the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

/**
 * The private constructor means bind is the only way to obtain an instance.
 */
public final class ActivityChildEducationPrefencesBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView rather than a ConstraintLayout, so getRoot and the cast in bind
   * both use that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView chooselearningpath;

  @NonNull
  public final TextView chooselearningplan;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView makesureTxt;

  @NonNull
  public final TextView numbersessionsTxt;

  @NonNull
  public final LinearLayout plansSessionslayout;

  @NonNull
  public final TextView quantitylearning;

  @NonNull
  public final RecyclerView rvEducationalNumbersessions;

  @NonNull
  public final RecyclerView rvEducationalPath;

  @NonNull
  public final RecyclerView rvEducationalPlan;

  @NonNull
  public final LinearLayout sessionDurationLayout;

  @NonNull
  public final TextView sessiondurationTxt;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final Spinner spinnerLines;

  @NonNull
  public final TextView tvName;

  /**
   * Plain assignment by position with no checks. Seven arguments are TextView, three are
   * RecyclerView and two each are Button and LinearLayout. Keeping this order identical to the
   * call in bind is what keeps each field tied to the right view.
   */
  private ActivityChildEducationPrefencesBinding(@NonNull NestedScrollView rootView,
      @NonNull Button backBtn, @NonNull TextView chooselearningpath,
      @NonNull TextView chooselearningplan, @NonNull ConstraintLayout constraintLayout,
      @NonNull Button continueBtn, @NonNull TextView makesureTxt,
      @NonNull TextView numbersessionsTxt, @NonNull LinearLayout plansSessionslayout,
      @NonNull TextView quantitylearning, @NonNull RecyclerView rvEducationalNumbersessions,
      @NonNull RecyclerView rvEducationalPath, @NonNull RecyclerView rvEducationalPlan,
      @NonNull LinearLayout sessionDurationLayout, @NonNull TextView sessiondurationTxt,
      @NonNull RelativeLayout spinnerLayout, @NonNull Spinner spinnerLines,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.chooselearningpath = chooselearningpath;
    this.chooselearningplan = chooselearningplan;
    this.constraintLayout = constraintLayout;
    this.continueBtn = continueBtn;
    this.makesureTxt = makesureTxt;
    this.numbersessionsTxt = numbersessionsTxt;
    this.plansSessionslayout = plansSessionslayout;
    this.quantitylearning = quantitylearning;
    this.rvEducationalNumbersessions = rvEducationalNumbersessions;
    this.rvEducationalPath = rvEducationalPath;
    this.rvEducationalPlan = rvEducationalPlan;
    this.sessionDurationLayout = sessionDurationLayout;
    this.sessiondurationTxt = sessiondurationTxt;
    this.spinnerLayout = spinnerLayout;
    this.spinnerLines = spinnerLines;
    this.tvName = tvName;
  }

  /**
   * Always returns the same NestedScrollView passed to the constructor.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildEducationPrefencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildEducationPrefencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent but
    // returns the inflated root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_child_education_prefences, parent, false);
    // When attachToParent is true, parent must be non-null; the view is added before bind runs, so
    // it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids. A root that is not a NestedScrollView
   * passes every lookup and then fails with ClassCastException at the cast.
   */
  @NonNull
  public static ActivityChildEducationPrefencesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path with id
    // still holding the failed lookup.
    missingId: {
      // id is assigned before each lookup, so on failure it identifies exactly the absent view,
      // e.g. R.id.back_btn when the first lookup finds nothing.
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.chooselearningpath;
      TextView chooselearningpath = ViewBindings.findChildViewById(rootView, id);
      if (chooselearningpath == null) {
        break missingId;
      }

      id = R.id.chooselearningplan;
      TextView chooselearningplan = ViewBindings.findChildViewById(rootView, id);
      if (chooselearningplan == null) {
        break missingId;
      }

      // This field is a descendant found under R.id.constraintLayout, not the root, which is the
      // NestedScrollView.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.makesureTxt;
      TextView makesureTxt = ViewBindings.findChildViewById(rootView, id);
      if (makesureTxt == null) {
        break missingId;
      }

      id = R.id.numbersessionsTxt;
      TextView numbersessionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (numbersessionsTxt == null) {
        break missingId;
      }

      id = R.id.plansSessionslayout;
      LinearLayout plansSessionslayout = ViewBindings.findChildViewById(rootView, id);
      if (plansSessionslayout == null) {
        break missingId;
      }

      id = R.id.quantitylearning;
      TextView quantitylearning = ViewBindings.findChildViewById(rootView, id);
      if (quantitylearning == null) {
        break missingId;
      }

      id = R.id.rvEducationalNumbersessions;
      RecyclerView rvEducationalNumbersessions = ViewBindings.findChildViewById(rootView, id);
      if (rvEducationalNumbersessions == null) {
        break missingId;
      }

      id = R.id.rvEducationalPath;
      RecyclerView rvEducationalPath = ViewBindings.findChildViewById(rootView, id);
      if (rvEducationalPath == null) {
        break missingId;
      }

      id = R.id.rvEducationalPlan;
      RecyclerView rvEducationalPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvEducationalPlan == null) {
        break missingId;
      }

      id = R.id.sessionDurationLayout;
      LinearLayout sessionDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionDurationLayout == null) {
        break missingId;
      }

      id = R.id.sessiondurationTxt;
      TextView sessiondurationTxt = ViewBindings.findChildViewById(rootView, id);
      if (sessiondurationTxt == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinner_lines;
      Spinner spinnerLines = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLines == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return a view of the declared type.
      return new ActivityChildEducationPrefencesBinding((NestedScrollView) rootView, backBtn,
          chooselearningpath, chooselearningplan, constraintLayout, continueBtn, makesureTxt,
          numbersessionsTxt, plansSessionslayout, quantitylearning, rvEducationalNumbersessions,
          rvEducationalPath, rvEducationalPlan, sessionDurationLayout, sessiondurationTxt,
          spinnerLayout, spinnerLines, tvName);
    }
    // getResourceName turns the numeric id into a readable name. Example: if spinner_lines is
    // missing, id is R.id.spinner_lines and the message ends with ":id/spinner_lines".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
