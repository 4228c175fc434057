/*
 * Maps each layout's root tag string to its R.layout resource id, and
 * DataBinderMapperImpl.getLayoutId reads it. The keys must match the tag strings that
 * getDataBinder compares root views against.
 */
package com.nordaro.freakycoder.mediapicker;

import com.sndkcorp.aaochat.R;

import java.util.HashMap;

public abstract class DataBindingLayoutIds {

    public static final HashMap LAYOUT_IDS;

    static {
        LAYOUT_IDS = new HashMap(3);
        LAYOUT_IDS.put("layout/activity_gallery_0", Integer.valueOf(R.layout.activity_gallery));
        LAYOUT_IDS.put("layout/activity_open_gallery_0", Integer.valueOf(R.layout.activity_open_gallery));
        LAYOUT_IDS.put("layout/content_open_gallery_0", Integer.valueOf(R.layout.content_open_gallery));
    }
}
