/*
 * Coroutine body that, when invoked in a scope, reloads the picker's contacts through the
 * activity's loadContacts(false).
 */
package com.app.aaochat.activities

import kotlinx.coroutines.CoroutineScope

class ContactGroupPickerReloadContacts(val activity: ContactGroupPickerActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadContacts(false)
    }
}
