/*
 * Holds typed references to the views of the activity_payment_methods layout: a pay button, a
 * radio group with four radio buttons, a toolbar and four text views. Both inflate overloads build
 * that layout and pass its root to bind. bind looks up each required child by id in a fixed order
 * and either returns a filled instance or throws, naming the first id it could not find. An
 * instance's references are final and non-null, so callers read the public fields directly.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class ActivityPaymentMethodsBinding implements ViewBinding {
  /**
   * Kept private and not looked up by id: bind casts the view it was given to this type, and
   * getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCalibriBold btnPay;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Parent of the four radio buttons below, which are also exposed one by one and are found by
   * their own ids, not through this group.
   */
  @NonNull
  public final RadioGroup rdGroup;

  @NonNull
  public final RadioButton rdbtnMada;

  @NonNull
  public final RadioButton rdbtnMastercard;

  @NonNull
  public final RadioButton rdbtnSadad;

  @NonNull
  public final RadioButton rdbtnVisa;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextViewUniqueLight tv2;

  @NonNull
  public final TextViewCalibriBold tvCurrency;

  @NonNull
  public final TextViewCalibriBold tvTotal;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCalibriBold btnPay, @NonNull ConstraintLayout constraintLayout,
      @NonNull RadioGroup rdGroup, @NonNull RadioButton rdbtnMada,
      @NonNull RadioButton rdbtnMastercard, @NonNull RadioButton rdbtnSadad,
      @NonNull RadioButton rdbtnVisa, @NonNull Toolbar toolbar, @NonNull TextView tv1,
      @NonNull TextViewUniqueLight tv2, @NonNull TextViewCalibriBold tvCurrency,
      @NonNull TextViewCalibriBold tvTotal) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.constraintLayout = constraintLayout;
    this.rdGroup = rdGroup;
    this.rdbtnMada = rdbtnMada;
    this.rdbtnMastercard = rdbtnMastercard;
    this.rdbtnSadad = rdbtnSadad;
    this.rdbtnVisa = rdbtnVisa;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCurrency = tvCurrency;
    this.tvTotal = tvTotal;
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
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. Passing parent still lets the inflater build
    // the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_payment_methods, parent, false);
    // A parent is required when attachToParent is true, because parent.addView on a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in declaration order. For example, if btn_pay and constraintLayout exist but
      // rdGroup does not, id still holds R.id.rdGroup at the break, and the later views are never
      // searched.
      id = R.id.btn_pay;
      ButtonCalibriBold btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.rdGroup;
      RadioGroup rdGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdGroup == null) {
        break missingId;
      }

      id = R.id.rdbtn_mada;
      RadioButton rdbtnMada = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnMada == null) {
        break missingId;
      }

      id = R.id.rdbtn_mastercard;
      RadioButton rdbtnMastercard = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnMastercard == null) {
        break missingId;
      }

      id = R.id.rdbtn_sadad;
      RadioButton rdbtnSadad = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnSadad == null) {
        break missingId;
      }

      id = R.id.rdbtn_visa;
      RadioButton rdbtnVisa = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnVisa == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextViewUniqueLight tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextViewCalibriBold tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextViewCalibriBold tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a ConstraintLayout, the type
      // getRoot declares.
      return new ActivityPaymentMethodsBinding((ConstraintLayout) rootView, btnPay,
          constraintLayout, rdGroup, rdbtnMada, rdbtnMastercard, rdbtnSadad, rdbtnVisa, toolbar,
          tv1, tv2, tvCurrency, tvTotal);
    }
    // Reached only through a break. It turns the numeric id into its full resource name so that
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
