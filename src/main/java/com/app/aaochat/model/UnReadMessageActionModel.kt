package com.app.aaochat.model

import androidx.annotation.Keep

/** One quick action of the message preview: its name and the url of its icon. */
@Keep
class UnReadMessageActionModel {
    var actionname: String? = null
    var action_icon: String? = null
}
