/*
 * Sends everything written to the servlet response into the caller's in-memory buffer, so the
 * owner of that buffer can read the bytes afterwards.
 */
package com.solvovex.framework.gzip;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.servlet.ServletOutputStream;

/**
 * A servlet output stream that writes into a byte buffer.
 */
public class FilterServletOutputStream extends ServletOutputStream
{
	private final ByteArrayOutputStream stream;

	public FilterServletOutputStream(ByteArrayOutputStream stream)
	{
		this.stream = stream;
	}

	@Override
	public void write(int b) throws IOException
	{
		stream.write(b);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException
	{
		// Without this override, a bulk write would go through write(int) one byte at a time.
		stream.write(b, off, len);
	}
}
