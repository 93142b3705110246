/*
 * Concrete binding for plan_step2. It follows the same flow as the step-one binding: an id-to-slot
 * table, mapBindings filling a 15-slot array, and a constructor that casts each slot into a parent
 * field. The root here is a ConstraintLayout rather than a ScrollView. A single dirty flag,
 * guarded by the instance lock, drives the rebind cycle, and executeBindings only resets it.
 */
package com.fenravo.fenravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenravo.fenravo.R;

public class PlanStep2BindingImpl extends PlanStep2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root, so the fourteen ids take slots 1 to 14, and 15 is passed to
    // mapBindings.
    sViewsWithIds.put(R.id.title_tv, 1);
    sViewsWithIds.put(R.id.paths, 2);
    sViewsWithIds.put(R.id.paths_title, 3);
    sViewsWithIds.put(R.id.rvPaths, 4);
    sViewsWithIds.put(R.id.organize_title, 5);
    sViewsWithIds.put(R.id.plan_rg, 6);
    sViewsWithIds.put(R.id.part_rb, 7);
    sViewsWithIds.put(R.id.surah_rb, 8);
    sViewsWithIds.put(R.id.pages_rb, 9);
    sViewsWithIds.put(R.id.path_rec, 10);
    sViewsWithIds.put(R.id.btn_add_objectives, 11);
    sViewsWithIds.put(R.id.objectives_title, 12);
    sViewsWithIds.put(R.id.rvPlanObjectives, 13);
    sViewsWithIds.put(R.id.btn_submit, 14);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public PlanStep2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private PlanStep2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast uses the slot from the table. For example, surahRb is the thirteenth argument but
    // reads slot 8, where surah_rb is registered.
    super(bindingComponent, root, 0
        , (com.fenravo.common.view.widget.ButtonCalibriBold) bindings[11]
        , (com.fenravo.common.view.widget.ButtonCalibriBold) bindings[14]
        , (com.fenravo.common.view.widget.TextViewUniqueLight) bindings[12]
        , (com.fenravo.common.view.widget.TextViewUniqueLight) bindings[5]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.fenravo.common.view.widget.TextViewUniqueLight) bindings[3]
        , (android.widget.RadioGroup) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.RadioButton) bindings[8]
        , (com.fenravo.common.view.widget.TextViewCalibriBold) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The inflation marker is cleared from the root before setRootTag stores this binding there.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The binding is marked dirty right away, so the first pass runs and clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only bit this class uses, so plain assignment is enough.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag is read under the lock so a concurrent invalidateAll is not missed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      // No view updates run here. Resetting the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
