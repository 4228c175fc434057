/*
 * Receives icon and row taps on a group channel, each with a source string.
 */
package com.app.aaochat.adapter;

import com.app.aaochat.model.Channel;

public interface GroupListener {

    void iconClick(Channel channel, String from);

    void rowClick(Channel channel, String from);
}
