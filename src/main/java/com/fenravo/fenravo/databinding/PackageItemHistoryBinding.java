/*
 * Wraps the package_item_history layout, a CardView row, in typed fields for a package's name,
 * status and date, plus its balance, duration and remaining values with their titles. inflate
 * builds the tree and passes the root to bind. bind casts the root, then looks up nine text views
 * by ID and throws on the first one missing. cvPackageDetails and getRoot refer to the same card,
 * so a change made through either shows on the same view.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

/**
 * All fields are final and assigned only by the private constructor, which bind calls once every
 * lookup has returned a view.
 */
public final class PackageItemHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvPackageDetails;

  @NonNull
  public final TextViewCalibriBold tvBalance;

  @NonNull
  public final TextViewUniqueLight tvBalanceTitle;

  @NonNull
  public final TextViewUniqueLight tvDate;

  @NonNull
  public final TextViewCalibriBold tvDuration;

  @NonNull
  public final TextViewUniqueLight tvDurationTitle;

  @NonNull
  public final TextViewUniqueLight tvPackageName;

  @NonNull
  public final TextViewUniqueLight tvPackageStatus;

  @NonNull
  public final TextViewCalibriBold tvRemainingBalance;

  @NonNull
  public final TextViewUniqueLight tvRemainingTitle;

  private PackageItemHistoryBinding(@NonNull CardView rootView, @NonNull CardView cvPackageDetails,
      @NonNull TextViewCalibriBold tvBalance, @NonNull TextViewUniqueLight tvBalanceTitle,
      @NonNull TextViewUniqueLight tvDate, @NonNull TextViewCalibriBold tvDuration,
      @NonNull TextViewUniqueLight tvDurationTitle, @NonNull TextViewUniqueLight tvPackageName,
      @NonNull TextViewUniqueLight tvPackageStatus,
      @NonNull TextViewCalibriBold tvRemainingBalance, @NonNull TextViewUniqueLight tvRemainingTitle) {
    this.rootView = rootView;
    this.cvPackageDetails = cvPackageDetails;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvDurationTitle = tvDurationTitle;
    this.tvPackageName = tvPackageName;
    this.tvPackageStatus = tvPackageStatus;
    this.tvRemainingBalance = tvRemainingBalance;
    this.tvRemainingTitle = tvRemainingTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Same object as cvPackageDetails; both come from the single cast of the bound root.
    return rootView;
  }

  @NonNull
  public static PackageItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new card rather than the parent, which bind needs as
    // its search root; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.package_item_history, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which then requires a non-null parent or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup records its ID and breaks out of this block on null, so the code after the block
    // reports the first missing view, e.g. tv_date if it is absent, without checking the IDs after
    // it.
    missingId: {
      // The details card is the root itself, so it is cast rather than found by ID; this cast runs
      // before any lookup, so a root that is not a CardView fails with ClassCastException before
      // any missing-view check.
      CardView cvPackageDetails = (CardView) rootView;

      id = R.id.tv_balance;
      TextViewCalibriBold tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextViewUniqueLight tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewUniqueLight tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextViewCalibriBold tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      TextViewUniqueLight tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextViewUniqueLight tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_status;
      TextViewUniqueLight tvPackageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageStatus == null) {
        break missingId;
      }

      id = R.id.tv_remaining_balance;
      TextViewCalibriBold tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalance == null) {
        break missingId;
      }

      id = R.id.tv_remaining_title;
      TextViewUniqueLight tvRemainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is passed both as rootView and as
      // cvPackageDetails, the same object.
      return new PackageItemHistoryBinding((CardView) rootView, cvPackageDetails, tvBalance,
          tvBalanceTitle, tvDate, tvDuration, tvDurationTitle, tvPackageName, tvPackageStatus,
          tvRemainingBalance, tvRemainingTitle);
    }
    // getResourceName turns the int ID into its name for the message, so the exception names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
