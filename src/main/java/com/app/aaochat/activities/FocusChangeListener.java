package com.app.aaochat.activities;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    /**
     * kind 0 expects a ChatMessageActivity as the target, or the first focus change throws
     * ClassCastException; any other kind does nothing.
     */
    public FocusChangeListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ChatMessageActivity.onIdFocusChanged((ChatMessageActivity) obj, view, hasFocus);
                return;
        }
    }
}
