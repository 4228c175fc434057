/*
 * Empty interface with no methods; b implements it.
 */
package com.amulyakhare.textdrawable;

public interface c {
}
