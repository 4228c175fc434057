/*
 * Forwards a TextView editor action to one of two handlers by an id fixed at construction, and
 * returns that handler's boolean, which tells the framework whether the action was consumed. Id 0
 * treats the target as a Kotlin Function0 for SignupActivity, and every other id treats it as a
 * CreateGroupActivity.
 */
package com.app.aaochat;

import android.view.KeyEvent;
import android.widget.TextView;

import com.app.aaochat.activities.CreateGroupActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    // Selects which handler the action is forwarded to
    public final int caseId;
    public final Object target;

    public EditorActionListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int caseId = this.caseId;
        Object obj = this.target;
        switch (caseId) {
            case 0:
                return SignupActivity.invokeEditorAction((kotlin.jvm.functions.Function0) obj, textView, actionId, keyEvent);
            default:
                return CreateGroupActivity.performSearch((CreateGroupActivity) obj, textView, actionId, keyEvent);
        }
    }
}
