/*
 * Wraps the drawer-rooted main screen layout so callers reach its top bar, navigation drawer,
 * bottom navigation, floating button and notification badge views through typed fields instead of
 * repeated lookups. Callers either use inflate, which builds the layout and hands its root to
 * bind, or call bind on a tree they already have. bind resolves every required child once and
 * throws if any is absent. After construction every field points at a view inside the tree
 * returned by getRoot, and the binding holds no other state.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.fenravo.common.utils.MovableFloatingActionButton;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMain3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as drawerLayout, because bind
   * casts the one root view into both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout appbarCustomLayout;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final CircleImageView civProfilePicTopBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView engati;

  @NonNull
  public final MovableFloatingActionButton fab;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ExpandableListView navigationExpandedLv;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final CardView notificationRedIcon;

  @NonNull
  public final TextView notificationnum;

  @NonNull
  public final TextView tvNameTopBar;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final LinearLayout welcomeLayout;

  /**
   * Private so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityMain3Binding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout appbarCustomLayout, @NonNull BottomNavigationView bottomNavView,
      @NonNull CircleImageView civProfilePicTopBar, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView engati, @NonNull MovableFloatingActionButton fab,
      @NonNull ImageView menuIcon, @NonNull NavigationView navView,
      @NonNull ExpandableListView navigationExpandedLv, @NonNull ImageView notification,
      @NonNull CardView notificationRedIcon, @NonNull TextView notificationnum,
      @NonNull TextView tvNameTopBar, @NonNull TextView tvScreenTitle,
      @NonNull LinearLayout welcomeLayout) {
    this.rootView = rootView;
    this.appbarCustomLayout = appbarCustomLayout;
    this.bottomNavView = bottomNavView;
    this.civProfilePicTopBar = civProfilePicTopBar;
    this.drawerLayout = drawerLayout;
    this.engati = engati;
    this.fab = fab;
    this.menuIcon = menuIcon;
    this.navView = navView;
    this.navigationExpandedLv = navigationExpandedLv;
    this.notification = notification;
    this.notificationRedIcon = notificationRedIcon;
    this.notificationnum = notificationnum;
    this.tvNameTopBar = tvNameTopBar;
    this.tvScreenTitle = tvScreenTitle;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params have no container to resolve
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below, because inflating with true would return the
    // parent, while bind needs this layout's own root; the parent is still passed so the root gets
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_main3, parent, false);
    // With attachToParent true the caller must supply a parent, since a null one fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only when all are found;
   * rootView itself must be a DrawerLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityMain3Binding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it names exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and only the return
    // at its end leaves normally. When several views are absent, the first in this order is the
    // one reported: a missing bottom_nav_view is reported even if later views are also absent,
    // because the lookups stop there.
    missingId: {
      id = R.id.appbarCustomLayout;
      ConstraintLayout appbarCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarCustomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.civProfilePicTopBar;
      CircleImageView civProfilePicTopBar = ViewBindings.findChildViewById(rootView, id);
      if (civProfilePicTopBar == null) {
        break missingId;
      }

      // The drawer is the root itself, so it needs no lookup and cannot be missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.engati;
      ImageView engati = ViewBindings.findChildViewById(rootView, id);
      if (engati == null) {
        break missingId;
      }

      id = R.id.fab;
      MovableFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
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

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notificationRedIcon;
      CardView notificationRedIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationRedIcon == null) {
        break missingId;
      }

      id = R.id.notificationnum;
      TextView notificationnum = ViewBindings.findChildViewById(rootView, id);
      if (notificationnum == null) {
        break missingId;
      }

      id = R.id.tvNameTopBar;
      TextView tvNameTopBar = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTopBar == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.welcome_layout;
      LinearLayout welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }

      return new ActivityMain3Binding((DrawerLayout) rootView, appbarCustomLayout, bottomNavView,
          civProfilePicTopBar, drawerLayout, engati, fab, menuIcon, navView, navigationExpandedLv,
          notification, notificationRedIcon, notificationnum, tvNameTopBar, tvScreenTitle,
          welcomeLayout);
    }
    // Turns the numeric ID into its resource name, so a missing menuIcon yields a name ending in
    // id/menuIcon and the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes to the caller of bind or inflate, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
