/*
 * Binds the fragment_child_map layout to final fields: a ConstraintLayout root with a
 * SwipeRefreshLayout, an ImageView and a RecyclerView. bind finds each child by id in a fixed
 * order and throws with the name of the first one missing. Both inflate methods route through
 * bind, so a returned instance always has all four views.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class FragmentChildMapBinding implements ViewBinding {
    /**
     * This SwipeRefreshLayout is a child found by id, not the root. It is null-checked like the
     * other views and is a different object from getRoot.
     */
    @NonNull
    public final SwipeRefreshLayout bSwipeRefreshLayout;

    @NonNull
    public final ImageView bgimage;

    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvMap;

    private FragmentChildMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwipeRefreshLayout bSwipeRefreshLayout, @NonNull ImageView bgimage, @NonNull RecyclerView rvMap) {
        this.rootView = rootView;
        this.bSwipeRefreshLayout = bSwipeRefreshLayout;
        this.bgimage = bgimage;
        this.rvMap = rvMap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChildMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand only when asked; a null parent
        // with true throws at addView.
        View root = inflater.inflate(R.layout.fragment_child_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChildMapBinding bind(@NonNull View rootView) {
        // id always names the current lookup. If b_swipe_refresh_layout is missing, the lookups
        // for bgimage and rv_map are skipped and the message names b_swipe_refresh_layout.
        int id;
        missingId: {
            id = R.id.b_swipe_refresh_layout;
            SwipeRefreshLayout bSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (bSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.bgimage;
            ImageView bgimage = ViewBindings.findChildViewById(rootView, id);
            if (bgimage == null) {
                break missingId;
            }

            id = R.id.rv_map;
            RecyclerView rvMap = ViewBindings.findChildViewById(rootView, id);
            if (rvMap == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise,
            // and only after all three children were found.
            return new FragmentChildMapBinding((ConstraintLayout) rootView, bSwipeRefreshLayout, bgimage, rvMap);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
