/*
 * Binds the activity_dependent_list layout to typed fields so callers can reach its eleven named
 * views without their own lookups. Both inflate methods end in bind, and bind can also be called
 * directly on a view tree that is already inflated. bind searches for each required id in a fixed
 * order and builds the object only when every one is found. The first id that is absent stops the
 * search and is reported by name in a NullPointerException. The root is a ScrollView, which
 * getRoot returns.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class ActivityDependentListBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is private and reachable only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextViewCalibriBold addNewDependent;

  @NonNull
  public final CardView cvBalance;

  @NonNull
  public final RecyclerView dependents;

  @NonNull
  public final TextViewUniqueLight emptyview;

  @NonNull
  public final LinearLayout lnMinutes;

  @NonNull
  public final CircularProgressBar minutesProgressBar;

  @NonNull
  public final ImageView options;

  @NonNull
  public final TextViewCalibriBold selectall;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewCalibriBold tvMinutes;

  @NonNull
  public final TextViewCalibriBold tvMinutesRemaining;

  /**
   * Private, so bind is the only way to get an instance, and bind passes in only views it has
   * already checked for null; callers can use every public field without a null check.
   */
  private ActivityDependentListBinding(@NonNull ScrollView rootView,
      @NonNull TextViewCalibriBold addNewDependent, @NonNull CardView cvBalance,
      @NonNull RecyclerView dependents, @NonNull TextViewUniqueLight emptyview,
      @NonNull LinearLayout lnMinutes, @NonNull CircularProgressBar minutesProgressBar,
      @NonNull ImageView options, @NonNull TextViewCalibriBold selectall, @NonNull Toolbar toolbar,
      @NonNull TextViewCalibriBold tvMinutes, @NonNull TextViewCalibriBold tvMinutesRemaining) {
    this.rootView = rootView;
    this.addNewDependent = addNewDependent;
    this.cvBalance = cvBalance;
    this.dependents = dependents;
    this.emptyview = emptyview;
    this.lnMinutes = lnMinutes;
    this.minutesProgressBar = minutesProgressBar;
    this.options = options;
    this.selectall = selectall;
    this.toolbar = toolbar;
    this.tvMinutes = tvMinutes;
    this.tvMinutesRemaining = tvMinutesRemaining;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDependentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to build layout
    // parameters from until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDependentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and the attach is done below instead, so the
    // parent still shapes the root's layout parameters while this method decides whether to add
    // it.
    View root = inflater.inflate(R.layout.activity_dependent_list, parent, false);
    // A true attachToParent requires a non-null parent, because parent is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout lacking any required id fails here before the
    // caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static ActivityDependentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block into the error path below; the block's last
    // statement returns, so breaking is the only way control leaves it.
    missingId: {
      id = R.id.add_new_dependent;
      // findChildViewById is generic, so the declared type of the local sets the cast: a view with
      // this id but of another class raises ClassCastException instead of breaking out.
      TextViewCalibriBold addNewDependent = ViewBindings.findChildViewById(rootView, id);
      if (addNewDependent == null) {
        break missingId;
      }

      // Lookups run in field order, so if both cv_balance and emptyview are absent, id still holds
      // R.id.cv_balance when the break fires and only that name is reported; later ids are never
      // searched.
      id = R.id.cv_balance;
      CardView cvBalance = ViewBindings.findChildViewById(rootView, id);
      if (cvBalance == null) {
        break missingId;
      }

      id = R.id.dependents;
      RecyclerView dependents = ViewBindings.findChildViewById(rootView, id);
      if (dependents == null) {
        break missingId;
      }

      id = R.id.emptyview;
      TextViewUniqueLight emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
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

      id = R.id.options;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.selectall;
      TextViewCalibriBold selectall = ViewBindings.findChildViewById(rootView, id);
      if (selectall == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The root is cast to ScrollView, so a tree whose top view is another class fails with
      // ClassCastException even when every id resolves.
      return new ActivityDependentListBinding((ScrollView) rootView, addNewDependent, cvBalance,
          dependents, emptyview, lnMinutes, minutesProgressBar, options, selectall, toolbar,
          tvMinutes, tvMinutesRemaining);
    }
    // id holds the last id tried, which is the absent one, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
