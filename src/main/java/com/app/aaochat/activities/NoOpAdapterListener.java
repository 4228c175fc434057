/*
 * Implements ContactActionMarker and adds no members of its own.
 */
package com.app.aaochat.activities;

import com.app.aaochat.adapter.ContactActionMarker;

public final class NoOpAdapterListener implements ContactActionMarker {
}
