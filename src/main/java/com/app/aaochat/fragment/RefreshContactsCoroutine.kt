package com.app.aaochat.fragment

/**
 * Reloads the contacts, passing on the fragment's current refresh flag.
 */
suspend fun refreshContactsCoroutine(contactsFragment: AllContactsFragment) {
    // The flag is read from the fragment at call time, so it follows isRefreshCall.
    contactsFragment.loadConotacts(isRefreshCall = contactsFragment.isRefreshCall)
}
