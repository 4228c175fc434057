package com.app.aaochat.location;

/**
 * Empty class without members.
 */
public final class LocationPlaceholder {
}
