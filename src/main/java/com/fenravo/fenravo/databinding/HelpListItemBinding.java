/*
 * Binds the help_list_item layout, whose root ConstraintLayout doubles as containerLayout, with
 * one custom bold title view beneath it. bind finds the title and builds the holder, or throws
 * naming the id if it is absent.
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

public final class HelpListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextViewCalibriBold helpTitleTv;

  private HelpListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextViewCalibriBold helpTitleTv) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.helpTitleTv = helpTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. A parent, if given, only provides
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.help_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, taken by cast since the lookup only searches beneath the
      // root; containerLayout and getRoot return the same view.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.help_title_tv;
      TextViewCalibriBold helpTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTitleTv == null) {
        break missingId;
      }

      return new HelpListItemBinding((ConstraintLayout) rootView, containerLayout, helpTitleTv);
    }
    // Only the title lookup can break out of the block, so id here is always help_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
