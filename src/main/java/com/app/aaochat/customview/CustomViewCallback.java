package com.app.aaochat.customview;

/**
 * Marker interface that declares no methods.
 */
public interface CustomViewCallback {
}
