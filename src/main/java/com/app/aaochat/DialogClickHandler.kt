/*
 * Routes a dialog button click to one of several handlers chosen by lambdaId, passing along two
 * untyped pointers that each branch casts to the types its handler expects. Branch 2 is handled
 * inline: for a review question whose type is "notification" it opens notification settings when
 * notifications are off, and otherwise opens the app's store listing. Any id not listed goes to
 * Constant.confirmDeleteAlert. Whoever creates the listener must pair each id with matching
 * argument types, because a mismatch only fails with a cast exception when the button is clicked.
 */
package com.app.aaochat

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationManagerCompat

import com.app.aaochat.activities.MeetingActivity
import com.app.aaochat.activities.ScheduleActivity
import com.app.aaochat.activities.StarMessageActivity
import com.app.aaochat.fragment.MeetingTodayFragment
import com.app.aaochat.model.GetReviewQuestionResponse
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Constant.Companion.showlog

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * The pointers are kept as Any? so one listener class can serve every dialog; the meaning of each
 * pointer depends entirely on lambdaId.
 */
class DialogClickHandler(initialPointer: Any?, secondArgument: Any?, val lambdaId: Int) :DialogInterface.OnClickListener
{
    // Cast and unwrapped with !! in every branch except 2, so a null here throws on click for
    // those ids.
    val firstPointer = initialPointer
    val secondPointer = secondArgument

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog and which arguments are forwarded unchanged to each delegated handler, so
        // that handler decides how the button index is used.
        when(lambdaId){
            7 -> {
                Constant.openMeetingUrl(firstPointer!! as String, secondPointer!! as Context , dialog,which)
            }

            1 -> {
                LoginActivity.onMultiplePermissionClick(firstPointer!! as LoginActivity, secondPointer!! as ArrayList<String> , dialog,which)
            }

            0 -> {
                BaseActivity.invokeMultipleGrantPermissionLambda(firstPointer!! as BaseActivity, secondPointer!! as ArrayList<String> , dialog,which)
            }

            3 -> {
                MeetingActivity.deleteMeeting(firstPointer!! as MeetingActivity, secondPointer!! as JitsiMeeting, dialog,which)
            }
            6 -> {
                MeetingTodayFragment.confirmDeleteMeeting(firstPointer!! as MeetingTodayFragment, secondPointer!! as JitsiMeeting, dialog,which)
            }

            4 -> {
                ScheduleActivity.onConfirmRemoveClicked(firstPointer!! as ScheduleActivity, secondPointer!! as Message, dialog,which)
            }

            5 -> {
                StarMessageActivity.onTagRemoveConfirmed(firstPointer!! as StarMessageActivity, secondPointer!! as String, dialog,which)
            }

           2 -> {
                // The nullable cast lets a missing review response through; the calls below then
                // treat it as not being a notification question.
                val localReviewQuestionResponse = firstPointer as GetReviewQuestionResponse?
                val localMainActivity = secondPointer as MainActivity
                // equals on a nullable String returns false for null, so a null response, data or
                // questionType falls through to the store-listing branch.
                if(localReviewQuestionResponse?.data?.questionType.equals("notification")) {
                    // When notifications are disabled, the user is sent to the settings screen
                    // instead of the store.
                    if (!NotificationManagerCompat.from(localMainActivity)
                            .areNotificationsEnabled()
                    ) { //Whether notifications are displayed
                        showlog(
                            "TAG1234567890     NotificationManagerCompat.from(this).areNotificationsEnabled() = ${
                                NotificationManagerCompat.from(
                                    localMainActivity
                                ).areNotificationsEnabled()
                            }"
                        )
                        localMainActivity.openNotificationSettings()
                    } else {
                        val intent =
                            Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(
                            "market://details?id=" + localMainActivity.packageName
                        )
                        localMainActivity.startActivity(intent)
                    }
                } else {
                    val intent =
                        Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(
                        "market://details?id=" + localMainActivity.packageName
                    )
                    localMainActivity.startActivity(intent)
                }

            }

            else -> {
                // This is the fallback for any id not matched above, including unknown ids, so the
                // pointers must be a Ref.ObjectRef and a Context.
                Constant.confirmDeleteAlert(firstPointer!! as Ref.ObjectRef<*>, secondPointer!! as Context , dialog,which)
            }
        }
    }
}
