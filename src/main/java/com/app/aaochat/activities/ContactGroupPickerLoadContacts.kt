/*
 * Coroutine body that, when invoked, asks the contact picker activity to load contacts, passing
 * false.
 */
package com.app.aaochat.activities

import kotlinx.coroutines.CoroutineScope

class ContactGroupPickerLoadContacts(val activity: ContactGroupPickerActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadContacts(false)
    }
}
