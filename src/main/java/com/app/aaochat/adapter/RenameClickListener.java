/*
 * Click listener whose five untyped slots take a different meaning for each actionId. With 0, it
 * opens a media preview through MediaViewHolder.onPreviewClick. With any other value, it confirms
 * a rename dialog: it trims the text field's content and, if nothing remains, shows the
 * group_not_empty string in the given view. Otherwise, it passes the trimmed name on and closes
 * the dialog.
 */
package com.app.aaochat.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class RenameClickListener implements android.view.View.OnClickListener {
    final public int actionId;
    final public Object target;
    final public Object detail;
    final public Object source;
    final public Object host;
    final public Object receiver;
    
    @Override
    public final void onClick(android.view.View view) {
        int i = this.actionId;
        switch(i) {
            case 0: {
                // Slots for the preview case are cast to holder, string, Message, Context and
                // MediaActionHandler, in constructor order.
                com.app.aaochat.adapter.MediaAdapter.MediaViewHolder.onPreviewClick((com.app.aaochat.adapter.MediaAdapter.MediaViewHolder)this.target, (String)this.detail, (com.app.aaochat.model.Message)this.source, (android.content.Context)this.host, (com.app.aaochat.adapter.MediaActionHandler)this.receiver, view);
                break;
            }
            default: {
                // Slots for the rename case: target is the name field, detail the view that shows
                // the message, source the controller whose appContext supplies the string, host
                // the RenameInterface and receiver the Dialog.
                androidx.appcompat.widget.AppCompatEditText editText = (androidx.appcompat.widget.AppCompatEditText)this.target;
                android.view.View coordinatorLayout = (android.view.View)this.detail;
                com.app.aaochat.controller.ChatMessageController controller = (com.app.aaochat.controller.ChatMessageController)this.source;
                com.app.aaochat.interFace.RenameInterface renameInterface = (com.app.aaochat.interFace.RenameInterface)this.host;
                android.app.Dialog dialog = (android.app.Dialog)this.receiver;
                // Example: "  Team A " trims to "Team A" and is sent on. Input of only spaces
                // trims to "", counts as empty, and leaves the dialog open.
                String s = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString();
                if (s == null || s.length() == 0) {
                    com.app.aaochat.utils.Constant.Companion companion = com.app.aaochat.utils.Constant.Companion;
                    String message = controller.appContext.getResources().getString(com.sndkcorp.aaochat.R.string.group_not_empty);
                    Intrinsics.checkNotNullExpressionValue(message, "context.resources.getStr…R.string.group_not_empty)");
                    companion.showmessage(coordinatorLayout, message);
                } else {
                    // renameUser gets the trimmed text s, and the dialog closes only
                    // after it returns.
                    renameInterface.renameUser(s);
                    dialog.dismiss();
                }
                break;
            }
        }
    }
    
    public RenameClickListener(Object target, Object detail, Object source, Object host, Object receiver, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.detail = detail;
        this.source = source;
        this.host = host;
        this.receiver = receiver;
    }
}
