/*
 * Single callback that hands a LocationInfoModel to whoever implements it.
 */
package com.app.aaochat.interFace

import com.app.aaochat.model.LocationInfoModel

interface LocationInforInterface {
    public fun getInfo(locationInfo: LocationInfoModel)


}
