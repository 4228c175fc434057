/*
 * Gson type token for a nullable list of nullable MuteConfig.
 */
package com.app.aaochat.dialog

import com.app.aaochat.model.MuteConfig
import com.google.gson.reflect.TypeToken

class MuteConfigListType : TypeToken<ArrayList<MuteConfig?>?>()
