/*
 * Wraps the inflated payment method item layout, whose root is a CardView, with typed references
 * to its five ImageViews and one RadioButton. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * looks up each child by id and builds the instance only when all six are present. The fields are
 * final and set once, so a binding always reflects the view tree it was built from.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView object as rootView, because bind assigns the cast root here rather
   * than looking up a child.
   */
  @NonNull
  public final CardView cardPayment;

  @NonNull
  public final ImageView paymentMethodCredit;

  @NonNull
  public final ImageView paymentMethodImgOtherTypes;

  @NonNull
  public final ImageView paymentMethodIv;

  @NonNull
  public final ImageView paymentMethodIv2;

  @NonNull
  public final ImageView paymentMethodIv3;

  @NonNull
  public final RadioButton paymentMethodRb;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private PaymentMethodItemBinding(@NonNull CardView rootView, @NonNull CardView cardPayment,
      @NonNull ImageView paymentMethodCredit, @NonNull ImageView paymentMethodImgOtherTypes,
      @NonNull ImageView paymentMethodIv, @NonNull ImageView paymentMethodIv2,
      @NonNull ImageView paymentMethodIv3, @NonNull RadioButton paymentMethodRb) {
    this.rootView = rootView;
    this.cardPayment = cardPayment;
    this.paymentMethodCredit = paymentMethodCredit;
    this.paymentMethodImgOtherTypes = paymentMethodImgOtherTypes;
    this.paymentMethodIv = paymentMethodIv;
    this.paymentMethodIv2 = paymentMethodIv2;
    this.paymentMethodIv3 = paymentMethodIv3;
    this.paymentMethodRb = paymentMethodRb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attach stays false
    // and attaching is done below, so the inflater returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.payment_method_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // Casts the root itself, so a root that is not a CardView throws ClassCastException before any
    // child lookup.
    CardView cardPayment = (CardView) rootView;

    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Children are checked in a fixed order. If several are missing, the error names the first
      // one in that order, here payment_method_credit before any later id.
      id = R.id.payment_method_credit;
      ImageView paymentMethodCredit = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCredit == null) {
        break missingId;
      }

      id = R.id.payment_method_Img_otherTypes;
      ImageView paymentMethodImgOtherTypes = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodImgOtherTypes == null) {
        break missingId;
      }

      id = R.id.payment_method_iv;
      ImageView paymentMethodIv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIv == null) {
        break missingId;
      }

      id = R.id.payment_method_iv2;
      ImageView paymentMethodIv2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIv2 == null) {
        break missingId;
      }

      id = R.id.payment_method_iv3;
      ImageView paymentMethodIv3 = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIv3 == null) {
        break missingId;
      }

      id = R.id.payment_method_rb;
      RadioButton paymentMethodRb = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRb == null) {
        break missingId;
      }

      return new PaymentMethodItemBinding((CardView) rootView, cardPayment, paymentMethodCredit,
          paymentMethodImgOtherTypes, paymentMethodIv, paymentMethodIv2, paymentMethodIv3,
          paymentMethodRb);
    }
    // Reached only through a break. getResourceName turns the id left from the failed lookup into
    // its full resource name, so a missing radio button is reported by its payment_method_rb entry
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
