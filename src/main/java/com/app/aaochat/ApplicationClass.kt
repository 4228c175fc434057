package com.app.aaochat

import android.app.Application
import android.content.Context

/**
 * The Application: holds the app-wide state that the screens, controllers and socket handlers share.
 */
class ApplicationClass : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
    }

    companion object {
        lateinit var instance: ApplicationClass

        @JvmField
        var context: Context? = null

        var activityReferences = 0
    }
}
