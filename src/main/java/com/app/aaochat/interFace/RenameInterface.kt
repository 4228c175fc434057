/*
 * Single callback that passes a new name string to its implementer.
 */
package com.app.aaochat.interFace

interface RenameInterface {
    public fun renameUser(renameName: String)
}
