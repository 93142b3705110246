/*
 * Binds the activity_agora layout: a LinearLayout root holding two included layouts with the IDs
 * calling and oncall. Its fields are not plain views but the nested ActivityCallingBinding and
 * ActivityOnCallBinding, each built by passing the found view to that class's own bind. Callers
 * reach the included views through those nested bindings.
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

public final class ActivityAgoraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityCallingBinding calling;

  @NonNull
  public final ActivityOnCallBinding oncall;

  private ActivityAgoraBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAgoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgoraBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each included view is found by ID and bound straight away, so calling is fully bound before
    // oncall is even looked up. Any exception from the nested bind therefore comes before a
    // missing oncall is reported.
    missingId: {
      id = R.id.calling;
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

      // The root is cast to LinearLayout only after both nested bindings exist.
      return new ActivityAgoraBinding((LinearLayout) rootView, binding_calling, binding_oncall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
