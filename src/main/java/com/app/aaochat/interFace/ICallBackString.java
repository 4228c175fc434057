/*
 * Result contract: a response string on success, or an error with a message.
 */
package com.app.aaochat.interFace;

import org.jetbrains.annotations.NotNull;

public interface ICallBackString {
    void onSuccess(@NotNull String response);

    void onFailure(@NotNull Throwable error, String message);
}
