/*
 * Gives direct typed access to the views of the intro_activity layout. Both inflate overloads
 * inflate that layout and hand the root to bind, which looks up seven required children in a fixed
 * order, stops at the first one missing and throws naming its ID. When every lookup succeeds, bind
 * passes the views to the private constructor, so each instance holds only non-null references set
 * once.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.fenravo.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class IntroActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView languageTv;

  @NonNull
  public final ButtonCalibriBold loginBut;

  @NonNull
  public final RtlViewPager onboardingPages;

  @NonNull
  public final ButtonCalibriBold signUpBut;

  @NonNull
  public final ButtonCalibriBold start;

  @NonNull
  public final ProgressBar stepsProgressBar;

  private IntroActivityBinding(@NonNull LinearLayout rootView, @NonNull DotsIndicator dotsIndicator,
      @NonNull ImageView languageTv, @NonNull ButtonCalibriBold loginBut,
      @NonNull RtlViewPager onboardingPages, @NonNull ButtonCalibriBold signUpBut,
      @NonNull ButtonCalibriBold start, @NonNull ProgressBar stepsProgressBar) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.languageTv = languageTv;
    this.loginBut = loginBut;
    this.onboardingPages = onboardingPages;
    this.signUpBut = signUpBut;
    this.start = start;
    this.stepsProgressBar = stepsProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and attaching
    // separately below keeps the inflated root, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.intro_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // id always holds the ID last searched, so after a break it names the missing view; if
    // dots_indicator is found but language_tv is not, the message ends with the language_tv
    // resource name.
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.language_tv;
      ImageView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.login_but;
      ButtonCalibriBold loginBut = ViewBindings.findChildViewById(rootView, id);
      if (loginBut == null) {
        break missingId;
      }

      id = R.id.onboarding_pages;
      RtlViewPager onboardingPages = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPages == null) {
        break missingId;
      }

      id = R.id.sign_up_but;
      ButtonCalibriBold signUpBut = ViewBindings.findChildViewById(rootView, id);
      if (signUpBut == null) {
        break missingId;
      }

      id = R.id.start;
      ButtonCalibriBold start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stepsProgressBar;
      ProgressBar stepsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepsProgressBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new IntroActivityBinding((LinearLayout) rootView, dotsIndicator, languageTv, loginBut,
          onboardingPages, signUpBut, start, stepsProgressBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
