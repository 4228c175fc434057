/*
 * Base touch listener that captures a TextView's right compound drawable at construction. It calls
 * onDrawableTouch only for an ACTION_DOWN inside that drawable's area, widened by fuzz pixels on
 * each side.
 */
package com.app.aaochat.customview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public abstract class RightDrawableOnTouchListener implements View.OnTouchListener {

   Drawable drawable;

    private int fuzz = 10;

    public RightDrawableOnTouchListener(TextView keyword) {
        super();
        final Drawable[] drawables = keyword.getCompoundDrawables();
        if (drawables != null && drawables.length == 4)
            drawable = drawables[2];
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && drawable != null) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            final Rect bounds = drawable.getBounds();
            // With width 300, drawable width 40, right padding 16 and fuzz 10, x must lie between
            // 250 and 294; other touches return false so the view handles them.
            if (x >= (v.getWidth() - bounds.width() - fuzz)
                    && x <= (v.getWidth() - v.getPaddingRight() + fuzz)
                    && y >= (v.getPaddingTop() - fuzz)
                    && y <= (v.getHeight() - v.getPaddingBottom()) + fuzz) {
                return onDrawableTouch(event);
            }
        }
        return false;
    }

    public abstract boolean onDrawableTouch(final MotionEvent event);
}
