package com.syrirex.jiuquan.https.base;

/**
 * A call to the face server: its name (fnId), the calling system, a signature, the head and the data.
 */
public class BaseRequestEntity<T> {
    private String fnId;
    private String sign;
    private int sysCode;
    private HeadBean head;
    private T data;

    public void setFnId(String fnId) {
        this.fnId = fnId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSysCode(int sysCode) {
        this.sysCode = sysCode;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Who calls: the signed time, the versions, the session, the device and the app.
     */
    public static class HeadBean {
        private String sign;
        private long timeStamp;
        private String version;
        private String sessionId;
        private String osType;
        private String osVersion;
        private String terminalId;
        private String appId;
        private String appVersion;
        private String channel;

        public HeadBean(String sign, long timeStamp, String version, String sessionId, String osType,
                        String osVersion, String terminalId, String appId, String appVersion, String channel) {
            this.sign = sign;
            this.timeStamp = timeStamp;
            this.version = version;
            this.sessionId = sessionId;
            this.osType = osType;
            this.osVersion = osVersion;
            this.terminalId = terminalId;
            this.appId = appId;
            this.appVersion = appVersion;
            this.channel = channel;
        }
    }
}
