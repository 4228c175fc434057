/*
 * Retrofit callback for the star-message search in StarMessageActivity. Both outcomes clear the
 * loading flag and dismiss the progress dialog. A 200 reply with a non-empty message list appends
 * the messages to the activity's list and temp search list, marks their local file status and
 * rebinds the adapter. Any other 200 reply, or an exception, shows the no-record view only when
 * the adapter is already empty.
 */
package com.app.aaochat.activities;

import android.view.View;
import android.widget.Button;

import com.app.aaochat.model.Message;
import com.app.aaochat.model.MessageModel;
import com.app.aaochat.utils.Constant;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class StarMessageSearchCallback<T> implements Callback<T> {
    public final StarMessageActivity activity;

    public StarMessageSearchCallback(StarMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion companion = Constant.Companion;
        StringBuilder sb2 = new StringBuilder("callSearchMessage onFailure response message ");
        sb2.append(t.getMessage());
        companion.showlog(sb2.toString());
        companion.dismissProgressDialog();
        activity.setLoading(false);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        StarMessageActivity a = activity;
        Intrinsics.checkNotNullParameter(call, "call");
        // Loading is cleared before any check, so it is reset on every response path, exceptions
        // included.
        try {
            a.setLoading(false);
            Constant.Companion companion = Constant.Companion;
            companion.dismissProgressDialog();
            a.getBinding().txtNodata.setVisibility(View.GONE);
            Intrinsics.checkNotNull(response);
            if (response.code() == 200) {
                // Round-trip time from the OkHttp stamps: sent at 1000 and received at 1400 prints
                // 400 ms.
                long l1 = response.raw().sentRequestAtMillis();
                long l2 = response.raw().receivedResponseAtMillis();
                PrintStream printStream = System.out;
                StringBuilder sb2 = new StringBuilder("callSearchMessage response time : ");
                sb2.append(l2 - l1);
                sb2.append(" ms");
                printStream.println(sb2.toString());
                Button searchButton = a.getBinding().btnChatSearch;
                Intrinsics.checkNotNullExpressionValue(searchButton, "binding.btnChatSearch");
                companion.hideKeyboard(a, searchButton);
                a.getBinding().txtNodata.setVisibility(View.GONE);
                // A null body, a null message list and an empty list all fall through to the
                // empty-adapter check below.
                if (response.body() != null) {
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    if (((MessageModel) body).getMessages() != null) {
                        Object body1 = response.body();
                        Intrinsics.checkNotNull(body1);
                        List<Message> messages = ((MessageModel) body1).getMessages();
                        Intrinsics.checkNotNull(messages);
                        if (!messages.isEmpty()) {
                            ArrayList<Message> arr = a.getArrayList();
                            Object body2 = response.body();
                            Intrinsics.checkNotNull(body2);
                            List<Message> messagesList = ((MessageModel) body2).getMessages();
                            Intrinsics.checkNotNull(messagesList);
                            // Results are appended, not swapped in, so whatever the list held
                            // before stays in it.
                            arr.addAll(messagesList);
                            // setLocalFileStatus runs over the whole list after the append, so the
                            // new entries are marked as well.
                            companion.setLocalFileStatus(a.getArrayList());
                            // Only the newly found messages are appended to the temp search list.
                            a.getArrayListTempSearch().addAll(messagesList);
                            // The early return skips the no-record check, because the list now has
                            // entries.
                            a.setAdapter(a.getArrayList(), true);
                            return;
                        }
                    }
                }
                // The no-record view appears only if the adapter holds nothing, so a search that
                // finds nothing leaves any earlier results on screen.
                Collection messageList = a.getChatMessageAdapter().getMessageList();
                if (messageList == null || messageList.isEmpty()) {
                    a.noRecordTextView();
                }
            }
        } catch (Exception e) {
            // The same empty check runs on errors, such as a body that is not a MessageModel, so
            // an empty screen still gets the no-record view.
            Collection messageList = a.getChatMessageAdapter().getMessageList();
            if (messageList == null || messageList.isEmpty()) {
                a.noRecordTextView();
            }
            Constant.Companion.showlog("callSearchMessage onResponse error " + e.getLocalizedMessage());
        }
    }
}
