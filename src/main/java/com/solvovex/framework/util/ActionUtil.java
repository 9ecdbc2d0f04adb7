/*
 * Writes plain text or XML bodies directly into a servlet response. Each writer sets the content
 * type with its charset, turns a null payload into an empty string, sets the content length from
 * the payload's encoded byte count, prints the text and closes the writer. The handle methods and
 * writeExceptionToResponse delegate to the GBK message writer. An IOException while writing is
 * logged through LogHandler rather than thrown, so callers never learn of the failure.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

/**
 * Action 内使用的工具类<br>
 */
public class ActionUtil {

	public static void handleJSPException(HttpServletResponse response, String message) {
		writeMessageToResponse(response, message);
	}

	public static void handleProxyRequest(HttpServletResponse response, String message) {
		writeMessageToResponse(response, message);
	}

	/**
	 * e.getMessage() may be null, and the delegate then writes an empty body.
	 */
	public static void handleProxyRequestException(HttpServletResponse response, Exception e) {
		writeMessageToResponse(response, e.getMessage());
	}

	/**
	 * 把参数dc中的内容转换为xml形式，写入response 中
	 * 
	 * @see #writeExceptionToResponse(HttpServletResponse, Exception)
	 * @see #writeMessageToResponse(HttpServletResponse, String)
	 * @see #writeMessageToResponse(HttpServletResponse, String, String)
	 */
	public static void writeDataObjectToResponse(HttpServletResponse response, DataObject dc) throws AppException {
		// The content type is set before getWriter is called, so the writer encodes with GBK,
		// matching the byte count used for the length.
		response.setContentType("text/html;charset=GBK");
		String xmlContent = XMLUtil.DataObjectToXmlString(dc);

		if (xmlContent == null) {
			xmlContent = "";
		}
		try {
			// The length is the GBK byte count, not the character count. For example, the five
			// characters 上传成功！ take 10 bytes, so using length() would declare only 5.
			response.setContentLength(xmlContent.getBytes("GBK").length);
			java.io.PrintWriter out = response.getWriter();
			out.print(xmlContent);
			// Closing the writer commits the response, so nothing more can be written after this
			// call.
			out.close();
		} catch (java.io.IOException ioe) {
			LogHandler.saveException("往前台写信息时出现异常，异常信息为" + ioe.getMessage());
		}
	}

	/**
	 * 把参数e的信息写入response 中，作为系统错误信息输出。<br>
	 * 
	 * @see #writeDataObjectToResponse(HttpServletResponse, DataObject)
	 * @see #writeMessageToResponse(HttpServletResponse, String)
	 * @see #writeMessageToResponse(HttpServletResponse, String, String)
	 */
	public static void writeExceptionToResponse(HttpServletResponse response, Exception e) {
		// The stack trace goes to standard error; only the message text reaches the client.
		e.printStackTrace();
		writeMessageToResponse(response, e.getMessage());
	}

	/**
	 * 把参数message的内容写入response 中<br>
	 * 
	 * @see #writeDataObjectToResponse(HttpServletResponse, DataObject)
	 * @see #writeExceptionToResponse(HttpServletResponse, Exception)
	 * @see #writeMessageToResponse(HttpServletResponse, String, String)
	 */
	public static void writeMessageToResponse(HttpServletResponse response, String message) {
		response.setContentType("text/html;charset=GBK");
		if (message == null) {
			message = "";
		}
		try {
			response.setContentLength(message.getBytes("GBK").length);
			PrintWriter out = response.getWriter();
			out.print(message);
			out.close();
		} catch (IOException ioe) {
			LogHandler.saveException("往前台写信息时出现异常，异常信息为" + ioe.getMessage());
		}
	}

	/**
	 * 把参数message的内容按照charset指定的格式写入response 中<br>
	 * 
	 * @see #writeDataObjectToResponse(HttpServletResponse, DataObject)
	 * @see #writeExceptionToResponse(HttpServletResponse, Exception)
	 * @see #writeMessageToResponse(HttpServletResponse, String)
	 */
	public static void writeMessageToResponse(HttpServletResponse response, String message, String charset) {
		response.setContentType("text/html;charset=" + charset);
		if (message == null) {
			message = "";
		}
		try {
			// An unknown charset name makes getBytes throw UnsupportedEncodingException, which is
			// an IOException, so it is logged below and no body is written.
			response.setContentLength(message.getBytes(charset).length);
			java.io.PrintWriter out = response.getWriter();
			out.print(message);
			out.close();
		} catch (java.io.IOException ioe) {
			LogHandler.saveException("往前台写信息时出现异常，异常信息为" + ioe.getMessage());
		}
	}

}
