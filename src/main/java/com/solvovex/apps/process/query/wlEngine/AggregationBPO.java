/*
 * Backs aggregated to-do handling. It resolves an aggregation definition's page URL from the
 * cached ADBean, loads its buttons from bpzone.aggdefine_btn, and completes a batch of selected
 * tasks in one call. getAdcInfo passes the button rows to genBtnsArr, which returns two JSON
 * arrays under "btnsarr" and "btnspicarr"; the "adcurl" is then added to that result.
 * completeAggTask drives SubmitUTBPO once per task id and commits after each one.
 */
package com.solvovex.apps.process.query.wlEngine;

import com.solvovex.apps.process.bean.ADBean;
import com.solvovex.apps.process.bean.BeanCacheUtil;
import com.solvovex.apps.process.bean.ProcessButton;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.apps.process.component.submitUT.SubmitUTBPO;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.database.TransactionManager;
import com.solvovex.framework.workFlow.AbstractTrancationObject;
import com.solvovex.framework.workFlow.BPO;

import org.json.JSONArray;

public class AggregationBPO extends BPO {

	WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();

	/**
	 * 根据按钮配置生成按钮数组：有图标的放入btnspicarr，其余放入btnsarr
	 */
	private DataObject genBtnsArr(DataStore btnsDS) throws AppException {
		JSONArray btnsarr = new JSONArray();
		JSONArray btnspicarr = new JSONArray();
		for (int i = 0; i < btnsDS.rowCount(); i++) {
			String btnlabel = btnsDS.getString(i, "btnlabel");
			String btnactionmethod = btnsDS.getString(i, "btnactionmethod");
			String btnname = btnsDS.getString(i, "btnname");
			String tosubmit = btnsDS.getString(i, "tosubmit");
			String iconid = btnsDS.getString(i, "iconid");
			
			ProcessButton pb = new ProcessButton();
			pb.setLabel(btnlabel);
			pb.setName(btnname);
			pb.setBPMethod(btnactionmethod);
			pb.setToSubmit(tosubmit);
			
			// A button with a non-empty iconid goes to btnspicarr, and one with a null or empty
			// iconid goes to btnsarr, so each button lands in exactly one array.
			if(iconid!=null && !iconid.equals("")){
				pb.setIconid(iconid);
				btnspicarr.put(pb);
			}else{
				btnsarr.put(pb);
			}	
		}
		DataObject ret = new DataObject();
		ret.put("btnsarr", btnsarr);
		ret.put("btnspicarr", btnspicarr);
		return ret;
		
	}
	/**
	 * 聚集汇总待办业务：批量完成待办事宜
	 * @param params
	 * 		- tidlist 选择的待办TID列表（以","分割）
	 * 		- flowpath 流转路径
	 * @return
	 * @throws Exception 
	 */
	public DataObject completeAggTask(DataObject params) throws Exception {
		String tidlist = params.getString("tidlist");
		String flowpath = params.getString("flowpath");
		// For "T1,T2" the loop submits T1 and then T2. Each tid's eid, piid, pdaid and tpid are
		// read from a TIBean built on that id, and the same flowpath is used for every task.
		String[] tids = tidlist.split(",");
		
		for (int i=0; i<tids.length; i++) {
			String tid = tids[i];
			//每个tid各自提交事务
			AbstractTrancationObject bpo_submit = newBPO(SubmitUTBPO.class);
			DataObject participatorInfo = new DataObject(); 

			TIBean tibean = new TIBean(tid);
			String eid = tibean.getEid();
			String piid = tibean.getPiid();
			String pdaid = tibean.getPdaid();
			String tpid = tibean.getTpid();
			participatorInfo.put("tid", tid);
			participatorInfo.put("eid", eid);
			participatorInfo.put("piid", piid);
			participatorInfo.put("pdaid", pdaid);
			participatorInfo.put("tpid", tpid);
			participatorInfo.put("FlowPath", flowpath);
			participatorInfo.put("processVar", "");
			bpo_submit.doMethod(GlobalNames.DEFAULT_BIZ, "submitUT", participatorInfo, getUser());
			
			// Committing after each submission keeps the tasks already submitted even if a later
			// tid throws and ends the loop.
			TransactionManager.getTransaction().commit();
			DataObject params_jtask = new DataObject(); 
			params_jtask.put("piid", piid);
			// The follow-up doAT runs on the process instance just submitted, after its commit.
			ProcessUtil.doAT(piid, getUser());
			
			
		}
		
		// Callers always receive null; the method's effect lies only in the submissions and
		// commits.
		return null;
	}
	

	
	/**
	 * 根据adid获取聚集汇总的页面配置信息
	 * 
	 * @return
	 * @throws Exception
	 */
	public final DataObject getAdInforByAdid(DataObject obj)
			throws Exception {
		String adid = obj.getString("adid");
		ADBean ad = BeanCacheUtil.getADBean(adid);
		String adptitle = ad.getAdptitle();
		String jjfs = ad.getJjfs();
		String url = "";
		// The aggregation mode selects the worklist page: "J01" opens the dispatch view and "J02"
		// the deal view, both carrying the adid as _config_adid. Any other mode is rejected with
		// an AppException.
		if ("J01".equals(jjfs)) {
			url = "worklist.do?method=fwWorklistForAggDisp&_config_adid=" + adid;
		} else if ("J02".equals(jjfs)) {
			url = "worklist.do?method=fwWorklistForAggDeal&_config_adid=" + adid;
		} else {
			throw new AppException("生成待办事项出错：聚集定义[" + adid
					+ "]的聚集方式"+jjfs+"不合法。");
		}
		DataObject resObj = new DataObject();
		resObj.put("title", adptitle);
		resObj.put("url", url);
		resObj.put("adid", adid);
		return resObj;

	}
	/**
	 * 根据聚集编号查询按钮信息
	 * @param params
	 * 		- _config_adid 聚集编号
	 * @return
	 * @throws AppException 
	 */
	public DataObject getAdcInfo(DataObject params) throws AppException {
		String adid = params.getString("_config_adid");
		ADBean ad = BeanCacheUtil.getADBean(adid);
		String adcurl = ad.getAdcurl();
		// Buttons are read in ascending btnsn order, which sets their order within each of the two
		// arrays.
		sql.setSql("select t.btnid, t.btnlabel, t.btnactionmethod, t.btnname,t.tosubmit,t.iconid  from bpzone.aggdefine_btn t  where t.adid=?  order by t.btnsn asc ");
		sql.setString(1, adid);
		DataStore btnsDS = sql.executeQuery();
		// An aggregation with no button rows is treated as an error rather than returning empty
		// arrays.
		if (btnsDS == null || btnsDS.rowCount() == 0) {
			throw new AppException("聚集[" + adid + "]未配置按钮信息。");
		}

		DataObject ret = genBtnsArr(btnsDS);
		ret.put("adcurl", adcurl);
		return ret;
	}

}
