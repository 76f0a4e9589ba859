package com.payment.ktb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Every request's "data" field and every response's "data" are AES with a 16-character key, as lowercase hex. */
public class AESUtilsTest {
    @Test
    public void encryptsToLowercaseHexThatDecryptsBack() throws Exception {
        String key = "0123456789abcdef";
        String hex = AESUtils.encrypt("eyJwaG9uZSI6IjEzODAwMDAwMDAwIn0=", key);
        assertTrue(hex, hex.matches("([0-9a-f]{32})+"));
        assertEquals("eyJwaG9uZSI6IjEzODAwMDAwMDAwIn0=", AESUtils.decrypt(hex, key));
    }

    @Test(expected = javax.crypto.BadPaddingException.class)
    public void anotherKeyCannotReadIt() throws Exception {
        AESUtils.decrypt(AESUtils.encrypt("{\"code\":\"0000\"}", "0123456789abcdef"), "fedcba9876543210");
    }
}
