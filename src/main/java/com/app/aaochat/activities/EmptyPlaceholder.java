/*
 * Declares a final class with no members and no behavior.
 */
package com.app.aaochat.activities;

public final class EmptyPlaceholder {
}
