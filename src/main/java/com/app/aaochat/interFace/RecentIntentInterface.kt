/*
 * Single callback that hands one Message to its implementer.
 */
package com.app.aaochat.interFace

import com.app.aaochat.model.Message

public interface RecentIntentInterface {
    public fun viewClickIntent(message: Message)
}
