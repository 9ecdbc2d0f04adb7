package com.solvovex.framework.util;

import com.solvovex.framework.exception.Alert;
import com.solvovex.framework.exception.AppException;

import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named set of values: one row of a DataStore, the parameters of a request or of a business
 * method. Values are kept as they were put; the getters convert them to the asked type.
 */
public class DataObject extends HashMap<String, Object>
{
	private static final long serialVersionUID = 1L;

	public DataObject()
	{
		super();
	}

	public DataObject(Map<String, Object> map)
	{
		super(map);
	}

	/**
	 * Builds a DataObject from JSON object text: nested objects become DataObjects, arrays of
	 * objects DataStores, null stays null.
	 */
	public static DataObject parseJSON(String json) throws AppException
	{
		try
		{
			return fromJSONObject(new JSONObject(json));
		}
		catch (JSONException e)
		{
			throw new AppException(-13, "JSON格式错误:" + e.getMessage());
		}
		catch (NullPointerException e)
		{
			throw new AppException(-11, "JSON串为空");
		}
	}

	static DataObject fromJSONObject(JSONObject jo) throws JSONException
	{
		DataObject dob = new DataObject();
		Iterator<?> keys = jo.keys();
		while (keys.hasNext())
		{
			String key = (String) keys.next();
			dob.put(key, fromJSONValue(jo.get(key)));
		}
		return dob;
	}

	static Object fromJSONValue(Object value) throws JSONException
	{
		if (value == null || value == JSONObject.NULL)
		{
			return null;
		}
		if (value instanceof JSONObject)
		{
			return fromJSONObject((JSONObject) value);
		}
		if (value instanceof JSONArray)
		{
			return DataStoreUtil.fromJSONArray((JSONArray) value);
		}
		return value;
	}

	/** The key as stored: the key itself, or else its lower-case form (query columns are lower case). */
	private String stored(String key)
	{
		if (key == null || containsKey(key))
		{
			return key;
		}
		String lower = key.toLowerCase();
		return containsKey(lower) ? lower : key;
	}

	/**
	 * The value, or null when the key is absent or its value is null.
	 */
	public Object get(String key) throws AppException
	{
		return super.get(stored(key));
	}

	/**
	 * The value; a missing key is an error.
	 */
	public Object getObject(String key) throws AppException
	{
		if (!containsKey(stored(key)))
		{
			Alert.notExist("DataObject中不存在[" + key + "]");
		}
		return super.get(stored(key));
	}

	/**
	 * The value, or the default when the key is absent.
	 */
	public Object getObject(String key, Object defaultValue) throws AppException
	{
		return containsKey(stored(key)) ? super.get(stored(key)) : defaultValue;
	}

	/**
	 * The value as text: null when the key is absent or its value is null.
	 */
	public String getString(String key) throws AppException
	{
		Object value = super.get(stored(key));
		if (value == null)
		{
			return null;
		}
		if (value instanceof String)
		{
			return (String) value;
		}
		if (value instanceof Clob)
		{
			return getBlob(key);
		}
		if (value instanceof Date)
		{
			return DateUtil.dateTimeToString((Date) value);
		}
		if (value instanceof BigDecimal)
		{
			return ((BigDecimal) value).toPlainString();
		}
		if (value instanceof DataObject)
		{
			return ((DataObject) value).toJSON();
		}
		if (value instanceof DataStore)
		{
			return ((DataStore) value).toJSON();
		}
		return value.toString();
	}

	public String getString(String key, String defaultValue) throws AppException
	{
		String value = getString(key);
		return value == null ? defaultValue : value;
	}

	private Number getNumber(String key) throws AppException
	{
		Object value = super.get(stored(key));
		if (value == null)
		{
			Alert.isNull("DataObject中[" + key + "]的值为空");
		}
		if (value instanceof Number)
		{
			return (Number) value;
		}
		try
		{
			return new BigDecimal(value.toString().trim());
		}
		catch (NumberFormatException e)
		{
			throw new AppException(-13, "DataObject中[" + key + "]的值[" + value + "]不是数字");
		}
	}

	public int getInt(String key) throws AppException
	{
		return getNumber(key).intValue();
	}

	public int getInt(String key, int defaultValue) throws AppException
	{
		return isEmpty(key) ? defaultValue : getInt(key);
	}

	public Integer getIntClass(String key) throws AppException
	{
		return isEmpty(key) ? null : Integer.valueOf(getInt(key));
	}

	public long getLong(String key) throws AppException
	{
		return getNumber(key).longValue();
	}

	public double getDouble(String key) throws AppException
	{
		return getNumber(key).doubleValue();
	}

	public Double getDoubleClass(String key) throws AppException
	{
		return isEmpty(key) ? null : Double.valueOf(getDouble(key));
	}

	public boolean getBoolean(String key) throws AppException
	{
		Object value = super.get(stored(key));
		if (value == null)
		{
			Alert.isNull("DataObject中[" + key + "]的值为空");
		}
		if (value instanceof Boolean)
		{
			return ((Boolean) value).booleanValue();
		}
		String text = value.toString().trim();
		return "true".equalsIgnoreCase(text) || "1".equals(text);
	}

	public boolean getBoolean(String key, boolean defaultValue) throws AppException
	{
		return isEmpty(key) ? defaultValue : getBoolean(key);
	}

	/**
	 * The value as a date: a Date as it is, text parsed by DateUtil.stringToDate, null when absent.
	 */
	public Date getDate(String key) throws AppException
	{
		Object value = super.get(stored(key));
		if (value == null || "".equals(value))
		{
			return null;
		}
		if (value instanceof Date)
		{
			return (Date) value;
		}
		return DateUtil.stringToDate(value.toString());
	}

	/**
	 * A text value read as a date in the given pattern.
	 */
	public Date getDatePara(String key, String pattern) throws AppException
	{
		Object value = super.get(stored(key));
		if (value == null || "".equals(value))
		{
			return null;
		}
		if (value instanceof Date)
		{
			return (Date) value;
		}
		return DateUtil.stringToDate(value.toString(), pattern);
	}

	/**
	 * The date value formatted with the pattern; null when absent.
	 */
	public String getDateToString(String key, String pattern) throws AppException
	{
		Date date = getDate(key);
		return date == null ? null : DateUtil.dateToString(date, pattern);
	}

	public DataObject getDataObject(String key) throws AppException
	{
		Object value = super.get(stored(key));
		if (value == null)
		{
			return null;
		}
		if (value instanceof DataObject)
		{
			return (DataObject) value;
		}
		if (value instanceof Map)
		{
			return new DataObject((Map<String, Object>) value);
		}
		if (value instanceof String)
		{
			return parseJSON((String) value);
		}
		throw new AppException(-13, "DataObject中[" + key + "]的值不是DataObject");
	}

	/**
	 * The value as a DataStore, null where it was put as null; a missing key is an error.
	 */
	public DataStore getDataStore(String key) throws AppException
	{
		Object value = super.get(stored(key));
		if (value == null)
		{
			if (!containsKey(stored(key)))
			{
				Alert.notExist("DataObject中不存在DataStore[" + key + "]");
			}
			return null;
		}
		if (value instanceof DataStore)
		{
			return (DataStore) value;
		}
		if (value instanceof String)
		{
			return DataStoreUtil.parseJSON((String) value);
		}
		throw new AppException(-13, "DataObject中[" + key + "]的值不是DataStore");
	}

	public DataStore getDataStore(String key, DataStore defaultValue) throws AppException
	{
		return super.get(stored(key)) == null ? defaultValue : getDataStore(key);
	}

	/**
	 * A large text value: a Clob or a Blob read out as text.
	 */
	public String getBlob(String key) throws AppException
	{
		Object value = super.get(stored(key));
		try
		{
			if (value instanceof Clob)
			{
				Clob clob = (Clob) value;
				Reader reader = clob.getCharacterStream();
				try
				{
					StringBuilder sb = new StringBuilder();
					char[] buf = new char[4096];
					int n;
					while ((n = reader.read(buf)) > 0)
					{
						sb.append(buf, 0, n);
					}
					return sb.toString();
				}
				finally
				{
					reader.close();
				}
			}
			if (value instanceof Blob)
			{
				Blob blob = (Blob) value;
				return new String(blob.getBytes(1, (int) blob.length()), "UTF-8");
			}
			if (value instanceof byte[])
			{
				return new String((byte[]) value, "UTF-8");
			}
		}
		catch (Exception e)
		{
			throw new AppException(-102, "读取大字段[" + key + "]出错:" + e.getMessage());
		}
		return getString(key);
	}

	public Clob getClob(String key) throws AppException
	{
		Object value = super.get(stored(key));
		if (value == null || value instanceof Clob)
		{
			return (Clob) value;
		}
		throw new AppException(-13, "DataObject中[" + key + "]的值不是Clob");
	}

	private boolean isEmpty(String key)
	{
		Object value = super.get(stored(key));
		return value == null || "".equals(value);
	}

	/**
	 * JSON object text of this DataObject: DataStores as arrays, dates as yyyyMMddHHmmss.
	 */
	public String toJSON()
	{
		StringBuilder sb = new StringBuilder();
		appendJSON(sb, this);
		return sb.toString();
	}

	static void appendJSON(StringBuilder sb, Object value)
	{
		if (value == null)
		{
			sb.append("null");
		}
		else if (value instanceof Map)
		{
			sb.append('{');
			boolean first = true;
			for (Object o : ((Map<?, ?>) value).entrySet())
			{
				Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
				if (!first)
				{
					sb.append(',');
				}
				first = false;
				sb.append(JSONObject.quote(String.valueOf(e.getKey()))).append(':');
				appendJSON(sb, e.getValue());
			}
			sb.append('}');
		}
		else if (value instanceof Iterable)
		{
			sb.append('[');
			boolean first = true;
			for (Object o : (Iterable<?>) value)
			{
				if (!first)
				{
					sb.append(',');
				}
				first = false;
				appendJSON(sb, o);
			}
			sb.append(']');
		}
		else if (value instanceof Boolean)
		{
			sb.append(value.toString());
		}
		else if (value instanceof BigDecimal)
		{
			sb.append(((BigDecimal) value).toPlainString());
		}
		else if (value instanceof Number)
		{
			double d = ((Number) value).doubleValue();
			sb.append(Double.isNaN(d) || Double.isInfinite(d) ? JSONObject.quote(value.toString()) : value.toString());
		}
		else if (value instanceof Date)
		{
			sb.append(JSONObject.quote(DateUtil.dateTimeToString((Date) value)));
		}
		else
		{
			sb.append(JSONObject.quote(value.toString()));
		}
	}
}
