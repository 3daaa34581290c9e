package com.cyrotec.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.zpath.MD5;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of text (CBC, PKCS5 padding, a random IV before the cipher text, all in Base64). The key's
 * UTF-8 bytes are the AES key, so it is 16, 24 or 32 characters long.
 */
public final class AESToolsUtil {
    private static final int IV_LENGTH = 16;
    private static String defaultKey;

    private AESToolsUtil() {
    }

    /** This installation's key: 32 hex characters, made once and kept in the app's preferences. */
    public static synchronized String getDefaultKey() {
        // Synchronized so two threads never make two different keys.
        if (defaultKey == null) {
            SharedPreferences prefs = BaseYMTApp.getContext().getSharedPreferences("aes_tools", Context.MODE_PRIVATE);
            defaultKey = prefs.getString("default_key", null);
            if (defaultKey == null) {
                byte[] random = new byte[16];
                new SecureRandom().nextBytes(random);
                // 16 random bytes give a 32-character hex digest, whose 32 UTF-8 bytes make an
                // AES-256 key.
                defaultKey = MD5.encode(random);
                // apply writes in the background; the key is already held in memory. Once this
                // entry is gone, text encrypted before no longer decrypts.
                prefs.edit().putString("default_key", defaultKey).apply();
            }
        }
        return defaultKey;
    }

    /** The MD5 hex digest of the text. */
    public static String hash(String text) {
        // A null text throws.
        return MD5.encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encrypt(String content) {
        return encryptWithKey(content, getDefaultKey());
    }

    public static String decrypt(String content) {
        return decryptWithKey(content, getDefaultKey());
    }

    /** The Base64 cipher text, or null when the key is not a valid AES key. */
    public static String encryptWithKey(String content, String key) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh IV on each call, so the same text encrypts differently each time.
            new SecureRandom().nextBytes(iv);
            byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, key.getBytes(StandardCharsets.UTF_8), iv)
                    .doFinal(content.getBytes(StandardCharsets.UTF_8));
            // Output layout is IV, then cipher text. Example: 5 ASCII characters pad to one
            // 16-byte block, giving 32 bytes and 44 Base64 characters; empty text also gives a
            // full padding block.
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + cipherText.length);
            System.arraycopy(cipherText, 0, out, IV_LENGTH, cipherText.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            LocalLog.log(e, "com/cyrotec/app/util/AESToolsUtil");
            return null;
        }
    }

    /** The plain text, or null when content was not encrypted with this key. */
    public static String decryptWithKey(String content, String key) {
        try {
            return new String(decrypt(content.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            LocalLog.log(e, "com/cyrotec/app/util/AESToolsUtil");
            return null;
        }
    }

    /**
     * Package-private so SecurityUtil can share it.
     */
    static byte[] decrypt(byte[] base64, byte[] key) throws GeneralSecurityException {
        // DEFAULT also reads the NO_WRAP output of encryptWithKey.
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        // At least one byte must follow the 16-byte IV.
        if (data.length <= IV_LENGTH) {
            throw new GeneralSecurityException("no cipher text");
        }
        return cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, IV_LENGTH))
                .doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }

    private static Cipher cipher(int mode, byte[] key, byte[] iv) throws GeneralSecurityException {
        // A new Cipher on each call, since one instance must not be shared between threads.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
