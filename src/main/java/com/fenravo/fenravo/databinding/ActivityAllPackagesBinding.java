/*
 * Binds the activity_all_packages layout, whose root must be a ConstraintLayout, to three final
 * fields: a LinearLayout, a RecyclerView and a Toolbar. Both inflate methods end in bind, which
 * finds each view by ID in turn and calls the private constructor only when all three exist,
 * throwing otherwise. Once an instance exists, its fields never need null checks.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class ActivityAllPackagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout freeMinutesCard;

  /**
   * Only the RecyclerView itself is held; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvPackagesPayment;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAllPackagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout freeMinutesCard, @NonNull RecyclerView rvPackagesPayment,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.freeMinutesCard = freeMinutesCard;
    this.rvPackagesPayment = rvPackagesPayment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, then adds the root itself; attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityAllPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPackagesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order freeMinutesCard, rv_packages_payment, toolbar. If the RecyclerView
    // and the toolbar are both missing, the message names rv_packages_payment, because id still
    // holds it at the break.
    missingId: {
      id = R.id.freeMinutesCard;
      LinearLayout freeMinutesCard = ViewBindings.findChildViewById(rootView, id);
      if (freeMinutesCard == null) {
        break missingId;
      }

      id = R.id.rv_packages_payment;
      RecyclerView rvPackagesPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPackagesPayment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAllPackagesBinding((ConstraintLayout) rootView, freeMinutesCard,
          rvPackagesPayment, toolbar);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
