package com.app.aaochat.adapter;

/**
 * Target for actionType 1 clicks: told which row of the forward list was tapped.
 */
public interface ForwardItemListener {
    void setOnClick(int position);
}
