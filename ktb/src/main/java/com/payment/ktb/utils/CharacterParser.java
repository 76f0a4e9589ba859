package com.payment.ktb.utils;

import android.icu.text.Transliterator;

/** Chinese characters to pinyin (ICU's Han-Latin), for sorting and indexing city names. */
public class CharacterParser {
    private static CharacterParser instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String getPinyin(String text) {
        return transliterator.transliterate(text).replace(" ", "");
    }
}
