/*
 * Wraps the reading_level_row layout in one object with a final field for each required child.
 * Both inflate overloads inflate the layout without attaching it, add it to the parent only when
 * asked, and then pass it to bind. bind can also take a view that was inflated elsewhere. It looks
 * up the check image, the nested container, the description and the name in that order, and throws
 * as soon as one of them is absent. Once construction returns, the fields never change.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class ReadingLevelRowBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of any other type throws
   * ClassCastException once all four child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  /**
   * This view is found by a child lookup, which searches only below the root, so it is a nested
   * layout and never the root view itself.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  private ReadingLevelRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImageView, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView description, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.containerLayout = containerLayout;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingLevelRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingLevelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is left
    // to the lines below. If attachToParent is true, the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.reading_level_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingLevelRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ReadingLevelRowBinding((ConstraintLayout) rootView, checkImageView,
          containerLayout, description, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
