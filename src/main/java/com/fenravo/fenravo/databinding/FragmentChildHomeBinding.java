/*
 * Gives typed access to the fragment_child_home layout: a ScrollView root containing a TabLayout,
 * a ViewPager2, two buttons and a RecyclerView. The inflate methods create the root and hand it to
 * bind. bind checks the five children in order and throws with the name of the first that is
 * absent; otherwise it builds an instance whose fields are all non-null.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenravo.fenravo.R;

public final class FragmentChildHomeBinding implements ViewBinding {
    @NonNull
    public final TabLayout adsDots;

    @NonNull
    public final ViewPager2 adsVb;

    @NonNull
    public final Button btnStartWithTeacher;

    @NonNull
    public final Button btnTeachersList;

    @NonNull
    public final RecyclerView rvPlans;

    /**
     * The view given to bind, cast to ScrollView; getRoot returns it unchanged.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Assigns the views bind has already verified; nothing here is null-checked again.
     */
    private FragmentChildHomeBinding(@NonNull ScrollView rootView, @NonNull TabLayout adsDots,
            @NonNull ViewPager2 adsVb, @NonNull Button btnStartWithTeacher, @NonNull Button btnTeachersList,
            @NonNull RecyclerView rvPlans) {
        this.rootView = rootView;
        this.adsDots = adsDots;
        this.adsVb = adsVb;
        this.btnStartWithTeacher = btnStartWithTeacher;
        this.btnTeachersList = btnTeachersList;
        this.rvPlans = rvPlans;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChildHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is left detached and its layout params are not built
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. A true flag adds the view afterwards and needs a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_child_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChildHomeBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the exception names exactly the first missing child. If
        // ads_dots is absent, the lookups for ads_vb and the rest never run.
        int id;
        missingId: {
            id = R.id.ads_dots;
            TabLayout adsDots = ViewBindings.findChildViewById(rootView, id);
            if (adsDots == null) {
                break missingId;
            }

            id = R.id.ads_vb;
            ViewPager2 adsVb = ViewBindings.findChildViewById(rootView, id);
            if (adsVb == null) {
                break missingId;
            }

            id = R.id.btn_start_with_teacher;
            Button btnStartWithTeacher = ViewBindings.findChildViewById(rootView, id);
            if (btnStartWithTeacher == null) {
                break missingId;
            }

            id = R.id.btn_teachersList;
            Button btnTeachersList = ViewBindings.findChildViewById(rootView, id);
            if (btnTeachersList == null) {
                break missingId;
            }

            id = R.id.rv_plans;
            RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
            if (rvPlans == null) {
                break missingId;
            }

            // Runs only when all five children exist. The root must be a ScrollView, or this cast
            // throws ClassCastException.
            return new FragmentChildHomeBinding((ScrollView) rootView, adsDots, adsVb, btnStartWithTeacher,
                    btnTeachersList, rvPlans);
        }
        // Maps the failing id to its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
