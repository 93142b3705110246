/*
 * Declares the typed view fields of the plan_step2 data-binding layout: three lists, a radio group
 * with three options, two buttons and several titles. It also provides the static methods that
 * create the binding. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated variants. Those variants hand R.layout.plan_step2 to ViewDataBinding,
 * which builds the concrete subclass. Fields are final and public, so callers read the views
 * directly but cannot replace them.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public abstract class PlanStep2Binding extends ViewDataBinding {
  @NonNull
  public final ButtonCalibriBold btnAddObjectives;

  @NonNull
  public final ButtonCalibriBold btnSubmit;

  @NonNull
  public final TextViewUniqueLight objectivesTitle;

  @NonNull
  public final TextViewUniqueLight organizeTitle;

  @NonNull
  public final RadioButton pagesRb;

  @NonNull
  public final RadioButton partRb;

  @NonNull
  public final RecyclerView pathRec;

  @NonNull
  public final ConstraintLayout paths;

  @NonNull
  public final TextViewUniqueLight pathsTitle;

  @NonNull
  public final RadioGroup planRg;

  @NonNull
  public final RecyclerView rvPaths;

  @NonNull
  public final RecyclerView rvPlanObjectives;

  @NonNull
  public final RadioButton surahRb;

  @NonNull
  public final TextViewCalibriBold titleTv;

  /**
   * The parameter order must match what the subclass passes. pathRec, rvPaths and rvPlanObjectives
   * are all RecyclerViews, and the three radio buttons share one type, so a reordering would
   * compile silently.
   */
  protected PlanStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonCalibriBold btnAddObjectives, ButtonCalibriBold btnSubmit,
      TextViewUniqueLight objectivesTitle, TextViewUniqueLight organizeTitle, RadioButton pagesRb,
      RadioButton partRb, RecyclerView pathRec, ConstraintLayout paths,
      TextViewUniqueLight pathsTitle, RadioGroup planRg, RecyclerView rvPaths,
      RecyclerView rvPlanObjectives, RadioButton surahRb, TextViewCalibriBold titleTv) {
    // The base class keeps the root view and component. The local field count sets how many
    // observable fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddObjectives = btnAddObjectives;
    this.btnSubmit = btnSubmit;
    this.objectivesTitle = objectivesTitle;
    this.organizeTitle = organizeTitle;
    this.pagesRb = pagesRb;
    this.partRb = partRb;
    this.pathRec = pathRec;
    this.paths = paths;
    this.pathsTitle = pathsTitle;
    this.planRg = planRg;
    this.rvPaths = rvPaths;
    this.rvPlanObjectives = rvPlanObjectives;
    this.surahRb = surahRb;
    this.titleTv = titleTv;
  }

  @NonNull
  public static PlanStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding with the default component keeps the single-component path in one place, inside
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflateInternal adds the view to root. Otherwise root only
    // supplies layout params.
    return ViewDataBinding.<PlanStep2Binding>inflateInternal(inflater, R.layout.plan_step2, root, attachToRoot, component);
  }

  @NonNull
  public static PlanStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // This variant has no parent at all, so the result is detached and built with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment mean the caller must add the returned root to a container
    // before it is shown.
    return ViewDataBinding.<PlanStep2Binding>inflateInternal(inflater, R.layout.plan_step2, null, false, component);
  }

  @NonNull
  public static PlanStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind choosing the class registered for plan_step2.
    return (PlanStep2Binding)bind(component, view, R.layout.plan_step2);
  }
}
