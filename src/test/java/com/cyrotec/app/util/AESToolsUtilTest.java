/*
 * Round-trips text through AESToolsUtil with an explicit key and with its default key. It also
 * checks that SecurityUtil.decrypt, given the UTF-8 bytes of an encryptWithKey result and the same
 * key as bytes, returns the original bytes, so the two utilities agree on format.
 */
package com.cyrotec.app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.cyrotec.app.application.BaseYMTApp;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The AES round trips the phone-book cache and the identity number decryption rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseYMTApp.class)
public class AESToolsUtilTest {
    /**
     * 16 ASCII characters give 16 key bytes, the AES-128 key length.
     */
    private static final String KEY = "0123456789abcdef";

    @Test
    public void textEncryptedWithAKeyDecryptsWithItOnly() {
        String cipherText = AESToolsUtil.encryptWithKey("通讯录 [1,2,3]", KEY);
        assertNotEquals("通讯录 [1,2,3]", cipherText);
        assertEquals("通讯录 [1,2,3]", AESToolsUtil.decryptWithKey(cipherText, KEY));
        // Decrypting with a different 16-character key yields null instead of throwing.
        assertNull(AESToolsUtil.decryptWithKey(cipherText, "fedcba9876543210"));
    }

    @Test
    public void defaultKeyIsKeptAndRoundTrips() {
        String key = AESToolsUtil.getDefaultKey();
        // The default key is 32 characters long, and the hash of this key plus a suffix is also 32
        // characters.
        assertEquals(32, key.length());
        assertEquals("contacts", AESToolsUtil.decrypt(AESToolsUtil.encrypt("contacts")));
        assertEquals(32, AESToolsUtil.hash(key + "42").length());
    }

    @Test
    public void securityUtilDecryptsTheBytesOfTheEncryptedText() throws Exception {
        // SecurityUtil receives the bytes of the ciphertext string, not raw cipher bytes.
        byte[] data = AESToolsUtil.encryptWithKey("11010519491231002X", KEY).getBytes(StandardCharsets.UTF_8);
        assertArrayEquals("11010519491231002X".getBytes(StandardCharsets.UTF_8),
                SecurityUtil.decrypt(data, KEY.getBytes(StandardCharsets.UTF_8)));
    }
}
