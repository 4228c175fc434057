/*
 * Declares an empty final class with no fields or methods.
 */
package com.app.aaochat.service;

public final class PlaceholderServiceAlt {
}
