/*
 * Builds and runs a query for to-do items not yet claimed. Parameters gather in one DataObject
 * through chainable set and add methods, and executeQuery sends them with scope "2" to
 * WLEngineBPO's queryWorklist, returning the "worklistds" store. A user must be given through
 * setUserid before executeQuery, or it throws an AppException.
 */
package com.solvovex.apps.process.query.wlEngine;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.AbstractTrancationObject;

public class UnClaimedWorklist {
	private CurrentUser cuser;
	private DataObject para = new DataObject();

	public UnClaimedWorklist addPV(String name, Object value) throws AppException {
		para.put(name, value);
		return this;
	}

	public DataStore executeQuery() throws Exception {
		if (cuser == null)
			throw new AppException("获取待办事项出错：未指定用户。");
		AbstractTrancationObject bpo = new WLEngineBPO();
		// scope 2：未认领的待办
		para.put("scope", "2");
		DataObject result = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "queryWorklist", para, cuser);
		return result.getDataStore("worklistds");
	}

	public UnClaimedWorklist setAggSupportedFlag(boolean changeToTrue) throws AppException {
		// Flags are kept as the text "1" or "0" rather than as booleans.
		if (changeToTrue)
			para.put("aggSupportedFlag", "1");
		else
			para.put("aggSupportedFlag", "0");
		return this;
	}

	public UnClaimedWorklist setAppid(String appid) throws AppException {
		para.put("_process_appid", appid);
		return this;
	}

	public UnClaimedWorklist setGroupNeededFlag(boolean changeToTrue) throws AppException {
		if (changeToTrue)
			para.put("groupNeeded", "1");
		else
			para.put("groupNeeded", "0");
		return this;
	}

	public UnClaimedWorklist setMaxWiNumber(int maxWiNumber) throws AppException {
		// The limit is stored as an Integer, not as text.
		para.put("maxWiNumber", maxWiNumber);
		return this;
	}

	public UnClaimedWorklist setPdid(String pdid) throws AppException {
		para.put("_process_pdid", pdid);
		return this;
	}

	public UnClaimedWorklist setPoid(String potypeid, String objectid) throws AppException {
		para.put("_process_objectid", objectid);
		para.put("_process_potypeid", potypeid);
		return this;
	}

	/**
	 * The new CurrentUser carries only the user id, and calling this again replaces the earlier
	 * user.
	 */
	public UnClaimedWorklist setUserid(String userid) {
		CurrentUser cuser1 = new CurrentUser();
		cuser1.setUserid(userid);
		cuser = cuser1;
		return this;
	}

}
