/*
 * Wraps a dialog and an action index so the matching static VoiceSenderDialog method can run later
 * as a Runnable. Index 0 picks the first action and 1 the second.
 */
package com.belvatix.audiorecorder.uikit;

// Runs one of the dialog's actions, chosen by index.
public final class DialogActionRunnable implements Runnable {
    public final int action;

    public final VoiceSenderDialog dialog;

    public DialogActionRunnable(VoiceSenderDialog voiceSenderDialog, int i) {
        this.action = i;
        this.dialog = voiceSenderDialog;
    }

    @Override
    public final void run() {
        int i = this.action;
        VoiceSenderDialog voiceSenderDialog = this.dialog;
        switch (i) {
            case 0:
                VoiceSenderDialog.runFirstAction(voiceSenderDialog);
                return;
            case 1:
                VoiceSenderDialog.runSecondAction(voiceSenderDialog);
                return;
            // Any other index, including negatives, runs the third method.
            default:
                VoiceSenderDialog.runOtherAction(voiceSenderDialog);
                return;
        }
    }
}
