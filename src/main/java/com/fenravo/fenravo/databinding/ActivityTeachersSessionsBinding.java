/*
 * Holds typed references to the root ConstraintLayout of the activity_teachers_sessions layout and
 * to eight views beneath it. inflate builds the tree from that layout and hands the root to bind.
 * bind looks up each id in order and returns a binding only when all eight are found. Otherwise it
 * throws, naming the first id that is missing.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

/**
 * Constructed only by bind, so each of the eight public fields is non-null for the life of the
 * instance.
 */
public final class ActivityTeachersSessionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCalibriBold btnSearch;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final EditTextUniqueLight etSearch;

  @NonNull
  public final LinearLayout lnEmpty;

  @NonNull
  public final TextViewUniqueLight noResultFoundTv;

  @NonNull
  public final RecyclerView rvTeachers;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewCalibriBold tvTeachersTitle;

  private ActivityTeachersSessionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCalibriBold btnSearch, @NonNull ImageView emptyIv,
      @NonNull EditTextUniqueLight etSearch, @NonNull LinearLayout lnEmpty,
      @NonNull TextViewUniqueLight noResultFoundTv, @NonNull RecyclerView rvTeachers,
      @NonNull Toolbar toolbar, @NonNull TextViewCalibriBold tvTeachersTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.emptyIv = emptyIv;
    this.etSearch = etSearch;
    this.lnEmpty = lnEmpty;
    this.noResultFoundTv = noResultFoundTv;
    this.rvTeachers = rvTeachers;
    this.toolbar = toolbar;
    this.tvTeachersTitle = tvTeachersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachersSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachersSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than the parent, while the parent still
    // shapes the root's LayoutParams. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_teachers_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachersSessionsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The lookups run in declaration order, so if both btn_search and rv_teachers are missing,
    // only btn_search is reported.
    missingId: {
      id = R.id.btn_search;
      ButtonCalibriBold btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The typed assignment casts the result, so a view with the et_search id that is not an
      // EditTextUniqueLight throws ClassCastException here.
      EditTextUniqueLight etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ln_empty;
      LinearLayout lnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lnEmpty == null) {
        break missingId;
      }

      id = R.id.no_result_found_tv;
      TextViewUniqueLight noResultFoundTv = ViewBindings.findChildViewById(rootView, id);
      if (noResultFoundTv == null) {
        break missingId;
      }

      id = R.id.rv_teachers;
      RecyclerView rvTeachers = ViewBindings.findChildViewById(rootView, id);
      if (rvTeachers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_teachers_title;
      TextViewCalibriBold tvTeachersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachersTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityTeachersSessionsBinding((ConstraintLayout) rootView, btnSearch, emptyIv,
          etSearch, lnEmpty, noResultFoundTv, rvTeachers, toolbar, tvTeachersTitle);
    }
    // Reached only through a break, so id holds the first missing view, and getResourceName gives
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
