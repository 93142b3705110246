/*
 * Maps the fragment_active_packages layout to typed fields: a ConstraintLayout root holding a
 * RecyclerView, three buttons and one text view. Both inflate methods end in bind, which looks up
 * the five children in declaration order and throws with the name of the first absent id. As a
 * result, an instance exists only when every field is non-null.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class FragmentActivePackagesBinding implements ViewBinding {
    @NonNull
    public final RecyclerView activePackagesRv;

    @NonNull
    public final ButtonCalibriBold btnAddPackage;

    @NonNull
    public final ButtonCalibriBold freezeAccountBut;

    @NonNull
    public final TextViewCalibriBold freezeExpiryDateTv;

    /**
     * The view given to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonCalibriBold unFreezeAccountBut;

    /**
     * Stores the views as given; null checking has already happened in bind.
     */
    private FragmentActivePackagesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView activePackagesRv, @NonNull ButtonCalibriBold btnAddPackage,
            @NonNull ButtonCalibriBold freezeAccountBut, @NonNull TextViewCalibriBold freezeExpiryDateTv,
            @NonNull ButtonCalibriBold unFreezeAccountBut) {
        this.rootView = rootView;
        this.activePackagesRv = activePackagesRv;
        this.btnAddPackage = btnAddPackage;
        this.freezeAccountBut = freezeAccountBut;
        this.freezeExpiryDateTv = freezeExpiryDateTv;
        this.unFreezeAccountBut = unFreezeAccountBut;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActivePackagesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActivePackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself. When attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_active_packages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivePackagesBinding bind(@NonNull View rootView) {
        // id always holds the most recent lookup target. For example, if only unFreeze_account_but
        // is missing, the four earlier lookups succeed and id equals R.id.unFreeze_account_but
        // when the break exits the block.
        int id;
        missingId: {
            id = R.id.activePackagesRv;
            RecyclerView activePackagesRv = ViewBindings.findChildViewById(rootView, id);
            if (activePackagesRv == null) {
                break missingId;
            }

            id = R.id.btn_add_package;
            ButtonCalibriBold btnAddPackage = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPackage == null) {
                break missingId;
            }

            id = R.id.freeze_account_but;
            ButtonCalibriBold freezeAccountBut = ViewBindings.findChildViewById(rootView, id);
            if (freezeAccountBut == null) {
                break missingId;
            }

            id = R.id.freeze_expiry_date_tv;
            TextViewCalibriBold freezeExpiryDateTv = ViewBindings.findChildViewById(rootView, id);
            if (freezeExpiryDateTv == null) {
                break missingId;
            }

            id = R.id.unFreeze_account_but;
            ButtonCalibriBold unFreezeAccountBut = ViewBindings.findChildViewById(rootView, id);
            if (unFreezeAccountBut == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. This cast runs only after all five children
            // were found, and it throws ClassCastException otherwise.
            return new FragmentActivePackagesBinding((ConstraintLayout) rootView, activePackagesRv, btnAddPackage,
                    freezeAccountBut, freezeExpiryDateTv, unFreezeAccountBut);
        }
        // Resolves the failing id to its resource name so the exception message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
