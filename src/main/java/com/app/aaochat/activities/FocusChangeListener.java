package com.app.aaochat.activities;

import android.view.View;
import android.widget.EditText;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    /**
     * kind 0 expects a ChatMessageActivity as the target; any other kind expects an EditText
     * array. A mismatch throws ClassCastException on the first focus change.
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
            default:
                com.google.android.material.datepicker.c.a((EditText[]) obj, view, hasFocus);
                return;
        }
    }
}
