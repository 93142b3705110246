/*
 * Gives typed access to the root ConstraintLayout of the fragment_transfer_step1 layout and
 * eighteen views beneath it, among them an EditText, a Button, a RecyclerView, two scroll
 * containers, three ConstraintLayouts and several text views. Callers inflate through either
 * inflate overload or pass an already inflated tree to bind. bind looks up each child in a fixed
 * order and builds the holder only when all eighteen are present; otherwise it throws, naming the
 * first one missing.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class FragmentTransferStep1Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; every public field below sits somewhere beneath this
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView AllbalanceTv;

  @NonNull
  public final ConstraintLayout allBalanceContainerLayout;

  @NonNull
  public final TextView btnAddMinutes;

  @NonNull
  public final Button btnContinueTransfer;

  @NonNull
  public final TextView currentMinutesTitle;

  @NonNull
  public final EditText etMinutes;

  @NonNull
  public final HorizontalScrollView minutesCardsLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout noPackagesAvaialbleCard;

  @NonNull
  public final TextViewCalibriBold packageTitleTv;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final AppCompatTextView sixtybalanceNum;

  @NonNull
  public final ConstraintLayout sixtycontainerLayout;

  @NonNull
  public final AppCompatTextView sixtyminTv;

  @NonNull
  public final TextViewCalibriBold transferTitleTv;

  @NonNull
  public final ConstraintLayout twentyContainerLayout;

  @NonNull
  public final AppCompatTextView twentybalanceNum;

  @NonNull
  public final AppCompatTextView twentyminTv;

  /**
   * Private, so bind is its only caller and every field receives a view already checked for null.
   * A new view in this holder needs a parameter here, a field above and a lookup in bind.
   */
  private FragmentTransferStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView AllbalanceTv, @NonNull ConstraintLayout allBalanceContainerLayout,
      @NonNull TextView btnAddMinutes, @NonNull Button btnContinueTransfer,
      @NonNull TextView currentMinutesTitle, @NonNull EditText etMinutes,
      @NonNull HorizontalScrollView minutesCardsLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout noPackagesAvaialbleCard, @NonNull TextViewCalibriBold packageTitleTv,
      @NonNull RecyclerView rvPackages, @NonNull AppCompatTextView sixtybalanceNum,
      @NonNull ConstraintLayout sixtycontainerLayout, @NonNull AppCompatTextView sixtyminTv,
      @NonNull TextViewCalibriBold transferTitleTv, @NonNull ConstraintLayout twentyContainerLayout,
      @NonNull AppCompatTextView twentybalanceNum, @NonNull AppCompatTextView twentyminTv) {
    this.rootView = rootView;
    this.AllbalanceTv = AllbalanceTv;
    this.allBalanceContainerLayout = allBalanceContainerLayout;
    this.btnAddMinutes = btnAddMinutes;
    this.btnContinueTransfer = btnContinueTransfer;
    this.currentMinutesTitle = currentMinutesTitle;
    this.etMinutes = etMinutes;
    this.minutesCardsLayout = minutesCardsLayout;
    this.nestedScrollView = nestedScrollView;
    this.noPackagesAvaialbleCard = noPackagesAvaialbleCard;
    this.packageTitleTv = packageTitleTv;
    this.rvPackages = rvPackages;
    this.sixtybalanceNum = sixtybalanceNum;
    this.sixtycontainerLayout = sixtycontainerLayout;
    this.sixtyminTv = sixtyminTv;
    this.transferTitleTv = transferTitleTv;
    this.twentyContainerLayout = twentyContainerLayout;
    this.twentybalanceNum = twentybalanceNum;
    this.twentyminTv = twentyminTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from until
    // the root is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_transfer_step1, parent, false);
    // Attaching by hand keeps bind working on the layout root; a null parent with attachToParent
    // true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferStep1Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: id is set first, the view is searched beneath
    // rootView, and a null result breaks out of this labeled block with id still naming that view.
    // The checks run in this order, so if several views are missing only the first of them is
    // reported.
    missingId: {
      id = R.id.AllbalanceTv;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of another class under this id raises ClassCastException rather than
      // reaching the missing-id path.
      AppCompatTextView AllbalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (AllbalanceTv == null) {
        break missingId;
      }

      id = R.id.all_balance_container_layout;
      ConstraintLayout allBalanceContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (allBalanceContainerLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_minutes;
      TextView btnAddMinutes = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMinutes == null) {
        break missingId;
      }

      id = R.id.btn_continue_transfer;
      Button btnContinueTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueTransfer == null) {
        break missingId;
      }

      id = R.id.currentMinutesTitle;
      TextView currentMinutesTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentMinutesTitle == null) {
        break missingId;
      }

      id = R.id.et_minutes;
      EditText etMinutes = ViewBindings.findChildViewById(rootView, id);
      if (etMinutes == null) {
        break missingId;
      }

      id = R.id.minutesCardsLayout;
      // The search walks rootView's children in order and returns the first match, so if this id
      // also appears in a later subtree the earlier view wins.
      HorizontalScrollView minutesCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (minutesCardsLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Each lookup covers the whole subtree under every child of rootView, so views nested inside
      // the scroll containers are found as well, but rootView itself is never matched.
      id = R.id.noPackagesAvaialbleCard;
      LinearLayout noPackagesAvaialbleCard = ViewBindings.findChildViewById(rootView, id);
      if (noPackagesAvaialbleCard == null) {
        break missingId;
      }

      id = R.id.package_Title_tv;
      TextViewCalibriBold packageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (packageTitleTv == null) {
        break missingId;
      }

      id = R.id.rvPackages;
      // The RecyclerView is only found here, not configured; no adapter or layout manager is set
      // by this holder.
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.sixtybalanceNum;
      AppCompatTextView sixtybalanceNum = ViewBindings.findChildViewById(rootView, id);
      if (sixtybalanceNum == null) {
        break missingId;
      }

      id = R.id.sixtycontainer_layout;
      ConstraintLayout sixtycontainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixtycontainerLayout == null) {
        break missingId;
      }

      id = R.id.sixtyminTv;
      AppCompatTextView sixtyminTv = ViewBindings.findChildViewById(rootView, id);
      if (sixtyminTv == null) {
        break missingId;
      }

      id = R.id.transfer_title_tv;
      TextViewCalibriBold transferTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (transferTitleTv == null) {
        break missingId;
      }

      id = R.id.twenty_container_layout;
      ConstraintLayout twentyContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (twentyContainerLayout == null) {
        break missingId;
      }

      id = R.id.twentybalanceNum;
      AppCompatTextView twentybalanceNum = ViewBindings.findChildViewById(rootView, id);
      if (twentybalanceNum == null) {
        break missingId;
      }

      id = R.id.twentyminTv;
      AppCompatTextView twentyminTv = ViewBindings.findChildViewById(rootView, id);
      if (twentyminTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentTransferStep1Binding((ConstraintLayout) rootView, AllbalanceTv,
          allBalanceContainerLayout, btnAddMinutes, btnContinueTransfer, currentMinutesTitle,
          etMinutes, minutesCardsLayout, nestedScrollView, noPackagesAvaialbleCard, packageTitleTv,
          rvPackages, sixtybalanceNum, sixtycontainerLayout, sixtyminTv, transferTitleTv,
          twentyContainerLayout, twentybalanceNum, twentyminTv);
    }
    // Reached only through a break, so id holds the first missing view. getResourceName gives its
    // full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding never returns with a missing view; the failure surfaces as this exception carrying
    // the view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
