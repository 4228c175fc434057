package com.app.aaochat.model.awsbucketList

/** Where an S3 bucket is, with its distance from the user. */
class LocationData {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var distance: Float = 0f
}
