/*
 * Turns an uploaded multipart file into an InputStream for a workbook reader. A null or empty
 * upload, or any read failure, becomes an AppException.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;

import java.io.InputStream;

import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * Uploaded Excel files.
 */
public class ExcelToolWithPOI
{
	public static InputStream getStreamByFile(CommonsMultipartFile file) throws AppException
	{
		if (file == null || file.isEmpty())
		{
			throw new AppException("上传的文件为空");
		}
		try
		{
			return file.getInputStream();
		}
		catch (Exception e)
		{
			throw new AppException("读取上传文件出错:" + e.getMessage());
		}
	}
}
