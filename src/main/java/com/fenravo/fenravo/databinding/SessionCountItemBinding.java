/*
 * Binds the session_count_item layout, a ConstraintLayout holding one TextViewCalibriBold that
 * callers reach as sessionCountTv. inflate loads the layout, attaches it to a parent only on
 * request and passes the root to bind, which checks that the text view is present before building
 * the binding.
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

public final class SessionCountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCalibriBold sessionCountTv;

  private SessionCountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCalibriBold sessionCountTv) {
    this.rootView = rootView;
    this.sessionCountTv = sessionCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the root itself and bind receives the
    // ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.session_count_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionCountItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be R.id.sessionCount_tv when the block is left by break.
    missingId: {
      id = R.id.sessionCount_tv;
      TextViewCalibriBold sessionCountTv = ViewBindings.findChildViewById(rootView, id);
      if (sessionCountTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new SessionCountItemBinding((ConstraintLayout) rootView, sessionCountTv);
    }
    // The thrown message ends with the package:id/sessionCount_tv name of the missing text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
