/*
 * Holds typed references to the four required views of the learning_path_row layout, which must
 * have a ConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind
 * looks up checkImageView, container_layout, description and name in that order, and either builds
 * the binding with all of them or throws naming the first id it cannot find.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class LearningPathRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  /**
   * Looked up under the id container_layout, whose spelling differs from this field name; bind
   * uses the id, so renaming it in the layout changes that lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView name;

  private LearningPathRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImageView, @NonNull ConstraintLayout containerLayout,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView name) {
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
  public static LearningPathRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningPathRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens below, and only when asked
    // for.
    View root = inflater.inflate(R.layout.learning_path_row, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningPathRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is set before each search, so a break out of this block leaves it holding the first
    // missing view's id for the message below.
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
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LearningPathRowBinding((ConstraintLayout) rootView, checkImageView,
          containerLayout, description, name);
    }
    // Converts the numeric id to its resource name so the exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
