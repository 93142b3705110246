/*
 * Gives typed access to the children of the pages_plan_layout tree. Either inflate method builds
 * the tree and passes its root to bind, or a caller hands an existing root straight to bind. bind
 * looks up each required child by id, in a fixed order, below that root. If all of them are found,
 * it stores them with the root in final fields through the private constructor. If any is absent,
 * bind stops at the first missing id and throws a NullPointerException naming it, so a binding is
 * never built with a child missing.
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

/**
 * Holds one reference per required child plus the root; all are set once at construction, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class PagesPlanLayoutBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of any other type fails there with a
   * ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to every view it references, not
   * only to the group itself.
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

  @NonNull
  public final View pagesDivider;

  @NonNull
  public final View pagesDivider1;

  @NonNull
  public final TextViewUniqueLight pagesPathTitleTv;

  @NonNull
  public final TextViewUniqueLight pagesPathTitleTv1;

  @NonNull
  public final TextViewUniqueLight partsPathTitleTv;

  @NonNull
  public final TextViewUniqueLight partsPathTv;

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

  /**
   * Separate from readingTypeGroupAll; each Group affects only the views it references.
   */
  @NonNull
  public final Group readingTypeGroup;

  @NonNull
  public final Group readingTypeGroupAll;

  @NonNull
  public final View surahView;

  /**
   * Private, so bind is the only caller, and it passes only after every child has been found
   * non-null.
   */
  private PagesPlanLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Group directionGroup,
      @NonNull TextViewUniqueLight fromToTv, @NonNull RadioButton ftlRb,
      @NonNull RadioButton haiderRb1, @NonNull RadioButton intonationRb1,
      @NonNull RadioButton ltfRb, @NonNull TextViewUniqueLight pagePathTv, @NonNull View pagesDivider,
      @NonNull View pagesDivider1, @NonNull TextViewUniqueLight pagesPathTitleTv,
      @NonNull TextViewUniqueLight pagesPathTitleTv1, @NonNull TextViewUniqueLight partsPathTitleTv,
      @NonNull TextViewUniqueLight partsPathTv, @NonNull TextViewCalibriBold pathTitleTv,
      @NonNull RadioGroup readDirectionRg, @NonNull RadioGroup readDirectionRg1,
      @NonNull TextViewUniqueLight readDirectionTitle, @NonNull TextViewUniqueLight readingType,
      @NonNull Group readingTypeGroup, @NonNull Group readingTypeGroupAll, @NonNull View surahView) {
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
    this.partsPathTitleTv = partsPathTitleTv;
    this.partsPathTv = partsPathTv;
    this.pathTitleTv = pathTitleTv;
    this.readDirectionRg = readDirectionRg;
    this.readDirectionRg1 = readDirectionRg1;
    this.readDirectionTitle = readDirectionTitle;
    this.readingType = readingType;
    this.readingTypeGroup = readingTypeGroup;
    this.readingTypeGroupAll = readingTypeGroupAll;
    this.surahView = surahView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view the caller inflated or passed to bind; this, not one of the child fields, is
    // what gets attached to a container.
    return rootView;
  }

  @NonNull
  public static PagesPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagesPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root instead of parent, which bind needs;
    // parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.pages_plan_layout, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  @NonNull
  public static PagesPlanLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run in declaration order and stop at the first miss, so only one id is ever
    // reported; e.g. if from_to_tv is absent, id holds R.id.from_to_tv and ftl_rb and every later
    // id are never searched.
    missingId: {
      id = R.id.direction_group;
      // The search covers the views below rootView, not rootView itself; a found view of the wrong
      // widget type fails with a ClassCastException on this assignment rather than reaching the
      // null check.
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

      id = R.id.parts_path_title_tv;
      TextViewUniqueLight partsPathTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (partsPathTitleTv == null) {
        break missingId;
      }

      id = R.id.parts_path_tv;
      TextViewUniqueLight partsPathTv = ViewBindings.findChildViewById(rootView, id);
      if (partsPathTv == null) {
        break missingId;
      }

      id = R.id.path_title_tv;
      TextViewCalibriBold pathTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pathTitleTv == null) {
        break missingId;
      }

      id = R.id.read_direction_rg;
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
      Group readingTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (readingTypeGroup == null) {
        break missingId;
      }

      id = R.id.readingTypeGroupAll;
      Group readingTypeGroupAll = ViewBindings.findChildViewById(rootView, id);
      if (readingTypeGroupAll == null) {
        break missingId;
      }

      id = R.id.surah_view;
      View surahView = ViewBindings.findChildViewById(rootView, id);
      if (surahView == null) {
        break missingId;
      }

      // Reached only when all 21 children were found; the root cast to ConstraintLayout happens
      // here.
      return new PagesPlanLayoutBinding((ConstraintLayout) rootView, directionGroup, fromToTv,
          ftlRb, haiderRb1, intonationRb1, ltfRb, pagePathTv, pagesDivider, pagesDivider1,
          pagesPathTitleTv, pagesPathTitleTv1, partsPathTitleTv, partsPathTv, pathTitleTv,
          readDirectionRg, readDirectionRg1, readDirectionTitle, readingType, readingTypeGroup,
          readingTypeGroupAll, surahView);
    }
    // getResourceName gives the package:type/entry form, e.g. a name ending in ":id/from_to_tv",
    // so the message shows the XML name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException although the cause is a layout that does not match the
    // expected ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
