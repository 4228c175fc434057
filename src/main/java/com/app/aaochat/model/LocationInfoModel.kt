/*
 * Holds one set of network location details for an IP address. Gson reads and writes it through
 * the @SerializedName keys, and LoginRequestModel carries it as its locationinfo. Most properties
 * are @JvmField, so Kotlin generates no accessors of its own and the hand-written getX/setX pairs
 * can exist alongside them. inEu, latitude and longitude have no such pair and use the accessors
 * Kotlin generates. Every value starts as null, so a key missing from the JSON stays null.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class LocationInfoModel : Serializable {
    @Expose
    @SerializedName("ip")
    @JvmField var ip: String? = null

    @Expose
    @SerializedName("city")
    @JvmField var city: String? = null

    @Expose
    @SerializedName("region")
    @JvmField var region: String? = null

    @Expose
    @SerializedName("region_code")
    @JvmField var regionCode: String? = null

    @Expose
    @SerializedName("country")
    @JvmField var country: String? = null

    @Expose
    @SerializedName("country_name")
    @JvmField var countryName: String? = null

    @Expose
    @SerializedName("continent_code")
    @JvmField var continentCode: String? = null

    /**
     * This is a boxed Boolean rather than a plain Boolean, so a missing "in_eu" key reads as null
     * instead of false; it is reached through the Kotlin-generated getInEu/setInEu.
     */
    @Expose
    @SerializedName("in_eu")
    var inEu: Boolean? = null

    @Expose
    @SerializedName("postal")
    @JvmField var postal: String? = null

    /**
     * Boxed so that an absent coordinate is null and cannot be confused with 0.0, which
     * LocationNearByModel uses as its default.
     */
    @Expose
    @SerializedName("latitude")
    var latitude: Double? = null

    @Expose
    @SerializedName("longitude")
    var longitude: Double? = null

    @Expose
    @SerializedName("timezone")
    @JvmField var timezone: String? = null

    @Expose
    @SerializedName("utc_offset")
    @JvmField var utcOffset: String? = null

    @Expose
    @SerializedName("country_calling_code")
    @JvmField var countryCallingCode: String? = null

    @Expose
    @SerializedName("currency")
    @JvmField var currency: String? = null

    @Expose
    @SerializedName("languages")
    @JvmField var languages: String? = null

    @Expose
    @SerializedName("asn")
    @JvmField var asn: String? = null

    @Expose
    @SerializedName("org")
    @JvmField var org: String? = null

    fun getIp(): String? {
        return ip
    }

    /**
     * Each setter takes a non-null value, so a field can be cleared back to null only by assigning
     * the public field directly.
     */
    fun setIp(ip: String) {
        this.ip = ip
    }

    fun getCity(): String? {
        return city
    }

    fun setCity(city: String) {
        this.city = city
    }

    fun getRegion(): String? {
        return region
    }

    fun setRegion(region: String) {
        this.region = region
    }

    fun getRegionCode(): String? {
        return regionCode
    }

    fun setRegionCode(regionCode: String) {
        this.regionCode = regionCode
    }

    fun getCountry(): String? {
        return country
    }

    fun setCountry(country: String) {
        this.country = country
    }

    fun getCountryName(): String? {
        return countryName
    }

    fun setCountryName(countryName: String) {
        this.countryName = countryName
    }

    fun getContinentCode(): String? {
        return continentCode
    }

    fun setContinentCode(continentCode: String) {
        this.continentCode = continentCode
    }

    fun getPostal(): String? {
        return postal
    }

    fun setPostal(postal: String) {
        this.postal = postal
    }

    fun getTimezone(): String? {
        return timezone
    }

    fun setTimezone(timezone: String) {
        this.timezone = timezone
    }

    fun getUtcOffset(): String? {
        return utcOffset
    }

    fun setUtcOffset(utcOffset: String) {
        this.utcOffset = utcOffset
    }

    fun getCountryCallingCode(): String? {
        return countryCallingCode
    }

    fun setCountryCallingCode(countryCallingCode: String) {
        this.countryCallingCode = countryCallingCode
    }

    fun getCurrency(): String? {
        return currency
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }

    fun getLanguages(): String? {
        return languages
    }

    fun setLanguages(languages: String) {
        this.languages = languages
    }

    fun getAsn(): String? {
        return asn
    }

    fun setAsn(asn: String) {
        this.asn = asn
    }

    fun getOrg(): String? {
        return org
    }

    fun setOrg(org: String) {
        this.org = org
    }

}
