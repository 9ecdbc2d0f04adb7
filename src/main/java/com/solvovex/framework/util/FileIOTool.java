/*
 * Reads a whole file into a byte array and writes a byte array to a file, creating missing parent
 * directories first. Each stream is closed in a finally block.
 */
package com.solvovex.framework.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes whole files as bytes.
 */
public class FileIOTool
{
	public static byte[] getBytesFromFile(File file) throws IOException
	{
		InputStream in = new FileInputStream(file);
		try
		{
			// The file length only sizes the buffer; the loop below still reads until the stream
			// ends.
			ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
			byte[] buf = new byte[8192];
			int n;
			// read returns -1 at the end of the stream, which stops the loop.
			while ((n = in.read(buf)) > 0)
			{
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}
		finally
		{
			in.close();
		}
	}

	public static void writeBytesToFile(byte[] bytes, File file) throws IOException
	{
		// The absolute form gives a parent even for a bare file name.
		File dir = file.getAbsoluteFile().getParentFile();
		if (dir != null && !dir.exists())
		{
			dir.mkdirs();
		}
		OutputStream out = new FileOutputStream(file);
		try
		{
			out.write(bytes);
		}
		finally
		{
			out.close();
		}
	}
}
