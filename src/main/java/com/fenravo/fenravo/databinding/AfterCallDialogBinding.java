/*
 * Binds the after_call_dialog layout to typed references for a yes button, a no button, a title, a
 * plan container and four text views named for from and to surah and aya positions. bind looks up
 * the eight ids in a fixed order and builds the object only when each is found under the root,
 * which must be a ConstraintLayout. The first missing id is reported in a NullPointerException.
 * Both inflate overloads inflate the layout and delegate to bind; they differ only in whether a
 * parent is used and attached to.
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
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class AfterCallDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCalibriBold btnNo;

  @NonNull
  public final ButtonCalibriBold btnYes;

  @NonNull
  public final TextViewUniqueLight fromAyaTv;

  @NonNull
  public final TextViewUniqueLight fromSurahTv;

  /**
   * planContainer is itself a ConstraintLayout nested inside the root. bind finds it as a
   * descendant of rootView, so it is a different object from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout planContainer;

  @NonNull
  public final TextViewCalibriBold titleTv;

  @NonNull
  public final TextViewUniqueLight toAyaTv;

  @NonNull
  public final TextViewUniqueLight toSurahTv;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private AfterCallDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCalibriBold btnNo, @NonNull ButtonCalibriBold btnYes,
      @NonNull TextViewUniqueLight fromAyaTv, @NonNull TextViewUniqueLight fromSurahTv,
      @NonNull ConstraintLayout planContainer, @NonNull TextViewCalibriBold titleTv,
      @NonNull TextViewUniqueLight toAyaTv, @NonNull TextViewUniqueLight toSurahTv) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.fromAyaTv = fromAyaTv;
    this.fromSurahTv = fromSurahTv;
    this.planContainer = planContainer;
    this.titleTv = titleTv;
    this.toAyaTv = toAyaTv;
    this.toSurahTv = toSurahTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.after_call_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterCallDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_no;
      ButtonCalibriBold btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      ButtonCalibriBold btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.from_aya_tv;
      TextViewUniqueLight fromAyaTv = ViewBindings.findChildViewById(rootView, id);
      if (fromAyaTv == null) {
        break missingId;
      }

      id = R.id.from_surah_tv;
      TextViewUniqueLight fromSurahTv = ViewBindings.findChildViewById(rootView, id);
      if (fromSurahTv == null) {
        break missingId;
      }

      id = R.id.plan_container;
      // findChildViewById returns null when no descendant carries this id, which sends control to
      // the throw after the block.
      ConstraintLayout planContainer = ViewBindings.findChildViewById(rootView, id);
      if (planContainer == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextViewCalibriBold titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.to_aya_tv;
      TextViewUniqueLight toAyaTv = ViewBindings.findChildViewById(rootView, id);
      if (toAyaTv == null) {
        break missingId;
      }

      id = R.id.to_surah_tv;
      TextViewUniqueLight toSurahTv = ViewBindings.findChildViewById(rootView, id);
      if (toSurahTv == null) {
        break missingId;
      }

      // All eight lookups succeeded, so the instance is built; the cast fails if the layout root
      // is not a ConstraintLayout.
      return new AfterCallDialogBinding((ConstraintLayout) rootView, btnNo, btnYes, fromAyaTv,
          fromSurahTv, planContainer, titleTv, toAyaTv, toSurahTv);
    }
    // id still holds the value assigned just before the failed lookup. For example, if title_tv is
    // absent while all earlier views exist, the message names title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
