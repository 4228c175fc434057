/*
 * Stand-in for the androidx.databinding runtime (databinding-runtime), which no registry here serves.
 * Written from what the generated classes in com.app.aaochat.databinding call: mapBindings walks the
 * inflated tree and fills the binding slots from the "layout/<name>_0" root tag, "binding_N" tags,
 * the ids of sViewsWithIds and the included layouts.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final WeakHashMap<View, ViewDataBinding> BOUND = new WeakHashMap<>();
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private LifecycleOwner mLifecycleOwner;
    private boolean mInExecute;

    /**
     * localFieldCount is ignored; the library makes that many observable-field listeners, so
     * onFieldChange is never called in this stub.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * This stub only stores the owner. The library also holds rebinds back until the owner is
     * started and observes LiveData with it.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Bindings run at once: no expressions are deferred to a frame callback here. */
    protected void requestRebind() {
        executePendingBindings();
    }

    public void executePendingBindings() {
        // A call made during a run returns at once here. The library asks for another rebind
        // instead, so in this stub a change made mid-run waits for a later call.
        if (mInExecute) {
            return;
        }
        mInExecute = true;
        try {
            if (hasPendingBindings()) {
                executeBindings();
            }
        } finally {
            mInExecute = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    /**
     * Empty here; the library links the included binding to this one so that its pending bindings
     * run through the parent.
     */
    protected void setContainedBinding(ViewDataBinding binding) {
    }

    protected void setRootTag(View view) {
        BOUND.put(view, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            BOUND.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : BOUND.get(view);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, android.util.SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = 0;
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (!bindIncluded(bindingComponent, child, bindings, includes, index)) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** An included layout's root carries "layout/<name>_0"; its binding fills the slot the parent names. */
    private static boolean bindIncluded(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        if (includes == null || parentIndex < 0 || includes.layouts[parentIndex] == null) {
            return false;
        }
        Object childTag = child.getTag();
        if (!(childTag instanceof String) || !((String) childTag).startsWith("layout/")) {
            return false;
        }
        String tag = (String) childTag;
        // Tags without _0 also match here, and each include binds one view. The library also binds
        // the following sibling roots of a <merge> include together as one View[].
        String name = tag.endsWith("_0") ? tag.substring(7, tag.length() - 2) : tag.substring(7);
        String[] names = includes.layouts[parentIndex];
        for (int j = 0; j < names.length; j++) {
            if (names[j].equals(name)) {
                int slot = includes.indexes[parentIndex][j];
                if (bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][j]);
                }
                return true;
            }
        }
        return false;
    }

    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
