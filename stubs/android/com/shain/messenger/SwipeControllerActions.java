/*
 * Stand-in for the swipe-to-reply sample's SwipeControllerActions (no artifact): what a row swiped
 * far enough to the right asks for.
 */
package com.shain.messenger;

public interface SwipeControllerActions {
    void showReplyUI(int position);
}
