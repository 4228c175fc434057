package com.app.aaochat.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the OTP request body with AES-256-CBC. The AES key is the SHA-256 of the shared key
 * text; a fresh random 16-byte IV is put in front of the cipher text and the whole is sent as
 * Base64. The server decrypts with the same shared key: both read it from the setting named
 * KEY_SETTING (a system property), falling back to DEFAULT_KEY.
 */
class CryptLib {
    @JvmField
    var secretKey: String = System.getProperty(KEY_SETTING) ?: DEFAULT_KEY

    @Throws(Exception::class)
    fun encryptPlainTextWithRandomIV(plainText: String, key: String): String {
        val iv = ByteArray(16)
        SecureRandom().nextBytes(iv)
        val aesKey = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    companion object {
        const val KEY_SETTING = "aaochat.otp.key"
        const val DEFAULT_KEY = "otp-shared-key-dev"
    }
}
