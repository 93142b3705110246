/*
 * Gives typed access to the views of a layout whose root is a ScrollView. The fields cover two
 * ImageViews and TextViews named for normal call and plan, a close ImageButton, a FrameLayout,
 * three ConstraintLayout guidelines, a RecyclerView, a save button and several plain TextViews.
 * The inflate methods build the tree and call bind, which looks up all sixteen child views by id
 * in a fixed order. bind returns a wrapper only when every one of them is found, and otherwise
 * throws NullPointerException with the missing view's resource name. The object only stores
 * references and never changes the views.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class FragmentStudentPlansDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ScrollView because bind casts the
   * root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView checkNormalCall;

  @NonNull
  public final ImageView checkPlan;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  /**
   * Guidelines are looked up like any other child. A layout that lacks any of the three therefore
   * fails bind, even though guidelines only position other views.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView normalCall;

  @NonNull
  public final TextView plan;

  @NonNull
  public final RecyclerView rvReplyTeacher;

  @NonNull
  public final AppCompatButton saveSessionPreferences;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView737;

  @NonNull
  public final TextView textViewCalibriBold;

  /**
   * Private, so instances come only through bind. It stores the references it is given without
   * checks and relies on bind to have found each one.
   */
  private FragmentStudentPlansDialogBinding(@NonNull ScrollView rootView,
      @NonNull ImageView checkNormalCall, @NonNull ImageView checkPlan,
      @NonNull ImageButton close, @NonNull FrameLayout frameLayoutContainer,
      @NonNull Guideline guideline1, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull TextView normalCall, @NonNull TextView plan, @NonNull RecyclerView rvReplyTeacher,
      @NonNull AppCompatButton saveSessionPreferences, @NonNull TextView textView,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView737,
      @NonNull TextView textViewCalibriBold) {
    this.rootView = rootView;
    this.checkNormalCall = checkNormalCall;
    this.checkPlan = checkPlan;
    this.close = close;
    this.frameLayoutContainer = frameLayoutContainer;
    this.guideline1 = guideline1;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.normalCall = normalCall;
    this.plan = plan;
    this.rvReplyTeacher = rvReplyTeacher;
    this.saveSessionPreferences = saveSessionPreferences;
    this.textView = textView;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView737 = textView737;
    this.textViewCalibriBold = textViewCalibriBold;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentPlansDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentPlansDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the inflater give the root
    // layout params for that parent, and leaves attaching to the flag below. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_student_plans_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentPlansDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Every failed lookup breaks out of this labelled block, so the return is reached only when
    // all sixteen views exist. The order decides which id is reported: if both close and plan are
    // absent, only close is named, because lookups stop at the first null.
    missingId: {
      id = R.id.checkNormalCall;
      ImageView checkNormalCall = ViewBindings.findChildViewById(rootView, id);
      if (checkNormalCall == null) {
        break missingId;
      }

      id = R.id.checkPlan;
      ImageView checkPlan = ViewBindings.findChildViewById(rootView, id);
      if (checkPlan == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.frameLayout_container;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.normalCall;
      TextView normalCall = ViewBindings.findChildViewById(rootView, id);
      if (normalCall == null) {
        break missingId;
      }

      id = R.id.plan;
      TextView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.rvReplyTeacher;
      RecyclerView rvReplyTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyTeacher == null) {
        break missingId;
      }

      id = R.id.saveSessionPreferences;
      AppCompatButton saveSessionPreferences = ViewBindings.findChildViewById(rootView, id);
      if (saveSessionPreferences == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView737;
      TextView textView737 = ViewBindings.findChildViewById(rootView, id);
      if (textView737 == null) {
        break missingId;
      }

      id = R.id.textViewCalibriBold;
      TextView textViewCalibriBold = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalibriBold == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after all lookups. A root of another type therefore
      // passes every check and then throws ClassCastException.
      return new FragmentStudentPlansDialogBinding((ScrollView) rootView, checkNormalCall,
          checkPlan, close, frameLayoutContainer, guideline1, guideline4, guideline5, normalCall,
          plan, rvReplyTeacher, saveSessionPreferences, textView, textView6, textView7,
          textView737, textViewCalibriBold);
    }
    // Reached only through a break. id still holds the last id tried, which is the missing one,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
