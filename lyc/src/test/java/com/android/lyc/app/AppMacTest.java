package com.android.lyc.app;

import static org.junit.Assert.assertEquals;

import com.android.lyc.util.MD5;

import java.util.HashMap;

import org.junit.Test;

/** Field "64" of every request: the MD5 of the other fields' values in ascending numeric key order. */
public class AppMacTest {
    @Test
    public void macCoversEveryOtherFieldInNumericKeyOrder() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("8", "e10adc3949ba59abbe56e057f20f883e");
        fields.put("3", "190102");
        fields.put("11", "x");
        fields.put("0", "0700");
        fields.put("64", "stale mac");
        // 11 after 8 (numeric, not "11" < "3" < "8"); the old "64" left out
        String expected = MD5.getMD5("0700" + "190102" + "e10adc3949ba59abbe56e057f20f883e" + "x");
        assertEquals(expected, App.Companion.getMacData(fields));
    }
}
