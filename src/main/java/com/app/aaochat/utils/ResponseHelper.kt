/*
 * Turns location data into display values. One function reverse-geocodes a coordinate into the
 * first line of its first address. The other maps a JSON array of place objects into
 * LocationNearByModel items.
 */
package com.app.aaochat.utils

import android.content.Context
import android.location.Geocoder
import com.app.aaochat.model.LocationNearByModel
import com.google.android.gms.maps.model.LatLng
import org.json.JSONArray
import java.util.Locale

class ResponseHelper {

    companion object {

        fun getAddressFromLatLng(latLng: LatLng, context: Context): String {

                val geocoder = Geocoder(context, Locale.getDefault())
                // This Geocoder call runs synchronously and asks for at most one match; any
                // IOException it throws is not caught here.
                val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)

                return if (!addresses.isNullOrEmpty()) {
                    val address = addresses[0]
                    val addressLine = address.getAddressLine(0)
                    val city = address.locality
                    val state = address.adminArea
                    val country = address.countryName
                    val postalCode = address.postalCode
                    val knownName = address.featureName

                     // Only the first address line is returned; when the geocoder finds nothing,
                     // the fixed fallback text is returned instead.
                     addressLine
                } else {
                     "Location not found"
                }

        }


        fun getNearByAdressList(jsonArray: JSONArray): ArrayList<LocationNearByModel> {
            val placesList = ArrayList<LocationNearByModel>()
            // Loop through the JSON array from the second entry on and build a model for each place
            for (i in 1 until jsonArray.length()) {
                // An array of four entries yields three models, and an array of one or zero
                // entries yields an empty list.
                val locationNearByModel = LocationNearByModel()
                val placeObject = jsonArray.getJSONObject(i)
                val placeName = placeObject.optString("name")
                val iconUrl = placeObject.optString("icon")
                val placeId = placeObject.optString("place_id")

                // getJSONObject throws when geometry or location is missing, which ends the whole
                // conversion. A missing name, icon or id becomes an empty string, and missing
                // coordinates become 0.0.
                val geometry = placeObject.getJSONObject("geometry")
                val location = geometry.getJSONObject("location")
                val lat = location.optDouble("lat", 0.0)
                val lng = location.optDouble("lng", 0.0)

                locationNearByModel.placeID = placeId
                // formatted_address receives the place name, not a street address.
                locationNearByModel.formatted_address = placeName
                locationNearByModel.lat = lat
                locationNearByModel.lng = lng
                locationNearByModel.locationIcon = iconUrl
                placesList.add(locationNearByModel)
            }

            return placesList
        }
    }
}
