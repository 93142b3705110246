/*
 * Gives typed access to the teacher_categories_dalog layout: a ChipGroup and cancel and ok buttons
 * under a ScrollView root. The inflate methods create the tree and defer to bind, which finds the
 * three views by id in order and throws a NullPointerException naming the first missing one, so a
 * returned binding never holds a null view.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.fenravo.R;

public final class TeacherCategoriesDalogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonCalibriBold cancelBut;

  @NonNull
  public final ChipGroup cgCategories;

  @NonNull
  public final ButtonCalibriBold okBut;

  private TeacherCategoriesDalogBinding(@NonNull ScrollView rootView,
      @NonNull ButtonCalibriBold cancelBut, @NonNull ChipGroup cgCategories,
      @NonNull ButtonCalibriBold okBut) {
    this.rootView = rootView;
    this.cancelBut = cancelBut;
    this.cgCategories = cgCategories;
    this.okBut = okBut;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherCategoriesDalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherCategoriesDalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so bind always receives this layout's ScrollView root;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.teacher_categories_dalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherCategoriesDalogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.cancel_but;
      ButtonCalibriBold cancelBut = ViewBindings.findChildViewById(rootView, id);
      if (cancelBut == null) {
        break missingId;
      }

      id = R.id.cg_categories;
      // R.id.cg_categories is the same constant used by the teacher_categories binding, but each
      // binding searches only its own root, so the two layouts do not clash.
      ChipGroup cgCategories = ViewBindings.findChildViewById(rootView, id);
      if (cgCategories == null) {
        break missingId;
      }

      id = R.id.ok_but;
      ButtonCalibriBold okBut = ViewBindings.findChildViewById(rootView, id);
      if (okBut == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type fails with ClassCastException.
      return new TeacherCategoriesDalogBinding((ScrollView) rootView, cancelBut, cgCategories,
          okBut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
