/*
 * Turns the consumed_mintues_log layout, a LinearLayout with two text views, into one object that
 * holds typed references to them, so callers don't repeat findViewById. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child once and either returns the
 * binding or throws with the name of the first id it could not find.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class ConsumedMintuesLogBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewUniqueLight tvDate;

  @NonNull
  public final TextViewUniqueLight tvMinutesConsumed;

  private ConsumedMintuesLogBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewUniqueLight tvDate, @NonNull TextViewUniqueLight tvMinutesConsumed) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvMinutesConsumed = tvMinutesConsumed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumedMintuesLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumedMintuesLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.consumed_mintues_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumedMintuesLogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextViewUniqueLight tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_minutes_consumed;
      TextViewUniqueLight tvMinutesConsumed = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesConsumed == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ConsumedMintuesLogBinding((LinearLayout) rootView, tvDate, tvMinutesConsumed);
    }
    // Example: if tv_date is found but tv_minutes_consumed is not, id holds
    // R.id.tv_minutes_consumed here, and the message ends with id/tv_minutes_consumed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
