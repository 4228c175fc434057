/*
 * Gives the app one encrypted SharedPreferences file. Every accessor rebuilds it from the same
 * file name and from a master key that MasterKeys.getOrCreate fetches from, or first creates in,
 * the Android keystore. Strings written by setStringPreference are read back by either
 * getStringPreference overload.
 */
package com.app.aaochat.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class SecurePrefrence {
    companion object{
        /**
         * Renaming this points every accessor at a different, empty file.
         */
        val PREF_NAME = "secret_shared_prefs"
        fun getSharedPrefrences(context: Context): SharedPreferences? {
            // Key names use AES256-SIV, which is deterministic, so a key always maps to the same
            // stored name and lookups work; values use AES256-GCM.
            val masterKeyAes = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            val sharedPreferencesAes = EncryptedSharedPreferences.create(
                PREF_NAME,
                masterKeyAes,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
            return sharedPreferencesAes
        }

        fun getSharedPrefrencesEdit(context: Context): SharedPreferences.Editor? {
            val masterKeyAes = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            val sharedPreferencesAes = EncryptedSharedPreferences.create(
                PREF_NAME,
                masterKeyAes,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )

            return sharedPreferencesAes.edit()
        }


        fun getStringPreference(context: Context, key: String): String? {
            val sp = getSharedPrefrences(context)
            // Returns null when the key has never been stored.
            return sp?.getString(key, null)
        }
        fun setStringPreference(context: Context, key: String, value: String):Boolean {
            val editor: SharedPreferences.Editor? = getSharedPrefrencesEdit(context)
            editor?.putString(key, value)
            // commit writes synchronously and reports success; a null editor yields false.
            return editor?.commit() == true
        }

        fun getStringPreference(
            context: Context,
            key: String,
            default: String
        ): String? {
            val sp = getSharedPrefrences(context)
            // When the key is absent, the given default comes back, so a default of "en" returns
            // "en".
            val value = if (sp != null) sp.getString(key, default)!! else ""
            return value
        }

    }
}
