/*
 * Captures ArrayList<String?> as a full generic type, so Gson can deserialize JSON arrays into it.
 */
package com.app.aaochat.database

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

public class MessageDataSourceGetClassFromCursorType1 : TypeToken<ArrayList<String?>?>() {
}
