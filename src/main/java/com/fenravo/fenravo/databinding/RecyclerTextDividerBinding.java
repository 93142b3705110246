/*
 * Wraps the recycler_text_divider layout, whose ConstraintLayout root holds a single required
 * TextViewCalibriBold, exposed as textDivider. inflate builds the view without attaching it, adds
 * it to the parent on request, and resolves the child through bind.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class RecyclerTextDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id text_divider must be a TextViewCalibriBold or a subclass, otherwise the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final TextViewCalibriBold textDivider;

  private RecyclerTextDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCalibriBold textDivider) {
    this.rootView = rootView;
    this.textDivider = textDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTextDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTextDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_text_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTextDividerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_divider;
      TextViewCalibriBold textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      return new RecyclerTextDividerBinding((ConstraintLayout) rootView, textDivider);
    }
    // This code has only one lookup, so when this line runs, id is always R.id.text_divider, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
