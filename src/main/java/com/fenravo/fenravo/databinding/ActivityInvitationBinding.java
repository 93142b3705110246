/*
 * Binds the activity_invitation layout to typed, final references for its root ConstraintLayout
 * and fifteen child views. Callers either use an inflate overload, which inflates the layout and
 * passes the new view to bind, or pass an already inflated view straight to bind. bind resolves
 * every child by ID before it builds the object, so a returned binding holds every view; if any
 * view is missing, it throws instead.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class ActivityInvitationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewUniqueLight charCountTitleTvs;

  @NonNull
  public final TextViewCalibriBold characterCountTv;

  @NonNull
  public final TextView codetv;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RecyclerView invitationRecv;

  @NonNull
  public final LinearLayout invitationShareFab;

  @NonNull
  public final Group invitationsInfo;

  @NonNull
  public final TextViewCalibriBold myCodetv;

  @NonNull
  public final TextViewUniqueLight noResultFoundTv;

  @NonNull
  public final TextViewUniqueLight purCountTitleTvs;

  @NonNull
  public final TextViewCalibriBold purchaseCountTv;

  @NonNull
  public final TextViewUniqueLight reCountTitleTv;

  @NonNull
  public final TextViewCalibriBold registerationCountTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after all fifteen lookups have returned a view. That is why
   * every field can be declared final and non-null.
   */
  private ActivityInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewUniqueLight charCountTitleTvs, @NonNull TextViewCalibriBold characterCountTv,
      @NonNull TextView codetv, @NonNull Group emptyGroup, @NonNull ImageView emptyIv,
      @NonNull RecyclerView invitationRecv, @NonNull LinearLayout invitationShareFab,
      @NonNull Group invitationsInfo, @NonNull TextViewCalibriBold myCodetv,
      @NonNull TextViewUniqueLight noResultFoundTv, @NonNull TextViewUniqueLight purCountTitleTvs,
      @NonNull TextViewCalibriBold purchaseCountTv, @NonNull TextViewUniqueLight reCountTitleTv,
      @NonNull TextViewCalibriBold registerationCountTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.charCountTitleTvs = charCountTitleTvs;
    this.characterCountTv = characterCountTv;
    this.codetv = codetv;
    this.emptyGroup = emptyGroup;
    this.emptyIv = emptyIv;
    this.invitationRecv = invitationRecv;
    this.invitationShareFab = invitationShareFab;
    this.invitationsInfo = invitationsInfo;
    this.myCodetv = myCodetv;
    this.noResultFoundTv = noResultFoundTv;
    this.purCountTitleTvs = purCountTitleTvs;
    this.purchaseCountTv = purchaseCountTv;
    this.reCountTitleTv = reCountTitleTv;
    this.registerationCountTv = registerationCountTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container from which to build LayoutParams, so the
    // root's layout_width and layout_height attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams. Passing true
    // would make LayoutInflater return the parent instead of the layout root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true. Otherwise addView is
    // called on null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // A break from any check skips the return at the end of the block. Control falls through to
    // the throw, with id still holding the lookup that failed.
    missingId: {
      // Lookups run in alphabetical order of field name, and that order decides which ID is
      // reported. For example, if both codetv and toolbar are absent, the check on codetv fails
      // first, so the message names codetv and never toolbar.
      id = R.id.char_count_title_Tvs;
      TextViewUniqueLight charCountTitleTvs = ViewBindings.findChildViewById(rootView, id);
      if (charCountTitleTvs == null) {
        break missingId;
      }

      id = R.id.character_count_tv;
      TextViewCalibriBold characterCountTv = ViewBindings.findChildViewById(rootView, id);
      if (characterCountTv == null) {
        break missingId;
      }

      id = R.id.codetv;
      TextView codetv = ViewBindings.findChildViewById(rootView, id);
      if (codetv == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.invitation_recv;
      RecyclerView invitationRecv = ViewBindings.findChildViewById(rootView, id);
      if (invitationRecv == null) {
        break missingId;
      }

      id = R.id.invitation_share_fab;
      LinearLayout invitationShareFab = ViewBindings.findChildViewById(rootView, id);
      if (invitationShareFab == null) {
        break missingId;
      }

      id = R.id.invitationsInfo;
      Group invitationsInfo = ViewBindings.findChildViewById(rootView, id);
      if (invitationsInfo == null) {
        break missingId;
      }

      id = R.id.myCodetv;
      TextViewCalibriBold myCodetv = ViewBindings.findChildViewById(rootView, id);
      if (myCodetv == null) {
        break missingId;
      }

      id = R.id.no_result_found_tv;
      TextViewUniqueLight noResultFoundTv = ViewBindings.findChildViewById(rootView, id);
      if (noResultFoundTv == null) {
        break missingId;
      }

      id = R.id.pur_count_title_Tvs;
      TextViewUniqueLight purCountTitleTvs = ViewBindings.findChildViewById(rootView, id);
      if (purCountTitleTvs == null) {
        break missingId;
      }

      id = R.id.purchase_count_tv;
      TextViewCalibriBold purchaseCountTv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCountTv == null) {
        break missingId;
      }

      id = R.id.re_count_title_tv;
      TextViewUniqueLight reCountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reCountTitleTv == null) {
        break missingId;
      }

      id = R.id.registeration_count_Tv;
      TextViewCalibriBold registerationCountTv = ViewBindings.findChildViewById(rootView, id);
      if (registerationCountTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after every child is found. A root that is not a ConstraintLayout
      // therefore gets past all the lookups and then fails here with ClassCastException.
      return new ActivityInvitationBinding((ConstraintLayout) rootView, charCountTitleTvs,
          characterCountTv, codetv, emptyGroup, emptyIv, invitationRecv, invitationShareFab,
          invitationsInfo, myCodetv, noResultFoundTv, purCountTitleTvs, purchaseCountTv,
          reCountTitleTv, registerationCountTv, toolbar);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing toolbar reports
    // "com.fenravo.fenravo:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
