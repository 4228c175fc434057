/*
 * Handles a message-list response for ChatMessageActivity, sharing its temp list, page counter,
 * loading flag and liveMessageId. An "error" status hides the chat input, marks the chat trashed
 * and falls back to local messages. Otherwise the batch is saved to the database and marked
 * through setLocalFileStatus. When afterApi is true it is merged into the list and the view may
 * scroll to messageId. When false, paging state is updated; if no messageId was given, the list is
 * merged, trimmed to fifteen entries and a follow-up getMessages is issued from the last received
 * id.
 */
package com.app.aaochat.activities;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.aaochat.controller.ChatMessageController;
import com.app.aaochat.enums.ChannelType;
import com.app.aaochat.model.Message;
import com.app.aaochat.model.MessageModel;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChatMessagesLoadCallback implements Callback<MessageModel> {
    /**
     * Chooses between the two merge paths in onResponse and is logged with the response time.
     */
    public final boolean afterApi;
    public final ChatMessageActivity activity;
    /**
     * On the afterApi path this is the message to scroll to; on the other path only a null or
     * empty value lets the batch be merged.
     */
    public final String messageId;

    public ChatMessagesLoadCallback(boolean afterApi, ChatMessageActivity chatMessageActivity, String str) {
        this.afterApi = afterApi;
        this.activity = chatMessageActivity;
        this.messageId = str;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // ActionRunnable(1) runs on the UI thread, and the failure reason is not examined.
        Runnable actionRunnable = new ActionRunnable(1);
        ChatMessageActivity chatMessageActivity = this.activity;
        chatMessageActivity.runOnUiThread(actionRunnable);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ChatMessageActivity chatMessageActivity = this.activity;
        // Only HTTP 200 enters body handling; any other code goes straight to the auto-destruct
        // check at the end.
        if (response.code() == 200) {
            // The logged value is the round trip in ms, e.g. sent at 1000 and received at 1250
            // logs 250 ms.
            long sentRequestAtMillis = response.raw().sentRequestAtMillis();
            long receivedResponseAtMillis = response.raw().receivedResponseAtMillis();
            Constant.Companion companion = Constant.Companion;
            boolean afterApi = this.afterApi;
            companion.showlog("getMessages response time : " + (receivedResponseAtMillis - sentRequestAtMillis) + " ms afterApi = " + afterApi);
            Object body = response.body();
            // Passing false makes the comparison case-sensitive, so only an exact "success" logs
            // the batch size; a null message list logs "null".
            if (kotlin.text.StringsKt.equals(((MessageModel) body).getStatus(), "success", false)) {
                Object body2 = response.body();
                List<Message> messages = ((MessageModel) body2).getMessages();
                companion.showlog("getMessages response afterApi = " + afterApi + " size "
                        + String.valueOf(messages != null ? Integer.valueOf(messages.size()) : null));
            }
            // The page counter advances once per non-afterApi response, before the status check,
            // so an "error" response also counts. isTrashed here still holds the state from before
            // this response, since the error branch below sets it only afterwards.
            if (!afterApi) {
                chatMessageActivity.setPageNO(chatMessageActivity.getPageNO() + 1);
                if (chatMessageActivity.getPageNO() == 1 && chatMessageActivity.isTrashed() && chatMessageActivity.getChat_type() == ChannelType.PERSONAL.getType()) {
                    chatMessageActivity.showNotPartOfChat();
                }
            }
            String str = this.messageId;
            try {
                Object body3 = response.body();
                if (kotlin.text.StringsKt.equals(((MessageModel) body3).getStatus(), "error", false)) {
                    chatMessageActivity.getBinding().linearChatView.setVisibility(8);
                    chatMessageActivity.setTrashed(true);
                    chatMessageActivity.imgNewMessage(false);
                    String type = chatMessageActivity.getType();
                    // A null or empty type, or any type other than "reminder", shows the
                    // removed-from-group notice; reminder chats keep it hidden (8 is GONE, 0 is
                    // VISIBLE).
                    boolean typeEmpty = type == null || type.length() == 0;
                    if (typeEmpty || !chatMessageActivity.getType().equals("reminder")) {
                        chatMessageActivity.getBinding().txtUserRemoveGroup.setVisibility(0);
                    }
                    Object body4 = response.body();
                    // Duration 0 is a short toast. The return below also skips the auto-destruct
                    // cleanup at the end of onResponse.
                    Toast.makeText(chatMessageActivity, ((MessageModel) body4).getMessage(), 0).show();
                    companion.dismissProgressDialog();
                    chatMessageActivity.getLocalMessages("");
                    return;
                }
                // The temp list is cleared and refilled so it holds exactly this batch. addAll
                // throws on a null list, which the catch below swallows, leaving the temp list
                // empty.
                chatMessageActivity.getArrayListTemp().clear();
                ArrayList<Message> arrayListTemp = chatMessageActivity.getArrayListTemp();
                Object body5 = response.body();
                List<Message> messages2 = ((MessageModel) body5).getMessages();
                arrayListTemp.addAll(messages2);
                ChatMessageController chatMessageController = chatMessageActivity.getChatMessageController();
                if (chatMessageController != null) {
                    // Without a controller the database save is skipped, but the batch is still
                    // marked by setLocalFileStatus and shown.
                    chatMessageController.saveMessagesToDatabase(chatMessageActivity.getArrayListTemp());
                }
                companion.setLocalFileStatus(chatMessageActivity.getArrayListTemp());
                if (afterApi) {
                    if (chatMessageActivity.getArrayListTemp().size() > 0) {
                        companion.showlog("getMessages liveMessageId = " + chatMessageActivity.getLiveMessageId());
                        // liveMessageId becomes the id of the last element of the batch, e.g. ids
                        // 10, 11, 12 give "12"; an empty batch keeps the previous value.
                        chatMessageActivity.setLiveMessageId(String.valueOf(((Message) kotlin.collections.CollectionsKt.last(chatMessageActivity.getArrayListTemp())).getMessageId()));
                    }
                    // On this path loading is always set true, then the batch is merged, sorted
                    // and the adapter rebound before the optional scroll.
                    chatMessageActivity.setLoading(true);
                    chatMessageActivity.updateChatMessageList(chatMessageActivity.getArrayListTemp(), afterApi);
                    chatMessageActivity.sortIng();
                    chatMessageActivity.setAdapter();
                    if (chatMessageActivity.getScrollToPostition()) {
                        chatMessageActivity.scrollToMessage(str);
                    }
                } else {
                    // A full batch, e.g. 20 messages with a page size of 20, sets loading true; a
                    // shorter one, e.g. 7, sets it false.
                    if (chatMessageActivity.getArrayListTemp().size() == chatMessageActivity.getPage_size()) {
                        chatMessageActivity.setLoading(true);
                    } else {
                        chatMessageActivity.setLoading(false);
                    }
                    if (chatMessageActivity.getArrayListTemp().size() > 0) {
                        companion.showlog("getMessages liveMessageId = " + chatMessageActivity.getLiveMessageId());
                        chatMessageActivity.setLiveMessageId(String.valueOf(((Message) kotlin.collections.CollectionsKt.last(chatMessageActivity.getArrayListTemp())).getMessageId()));
                    }
                    // Merging happens only when no messageId was given and the batch is non-empty;
                    // otherwise this path only updates the paging state and liveMessageId.
                    if (str == null || str.length() == 0) {
                        companion.showlog("getMessages response getLocalMessages ");
                        if (chatMessageActivity.getArrayListTemp().size() > 0) {
                            chatMessageActivity.updateChatMessageList(chatMessageActivity.getArrayListTemp(), afterApi);
                            chatMessageActivity.sortIng();
                            ArrayList arrayList = new ArrayList();
                            companion.showlog("getMessages response getLocalMessages size " + chatMessageActivity.getArrayList().size());
                            companion.showlog("getMessages response getLocalMessages msg  " + ((Message) chatMessageActivity.getArrayList().get(0)).getMessage());
                            // Keep only the first 15 messages in the list.
                            int size = chatMessageActivity.getArrayList().size();
                            // Entries from index 15 onward are collected and then removed, e.g. 40
                            // entries leave 15 and a list of 12 loses nothing.
                            for (int i = 15; i < size; i++) {
                                arrayList.add(chatMessageActivity.getArrayList().get(i));
                            }
                            companion.showlog("getMessages response getLocalMessages remov  " + arrayList.size());
                            chatMessageActivity.getArrayList().removeAll(arrayList);
                            // Selection and the toolbar are reset before the adapter is rebound to
                            // the trimmed list.
                            chatMessageActivity.unselectAll(false);
                            chatMessageActivity.viewToolbar(false, 0);
                            chatMessageActivity.setAdapter();
                            LinearLayoutManager linearLayoutManager = chatMessageActivity.getLinearLayoutManager();
                            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                            companion.showlog("getMessages pastVisiblesItems " + findFirstVisibleItemPosition);
                            // A first visible position past 1 shows the new-message indicator,
                            // e.g. 3 shows it while 0 or 1 hide it.
                            if (findFirstVisibleItemPosition > 1) {
                                chatMessageActivity.imgNewMessage(true);
                            } else {
                                chatMessageActivity.imgNewMessage(false);
                            }
                            String liveMessageId = chatMessageActivity.getLiveMessageId();
                            // The follow-up request with the live id and false is issued only when
                            // an id is present.
                            if (liveMessageId != null && liveMessageId.length() != 0) {
                                companion.showlog("*****getMessages call from getMessages API false after*****" + chatMessageActivity.getLiveMessageId());
                                chatMessageActivity.getMessages(chatMessageActivity.getLiveMessageId(), false);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a failed cast or a null body, is swallowed, and the
                // method continues to the auto-destruct check.
                e.getLocalizedMessage();
            }
        }
        // Auto-destruct messages are cleared once at least one page has been counted and no scroll
        // to a message is pending; this also runs after non-200 responses.
        if (chatMessageActivity.getPageNO() >= 1 && !chatMessageActivity.getScrollToPostition()) {
            chatMessageActivity.clearAutoDestructMessages();
        }
    }
}
