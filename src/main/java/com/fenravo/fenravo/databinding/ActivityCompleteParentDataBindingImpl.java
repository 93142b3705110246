/*
 * Concrete binding for activity_complete_parent_data with no variables and no observed fields.
 * mapBindings walks the root once and places each view whose id is listed in sViewsWithIds into
 * its array slot, with slot 0 being the root. The private constructor passes the slots up as the
 * form's fields, then marks the binding dirty. Executing the bindings only clears that flag, since
 * nothing is bound to data.
 */
package com.fenravo.fenravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenravo.fenravo.R;

public class ActivityCompleteParentDataBindingImpl extends ActivityCompleteParentDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slots 1 to 12 are used here and 0 is
        // left for the root, which is why mapBindings is asked for 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 1);
        sViewsWithIds.put(R.id.userNameTxt, 2);
        sViewsWithIds.put(R.id.et_userName, 3);
        sViewsWithIds.put(R.id.type_layout, 4);
        sViewsWithIds.put(R.id.gendertext, 5);
        sViewsWithIds.put(R.id.male_lin, 6);
        sViewsWithIds.put(R.id.male_txt, 7);
        sViewsWithIds.put(R.id.female_lin, 8);
        sViewsWithIds.put(R.id.female_txt, 9);
        sViewsWithIds.put(R.id.email, 10);
        sViewsWithIds.put(R.id.et_email, 11);
        sViewsWithIds.put(R.id.btn_next, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCompleteParentDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCompleteParentDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, btnNext
        // comes first and takes slot 12, the one R.id.btn_next maps to.
        super(bindingComponent, root, 0
            , (com.fenravo.common.view.widget.ButtonCalibriBold) bindings[12]
            , (com.fenravo.common.view.widget.TextViewCalibriBold) bindings[10]
            , (com.fenravo.common.view.widget.EditTextUniqueLight) bindings[11]
            , (com.fenravo.common.view.widget.EditTextUniqueLight) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.fenravo.common.view.widget.TextViewCalibriBold) bindings[9]
            , (com.fenravo.common.view.widget.TextViewUniqueLight) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.fenravo.common.view.widget.TextViewUniqueLight) bindings[7]
            , (com.fenravo.common.view.widget.TextViewCalibriBold) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.fenravo.common.view.widget.TextViewCalibriBold) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so one executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since the only pending work is the initial bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as set without anything being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
