package com.app.aaochat.model

import androidx.annotation.Keep

/** Result rows of the server-side recent search. */
@Keep
class searchDataModel {
    @Keep
    class Search {
        var team_id: String? = null
        var channel_id: String? = null
    }
}
