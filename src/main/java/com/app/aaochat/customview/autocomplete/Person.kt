package com.app.aaochat.customview.autocomplete

import java.io.Serializable

/** A token of the contacts field: a name and the email (or tag) it stands for. */
data class Person(val name: String, val email: String) : Serializable {
    override fun toString(): String = name
}
