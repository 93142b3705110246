/*
 * Binds fragment_history_total_packages, whose ConstraintLayout root has one required child, the
 * RecyclerView rvCallLog. inflate builds the tree and passes its root to bind, which looks up
 * rv_call_log and either returns the binding or throws a NullPointerException naming the missing
 * id.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class FragmentHistoryTotalPackagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCallLog;

  private FragmentHistoryTotalPackagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCallLog) {
    this.rootView = rootView;
    this.rvCallLog = rvCallLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryTotalPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryTotalPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_total_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryTotalPackagesBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the code after it can name the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.rv_call_log;
      RecyclerView rvCallLog = ViewBindings.findChildViewById(rootView, id);
      if (rvCallLog == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here even when rv_call_log exists.
      return new FragmentHistoryTotalPackagesBinding((ConstraintLayout) rootView, rvCallLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
