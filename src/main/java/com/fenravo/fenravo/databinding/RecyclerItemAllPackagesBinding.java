/*
 * Wraps the recycler_item_all_packages layout, a CardView root with image, text, linear-layout,
 * space and nested-card children, as one object with final fields. Both inflate overloads inflate
 * without attaching, add the view to the parent only on request, and then defer to bind. bind
 * resolves the children in a fixed order and stops at the first one it cannot find, turning that
 * id into a resource name for the exception message. The root itself fills two roles: it is the
 * getRoot result and the packageCard field.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class RecyclerItemAllPackagesBinding implements ViewBinding {
  /**
   * This is the same object that is stored in packageCard. bind casts the passed view to CardView
   * for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clBeforeDiscount;

  @NonNull
  public final ImageView ivPackageImage;

  /**
   * This nested CardView is found beneath the root, so it is a different object from rootView and
   * packageCard.
   */
  @NonNull
  public final CardView ivPackageImagecard;

  @NonNull
  public final LinearLayout lnMinutes;

  @NonNull
  public final LinearLayout lnPackagePrice;

  @NonNull
  public final LinearLayout lnPackageValidation;

  /**
   * This is not a separate child but the root view cast to CardView, so for every binding built by
   * bind, packageCard and getRoot() return the same instance.
   */
  @NonNull
  public final CardView packageCard;

  /**
   * A Space is still a required child, so a layout without space_before_discount makes bind throw,
   * just as for any visible view.
   */
  @NonNull
  public final Space spaceBeforeDiscount;

  @NonNull
  public final TextView tvBeforeDiscount;

  @NonNull
  public final TextView tvCurrency1;

  @NonNull
  public final TextView tvCurrency2;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvPrice;

  private RecyclerItemAllPackagesBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clBeforeDiscount, @NonNull ImageView ivPackageImage,
      @NonNull CardView ivPackageImagecard, @NonNull LinearLayout lnMinutes,
      @NonNull LinearLayout lnPackagePrice, @NonNull LinearLayout lnPackageValidation,
      @NonNull CardView packageCard, @NonNull Space spaceBeforeDiscount,
      @NonNull TextView tvBeforeDiscount, @NonNull TextView tvCurrency1, @NonNull TextView tvCurrency2,
      @NonNull TextView tvDays, @NonNull TextView tvDiscount, @NonNull TextView tvMinutes,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clBeforeDiscount = clBeforeDiscount;
    this.ivPackageImage = ivPackageImage;
    this.ivPackageImagecard = ivPackageImagecard;
    this.lnMinutes = lnMinutes;
    this.lnPackagePrice = lnPackagePrice;
    this.lnPackageValidation = lnPackageValidation;
    this.packageCard = packageCard;
    this.spaceBeforeDiscount = spaceBeforeDiscount;
    this.tvBeforeDiscount = tvBeforeDiscount;
    this.tvCurrency1 = tvCurrency1;
    this.tvCurrency2 = tvCurrency2;
    this.tvDays = tvDays;
    this.tvDiscount = tvDiscount;
    this.tvMinutes = tvMinutes;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAllPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemAllPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false means the returned view is the item root and not
    // the parent. When attachToParent is true, the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.recycler_item_all_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemAllPackagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block. The code after the block therefore
    // runs only on failure, and id then holds the first id that was not found.
    missingId: {
      id = R.id.cl_before_discount;
      ConstraintLayout clBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.iv_package_image;
      ImageView ivPackageImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageImage == null) {
        break missingId;
      }

      id = R.id.iv_package_imagecard;
      CardView ivPackageImagecard = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageImagecard == null) {
        break missingId;
      }

      id = R.id.ln_minutes;
      LinearLayout lnMinutes = ViewBindings.findChildViewById(rootView, id);
      if (lnMinutes == null) {
        break missingId;
      }

      id = R.id.ln_package_price;
      LinearLayout lnPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (lnPackagePrice == null) {
        break missingId;
      }

      id = R.id.ln_package_validation;
      LinearLayout lnPackageValidation = ViewBindings.findChildViewById(rootView, id);
      if (lnPackageValidation == null) {
        break missingId;
      }

      // The root is taken by cast because ViewBindings.findChildViewById searches only the root's
      // descendants and would never return the root. A root that is not a CardView throws
      // ClassCastException here, but only after the six earlier lookups have passed.
      CardView packageCard = (CardView) rootView;

      id = R.id.space_before_discount;
      Space spaceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (spaceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_before_discount;
      TextView tvBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_currency_1;
      TextView tvCurrency1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency1 == null) {
        break missingId;
      }

      id = R.id.tv_currency_2;
      TextView tvCurrency2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency2 == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and packageCard
      // refer to the same card.
      return new RecyclerItemAllPackagesBinding((CardView) rootView, clBeforeDiscount, ivPackageImage,
          ivPackageImagecard, lnMinutes, lnPackagePrice, lnPackageValidation, packageCard,
          spaceBeforeDiscount, tvBeforeDiscount, tvCurrency1, tvCurrency2, tvDays, tvDiscount,
          tvMinutes, tvPrice);
    }
    // Example: if the layout lacks tv_days, the eight lookups before it succeed and id is
    // R.id.tv_days. getResourceName then gives a name of the form package:id/tv_days, and that
    // name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
