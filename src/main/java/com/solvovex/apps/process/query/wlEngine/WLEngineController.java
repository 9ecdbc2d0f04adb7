/*
 * Serves worklist queries and aggregation actions over HTTP. Each public handler receives the
 * request, response and a DataObject of parameters, runs one named method on a business object
 * created through the inherited newBPO with the caller from getUser, and then does one of two
 * things. It either writes a JSON string straight to the response and returns null, or places
 * values in request attributes and forwards to a JSP. dsToJArr turns worklist rows into the JSON
 * shape shared by the JSON and page handlers. parseVarToJSONObj rebuilds the filter parameters as
 * the query_condition attribute that the forwarding handlers pass to their pages.
 */
package com.solvovex.apps.process.query.wlEngine;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.AbstractTrancationObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.HtmlUtils;

public class WLEngineController extends BizDispatchControler
{
	/**
	 * Maps each row to a JSON object with fixed keys, reading the column witype into the key
	 * dealtype and formatting tctime to minute precision; ds must not be null, and a store with
	 * zero rows gives an empty array.
	 */
	private JSONArray dsToJArr(DataStore ds) throws AppException,
			JSONException
	{
		JSONArray jarr=new JSONArray();
		for(int i=0;i<ds.rowCount();i++)
		{
			JSONObject jo=new JSONObject();
			jo.put("groupid", ds.getString(i, "groupid"));
			jo.put("dealtype", ds.getString(i, "witype"));
			jo.put("tid", ds.getString(i, "tid"));
			jo.put("label", ds.getString(i, "label"));
			jo.put("alarmtype", ds.getString(i, "alarmtype"));
			jo.put("adid", ds.getString(i, "adid"));
			jo.put("tctime", ds.getDateToString(i, "tctime","yyyy-MM-dd HH:mm"));
			jo.put("title", ds.getString(i, "title"));
			jo.put("piid", ds.getString(i, "piid"));		
			
			jarr.put(jo);
		}
		return jarr;
	}
	/**
	 * Escapes String values for HTML and returns any other object unchanged, so numbers and other
	 * non-text values keep their type in the row.
	 */
	private static Object htmlText(Object v)
	{
		return (v instanceof String) ? HtmlUtils.htmlEscape((String)v) : v;
	}
	/**
	 * Copies the five known filter keys only when their value is non-empty and sets scope to the
	 * request value, or "3" when absent. It then copies every key that begins with _process_, so
	 * besides scope, _config_adid is the only key without that prefix that can appear.
	 */
	private JSONObject parseVarToJSONObj(DataObject para)
			throws AppException, JSONException
	{
		String appid=para.getString("_process_appid","");
		String pdid=para.getString("_process_tdid","");
		String adid=para.getString("_config_adid","");
		String potypeid=para.getString("_process_potypeid","");
		String objectid=para.getString("_process_objectid","");
		JSONObject jo=new JSONObject();
		if(appid!=null&&!"".equals(appid))
		{
			jo.put("_process_appid",appid);			
		}
		if(pdid!=null&&!"".equals(pdid))
		{
			jo.put("_process_tdid",pdid);			
		}
		if(adid!=null&&!"".equals(adid))
		{
			jo.put("_config_adid",adid);			
		}
		if(potypeid!=null&&!"".equals(potypeid))
		{
			jo.put("_process_potypeid",potypeid);			
		}
		if(objectid!=null&&!"".equals(objectid))
		{
			jo.put("_process_objectid",objectid);			
		}
		jo.put("scope",para.getString("scope","3"));
		Iterator it=para.keySet().iterator();
		while(it.hasNext())
		{
			String key=(String)it.next();
			if(key.startsWith("_process_"))
			{
				jo.put(key, para.get(key));
			}
		}
		return jo;
	}
	/**
	 * Reports executeResult "true" with an empty detail once completeAggTask returns; an exception
	 * from doMethod propagates instead of producing this reply, and returning null leaves the
	 * already written response as the whole answer.
	 */
	public ModelAndView completeAggTask (HttpServletRequest req,
			HttpServletResponse resp, DataObject para) throws Exception
	{
		AbstractTrancationObject bpo=newBPO(AggregationBPO.class);
		bpo.doMethod(GlobalNames.DEFAULT_BIZ,"completeAggTask",para,getUser(req));
				JSONObject jo=new JSONObject();
		jo.put("executeResult","true");
		jo.put("executeDetail","");
		ActionUtil.writeMessageToResponse(resp, jo.toString());
		return null;
	}
	/**
	 * Runs queryWorklist and forwards its result to the paging page, with the filter echoed as a
	 * JSON string in query_condition.
	 */
	public ModelAndView fwDispAllWorklistRes (HttpServletRequest req,
	HttpServletResponse resp, DataObject para) throws Exception
	{
		AbstractTrancationObject bpo=newBPO(WLEngineBPO.class);
		JSONObject jo=parseVarToJSONObj(para);
		DataObject out=bpo.doMethod(GlobalNames.DEFAULT_BIZ,"queryWorklist",para,getUser(req));
		req.setAttribute("query_condition",jo.toString());
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/pageMoreWorkList.jsp",out);
	}
	/**
	 * Lists the current filter for display: each row holds varname, an HTML-escaped varvalue and
	 * an escaped expression naming the Worklist builder call (addPV, setPoid, setAppid or setPdid)
	 * that sets the same filter.
	 */
	public ModelAndView fwWFQueryCondition (HttpServletRequest req,
			HttpServletResponse resp, DataObject para) throws Exception
	{
				DataStore ds=new DataStore();
		Iterator it=para.keySet().iterator();
		while(it.hasNext())
		{
			DataObject o=new DataObject();
			String key=(String)it.next();
			Object val=para.get(key);
			if(key.startsWith("_process_")&&!"_process_appid".equals(key)&&!"_process_tdid".equals(key))
			{
				// The object type and object id become one poid row; with potypeid "A" and
				// objectid "7" the value is A,7 and the expression setPoid("A","7"), both escaped,
				// while the _process_objectid key itself adds nothing.
				if("_process_potypeid".equals(key))
				{
					String potypeid=para.getString("_process_potypeid");
					o.put("varname", "poid");
					String objectid=para.getString("_process_objectid");
					o.put("varvalue",HtmlUtils.htmlEscape(potypeid+","+objectid));
					o.put("expression",HtmlUtils.htmlEscape("setPoid(\""+potypeid+"\",\""+objectid+"\")"));
				}
				else if("_process_objectid".equals(key))
				{
					// 已随 _process_potypeid 一并处理
				}
				else
				{
				// substring(9) drops the nine-character prefix _process_, so key _process_dept
				// with value 5 is shown as dept with the expression addPV("dept","5").
				o.put("varname", HtmlUtils.htmlEscape(key.substring(9)));
				o.put("varvalue",htmlText(val));
				o.put("expression",HtmlUtils.htmlEscape("addPV(\""+key.substring(9)+"\",\""+val+"\")"));
				}
			}
			else if("_process_appid".equals(key))
			{
				// appid and tdid get their own setter names in the expression; their varname comes
				// from a fixed key, so only the value needs escaping.
				o.put("varname", key.substring(9));
				o.put("varvalue",htmlText(val));
				o.put("expression",HtmlUtils.htmlEscape("setAppid(\""+val+"\")"));
			}
			else if("_process_tdid".equals(key))
			{
				o.put("varname", key.substring(9));
				o.put("varvalue",htmlText(val));
				o.put("expression",HtmlUtils.htmlEscape("setPdid(\""+val+"\")"));
			}
			// Keys without the _process_ prefix, and _process_objectid, leave o empty and so add
			// no row.
			if(o.size()!=0)ds.addRow(o);
		}
		
				return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/viewWFQueryCondition.jsp", "vds", ds);
	}
	/**
	 * Makes two business calls with the same parameters: queryWorklistForAd supplies the rows,
	 * published both as a JSON array in worklistStr and as the forwarded model, and getAdcInfo
	 * supplies the buttons, button pictures and adcurl for the dealing page.
	 */
	public ModelAndView fwWorklistForAggDeal (HttpServletRequest req,
	HttpServletResponse resp, DataObject para) throws Exception
	{
		AbstractTrancationObject bpo=newBPO(WLEngineBPO.class);
		JSONObject jo=parseVarToJSONObj(para);
		DataObject out=bpo.doMethod(GlobalNames.DEFAULT_BIZ,"queryWorklistForAd",para,getUser(req));
		// worklistds must be present in the result, since dsToJArr reads its row count directly.
		req.setAttribute("worklistStr",dsToJArr(out.getDataStore("worklistds")));
		bpo=newBPO(AggregationBPO.class);
		DataObject adcInfo=bpo.doMethod(GlobalNames.DEFAULT_BIZ,"getAdcInfo",para,getUser(req));
		// The casts need getAdcInfo to have stored JSONArray values under btnsarr and btnspicarr,
		// or a ClassCastException is thrown.
		JSONArray btnsArr=(JSONArray)adcInfo.get("btnsarr");
		JSONArray btnsPicArr=(JSONArray)adcInfo.get("btnspicarr");
		String adcurl=adcInfo.getString("adcurl");
		req.setAttribute("btnsArr",btnsArr);
		req.setAttribute("btnsPicArr",btnsPicArr);
		req.setAttribute("adcurl",adcurl);
		req.setAttribute("query_condition",jo.toString());	
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/dealWorklistForAgg.jsp",out);
	}
	/**
	 * Runs the same query as the dealing page but adds no JSON rows or button data, only
	 * query_condition.
	 */
	public ModelAndView fwWorklistForAggDisp (HttpServletRequest req,
	HttpServletResponse resp, DataObject para) throws Exception
	{
		AbstractTrancationObject bpo=newBPO(WLEngineBPO.class);
		JSONObject jo=parseVarToJSONObj(para);
		DataObject out=bpo.doMethod(GlobalNames.DEFAULT_BIZ,"queryWorklistForAd",para,getUser(req));
		req.setAttribute("query_condition",jo.toString());	
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/viewWorklistForAgg.jsp",out);
	}
	/**
	 * Passes only afcurl from queryInfoForAggfree to the page; the rest of the result is not
	 * forwarded.
	 */
	public ModelAndView fwWorklistForAggfree (HttpServletRequest req,
	HttpServletResponse resp, DataObject para) throws Exception
	{		
		DataObject out=newBPO(WLEngineBPO.class)
		.doMethod(GlobalNames.DEFAULT_BIZ,"queryInfoForAggfree",para,getUser(req));
		req.setAttribute("afcurl",out.getString("afcurl"));
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/pageAggFree.jsp");		
	}
	/**
	 * Returns the aggregation's title and url as JSON, renaming url to adurl for the client.
	 */
	public final ModelAndView getAdInforByAdid (HttpServletRequest req,
			HttpServletResponse resp, DataObject para) throws Exception
	{
		AbstractTrancationObject bpo=newBPO(AggregationBPO.class);
		DataObject out=null;
		out=bpo.doMethod(GlobalNames.DEFAULT_BIZ,"getAdInforByAdid",para,getUser(req));
		String title=out.getString("title");
		String url=out.getString("url");
		JSONObject jo=new JSONObject();
		jo.put("title",title);
		jo.put("adurl",url);
		ActionUtil.writeMessageToResponse(resp, jo.toString());
		return null;
	}

	/**
	 * Returns title and jjfs from the WLEngine business object's getAggInfoByAdid as one JSON
	 * object.
	 */
	public ModelAndView getAggInfoByAdid(HttpServletRequest req,
	HttpServletResponse resp, DataObject para) throws Exception
	{
		AbstractTrancationObject bpo=newBPO(WLEngineBPO.class);
		DataObject out=null;
		out=bpo.doMethod(GlobalNames.DEFAULT_BIZ,"getAggInfoByAdid",para,getUser(req));
		String title=out.getString("title");
		String jjfs=out.getString("jjfs");
		JSONObject jo=new JSONObject();
		jo.put("title",title);
		jo.put("jjfs",jjfs);
		ActionUtil.writeMessageToResponse(resp, jo.toString());
		return null;
	}
	public ModelAndView queryWorklist(HttpServletRequest req,
	HttpServletResponse resp, DataObject para) throws Exception
	{
		AbstractTrancationObject bpo=newBPO(WLEngineBPO.class);
		DataObject out=bpo.doMethod(GlobalNames.DEFAULT_BIZ,"queryWorklist",para,getUser(req));
		DataStore ds=out.getDataStore("worklistds");
		// An absent or empty worklistds yields an empty body rather than "[]", so clients must
		// accept both an empty string and a JSON array.
		String resstr="";
		if(ds!=null&&ds.rowCount()>0)
		{
			resstr=dsToJArr(ds).toString();
		}
		ActionUtil.writeMessageToResponse(resp, resstr);
		return null;
	}
	public ModelAndView queryWorklistForAD(HttpServletRequest req,
	HttpServletResponse resp, DataObject para) throws Exception
	{
		AbstractTrancationObject bpo=newBPO(WLEngineBPO.class);
		DataObject out=bpo.doMethod(GlobalNames.DEFAULT_BIZ,"queryWorklistForAd",para,getUser(req));
		// Rendering of the result is left to the inherited fillData.
		return fillData(req, resp, out);
	}
	public ModelAndView queryWorklistForADC(HttpServletRequest req,
	HttpServletResponse resp, DataObject para) throws Exception
	{
		AbstractTrancationObject bpo=newBPO(WLEngineBPO.class);
		DataObject out=bpo.doMethod(GlobalNames.DEFAULT_BIZ,"queryWorklistForAd",para,getUser(req));
		// Unlike queryWorklist there is no guard here: an empty store writes "[]", and worklistds
		// must be present for dsToJArr.
		DataStore ds=out.getDataStore("worklistds");
		JSONArray jsonarr=dsToJArr(ds);
		ActionUtil.writeMessageToResponse(resp, jsonarr.toString());
		return null;
	}
	
}
