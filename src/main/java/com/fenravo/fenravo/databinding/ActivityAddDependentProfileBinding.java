/*
 * Binds the 13 required views of the activity_add_dependent_profile layout, whose root must be a
 * ScrollView, to final fields. Either inflate method builds the tree and passes it to bind, which
 * can also be called directly on a tree inflated elsewhere. bind finds each view by ID in a fixed
 * order and calls the private constructor only when all are found; otherwise it throws. The result
 * is a fixed set of non-null references, so callers need no lookups or null checks.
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
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityAddDependentProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleImageView civProfileImage;

  @NonNull
  public final CircleImageView civRemoveImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditTextUniqueLight etFullname;

  @NonNull
  public final EditTextUniqueLight etPassword;

  @NonNull
  public final EditTextUniqueLight etUsername;

  @NonNull
  public final TextInputLayout fullnamelayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivEditImage;

  /**
   * textInputLayout and textInputLayout2 share a type, so only their IDs tell them apart; which
   * input each one wraps is decided by the layout, not here.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  /**
   * The tv_name field in the adult-or-child binding is a TextView, but this one is declared as
   * TextViewUniqueLight, so the two fields have different declared types.
   */
  @NonNull
  public final TextViewUniqueLight tvName;

  /**
   * Only stores references. Several parameters share a type (three EditTextUniqueLight, three
   * ImageView besides the two CircleImageViews, three TextInputLayout), so the argument order must
   * match the call in bind exactly.
   */
  private ActivityAddDependentProfileBinding(@NonNull ScrollView rootView,
      @NonNull CircleImageView civProfileImage, @NonNull CircleImageView civRemoveImage,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditTextUniqueLight etFullname,
      @NonNull EditTextUniqueLight etPassword, @NonNull EditTextUniqueLight etUsername,
      @NonNull TextInputLayout fullnamelayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivEditImage,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextViewUniqueLight tvName) {
    this.rootView = rootView;
    this.civProfileImage = civProfileImage;
    this.civRemoveImage = civRemoveImage;
    this.constraintLayout = constraintLayout;
    this.etFullname = etFullname;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.fullnamelayout = fullnamelayout;
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.ivEditImage = ivEditImage;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, the same as calling the three-argument form
   * with null and false.
   */
  @NonNull
  public static ActivityAddDependentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the inflater uses parent only for layout params, then attaches
   * with addView if asked. parent must be non-null when attachToParent is true. If a view is
   * missing, bind throws after the root has already been added.
   */
  @NonNull
  public static ActivityAddDependentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_dependent_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDependentProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the failing ID, and the return is
    // the block's only normal exit. If iv_back and tv_name are both missing, only iv_back is
    // reported, because it is checked eighth and the search stops there.
    missingId: {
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

      id = R.id.fullnamelayout;
      TextInputLayout fullnamelayout = ViewBindings.findChildViewById(rootView, id);
      if (fullnamelayout == null) {
        break missingId;
      }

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

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewUniqueLight tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed; the cast to ScrollView throws
      // ClassCastException if the root is some other view type.
      return new ActivityAddDependentProfileBinding((ScrollView) rootView, civProfileImage,
          civRemoveImage, constraintLayout, etFullname, etPassword, etUsername, fullnamelayout,
          ivBack, ivConfirm, ivEditImage, textInputLayout, textInputLayout2, tvName);
    }
    // Converts the ID to its package:type/entry name for the message; the NullPointerException
    // keeps bind from ever returning a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
