/*
 * Binds the activity_balance_transfer layout to typed references for its 27 child views. inflate
 * builds the view tree and hands its root to bind. bind looks each view up by id in a fixed order
 * and, only when all are present, passes them to the private constructor. A missing id stops the
 * lookup at once and raises a NullPointerException naming that id, so a partly filled instance is
 * never returned. All fields are final and set once; callers read the views from the public fields
 * and the root from getRoot.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.fenravo.common.view.widget.AutoCompleteTextViewUniqueLight;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.RadioButtonLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;
import com.skyfishjy.library.RippleBackground;

public final class ActivityBalanceTransferBinding implements ViewBinding {
  /**
   * Root as a ConstraintLayout; bind casts whatever root it is given, so the layout must keep that
   * class at its top or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCalibriBold btnCompleteTransfer;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final AutoCompleteTextViewUniqueLight etEmail;

  @NonNull
  public final EditTextUniqueLight etMinutes;

  @NonNull
  public final EditTextUniqueLight etMobileNumber;

  @NonNull
  public final AutoCompleteTextViewUniqueLight etUsername;

  @NonNull
  public final ImageView ivSearchEmail;

  @NonNull
  public final ImageView ivSearchMobileNumber;

  @NonNull
  public final ImageView ivSearchUsername;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioButtonLight rdbtnAllRemainingBalance;

  @NonNull
  public final RadioButtonLight rdbtnEmail;

  @NonNull
  public final RadioButtonLight rdbtnMobileNumber;

  @NonNull
  public final RadioButtonLight rdbtnNumberMinutes;

  @NonNull
  public final RadioButtonLight rdbtnUsername;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlMobileNumber;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final RecyclerView rvTransfereeList;

  @NonNull
  public final AppCompatSpinner spPackages;

  /**
   * Found through R.id.toolbar, an id name the report binding also uses; each bind searches only
   * under its own root, so the two layouts do not interfere.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewUniqueLight tvAvailableMinutes;

  @NonNull
  public final TextViewCalibriBold tvBalanceAfterTransfer;

  @NonNull
  public final TextViewUniqueLight tvNoPackagesFound;

  /**
   * Declared as plain View, so a view of any class under R.id.view satisfies bind; it is the only
   * field with no narrower type.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way in and every argument has already passed its null check; the
   * constructor itself checks nothing. Arguments match by position, and several share a type (five
   * RadioButtonLight, three ImageView, three RelativeLayout, two each of the edit text,
   * auto-complete and light text view classes). Swapping two of those in bind's call would still
   * compile but would wire the wrong views.
   */
  private ActivityBalanceTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCalibriBold btnCompleteTransfer, @NonNull RippleBackground content,
      @NonNull CountryCodePicker countryCodePicker, @NonNull AutoCompleteTextViewUniqueLight etEmail,
      @NonNull EditTextUniqueLight etMinutes, @NonNull EditTextUniqueLight etMobileNumber,
      @NonNull AutoCompleteTextViewUniqueLight etUsername, @NonNull ImageView ivSearchEmail,
      @NonNull ImageView ivSearchMobileNumber, @NonNull ImageView ivSearchUsername,
      @NonNull LinearLayout linear, @NonNull NestedScrollView nestedScrollView,
      @NonNull RadioButtonLight rdbtnAllRemainingBalance, @NonNull RadioButtonLight rdbtnEmail,
      @NonNull RadioButtonLight rdbtnMobileNumber, @NonNull RadioButtonLight rdbtnNumberMinutes,
      @NonNull RadioButtonLight rdbtnUsername, @NonNull RelativeLayout rlEmail,
      @NonNull RelativeLayout rlMobileNumber, @NonNull RelativeLayout rlUsername,
      @NonNull RecyclerView rvTransfereeList, @NonNull AppCompatSpinner spPackages,
      @NonNull Toolbar toolbar, @NonNull TextViewUniqueLight tvAvailableMinutes,
      @NonNull TextViewCalibriBold tvBalanceAfterTransfer,
      @NonNull TextViewUniqueLight tvNoPackagesFound, @NonNull View view) {
    this.rootView = rootView;
    this.btnCompleteTransfer = btnCompleteTransfer;
    this.content = content;
    this.countryCodePicker = countryCodePicker;
    this.etEmail = etEmail;
    this.etMinutes = etMinutes;
    this.etMobileNumber = etMobileNumber;
    this.etUsername = etUsername;
    this.ivSearchEmail = ivSearchEmail;
    this.ivSearchMobileNumber = ivSearchMobileNumber;
    this.ivSearchUsername = ivSearchUsername;
    this.linear = linear;
    this.nestedScrollView = nestedScrollView;
    this.rdbtnAllRemainingBalance = rdbtnAllRemainingBalance;
    this.rdbtnEmail = rdbtnEmail;
    this.rdbtnMobileNumber = rdbtnMobileNumber;
    this.rdbtnNumberMinutes = rdbtnNumberMinutes;
    this.rdbtnUsername = rdbtnUsername;
    this.rlEmail = rlEmail;
    this.rlMobileNumber = rlMobileNumber;
    this.rlUsername = rlUsername;
    this.rvTransfereeList = rvTransfereeList;
    this.spPackages = spPackages;
    this.toolbar = toolbar;
    this.tvAvailableMinutes = tvAvailableMinutes;
    this.tvBalanceAfterTransfer = tvBalanceAfterTransfer;
    this.tvNoPackagesFound = tvNoPackagesFound;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very object bind was given, so changes made through it show in the displayed
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityBalanceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout parameters from a
    // parent and is added nowhere; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's type decide the root's
    // layout parameters while keeping the add under this method's control.
    View root = inflater.inflate(R.layout.activity_balance_transfer, parent, false);
    if (attachToParent) {
      // The root is added here instead of by the inflater, because inflating with attachToRoot
      // true would return the parent, and bind needs the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceTransferBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    // Lookups run in the listed order, starting with btn_complete_transfer and then content; with
    // several ids missing, only the earliest is reported, and correcting it can reveal the next.
    missingId: {
      id = R.id.btn_complete_transfer;
      // findChildViewById takes its target type from the variable, so a view of the wrong class at
      // this id fails here with ClassCastException rather than giving null.
      ButtonCalibriBold btnCompleteTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteTransfer == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.et_email;
      AutoCompleteTextViewUniqueLight etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_minutes;
      EditTextUniqueLight etMinutes = ViewBindings.findChildViewById(rootView, id);
      if (etMinutes == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditTextUniqueLight etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_username;
      AutoCompleteTextViewUniqueLight etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_search_email;
      ImageView ivSearchEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchEmail == null) {
        break missingId;
      }

      id = R.id.iv_search_mobile_number;
      ImageView ivSearchMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchMobileNumber == null) {
        break missingId;
      }

      id = R.id.iv_search_username;
      ImageView ivSearchUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchUsername == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Each lookup searches the children of rootView and their descendants, so views placed
      // inside the scroll view are found the same way as its siblings.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rdbtn_all_remaining_balance;
      RadioButtonLight rdbtnAllRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnAllRemainingBalance == null) {
        break missingId;
      }

      id = R.id.rdbtn_email;
      RadioButtonLight rdbtnEmail = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnEmail == null) {
        break missingId;
      }

      id = R.id.rdbtn_mobile_number;
      RadioButtonLight rdbtnMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnMobileNumber == null) {
        break missingId;
      }

      id = R.id.rdbtn_number_minutes;
      RadioButtonLight rdbtnNumberMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnNumberMinutes == null) {
        break missingId;
      }

      id = R.id.rdbtn_username;
      RadioButtonLight rdbtnUsername = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnUsername == null) {
        break missingId;
      }

      id = R.id.rl_email;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rl_mobile_number;
      RelativeLayout rlMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlMobileNumber == null) {
        break missingId;
      }

      id = R.id.rl_username;
      RelativeLayout rlUsername = ViewBindings.findChildViewById(rootView, id);
      if (rlUsername == null) {
        break missingId;
      }

      id = R.id.rv_transferee_list;
      RecyclerView rvTransfereeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransfereeList == null) {
        break missingId;
      }

      id = R.id.sp_packages;
      AppCompatSpinner spPackages = ViewBindings.findChildViewById(rootView, id);
      if (spPackages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_available_minutes;
      TextViewUniqueLight tvAvailableMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableMinutes == null) {
        break missingId;
      }

      id = R.id.tv_balance_after_transfer;
      TextViewCalibriBold tvBalanceAfterTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAfterTransfer == null) {
        break missingId;
      }

      id = R.id.tv_no_packages_found;
      TextViewUniqueLight tvNoPackagesFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPackagesFound == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 27 views were found, so every public
      // field of the new instance is non-null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a ConstraintLayout is
      // detected only once every child has been found.
      return new ActivityBalanceTransferBinding((ConstraintLayout) rootView, btnCompleteTransfer,
          content, countryCodePicker, etEmail, etMinutes, etMobileNumber, etUsername, ivSearchEmail,
          ivSearchMobileNumber, ivSearchUsername, linear, nestedScrollView, rdbtnAllRemainingBalance,
          rdbtnEmail, rdbtnMobileNumber, rdbtnNumberMinutes, rdbtnUsername, rlEmail, rlMobileNumber,
          rlUsername, rvTransfereeList, spPackages, toolbar, tvAvailableMinutes,
          tvBalanceAfterTransfer, tvNoPackagesFound, view);
    }
    // id still holds the value set just before the failed lookup. If the list is absent, for
    // example, it is R.id.rv_transferee_list, and getResourceName turns it into a name ending in
    // id/rv_transferee_list for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned on this path, and the view tree passed in is left as it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
