/*
 * Dispatches socket.io events by a fixed index to static ApplicationClass handlers, in the same
 * way as SecondarySocketEventRouter but with its own table of 30 targets. The same index means
 * different handlers in the two classes; for example, 5 is handleGroupCreated here and
 * handleStopLocationStatus there, so an index only has meaning together with its router class.
 */
package com.app.aaochat;

import io.socket.emitter.Emitter;

public final class SocketEventRouter implements Emitter.Listener {
    /**
     * Set once in the constructor; it alone decides the target, and the event arguments play no
     * part in the choice.
     */
    public final int eventIndex;

    /**
     * No range check is made: any int is accepted, and out-of-range values fall to the default
     * branch.
     */
    public SocketEventRouter(int i) {
        this.eventIndex = i;
    }

    @Override
    public final void call(Object[] objArr) {
        // Indices 0 to 28 each select one handler; for example, 0 goes to handleConnect, 11 to
        // handleDisconnect and 22 to handleMessage.
        switch (this.eventIndex) {
            case 0:
                ApplicationClass.handleConnect(objArr);
                return;
            case 1:
                ApplicationClass.handleGroupNameChanged(objArr);
                return;
            case 2:
                ApplicationClass.handleMessageDeleted(objArr);
                return;
            case 3:
                ApplicationClass.handleTeamUpdated(objArr);
                return;
            case 4:
                ApplicationClass.handleDeleteChat(objArr);
                return;
            case 5:
                ApplicationClass.handleGroupCreated(objArr);
                return;
            case 6:
                ApplicationClass.handleUserRemoved(objArr);
                return;
            case 7:
                ApplicationClass.handleUserAdded(objArr);
                return;
            case 8:
                ApplicationClass.handleChannelDeleted(objArr);
                return;
            case 9:
                ApplicationClass.handleBlockChannel(objArr);
                return;
            case 10:
                ApplicationClass.handleUnblockChannel(objArr);
                return;
            case 11:
                ApplicationClass.handleDisconnect(objArr);
                return;
            case 12:
                ApplicationClass.handleSocketEvent(objArr);
                return;
            case 13:
                ApplicationClass.handleSyncChannelUpdate(objArr);
                return;
            case 14:
                ApplicationClass.handleSyncMessageUpdate(objArr);
                return;
            case 15:
                ApplicationClass.handleMessageStarred(objArr);
                return;
            case 16:
                ApplicationClass.handleMessageUnStarred(objArr);
                return;
            case 17:
                ApplicationClass.handleSyncClearChat(objArr);
                return;
            case 18:
                ApplicationClass.handleSyncDeleteChat(objArr);
                return;
            case 19:
                ApplicationClass.handleSyncUserRemoved(objArr);
                return;
            case 20:
                ApplicationClass.handleMessageDeleteOffline(objArr);
                return;
            case 21:
                ApplicationClass.handleChannelMute(objArr);
                return;
            case 22:
                ApplicationClass.handleMessage(objArr);
                return;
            case 23:
                ApplicationClass.handleMessageAttachObject(objArr);
                return;
            case 24:
                ApplicationClass.handleUserPin(objArr);
                return;
            case 25:
                ApplicationClass.handleRecentPin(objArr);
                return;
            case 26:
                ApplicationClass.handleGroupPin(objArr);
                return;
            case 27:
                ApplicationClass.handleMeetingJoined(objArr);
                return;
            case 28:
                ApplicationClass.handleMeetingEnd(objArr);
                return;
            // Every index outside 0 to 28, negative or larger, ends here. Adding a handler means
            // adding a case with a new index, and any instance already built with that index then
            // routes to the new handler instead of handleMeetingReject.
            default:
                ApplicationClass.handleMeetingReject(objArr);
                return;
        }
    }
}
