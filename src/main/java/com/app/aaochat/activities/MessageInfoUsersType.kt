/*
 * Lets Gson parse JSON into ArrayList<UserRecentModel?> despite type erasure.
 */
package com.app.aaochat.activities

import com.app.aaochat.model.UserRecentModel
import com.google.gson.reflect.TypeToken

class MessageInfoUsersType :TypeToken<ArrayList<UserRecentModel?>?>()
