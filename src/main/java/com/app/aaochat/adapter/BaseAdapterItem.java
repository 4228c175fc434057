/*
 * Empty abstract base type with no members, extended by ChipAdapterBase.
 */
package com.app.aaochat.adapter;

public abstract class BaseAdapterItem {
}
