/*
 * Runs the ringing screen for an outgoing or incoming Jitsi call. onCreate reads the meeting from
 * the launching intent, wakes the device over the lock screen, clears the matching notifications,
 * plays a ringtone and starts a shared countdown. The screen then either hands off to
 * MyJitsiMeetActivity through joinMeeting or finishes. Jitsi SDK events arrive through a local
 * receiver that lives from onCreate to onDestroy. isStart separates the caller side from the
 * callee side, and the companion field currentActiveMeeting marks this screen as showing a
 * meeting, which gates the server-side reject callback.
 */
package com.app.aaochat.jitsi

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.JoinMeetingRejectCallback
import com.app.aaochat.activities.MeetingActionCallback
import com.app.aaochat.databinding.ActivityJitsiMainBinding
import com.app.aaochat.firebase.MyFirebaseMessagingService
import com.app.aaochat.interFace.CallBackJSONObject
import com.app.aaochat.jitsiMeeting.MeetingBaseActivity
import com.app.aaochat.jitsiMeeting.MeetingStatusCallback
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.service.MyService
import com.app.aaochat.utils.Constant
import com.sndkcorp.aaochat.R
import org.jitsi.meet.sdk.BroadcastEvent

class JitsiCallActivity : BaseActivity(), MeetingBaseActivity {
  lateinit var binding: ActivityJitsiMainBinding
  /**
   * Empty means the launch carried no meeting; onCreate then shows an error and finishes. Its
   * characters after the fifth are also parsed as a notification id.
   */
  var meeting_id = ""
  var callerName = ""
  var isVideoCall = false
  /**
   * When true on the callee side, onCreate joins at once instead of ringing.
   */
  var answer = false
  /**
   * Taken from the serialized extra or parsed from the "channelData" string; onCreate, joinMeeting
   * and stopCallNotification dereference it with !!, so a launch must supply one of the two.
   */
  var jitsiMeeting: JitsiMeeting? = null
  var isGroup = false
  /**
   * True for the side that placed the call; it picks the hang-up action, ringtone and title.
   */
  var isStart = false

  /**
   * Packs the same call state that onCreate read into an intent for MyService, under the same
   * keys, with the foreground-start action.
   */
  fun startBGService() {
    val intent = Intent(this, MyService::class.java)
    intent.action = "ACTION_START_FOREGROUND_SERVICE"
    intent.putExtra(Constant.jitsiCallActivity_intentData_key_isStart, isStart)
    intent.putExtra(Constant.jitsiCallActivity_intentData_key_answer, answer)
    intent.putExtra(Constant.jitsiCallActivity_intentData_key_meetingId, meeting_id)
    intent.putExtra(Constant.jitsiCallActivity_intentData_key_isVideoCall, isVideoCall)
    intent.putExtra(Constant.jitsiCallActivity_intentData_key_callerName, callerName)
    intent.putExtra(Constant.jitsiCallActivity_intentData_key_jitsiMeeting, jitsiMeeting)
    startService(intent)
  }

  /**
   * Subscribes to every BroadcastEvent.Type action, so each SDK event reaches onBroadcastReceived;
   * onDestroy must unregister the same receiver.
   */
  private fun registerForBroadcastMessages() {
    val intentFilter = IntentFilter()
    for (type in BroadcastEvent.Type.values()) {
      Constant.showlog("Participant jitsi event type.action " + type.action)
      intentFilter.addAction(type.action)
    }
    LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter)
  }

  /**
   * Null intents are ignored. Every type except CONFERENCE_TERMINATED is only logged.
   */
  private fun onBroadcastReceived(intent: Intent?) {
    if (intent != null) {
      val event = BroadcastEvent(intent)
      Constant.showlog("jitsi JitsiCallActivity Participant  event size " + event.data.size)
      Constant.showlog("jitsi JitsiCallActivity Participant  getData " + event.data)
      when (event.type) {
        BroadcastEvent.Type.CONFERENCE_JOINED -> {
          Constant.showlog("JitsiCallActivity jitsi Conference Joined with url %s" + event.data["url"])
        }
        BroadcastEvent.Type.PARTICIPANT_JOINED -> {
          Constant.showlog("JitsiCallActivity jitsi Participant joined %s" + event.data["name"])
        }
        BroadcastEvent.Type.PARTICIPANT_LEFT -> {
          Constant.showlog("JitsiCallActivity jitsi Participant Left %s" + event.data["participantId"])
        }
        BroadcastEvent.Type.CONFERENCE_TERMINATED -> {
          Constant.showlog("JitsiCallActivity jitsi Participant terminated %s" + event.data["url"])
          // The SDK reported the conference ended, so the server-side meeting for meeting_id is
          // terminated too.
          JitsiConferenceHelper.terminateConference(this, meeting_id, JitsiFinishCallback(this))
        }
        BroadcastEvent.Type.AUDIO_MUTED_CHANGED -> {
          Constant.showlog("JitsiCallActivity jitsi Participant audio muted changed %s" + event.data["muted"])
        }
        BroadcastEvent.Type.ENDPOINT_TEXT_MESSAGE_RECEIVED -> {
          Constant.showlog("JitsiCallActivity jitsi Participant message received %s" + event.data["name"])
        }
        else -> {}
      }
    }
  }

  /**
   * Created once with the activity, so onDestroy unregisters the exact instance that was
   * registered.
   */
  private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      onBroadcastReceived(intent)
    }
  }

  companion object {
    /**
     * Holds the meeting shown by the live instance; it is set in onCreate, cleared in onDestroy
     * and checked by onRejectMeeting.
     */
    var currentActiveMeeting = ""

    /** Opens the call screen for a meeting; the body is in JitsiConferenceHelper. */
    fun startJitsiCall(context: Context, meeting_id: String, isGroup: Boolean, isAnswer: Boolean, jitsiMeeting: JitsiMeeting) =
      JitsiConferenceHelper.startJitsiCall(null, context, meeting_id, isGroup, isAnswer, jitsiMeeting)

    /** Rejects a conference; the body is in JitsiConferenceHelper. */
    fun rejectConference2(context: Context, meeting_id: String, callback: CallBackJSONObject) =
      JitsiConferenceHelper.rejectConference2(context, meeting_id, callback)

    /** Ends a conference; the body is in JitsiConferenceHelper. */
    fun terminateConference(context: Context, meeting_id: String, callback: CallBackJSONObject) =
      JitsiConferenceHelper.terminateConference(context, meeting_id, callback)
  }

  /**
   * The caller side counts as host.
   */
  override fun isHost() = isStart

  override fun getCurrentMeetingId() = meeting_id

  /** The status re-read on resume (MeetingStatusCallback) is only logged. */
  override fun updateMeetingStatus(status: String) {
    Constant.showlog("JitsiCallActivity meeting status $status")
  }

  /**
   * Answer action: joins with the meeting_id and call type read in onCreate.
   */
  fun onButtonClick(view: View?) {
    joinMeeting(meeting_id, isVideoCall)
    Constant.showlog("test JitsiCallActivity join  meeting_id " + meeting_id)
  }

  /**
   * Hang-up stops the ringtone and always cancels the shared countdown. The caller ends the
   * meeting for everyone, while the callee only rejects it; both then close the screen.
   */
  fun onCancelClick(view: View?) {
    Constant.showlog("test JitsiCallActivity hangup call ")
    stopCallNotification(true)
    if (isStart) {
      JitsiConferenceHelper.terminateConference(this, meeting_id, JitsiJoinLogCallback(this))
      finish()
    } else {
      JitsiConferenceHelper.rejectConference2(this, meeting_id, JitsiLeaveLogCallback(this))
      finish()
    }
  }

  /**
   * An empty id just closes the screen. With exactly two users the shared countdown is cancelled
   * before launching; in larger meetings it keeps running. finish() closes this ringing screen
   * once the meeting screen starts.
   */
  fun joinMeeting(text: String, isVideoCall: Boolean) {
    Constant.showlog("test jitsi JitsiCallActivity joinMeeting  isVideoCall " + isVideoCall)
    if (text.isNotEmpty()) {
      if (jitsiMeeting!!.users!!.size == 2) ApplicationClass.timerCountDown?.cancel()
      MyJitsiMeetActivity.launchMeeting(this, isVideoCall, meeting_id, jitsiMeeting!!, isStart)
      finish()
    } else {
      finish()
    }
  }

  /**
   * Stays null when the callee auto-joins, so onResume and stopCallNotification null-check it.
   */
  private var ringtonePlayer: RingtonePlayer? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_jitsi_main)
    // API 27 and later use the activity methods; older devices get the equivalent window flags,
    // plus keep-screen-on.
    if (Build.VERSION.SDK_INT >= 27) {
      // for newer devices
      setShowWhenLocked(true)
      setTurnScreenOn(true)
    } else {
      //for older devices
      window.addFlags(
        WindowManager.LayoutParams
          .FLAG_DISMISS_KEYGUARD
            or WindowManager.LayoutParams
          .FLAG_SHOW_WHEN_LOCKED
            or WindowManager.LayoutParams
          .FLAG_TURN_SCREEN_ON
            or WindowManager.LayoutParams
          .FLAG_KEEP_SCREEN_ON
            or WindowManager.LayoutParams
          .FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
      )
    }
    // API 26 and later also ask the system to dismiss a non-secure keyguard.
    if (Build.VERSION.SDK_INT >= 26) {
      val keyguardManager =
        getSystemService(KEYGUARD_SERVICE) as KeyguardManager
      keyguardManager.requestDismissKeyguard(this, null)
    }
    // The launching intent must carry extras. Missing strings default to empty, and isVideoCall
    // defaults to true.
    meeting_id =
      intent.extras!!.getString(Constant.jitsiCallActivity_intentData_key_meetingId, "")
    callerName =
      intent.extras!!.getString(Constant.jitsiCallActivity_intentData_key_callerName, "")
    isVideoCall = intent.extras!!.getBoolean(
      Constant.jitsiCallActivity_intentData_key_isVideoCall,
      true
    )
    answer = intent.extras!!.getBoolean(Constant.jitsiCallActivity_intentData_key_answer, false)
    // The serialized meeting wins when its key is present. Otherwise a non-empty "channelData"
    // JSON string is parsed; if neither exists, jitsiMeeting stays null.
    if (intent.extras!!
        .containsKey(Constant.jitsiCallActivity_intentData_key_jitsiMeeting)
    ) jitsiMeeting =
      intent.extras!!
        .getSerializable(Constant.jitsiCallActivity_intentData_key_jitsiMeeting) as JitsiMeeting else {
      val channelData = intent.extras!!.getString("channelData")
      Constant.showlog("else  JitsiCallActivity  >---- channelData " + channelData)
      if (!channelData.isNullOrEmpty()) {
        jitsiMeeting = Constant.jsonToMeeting(channelData)
      }
    }
    Constant.showlog("video JitsiCallActivity meeting_id " + meeting_id)
    Constant.showlog("video JitsiCallActivity isVideoCall " + isVideoCall)
    Constant.showlog("video JitsiCallActivity answer " + answer)
    isStart = intent.extras!!.getBoolean(Constant.jitsiCallActivity_intentData_key_isStart, false)
    isGroup = intent.extras!!.getBoolean(Constant.jitsiCallActivity_intentData_key_isGroup, false)
    currentActiveMeeting = meeting_id
    var callType = ""
    if (isVideoCall) {
      binding.ivCallReceive.setImageResource(R.drawable.receive_video_call)
      callType = resources.getString(R.string.title_video_category)
    } else {
      binding.ivCallReceive.setImageResource(R.drawable.receive_audio_call)
      callType = resources.getString(R.string.audio)
    }
    // Cancels an explicit notification id only when it is positive; 0 is the default for "none".
    val notificationId = intent.extras!!.getInt("notificationId", 0)
    if (notificationId > 0) MyFirebaseMessagingService.cancelNotification(notificationId, this)
    //to cancel notification when start call
    if (meeting_id.length > 5) {
      val meeting_id_number = meeting_id.substring(5).toInt()
      MyFirebaseMessagingService.cancelNotification(meeting_id_number, this)
    }
    // Registered before the empty-id check, so the unregister in onDestroy still matches when the
    // screen finishes early.
    registerForBroadcastMessages()
    // return skips all UI setup; onDestroy still runs its cleanup.
    if (meeting_id.isEmpty()) {
      Toast.makeText(this, resources.getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
        .show()
      finish()
      return
    }
    Constant.showlog("onCreate jitsi JitsiCallActivity =================================")
    Constant.showlog("onCreate jitsi JitsiCallActivity joinMeeting  isStart " + isStart)
    Constant.showlog("onCreate jitsi JitsiCallActivity joinMeeting  answer " + answer)
    Constant.showlog("onCreate jitsi JitsiCallActivity joinMeeting  isVideoCall " + isVideoCall)
    Constant.showlog("onCreate jitsi JitsiCallActivity joinMeeting  isGroup " + isGroup)
    Constant.showlog("onCreate jitsi JitsiCallActivity joinMeeting  callerName " + callerName)
    var subject = jitsiMeeting!!.subject
    ApplicationClass.localContactList = Constant.getLocalContactsFromPrefrense(this)
    // The caller's title is rebuilt: a group gives "<callType> conference with <callerName>", a
    // single call gives "<callerName>", a newline, then "<callType> Call ". The answer icon is
    // hidden and the beep resource plays.
    if (isStart) {
        subject = if (isGroup) {
            "$callType conference with $callerName"
        } else {
            "$callerName\n" + callType + " Call "
        }
      Constant.showlog("video JitsiCallActivity subject $subject")
      binding.ivCallReceive.setVisibility(View.GONE)
      ringtonePlayer = RingtonePlayer(this, R.raw.beep, isVideoCall)
      ringtonePlayer!!.play(true)
      countDown()
    } else {
      binding.ivCallReceive.setVisibility(View.VISIBLE)
      // An already answered callee goes straight to joinMeeting, which finishes the screen; the
      // title code below still runs.
      if (meeting_id != null && answer) {
        joinMeeting(meeting_id, isVideoCall)
      } else {
        ringtonePlayer = RingtonePlayer(this)
        ringtonePlayer!!.play(false)
      }
      // The callee's title is the meeting user's name, a newline, and the stored subject.
      subject = jitsiMeeting!!.user!!.user_name + "\n" + jitsiMeeting!!.subject
      countDown()
    }
    subject = Constant.replaceUserNameInText(subject, "")
    binding.tvCallTitle.text = subject
  }

  /**
   * Only replaces the stored intent; onCreate does not run again, so the fields keep their
   * first-launch values.
   */
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    this.intent = intent
    Constant.showlog("else  JitsiCallActivity  onNewIntent  onNewIntent ")
  }

  /**
   * Starts the shared countdown for this meeting, passing the side and a MeetingActionCallback
   * with action 2. stopCallNotification and joinMeeting cancel ApplicationClass.timerCountDown.
   */
  fun countDown() {
    ApplicationClass.startCountDown(isStart, this, meeting_id, MeetingActionCallback(this, 2))
  }

  /**
   * A hang-up always cancels the countdown. A plain teardown cancels it only for a two-user
   * meeting, so larger meetings keep timing after this screen closes.
   */
  private fun stopCallNotification(isHangup: Boolean) {
    Constant.showlog("JitsiCallActivity stopCallNotification()")
    if (ringtonePlayer != null) ringtonePlayer!!.stop()
    if (isHangup) ApplicationClass.timerCountDown?.cancel() else {
      if (jitsiMeeting!!.users!!.size == 2) ApplicationClass.timerCountDown?.cancel()
    }
  }

  /**
   * Clearing currentActiveMeeting first stops later onRejectMeeting callbacks from acting on this
   * meeting.
   */
  override fun onDestroy() {
    Constant.showlog("test jitsi JitsiCallActivity onDestroy onDestroy")
    currentActiveMeeting = ""
    stopCallNotification(false)
    LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    super.onDestroy()
  }

  /**
   * Resumes a ringtone that stopped while paused, then re-reads the meeting status.
   * MeetingStatusCallback delivers it to updateMeetingStatus.
   */
  override fun onResume() {
    super.onResume()
    Constant.showlog("JitsiCallActivity onResume onResume ")
    if (ringtonePlayer != null) {
      if (!ringtonePlayer!!.isPlaying) ringtonePlayer!!.resume(isStart)
    }
    JitsiConferenceHelper.getInfo(
      this,
      meeting_id,
      MeetingStatusCallback(this)
    )
  }

  override fun onStop() {
    super.onStop()
    Constant.showlog("onStop() from JitsiCallActivity JitsiCallActivity")
  }

  /**
   * Back press is swallowed, so the user must answer or hang up.
   */
  override fun customOnBackPressed() {
    Constant.showlog("test jitsi JitsiCallActivity onBackPressed onBackPressed")
  }

  override fun onUserJoinedMeeting(jitsiMeeting: JitsiMeeting, userRecentModel: UserRecentModel) {
    Constant.showlog(TAG + " JitsiCallActivity onUserJoinedMeeting " + jitsiMeeting)
    runOnUiThread {
      Constant.showlog(TAG + " JitsiCallActivity onUserJoinedMeeting current_meeting_id " + MyJitsiMeetActivity.current_meeting_id)
    }
  }

  /**
   * Acts only for this screen's meeting while currentActiveMeeting is set. If the logged-in user's
   * id is in cancelled_by, the screen closes without a toast; otherwise the server message is
   * shown first.
   */
  override fun onRejectMeeting(jitsiMeeting1: JitsiMeeting, message: String) {
    Constant.showlog(" JitsiCallActivity onRejectMeeting " + message)
    Constant.showlog(" JitsiCallActivity onRejectMeeting meeting_id jitsi " + jitsiMeeting1.meeting_id)
    Constant.showlog(" JitsiCallActivity onRejectMeeting meeting_id       " + meeting_id)
    Constant.showlog(" JitsiCallActivity onRejectMeeting meeting_id       " + jitsiMeeting?.meeting_id)
    Constant.showlog(" JitsiCallActivity onRejectMeeting currentActiveMeeting       " + currentActiveMeeting)
    runOnUiThread {
      if (jitsiMeeting1.meeting_id == meeting_id) {
        if (currentActiveMeeting.isNotEmpty()) {
          val errorMessage = Constant.replaceUserNameInText(message, "")
          var is_user_exist_in_cancelled_by = false
          if (jitsiMeeting1.cancelled_by != null) {
            if (jitsiMeeting1.cancelled_by!!.contains(loginUser?.user_id!!)) {
              is_user_exist_in_cancelled_by = true
            }
          }
          if (!is_user_exist_in_cancelled_by) Toast.makeText(
            this,
            errorMessage,
            Toast.LENGTH_LONG
          ).show()
          finish()
        }
      }
    }
  }

  /**
   * Closes only when the ended meeting is the one shown here.
   */
  override fun onEndMeeting(jitsiMeeting: JitsiMeeting) {
    Constant.showlog(TAG + " JitsiCallActivity onEndMeeting " + jitsiMeeting)
    runOnUiThread {
      if (jitsiMeeting.meeting_id == meeting_id) {
        finish()
      }
    }
  }

  /**
   * If MyJitsiMeetActivity has no current meeting, the joined meeting is rejected with a
   * JoinMeetingRejectCallback.
   */
  override fun onJoinMeeting(jitsiMeeting: JitsiMeeting) {
    Constant.showlog("jitsi My MyJitsiMeetActivity onJoinMeeting   ")
    if (MyJitsiMeetActivity.current_meeting_id.isNullOrEmpty()) {
      JitsiConferenceHelper.rejectConference2(
        this,
        jitsiMeeting.meeting_id,
        JoinMeetingRejectCallback()
      )
    }
  }
}
