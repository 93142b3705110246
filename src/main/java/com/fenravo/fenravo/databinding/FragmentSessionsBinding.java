/*
 * Wraps the sessions layout, whose root is a ConstraintLayout, and exposes its filter TextView,
 * its emptyVew text and its RecyclerView as final fields. inflate builds the tree and hands its
 * root to bind. bind resolves the three children by id and either returns the wrapper or throws
 * NullPointerException naming the first id that is missing.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class FragmentSessionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final TextViewUniqueLight emptyVew;

  @NonNull
  public final RecyclerView rvCallLog;

  private FragmentSessionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFilter,
      @NonNull TextViewUniqueLight emptyVew, @NonNull RecyclerView rvCallLog) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.emptyVew = emptyVew;
    this.rvCallLog = rvCallLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against the parent only to get its layout params and is not attached here.
    // addView below attaches it when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Lookups run in field order: btn_filter, empty_vew, rv_call_log. A null result jumps past the
    // return, so the throw reports that id and the later ids are never checked.
    missingId: {
      id = R.id.btn_filter;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.empty_vew;
      TextViewUniqueLight emptyVew = ViewBindings.findChildViewById(rootView, id);
      if (emptyVew == null) {
        break missingId;
      }

      id = R.id.rv_call_log;
      RecyclerView rvCallLog = ViewBindings.findChildViewById(rootView, id);
      if (rvCallLog == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentSessionsBinding((ConstraintLayout) rootView, btnFilter, emptyVew,
          rvCallLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
