/*
 * Shows one chat attachment full screen, choosing a document web view, a zoomable image, a video
 * player or an audio player from the message type passed in the launching intent. onCreate reads
 * the intent extras and, when an S3 object name is present, builds a time-limited presigned GET
 * URL from the first attachment's bucket and region; each media branch prefers that URL and
 * otherwise falls back to the given file path. The audio branch shares one MediaPlayer between the
 * play button, a once-per-second seek bar updater and the seek bar listener, and the player is
 * stopped on back and released in onDestroy. Documents load through loadFiledata, which the
 * refresh menu item and the page-finished handler can call again.
 */
package com.app.aaochat.customview

import android.annotation.SuppressLint
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.webkit.WebView
import android.widget.MediaController
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil

import com.amazonaws.AmazonServiceException
import com.amazonaws.ClientConfiguration
import com.amazonaws.HttpMethod
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.app.aaochat.BaseActivity
import com.app.aaochat.activities.ImageLoadListener
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.databinding.ActivityAttachmentViewBinding
import com.app.aaochat.enums.MessageType
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sndkcorp.aaochat.R

import java.io.File
import java.net.URL
import java.util.Date

/**
 * Every view is present in the layout at once; each branch of onCreate shows exactly one of the
 * web view, video view, image view or audio panel and hides the rest.
 */
class AttachmentView : BaseActivity() {

    lateinit var binding: ActivityAttachmentViewBinding
    /**
     * Compared against MessageType.*.type to pick the branch in onCreate, the refresh menu
     * visibility and touch handling.
     */
    var messageType = 0
    /**
     * Running product of pinch scale factors applied to the image view; it starts at 1 (no zoom).
     */
    var mScaleFactor = 1f
    var mScaleGestureDetector: ScaleGestureDetector? = null
    /**
     * For audio this is replaced by the path under ChatAdapterAdapter.rootAudioDir when a message
     * is supplied, and that path is what the share button sends.
     */
    var filepath: String = ""
    /**
     * When true loadFiledata opens filepath directly; otherwise it goes through the web endpoint.
     */
    var isDownload = false
    var isPreview = false
    var message: Message? = null
    /**
     * A single player created with the activity; only the audio branch gives it a data source, and
     * onDestroy releases it.
     */
    val player = MediaPlayer()
    var fileExtention: String = ""
    var amazonS3fileName: String = ""
    var s3Client: AmazonS3Client? = null
    /**
     * Stays empty unless presigning succeeds, and every branch treats empty as "use filepath
     * instead".
     */
    var amazonS3Url: String = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attachment_view)
        // Dark status bar icons are needed because the status bar is set to white on the next
        // line.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        val mediaController = MediaController(this@AttachmentView)
        mediaController.setAnchorView(binding.videoView)
        // Hidden by default; only the audio branch shows it, and only when the audio file exists
        // locally.
        binding.imgShare.visibility = View.GONE

        // Without the file path extra no branch runs and the screen stays on the bare layout.
        if (intent.hasExtra(Constant.attachmentView_intentData_key_filepath)) {
            supportActionBar?.title =
                resources.getString(R.string.attachment_view_file_preview)

            // A missing extra becomes the string "null" here because toString on a null String?
            // returns "null", which is why the S3 name is also checked against "null" below.
            filepath = intent.getStringExtra(Constant.attachmentView_intentData_key_filepath).toString()
            messageType = intent.getIntExtra(Constant.attachmentView_intentData_key_messageType, 0)
            fileExtention = intent.getStringExtra(Constant.attachmentView_intentData_key_fileExtention).toString()
            if (intent.hasExtra(Constant.attachmentView_intentData_key_amazonS3fileName))
            {
                amazonS3fileName = intent.getStringExtra(Constant.attachmentView_intentData_key_amazonS3fileName).toString()
            }
            isDownload = intent.getBooleanExtra(Constant.attachmentView_intentData_key_isDownload, false)
            isPreview = intent.getBooleanExtra(Constant.attachmentView_intentData_key_isPreview, false)
            if(intent.hasExtra(Constant.attachmentView_intentData_key_message)){
                message = intent.extras?.getSerializable(Constant.attachmentView_intentData_key_message) as Message

                // Logs the display name of the first attachment, the same attachment whose region
                // and bucket the presigning uses.
                Constant.showlog("Attachmentview Message data from getIntent-->" + message?.getAttachments()?.get(0)?.displayName)
            }

            try {
                // Presigning runs only for a real object name; if message is absent or the region
                // name is not recognised by Regions.fromName, the exception falls to the catches
                // below and amazonS3Url stays empty.
                if(amazonS3fileName != null && amazonS3fileName.isNotEmpty() && amazonS3fileName != "null") {
                    var AWS_KEY = Constant.ACCESS_KEY_id
                    var AWS_SECRET = Constant.SECRET_ACCESS_KEY
                    var credentials: BasicAWSCredentials = BasicAWSCredentials(AWS_KEY, AWS_SECRET)
                    var s3Client1: AmazonS3Client =
                        AmazonS3Client(credentials, ClientConfiguration())

                    var region = Regions.fromName(message!!.getAttachments()?.get(0)?.region.toString())
                    s3Client1.setRegion(RegionUtils.getRegion(region.getName()))

                    // The client talks to the endpoint in Constant rather than the default for the
                    // region, and path-style access puts the bucket name in the URL path instead
                    // of the host name.
                    s3Client1.endpoint = Constant.S3_ENDPOINT
                    val options = S3ClientOptions.builder().disableChunkedEncoding().setPathStyleAccess(true).build()
                    s3Client1.setS3ClientOptions(options)

                    // Set the pre-signed URL to expire after 1000 minutes.
                    val expiration = Date()
                    var msec = expiration.getTime()
                    // 1000 * 60 * 1000 = 60,000,000 ms added to now, i.e. 16 hours 40 minutes.
                    msec += 1000 * 60 * 1000
                    expiration.setTime(msec)

                    System.out.println("Generating pre-signed URL.")
                    val generatePresignedUrlRequest =
                        GeneratePresignedUrlRequest(
                            message!!.getAttachments()?.get(0)?.bucket.toString(),
                            amazonS3fileName
                        )
                    // GET lets the URL be handed straight to Glide, VideoView or MediaPlayer
                    // without any further signing.
                    generatePresignedUrlRequest.method = HttpMethod.GET
                    generatePresignedUrlRequest.expiration = expiration
                 var url: URL = s3Client1.generatePresignedUrl(
                        generatePresignedUrlRequest
                    )

                    amazonS3Url = url.toString()
                }
            } catch (e: AmazonServiceException) {
                e.printStackTrace()
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                e.printStackTrace()
            }
            // Documents are only previewed for the listed extensions; anything else shows a toast,
            // leaves via customOnBackPressed and returns so none of the setup below runs.
            if (messageType == MessageType.Document.type) {
                binding.imgShare.visibility = View.GONE
                when (fileExtention) {
                    "pdf","xlsx","xlx","doc","docx","ppt","pptx","txt" -> {
                         }
                    else -> {
                        Toast.makeText(this, resources.getString(R.string.attachment_view_preview_not_supported_message), Toast.LENGTH_SHORT).show()
                        customOnBackPressed()
                        return
                    }
                }

                binding.webview.visibility = View.VISIBLE
                binding.videoView.visibility = View.GONE
                binding.imageview.visibility = View.GONE
                binding.llAudioView.visibility = View.GONE
                loadFiledata()
            }
            else if (messageType == MessageType.Image.type) {
                binding.imgShare.visibility = View.GONE
                supportActionBar?.title = resources.getString(R.string.attachment_view_image_preview)
                binding.webview.visibility = View.GONE
                binding.videoView.visibility = View.GONE
                binding.imageview.visibility = View.VISIBLE
                binding.llAudioView.visibility = View.GONE
                mScaleGestureDetector = ScaleGestureDetector(this, ScaleListener())
                Constant.showlog("MediaActivity isPreview-  $isPreview")

                // A preview loads filepath as given; otherwise the presigned URL is used when one
                // was built, and the result is cached on disk.
                if(isPreview){
                    Constant.showlog("MediaActivity isPreview IF-  $isPreview")
                    Constant.showlog("MediaActivity File(filepath)-  $filepath")
                   Glide.with(this@AttachmentView)
                        .load(filepath)
                        .error(R.mipmap.ic_launcher)
                        .into(binding.imageview)
                }else{
                    Constant.showlog("MediaActivity isPreview Else-  $isPreview")
                    Constant.showlog("MediaActivity isPreview Else amazonS3Url-  $amazonS3Url")
                    var mURl = filepath
                    if(!amazonS3Url.isEmpty()) {
                        mURl = amazonS3Url
                    }
                    Constant.showlog("MediaActivity isPreview Else mURl-  $mURl")

                    Glide.with(this@AttachmentView)
                        .load(mURl)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.ic_launcher)
                        .listener(ImageLoadListener(this@AttachmentView, 3))
                        .into(binding.imageview)
                }

            }

           else if (messageType == MessageType.Video.type) {
                binding.imgShare.visibility = View.GONE
                supportActionBar?.title = resources.getString(R.string.attachment_view_video_preview)
                binding.webview.visibility = View.GONE
                binding.videoView.visibility = View.VISIBLE
                binding.imageview.visibility = View.GONE
                binding.llAudioView.visibility = View.GONE

                try {
                    var myUri: Uri? = null
                    // Without a presigned URL the extension is appended to the path, e.g. filepath
                    // "/x/abc" with fileExtention "mp4" gives "/x/abc.mp4".
                    if(amazonS3Url.isEmpty()) {
                        myUri= ("$filepath.$fileExtention").toUri()
                    }else{
                        myUri = amazonS3Url.toUri()
                    }

                    binding.videoView.setMediaController(mediaController)
                    binding.videoView.setVideoURI(myUri)
                    binding.videoView.requestFocus()

                    // play video when video is ready to play
                    binding.videoView.setOnPreparedListener(object: MediaPlayer.OnPreparedListener {
                        // Playback starts as soon as the video is prepared; the progress bar is
                        // hidden only once a video size is reported, and start is called again
                        // there.
                        override fun onPrepared(mp: MediaPlayer) {
                            mp.start()
                            mp.setOnVideoSizeChangedListener(object: MediaPlayer.OnVideoSizeChangedListener{
                                override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
                                    binding.progressBar.visibility = View.GONE
                                    mp.start()
                                }

                            });
                        }
                    })
                }catch (ex: Exception)
                {
                    Toast.makeText(this, resources.getString(R.string.attachment_view_error_connecting), Toast.LENGTH_SHORT).show()
                }
            }
           else if (messageType == MessageType.Audio.type) {
                supportActionBar?.title = resources.getString(R.string.attachment_view_audio_preview)
                binding.webview.visibility = View.GONE
                binding.videoView.visibility = View.GONE
                binding.imageview.visibility = View.GONE
                binding.llAudioView.visibility = View.VISIBLE

                // A looping video from the app's raw resources plays as the visual for audio; it
                // is paused and resumed in step with the player.
                val audioUri = Uri.parse("android.resource://" + packageName + "/raw/animation_video_view")
                binding.animationVideoview.setVideoURI(audioUri)
                binding.animationVideoview.start()
                binding.animationVideoview.setOnPreparedListener { mp ->
                    mp.isLooping = true
                }

                // Attributes must be set before setDataSource/prepare for them to apply to the
                // playback stream.
                player.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )

                try {
                    // Create a File instance for the file with the given filepath
                    var file: File = File(filepath)

                    // Check if a message object is provided
                    if (message != null) {
                        // Extract the filename from the message
                        val fileNameFromMessage = Constant.getFileNameFromMessage(message!!)
                        Constant.showlog("MediaActivity selectGroupMemober  position -  $fileNameFromMessage")

                        // Create a File instance for the audio file
                        var audioDirectory = File(ChatAdapterAdapter.rootAudioDir,fileNameFromMessage)

                        // Update the filepath variable with the absolute path of the audio file
                        filepath = audioDirectory.absolutePath

                        // Update the file variable with the audioDirectory
                        file = audioDirectory
                    }

                    // Declare a Uri variable for the audio data source
                    var surceURI : Uri
                    // Check if the file exists
                    if (file.exists()) {
                        Constant.showlog("AttachmentView -> file exist")
                        binding.imgShare.visibility =View.VISIBLE
                        // Set the sourceURI to the filepath
                        surceURI = filepath.toUri()
                    } else {
                        Constant.showlog("AttachmentView -> file not exist-->$amazonS3Url")
                        binding.imgShare.visibility =View.GONE
                        // Check if the amazonS3Url is not empty
                        if(amazonS3Url.isEmpty()) {
                            // Set the sourceURI to the filepath
                            surceURI= filepath.toUri()
                        }else{
                            Constant.showlog("AttachmentView amazonS3Url-> $amazonS3Url")
                            // Set the sourceURI to the amazonS3Url
                            surceURI = amazonS3Url.toUri()
                        }
                    }
                    // Set the data source for the MediaPlayer instance named "player" to the "sourceURI"
                    player.setDataSource(this@AttachmentView, surceURI)
                    // Preparation completes asynchronously and its callback is delivered through
                    // the main looper, so the listener attached below, still within onCreate, is
                    // in place before it fires.
                    player.prepareAsync()

                    // Toggles player and animation together and swaps the icon to match the new
                    // state.
                    binding.imgPlay.setOnClickListener { v ->

                        if (player.isPlaying) {
                            binding.animationVideoview.pause()
                            player.pause()
                            binding.imgPlay.setImageResource(R.drawable.ic_audio_play)
                        } else {
                            player.start()
                            binding.animationVideoview.start()

                            binding.imgPlay.setImageResource(R.drawable.ic_media_pause)
                        }
                    }
                    player.setOnPreparedListener { mp ->
                        binding.audioSeekbar.max = mp.duration / 1000
                        mp.start()
                    }

                    var handler = Handler()
                    // runOnUiThread on the main thread runs this at once; each run then reposts
                    // itself every 1000 ms until the activity is destroyed.
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            if (isDestroyed) return
                            if (player != null) {
                                // Position is shown as m:ss, e.g. 65,300 ms gives 65 s, minutes 1,
                                // seconds 5, displayed as "1:05".
                                val mCurrentPosition = player.currentPosition / 1000
                                binding.audioSeekbar.progress = mCurrentPosition
                                val minutes = mCurrentPosition / 60
                                val seconds = mCurrentPosition % 60
                                if (seconds < 10) {
                                    binding.tvAudioTimer.text = "$minutes:0$seconds"
                                } else {
                                    binding.tvAudioTimer.text = "$minutes:$seconds"
                                }
                            }
                            handler.postDelayed(this, 1000)
                        }
                    })
                    binding.audioSeekbar.setOnSeekBarChangeListener(object:
                        SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, isChanged: Boolean) {
                            // Only user drags seek, since the updater also sets progress; seconds
                            // are turned back into milliseconds for seekTo.
                            if (player != null && isChanged) {
                                player.seekTo(progress * 1000)
                                binding.audioSeekbar.progress = progress
                            }
                        }

                        // Playback pauses while the thumb is dragged and resumes with the pause
                        // icon when it is released.
                        override fun onStartTrackingTouch(seekBar: SeekBar) {
                            player?.pause()
                            binding.imgPlay.setImageResource(R.drawable.ic_audio_play)
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar) {
                            player?.start()
                            binding.imgPlay.setImageResource(R.drawable.ic_media_pause)
                            binding.animationVideoview.start()
                        }

                    })
                    player.setOnCompletionListener(MediaCompletionDispatcher(this@AttachmentView, 0))

                    binding.imgShare.setOnClickListener {
                        Constant.showlog("imgShare click")
                        Constant.showlog("filepath for share==>$filepath")
                        if (!TextUtils.isEmpty(filepath)) {
                            // The file is exposed through the app's FileProvider authority as a
                            // content URI, and the read grant lets the chosen app open it.
                            val uri = FileProvider.getUriForFile(
                                this@AttachmentView,
                                "com.sndkcorp.aaochat.provider",
                                File(filepath)
                            )
                            val intent = Intent(Intent.ACTION_SEND).apply {
                                type = "*/*"
                                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                putExtra(Intent.EXTRA_STREAM, uri)
                            }

                            startActivity(Intent.createChooser(intent, "Share Image from Aao Chat"))
                        }
                    }
                } catch (e: Exception) {
                    System.out.println(e.toString());
                }
            }
        }
    }

    /**
     * Stops audio that is still playing before finishing; releasing the player is left to
     * onDestroy.
     */
    override fun customOnBackPressed() {
        super.customOnBackPressed()
        player?.apply {
            if (player?.isPlaying == true){
                player.stop()
            }
        }
        finish()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    /**
     * Loads the document into the web view, either the path itself when isDownload is set or the
     * path plus extension passed as an encoded query parameter, e.g. "a b/doc" and "pdf" become
     * "a%20b%2Fdoc.pdf".
     */
    fun loadFiledata() {
        binding.progressBar.visibility = View.VISIBLE

        var  mURl:String
        if(isDownload){
            mURl =  filepath
        }else{
            mURl = "https://files.example/nc/mobile.php?fileurl=" + Uri.encode("$filepath.$fileExtention")
        }
            // Installs the inner client so finished pages can trigger the retry and all links stay
            // inside this web view.
            binding.webview.webViewClient = WebViewClient()
            binding.webview.settings.javaScriptEnabled = true
            binding.webview.settings.setSupportZoom(true)
            binding.webview.settings.displayZoomControls = true
            binding.webview.settings.javaScriptCanOpenWindowsAutomatically
            binding.webview.settings.setSupportMultipleWindows(true)
            binding.webview.settings.loadsImagesAutomatically = true
            binding.webview.settings.allowContentAccess = true
            binding.webview.isFocusableInTouchMode = false
            binding.webview.isFocusable = false
            // With a wide viewport an initial scale of 1 starts the page fully zoomed out so its
            // whole width fits.
            binding.webview.setInitialScale(1)
            binding.webview.settings.useWideViewPort = true
            binding.webview.loadUrl((mURl))


        // The prompt is shown on every call, including automatic retries from the page-finished
        // handler.
        Toast.makeText(
            this@AttachmentView,
            resources.getString(R.string.attachment_view_tap_refresh_if_not_load_message),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Hides the progress bar when a page finishes and, three seconds later, reloads the document
     * if the page still has an empty title.
     */
    inner class WebViewClient : android.webkit.WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // Reload when the page ended up without a title
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                // A null title compares unequal to "" here, so only an empty title triggers
                // another loadFiledata, and each untitled finish schedules a further check.
                if(view.title.equals("", false)) {
                       loadFiledata()
                } }, 3000)

           binding.progressBar.visibility = View.GONE
        }

        /**
         * Returning true after loading the URL here keeps every navigation inside this web view
         * instead of handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    /**
     * Scales the image view uniformly by the accumulated factor, e.g. pinches of 1.2 then 1.1 give
     * 1.32; no upper or lower limit is applied.
     */
    inner class ScaleListener :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            mScaleFactor *= detector.scaleFactor
            binding.imageview.scaleX = mScaleFactor
            binding.imageview.scaleY = mScaleFactor
            return true
        }
    }

    /**
     * The refresh item exists only for documents, where it calls loadFiledata again.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_preview, menu)
        val menu_refresh = menu.findItem(R.id.action_media_refresh)
        if (messageType == MessageType.Document.type) {
            menu_refresh.isVisible = true
        } else {
            menu_refresh.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                customOnBackPressed()
                return true
            }
            R.id.action_media_refresh -> loadFiledata()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Touches reach the scale detector only for images; the detector is assigned only in the image
     * branch of onCreate, which checks the same type.
     */
    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        var x: Boolean = false
        if (messageType == MessageType.Image.type) {
             x = motionEvent?.let { mScaleGestureDetector!!.onTouchEvent(it) } ?: false
        }
        return x
    }

    companion object {
        /**
         * Puts the audio controls back to their idle look after playback ends: play icon, seek bar
         * progress and max set to 0, animation paused.
         */
        @JvmStatic fun onAudioCompletion(view: AttachmentView, player: MediaPlayer) = with(view) {
                        binding.imgPlay.setImageResource(R.drawable.ic_audio_play)
                        binding.audioSeekbar.progress = 0
                        binding.audioSeekbar.max = 0
                        binding.animationVideoview.pause()
        }
    }
}
