/*
 * Binds the active_packages_recycler_item layout, a CardView holding buttons, a circular progress
 * bar, a guideline and several text views, so callers fill them through final fields. inflate
 * creates the tree and passes it to bind. bind looks up each required child in a fixed order and
 * constructs the binding only once all are found, otherwise throwing with the first absent ID. The
 * root card is exposed both through getRoot and as packageCard, while packagesCard is a separate
 * ConstraintLayout found among its descendants.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.fenravo.R;

public final class ActivePackagesRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnActivePackage;

  @NonNull
  public final AppCompatButton btnTransferBalance;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final LinearLayout lnMinutes;

  @NonNull
  public final CircularProgressBar minutesProgressBar;

  /**
   * The root CardView itself, not a child: bind sets it from rootView, so it and getRoot() return
   * the same object.
   */
  @NonNull
  public final CardView packageCard;

  @NonNull
  public final TextView packageName;

  /**
   * Distinct from packageCard: this ConstraintLayout is located as a descendant under the
   * packagesCard ID.
   */
  @NonNull
  public final ConstraintLayout packagesCard;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMinuteRestof;

  @NonNull
  public final TextView tvMinuteTotal;

  @NonNull
  public final TextView tvMinuteWord;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvMinutesExpired;

  @NonNull
  public final TextView tvMinutesRemaining;

  @NonNull
  public final TextView tvValidfor;

  /**
   * Every argument arrives from bind after its null check, so the NonNull annotations on the
   * public fields hold for every instance.
   */
  private ActivePackagesRecyclerItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnActivePackage, @NonNull AppCompatButton btnTransferBalance,
      @NonNull Guideline guideLine1, @NonNull LinearLayout lnMinutes,
      @NonNull CircularProgressBar minutesProgressBar, @NonNull CardView packageCard,
      @NonNull TextView packageName, @NonNull ConstraintLayout packagesCard,
      @NonNull TextView tvDay, @NonNull TextView tvMinuteRestof, @NonNull TextView tvMinuteTotal,
      @NonNull TextView tvMinuteWord, @NonNull TextView tvMinutes,
      @NonNull TextView tvMinutesExpired, @NonNull TextView tvMinutesRemaining,
      @NonNull TextView tvValidfor) {
    this.rootView = rootView;
    this.btnActivePackage = btnActivePackage;
    this.btnTransferBalance = btnTransferBalance;
    this.guideLine1 = guideLine1;
    this.lnMinutes = lnMinutes;
    this.minutesProgressBar = minutesProgressBar;
    this.packageCard = packageCard;
    this.packageName = packageName;
    this.packagesCard = packagesCard;
    this.tvDay = tvDay;
    this.tvMinuteRestof = tvMinuteRestof;
    this.tvMinuteTotal = tvMinuteTotal;
    this.tvMinuteWord = tvMinuteWord;
    this.tvMinutes = tvMinutes;
    this.tvMinutesExpired = tvMinutesExpired;
    this.tvMinutesRemaining = tvMinutesRemaining;
    this.tvValidfor = tvValidfor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivePackagesRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivePackagesRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the card's layout_ attributes without attaching it;
    // addView below runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.active_packages_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivePackagesRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. If both tv_day and tv_validfor were missing, the break
    // after tv_day fires first, and only tv_day's name appears in the exception.
    missingId: {
      id = R.id.btn_activePackage;
      AppCompatButton btnActivePackage = ViewBindings.findChildViewById(rootView, id);
      if (btnActivePackage == null) {
        break missingId;
      }

      id = R.id.btn_transfer_balance;
      AppCompatButton btnTransferBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferBalance == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.ln_minutes;
      LinearLayout lnMinutes = ViewBindings.findChildViewById(rootView, id);
      if (lnMinutes == null) {
        break missingId;
      }

      id = R.id.minutesProgressBar;
      // If the view under this ID is not a CircularProgressBar, the implicit cast at assignment
      // throws ClassCastException instead of the missing-view error.
      CircularProgressBar minutesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (minutesProgressBar == null) {
        break missingId;
      }

      // Taken from rootView directly, since findChildViewById searches only descendants and would
      // not match the root. This step leaves id unchanged, so a later failure still reports the
      // right view.
      CardView packageCard = (CardView) rootView;

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.packagesCard;
      ConstraintLayout packagesCard = ViewBindings.findChildViewById(rootView, id);
      if (packagesCard == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_minute_restof;
      TextView tvMinuteRestof = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteRestof == null) {
        break missingId;
      }

      id = R.id.tv_minute_total;
      TextView tvMinuteTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteTotal == null) {
        break missingId;
      }

      id = R.id.tv_minute_word;
      TextView tvMinuteWord = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteWord == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_minutes_expired;
      TextView tvMinutesExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesExpired == null) {
        break missingId;
      }

      id = R.id.tv_minutes_remaining;
      TextView tvMinutesRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesRemaining == null) {
        break missingId;
      }

      id = R.id.tv_validfor;
      TextView tvValidfor = ViewBindings.findChildViewById(rootView, id);
      if (tvValidfor == null) {
        break missingId;
      }

      // The root is cast to CardView here and again above for packageCard; both casts yield the
      // same reference.
      return new ActivePackagesRecyclerItemBinding((CardView) rootView, btnActivePackage,
          btnTransferBalance, guideLine1, lnMinutes, minutesProgressBar, packageCard, packageName,
          packagesCard, tvDay, tvMinuteRestof, tvMinuteTotal, tvMinuteWord, tvMinutes,
          tvMinutesExpired, tvMinutesRemaining, tvValidfor);
    }
    // id holds the ID of the lookup that failed. getResourceName turns it into the
    // package:type/entry string appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
