/*
 * Gives typed access to the use_preference layout: a scroll view root and twelve required
 * children. These are a close button, three guidelines, an edit text, a recycler view, a save
 * button and five text views. inflate creates the tree, and bind resolves all twelve in a fixed
 * order, throwing on the first absent id. A successful bind yields final references that callers
 * read directly instead of searching the tree again.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class UsePreferenceBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ScrollView, matching the cast made in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final AppCompatEditText quranParts;

  @NonNull
  public final RecyclerView rvUseFor;

  @NonNull
  public final AppCompatButton saveSessionPreferences;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView118;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textViewCalibriBold;

  /**
   * Parameter order must match the argument order of the constructor call in bind: five parameters
   * are AppCompatTextView and three are Guideline, so a swap would still compile and silently
   * mislabel views.
   */
  private UsePreferenceBinding(@NonNull ScrollView rootView, @NonNull ImageButton close,
      @NonNull Guideline guideline1, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull AppCompatEditText quranParts, @NonNull RecyclerView rvUseFor,
      @NonNull AppCompatButton saveSessionPreferences, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView118, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView textViewCalibriBold) {
    this.rootView = rootView;
    this.close = close;
    this.guideline1 = guideline1;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.quranParts = quranParts;
    this.rvUseFor = rvUseFor;
    this.saveSessionPreferences = saveSessionPreferences;
    this.textView10 = textView10;
    this.textView118 = textView118;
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
  public static UsePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.use_preference, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsePreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Guidelines are views too, so a layout lacking guideline1, guideline4 or guideline5 fails
      // binding just like a missing widget.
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

      // The generic lookup is cast to the declared type at this assignment; a view with this id
      // that is not an AppCompatEditText throws ClassCastException here rather than yielding null.
      id = R.id.quranParts;
      AppCompatEditText quranParts = ViewBindings.findChildViewById(rootView, id);
      if (quranParts == null) {
        break missingId;
      }

      id = R.id.rvUseFor;
      RecyclerView rvUseFor = ViewBindings.findChildViewById(rootView, id);
      if (rvUseFor == null) {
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

      id = R.id.textView118;
      AppCompatTextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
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

      // Reached only when all twelve lookups returned non-null, so every field of the new binding
      // is set.
      return new UsePreferenceBinding((ScrollView) rootView, close, guideline1, guideline4,
          guideline5, quranParts, rvUseFor, saveSessionPreferences, textView10, textView118,
          textView6, textView9, textViewCalibriBold);
    }
    // Runs only after a break, so id is the first absent id in lookup order; if close through
    // rvUseFor exist but saveSessionPreferences does not, the message ends with
    // id/saveSessionPreferences.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
