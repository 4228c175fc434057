package com.app.aaochat.enums;

/** Kind of a channel; type is the number the server and the local database store. */
public enum ChannelType {
    PERSONAL(0),
    GROUP(1),
    BROADCASTGROUP(2),
    SELFCHANNEL(3),
    DYNAMIC_CHANNEL(4),
    PUBLIC(5);

    private final int type;

    ChannelType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
