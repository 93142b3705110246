/*
 * Wraps the gender_layout view tree: a ConstraintLayout root holding a RadioGroup, four
 * RadioButtons, and a label and an error text view of custom font widget types. Inflation goes
 * through the inflate overloads into bind. bind looks up all seven children in a set order and
 * constructs the holder only once every one is found; otherwise it throws naming the first missing
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewLateefRegOT;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class GenderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton boyRb;

  @NonNull
  public final RadioButton femaleRb;

  @NonNull
  public final TextViewLateefRegOT gendertext;

  @NonNull
  public final RadioButton girlRb;

  @NonNull
  public final RadioButton maleRb;

  @NonNull
  public final TextViewUniqueLight typeErrorTv;

  /**
   * The RadioGroup is held alongside the four RadioButtons; this holder only stores them and sets
   * no checked state or listeners.
   */
  @NonNull
  public final RadioGroup typeRg;

  /**
   * Private and reached only from bind, so every field it sets has already passed a null check.
   */
  private GenderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton boyRb,
      @NonNull RadioButton femaleRb, @NonNull TextViewLateefRegOT gendertext,
      @NonNull RadioButton girlRb, @NonNull RadioButton maleRb,
      @NonNull TextViewUniqueLight typeErrorTv, @NonNull RadioGroup typeRg) {
    this.rootView = rootView;
    this.boyRb = boyRb;
    this.femaleRb = femaleRb;
    this.gendertext = gendertext;
    this.girlRb = girlRb;
    this.maleRb = maleRb;
    this.typeErrorTv = typeErrorTv;
    this.typeRg = typeRg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, so the layout root itself
    // is returned and bound.
    View root = inflater.inflate(R.layout.gender_layout, parent, false);
    // A null parent with attachToParent true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each lookup, so breaking out on a null result leaves it pointing at
    // the view that was not found.
    missingId: {
      id = R.id.boy_rb;
      RadioButton boyRb = ViewBindings.findChildViewById(rootView, id);
      if (boyRb == null) {
        break missingId;
      }

      id = R.id.female_rb;
      RadioButton femaleRb = ViewBindings.findChildViewById(rootView, id);
      if (femaleRb == null) {
        break missingId;
      }

      id = R.id.gendertext;
      // The search returns whatever view carries this id and casts it at this assignment. A view
      // not of type TextViewLateefRegOT here throws ClassCastException instead of the missing-id
      // error.
      TextViewLateefRegOT gendertext = ViewBindings.findChildViewById(rootView, id);
      if (gendertext == null) {
        break missingId;
      }

      id = R.id.girl_rb;
      RadioButton girlRb = ViewBindings.findChildViewById(rootView, id);
      if (girlRb == null) {
        break missingId;
      }

      id = R.id.male_rb;
      RadioButton maleRb = ViewBindings.findChildViewById(rootView, id);
      if (maleRb == null) {
        break missingId;
      }

      id = R.id.type_error_tv;
      TextViewUniqueLight typeErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (typeErrorTv == null) {
        break missingId;
      }

      id = R.id.type_rg;
      RadioGroup typeRg = ViewBindings.findChildViewById(rootView, id);
      if (typeRg == null) {
        break missingId;
      }

      return new GenderLayoutBinding((ConstraintLayout) rootView, boyRb, femaleRb, gendertext,
          girlRb, maleRb, typeErrorTv, typeRg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
