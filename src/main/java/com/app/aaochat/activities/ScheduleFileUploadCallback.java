/*
 * FileUploader callback that continues creating a scheduled message in ScheduleActivity once an
 * attachment upload ends. onFinish takes the first upload response, stores its Attachments on the
 * activity with type "file" and calls createScheduleMessage with the message and recipient lists
 * captured at construction. A null first response, or an exception while storing or creating,
 * dismisses the progress dialog and shows "File Not Exist.". onError dismisses the dialog and
 * shows an empty toast, and progress updates are ignored.
 */
package com.app.aaochat.activities;

import android.widget.Toast;

import com.app.aaochat.model.Attachments;
import com.app.aaochat.model.FileAttachmentModel;
import com.app.aaochat.retrofit.FileUploader;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleFileUploadCallback implements FileUploader.FileUploaderCallback {
    public final ScheduleActivity activity;
    /**
     * Raw lists passed unchanged to createScheduleMessage in onFinish.
     */
    public final ArrayList messageList;
    public final ArrayList recipientList;

    public ScheduleFileUploadCallback(ScheduleActivity scheduleActivity, ArrayList messageList, ArrayList recipientList) {
        this.activity = scheduleActivity;
        this.messageList = messageList;
        this.recipientList = recipientList;
    }

    @Override // com.app.aaochat.retrofit.FileUploader.FileUploaderCallback
    public final void onError() {
        Constant.Companion.dismissProgressDialog();
        // Duration 1 is Toast.LENGTH_LONG; the text is empty.
        Toast.makeText(this.activity, "", 1).show();
    }

    @Override // com.app.aaochat.retrofit.FileUploader.FileUploaderCallback
    public final void onFinish(FileAttachmentModel[] fileAttachmentModelArr) {
        Intrinsics.checkNotNullParameter(fileAttachmentModelArr, "responses");
        // Only the first response is used; an empty array throws ArrayIndexOutOfBoundsException
        // before any check.
        FileAttachmentModel fileAttachmentModel = fileAttachmentModelArr[0];
        ScheduleActivity scheduleActivity = this.activity;
        if (fileAttachmentModel != null) {
            Constant.Companion companion = Constant.Companion;
            companion.showlog("callUploadFileSendMessages fileUploader  " + fileAttachmentModel.getStatus());
            companion.showlog("callUploadFileSendMessages fileUploader  " + fileAttachmentModel.getMessage());
            Attachments response = fileAttachmentModel.getResponse();
            // A null Attachments throws here, outside the try below, so the "File Not Exist."
            // fallback does not run for it.
            Intrinsics.checkNotNull(response);
            companion.showlog("callUploadFileSendMessages fileUploader  " + response.getFileId());
            Attachments response2 = fileAttachmentModel.getResponse();
            Intrinsics.checkNotNull(response2);
            androidx.recyclerview.widget.CallbackHelpers.log("callUploadFileSendMessages fileUploader 0 ", companion.gsonToString(response2), companion);
            // The try covers storing the attachment, setting its type and creating the message, so
            // a failure in any of them gets the same toast.
            try {
                Attachments response3 = fileAttachmentModel.getResponse();
                Intrinsics.checkNotNull(response3);
                scheduleActivity.setAttachment(response3);
                Attachments attachment = scheduleActivity.getAttachment();
                Intrinsics.checkNotNull(attachment);
                // The type is set on whatever getAttachment returns after the store, just before
                // the schedule request is built.
                attachment.setAttachmentType("file");
                scheduleActivity.createScheduleMessage(this.messageList, this.recipientList);
            } catch (Exception e2) {
                e2.getLocalizedMessage();
                Constant.Companion.dismissProgressDialog();
                Toast.makeText(scheduleActivity, "File Not Exist.", 1).show();
            }
            return;
        }
        Constant.Companion.dismissProgressDialog();
        Toast.makeText(scheduleActivity, "File Not Exist.", 1).show();
    }

    @Override // com.app.aaochat.retrofit.FileUploader.FileUploaderCallback
    public final void onProgressUpdate(String str, int i3, int i4, int i5) {
        Intrinsics.checkNotNullParameter(str, "file_id");
    }
}
