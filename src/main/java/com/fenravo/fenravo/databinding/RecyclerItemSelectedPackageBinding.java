/*
 * Wraps the recycler_item_selected_package layout, holding a nested ConstraintLayout and two
 * AppCompatTextView children in final fields. Inflation and binding follow one path: inflate
 * without attaching, optionally add the view to the parent, then call bind. bind requires
 * container_layout, name and remainingMinTv in that order, and reports only the first one it
 * cannot find.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class RecyclerItemSelectedPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Both text fields are declared as AppCompatTextView, so a plain TextView carrying either id
   * makes the lookup's assignment throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView remainingMinTv;

  private RecyclerItemSelectedPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView remainingMinTv) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.name = name;
    this.remainingMinTv = remainingMinTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSelectedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSelectedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so a caller that passes true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycler_item_selected_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSelectedPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Example: if only remainingMinTv is missing, the first two lookups succeed, id ends as
      // R.id.remainingMinTv, and the message names that resource.
      id = R.id.remainingMinTv;
      AppCompatTextView remainingMinTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingMinTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and it runs only after all three lookups have
      // succeeded.
      return new RecyclerItemSelectedPackageBinding((ConstraintLayout) rootView, containerLayout,
          name, remainingMinTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
