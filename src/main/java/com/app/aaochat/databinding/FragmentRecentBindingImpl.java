/*
 * Maps an inflated fragment_recent view tree into a nineteen-slot array and passes the slots,
 * reordered and cast, to FragmentRecentBinding. Slots 0 to 2 hold the root CoordinatorLayout, the
 * AppBarLayout and the Toolbar, slots 3 and 4 the nested bindings, and slots 5 to 18 views found
 * by id. Afterwards the class only keeps the two nested bindings in step. mDirtyFlags records
 * toolbar changes as 0x1, edit-text changes as 0x2 and full invalidation as 0x4. executeBindings
 * clears these bits and refreshes both nested bindings.
 */
package com.app.aaochat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sndkcorp.aaochat.R;

public class FragmentRecentBindingImpl extends FragmentRecentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 19 to match the array the constructor builds; includes occur only inside slots 1 and
    // 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // The AppBarLayout in slot 1 contains edittext_layout, bound into slot 4; the Toolbar in slot
    // 2 contains toolbar_main, bound into slot 3.
    sIncludes.setIncludes(1, 
      new String[] {"edittext_layout"},
      new int[] {4},
      new int[] {R.layout.edittext_layout});
    sIncludes.setIncludes(2, 
      new String[] {"toolbar_main"},
      new int[] {3},
      new int[] {R.layout.toolbar_main});
    // Each id is given its own slot from 5 to 18; for example lbl_contact goes to slot 10, which
    // the constructor passes on as lblContact.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_scrollview, 5);
    sViewsWithIds.put(R.id.rel_recent, 6);
    sViewsWithIds.put(R.id.lbl_recent, 7);
    sViewsWithIds.put(R.id.recycleViewRecentMessage, 8);
    sViewsWithIds.put(R.id.rel_contact_group, 9);
    sViewsWithIds.put(R.id.lbl_contact, 10);
    sViewsWithIds.put(R.id.recycleViewContact, 11);
    sViewsWithIds.put(R.id.recycleViewGroup, 12);
    sViewsWithIds.put(R.id.rel_messages, 13);
    sViewsWithIds.put(R.id.lbl_message, 14);
    sViewsWithIds.put(R.id.recycleViewMesage, 15);
    sViewsWithIds.put(R.id.recycleViewRecent, 16);
    sViewsWithIds.put(R.id.txtNoResultRecent, 17);
    sViewsWithIds.put(R.id.txtNoData, 18);
  }

  public FragmentRecentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One walk over root fills all 19 slots using the include table and the id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentRecentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 counts the observed fields, field 0 for the toolbar binding and field 1 for the
    // edit-text binding. Slots are taken out of order to fit the superclass arguments; for example
    // slot 8 becomes recycleViewRecentMessage and slot 16 becomes recycleViewRecent.
    super(bindingComponent, root, 2
        , (AppBarLayout) bindings[1]
        , (EdittextLayoutBinding) bindings[4]
        , (ToolbarMainBinding) bindings[3]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[7]
        , (CoordinatorLayout) bindings[0]
        , (RecyclerView) bindings[11]
        , (RecyclerView) bindings[12]
        , (RecyclerView) bindings[15]
        , (RecyclerView) bindings[16]
        , (RecyclerView) bindings[8]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[13]
        , (RelativeLayout) bindings[6]
        , (NestedScrollView) bindings[5]
        , (Toolbar) bindings[2]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[17]
        );
    // Only the three views located by tag have their tags reset; the id-mapped slots are not
    // touched here.
    this.appBarRecent.setTag(null);
    // The nested bindings become children of this one, so their rebind requests go through this
    // binding.
    setContainedBinding(this.includeEditTextLayout);
    setContainedBinding(this.includeToolBarMain);
    this.linearRecent.setTag(null);
    this.toolbarRecent.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with 0x4 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is set by no change handler, so it stands only for a full invalidation.
        mDirtyFlags = 0x4L;
    }
    includeToolBarMain.invalidateAll();
    includeEditTextLayout.invalidateAll();
    // Both nested bindings are invalidated before the request, so one pass refreshes all three.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own bits are checked under the lock first; then each nested binding is asked in turn.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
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
    // There are no variables here, so every id is accepted and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The same owner, null included, is passed to this binding and then to both nested ones.
    super.setLifecycleOwner(lifecycleOwner);
    includeToolBarMain.setLifecycleOwner(lifecycleOwner);
    includeEditTextLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar binding and 1 the edit-text binding; any other id returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeToolBarMain((ToolbarMainBinding) object, fieldId);
      case 1 :
        return onChangeIncludeEditTextLayout((EdittextLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeToolBarMain(ToolbarMainBinding IncludeToolBarMain,
      int fieldId) {
    // Only fieldId 0 sets bit 0x1; fieldId 3, for instance, returns false and leaves the bits
    // unchanged.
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
      // Clearing happens before the nested passes, so a change arriving meanwhile keeps its bit
      // for the next pass.
      mDirtyFlags = 0;
    }
    // No expressions are bound at this level; the toolbar binding is refreshed before the
    // edit-text binding.
    executeBindingsOn(includeToolBarMain);
    executeBindingsOn(includeEditTextLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
