/*
 * Binds the fragment_onboarding3 layout. bind searches the root for two TextViewCalibriBold views
 * and an ImageView, then stores them with the root ConstraintLayout in final fields. Both inflate
 * overloads delegate to bind. Because bind throws on the first missing view, every field of a
 * returned binding is non-null.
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

public final class FragmentOnboarding3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCalibriBold arabictext;

  @NonNull
  public final TextViewCalibriBold englishtext;

  @NonNull
  public final ImageView image;

  private FragmentOnboarding3Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOnboarding3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. The parent only shapes the layout params, and the view is added
    // below when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboarding3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the id being checked. For example, if englishtext is absent, the loop breaks
    // with id set to englishtext, and image is never searched.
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

      // The root of fragment_onboarding3 must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentOnboarding3Binding((ConstraintLayout) rootView, arabictext, englishtext,
          image);
    }
    // Resolves the id into its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
