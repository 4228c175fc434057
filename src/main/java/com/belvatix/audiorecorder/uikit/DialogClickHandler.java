/*
 * Declares an empty final class that has no fields or methods.
 */
package com.belvatix.audiorecorder.uikit;

public final class DialogClickHandler {
}
