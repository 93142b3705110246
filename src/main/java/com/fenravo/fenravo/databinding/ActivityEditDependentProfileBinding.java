/*
 * Binds the activity_edit_dependent_profile layout, whose root is a ScrollView, to typed
 * references for thirteen of its children. One of those children is an included layout, held
 * through its own binding. Callers either inflate the layout with one of the two inflate overloads
 * or pass an already inflated view to bind. Both inflate paths end in bind, which does every
 * lookup. bind checks the views in a fixed order and stops at the first one that is absent, so an
 * instance exists only when all of them were found, and its fields never change after
 * construction.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditDependentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonCalibriBold btnChangePassword;

  @NonNull
  public final CircleImageView civProfileImage;

  @NonNull
  public final CircleImageView civRemoveImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditTextUniqueLight etFullname;

  @NonNull
  public final EditTextUniqueLight etUsername;

  @NonNull
  public final TextInputLayout fullnamelayout;

  /**
   * Holds the binding object for the included gender layout, not the included View itself.
   */
  @NonNull
  public final GenderLayoutBinding genderLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivEditImage;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextViewUniqueLight tvName;

  /**
   * Private and called only from bind after every lookup has succeeded, so each field is non-null
   * for the object's whole life.
   */
  private ActivityEditDependentProfileBinding(@NonNull ScrollView rootView,
      @NonNull ButtonCalibriBold btnChangePassword, @NonNull CircleImageView civProfileImage,
      @NonNull CircleImageView civRemoveImage, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditTextUniqueLight etFullname, @NonNull EditTextUniqueLight etUsername,
      @NonNull TextInputLayout fullnamelayout, @NonNull GenderLayoutBinding genderLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivConfirm, @NonNull ImageView ivEditImage,
      @NonNull TextInputLayout textInputLayout, @NonNull TextViewUniqueLight tvName) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.civProfileImage = civProfileImage;
    this.civRemoveImage = civRemoveImage;
    this.constraintLayout = constraintLayout;
    this.etFullname = etFullname;
    this.etUsername = etUsername;
    this.fullnamelayout = fullnamelayout;
    this.genderLayout = genderLayout;
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.ivEditImage = ivEditImage;
    this.textInputLayout = textInputLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDependentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDependentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false only so the inflater can build layout params for the root,
    // and attaching is left to the next step. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_dependent_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDependentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_change_password;
      ButtonCalibriBold btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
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

      id = R.id.fullnamelayout;
      TextInputLayout fullnamelayout = ViewBindings.findChildViewById(rootView, id);
      if (fullnamelayout == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      // Looked up as a plain View. Only after the null check does GenderLayoutBinding.bind turn it
      // into the binding that is stored in genderLayout.
      View genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }
      GenderLayoutBinding binding_genderLayout = GenderLayoutBinding.bind(genderLayout);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_edit_image;
      ImageView ivEditImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditImage == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewUniqueLight tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView. Any other root type fails here
      // with a ClassCastException rather than with the missing-view exception.
      return new ActivityEditDependentProfileBinding((ScrollView) rootView, btnChangePassword,
          civProfileImage, civRemoveImage, constraintLayout, etFullname, etUsername, fullnamelayout,
          binding_genderLayout, ivBack, ivConfirm, ivEditImage, textInputLayout, tvName);
    }
    // Reached only through a break. For example, if every view up to et_fullname is found but
    // et_username is not, id still holds R.id.et_username, so the message ends with that id's
    // resource name in package:id/et_username form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
