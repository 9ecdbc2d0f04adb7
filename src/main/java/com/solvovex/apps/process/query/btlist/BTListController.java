/*
 * Request handlers for the background task list. One renders the active filter keys as readable
 * conditions, one forwards the full BTListBPO result to a page, and one returns at most 50 rows as
 * JSON text. The two query actions pass the request's DataObject straight to BTListBPO.queryBTList
 * through doMethod, so they accept the same _bt_ and _flag_ keys that BTList sets.
 */
package com.solvovex.apps.process.query.btlist;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BizDispatchControler;

import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.web.servlet.ModelAndView;

/**
 * 后台任务查询Controller类
 */
public class BTListController extends BizDispatchControler {
	
	/**
	 * Turns each row into a JSON object with the same field names and replaces the btflag code
	 * with display text. Any code outside '0' to '6' gets a fallback message instead of an error.
	 */
	private JSONArray dsToJArr(DataStore ds) throws AppException, JSONException {
		JSONArray jArr = new JSONArray();
		for (int i = 0; i < ds.rowCount(); i++) {
			JSONObject json = new JSONObject();
			String piid = ds.getString(i, "piid");
			String eid = ds.getString(i, "eid");
			String pdlabel = ds.getString(i, "pdlabel");
			String btlabel = ds.getString(i, "btlabel");
			String createtime = ds.getString(i, "createtime");
			String executetime = ds.getString(i, "executetime");
			String flag = ds.getString(i, "btflag");
			if (flag.equals("0")) {
				flag = "未开始执行";
			} else if (flag.equals("1")) {
				flag = "正在执行";
			} else if (flag.equals("2")) {
				flag = "执行完成";
			} else if (flag.equals("3")) {
				flag = "执行失败";
			} else if (flag.equals("4")) {
				flag = "执行失败_出现异常";
			} else if (flag.equals("5")) {
				flag = "执行失败_被其它BT取消执行";
			} else if (flag.equals("6")) {
				flag="任务已经被放弃";
			} else {
				flag = "后台任务状态错误，请于开发人员联系！";
			}
			json.put("piid", piid);
			json.put("eid", eid);
			json.put("pdlabel", pdlabel);
			json.put("btlabel", btlabel);
			json.put("btflag", flag);
			json.put("createtime", createtime);
			json.put("executetime", executetime);
			jArr.put(json);
		}
		return jArr;
	}
	
	
	/**
	 * 快捷查询条件显示
	 */
	public ModelAndView fwBTlistCondition(HttpServletRequest request, HttpServletResponse sresponse, DataObject para)
			throws Exception {
		DataStore conditionDs = new DataStore();
		// Each recognized key gets one display row holding a readable name, the value and call
		// text in the style of BTList. A key not handled below, such as _bt_potypeid, leaves the
		// row empty, and the size check then skips it.
		Set<String> set = para.keySet();
		for (String key : set) {
			DataObject row = new DataObject();
			Object value = para.get(key);
			if ("_bt_objectid".equals(key)) {
				// substring(10) drops the first ten characters, so _bt_objectid shows as id and
				// _bt_createtimemin shows as timemin.
				row.put("varname", key.substring(10));
				row.put("varvalue", value);
				row.put("expression", "setPdid(\"" + value + "\")");
			} else if("_bt_appid".equals(key)){
				row.put("varname","Appid");
				row.put("varvalue",value);
				row.put("expression","setAppid(\"" + value + "\")");
			} else if(key.startsWith("_flag_")){
				if ("_flag_includewatting".equals(key)) {
					row.put("varname", "includeWAITING");
					row.put("varvalue", value);
					// Flag values are written in quotes in the expression text, for example
					// includeWAITING("false").
					row.put("expression", "includeWAITING(\"" + value + "\")");
				} else
				if ("_flag_includedoing".equals(key)) {
					row.put("varname", "includeDOING");
					row.put("varvalue", value);
					row.put("expression", "includeDOING(\"" + value + "\")");
				} else
				if ("_flag_includealldone".equals(key)) {
					row.put("varname", "includeAlldone");
					row.put("varvalue", value);
					row.put("expression", "includeAlldone(\"" + value + "\")");
				} else
				if ("_flag_includefailed_by_bkoreport_nothingdone".equals(key)) {
					row.put("varname", "includeFAILED_BY_BKOREPORT_NOTHINGDONE");
					row.put("varvalue", value);
					row.put("expression", "includeFAILED_BY_BKOREPORT_NOTHINGDONE(\"" + value + "\")");
				} else
				if ("_flag_includefailed_by_bkoexception".equals(key)) {
					row.put("varname", "includeFAILED_BY_BKOEXCEPTION");
					row.put("varvalue", value);
					row.put("expression", "includeFAILED_BY_BKOEXCEPTION(\"" + value + "\")");
				} else
				if ("_flag_includefailed_by_cancel_required".equals(key)) {
					row.put("varname", "includeFAILED_BY_CANCEL_REQUIRED");
					row.put("varvalue", value);
					row.put("expression", "includeFAILED_BY_CANCEL_REQUIRED(\"" + value + "\")");
				} else
				if ("_flag_includeaborted".equals(key)) {
					row.put("varname", "includeABORTED");
					row.put("varvalue", value);
					row.put("expression", "includeABORTED(\"" + value + "\")");
				}
				
			} else if ("_bt_createtimemin".equals(key)) {
				row.put("varname", key.substring(10));
				row.put("varvalue", value);
				row.put("expression", "setCreatetimeMin(\"" + value + "\")");
			} else if ("_bt_createtimemax".equals(key)) {
				row.put("varname", key.substring(10));
				row.put("varvalue", value);
				row.put("expression", "setCreatetimeMax(\"" + value + "\")");
			}
			if (row.size() != 0) {
				conditionDs.addRow(row);
			}
		}
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/viewBLQueryCondition.jsp", "vds", conditionDs);
	}
	
	/**
	 * 后台任务自定义查询
	 */
	public ModelAndView fwbtListRes(HttpServletRequest request, HttpServletResponse sresponse, DataObject para)
			throws Exception {
		// Sends the request parameters and current user to the same query that BTList uses, then
		// forwards the whole result, including the btlist store, to the list page.
		DataObject result = this.newBPO(BTListBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "queryBTList", para,
				getUser(request));
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/pageMoreBTlist.jsp", result);
	}
	
	/**
	 * 后台任务查询数据封装，最多返回50条
	 */
	public ModelAndView queryBtlist(HttpServletRequest request, HttpServletResponse sresponse, DataObject para)
			throws Exception {
		DataObject result = this.newBPO(BTListBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "queryBTList", para,
				getUser(request));
		DataStore btlistDS = result.getDataStore("btlist");
		DataStore dataDS = new DataStore();
		// At most 50 rows reach the client: subDataStore(0, 50) cuts longer results, and shorter
		// ones pass through unchanged.
		if (btlistDS.rowCount() > 50) {
			dataDS = btlistDS.subDataStore(0, 50);
		} else {
			dataDS = btlistDS;
		}
		String resultMessage = "";
		// An empty result writes an empty string to the response rather than a JSON array.
		if(dataDS != null && dataDS.rowCount() > 0){
			JSONArray jarr = dsToJArr(dataDS);
			resultMessage = jarr.toString();
		}
		ActionUtil.writeMessageToResponse(sresponse,resultMessage);
		// Returns null because the reply has already been written straight to the response.
		return null;
	}
}
