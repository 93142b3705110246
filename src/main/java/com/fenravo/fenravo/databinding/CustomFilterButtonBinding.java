/*
 * Turns custom_filter_button, whose root is itself a TextViewCalibriBold, into a binding. No child
 * lookups happen, and tvFilter is that same root view.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class CustomFilterButtonBinding implements ViewBinding {
  @NonNull
  private final TextViewCalibriBold rootView;

  @NonNull
  public final TextViewCalibriBold tvFilter;

  private CustomFilterButtonBinding(@NonNull TextViewCalibriBold rootView,
      @NonNull TextViewCalibriBold tvFilter) {
    this.rootView = rootView;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public TextViewCalibriBold getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the text view itself. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFilterButtonBinding bind(@NonNull View rootView) {
    // Needed because no findChildViewById call runs here. Casting null succeeds in Java, so
    // without this check bind would return a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvFilter and rootView are one object. A root of another type throws ClassCastException here.
    TextViewCalibriBold tvFilter = (TextViewCalibriBold) rootView;

    return new CustomFilterButtonBinding((TextViewCalibriBold) rootView, tvFilter);
  }
}
