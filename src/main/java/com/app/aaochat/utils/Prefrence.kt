/*
 * Gives static, typed access to the default SharedPreferences obtained through the androidx
 * PreferenceManager. Getters fall back to the caller's default when a key is absent. Each setter
 * writes one key and reports the result of commit(), which writes synchronously before returning.
 * Two helpers choose which part of a person's details is shown.
 */
package com.app.aaochat.utils

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.preference.PreferenceManager

/**
 * Keeps this class from being removed or renamed by code shrinking.
 */
@Keep
class Prefrence {
    companion object{
        // Get Types
        fun getBooleanPreference(context: Context, key: String, defaultValue: Boolean): Boolean {
            // Reading a key stored with a different type throws ClassCastException instead of
            // returning defaultValue; this holds for each getter here.
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            return sharedPreferences?.getBoolean(key, defaultValue) ?: defaultValue
        }
        fun getFloatPreference(context: Context, key: String, defaultValue: Float): Float {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            return sharedPreferences?.getFloat(key, defaultValue) ?: defaultValue
        }

        fun getIntegerPreference(context: Context, key: String, defaultValue: Int): Int {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            return sharedPreferences?.getInt(key, defaultValue) ?: defaultValue
        }

        fun getLongPreference(context: Context, key: String, defaultValue: Long): Long {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            return sharedPreferences?.getLong(key, defaultValue) ?: defaultValue
        }

        fun getStringPreference(context: Context, key: String): String? {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // Returns null when the key is absent; the three-argument overload gives a non-null
            // fallback.
            return sharedPreferences?.getString(key, null)
        }


        // Save Types
        fun setBooleanPreference(context: Context, key: String, value: Boolean): Boolean {
            // Each setter opens its own editor and commits a single key; commit() blocks the
            // calling thread until the write finishes, so main-thread callers wait on disk.
            val setting = PreferenceManager.getDefaultSharedPreferences(context) ?: return false
            val editor = setting.edit()
            editor.putBoolean(key, value)
            return editor.commit()
        }
        fun setFloatPreference(context: Context, key: String, value: Float): Boolean {
            val setting = PreferenceManager.getDefaultSharedPreferences(context) ?: return false
            val editor = setting.edit()
            editor.putFloat(key, value)
            return editor.commit()
        }

        fun setIntegerPreference(context: Context, key: String, value: Int): Boolean {
            val setting = PreferenceManager.getDefaultSharedPreferences(context) ?: return false
            val editor = setting.edit()
            editor.putInt(key, value)
            return editor.commit()
        }

        fun setLongPreference(context: Context, key: String, value: Long): Boolean {
            val setting = PreferenceManager.getDefaultSharedPreferences(context) ?: return false
            val editor = setting.edit()
            editor.putLong(key, value)
            return editor.commit()
        }

        fun setStringPreference(context: Context, key: String, value: String?): Boolean {
            val setting = PreferenceManager.getDefaultSharedPreferences(context) ?: return false
            // Only the string setter rejects an empty key, returning false without touching
            // storage.
            if (TextUtils.isEmpty(key)) return false
            val editor = setting.edit()
            // A null value removes the key, so a later getStringPreference(context, key, "x")
            // returns "x".
            editor.putString(key, value)
            return editor.commit()
        }

        fun getStringPreference(context: Context, key: String, default: String): String? {
            val setting = PreferenceManager.getDefaultSharedPreferences(context)
            var value = ""
            // getString gets a non-null default, so an absent key yields default; the else branch
            // only applies when the preferences object is null.
            value = if (setting != null) setting.getString(key, default)!! else ""
            return value
        }
        //format display name

        fun formatDisplayName(name : String, designation: String, site : String) : String{
            // Only name is returned; designation and site are not used.
            return  name
        }

        fun formatDisplayNameDetails(name : String, designation: String, site : String) : String{
            // Only designation is returned; name and site are not used.
            return  designation
        }

    }
}
