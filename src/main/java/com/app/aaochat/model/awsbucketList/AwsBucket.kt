package com.app.aaochat.model.awsbucketList

/** An S3 bucket the app can upload to; lists of them are sorted by location distance. */
class AwsBucket {
    var bucket: String? = null
    var region: String? = null
    var location: LocationData? = null
}
