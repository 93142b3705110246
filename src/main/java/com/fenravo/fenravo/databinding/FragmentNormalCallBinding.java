/*
 * Binds the fragment_normal_call layout to typed fields so that callers reach its views without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * fourteen views under the root by id and hands them, together with the root, to the private
 * constructor. bind is the only caller of that constructor and returns only after every lookup
 * succeeds, so each public field is non-null once a binding exists.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class FragmentNormalCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calmReading;

  @NonNull
  public final ImageView checkCalmReading;

  @NonNull
  public final ImageView checkSpeedReading;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description2;

  /**
   * Guideline is a ConstraintLayout helper that positions other views. It is still looked up like
   * any other view, so it must exist in the layout or bind throws.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final RecyclerView rvReadingPath;

  @NonNull
  public final TextView speedReading;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView typeOfReading;

  /**
   * Group is a ConstraintLayout helper that controls the visibility of the views it references, so
   * changing its visibility changes all of those views together.
   */
  @NonNull
  public final Group typeOfReadingGroup;

  /**
   * Private so that instances come only from bind, which passes an argument only after finding
   * that view.
   */
  private FragmentNormalCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calmReading, @NonNull ImageView checkCalmReading,
      @NonNull ImageView checkSpeedReading, @NonNull TextView description,
      @NonNull TextView description2, @NonNull Guideline guideline1, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull RecyclerView rvReadingPath,
      @NonNull TextView speedReading, @NonNull TextView textView73, @NonNull TextView textView8,
      @NonNull TextView typeOfReading, @NonNull Group typeOfReadingGroup) {
    this.rootView = rootView;
    this.calmReading = calmReading;
    this.checkCalmReading = checkCalmReading;
    this.checkSpeedReading = checkSpeedReading;
    this.description = description;
    this.description2 = description2;
    this.guideline1 = guideline1;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.rvReadingPath = rvReadingPath;
    this.speedReading = speedReading;
    this.textView73 = textView73;
    this.textView8 = textView8;
    this.typeOfReading = typeOfReading;
    this.typeOfReadingGroup = typeOfReadingGroup;
  }

  /**
   * Returns the ConstraintLayout the binding was built from, typed more narrowly than the View
   * that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static FragmentNormalCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by hand below. The parent is still passed so
    // that the inflater can build layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_normal_call, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalCallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. The
    // checks run in field order, so if both description and rvReadingPath are missing, the message
    // names description.
    missingId: {
      id = R.id.calmReading;
      TextView calmReading = ViewBindings.findChildViewById(rootView, id);
      if (calmReading == null) {
        break missingId;
      }

      id = R.id.checkCalmReading;
      ImageView checkCalmReading = ViewBindings.findChildViewById(rootView, id);
      if (checkCalmReading == null) {
        break missingId;
      }

      id = R.id.checkSpeedReading;
      ImageView checkSpeedReading = ViewBindings.findChildViewById(rootView, id);
      if (checkSpeedReading == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.rvReadingPath;
      RecyclerView rvReadingPath = ViewBindings.findChildViewById(rootView, id);
      if (rvReadingPath == null) {
        break missingId;
      }

      id = R.id.speedReading;
      TextView speedReading = ViewBindings.findChildViewById(rootView, id);
      if (speedReading == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.typeOfReading;
      TextView typeOfReading = ViewBindings.findChildViewById(rootView, id);
      if (typeOfReading == null) {
        break missingId;
      }

      id = R.id.typeOfReadingGroup;
      Group typeOfReadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeOfReadingGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the lookups have already passed.
      return new FragmentNormalCallBinding((ConstraintLayout) rootView, calmReading, checkCalmReading, checkSpeedReading, description, description2, guideline1, guideline4, guideline5, rvReadingPath, speedReading, textView73, textView8, typeOfReading, typeOfReadingGroup);
    }
    // The resource name, in package:type/name form, is read only on failure, to make the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException reports the absent view, in line with the non-null contract of every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
