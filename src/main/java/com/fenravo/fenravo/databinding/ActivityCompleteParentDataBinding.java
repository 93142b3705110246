/*
 * Declares the view fields of the activity_complete_parent_data form as an abstract
 * ViewDataBinding. Its subclass finds the views and passes them to the protected constructor. The
 * static inflate and bind methods do no lookups themselves: each hands the layout id to
 * ViewDataBinding's inflateInternal or bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the overloads that take an explicit component are the
 * deprecated ones.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public abstract class ActivityCompleteParentDataBinding extends ViewDataBinding {
  @NonNull
  public final ButtonCalibriBold btnNext;

  @NonNull
  public final TextViewCalibriBold email;

  @NonNull
  public final EditTextUniqueLight etEmail;

  @NonNull
  public final EditTextUniqueLight etUserName;

  @NonNull
  public final LinearLayoutCompat femaleLin;

  @NonNull
  public final TextViewCalibriBold femaleTxt;

  @NonNull
  public final TextViewUniqueLight gendertext;

  @NonNull
  public final LinearLayoutCompat maleLin;

  @NonNull
  public final TextViewUniqueLight maleTxt;

  @NonNull
  public final TextViewCalibriBold textView2;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextViewCalibriBold userNameTxt;

  /**
   * _localFieldCount goes to the superclass as the number of observed fields, and the subclass
   * shown here passes 0. The view arguments arrive already found and cast.
   */
  protected ActivityCompleteParentDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonCalibriBold btnNext, TextViewCalibriBold email,
      EditTextUniqueLight etEmail, EditTextUniqueLight etUserName, LinearLayoutCompat femaleLin,
      TextViewCalibriBold femaleTxt, TextViewUniqueLight gendertext, LinearLayoutCompat maleLin,
      TextViewUniqueLight maleTxt, TextViewCalibriBold textView2, LinearLayout typeLayout,
      TextViewCalibriBold userNameTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.email = email;
    this.etEmail = etEmail;
    this.etUserName = etUserName;
    this.femaleLin = femaleLin;
    this.femaleTxt = femaleTxt;
    this.gendertext = gendertext;
    this.maleLin = maleLin;
    this.maleTxt = maleTxt;
    this.textView2 = textView2;
    this.typeLayout = typeLayout;
    this.userNameTxt = userNameTxt;
  }

  @NonNull
  public static ActivityCompleteParentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated four-argument overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteParentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id into the parent and returns the resulting binding,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityCompleteParentDataBinding>inflateInternal(inflater, R.layout.activity_complete_parent_data, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCompleteParentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteParentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the root is returned detached.
    return ViewDataBinding.<ActivityCompleteParentDataBinding>inflateInternal(inflater, R.layout.activity_complete_parent_data, null, false, component);
  }

  public static ActivityCompleteParentDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteParentDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_complete_parent_data layout. The layout id
    // is passed so the library binds it as that layout.
    return (ActivityCompleteParentDataBinding)bind(component, view, R.layout.activity_complete_parent_data);
  }
}
