package com.app.aaochat.fragment

/**
 * Loads the contacts with the refresh flag off.
 */
suspend fun loadContactsCoroutine(contactsFragment: AllContactsFragment){
    // Always passes false, whatever the fragment's isRefreshCall holds.
    contactsFragment.loadConotacts(isRefreshCall = false)
}
