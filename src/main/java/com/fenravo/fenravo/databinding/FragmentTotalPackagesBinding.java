/*
 * Binds the fragment_total_packages layout: a ConstraintLayout root with a RecyclerView, three
 * ButtonCalibriBold buttons and one TextViewCalibriBold. Callers either inflate the layout,
 * optionally adding it to a parent, or pass an existing root to bind. Both paths end in bind,
 * which resolves the five children by id in declaration order. The resulting fields are final, so
 * a binding stays tied to the views it was built from.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class FragmentTotalPackagesBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView activePackagesRv;

    public final ButtonCalibriBold btnAddPackage;

    public final ButtonCalibriBold freezeAccountBut;

    public final TextViewCalibriBold freezeExpiryDateTv;

    public final ButtonCalibriBold unFreezeAccountBut;

    private FragmentTotalPackagesBinding(ConstraintLayout rootView, RecyclerView activePackagesRv,
            ButtonCalibriBold btnAddPackage, ButtonCalibriBold freezeAccountBut,
            TextViewCalibriBold freezeExpiryDateTv, ButtonCalibriBold unFreezeAccountBut) {
        this.rootView = rootView;
        this.activePackagesRv = activePackagesRv;
        this.btnAddPackage = btnAddPackage;
        this.freezeAccountBut = freezeAccountBut;
        this.freezeExpiryDateTv = freezeExpiryDateTv;
        this.unFreezeAccountBut = unFreezeAccountBut;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller must add getRoot() to the hierarchy
     * itself.
     */
    public static FragmentTotalPackagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTotalPackagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_total_packages, parent, false);
        // Adding only after inflating with attachToRoot false means the result is still the layout
        // root, not parent; attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTotalPackagesBinding bind(View rootView) {
        int id;
        missingId: {
            // Each step records the id before looking it up, so a failed lookup leaves id naming
            // that view; with the first three found and freeze_expiry_date_tv absent, id ends as
            // R.id.freeze_expiry_date_tv.
            id = R.id.activePackagesRv;
            RecyclerView activePackagesRv = ViewBindings.findChildViewById(rootView, id);
            if (activePackagesRv != null) {
                id = R.id.btn_add_package;
                ButtonCalibriBold btnAddPackage = ViewBindings.findChildViewById(rootView, id);
                if (btnAddPackage != null) {
                    id = R.id.freeze_account_but;
                    ButtonCalibriBold freezeAccountBut = ViewBindings.findChildViewById(rootView, id);
                    if (freezeAccountBut != null) {
                        id = R.id.freeze_expiry_date_tv;
                        TextViewCalibriBold freezeExpiryDateTv = ViewBindings.findChildViewById(rootView, id);
                        if (freezeExpiryDateTv != null) {
                            id = R.id.unFreeze_account_but;
                            ButtonCalibriBold unFreezeAccountBut = ViewBindings.findChildViewById(rootView, id);
                            if (unFreezeAccountBut != null) {
                                // Only reached when all five lookups return non-null, so every
                                // public field of a constructed binding is non-null.
                                return new FragmentTotalPackagesBinding((ConstraintLayout) rootView, activePackagesRv, btnAddPackage, freezeAccountBut, freezeExpiryDateTv, unFreezeAccountBut);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Control reaches this line only through the break above, because the block otherwise
        // returns; the integer id is turned into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
