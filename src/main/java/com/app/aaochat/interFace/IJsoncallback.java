/*
 * Result contract: a response string on success, or a failure without details.
 */
package com.app.aaochat.interFace;

public interface IJsoncallback {
    void onSuccess(String resp);

    void onFail();
}
