/*
 * Binds the fragment_profile_schedule layout: a RecyclerView, a RadioGroup and two RadioButtons
 * found under a ConstraintLayout root. Either inflate overload calls bind. bind searches for the
 * four views in the order days, group, local, mecca and throws at the first one that is absent, so
 * a returned binding has no null fields.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class FragmentProfileScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView days;

  /**
   * RadioGroup keeps at most one checked RadioButton among its direct children. Whether local and
   * mecca sit inside it is set by the layout, because bind finds them anywhere under the root.
   */
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RadioButton local;

  @NonNull
  public final RadioButton mecca;

  private FragmentProfileScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView days, @NonNull RadioGroup group, @NonNull RadioButton local,
      @NonNull RadioButton mecca) {
    this.rootView = rootView;
    this.days = days;
    this.group = group;
    this.local = local;
    this.mecca = mecca;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using the parent only for layout params. When attachToParent is true
    // the view is added next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id keeps the id being looked up. For example, if mecca is absent but the other three exist,
    // the break leaves id set to mecca for the message.
    missingId: {
      id = R.id.days;
      RecyclerView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.local;
      RadioButton local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.mecca;
      RadioButton mecca = ViewBindings.findChildViewById(rootView, id);
      if (mecca == null) {
        break missingId;
      }

      // The cast requires the root of fragment_profile_schedule to be a ConstraintLayout, or it
      // throws ClassCastException.
      return new FragmentProfileScheduleBinding((ConstraintLayout) rootView, days, group, local,
          mecca);
    }
    // Turns the missing view's numeric id into its resource name, only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
