/*
 * Gives typed access to the eight views of the student_plan_achivement layout under a
 * ConstraintLayout root, among them a circular progress bar, an image, two linear layouts and four
 * styled text views. Both inflate methods funnel into bind, so a caller that already has the
 * inflated tree can call bind directly with the same result. bind resolves each view by id in a
 * fixed order and stops at the first one absent, throwing a NullPointerException with that view's
 * resource name; the binding is built only if all eight resolve.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class StudentPlanAchivementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar indicatorProgressBar;

  @NonNull
  public final ImageView ivSpeedometer;

  @NonNull
  public final LinearLayoutCompat lnIndicatorTitle;

  @NonNull
  public final LinearLayout lnMinutes;

  @NonNull
  public final TextViewCalibriBold tvPerformanceMeasurementIndicator;

  @NonNull
  public final TextViewCalibriBold tvPerformancePercentage;

  @NonNull
  public final TextViewCalibriBold tvTitle;

  @NonNull
  public final TextViewUniqueLight tvWeekAlmostOver;

  private StudentPlanAchivementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar indicatorProgressBar, @NonNull ImageView ivSpeedometer,
      @NonNull LinearLayoutCompat lnIndicatorTitle, @NonNull LinearLayout lnMinutes,
      @NonNull TextViewCalibriBold tvPerformanceMeasurementIndicator,
      @NonNull TextViewCalibriBold tvPerformancePercentage,
      @NonNull TextViewCalibriBold tvTitle, @NonNull TextViewUniqueLight tvWeekAlmostOver) {
    this.rootView = rootView;
    this.indicatorProgressBar = indicatorProgressBar;
    this.ivSpeedometer = ivSpeedometer;
    this.lnIndicatorTitle = lnIndicatorTitle;
    this.lnMinutes = lnMinutes;
    this.tvPerformanceMeasurementIndicator = tvPerformanceMeasurementIndicator;
    this.tvPerformancePercentage = tvPerformancePercentage;
    this.tvTitle = tvTitle;
    this.tvWeekAlmostOver = tvWeekAlmostOver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentPlanAchivementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentPlanAchivementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only for layout params; attaching happens in the next
    // step, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.student_plan_achivement, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent must be false whenever parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentPlanAchivementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.indicatorProgressBar;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // fails with ClassCastException rather than the missing-view error.
      CircularProgressBar indicatorProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_speedometer;
      ImageView ivSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedometer == null) {
        break missingId;
      }

      id = R.id.ln_indicator_title;
      // LinearLayoutCompat and the LinearLayout below are distinct types; each id must point to
      // the matching class in the layout.
      LinearLayoutCompat lnIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.ln_minutes;
      LinearLayout lnMinutes = ViewBindings.findChildViewById(rootView, id);
      if (lnMinutes == null) {
        break missingId;
      }

      id = R.id.tv_performance_measurement_indicator;
      // This and the next two lookups share one type, so ids swapped among them in the layout
      // would bind to the wrong fields without any error.
      TextViewCalibriBold tvPerformanceMeasurementIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceMeasurementIndicator == null) {
        break missingId;
      }

      id = R.id.tv_performance_percentage;
      TextViewCalibriBold tvPerformancePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformancePercentage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCalibriBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_almost_over;
      TextViewUniqueLight tvWeekAlmostOver = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekAlmostOver == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups succeeded; the cast assumes the layout root is
      // a ConstraintLayout.
      return new StudentPlanAchivementBinding((ConstraintLayout) rootView, indicatorProgressBar,
          ivSpeedometer, lnIndicatorTitle, lnMinutes, tvPerformanceMeasurementIndicator,
          tvPerformancePercentage, tvTitle, tvWeekAlmostOver);
    }
    // Only the first missing view is reported: if both ln_minutes and tv_title were absent, id
    // would still be R.id.ln_minutes when the block breaks, so the message names ln_minutes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
