/*
 * Stand-in for Google Maps' BitmapDescriptorFactory (the served one needs Play services' map code; see
 * SupportMapFragment): descriptors that wrap the resource id or the bitmap.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(ObjectWrapper.wrap(resourceId)); }

    public static BitmapDescriptor fromBitmap(Bitmap image) { return new BitmapDescriptor(ObjectWrapper.wrap(image)); }
}
