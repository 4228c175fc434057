/*
 * Declares an empty final class with no members or behaviour.
 */
package com.app.aaochat;

public final class Placeholder {
}
