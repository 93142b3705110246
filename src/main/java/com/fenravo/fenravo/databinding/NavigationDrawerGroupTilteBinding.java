/*
 * Wraps the navigation_drawer_group_tilte layout, a LinearLayout root holding a TextView,
 * lblListHeader, and two ImageViews, side_menu_group_indecator and side_menu_iv. inflate builds
 * the tree and calls bind. bind checks the three ids in that order, and either returns a binding
 * holding all of them or throws naming the first one absent.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class NavigationDrawerGroupTilteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblListHeader;

  /**
   * Bound under the id side_menu_group_indecator, and the field name keeps that spelling, so
   * searches for it must use it as written.
   */
  @NonNull
  public final ImageView sideMenuGroupIndecator;

  @NonNull
  public final ImageView sideMenuIv;

  private NavigationDrawerGroupTilteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblListHeader, @NonNull ImageView sideMenuGroupIndecator,
      @NonNull ImageView sideMenuIv) {
    this.rootView = rootView;
    this.lblListHeader = lblListHeader;
    this.sideMenuGroupIndecator = sideMenuGroupIndecator;
    this.sideMenuIv = sideMenuIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerGroupTilteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerGroupTilteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is decided by the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_drawer_group_tilte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerGroupTilteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is set before each search, so a break leaves it naming the first missing view, checked in
    // the order lblListHeader, side_menu_group_indecator, side_menu_iv.
    missingId: {
      id = R.id.lblListHeader;
      TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      id = R.id.side_menu_group_indecator;
      ImageView sideMenuGroupIndecator = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuGroupIndecator == null) {
        break missingId;
      }

      id = R.id.side_menu_iv;
      ImageView sideMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new NavigationDrawerGroupTilteBinding((LinearLayout) rootView, lblListHeader,
          sideMenuGroupIndecator, sideMenuIv);
    }
    // getResourceName turns the numeric id into its "package:type/name" form, so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
