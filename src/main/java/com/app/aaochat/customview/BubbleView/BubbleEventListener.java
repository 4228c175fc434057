package com.app.aaochat.customview.BubbleView;

/**
 * The interface for bubble events.
 */
public interface BubbleEventListener {
}
