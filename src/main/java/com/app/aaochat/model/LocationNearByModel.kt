/*
 * Describes one nearby place as Gson maps it from JSON: an id, a formatted address, an icon string
 * and its coordinates, each reachable through a getter/setter pair or directly as a public field.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class LocationNearByModel : Serializable {

    @Expose
    @SerializedName("place_id")
    @JvmField var placeID: String  ? = null

    @Expose
    @SerializedName("formatted_address")
    @JvmField var formatted_address: String  ? = null

    @Expose
    @SerializedName("location_icon")
    @JvmField var locationIcon: String  ? = null

    /**
     * Non-null with a 0.0 default, so when "lat" or "lng" is missing the value stays 0.0 and
     * cannot be told apart from a real zero coordinate.
     */
    @Expose
    @SerializedName("lat")
    @JvmField var lat = 0.0

    @Expose
    @SerializedName("lng")
    @JvmField var lng = 0.0


    fun getPlaceID(): String? {
        return placeID
    }

    fun setPlaceID(placeID: String) {
        this.placeID = placeID
    }

    fun getFormatedAddress(): String? {
        return formatted_address
    }

    fun setFormatedAddress(formatted_address: String) {
        this.formatted_address = formatted_address
    }

    fun getLocationIcon(): String? {
        return locationIcon
    }

    fun setLocationIcon(locationIcon: String) {
        this.locationIcon = locationIcon
    }

    /**
     * Declared as Double? but never returns null, since lat is a non-null Double.
     */
    fun getLatitude(): Double? {
        return lat
    }

    fun setLatitude(latitude: Double) {
        lat  = latitude
    }

    fun getLongitude(): Double? {
        return lng
    }

    fun setLongitude(longitude: Double) {
        this.lng  = longitude
    }

}
