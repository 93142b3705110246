/*
 * Holds the two child views of the fragment_child_sessions layout, a TextView and a RecyclerView,
 * under a ConstraintLayout root. Inflating and binding an existing view both end in bind. bind
 * throws with the name of the first missing id rather than returning a partial binding.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class FragmentChildSessionsBinding implements ViewBinding {
    @NonNull
    public final TextView emptyVew;

    @NonNull
    public final RecyclerView rvCallLog;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores views already checked by bind and performs no checks of its own.
     */
    private FragmentChildSessionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyVew,
            @NonNull RecyclerView rvCallLog) {
        this.rootView = rootView;
        this.emptyVew = emptyVew;
        this.rvCallLog = rvCallLog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChildSessionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildSessionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. attachToParent true adds the view afterwards and needs a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_child_sessions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChildSessionsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the exception reports the failing one. If empty_vew is
        // absent, rv_call_log is not looked up and only empty_vew is named.
        int id;
        missingId: {
            id = R.id.empty_vew;
            TextView emptyVew = ViewBindings.findChildViewById(rootView, id);
            if (emptyVew == null) {
                break missingId;
            }

            id = R.id.rv_call_log;
            RecyclerView rvCallLog = ViewBindings.findChildViewById(rootView, id);
            if (rvCallLog == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentChildSessionsBinding((ConstraintLayout) rootView, emptyVew, rvCallLog);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
