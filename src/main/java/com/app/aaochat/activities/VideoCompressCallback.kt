/*
 * Handles the Boolean result for one video being forwarded by a ForwardActivity. On true, the
 * compressed file's URI is stored in the activity's imageUrisCompressed slot at position1.
 * Whatever that slot then holds is passed to generateMessageAndUpload. Each call advances the
 * activity's shared compressedCount. The progress dialog closes once that count reaches
 * videoCount.
 */
package com.app.aaochat.activities

import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.app.aaochat.utils.Constant
import com.zolad.videoslimmer.b
import java.io.File
import com.app.aaochat.model.UserRecentModel

class VideoCompressCallback(val activity: ForwardActivity,
                            val compressedFile: File,
                            val filePath: String,
                            val position1: Int,
                            val uri: Uri,
                            val attachmentList: java.util.ArrayList<UserRecentModel>,
                            val extrasList: java.util.ArrayList<String>) : b {

    /**
     * On false, the slot at position1 is left as it was. The upload then goes ahead with whatever
     * URI was already stored there.
     */
    override fun a(result: Boolean) {
        Constant.showlog("compressFile FileHelper attachmentList VideoSlimmer  onFinish onFinish result $result")
        // The count rises before the branch, so failures count too. For example, with videoCount
        // 3, the third result of either kind closes the dialog.
        activity.compressedCount++
        val position = activity.compressedCount
        if (result) {
            val uri = Uri.fromFile(compressedFile)
            Constant.showlog("compressFile FileHelper attachmentList VideoSlimmer  onFinish onFinish result uriCompressed  filePath > $filePath")
            Constant.showlog("compressFile FileHelper attachmentList VideoSlimmer  onFinish onFinish result uriCompressed > $uri")
            // On API 24 (N) and later, a FileProvider content URI is built for the file. Older
            // releases get a plain file URI.
            val copyImageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    activity.activity,
                    "com.sndkcorp.aaochat.provider",
                    compressedFile
                );
            } else {
                Uri.fromFile(compressedFile);
            }
            // adding compressed version in list as the original
            Constant.showlog("compressFile FileHelper attachmentList VideoSlimmer  onFinish onFinish result uriCompressed copyImageUri > $copyImageUri")
            Constant.showlog("compressFile FileHelper attachmentList VideoSlimmer  onFinish onFinish result uriCompressed i position  > $position1")
            // The slot comes from position1, not compressedCount. Results that arrive out of order
            // still land in their own video's slot.
            activity.imageUrisCompressed[position1] = copyImageUri
        } else {
            Constant.showlog("compressFile FileHelper attachmentList VideoSlimmer  onFinish onFinish uriFromPath > $uri")
        }
        Constant.showlog("compressFile FileHelper attachmentList VideoSlimmer  generateMessageAndUpload onFinish imageUrisCompressed[i] > ${activity.imageUrisCompressed[position1]}")
        // The upload starts per video, right away, without waiting for the other videos to finish.
        activity.generateMessageAndUpload(activity.imageUrisCompressed[position1]!!, attachmentList, extrasList)
        Constant.showlog("compressFile FileHelper attachmentList VideoSlimmer  onFinish  onFinish videoCount ${activity.videoCount}")
        Constant.showlog("compressFile FileHelper attachmentList VideoSlimmer  onFinish onFinish compressedCount ${activity.compressedCount}")
        // Equal counts mean every video's callback has run, so the compressing dialog closes.
        if (activity.videoCount == activity.compressedCount) {
            Constant.showlog("compressFile FileHelper attachmentList VideoSlimmer  onFinish onFinish dismissProgressDialog ")
            Constant.dismissProgressDialog()
        }
    }

    /**
     * Progress and start notices are only logged; nothing on screen reflects them.
     */
    override fun onProgress(percent: Float) {
        Constant.showlog("compressFile FileHelper attachmentList VideoSlimmer  onProgress onProgress percent $percent")
    }

    override fun onStart() {
        Constant.showlog("compressFile FileHelper attachmentList VideoSlimmer  onStart onStart ")
    }

}
