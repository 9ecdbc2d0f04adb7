/*
 * Turns a print result string from SPrinter into the JSON text sent to the browser, with the
 * template name under "mbmc". Page-size and template-name markers are stripped first, and the
 * remaining content decides the shape. TXT intermediate text is resolved into Lodop plus preview
 * HTML and converted again; Lodop with a preview section gives html, mbmc and lodop keys; Lodop
 * alone gives mbmc and lodop; anything else is treated as HTML.
 */
package com.solvovex.framework.smartPrinter;

import com.solvovex.framework.exception.AppException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SPrinterUtil {
	/**
	 * 将打印结果字符串转换成传给浏览器的JSON字符串（包括模板名称）。
	 * 
	 * @param pIn
	 * @return
	 * @throws AppException
	 */
	public static String convert_DataToBePrinted_To_DataToBeTransferredToBrowser(String pIn) throws AppException {
		try {
			String result = pIn;
			// 移除掉pageSize标记
			result = SPrinterUtil.removePageSizeInfo(result);
			// 获取到模板名称
			String mbmc = SPrinterUtil.getTemplateName(result);
			// 移除掉模板名称
			result = SPrinterUtil.removeTemplateName(result);

			// Null or empty input, or input that was only markers, returns null rather than JSON.
			if (result == null || "".equals(result)) {
				return null;
			} else if (result.indexOf("~n") != -1) {
				// txt格式，先解析成Lodop串和预览HTML
				SPrinter c = new SPrinter();
				// The "~n" marker identifies TXT intermediate text; the string passed to the
				// recursive call carries no template-name marker.
				String txtParsed = c.resolveTxtStrToHTML(result);
				return SPrinterUtil.convert_DataToBePrinted_To_DataToBeTransferredToBrowser(txtParsed);
			} else if (result.indexOf("this.LODOP") != -1 && result.indexOf("<!--dw-htmlpreviewstr-begin-->") != -1) {
				StringBuffer sb = new StringBuffer();
				// Collects every preview section between the begin and end markers, joined in
				// order; the lazy match keeps separate sections from merging.
				Pattern p = Pattern.compile("(?<=<!--dw-htmlpreviewstr-begin-->)[\\s\\S]*?(?=<!--dw-htmlpreviewstr-end-->)");//正则表达式对象
				// 开始匹配
				Matcher m = p.matcher(result);
				while (m.find()) {
					// 使用StringBuffer把匹配的字符串连接起来，
					String group = m.group();
					sb.append(group);
				}
				// 将预览HTML从result中去除掉
				result = result.replaceAll("<!--dw-htmlpreviewstr-begin-->[\\s\\S]*?<!--dw-htmlpreviewstr-end-->", "");
				JSONObject json = new JSONObject();
				json = new JSONObject();
				json.put("html", sb.toString());
				json.put("mbmc", mbmc);
				json.put("lodop", result);
				return json.toString();
			} else if (result.indexOf("this.LODOP") != -1 && result.indexOf("<!--dw-htmlpreviewstr-begin-->") == -1) {
				//针对lodop定位串无预览html标志的情况
				JSONObject json = new JSONObject();
				json = new JSONObject();
				json.put("mbmc", mbmc);
				json.put("lodop", result);
				return json.toString();
			} else {
				JSONObject json = new JSONObject();
				json = new JSONObject();
				json.put("mbmc", mbmc);
				json.put("html", result);
				return json.toString();
			}
		} catch (Exception e) {
			throw new AppException(e);
		}
	}

	/**
	 * 获取模板名称，数据格式如下
	 * 
	 * <pre>
	 * {@code
	 * <!--dw-mbmc:ABCDEFG-->
	 * }
	 * </pre>
	 * 
	 * @param printResult
	 * @return
	 */
	private static String getTemplateName(String printResult) {
		// 上面给出的字符串这个正则表达式可以匹配
		if (printResult != null && !"".equals(printResult)) {
			// Returns the text of the first marker only, or null when there is none.
			Pattern p = Pattern.compile("(?<=<!--dw-mbmc:).*?(?=-->)");
			Matcher m = p.matcher(printResult);
			while (m.find()) {
				String result = m.group();
				return result;
			}
		}
		return null;
	}

	/**
	 * 移除掉pageSize标记
	 * 
	 * @param printResult
	 * @return
	 */
	private static String removePageSizeInfo(String printResult) {
		if (printResult != null && !"".equals(printResult)) {
			// Removes every page-size marker with a non-greedy match; empty input maps to null.
			printResult = printResult.replaceAll("<--pageSizeBegin:.*?pageSizeEnd-->", "");
			return printResult;
		}
		return null;
	}

	/**
	 * 移除掉模板名称标记如下
	 * 
	 * <pre>
	 * {@code
	 * <!--dw-mbmc:ABCDEFG-->
	 * }
	 * </pre>
	 * 
	 * @param printResult
	 * @return
	 */
	private static String removeTemplateName(String printResult) {
		// 上面给出的字符串这个正则表达式可以匹配
		if (printResult != null && !"".equals(printResult)) {
			printResult = printResult.replaceAll("<!--dw-mbmc:.*?-->", "");
			return printResult;
		}
		return null;
	}
}
