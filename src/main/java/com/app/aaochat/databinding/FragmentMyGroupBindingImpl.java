/*
 * Maps an inflated fragment_my_group view tree into a seven-slot array and hands the slots to
 * FragmentMyGroupBinding as typed fields. It keeps the included toolbar binding and edit-text
 * binding in step with itself through invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings. Changes to those two are recorded as bits in mDirtyFlags: 0x1 for the toolbar
 * and 0x2 for the edit text. Bit 0x4 marks a full invalidation.
 */
package com.app.aaochat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sndkcorp.aaochat.R;

public class FragmentMyGroupBindingImpl extends FragmentMyGroupBinding {

  /**
   * Sized 7 to match the array the constructor builds; only slots 1 and 2 contain includes.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The AppBarLayout in slot 1 contains edittext_layout, whose binding lands in slot 4; the
    // Toolbar in slot 2 contains toolbar_main, bound into slot 3.
    sIncludes.setIncludes(1, 
      new String[] {"edittext_layout"},
      new int[] {4},
      new int[] {R.layout.edittext_layout});
    sIncludes.setIncludes(2, 
      new String[] {"toolbar_main"},
      new int[] {3},
      new int[] {R.layout.toolbar_main});
    // Slots 5 and 6 are found by id; the casts below make them a RecyclerView and an
    // AppCompatTextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycleViewMyGroup, 5);
    sViewsWithIds.put(R.id.txtNoGroupFound, 6);
  }

  public FragmentMyGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One walk of the root fills all seven slots; slot 0 is the root CoordinatorLayout itself.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentMyGroupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 counts the observed fields, the two nested bindings, and matches the two cases in
    // onFieldChange. Slots are reordered here to the superclass argument order, for example slot 6
    // goes to txtNoGroupFound.
    super(bindingComponent, root, 2
        , (AppBarLayout) bindings[1]
        , (EdittextLayoutBinding) bindings[4]
        , (ToolbarMainBinding) bindings[3]
        , (CoordinatorLayout) bindings[0]
        , (RecyclerView) bindings[5]
        , (Toolbar) bindings[2]
        , (AppCompatTextView) bindings[6]
        );
    // Clears the tags on the views located by tag during mapping.
    this.appBarMyGroup.setTag(null);
    // Each nested binding becomes a child of this one, so its rebind requests pass through this
    // binding.
    setContainedBinding(this.includeEditTextLayout);
    setContainedBinding(this.includeToolBarMain);
    this.linearMyGroup.setTag(null);
    this.toolbarMyGroup.setTag(null);
    setRootTag(root);
    // The field initializer's all-ones value is replaced here by 0x4, and the first pass is
    // scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is a bit neither change handler uses, so it marks only a full invalidation.
        mDirtyFlags = 0x4L;
    }
    includeToolBarMain.invalidateAll();
    includeEditTextLayout.invalidateAll();
    // The nested bindings are invalidated first, so the single rebind that follows refreshes all
    // three.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock guards mDirtyFlags, which the change handlers and executeBindings also update under
    // the same monitor.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either nested binding counts as pending here too.
    if (includeToolBarMain.hasPendingBindings()) {
        return true;
    }
    if (includeEditTextLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Holds no variables, so any id is accepted and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The same owner, possibly null, is given to this binding and to both nested ones.
    super.setLifecycleOwner(lifecycleOwner);
    includeToolBarMain.setLifecycleOwner(lifecycleOwner);
    includeEditTextLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeToolBarMain((ToolbarMainBinding) object, fieldId);
      case 1 :
        return onChangeIncludeEditTextLayout((EdittextLayoutBinding) object, fieldId);
    }
    // An unknown local field id needs no rebind.
    return false;
  }
  private boolean onChangeIncludeToolBarMain(ToolbarMainBinding IncludeToolBarMain,
      int fieldId) {
    // Only fieldId 0 marks the toolbar bit 0x1; every other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeEditTextLayout(EdittextLayoutBinding IncludeEditTextLayout,
      int fieldId) {
    // Same rule for the edit-text binding, using bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing before the nested passes lets a change that arrives mid-pass keep its bit for the
      // next pass.
      mDirtyFlags = 0;
    }
    // This binding has no expressions of its own; its pass only refreshes the toolbar binding and
    // then the edit-text binding.
    executeBindingsOn(includeToolBarMain);
    executeBindingsOn(includeEditTextLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
