// Stand-in for OkGo (com.lzy.net:okgo), which no registry serves: requests sent through the served
// OkHttp client.
// How responses are cached; the app asks for none.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT, NO_CACHE, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST
}
