/*
 * Binds the activity_dependent_profile layout, whose root is a ConstraintLayout, to ten typed
 * fields. Callers either inflate through one of the two inflate methods, both of which finish in
 * bind, or pass an existing tree to bind. bind looks up each required view in turn and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it builds the object, so
 * every public field holds a found view.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class ActivityDependentProfileBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ButtonCalibriBold btnEditProfile;

  @NonNull
  public final CardView cvBalance;

  @NonNull
  public final TextViewUniqueLight emptyView;

  @NonNull
  public final LinearLayout lnMinutes;

  @NonNull
  public final CircularProgressBar minutesProgressBar;

  @NonNull
  public final RecyclerView rvCallLog;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewCalibriBold tvMinutes;

  @NonNull
  public final TextViewCalibriBold tvMinutesRemaining;

  /**
   * Only bind calls this, after each view has passed its null check; the arguments are matched by
   * position, so their order must follow the field list.
   */
  private ActivityDependentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull ButtonCalibriBold btnEditProfile,
      @NonNull CardView cvBalance, @NonNull TextViewUniqueLight emptyView,
      @NonNull LinearLayout lnMinutes, @NonNull CircularProgressBar minutesProgressBar,
      @NonNull RecyclerView rvCallLog, @NonNull Toolbar toolbar,
      @NonNull TextViewCalibriBold tvMinutes, @NonNull TextViewCalibriBold tvMinutesRemaining) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.btnEditProfile = btnEditProfile;
    this.cvBalance = cvBalance;
    this.emptyView = emptyView;
    this.lnMinutes = lnMinutes;
    this.minutesProgressBar = minutesProgressBar;
    this.rvCallLog = rvCallLog;
    this.toolbar = toolbar;
    this.tvMinutes = tvMinutes;
    this.tvMinutesRemaining = tvMinutesRemaining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDependentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, leaving the root's layout parameters unset until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDependentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build the root's layout parameters; attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.activity_dependent_profile, parent, false);
    // A true attachToParent needs a non-null parent, since it is used here unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path validates the tree through bind, so an incomplete layout fails before a
    // binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityDependentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps out of this labeled block to the throw below; the block ends with a
    // return, so a break is the only way control leaves it.
    missingId: {
      id = R.id.backImg;
      // The generic lookup casts to the local's declared type, so a view with this id but of
      // another class throws ClassCastException rather than breaking out.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      // If backImg is found but btn_edit_profile is absent, id holds R.id.btn_edit_profile when
      // the break fires, and the message names btn_edit_profile; no later id is searched.
      id = R.id.btn_edit_profile;
      ButtonCalibriBold btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.cv_balance;
      CardView cvBalance = ViewBindings.findChildViewById(rootView, id);
      if (cvBalance == null) {
        break missingId;
      }

      // This layout's id is empty_view, while the list layout uses emptyview, so the two bindings
      // name the field differently.
      id = R.id.empty_view;
      TextViewUniqueLight emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.rv_call_log;
      RecyclerView rvCallLog = ViewBindings.findChildViewById(rootView, id);
      if (rvCallLog == null) {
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

      // The root is cast to ConstraintLayout, so a tree whose top view is another class throws
      // ClassCastException even if all ids resolve.
      return new ActivityDependentProfileBinding((ConstraintLayout) rootView, backImg,
          btnEditProfile, cvBalance, emptyView, lnMinutes, minutesProgressBar, rvCallLog, toolbar,
          tvMinutes, tvMinutesRemaining);
    }
    // id still holds the id that failed; getResourceName gives its package:type/name form, which
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
