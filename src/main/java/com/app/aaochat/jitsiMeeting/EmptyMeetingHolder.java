/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com.app.aaochat.jitsiMeeting;

public final class EmptyMeetingHolder {

}
