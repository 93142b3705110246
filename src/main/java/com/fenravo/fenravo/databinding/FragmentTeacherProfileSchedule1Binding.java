/*
 * Wraps the fragment_teacher_profile_schedule1 layout, whose binding exposes no child views, so
 * binding only checks and casts the root. Both inflate overloads build the view tree and hand it
 * to bind, and bind alone can also wrap a tree inflated elsewhere.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.fenravo.fenravo.R;

public final class FragmentTeacherProfileSchedule1Binding implements ViewBinding {
    private final ScrollView rootView;

    private FragmentTeacherProfileSchedule1Binding(ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentTeacherProfileSchedule1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTeacherProfileSchedule1Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_teacher_profile_schedule1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTeacherProfileSchedule1Binding bind(View rootView) {
        // A null root is rejected here by name; any non-null root that is not a ScrollView fails
        // the cast below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentTeacherProfileSchedule1Binding((ScrollView) rootView);
    }
}
