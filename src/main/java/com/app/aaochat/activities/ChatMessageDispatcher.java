/*
 * Runnable that routes one JSON payload to one of thirteen static handlers on the chat message
 * activity. The handler is chosen by an integer fixed at construction. The payload and activity
 * are stored as given and passed straight to that handler when run is called, so one instance
 * carries exactly one event.
 */
package com.app.aaochat.activities;

import org.json.JSONObject;

public final class ChatMessageDispatcher implements Runnable {

  /**
   * Selects the handler and never changes for the life of this object.
   */
  public final int caseIndex;
  public final JSONObject json;
  public final ChatMessageActivity activity;

  public ChatMessageDispatcher(JSONObject json, ChatMessageActivity activity, int caseIndex) {

    this.caseIndex = caseIndex;
    this.json = json;
    this.activity = activity;
  }

  @Override
  public void run() {
    // Indices 0 to 11 pick a specific handler. Any other value, including negatives or 12 and
    // above, falls to the default and is handled as a message-unstarred event. For example, an
    // index of 5 calls the message-deleted handler.
    switch (caseIndex) {
      case 0:
        ChatMessageActivity.handleUserRemoved(json, activity);
        break;
      case 1:
        ChatMessageActivity.handleMessageSeen(json, activity);
        break;
      case 2:
        ChatMessageActivity.handleGroupNameChanged(json, activity);
        break;
      case 3:
        ChatMessageActivity.handleStopLocationStatus(json, activity);
        break;
      case 4:
        ChatMessageActivity.handleChannelDeleted(json, activity);
        break;
      case 5:
        ChatMessageActivity.handleMessageDeleted(json, activity);
        break;
      case 6:
        ChatMessageActivity.handleUserAdded(json, activity);
        break;
      case 7:
        ChatMessageActivity.handleBlockChannel(json, activity);
        break;
      case 8:
        ChatMessageActivity.handleMessageReceived(json, activity);
        break;
      case 9:
        ChatMessageActivity.handleUnBlockChannel(json, activity);
        break;
      case 10:
        ChatMessageActivity.handleMessageSaved(json, activity);
        break;
      case 11:
        ChatMessageActivity.handleMessageStarred(json, activity);
        break;
      default:
        ChatMessageActivity.handleMessageUnStarred(json, activity);
        break;
    }
  }
}
