/*
 * Binds the item_educational_child_plan layout, holding its ConstraintLayout root plus an image,
 * an inner container and one TextView. inflate creates the tree and hands it to bind, which
 * resolves the three ids in order and either builds the binding or throws for the first id that
 * has no view.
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

public final class ItemEducationalChildPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * A plain TextView here, unlike the AppCompatTextView that ItemEducationalChildPathBinding uses
   * for its name.
   */
  @NonNull
  public final TextView name;

  private ItemEducationalChildPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImageView, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.containerLayout = containerLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationalChildPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationalChildPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root; the parent, if
    // requested, receives it through addView.
    View root = inflater.inflate(R.layout.item_educational_child_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationalChildPlanBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is checkImageView, container_layout, name; if checkImageView is absent the
    // later two are never searched and the message names checkImageView.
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only with all three views non-null, which meets the constructor's @NonNull
      // parameters.
      return new ItemEducationalChildPlanBinding((ConstraintLayout) rootView, checkImageView,
          containerLayout, name);
    }
    // The message carries the full name, for example "com.fenravo.fenravo:id/container_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
