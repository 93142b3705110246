/*
 * Gives typed, non-null access to the 48 views of the activity_profile layout, whose root is a
 * NestedScrollView. Either inflate overload builds the tree and hands it to bind. bind looks up
 * every id in the same order as the fields and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it passes all 48 views to the private constructor. The
 * binding holds no other state, and every field is final and fixed to the tree it was built from,
 * so a new tree needs a fresh inflate or bind.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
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

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Declared as NestedScrollView, so getRoot returns the scroll container itself and callers need
   * no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public fields are final and set once, so outside code may change these views but never which
   * views the binding points to.
   */
  @NonNull
  public final ConstraintLayout accountDetails;

  @NonNull
  public final TextViewUniqueLight assign;

  @NonNull
  public final TextViewUniqueLight assignText;

  @NonNull
  public final LinearLayout block6;

  /**
   * Typed as the platform Button, unlike the ButtonCalibriBold field, so only Button methods are
   * reachable on it without a cast.
   */
  @NonNull
  public final Button btDeleteAccount;

  /**
   * CircleImageView, CountryCodePicker, MaterialRatingBar and TextInputLayout come from libraries
   * outside the platform; the layout must use those classes, or subclasses of them, under these
   * ids for bind to succeed.
   */
  @NonNull
  public final CircleImageView civProfileImage;

  @NonNull
  public final ButtonCalibriBold confirmationIB;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CountryCodePicker etCountry;

  @NonNull
  public final EditTextUniqueLight etPassword;

  /**
   * Numbered names such as imageView21 or view31 mirror the ids as written; nothing in this class
   * tells them apart beyond the id each was found under.
   */
  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView21;

  @NonNull
  public final AppCompatImageView imageView22;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView31;

  @NonNull
  public final AppCompatImageView imageView32;

  @NonNull
  public final LinearLayout lvDeleteAccount;

  @NonNull
  public final LinearLayout lvProfile;

  @NonNull
  public final ConstraintLayout myEducationPreferences;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout sessionPreference;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewUniqueLight tvAddress;

  @NonNull
  public final TextViewUniqueLight tvAgeGroup1;

  @NonNull
  public final TextViewUniqueLight tvCity;

  @NonNull
  public final TextViewUniqueLight tvCountry;

  @NonNull
  public final TextViewUniqueLight tvEducation;

  @NonNull
  public final TextViewUniqueLight tvEmail;

  @NonNull
  public final TextViewUniqueLight tvEmailActivate;

  @NonNull
  public final TextViewUniqueLight tvGender;

  @NonNull
  public final TextViewUniqueLight tvHowToReply;

  @NonNull
  public final TextViewUniqueLight tvLanguage;

  @NonNull
  public final TextViewUniqueLight tvMobileActivate;

  @NonNull
  public final TextViewUniqueLight tvName;

  @NonNull
  public final TextViewUniqueLight tvPath;

  @NonNull
  public final TextViewUniqueLight tvPhone;

  @NonNull
  public final TextViewUniqueLight tvProfessional;

  @NonNull
  public final TextViewUniqueLight tvReadingType;

  @NonNull
  public final TextViewUniqueLight tvSavedAmount;

  @NonNull
  public final TextViewUniqueLight tvSession;

  @NonNull
  public final TextViewUniqueLight tvUseFenravo;

  /**
   * Declared as plain View, so any view class under this id satisfies bind, and only View methods
   * are reachable without a cast.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view31;

  @NonNull
  public final View view32;

  /**
   * Private and positional: many parameters share a type, so swapping two TextViewUniqueLight
   * arguments in the call from bind would still compile yet wire a field to the wrong view.
   */
  private ActivityProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout accountDetails, @NonNull TextViewUniqueLight assign,
      @NonNull TextViewUniqueLight assignText, @NonNull LinearLayout block6,
      @NonNull Button btDeleteAccount, @NonNull CircleImageView civProfileImage,
      @NonNull ButtonCalibriBold confirmationIB, @NonNull ConstraintLayout constraintLayout,
      @NonNull CountryCodePicker etCountry, @NonNull EditTextUniqueLight etPassword,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView21,
      @NonNull AppCompatImageView imageView22, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView31, @NonNull AppCompatImageView imageView32,
      @NonNull LinearLayout lvDeleteAccount, @NonNull LinearLayout lvProfile,
      @NonNull ConstraintLayout myEducationPreferences, @NonNull TextInputLayout passwordLayout,
      @NonNull MaterialRatingBar ratingBar, @NonNull ConstraintLayout sessionPreference,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull Toolbar toolbar, @NonNull TextViewUniqueLight tvAddress,
      @NonNull TextViewUniqueLight tvAgeGroup1, @NonNull TextViewUniqueLight tvCity,
      @NonNull TextViewUniqueLight tvCountry, @NonNull TextViewUniqueLight tvEducation,
      @NonNull TextViewUniqueLight tvEmail, @NonNull TextViewUniqueLight tvEmailActivate,
      @NonNull TextViewUniqueLight tvGender, @NonNull TextViewUniqueLight tvHowToReply,
      @NonNull TextViewUniqueLight tvLanguage, @NonNull TextViewUniqueLight tvMobileActivate,
      @NonNull TextViewUniqueLight tvName, @NonNull TextViewUniqueLight tvPath,
      @NonNull TextViewUniqueLight tvPhone, @NonNull TextViewUniqueLight tvProfessional,
      @NonNull TextViewUniqueLight tvReadingType, @NonNull TextViewUniqueLight tvSavedAmount,
      @NonNull TextViewUniqueLight tvSession, @NonNull TextViewUniqueLight tvUseFenravo,
      @NonNull View view3, @NonNull View view31, @NonNull View view32) {
    this.rootView = rootView;
    this.accountDetails = accountDetails;
    this.assign = assign;
    this.assignText = assignText;
    this.block6 = block6;
    this.btDeleteAccount = btDeleteAccount;
    this.civProfileImage = civProfileImage;
    this.confirmationIB = confirmationIB;
    this.constraintLayout = constraintLayout;
    this.etCountry = etCountry;
    this.etPassword = etPassword;
    this.imageView2 = imageView2;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView3 = imageView3;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.lvDeleteAccount = lvDeleteAccount;
    this.lvProfile = lvProfile;
    this.myEducationPreferences = myEducationPreferences;
    this.passwordLayout = passwordLayout;
    this.ratingBar = ratingBar;
    this.sessionPreference = sessionPreference;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAgeGroup1 = tvAgeGroup1;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvEducation = tvEducation;
    this.tvEmail = tvEmail;
    this.tvEmailActivate = tvEmailActivate;
    this.tvGender = tvGender;
    this.tvHowToReply = tvHowToReply;
    this.tvLanguage = tvLanguage;
    this.tvMobileActivate = tvMobileActivate;
    this.tvName = tvName;
    this.tvPath = tvPath;
    this.tvPhone = tvPhone;
    this.tvProfessional = tvProfessional;
    this.tvReadingType = tvReadingType;
    this.tvSavedAmount = tvSavedAmount;
    this.tvSession = tvSession;
    this.tvUseFenravo = tvUseFenravo;
    this.view3 = view3;
    this.view31 = view31;
    this.view32 = view32;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView on every call; no view is created here.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's own layout attributes have no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because attaching is done by hand on the next line; with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The block ends either by returning a finished binding or by a break that leaves id set to
    // the view just missed; only the break path reaches the throw below.
    missingId: {
      // Each step sets id before its lookup, which is what lets the code after the block report
      // the right name.
      id = R.id.account_details;
      // The generic lookup casts to the declared type at this assignment, so a view of the wrong
      // class under this id throws ClassCastException rather than being reported as missing.
      ConstraintLayout accountDetails = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails == null) {
        break missingId;
      }

      id = R.id.assign;
      TextViewUniqueLight assign = ViewBindings.findChildViewById(rootView, id);
      if (assign == null) {
        break missingId;
      }

      id = R.id.assign_text;
      TextViewUniqueLight assignText = ViewBindings.findChildViewById(rootView, id);
      if (assignText == null) {
        break missingId;
      }

      id = R.id.block6;
      LinearLayout block6 = ViewBindings.findChildViewById(rootView, id);
      if (block6 == null) {
        break missingId;
      }

      id = R.id.btDeleteAccount;
      Button btDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteAccount == null) {
        break missingId;
      }

      id = R.id.civ_profile_image;
      CircleImageView civProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (civProfileImage == null) {
        break missingId;
      }

      id = R.id.confirmationIB;
      ButtonCalibriBold confirmationIB = ViewBindings.findChildViewById(rootView, id);
      if (confirmationIB == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // bind only checks that the picker is present and of the right class; it sets nothing up on
      // it.
      id = R.id.et_country;
      CountryCodePicker etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditTextUniqueLight etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      AppCompatImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      AppCompatImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      AppCompatImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      AppCompatImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.lvDeleteAccount;
      LinearLayout lvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (lvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.lvProfile;
      LinearLayout lvProfile = ViewBindings.findChildViewById(rootView, id);
      if (lvProfile == null) {
        break missingId;
      }

      id = R.id.myEducationPreferences;
      ConstraintLayout myEducationPreferences = ViewBindings.findChildViewById(rootView, id);
      if (myEducationPreferences == null) {
        break missingId;
      }

      // passwordLayout and et_password are each looked up from rootView, not one inside the other,
      // so bind checks that both exist below the root but not how they nest.
      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sessionPreference;
      ConstraintLayout sessionPreference = ViewBindings.findChildViewById(rootView, id);
      if (sessionPreference == null) {
        break missingId;
      }

      // These three use the platform TextView type, so any TextView subclass placed under these
      // ids passes.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextViewUniqueLight tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age_group1;
      TextViewUniqueLight tvAgeGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeGroup1 == null) {
        break missingId;
      }

      // Order matters for reporting: with tv_city and view32 both absent, tv_city is checked first
      // and is the only one named in the message.
      id = R.id.tv_city;
      TextViewUniqueLight tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextViewUniqueLight tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextViewUniqueLight tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextViewUniqueLight tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_activate;
      TextViewUniqueLight tvEmailActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailActivate == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextViewUniqueLight tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_how_to_reply;
      TextViewUniqueLight tvHowToReply = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToReply == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextViewUniqueLight tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_mobile_activate;
      TextViewUniqueLight tvMobileActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileActivate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewUniqueLight tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextViewUniqueLight tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextViewUniqueLight tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_professional;
      TextViewUniqueLight tvProfessional = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessional == null) {
        break missingId;
      }

      id = R.id.tv_reading_type;
      TextViewUniqueLight tvReadingType = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingType == null) {
        break missingId;
      }

      id = R.id.tv_saved_amount;
      TextViewUniqueLight tvSavedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedAmount == null) {
        break missingId;
      }

      id = R.id.tv_session;
      TextViewUniqueLight tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tv_use_fenravo;
      TextViewUniqueLight tvUseFenravo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseFenravo == null) {
        break missingId;
      }

      // The last three lookups accept any View class, so for these ids only absence, never type,
      // can make bind fail.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view32;
      View view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; the cast throws
      // ClassCastException if the inflated root is not a NestedScrollView.
      return new ActivityProfileBinding((NestedScrollView) rootView, accountDetails, assign,
          assignText, block6, btDeleteAccount, civProfileImage, confirmationIB, constraintLayout,
          etCountry, etPassword, imageView2, imageView21, imageView22, imageView3, imageView31,
          imageView32, lvDeleteAccount, lvProfile, myEducationPreferences, passwordLayout,
          ratingBar, sessionPreference, textView, textView1, textView2, toolbar, tvAddress,
          tvAgeGroup1, tvCity, tvCountry, tvEducation, tvEmail, tvEmailActivate, tvGender,
          tvHowToReply, tvLanguage, tvMobileActivate, tvName, tvPath, tvPhone, tvProfessional,
          tvReadingType, tvSavedAmount, tvSession, tvUseFenravo, view3, view31, view32);
    }
    // getResourceName expands the id to its package:type/entry name, so a missing tv_phone gives a
    // message ending in :id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause, and
    // a layout that lacks any required id fails at binding time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
