/*
 * Lets Gson keep the generic Map<String?, String?> type that erasure would otherwise drop.
 */
package com.app.aaochat.activities

import com.google.gson.reflect.TypeToken

class IsTypingMapTypeToken: TypeToken<Map<String?, String?>?>()
