/*
 * Binds the views of the teacher categories filter dialog layout. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind finds the save button and the
 * categories list by id and wraps them, with the ScrollView root, in a holder whose fields never
 * change.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.fenravo.R;

/**
 * Dual of {@link androidx.viewbinding.ViewBinding} representing the resources within {@code
 * R.layout.teacher_categories_filter_dialog}.
 */
public final class TeacherCategoriesFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonCalibriBold btnSave;

  @NonNull
  public final RecyclerView categoriesRv;

  private TeacherCategoriesFilterDialogBinding(@NonNull ScrollView rootView,
      @NonNull ButtonCalibriBold btnSave, @NonNull RecyclerView categoriesRv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.categoriesRv = categoriesRv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherCategoriesFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherCategoriesFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that container, while
    // false leaves it detached. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_categories_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherCategoriesFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id names the first view not
    // found. For example, if btn_save is absent, categories_rv is never checked.
    missingId: {
      id = R.id.btn_save;
      ButtonCalibriBold btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.categories_rv;
      RecyclerView categoriesRv = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view message, if the root is not a
      // ScrollView.
      return new TeacherCategoriesFilterDialogBinding((ScrollView) rootView, btnSave, categoriesRv);
    }
    // getResourceName expands the id into package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
