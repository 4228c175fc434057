/*
 * Full-screen viewer for a chat image or video. `onCreate` picks the mode from intent extras: a
 * remote URL, a local attachment path for preview, or a serialized `Message`. Images load through
 * Glide into the image view. Videos either play at once from a local file or go through
 * `ProgressBack`, an `AsyncTask` that resolves or downloads the file off the main thread and then
 * calls `playVideo` on the main thread. The `path` field holds the image file that share, forward,
 * send and edit act on, and `handleEditorImage` replaces it after an edit. `onTouch` runs a drag
 * and pinch-zoom state machine on shared Matrix and PointF fields and applies the result to the
 * image view.
 */
package com.app.aaochat.activities

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.MediaController

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.app.aaochat.ApplicationClass
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.databinding.ActivityProfilePictureBinding
import com.app.aaochat.enums.MessageType
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Constant.Companion.getFileNameFromMessage
import com.app.aaochat.utils.Constant.Companion.profilePictureActivity_intentData_key_attachmentPreview
import com.app.aaochat.utils.Constant.Companion.profilePictureActivity_intentData_key_message
import com.app.aaochat.utils.Constant.Companion.profilePictureActivity_intentData_key_profile
import com.app.aaochat.utils.Constant.Companion.progrssbarGif
import com.app.aaochat.utils.Constant.Companion.showlog
import com.app.aaochat.utils.FileHelper.getFileType
import com.app.aaochat.utils.FileHelper.getMimeType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sndkcorp.aaochat.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class ProfilePictureActivity : BaseActivity(), View.OnTouchListener {

    /**
     * Assigned first in `onCreate`. Every view access in this class goes through it, so touching
     * it before `setContentView` throws.
     */
    lateinit var binding: ActivityProfilePictureBinding
    /**
     * Created only in the video branches of `onCreate`. `playVideo` reads it, so those branches
     * must run before any playback starts.
     */
    lateinit var mediaController: MediaController
    /**
     * Set to the remote video URL only when the local video copy is missing.
     */
    lateinit var uri : Uri
    val uri_picture = ""
    /**
     * Absolute path of the displayed image. It stays empty until the message-image branch sets it.
     * Share, forward, send and edit read it, and `handleEditorImage` overwrites it with the edited
     * file.
     */
    var path = ""
    /**
     * Transform currently applied to the image view; `onTouch` rebuilds it on every move event.
     */
    internal var matrix = Matrix()
    /**
     * Snapshot of `matrix` taken when a gesture starts. Each move restarts from this snapshot, so
     * translations and scales are measured from the gesture start and do not compound event by
     * event.
     */
    internal var savedMatrix = Matrix()
    /**
     * One of `NONE`, `DRAG` or `ZOOM`; it decides how `ACTION_MOVE` is interpreted.
     */
    internal var mode = NONE
    /**
     * First finger position at `ACTION_DOWN`; drag offsets are measured from it.
     */
    internal var start = PointF()
    /**
     * Midpoint between the first two fingers, used as the pivot for pinch scaling.
     */
    internal var mid = PointF()
    /**
     * Finger spacing when the second finger lands. The zoom factor is newDist / oldDist, so 100 px
     * growing to 150 px gives a scale of 1.5.
     */
    internal var oldDist = 1f
    /**
     * Filled only in the serialized-message branch and null in the URL and preview modes. The `!!`
     * reads in share and forward throw there.
     */
    internal var message : Message? = null
    internal var savedItemClicked: String? = null

    /**
     * Tests the extras in priority order: `isHttpUrl` first, then attachment preview, otherwise a
     * serialized `Message`. The whole setup sits in one try, so any throw stops setup at that
     * point and leaves the screen partly configured.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_picture)
        // A light status bar draws dark icons, which stay visible against the white status bar
        // color set next.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        binding.imgBackChatMessage.setOnClickListener {
            finish()
        }

        try {

            // With no extras these are null rather than false. The `== true` comparisons send that
            // case to the final message branch.
            val isHttpUrl = intent.extras?.getBoolean("isHttpUrl",false)
            val isProfile = intent.extras?.getBoolean(profilePictureActivity_intentData_key_profile,false)
            val isAttachmentPreview = intent.extras?.getBoolean(
                    profilePictureActivity_intentData_key_attachmentPreview,false)
            if (isHttpUrl==true) {
                val httpUrl =  intent.extras?.getString("httpUrl","")
                Glide.with(this).load(httpUrl)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(progrssbarGif(this))
                        .listener(object : RequestListener<Drawable?> {
                            // Returning true marks the failure as handled, so Glide applies no
                            // error drawable. Only the spinner is hidden.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.pbActivityProfilePicture.visibility = View.GONE
                                return true
                            }

                            // Returning false lets Glide still put the drawable into the view
                            // after the spinner is hidden.
                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.pbActivityProfilePicture.visibility = View.GONE
                                return false
                            }
                        })
                        .into(binding.ivActivityProfilePicture)
                // Only one of the video view and image view is visible in each mode.
                binding.vvActivityProfilePlayer.visibility = View.GONE
                binding.ivActivityProfilePicture.visibility = View.VISIBLE
            } else if (isAttachmentPreview==true){
                // Preview hides the bottom action bar and shows the spinner until the image loads
                // or the video is prepared.
                binding.llProfileBottom.visibility = View.GONE
                binding.pbActivityProfilePicture.visibility = View.VISIBLE


                // A missing extra makes `File(filePath)` throw, which lands in the outer catch.
                val filePath =  intent.extras?.getString(profilePictureActivity_intentData_key_message)
                val mimeType = getMimeType(this, Uri.fromFile(File(filePath)))
                // A null MIME type throws at `!!` and also ends in the catch.
                val fileType = getFileType(mimeType!!)
                // Only image types go to Glide; every other type is treated as a video.
                if (fileType == MessageType.Image.type) {
                    val file = File(filePath)
                    Glide.with(this).load(file)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(progrssbarGif(this))
                            .listener(object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    binding.pbActivityProfilePicture.visibility = View.GONE
                                    return true
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    binding.pbActivityProfilePicture.visibility = View.GONE
                                    return false
                                }
                            })
                            .into(binding.ivActivityProfilePicture)
                    binding.vvActivityProfilePlayer.visibility = View.GONE
                    binding.ivActivityProfilePicture.visibility = View.VISIBLE

                } else {
                    // With a single argument, `ProgressBack` treats it as a local path, skips the
                    // download and plays the file in `onPostExecute`.
                    ProgressBack(this).execute(filePath)
                    binding.vvActivityProfilePlayer.visibility = View.VISIBLE
                    binding.ivActivityProfilePicture.visibility = View.GONE
                    // This runs after `execute`. `onPostExecute` is posted to the main thread and
                    // cannot run before `onCreate` returns, so the controller exists by the time
                    // `playVideo` reads it.
                    mediaController = MediaController(this@ProfilePictureActivity)
                    mediaController.setAnchorView(binding.vvActivityProfilePlayer)
                }

            }
            else {
                binding.pbActivityProfilePicture.visibility = View.GONE
                // A missing extra makes this non-null cast throw, which ends in the catch.
                message = intent.extras?.getSerializable(Constant.profilePictureActivity_intentData_key_message) as Message
                if (message!!.messageType == MessageType.Image.type) {
                    // Profile mode hides the top share icon and shows the bottom bar. The channel
                    // flag additionally hides the send layout.
                    if (isProfile==true){
                        binding.imgShare.visibility = View.GONE
                        if(intent.extras?.getBoolean(Constant.profilePictureActivity_intentData_key_isChannelStrashed,false) == true){
                            binding.relativeLayoutSend.visibility=View.GONE

                        }
                        binding.llProfileBottom.visibility = View.VISIBLE

                    }else{
                        binding.imgShare.visibility = View.VISIBLE
                        binding.llProfileBottom.visibility = View.GONE
                    }
                    // The image is looked up by the message-derived file name under the adapter's
                    // image root, and its path is kept for the later actions.
                    val fileName = getFileNameFromMessage(message!!)
                    val rootImageFile =  ChatAdapterAdapter.rootImageFile

                    val image = File(rootImageFile, fileName)
                    path = image.absolutePath

                    showlog(" ChatAdapter getFileNameFromMessage name $fileName")

                    // status "2" means the file is still being downloaded
                    if (message!!.status != "2" && !ApplicationClass.strArray.contains(message!!.messageId!!)) {
                        showlog(" ProfilePicture message FS_DONE else ")
                        // An existing file goes through `displayImage`. For a missing file, Glide
                        // fails and shows the launcher icon as its error drawable, and share is
                        // hidden because there is no file to send.
                        if (image.exists()) {
                            displayImage(image)
                        }
                        else{
                            binding.imgShare.visibility = View.GONE
                            binding.pbActivityProfilePicture.visibility = View.GONE
                            Glide.with(this).load(image)
                                    .fitCenter()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .error(R.mipmap.ic_launcher)
                                    .into(binding.ivActivityProfilePicture)
                        }
                    } else {
                        showlog(" ProfilePicture message FS_DOWNLOADING if")
                    }
                    binding.vvActivityProfilePlayer.visibility = View.GONE
                    binding.ivActivityProfilePicture.visibility = View.VISIBLE

                    // Builds a content URI through the FileProvider authority and guesses the MIME
                    // type from the file name, e.g. "a.jpg" gives "image/jpeg".
                    binding.imgShare.setOnClickListener {
                        val file = File(path)
                        val fileName = file.name
                        val fileType = message!!.fileName
                        val photoURI = FileProvider.getUriForFile(this@ProfilePictureActivity, "com.sndkcorp.aaochat.provider", file)
                        val type = photoURI.toString()
                        val mime = URLConnection.guessContentTypeFromName(fileName)
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        shareIntent.type = mime
                        // Each activity that matches the send intent gets an explicit read and
                        // write grant on the URI, in addition to the flags on the intent.
                        val resInfoList = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
                        for (resolveInfo in resInfoList) {
                            val packageName = resolveInfo.activityInfo.packageName
                            grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        startActivity(Intent.createChooser(shareIntent, "Share"))
                    }
                } else {
                    binding.llProfileBottom.visibility = View.GONE
                    binding.imgShare.visibility = View.VISIBLE
                    binding.imgBackChatMessage.visibility = View.VISIBLE
                    binding.vvActivityProfilePlayer.visibility = View.VISIBLE
                    binding.ivActivityProfilePicture.visibility = View.GONE
                    mediaController = MediaController(this@ProfilePictureActivity)
                    mediaController.setAnchorView(binding.vvActivityProfilePlayer)
                    val fileName = getFileNameFromMessage(message!!)
                    // The video is looked up under the adapter's video root, using the same
                    // message-derived name that `ProgressBack` downloads to.
                    val videoFile = File(ChatAdapterAdapter.rootVideoFile, fileName)
                    // The share listener captures this value. Only the local-file branch sets it,
                    // so after a download it stays empty and the share click does nothing.
                    var filepath = ""
                    if (!videoFile.exists()) {
                        // The URL is the attachment thumb base plus the first attachment's
                        // `fileId`. A null or empty attachment list throws into the catch.
                        val url = Constant.getUserAttachmentThumbUrl() + message!!.attachments!![0].fileId
                        uri = Uri.parse(url)
                        // The two-argument form makes `ProgressBack` download into `rootVideoFile`
                        // under this name before playing.
                        ProgressBack(this).execute(url, getFileNameFromMessage(message!!))
                    } else {
                        playVideo(videoFile)
                        filepath = videoFile.absolutePath
                    }
                    binding.imgShare.setOnClickListener {
                        showlog("Profile Picture activity imgShare click")
                        showlog("Profile Picture activity filepath for share==>$filepath")
                        if (!TextUtils.isEmpty(filepath)) {
                            val photoURI = FileProvider.getUriForFile(this@ProfilePictureActivity, "com.sndkcorp.aaochat.provider", File(filepath))
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            // Uses a wildcard type and only a read grant flag, with no per-package
                            // grants, unlike the image share.
                            shareIntent.type = "*/*"
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
                            startActivity(Intent.createChooser(shareIntent, "Share Image from Aao Chat"))
                        }
                    }
                }


                title=""
            }

        } catch (e: Exception) {
            // The exception is swallowed with no message shown, and the screen keeps whatever
            // state it had reached.
            e.localizedMessage
        }
        // Set outside the try so it applies in every mode. The spinner disappears once the video
        // is prepared.
        binding.vvActivityProfilePlayer.setOnPreparedListener { binding.pbActivityProfilePicture.visibility = View.GONE }

    }

    /**
     * Builds a text form of a touch event, e.g. "event ACTION_POINTER_DOWN(pid 1)[#0(pid
     * 0)=120,340;#1(pid 1)=300,500]".
     */
    private fun dumpEvent(event: MotionEvent) {
        val names = arrayOf(
            "DOWN",
            "UP",
            "MOVE",
            "CANCEL",
            "OUTSIDE",
            "POINTER_DOWN",
            "POINTER_UP",
            "7?",
            "8?",
            "9?"
        )
        val sb = StringBuilder()
        val action = event.action
        // Masking strips the pointer-index bits, leaving codes 0 to 9 that index `names` directly.
        val actionCode = action and MotionEvent.ACTION_MASK
        sb.append("event ACTION_").append(names[actionCode])
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP) {
            // Shifting moves the pointer-index bits down. For example, action 0x0105 gives code 5
            // (POINTER_DOWN) and index 1.
            sb.append("(pid ").append(action shr MotionEvent.ACTION_POINTER_ID_SHIFT)
            sb.append(")")
        }
        sb.append("[")
        // Writes each pointer's index, id and truncated coordinates, separated by semicolons.
        for (i in 0 until event.pointerCount) {
            sb.append("#").append(i)
            sb.append("(pid ").append(event.getPointerId(i))
            sb.append(")=").append(event.getX(i).toInt())
            sb.append(",").append(event.getY(i).toInt())
            if (i + 1 < event.pointerCount) sb.append(";")
        }
        sb.append("]")
    }

    /**
     * Consumes every event by returning true, so the view keeps receiving the rest of the gesture.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        dumpEvent(event)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // A first finger snapshots the current transform, records its position and starts
                // a drag.
                savedMatrix.set(matrix)
                start[event.x] = event.y
                mode = DRAG
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Zoom starts only when the fingers are more than 10 px apart. A tiny starting
                // distance would make the newDist / oldDist ratio jump wildly.
                oldDist = spacing(event)
                if (oldDist > 10f) {
                    savedMatrix.set(matrix)
                    midPoint(mid, event)
                    mode = ZOOM
                }
            }
            // Lifting any finger ends the gesture. Moves from a remaining finger are ignored until
            // a fresh `ACTION_DOWN`.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                mode = NONE
            }
            MotionEvent.ACTION_MOVE -> if (mode == DRAG) {
                // Translates by the total offset from the start point. A start at (100,100) and a
                // current point of (130,90) translates by (30,-10).
                matrix.set(savedMatrix)
                matrix.postTranslate(event.x - start.x, event.y - start.y)
            } else if (mode == ZOOM) {
                val newDist = spacing(event)
                if (newDist > 10f) {
                    // Scales the snapshot around the midpoint. Spacing that grows from 200 to 300
                    // gives a scale of 1.5.
                    matrix.set(savedMatrix)
                    val scale = newDist / oldDist
                    matrix.postScale(scale, scale, mid.x, mid.y)
                }
            }
        }
        // This takes visible effect only when the image view uses the MATRIX scale type.
        binding.ivActivityProfilePicture.imageMatrix = matrix
        return true
    }

    /**
     * Euclidean distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50. It needs at
     * least two pointers.
     */
    private fun spacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return Math.sqrt((x * x + y * y).toDouble()).toFloat()
    }

    /**
     * Writes the average of the first two pointers into the given `PointF`, so no new object is
     * allocated per event.
     */
    private fun midPoint(point: PointF, event: MotionEvent) {
        val x = event.getX(0) + event.getX(1)
        val y = event.getY(0) + event.getY(1)
        point[x / 2] = y / 2
    }

    /**
     * Closes the screen for the home button and reports every item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    /**
     * Needs `mediaController` initialised first. Playback starts right away, and the prepared
     * listener set in `onCreate` hides the spinner.
     */
    fun playVideo(fileOut: File) {
        mediaController.setAnchorView(binding.vvActivityProfilePlayer)
        binding.vvActivityProfilePlayer.setMediaController(mediaController)
        val header = HashMap<String, String>()
        header["android-allow-cross-domain-redirect"] = "1"
        binding.vvActivityProfilePlayer.setVideoPath(
            fileOut.absolutePath
        )
        binding.vvActivityProfilePlayer.requestFocus()
        binding.vvActivityProfilePlayer.start()
    }

    /**
     * Takes one argument for a local path, or two for a URL and file name. `onPostExecute` casts
     * `activity` to `ProfilePictureActivity`, so the task only works when started from this
     * screen.
     */
    class ProgressBack(var activity: Activity) : AsyncTask<String, String, String>() {
        internal lateinit var PD: ProgressDialog
        lateinit var fileOut: File
        override fun onPreExecute() {
            // Indeterminate dialog. Cancelling it only dismisses the dialog; the task keeps
            // running.
            PD = ProgressDialog.show(activity, null, "Please Wait ...", true)
            showlog(" ProfilePictureActivity onPreExecute rootDir ")
            PD.setCancelable(true)
        }

        override fun doInBackground(vararg u: String): String? {
            showlog(" ProfilePictureActivity doInBackground rootDir " + u[0])
            // The argument count chooses the path: one argument is used as the file, two trigger
            // `downloadFile`, which sets `fileOut` itself.
            if (u.size == 1)
                fileOut = File(u[0])
            else
                downloadFile(u[0], u[1])
            // Always reports "true"; a failed download is not reflected in the result.
            return "true"
        }

        override fun onPostExecute(result: String?) {
            showlog(" ProfilePictureActivity onPostExecute result $result")
            // Runs on the main thread. It plays whatever `fileOut` points to, even if the download
            // deleted it.
            PD.dismiss()
            (activity as ProfilePictureActivity).playVideo(fileOut)
        }
        private fun downloadFile(fileURL: String, filename: String) {
            showlog(" ProfilePictureActivity  fileURL $fileURL")
            showlog(" ProfilePictureActivity  fileName $filename")
            try {
                // A non-empty existing file skips the network, while a zero-length file is
                // downloaded again.
                fileOut = File(ChatAdapterAdapter.rootVideoFile, filename)
                if (fileOut.exists() && fileOut.isFile && fileOut.length() > 0) {
                    return
                }
                val url = URL(fileURL)
                val httpConn = url.openConnection() as HttpURLConnection
                httpConn.requestMethod = "GET"
                httpConn.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ")
                httpConn.setRequestProperty("Accept", "*/*")
                // Reading the response code opens the connection. For an error status,
                // `inputStream` then throws an IOException, which is handled below.
                val responseCode = httpConn.responseCode
                try {
                    val inputStream: InputStream = httpConn.inputStream
                    val os = FileOutputStream(fileOut)
                    try {
                        val buffer = ByteArray(1024)
                        var bufferLength = 0
                        // Copies in 1 KB chunks until `read` returns -1 at end of stream.
                        while (inputStream.read(buffer).also { bufferLength = it } > 0) {
                            os.write(buffer, 0, bufferLength)
                        }
                    } finally {
                        // Both streams close before the outer finally disconnects the connection.
                        os.close()
                        inputStream.close()
                    }
                } finally {
                    httpConn.disconnect()
                }
            } catch (ioe: IOException) {
                ioe.toString()
                // Deletes the partial file so the size check above does not later treat it as
                // complete.
                fileOut.delete()
            }
        }
    }

    /**
     * Dispatches the bottom-bar icons by view id; each action works on the file at `path`.
     */
    fun onClick(view: View) {
        if (view.id == R.id.iv_image_share) {
            shareImage()
        } else if (view.id == R.id.iv_image_send) {
            sendImage()
        } else if (view.id == R.id.iv_image_forward) {
            val file = File(path)
            val filename = file.name
            val fileType = message!!.fileName
            // Forward opens `ForwardActivity` with a send intent carrying the image URI, an empty
            // message list and the edit flag, using request code 5000.
            val photoURI = FileProvider.getUriForFile(this, "com.sndkcorp.aaochat.provider", file)
            val type = photoURI.toString()
            val mime = URLConnection.guessContentTypeFromName(filename)
            val intent = Intent(this, ForwardActivity::class.java)
            intent.action = Intent.ACTION_SEND
            intent.type = mime
            intent.putExtra(Intent.EXTRA_STREAM, photoURI)
            intent.putExtra("isForward", false)
            intent.putExtra("messageList", ArrayList<Message>())
            intent.putExtra("edit", true)
            startActivityForResult(intent, 5000)
        } else if (view.id == R.id.iv_image_edit) {
            // The editor's result comes back through `onActivityResult` under
            // `ACTION_REQUEST_EDITIMAGE`.
            Constant.editImageClick(this, path)
        }
    }

    companion object {
        /**
         * Mode values for the touch state machine; `NONE` is the idle state between gestures.
         */
        private const val TAG = "PictureActivity"

        // We can be in one of these 3 states
        private const val NONE = 0
        private const val DRAG = 1
        private const val ZOOM = 2
    }

    /**
     * Returns the current, possibly edited, image path to the caller as `RESULT_OK` and closes the
     * screen.
     */
    private fun sendImage() {
        val returnIntent = Intent()
        returnIntent.putExtra("newFile", path)
        returnIntent.putExtra("edit", true)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Same share flow as the image share listener. `message` must be set, because its `fileName`
     * is read first.
     */
    private fun shareImage() {
        val file = File(path)
        val filename = file.name
        val fileType = message!!.fileName
        val photoURI = FileProvider.getUriForFile(this, "com.sndkcorp.aaochat.provider", file)
        val type = photoURI.toString()
        val mime = URLConnection.guessContentTypeFromName(filename)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        shareIntent.type = mime
        val resInfoList = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    /**
     * Both listener methods return false, so Glide handles success and failure itself. The
     * placeholder GIF shows while the file loads.
     */
    fun displayImage(fileOut: File) {
        Glide.with(this).load(fileOut)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(progrssbarGif(this))
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(binding.ivActivityProfilePicture)
    }

    /**
     * Only successful editor results are handled, and `data` is assumed to be present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constant.ACTION_REQUEST_EDITIMAGE && resultCode == Activity.RESULT_OK) {

            handleEditorImage(data!!)

        }
    }

    /**
     * Only an edited result replaces `path` and redisplays the image, so later send, share or
     * forward use the edited file. An unedited result leaves the current image in place.
     */
    private fun handleEditorImage(data: Intent) {
        val newFilePath = data.getStringExtra("output_path")
        val isImageEdit = data.getBooleanExtra("is_image_edited", false)
        val sourceFilePath = data.getStringExtra("source_path")
        if (isImageEdit) {
            val fileOut = File(newFilePath)
            path = fileOut.absolutePath
            displayImage(fileOut)
        }
    }

}
