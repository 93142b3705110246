/*
 * Wraps the notified_teacher_fragment layout, whose root is a SwipeRefreshLayout, in typed fields
 * for a teacher list and its empty-state group, message text and image. inflate builds the tree
 * and hands the root to bind, which finds the four children by ID and throws if any is absent. The
 * swipeRefreshLayout field holds the root itself, so it and getRoot return the same object.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class NotifiedTeacherFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextViewUniqueLight noResultText;

  @NonNull
  public final RecyclerView rvTeachers;

  @NonNull
  public final ImageView searchNoResultIv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private NotifiedTeacherFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Group emptyGroup, @NonNull TextViewUniqueLight noResultText,
      @NonNull RecyclerView rvTeachers, @NonNull ImageView searchNoResultIv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.noResultText = noResultText;
    this.rvTeachers = rvTeachers;
    this.searchNoResultIv = searchNoResultIv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifiedTeacherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifiedTeacherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so the inflater returns the new root rather than the
    // parent; bind needs that root to find the children.
    View root = inflater.inflate(R.layout.notified_teacher_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifiedTeacherFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order empty_group, no_result_text, rv_teachers, search_no_result_iv; the
    // first null breaks out with id still set to that view, so only it is reported.
    missingId: {
      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.no_result_text;
      TextViewUniqueLight noResultText = ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      id = R.id.rv_teachers;
      RecyclerView rvTeachers = ViewBindings.findChildViewById(rootView, id);
      if (rvTeachers == null) {
        break missingId;
      }

      id = R.id.search_no_result_iv;
      ImageView searchNoResultIv = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResultIv == null) {
        break missingId;
      }

      // The refresh layout is the root view itself, so it is taken by casting instead of by ID; a
      // root of another type throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new NotifiedTeacherFragmentBinding((SwipeRefreshLayout) rootView, emptyGroup,
          noResultText, rvTeachers, searchNoResultIv, swipeRefreshLayout);
    }
    // Converts the failing int ID into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
