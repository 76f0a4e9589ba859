package com.android.lyc.util;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** JSON payloads travel as strings inside response fields (e.g. "20" credit levels, "16" card info, "57" lists). */
public class GsonUtilTest {
    @Test
    public void flatObjectFieldReadsAsStrings() {
        Map<String, String> credit = GsonUtil.GsonToMaps("{\"ZX1\":\"A\",\"ZX2\":\"B\",\"ZX3\":3}");
        assertEquals("A", credit.get("ZX1"));
        // a number in the payload comes back as its text
        assertEquals("3", credit.get("ZX3"));
    }

    @Test
    public void valuesOfAnyTypeKeepTheirType() {
        Map<String, Object> card = GsonUtil.GsonAnyToMaps("{\"bankName\":\"招商银行\",\"info\":{\"type\":\"DC\"}}");
        assertEquals("招商银行", card.get("bankName"));
        assertEquals("DC", ((Map<?, ?>) card.get("info")).get("type"));
    }

    @Test
    public void arrayReadsAsListOfMaps() {
        List<Map<String, String>> list = GsonUtil.GsonToListMaps("[{\"level\":\"1\"},{\"level\":\"2\"}]");
        assertEquals(2, list.size());
        assertEquals("2", list.get(1).get("level"));
    }
}
