package com.syrirex.jiuquan.params;

import android.os.Build;

/**
 * What the request head tells the face server about this session and device.
 */
public class CacheParams {
    public static String sessionId = "";
    public static String sysVersion = Build.VERSION.RELEASE;
    public static String terminalId = Build.SERIAL;
}
