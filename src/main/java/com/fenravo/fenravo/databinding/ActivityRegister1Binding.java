/*
 * Binds the views of the activity_register1 layout to typed public fields, so callers reach them
 * without their own findViewById calls. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up each required id in a fixed order and only
 * constructs the binding once all fifteen lookups succeed. If any lookup fails it throws instead
 * of returning a partial binding. The instance holds only the view references taken at bind time;
 * nothing is re-queried later.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewLateefRegOT;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public final class ActivityRegister1Binding implements ViewBinding {
  /**
   * Layout root, kept private and handed out through getRoot; bind casts the view it receives to
   * ScrollView, so the layout's top-level element has to be a ScrollView.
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
  public final TwitterLoginButton btnTwitter;

  @NonNull
  public final ButtonUniqueLight btnWithEmail;

  @NonNull
  public final ImageView languageTv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final LinearLayout loginLn;

  @NonNull
  public final TextViewCalibriBold textView2;

  @NonNull
  public final TextViewLateefRegOT textView4;

  @NonNull
  public final TextViewLateefRegOT textView5;

  @NonNull
  public final TextViewLateefRegOT tvLogin;

  @NonNull
  public final TextViewUniqueLight tvTerms;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null; the constructor just stores them.
   */
  private ActivityRegister1Binding(@NonNull ScrollView rootView, @NonNull ImageView backBtn,
      @NonNull Button btnFacebook, @NonNull Button btnGoogle,
      @NonNull TwitterLoginButton btnTwitter, @NonNull ButtonUniqueLight btnWithEmail,
      @NonNull ImageView languageTv, @NonNull LinearLayout linearLayout,
      @NonNull LoginButton loginButton, @NonNull LinearLayout loginLn,
      @NonNull TextViewCalibriBold textView2, @NonNull TextViewLateefRegOT textView4,
      @NonNull TextViewLateefRegOT textView5, @NonNull TextViewLateefRegOT tvLogin,
      @NonNull TextViewUniqueLight tvTerms, @NonNull View view) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnTwitter = btnTwitter;
    this.btnWithEmail = btnWithEmail;
    this.languageTv = languageTv;
    this.linearLayout = linearLayout;
    this.loginButton = loginButton;
    this.loginLn = loginLn;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvLogin = tvLogin;
    this.tvTerms = tvTerms;
    this.view = view;
  }

  /**
   * Returns the same view that was inflated or passed to bind, which is what the caller attaches,
   * for example with setContentView(binding.getRoot()).
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: no parent and no attaching, so the caller decides where the root goes.
   */
  @NonNull
  public static ActivityRegister1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegister1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than the
    // parent; a non-null parent still lets the inflater give the root matching layout params.
    View root = inflater.inflate(R.layout.activity_register1, parent, false);
    // Attaching is done by hand after inflation and dereferences parent, so attachToParent set to
    // true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegister1Binding bind(@NonNull View rootView) {
    // Holds the id being searched; each step assigns it before the lookup, so when a break leaves
    // the block it still names the view that was not found.
    int id;
    // Labelled block: a missing view breaks out to the error code below, while the success path
    // returns from inside the block and never reaches the throw.
    missingId: {
      // Lookups run in this order, so if several ids are absent only the first one checked is
      // reported, for example back_btn before btn_facebook.
      id = R.id.back_btn;
      // findChildViewById is generic, so its result is cast to this local's type; a view with the
      // right id but the wrong class fails with ClassCastException, not with the missing-id error.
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

      id = R.id.btn_twitter;
      TwitterLoginButton btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btn_with_email;
      ButtonUniqueLight btnWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnWithEmail == null) {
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

      id = R.id.login_ln;
      LinearLayout loginLn = ViewBindings.findChildViewById(rootView, id);
      if (loginLn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextViewCalibriBold textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextViewLateefRegOT textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextViewLateefRegOT textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextViewLateefRegOT tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextViewUniqueLight tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup has found a view; the ScrollView cast can still throw
      // ClassCastException if the layout root is another kind of view.
      return new ActivityRegister1Binding((ScrollView) rootView, backBtn, btnFacebook, btnGoogle,
          btnTwitter, btnWithEmail, languageTv, linearLayout, loginButton, loginLn, textView2,
          textView4, textView5, tvLogin, tvTerms, view);
    }
    // Turns the failed id into its full resource name in package:type/entry form, so the message
    // names the absent view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException because each field is declared @NonNull and could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
