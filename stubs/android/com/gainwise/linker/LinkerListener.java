/*
 * Stand-in for Linker's LinkerListener (com.gainwise.linker, JitPack only): told which linked
 * string was tapped.
 */
package com.gainwise.linker;

public interface LinkerListener {
    void onLinkClick(String link);
}
