/*
 * Binds the plan path layout, whose FrameLayout root contains seventeen required child views: a
 * Barrier, fourteen TextViewUniqueLight fields and two ConstraintLayouts named viewBackground and
 * viewForeground. Both inflate overloads inflate plan_path_layout and pass the root to bind, which
 * can also be used on a root inflated elsewhere. bind looks the children up one by one, in the
 * order the constructor takes them, and stops at the first one that is missing. A returned binding
 * therefore always has every reference set, and it holds nothing beyond these final references and
 * the root.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class PlanPathLayoutBinding implements ViewBinding {
  /**
   * No public field refers to the root, so callers reach the FrameLayout only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required like the others: bind throws if barrier4 is absent, even though it shows no text.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final TextViewUniqueLight dateTv;

  @NonNull
  public final TextViewUniqueLight fromSurahValueTv;

  @NonNull
  public final TextViewUniqueLight orderValueTv;

  @NonNull
  public final TextViewUniqueLight planPathCompletionPercentageTv;

  @NonNull
  public final TextViewUniqueLight planPathFromSurahTv;

  @NonNull
  public final TextViewUniqueLight planPathOrderTv;

  @NonNull
  public final TextViewUniqueLight planPathPagesTv;

  @NonNull
  public final TextViewUniqueLight planPathPagesValueTv;

  @NonNull
  public final TextViewUniqueLight planPathTitleTv;

  @NonNull
  public final TextViewUniqueLight planPathToSurahTv;

  /**
   * planPathToSurahTv and planPathToSurahTv1 are separate views with separate ids,
   * plan_path_to_surah_tv and plan_path_to_surah_tv1. The same holds for toSurahValueTv and
   * toSurahValueTv1.
   */
  @NonNull
  public final TextViewUniqueLight planPathToSurahTv1;

  @NonNull
  public final TextViewUniqueLight slotTimeTv;

  @NonNull
  public final TextViewUniqueLight toSurahValueTv;

  @NonNull
  public final TextViewUniqueLight toSurahValueTv1;

  /**
   * viewBackground and viewForeground are found among the root's descendants by id, not taken from
   * the root, so neither refers to rootView.
   */
  @NonNull
  public final ConstraintLayout viewBackground;

  @NonNull
  public final ConstraintLayout viewForeground;

  /**
   * Private, so bind is the only caller. It passes the root plus the seventeen children in the
   * same order it found them.
   */
  private PlanPathLayoutBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier4,
      @NonNull TextViewUniqueLight dateTv, @NonNull TextViewUniqueLight fromSurahValueTv,
      @NonNull TextViewUniqueLight orderValueTv,
      @NonNull TextViewUniqueLight planPathCompletionPercentageTv,
      @NonNull TextViewUniqueLight planPathFromSurahTv,
      @NonNull TextViewUniqueLight planPathOrderTv, @NonNull TextViewUniqueLight planPathPagesTv,
      @NonNull TextViewUniqueLight planPathPagesValueTv,
      @NonNull TextViewUniqueLight planPathTitleTv, @NonNull TextViewUniqueLight planPathToSurahTv,
      @NonNull TextViewUniqueLight planPathToSurahTv1, @NonNull TextViewUniqueLight slotTimeTv,
      @NonNull TextViewUniqueLight toSurahValueTv, @NonNull TextViewUniqueLight toSurahValueTv1,
      @NonNull ConstraintLayout viewBackground, @NonNull ConstraintLayout viewForeground) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.dateTv = dateTv;
    this.fromSurahValueTv = fromSurahValueTv;
    this.orderValueTv = orderValueTv;
    this.planPathCompletionPercentageTv = planPathCompletionPercentageTv;
    this.planPathFromSurahTv = planPathFromSurahTv;
    this.planPathOrderTv = planPathOrderTv;
    this.planPathPagesTv = planPathPagesTv;
    this.planPathPagesValueTv = planPathPagesValueTv;
    this.planPathTitleTv = planPathTitleTv;
    this.planPathToSurahTv = planPathToSurahTv;
    this.planPathToSurahTv1 = planPathToSurahTv1;
    this.slotTimeTv = slotTimeTv;
    this.toSurahValueTv = toSurahValueTv;
    this.toSurahValueTv1 = toSurahValueTv1;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanPathLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanPathLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attach false, the inflater returns the
    // FrameLayout root that bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.plan_path_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and the parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanPathLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow a fixed order starting with barrier4, and when several views are missing
      // the first in this order is named. For example, with both date_tv and view_foreground gone,
      // the error cites date_tv.
      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextViewUniqueLight dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.from_surah_value_tv;
      TextViewUniqueLight fromSurahValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fromSurahValueTv == null) {
        break missingId;
      }

      id = R.id.order_value_tv;
      TextViewUniqueLight orderValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderValueTv == null) {
        break missingId;
      }

      id = R.id.plan_path_completion_percentage_tv;
      // Every step reassigns id before its lookup. So the value left in id on a break always
      // matches the view that was null.
      TextViewUniqueLight planPathCompletionPercentageTv = ViewBindings.findChildViewById(rootView, id);
      if (planPathCompletionPercentageTv == null) {
        break missingId;
      }

      id = R.id.plan_path_from_surah_tv;
      TextViewUniqueLight planPathFromSurahTv = ViewBindings.findChildViewById(rootView, id);
      if (planPathFromSurahTv == null) {
        break missingId;
      }

      id = R.id.plan_path_order_tv;
      TextViewUniqueLight planPathOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (planPathOrderTv == null) {
        break missingId;
      }

      id = R.id.plan_path_pages_tv;
      TextViewUniqueLight planPathPagesTv = ViewBindings.findChildViewById(rootView, id);
      if (planPathPagesTv == null) {
        break missingId;
      }

      id = R.id.plan_path_pages_value_tv;
      TextViewUniqueLight planPathPagesValueTv = ViewBindings.findChildViewById(rootView, id);
      if (planPathPagesValueTv == null) {
        break missingId;
      }

      id = R.id.plan_path_title_tv;
      TextViewUniqueLight planPathTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (planPathTitleTv == null) {
        break missingId;
      }

      id = R.id.plan_path_to_surah_tv;
      TextViewUniqueLight planPathToSurahTv = ViewBindings.findChildViewById(rootView, id);
      if (planPathToSurahTv == null) {
        break missingId;
      }

      id = R.id.plan_path_to_surah_tv1;
      TextViewUniqueLight planPathToSurahTv1 = ViewBindings.findChildViewById(rootView, id);
      if (planPathToSurahTv1 == null) {
        break missingId;
      }

      id = R.id.slot_time_tv;
      TextViewUniqueLight slotTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (slotTimeTv == null) {
        break missingId;
      }

      id = R.id.to_surah_value_tv;
      TextViewUniqueLight toSurahValueTv = ViewBindings.findChildViewById(rootView, id);
      if (toSurahValueTv == null) {
        break missingId;
      }

      id = R.id.to_surah_value_tv1;
      TextViewUniqueLight toSurahValueTv1 = ViewBindings.findChildViewById(rootView, id);
      if (toSurahValueTv1 == null) {
        break missingId;
      }

      id = R.id.view_background;
      ConstraintLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      ConstraintLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The FrameLayout cast runs only here, after all seventeen lookups succeed. A root of
      // another type therefore fails with ClassCastException instead of the missing-view error.
      return new PlanPathLayoutBinding((FrameLayout) rootView, barrier4, dateTv, fromSurahValueTv,
          orderValueTv, planPathCompletionPercentageTv, planPathFromSurahTv, planPathOrderTv,
          planPathPagesTv, planPathPagesValueTv, planPathTitleTv, planPathToSurahTv,
          planPathToSurahTv1, slotTimeTv, toSurahValueTv, toSurahValueTv1, viewBackground,
          viewForeground);
    }
    // getResourceName maps the integer id back to its resource name, so the message cites a
    // readable name, such as the one for view_foreground, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
