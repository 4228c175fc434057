package com.app.aaochat.enums;

/** Kind of a message; type is the number stored in Message.messageType and Attachments.attachmentType. */
public enum MessageType {
    Text(0),
    Image(1),
    Video(2),
    Location(3),
    Audio(4),
    Document(5),
    Contact(6),
    Notification(7),
    Meeting(8),
    Reply(9);

    private final int type;

    MessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
