/*
 * Binds the notifications list screen, a linear layout holding a toolbar and a fragment container,
 * to typed fields. inflate builds the layout and passes its root to bind, which finds both
 * children or throws naming the first one absent.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class ActivityNotificationsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView notificationsFragment;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotificationsListBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView notificationsFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.notificationsFragment = notificationsFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand so that bind gets the layout's root, not the parent; a
    // null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.activity_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in order, so if both views are missing only notifications_fragment is reported,
    // because id still holds its value at the break.
    missingId: {
      id = R.id.notifications_fragment;
      FragmentContainerView notificationsFragment = ViewBindings.findChildViewById(rootView, id);
      if (notificationsFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after both
      // lookups succeed.
      return new ActivityNotificationsListBinding((LinearLayout) rootView, notificationsFragment,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
