/*
 * Processes paged search results for RecentFragment from a raw JSON body. Both outcomes clear the
 * executing flag and dismiss the progress dialog. On a 200 the "channels" array is read, and the
 * message list is reset on the first page (search count at most 1). The converted channels are
 * appended, and the list is pushed to the search adapter with the current search-box text and
 * draft filter. An empty page turns off load-more, and relMessages is shown only while the
 * accumulated list has entries. Failures and other codes hide it, and exceptions in onResponse are
 * rethrown unchanged.
 */
package com.app.aaochat.fragment;

import android.view.View;

import com.app.aaochat.utils.Constant;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback class for handling recent messages search API response
 */
public final class RecentSearchCallback implements Callback<ResponseBody> {

    /**
     * The fragment whose search state, adapter and binding are read and changed here.
     */
    public final RecentFragment recentFragment;

    public RecentSearchCallback(RecentFragment recentFragment) {
        this.recentFragment = recentFragment;
    }

    @Override
    public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
        recentFragment.setExecuting(false);
        Constant.Companion.dismissProgressDialog();
        // Only the messages area is hidden; the message list and load-more flag are left as they
        // were.
        recentFragment.getBinding().relMessages.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(@NotNull Call<ResponseBody> call, Response<ResponseBody> response) {
        // Reading the body and building the JSONObject throw checked exceptions, which the catch
        // below passes on through sneakyThrow without declaring them.
        try {
            recentFragment.setExecuting(false);
            Constant.Companion.dismissProgressDialog();
            
            Long t2 = response != null && response.raw() != null ? response.raw().sentRequestAtMillis() : null;
            Long t3 = response != null && response.raw() != null ? response.raw().receivedResponseAtMillis() : null;
            System.out.println("recent response time : " + (t3 - t2) + " ms");
            
            if (response != null && response.code() == 200) {
                assert response.body() != null;
                assert response.body() != null;
                assert response.body() != null;
                Constant.Companion.showlog("recent reponse is " + response.body());
                Constant.Companion.showlog("recent reponse is getChannels size " + response.body());
                Constant.Companion.showlog("recent reponse is getChannels list " + response.body());
                
                // string() consumes the body stream; the log calls above only print the body
                // object, so the content is still unread here.
                String responseData = response.body().string();
                JSONObject jObj = new JSONObject(responseData);
                
                // A search count of 0 or 1 marks the first page, so the list is replaced to keep
                // earlier results out; later pages append to it.
                if (recentFragment.getSearchCount() <= 1) {
                    recentFragment.setMMessageList(new ArrayList<>());
                }
                
                // optJSONArray gives null when the key is missing or is not an array; an empty
                // array then stands in, so the length checks below treat it as an empty page.
                JSONArray channels = jObj.optJSONArray("channels");
                if (channels == null) {
                    channels = new JSONArray();
                }
                assert channels != null;
                
                Constant.Companion.showlog("RecentFragment mMessageList.size => " + recentFragment.getMMessageList().size());
                
                if (channels.length() > 0) {
                    recentFragment.getMMessageList().addAll(Constant.Companion.GetSearchMessageList(channels));
                    Constant.Companion.showlog("Load data from  Search Result");
                    
                    // The adapter gets the whole accumulated list, not just this page; each
                    // adapter call checks for null on its own, since the adapter may not be set up
                    // yet.
                    if (recentFragment.getRecentAdapterSearch() != null) {
                        recentFragment.getRecentAdapterSearch().updateSearchList(recentFragment.getMMessageList());
                    }
                    
                    if (recentFragment.getRecentAdapterSearch() != null) {
                        // Reapplies the search-box text and draft filter to the refreshed list
                        // before the redraw below.
                        recentFragment.getRecentAdapterSearch().setFilter(String.valueOf(
                                recentFragment.getBinding().includeEditTextLayout.edSearchView.getText()), recentFragment.isDraftFilter());
                    }
                    
                    if (recentFragment.getRecentAdapterSearch() != null) {
                        recentFragment.getRecentAdapterSearch().notifyDataSetChanged();
                    }
                }
                
                // A first page with no channels gives the adapter an empty list, so results from
                // an earlier query are no longer shown.
                if (recentFragment.getSearchCount() == 1 && channels.length() == 0) {
                    assert recentFragment.getRecentAdapterSearch() != null;
                    recentFragment.getRecentAdapterSearch().updateSearchList(new ArrayList<>());
                    
                    if (recentFragment.getRecentAdapterSearch() != null) {
                        recentFragment.getRecentAdapterSearch().setFilter(String.valueOf(
                                recentFragment.getBinding().includeEditTextLayout.edSearchView.getText()), recentFragment.isDraftFilter());
                    }
                    
                    if (recentFragment.getRecentAdapterSearch() != null) {
                        recentFragment.getRecentAdapterSearch().notifyDataSetChanged();
                    }
                } else if (recentFragment.getSearchCount() > 1) {
                    if (channels.length() > 0) {
                    }
                }
                
                // An empty page ends paging on any page; for example, page 3 returning 0 channels
                // sets load-more to false.
                if (channels.length() == 0) {
                    recentFragment.setLoadMore(false);
                }
                
                // Visibility follows the accumulated list, not this page: if page 2 is empty but
                // page 1 had 10 entries, the area stays visible.
                if (recentFragment.getMMessageList().size() == 0) {
                    recentFragment.getBinding().relMessages.setVisibility(View.GONE);
                } else {
                    recentFragment.getBinding().relMessages.setVisibility(View.VISIBLE);
                }
            } else {
                // Any code other than 200 hides the messages area without touching the list.
                recentFragment.getBinding().relMessages.setVisibility(View.GONE);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
