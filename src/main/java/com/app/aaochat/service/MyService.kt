/*
 * Runs a foreground service for a Jitsi call. A start intent copies the call details from its
 * extras into fields, posts a notification and may begin ringing. A stop intent stops the ringtone
 * and ends the service. On Android O and above the notification uses a channel and opens
 * JitsiCallActivity with the stored fields as extras, so the fields must be set before
 * startForegroundService runs, as onStartCommand does. Below O a notification with a full-screen
 * intent is used instead. Both paths call startForeground with notification id 1.
 */
package com.app.aaochat.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.app.aaochat.jitsi.JitsiCallActivity
import com.app.aaochat.jitsi.JitsiNotifications
import com.app.aaochat.jitsi.RingtonePlayer
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.utils.Constant
import com.sndkcorp.aaochat.R

class MyService : Service() {
    /**
     * These call details are filled from the start intent and copied into the activity intent by
     * createNotificationChannel.
     */
    var isVideoCall : Boolean=false
    var jitsiMeeting : JitsiMeeting?=null
    var callerName : String=""
    var meeting_id : String=""
    var isStart : Boolean=false
    var answer : Boolean=false
    /**
     * Kept so that stopForegroundService can stop the ringtone begun by the last start action.
     */
    private var ringtonePlayer: RingtonePlayer? = null
    override fun onBind(intent: Intent): IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onStartCommand( intent: Intent,     flags: Int, startId: Int): Int {

       // A null action skips every branch.
       val action_type  = intent.action;


       action_type?.let {
           when (it) {
               ACTION_START_FOREGROUND_SERVICE -> {
                   // This local value shadows the meeting_id field; it is copied into the field for
                   // the notification and also picks the ringtone below.
                   val meeting_id  = intent.getStringExtra("meeting_id")
                   this.meeting_id = meeting_id ?: ""

                   callerName  = intent.getStringExtra("callerName").toString()
                   // isVideoCall defaults to true when the extra is missing; answer and isStart
                   // default to false.
                   isVideoCall  = intent.getBooleanExtra("isVideoCall",true)
                   answer  = intent.getBooleanExtra("answer",false)
                   // The cast throws when jitsiMeeting is absent, so start intents must include
                   // it.
                   jitsiMeeting =(intent.getSerializableExtra("jitsiMeeting") as JitsiMeeting)
                   isStart = intent.getBooleanExtra("isStart",false)

                   // This is called only after all fields are set, because the notification's
                   // intent is built from them.
                   startForegroundService();

                   // When isStart is set, the beep resource plays. Otherwise the default
                   // RingtonePlayer plays when meeting_id is missing or answer is false. Example:
                   // meeting_id "abc", answer true and isStart false give no ringtone.
                   if(isStart){
                       ringtonePlayer = RingtonePlayer(this, R.raw.beep,true)
                       ringtonePlayer?.play(true )
                   }else{
                       if(meeting_id==null){
                           ringtonePlayer =  RingtonePlayer(this)
                           ringtonePlayer?.play(false )

                       }else{
                           if(!answer){
                               ringtonePlayer =  RingtonePlayer(this)
                               ringtonePlayer?.play(false )
                           }
                       }
                   }


                   Toast.makeText(applicationContext, "Foreground service is started.", Toast.LENGTH_LONG).show();
               }
               ACTION_STOP_FOREGROUND_SERVICE -> {
                   // Stopping also stops any ringtone and removes the notification.
                   stopForegroundService();
                   Toast.makeText(applicationContext, "Foreground service is stopped.", Toast.LENGTH_LONG).show();
               }
               // Play and pause only show a toast.
               ACTION_PLAY -> Toast.makeText(applicationContext, "You click Play button.", Toast.LENGTH_LONG).show();
               ACTION_PAUSE -> Toast.makeText(applicationContext, "You click Pause button.", Toast.LENGTH_LONG).show();
           }
       }


       // The value returned here decides how the system restarts this service after it is
       // killed.
       return START_NOT_STICKY
    }

    private fun startForegroundService() {
        // From O the channel path also calls startForeground itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("my_service", "My Background Service");
        } else {
            // The full-screen PendingIntent wraps an empty Intent with request code 0.
            val pendingIntent = PendingIntent.getActivity(this,
                0,
                Intent(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val builder = NotificationCompat.Builder(this)
                    .also {
                        it.setStyle(
                            NotificationCompat.BigTextStyle()
                                .setBigContentTitle(
                                    resources.getString(
                                        R.string.my_service_app_running_in_background))
                                .bigText(
                                    resources.getString(R.string.my_service_foreground_service_message)))
                        it.setWhen(System.currentTimeMillis())
                        it.setSmallIcon(R.mipmap.ic_launcher)
                        it.setLargeIcon(
                            BitmapFactory.decodeResource(this.resources,
                                R.drawable.ic_launcher_background))
                        // Maximum priority together with a full-screen intent lets the
                        // notification show prominently on pre-O devices, which have no channel
                        // importance.
                        it.priority = NotificationCompat.PRIORITY_MAX
                        it.setFullScreenIntent(pendingIntent,true)
                    }
            
            val notification = builder.build()

            // Id 1 is shared with the O+ path.
            startForeground(1, notification)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String){

        // The extras mirror the current fields under Constant's jitsiCallActivity keys.
        val intent = Intent(this, JitsiCallActivity::class.java)
        intent.putExtra(Constant.jitsiCallActivity_intentData_key_isStart, isStart);
        intent.putExtra(Constant.jitsiCallActivity_intentData_key_answer, answer);
        intent.putExtra(Constant.jitsiCallActivity_intentData_key_meetingId, meeting_id);
        intent.putExtra(Constant.jitsiCallActivity_intentData_key_isVideoCall, isVideoCall);
        intent.putExtra(Constant.jitsiCallActivity_intentData_key_callerName, callerName);
        intent.putExtra(Constant.jitsiCallActivity_intentData_key_jitsiMeeting, jitsiMeeting);

        val stackBuilder = TaskStackBuilder.create(this)
        // addNextIntentWithParentStack puts the activity's declared parent activities beneath it,
        // so back navigation from the call passes through them.
        stackBuilder.addNextIntentWithParentStack(intent)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each start.
        val pendingIntent =
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)



        val _channel =
            JitsiNotifications.createChannel(channelId, channelName)
        JitsiNotifications.setBlueLightColor(_channel)
        JitsiNotifications.setChannelPublic(_channel)

        val _manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel with an id that already exists does not reset settings the user has
        // changed.
        _manager.createNotificationChannel(_channel)

        val _builder =
            NotificationCompat.Builder(this, channelId)
        // setOngoing keeps the user from swiping the notification away while the service runs.
        _builder
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_launcher_background)
            .setContentTitle(resources.getString(R.string.my_service_app_running_in_background))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)

            .setContentIntent(pendingIntent)

        val _notification: Notification = _builder.build()
        val notificationManager = NotificationManagerCompat.from(this)
        // The notification is posted with id 1 and then passed to startForeground under the same
        // id, so it shows as a single entry.
        notificationManager.notify(1 , _builder.build())

        startForeground(1, _notification)
    }

    private fun stopForegroundService() {
        // The player is null when no ringtone was started, for example for an answered call that
        // has a meeting_id.
        if (ringtonePlayer != null) {
            ringtonePlayer!!.stop()
        }

        // stopForeground(true) removes the notification before stopSelf ends the service.
        stopForeground(true)
        stopSelf()
    }
    override fun onCreate() {
        super.onCreate()
    }

    companion object {

        const val ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE";

        const val ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE";

        const val ACTION_PLAY = "ACTION_PLAY";

        const val ACTION_PAUSE = "ACTION_PAUSE";

        private const val TAG_FOREGROUND_SERVICE = "FOREGROUND_SERVICE";

    }


}
