/*
 * Empty marker interface that declares no methods.
 */
package com.app.aaochat.dialog;

public interface MuteConfigDialogTag {
}
