/*
 * Handles the reply to the recent-channels request for a RecentFragment. Both failure and response
 * clear the fragment's executing flag and dismiss the shared progress dialog. When the HTTP code
 * is 200 and the body's own status is also 200, the channels are stored locally, then passed to
 * reponseSetV4. The body's timestamp is then saved on the fragment and, when an activity is
 * attached, in preferences under PREF_TIMESTAMP_RECENT. Non-2xx or non-200 codes show the
 * server-down message as a long toast.
 */
package com.app.aaochat.fragment;

import com.app.aaochat.model.RecentResponseModel;
import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.Prefrence;
import com.app.aaochat.utils.ToastUtilsKt;
import com.sndkcorp.aaochat.R;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback class for handling recent messages API response
 */
public final class RecentMessagesCallback implements Callback<RecentResponseModel> {

    /**
     * The fragment whose executing flag, channel list and timestamp this callback updates.
     */
    public final RecentFragment recentFragment;

    public RecentMessagesCallback(RecentFragment recentFragment) {
        this.recentFragment = recentFragment;
    }

    @Override
    public void onFailure(@NotNull Call<RecentResponseModel> call, @NotNull Throwable t) {
        // Cleared here as in onResponse, so the executing flag does not stay set after the call
        // ends, however it ends.
        recentFragment.setExecuting(false);
        Constant.Companion.showlog("onFailure recent reponse is " + t.getMessage());
        Constant.Companion.dismissProgressDialog();
    }

    @Override
    public void onResponse(@NotNull Call<RecentResponseModel> call, Response<RecentResponseModel> response) {
        recentFragment.setExecuting(false);
        Constant.Companion.dismissProgressDialog();
        
        // Both times come from the raw OkHttp response in wall-clock milliseconds; for example,
        // sent at 1000 and received at 1250 logs 250 ms.
        Long t2 = response != null && response.raw() != null ? response.raw().sentRequestAtMillis() : null;
        Long t3 = response != null && response.raw() != null ? response.raw().receivedResponseAtMillis() : null;
        System.out.println("recent response time : " + (
                t3 - t2) + " ms");
        System.out.println("recent response : " + response);
        
        // isSuccessful accepts any 2xx code, so the extra check narrows it to exactly 200.
        if (response != null && response.isSuccessful() && response.code() == 200) {
            assert response.body() != null;
            assert response.body() != null;
            assert response.body() != null;
            
            // The body carries its own status, which must also be 200 for the channels to be used.
            if (response.body().getStatus() == 200 && response.code() == 200) {
                Constant.Companion.showlog("recent reponse is " + response.body().getStatus());
                Constant.Companion.showlog("recent reponse is getChannels size " + (response.body().getChannels() != null ? response.body().getChannels().size() : null));
                
                // The same channel list is stored locally first and only then handed to
                // reponseSetV4.
                recentFragment.storeLocal(response.body().getChannels());
                Constant.Companion.showlog("TAG1234567890     response=====================getRecentMessages========================response");
                Constant.Companion.showlog("TAG1234567890     reponseSetV4 called from getRecentMessages()");
                recentFragment.reponseSetV4(response.body().getChannels());
                // Set on the fragment first, because the preference write below reads it back from
                // the fragment.
                recentFragment.setTimestamp(String.valueOf(response.body().getTimestamp()));
                
                // getActivity is null while the fragment is detached; the preference write is then
                // skipped but the in-memory timestamp is kept.
                if (recentFragment.getActivity() != null) {
                    Prefrence.Companion.setStringPreference(recentFragment.getActivity(), Constant.Companion.getPREF_TIMESTAMP_RECENT(), recentFragment.getTimestamp());
                }
            }
        } else {
            // A 200 whose body status is not 200 never reaches this branch and shows no toast.
            Constant.Companion.showlog("recent reponse is else  -->" + response.code());
            recentFragment.setExecuting(false);
            String msg = recentFragment.getResources().getString(R.string.server_down_msg);
            ToastUtilsKt.longToast(msg);
        }
    }
}
