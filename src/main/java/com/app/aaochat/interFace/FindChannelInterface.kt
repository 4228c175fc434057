/*
 * Success may deliver a null Channel alongside a message, while failure delivers only a message.
 */
package com.app.aaochat.interFace

import com.app.aaochat.model.Channel

public interface FindChannelInterface {
    fun onSuccess(channel: Channel?, message: String)

    fun onFailure(message: String)
}
