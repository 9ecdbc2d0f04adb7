/*
 * Captures the whole response body in memory instead of sending it. Byte and character output both
 * end up in one ByteArrayOutputStream. getData flushes the writer before copying the buffer out,
 * so data should be read only after the chain has finished. Content length and type are remembered
 * and also passed on to the wrapped response.
 */
package com.solvovex.framework.gzip;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public class GenericResponseWrapper extends HttpServletResponseWrapper {
  private int contentLength;
  private String contentType;
  private ByteArrayOutputStream output = new ByteArrayOutputStream();
  private PrintWriter writer;

  /* constructors
   * -------------------------------------------------------------------- */

  public GenericResponseWrapper(HttpServletResponse resp) {
    super(resp);
  }

  /* public methods
   * -------------------------------------------------------------------- */

  public int getContentLength() {
    // Zero until setContentLength is called.
    return contentLength;
  }

  public String getContentType() {
    return contentType;
  }

  public byte[] getData() {
    // The writer buffers characters, so they are flushed into the byte buffer first.
    if (writer != null) {
      writer.flush();
    }
    return output.toByteArray();
  }

  public ServletOutputStream getOutputStream() {
    // Each call returns a new stream object, but all of them write into the same buffer.
    return new FilterServletOutputStream(output);
  }

  public PrintWriter getWriter() throws IOException {
    // Characters are encoded with the response's character encoding.
    if (writer == null) {
      // Auto-flush acts only on println, which is why getData flushes explicitly.
      writer = new PrintWriter(new OutputStreamWriter(getOutputStream(), getCharacterEncoding()), true);
    }
    return writer;
  }

  public void setContentLength(int length) {
    this.contentLength = length;
    // The uncompressed length also reaches the wrapped response; GZIPFilter later sets the
    // compressed length on the real response.
    super.setContentLength(length);
  }

  public void setContentType(String type) {
    this.contentType = type;
    super.setContentType(type);
  }
}
