/*
 * Runs one of four static actions on ChatMessagePreviewActivity, chosen by an index fixed at
 * construction. Indexes 0, 1 and 2 call markMessagesReadAsync, notifyAdapterChanged and
 * scrollListToTop.
 */
package com.app.aaochat.activities;

public final class PreviewActionRunnable implements Runnable {
    public final int caseIndex;
    public final ChatMessagePreviewActivity previewActivity;
    public PreviewActionRunnable(ChatMessagePreviewActivity activity, int n) {
        this.caseIndex = n;
        this.previewActivity = activity;
    }

    @Override
    public void run() {
        // Any index other than 0 to 2, such as 3 or -1, calls refreshAdapter.
        switch (caseIndex) {
            case 0:
                ChatMessagePreviewActivity.markMessagesReadAsync(previewActivity);
                break;
            case 1:
                ChatMessagePreviewActivity.notifyAdapterChanged(previewActivity);
                break;
            case 2:
                ChatMessagePreviewActivity.scrollListToTop(previewActivity);
                break;
            default:
                ChatMessagePreviewActivity.refreshAdapter(previewActivity);
                break;
        }
    }
}
