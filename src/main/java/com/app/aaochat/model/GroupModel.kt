/*
 * Holds a status and a nullable list of Channel objects, exposed both as public JVM fields and
 * through explicit accessors.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class GroupModel : Serializable {

    @JvmField var status: String? = null
    /**
     * Null until set, so callers of getChannels must handle null apart from an empty list.
     */
    @JvmField var channels: List<Channel>? = null

    fun getStatus(): String? = status

    fun setStatus(status: String) {
        this.status = status
    }

    fun getChannels(): List<Channel>? = channels

    fun setChannels(channels: List<Channel>) {
        this.channels = channels
    }
}
