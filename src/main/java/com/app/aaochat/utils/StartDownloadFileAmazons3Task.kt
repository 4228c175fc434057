/*
 * Downloads the first attachment of one chat message from S3-compatible storage into a local
 * folder picked by message type. downloadFile resolves the file name, bucket and region, and stops
 * early if the name is missing or the target escapes its folder. It then builds an S3 client and a
 * TransferUtility, and starts the transfer only when the device is online. The transfer callbacks
 * write status codes through ApplicationClass.chatMessageController and pass success, progress or
 * error on to every non-null entry of ApplicationClass.downloadObserver. The error paths that run
 * before a transfer starts report through notifyDownloadError instead.
 */
package com.app.aaochat.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.widget.Toast
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.app.aaochat.ApplicationClass
import com.app.aaochat.adapter.ChatAdapterAdapter
import com.app.aaochat.enums.MessageType
import com.app.aaochat.model.Message
import com.sndkcorp.aaochat.R
import java.io.File

/**
 * Each instance serves a single message; the listener registered in downloadFile keeps context for
 * its toast and dialog after downloadFile returns.
 */
class StartDownloadFileAmazons3Task(private val context: Context, private val messageList: Message) {
    fun downloadFile() {
        // Obtained before the TransferUtility is built so that transfers can react to loss of
        // network; the returned handler is not kept.
        TransferNetworkLossHandler.getInstance(context)

        val basUrl = Constant.userGroupProfileLoadUrl
        // attachments must be non-null and non-empty, or these !! and [0] accesses throw before
        // anything is reported.
        val fileid = messageList.attachments!![0].fileId
        var storagePath = messageList.attachments!![0].storagePath

        // Only the last path component is kept, e.g. "a/b/c.jpg" becomes "c.jpg"; null if Constant
        // returns null.
        var fileName: String? = Constant.getFileNameFromMessage(messageList)?.let { File(it).name }

        var bucketName = messageList.attachments!![0].bucket
        var regionsName = messageList.attachments!![0].region

        // Fall back to the configured region and bucket when the attachment has none
        if(regionsName == null && !TextUtils.isEmpty(Constant.STR_REGION)){
            regionsName = Constant.STR_REGION
        }

        if(bucketName == null && !TextUtils.isEmpty(Constant.BUCKET_NAME)){
            bucketName = Constant.BUCKET_NAME
        }

        // A missing name returns before any status is written, so listeners get only an empty
        // error message.
        if (fileName == null) {
            notifyDownloadError()
            return
        }

        var file: File?=null
        // Video, Image and Audio each have their own folder; Document, Contact and every other
        // type share rootFile.
        if (messageList.messageType == MessageType.Video.getType()) {
            file = File(ChatAdapterAdapter.rootVideoFile, fileName)
        } else if (messageList.messageType == MessageType.Image.getType()) {
            file = File(ChatAdapterAdapter.rootImageFile, fileName)
        } else if (messageList.messageType == MessageType.Audio.getType()) {
            file = File(ChatAdapterAdapter.rootAudioFile, fileName)
        } else if (messageList.messageType == MessageType.Document.getType()) {
            file = File(ChatAdapterAdapter.rootFile, fileName)
        } else if (messageList.messageType == MessageType.Contact.getType()) {
            file = File(ChatAdapterAdapter.rootFile, fileName)
        } else {
            file = File(ChatAdapterAdapter.rootFile, fileName)
        }

        // Rejects names whose canonical parent differs from the chosen folder, e.g. a name ".."
        // would resolve above rootFile.
        if (!isDirectChild(file)) {
            notifyDownloadError()
            return
        }

        val path = file.toString()
        // Runs before the key fields below are read, so anything it sets on Constant is picked up.
        Constant.checkCredentials(context)

        var accesskey     =   Constant.ACCESS_KEY_id
        var secretAccess  =   Constant.SECRET_ACCESS_KEY
        var awsCredentials  =   BasicAWSCredentials(accesskey,secretAccess)

        var amazonS3Client = AmazonS3Client(awsCredentials, ClientConfiguration())
        // An unknown region name makes Regions.fromName throw, which aborts the method before any
        // status is written.
        amazonS3Client.setRegion(RegionUtils.getRegion(Regions.fromName(regionsName).getName()))
        // The custom endpoint replaces the region's default host, and path-style access puts the
        // bucket in the path (endpoint/bucket/key) rather than in the host name.
        amazonS3Client.endpoint = Constant.S3_ENDPOINT
        amazonS3Client.setS3ClientOptions(com.amazonaws.services.s3.S3ClientOptions.builder().setPathStyleAccess(true).build())

        AWSMobileClient.getInstance()
        // Built with the application context, so the utility does not hold on to an Activity.
        val transferUtility = TransferUtility.builder()
            .context(context.applicationContext)
            .s3Client(amazonS3Client)
            .build()


        // Status "2" is written before the connectivity check, so the offline branch overwrites it
        // with "8".
        ApplicationClass.chatMessageController
            ?.updateFileNameStatus(messageList.messageId!!, "2", fileName)
        if (Constant.isConnectingToInternet(context)) {
            // storagePath is used as the object key inside bucketName, and the data is written to
            // file.
            val transferObserver = transferUtility.download(bucketName, storagePath, file)

            transferObserver.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState) {
                    // Only COMPLETED is acted on here; other state changes are ignored, and
                    // failures arrive through onError.
                    if (TransferState.COMPLETED == state) {
                        val currentTimeMillis = System.currentTimeMillis()
                        Toast.makeText(context, "Download successfully", Toast.LENGTH_SHORT)
                            .show()
                        ApplicationClass.chatMessageController?.updateFileStatus(
                            messageList.messageId!!,
                            "5"
                        )
                        // Non-null observers get onS3FileUploadSuccess with this message, and null
                        // entries are only logged.
                        for (downloadListeners in ApplicationClass.downloadObserver) {
                            if (downloadListeners != null) {
                                downloadListeners.onS3FileUploadSuccess(messageList)
                            } else {
                                Constant.showlog("startDownloadFileAmazons3 downloadObserver " + downloadListeners)
                            }
                        }
                    }
                }

                override fun onProgressChanged(id: Int, current: Long, total: Long) {
                    // Every progress tick rewrites status "2" and forwards raw byte counts, e.g.
                    // current 512 of total 2048.
                    ApplicationClass.chatMessageController?.updateFileStatus(
                        messageList.messageId!!,
                        "2"
                    )

                    for (downloadListeners in ApplicationClass.downloadObserver) {
                        if (downloadListeners != null) {
                            downloadListeners.onS3Progress(messageList, current, total)
                        } else {
                            Constant.showlog("startDownloadFileAmazons3 downloadObserver " + downloadListeners)
                        }
                    }
                }

                override fun onError(id: Int, e: Exception) {
                    // Status "8" is written first, then a dialog that cannot be cancelled names
                    // the sender; user!! throws if the message has no user.
                    ApplicationClass.chatMessageController?.updateFileStatus(messageList.messageId!!,
                        "8"
                    )

                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(context.resources.getString(R.string.constants_missing_file_message,messageList.user!!.full_name))
                        .setCancelable(false)
                        .setTitle(context.resources.getString(R.string.constants_missing_download_failed))
                        .setPositiveButton(
                            context.resources.getString(R.string.ok),
                            DialogInterface.OnClickListener(function = ::onErrorDismiss)
                        )
                    builder.show()

                    e.printStackTrace()

                    for (downloadListeners in ApplicationClass.downloadObserver) {
                        if (downloadListeners != null) {
                            e.printStackTrace()

                            // Listeners get the error description here, and "" on the
                            // other error paths.
                            downloadListeners.onS3FileUploadError(messageList, e.message ?: "")
                        } else {
                            Constant.showlog("downloadObserver " + downloadListeners)
                        }
                    }
                }
            })
        } else {
            // Offline, no transfer is created: the status becomes "8" and listeners get an empty
            // error message.
            ApplicationClass.chatMessageController?.updateFileStatus(messageList.messageId!!,
                "8"
            )
            notifyDownloadError()
        }
    }

    /** Every download listener is told of an error with an empty message. */
    private fun notifyDownloadError() {
        // Null entries in the observer list are logged and skipped.
        for (downloadListeners in ApplicationClass.downloadObserver) {
            if (downloadListeners != null) {
                downloadListeners.onS3FileUploadError(messageList, "")
            } else {
                Constant.showlog("downloadObserver " + downloadListeners)
            }
        }
    }

    /**
     * Compares the canonical parent of file with the canonical form of its literal parent, so
     * links or ".." segments that move it elsewhere return false; a file with no parent also
     * returns false.
     */
    private fun isDirectChild(file: File): Boolean {
        val parent = file.parentFile ?: return false
        return file.canonicalFile.parentFile == parent.canonicalFile
    }

    /**
     * Positive-button handler of the download-failed dialog; it only dismisses the dialog.
     */
    private fun onErrorDismiss(di: DialogInterface, i: Int) {
        di.dismiss()

    }

    companion object {
        /** OK of the download-failed dialog, for listeners that only get the dialog and the button. */
        @JvmStatic
        fun onClickOk(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

}
