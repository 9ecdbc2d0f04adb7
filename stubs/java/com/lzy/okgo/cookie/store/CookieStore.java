// Stand-in for OkGo (com.lzy.net:okgo), which no registry serves: requests sent through the served
// OkHttp client.
// Keeps cookies by host.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadCookie(HttpUrl url);
}
