/*
 * Handles the reply to a media-links search and fills MediaActivity's link list. Any reply or
 * failure closes the progress dialog first. A reply is used only if the request's message_type was
 * not link, or the selected tab is 4; otherwise nothing more happens. On 200, the round-trip time
 * is printed. An error status shows its message in a toast; any other status gets a new adapter
 * and a vertical layout manager over the returned channels, plus a no-data text when the list is
 * empty.
 */
package com.app.aaochat.activities;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.adapter.MediaLinksAdapter;
import com.app.aaochat.model.Message;
import com.app.aaochat.model.MessageLinkModel;
import com.app.aaochat.utils.Constant;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class MediaLinksCallback implements Callback<MessageLinkModel> {
    public final MediaActivity activity;
    /**
     * The request parameters; only message_type is read, to decide whether this reply is applied.
     */
    public final HashMap params;

    public MediaLinksCallback(HashMap hashMap, MediaActivity mediaActivity) {
        this.params = hashMap;
        this.activity = mediaActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion.dismissProgressDialog();
        // On failure, the throwable's message is logged after the dialog closes.
        androidx.recyclerview.widget.CallbackHelpers.log("getMedia link reponse row is ", th.getMessage(), Constant.Companion);
    }

    @Override
    public final void onResponse(Call call,
                                 Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Constant.Companion.dismissProgressDialog();

        // Example: link on tab 4 passes, link on tab 2 is skipped, and any other message_type
        // passes on every tab.
        if (!Intrinsics.areEqual("link", params.get("message_type"))
                || activity.getSelectedTab() == 4) {
            Intrinsics.checkNotNull(response);
            if (response.code() == 200) {
                // The time is received minus sent milliseconds from the raw response. For example,
                // sent at 1500 and received at 1820 prints 320 ms.
                long sentRequestAtMillis = response.raw().sentRequestAtMillis();
                String message = "callSearchMessage for message links response time : "
                        + (response.raw().receivedResponseAtMillis() - sentRequestAtMillis)
                        + " ms";
                System.out.println(message);
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                Constant.Companion.showlog("callSearchMessage  for message links response is " + body);
                MessageLinkModel messageLinkModel = (MessageLinkModel) response.body();
                String status = null;
                // This compare is case-sensitive, so only exactly "error" takes the toast branch.
                if (StringsKt.equals(messageLinkModel != null ? messageLinkModel.getStatus() : null, "error", false)) {
                    MessageLinkModel messageLinkModel2 = (MessageLinkModel) response.body();
                    if (messageLinkModel2 != null) {
                        status = messageLinkModel2.getMessage();
                    }
                    Toast.makeText(activity, status, Toast.LENGTH_SHORT).show();
                } else {
                    // The empty list set here is replaced on the next lines by the returned
                    // channels.
                    activity.setLinkList(new ArrayList<>());
                    Object body2 = response.body();
                    Intrinsics.checkNotNull(body2);
                    ArrayList<Message> channels = ((MessageLinkModel) body2).getChannels();
                    Intrinsics.checkNotNull(channels);
                    activity.setLinkList(channels);
                    MediaActivity mediaActivity = activity;
                    ArrayList<Message> linkList = mediaActivity.getLinkList();
                    Intrinsics.checkNotNull(linkList);
                    // The adapter and the layout manager are rebuilt on every reply rather than
                    // reused.
                    activity.setMediaLinkAdapter(new MediaLinksAdapter(
                            mediaActivity,
                            linkList,
                            new MediaLinkListener(mediaActivity)));
                    activity.setLinearLayoutManager(new LinearLayoutManager(
                            activity,
                            RecyclerView.VERTICAL,
                            false
                    ));
                    activity.getBinding().recycleViewRecentLink.setLayoutManager(activity.getLinearLayoutManager());
                    activity.getBinding().recycleViewRecentLink.setAdapter(activity.getMediaLinkAdapter());
                    if (activity.getLinkList().size() == 0) {
                        activity.getBinding().recycleViewRecentLink.setVisibility(View.GONE);
                        activity.getBinding().txtNodata.setVisibility(View.VISIBLE);
                        // The no-data text comes from the tab name in lower case. For example, a
                        // tab named "Links" gives "No links found."
                        String lowerCase = mediaActivity.getTabName().toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                        activity.getBinding().txtNodata.setText("No " + lowerCase + " found.");
                    }

                    activity.getMediaLinkAdapter().notifyDataSetChanged();
                }
            }

        }
    }
}
