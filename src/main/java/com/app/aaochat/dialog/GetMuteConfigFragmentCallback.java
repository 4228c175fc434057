/*
 * Handles the Retrofit reply to a mute-settings fetch for MuteConfigFragment. Both outcomes first
 * dismiss the shared progress dialog and the fragment's pDialog. A success reply with a non-null
 * data object stores configuration_type, sets switchMute, switchSchedule and llConfigData to
 * match, and refills muteConfigData from schedule_rules, keeping only rules that have a start
 * time. It then filters for the selected tab and refreshes the adapter. A failure, an error status
 * or a null data each call setEmptySelection on the fragment.
 */
package com.app.aaochat.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.app.aaochat.adapter.MuteConfigDataListAdapter;
import com.app.aaochat.model.MuteConfig;
import com.app.aaochat.utils.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class GetMuteConfigFragmentCallback implements Callback <ResponseBody> {
    public final MuteConfigFragment fragment;

    public GetMuteConfigFragmentCallback(MuteConfigFragment muteConfigFragment) {
        this.fragment = muteConfigFragment;
    }

    /**
     * On a transport failure, the dialog is dismissed and the selection emptied before the error
     * message is logged and toasted.
     */
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Dialog pDialog = this.fragment.getPDialog();
        if (pDialog != null) {
            pDialog.dismiss();
        }
        this.fragment.setEmptySelection();
        Constant.Companion companion = Constant.Companion;
        companion.showlog("response getMuteConfig is " + t.getMessage());
        Toast.makeText(this.fragment.getMContext(), t.getMessage(), 1).show();
        companion.dismissProgressDialog();
    }

    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            companion.dismissProgressDialog();
            Dialog pDialog = this.fragment.getPDialog();
            if (pDialog != null) {
                pDialog.dismiss();
            }
            // A non-200 status does nothing further: there is no toast, and neither the switches
            // nor the list change.
            if (response.code() == 200) {
                ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                String string = body.string();
                companion.showlog("response getMuteConfig is " + string);
                JSONObject optJSONObject = new JSONObject(string);
                if (optJSONObject.optString("status").equals("success")) {
                    // A JSON null data reads back as the text "null" and empties the selection; a
                    // missing data key throws JSONException, which is rethrown.
                    if (!optJSONObject.getString("data").equals("null")) {
                        JSONObject jSONObject = optJSONObject.getJSONObject("data");
                        JSONArray jSONArray = jSONObject.getJSONArray("schedule_rules");
                        String string2 = jSONObject.getString("configuration_type");
                        Intrinsics.checkNotNullExpressionValue(string2, "data.getString(\"configuration_type\")");
                        this.fragment.setConfiguration_type(string2);
                        // For example, "schedule" checks switchSchedule, unchecks switchMute and
                        // shows llConfigData; "permanent" and "unmute" hide it. An unrecognised
                        // type leaves the switches unchanged.
                        if (Intrinsics.areEqual(this.fragment.getConfiguration_type(), "schedule")) {
                            this.fragment.getBinding().switchSchedule.setChecked(true);
                            this.fragment.getBinding().switchMute.setChecked(false);
                            this.fragment.getBinding().llConfigData.setVisibility(View.VISIBLE);
                        } else if (Intrinsics.areEqual(this.fragment.getConfiguration_type(), "permanent")) {
                            this.fragment.getBinding().switchMute.setChecked(true);
                            this.fragment.getBinding().switchSchedule.setChecked(false);
                            this.fragment.getBinding().llConfigData.setVisibility(View.GONE);
                        } else if (Intrinsics.areEqual(this.fragment.getConfiguration_type(), "unmute")) {
                            this.fragment.getBinding().switchMute.setChecked(false);
                            this.fragment.getBinding().switchSchedule.setChecked(false);
                            this.fragment.getBinding().llConfigData.setVisibility(View.GONE);
                        }
                        // The old rules are cleared so the fetch replaces them; the anonymous
                        // TypeToken subclass gives Gson the full ArrayList<MuteConfig> type.
                        this.fragment.getMuteConfigData().clear();
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<MuteConfig>>() {
                        }.getType();
                        this.fragment.getMuteConfigData().addAll((Collection) gson.fromJson(jSONArray.toString(), type));
                        // rules without a start time are dropped
                        ArrayList<MuteConfig> emptyRules = new ArrayList<>();
                        // Blank rules are collected first and removed after the loop, so the list
                        // is not changed while it is being iterated. For example, rules with start
                        // times "08:00", null and "" leave one.
                        for (MuteConfig muteConfig : this.fragment.getMuteConfigData()) {
                            CharSequence startTime = muteConfig.getStart_time();
                            if (startTime == null || startTime.length() == 0) {
                                emptyRules.add(muteConfig);
                            }
                        }
                        this.fragment.getMuteConfigData().removeAll(emptyRules);
                        MuteConfigDataListAdapter muteConfigDataListAdapter = this.fragment.getMuteConfigDataListAdapter();
                        if (muteConfigDataListAdapter != null) {
                            // Filters for the tab that is selected now, before the adapter is told
                            // its data changed.
                            muteConfigDataListAdapter.setFilter(this.fragment.getBinding().tabLayout.getSelectedTabPosition());
                        }
                        MuteConfigDataListAdapter muteConfigDataListAdapter2 = this.fragment.getMuteConfigDataListAdapter();
                        if (muteConfigDataListAdapter2 != null) {
                            muteConfigDataListAdapter2.notifyDataSetChanged();

                            return;
                        }
                        return;
                    }
                    this.fragment.setEmptySelection();
                    return;
                }
                // A status that is missing or not "success" empties the selection and toasts the
                // message field, or an empty text if that field is absent.
                this.fragment.setEmptySelection();
                String optString = optJSONObject.optString("message");
                Toast.makeText(this.fragment.getMContext(), optString, 1).show();

            }
        } catch (Throwable thrown) {
            // Checked exceptions from the body read or JSON parsing propagate unchanged, after
            // both dialogs have been dismissed.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the exact throwable is thrown; the return
        // type exists only for the throw rethrow(...) form.
        throw (T) thrown;
    }
}
