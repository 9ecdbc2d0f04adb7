package com.syrirex.jiuquan.https;

/**
 * A refusal of the face server: which call (fnId), its error code and message.
 */
public class MyException extends Exception {
    private final String errorFnId;
    private final int errorCode;

    public MyException(String errorFnId, int errorCode, String message) {
        super(message);
        this.errorFnId = errorFnId;
        this.errorCode = errorCode;
    }

    public String getErrorFnId() {
        return errorFnId;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
