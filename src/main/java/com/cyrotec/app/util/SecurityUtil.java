package com.cyrotec.app.util;

import java.security.GeneralSecurityException;

/** Decrypts data that the server encrypted with a key, in the format of {@link AESToolsUtil}. */
public final class SecurityUtil {
    private SecurityUtil() {
    }

    /** data: the Base64 text's bytes; key: the AES key's bytes (16, 24 or 32). */
    public static byte[] decrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        // Unlike AESToolsUtil's text methods, failures throw instead of giving null; invalid
        // Base64 throws IllegalArgumentException.
        return AESToolsUtil.decrypt(data, key);
    }
}
