/*
 * Binds the activity_language layout to typed, final references for its root ScrollView and ten
 * child views. An inflate overload inflates the layout and passes the view to bind, or a caller
 * hands bind an inflated view directly. bind checks for each child by ID and builds the binding
 * only when all ten exist; otherwise it throws.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton confirmationIB;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing. It is still
   * required, so a layout without it makes bind throw.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView langNameTv;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  /**
   * Private, so bind is the only way to get an instance. Every argument has already been checked
   * for null at that point.
   */
  private ActivityLanguageBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton confirmationIB, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull ImageView imageView4, @NonNull ImageView imageView6,
      @NonNull TextView langNameTv, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.confirmationIB = confirmationIB;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.langNameTv = langNameTv;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. Attaching happens below, so bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // Each failed check leaves id set to the view just searched for and jumps past the return to
    // the throw.
    missingId: {
      // The order here follows the field names alphabetically. For example, with both imageView6
      // and textView16 missing, the exception names imageView6.
      id = R.id.confirmationIB;
      ImageButton confirmationIB = ViewBindings.findChildViewById(rootView, id);
      if (confirmationIB == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.langNameTv;
      TextView langNameTv = ViewBindings.findChildViewById(rootView, id);
      if (langNameTv == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // The root must be a ScrollView. Any other root class fails this cast with
      // ClassCastException, but only after all ten lookups succeed.
      return new ActivityLanguageBinding((ScrollView) rootView, confirmationIB, guideline7,
          guideline8, imageView4, imageView6, langNameTv, textView12, textView13, textView14,
          textView16);
    }
    // Turns the numeric ID into its "package:type/entry" name, for example
    // "com.fenravo.fenravo:id/textView14".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
