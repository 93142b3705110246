/*
 * Maps the activity_package_details layout onto typed fields so code can reach its cards, progress
 * bar, log list, toolbar and text views without repeated lookups. Callers either inflate the
 * layout through one of the inflate overloads or hand an already inflated view to bind. Both
 * routes end in bind, which looks up every required id beneath the root and builds the only kind
 * of instance the class allows. If any id is absent, bind throws instead of returning a partly
 * filled object, so a caller that gets a binding back can use every field without null checks.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

/**
 * Holds one reference per required view. All fields are final, so a binding always points at the
 * views of the single tree it was built from, and must be rebuilt with bind if that tree is
 * inflated again.
 */
public final class ActivityPackageDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the view passed to
   * bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled by bind only after its lookup has returned a non-null view,
   * which is what makes the NonNull annotations hold.
   */
  @NonNull
  public final CardView cvBalance;

  @NonNull
  public final CardView cvLogs;

  @NonNull
  public final CardView cvPackageDetails;

  @NonNull
  public final LinearLayout lnMinutes;

  @NonNull
  public final CircularProgressBar minutesProgressBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewUniqueLight tv3;

  @NonNull
  public final TextViewUniqueLight tv4;

  @NonNull
  public final TextViewUniqueLight tv5;

  @NonNull
  public final TextViewUniqueLight tv6;

  @NonNull
  public final TextViewUniqueLight tv7;

  @NonNull
  public final TextViewUniqueLight tv9;

  @NonNull
  public final TextViewUniqueLight tvDateType;

  @NonNull
  public final TextViewUniqueLight tvDaysLeft;

  @NonNull
  public final TextViewUniqueLight tvDiscount;

  /**
   * tvMinutes, tvMinutesRemaining and tvPackageDetails are declared as TextViewCalibriBold while
   * the other text fields use TextViewUniqueLight. The declared type must match the widget class
   * in the layout, otherwise the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextViewCalibriBold tvMinutes;

  @NonNull
  public final TextViewCalibriBold tvMinutesRemaining;

  @NonNull
  public final TextViewUniqueLight tvMinutesWords;

  @NonNull
  public final TextViewUniqueLight tvNumDaysLeft;

  @NonNull
  public final TextViewUniqueLight tvPackageDate;

  @NonNull
  public final TextViewCalibriBold tvPackageDetails;

  @NonNull
  public final TextViewUniqueLight tvPackageName;

  @NonNull
  public final TextViewUniqueLight tvPackageType;

  @NonNull
  public final TextViewUniqueLight tvPaymentNumber;

  @NonNull
  public final TextViewUniqueLight tvPrice;

  @NonNull
  public final TextViewUniqueLight tvPromocode;

  @NonNull
  public final TextViewUniqueLight tvPromocodeDiscount;

  @NonNull
  public final TextViewUniqueLight tvTotalPaid;

  @NonNull
  public final TextViewUniqueLight tvVat;

  /**
   * view1 and view2 are typed only as View, so bind checks just that they exist, whatever widget
   * the layout uses for them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private so that bind is the only way to create an instance; it stores the arguments as given
   * and does no checking of its own.
   */
  private ActivityPackageDetailsBinding(@NonNull final ConstraintLayout rootView,
                                        @NonNull final CardView cvBalance, @NonNull final CardView cvLogs,
                                        @NonNull final CardView cvPackageDetails, @NonNull final LinearLayout lnMinutes,
                                        @NonNull final CircularProgressBar minutesProgressBar,
                                        @NonNull final NestedScrollView nestedScrollView,
                                        @NonNull final ConstraintLayout reportLayout,
                                        @NonNull final RecyclerView rvLog,
                                        @NonNull final Toolbar toolbar,
                                        @NonNull final TextViewUniqueLight tv3,
                                        @NonNull final TextViewUniqueLight tv4,
                                        @NonNull final TextViewUniqueLight tv5,
                                        @NonNull final TextViewUniqueLight tv6,
                                        @NonNull final TextViewUniqueLight tv7,
                                        @NonNull final TextViewUniqueLight tv9,
                                        @NonNull final TextViewUniqueLight tvDateType,
                                        @NonNull final TextViewUniqueLight tvDaysLeft,
                                        @NonNull final TextViewUniqueLight tvDiscount,
                                        @NonNull final TextViewCalibriBold tvMinutes,
                                        @NonNull final TextViewCalibriBold tvMinutesRemaining,
                                        @NonNull final TextViewUniqueLight tvMinutesWords,
                                        @NonNull final TextViewUniqueLight tvNumDaysLeft,
                                        @NonNull final TextViewUniqueLight tvPackageDate,
                                        @NonNull final TextViewCalibriBold tvPackageDetails,
                                        @NonNull final TextViewUniqueLight tvPackageName,
                                        @NonNull final TextViewUniqueLight tvPackageType,
                                        @NonNull final TextViewUniqueLight tvPaymentNumber,
                                        @NonNull final TextViewUniqueLight tvPrice,
                                        @NonNull final TextViewUniqueLight tvPromocode,
                                        @NonNull final TextViewUniqueLight tvPromocodeDiscount,
                                        @NonNull final TextViewUniqueLight tvTotalPaid,
                                        @NonNull final TextViewUniqueLight tvVat,
                                        @NonNull final View view1, @NonNull final View view2) {
    this.rootView = rootView;
    this.cvBalance = cvBalance;
    this.cvLogs = cvLogs;
    this.cvPackageDetails = cvPackageDetails;
    this.lnMinutes = lnMinutes;
    this.minutesProgressBar = minutesProgressBar;
    this.nestedScrollView = nestedScrollView;
    this.reportLayout = reportLayout;
    this.rvLog = rvLog;
    this.toolbar = toolbar;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv9 = tv9;
    this.tvDateType = tvDateType;
    this.tvDaysLeft = tvDaysLeft;
    this.tvDiscount = tvDiscount;
    this.tvMinutes = tvMinutes;
    this.tvMinutesRemaining = tvMinutesRemaining;
    this.tvMinutesWords = tvMinutesWords;
    this.tvNumDaysLeft = tvNumDaysLeft;
    this.tvPackageDate = tvPackageDate;
    this.tvPackageDetails = tvPackageDetails;
    this.tvPackageName = tvPackageName;
    this.tvPackageType = tvPackageType;
    this.tvPaymentNumber = tvPaymentNumber;
    this.tvPrice = tvPrice;
    this.tvPromocode = tvPromocode;
    this.tvPromocodeDiscount = tvPromocodeDiscount;
    this.tvTotalPaid = tvTotalPaid;
    this.tvVat = tvVat;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the same view object that bind received, so adding it to a window or parent shows
   * exactly the views the fields point at.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityPackageDetailsBinding inflate(
          @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_package_details and binds it. parent may be null only when attachToParent is
   * false, because a true flag with a null parent reaches parent.addView and throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPackageDetailsBinding inflate(
          @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
          final boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent is used here only to build
    // the root's LayoutParams; attaching is done explicitly on the next lines.
    final View view = inflater.inflate(R.layout.activity_package_details, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // Binding happens after any addView, so when an id is missing the view has already been added
    // to the parent by the time the exception is thrown.
    return bind(view);
  }

  /**
   * Finds each required child by id in a fixed order and returns a binding holding all of them, or
   * throws if any one is missing; the root itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityPackageDetailsBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block used as a jump target: any break leaves it, skipping the return, and falls
    // through to the throw below with id still holding the id that failed.
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one id is ever reported. For
      // example, if both cv_logs and tv_vat are absent, the message names cv_logs and tv_vat is
      // never searched.
      id = R.id.cv_balance;
      // ViewBindings.findChildViewById searches the children of rootView and not rootView itself,
      // and returns null rather than throwing when nothing has the id.
      CardView cvBalance = ViewBindings.findChildViewById(rootView, id);
      if (cvBalance == null) {
        break missingId;
      }

      id = R.id.cv_logs;
      CardView cvLogs = ViewBindings.findChildViewById(rootView, id);
      if (cvLogs == null) {
        break missingId;
      }

      id = R.id.cv_package_details;
      CardView cvPackageDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvPackageDetails == null) {
        break missingId;
      }

      id = R.id.ln_minutes;
      LinearLayout lnMinutes = ViewBindings.findChildViewById(rootView, id);
      if (lnMinutes == null) {
        break missingId;
      }

      id = R.id.minutesProgressBar;
      CircularProgressBar minutesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (minutesProgressBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.report_layout;
      ConstraintLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.rv_log;
      RecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextViewUniqueLight tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextViewUniqueLight tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextViewUniqueLight tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextViewUniqueLight tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextViewUniqueLight tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextViewUniqueLight tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_date_type;
      TextViewUniqueLight tvDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvDateType == null) {
        break missingId;
      }

      id = R.id.tv_days_left;
      TextViewUniqueLight tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextViewUniqueLight tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextViewCalibriBold tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_minutes_remaining;
      TextViewCalibriBold tvMinutesRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesRemaining == null) {
        break missingId;
      }

      id = R.id.tv_minutesWords;
      TextViewUniqueLight tvMinutesWords = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesWords == null) {
        break missingId;
      }

      id = R.id.tv_num_days_left;
      TextViewUniqueLight tvNumDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNumDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_package_date;
      TextViewUniqueLight tvPackageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDate == null) {
        break missingId;
      }

      id = R.id.tv_package_details;
      TextViewCalibriBold tvPackageDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDetails == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextViewUniqueLight tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_type;
      TextViewUniqueLight tvPackageType = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageType == null) {
        break missingId;
      }

      id = R.id.tv_payment_number;
      TextViewUniqueLight tvPaymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextViewUniqueLight tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_promocode;
      TextViewUniqueLight tvPromocode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromocode == null) {
        break missingId;
      }

      id = R.id.tv_promocode_discount;
      TextViewUniqueLight tvPromocodeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromocodeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_total_paid;
      TextViewUniqueLight tvTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaid == null) {
        break missingId;
      }

      id = R.id.tv_vat;
      TextViewUniqueLight tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws a ClassCastException if the
      // layout's root is not a ConstraintLayout, and that failure is not turned into the
      // missing-view message. Arguments are positional and many share a type, so swapping two
      // TextViewUniqueLight arguments here would still compile yet bind each field to the wrong
      // view.
      return new ActivityPackageDetailsBinding((ConstraintLayout) rootView, cvBalance, cvLogs, cvPackageDetails,
              lnMinutes, minutesProgressBar, nestedScrollView, reportLayout, rvLog, toolbar, tv3, tv4, tv5, tv6, tv7, tv9,
              tvDateType, tvDaysLeft, tvDiscount, tvMinutes, tvMinutesRemaining, tvMinutesWords, tvNumDaysLeft,
              tvPackageDate, tvPackageDetails, tvPackageName, tvPackageType, tvPaymentNumber, tvPrice, tvPromocode,
              tvPromocodeDiscount, tvTotalPaid, tvVat, view1, view2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies the layout entry rather than a raw number.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
