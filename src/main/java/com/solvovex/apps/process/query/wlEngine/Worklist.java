/*
 * Fluent builder that collects worklist filter values into one DataObject and runs the
 * queryWorklist business method with them for a given user. Each setter stores a key and returns
 * this, so calls chain, and executeQuery must come after setUserid.
 */
package com.solvovex.apps.process.query.wlEngine;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.AbstractTrancationObject;

public class Worklist
{
	private DataObject para = new DataObject();
	private CurrentUser cuser;

	public Worklist setMaxWiNumber(int l) throws AppException
	{
		para.put("maxWiNumber", new Integer(l));
		return this;
	}

	/**
	 * Builds a user carrying only the user id; each call replaces the previous user.
	 */
	public Worklist setUserid(String userid)
	{
		CurrentUser cu = new CurrentUser();
		cu.setUserid(userid);
		this.cuser=cu;
		return this;
	}

	public Worklist setAppid(String appid) throws AppException
	{
		para.put("_process_appid", appid);
		return this;
	}
	
	public Worklist setPdid(String pdid) throws AppException
	{
		para.put("_process_pdid", pdid);
		return this;
	}

	/**
	 * These are the two keys that WLEngineController folds into a single poid filter row.
	 */
	public Worklist setPoid(String potypeid, String objectid)throws AppException
	{
		para.put("_process_objectid", objectid);
		para.put("_process_potypeid", potypeid);
		return this;
	}

	public Worklist setAggSupportedFlag(boolean aggSupportedFlag)
			throws AppException
	{
		if (aggSupportedFlag)
		{
			para.put("aggSupportedFlag", "1");
		} else
		{
			para.put("aggSupportedFlag", "0");
		}
		return this;
	}

	public Worklist setGroupNeededFlag(boolean groupNeededFlag)
			throws AppException
	{
		if (groupNeededFlag)
		{
			para.put("groupNeeded", "1");
		} else
		{
			para.put("groupNeeded", "0");
		}
		return this;
	}
	/**
	 * Any key is stored unchanged and can overwrite a value set by another setter.
	 */
	public Worklist addPV(String key, Object value) throws AppException
	{
		para.put(key, value);
		return this;
	}
	public DataStore executeQuery() throws Exception
	{
		DataObject out;
		if(this.cuser==null)throw new AppException("获取待办事项出错：未指定用户。");
		AbstractTrancationObject bpo = new WLEngineBPO();
		// scope is always forced to "3", overriding any value given through addPV.
		para.put("scope", "3"); 
		out = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "queryWorklist", para,
				this.cuser);
		// Returns only worklistds; any other values in the result are dropped.
		return out.getDataStore("worklistds");
	}
}
