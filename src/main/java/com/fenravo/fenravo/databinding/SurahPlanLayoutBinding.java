/*
 * Gives typed access to the twenty-one views of the surah_plan_layout layout under a
 * ConstraintLayout root: text views, radio buttons and their radio groups, ConstraintLayout Group
 * helpers, and plain views bound only as View. Both inflate methods build the tree and pass it to
 * bind, which can also be used on a tree inflated elsewhere. bind resolves the views one by one by
 * id in declaration order and leaves the labelled block at the first miss, so the exception names
 * exactly that view and nothing after it is looked up. A returned binding therefore holds all
 * twenty-one references, none null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class SurahPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that holds other views' ids; it is itself a view and is
   * found by id like the rest.
   */
  @NonNull
  public final Group directionGroup;

  @NonNull
  public final TextViewUniqueLight fromToTv;

  @NonNull
  public final RadioButton ftlRb;

  @NonNull
  public final RadioButton haiderRb1;

  @NonNull
  public final RadioButton intonationRb1;

  @NonNull
  public final RadioButton ltfRb;

  @NonNull
  public final TextViewUniqueLight pagePathTv;

  /**
   * Bound as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View pagesDivider;

  @NonNull
  public final View pagesDivider1;

  @NonNull
  public final TextViewUniqueLight pagesPathTitleTv;

  @NonNull
  public final TextViewUniqueLight pagesPathTitleTv1;

  @NonNull
  public final TextViewCalibriBold pathTitleTv;

  @NonNull
  public final RadioGroup readDirectionRg;

  @NonNull
  public final RadioGroup readDirectionRg1;

  @NonNull
  public final TextViewUniqueLight readDirectionTitle;

  @NonNull
  public final TextViewUniqueLight readingType;

  @NonNull
  public final Group readingTypeGroup;

  @NonNull
  public final Group readingTypeGroupAll;

  @NonNull
  public final TextViewUniqueLight surahPathTitleTv;

  @NonNull
  public final TextViewUniqueLight surahPathTv;

  @NonNull
  public final View surahView;

  /**
   * Parameter order must match the argument order in bind; several parameters share a type, so a
   * swap there would compile yet put views in the wrong fields.
   */
  private SurahPlanLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group directionGroup, @NonNull TextViewUniqueLight fromToTv,
      @NonNull RadioButton ftlRb, @NonNull RadioButton haiderRb1,
      @NonNull RadioButton intonationRb1, @NonNull RadioButton ltfRb,
      @NonNull TextViewUniqueLight pagePathTv, @NonNull View pagesDivider,
      @NonNull View pagesDivider1, @NonNull TextViewUniqueLight pagesPathTitleTv,
      @NonNull TextViewUniqueLight pagesPathTitleTv1, @NonNull TextViewCalibriBold pathTitleTv,
      @NonNull RadioGroup readDirectionRg, @NonNull RadioGroup readDirectionRg1,
      @NonNull TextViewUniqueLight readDirectionTitle, @NonNull TextViewUniqueLight readingType,
      @NonNull Group readingTypeGroup, @NonNull Group readingTypeGroupAll,
      @NonNull TextViewUniqueLight surahPathTitleTv, @NonNull TextViewUniqueLight surahPathTv,
      @NonNull View surahView) {
    // Every field is assigned once here and is final, so a binding always reflects the tree that
    // was passed to bind.
    this.rootView = rootView;
    this.directionGroup = directionGroup;
    this.fromToTv = fromToTv;
    this.ftlRb = ftlRb;
    this.haiderRb1 = haiderRb1;
    this.intonationRb1 = intonationRb1;
    this.ltfRb = ltfRb;
    this.pagePathTv = pagePathTv;
    this.pagesDivider = pagesDivider;
    this.pagesDivider1 = pagesDivider1;
    this.pagesPathTitleTv = pagesPathTitleTv;
    this.pagesPathTitleTv1 = pagesPathTitleTv1;
    this.pathTitleTv = pathTitleTv;
    this.readDirectionRg = readDirectionRg;
    this.readDirectionRg1 = readDirectionRg1;
    this.readDirectionTitle = readDirectionTitle;
    this.readingType = readingType;
    this.readingTypeGroup = readingTypeGroup;
    this.readingTypeGroupAll = readingTypeGroupAll;
    this.surahPathTitleTv = surahPathTitleTv;
    this.surahPathTv = surahPathTv;
    this.surahView = surahView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurahPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurahPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step, so the returned root is the layout's own
    // ConstraintLayout, which bind casts.
    View root = inflater.inflate(R.layout.surah_plan_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurahPlanLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.direction_group;
      // Each lookup casts to the declared type; a view with this id but of another class throws
      // ClassCastException instead of the missing-view error.
      Group directionGroup = ViewBindings.findChildViewById(rootView, id);
      if (directionGroup == null) {
        break missingId;
      }

      id = R.id.from_to_tv;
      TextViewUniqueLight fromToTv = ViewBindings.findChildViewById(rootView, id);
      if (fromToTv == null) {
        break missingId;
      }

      id = R.id.ftl_rb;
      RadioButton ftlRb = ViewBindings.findChildViewById(rootView, id);
      if (ftlRb == null) {
        break missingId;
      }

      id = R.id.haiderRb1;
      // Only the id ties each radio button to its field; the lookup does not check which radio
      // group contains it.
      RadioButton haiderRb1 = ViewBindings.findChildViewById(rootView, id);
      if (haiderRb1 == null) {
        break missingId;
      }

      id = R.id.intonationRb1;
      RadioButton intonationRb1 = ViewBindings.findChildViewById(rootView, id);
      if (intonationRb1 == null) {
        break missingId;
      }

      id = R.id.ltf_rb;
      RadioButton ltfRb = ViewBindings.findChildViewById(rootView, id);
      if (ltfRb == null) {
        break missingId;
      }

      id = R.id.page_path_tv;
      TextViewUniqueLight pagePathTv = ViewBindings.findChildViewById(rootView, id);
      if (pagePathTv == null) {
        break missingId;
      }

      id = R.id.pages_divider;
      // Plain View lookups, here and for pages_divider1 and surah_view, accept any view class, so
      // only a missing id can make them fail.
      View pagesDivider = ViewBindings.findChildViewById(rootView, id);
      if (pagesDivider == null) {
        break missingId;
      }

      id = R.id.pages_divider1;
      View pagesDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (pagesDivider1 == null) {
        break missingId;
      }

      id = R.id.pages_path_title_tv;
      TextViewUniqueLight pagesPathTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pagesPathTitleTv == null) {
        break missingId;
      }

      id = R.id.pages_path_title_tv1;
      TextViewUniqueLight pagesPathTitleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (pagesPathTitleTv1 == null) {
        break missingId;
      }

      id = R.id.path_title_tv;
      // pathTitleTv is the only TextViewCalibriBold in this binding; the other text fields are
      // TextViewUniqueLight.
      TextViewCalibriBold pathTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pathTitleTv == null) {
        break missingId;
      }

      id = R.id.read_direction_rg;
      // readDirectionRg and readDirectionRg1 are separate groups looked up by their own ids, and
      // both must be present in the layout.
      RadioGroup readDirectionRg = ViewBindings.findChildViewById(rootView, id);
      if (readDirectionRg == null) {
        break missingId;
      }

      id = R.id.read_direction_rg1;
      RadioGroup readDirectionRg1 = ViewBindings.findChildViewById(rootView, id);
      if (readDirectionRg1 == null) {
        break missingId;
      }

      id = R.id.read_direction_title;
      TextViewUniqueLight readDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (readDirectionTitle == null) {
        break missingId;
      }

      id = R.id.readingType;
      TextViewUniqueLight readingType = ViewBindings.findChildViewById(rootView, id);
      if (readingType == null) {
        break missingId;
      }

      id = R.id.readingTypeGroup;
      // The order of the checks sets which id is reported: if readingTypeGroup and surah_view were
      // both absent, id would hold R.id.readingTypeGroup at the break and the message would name
      // it.
      Group readingTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (readingTypeGroup == null) {
        break missingId;
      }

      id = R.id.readingTypeGroupAll;
      Group readingTypeGroupAll = ViewBindings.findChildViewById(rootView, id);
      if (readingTypeGroupAll == null) {
        break missingId;
      }

      id = R.id.surah_path_title_tv;
      TextViewUniqueLight surahPathTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (surahPathTitleTv == null) {
        break missingId;
      }

      id = R.id.surah_path_tv;
      TextViewUniqueLight surahPathTv = ViewBindings.findChildViewById(rootView, id);
      if (surahPathTv == null) {
        break missingId;
      }

      id = R.id.surah_view;
      // surahView is the last lookup, so a layout missing only this view still runs every check
      // before it.
      View surahView = ViewBindings.findChildViewById(rootView, id);
      if (surahView == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the argument order follows the
      // constructor's parameter order exactly.
      return new SurahPlanLayoutBinding((ConstraintLayout) rootView, directionGroup, fromToTv,
          ftlRb, haiderRb1, intonationRb1, ltfRb, pagePathTv, pagesDivider, pagesDivider1,
          pagesPathTitleTv, pagesPathTitleTv1, pathTitleTv, readDirectionRg, readDirectionRg1,
          readDirectionTitle, readingType, readingTypeGroup, readingTypeGroupAll, surahPathTitleTv,
          surahPathTv, surahView);
    }
    // getResourceName turns the int id back into its package:type/entry name, for example one
    // ending in id/surah_view when that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
