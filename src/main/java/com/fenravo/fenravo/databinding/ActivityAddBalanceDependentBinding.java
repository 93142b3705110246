/*
 * Binds the activity_add_balance_dependent layout, whose ScrollView root holds two buttons, a
 * checkbox, an edit field, a spinner, a TextInputLayout and several text labels. inflate produces
 * the tree, and bind resolves each child by ID. bind builds the binding only when every child is
 * present; otherwise it throws with the name of the first missing view. Callers read and wire the
 * widgets through the public final fields.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class ActivityAddBalanceDependentBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it typed as ScrollView rather than plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonUniqueLight add;

  @NonNull
  public final CheckBox addall;

  @NonNull
  public final EditTextUniqueLight addedMinutes;

  @NonNull
  public final TextViewUniqueLight addedMinutesText;

  @NonNull
  public final TextViewUniqueLight avalable;

  @NonNull
  public final ButtonUniqueLight canel;

  @NonNull
  public final TextViewUniqueLight eachDependentMinutesTv;

  /**
   * bind only locates this Spinner; its adapter and selection handling are left to the caller.
   */
  @NonNull
  public final Spinner packages;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextViewUniqueLight warnningText;

  /**
   * Private: instances come only from bind, which passes each view in only after checking it is
   * non-null.
   */
  private ActivityAddBalanceDependentBinding(@NonNull ScrollView rootView,
      @NonNull ButtonUniqueLight add, @NonNull CheckBox addall,
      @NonNull EditTextUniqueLight addedMinutes, @NonNull TextViewUniqueLight addedMinutesText,
      @NonNull TextViewUniqueLight avalable, @NonNull ButtonUniqueLight canel,
      @NonNull TextViewUniqueLight eachDependentMinutesTv, @NonNull Spinner packages,
      @NonNull TextInputLayout textInputLayout, @NonNull TextViewUniqueLight warnningText) {
    this.rootView = rootView;
    this.add = add;
    this.addall = addall;
    this.addedMinutes = addedMinutes;
    this.addedMinutesText = addedMinutesText;
    this.avalable = avalable;
    this.canel = canel;
    this.eachDependentMinutesTv = eachDependentMinutesTv;
    this.packages = packages;
    this.textInputLayout = textInputLayout;
    this.warnningText = warnningText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBalanceDependentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the ScrollView's layout_ attributes produce no LayoutParams, so the
    // container that later adds getRoot() supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBalanceDependentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves the root's LayoutParams while attach stays false; attaching happens
    // below only on request, and then parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_add_balance_dependent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBalanceDependentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves the ID of the view that
    // failed. For example, if add exists but addall is missing, id equals R.id.addall at the
    // throw.
    missingId: {
      id = R.id.add;
      ButtonUniqueLight add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addall;
      CheckBox addall = ViewBindings.findChildViewById(rootView, id);
      if (addall == null) {
        break missingId;
      }

      id = R.id.added_minutes;
      EditTextUniqueLight addedMinutes = ViewBindings.findChildViewById(rootView, id);
      if (addedMinutes == null) {
        break missingId;
      }

      id = R.id.added_minutes_text;
      TextViewUniqueLight addedMinutesText = ViewBindings.findChildViewById(rootView, id);
      if (addedMinutesText == null) {
        break missingId;
      }

      id = R.id.avalable;
      TextViewUniqueLight avalable = ViewBindings.findChildViewById(rootView, id);
      if (avalable == null) {
        break missingId;
      }

      id = R.id.canel;
      ButtonUniqueLight canel = ViewBindings.findChildViewById(rootView, id);
      if (canel == null) {
        break missingId;
      }

      id = R.id.each_dependent_minutes_tv;
      TextViewUniqueLight eachDependentMinutesTv = ViewBindings.findChildViewById(rootView, id);
      if (eachDependentMinutesTv == null) {
        break missingId;
      }

      id = R.id.packages;
      Spinner packages = ViewBindings.findChildViewById(rootView, id);
      if (packages == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      // If the view under this ID is not a Material TextInputLayout, the implicit cast here throws
      // ClassCastException instead of reaching the missing-view error.
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.warnningText;
      TextViewUniqueLight warnningText = ViewBindings.findChildViewById(rootView, id);
      if (warnningText == null) {
        break missingId;
      }

      return new ActivityAddBalanceDependentBinding((ScrollView) rootView, add, addall, addedMinutes,
          addedMinutesText, avalable, canel, eachDependentMinutesTv, packages, textInputLayout,
          warnningText);
    }
    // Runs only after a break. getResourceName converts the numeric id into its package:type/entry
    // name, so the message identifies the layout view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
