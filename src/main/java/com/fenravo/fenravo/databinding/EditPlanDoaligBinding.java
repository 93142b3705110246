/*
 * Inflates the edit_plan_doalig layout and binds seventeen required views under a ConstraintLayout
 * root. They are a continue button, three AppCompatTextViews, a nested ConstraintLayout, two
 * EditTextUniqueLight inputs, five TextViewCalibriBold labels, two RecyclerViews and three
 * AppCompatSpinners. Both inflate overloads end in bind, which fetches the ids in a fixed order
 * and throws a NullPointerException naming the first one missing. On success each field is set
 * once and never reassigned.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class EditPlanDoaligBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCalibriBold btnContinue;

  @NonNull
  public final AppCompatTextView chooseFirstText;

  @NonNull
  public final AppCompatTextView chooseSecText;

  @NonNull
  public final AppCompatTextView chooseThirdText;

  /**
   * The root and planContainer are both ConstraintLayout but are distinct objects: planContainer
   * is found by id among the root's descendants, while the root is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout planContainer;

  @NonNull
  public final EditTextUniqueLight planDatePicker;

  @NonNull
  public final TextViewCalibriBold planStartDateText;

  @NonNull
  public final TextViewCalibriBold preferredDays;

  @NonNull
  public final RecyclerView sessionsCount;

  @NonNull
  public final TextViewCalibriBold sessionsCountText;

  /**
   * timeSlotsSession1 to timeSlotsSession3 are independent fields. bind checks them in numeric
   * order, so when several are missing, the lowest-numbered one is the one reported.
   */
  @NonNull
  public final AppCompatSpinner timeSlotsSession1;

  @NonNull
  public final AppCompatSpinner timeSlotsSession2;

  @NonNull
  public final AppCompatSpinner timeSlotsSession3;

  @NonNull
  public final EditTextUniqueLight title;

  @NonNull
  public final TextViewCalibriBold titleText;

  @NonNull
  public final TextViewCalibriBold titleTv;

  @NonNull
  public final RecyclerView weekDays;

  /**
   * Parameters follow field order. Many share a type, with five TextViewCalibriBold, three
   * spinners and two RecyclerViews, so swapping two arguments would still compile but would
   * silently bind the wrong widget to a field.
   */
  private EditPlanDoaligBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCalibriBold btnContinue, @NonNull AppCompatTextView chooseFirstText,
      @NonNull AppCompatTextView chooseSecText, @NonNull AppCompatTextView chooseThirdText,
      @NonNull ConstraintLayout planContainer, @NonNull EditTextUniqueLight planDatePicker,
      @NonNull TextViewCalibriBold planStartDateText, @NonNull TextViewCalibriBold preferredDays,
      @NonNull RecyclerView sessionsCount, @NonNull TextViewCalibriBold sessionsCountText,
      @NonNull AppCompatSpinner timeSlotsSession1, @NonNull AppCompatSpinner timeSlotsSession2,
      @NonNull AppCompatSpinner timeSlotsSession3, @NonNull EditTextUniqueLight title,
      @NonNull TextViewCalibriBold titleText, @NonNull TextViewCalibriBold titleTv,
      @NonNull RecyclerView weekDays) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.chooseFirstText = chooseFirstText;
    this.chooseSecText = chooseSecText;
    this.chooseThirdText = chooseThirdText;
    this.planContainer = planContainer;
    this.planDatePicker = planDatePicker;
    this.planStartDateText = planStartDateText;
    this.preferredDays = preferredDays;
    this.sessionsCount = sessionsCount;
    this.sessionsCountText = sessionsCountText;
    this.timeSlotsSession1 = timeSlotsSession1;
    this.timeSlotsSession2 = timeSlotsSession2;
    this.timeSlotsSession3 = timeSlotsSession3;
    this.title = title;
    this.titleText = titleText;
    this.titleTv = titleTv;
    this.weekDays = weekDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root element's layout_ attributes are not turned
   * into LayoutParams, and nothing is attached.
   */
  @NonNull
  public static EditPlanDoaligBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPlanDoaligBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root rather than the parent; attaching,
    // when asked for, is done separately just below.
    View root = inflater.inflate(R.layout.edit_plan_doalig, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPlanDoaligBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the exception can name a missing one.
    int id;
    // The seventeen lookups run top to bottom, and the first null jumps past the return. Example:
    // with btn_continue and choose_first_text present but choose_sec_text absent, id holds
    // R.id.choose_sec_text when the block exits, and the remaining lookups are never attempted.
    missingId: {
      id = R.id.btn_continue;
      ButtonCalibriBold btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.choose_first_text;
      AppCompatTextView chooseFirstText = ViewBindings.findChildViewById(rootView, id);
      if (chooseFirstText == null) {
        break missingId;
      }

      id = R.id.choose_sec_text;
      AppCompatTextView chooseSecText = ViewBindings.findChildViewById(rootView, id);
      if (chooseSecText == null) {
        break missingId;
      }

      id = R.id.choose_third_text;
      AppCompatTextView chooseThirdText = ViewBindings.findChildViewById(rootView, id);
      if (chooseThirdText == null) {
        break missingId;
      }

      id = R.id.plan_container;
      ConstraintLayout planContainer = ViewBindings.findChildViewById(rootView, id);
      if (planContainer == null) {
        break missingId;
      }

      id = R.id.plan_date_picker;
      EditTextUniqueLight planDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (planDatePicker == null) {
        break missingId;
      }

      id = R.id.plan_start_date_text;
      TextViewCalibriBold planStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (planStartDateText == null) {
        break missingId;
      }

      id = R.id.preferred_days;
      TextViewCalibriBold preferredDays = ViewBindings.findChildViewById(rootView, id);
      if (preferredDays == null) {
        break missingId;
      }

      // The id sessionsCount is camel case while sessions_count_text uses underscores; each name
      // must match the layout exactly or bind throws.
      id = R.id.sessionsCount;
      RecyclerView sessionsCount = ViewBindings.findChildViewById(rootView, id);
      if (sessionsCount == null) {
        break missingId;
      }

      id = R.id.sessions_count_text;
      TextViewCalibriBold sessionsCountText = ViewBindings.findChildViewById(rootView, id);
      if (sessionsCountText == null) {
        break missingId;
      }

      id = R.id.timeSlotsSession1;
      AppCompatSpinner timeSlotsSession1 = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotsSession1 == null) {
        break missingId;
      }

      id = R.id.timeSlotsSession2;
      AppCompatSpinner timeSlotsSession2 = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotsSession2 == null) {
        break missingId;
      }

      id = R.id.timeSlotsSession3;
      AppCompatSpinner timeSlotsSession3 = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotsSession3 == null) {
        break missingId;
      }

      id = R.id.title;
      EditTextUniqueLight title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextViewCalibriBold titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextViewCalibriBold titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.weekDays;
      RecyclerView weekDays = ViewBindings.findChildViewById(rootView, id);
      if (weekDays == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new EditPlanDoaligBinding((ConstraintLayout) rootView, btnContinue, chooseFirstText,
          chooseSecText, chooseThirdText, planContainer, planDatePicker, planStartDateText,
          preferredDays, sessionsCount, sessionsCountText, timeSlotsSession1, timeSlotsSession2,
          timeSlotsSession3, title, titleText, titleTv, weekDays);
    }
    // The resource name comes in package:type/entry form, so the message identifies the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
