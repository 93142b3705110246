/*
 * Binds the fragment_teachers layout, a ConstraintLayout root holding a TabLayout, a LinearLayout
 * and an RtlViewPager. inflate creates the tree and hands its root to bind. bind looks the three
 * children up in order and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.fenravo.fenravo.R;

public final class FragmentTeachersBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TabLayout tabs;

    public final LinearLayout tabslayout;

    public final RtlViewPager viewpager;

    private FragmentTeachersBinding(ConstraintLayout rootView, TabLayout tabs,
            LinearLayout tabslayout, RtlViewPager viewpager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.tabslayout = tabslayout;
        this.viewpager = viewpager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTeachersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTeachersBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view as the layout root
        // that bind casts, not the parent itself.
        View root = inflater.inflate(R.layout.fragment_teachers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTeachersBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookup order tabs, tabslayout, viewpager decides which id is reported when more
            // than one is missing.
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs != null) {
                id = R.id.tabslayout;
                LinearLayout tabslayout = ViewBindings.findChildViewById(rootView, id);
                if (tabslayout != null) {
                    id = R.id.viewpager;
                    RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
                    if (viewpager != null) {
                        // All three views were found; the cast requires the layout root to be a
                        // ConstraintLayout.
                        return new FragmentTeachersBinding((ConstraintLayout) rootView, tabs, tabslayout, viewpager);
                    }
                }
            }
            break missingId;
        }
        // id still holds the failed lookup's id here; for example, it is R.id.viewpager when only
        // the pager is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
