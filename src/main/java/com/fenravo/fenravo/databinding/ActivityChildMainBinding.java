/*
 * Wraps the inflated activity_child_main layout, whose root is a DrawerLayout, in an object with
 * one typed final field per required view. Callers either inflate the layout, which then hands the
 * new root to bind, or call bind directly on a root they already hold. bind looks up each required
 * id below the root in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names it. Only when all twelve lookups succeed does it build the
 * binding through the private constructor. rootView and drawerLayout end up as the same object.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.fenravo.common.utils.MovableFloatingActionButton;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are made only by bind, since the constructor is private, and the fields never change
 * after that.
 */
public final class ActivityChildMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final CircleImageView civProfilepic1;

  /**
   * Same object as rootView, because bind fills both from the root view it was given.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MovableFloatingActionButton fab;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView menumap;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ExpandableListView navigationExpandedLv;

  @NonNull
  public final TextView tvHeaderPlan;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout welcomUserLayout;

  @NonNull
  public final LinearLayout welcomeLayout;

  private ActivityChildMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavView, @NonNull CircleImageView civProfilepic1,
      @NonNull DrawerLayout drawerLayout, @NonNull MovableFloatingActionButton fab,
      @NonNull ImageView menu, @NonNull ImageView menumap, @NonNull NavigationView navView,
      @NonNull ExpandableListView navigationExpandedLv, @NonNull TextView tvHeaderPlan,
      @NonNull TextView tvScreenTitle, @NonNull TextView userName,
      @NonNull ConstraintLayout welcomUserLayout, @NonNull LinearLayout welcomeLayout) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.civProfilepic1 = civProfilepic1;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.menu = menu;
    this.menumap = menumap;
    this.navView = navView;
    this.navigationExpandedLv = navigationExpandedLv;
    this.tvHeaderPlan = tvHeaderPlan;
    this.tvScreenTitle = tvScreenTitle;
    this.userName = userName;
    this.welcomUserLayout = welcomUserLayout;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, and placing it is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. The parent, when given, only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_child_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true, the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup writes its id before searching, so after a break the variable holds exactly the
    // id that failed.
    missingId: {
      id = R.id.bottom_nav_view;
      // findChildViewById checks only views below rootView, not rootView itself.
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.civ_profilepic1;
      CircleImageView civProfilepic1 = ViewBindings.findChildViewById(rootView, id);
      if (civProfilepic1 == null) {
        break missingId;
      }

      // The root is the drawer, so it is cast rather than looked up, and id is left unchanged. A
      // root of another type throws ClassCastException here, once the two lookups above have
      // passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fab;
      MovableFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menumap;
      ImageView menumap = ViewBindings.findChildViewById(rootView, id);
      if (menumap == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_expanded_lv;
      ExpandableListView navigationExpandedLv = ViewBindings.findChildViewById(rootView, id);
      if (navigationExpandedLv == null) {
        break missingId;
      }

      id = R.id.tv_header_plan;
      TextView tvHeaderPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPlan == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.welcomUserLayout;
      ConstraintLayout welcomUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomUserLayout == null) {
        break missingId;
      }

      id = R.id.welcome_layout;
      LinearLayout welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }

      return new ActivityChildMainBinding((DrawerLayout) rootView, bottomNavView, civProfilepic1,
          drawerLayout, fab, menu, menumap, navView, navigationExpandedLv, tvHeaderPlan,
          tvScreenTitle, userName, welcomUserLayout, welcomeLayout);
    }
    // Turns the numeric id into its full resource name, such as com.fenravo.fenravo:id/fab, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Because every listed view is required, removing or renaming any of these ids in the layout
    // makes binding fail here at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
