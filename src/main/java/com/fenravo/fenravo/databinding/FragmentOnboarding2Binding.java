/*
 * Binds the fragment_onboarding2 layout. bind finds two TextViewCalibriBold views and one
 * ImageView under the root and keeps them, with the root ConstraintLayout, in final fields. Each
 * inflate overload ends in bind. bind either returns a binding with all three views or throws, so
 * no field is null on a constructed instance.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class FragmentOnboarding2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCalibriBold arabictext;

  @NonNull
  public final TextViewCalibriBold englishtext;

  @NonNull
  public final ImageView image;

  private FragmentOnboarding2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCalibriBold arabictext, @NonNull TextViewCalibriBold englishtext,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.arabictext = arabictext;
    this.englishtext = englishtext;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboarding2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build fitting layout params. Attaching is
    // done separately below, and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_onboarding2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboarding2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookups run in the order arabictext, englishtext, image. id keeps the last one tried, so
    // the error names the first of these that the layout lacks.
    missingId: {
      id = R.id.arabictext;
      TextViewCalibriBold arabictext = ViewBindings.findChildViewById(rootView, id);
      if (arabictext == null) {
        break missingId;
      }

      id = R.id.englishtext;
      TextViewCalibriBold englishtext = ViewBindings.findChildViewById(rootView, id);
      if (englishtext == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast means the root of fragment_onboarding2 must be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new FragmentOnboarding2Binding((ConstraintLayout) rootView, arabictext, englishtext,
          image);
    }
    // The name is resolved only on failure, so successful binds do no extra resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
