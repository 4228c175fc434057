/*
 * Callback with one method receiving a Message and a long value.
 */
package com.app.aaochat.adapter;

public interface LocationSelectListener {
    void selectLocationClick(com.app.aaochat.model.Message arg, long j);
}
