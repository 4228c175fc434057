/*
 * Lets the user pick a location to share: a map centred on the device's fix, a list of nearby
 * places fetched for the map centre, and a panel for sending the current position once or as a
 * live location for a chosen time slot. onCreate wires the views and requests the map
 * asynchronously, and onMapReady then sets defaultLocation, installs the camera-idle and
 * my-location-button listeners and starts the first nearby search. The fields defaultLocation,
 * isCurrentLocationShare, updateLocation and TimeSlot are shared state that the listeners, the
 * companion helpers and the back handler read and change. Each share path puts lat, lng, location,
 * placeID and meta_type into a result Intent, sets RESULT_OK and finishes the activity.
 */
package com.app.aaochat.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.NearByLocationAdapter
import com.app.aaochat.adapter.NearByLocationSelectListener
import com.app.aaochat.databinding.ActivityShareLocationBinding
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.model.LocationNearByModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.service.Location.LocationService
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.ResponseHelper
import com.bumptech.glide.Glide
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.sndkcorp.aaochat.R

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Silences deprecation warnings for calls such as resources.getColor(Int) that are used when
 * drawing the radius circles.
 */
@Suppress("DEPRECATION")
class ShareLocationActivity : BaseActivity(), OnMapReadyCallback, NearByLocationSelectListener,
    View.OnClickListener {
    /**
     * Set to this in onCreate; callNearByPlaces force-unwraps it, so the nearby search must not
     * run before onCreate has assigned it.
     */
    var activity: Activity? = null
    var bitmap: Bitmap? = null
    /**
     * True while the current-location panel is shown. In that mode the camera-idle listener does
     * nothing, and the first back press returns to the nearby list instead of finishing.
     */
    var isCurrentLocationShare: Boolean = false
    lateinit var binding: ActivityShareLocationBinding
    /**
     * Replaced with a freshly parsed list on every successful nearby-places response.
     */
    lateinit var nearByLocationList: ArrayList<LocationNearByModel>
    lateinit var linearManager: LinearLayoutManager

    //map data
    var locationRadius = 200
    /**
     * Whole-number accuracy shown in currentLocationTitle. If reading it from GPSTracker throws,
     * the field keeps its previous value, which starts at 0.
     */
    var accureance = 0
    /**
     * Live-location duration chosen with the three chips: 1 is 15 minutes, 2 is 1 hour, 3 is 8
     * hours, and 0 means no duration, in which case the end time equals the moment of sending.
     * onCreate preselects 1.
     */
    var TimeSlot = 0
    /**
     * Set by updateMarkerPinLocation before it animates the camera. The camera-idle callback that
     * follows then skips its address, circle and search refresh, and resets the flag to false.
     */
    var updateLocation = false
    /**
     * Only logged when a "current Location" entry is selected.
     */
    var currentAddress = ""
    var mapZoomLevel = 0f
    var nearByLocationAdapter: NearByLocationAdapter ?= null
    /**
     * Location that every share path sends. It is reassigned by onMapReady, by each camera-idle
     * pass in list mode, by the my-location button and by showCurrentLocation.
     */
    lateinit var defaultLocation: LatLng
    /**
     * Assigned only in onMapReady after the permission check. Any earlier use throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleMap: GoogleMap
    lateinit var icon: BitmapDescriptor
    /**
     * Captured once in onCreate. Its dimensionRatio switches between "H,3:3" for the
     * current-location panel and "H,3:2" for the list view, and it is assigned back to mapLayout
     * so the new ratio takes effect.
     */
    lateinit var layoutParams: ConstraintLayout.LayoutParams
    lateinit var mUserMarker: Marker
    /**
     * "location" for one-time shares and "live location" for sendLiveLocation.
     */
    var meta_type = ""
    var isLocationShare = false

    companion object {

        private const val TAG = "LocationProvider"
        /**
         * Matched in onRequestPermissionsResult to recognise the answer to the request made in
         * startLocationPermissionRequest.
         */
        private const val REQUEST_PERMISSIONS_REQUEST_CODE = 34

        /**
         * Switches to the current-location panel the same way the my-location button does, but
         * returns no result. It clears the map, reads a fix, accuracy and address, then posts two
         * ShareLocationRunnable tasks with codes 0 and 1.
         */
        @JvmStatic fun showCurrentLocation(shareLocationActivity: ShareLocationActivity, view: View) = with(shareLocationActivity) {
            googleMap.clear()
            isCurrentLocationShare = true
            layoutParams.dimensionRatio = "H,3:3"
            binding.mapLayout.layoutParams = layoutParams
            binding.recycleNearbylocation.visibility = View.GONE
            binding.relLiveLocation.visibility = View.VISIBLE
            binding.imgMarkerBg.visibility = View.GONE
            binding.imgMarker.visibility = View.GONE

            if (isCurrentLocationShare) {
                val gpsTracker = GPSTracker(this)
                gpsTracker.getLatitude()
                gpsTracker.getLongitude()
                defaultLocation = LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude())
                try {
                    // Any exception while reading or converting the accuracy is only printed, and
                    // the title then shows the older value.
                    accureance = gpsTracker.getAccurecy().toInt()
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.currentLocationTitle.visibility = View.VISIBLE
                binding.currentLocationTitle.text = resources.getString(R.string.share_location_currentLocationAccuracy, accureance)
                // When activity is null the address view is given null text.
                binding.currentAddress.text = if (activity != null) ResponseHelper.getAddressFromLatLng(defaultLocation, activity!!) else null
                // load the user's profile picture to use as the marker icon
                Handler(Looper.getMainLooper()).postDelayed(ShareLocationRunnable(this, 0), 1000)
                // Runs 500 ms after the task posted at 1000 ms, so code 0 always runs before code
                // 1.
                Handler(Looper.getMainLooper()).postDelayed(ShareLocationRunnable(this, 1), 1500)
            }
        }

        /**
         * Builds the live-location result. The end time comes from TimeSlot; for example, slot 2
         * at time t gives t + 3,600,000 ms. The chip highlight is then cleared and the activity
         * finishes with RESULT_OK.
         */
        @JvmStatic fun sendLiveLocation(shareLocationActivity: ShareLocationActivity, view: View) = with(shareLocationActivity) {
            Constant.startBackgroundService(this, true)

            val endTime = when(TimeSlot) {
                1 -> System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(15L)
                2 -> System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1L)
                3 -> System.currentTimeMillis() + TimeUnit.HOURS.toMillis(8L)
                else -> System.currentTimeMillis()
            }
            Timber.d("time slot $TimeSlot and the end time is $endTime")
            clearTimeSelection()
            meta_type = "live location"
            Timber.d("send live location")
            startLocationService()

            var intent = Intent()
            intent.putExtra("lat",defaultLocation.latitude)
            intent.putExtra("lng",defaultLocation.longitude)
            intent.putExtra("location", java.lang.String.valueOf(binding.edtLocationComment.text))
            // Under the placeID key this sends the slot number as text, e.g. "2", not a place
            // identifier.
            intent.putExtra("placeID",TimeSlot.toString())
            intent.putExtra("end_time", endTime)
            intent.putExtra("meta_type",meta_type)
            setResult(RESULT_OK, intent)
            finish()
        }

        /**
         * Builds the profile image URL as Constant.userProfileImage + user id +
         * Constant.imageFormat and stores what Constant.createUserBitmap returns in bitmap, which
         * addDefaultMarker reads.
         */
        @JvmStatic fun loadUserBitmap(shareLocationActivity: ShareLocationActivity) = with(shareLocationActivity) {
                    val userId: String = Constant.getLoginUser(this).user_id
                    val userProfileName: String = Constant.getLoginUser(this).full_name
                    val userProfileImgUrl: String =
                        Constant.userProfileImage + userId + Constant.imageFormat
                    bitmap = Constant.createUserBitmap(userProfileImgUrl, this)
        }

        /**
         * Adds a marker at defaultLocation titled with its resolved address and a "Last updated
         * on" snippet built from the current UTC time. When bitmap is still null, the icon
         * argument is null.
         */
        @JvmStatic fun addDefaultMarker(shareLocationActivity: ShareLocationActivity) = with(shareLocationActivity) {
                    googleMap.addMarker(
                        MarkerOptions()
                            .position(defaultLocation)
                            .icon(bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
                            .title(ResponseHelper.getAddressFromLatLng(defaultLocation, this))
                            .snippet("Last updated on " + Constant.dateString(
                                Constant.getCurrentUtcTime(),
                                Constant.DATE_DD_MMM_YYYY_H_MM_AMPM
                            ))
                    )
                    // Zoom 15.5 here, slightly wider than the 16 used elsewhere. moveCamera jumps
                    // to the position without animating.
                    val cameraPosition = CameraPosition.Builder()
                        .target(defaultLocation)
                        .zoom(15.5f)
                        .build()
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    /**
     * Despite its name, this jumps to lng at zoom 16 with moveCamera. The builder leaves bearing
     * and tilt at 0.
     */
    private fun animateCamera(lng: LatLng) {
        val cameraPosition = CameraPosition.Builder().target(lng).zoom(16f).build()
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * Fetches nearby places around lng using locationRadius. It shows a blocking progress dialog,
     * sends an empty map with a URL from Constant.getNearByLocation, and handles the reply
     * asynchronously. Both callbacks hide the dialog. Without a connection, only a toast is shown.
     */
    private fun callNearByPlaces(lng: LatLng) {
        if (Constant.isConnectingToInternet(this.activity!!)) {
            val msg = getString(R.string.dialog_text)
            Constant.showProgressDialog(this.activity!!, msg, false)
            val map = HashMap<String, String>()
            val apiFactory = ApiInterface.APIRest.create()
            apiFactory.getNearByLocationInfo(
                map, Constant.getNearByLocation(
                    java.lang.String.valueOf(lng.latitude),
                    java.lang.String.valueOf(lng.longitude), locationRadius
                )
            ).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    Constant.hideProgressDialog()
                    if(response.body() != null && response.isSuccessful) {
                        // string() reads the OkHttp body stream, which can be read only once, so
                        // the parsed JSONObject is what gets logged later.
                        val jObject = JSONObject(response.body()!!.string())
                        nearByLocationList = ResponseHelper.getNearByAdressList(jObject.getJSONArray("results"))
                        // An empty result leaves the previous adapter and its list on screen.
                        if(nearByLocationList.isNotEmpty()) {
                            linearManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            binding.recycleNearbylocation.layoutManager = linearManager
                            // Passing the activity as listener routes row taps back into
                            // selectLocationClick.
                            nearByLocationAdapter = NearByLocationAdapter(activity!!, nearByLocationList, this@ShareLocationActivity)
                            binding.recycleNearbylocation.adapter = nearByLocationAdapter
                        }
                        Timber.d("handleMapReady: onSuccess getNearByLocationInfo $jObject")
                        // The map is made visible on every successful response, even when the list
                        // is empty.
                        binding.mapLayout.visibility = View.VISIBLE
                    }
                    else {
                        Log.w("handleMapReady", "onResponse: Data Not Found " )
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Constant.hideProgressDialog()
                    Log.w("handleMapReady", "onFailure: Data Not Found " )
                }

            })
        } else {
            Toast.makeText(
                this.activity, getString(R.string.error_network),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Checks only coarse location, while onMapReady accepts either fine or coarse.
     */
    private fun checkPermissions(): Boolean {
        val permissionState = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Called from every onStart while permission is missing. When the system says a rationale is
     * due, usually after an earlier denial, only a toast is shown and no dialog is opened.
     * Otherwise the system permission dialog is requested.
     */
    private fun requestPermissions() {
        val shouldProvideRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        if (shouldProvideRationale) {
            Toast.makeText(
                this, resources.getString(R.string.share_location_locationPermissionRequiredMessage),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            startLocationPermissionRequest()
        }
    }

    /**
     * First re-centres on lng at the current zoom, then jumps again to zoom 16.
     */
    private fun showDefaultLocationOnMap(lng: LatLng) {
        moveCamera(lng)
        animateCamera(lng)
    }

    /**
     * Asks for location permission.
     */
    private fun startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_PERMISSIONS_REQUEST_CODE
        )
    }


    /**
     * In current-location mode, back restores list mode: ratio 3:2, list and pin shown, live panel
     * hidden, map cleared and the pin image reloaded. The next camera settle brings back the
     * circle and the search. Outside that mode it finishes the activity.
     */
    override fun customOnBackPressed() {
        if (isCurrentLocationShare) {
            binding.imgMarker.visibility = View.VISIBLE
            isCurrentLocationShare = false
            layoutParams.dimensionRatio = "H,3:2"
            binding.mapLayout.layoutParams = layoutParams
            binding.recycleNearbylocation.visibility = View.VISIBLE
            binding.relLiveLocation.visibility = View.GONE
            binding.imgMarkerBg.visibility = View.GONE
            googleMap.clear()
            icon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_pin)
            // getImage resolves the mipmap by name at runtime and returns 0 if no such resource
            // exists.
            Glide.with(this).load(getImage("marker_pin")).into(binding.imgMarker)
        } else {
            finish()
            super.customOnBackPressed()
        }
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap for use as a marker
     * icon. An unknown resource fails on the !! unwrap, and createBitmap rejects drawables whose
     * intrinsic width or height is not positive.
     */
    fun getBitmapDescriptorFromVector(context: Context, @DrawableRes vectorDrawableResourceId: Int): BitmapDescriptor? {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableResourceId)
        val bitmap = Bitmap.createBitmap(vectorDrawable!!.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Highlights the tapped chip, unhighlights the other two and stores its slot. Any other view
     * id resets TimeSlot to 0 without changing backgrounds.
     */
    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.tv_time_one -> {
                binding.tvTimeOne.setBackgroundResource(R.drawable.background_borde_selected)
                binding.tvTimeTwo.setBackgroundResource(R.drawable.background_borde_unselected)
                binding.tvTimeThree.setBackgroundResource(R.drawable.background_borde_unselected)
                TimeSlot = 1
            }
            R.id.tv_time_two -> {
                binding.tvTimeTwo.setBackgroundResource(R.drawable.background_borde_selected)
                binding.tvTimeOne.setBackgroundResource(R.drawable.background_borde_unselected)
                binding.tvTimeThree.setBackgroundResource(R.drawable.background_borde_unselected)
                TimeSlot = 2
            }
            R.id.tv_time_three -> {
                binding.tvTimeThree.setBackgroundResource(R.drawable.background_borde_selected)
                binding.tvTimeTwo.setBackgroundResource(R.drawable.background_borde_unselected)
                binding.tvTimeOne.setBackgroundResource(R.drawable.background_borde_unselected)
                TimeSlot = 3
            }
            else -> {
                TimeSlot = 0
            }
        }
        // Padding is set again because setBackgroundResource can replace a view's padding with the
        // padding of the new background. 15 dp is converted to pixels by Constant.dp.
        val dp = Constant.dp(15f, this)
        binding.tvTimeOne.setPadding(dp, dp, dp, dp)
        val dp1 = Constant.dp(15f, this)
        binding.tvTimeTwo.setPadding(dp1, dp1, dp1, dp1)
        val dp2 = Constant.dp(15f, this)
        binding.tvTimeThree.setPadding(dp2, dp2, dp2, dp2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_location)
        // Keeps the screen awake while this activity is in front.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = getString(R.string.title_share_location)

        activity = this
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady runs later with the map; until then googleMap is uninitialised.
        mapFragment.getMapAsync(this)

        icon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_pin)

        nearByLocationList = ArrayList()
        linearManager = LinearLayoutManager(activity)
        binding.recycleNearbylocation.layoutManager = linearManager

        binding.tvTimeOne.setBackgroundResource(R.drawable.background_borde_selected)
        // Matches the chip highlighted just above, so a live share without any tap uses the
        // 15-minute slot.
        TimeSlot = 1
        val dp = Constant.dp(15f, this)
        binding.tvTimeOne.setPadding(dp, dp, dp, dp)
        val dp1 = Constant.dp(15f, this)
        binding.tvTimeTwo.setPadding(dp1, dp1, dp1, dp1)
        val dp2 = Constant.dp(15f, this)
        binding.tvTimeThree.setPadding(dp2, dp2, dp2, dp2)

        binding.tvTimeOne.setOnClickListener(this)
        binding.tvTimeTwo.setOnClickListener(this)
        binding.tvTimeThree.setOnClickListener(this)
        // The cast requires mapLayout's parent to be a ConstraintLayout. The same params object is
        // later changed in place and reassigned.
        layoutParams = binding.mapLayout.layoutParams as ConstraintLayout.LayoutParams
        binding.cardTitle.setOnClickListener(ShareLocationClickListener(this, 0))
        binding.imgSendChatMessage.setOnClickListener(ShareLocationClickListener(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_location_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onJoinMeeting(jitsiMeeting: JitsiMeeting) {
        TODO("Not yet implemented")
    }


    /**
     * Returns early when neither fine nor coarse location is granted, leaving googleMap unset.
     * After a later grant, onRequestPermissionsResult requests the map again and this runs once
     * more.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        this.googleMap = googleMap
        googleMap.uiSettings.setAllGesturesEnabled(true)
        // Shows the device position and the my-location button whose click listener is installed
        // below.
        googleMap.isMyLocationEnabled = true

        // The toggle switches between hybrid and normal map types only when Play services reports
        // SUCCESS.
        binding.toggleMapType?.apply {
            setOnCheckedChangeListener { _, isChecked ->
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(baseContext) == ConnectionResult.SUCCESS) googleMap.mapType =
                    if (isChecked) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_NORMAL
            }
        }
        defaultLocation = LatLng(23.068803, 72.655871)
        val gpsTracker = GPSTracker(this)
        gpsTracker.getLatitude()
        gpsTracker.getLongitude()
        // The initial coordinates above are replaced with the GPSTracker fix.
        defaultLocation = LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude())
        try {
            accureance = gpsTracker.getAccurecy().toInt()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        binding.currentLocationTitle.visibility = View.VISIBLE
        binding.currentLocationTitle.text = resources.getString(R.string.share_location_currentLocationAccuracy, accureance)
        binding.currentAddress.text = if (activity != null) ResponseHelper.getAddressFromLatLng(defaultLocation, activity!!) else null
        val cameraPosition = CameraPosition.Builder()
            .target(defaultLocation)
            .zoom(16f)
            .bearing(0f)
            .tilt(0f)
            .build()
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        showDefaultLocationOnMap(defaultLocation)
        // Toggles the tapped marker's info window. Returning true consumes the click, so the map's
        // default response (centering on the marker and opening its window) does not also run.
        googleMap.setOnMarkerClickListener { marker ->
            if (marker.isInfoWindowShown) {
                marker.hideInfoWindow()
            }
            else {
                marker.showInfoWindow()
            }
            true
        }
        // Radius is in metres, so the circle marks the same locationRadius area that the nearby
        // search uses.
        googleMap.addCircle(
            CircleOptions()
                .center(defaultLocation)
                .radius(locationRadius.toDouble())
                .strokeWidth(1f)
                .strokeColor(resources.getColor(R.color.colorAccent))
                .fillColor(resources.getColor(R.color.map_transparent))
        )

        // In list mode, every camera settle clears the map and takes the new screen centre as
        // defaultLocation. Unless the move came from updateMarkerPinLocation, it also refreshes
        // the address, redraws the circle and reruns the nearby search.
        googleMap.setOnCameraIdleListener {
            if (!isCurrentLocationShare) {
                googleMap.clear()
                val pizzaVisibleRegion: VisibleRegion = googleMap.projection.visibleRegion
                val mTopRight: Point = googleMap.projection.toScreenLocation(pizzaVisibleRegion.farRight)
                val mBottomLeft: Point = googleMap.projection.toScreenLocation(pizzaVisibleRegion.nearLeft)
                // Halves the x of the far-right corner and the y of the near-left corner. For
                // example, on a 1080×1920 view with no tilt, the corners map to (1080, 0) and (0,
                // 1920), which gives the centre (540, 960).
                val mCenterPoint = Point(mTopRight.x / 2, mBottomLeft.y / 2)
                val mCenterLatLong: LatLng = googleMap.projection.fromScreenLocation(mCenterPoint)
                defaultLocation = LatLng(mCenterLatLong.latitude, mCenterLatLong.longitude)
                if (!updateLocation) {
                    binding.currentAddress.text = if (activity != null) ResponseHelper.getAddressFromLatLng(defaultLocation, activity!!) else null
                    googleMap.addCircle(
                        CircleOptions()
                            .center(defaultLocation)
                            .radius(locationRadius.toDouble())
                            .strokeWidth(1f)
                            .strokeColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
                            .fillColor(ContextCompat.getColor(applicationContext, R.color.map_transparent))
                    )
                    if (!isCurrentLocationShare) {
                        callNearByPlaces(defaultLocation)
                    }
                }
                // Cleared here, so only the single idle pass right after a pin update is skipped.
                updateLocation = false
            }
        }

        // Switches to the current-location panel, takes a fix, moves the camera after 1000 ms and
        // returns a one-time "location" result with placeID "0" after 1500 ms. Returning false
        // lets the map also run its default move to the user's location.
        googleMap.setOnMyLocationButtonClickListener {
            Log.w("handleMapReady", "setOnMyLocationButtonClickListener:  ")
            isCurrentLocationShare = true
            layoutParams.dimensionRatio = "H,3:3"
            binding.mapLayout.layoutParams = layoutParams
            binding.recycleNearbylocation.visibility = View.GONE
            binding.relLiveLocation.visibility = View.VISIBLE
            binding.imgMarkerBg.visibility = View.GONE
            binding.imgMarker.visibility = View.GONE

            if (isCurrentLocationShare) {
                val gpsTracker = GPSTracker(this)
                // Falls back to the same fixed coordinates that onMapReady starts from when
                // GPSTracker reports that it cannot get a location.
                defaultLocation = if (gpsTracker.canGetLocation()) {
                    LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude())
                }
                else {
                    LatLng(23.068803, 72.655871)
                }
                try {
                    accureance = gpsTracker.getAccurecy().toInt()
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.currentLocationTitle.visibility = View.VISIBLE
                binding.currentLocationTitle.text = resources.getString(R.string.share_location_currentLocationAccuracy, accureance)
                binding.currentAddress.text = if (activity != null) ResponseHelper.getAddressFromLatLng(defaultLocation, activity!!) else null
                Handler(Looper.getMainLooper()).postDelayed({
                    val cameraPositionCurrentLocation = CameraPosition.Builder()
                        .target(defaultLocation)
                        .zoom(16f)
                        .bearing(0f)
                        .tilt(0f)
                        .build()
                    this.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPositionCurrentLocation))
                }, 1000)

                // The shared text is this string resource and a space, followed by a map-search
                // query URL with the latitude and longitude appended, separated by a comma.
                var selectCurrentLocation = getString(R.string.joinappPvtyp) + " "

                val builder = StringBuilder()
                builder.append("$selectCurrentLocation https://www.google.com/maps/search/?api=1&query=")
                builder.append(defaultLocation.latitude.toString())
                builder.append(",")
                builder.append(defaultLocation.longitude.toString())
                selectCurrentLocation = builder.toString()

                // The 1500 ms delay lets the camera move posted at 1000 ms happen before the
                // activity finishes.
                Handler(Looper.getMainLooper()).postDelayed({
                    var intent = Intent()
                    intent.putExtra("lat",defaultLocation.latitude)
                    intent.putExtra("lng",defaultLocation.longitude)
                    intent.putExtra("location",selectCurrentLocation)
                    intent.putExtra("placeID","0")
                    intent.putExtra("meta_type","location")
                    setResult(RESULT_OK, intent)
                    finish()
                }, 1500)
            }
            false
        }
        // First nearby search, for the fix taken above. Later searches come from the camera-idle
        // listener.
        callNearByPlaces(defaultLocation)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                customOnBackPressed()
                // Returning from inside when exits the function directly with true.
                return true
            }
            R.id.action_media_refresh -> {// refresh map
                onResume()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Requests the map again only when this request's first result is granted. A denial or an
     * empty result does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        }
    }

    /**
     * Runs on every start, so the permission request is repeated each time the activity returns to
     * the foreground while permission is missing.
     */
    override fun onStart() {
        super.onStart()
        if (!checkPermissions()) {
            requestPermissions()
        }
    }

    /**
     * Code 1 pins the tapped place on the map, and code 2 returns it as the share result. An entry
     * whose address contains "current Location" is re-pinned only when a place is already pinned
     * (updateLocation true); every other entry is always pinned.
     */
    override fun selectLocationClick(
        mLocationNearByModel: LocationNearByModel,
        i: Int
    ) {
        when (i) {
            1 -> {
                if (mLocationNearByModel.formatted_address!!.contains("current Location")) {
                    Timber.d("Selected location " + currentAddress)
                    if (updateLocation) {
                        updateMarkerPinLocation(mLocationNearByModel)
                    }
                }
                else {
                    updateMarkerPinLocation(mLocationNearByModel)
                }
            }
            // Returns the place's lat, lng, formatted address and placeID with meta_type
            // "location".
            2 -> {
                meta_type = "location"
                val intentLocationSend = Intent()
                intentLocationSend.putExtra("lat", mLocationNearByModel.lat)
                intentLocationSend.putExtra("lng", mLocationNearByModel.lng)
                intentLocationSend.putExtra("location", mLocationNearByModel.formatted_address)
                intentLocationSend.putExtra("placeID", mLocationNearByModel.placeID)
                intentLocationSend.putExtra("meta_type", meta_type)
                setResult(RESULT_OK, intentLocationSend)
                finish()
            }
        }
    }

    /**
     * Starts LocationService only when isLocationShare is true and Constant.isMyServiceRunning
     * reports that the service is running.
     */
    fun startLocationService() {
        if (isLocationShare && Constant.isMyServiceRunning(this, LocationService::class.java)) {
            startService(Intent(this, LocationService::class.java))
        }
    }

    /**
     * Resets all three chips to unselected without changing TimeSlot, and reapplies the padding
     * because the background change can replace it.
     */
    fun clearTimeSelection() {
        binding.tvTimeOne.setBackgroundResource(R.drawable.background_borde_unselected)
        binding.tvTimeTwo.setBackgroundResource(R.drawable.background_borde_unselected)
        binding.tvTimeThree.setBackgroundResource(R.drawable.background_borde_unselected)
        val dp = Constant.dp(15f, this)
        binding.tvTimeOne.setPadding(dp, dp, dp, dp)
        val dp1 = Constant.dp(15f, this)
        binding.tvTimeTwo.setPadding(dp1, dp1, dp1, dp1)
        val dp2 = Constant.dp(15f, this)
        binding.tvTimeThree.setPadding(dp2, dp2, dp2, dp2)
    }

    /**
     * Pins the chosen place. It sets updateLocation first so the camera-idle pass triggered by the
     * animation skips its refresh. It then clears the map, adds a marker with the vector-rendered
     * pin, animates to zoom 16, shows the address and draws the radius circle.
     */
    fun updateMarkerPinLocation(mLocationNearByModel: LocationNearByModel) {
        updateLocation = true
        googleMap.clear()
        binding.currentLocationTitle.visibility = View.GONE
        // Both coordinates are force-unwrapped, so a model without latitude or longitude throws
        // here.
        val lat: LatLng = LatLng(mLocationNearByModel.getLatitude()!!, mLocationNearByModel.getLongitude()!!)
        val marker: Marker? = this.googleMap.addMarker(
            MarkerOptions()
                .position(lat)
                .title(mLocationNearByModel.formatted_address)
                .snippet("This location will be share")
        )
        marker?.setIcon(this.getBitmapDescriptorFromVector(this, R.mipmap.marker_pin))
        val cameraPosition: CameraPosition? = CameraPosition.builder()
            .target(lat)
            .zoom(16f)
            .build()
        if (cameraPosition != null) {
            val cu: CameraUpdate? = CameraUpdateFactory.newCameraPosition(cameraPosition)
            if (cu != null) {
                this.googleMap.animateCamera(cu)
            }
        }
        binding.currentAddress.text = mLocationNearByModel.formatted_address

        this.googleMap.addCircle(
            CircleOptions()
                .center(lat)
                .radius(locationRadius.toDouble())
                .strokeWidth(1f)
                .strokeColor((resources.getColor(R.color.colorAccent)))
                .fillColor((resources.getColor(R.color.map_transparent)))
        )
        Timber.d("Selected location " + mLocationNearByModel.formatted_address)
    }

    /**
     * Re-centres on lng while keeping the current zoom, bearing and tilt.
     */
    private fun moveCamera(lng: LatLng) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(lng))
    }

    /**
     * Looks up a mipmap resource id by name in this package. getIdentifier returns 0 when the name
     * does not exist.
     */
    fun getImage(imageName: String?): Int {
        return resources.getIdentifier(imageName, "mipmap", packageName)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
