/*
 * Holds direct, typed references to the 24 required views of the
 * activity_add_dependent_adult_or_child layout, whose root must be a ScrollView. Both inflate
 * methods build the view tree and then hand it to bind, and bind is also the entry point for a
 * tree inflated elsewhere. bind finds every view by ID before it calls the private constructor, so
 * an instance exists only when all views were found. After that each field is final and non-null,
 * so callers use the views with no further lookups or null checks.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The private constructor leaves bind as the only way to create an instance, which is what
 * guarantees that every public field below refers to a view bind actually found.
 */
public final class ActivityAddDependentAdultOrChildBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that was passed to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup adultTypeRg;

  @NonNull
  public final Spinner ageSpinner;

  @NonNull
  public final Button backBtn;

  /**
   * The four radio buttons are held as fields alongside the two RadioGroups, so callers can check
   * or read a single button directly rather than through a group.
   */
  @NonNull
  public final RadioButton boyRb;

  @NonNull
  public final RadioGroup childTypeRg;

  @NonNull
  public final CircleImageView civProfileImage;

  @NonNull
  public final CircleImageView civRemoveImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView errtext;

  @NonNull
  public final EditTextUniqueLight etFullname;

  @NonNull
  public final EditTextUniqueLight etPassword;

  @NonNull
  public final EditTextUniqueLight etUsername;

  @NonNull
  public final RadioButton femaleRb;

  @NonNull
  public final TextInputLayout fullnamelayout;

  @NonNull
  public final TextView gendertext;

  @NonNull
  public final RadioButton girlRb;

  @NonNull
  public final ImageView ivEditImage;

  @NonNull
  public final RadioButton maleRb;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextInputLayout usernameLayout;

  /**
   * Only stores references. Several of its 25 parameters share a type, such as three Buttons, four
   * RadioButtons, three TextInputLayouts and three TextViews, so swapping two of them here or in
   * the call in bind would still compile but would point a field at the wrong view.
   */
  private ActivityAddDependentAdultOrChildBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup adultTypeRg, @NonNull Spinner ageSpinner, @NonNull Button backBtn,
      @NonNull RadioButton boyRb, @NonNull RadioGroup childTypeRg,
      @NonNull CircleImageView civProfileImage, @NonNull CircleImageView civRemoveImage,
      @NonNull ConstraintLayout constraintLayout, @NonNull Button continueBtn,
      @NonNull TextView errtext, @NonNull EditTextUniqueLight etFullname,
      @NonNull EditTextUniqueLight etPassword, @NonNull EditTextUniqueLight etUsername,
      @NonNull RadioButton femaleRb, @NonNull TextInputLayout fullnamelayout,
      @NonNull TextView gendertext, @NonNull RadioButton girlRb, @NonNull ImageView ivEditImage,
      @NonNull RadioButton maleRb, @NonNull TextInputLayout passwordLayout, @NonNull Button saveBtn,
      @NonNull TextView tvName, @NonNull LinearLayout typeLayout,
      @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.adultTypeRg = adultTypeRg;
    this.ageSpinner = ageSpinner;
    this.backBtn = backBtn;
    this.boyRb = boyRb;
    this.childTypeRg = childTypeRg;
    this.civProfileImage = civProfileImage;
    this.civRemoveImage = civRemoveImage;
    this.constraintLayout = constraintLayout;
    this.continueBtn = continueBtn;
    this.errtext = errtext;
    this.etFullname = etFullname;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.femaleRb = femaleRb;
    this.fullnamelayout = fullnamelayout;
    this.gendertext = gendertext;
    this.girlRb = girlRb;
    this.ivEditImage = ivEditImage;
    this.maleRb = maleRb;
    this.passwordLayout = passwordLayout;
    this.saveBtn = saveBtn;
    this.tvName = tvName;
    this.typeLayout = typeLayout;
    this.usernameLayout = usernameLayout;
  }

  /**
   * Returns the ScrollView type rather than plain View, which the ViewBinding interface permits as
   * a covariant return, so no cast is needed to use ScrollView methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null root, LayoutInflater ignores the
   * layout_ attributes on the layout's root element.
   */
  @NonNull
  public static ActivityAddDependentAdultOrChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, yet it still receives parent so it can build layout
   * params that match that parent; attaching is then done here with addView. When attachToParent
   * is true, parent must not be null, because addView is called on it. bind runs after the view is
   * added, so a missing view throws with the new root already inside parent.
   */
  @NonNull
  public static ActivityAddDependentAdultOrChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_dependent_adult_or_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ScrollView root: for any other root, the cast in the final return throws
   * ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityAddDependentAdultOrChildBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The label makes the return the block's only normal exit, so the lines after the block run
    // only after a break. id is reassigned just before each lookup, so at a break it still names
    // the view that failed. If both back_btn and save_btn are missing, the break happens at
    // back_btn, which is checked third, and save_btn is never searched for.
    missingId: {
      id = R.id.adult_type_rg;
      // ViewBindings.findChildViewById searches the children of rootView, so a matching ID on the
      // root itself is not found.
      RadioGroup adultTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (adultTypeRg == null) {
        break missingId;
      }

      id = R.id.ageSpinner;
      Spinner ageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ageSpinner == null) {
        break missingId;
      }

      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.boy_rb;
      RadioButton boyRb = ViewBindings.findChildViewById(rootView, id);
      if (boyRb == null) {
        break missingId;
      }

      id = R.id.child_type_rg;
      RadioGroup childTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (childTypeRg == null) {
        break missingId;
      }

      id = R.id.civ_profile_image;
      CircleImageView civProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (civProfileImage == null) {
        break missingId;
      }

      id = R.id.civ_remove_image;
      CircleImageView civRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (civRemoveImage == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.errtext;
      TextView errtext = ViewBindings.findChildViewById(rootView, id);
      if (errtext == null) {
        break missingId;
      }

      id = R.id.et_fullname;
      EditTextUniqueLight etFullname = ViewBindings.findChildViewById(rootView, id);
      if (etFullname == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditTextUniqueLight etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditTextUniqueLight etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.female_rb;
      RadioButton femaleRb = ViewBindings.findChildViewById(rootView, id);
      if (femaleRb == null) {
        break missingId;
      }

      id = R.id.fullnamelayout;
      TextInputLayout fullnamelayout = ViewBindings.findChildViewById(rootView, id);
      if (fullnamelayout == null) {
        break missingId;
      }

      id = R.id.gendertext;
      TextView gendertext = ViewBindings.findChildViewById(rootView, id);
      if (gendertext == null) {
        break missingId;
      }

      id = R.id.girl_rb;
      RadioButton girlRb = ViewBindings.findChildViewById(rootView, id);
      if (girlRb == null) {
        break missingId;
      }

      id = R.id.iv_edit_image;
      ImageView ivEditImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditImage == null) {
        break missingId;
      }

      id = R.id.male_rb;
      RadioButton maleRb = ViewBindings.findChildViewById(rootView, id);
      if (maleRb == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.usernameLayout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null, so no field is ever left null.
      return new ActivityAddDependentAdultOrChildBinding((ScrollView) rootView, adultTypeRg,
          ageSpinner, backBtn, boyRb, childTypeRg, civProfileImage, civRemoveImage, constraintLayout,
          continueBtn, errtext, etFullname, etPassword, etUsername, femaleRb, fullnamelayout,
          gendertext, girlRb, ivEditImage, maleRb, passwordLayout, saveBtn, tvName, typeLayout,
          usernameLayout);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name, so the
    // message can name, for example, id/back_btn rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: bind never returns a binding with a view
    // missing, and the exception names the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
