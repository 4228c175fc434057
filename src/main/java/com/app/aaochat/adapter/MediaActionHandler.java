package com.app.aaochat.adapter;

/**
 * Declares no methods; handlers receive it as an opaque target.
 */
public interface MediaActionHandler {
}
