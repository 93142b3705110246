/*
 * Binds the session_and_plan_fragment layout, a ConstraintLayout holding a TabLayout and an
 * RtlViewPager. inflate loads the layout unattached, adds it to a parent only on request and
 * passes the root to bind. bind finds the tabs first and the pager second, fails on the first one
 * absent, and otherwise exposes both as final fields beside the root.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.fenravo.fenravo.R;

public final class SessionAndPlanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RtlViewPager viewpager;

  private SessionAndPlanFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabs, @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionAndPlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionAndPlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the ConstraintLayout root, not the parent; attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.session_and_plan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionAndPlanFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and lands on the error lines, with id still holding whichever of
    // the tabs or viewpager ids was not found.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // ConstraintLayout.
      return new SessionAndPlanFragmentBinding((ConstraintLayout) rootView, tabs, viewpager);
    }
    // For a layout lacking the pager, the message reads Missing required view with ID: followed by
    // the package:id/viewpager name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
