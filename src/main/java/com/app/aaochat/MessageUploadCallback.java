/*
 * Receives the outcome of one message's file upload and mirrors it into shared ApplicationClass
 * state: the chat message controller, the strUploadArray list and each non-null listener in
 * downloadObserver. Progress writes file status "3" and relays the counts. Failure writes "7",
 * removes the message from strUploadArray and reports it. Completion swaps in the uploaded
 * attachment, stores it, removes the message, hands it to sendOfflineMessage and reports it.
 * Listeners receive the same Message object, so they see the fields changed here.
 */
package com.app.aaochat;

import com.app.aaochat.controller.ChatMessageController;
import com.app.aaochat.interFace.DownloadListener;
import com.app.aaochat.model.Attachments;
import com.app.aaochat.model.Message;
import com.app.aaochat.retrofit.FileUploaderS3;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class MessageUploadCallback implements FileUploaderS3.FileUploaderCallback {
    /**
     * The message whose upload this callback tracks; its id keys every controller update, and it
     * is the object removed from strUploadArray.
     */
    public final Message message;

    public MessageUploadCallback(Message message2) {
        this.message = message2;
    }

    @Override
    public final void onError() {
        Constant.Companion.showlog("error ApplicationClass fileUploaderS3 onError ");
        ApplicationClass.Companion.getClass();
        ChatMessageController chatMessageController = ApplicationClass.chatMessageController;
        // onError has no try block, so a null controller or null message id throws out of the
        // callback before the status or the list is touched.
        Intrinsics.checkNotNull(chatMessageController);
        Message message2 = this.message;
        String messageId = message2.getMessageId();
        Intrinsics.checkNotNull(messageId);
        chatMessageController.updateFileStatus(messageId, "7");
        ApplicationClass.Companion.getClass();
        ApplicationClass.strUploadArray.remove(message2);
        ApplicationClass.Companion.getClass();
        Iterator<DownloadListener> it = ApplicationClass.downloadObserver.iterator();
        while (it.hasNext()) {
            DownloadListener downloadListener = it.next();
            // Null entries in downloadObserver are logged and skipped instead of raising a
            // NullPointerException, so one null entry does not stop the later listeners.
            if (downloadListener != null) {
                downloadListener.onUploadFailed(message2);
            } else {
                Constant.Companion.showlog("ApplicationClass fileUploaderS3 downloadObserver " + downloadListener);
            }
        }
    }

    @Override
    public final void onFinish(Attachments attachments) {
        Message message2 = this.message;
        Intrinsics.checkNotNullParameter(attachments, "attachment");
        // Any exception below, such as set(0) on an empty attachment list, is printed and ends the
        // method; if it comes before the removal, the message stays in strUploadArray and no
        // listener is told.
        try {
            ArrayList<Attachments> attachments2 = message2.getAttachments();
            Intrinsics.checkNotNull(attachments2);
            attachments2.set(0, attachments);
            Constant.Companion companion = Constant.Companion;
            // The file name is derived only after the new attachment replaces index 0, so it comes
            // from the uploaded attachment rather than the earlier one.
            message2.setFileName(companion.getFileNameFromMessage(message2));
            companion.showlog("ApplicationClass fileUploaderS3 onFinish status DONE fileName   " + message2.getFileName());
            ApplicationClass.Companion.getClass();
            ChatMessageController chatMessageController = ApplicationClass.chatMessageController;
            Intrinsics.checkNotNull(chatMessageController);
            String messageId = message2.getMessageId();
            Intrinsics.checkNotNull(messageId);
            chatMessageController.updateAttachment(messageId, message2.getAttachments(), message2.getFileName());
            ApplicationClass.strUploadArray.remove(message2);
            ChatMessageController chatMessageController2 = ApplicationClass.chatMessageController;
            // A null controller would already have thrown at the earlier checkNotNull and been
            // caught below, so this second check only guards a change between the two reads.
            if (chatMessageController2 != null) {
                chatMessageController2.sendOfflineMessage(message2);
            }
            companion.showlog("ApplicationClass fileUploaderS3 onUploadCompleted ");
            Iterator<DownloadListener> it = ApplicationClass.downloadObserver.iterator();
            while (it.hasNext()) {
                DownloadListener downloadListener = it.next();
                if (downloadListener != null) {
                    downloadListener.onUploadCompleted(message2);
                } else {
                    Constant.Companion.showlog("ApplicationClass fileUploaderS3 downloadObserver " + downloadListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onProgressUpdate(String str, int i, int i2, int i3) {
        Constant.Companion.showlog(" Progress Status ApplicationClass fileUploaderS3 " + i + " " + i2 + " " + i3);
        ApplicationClass.Companion.getClass();
        ChatMessageController chatMessageController = ApplicationClass.chatMessageController;
        Intrinsics.checkNotNull(chatMessageController);
        Message message2 = this.message;
        String messageId = message2.getMessageId();
        Intrinsics.checkNotNull(messageId);
        // Each progress event writes status "3" again, and the three integers reach each listener
        // unchanged and in the same order.
        chatMessageController.updateFileStatus(messageId, "3");
        ApplicationClass.Companion.getClass();
        Iterator<DownloadListener> it = ApplicationClass.downloadObserver.iterator();
        while (it.hasNext()) {
            DownloadListener downloadListener = it.next();
            if (downloadListener != null) {
                downloadListener.onUploadProgress(message2, i, i2, i3);
            } else {
                Constant.Companion.showlog("ApplicationClass fileUploaderS3 downloadObserver " + downloadListener);
            }
        }
    }
}
