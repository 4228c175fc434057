/*
 * On a click, it passes the stored meeting fields to Constant.startMeetingClick. The URL is held
 * in a Ref.ObjectRef and its element is read at click time, so a value assigned to the ref after
 * construction is the one sent.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.View
import com.app.aaochat.utils.Constant
import kotlin.jvm.internal.Ref

internal class StartMeetingClickListener(
    private val context: Context,
    private val endTimedate: String,
    private val meetingID: String,
    private val meetingUrl: Ref.ObjectRef<String>,
    private val startMeetingUrl: String,
    private val shareMeetingUrl: String,
    private val meetingCreatedBy: String
) : View.OnClickListener {
    override fun onClick(view: View?) {

        Constant.startMeetingClick(
            context,
            endTimedate,
            meetingID,
            meetingUrl.element,
            startMeetingUrl,
            shareMeetingUrl,
            meetingCreatedBy
        )

    }
}
