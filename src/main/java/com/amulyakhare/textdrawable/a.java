/*
 * Empty abstract base with no members or behaviour.
 */
package com.amulyakhare.textdrawable;

public abstract class a {
}
