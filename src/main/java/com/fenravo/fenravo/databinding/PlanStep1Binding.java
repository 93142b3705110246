/*
 * Declares the typed view fields of the plan_step1 data-binding layout and the static methods that
 * create a binding for it. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component. It then forwards to the deprecated overload that takes one,
 * which passes R.layout.plan_step1 to ViewDataBinding. That base class creates the concrete
 * subclass, which fills these fields. Because the class is abstract, instances come only through
 * that path.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public abstract class PlanStep1Binding extends ViewDataBinding {
  @NonNull
  public final ButtonCalibriBold btnContinue;

  @NonNull
  public final AppCompatTextView chooseFirstText;

  @NonNull
  public final AppCompatTextView chooseSecText;

  @NonNull
  public final AppCompatTextView chooseThirdText;

  @NonNull
  public final ConstraintLayout planContainer;

  @NonNull
  public final EditTextUniqueLight planDatePicker;

  @NonNull
  public final TextViewCalibriBold planStartDateText;

  @NonNull
  public final TextViewCalibriBold preferredDays;

  @NonNull
  public final RecyclerView sessionsCount;

  @NonNull
  public final TextViewCalibriBold sessionsCountText;

  @NonNull
  public final AppCompatSpinner timeSlotsSession1;

  @NonNull
  public final AppCompatSpinner timeSlotsSession2;

  @NonNull
  public final AppCompatSpinner timeSlotsSession3;

  @NonNull
  public final EditTextUniqueLight title;

  @NonNull
  public final TextViewCalibriBold titleText;

  @NonNull
  public final TextViewCalibriBold titleTv;

  @NonNull
  public final RecyclerView weekDays;

  /**
   * The parameter order fixes which view goes into which field. Several parameters share a type,
   * such as the three spinners and five TextViewCalibriBold views, so passing two of them in
   * swapped order would still compile but bind the wrong widget.
   */
  protected PlanStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonCalibriBold btnContinue, AppCompatTextView chooseFirstText,
      AppCompatTextView chooseSecText, AppCompatTextView chooseThirdText,
      ConstraintLayout planContainer, EditTextUniqueLight planDatePicker,
      TextViewCalibriBold planStartDateText, TextViewCalibriBold preferredDays,
      RecyclerView sessionsCount, TextViewCalibriBold sessionsCountText,
      AppCompatSpinner timeSlotsSession1, AppCompatSpinner timeSlotsSession2,
      AppCompatSpinner timeSlotsSession3, EditTextUniqueLight title, TextViewCalibriBold titleText,
      TextViewCalibriBold titleTv, RecyclerView weekDays) {
    // _localFieldCount tells the base class how many observable fields to track. The concrete
    // subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.chooseFirstText = chooseFirstText;
    this.chooseSecText = chooseSecText;
    this.chooseThirdText = chooseThirdText;
    this.planContainer = planContainer;
    this.planDatePicker = planDatePicker;
    this.planStartDateText = planStartDateText;
    this.preferredDays = preferredDays;
    this.sessionsCount = sessionsCount;
    this.sessionsCountText = sessionsCountText;
    this.timeSlotsSession1 = timeSlotsSession1;
    this.timeSlotsSession2 = timeSlotsSession2;
    this.timeSlotsSession3 = timeSlotsSession3;
    this.title = title;
    this.titleText = titleText;
    this.titleTv = titleTv;
    this.weekDays = weekDays;
  }

  @NonNull
  public static PlanStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root serves as the source of layout params and, when attachToRoot is true, as the parent the
    // inflated view is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return a PlanStep1Binding without a cast at
    // the call site.
    return ViewDataBinding.<PlanStep1Binding>inflateInternal(inflater, R.layout.plan_step1, root, attachToRoot, component);
  }

  @NonNull
  public static PlanStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the view is detached, and its root layout
    // attributes are not resolved until it is added to a parent.
    return ViewDataBinding.<PlanStep1Binding>inflateInternal(inflater, R.layout.plan_step1, null, false, component);
  }

  @NonNull
  public static PlanStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by layout id. The cast holds because the id passed is
    // always plan_step1.
    return (PlanStep1Binding)bind(component, view, R.layout.plan_step1);
  }
}
