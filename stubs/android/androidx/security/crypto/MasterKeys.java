/*
 * Stand-in for androidx.security:security-crypto's MasterKeys (not served here). There is no Android
 * keystore under Robolectric: the alias names the key, and EncryptedSharedPreferences below keeps it.
 */
package androidx.security.crypto;

public final class MasterKeys {
    public static final String AES256_GCM_SPEC = "_androidx_security_master_key_";

    private MasterKeys() {
    }

    public static String getOrCreate(String keyAlias) {
        return keyAlias;
    }
}
