package com.solvovex.apps.process.query.btlist;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.Date;

/**
 * 后台任务查询类
 */
public class BTList {
	private CurrentUser cuser;
	private DataObject para = new DataObject();
	
	/**
	 * 查询符合条件的后台任务列表，并封装返回
	 */
	public DataStore executeQuery() throws Exception{
		BTListBPO bo = new BTListBPO();
		DataObject res = bo.doMethod(GlobalNames.DEFAULT_BIZ, "queryBTList", para, this.cuser);
		DataStore btEntryDs = res.getDataStore("btlist");
		return btEntryDs;
	}
	
	/**
	 * 包含状态为ABORTED的后台操作任务
	 * @param flag 是否包含ABORTED状态的后台操作任务
	 * @exception AppException
	 */
	public BTList includeABORTED(boolean flag) throws AppException {
		para.put("_flag_includeaborted", flag);
		return this;
	}
	
	/**
	 * 包含状态为ALLDONE的后台操作任务
	 * @param flag 是否包含ALLDONE状态的后台操作任务
	 * @exception AppException
	 */
	public BTList includeALLDONE(boolean flag) throws AppException {
		para.put("_flag_includealldone", flag);
		return this;
	}
	
	/**
	 * 包含状态为DOING的后台操作任务
	 * @param flag 是否包含DOING状态的后台操作任务
	 * @exception AppException
	 */
	public BTList includeDOING(boolean flag) throws AppException {
		para.put("_flag_includedoing", flag);
		return this;
	}
	
	/**
	 * 包含状态为FAILED_BY_BKOEXCEPTION的后台操作任务
	 * @param flag 是否包含FAILED_BY_BKOEXCEPTION状态的后台操作任务
	 * @exception AppException
	 */
	public BTList includeFAILED_BY_BKOEXCEPTION(boolean flag) throws AppException {
		para.put("_flag_includefailed_by_bkoexception", flag);
		return this;
	}
	
	/**
	 * 包含状态为FAILED_BY_BKOREPORT_NOTHINGDONE的后台操作任务
	 * @param flag 是否包含FAILED_BY_BKOREPORT_NOTHINGDONE状态的后台操作任务
	 * @exception AppException
	 */
	public BTList includeFAILED_BY_BKOREPORT_NOTHINGDONE(boolean flag) throws AppException {
		para.put("_flag_includefailed_by_bkoreport_nothingdone", flag);
		return this;
	}
	
	/**
	 * 包含状态为FAILED_BY_CANCEL_REQUIRED的后台操作任务
	 * @param flag 是否包含FAILED_BY_CANCEL_REQUIRED状态的后台操作任务
	 * @exception AppException
	 */
	public BTList includeFAILED_BY_CANCEL_REQUIRED(boolean flag) throws AppException {
		para.put("_flag_includefailed_by_cancel_required", flag);
		return this;
	}
	
	/**
	 * 包含状态为WAITING的后台任务
	 * @param flag 是否包含WAITING状态的后台任务
	 * @exception AppException
	 */
	public BTList includeWAITING(boolean flag) throws AppException {
		para.put("_flag_includewatting", flag);
		return this;
	}
	
	/**
	 * 按后台业务操作appid查询
	 * @param appid 要查询的后台业务操作appid
	 * @exception AppException 
	 */
	public BTList setAppid(String appid) throws AppException{
		para.put("_bt_appid", appid);
		return this;
	}
	
	/**
	 * 后台创建时间范围上限
	 * @param btCreatetimeMax 后台实例创建时间上限
	 * @exception AppException
	 */
	public BTList setCreatetimeMax(Date btCreatetimeMax) throws AppException{
		para.put("_bt_createtimemax", btCreatetimeMax);
		return this;
	}
	
	/**
	 * 后台创建时间范围下限
	 * @param btCreatetimeMin 后台实例创建时间下限
	 * @exception AppException
	 */
	public BTList setCreatetimeMin(Date btCreatetimeMin) throws AppException{
		para.put("_bt_createtimemin", btCreatetimeMin);
		return this;
	}
	
	/**
	 * 根据流程绑定的object对象查询流程
	 * @param potypeid 绑定实际业务对象时，候选token的类型标识
	 * @param objectid 实际业务对象id
	 * @exception AppException
	 */
	public BTList setPoid(String potypeid,String objectid) throws AppException{
		para.put("_bt_objectid", objectid);
		para.put("_bt_potypeid", potypeid);
		return this;
	}
	
}
