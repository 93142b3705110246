/*
 * Gives typed access to the views of the fragment_child_teachers layout. Either inflate overload
 * builds the view tree and passes its root to bind, which looks up each required child by id in a
 * fixed order, stops at the first one that is absent and throws a NullPointerException naming it.
 * Otherwise the private constructor stores all references once. The SwipeRefreshLayout root is
 * exposed both by getRoot and as swipeRefreshLayout.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class FragmentChildTeachersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final EditTextUniqueLight etSearch;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextViewUniqueLight noResultText;

  @NonNull
  public final RecyclerView rvTeachers;

  @NonNull
  public final ImageView searchNoResultIv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Private, so bind is the only source of instances; it stores its arguments unchecked and relies
   * on bind having broken out before any null could reach it.
   */
  private FragmentChildTeachersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Group emptyGroup, @NonNull EditTextUniqueLight etSearch, @NonNull ImageView ivFilter,
      @NonNull LinearLayout linearLayout, @NonNull TextViewUniqueLight noResultText,
      @NonNull RecyclerView rvTeachers, @NonNull ImageView searchNoResultIv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.etSearch = etSearch;
    this.ivFilter = ivFilter;
    this.linearLayout = linearLayout;
    this.noResultText = noResultText;
    this.rvTeachers = rvTeachers;
    this.searchNoResultIv = searchNoResultIv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply the root's LayoutParams, while
    // the add is done below under the caller's flag; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_child_teachers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildTeachersBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_group;
      // findChildViewById searches below rootView and the result is cast to the declared type, so
      // a view with this id but another class throws ClassCastException instead of breaking out.
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditTextUniqueLight etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      // The root is taken by cast because the lookups search only its descendants.
      // swipeRefreshLayout and rootView are thus one object, and a root of another class throws
      // ClassCastException here, before textInputLayout is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new FragmentChildTeachersBinding((SwipeRefreshLayout) rootView, emptyGroup, etSearch,
          ivFilter, linearLayout, noResultText, rvTeachers, searchNoResultIv, swipeRefreshLayout,
          textInputLayout);
    }
    // Reached only via a break, with id holding the lookup that failed; if both et_search and
    // rv_teachers are absent, the message names et_search, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
