/*
 * Describes one stored file as Gson fills it from a JSON object: ids, type, display name and
 * extension, plus bucket, region, storage and storage_path. Every field is nullable with a null
 * default, so any key missing from the payload stays null.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class Attachments: Serializable{
    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("attachment_type")
    @Expose
    var attachmentType: String? = null

    @SerializedName("bucket")
    @Expose
    var bucket: String? = null

    @SerializedName("display_name")
    @Expose
    var displayName: String? = null

    @SerializedName("extension")
    @Expose
    var extension: String? = null

    @SerializedName("file_id")
    @Expose
    var fileId: String? = null

    @SerializedName("region")
    @Expose
    var region: String? = null

    @SerializedName("storage")
    @Expose
    var storage: String? = null

    @SerializedName("storage_path")
    @Expose
    var storagePath: String? = null

    /**
     * path has no SerializedName or Expose, so Gson maps it under the key "path", or skips it if
     * the Gson instance accepts only Expose-marked fields.
     */
    var path:String? = null

}
