/*
 * Binds the free_minutes layout, whose root ConstraintLayout also serves as
 * customPackagesContainer, together with a button, an edit field and a title view of custom widget
 * types. inflate builds the tree and passes it to bind. bind finds the three children in order and
 * throws naming the first one missing.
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
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class FreeMinutesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customPackagesContainer;

  @NonNull
  public final ButtonCalibriBold freeMinutesBtn;

  @NonNull
  public final EditTextUniqueLight freeMinutesEt;

  @NonNull
  public final TextViewCalibriBold titleTv;

  private FreeMinutesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customPackagesContainer, @NonNull ButtonCalibriBold freeMinutesBtn,
      @NonNull EditTextUniqueLight freeMinutesEt, @NonNull TextViewCalibriBold titleTv) {
    this.rootView = rootView;
    this.customPackagesContainer = customPackagesContainer;
    this.freeMinutesBtn = freeMinutesBtn;
    this.freeMinutesEt = freeMinutesEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeMinutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind expects; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.free_minutes, parent, false);
    // A null parent here with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeMinutesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is the root itself, so it is taken by a cast rather than a lookup, which only
      // searches beneath the root. customPackagesContainer and getRoot therefore return the same
      // object.
      ConstraintLayout customPackagesContainer = (ConstraintLayout) rootView;

      id = R.id.free_minutes_btn;
      // A view of a class other than ButtonCalibriBold under this id fails the generic cast at
      // this assignment with ClassCastException.
      ButtonCalibriBold freeMinutesBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeMinutesBtn == null) {
        break missingId;
      }

      id = R.id.free_minutes_et;
      EditTextUniqueLight freeMinutesEt = ViewBindings.findChildViewById(rootView, id);
      if (freeMinutesEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextViewCalibriBold titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FreeMinutesBinding((ConstraintLayout) rootView, customPackagesContainer, freeMinutesBtn,
          freeMinutesEt, titleTv);
    }
    // At this point id holds the first missing view, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
