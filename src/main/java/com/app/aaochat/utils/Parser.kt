package com.app.aaochat.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Turns the maps and lists Gson made of an untyped response into typed objects. */
object Parser {
    inline fun <reified T> parse(any: Any): T {
        val gson = Gson()
        return gson.fromJson(gson.toJson(any), object : TypeToken<T>() {}.type)
    }
}
