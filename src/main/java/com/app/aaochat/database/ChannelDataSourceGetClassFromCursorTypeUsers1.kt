/*
 * Captures ArrayList<UserRecentModel?> as a full generic type, so Gson can deserialize a JSON
 * array of recent users into it.
 */
package com.app.aaochat.database

import com.app.aaochat.model.UserRecentModel
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

public class ChannelDataSourceGetClassFromCursorTypeUsers1 :
    TypeToken<ArrayList<UserRecentModel?>?>() {
}
