package com.app.aaochat.model

import androidx.annotation.Keep

/** One page of the meeting list, with the server's current UTC time. */
@Keep
class dataObject {
    var list: List<Any>? = null
    var total_records: Int = 0
    var current_UTC_time: Long = 0
}
