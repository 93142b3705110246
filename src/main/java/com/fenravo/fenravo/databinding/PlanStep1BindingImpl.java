/*
 * Supplies the concrete binding for plan_step1. A static table maps each view id to an array slot,
 * mapBindings walks the inflated tree and fills an 18-slot array, and the private constructor
 * casts each slot into the parent's fields. executeBindings only clears a single dirty flag, so a
 * rebind pass does nothing but reset that flag. invalidateAll sets the flag, and
 * hasPendingBindings reads it, both while synchronized on the instance, so calls from different
 * threads see one value.
 */
package com.fenravo.fenravo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenravo.fenravo.R;

public class PlanStep1BindingImpl extends PlanStep1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots start at 1 because slot 0 is kept for the root ScrollView. Seventeen entries plus the
    // root give the 18 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_tv, 1);
    sViewsWithIds.put(R.id.plan_container, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.plan_start_date_text, 5);
    sViewsWithIds.put(R.id.plan_date_picker, 6);
    sViewsWithIds.put(R.id.preferred_days, 7);
    sViewsWithIds.put(R.id.weekDays, 8);
    sViewsWithIds.put(R.id.sessions_count_text, 9);
    sViewsWithIds.put(R.id.sessionsCount, 10);
    sViewsWithIds.put(R.id.choose_first_text, 11);
    sViewsWithIds.put(R.id.timeSlotsSession1, 12);
    sViewsWithIds.put(R.id.choose_sec_text, 13);
    sViewsWithIds.put(R.id.timeSlotsSession2, 14);
    sViewsWithIds.put(R.id.choose_third_text, 15);
    sViewsWithIds.put(R.id.timeSlotsSession3, 16);
    sViewsWithIds.put(R.id.btn_continue, 17);
  }
  @NonNull
  private final ScrollView rootScrollView;

  public PlanStep1BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private PlanStep1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read by the table's numbers, not by parameter order. For example, btnContinue is
    // the first argument but comes from slot 17, where btn_continue was registered.
    super(bindingComponent, root, 0
        , (com.fenravo.common.view.widget.ButtonCalibriBold) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.fenravo.common.view.widget.EditTextUniqueLight) bindings[6]
        , (com.fenravo.common.view.widget.TextViewCalibriBold) bindings[5]
        , (com.fenravo.common.view.widget.TextViewCalibriBold) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.fenravo.common.view.widget.TextViewCalibriBold) bindings[9]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
        , (com.fenravo.common.view.widget.EditTextUniqueLight) bindings[4]
        , (com.fenravo.common.view.widget.TextViewCalibriBold) bindings[3]
        , (com.fenravo.common.view.widget.TextViewCalibriBold) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
    this.rootScrollView = (android.widget.ScrollView) bindings[0];
    // Clearing the root's tag removes the marker left by inflation. setRootTag then stores this
    // binding on the root, so the view can later be mapped back to it.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // The binding starts dirty, so a first rebind pass is requested as soon as it is constructed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is overwritten rather than OR-ed because bit 0x1 is the only flag this class
        // sets.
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
    // Both arguments are ignored, and true is returned for any variable id.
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
      // The flag is reset under the same lock that invalidateAll uses, so hasPendingBindings
      // reports false once the pass has run.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
