/*
 * Processes a page of chat messages for ChatMessagePreviewActivity and writes the results back
 * into the activity's state. With afterApi false it advances the page counter, records the last
 * message id as a cursor, and on an empty messageId trims the list to 15 rows and requests more
 * from that cursor. With afterApi true it merges, sorts, rebinds and can scroll to messageId. Both
 * paths fill arrayListTemp first, save it to the database when a controller exists, and then run
 * auto-destruct cleanup.
 */
package com.app.aaochat.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.aaochat.model.Message;
import com.app.aaochat.model.MessageModel;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessagePreviewCallback implements Callback<MessageModel> {
    public final ChatMessagePreviewActivity activity;
    public final boolean afterApi;
    public final String messageId;

    public ChatMessagePreviewCallback(
            final ChatMessagePreviewActivity activity,
            final boolean afterApi,
            final String messageId
    ) {
        this.activity = activity;
        this.afterApi = afterApi;
        this.messageId = messageId;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Failure and response each post an ActionRunnable to the UI thread, with a different code
        // for each.
        activity.runOnUiThread(new ActionRunnable(3));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        activity.runOnUiThread(new ActionRunnable(4));
        Intrinsics.checkNotNull(response);

        // Only HTTP 200 is processed; any other code does nothing beyond the runnable posted
        // above.
        if (response.code() == 200) {
            final long sentReq = response.raw().sentRequestAtMillis();
            final long receiveResp = response.raw().receivedResponseAtMillis();

            // Round-trip time from the raw OkHttp timestamps, e.g. sent at 1000 and received at
            // 1250 logs 250 ms.
            Constant.Companion.showlog("getMessages response time : " + (receiveResp - sentReq) + " ms afterApi = " + afterApi);

            // Case-sensitive check; this block only logs the page size and changes no state.
            if (kotlin.text.StringsKt.equals(((MessageModel) response.body()).getStatus(), "success", false)) {
                List<Message> listResponse = ((MessageModel) response.body()).getMessages();
                Constant.Companion.showlog("getMessages response afterApi = " + afterApi + " size " + (listResponse != null ? listResponse.size() : null));
            }

            if (!afterApi) {
                // The counter advances on every 200 reply with afterApi false, even when the
                // status is "error".
                activity.setPageNO(activity.getPageNO() + 1);
                // isTrashed here still holds the earlier value, because an "error" status in this
                // reply sets it only further down.
                if (activity.getPageNO() == 1 && activity.isTrashed()) {
                    activity.showNotPartOfChat();
                }
            }

            // Only an exact "error" status marks the chat trashed and skips list work; any other
            // status, not only "success", goes to the else branch.
            if (kotlin.text.StringsKt.equals(((MessageModel) response.body()).getStatus(), "error", false)) {
                activity.setTrashed(true);
            } else {
                // Cleared first so the temp list holds only this reply's messages before it is
                // saved and merged.
                activity.getArrayListTemp().clear();
                activity.getArrayListTemp().addAll(((MessageModel) response.body()).getMessages());

                if (activity.getChatMessageController() != null) {
                    activity.getChatMessageController().saveMessagesToDatabase(activity.getArrayListTemp());
                }

                Constant.Companion.setLocalFileStatus(activity.getArrayListTemp());

                if (!afterApi) {
                    // Set to whether the page came back full, e.g. page_size 20 with 20 messages
                    // gives true and 12 gives false.
                    activity.setLoading(activity.getArrayListTemp().size() == activity.getPage_size());

                    if (activity.getArrayListTemp().size() > 0) {
                        Constant.Companion.showlog("getMessages liveMessageId = " + activity.getLiveMessageId());
                        // The last message's id becomes the cursor passed to getMessages at the
                        // end of the local path.
                        activity.setLiveMessageId(String.valueOf(((Message) kotlin.collections.CollectionsKt.last(activity.getArrayListTemp())).getMessageId()));
                    }

                    // A non-empty messageId with afterApi false stops here, after saving and
                    // recording the cursor.
                    if (messageId.length() == 0) {
                        Constant.Companion.showlog("getMessages response getLocalMessages ");
                        if (activity.getArrayListTemp().size() > 0) {
                            activity.updateChatMessageList(activity.getArrayListTemp(), afterApi);
                            activity.sortIng();

                            ArrayList newRemoveItems = new ArrayList();
                            Constant.Companion.showlog("getMessages response getLocalMessages size " + activity.getArrayList().size());
                            Constant.Companion.showlog("getMessages response getLocalMessages msg  " + ((Message) activity.getArrayList().get(0)).getMessage());
                            // Keep only the first 15 messages; everything after them is removed
                            int size = activity.getArrayList().size();
                            // Collects rows from index 15 on, e.g. 40 rows gives 25 to remove.
                            for (int i = 15; i < size; i++) {
                                newRemoveItems.add(activity.getArrayList().get(i));
                            }

                            Constant.Companion.showlog("getMessages response getLocalMessages remov  " + newRemoveItems.size());
                            activity.getArrayList().removeAll(newRemoveItems);
                            activity.setAdapter();

                            LinearLayoutManager linearLayoutManager = activity.getLinearLayoutManager();
                            Intrinsics.checkNotNull(linearLayoutManager);
                            // The first visible position is only logged.
                            int pastVisiblesItem = linearLayoutManager.findFirstVisibleItemPosition();
                            Constant.Companion.showlog("getMessages pastVisiblesItems " + pastVisiblesItem);

                            // Asks for more messages starting from the cursor set above.
                            activity.getMessages(activity.getLiveMessageId(), false);
                        }
                    }
                } else {
                    activity.updateChatMessageList(activity.getArrayListTemp(), afterApi);
                    activity.sortIng();
                    activity.setAdapter();
                    // Scrolls to messageId only when the activity's scroll flag is set.
                    if (activity.getScrollToPostition()) {
                        activity.scrollToMessage(messageId);
                    }
                }

                // Runs after any non-error 200 reply once the page counter is at least 1.
                if (activity.getPageNO() >= 1) {
                    activity.clearAutoDestructMessages();
                }
            }
        }
    }
}
