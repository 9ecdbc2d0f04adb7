package com.syrirex.jiuquan.https.base;

/**
 * An answer of the face server: the call (fnId) and its result (code, message, data).
 */
public class BaseResponseBean<T> {
    private String fnId;
    private DataBean<T> data;

    public String getFnId() {
        return fnId;
    }

    public DataBean<T> getData() {
        return data;
    }

    public static class DataBean<T> {
        private int respCode;
        private String respMsg;
        private T respData;

        public int getRespCode() {
            return respCode;
        }

        public String getRespMsg() {
            return respMsg;
        }

        public T getRespData() {
            return respData;
        }
    }
}
