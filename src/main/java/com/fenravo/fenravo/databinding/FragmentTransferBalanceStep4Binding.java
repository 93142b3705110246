/*
 * Holds typed references to the root ConstraintLayout and two TextViews of the
 * fragment_transfer_balance_step4 layout. The inflate overloads build the view tree and hand it to
 * bind. bind finds each child before constructing the holder, so an instance never carries a null
 * view.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class FragmentTransferBalanceStep4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBackToHome;

  @NonNull
  public final TextView currentMinutesTitle;

  private FragmentTransferBalanceStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBackToHome, @NonNull TextView currentMinutesTitle) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.currentMinutesTitle = currentMinutesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBalanceStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBalanceStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_transfer_balance_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBalanceStep4Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves id naming the
    // missing view.
    missingId: {
      id = R.id.btn_back_to_home;
      TextView btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.currentMinutesTitle;
      TextView currentMinutesTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentMinutesTitle == null) {
        break missingId;
      }

      return new FragmentTransferBalanceStep4Binding((ConstraintLayout) rootView, btnBackToHome,
          currentMinutesTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
