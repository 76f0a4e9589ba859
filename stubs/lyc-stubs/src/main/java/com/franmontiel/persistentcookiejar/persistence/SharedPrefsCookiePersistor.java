// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor
// (com.franmontiel.persistentcookiejar.persistence): each cookie kept in SharedPreferences as its
// Set-Cookie header text, under the URL it was set for.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor implements CookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    private static String url(Cookie c) {
        return (c.secure() ? "https" : "http") + "://" + c.domain() + c.path();
    }

    private static String key(Cookie c) {
        return url(c) + "|" + c.name();
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String key = e.getKey();
            HttpUrl url = HttpUrl.parse(key.substring(0, key.lastIndexOf('|')));
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(e.getValue()));
            if (cookie != null) cookies.add(cookie);
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        // Keeps the Set-Cookie text from Cookie.toString, which loadAll parses again against the
        // URL in the key; PersistentCookieJar instead keeps each cookie serialized and
        // hex-encoded.
        for (Cookie c : cookies) editor.putString(key(c), c.toString());
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.remove(key(c));
        editor.apply();
    }
}
