/*
 * Holds typed references to the views of the reservation layout, so callers need no id lookups of
 * their own. Callers get an instance from an inflate method, which builds the tree and passes its
 * root to bind, or call bind on a tree already inflated from the same layout. bind looks up five
 * required children by id in a fixed order and throws NullPointerException naming the first one it
 * cannot find. The root must be a SwipeRefreshLayout, and that same object also fills the
 * swipeRefreshLayout field.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class FragmentReservationBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as swipeRefreshLayout, since bind passes the one cast
   * root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final View calenderLayout;

  @NonNull
  public final TextViewCalibriBold cancelAllTV;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final RecyclerView reservedSlotsRec;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentReservationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull View calenderLayout, @NonNull TextViewCalibriBold cancelAllTV,
      @NonNull ImageView ivBack, @NonNull Toolbar mToolbar, @NonNull RecyclerView reservedSlotsRec,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.calenderLayout = calenderLayout;
    this.cancelAllTV = cancelAllTV;
    this.ivBack = ivBack;
    this.mToolbar = mToolbar;
    this.reservedSlotsRec = reservedSlotsRec;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root, and
    // attaching is left to the step below. With attachToParent true the parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each lookup that returns null breaks out of this block, which skips the return and reaches
    // the throw below with id still holding the missing view. For example, if iv_back is absent,
    // the error names iv_back, and mToolbar and reserved_slots_rec are never looked up.
    missingId: {
      id = R.id.calender_layout;
      View calenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (calenderLayout == null) {
        break missingId;
      }

      id = R.id.cancel_allTV;
      TextViewCalibriBold cancelAllTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllTV == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.reserved_slots_rec;
      RecyclerView reservedSlotsRec = ViewBindings.findChildViewById(rootView, id);
      if (reservedSlotsRec == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast instead of searched for; a root of any other
      // type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentReservationBinding((SwipeRefreshLayout) rootView, calenderLayout,
          cancelAllTV, ivBack, mToolbar, reservedSlotsRec, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
