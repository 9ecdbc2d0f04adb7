package com.solvovex.framework.smartPrinter;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Finds print templates (class path folder printFormat/): a JasperReports template
 * "NAME.jrxml" (format type "01") or a TXT template "NAME.txt" (type "02"), an institution's own
 * "NAME_BIZ" before the common one, and a background picture "NAME.png". The class named by
 * GlobalNames.PRINTFORMATCLASS, when set, takes its place.
 */
public class PrintFormatGetterFactory
{
	private static final String FOLDER = "/printFormat/";

	public static PrintFormatGetterFactory getPrintFormatGetter() throws AppException
	{
		if (GlobalNames.PRINTFORMATCLASS == null || GlobalNames.PRINTFORMATCLASS.length() == 0)
		{
			return new PrintFormatGetterFactory();
		}
		try
		{
			return (PrintFormatGetterFactory) Class.forName(GlobalNames.PRINTFORMATCLASS).newInstance();
		}
		catch (Exception e)
		{
			throw new AppException("创建打印格式获取类【" + GlobalNames.PRINTFORMATCLASS + "】出错:" + e);
		}
	}

	private boolean exists(String name)
	{
		return PrintFormatGetterFactory.class.getResource(FOLDER + name) != null;
	}

	public String getMbmc(String biz, String mbmc) throws AppException
	{
		String own = mbmc + "_" + biz;
		return exists(own + ".jrxml") || exists(own + ".txt") ? own : mbmc;
	}

	public String getFormatType(String mbmc) throws AppException
	{
		return exists(mbmc + ".jrxml") ? "01" : exists(mbmc + ".txt") ? "02" : null;
	}

	public InputStream getFormat(String mbmc) throws AppException
	{
		String type = getFormatType(mbmc);
		if (type == null)
		{
			return null;
		}
		return PrintFormatGetterFactory.class.getResourceAsStream(FOLDER + mbmc + ("01".equals(type) ? ".jrxml" : ".txt"));
	}

	public HashMap<String, Object> getPicture(String mbmc) throws AppException
	{
		HashMap<String, Object> pictures = new HashMap<String, Object>();
		if (exists(mbmc + ".png"))
		{
			pictures.put(mbmc + ".png", PrintFormatGetterFactory.class.getResourceAsStream(FOLDER + mbmc + ".png"));
		}
		return pictures;
	}
}
