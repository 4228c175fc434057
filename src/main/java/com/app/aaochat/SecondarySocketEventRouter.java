/*
 * Routes socket.io events to static ApplicationClass handlers. Each instance is fixed to one index
 * at construction. Every call hands the event's argument array unchanged to the handler that index
 * selects, out of 16 possible targets.
 */
package com.app.aaochat;

import io.socket.emitter.Emitter;

public final class SecondarySocketEventRouter implements Emitter.Listener {
    /**
     * Final, so an instance always routes to the same handler; a different event needs its own
     * instance.
     */
    public final int eventIndex;

    public SecondarySocketEventRouter(int i) {
        this.eventIndex = i;
    }

    @Override
    public final void call(Object[] objArr) {
        // Indices 0 to 14 each select one handler; for example, 3 goes to handleMessageSaved.
        switch (this.eventIndex) {
            case 0:
                ApplicationClass.handleUserJoinedMeeting(objArr);
                return;
            case 1:
                ApplicationClass.handleUpdateLocationStatus(objArr);
                return;
            case 2:
                ApplicationClass.handleMeetingStarted(objArr);
                return;
            case 3:
                ApplicationClass.handleMessageSaved(objArr);
                return;
            case 4:
                ApplicationClass.handleMeetingEnded(objArr);
                return;
            case 5:
                ApplicationClass.handleStopLocationStatus(objArr);
                return;
            case 6:
                ApplicationClass.handleUploadCredentials(objArr);
                return;
            case 7:
                ApplicationClass.handleSyncChannelInsert(objArr);
                return;
            case 8:
                ApplicationClass.handleSyncMessageInsert(objArr);
                return;
            case 9:
                ApplicationClass.handleForceLogout(objArr);
                return;
            case 10:
                ApplicationClass.handleMessageReceived(objArr);
                return;
            case 11:
                ApplicationClass.handleMessageSeen(objArr);
                return;
            case 12:
                ApplicationClass.handleTyping(objArr);
                return;
            case 13:
                ApplicationClass.handleUserLastSeen(objArr);
                return;
            case 14:
                ApplicationClass.handleUserConnect(objArr);
                return;
            // Any other index, such as 15 or -1, lands here, so a wrong index reaches
            // handleUserDisConnect without any error.
            default:
                ApplicationClass.handleUserDisConnect(objArr);
                return;
        }
    }
}
