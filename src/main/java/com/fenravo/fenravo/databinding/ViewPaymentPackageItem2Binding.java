/*
 * Binds the view_payment_package_item_2 layout, whose root is a CardView, to typed final fields so
 * callers reach its fourteen child views without their own lookups. Both inflate overloads build
 * the view tree from the layout and hand its root to bind. bind finds each child by id and passes
 * them all to the private constructor. bind can also be called directly on a root that is already
 * inflated. An instance holds only these references and never reassigns them, so one binding stays
 * tied to one view tree.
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

public final class ViewPaymentPackageItem2Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as CardView because bind casts the root to
   * that class before building the binding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clBeforeDiscount;

  @NonNull
  public final ImageView ivPackageImage;

  @NonNull
  public final LinearLayout lnMinutes;

  @NonNull
  public final LinearLayout lnPackagePrice;

  @NonNull
  public final LinearLayout lnPackageValidation;

  @NonNull
  public final ConstraintLayout packagesCard;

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

  private ViewPaymentPackageItem2Binding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clBeforeDiscount, @NonNull ImageView ivPackageImage,
      @NonNull LinearLayout lnMinutes, @NonNull LinearLayout lnPackagePrice,
      @NonNull LinearLayout lnPackageValidation, @NonNull ConstraintLayout packagesCard,
      @NonNull Space spaceBeforeDiscount, @NonNull TextView tvBeforeDiscount,
      @NonNull TextView tvCurrency1, @NonNull TextView tvCurrency2, @NonNull TextView tvDays,
      @NonNull TextView tvDiscount, @NonNull TextView tvMinutes, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clBeforeDiscount = clBeforeDiscount;
    this.ivPackageImage = ivPackageImage;
    this.lnMinutes = lnMinutes;
    this.lnPackagePrice = lnPackagePrice;
    this.lnPackageValidation = lnPackageValidation;
    this.packagesCard = packagesCard;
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

  /**
   * With no parent, the inflater cannot create layout parameters for the root element, so those
   * attributes are not applied and the root is returned detached.
   */
  @NonNull
  public static ViewPaymentPackageItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it, so it must be non-null.
   */
  @NonNull
  public static ViewPaymentPackageItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than
    // parent, which bind needs; a non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_payment_package_item_2, parent, false);
    if (attachToParent) {
      // Adding the root after inflation gives the same result as attaching, while bind still
      // receives the CardView itself.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CardView holding every id below; a missing child throws
   * NullPointerException, and a root of another type throws ClassCastException at the final cast.
   */
  @NonNull
  public static ViewPaymentPackageItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches below rootView and skips rootView itself. Lookups run in this
      // fixed order, so if both tv_days and tv_price are absent, the error names tv_days because
      // the block breaks at the first miss.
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

      id = R.id.packagesCard;
      ConstraintLayout packagesCard = ViewBindings.findChildViewById(rootView, id);
      if (packagesCard == null) {
        break missingId;
      }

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

      // Reached only when all fourteen lookups succeed. The cast comes after the lookups, so a
      // root of the wrong type with every child present fails with ClassCastException, not the
      // missing-view message.
      return new ViewPaymentPackageItem2Binding((CardView) rootView, clBeforeDiscount,
          ivPackageImage, lnMinutes, lnPackagePrice, lnPackageValidation, packagesCard,
          spaceBeforeDiscount, tvBeforeDiscount, tvCurrency1, tvCurrency2, tvDays, tvDiscount,
          tvMinutes, tvPrice);
    }
    // id still holds the value assigned just before the break, and getResources turns it into a
    // name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Putting the resource name in the text lets the missing view be found in the layout without
    // mapping the integer id by hand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
