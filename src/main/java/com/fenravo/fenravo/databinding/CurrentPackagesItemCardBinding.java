/*
 * Turns current_packages_item_card, whose root is a CardView, into typed references to a button, a
 * clock ImageView, a ConstraintLayout named linear and five text views of two custom font classes.
 * inflate builds the card and calls bind. bind runs the eight lookups in field order and returns a
 * fully filled binding, or throws naming the first id that is missing.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class CurrentPackagesItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ButtonUniqueLight. The layout's btn_repay must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ButtonUniqueLight btnRepay;

  @NonNull
  public final ImageView ivClock;

  /**
   * Typed ConstraintLayout and found by the id linear, separate from the CardView root.
   */
  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final TextViewUniqueLight tvDate;

  @NonNull
  public final TextViewUniqueLight tvPackageDetail;

  /**
   * The only TextViewCalibriBold field; the other text fields are TextViewUniqueLight. Each must
   * match its widget class in the layout, or bind fails on the cast.
   */
  @NonNull
  public final TextViewCalibriBold tvRefund;

  @NonNull
  public final TextViewUniqueLight tvRemaining;

  @NonNull
  public final TextViewUniqueLight tvValid;

  /**
   * Reached only from bind, after every child is found, so none of the eight fields is null.
   */
  private CurrentPackagesItemCardBinding(@NonNull CardView rootView,
      @NonNull ButtonUniqueLight btnRepay, @NonNull ImageView ivClock,
      @NonNull ConstraintLayout linear, @NonNull TextViewUniqueLight tvDate,
      @NonNull TextViewUniqueLight tvPackageDetail, @NonNull TextViewCalibriBold tvRefund,
      @NonNull TextViewUniqueLight tvRemaining, @NonNull TextViewUniqueLight tvValid) {
    this.rootView = rootView;
    this.btnRepay = btnRepay;
    this.ivClock = ivClock;
    this.linear = linear;
    this.tvDate = tvDate;
    this.tvPackageDetail = tvPackageDetail;
    this.tvRefund = tvRefund;
    this.tvRemaining = tvRemaining;
    this.tvValid = tvValid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentPackagesItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentPackagesItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the CardView root, not the parent, reaches bind. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.current_packages_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentPackagesItemCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // btn_repay is checked first; a card missing several ids reports btn_repay if it is among
      // them.
      id = R.id.btn_repay;
      ButtonUniqueLight btnRepay = ViewBindings.findChildViewById(rootView, id);
      if (btnRepay == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The same R.id.tv_date constant is used in ConsumedMintuesLogBinding. The lookup only
      // searches below this rootView, so the two layouts do not clash.
      id = R.id.tv_date;
      TextViewUniqueLight tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_package_detail;
      TextViewUniqueLight tvPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDetail == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextViewCalibriBold tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      TextViewUniqueLight tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tv_valid;
      TextViewUniqueLight tvValid = ViewBindings.findChildViewById(rootView, id);
      if (tvValid == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new CurrentPackagesItemCardBinding((CardView) rootView, btnRepay, ivClock, linear,
          tvDate, tvPackageDetail, tvRefund, tvRemaining, tvValid);
    }
    // Example: if everything up to tv_remaining is present but tv_valid is not, id is
    // R.id.tv_valid here, and the message ends with id/tv_valid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
