/*
 * Binds the fragment_profile_ratings layout, whose root is a ConstraintLayout containing a
 * RecyclerView with id rv_comments. Both inflate overloads pass the tree to bind. bind returns a
 * binding only when rv_comments is found and otherwise throws.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class FragmentProfileRatingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout nestedScrollView;

  @NonNull
  public final RecyclerView rvComments;

  private FragmentProfileRatingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout nestedScrollView, @NonNull RecyclerView rvComments) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.rvComments = rvComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching, when requested, happens on the next lines
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind casts the root before searching, so a root of another type fails with ClassCastException
   * rather than with the missing-view message.
   */
  @NonNull
  public static FragmentProfileRatingsBinding bind(@NonNull View rootView) {
    // The root layout itself is exposed as nestedScrollView.
    ConstraintLayout nestedScrollView = (ConstraintLayout) rootView;

    int id;
    // With only one lookup, rv_comments is the only id the failure message can name.
    missingId: {
      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      return new FragmentProfileRatingsBinding((ConstraintLayout) rootView, nestedScrollView,
          rvComments);
    }
    // The resource name is resolved only when rv_comments is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
