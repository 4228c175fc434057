/*
 * Uploads a batch of files to S3 one at a time for a chat message and reports completion or
 * failure through FileUploaderCallback. uploadFiles resets the shared state and sums the file
 * sizes. uploadNext then advances uploadIndex and hands each file to uploadSingleFile, which
 * builds an AmazonS3Client and chooses a transfer path by file size. Files under 5 MB go through
 * TransferUtility, whose COMPLETED state calls uploadNext again. Larger files run on a coroutine
 * that splits them into parts, uploads each part on its own MultiPartFileUploader thread, and
 * completes the multipart upload before calling uploadNext. uploadFiles must run first, because
 * files and message are lateinit and are set only there.
 */
package com.app.aaochat.retrofit

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.AbortMultipartUploadRequest
import com.amazonaws.services.s3.model.CompleteMultipartUploadRequest
import com.amazonaws.services.s3.model.InitiateMultipartUploadRequest
import com.amazonaws.services.s3.model.LegacyS3ProgressListener
import com.amazonaws.services.s3.model.PartETag
import com.amazonaws.services.s3.model.ProgressEvent
import com.amazonaws.services.s3.model.ProgressListener
import com.amazonaws.services.s3.model.UploadPartRequest
import com.app.aaochat.ApplicationClass
import com.app.aaochat.model.Attachments
import com.app.aaochat.model.FileAttachmentModel
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import java.io.File
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Keep
open class FileUploaderS3 {

    var fileUploaderCallback: FileUploaderCallback? = null
    var uploadURL: String = ""
    var filekey: String = ""
    var file_id: String = ""
    var user_id: String = ""
    var auth_token: String = ""
    var filePath: String = ""
    var context: Context? = null
    var totalFileLength: Long = 0L
    /**
     * Grows by each finished file's length in uploadNext. With files of 3 MB and 7 MB it reads 0,
     * then 3 MB after the first finishes, then 10 MB, which matches totalFileLength.
     */
    var totalFileUploaded: Long = 0L
    /**
     * -1 means no file has started yet. uploadNext increments it before each upload, so the first
     * file uploaded is index 0.
     */
    var uploadIndex: Int = -1
    lateinit var responses: Array<FileAttachmentModel?>
    lateinit var files: Array<File?>
    /**
     * Set from the message's first attachment in uploadSingleFile. Its fileId and extension name
     * the S3 object for every file in the batch, and onFinish receives it.
     */
    var attachment: Attachments? = null
    var fileUri: Uri? = null
    var file_size: Int = 0
    lateinit var mfile: File
    /**
     * Rebuilt for each file in uploadSingleFile and passed on to the multipart path.
     */
    var s3Client: AmazonS3Client? = null
    lateinit var message: Message

    private val CONNECTION_TIMEOUT = 35000
    private val SOCKET_TIMEOUT = 35000
    /**
     * Shared by every client built in uploadSingleFile: up to three retries per request, with
     * 35000 ms connection and socket timeouts.
     */
    private val clientConfiguration: ClientConfiguration = ClientConfiguration().apply {
        maxErrorRetry = 3
        socketTimeout = 35000
        connectionTimeout = 35000
    }
    /**
     * Inclusive bound: a file of exactly 5,242,880 bytes returns true and takes the multipart
     * path.
     */
    private fun isFileMoreThan5MB(file: File): Boolean {
        val fileSizeInMB = file.length()
        return fileSizeInMB >= 5 * 1024 * 1024L
    }

    /**
     * Fixes the part size at 5 MB. A null file throws a NullPointerException here, which the
     * coroutine's catch in uploadSingleFile reports as onError.
     */
    open fun mPutObjectAsMultiPart(bucketName: String?, file: File?, s3Client: AmazonS3Client) {
        val PART_SIZE = 5 * 1024 * 1024L // 5 MB

        putObjectAsMultiPart(bucketName, file!!, PART_SIZE, s3Client)
    }

    /**
     * Starts a multipart upload, launches one thread per part, waits for all of them, then
     * completes the upload and moves on to the next file. Any failure inside the try aborts the
     * upload on S3 and calls onError. It runs on a coroutine and blocks that thread while the
     * parts upload.
     */
    fun putObjectAsMultiPart(bucketName: String?, file: File, PART_SIZE: Long, s3Client: AmazonS3Client) {
        val partETags = ArrayList<PartETag>()
        val multiPartThreads = ArrayList<MultiPartFileUploader>()
        val objectKey = attachment!!.fileId + "." + attachment!!.extension
        // This call is outside the try, so if initiating fails the exception reaches the caller's
        // catch, which reports onError without sending an abort request.
        val initialResponse = s3Client.initiateMultipartUpload(InitiateMultipartUploadRequest(bucketName, objectKey))

        // Calculate the size available for each part.
        val filePosition: Long = 0 // This variable is used to track where you are in the file. i.e. the current position.
        val fileSize = file.length() // Total size of file to be uploaded.

        var partNumber = 1
        try {
            var partSize = PART_SIZE
            var filePostionTemp = filePosition
            // Example with a 12 MB file: parts 1, 2 and 3 start at offsets 0, 5 MB and 10 MB, with
            // sizes 5 MB, 5 MB and 2 MB, because the last size is clipped to the bytes left.
            while (filePostionTemp < fileSize) {
                // Create a new part request.
                partSize = partSize.coerceAtMost(fileSize - filePostionTemp)

                val uploadRequest = UploadPartRequest()
                uploadRequest.bucketName = bucketName
                uploadRequest.key = objectKey
                uploadRequest.uploadId = initialResponse?.uploadId
                uploadRequest.partNumber = partNumber
                // Each part reads its own byte range of the same file, so no separate copy of a
                // part is made.
                uploadRequest.fileOffset = filePostionTemp
                uploadRequest.file = file
                uploadRequest.partSize = partSize

                uploadRequest.generalProgressListener = LegacyS3ProgressListener(UploadProgressListener(file, partNumber, partSize))

                // The offset and part number only advance after a part is started. If the
                // connectivity check fails, the upload stops and is aborted.
                if (Constant.isConnectingToInternet(context!!)) {
                    val multiPartFileUploader = MultiPartFileUploader(uploadRequest, s3Client)
                    multiPartThreads.add(multiPartFileUploader)
                    // start() returns at once, so all parts of the file upload concurrently.
                    multiPartFileUploader.upload()
                    filePostionTemp += partSize
                    partNumber++
                } else throw java.io.IOException("No internet connection")
            }

            // The threads are joined in the order they were started, so the ETags end up in
            // part-number order. A part whose thread produced no ETag fails the upload.
            for (multiPartFileUploader in multiPartThreads) {
                multiPartFileUploader.join()
                partETags.add(multiPartFileUploader.partETag ?: throw IllegalStateException("Part upload failed"))
            }


            // Complete the multi part upload.
            val compRequest = CompleteMultipartUploadRequest(
                bucketName, objectKey, initialResponse?.uploadId, partETags)
            // S3 assembles the object from the parts in the part-number order given by partETags.
            s3Client.completeMultipartUpload(compRequest)
            // Runs on the coroutine's thread, so the next file's upload starts from here.
            uploadNext()
        } catch (ex: Throwable) {
            ex.printStackTrace()

            // Abort the multi part upload.
            s3Client.abortMultipartUpload(AbortMultipartUploadRequest(bucketName, objectKey, initialResponse?.uploadId))
            fileUploaderCallback!!.onError()
        }
    }

    /**
     * Holds the file and part it was created for. It is wrapped in LegacyS3ProgressListener to
     * serve as each part request's general progress listener.
     */
    class UploadProgressListener : ProgressListener{

         var  file : File
         var  partNo = 0
         var  partLength: Long = 0

        constructor(file: File)  {
            this.file = file
        }

        constructor(file: File, partNo: Int) : this(file, partNo, 0L)

        constructor(file: File, partNo: Int, partLength: Long)  {
            this.file = file
            this.partNo = partNo
            this.partLength = partLength
        }
        /**
         * Each branch only evaluates a value and discards it, so events change no state and reach
         * no callback.
         */
        override fun progressChanged(progressEvent: ProgressEvent) {
            when (progressEvent.eventCode) {
                2 -> System.currentTimeMillis()
                4 -> System.currentTimeMillis()
                8 -> file.name
                16 -> file.name
                2048 -> System.currentTimeMillis()
            }
        }
    }

    /**
     * Runs one uploadPart call on its own thread. partETag stays null if the call throws, and
     * putObjectAsMultiPart treats that as a failed part after join.
     */
    open class MultiPartFileUploader(private val uploadRequest: UploadPartRequest, s3Client: AmazonS3Client) : Thread() {
        var s3Client: AmazonS3Client?
        var partETag: PartETag? = null
            private set

        init {
            this.s3Client = s3Client
        }

        override fun run() {
            try {
                val uploadPartResult = s3Client!!.uploadPart(uploadRequest)
                partETag = PartETag(uploadPartResult.partNumber, uploadPartResult.eTag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun upload() {
            start()
        }
    }

    /**
     * Depending on where a failure happens, onError can come from the caller's thread, the
     * multipart coroutine or the transfer listener.
     */
    interface FileUploaderCallback {
        fun onProgressUpdate(strFileName: String? = "", uploadedBytes: Int, totalBytes: Int, index: Int)
        fun onError()
        fun onFinish(strFileURL: Attachments)
    }

    @Throws(UnsupportedEncodingException::class)
    fun uploadFiles(context: Context,
                    message: Message,
                    url: String,
                    filekey: String,
                    files: Array<File?>,
                    fileUploaderCallback: FileUploaderCallback,
                    auth_token: String,
                    file_id: String,
                    user_id: String) {

        // Resets all per-batch state, so the same instance can start a new batch with this call.
        this.context = context
        this.fileUploaderCallback = fileUploaderCallback
        this.files = files
        this.file_id = file_id
        this.user_id = user_id
        this.uploadIndex = -1
        this.uploadURL = url
        this.filekey = filekey
        this.auth_token = auth_token
        this.message = message
        this.totalFileUploaded = 0L
        this.totalFileLength = 0L
        this.uploadIndex = -1
        this.responses = arrayOfNulls(files.size)

        // A null entry throws a NullPointerException here, before any upload starts.
        for (i in files.indices) {
            this.totalFileLength += files[i]!!.length()
        }

        // When the device is offline, nothing is uploaded and onError is called.
        if (Constant.isConnectingToInternet(context)) {
            uploadNext()
        } else fileUploaderCallback.onError()

    }

    /**
     * Called once at the start and again after each file finishes. The first call skips the byte
     * count because uploadIndex is still -1. Example with two files: the index goes from -1 to 0
     * and uploads file 0. It then goes to 1, adds file 0's length and uploads file 1. Finally it
     * goes to 2, adds file 1's length and calls onFinish.
     */
    @Throws(UnsupportedEncodingException::class)
    open fun uploadNext(){
        if (files.size > 0) {
            if (uploadIndex != -1) this.totalFileUploaded += files[uploadIndex]!!.length()

            if (++uploadIndex < files.size) {
                uploadSingleFile(uploadIndex,message)
            }  else {
                fileUploaderCallback!!.onFinish(attachment!!)
            }
        } else {
            fileUploaderCallback!!.onFinish(attachment!!)
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun uploadSingleFile(index: Int, message: Message) {
        // This access is outside the try, so a null entry throws to the caller instead of reaching
        // onError.
        mfile = files[index]!!
        mfile.absolutePath

        Constant.checkCredentials(context!!)

        val currentQuashBatch = files.size
        val currentUploadBatch = ApplicationClass.strUploadArray.size
        try {
            // Always the message's first attachment, whatever the index.
            attachment = message.attachments!![0]
            if (Constant.isConnectingToInternet(context!!)) {

                attachment!!.storagePath
                attachment!!.region
                attachment!!.bucket

                val credentialsProvider = BasicAWSCredentials(Constant.ACCESS_KEY_id, Constant.SECRET_ACCESS_KEY)
                s3Client = AmazonS3Client(credentialsProvider, clientConfiguration)

                // When no region is cached, the name stored in preferences is cached in
                // Constant.STR_REGION before use. An unknown or empty name makes Regions.fromName
                // throw, and the outer catch reports onError.
                if (Constant.STR_REGION == null || Constant.STR_REGION!!.isEmpty()) {
                    Constant.STR_REGION = Prefrence.getStringPreference(context!!, Constant.PREFERENCE_MY_REGION, "")!!
                    s3Client!!.setRegion(
                            RegionUtils.getRegion(
                                    Regions.fromName(Constant.STR_REGION)
                                            .getName()))
                } else {
                    Constant.STR_REGION
                    s3Client!!.setRegion(
                            RegionUtils.getRegion(
                                    Regions.fromName(Constant.STR_REGION)
                                            .getName()))
                }
                s3Client!!.endpoint = Constant.S3_ENDPOINT
                // Path-style access puts the bucket in the URL path rather than the host name, and
                // requests go to the endpoint set just above.
                s3Client!!.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
                try {
                    // A zero-length file is not uploaded; the caller hears of it through onError.
                    if (java.lang.Float.parseFloat(mfile.length().toString()) == 0f) { fileUploaderCallback!!.onError(); return }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Large files leave the calling thread on a coroutine, because the multipart path
                // blocks while it joins the part threads.
                if(isFileMoreThan5MB(mfile)) {
                    var start_time = System.currentTimeMillis()
                    GlobalScope.launch {
                        // The bucket string carries the folder after a separator.
                        // putObjectAsMultiPart adds the object key.
                        val BUCKET_NAME: String = Constant.BUCKET_NAME + File.separator + Constant.AWS_BUCKET_FOLDER
                        try {
                            mPutObjectAsMultiPart(BUCKET_NAME, mfile, s3Client!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            fileUploaderCallback!!.onError()
                        }
                    }
                } else {
                    try {
                        var start_time = System.currentTimeMillis()
                        // TransferUtility runs the transfer itself and reports through the
                        // listener, so this method returns before the upload ends.
                        val transferUtility = TransferUtility(s3Client, context!!)
                        val strFileName = mfile.name
                        val BUCKET_NAME: String = Constant.BUCKET_NAME
                        val file_path: String = mfile.path
                        filePath = file_path
                        if (Constant.isConnectingToInternet(context!!)) {
                            val BUCKET_NAME: String = Constant.BUCKET_NAME + File.separator + Constant.AWS_BUCKET_FOLDER
                            // Here the object key is the attachment's file id plus its extension.
                            // The multipart path uses the same key.
                            val transferObserver = transferUtility.upload(BUCKET_NAME, attachment!!.fileId + "." + attachment!!.extension, mfile)
                            transferObserver.setTransferListener(object : TransferListener {
                                override fun onStateChanged(id: Int, state: TransferState) {
                                    //Called when a upload is finished
                                    if (TransferState.COMPLETED == state) {
                                        var finish_time = System.currentTimeMillis()
                                        uploadNext()
                                    }
                                }

                                override fun onProgressChanged(id: Int, current: Long, total: Long) {
                                }

                                override fun onError(id: Int, ex: Exception) {
                                    ex.toString()
                                    fileUploaderCallback!!.onError()
                                }
                            })
                            // Checks the state once, right after the listener is registered. If it
                            // already reads COMPLETED, onFinish receives the attachment directly
                            // instead of going through uploadNext.
                            if (TransferState.COMPLETED == transferObserver.state) {
                                var finish_time = System.currentTimeMillis()
                                fileUploaderCallback!!.onFinish(attachment!!)
                            }
                        } else {
                            fileUploaderCallback!!.onError()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        fileUploaderCallback!!.onError()
                    }
                }
            } else fileUploaderCallback!!.onError()
        } catch (e: Exception) {
            // Catches failures from region lookup, client setup or attachment access, such as an
            // empty attachments list, and reports them as onError.
            fileUploaderCallback!!.onError()
        }
    }

}
