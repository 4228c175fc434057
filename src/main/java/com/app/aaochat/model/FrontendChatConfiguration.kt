/*
 * Carries a fixed set of chat front-end settings: display texts, a logo URL, a login type, a share
 * message, many show flags that switch features on or off, and a cap on meeting users. As a data
 * class it gets value equality and copy. @Keep stops the shrinker from removing or renaming it.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FrontendChatConfiguration(
    val applicationTitle: String,
    val applicationHeader: String,
    val showTeams: Boolean,
    val showAddContacts: Boolean,
    val showSignUp: Boolean,
    val showVideoMeeting: Boolean,
    val frontEndLoginType: String,
    val secureMode: Boolean,
    val showClearConversation: Boolean,
    val showSelfDestruct: Boolean,
    val showGIF: Boolean,
    val showAutoClear: Boolean,
    val applicationLogoURL: String,
    val showBroadcastGroup: Boolean,
    val showOneToOneGroup: Boolean,
    val showDuplicateGroup: Boolean,
    val oneToOneFeatureName: String,
    val shareAppMessage: String,
    val showJitsiMeeting: Boolean,
    val jitsiMeetingMaxUsers: Int
) : Serializable
