/*
 * Wraps the fragment_ads_image layout: a ConstraintLayout root with a single required ImageView,
 * add_image. Every inflate path ends in bind, which either returns a binding holding both views or
 * throws naming the missing id.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class FragmentAdsImageBinding implements ViewBinding {
    @NonNull
    public final ImageView addImage;

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentAdsImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addImage) {
        this.rootView = rootView;
        this.addImage = addImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdsImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, then adds the view by hand only when attachToParent is true;
        // a null parent with true throws at addView.
        View root = inflater.inflate(R.layout.fragment_ads_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdsImageBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the failure path can report only add_image.
        missingId: {
            id = R.id.add_image;
            ImageView addImage = ViewBindings.findChildViewById(rootView, id);
            if (addImage == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentAdsImageBinding((ConstraintLayout) rootView, addImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
