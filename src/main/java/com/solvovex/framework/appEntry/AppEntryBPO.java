/*
 * Looks up the URL of an application entry by the entryid passed in and returns it as appurl.
 */
package com.solvovex.framework.appEntry;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

/**
 * Application entry: the URL configured for an entry id in entranceConfig.json or
 * xml/frameEntranceConfig.json.
 */
public class AppEntryBPO extends BPO
{
	public DataObject getAPPUrl(DataObject in) throws AppException
	{
		String entryId = in.getString("entryid");
		DataStore entries = AppEntryUtil.getAllEntranceConfigContent();
		// find returns a negative row when no entry matches; the id goes into the expression
		// unquoted.
		int row = entries.find("entryId == " + entryId);
		if (row < 0)
		{
			throw new AppException("切入点【" + entryId + "】未配置，请检查entranceConfig.json");
		}
		DataObject out = new DataObject();
		out.put("appurl", entries.getString(row, "entryUrl"));
		return out;
	}
}
