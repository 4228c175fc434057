/*
 * Empty marker interface that declares no methods, constants or supertypes.
 */
package com.app.aaochat.dialog;

public interface ConfigMarker {
}
