/*
 * On confirmation, deletes the selected media in MediaActivity. It leaves action mode, then
 * collects every message in the activity's user list whose first attachment has the same file id
 * as a selected message. Those messages are deleted remotely and from local files, the selection
 * is reset, they are removed from the user list, and the adapter is refiltered and redrawn. A
 * message naming the current tab is shown at the end.
 */
package com.app.aaochat.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.adapter.MediaAdapter;
import com.app.aaochat.model.Attachments;
import com.app.aaochat.model.Message;
import com.app.aaochat.utils.ConfirmDialog;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MediaDeleteConfirmCallback implements ConfirmDialog.IDialogCallback {
    public final MediaActivity activity;
    public final List<Message> messages;

    public MediaDeleteConfirmCallback(MediaActivity activity, ArrayList<Message> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public final void onConfirmDialogYesClick() {
        MediaActivity a = activity;
        a.getActivity();
        a.updateActionMode(false);
        a.getBinding().llBottom.setVisibility(View.GONE);
        ArrayList<Message> deleteList = new ArrayList<>();
        // Matching by file id also collects other list entries that carry the same file: one id
        // shared by two messages adds both.
        for (int i = 0; i < this.messages.size(); i++) {
            ArrayList<Attachments> attachments = this.messages.get(i).getAttachments();
            String string_id = null;
            if (attachments != null) {
                // Only the first attachment's file id takes part in matching.
                Attachments at = attachments.get(0);
                if (at != null) {
                    string_id = at.getFileId();
                }
            }
            Iterable<Message> userList = a.getUserList();
            ArrayList<Message> matches = new ArrayList<>();
            for (Message element : userList) {
                String fileId = null;
                Message chatData = (Message) element;
                ArrayList<Attachments> attachments1 = chatData.getAttachments();
                if (attachments1 != null) {
                    Attachments attachments_row = attachments1.get(0);
                    if (attachments_row != null) {
                        fileId = attachments_row.getFileId();
                    }
                }
                // StringsKt.equals with ignoreCase false compares exactly and treats two nulls as
                // equal, so a message without attachments matches every other message without
                // attachments.
                if (kotlin.text.StringsKt.equals(fileId, string_id, false)) {
                    matches.add(element);
                }
            }
            // The same message can be collected twice when two selected messages share a file id;
            // removeAll below still drops every copy.
            deleteList.addAll(matches);
        }
        // All three steps use deleteList, and the user list is trimmed only after the delete
        // calls, so those calls still see the messages in it.
        a.deleteMedia(deleteList);
        a.deleteFilesFromLocal(deleteList);
        a.resetSelection();
        a.getUserList().removeAll(deleteList);
        MediaAdapter mediaAdapter = a.getMediaAdapter();
        if (mediaAdapter != null) {
            // The adapter is refiltered to the selected tab before notifyDataSetChanged, so the
            // redraw shows the trimmed list.
            mediaAdapter.filterMessages(a.getSelectedTab());
        }
        RecyclerView.Adapter adapter = a.getMediaAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Constant.Companion companion = Constant.Companion;
        LinearLayout linearMedia = a.getBinding().linearMedia;
        Intrinsics.checkNotNullExpressionValue(linearMedia, "binding.linearMedia");
        // The default-locale lowercase of the tab name goes into the text: a tab named "Photos"
        // shows "Selected photos Deleted".
        String string = a.getTabName().toLowerCase();
        Intrinsics.checkNotNullExpressionValue(string, "this as java.lang.String).toLowerCase()");
        companion.showmessage(linearMedia, "Selected " + string + " Deleted");
    }

    @Override
    public final void onConfirmDialogNoClick() {
    }
}
