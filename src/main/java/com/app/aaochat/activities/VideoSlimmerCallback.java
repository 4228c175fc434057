/*
 * Receives, through method a, the result for compressing one video for ChatMessageActivity. It
 * increments the activity's compressedCount and, when the result is false, copies the source file
 * over the target. It then points the attachment at the target file. The message is stored
 * offline, marked "1" in the controller and uploaded through SocketHelper. The shared progress
 * dialog is dismissed once imgCount plus videoCount equals compressedCount. onProgress and onStart
 * only log.
 */
package com.app.aaochat.activities;

import com.app.aaochat.ApplicationClass;
import com.app.aaochat.SocketHelper;
import com.app.aaochat.controller.ChatMessageController;
import com.app.aaochat.model.Attachments;
import com.app.aaochat.model.Message;
import com.app.aaochat.utils.Constant;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSlimmerCallback implements com.zolad.videoslimmer.b {

    public final ChatMessageActivity activity;
    public final Attachments attachment;
    /**
     * The file the attachment points to afterwards, whether compression succeeded or not.
     */
    public final File compressedFile;
    public final Message message;
    public final File sourceFile;
    public final String tag;

    public VideoSlimmerCallback(ChatMessageActivity chatMessageActivity, File sourceFile, File compressedFile, Attachments attachments, Message message, String str) {
        this.activity = chatMessageActivity;
        this.sourceFile = sourceFile;
        this.compressedFile = compressedFile;
        this.attachment = attachments;
        this.message = message;
        this.tag = str;
    }


    @Override
    public void a(boolean result) {
        Constant.Companion companion = Constant.Companion;
        androidx.recyclerview.widget.CallbackHelpers.log("send FileHelper attachmentList VideoSlimmer  onFinish onFinish result ", result, companion);
        ChatMessageActivity chatMessageActivity = this.activity;
        // The count is raised before the comparison at the end, so this video is included in it.
        chatMessageActivity.setCompressedCount(chatMessageActivity.getCompressedCount() + 1);
        chatMessageActivity.getCompressedCount();



        if (!result) {
            // copyTo overwrites any existing target, using an 8192-byte buffer. It throws
            // NoSuchFileException when the source file does not exist.
            kotlin.io.FilesKt.copyTo(this.sourceFile, this.compressedFile, true, 8192);
        }
        String absolutePath = this.compressedFile.getAbsolutePath();
        this.attachment.setPath(absolutePath);
        Message message = this.message;
        // A null message throws here, after the counter has already been raised.
        Intrinsics.checkNotNull(message);
        // The message is stored offline before the status update and the upload.
        this.activity.insertOfflineMessage(message);
        ChatMessageController chatMessageController = chatMessageActivity.getChatMessageController();
        // With no controller the status update is skipped, but the upload still runs.
        if (chatMessageController != null) {
            String str = message.getMessageId();
            Intrinsics.checkNotNull(str);


            chatMessageController.updateFileNameStatus(str, "1", message.getFileName());
        }

        ApplicationClass.Companion.getClass();
        SocketHelper.uploadAttachments(message, this.tag, chatMessageActivity);
        companion.showlog("send FileHelper attachmentList VideoSlimmer  onFinish  onFinish videoCount " + chatMessageActivity.getVideoCount());
        companion.showlog("send FileHelper attachmentList VideoSlimmer  onFinish onFinish compressedCount " + chatMessageActivity.getCompressedCount());
        int videoCount = chatMessageActivity.getVideoCount();
        // Example: with imgCount 2 and videoCount 3, the dialog is dismissed on the call that
        // raises compressedCount to 5.
        if (chatMessageActivity.getImgCount()+videoCount == chatMessageActivity.getCompressedCount()) {
            companion.showlog("send FileHelper attachmentList VideoSlimmer  onFinish onFinish dismissProgressDialog ");

            companion.dismissProgressDialog();

        }
    }

    @Override
    public void onProgress(float f) {
        Constant.Companion.showlog("send FileHelper attachmentList VideoSlimmer  onProgress onProgress percent "+f);
    }

    @Override
    public void onStart() {
        Constant.Companion.showlog("send FileHelper attachmentList VideoSlimmer  onStart onStart ");

    }
}
