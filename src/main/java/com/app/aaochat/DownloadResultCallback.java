/*
 * Fetch callback that casts its argument to a Request and logs its URL. A non-Request argument
 * fails the cast with ClassCastException, and a null one fails the non-null check.
 */
package com.app.aaochat;

import com.app.aaochat.utils.Constant;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadResultCallback implements Func {
    @Override
    public final void call(Object obj) {
        Request request = (Request) obj;
        Intrinsics.checkNotNullParameter(request, "result");
        Constant.Companion companion = Constant.Companion;
        androidx.recyclerview.widget.CallbackHelpers.log("ApplicationClass call FetchListener downloadFile fetch result ", request.getUrl(), companion);
    }
}
