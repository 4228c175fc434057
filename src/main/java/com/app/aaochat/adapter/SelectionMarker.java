package com.app.aaochat.adapter;

/**
 * Declares no methods; implementing it only tags a type.
 */
public interface SelectionMarker {
}
