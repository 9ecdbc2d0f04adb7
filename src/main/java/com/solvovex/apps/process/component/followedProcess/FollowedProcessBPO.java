/*
 * Reads and writes, through ProcessUtil, the follow-up process parameters kept for a main process
 * instance, keyed by its piid. getFollowedProcess and isHaveFollowedProcess both look at the
 * instance variable _process_followedprocess_para.
 */
package com.solvovex.apps.process.component.followedProcess;

import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BPO;

public class FollowedProcessBPO extends BPO{


	/**
	* 功能说明: 本方法功能：清除跟随主流程
	* 参数说明:piid：主流程piid
	* 返回结果: null
	 * @throws AppException 
	 */
	public DataObject clearFollowedProcess(DataObject dataObject) throws AppException {
		String piid = dataObject.getString("piid");
		
		ProcessUtil.clearFollowedProcess(piid);
		return null;
	}

	/**
	* 功能说明: 本方法功能：获取跟随子流程参数
	* 参数说明:piid：主流程piid
	* 返回结果: DataObject
	 * @throws AppException 
	 */
	public DataObject getFollowedProcess(DataObject dataObject) throws AppException {
		String piid = dataObject.getString("piid");
		// The cast requires the stored variable to be a DataObject; any other type fails with a
		// ClassCastException.
		DataObject resultDo = (DataObject) ProcessUtil.getTEEVarByPiid(piid, "_process_followedprocess_para");
		return resultDo;
	}
	
	public DataObject isHaveFollowedProcess(DataObject dataObject) throws AppException {
		String piid = dataObject.getString("piid");
		DataObject resultDo = new DataObject();
		boolean result = ProcessUtil.containsTEEVarByPiid(piid, "_process_followedprocess_para");
		// The flag is the string "1" when the variable exists and "0" otherwise.
		resultDo.put("flag", result?"1":"0");
		return resultDo;
	}

	/**
	* 功能说明: 本方法功能：设置跟随子流程参数
	* 参数说明:piid：主流程piid  pdid:子流程pdid
	* 返回结果: null
	* @throws AppException 
	 */
	public DataObject setFollowedProcess(DataObject dataObject) throws AppException {
		String piid = dataObject.getString("piid");
		String pdid = dataObject.getString("pdid");
		// Removing piid and pdid leaves only the remaining request fields as the parameters passed
		// to setFollowedProcess; this also changes the caller's DataObject.
		dataObject.remove("piid");
		dataObject.remove("pdid");
		ProcessUtil.setFollowedProcess(piid, pdid, dataObject);	
		return null;
	}
	
}
