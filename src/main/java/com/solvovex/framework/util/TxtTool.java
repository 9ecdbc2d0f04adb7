/*
 * Converts between DataStore rows and delimiter-separated text. Ds2Str writes the listed columns
 * of every row as text lines. The three Txt2Ds overloads read an uploaded file's lines (all of
 * them, an inclusive window, or everything from a start line) into one string joined by "\n". They
 * then pass it to fileContentToDataStoreBySeparator, which splits each line on the separator, used
 * as a regular expression, and fills destDS. The columns already set on destDS fix how many fields
 * each line must have and, by their types, how each field is stored.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * 功能和业务有关的各种工具方法。
 */
public class TxtTool {
	/**
	 * dataStore转成指定分隔符分隔的str,如果业务要求固定列,请自己调整
	 * 
	 * @param ds
	 * @return
	 */
	public static String Ds2Str(DataStore ds, String[] cols, String wf) throws Exception {
		StringBuffer sb = new StringBuffer();
		int colTotal = cols.length;
		if (colTotal < 1) {
			throw new BusinessException("要转换的字段为空！");
		}
		int rowTotal = ds.rowCount();
		for (int i = 0; i < rowTotal; i++) {
			for (int j = 0; j < colTotal; j++) {
				// Every field, the last included, is followed by wf, and the last also by "\r\n";
				// with cols {A,B}, wf "|" and a row (1, x) the line is "1|x|\r\n".
				String wfPar = wf;
				if (j == colTotal - 1) {
					wfPar = wf + "\r\n";
				}
				// A column type other than string, number, boolean and date matches neither
				// branch, so that column adds neither a value nor wf.
				String type = ds.getColumnType(cols[j]);
				Object obj;
				//避免Object为null时返回null值，要求转换成“”
				obj = ds.getObject(i, cols[j]);
				if(obj==null){
					obj ="";
				}
				if (type.equals("string") || type.equals("number") || type.equals("boolean")) {
					sb.append(obj.toString() + wfPar);
				} else if (type.equals("date")) {
					// A null date was already replaced with "", so it prints as an empty field
					// instead of reaching the Date cast.
					sb.append(("".equals(obj) ? "" : DateUtil.dateToString((Date) obj, "yyyymmdd")) + wfPar);
				}
			}
		}
		return sb.toString();
	}
	
	/**
	 * 读取上传文件，以指定分隔符分割后，每行相同位置的字段插入DataStore相同位置相同类型的字段<br/>
	 * 如果分割后每行字段个数不等于DataStore的字段个数，抛出异常<br/>
	 * （注意：分隔符区分大小写，不要使用'.'符号）<br/>
	 * <br/>使用范例：<br/>
	 * <li>inDs = new DataStore(new String[]{"A","B","C"});
	 * <li>TxtTool.<span style="color:times; background:#ccc;">Txt2Ds(inFile, inDs, "#")</span>;
	 * @param file
	 *            CommonsMultipartFile，文件上传组件支持的文件类型。
	 * @param destDS
	 *            dataStore，需要存放文件内容，必须事先设好字段。
	 * @param flag
	 *            String，字段分隔符。
	 * @return
	 * @throws Exception
	 */
	public static DataStore Txt2Ds(CommonsMultipartFile file, DataStore destDS, String flag) throws Exception {
		StringBuffer sbu = new StringBuffer();
		InputStream inputStream = file.getInputStream();
		// The reader uses the platform default charset, and readLine strips any line ending, so
		// lines are re-joined with "\n" alone whatever the file used.
		BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
		try {
			String line = null;
			line = br.readLine();
			while (line != null) {
				sbu.append(line);
				sbu.append("\n");
				line = br.readLine();
			}
		} finally {
			br.close();
		}
		// 调用内部方法,将数据从上传文件中读出并放入DataStore中
		fileContentToDataStoreBySeparator(destDS, flag, sbu.toString());
		return destDS;
	}
	
	private static void fileContentToDataStoreBySeparator(DataStore destDS, String flag, String fileStr)
			throws BusinessException, AppException {
		// Content is empty when no line was kept, for example from an empty file or a line window
		// past the end of the file.
		if (null == fileStr || "".equals(fileStr)) {  //不支持上传空文件
			throw new BusinessException("上传文件内容为空，请检查！");
		}
		String[] cols = destDS.getColumnName();
		if (cols == null || cols.length == 0) {
			throw new BusinessException("数据转换列为空，请检查！");
		}
		// String.split drops trailing empty strings, so the "\n" after the last line adds no extra
		// row, while a blank line in the middle is still checked like any other line.
		String[] fileStrArray = fileStr.split("\n");
		for (int i = 0; i < fileStrArray.length; i++) {
			// flag is a regular expression, so a '.' separator would match every character.
			String[] line = fileStrArray[i].split(flag);
			if (line.length != cols.length) {
				//如果长度不等，插入占位符后再拆分一遍，以保留空字段
				String[] temLine = fileStrArray[i].replaceAll(flag, flag+"\\$sep\\$"+flag).split(flag);
				List<String> list = new ArrayList<String>(Arrays.asList(temLine));
				list.removeAll(Arrays.asList("$sep$"));
				line = new String[list.size()];
				list.toArray(line);
				if(line.length != cols.length){ //如果还是不满足，直接返回异常
					// i+1 is one-based and counts only the lines the caller kept, so with a
					// startLine window it is not the file's own line number.
					throw new BusinessException("第" + (i + 1) + "行数据列数与要求列数不符合，请检查！");
				}
			}
			destDS.addRow();
			int len = cols.length;
			for (int col = 0; col < len; col++) {
				String type = destDS.getColumnType(cols[col]);
				if (type.equals("string")) {
					// Values go to row i, the line's position in fileStr, and fields are matched
					// to columns by position, not by name.
					destDS.put(i, cols[col], line[col]);
				} else if (type.equals("number")) {
					// Double.parseDouble throws NumberFormatException for an empty or non-numeric
					// field, and that exception passes through unchanged.
					destDS.put(i, cols[col], Double.parseDouble(line[col]));
				} else if (type.equals("date")) {
					// A column of any other type, boolean included, is left unset in the new row.
					destDS.put(i, cols[col], DateUtil.stringToDate(line[col], "yyyymmdd"));
				}
			}
		}
	}
	
	/**
	 * 读取上传文件，以指定分隔符分割后，每行相同位置的字段插入DataStore相同位置相同类型的字段<br/>
	 * 如果分割后每行字段个数不等于DataStore的字段个数，抛出异常
	 * <br/>使用范例：<br/>
	 * <li>inDs = new DataStore(new String[]{"A","B","C"});
	 * <li>TxtTool.<span style="color:times; background:#ccc;">Txt2Ds(inFile, inDs, "#", 15, 38)</span>;
	 * @param file
	 *            CommonsMultipartFile，文件上传组件支持的文件类型。
	 * @param destDS
	 *            dataStore，需要存放文件内容，必须事先设好字段。
	 * @param flag
	 *            String，字段分隔符。
	 * @param startLine
	 *            开始行。
	 * @param endLine
	 *            结束行（包括）。
	 * @return
	 * @throws Exception
	 */
	public static DataStore Txt2Ds(CommonsMultipartFile file, DataStore destDS, String flag, int startLine,
			int endLine) throws Exception {
		StringBuffer sbu = new StringBuffer();
		InputStream inputStream = file.getInputStream();
		BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
		try {
			String line = null;
			line = br.readLine();
			int count = 0;
			while (line != null) {
				// count is zero-based, so startLine 15 and endLine 38 keep the 16th through 39th
				// lines of the file, 24 in all.
				if (count >= startLine && count <= endLine) {
					sbu.append(line);
					sbu.append("\n");
				} else if (count > endLine) {
					break;
				}
				line = br.readLine();
				count++;
			}
		} finally {
			br.close();
		}
		// 调用内部方法,将数据从上传文件中读出并放入DataStore中
		fileContentToDataStoreBySeparator(destDS, flag, sbu.toString());
		return destDS;
	}
	
	/**
	 * 将上传文件的数据插入DataStore<br/>
	 * 
	 * @param file
	 *            CommonsMultipartFile，文件上传组件支持的文件类型。
	 * @param destDS
	 *            dataStore，需要存放文件内容，必须事先设好字段。
	 * @param flag
	 *            String，字段分隔符。
	 * @param startLine
	 *            开始行。
	 * @return
	 */
	public static DataStore Txt2Ds(CommonsMultipartFile file, DataStore destDS, String flag, int startLine)
			throws Exception {
		StringBuffer sbu = new StringBuffer();
		InputStream inputStream = file.getInputStream();
		BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
		try {
			String line = null;
			line = br.readLine();
			int count = 0;
			while (line != null) {
				// With no upper bound, every line from startLine to the end is kept, and the whole
				// file is read.
				if (count >= startLine) {
					sbu.append(line);
					sbu.append("\n");
				}
				line = br.readLine();
				count++;
			}
		} finally {
			br.close();
		}
		fileContentToDataStoreBySeparator(destDS, flag, sbu.toString());
		return destDS;
	}
}
