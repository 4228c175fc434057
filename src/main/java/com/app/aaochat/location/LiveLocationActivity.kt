/*
 * Shows one chat message's shared location on a map, with a list beneath it, and keeps the marker
 * updated. onCreate reads the Message from the intent and marks the viewer as its sender (usertype
 * 0) or another user (1). It then requests the map, and onMapReady stores googleMap before calling
 * updateLocation. While the message's "enabled" flag is "true", a Timer runs LocationPollTask at a
 * fixed period; otherwise the last known point is shown once. The companion functions receive the
 * activity explicitly and draw markers and move the camera on its googleMap, so they need
 * onMapReady to have run.
 */
package com.app.aaochat.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.aaochat.BaseActivity
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.activities.ActivityTaskRunnable
import com.app.aaochat.adapter.LiveLocationAdapter
import com.app.aaochat.adapter.LocationSelectListener
import com.app.aaochat.databinding.ActivityLiveLocationBinding
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.model.Message
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.ResponseHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.sndkcorp.aaochat.R

import java.util.ArrayList
import java.util.HashMap
import java.util.Timer

import timber.log.Timber

class LiveLocationActivity : BaseActivity(), OnMapReadyCallback, LocationSelectListener {

    lateinit var activity: Activity
    /**
     * Holds just the launching message when the intent carried one; it stays null and no adapter
     * is created otherwise.
     */
    var messageList: ArrayList<Message>? = null
    /**
     * 0 when the message was sent by the stored "userId" (the viewer's own share), 1 for anyone
     * else's; it picks the branch taken in updateLocation.
     */
    var usertype: Int = 0
    lateinit var gps: GPSTracker
    var defaultLocation: LatLng? = null
    lateinit var marker: Marker

    lateinit var linearManager: LinearLayoutManager
    lateinit var binding: ActivityLiveLocationBinding
    lateinit var googleMap: GoogleMap
    var liveLocationAdapter: LiveLocationAdapter? = null

    var message: Message? = null
    /**
     * Single-element lists built in onCreate from the message; GetUserLiveLocation sends them as
     * "users" and "message_ids", so they must be filled first.
     */
    var userid: ArrayList<String>? = null
    var messageids: ArrayList<String>? = null

    /**
     * Profile image address for the user whose marker is drawn; onMapReady and
     * showLastReceivedLocation rebuild it, and runUpdateSelfLocation reads it to build the marker
     * bitmap.
     */
    var url: String = ""
    var updateLocation: Boolean = true

    /**
     * Period in milliseconds between LocationPollTask runs, so a live share is polled every 10
     * seconds.
     */
    private var FASTEST_INTERVAL: Long = 10000
    /**
     * The one active poll Timer; it is replaced in updateLocation and cancelled in onDestroy so no
     * task keeps running after the screen closes.
     */
    private var pollTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this@LiveLocationActivity,
            R.layout.activity_live_location
        )

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Stays the result unless selectLocationClick replaces it, so leaving by back or up
        // reports a cancel to the caller.
        setResult(Activity.RESULT_CANCELED)

        if (defaultLocation == null) {
            defaultLocation = LatLng(23.068803, 72.655871)
        }

        // Any failure while reading the extra or parsing "lat"/"lng" is only printed, leaving the
        // lists null and the fallback location in place.
        if (intent.hasExtra(Constant.liveLocationActivity_intentData_key_message)) {
            try {
                message =
                    intent.getSerializableExtra(Constant.liveLocationActivity_intentData_key_message) as Message

                val myuserId = Prefrence.getStringPreference(
                    this@LiveLocationActivity,
                    "userId"
                )

                // Example: if the message's userId is "42" and the stored "userId" is also "42",
                // the viewer is the sharer and usertype becomes 0.
                if (message!!.userId.equals(myuserId)) {
                    usertype = 0
                } else {
                    usertype = 1
                }
                Timber.d("get data ==>" + message!!.meta_data.size)
                userid = ArrayList()
                userid!!.add(message!!.userId.toString())
                messageids = ArrayList()
                messageids!!.add(message!!.messageId.toString())
                val latitude =
                    message!!.meta_data.getValue("lat")
                val longitude =
                    message!!.meta_data.getValue("lng")

                defaultLocation = LatLng(latitude.toDouble(), longitude.toDouble())

                messageList = ArrayList()
                messageList!!.add(message!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        setSupportActionBar(binding.toolbar)

        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(false)
        }

        if (ab != null) {
            ab.setDisplayShowTitleEnabled(true)
        }


        if (ab != null) {
            ab.title = message!!.user!!.full_name.toString()
        }

        activity = this@LiveLocationActivity
        gps = GPSTracker(activity)
        linearManager = LinearLayoutManager(activity)
        binding.recycleLiveLocation.layoutManager = linearManager

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later through onMapReady; the updateLocation call below returns at once
        // because googleMap is not yet initialized.
        mapFragment.getMapAsync(this)


        if (messageList != null) {
            liveLocationAdapter = LiveLocationAdapter(activity, messageList!!, usertype, this)
            binding.recycleLiveLocation.adapter = liveLocationAdapter
        }

        updateLocation()

    }

    override fun onJoinMeeting(jitsiMeeting: JitsiMeeting) {
        TODO("Not yet implemented")
    }

    override fun onMapReady(mgoogleMap: GoogleMap) {
        // Without either location permission the method returns before storing googleMap, so
        // updateLocation and every companion call that checks it do nothing on this screen.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        this.googleMap = mgoogleMap
        googleMap.uiSettings.setAllGesturesEnabled(true)
        googleMap.isMyLocationEnabled = true

        if (binding.toggleMapType != null) {
            binding.toggleMapType.setOnCheckedChangeListener { buttonView, checked ->
                val googleApiAvailability = GoogleApiAvailability
                    .getInstance()
                // Play Services availability is checked on each toggle; if it is not SUCCESS the
                // map type stays unchanged.
                val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(baseContext)
                if (resultCode == ConnectionResult.SUCCESS) {
                    googleMap.mapType = if (checked) {
                        GoogleMap.MAP_TYPE_HYBRID
                    } else {
                        GoogleMap.MAP_TYPE_NORMAL
                    }
                }
            }
        }


        // Sets url to the message sender's image, which runUpdateSelfLocation later uses for the
        // viewer's own marker.
        url =
            Constant.userProfileImage + message!!.userId + Constant.imageFormat

        val iconView = ImageView(this)
        val layoutParams = LinearLayout.LayoutParams(160, 160)
        layoutParams.setMargins(0, 0, 0, 100)
        iconView.layoutParams = layoutParams

        // Second call to updateLocation; this is the one that can start polling, since googleMap
        // is now set.
        updateLocation()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                customOnBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        pollTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Listener callback from LiveLocationAdapter: stops sharing for the clicked message's id, then
     * returns UPDATE_LIVE_LOCATION_STATUS so the caller can refresh, and closes the screen.
     */
    override fun selectLocationClick(messageList: Message, SelectedTime: Long) {
        Timber.d("stop location for " + messageList.user!!.full_name + " at time " + SelectedTime)
        Toast.makeText(
            activity,
            messageList.user!!.full_name + " stop location share",
            Toast.LENGTH_SHORT
        ).show()


        Constant.stopLocationSharing(activity, messageList.messageId.toString())

        val intent = Intent()
        setResult(ChatMessageActivity.UPDATE_LIVE_LOCATION_STATUS, intent);
        finish()
    }


    fun GetUserLiveLocation(message: Message) {

        // Offline, a toast is shown and no request is sent.
        if (!Constant.isConnectingToInternet(this)) {
            Toast.makeText(
                this,
                getString(R.string.error_network),

                Toast.LENGTH_SHORT
            ).show()

            return
        }


        val jsObjuser = HashMap<String, Any>()

        jsObjuser["users"] = userid!!
        jsObjuser["message_ids"] = messageids!!

        // The response is handled by PinChatCallback, which is given this activity and the
        // message.
        ApiInterface.create().getUserLocation(Constant.getAuthHeader(this), jsObjuser)
            .enqueue(PinChatCallback(this, message))


    }

    /**
     * Does nothing until the map is ready or when the message has no "enabled" key. A new Timer
     * replaces any old one, so repeated calls never leave two pollers running; the first run
     * starts at once and then repeats every FASTEST_INTERVAL.
     */
    fun updateLocation() {
        if (!::googleMap.isInitialized) return
        if (message!!.meta_data.containsKey("enabled")) {
            if (message!!.meta_data.getValue("enabled")
                    .toString() == "true"
            ) {
                pollTimer?.cancel()
                pollTimer = Timer()
                pollTimer!!.scheduleAtFixedRate(
                    LocationPollTask(this),
                    0,
                    FASTEST_INTERVAL
                )

            } else {
                // For a share that has ended, another user's share is drawn at the "lat"/"lng"
                // stored in the message, while the viewer's own share uses the current GPS fix.
                if (usertype == 1) {
                    //change bitmap & location
                    val userId = message!!.userId
                    val latitude =
                        message!!.meta_data.getValue("lat")
                    val longitude =
                        message!!.meta_data.getValue("lng")
                    val lastLatLng =
                        LatLng(latitude.toDouble(), longitude.toDouble())

                    url =
                        Constant.userProfileImage + userId + Constant.imageFormat
                    val bitmap = Constant.createUserBitmap(url, this@LiveLocationActivity)

                    // createUserBitmap's result is forced non-null here, so a null bitmap throws
                    // instead of drawing a marker.
                    userLastLocation(bitmap!!, lastLatLng)
                } else if (usertype == 0) {
                    updateSelfLocation()
                }
            }
        }
    }

    /**
     * Reads the current GPS fix now and hands it to UserLocationUpdater on the main thread two
     * seconds later; any exception is only printed.
     */
    fun updateSelfLocation() {
        try {
            val userId = Prefrence.getStringPreference(activity, "userId")
            val latLng = LatLng(
                gps.getLatitude(),
                gps.getLongitude()
            )
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(
                UserLocationUpdater(
                    this,
                    latLng,
                    userId,
                    0
                ), 2000
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Adds a marker titled with the resolved address and stamped with the current UTC time,
         * then centres the camera on it; it needs activity.googleMap to be initialized.
         */
        @JvmStatic fun runUpdateCurrentLocation(
            activity: LiveLocationActivity,
            userId: String,
            latLng: LatLng,
            bitmap: Bitmap
        ) {
            activity.url =
                Constant.userProfileImage + userId + Constant.imageFormat
            activity.googleMap.addMarker(
                MarkerOptions().position(latLng)
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            bitmap
                        )
                    ).title(
                        ResponseHelper.getAddressFromLatLng(
                            latLng,
                            activity.activity
                        )
                    )
                    .snippet(
                        "Last updated on " + Constant.dateString(
                            Constant.currentUtcTime,
                            Constant.DATE_DD_MMM_YYYY_H_MM_AMPM
                        )
                    )
            )
            val cameraPosition = CameraPosition.Builder()
                .target(latLng)
                .zoom(15.5f)
                .build()
            activity.googleMap.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    cameraPosition
                )
            )
        }

        /**
         * Skips drawing when no bitmap can be built from activity.url; otherwise it defers through
         * updateCurrentLocation.
         */
        @JvmStatic fun runUpdateSelfLocation(
            activity: LiveLocationActivity,
            latLng: LatLng,
            userId: String?
        ) {
            val bitmap = Constant.createUserBitmap(activity.url, activity)
            if (bitmap != null) {
                activity.updateCurrentLocation(latLng, userId.toString(), bitmap)
            }
        }

        /**
         * Same marker and camera steps as runUpdateCurrentLocation, used for a given bitmap and
         * position; googleMap must be initialized.
         */
        @JvmStatic fun runUserLastLocation(
            activity: LiveLocationActivity,
            latLng: LatLng,
            bitmap: Bitmap
        ) {
            activity.googleMap.addMarker(
                MarkerOptions().position(latLng)
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            bitmap
                        )
                    ).title(
                        ResponseHelper.getAddressFromLatLng(
                            latLng,
                            activity.activity
                        )
                    )
                    .snippet(
                        "Last updated on " + Constant.dateString(
                            Constant.currentUtcTime,
                            Constant.DATE_DD_MMM_YYYY_H_MM_AMPM
                        )
                    )
            )
            val cameraPosition = CameraPosition.Builder()
                .target(latLng)
                .zoom(15.5f)
                .build()
            activity.googleMap.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    cameraPosition
                )
            )
        }

        /**
         * Unlike the other helpers it checks that the map is ready, and it accepts a null bitmap
         * by passing a null icon. The snippet time comes from the message's "end_time" parsed as a
         * Long, so that key must be present.
         */
        @JvmStatic fun runShowLastReceivedLocation(
            activity: LiveLocationActivity,
            LatLng: LatLng,
            bitmap: Bitmap?,
            messagedata: Message
        ) {
            if (activity::googleMap.isInitialized) {
                activity.googleMap.addMarker(
                    MarkerOptions().position(LatLng)
                        .icon(
                            if (bitmap != null) BitmapDescriptorFactory
                                .fromBitmap(
                                    bitmap
                                ) else null
                        ).title(
                            ResponseHelper.getAddressFromLatLng(
                                LatLng,
                                activity.activity
                            )
                        ).snippet(
                            "Last updated on " + Constant.dateString(
                                messagedata.meta_data.getValue("end_time").toLong(),
                                Constant.DATE_DD_MMM_YYYY_H_MM_AMPM
                            )
                        )
                )
            }

            // The adapter list is replaced with this one message even when the map is not ready,
            // so liveLocationAdapter must exist, which needs a message in the intent.
            val tempList = ArrayList<Message>()
            tempList.add(messagedata)
            activity.liveLocationAdapter!!.UpdateList(tempList)
            if (!activity::googleMap.isInitialized) return


            val cameraPosition = CameraPosition.Builder()
                .target(LatLng)
                .zoom(15.5f)
                .build()
            activity.googleMap.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    cameraPosition
                )
            )

        }

    }

    /**
     * Posts MultiTaskRunnable with the given user, point and bitmap on the main thread after one
     * second; a failure is only printed.
     */
    fun updateCurrentLocation(latLng: LatLng, userId: String, bitmap: Bitmap) {
        try {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(
                MultiTaskRunnable(
                    this,
                    userId,
                    latLng,
                    bitmap
                ), 1000
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * ActivityTaskRunnable gets this activity, the point, the bitmap and the code 8, and runs on
     * the main thread after two seconds.
     */
    fun userLastLocation(bitmap: Bitmap, latLng: LatLng) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            ActivityTaskRunnable(
                this,
                latLng,
                8,
                bitmap
            ), 2000
        )
    }

    /**
     * Parses the message's "lat"/"lng", rebuilds url for its sender and posts MultiTaskRunnable
     * after two seconds. The bitmap may be null here, and a parse or lookup failure closes the
     * activity.
     */
    fun showLastReceivedLocation(message: Message) {
        updateLocation = false

        try {
            val userId = message.userId
            val lat =
                message.meta_data.getValue("lat")
            val lng =
                message.meta_data.getValue("lng")
            val latLng = LatLng(lat.toDouble(), lng.toDouble())
            url =
                Constant.userProfileImage + userId + Constant.imageFormat
            val bitmap = Constant.createUserBitmap(url, this)

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(
                MultiTaskRunnable(
                    this,
                    latLng,
                    bitmap,
                    message,
                    0
                ), 2000
            )
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

}
