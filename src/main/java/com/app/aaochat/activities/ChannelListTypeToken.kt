/*
 * Captures the generic ArrayList<Channel> type so Gson can decode channel lists.
 */
package com.app.aaochat.activities

import com.app.aaochat.model.Channel
import com.google.gson.reflect.TypeToken

class ChannelListTypeToken : TypeToken<ArrayList<Channel>>() {
}
