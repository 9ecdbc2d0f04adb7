/*
 * Converts a DataObject to an org.json JSONObject by parsing its own JSON text.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DataObject to org.json.
 */
public class JsonUtil
{
	public static JSONObject doToJson(DataObject data) throws AppException
	{
		try
		{
			// A null DataObject yields an empty JSONObject instead of failing.
			return new JSONObject(data == null ? "{}" : data.toJSON());
		}
		catch (JSONException e)
		{
			throw new AppException(e);
		}
	}
}
