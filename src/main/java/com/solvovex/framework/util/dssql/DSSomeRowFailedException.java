/*
 * Reports a failed batch SQL run, keeping the failing row position, an error code and the client
 * text. getClientDesc and getErrorCode return these stored fields. DSSql throws it with the
 * update-count length as the position, or -1 when that is unknown.
 */
package com.solvovex.framework.util.dssql;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.ExceptionCode;

/**
 * 用于自定义异常，当批量执行sql过程中，某行或多某造成的错误
 */
public class DSSomeRowFailedException extends AppException {
    private static final long serialVersionUID = 1L;
    private int rowindex;
    private int errcode;
    private String errtext;

    public DSSomeRowFailedException(int rowindex) {
        // The stored position is zero-based, so the message shows it plus one: row 0 reads as row
        // 1.
        this(rowindex, ExceptionCode.defaultCode, "执行批量sql时出错，产生错误的行数为【" + (rowindex + 1) + "】！");
    }

    @Override
    public String getClientDesc() {
        return errtext;
    }

    @Override
    public int getErrorCode() {
        return errcode;
    }

    /**
     * 初始化DSSomeRowFailedException实例，参数errtext为执行sql时出现的异常信息
     *
     * @param errtext 异常信息
     */
    public DSSomeRowFailedException(String errtext) {
        // Without a position, rowindex becomes 0, which looks the same as the first row.
        this(0, ExceptionCode.defaultCode, errtext);
    }

    /**
     * 初始化DSSomeRowFailedException实例，参数errtext为执行sql时出现的异常信息，参数rowindex为出现异常的行数
     *
     * @param rowindex 出现异常的行数
     * @param errtext  异常信息
     */
    public DSSomeRowFailedException(int rowindex, String errtext) {
        this(rowindex, ExceptionCode.defaultCode, errtext);
    }

    /**
     * 初始化DSSomeRowFailedException实例，参数errcode为自定义异常编码，参数errtext为执行sql时出现的异常信息，参数rowindex为出现异常的行数
     *
     * @param rowindex 出现异常的行数
     * @param errcode  异常编码
     * @param errtext  异常信息
     */
    public DSSomeRowFailedException(int rowindex, int errcode, String errtext) {
        // The parent message is the code's digits followed directly by the text with no separator,
        // e.g. code 12 and text "x" give "12x".
        super(errcode + errtext);
        this.rowindex = rowindex;
        this.errcode = errcode;
        this.errtext = errtext;
    }

    public int getFailedRowindex() {
        return rowindex;
    }
}
