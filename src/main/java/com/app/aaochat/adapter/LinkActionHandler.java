/*
 * Marker interface with no methods; MediaLinkClickListener hands one to its handlers.
 */
package com.app.aaochat.adapter;

public interface LinkActionHandler {
}
