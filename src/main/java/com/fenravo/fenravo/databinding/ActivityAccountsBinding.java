/*
 * Binds the activity_accounts layout, a ConstraintLayout holding a RecyclerView, two bold text
 * views, a toolbar and a divider. inflate builds the tree and hands it to bind. bind checks each
 * required child in order and either returns a binding or throws, naming the first absent ID.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class ActivityAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountsRv;

  @NonNull
  public final TextViewCalibriBold addAccountTv;

  @NonNull
  public final TextViewCalibriBold createAccountTv;

  /**
   * Typed as plain View, so any view class with the divider ID satisfies the lookup; each of the
   * other fields must match its declared class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final View divider;

  /**
   * This is the androidx appcompat Toolbar, so the view under this ID must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountsRv, @NonNull TextViewCalibriBold addAccountTv,
      @NonNull TextViewCalibriBold createAccountTv, @NonNull View divider,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountsRv = accountsRv;
    this.addAccountTv = addAccountTv;
    this.createAccountTv = createAccountTv;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root LayoutParams from its XML. The
    // view is added only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. If the layout lacks only the toolbar, every earlier
    // lookup succeeds, and the exception names the toolbar ID.
    missingId: {
      id = R.id.accounts_rv;
      RecyclerView accountsRv = ViewBindings.findChildViewById(rootView, id);
      if (accountsRv == null) {
        break missingId;
      }

      id = R.id.add_account_tv;
      TextViewCalibriBold addAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (addAccountTv == null) {
        break missingId;
      }

      id = R.id.create_account_tv;
      TextViewCalibriBold createAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAccountsBinding((ConstraintLayout) rootView, accountsRv, addAccountTv,
          createAccountTv, divider, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
