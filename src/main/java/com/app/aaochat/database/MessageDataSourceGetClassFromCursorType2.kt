/*
 * Captures Map<String?, String?> as a full generic type, so Gson can deserialize JSON objects into
 * it.
 */
package com.app.aaochat.database

import com.google.gson.reflect.TypeToken

public class MessageDataSourceGetClassFromCursorType2 : TypeToken<Map<String?, String?>?>() {
}
