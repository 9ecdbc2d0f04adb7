/*
 * Reads a whole Blob into memory; a null Blob gives an empty array, and any read failure becomes
 * AppException code -102.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;

import java.sql.Blob;

/**
 * Reads a Blob.
 */
public class BlobUtil
{
	public static byte[] getBytes(Blob blob) throws AppException
	{
		try
		{
			return blob == null ? new byte[0] : blob.getBytes(1, (int) blob.length());
		}
		catch (Exception e)
		{
			throw new AppException(-102, "获取blob字节流时出错:" + e.getMessage());
		}
	}
}
