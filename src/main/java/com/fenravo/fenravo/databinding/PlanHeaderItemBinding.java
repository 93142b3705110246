/*
 * Binds the plan header item layout, a LinearLayout root holding an ImageView and a
 * TextViewCalibriBold. Both inflate overloads end in bind, which checks the two children by id and
 * reuses the root as containerLayout. If a child is missing, bind throws with the resource name of
 * the first one it could not find.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class PlanHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  /**
   * Same object as rootView, taken from the root by cast in bind.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextViewCalibriBold planHeaderTv;

  private PlanHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkedImage,
      @NonNull LinearLayout containerLayout, @NonNull TextViewCalibriBold planHeaderTv) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.containerLayout = containerLayout;
    this.planHeaderTv = planHeaderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.plan_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanHeaderItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.checked_image;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      // This cast runs only after checked_image is found. So a missing image is reported before a
      // root of the wrong type would fail with ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.plan_header_tv;
      TextViewCalibriBold planHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderTv == null) {
        break missingId;
      }

      return new PlanHeaderItemBinding((LinearLayout) rootView, checkedImage, containerLayout,
          planHeaderTv);
    }
    // id still holds the id whose lookup returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
