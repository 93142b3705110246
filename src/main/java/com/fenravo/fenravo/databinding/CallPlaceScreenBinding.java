/*
 * Binds the call_place_screen layout, whose LinearLayout root holds two included layouts with ids
 * calling and oncall. bind finds each one and wraps it in its own binding class, exposed as the
 * calling and oncall fields. A missing include stops bind with a NullPointerException naming its
 * id, and calling is checked first.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class CallPlaceScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityCallingBinding calling;

  @NonNull
  public final ActivityOnCallBinding oncall;

  private CallPlaceScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityCallingBinding calling, @NonNull ActivityOnCallBinding oncall) {
    this.rootView = rootView;
    this.calling = calling;
    this.oncall = oncall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallPlaceScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallPlaceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_place_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallPlaceScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calling;
      // The included view is found, then handed to ActivityCallingBinding.bind, so its inner views
      // are reached through the calling field, not through this root.
      View calling = ViewBindings.findChildViewById(rootView, id);
      if (calling == null) {
        break missingId;
      }
      ActivityCallingBinding binding_calling = ActivityCallingBinding.bind(calling);

      id = R.id.oncall;
      View oncall = ViewBindings.findChildViewById(rootView, id);
      if (oncall == null) {
        break missingId;
      }
      ActivityOnCallBinding binding_oncall = ActivityOnCallBinding.bind(oncall);

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new CallPlaceScreenBinding((LinearLayout) rootView, binding_calling, binding_oncall);
    }
    // id still holds the include that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
