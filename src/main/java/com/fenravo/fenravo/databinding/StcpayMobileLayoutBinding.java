/*
 * Binds stcpay_mobile_layout: two buttons, two text views and a nested country code picker under a
 * RelativeLayout root. inflate creates the tree and hands it to bind. bind checks each ID in order
 * and wraps the picker view in its own binding. It throws on the first ID it cannot find.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class StcpayMobileLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's top view must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonUniqueLight cancelBut;

  /**
   * A nested binding object rather than a view. Its views are reached through this field's own
   * members.
   */
  @NonNull
  public final CountryCodePickerBinding codePicker;

  @NonNull
  public final ButtonUniqueLight continueBut;

  @NonNull
  public final TextViewUniqueLight title2Tv;

  @NonNull
  public final TextViewUniqueLight titleTv;

  /**
   * Called only by bind, after every lookup has succeeded.
   */
  private StcpayMobileLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonUniqueLight cancelBut, @NonNull CountryCodePickerBinding codePicker,
      @NonNull ButtonUniqueLight continueBut, @NonNull TextViewUniqueLight title2Tv,
      @NonNull TextViewUniqueLight titleTv) {
    this.rootView = rootView;
    this.cancelBut = cancelBut;
    this.codePicker = codePicker;
    this.continueBut = continueBut;
    this.title2Tv = title2Tv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StcpayMobileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StcpayMobileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is done below when requested, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.stcpay_mobile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StcpayMobileLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks from this block to the throw after it.
    missingId: {
      id = R.id.cancel_but;
      ButtonUniqueLight cancelBut = ViewBindings.findChildViewById(rootView, id);
      if (cancelBut == null) {
        break missingId;
      }

      id = R.id.code_picker;
      // Looked up as a plain View because it is handed to CountryCodePickerBinding.bind rather
      // than stored directly.
      View codePicker = ViewBindings.findChildViewById(rootView, id);
      if (codePicker == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the picker's binding is built even if a later ID
      // then turns out to be missing.
      CountryCodePickerBinding binding_codePicker = CountryCodePickerBinding.bind(codePicker);

      id = R.id.continue_but;
      ButtonUniqueLight continueBut = ViewBindings.findChildViewById(rootView, id);
      if (continueBut == null) {
        break missingId;
      }

      id = R.id.title2_tv;
      TextViewUniqueLight title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextViewUniqueLight titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new StcpayMobileLayoutBinding((RelativeLayout) rootView, cancelBut,
          binding_codePicker, continueBut, title2Tv, titleTv);
    }
    // For example, if code_picker is absent, id still holds R.id.code_picker, and its resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
