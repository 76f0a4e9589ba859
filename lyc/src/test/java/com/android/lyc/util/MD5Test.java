package com.android.lyc.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Passwords and gesture patterns go to the server as MD5 hex (fields "8" and "43"). */
public class MD5Test {
    @Test
    public void passwordDigestIsLowercaseHexPaddedToTwoCharactersPerByte() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.INSTANCE.getMD5("123456"));
        // the digest of "" starts with byte 0xd4 and holds 0x0? bytes, which keep their leading zero
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.INSTANCE.getMD5(""));
    }
}
