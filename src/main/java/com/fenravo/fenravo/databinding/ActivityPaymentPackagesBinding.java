/*
 * Holds typed references to the views of the activity_payment_packages layout, including a
 * purchase button, a promo-code field and button, a renew switch, and text views for prices,
 * discount and VAT. The included packageCard layout is wrapped in its own
 * RecyclerItemAllPackagesBinding instead of being kept as a raw view. Both inflate overloads build
 * the layout and pass its root to bind. bind looks up each required view in a fixed order, binds
 * the nested card as soon as it is found, and either returns a filled instance or throws with the
 * name of the first missing id. No field changes after construction, so one instance serves the
 * whole lifetime of the inflated layout.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class ActivityPaymentPackagesBinding implements ViewBinding {
  /**
   * Kept private and not looked up by id: bind casts the view it was given to this type, and
   * getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCalibriBold btnProceedPurchase;

  @NonNull
  public final ConstraintLayout conpackage;

  @NonNull
  public final TextViewCalibriBold definetext5;

  /**
   * The promo-code input. It is only referenced here, and reading or validating its text is left
   * to the caller.
   */
  @NonNull
  public final EditTextUniqueLight etPromocode;

  @NonNull
  public final TextViewUniqueLight invoice;

  /**
   * Nested binding for the included card layout. Its views are reached through this object's own
   * fields, not through this class.
   */
  @NonNull
  public final RecyclerItemAllPackagesBinding packageCard;

  /**
   * Exposed without an adapter or layout manager, so the caller must set both before the list
   * shows anything.
   */
  @NonNull
  public final RecyclerView paymentMethodsRv;

  @NonNull
  public final ButtonCalibriBold promoCodeBtn;

  @NonNull
  public final ConstraintLayout promoCodeLi;

  @NonNull
  public final TextViewUniqueLight renewMessage;

  /**
   * A ConstraintLayout Group, a helper view that applies its visibility to the views it
   * references. It is found by id like any other child.
   */
  @NonNull
  public final Group renewPackageGroup;

  @NonNull
  public final SwitchCompat renewPackageSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout totalDiscountLi;

  @NonNull
  public final TextViewUniqueLight tvDiscountCurrency;

  @NonNull
  public final TextViewUniqueLight tvDiscountPercentage;

  @NonNull
  public final TextViewUniqueLight tvDiscountValue;

  @NonNull
  public final TextViewUniqueLight tvPackagesType;

  @NonNull
  public final TextViewUniqueLight tvSubPrice;

  @NonNull
  public final TextViewUniqueLight tvSubPriceValue;

  @NonNull
  public final TextViewCalibriBold tvTotalAfterDiscount;

  @NonNull
  public final TextViewCalibriBold tvTotalAfterDiscountCurreny;

  @NonNull
  public final TextViewUniqueLight tvTotalBeforeDiscount;

  @NonNull
  public final TextViewUniqueLight tvVatPercentage;

  @NonNull
  public final TextViewUniqueLight tvVatValue;

  @NonNull
  public final TextViewUniqueLight tvVatValueCurrency;

  /**
   * Typed as plain View, so any view type carrying this id passes the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityPaymentPackagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCalibriBold btnProceedPurchase, @NonNull ConstraintLayout conpackage,
      @NonNull TextViewCalibriBold definetext5, @NonNull EditTextUniqueLight etPromocode,
      @NonNull TextViewUniqueLight invoice, @NonNull RecyclerItemAllPackagesBinding packageCard,
      @NonNull RecyclerView paymentMethodsRv, @NonNull ButtonCalibriBold promoCodeBtn,
      @NonNull ConstraintLayout promoCodeLi, @NonNull TextViewUniqueLight renewMessage,
      @NonNull Group renewPackageGroup, @NonNull SwitchCompat renewPackageSwitch,
      @NonNull Toolbar toolbar, @NonNull LinearLayout totalDiscountLi,
      @NonNull TextViewUniqueLight tvDiscountCurrency,
      @NonNull TextViewUniqueLight tvDiscountPercentage, @NonNull TextViewUniqueLight tvDiscountValue,
      @NonNull TextViewUniqueLight tvPackagesType, @NonNull TextViewUniqueLight tvSubPrice,
      @NonNull TextViewUniqueLight tvSubPriceValue, @NonNull TextViewCalibriBold tvTotalAfterDiscount,
      @NonNull TextViewCalibriBold tvTotalAfterDiscountCurreny,
      @NonNull TextViewUniqueLight tvTotalBeforeDiscount, @NonNull TextViewUniqueLight tvVatPercentage,
      @NonNull TextViewUniqueLight tvVatValue, @NonNull TextViewUniqueLight tvVatValueCurrency,
      @NonNull View view) {
    // Many parameters share a type, for example the run of TextViewUniqueLight values. The
    // assignment order must match the parameter order, or the fields would silently point at the
    // wrong views.
    this.rootView = rootView;
    this.btnProceedPurchase = btnProceedPurchase;
    this.conpackage = conpackage;
    this.definetext5 = definetext5;
    this.etPromocode = etPromocode;
    this.invoice = invoice;
    this.packageCard = packageCard;
    this.paymentMethodsRv = paymentMethodsRv;
    this.promoCodeBtn = promoCodeBtn;
    this.promoCodeLi = promoCodeLi;
    this.renewMessage = renewMessage;
    this.renewPackageGroup = renewPackageGroup;
    this.renewPackageSwitch = renewPackageSwitch;
    this.toolbar = toolbar;
    this.totalDiscountLi = totalDiscountLi;
    this.tvDiscountCurrency = tvDiscountCurrency;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvDiscountValue = tvDiscountValue;
    this.tvPackagesType = tvPackagesType;
    this.tvSubPrice = tvSubPrice;
    this.tvSubPriceValue = tvSubPriceValue;
    this.tvTotalAfterDiscount = tvTotalAfterDiscount;
    this.tvTotalAfterDiscountCurreny = tvTotalAfterDiscountCurreny;
    this.tvTotalBeforeDiscount = tvTotalBeforeDiscount;
    this.tvVatPercentage = tvVatPercentage;
    this.tvVatValue = tvVatValue;
    this.tvVatValueCurrency = tvVatValueCurrency;
    this.view = view;
  }

  /**
   * Returns the view that was passed to bind, which is the inflated layout root when an inflate
   * overload built this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. Passing parent still lets the inflater build
    // the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_payment_packages, parent, false);
    // A parent is required when attachToParent is true, because parent.addView on a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentPackagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in declaration order, and id always holds the id being searched. If
      // et_promocode were absent, for example, the break leaves id at R.id.et_promocode, and
      // invoice and every later view are never searched.
      id = R.id.btn_proceed_purchase;
      ButtonCalibriBold btnProceedPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedPurchase == null) {
        break missingId;
      }

      id = R.id.conpackage;
      ConstraintLayout conpackage = ViewBindings.findChildViewById(rootView, id);
      if (conpackage == null) {
        break missingId;
      }

      id = R.id.definetext5;
      TextViewCalibriBold definetext5 = ViewBindings.findChildViewById(rootView, id);
      if (definetext5 == null) {
        break missingId;
      }

      id = R.id.et_promocode;
      EditTextUniqueLight etPromocode = ViewBindings.findChildViewById(rootView, id);
      if (etPromocode == null) {
        break missingId;
      }

      id = R.id.invoice;
      TextViewUniqueLight invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.packageCard;
      // Looked up as a plain View, because it is only handed to the nested binding's bind and is
      // not stored itself.
      View packageCard = ViewBindings.findChildViewById(rootView, id);
      if (packageCard == null) {
        break missingId;
      }
      // The nested bind runs at once, before payment_methods_rv is searched. Whatever it does
      // about its own missing views happens inside that call, not in the missing-id path of this
      // method.
      RecyclerItemAllPackagesBinding bindingPackageCard = RecyclerItemAllPackagesBinding.bind(packageCard);

      id = R.id.payment_methods_rv;
      RecyclerView paymentMethodsRv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRv == null) {
        break missingId;
      }

      id = R.id.promo_code_btn;
      ButtonCalibriBold promoCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeBtn == null) {
        break missingId;
      }

      id = R.id.promo_code_li;
      ConstraintLayout promoCodeLi = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLi == null) {
        break missingId;
      }

      id = R.id.renew_message;
      TextViewUniqueLight renewMessage = ViewBindings.findChildViewById(rootView, id);
      if (renewMessage == null) {
        break missingId;
      }

      id = R.id.renew_package_group;
      // A Group is found by id like any other view, even though it only references other views.
      Group renewPackageGroup = ViewBindings.findChildViewById(rootView, id);
      if (renewPackageGroup == null) {
        break missingId;
      }

      id = R.id.renew_package_switch;
      SwitchCompat renewPackageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (renewPackageSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_discount_li;
      LinearLayout totalDiscountLi = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscountLi == null) {
        break missingId;
      }

      id = R.id.tv_discount_currency;
      TextViewUniqueLight tvDiscountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCurrency == null) {
        break missingId;
      }

      id = R.id.tv_discount_percentage;
      TextViewUniqueLight tvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.tv_discount_value;
      TextViewUniqueLight tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_packages_type;
      TextViewUniqueLight tvPackagesType = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagesType == null) {
        break missingId;
      }

      id = R.id.tv_sub_price;
      TextViewUniqueLight tvSubPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_price_value;
      TextViewUniqueLight tvSubPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_total_after_discount;
      TextViewCalibriBold tvTotalAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAfterDiscount == null) {
        break missingId;
      }

      // The id must match the resource name exactly, including the capital C, or the lookup
      // returns null.
      id = R.id.tv_total_after_discount_Curreny;
      TextViewCalibriBold tvTotalAfterDiscountCurreny = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAfterDiscountCurreny == null) {
        break missingId;
      }

      id = R.id.tv_total_before_discount;
      TextViewUniqueLight tvTotalBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_vat_percentage;
      TextViewUniqueLight tvVatPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvVatPercentage == null) {
        break missingId;
      }

      id = R.id.tv_vat_value;
      TextViewUniqueLight tvVatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVatValue == null) {
        break missingId;
      }

      // As with the previous currency id, the capitalised Currency must match the resource name
      // exactly.
      id = R.id.tv_vat_value_Currency;
      TextViewUniqueLight tvVatValueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvVatValueCurrency == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The arguments are positional and many share a type. Swapping two of them compiles cleanly
      // but wires the wrong views. The cast needs the root to be a ConstraintLayout.
      return new ActivityPaymentPackagesBinding((ConstraintLayout) rootView, btnProceedPurchase,
          conpackage, definetext5, etPromocode, invoice, bindingPackageCard, paymentMethodsRv,
          promoCodeBtn, promoCodeLi, renewMessage, renewPackageGroup, renewPackageSwitch, toolbar,
          totalDiscountLi, tvDiscountCurrency, tvDiscountPercentage, tvDiscountValue,
          tvPackagesType, tvSubPrice, tvSubPriceValue, tvTotalAfterDiscount,
          tvTotalAfterDiscountCurreny, tvTotalBeforeDiscount, tvVatPercentage, tvVatValue,
          tvVatValueCurrency, view);
    }
    // Reached only through a break. It turns the numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
