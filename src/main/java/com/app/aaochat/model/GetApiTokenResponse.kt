package com.app.aaochat.model

import androidx.annotation.Keep

/** Answer of registerToken, the web login by QR code. */
@Keep
class GetApiTokenResponse {
    var status: String? = null
    var message: String = ""
    var data: Data? = null

    @Keep
    class Data {
        var scannerResult: String? = null
        var deepLink: String? = null
        var scannerToken: String? = null
        var user: User? = null
    }

    @Keep
    class User {
        var name: String? = null
    }
}
