/*
 * Binds the student-plans layout, a LinearLayout root holding a FragmentContainerView and a
 * Toolbar, and exposes both as public final fields. inflate builds the view tree and hands it to
 * bind, which looks up the two children in turn. If either child is missing, bind throws a
 * NullPointerException naming its id.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class ActivityStudentPlansBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The type is written with its full package name because it has no import, and it is still
   * required by bind like the Toolbar.
   */
  public final androidx.fragment.app.FragmentContainerView studentPlansFragment;

  public final Toolbar toolbar;

  private ActivityStudentPlansBinding(LinearLayout rootView,
      androidx.fragment.app.FragmentContainerView studentPlansFragment, Toolbar toolbar) {
    this.rootView = rootView;
    this.studentPlansFragment = studentPlansFragment;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityStudentPlansBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStudentPlansBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
      int resId = R.layout.activity_student_plans;
    // Inflating without attaching returns this layout's root; parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(resId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStudentPlansBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;

          // id is set before each lookup so that a failed lookup can be reported by name below.
          id = R.id.student_plans_fragment;

      androidx.fragment.app.FragmentContainerView studentPlansFragment = ViewBindings.findChildViewById(rootView, id);
      if (studentPlansFragment != null) {
        id = R.id.toolbar;

        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
          // The cast requires the layout's root to be a LinearLayout, and a root of any other type
          // throws ClassCastException.
          return new ActivityStudentPlansBinding((LinearLayout) rootView, studentPlansFragment,
              toolbar);
        }
      }
    // Reached only when a lookup returned null; getResourceName turns the id that failed into its
    // readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
