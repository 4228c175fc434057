package com.app.aaochat.adapter;

/**
 * Declares no methods. It is used as target for actionType 1 clicks.
 */
public interface ForwardItemListener {
}
