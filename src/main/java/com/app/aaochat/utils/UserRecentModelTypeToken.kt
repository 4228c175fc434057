/*
 * Gives Gson the type of a single UserRecentModel for reading or writing one object.
 */
package com.app.aaochat.utils

import com.app.aaochat.model.UserRecentModel
import com.google.gson.reflect.TypeToken

class UserRecentModelTypeToken : TypeToken<UserRecentModel>() {}
