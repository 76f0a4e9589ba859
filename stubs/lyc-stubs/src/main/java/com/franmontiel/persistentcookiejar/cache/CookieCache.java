// Stand-in for PersistentCookieJar's CookieCache (com.franmontiel.persistentcookiejar.cache): the
// cookies held in memory.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {
    /** Adds the cookies, each replacing a held one of the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);
}
