/*
 * Binds the age_preference layout, rooted in a ScrollView, to typed references for its back, close
 * and save buttons, a RecyclerView of student ages, three guidelines and four text views. The two
 * inflate overloads inflate the layout and pass the root to bind. bind looks up all eleven ids in
 * a fixed order and builds the object only when each is found. Otherwise it throws a
 * NullPointerException naming the first absent id, so code holding an instance can use every field
 * without null checks.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class AgePreferenceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton back;

  @NonNull
  public final ImageButton close;

  /**
   * The three Guideline fields are bound like any other view, so removing a guideline from the
   * layout makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  /**
   * The RecyclerView reference is only the container; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvStudentAges;

  @NonNull
  public final AppCompatButton saveSessionPreferences;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textViewCalibriBold;

  /**
   * Private, so bind is the single place that constructs instances and it passes only views it has
   * checked.
   */
  private AgePreferenceBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton back,
      @NonNull ImageButton close, @NonNull Guideline guideline1, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull RecyclerView rvStudentAges,
      @NonNull AppCompatButton saveSessionPreferences, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView9,
      @NonNull AppCompatTextView textViewCalibriBold) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.guideline1 = guideline1;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.rvStudentAges = rvStudentAges;
    this.saveSessionPreferences = saveSessionPreferences;
    this.textView10 = textView10;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.textViewCalibriBold = textViewCalibriBold;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to it, while attach false
    // keeps the inflated view as the return value. Attaching then happens only on request.
    View root = inflater.inflate(R.layout.age_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgePreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in the order of the fields. For example, if both back and textView9 are
      // absent, back is the one reported, since the block breaks at the first failure.
      id = R.id.back;
      AppCompatButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Guidelines are looked up by id from rootView like ordinary views.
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

      // The ids in this layout mix camelCase and snake_case resource names; each field uses the
      // exact name declared in the layout.
      id = R.id.rvStudentAges;
      RecyclerView rvStudentAges = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentAges == null) {
        break missingId;
      }

      id = R.id.saveSessionPreferences;
      AppCompatButton saveSessionPreferences = ViewBindings.findChildViewById(rootView, id);
      if (saveSessionPreferences == null) {
        break missingId;
      }

      id = R.id.textView10;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView9;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewCalibriBold;
      AppCompatTextView textViewCalibriBold = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalibriBold == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass. The cast requires the layout root to be a
      // ScrollView and throws ClassCastException otherwise.
      return new AgePreferenceBinding((ScrollView) rootView, back, close, guideline1, guideline4,
          guideline5, rvStudentAges, saveSessionPreferences, textView10, textView6, textView9,
          textViewCalibriBold);
    }
    // The label break leaves id at the failing lookup's value, which getResourceName converts into
    // a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
