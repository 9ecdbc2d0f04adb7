package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds DataStores from JSON.
 */
public class DataStoreUtil
{
	/**
	 * A DataStore from JSON array text whose items are objects.
	 */
	public static DataStore parseJSON(String json) throws AppException
	{
		try
		{
			Object value = fromJSONArray(new JSONArray(json));
			if (!(value instanceof DataStore))
			{
				throw new AppException(-13, "JSON数组的元素不是对象:" + json);
			}
			return (DataStore) value;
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

	/**
	 * An array of objects becomes a DataStore; any other array a plain list of its values.
	 */
	static Object fromJSONArray(JSONArray array) throws JSONException
	{
		boolean allObjects = true;
		for (int i = 0; i < array.length(); i++)
		{
			allObjects &= array.get(i) instanceof JSONObject;
		}
		if (allObjects)
		{
			DataStore ds = new DataStore(array.length());
			for (int i = 0; i < array.length(); i++)
			{
				ds.addRow(DataObject.fromJSONObject(array.getJSONObject(i)));
			}
			return ds;
		}
		java.util.ArrayList<Object> list = new java.util.ArrayList<Object>(array.length());
		for (int i = 0; i < array.length(); i++)
		{
			list.add(DataObject.fromJSONValue(array.get(i)));
		}
		return list;
	}
}
