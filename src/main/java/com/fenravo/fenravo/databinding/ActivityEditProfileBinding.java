/*
 * Binds the activity_edit_profile layout, rooted at a ScrollView, to typed references for
 * twenty-one child views: text fields with their TextInputLayout wrappers, two spinners, a country
 * picker, a rating bar, images and labels. Both inflate overloads route into bind, which performs
 * all the lookups, and callers may also call bind directly on a view they inflated themselves.
 * Lookups run in a fixed order, and the first absent id aborts with an exception that names it, so
 * a binding object exists only when every view was found. Fields are final and public, so callers
 * read views straight from the instance without looking them up again.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The field name matches its id R.id.ProfessionalStatus exactly, including the leading capital
   * letter.
   */
  @NonNull
  public final AppCompatSpinner ProfessionalStatus;

  @NonNull
  public final TextInputLayout addresslayout;

  @NonNull
  public final ButtonCalibriBold btnUpgradeToStudent;

  @NonNull
  public final TextInputLayout citylayout;

  @NonNull
  public final CircleImageView civProfileImage;

  @NonNull
  public final CircleImageView civRemoveImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputLayout emaillayout;

  @NonNull
  public final EditTextUniqueLight etAddress;

  @NonNull
  public final EditTextUniqueLight etCity;

  /**
   * Holds a CountryCodePicker, not an EditTextUniqueLight like the other et-prefixed fields, so
   * text-field calls do not apply to it.
   */
  @NonNull
  public final CountryCodePicker etCountry;

  @NonNull
  public final EditTextUniqueLight etEmail;

  @NonNull
  public final EditTextUniqueLight etFullname;

  @NonNull
  public final TextInputLayout fullnamelayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivEditImage;

  /**
   * Rating bar from the materialratingbar library; bind requires it to be present, like every
   * other view here.
   */
  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final AppCompatSpinner spUniversityDegree;

  @NonNull
  public final TextViewUniqueLight tvName;

  @NonNull
  public final TextViewUniqueLight tvUpgradeDate;

  /**
   * Private and called only from bind once all twenty-one lookups have returned non-null views, so
   * no field of an instance is ever null.
   */
  private ActivityEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatSpinner ProfessionalStatus, @NonNull TextInputLayout addresslayout,
      @NonNull ButtonCalibriBold btnUpgradeToStudent, @NonNull TextInputLayout citylayout,
      @NonNull CircleImageView civProfileImage, @NonNull CircleImageView civRemoveImage,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextInputLayout emaillayout,
      @NonNull EditTextUniqueLight etAddress, @NonNull EditTextUniqueLight etCity,
      @NonNull CountryCodePicker etCountry, @NonNull EditTextUniqueLight etEmail,
      @NonNull EditTextUniqueLight etFullname, @NonNull TextInputLayout fullnamelayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivConfirm, @NonNull ImageView ivEditImage,
      @NonNull MaterialRatingBar ratingBar, @NonNull AppCompatSpinner spUniversityDegree,
      @NonNull TextViewUniqueLight tvName, @NonNull TextViewUniqueLight tvUpgradeDate) {
    this.rootView = rootView;
    this.ProfessionalStatus = ProfessionalStatus;
    this.addresslayout = addresslayout;
    this.btnUpgradeToStudent = btnUpgradeToStudent;
    this.citylayout = citylayout;
    this.civProfileImage = civProfileImage;
    this.civRemoveImage = civRemoveImage;
    this.constraintLayout = constraintLayout;
    this.emaillayout = emaillayout;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.etFullname = etFullname;
    this.fullnamelayout = fullnamelayout;
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.ivEditImage = ivEditImage;
    this.ratingBar = ratingBar;
    this.spUniversityDegree = spUniversityDegree;
    this.tvName = tvName;
    this.tvUpgradeDate = tvUpgradeDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false only so the inflater can build layout params for the root,
    // and attaching is done separately below. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order, so when several views are missing the exception names the
      // first in this sequence: ProfessionalStatus before addresslayout, and so on down to
      // tv_upgrade_date.
      id = R.id.ProfessionalStatus;
      AppCompatSpinner ProfessionalStatus = ViewBindings.findChildViewById(rootView, id);
      if (ProfessionalStatus == null) {
        break missingId;
      }

      id = R.id.addresslayout;
      TextInputLayout addresslayout = ViewBindings.findChildViewById(rootView, id);
      if (addresslayout == null) {
        break missingId;
      }

      id = R.id.btn_upgrade_to_student;
      ButtonCalibriBold btnUpgradeToStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeToStudent == null) {
        break missingId;
      }

      id = R.id.citylayout;
      TextInputLayout citylayout = ViewBindings.findChildViewById(rootView, id);
      if (citylayout == null) {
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

      id = R.id.emaillayout;
      TextInputLayout emaillayout = ViewBindings.findChildViewById(rootView, id);
      if (emaillayout == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditTextUniqueLight etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditTextUniqueLight etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_country;
      // The generic findChildViewById takes CountryCodePicker from the variable's type. A view
      // with this id but of another type would fail with a ClassCastException, not with the
      // missing-view error.
      CountryCodePicker etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditTextUniqueLight etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_fullname;
      EditTextUniqueLight etFullname = ViewBindings.findChildViewById(rootView, id);
      if (etFullname == null) {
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

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sp_university_degree;
      AppCompatSpinner spUniversityDegree = ViewBindings.findChildViewById(rootView, id);
      if (spUniversityDegree == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewUniqueLight tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_date;
      TextViewUniqueLight tvUpgradeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityEditProfileBinding((ScrollView) rootView, ProfessionalStatus,
          addresslayout, btnUpgradeToStudent, citylayout, civProfileImage, civRemoveImage,
          constraintLayout, emaillayout, etAddress, etCity, etCountry, etEmail, etFullname,
          fullnamelayout, ivBack, ivConfirm, ivEditImage, ratingBar, spUniversityDegree, tvName,
          tvUpgradeDate);
    }
    // Reached only through a break. For example, if only tv_upgrade_date is missing, the twenty
    // lookups before it succeed and the last break leaves id at R.id.tv_upgrade_date. The message
    // is then "Missing required view with ID: " followed by its package:id/tv_upgrade_date name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: the exception propagates out of bind and out of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
