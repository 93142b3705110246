/*
 * Binds the langeuage_preference layout, whose root is a ScrollView, to typed references for
 * twelve of its views: two AppCompatButtons, an ImageButton, three Guidelines, a RecyclerView and
 * five AppCompatTextViews. inflate builds the tree and hands it to bind, which looks the ids up in
 * a fixed order beneath the root and throws a NullPointerException for the first one absent. Only
 * a fully found set reaches the private constructor, so every public field is non-null once a
 * binding exists.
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

public final class LangeuagePreferenceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton back;

  @NonNull
  public final ImageButton close;

  /**
   * Guidelines only position other views and are not drawn, yet bind still requires each of the
   * three to be present, so removing one from the layout breaks binding.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  /**
   * The list view itself; no adapter or layout manager is set here, so it shows nothing until the
   * caller supplies them.
   */
  @NonNull
  public final RecyclerView rvStudentLanguage;

  @NonNull
  public final AppCompatButton saveSessionPreferences;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textViewCalibriBold;

  /**
   * Receives the views in the same order bind found them, with every argument already checked for
   * null.
   */
  private LangeuagePreferenceBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton back,
      @NonNull ImageButton close, @NonNull Guideline guideline1, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull RecyclerView rvStudentLanguage,
      @NonNull AppCompatButton saveSessionPreferences, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView textViewCalibriBold) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.guideline1 = guideline1;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.rvStudentLanguage = rvStudentLanguage;
    this.saveSessionPreferences = saveSessionPreferences;
    this.textView10 = textView10;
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

  /**
   * Same as inflate(inflater, null, false): the root comes back unattached.
   */
  @NonNull
  public static LangeuagePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangeuagePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the ScrollView root itself, which bind then casts; the
    // manual addView below is the only attaching step.
    View root = inflater.inflate(R.layout.langeuage_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangeuagePreferenceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Twelve lookups run in declaration order; with, say, textView6 and textView9 both absent, the
    // sequence stops at textView6 and only its name appears in the message.
    missingId: {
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

      id = R.id.rvStudentLanguage;
      RecyclerView rvStudentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentLanguage == null) {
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

      // The cast needs the root to be a ScrollView; another view type throws ClassCastException
      // after all twelve views were found.
      return new LangeuagePreferenceBinding((ScrollView) rootView, back, close, guideline1,
          guideline4, guideline5, rvStudentLanguage, saveSessionPreferences, textView10, textView11,
          textView6, textView9, textViewCalibriBold);
    }
    // Produces a name like "com.fenravo.fenravo:id/rvStudentLanguage" so the message points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though no null argument was passed; the cause is a
    // view missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
