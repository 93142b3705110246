/*
 * Binds the views of the activity_main2 layout, whose root must be a DrawerLayout. inflate
 * inflates the layout without letting the inflater attach it, optionally adds it to a parent, and
 * passes the root to bind. bind looks up fourteen children by id in a fixed order and leaves
 * through a single error path on the first one absent. The drawer itself is not looked up: bind
 * takes it from the root, so the drawerLayout field and getRoot return the same object.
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

/**
 * Fields are final and filled once by the private constructor, which only bind calls after every
 * lookup succeeded.
 */
public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout appbarCustomLayout;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final CircleImageView civProfilePicTopBar;

  /**
   * Same instance as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView engati;

  /**
   * Typed as MovableFloatingActionButton from the app's common utils package, so the view under
   * the fab id must be of that class.
   */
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
   * Takes the root twice, as rootView and as drawerLayout; bind passes the same DrawerLayout for
   * both.
   */
  private ActivityMain2Binding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout appbarCustomLayout,
      @NonNull BottomNavigationView bottomNavView,
      @NonNull CircleImageView civProfilePicTopBar,
      @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView engati,
      @NonNull MovableFloatingActionButton fab,
      @NonNull ImageView menuIcon,
      @NonNull NavigationView navView,
      @NonNull ExpandableListView navigationExpandedLv,
      @NonNull ImageView notification,
      @NonNull CardView notificationRedIcon,
      @NonNull TextView notificationnum,
      @NonNull TextView tvNameTopBar,
      @NonNull TextView tvScreenTitle,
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
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's root, not the parent, which bind and the
    // DrawerLayout casts depend on.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can name the view that was missing.
    int id;
    // Any failed lookup breaks out to the throw below, so later ids are not checked and only the
    // first missing one is reported.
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

      // Cast here, after the first three lookups: a root that is not a DrawerLayout throws
      // ClassCastException at this point, before engati and later ids are checked, rather than a
      // missing-view error.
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
      // The result is cast to ExpandableListView on assignment, so a view of another class under
      // this id fails with ClassCastException, not a null break.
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

      // The root is cast again for the rootView argument; it is the same object as drawerLayout,
      // so both references point to one view.
      return new ActivityMain2Binding((DrawerLayout) rootView, appbarCustomLayout, bottomNavView,
          civProfilePicTopBar, drawerLayout, engati, fab, menuIcon, navView, navigationExpandedLv,
          notification, notificationRedIcon, notificationnum, tvNameTopBar, tvScreenTitle,
          welcomeLayout);
    }
    // id is never changed by the drawer cast, so a missing engati, for example, reports engati's
    // resource name rather than anything about the drawer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
