/*
 * Connects the activity_filter layout to typed, non-null references for each view the code needs.
 * Callers either call inflate, which builds the view tree from that layout and can attach it to a
 * parent, or pass an existing tree straight to bind. Both paths end in bind. It finds each
 * required view by id in a fixed order and calls the private constructor only after every lookup
 * has succeeded. A missing view stops the process with a NullPointerException naming the first id
 * not found, so a returned binding never holds a null field.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class ActivityFilterBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot, which returns it
   * typed as NestedScrollView rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, this is final and assigned once by the constructor. bind calls
   * the constructor only after a non-null lookup, so callers can use the field without null
   * checks.
   */
  @NonNull
  public final ButtonCalibriBold btnShowResults;

  @NonNull
  public final ImageView dropdownarrow;

  @NonNull
  public final ConstraintLayout ejazatLayout;

  @NonNull
  public final TextView ejazatTv;

  @NonNull
  public final ImageView ivAddEjaza;

  @NonNull
  public final ImageView ivAddLanguage;

  @NonNull
  public final ImageView ivAddTeacherCategory;

  @NonNull
  public final ImageView ivAddTeacherNationality;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final RelativeLayout languageSpinnerLayout;

  @NonNull
  public final RecyclerView rvEjazat;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final RecyclerView rvTeacherCategoreis;

  @NonNull
  public final RecyclerView rvTeacherNationality;

  @NonNull
  public final Spinner teacherNationalitySpinner;

  @NonNull
  public final RelativeLayout teacherNationalitySpinnerLayout;

  @NonNull
  public final TextViewUniqueLight tvClearAll;

  @NonNull
  public final TextViewCalibriBold tvEjaza;

  @NonNull
  public final TextViewCalibriBold tvFilters;

  @NonNull
  public final TextViewCalibriBold tvLanguage;

  @NonNull
  public final TextViewCalibriBold tvStatus;

  @NonNull
  public final TextViewCalibriBold tvTeacherCategories;

  @NonNull
  public final TextViewCalibriBold tvTeacherNationality;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The body just copies each argument into its matching field.
   */
  private ActivityFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonCalibriBold btnShowResults, @NonNull ImageView dropdownarrow,
      @NonNull ConstraintLayout ejazatLayout, @NonNull TextView ejazatTv,
      @NonNull ImageView ivAddEjaza, @NonNull ImageView ivAddLanguage,
      @NonNull ImageView ivAddTeacherCategory, @NonNull ImageView ivAddTeacherNationality,
      @NonNull ImageView ivClose, @NonNull Spinner languageSpinner,
      @NonNull RelativeLayout languageSpinnerLayout, @NonNull RecyclerView rvEjazat,
      @NonNull RecyclerView rvLanguage, @NonNull RecyclerView rvStatus,
      @NonNull RecyclerView rvTeacherCategoreis, @NonNull RecyclerView rvTeacherNationality,
      @NonNull Spinner teacherNationalitySpinner,
      @NonNull RelativeLayout teacherNationalitySpinnerLayout,
      @NonNull TextViewUniqueLight tvClearAll, @NonNull TextViewCalibriBold tvEjaza,
      @NonNull TextViewCalibriBold tvFilters, @NonNull TextViewCalibriBold tvLanguage,
      @NonNull TextViewCalibriBold tvStatus, @NonNull TextViewCalibriBold tvTeacherCategories,
      @NonNull TextViewCalibriBold tvTeacherNationality) {
    this.rootView = rootView;
    this.btnShowResults = btnShowResults;
    this.dropdownarrow = dropdownarrow;
    this.ejazatLayout = ejazatLayout;
    this.ejazatTv = ejazatTv;
    this.ivAddEjaza = ivAddEjaza;
    this.ivAddLanguage = ivAddLanguage;
    this.ivAddTeacherCategory = ivAddTeacherCategory;
    this.ivAddTeacherNationality = ivAddTeacherNationality;
    this.ivClose = ivClose;
    this.languageSpinner = languageSpinner;
    this.languageSpinnerLayout = languageSpinnerLayout;
    this.rvEjazat = rvEjazat;
    this.rvLanguage = rvLanguage;
    this.rvStatus = rvStatus;
    this.rvTeacherCategoreis = rvTeacherCategoreis;
    this.rvTeacherNationality = rvTeacherNationality;
    this.teacherNationalitySpinner = teacherNationalitySpinner;
    this.teacherNationalitySpinnerLayout = teacherNationalitySpinnerLayout;
    this.tvClearAll = tvClearAll;
    this.tvEjaza = tvEjaza;
    this.tvFilters = tvFilters;
    this.tvLanguage = tvLanguage;
    this.tvStatus = tvStatus;
    this.tvTeacherCategories = tvTeacherCategories;
    this.tvTeacherNationality = tvTeacherNationality;
  }

  /**
   * Satisfies ViewBinding. The covariant NestedScrollView return type lets callers use scroll-view
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the inflated root
   * comes back detached from any container.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * new root. Even when nothing is attached, parent is still handed to the inflater, which uses it
   * to build the root's layout parameters.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent. With true it would return parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's root while still
    // giving the caller the attach behaviour they asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups and throws if the inflated layout lacks a required view.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a NestedScrollView that holds all the required ids, whether
   * the tree came from inflate or was inflated elsewhere. It builds a new binding on every call
   * and keeps nothing between calls.
   */
  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out of it to the error code below, while full
    // success returns from inside. So the code after the block runs only on failure, with id
    // holding the id that was not found.
    missingId: {
      id = R.id.btn_show_results;
      // The result type is inferred from the variable, so a view that has this id but an unrelated
      // class fails with a ClassCastException rather than the missing-id message.
      ButtonCalibriBold btnShowResults = ViewBindings.findChildViewById(rootView, id);
      if (btnShowResults == null) {
        break missingId;
      }

      id = R.id.dropdownarrow;
      ImageView dropdownarrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownarrow == null) {
        break missingId;
      }

      id = R.id.ejazat_Layout;
      ConstraintLayout ejazatLayout = ViewBindings.findChildViewById(rootView, id);
      if (ejazatLayout == null) {
        break missingId;
      }

      id = R.id.ejazatTv;
      TextView ejazatTv = ViewBindings.findChildViewById(rootView, id);
      if (ejazatTv == null) {
        break missingId;
      }

      id = R.id.iv_add_ejaza;
      ImageView ivAddEjaza = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEjaza == null) {
        break missingId;
      }

      id = R.id.iv_add_language;
      ImageView ivAddLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLanguage == null) {
        break missingId;
      }

      id = R.id.iv_add_teacher_category;
      ImageView ivAddTeacherCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTeacherCategory == null) {
        break missingId;
      }

      id = R.id.iv_add_teacher_nationality;
      ImageView ivAddTeacherNationality = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTeacherNationality == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.language_spinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.language_spinner_Layout;
      RelativeLayout languageSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.rv_ejazat;
      RecyclerView rvEjazat = ViewBindings.findChildViewById(rootView, id);
      if (rvEjazat == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported. If both rv_status and tv_status were absent, the exception would name rv_status,
      // because its check comes first.
      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.rv_teacher_categoreis;
      RecyclerView rvTeacherCategoreis = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherCategoreis == null) {
        break missingId;
      }

      id = R.id.rv_teacher_nationality;
      RecyclerView rvTeacherNationality = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherNationality == null) {
        break missingId;
      }

      id = R.id.teacher_nationality_spinner;
      Spinner teacherNationalitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (teacherNationalitySpinner == null) {
        break missingId;
      }

      id = R.id.teacher_nationality_spinner_Layout;
      RelativeLayout teacherNationalitySpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherNationalitySpinnerLayout == null) {
        break missingId;
      }

      id = R.id.tv_clear_all;
      TextViewUniqueLight tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tv_ejaza;
      TextViewCalibriBold tvEjaza = ViewBindings.findChildViewById(rootView, id);
      if (tvEjaza == null) {
        break missingId;
      }

      id = R.id.tv_filters;
      TextViewCalibriBold tvFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvFilters == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextViewCalibriBold tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCalibriBold tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_teacher_categories;
      TextViewCalibriBold tvTeacherCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherCategories == null) {
        break missingId;
      }

      id = R.id.tv_teacher_nationality;
      TextViewCalibriBold tvTeacherNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherNationality == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the root passed in is the
      // layout's NestedScrollView; any other root type throws ClassCastException here, even after
      // all children were found.
      return new ActivityFilterBinding((NestedScrollView) rootView, btnShowResults, dropdownarrow,
          ejazatLayout, ejazatTv, ivAddEjaza, ivAddLanguage, ivAddTeacherCategory,
          ivAddTeacherNationality, ivClose, languageSpinner, languageSpinnerLayout, rvEjazat,
          rvLanguage, rvStatus, rvTeacherCategoreis, rvTeacherNationality,
          teacherNationalitySpinner, teacherNationalitySpinnerLayout, tvClearAll, tvEjaza, tvFilters,
          tvLanguage, tvStatus, tvTeacherCategories, tvTeacherNationality);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message reads, for example, as ending in id/tv_status when that view is absent, instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching that type also see this failure, and
    // no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
