/*
 * Keeps direct references to the views of the plan_row layout so callers do not look them up
 * again. Both inflate overloads end in bind, and bind can also be called on a view that already
 * exists. bind looks up seven required children by id in a fixed order and builds the binding only
 * if every one is found. The first child that is missing ends the search and throws a
 * NullPointerException naming that child's resource. The root must be a ConstraintLayout, because
 * bind casts it to one.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind.
 */
public final class PlanRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView fromAyaTv;

  @NonNull
  public final TextView fromSurahTv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView toAyaTv;

  @NonNull
  public final TextView toSurahTv;

  private PlanRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkImageView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView fromAyaTv,
      @NonNull TextView fromSurahTv, @NonNull TextView name, @NonNull TextView toAyaTv,
      @NonNull TextView toSurahTv) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.containerLayout = containerLayout;
    this.fromAyaTv = fromAyaTv;
    this.fromSurahTv = fromSurahTv;
    this.name = name;
    this.toAyaTv = toAyaTv;
    this.toSurahTv = toSurahTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching is wanted. The parent
    // still supplies layout params, and the returned view is the row root rather than the parent.
    // addView then attaches the row when asked.
    View root = inflater.inflate(R.layout.plan_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id still holds
    // the child that was not found.
    missingId: {
      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.from_aya_tv;
      TextView fromAyaTv = ViewBindings.findChildViewById(rootView, id);
      if (fromAyaTv == null) {
        break missingId;
      }

      id = R.id.from_surah_tv;
      TextView fromSurahTv = ViewBindings.findChildViewById(rootView, id);
      if (fromSurahTv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.to_aya_tv;
      TextView toAyaTv = ViewBindings.findChildViewById(rootView, id);
      if (toAyaTv == null) {
        break missingId;
      }

      id = R.id.to_surah_tv;
      TextView toSurahTv = ViewBindings.findChildViewById(rootView, id);
      if (toSurahTv == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new PlanRowBinding((ConstraintLayout) rootView, checkImageView, containerLayout,
          fromAyaTv, fromSurahTv, name, toAyaTv, toSurahTv);
    }
    // getResourceName turns the int id into readable form, so a missing to_surah_tv is reported by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
