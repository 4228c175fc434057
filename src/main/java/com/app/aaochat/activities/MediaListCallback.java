/*
 * Retrofit callback that loads one page of media attachments for the media screen. It drops
 * replies whose requested type no longer matches the selected tab, logs the round-trip time and
 * parses the attachment list into messages. Trashed messages are discarded and the rest are saved
 * through the controller. The last timestamp is recorded, the page is appended to the activity's
 * list, and the adapter is refreshed for the current tab. If the accumulated list is still empty,
 * the select menu and both lists are hidden and a no-data text is shown.
 */
package com.app.aaochat.activities;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.aaochat.enums.MessageType;
import com.app.aaochat.model.Message;
import com.app.aaochat.utils.Constant;
import com.google.gson.reflect.TypeToken;
import com.sndkcorp.aaochat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MediaListCallback implements Callback<ResponseBody> {

    /**
     * Request parameters; only message_type is read here, to tell which tab the request was made
     * for.
     */
    public final HashMap messageParams;
    public final MediaActivity mediaActivity;

    public MediaListCallback(HashMap messageParams, MediaActivity mediaActivity) {
        this.messageParams = messageParams;
        this.mediaActivity = mediaActivity;
    }

    /**
     * @noinspection unchecked
     */
    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        Constant.Companion.dismissProgressDialog();
        // Cleared before the tab check, so a stale reply still ends the loading state.
        mediaActivity.setLoading(false);

        // Tab indices are image 0, video 1, audio 2 and document 3. For example, a video reply
        // that arrives while tab 2 is shown returns at once without touching the list. Any other
        // message type skips this check and is processed.
        Object messageType = messageParams.get("message_type");
        // Skip responses that do not belong to the selected tab
        if (Objects.equals(messageType, MessageType.Image.getType())) {
            if (mediaActivity.getSelectedTab() != 0)
                return;
        } else if (Objects.equals(messageType, MessageType.Video.getType())) {
            if (mediaActivity.getSelectedTab() != 1) return;
        } else if (Objects.equals(messageType, MessageType.Audio.getType())) {
            if (mediaActivity.getSelectedTab() != 2) return;
        } else if (Objects.equals(messageType, MessageType.Document.getType())) {
            if (mediaActivity.getSelectedTab() != 3) return;
        }

        if (response.code() == 200) {
            okhttp3.Response networkResponse = response.raw();
            assert networkResponse != null;
            // Time between sending the request and receiving the response, taken from the raw
            // OkHttp response and printed to standard output.
            long t1 = networkResponse.sentRequestAtMillis();
            networkResponse = response.raw();
            assert networkResponse != null;
            long t2 = networkResponse.receivedResponseAtMillis();
            System.out.println("getMedia response time : " + (t2 - t1) + " ms");

            assert response.body() != null;
            try {
                String responseData = response.body().string();
                JSONArray jsonArrayMessages = null;
                Constant.Companion.showlog("getMedia reponse is " + responseData);
                JSONObject jObj = new JSONObject(responseData);
                // Expects {"response":{"attachment_list":[...]}}. A missing key throws a
                // JSONException, which is logged.
                jObj = jObj.getJSONObject("response");
                jsonArrayMessages = jObj.getJSONArray("attachment_list");
                Constant.Companion.showlog("getMedia reponse ======jsonArrayMessages  row is " + jsonArrayMessages.length());


                // The anonymous TypeToken subclass keeps the generic ArrayList<Message> type, so
                // the conversion knows the element type.
                java.lang.reflect.Type typeObject = new TypeToken<ArrayList<Message>>() {
                }.getType();
                ArrayList<Message> tempMessageList = (ArrayList<Message>) Constant.Companion.jsonToPojo(jsonArrayMessages.toString(), typeObject);
                Constant.Companion.showlog("getMedia reponse ======  tempMessageList " + tempMessageList.size());

                // A null trashed flag counts as not trashed, and only items flagged true are
                // dropped. For example, items flagged null, false and true leave two.
                ArrayList<Message> responseList = new ArrayList<>(tempMessageList.stream().filter(message -> !((message.istrashed() == null ? false : message.istrashed()))).collect(Collectors.toList()));

                // An empty page after filtering skips saving and leaves the stored timestamp
                // unchanged.
                if (responseList.size() > 0 && kotlin.collections.CollectionsKt.last(responseList) != null) {
                    if (mediaActivity.getChatMessageController() != null)
                        mediaActivity.getChatMessageController().saveMessagesToDatabase(responseList);

                    // The timestamp of the final item in the page, in server order, is stored on
                    // the activity.
                    String timestamp = ((Message) kotlin.collections.CollectionsKt.last(responseList)).getTimestamp();
                    assert timestamp != null;
                    mediaActivity.setTimestamp(timestamp);

                    Constant.Companion.setLocalFileStatus(responseList);
                    // Pages are appended, not replaced, so the list accumulates; the adapter then
                    // receives the whole list and filters it to the selected tab.
                    mediaActivity.getUserList().addAll(responseList);
                    Constant.Companion.showlog("getMedia reponse ======  tempMessageList userList " + mediaActivity.getUserList().size());

                    if (mediaActivity.getMediaAdapter() != null)
                        mediaActivity.getMediaAdapter().setMessageList(mediaActivity.getUserList());

                    if (mediaActivity.getMediaAdapter() != null)
                        mediaActivity.getMediaAdapter().filterMessages(mediaActivity.getSelectedTab());

                    if (mediaActivity.getMediaAdapter() != null)
                        mediaActivity.getMediaAdapter().notifyDataSetChanged();
                    mediaActivity.selectionMenu();
                } else {

                    Constant.Companion.showlog("getMedia reponse ======  else else else ");
                }
                // Checked on the accumulated list, so an empty later page does not show the
                // no-data state when earlier pages had items.
                if (mediaActivity.getUserList().size() == 0) {
                    MenuItem menuItem = null;
                    if (mediaActivity.getMainMenu() != null)
                        menuItem = mediaActivity.getMainMenu().findItem(R.id.action_media_select);
                    if (menuItem != null)
                        menuItem.setVisible(false);
                    mediaActivity.getBinding().recycleViewRecentLink.setVisibility(View.GONE);
                    mediaActivity.getBinding().recycleViewRecent.setVisibility(View.GONE);
                    mediaActivity.getBinding().txtNodata.setVisibility(View.VISIBLE);

                    // For example, a tab name of Videos gives "No videos found".
                    mediaActivity.getBinding().txtNodata.setText("No " + mediaActivity.getTabName().toLowerCase() + " found");

                }
            } catch (Exception e) {
                // Parse failures, including missing keys, are only logged; the dialog and loading
                // flag were already reset above.
                Constant.Companion.showlog("getMedia reponse error " + e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        // Network failures reset the same state as a reply but leave the list untouched.
        Constant.Companion.dismissProgressDialog();
        mediaActivity.setLoading(false);
        Constant.Companion.showlog("getMedia reponse row is " + t.getMessage());
    }
}
