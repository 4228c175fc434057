/*
 * Receives two list callbacks. A contact-added notice only triggers SocketHelper.loadLocalContacts
 * and does not read the list. A constants list has its size logged, and its contents are not
 * stored. Both throw on a null list before doing anything else.
 */
package com.app.aaochat;

import com.app.aaochat.interFace.AllConstantResponse;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ConstantResponseHandler implements AllConstantResponse {
    @Override
    public final void onContactAdded(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        SocketHelper.loadLocalContacts();
    }

    @Override
    public final void setAllConstant(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        Constant.Companion companion = Constant.Companion;
        androidx.recyclerview.widget.CallbackHelpers.log(" MainActivity firstLogin setAllConstant size = ", arrayList.size(), companion);
    }
}
