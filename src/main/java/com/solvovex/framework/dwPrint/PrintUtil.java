/*
 * Converts between the GBK text of a Blob and a string array, using "~n" as the separator.
 * stringArrayToString joins the array back with the same separator.
 */
package com.solvovex.framework.dwPrint;

import com.solvovex.framework.exception.BusinessException;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.SQLException;

public class PrintUtil {
	
	/**
	 * Blob转换为StringArray
	 * @param blob
	 * @return
	 * @throws Exception
	 */
	public static String[] BlobToStringArray(Blob blob) throws Exception{
		try {
			// Blob positions start at 1, so this reads the whole blob. For example, text a~nb
			// splits into {"a","b"}, and split drops trailing empty pieces.
			byte[] data = blob.getBytes(1l, new BigDecimal(blob.length()).intValue());
			String strData = new String(data, "GBK");
			String[] urls = strData.split("~n");
			return urls;
		} catch (SQLException e) {
			throw new BusinessException("读取模板内容时出错");
		}
	}
	
	/**
	 * StringArray转换为String
	 * @param strings
	 * @return
	 */
	public static String stringArrayToString(String[] strings){
		StringBuffer sb = new StringBuffer();
		int length=strings.length;
		for(int i=0;i<length;i++){
			if(i<length-1){
				sb.append(strings[i]+"~n");
			}else{
				sb.append(strings[i]);
			}
		}
		return new String(sb);
	}
	
}
