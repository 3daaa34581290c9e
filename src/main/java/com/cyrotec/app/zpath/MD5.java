/*
 * Digests the bytes with MessageDigest and prints each of the 16 digest bytes as two lowercase hex
 * digits, 32 characters in all.
 */
package com.cyrotec.app.zpath;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests as lowercase hex. */
public final class MD5 {
    private MD5() {
    }

    public static String encode(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // A negative byte formats unsigned with %x, e.g. (byte)0xAB prints ab.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is not expected.
            throw new IllegalStateException(e);
        }
    }
}
