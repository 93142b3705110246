/*
 * Binds the fragment_all_teachers layout, whose root is a SwipeRefreshLayout, to typed fields for
 * the search input, filter icon, teacher list and no-result views. Callers inflate through
 * inflate, or pass an existing root to bind. bind checks the child views one at a time and throws
 * with the name of the first missing id. The swipe refresh field is the one exception: it is never
 * searched for, because it is the root itself, so getRoot and swipeRefreshLayout return the same
 * object.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class FragmentAllTeachersBinding implements ViewBinding {
    /**
     * A ConstraintLayout Group, a helper whose visibility setting applies to the views it
     * references; it is held here like any other child.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final EditTextUniqueLight etSearch;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextViewUniqueLight noResultText;

    @NonNull
    public final RecyclerView rvTeachers;

    @NonNull
    public final ImageView searchNoResultIv;

    /**
     * Holds the same instance as swipeRefreshLayout, since bind fills both from the one root view.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextInputLayout textInputLayout;

    private FragmentAllTeachersBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Group emptyGroup,
            @NonNull EditTextUniqueLight etSearch, @NonNull ImageView ivFilter, @NonNull LinearLayout linearLayout,
            @NonNull TextViewUniqueLight noResultText, @NonNull RecyclerView rvTeachers,
            @NonNull ImageView searchNoResultIv, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.emptyGroup = emptyGroup;
        this.etSearch = etSearch;
        this.ivFilter = ivFilter;
        this.linearLayout = linearLayout;
        this.noResultText = noResultText;
        this.rvTeachers = rvTeachers;
        this.searchNoResultIv = searchNoResultIv;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textInputLayout = textInputLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllTeachersBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllTeachersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by hand after inflating with attachToRoot false, so a true flag needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_all_teachers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllTeachersBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves the block with the failing id. For example,
        // a missing et_search stops the checks before iv_filter is ever looked up.
        int id;
        missingId: {
            id = R.id.empty_group;
            Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditTextUniqueLight etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.no_result_text;
            TextViewUniqueLight noResultText = ViewBindings.findChildViewById(rootView, id);
            if (noResultText == null) {
                break missingId;
            }

            id = R.id.rv_teachers;
            RecyclerView rvTeachers = ViewBindings.findChildViewById(rootView, id);
            if (rvTeachers == null) {
                break missingId;
            }

            id = R.id.search_no_result_iv;
            ImageView searchNoResultIv = ViewBindings.findChildViewById(rootView, id);
            if (searchNoResultIv == null) {
                break missingId;
            }

            // The root view itself is the swipe refresh layout.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            // The unchecked cast above runs before this lookup. A root that is not a
            // SwipeRefreshLayout therefore throws ClassCastException before a missing
            // textInputLayout could be reported.
            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            // rootView is passed twice in effect, once cast here and once as swipeRefreshLayout,
            // so both fields point to one object.
            return new FragmentAllTeachersBinding((SwipeRefreshLayout) rootView, emptyGroup, etSearch, ivFilter,
                    linearLayout, noResultText, rvTeachers, searchNoResultIv, swipeRefreshLayout, textInputLayout);
        }
        // Converts the failing id into its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
