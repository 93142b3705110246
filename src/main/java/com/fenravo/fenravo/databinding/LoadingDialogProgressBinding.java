/*
 * Wraps the loading_dialog_progress layout, whose root is itself an AVLoadingIndicatorView, so no
 * child views are looked up. bind exposes that single view twice, as the private root and as the
 * public spinKit field, and both refer to the same object.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravo.fenravo.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingDialogProgressBinding implements ViewBinding {
  @NonNull
  private final AVLoadingIndicatorView rootView;

  @NonNull
  public final AVLoadingIndicatorView spinKit;

  private LoadingDialogProgressBinding(@NonNull AVLoadingIndicatorView rootView,
      @NonNull AVLoadingIndicatorView spinKit) {
    this.rootView = rootView;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public AVLoadingIndicatorView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when asked for, is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogProgressBinding bind(@NonNull View rootView) {
    // Checked by hand because no child lookup follows that would otherwise report a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is any other view type.
    AVLoadingIndicatorView spinner = (AVLoadingIndicatorView) rootView;

    // The same view is passed for both parameters, so getRoot() and spinKit are one object.
    return new LoadingDialogProgressBinding(spinner, spinner);
  }
}
