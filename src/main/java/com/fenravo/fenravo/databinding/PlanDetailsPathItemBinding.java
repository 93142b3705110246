/*
 * Wraps the inflated plan details path item layout, whose root is a ConstraintLayout, with typed
 * references to seven TextViewUniqueLight children. The inflate overloads create the root from
 * plan_details_path_item and hand it to bind, which can also be called on an existing root. bind
 * resolves every child by id and either returns a complete binding or throws, naming the first id
 * it could not find. The instance keeps no state beyond these final view references.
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

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class PlanDetailsPathItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root rather than finding
   * a child with this name.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextViewUniqueLight dateTv;

  @NonNull
  public final TextViewUniqueLight fromAyaTv;

  @NonNull
  public final TextViewUniqueLight fromSurahTv;

  @NonNull
  public final TextViewUniqueLight slotTimeTv;

  @NonNull
  public final TextViewUniqueLight titleTv;

  @NonNull
  public final TextViewUniqueLight toAyaTv;

  @NonNull
  public final TextViewUniqueLight toSurahTv;

  /**
   * Only bind calls this, and only after confirming that every argument is non-null.
   */
  private PlanDetailsPathItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextViewUniqueLight dateTv,
      @NonNull TextViewUniqueLight fromAyaTv, @NonNull TextViewUniqueLight fromSurahTv,
      @NonNull TextViewUniqueLight slotTimeTv, @NonNull TextViewUniqueLight titleTv,
      @NonNull TextViewUniqueLight toAyaTv, @NonNull TextViewUniqueLight toSurahTv) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.dateTv = dateTv;
    this.fromAyaTv = fromAyaTv;
    this.fromSurahTv = fromSurahTv;
    this.slotTimeTv = slotTimeTv;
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
  public static PlanDetailsPathItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the returned root has no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanDetailsPathItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build parent-specific layout
    // params. It still returns the root itself instead of the parent.
    View root = inflater.inflate(R.layout.plan_details_path_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanDetailsPathItemBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-view error.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both date_tv and title_tv were missing, id would still
      // hold date_tv when the block is left, so date_tv is the one reported.
      id = R.id.date_tv;
      TextViewUniqueLight dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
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

      id = R.id.slot_time_tv;
      TextViewUniqueLight slotTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (slotTimeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextViewUniqueLight titleTv = ViewBindings.findChildViewById(rootView, id);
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

      return new PlanDetailsPathItemBinding((ConstraintLayout) rootView, containerLayout, dateTv,
          fromAyaTv, fromSurahTv, slotTimeTv, titleTv, toAyaTv, toSurahTv);
    }
    // Reached only through a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
