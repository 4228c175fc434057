/*
 * Connects three gallery layouts to their generated ViewDataBinding classes for Android data
 * binding. getDataBinder turns a resource layout id into a local index from 1 to 3 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected string before
 * it builds the binding. getLayoutId goes the other way, from a tag string to a resource id via
 * DataBindingLayoutIds.
 */
package com.nordaro.freakycoder.mediapicker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordaro.freakycoder.mediapicker.databinding.ActivityGalleryBindingImpl;
import com.nordaro.freakycoder.mediapicker.databinding.ActivityOpenGalleryBindingImpl;
import com.nordaro.freakycoder.mediapicker.databinding.ContentOpenGalleryBindingImpl;
import com.sndkcorp.aaochat.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYGALLERY = 1;
    private static final int LAYOUT_ACTIVITYOPENGALLERY = 2;
    private static final int LAYOUT_CONTENTOPENGALLERY = 3;

    /**
     * Keys are R.layout ids and values are the local constants 1 to 3. SparseIntArray.get returns
     * 0 for a missing key, which the binder methods treat as a layout they do not handle.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_gallery, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_open_gallery, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the androidx base adapters mapper as this mapper's one dependency.
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id from any other layout gives 0 here, so the method returns null instead of
        // throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // For a mapped layout, a root view with no tag is an error rather than a miss.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (localizedLayoutId == 1) {
            if ("layout/activity_gallery_0".equals(tag)) {
                return new ActivityGalleryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        } else if (localizedLayoutId == 2) {
            if ("layout/activity_open_gallery_0".equals(tag)) {
                return new ActivityOpenGalleryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_open_gallery is invalid. Received: " + tag);
        } else if (localizedLayoutId != 3) {
            return null;
        } else {
            if ("layout/content_open_gallery_0".equals(tag)) {
                return new ContentOpenGalleryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for content_open_gallery is invalid. Received: " + tag);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag such as layout/activity_gallery_0 maps back to its R.layout id. An unknown tag
        // yields 0, just as a null tag does.
        Integer tmpVal = (Integer) DataBindingLayoutIds.LAYOUT_IDS.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For multi-view roots this returns null on null or empty input, on an unmapped layout, or
        // when the first view has a tag. An untagged first view of a mapped layout throws.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 (_all) is registered, so SparseArray.get returns null for any other id.
        return (String) DataBindingBr.BR_NAMES.get(localId);
    }
}
