/*
 * Finds the device location with Android's LocationManager, trying the network provider first and
 * then GPS, and caches the latest fix with its latitude and longitude. getLocation registers this
 * object for updates and takes the last known location. onLocationChanged stores the next fix and
 * then unregisters, so each getLocation call yields at most one pushed update. When neither
 * provider is enabled, a settings dialog is shown, guarded by isDialogshow, which the companion
 * button handlers clear. The permission request casts mContext to Activity.
 */
package com.app.aaochat.location

import android.Manifest.permission
import android.app.Activity
import android.app.AlertDialog
import android.app.Service
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class GPSTracker() : Service(), LocationListener, ActivityCompat.OnRequestPermissionsResultCallback {
    companion object {
        private val MIN_DISTANCE_CHANGE_FOR_UPDATES: Float = 10f // 10 meters
        /**
         * 60,000 ms. Together with the 10 m distance, it bounds how often a provider may deliver
         * updates.
         */
        private val MIN_TIME_BW_UPDATES = (1000 * 60 * 1 // 1 minute
                ).toLong()

        /**
         * Clears the dialog flag so showSettingsAlert can show the dialog again, then opens the
         * system location settings.
         */
        @JvmStatic fun onPositiveButtonClick(tracker: GPSTracker, dialog: DialogInterface, which: Int) = with(tracker) {
            isDialogshow = false
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            mContext?.startActivity(intent)
        }

        @JvmStatic fun onNegativeButtonClick(tracker: GPSTracker, dialog: DialogInterface, which: Int) = with(tracker) {
            isDialogshow = false
            dialog.cancel()
        }
    }

    /**
     * Only ever set to true, by getLocation when either provider is enabled.
     */
    internal var canGetLocation = false
    // GPS Status
    internal var isGPSEnabled = false // Flag for network status
    internal var isNetworkEnabled = false
    // Flag to check if dialog(GPS) is showing or not
    var isDialogshow =  false
    // Latitude
    internal var latitude = 0.0
    // Longitude
    internal var longitude = 0.0
    // current location
    internal var location: Location? = null
    var locationManager: LocationManager? = null
    var mContext: Context? = null

    /**
     * mContext is still null here, so the cast in getLocation fails and its catch block swallows
     * the error. The secondary constructor calls getLocation again once the context is set.
     */
    init {
        getLocation()
    }

    constructor(mContext: Context) : this() {
        this.mContext = mContext
        getLocation()

    }

    /**
     * Refreshes the cached latitude from the current fix. Without a fix it returns the last cached
     * value, or 0.0 if none was ever found.
     */
    fun getLatitude(): Double {
        if (location != null) {
            latitude = location!!.latitude
        }
        return latitude
    }


    fun getLocation(): Location? {
        try {
            locationManager = mContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            isNetworkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            if (isGPSEnabled || isNetworkEnabled) {
                canGetLocation = true
                // Network results come first. Without fine-location permission it asks for it with
                // request code 200 instead of registering.
                if (isNetworkEnabled) {
                 if (ContextCompat.checkSelfPermission(this.mContext!!, permission.ACCESS_FINE_LOCATION  )==PackageManager.PERMISSION_GRANTED) {
                    locationManager!!.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this)

                    val lastLocation: Location? = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    location = lastLocation

                     if (lastLocation != null) {
                        latitude = lastLocation.latitude
                            longitude = lastLocation.longitude
                    }
                } else {
                        ActivityCompat.requestPermissions(this.mContext as Activity,
                            arrayOf(permission.ACCESS_FINE_LOCATION),  200)
                }
                }

                if (isGPSEnabled) {
                    // GPS is only queried when the network step left location null, so a network
                    // fix skips GPS entirely.
                    if (location == null && ContextCompat.checkSelfPermission(this.mContext!!, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this)

                        val location1: Location? = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        location = location1
                        if (location1 != null) {
                            latitude = location1.latitude
                            longitude = location1.longitude
                        }
                    }
                }
            } else {
                showSettingsAlert()
            }
        } catch (e: Exception) {

        }

        // Returns the cached fix, which may be null, including after a swallowed exception such as
        // a SecurityException.
        return location
    }

    /**
     * Same as getLatitude: it uses the current fix when present, otherwise the cached value or
     * 0.0.
     */
    fun getLongitude(): Double {
        if (location != null) {
            longitude = location!!.longitude
        }
        return longitude
    }

    override fun onBind(arg0: Intent): IBinder? {
        return null
    }

    override fun onLocationChanged(location: Location) {

        if (location.accuracy != 0.0f) {
            val accuracyOrder = location.accuracy.compareTo(-1.0f)
        }
        // Stores the fix and unregisters at once, so only the first update after each getLocation
        // call is kept.
        this.location = location
        locationManager!!.removeUpdates(this@GPSTracker)
        location.accuracy
    }

    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 200) {
            val i = grantResults[0]
        }
    }


    /**
     * Function to check GPS/wifi enabled
     *
     * @return boolean
     */
    fun canGetLocation(): Boolean {
        return this.canGetLocation
    }

    /**
     * Function to show settings alert dialog On pressing Settings button will
     * lauch Settings Options
     */
    fun showSettingsAlert() {
        val builder = AlertDialog.Builder(mContext)

        // Setting Dialog Title
        builder.setTitle("GPS is settings")

        // Setting Dialog Message
        builder.setMessage("GPS is not enabled. Do you want to go to settings menu?")

        // On pressing Settings button
        builder.setPositiveButton("Settings", GpsDialogClickListener(this, 0))

        // on pressing cancel button
        builder.setNegativeButton("Cancel", GpsDialogClickListener(this, 1))

        // Showing Alert Message
        if (!isDialogshow) {
            // The flag stops repeated getLocation calls from stacking dialogs. It is reset only by
            // the companion button handlers.
            builder.show()
            isDialogshow = true
        }

    }

    /**
     * Stop using GPS listener Calling this function will stop using GPS in your
     * app
     */
    fun stopUsingGPS() {
        if (locationManager != null) {
            locationManager!!.removeUpdates(this@GPSTracker)
        }
    }

    fun  getAccurecy(): Float {
        // Throws if no fix has been obtained, so callers must ensure location is non-null.
        // canGetLocation alone does not guarantee a fix.
        return location!!.accuracy
    }
}
