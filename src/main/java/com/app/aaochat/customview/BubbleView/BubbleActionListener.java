package com.app.aaochat.customview.BubbleView;

/**
 * The interface for bubble actions.
 */
public interface BubbleActionListener {
}
