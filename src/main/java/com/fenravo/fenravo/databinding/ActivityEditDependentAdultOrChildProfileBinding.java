/*
 * Binds the activity_edit_dependent_adult_or_child_profile layout, whose root is a ScrollView, to
 * twenty-three typed fields. Both inflate methods finish in bind, and bind can also wrap a tree
 * inflated elsewhere. bind searches for each required id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. When every id is found, it builds the
 * object, so all public fields hold found views. The layout must declare both radio groups, all
 * four radio buttons and both text input layouts, since each is looked up as a required view.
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
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditDependentAdultOrChildProfileBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is a separate view from the
   * constraintLayout field.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Both this group and childTypeRg are required, so the layout must declare each of them.
   */
  @NonNull
  public final RadioGroup adultTypeRg;

  @NonNull
  public final Spinner ageSpinner;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final RadioButton boyRb;

  @NonNull
  public final ButtonCalibriBold btnChangePassword;

  @NonNull
  public final RadioGroup childTypeRg;

  /**
   * Two separate CircleImageView fields, each with its own id; neither is optional.
   */
  @NonNull
  public final CircleImageView civProfileImage;

  @NonNull
  public final CircleImageView civRemoveImage;

  /**
   * A nested ConstraintLayout found by its own id inside the ScrollView root; it is not the view
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView errtext;

  @NonNull
  public final EditTextUniqueLight etFullname;

  @NonNull
  public final EditTextUniqueLight etUsername;

  @NonNull
  public final RadioButton femaleRb;

  /**
   * The text input layouts and the edit texts are found by separate ids, so each container and
   * each field must have its own id in the layout.
   */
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
  public final Button saveBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextInputLayout usernameLayout;

  /**
   * Arguments are matched by position, so reordering them can swap views of the same type, such as
   * the three Button or four RadioButton parameters, without a compile error; only bind calls
   * this, after every null check.
   */
  private ActivityEditDependentAdultOrChildProfileBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup adultTypeRg, @NonNull Spinner ageSpinner, @NonNull Button backBtn,
      @NonNull RadioButton boyRb, @NonNull ButtonCalibriBold btnChangePassword,
      @NonNull RadioGroup childTypeRg, @NonNull CircleImageView civProfileImage,
      @NonNull CircleImageView civRemoveImage, @NonNull ConstraintLayout constraintLayout,
      @NonNull Button continueBtn, @NonNull TextView errtext,
      @NonNull EditTextUniqueLight etFullname, @NonNull EditTextUniqueLight etUsername,
      @NonNull RadioButton femaleRb, @NonNull TextInputLayout fullnamelayout,
      @NonNull TextView gendertext, @NonNull RadioButton girlRb, @NonNull ImageView ivEditImage,
      @NonNull RadioButton maleRb, @NonNull Button saveBtn, @NonNull TextView tvName,
      @NonNull LinearLayout typeLayout, @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.adultTypeRg = adultTypeRg;
    this.ageSpinner = ageSpinner;
    this.backBtn = backBtn;
    this.boyRb = boyRb;
    this.btnChangePassword = btnChangePassword;
    this.childTypeRg = childTypeRg;
    this.civProfileImage = civProfileImage;
    this.civRemoveImage = civRemoveImage;
    this.constraintLayout = constraintLayout;
    this.continueBtn = continueBtn;
    this.errtext = errtext;
    this.etFullname = etFullname;
    this.etUsername = etUsername;
    this.femaleRb = femaleRb;
    this.fullnamelayout = fullnamelayout;
    this.gendertext = gendertext;
    this.girlRb = girlRb;
    this.ivEditImage = ivEditImage;
    this.maleRb = maleRb;
    this.saveBtn = saveBtn;
    this.tvName = tvName;
    this.typeLayout = typeLayout;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDependentAdultOrChildProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout attributes have no container to build
    // layout parameters from until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDependentAdultOrChildProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent is passed only so the root's layout parameters come
    // from it, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_edit_dependent_adult_or_child_profile, parent, false);
    // A true attachToParent requires a non-null parent, which is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout missing any of the twenty-three ids fails
    // before a binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityEditDependentAdultOrChildProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; the block ends in a
    // return, so a break is the only way out.
    missingId: {
      id = R.id.adult_type_rg;
      // findChildViewById is generic, so the local's declared type sets the cast; a view with this
      // id but of another class raises ClassCastException rather than breaking out.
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

      id = R.id.btn_change_password;
      ButtonCalibriBold btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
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

      // Lookups run in field order: if et_fullname and fullnamelayout are both absent, id holds
      // R.id.et_fullname when the break fires, so only that name is reported and later ids are not
      // searched.
      id = R.id.et_fullname;
      EditTextUniqueLight etFullname = ViewBindings.findChildViewById(rootView, id);
      if (etFullname == null) {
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

      // The last required lookup; passing it means all twenty-three views were found.
      id = R.id.usernameLayout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a tree whose top view is another class throws
      // ClassCastException even when every id resolves.
      return new ActivityEditDependentAdultOrChildProfileBinding((ScrollView) rootView, adultTypeRg,
          ageSpinner, backBtn, boyRb, btnChangePassword, childTypeRg, civProfileImage,
          civRemoveImage, constraintLayout, continueBtn, errtext, etFullname, etUsername, femaleRb,
          fullnamelayout, gendertext, girlRb, ivEditImage, maleRb, saveBtn, tvName, typeLayout,
          usernameLayout);
    }
    // id holds the id that failed; getResourceName gives its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
