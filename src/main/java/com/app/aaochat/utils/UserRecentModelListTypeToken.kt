/*
 * Captures the generic type ArrayList<UserRecentModel> so Gson can read a JSON array into that
 * list.
 */
package com.app.aaochat.utils

import com.app.aaochat.model.UserRecentModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class UserRecentModelListTypeToken : TypeToken<ArrayList<UserRecentModel>>() {}
