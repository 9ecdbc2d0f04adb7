package com.syrirex.jiuquan.https;

import cn.com.solvovex.mhsc.global.ServerUrl;

/**
 * Where the face server (AEye) answers; with the setting mhsc.server, on that server.
 */
public class UrlConstants {
    public static final String BASE_URL = ServerUrl.local("https://aeye-server.example/aeye/api");
}
