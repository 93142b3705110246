/*
 * Connects the activity_help layout to a RecyclerView and a Toolbar through the same
 * inflate-then-bind path. inflate builds the tree, and bind checks both ids before building the
 * binding. A missing view ends in a NullPointerException naming its id.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recHelp;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recHelp,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recHelp = recHelp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rec_help;
      RecyclerView recHelp = ViewBindings.findChildViewById(rootView, id);
      if (recHelp == null) {
        break missingId;
      }

      // If both rec_help and toolbar are missing, only rec_help is reported, because its check
      // runs first.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires the root to be the layout's
      // ConstraintLayout.
      return new ActivityHelpBinding((ConstraintLayout) rootView, recHelp, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
