/*
 * Touch listener whose behaviour is chosen by kind. Kind 0 runs a callback when the right edge of
 * an EditText is tapped, kind 1 forwards to MessageSwipeController, and any other value forwards
 * to ZoomLayout, each with the extra object passed alongside.
 */
package com.app.aaochat.customview;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.shain.messenger.MessageSwipeController;

import iamutkarshtiwari.github.io.ananas.editimage.layout.ZoomLayout;

import kotlin.jvm.functions.Function1;

public final class TouchActionDispatcher implements View.OnTouchListener {
    public final Object extra;
    public final int kind;
    public final Object target;

    public TouchActionDispatcher(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean consumed;
        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Function1 function1 = (Function1) obj2;
                EditText editText = (EditText) obj;
                // A touch counts when x falls in the total right padding, which holds the right
                // drawable; with width 300 and padding 48, any x from 252 counts.
                if (view instanceof EditText
                        && motionEvent.getX() >= ((EditText) view).getWidth() - ((EditText) view).getTotalPaddingRight()) {
                    consumed = true;
                    // Action 1 is ACTION_UP, so the callback fires once on release while the down
                    // and move events are still consumed.
                    if (motionEvent.getAction() == 1)
                        function1.invoke(editText);
                    return consumed;
                }
                return false;
            case 1:
                return MessageSwipeController.a((MessageSwipeController) obj2, (RecyclerView.ViewHolder) obj, view, motionEvent);
            default:
                return ZoomLayout.a((ZoomLayout) obj2, (ScaleGestureDetector) obj, view, motionEvent);
        }
    }
}
