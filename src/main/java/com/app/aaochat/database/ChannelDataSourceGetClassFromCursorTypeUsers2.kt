/*
 * Captures the PeriodicClear? type as a TypeToken, so Gson can deserialize JSON into it.
 */
package com.app.aaochat.database

import com.app.aaochat.model.PeriodicClear
import com.google.gson.reflect.TypeToken

public class ChannelDataSourceGetClassFromCursorTypeUsers2 : TypeToken<PeriodicClear?>() {
}
