/*
 * Logs the value of a fetch2 Error through the app's log helper; a null result passes the cast but
 * is rejected by the parameter check, which throws before anything is logged.
 */
package com.app.aaochat;

import com.app.aaochat.utils.Constant;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.Func;
import kotlin.jvm.internal.Intrinsics;

public final class FetchErrorCallback implements Func {
    @Override
    public final void call(Object obj) {
        Error result = (Error) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        Constant.Companion companion = Constant.Companion;
        androidx.recyclerview.widget.CallbackHelpers.log("ApplicationClass Error FetchListener downloadFile fetch result ",
                result.getValue(), companion);
    }
}
