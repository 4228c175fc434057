/*
 * Callback with one method receiving a LocationNearByModel and an int.
 */
package com.app.aaochat.adapter;

public interface NearByLocationSelectListener {
    void selectLocationClick(com.app.aaochat.model.LocationNearByModel arg, int i);
}
