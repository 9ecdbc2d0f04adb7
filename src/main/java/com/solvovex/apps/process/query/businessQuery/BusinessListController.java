/*
 * Serves the business-list (process instance) pages. Request handlers call BusinessListBPO through
 * doMethod with the current user, then either forward a DataStore to a JSP or write a JSON array
 * straight to the response. The list handlers first gather every request key starting with
 * "_process_var_" into a "vards" store, which travels to the BPO inside the request object. Status
 * and alarm codes are turned into display text only on the JSP paths; the JSON paths hand raw rows
 * to dsToJArr, which depends on the raw code "2". fwBLQueryCondition works apart from the BPO and
 * turns query parameters into rows describing builder-style call expressions for a condition view.
 */
package com.solvovex.apps.process.query.businessQuery;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.AbstractTrancationObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.web.servlet.ModelAndView;

public class BusinessListController extends BizDispatchControler
{
	/**
	 * 将DataStore对象转换为JSONArray.
	 * @param businesslistDS
	 * @return
	 * @throws AppException
	 * @throws JSONException
	 */
	private JSONArray dsToJArr(DataStore businesslistDS) throws AppException, JSONException
	{
		JSONArray array = new JSONArray();
		// Each row becomes an object with piid, pdlabel, pistatus, petime, pctime and alarmtype,
		// and dates are written as "yyyy-MM-dd HH:mm:ss" text. The formatter is created locally on
		// each call, so no SimpleDateFormat instance is shared between requests.
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (int i=0; i<businesslistDS.rowCount(); i++)
		{
			JSONObject jobj = new JSONObject();
			
			String piid = businesslistDS.getString(i,"piid");
			String pdlabel = businesslistDS.getString(i,"pdlabel");
			String pistatus = businesslistDS.getString(i,"pistatus");
			Date petime = businesslistDS.getDate(i,"petime");
			Date pctime = businesslistDS.getDate(i,"pctime");
			String alarmtype = businesslistDS.getString(i,"alarmtype");
			
			jobj.put("piid", piid);
			jobj.put("pdlabel", pdlabel);
			jobj.put("pistatus", pistatus);
			// petime is filled only when the raw status code is "2" (finished); any other code,
			// such as "1", yields an empty string. The input must therefore still hold raw codes,
			// not the display text the JSP handlers put in. pctime, by contrast, is formatted for
			// every row.
			if (pistatus.equals("2")) jobj.put("petime", dateformat.format(petime));
			else jobj.put("petime", "");
			jobj.put("pctime", dateformat.format(pctime));
			jobj.put("alarmtype", alarmtype);
			
			array.put(jobj);
		}
		
		return array;
	}

	/**
	 * Turns each recognised request parameter into a row with varname, varvalue and an expression
	 * string naming a setter call with the value quoted. For example, "_business_pdid" = "P1"
	 * gives varname "pdid" and expression setPdid("P1"). The resulting store is forwarded to the
	 * condition view as "vds".
	 */
	public ModelAndView fwBLQueryCondition(HttpServletRequest request, HttpServletResponse response, DataObject reqObj) throws Exception{
		
		DataStore blds = new DataStore();
		
		Set obs = reqObj.keySet();
		
		for(Object re : obs){
			
			DataObject ds = new DataObject();
			
			Object co = reqObj.get(re);
			
			String res = (String) re;
			if("_business_pdid".equals(res)){
				// substring(10) strips the ten-character "_business_" prefix, and substring(9)
				// below strips the nine-character "_process_" prefix.
				ds.put("varname", res.substring(10));
				ds.put("varvalue", co);
				ds.put("expression", "setPdid(\""+co+"\")");
			}else if(res.startsWith("_process_")){
				if("_process_objectid".equals(res)){
					ds.put("varname", "poid");
					ds.put("varvalue", co);
					ds.put("expression", "setPoid(\""+reqObj.getString("_process_objectid")+"\",\""+co+"\")");
				}else{
					ds.put("varname", res.substring(9));
					ds.put("varvalue", co);
					// Any other "_process_" key becomes a process variable: "_process_var_x" = "5"
					// gives varname "var_x" and addPV("var_x","5").
					ds.put("expression", "addPV(\""+res.substring(9)+"\",\""+co+"\")");
				}
			}else if("_business_starttimeMax".equalsIgnoreCase(res)){
				ds.put("varname", res.substring(10));
				ds.put("varvalue", co);
				ds.put("expression", "setStarttimeMax(\""+co+"\")");
			}else if("_business_starttimeMin".equalsIgnoreCase(res)){
				ds.put("varname", res.substring(10));
				ds.put("varvalue", co);
				ds.put("expression", "setStarttimeMin(\""+co+"\")");
			}else if("_business_endtimeMin".equalsIgnoreCase(res)){
				ds.put("varname", res.substring(10));
				ds.put("varvalue", co);
				ds.put("expression", "setEndtimeMin(\""+co+"\")");
			}else if("_business_endtimeMax".equalsIgnoreCase(res)){
				ds.put("varname", res.substring(10));
				ds.put("varvalue", co);
				ds.put("expression", "setEndtimeMax(\""+co+"\")");
			}else if(res.startsWith("_business_include")){
				if("_business_includeRunning".equalsIgnoreCase(res)){
					ds.put("varname", res.substring(10));
					ds.put("varvalue", co);
					ds.put("expression", "includeRunning(\""+co+"\")");
				}else if("_business_includeFinished".equalsIgnoreCase(res)){
					ds.put("varname", res.substring(10));
					ds.put("varvalue", co);
					ds.put("expression", "includeFinished(\""+co+"\")");
				}else if("_business_includeAborted".equalsIgnoreCase(res)){
					ds.put("varname", res.substring(10));
					ds.put("varvalue", co);
					ds.put("expression", "includeAborted(\""+co+"\")");
				}
			}
			// Keys that match no branch leave the row empty, and the row is dropped here.
			if(ds.size()!=0){
				blds.addRow(ds);
			}
			
		}
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/viewBLQueryCondition.jsp", "vds", blds);
	
	
	}
	
	/**
	 * Forwards the full, uncapped result of queryBusinesslist to pageMoreBusiness.jsp, with the
	 * codes replaced by display text.
	 */
	public ModelAndView fwbusinessListRes(HttpServletRequest request, HttpServletResponse response, DataObject reqObj) throws Exception {
		
		AbstractTrancationObject businessListBPO = newBPO(BusinessListBPO.class);
		
		//处理vards
		Set set = reqObj.keySet();
		Iterator iter_var = set.iterator();
		DataStore vards = new DataStore();
		while(iter_var.hasNext()){
			String key = (String)iter_var.next();
			if(key.startsWith("_process_var_")){
				DataObject vardo = new DataObject();
				vardo.put("varvalue", reqObj.get(key));
				// indexOf returns 0 for a key that starts with the prefix, so this takes
				// everything after the 13 characters of "_process_var_"; "_process_var_amount"
				// gives "amount".
				vardo.put("varname", key.substring(key.indexOf("_process_var_")+13));
				vards.addRow(vardo);
			}
		}
		// The BPO reads the collected process variables from this "vards" entry of the request
		// object.
		reqObj.put("vards", vards);
		DataObject resObj = businessListBPO.doMethod(GlobalNames.DEFAULT_BIZ, "queryBusinesslist", reqObj, this.getUser(request));
		
		DataStore businesslistDS = resObj.getDataStore("pilist");
		
		for(int i=0;i<businesslistDS.rowCount();i++){
			String pistatus = businesslistDS.getString(i, "pistatus");
			// Status codes 1, 2 and 3 become the labels for in progress, finished and terminated,
			// and alarm codes 0, 1 and 2 below become normal, warning and overdue. Any other code
			// is left unchanged.
			if(pistatus.equals("1")){
				businesslistDS.put(i, "pistatus", "在办");
			}else if(pistatus.equals("2")){
				businesslistDS.put(i, "pistatus", "办结");
			}else if(pistatus.equals("3")){
				businesslistDS.put(i, "pistatus", "终止");
			}
			
			String alarmtype = businesslistDS.getString(i, "alarmtype");
			
			if (alarmtype.equals("0")){
				businesslistDS.put(i, "alarmtype", "正常");
			}
			else if (alarmtype.equals("1")){
				businesslistDS.put(i, "alarmtype", "告警");
			}
			else if (alarmtype.equals("2")){
				businesslistDS.put(i, "alarmtype", "超期");
			}
		}
		
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/pageMoreBusiness.jsp", resObj);
		
	}
	
	
	
	
	/**
	 * 查询当前用户经办的已完成业务，将业务状态和告警类型转换为显示文字后转到业务列表页面。
	 * @param request
	 * @param response
	 * @param reqObj
	 * @return
	 * @throws Exception
	 */
	public ModelAndView fwbusinessListResFinished(HttpServletRequest request, HttpServletResponse response, DataObject reqObj) throws Exception {
		AbstractTrancationObject businessListBPO = newBPO(BusinessListBPO.class);
		DataObject resObj = businessListBPO.doMethod(GlobalNames.DEFAULT_BIZ, "getFinishedTaskAboutHandler", reqObj, this.getUser(request));
		DataStore ds = resObj.getDataStore("ftaskVds");
		
		//按照pistatus、alarmtype、pctime字段的值排序
		ds.sortdesc("pistatus").sortdesc("alarmtype").sortdesc("pctime");
		// Sorting runs before the codes are replaced, so it orders the raw code values, not the
		// display text.
		for(int i=0;i<ds.rowCount();i++){
			String pistatus = ds.getString(i, "pistatus");
			if(pistatus.equals("1")){
				ds.put(i, "pistatus", "在办");
			}else if(pistatus.equals("2")){
				ds.put(i, "pistatus", "办结");
			}else if(pistatus.equals("3")){
				ds.put(i, "pistatus", "终止");
			}
			
			String alarmtype = ds.getString(i, "alarmtype");
			
			if (alarmtype.equals("0")){
				ds.put(i, "alarmtype", "正常");
			}
			else if (alarmtype.equals("1")){
				ds.put(i, "alarmtype", "告警");
			}
			else if (alarmtype.equals("2")){
				ds.put(i, "alarmtype", "超期");
			}
		}
		
		// The store is forwarded under "pilist", the same key under which fwbusinessListRes's
		// result holds the list for this JSP.
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/pageMoreBusiness.jsp", "pilist", ds);
	}
	
	/**
	 * 查询业务列表，以JSON形式返回前50条。
	 * @param request
	 * @param response
	 * @param reqObj
	 * @return
	 * @throws Exception
	 */
	public ModelAndView queryBusinesslist(HttpServletRequest request, HttpServletResponse response, DataObject reqObj) throws Exception {		
		AbstractTrancationObject businessListBPO = newBPO(BusinessListBPO.class);
		
		//处理vards
		Set set = reqObj.keySet();
		Iterator iter_var = set.iterator();
		DataStore vards = new DataStore();
		while(iter_var.hasNext()){
			String key = (String)iter_var.next();
			if(key.startsWith("_process_var_")){
				DataObject vardo = new DataObject();
				vardo.put("varvalue", reqObj.get(key));
				vardo.put("varname", key.substring(key.indexOf("_process_var_")+13));
				vards.addRow(vardo);
			}
		}
		reqObj.put("vards", vards);

		DataObject resObj = businessListBPO.doMethod(GlobalNames.DEFAULT_BIZ, "queryBusinesslist", reqObj, this.getUser(request));
		
		DataStore businesslistDS = resObj.getDataStore("pilist");
			
		DataStore declaredBusinesslist = new DataStore();
		// Only the first 50 rows go into the JSON. A larger result is cut down here, while a
		// smaller one is used as it is.
		if (businesslistDS.rowCount() > 50) {
			declaredBusinesslist = businesslistDS.subDataStore(0, 50);
		}
		else {
			declaredBusinesslist = businesslistDS;
		}

		// An empty result writes an empty body rather than "[]", so the caller must handle both
		// forms.
		ActionUtil.writeMessageToResponse(response, (businesslistDS == null || businesslistDS.rowCount() <= 0) ? "" : dsToJArr(declaredBusinesslist).toString());

		// The JSON has already been written to the response, so no view is returned.
		return null;
    }
	
	/**
	 * 查询当前用户经办的已完成业务，排序后以JSON形式返回前20条。
	 * @param request
	 * @param response
	 * @param reqObj
	 * @return
	 * @throws Exception
	 */
	public ModelAndView queryBusinesslistFinished(HttpServletRequest request,
			HttpServletResponse response, DataObject reqObj) throws Exception {
		AbstractTrancationObject businessListBPO = newBPO(BusinessListBPO.class);
		DataObject resObj = businessListBPO.doMethod(GlobalNames.DEFAULT_BIZ, "getFinishedTaskAboutHandler", reqObj, this.getUser(request));
		DataStore ds = resObj.getDataStore("ftaskVds");
		
		
		//按照pistatus、alarmtype、pctime字段的值排序
		ds.sortdesc("pistatus").sortdesc("alarmtype").sortdesc("pctime");
		
		DataStore declaredBusinesslist = new DataStore();
		// Same shape as queryBusinesslist, but capped at 20 rows and fed by the finished-task
		// query. The rows keep raw codes here because dsToJArr needs them.
		if (ds.rowCount() > 20) {
			declaredBusinesslist = ds.subDataStore(0, 20);
		}
		else {
			declaredBusinesslist = ds;
		}

		ActionUtil.writeMessageToResponse(response, (ds == null || ds.rowCount() <= 0) ? "" : dsToJArr(declaredBusinesslist).toString());

		return null;
	}
	
	/**
	 * 根据用户ID和过滤参数查询对应的集合
	 * @param request
	 * @param response
	 * @param reqObj
	 * @return
	 * @throws Exception
	 */
	public ModelAndView queryDPByUserid(HttpServletRequest request, HttpServletResponse response, DataObject reqObj) throws Exception{
		
		AbstractTrancationObject businessListBPO = newBPO(BusinessListBPO.class);
		
        DataObject resObj = businessListBPO.doMethod(GlobalNames.DEFAULT_BIZ, "queryDPByUserid", reqObj, this.getUser(request));
        
        // The BPO result is passed to the inherited fillData, which builds the reply.
        return this.fillData(request, response, resObj);
	}
	

}
