/*
 * Binds the student-plans dialog layout, whose root is a RelativeLayout, to nine required children
 * plus parentLayout. parentLayout is not looked up at all; it is the root itself. bind runs the
 * lookups in order, with each one setting id first, and throws a NullPointerException naming the
 * first id it cannot find. The object is built only when every lookup succeeds.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class ActivityStudentPlansDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextViewCalibriBold bodyTv;

  public final ButtonCalibriBold cancelBut;

  public final ConstraintLayout cardLayout;

  public final RadioButton normalCallRb;

  /**
   * parentLayout and the root are the same object, so getRoot() and parentLayout always return the
   * same RelativeLayout.
   */
  public final RelativeLayout parentLayout;

  public final RadioButton planRb;

  public final RecyclerView plansRv;

  public final ButtonCalibriBold saveBut;

  public final RadioGroup sessionTypeRg;

  public final TextViewCalibriBold titleTv;

  private ActivityStudentPlansDialogBinding(RelativeLayout rootView, TextViewCalibriBold bodyTv,
      ButtonCalibriBold cancelBut, ConstraintLayout cardLayout, RadioButton normalCallRb,
      RelativeLayout parentLayout, RadioButton planRb, RecyclerView plansRv,
      ButtonCalibriBold saveBut, RadioGroup sessionTypeRg, TextViewCalibriBold titleTv) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.cancelBut = cancelBut;
    this.cardLayout = cardLayout;
    this.normalCallRb = normalCallRb;
    this.parentLayout = parentLayout;
    this.planRb = planRb;
    this.plansRv = plansRv;
    this.saveBut = saveBut;
    this.sessionTypeRg = sessionTypeRg;
    this.titleTv = titleTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityStudentPlansDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStudentPlansDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
      int resId = R.layout.activity_student_plans_dialog;
      // Inflating without attaching returns the layout's own root; parent must be non-null
      // whenever attachToParent is true, or addView throws.
      View root = inflater.inflate(resId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStudentPlansDialogBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;

          // id is updated before each lookup so that the message after a failure names the view
          // that was missing.
          id = R.id.body_tv;

      TextViewCalibriBold bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv != null) {
        id = R.id.cancel_but;

        ButtonCalibriBold cancelBut = ViewBindings.findChildViewById(rootView, id);
        if (cancelBut != null) {
          id = R.id.card_layout;

          ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
          if (cardLayout != null) {
            id = R.id.normal_call_rb;

            RadioButton normalCallRb = ViewBindings.findChildViewById(rootView, id);
            // Only after the first four views have been found is the root cast to RelativeLayout,
            // and a root of another type throws ClassCastException there.
            if (normalCallRb != null) {
              // The root layout itself serves as the parent layout.
              RelativeLayout parentLayout = (RelativeLayout) rootView;
              // Taking parentLayout involved no lookup, so id goes straight from normal_call_rb to
              // plan_rb and parentLayout can never be the id named in an error.
              id = R.id.plan_rb;

              RadioButton planRb = ViewBindings.findChildViewById(rootView, id);
              if (planRb != null) {
                id = R.id.plans_rv;

                RecyclerView plansRv = ViewBindings.findChildViewById(rootView, id);
                if (plansRv != null) {
                  id = R.id.save_but;

                  ButtonCalibriBold saveBut = ViewBindings.findChildViewById(rootView, id);
                  if (saveBut != null) {
                    id = R.id.session_type_rg;

                    RadioGroup sessionTypeRg = ViewBindings.findChildViewById(rootView, id);
                    if (sessionTypeRg != null) {
                      id = R.id.title_Tv;

                      TextViewCalibriBold titleTv = ViewBindings.findChildViewById(rootView, id);
                      if (titleTv != null) {
                        // parentLayout is passed twice, once as the root and once as the
                        // parentLayout field, which is why both fields point to the same view.
                        return new ActivityStudentPlansDialogBinding(parentLayout,
                            bodyTv, cancelBut, cardLayout, normalCallRb, parentLayout, planRb,
                            plansRv, saveBut, sessionTypeRg, titleTv);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    // Reached only when a lookup returned null; id names that lookup, and getResourceName turns it
    // into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
