/*
 * Binds the views of the activity_login_with_mobile layout under a ConstraintLayout root: inflate
 * inflates the layout and passes the root to bind, which looks up four children by id and throws
 * on the first one absent. The child under the linear id is the root of an included layout, and it
 * is wrapped in its own CountryCodePickerBinding, so callers reach the picker's views through that
 * nested object.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class ActivityLoginWithMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCalibriBold btnNext;

  /**
   * A nested binding, not a View; its root is the view found under the linear id.
   */
  @NonNull
  public final CountryCodePickerBinding linear;

  @NonNull
  public final TextViewCalibriBold phoneTitleTv;

  @NonNull
  public final TextViewCalibriBold textView2;

  private ActivityLoginWithMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCalibriBold btnNext, @NonNull CountryCodePickerBinding linear,
      @NonNull TextViewCalibriBold phoneTitleTv, @NonNull TextViewCalibriBold textView2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.linear = linear;
    this.phoneTitleTv = phoneTitleTv;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own root rather than the parent, so bind
    // always receives the ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_login_with_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      ButtonCalibriBold btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.linear;
      // Fetched as a plain View because only its children are needed, through the nested binding
      // built below.
      View linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the picker's own bind surfaces
      // before phone_title_tv or textView2 are checked.
      CountryCodePickerBinding binding_linear = CountryCodePickerBinding.bind(linear);

      id = R.id.phone_title_tv;
      TextViewCalibriBold phoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextViewCalibriBold textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ActivityLoginWithMobileBinding((ConstraintLayout) rootView, btnNext,
          binding_linear, phoneTitleTv, textView2);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
