/*
 * Binds the view_payment_package_item layout, a CardView root holding a RadioButton and two
 * TextViewUniqueLight views, to typed fields. inflate builds the tree and delegates to bind, which
 * looks up the three children and constructs the binding.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class ViewPaymentPackageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView: bind assigns the root itself here, because findChildViewById
   * skips the root and could not return it.
   */
  @NonNull
  public final CardView cvPackage;

  @NonNull
  public final RadioButton rdPackage;

  @NonNull
  public final TextViewUniqueLight time;

  @NonNull
  public final TextViewUniqueLight tvDiscount;

  private ViewPaymentPackageItemBinding(@NonNull CardView rootView, @NonNull CardView cvPackage,
      @NonNull RadioButton rdPackage, @NonNull TextViewUniqueLight time,
      @NonNull TextViewUniqueLight tvDiscount) {
    this.rootView = rootView;
    this.cvPackage = cvPackage;
    this.rdPackage = rdPackage;
    this.time = time;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView after detached inflation.
   */
  @NonNull
  public static ViewPaymentPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_payment_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentPackageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException before any missing-view check runs.
      CardView cvPackage = (CardView) rootView;

      // The lookup order sets which id the error names: rd_package first, then time, then
      // tv_discount.
      id = R.id.rd_package;
      RadioButton rdPackage = ViewBindings.findChildViewById(rootView, id);
      if (rdPackage == null) {
        break missingId;
      }

      id = R.id.time;
      TextViewUniqueLight time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextViewUniqueLight tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as cvPackage.
      return new ViewPaymentPackageItemBinding((CardView) rootView, cvPackage, rdPackage, time,
          tvDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
