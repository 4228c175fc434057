/*
 * Gives Gson the full generic type for parsing MuteConfig lists.
 */
package com.app.aaochat.dialog

import com.app.aaochat.model.MuteConfig
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class MuteConfigListTypeToken : TypeToken<ArrayList<MuteConfig>>() {
}
