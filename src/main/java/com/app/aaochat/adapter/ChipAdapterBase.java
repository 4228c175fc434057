/*
 * Abstract base with no members of its own, extending BaseAdapterItem.
 */
package com.app.aaochat.adapter;

public abstract class ChipAdapterBase extends com.app.aaochat.adapter.BaseAdapterItem {
}
