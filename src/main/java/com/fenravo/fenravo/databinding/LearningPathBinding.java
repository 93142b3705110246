/*
 * Holds typed references to the views of the learning_path layout, whose root must be a
 * ScrollView. Either inflate overload builds the view tree and hands it to bind, and bind can also
 * wrap a tree built elsewhere. Both paths end in the private constructor, so every public field is
 * set once and is non-null. bind looks up each required id in a fixed order and throws on the
 * first one it cannot find, so it never returns a partly filled binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class LearningPathBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ScrollView for use as the
   * screen's content view.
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

  /**
   * A ConstraintLayout Group, so a visibility change made on it is applied to every view it
   * references.
   */
  @NonNull
  public final Group readingLevelGroup;

  @NonNull
  public final RecyclerView rvReadingLevel;

  @NonNull
  public final RecyclerView rvReadingPath;

  @NonNull
  public final AppCompatButton saveSessionPreferences;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView101;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textViewCalibriBold;

  private LearningPathBinding(@NonNull ScrollView rootView, @NonNull ImageButton close,
      @NonNull Guideline guideline1, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Group readingLevelGroup, @NonNull RecyclerView rvReadingLevel,
      @NonNull RecyclerView rvReadingPath, @NonNull AppCompatButton saveSessionPreferences,
      @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView101,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView textViewCalibriBold) {
    // Plain assignment with no checks, because the only caller is bind, which has already found
    // every argument.
    this.rootView = rootView;
    this.close = close;
    this.guideline1 = guideline1;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.readingLevelGroup = readingLevelGroup;
    this.rvReadingLevel = rvReadingLevel;
    this.rvReadingPath = rvReadingPath;
    this.saveSessionPreferences = saveSessionPreferences;
    this.textView10 = textView10;
    this.textView101 = textView101;
    this.textView11 = textView11;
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
  public static LearningPathBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is forced off, so the inflater can use the parent for
    // layout params while this method alone decides on attaching.
    View root = inflater.inflate(R.layout.learning_path, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both inflate paths, so a layout missing any required id fails here rather than
    // at first use of a field.
    return bind(root);
  }

  @NonNull
  public static LearningPathBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the absent view; the return inside the block is reached only when all fourteen
    // lookups succeed.
    missingId: {
      id = R.id.close;
      // Lookups run in this order, so if both close and textView9 were absent, only close would be
      // reported.
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.readingLevelGroup;
      Group readingLevelGroup = ViewBindings.findChildViewById(rootView, id);
      if (readingLevelGroup == null) {
        break missingId;
      }

      id = R.id.rvReadingLevel;
      RecyclerView rvReadingLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvReadingLevel == null) {
        break missingId;
      }

      id = R.id.rvReadingPath;
      RecyclerView rvReadingPath = ViewBindings.findChildViewById(rootView, id);
      if (rvReadingPath == null) {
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

      id = R.id.textView101;
      AppCompatTextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView11;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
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

      // The cast assumes the layout's root is a ScrollView; any other root type throws
      // ClassCastException here.
      return new LearningPathBinding((ScrollView) rootView, close, guideline1, guideline4,
          guideline5, readingLevelGroup, rvReadingLevel, rvReadingPath, saveSessionPreferences,
          textView10, textView101, textView11, textView6, textView9, textViewCalibriBold);
    }
    // getResourceName turns the numeric id into its full "package:type/name" form, so the message
    // names the absent view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull promise, since no binding with a null field can be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
