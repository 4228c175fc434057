package com.app.aaochat.utils

import android.os.Handler
import android.os.Looper
import com.app.aaochat.ApplicationClass
import com.app.aaochat.controller.ContactsController
import com.app.aaochat.model.UserRecentModel

/**
 * Reads the phone book through the controller off the main thread, then puts the list in
 * ApplicationClass.localContactList (with the logged-in user) on the main thread.
 */
class LoadContact(private val controller: ContactsController) {
    fun execute() {
        Thread {
            @Suppress("UNCHECKED_CAST")
            val contacts = controller.getContacts(false) as ArrayList<UserRecentModel>
            Handler(Looper.getMainLooper()).post {
                ApplicationClass.localContactList = contacts
                Constant.addLoginUserInLocalContacts()
                Constant.showlog("LoadContact localContactList.size = " + contacts.size)
            }
        }.start()
    }
}
