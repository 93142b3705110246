/*
 * Binds the activity_level_selection layout to typed, final references for its root
 * NestedScrollView and eleven child views, nine text views and two buttons. An inflate overload
 * inflates the layout and hands the view to bind, or a caller passes an inflated view to bind
 * directly. bind looks up every child by ID and constructs the binding only once all eleven are
 * found. Any missing view makes it throw, naming the first one it could not find.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class ActivityLevelSelectionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Its type matches the cast that bind applies to the
   * view it receives.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextViewUniqueLight advancedTv;

  @NonNull
  public final TextViewUniqueLight beginnerTv;

  @NonNull
  public final ButtonUniqueLight cancelBut;

  @NonNull
  public final TextViewUniqueLight educationLevelTitle;

  @NonNull
  public final TextViewUniqueLight educationPathTitleTv;

  @NonNull
  public final TextViewUniqueLight indoctrinationTv;

  @NonNull
  public final TextViewUniqueLight intermediateTv;

  @NonNull
  public final TextViewUniqueLight readTv;

  @NonNull
  public final TextViewUniqueLight recitationCorrectionTv;

  @NonNull
  public final TextViewUniqueLight reciteTv;

  @NonNull
  public final ButtonUniqueLight saveSelectionBut;

  /**
   * Called only from bind, after each of the eleven views has been found. That is why each final
   * field here is non-null for the life of the binding.
   */
  private ActivityLevelSelectionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextViewUniqueLight advancedTv, @NonNull TextViewUniqueLight beginnerTv,
      @NonNull ButtonUniqueLight cancelBut, @NonNull TextViewUniqueLight educationLevelTitle,
      @NonNull TextViewUniqueLight educationPathTitleTv,
      @NonNull TextViewUniqueLight indoctrinationTv, @NonNull TextViewUniqueLight intermediateTv,
      @NonNull TextViewUniqueLight readTv, @NonNull TextViewUniqueLight recitationCorrectionTv,
      @NonNull TextViewUniqueLight reciteTv, @NonNull ButtonUniqueLight saveSelectionBut) {
    this.rootView = rootView;
    this.advancedTv = advancedTv;
    this.beginnerTv = beginnerTv;
    this.cancelBut = cancelBut;
    this.educationLevelTitle = educationLevelTitle;
    this.educationPathTitleTv = educationPathTitleTv;
    this.indoctrinationTv = indoctrinationTv;
    this.intermediateTv = intermediateTv;
    this.readTv = readTv;
    this.recitationCorrectionTv = recitationCorrectionTv;
    this.reciteTv = reciteTv;
    this.saveSelectionBut = saveSelectionBut;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact view passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityLevelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes are not converted into
    // LayoutParams. The caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when a parent is given. This way the inflater returns the
    // layout root that bind expects, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_level_selection, parent, false);
    // This requires a non-null parent whenever attachToParent is true, since addView on null
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // A break from any null check skips the constructor call. Control lands on the throw, with id
    // naming the view that was not found.
    missingId: {
      // Views are checked in alphabetical order of field name, so only the earliest missing one is
      // reported. For example, if cancel_but and save_selection_but are both absent, the check
      // stops at cancel_but, and save_selection_but is never looked up.
      id = R.id.advanced_tv;
      TextViewUniqueLight advancedTv = ViewBindings.findChildViewById(rootView, id);
      if (advancedTv == null) {
        break missingId;
      }

      id = R.id.beginner_tv;
      TextViewUniqueLight beginnerTv = ViewBindings.findChildViewById(rootView, id);
      if (beginnerTv == null) {
        break missingId;
      }

      id = R.id.cancel_but;
      ButtonUniqueLight cancelBut = ViewBindings.findChildViewById(rootView, id);
      if (cancelBut == null) {
        break missingId;
      }

      id = R.id.education_level_title;
      TextViewUniqueLight educationLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelTitle == null) {
        break missingId;
      }

      id = R.id.education_path_title_tv;
      TextViewUniqueLight educationPathTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (educationPathTitleTv == null) {
        break missingId;
      }

      id = R.id.indoctrination_tv;
      TextViewUniqueLight indoctrinationTv = ViewBindings.findChildViewById(rootView, id);
      if (indoctrinationTv == null) {
        break missingId;
      }

      id = R.id.intermediate_tv;
      TextViewUniqueLight intermediateTv = ViewBindings.findChildViewById(rootView, id);
      if (intermediateTv == null) {
        break missingId;
      }

      id = R.id.read_tv;
      TextViewUniqueLight readTv = ViewBindings.findChildViewById(rootView, id);
      if (readTv == null) {
        break missingId;
      }

      id = R.id.recitation_correction_tv;
      TextViewUniqueLight recitationCorrectionTv = ViewBindings.findChildViewById(rootView, id);
      if (recitationCorrectionTv == null) {
        break missingId;
      }

      id = R.id.recite_tv;
      TextViewUniqueLight reciteTv = ViewBindings.findChildViewById(rootView, id);
      if (reciteTv == null) {
        break missingId;
      }

      id = R.id.save_selection_but;
      ButtonUniqueLight saveSelectionBut = ViewBindings.findChildViewById(rootView, id);
      if (saveSelectionBut == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. The cast comes after all lookups, so a root of
      // another class passes every check and then fails here with ClassCastException.
      return new ActivityLevelSelectionBinding((NestedScrollView) rootView, advancedTv, beginnerTv,
          cancelBut, educationLevelTitle, educationPathTitleTv, indoctrinationTv, intermediateTv,
          readTv, recitationCorrectionTv, reciteTv, saveSelectionBut);
    }
    // getResourceName yields the "package:type/entry" form. A missing read_tv, for example,
    // produces the message "Missing required view with ID: com.fenravo.fenravo:id/read_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
