/*
 * Converts a DataObject to a flat XML string and back, using one-letter element names. Scalar
 * values and nested objects go into <s> elements as attributes. Each DataStore goes into a <d
 * k="name"> block of <r> row elements, plus a typelistfor<name> single value.
 * DataObjectToXmlString calls doParseByDom4j, which sends every value through
 * addValueToStringBuffer, and strings also through stripNonValidXMLCharacters and
 * filterSpecialChars. The three parse paths each read with newSecureSAXReader and then walk the
 * root's <s> children before its <d> children; they differ in whether date columns or the type
 * list turn row strings back into typed values.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.web.multipart.commons.CommonsMultipartFile;
import org.xml.sax.SAXException;

/**
 * XML 工具类，在 DataObject 与 XML 之间转换
 */
public class XMLUtil {
	/**
	 * These names must match on both sides: doParseByDom4j writes them, and every parse method
	 * selects elements and attributes by them.
	 */
	private final static String Row_QName = "r";
	private final static String SingleValue_QName = "s";
	private final static String DataWindow_QName = "d";
	private final static String DataWindow_Name = "k";
	/**
	 * Written in place of a null value and turned back into null on parse, so a real string equal
	 * to this marker also reads back as null.
	 */
	private final static String NULL_CHAR = "`k";// null value

	/**
	 * Wraps the fragments in a "p" root. For {a:"a<b"} the result after the header is <p><s
	 * a="a&lt;b" /></p>.
	 */
	public static String DataObjectToXmlString(DataObject data)
			throws AppException {
		// The header declares GBK but the method returns a String, so whoever turns it into bytes
		// must use that encoding for the declaration to hold.
		StringBuffer xmlStr = new StringBuffer();
		String allStr = doParseByDom4j(data);
		xmlStr.append("<?xml version=\"1.0\" encoding=\"GBK\"?>");
		xmlStr.append("<p>").append(allStr).append("</p>");
		return xmlStr.toString();
	}

	/**
	 * Appends one name="value" pair with a trailing space, picking the text form by runtime type.
	 * The key is written as it stands, so it must already be a legal attribute name. Only String
	 * values are escaped; dates and numbers come straight from the formatters. Any other type
	 * throws AppException -50; for example, a Long 5 is not an Integer and fails.
	 */
	private static StringBuffer addValueToStringBuffer(StringBuffer sb,
			String colName, Object colValue) throws AppException {
		if (colValue instanceof Date) {
			sb.append(colName).append("=\"").append(
					DateUtil.dateTimeToString((Date) colValue)).append("\" ");
		} else if (colValue instanceof java.lang.Integer) {
			sb.append(colName).append("=\"").append(
					DataFormat.formatInt((Integer) colValue)).append("\" ");
		} else if (colValue instanceof java.math.BigDecimal) {
			// BigDecimal is narrowed to double first, so digits beyond double precision are lost
			// before formatting.
			sb.append(colName).append("=\"").append(
					DataFormat.formatDouble(
							((BigDecimal) colValue).doubleValue(), 8)).append(
					"\" ");
		} else if (colValue instanceof Double) {
			sb.append(colName).append("=\"").append(
					DataFormat.formatDouble((Double) colValue, 8)).append("\" ");
		} else if (colValue instanceof java.lang.Boolean) {
			sb.append(colName).append("=\"").append(
					DataFormat.formatBoolean((Boolean) colValue)).append(
					"\" ");
		} else if (colValue instanceof String) {
			// Drops characters XML cannot hold and escapes markup, so a"b is written as a&quot;b.
			colValue = replaceSpecialChr((String) (colValue));
			sb.append(colName).append("=\"").append(colValue).append(
					"\" ");
		} else if (colValue == null)
		{
			// Null is written as the marker rather than left out, so the key survives the round
			// trip.
			sb.append(colName).append("=\"").append(NULL_CHAR).append("\" ");
		} else {
			throw new AppException(
					-50,
					"服务传入参数【"
							+ colValue
							+ "】中包含不合法格式的数据,可以接受的基本格式为：Date,int,double,String,boolean");
		}
		return sb;
	}

	private static String doParseByDom4j(DataObject contextData)
			throws AppException {
		if (contextData == null) {
			return "";
		} else {
			// Two buffers let every <s> element come before every <d> block, whatever the key
			// order; a null object instead gives an empty body and so <p></p>.
			StringBuffer sslist = new StringBuffer();
			StringBuffer sdwlist = new StringBuffer();
			for (Iterator i = contextData.keySet().iterator(); i.hasNext();) {
				String key = (String) i.next();
				Object o = contextData.get(key);
				// A nested DataObject becomes one <s> carrying all of its keys. The outer key is
				// not written, so the parsers put those inner keys at the top level.
				if (o instanceof DataObject) {
					sslist.append("<").append(SingleValue_QName).append(" ");
					DataObject aso = (DataObject) o;
					for (Iterator j = aso.keySet().iterator(); j.hasNext();) {
						String key1 = (String) j.next();
						Object o1 = aso.get(key1);
						addValueToStringBuffer(sslist, key1, o1);
					}

					sslist.append("/>");
				} else if (o instanceof DataStore) {
					// The store's key becomes the k attribute, which the parsers use as the key
					// for the rebuilt DataStore.
					sdwlist.append("<").append(DataWindow_QName).append(" ")
							.append(DataWindow_Name).append("=\"").append(key)
							.append("\" >");
					for (int j = 0, n = ((DataStore) o).rowCount(); j < n; j++) {
						// Each row is cast to DataObject, so every row of the store must be one.
						DataObject row = (DataObject) ((DataStore) o).get(j);
						sdwlist.append("<").append(Row_QName).append(" ");
						for (Iterator k = row.keySet().iterator(); k.hasNext();) {
							String key1 = (String) k.next();
							Object o1 = row.get(key1);
							addValueToStringBuffer(sdwlist, key1, o1);
						}
						sdwlist.append("/>");
					}
					sdwlist.append("</").append(DataWindow_QName).append(">");
					// Also writes the store's type list as the single value typelistfor<key>;
					// isAllDataStoreWithTypeList and the type-converting parser look it up by that
					// name.
					sslist.append("<").append(SingleValue_QName).append(" ");
					sslist.append("typelistfor").append(key)
							.append("=\"").append(
									((DataStore) o).getTypeList())
							.append("\" />");
				} else {
					sslist.append("<").append(SingleValue_QName).append(" ");
					addValueToStringBuffer(sslist, key, o);
					sslist.append("/>");

				}
			}
			return sslist.append(sdwlist).toString();
		}
	}

	/**
	 * Tab, line feed and carriage return become character references because an XML parser turns
	 * literal ones in attribute values into spaces. The newline in main's "a\nb" survives the
	 * round trip only because of this.
	 */
	private static String filterSpecialChars(char ch) {
		switch (ch) {
		case '<':
			return "&lt;";
		case '>':
			return "&gt;";
		case '&':
			return "&amp;";
		case '"':
			return "&quot;";
		case '\'':
			return "&apos;";
		case 9:
			return "&#x9;";
		case 10:
			return "&#xA;";
		case 13:
			return "&#xD;";
		default:
			return String.valueOf(ch);
		}
	}

	/**
	 * 创建不解析外部实体的 SAXReader
	 */
	private static SAXReader newSecureSAXReader() throws DocumentException {
		SAXReader saxReader = new SAXReader();
		try {
			// Turns off external general and parameter entities and external DTD loading. A parser
			// that rejects a feature throws SAXException, which is rewrapped so callers catch a
			// single DocumentException.
			saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			throw new DocumentException(e.getMessage(), e);
		}
		return saxReader;
	}

	/**
	 * 检查XML中每个DataStore是否都带有对应的类型列表
	 */
	public static boolean isAllDataStoreWithTypeList(String xmlStr)
			throws AppException {
		Document document = null;
		try {
			document = newSecureSAXReader().read(new StringReader(xmlStr));
		} catch (org.dom4j.DocumentException e) {
			// A malformed string or a parser failure becomes AppException -50 carrying the
			// parser's message.
			throw new AppException(-50, "解析XML出错,错误原因:[" + e.getMessage()
					+ "]");
		}
		// Collects every attribute name from all <s> elements, then requires typelistfor<k> among
		// them for each <d> block. With no <d> blocks the result is true, and the loop stops at
		// the first store that has no type list.
		Set<String> snames = new HashSet<String>();
		Element rootEle = document.getRootElement();
		List<Element> keyvs = rootEle.elements(SingleValue_QName);
		for (Element keyv : keyvs) {
			for (int i = 0; i < keyv.attributeCount(); i++) {
				Attribute attr = keyv.attribute(i);
				snames.add(attr.getName());
			}
		}
		boolean b = true;
		List<Element> dataStroes = rootEle.elements(DataWindow_QName);
		for (Element dataStore : dataStroes) {
			if (!snames.contains("typelistfor"
					+ dataStore.attributeValue(DataWindow_Name))) {
				b = false;
				break;
			}
		}
		return b;
	}

	public static void main(String[] args) throws AppException {

		// Round-trip demo: "a\nb" is written as a="a&#xA;b" and read back with its newline intact.
		DataObject a = new DataObject();
		a.put("a", "a\nb");
		String b = XMLUtil.DataObjectToXmlString(a);
		System.out.println(b);

		a = XMLUtil.xmlStringToDataObject(b);
		System.out.println(a);
	}

	private static DataObject parseByDom4j(String xmlStr) throws AppException {
		Document document = null;
		try {
			document = newSecureSAXReader().read(new StringReader(xmlStr));
		} catch (org.dom4j.DocumentException e) {
			throw new AppException(-50, "解析XML出错,错误原因:[" + e.getMessage()
					+ "]");
		}

		// Every <s> attribute becomes a top-level String entry, typelistfor keys included, so
		// typed scalars such as an Integer come back as their formatted text.
		DataObject contextData = new DataObject();
		Element rootEle = document.getRootElement();
		List<Element> keyvs = rootEle.elements(SingleValue_QName);
		for (Element keyv : keyvs) {
			for (int i = 0; i < keyv.attributeCount(); i++) {
				Attribute attr = keyv.attribute(i);
				String value = attr.getData().toString();
				if (NULL_CHAR.equals(value))
					contextData.put(attr.getName(), null);
				else
					contextData.put(attr.getName(), value);
			}
		}
		List<String> dateCols = null;
		List<Element> dataStroes = rootEle.elements(DataWindow_QName);
		for (Element dataStore : dataStroes) {
			// Reset for each block so that one store's date columns do not carry over to the next
			// store.
			dateCols = null;
			for (int dates = 0; dates < dataStore.attributeCount(); dates++) {
				Attribute attrforpageport = dataStore.attribute(dates);
				if ("dateColNames"
						.equals((attrforpageport.getName().toString()))) {
					// dateColNames 指定的日期列按 yyyyMMddHHmmss 格式解析
					dateCols = Arrays.asList(attrforpageport.getData()
							.toString().split(","));
				}
			}

			DataStore data = new DataStore();
			List<Element> rows = dataStore.elements(Row_QName);
			for (Element row : rows) {
				DataObject rowData = new DataObject();
				for (int i = 0; i < row.attributeCount(); i++) {
					Attribute attr = row.attribute(i);
					String value = attr.getData().toString();
					String attrName = attr.getName();
					if (NULL_CHAR.equals(value))
						rowData.put(attr.getName(), null);// null
					else if (dateCols != null && dateCols.contains(attrName)) {
						// An empty date string becomes null instead of going to the date parser.
						if (value != null && !"".equals(value))
							rowData.put(attr.getName(), DateUtil.stringToDate(
									value, "yyyyMMddHHmmss"));
						else
							rowData.put(attr.getName(), null);
					} else
						rowData.put(attr.getName(), value);
				}
				data.addRow(rowData);
			}
			contextData.put(dataStore.attributeValue(DataWindow_Name), data);
		}
		return contextData;
	}

	/**
	 * 解析xml字符串为DataObject，并根据单值中 typelistfor 前缀记录的类型信息，
	 * 将DataStore中的string类型数据转成相应的类型
	 */
	private static DataObject parseByDom4jWithDSTypeConvert(String xmlStr)
			throws AppException {
		Document document = null;
		try {
			document = newSecureSAXReader().read(new StringReader(xmlStr));
		} catch (org.dom4j.DocumentException e) {
			throw new AppException(-50, "解析XML出错,错误原因:[" + e.getMessage()
					+ "]");
		}

		DataObject contextData = new DataObject();
		Element rootEle = document.getRootElement();
		List<Element> keyvs = rootEle.elements(SingleValue_QName);
		for (Element keyv : keyvs) {
			for (int i = 0; i < keyv.attributeCount(); i++) {
				Attribute attr = keyv.attribute(i);
				String value = attr.getData().toString();
				if (NULL_CHAR.equals(value))
					contextData.put(attr.getName(), null);
				else
					contextData.put(attr.getName(), value);
			}
		}
		List<Element> dataStroes = rootEle.elements(DataWindow_QName);
		for (Element dataStore : dataStroes) {
			DataStore data = new DataStore();
			// The type list comes from the typelistfor<k> single value read above, so the <s> loop
			// must run first.
			String typeList = contextData
					.getString("typelistfor"
							+ dataStore.attributeValue(DataWindow_Name));
			data.setTypeList(typeList);// 设置类型信息
			List<Element> rows = dataStore.elements(Row_QName);
			for (Element row : rows) {
				DataObject rowData = new DataObject();
				for (int i = 0; i < row.attributeCount(); i++) {
					Attribute attr = row.attribute(i);
					String value = attr.getData().toString();
					if (NULL_CHAR.equals(value))
						rowData.put(attr.getName(), null);// null
					else {
						// Each column's type comes from data.getTypeMap() after the setTypeList
						// call, and names match case-insensitively. Number goes through
						// StringUtil.stringToDouble and Date through DateUtil.stringToDate with
						// its default pattern. Boolean is true only for "true" in any letter case;
						// Null and unrecognised types keep the string.
						String type = (String) data.getTypeMap().get(attr.getName());
						if (type.equalsIgnoreCase("String")) {
							rowData.put(attr.getName(), value.toString());
						} else if (type.equalsIgnoreCase("Number")) {
							rowData.put(attr.getName(), StringUtil
									.stringToDouble(value.toString()));
						} else if (type.equalsIgnoreCase("Date")) {
							rowData.put(attr.getName(), DateUtil
									.stringToDate(value.toString()));
						} else if (type.equalsIgnoreCase("Boolean")) {
							rowData.put(attr.getName(), new Boolean(value));
						} else if (type.equalsIgnoreCase("Null")) {
							rowData.put(attr.getName(), value);
						} else {
							rowData.put(attr.getName(), value);
						}
					}
				}
				data.addRow(rowData);
			}
			contextData.put(dataStore.attributeValue(DataWindow_Name), data);
		}
		return contextData;
	}

	private static DataObject parseFileByDom4j(CommonsMultipartFile file)
			throws AppException {
		// Same walk as parseByDom4j, but it reads the uploaded file's stream and ignores
		// dateColNames, so every value stays a String or null.
		Document document = null;
		try {
			SAXReader saxReader = newSecureSAXReader();
			document = saxReader.read(file.getInputStream());
		} catch (Exception e) {
			throw new AppException(-50, "解析XML出错,错误原因:[" + e.getMessage()
					+ "]");
		}

		DataObject contextData = new DataObject();
		Element rootEle = document.getRootElement();
		List<Element> keyvs = rootEle.elements(SingleValue_QName);
		for (Element keyv : keyvs) {
			for (int i = 0; i < keyv.attributeCount(); i++) {
				Attribute attr = keyv.attribute(i);
				String value = attr.getData().toString();
				if (NULL_CHAR.equals(value))
					contextData.put(attr.getName(), null);
				else
					contextData.put(attr.getName(), value);
			}
		}
		List<Element> dataStroes = rootEle.elements(DataWindow_QName);
		for (Element dataStore : dataStroes) {
			DataStore data = new DataStore();
			List<Element> rows = dataStore.elements(Row_QName);
			for (Element row : rows) {
				DataObject rowData = new DataObject();
				for (int i = 0; i < row.attributeCount(); i++) {
					Attribute attr = row.attribute(i);
					String value = attr.getData().toString();
					if (NULL_CHAR.equals(value))
						rowData.put(attr.getName(), null);// null
					else
						rowData.put(attr.getName(), value);
				}
				data.addRow(rowData);
			}
			contextData.put(dataStore.attributeValue(DataWindow_Name), data);
		}
		return contextData;
	}

	/**
	 * Returns the filtered String typed as Object; addValueToStringBuffer appends it as it is.
	 */
	public static Object replaceSpecialChr(String str) {
		str = stripNonValidXMLCharacters(str);
		return str;
	}

	// This method ensures that the output String has only
	// valid XML unicode characters, with special characters escaped
	public static String stripNonValidXMLCharacters(String in) {
		StringBuffer out = new StringBuffer();
		char current = 0;
		// A null argument reaches in.length() and throws NullPointerException;
		// addValueToStringBuffer never passes null here.
		if ("".equals(in))
			return "";
		for (int i = 0; i < in.length(); i++) {
			current = in.charAt(i);
			if ((current == 0x9) || (current == 0xA) || (current == 0xD)
					|| ((current >= 0x20) && (current <= 0xD7FF))
					|| ((current >= 0xE000) && (current <= 0xFFFD))
					|| ((current >= 0x10000) && (current <= 0x10FFFF)))
				out.append(filterSpecialChars(current));
			else if (Character.isHighSurrogate(current) && i + 1 < in.length()
					&& Character.isLowSurrogate(in.charAt(i + 1)))
				out.append(current).append(in.charAt(++i));
		}
		return out.toString();
	}

	public static DataObject xmlFileToDataObject(CommonsMultipartFile file)
			throws AppException {
		return parseFileByDom4j(file);
	}

	/**
	 * xml转DataObject
	 */
	public static DataObject xmlStringToDataObject(String xmlStr)
			throws AppException {
		return parseByDom4j(xmlStr);
	}

	/**
	 * xml转DataObject并且将DataStore中的数据转成相应的类型
	 */
	public static DataObject xmlStringToDataObjectWithDSTypeConvert(String xmlStr)
			throws AppException {
		return parseByDom4jWithDSTypeConvert(xmlStr);
	}
}
