/*
 * Binds the fragment_onboarding1 layout. bind looks up two TextViewCalibriBold views and one
 * ImageView under the root and stores them, with the root ConstraintLayout, in final fields. Both
 * inflate overloads end in bind. bind either returns a complete binding or throws, so every field
 * is non-null once an instance exists.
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

public final class FragmentOnboarding1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCalibriBold arabictext;

  @NonNull
  public final TextViewCalibriBold englishtext;

  @NonNull
  public final ImageView image;

  private FragmentOnboarding1Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOnboarding1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; the parent only supplies layout params.
    // Attachment happens below when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboarding1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so the message after the block names the view that was
    // missing. arabictext is checked first, so a layout that lacks all three views reports
    // arabictext.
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

      // The cast requires the root of fragment_onboarding1 to be a ConstraintLayout; otherwise it
      // throws ClassCastException.
      return new FragmentOnboarding1Binding((ConstraintLayout) rootView, arabictext, englishtext,
          image);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
