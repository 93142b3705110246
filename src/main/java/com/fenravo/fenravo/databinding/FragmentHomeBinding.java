/*
 * Gives typed access to eleven required child views of the fragment_home layout, whose root is a
 * ScrollView. Either inflate overload builds the tree and hands the root to bind, which finds each
 * child by id in declaration order, breaks out at the first one missing and throws a
 * NullPointerException naming it. Only a complete set reaches the private constructor, so no
 * public field of a returned binding is null.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TabLayout adsDots;

  @NonNull
  public final ViewPager2 adsVb;

  @NonNull
  public final ButtonCalibriBold btnPackages;

  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final ButtonCalibriBold btnTeachers;

  @NonNull
  public final ViewPager2 currentPackagesViewPager2;

  @NonNull
  public final CardView rlNoSubscribedPackages;

  @NonNull
  public final ViewPager2 studentPlanAchievement;

  @NonNull
  public final RecyclerView teacherRv;

  @NonNull
  public final TextViewUniqueLight tvNoPackagesFound;

  /**
   * Declared as plain View, so any class carrying the id view is accepted; code that needs a
   * particular type must cast it itself.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way in; arguments are stored as given, in the same order bind
   * looks them up.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull TabLayout adsDots,
      @NonNull ViewPager2 adsVb, @NonNull ButtonCalibriBold btnPackages,
      @NonNull AppCompatButton btnSubscribe, @NonNull ButtonCalibriBold btnTeachers,
      @NonNull ViewPager2 currentPackagesViewPager2,
      @NonNull CardView rlNoSubscribedPackages, @NonNull ViewPager2 studentPlanAchievement,
      @NonNull RecyclerView teacherRv, @NonNull TextViewUniqueLight tvNoPackagesFound,
      @NonNull View view) {
    this.rootView = rootView;
    this.adsDots = adsDots;
    this.adsVb = adsVb;
    this.btnPackages = btnPackages;
    this.btnSubscribe = btnSubscribe;
    this.btnTeachers = btnTeachers;
    this.currentPackagesViewPager2 = currentPackagesViewPager2;
    this.rlNoSubscribedPackages = rlNoSubscribedPackages;
    this.studentPlanAchievement = studentPlanAchievement;
    this.teacherRv = teacherRv;
    this.tvNoPackagesFound = tvNoPackagesFound;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach false gives the root LayoutParams from it. The
    // add below is the only attach step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ads_dots;
      // Each result is cast to the local's type, so a view with id ads_dots that is not a
      // TabLayout throws ClassCastException here rather than taking the break.
      TabLayout adsDots = ViewBindings.findChildViewById(rootView, id);
      if (adsDots == null) {
        break missingId;
      }

      id = R.id.ads_vb;
      ViewPager2 adsVb = ViewBindings.findChildViewById(rootView, id);
      if (adsVb == null) {
        break missingId;
      }

      id = R.id.btn_packages;
      ButtonCalibriBold btnPackages = ViewBindings.findChildViewById(rootView, id);
      if (btnPackages == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btn_teachers;
      ButtonCalibriBold btnTeachers = ViewBindings.findChildViewById(rootView, id);
      if (btnTeachers == null) {
        break missingId;
      }

      id = R.id.currentPackagesViewPager2;
      ViewPager2 currentPackagesViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (currentPackagesViewPager2 == null) {
        break missingId;
      }

      id = R.id.rl_no_subscribed_packages;
      CardView rlNoSubscribedPackages = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSubscribedPackages == null) {
        break missingId;
      }

      id = R.id.student_plan_achievement;
      ViewPager2 studentPlanAchievement = ViewBindings.findChildViewById(rootView, id);
      if (studentPlanAchievement == null) {
        break missingId;
      }

      id = R.id.teacherRv;
      RecyclerView teacherRv = ViewBindings.findChildViewById(rootView, id);
      if (teacherRv == null) {
        break missingId;
      }

      id = R.id.tv_no_packages_found;
      TextViewUniqueLight tvNoPackagesFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPackagesFound == null) {
        break missingId;
      }

      id = R.id.view;
      // No class check applies here, unlike the typed lookups above; only a missing id breaks out.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the lookups search only its descendants; a
      // non-ScrollView root throws ClassCastException here.
      return new FragmentHomeBinding((ScrollView) rootView, adsDots, adsVb, btnPackages,
          btnSubscribe, btnTeachers, currentPackagesViewPager2, rlNoSubscribedPackages,
          studentPlanAchievement, teacherRv, tvNoPackagesFound, view);
    }
    // id still holds the failed lookup; with ads_vb and teacherRv both missing, ads_vb is named
    // because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
