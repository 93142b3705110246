/*
 * Gives typed, non-null references to the views of the activity_login layout so callers skip
 * repeated id lookups. An instance comes from one of the inflate overloads, which inflate the
 * layout and then call bind, or from bind directly on a root that is already inflated. bind looks
 * up 23 child views by id in a fixed order and builds the object only when every lookup succeeds;
 * otherwise it throws and nothing is returned. After construction the state never changes, and
 * getRoot hands back the ScrollView at the top of the layout.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewLateefRegOT;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

/**
 * All fields are final and set once by the private constructor, and only bind calls that
 * constructor, so a caller can rely on every reference being present.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final ButtonCalibriBold btnLogin;

  /**
   * Typed as the Twitter SDK login button, so the view under btn_twitter must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final TwitterLoginButton btnTwitter;

  @NonNull
  public final EditTextUniqueLight etEmail;

  @NonNull
  public final EditTextUniqueLight etPassword;

  @NonNull
  public final ImageButton finger;

  @NonNull
  public final ImageView languageTv;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A Facebook SDK LoginButton, held separately from btnFacebook, which is typed only as a plain
   * Button.
   */
  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final TextViewCalibriBold mobileLogin;

  @NonNull
  public final TextViewCalibriBold passTxt;

  @NonNull
  public final LinearLayout registerlayout;

  @NonNull
  public final ImageView showPassIcon;

  @NonNull
  public final TextViewCalibriBold textView2;

  @NonNull
  public final TextViewCalibriBold textView3;

  @NonNull
  public final TextViewLateefRegOT textView4;

  @NonNull
  public final TextViewLateefRegOT tvForgetPassword;

  @NonNull
  public final TextViewLateefRegOT tvRegister;

  @NonNull
  public final TextViewCalibriBold userNameTxt;

  /**
   * Kept as a plain View, so callers get only the base View API through this field.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextViewUniqueLight whatsappCotactTv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull ImageView backBtn,
      @NonNull Button btnFacebook, @NonNull Button btnGoogle, @NonNull ButtonCalibriBold btnLogin,
      @NonNull TwitterLoginButton btnTwitter, @NonNull EditTextUniqueLight etEmail,
      @NonNull EditTextUniqueLight etPassword, @NonNull ImageButton finger,
      @NonNull ImageView languageTv, @NonNull LinearLayout linearLayout,
      @NonNull LoginButton loginButton, @NonNull TextViewCalibriBold mobileLogin,
      @NonNull TextViewCalibriBold passTxt, @NonNull LinearLayout registerlayout,
      @NonNull ImageView showPassIcon, @NonNull TextViewCalibriBold textView2,
      @NonNull TextViewCalibriBold textView3, @NonNull TextViewLateefRegOT textView4,
      @NonNull TextViewLateefRegOT tvForgetPassword, @NonNull TextViewLateefRegOT tvRegister,
      @NonNull TextViewCalibriBold userNameTxt, @NonNull View view,
      @NonNull TextViewUniqueLight whatsappCotactTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.btnTwitter = btnTwitter;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.finger = finger;
    this.languageTv = languageTv;
    this.linearLayout = linearLayout;
    this.loginButton = loginButton;
    this.mobileLogin = mobileLogin;
    this.passTxt = passTxt;
    this.registerlayout = registerlayout;
    this.showPassIcon = showPassIcon;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvForgetPassword = tvForgetPassword;
    this.tvRegister = tvRegister;
    this.userNameTxt = userNameTxt;
    this.view = view;
    this.whatsappCotactTv = whatsappCotactTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true the inflater would return the parent instead
    // of the layout's root, and bind would then search the wrong view; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view for the error
    // message.
    int id;
    // Labeled block: the first failed lookup jumps past the return to the throw below and skips
    // every later lookup, so only the first missing id, in this order, is reported.
    missingId: {
      id = R.id.back_btn;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // but of another class fails with ClassCastException instead of reaching the null check.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      Button btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      Button btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ButtonCalibriBold btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_twitter;
      TwitterLoginButton btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditTextUniqueLight etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditTextUniqueLight etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.finger;
      ImageButton finger = ViewBindings.findChildViewById(rootView, id);
      if (finger == null) {
        break missingId;
      }

      id = R.id.language_tv;
      ImageView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      LoginButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mobileLogin;
      TextViewCalibriBold mobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (mobileLogin == null) {
        break missingId;
      }

      id = R.id.passTxt;
      TextViewCalibriBold passTxt = ViewBindings.findChildViewById(rootView, id);
      if (passTxt == null) {
        break missingId;
      }

      id = R.id.registerlayout;
      LinearLayout registerlayout = ViewBindings.findChildViewById(rootView, id);
      if (registerlayout == null) {
        break missingId;
      }

      id = R.id.showPassIcon;
      ImageView showPassIcon = ViewBindings.findChildViewById(rootView, id);
      if (showPassIcon == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextViewCalibriBold textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextViewCalibriBold textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextViewLateefRegOT textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextViewLateefRegOT tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextViewLateefRegOT tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      TextViewCalibriBold userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.whatsapp_cotact_tv;
      TextViewUniqueLight whatsappCotactTv = ViewBindings.findChildViewById(rootView, id);
      if (whatsappCotactTv == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found their views; the ScrollView cast throws
      // ClassCastException if the layout's root is some other type.
      return new ActivityLoginBinding((ScrollView) rootView, backBtn, btnFacebook, btnGoogle,
          btnLogin, btnTwitter, etEmail, etPassword, finger, languageTv, linearLayout, loginButton,
          mobileLogin, passTxt, registerlayout, showPassIcon, textView2, textView3, textView4,
          tvForgetPassword, tvRegister, userNameTxt, view, whatsappCotactTv);
    }
    // Turns the numeric id into its package:type/name form, e.g. a missing back_btn under package
    // com.fenravo.fenravo is reported as com.fenravo.fenravo:id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so a caller that wants to handle a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
