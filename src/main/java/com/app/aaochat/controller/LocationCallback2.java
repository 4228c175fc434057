/*
 * Stores a LocationInfoModel from a 200 reply in the locationInfoModel field of its
 * LoginPresenter. Other replies and failures change nothing.
 */
package com.app.aaochat.controller;

import com.app.aaochat.model.LocationInfoModel;
import com.app.aaochat.utils.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class LocationCallback2 implements Callback<LocationInfoModel> {
    public final LoginPresenter owner;

    public LocationCallback2(LoginPresenter loginPresenter) {
        this.owner=loginPresenter;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNull(response);
        // Any other status leaves the presenter's earlier value in place, as a transport failure
        // does.
        if (response.code() == 200) {
            Constant.Companion companion = Constant.Companion;
            Object body = response.body();
            Intrinsics.checkNotNull(body);
            companion.showlog("reponse is " + ((LocationInfoModel) body));
            LoginPresenter loginPresenter = this.owner;
            LocationInfoModel locationInfoModel = (LocationInfoModel) response.body();
            Intrinsics.checkNotNull(locationInfoModel);
            // If owner were null, this throws a NullPointerException before the field is written.
            loginPresenter.getClass();
            loginPresenter.locationInfoModel = locationInfoModel;
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
    }
}
