/*
 * Declares an empty final class with no fields or methods.
 */
package com.app.aaochat.activities;

public final class EmptyActivityHolder {

}
