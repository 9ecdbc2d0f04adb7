/*
 * Builds and runs a query over the bpzone.btlist table of background tasks from the filter keys
 * that BTList and the controller put in a DataObject, then adds process data from the Activiti
 * engine to each row. queryBTList is the public entry, called by name through doMethod, and it
 * delegates to queryBTListDs. That method appends WHERE/AND clauses for appid, status exclusions
 * and creation-time bounds, binds the appid and runs the SQL. It can then keep only rows whose
 * process instance carries a given business object variable, and it copies the surviving rows into
 * a new DataStore with the process definition label added.
 */
package com.solvovex.apps.process.query.btlist;

import com.solvovex.apps.process.bean.PDABean;
import com.solvovex.apps.process.bean.PIBean;
import com.solvovex.apps.process.engine.ProcessEngineAPI;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.activiti.engine.HistoryService;
import org.activiti.engine.history.HistoricProcessInstance;

/**
 * 后台任务查询BPO类
 */
public class BTListBPO extends BPO {
	/**
	 * Activiti history service, fetched from the engine whenever a BTListBPO is built; here it is
	 * used only by the business-object filter.
	 */
	private HistoryService historySer = ProcessEngineAPI.createProcessEngine().getHistoryService();
	/**
	 * 查询符合条件的后台任务实例列表
	 */
	private DataStore queryBTListDs(DataObject para)  throws Exception {
		// Oracle decode turns btflag codes '0' to '6' into display text, with codes '3' and '4'
		// sharing the same text; the raw btflag is also selected.
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" SELECT bl.piid,bl.eid,bl.btlabel,bl.createtime,bl.starttime executetime, ");
		sqlBuffer.append("        decode(bl.btflag, ");
		sqlBuffer.append("               '0','等待执行',");
		sqlBuffer.append("               '1','执行中',");
		sqlBuffer.append("               '2','执行成功',");
		sqlBuffer.append("               '3','执行失败',");
		sqlBuffer.append("               '4','执行失败',");
		sqlBuffer.append("               '5','被取消执行',");
		sqlBuffer.append("               '6','放弃执行') btflagtext, bl.btflag ");
		sqlBuffer.append(" FROM bpzone.btlist bl ");
		// Records whether a WHERE has already been written, so the filters below can choose
		// between WHERE and AND.
		boolean hasCondition=false;
		
		//按后台业务操作appid过滤
		if(para.containsKey("_bt_appid")){
			// When present, the appid filter is always the first clause and the only ?
			// placeholder, which is why it is later bound at index 1.
			sqlBuffer.append(" WHERE bkoappid = ? ");
			hasCondition = true;
		}
		
		//btflag = '0'
		if(para.containsKey("_flag_includewatting")){
			// A status flag can only exclude: false adds NOT btflag = code, while true or an
			// absent key leaves that status in. For example, appid plus includeDOING(false) yields
			// WHERE bkoappid = ? AND NOT btflag = '1'.
			boolean includeWAITING = para.getBoolean("_flag_includewatting");
			if (hasCondition == true) {
				if (!includeWAITING) {
					sqlBuffer.append(" AND NOT btflag = '0' ");
				}
			} else {
				if (!includeWAITING) {
					sqlBuffer.append(" WHERE NOT btflag = '0' ");
					hasCondition = true;
				}
			}
		}
		
		
		//btflag = '1'
		if(para.containsKey("_flag_includedoing")){
			boolean includeDOING = para.getBoolean("_flag_includedoing");
			if (hasCondition == true) {
				if (!includeDOING) {
					sqlBuffer.append(" AND NOT btflag = '1' ");
				}
			} else {
				if (!includeDOING) {
					sqlBuffer.append(" WHERE NOT btflag = '1' ");
					hasCondition = true;
				}
			}
		}
		
		
		//btflag = '2'
		if(para.containsKey("_flag_includealldone")){
			boolean includeDoewll = para.getBoolean("_flag_includealldone");
			if (hasCondition == true) {
				if (!includeDoewll) {
					sqlBuffer.append(" AND NOT btflag = '2' ");
				}
			} else {
				if (!includeDoewll) {
					sqlBuffer.append(" WHERE NOT btflag = '2' ");
					hasCondition = true;
				}
			}
		}
		
		
		//btflag = '3'
		if(para.containsKey("_flag_includefailed_by_bkoreport_nothingdone")){
			boolean includeFailedByReport = para.getBoolean("_flag_includefailed_by_bkoreport_nothingdone");
			if (hasCondition == true) {
				if (!includeFailedByReport) {
					sqlBuffer.append(" AND NOT btflag = '3' ");
				}
			} else {
				if (!includeFailedByReport) {
					sqlBuffer.append(" WHERE NOT btflag = '3' ");
					hasCondition = true;
				}
			}
		}
		
		
		//btflag = '4'
		if(para.containsKey("_flag_includefailed_by_bkoexception")){
			boolean includeFailedByException = para.getBoolean("_flag_includefailed_by_bkoexception");
			if (hasCondition == true) {
				if (!includeFailedByException) {
					sqlBuffer.append(" AND NOT btflag = '4' ");
				}
			} else {
				if (!includeFailedByException) {
					sqlBuffer.append(" WHERE NOT btflag = '4' ");
					hasCondition = true;
				}
			}
		}
		
		//btflag = '5'
		if(para.containsKey("_flag_includefailed_by_cancel_required")){
			boolean includeFailedByCancel = para.getBoolean("_flag_includefailed_by_cancel_required");
			if (hasCondition == true) {
				if (!includeFailedByCancel) {
					sqlBuffer.append(" AND NOT btflag = '5' ");
				}
			} else {
				if (!includeFailedByCancel) {
					sqlBuffer.append(" WHERE  NOT btflag = '5' ");
					hasCondition = true;
				}
			}
		}
	
		
		//btflag = '6'
		if(para.containsKey("_flag_includeaborted")){
			boolean includeAborted = para.getBoolean("_flag_includeaborted");
			if (hasCondition == true) {
				if (!includeAborted) {
					sqlBuffer.append(" AND NOT btflag = '6' ");
				}
			} else {
				if (!includeAborted) {
					sqlBuffer.append(" WHERE NOT btflag = '6' ");
					hasCondition = true;
				}
			}
		}
		
		//創建時間範圍下限
		if(para.containsKey("_bt_createtimemin")){    
			Date createTimeMin = para.getDate("_bt_createtimemin");
			// Both time bounds are strict and are written into the SQL as formatted text parsed by
			// to_date. For example, a minimum of 10:00:00 keeps a task created at 10:00:01 but not
			// one created at 10:00:00.
			String createTimeMinText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(createTimeMin);
			if (hasCondition == true) {
				sqlBuffer.append(" AND createtime > to_date('" + createTimeMinText + "','yyyy-mm-dd hh24:mi:ss')");
			} else {
				sqlBuffer.append(" WHERE createtime > to_date('" + createTimeMinText + "','yyyy-mm-dd hh24:mi:ss')");
				hasCondition = true;
			}
		}
		
		//創建時間範圍上限
		if(para.containsKey("_bt_createtimemax")){ 
			Date createtimeMax = para.getDate("_bt_createtimemax");
			String createtimeMaxText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(createtimeMax);
			if (hasCondition == true) {
				sqlBuffer.append(" AND createtime < to_date('" + createtimeMaxText + "','yyyy-mm-dd hh24:mi:ss')");
			} else {
				sqlBuffer.append(" WHERE createtime <  to_date('" + createtimeMaxText + "','yyyy-mm-dd hh24:mi:ss')");
			}
		}

		
		//根据sql封装dataStore
		sql.setSql(sqlBuffer.toString());
		// Bound only when the appid key exists, matching the single placeholder appended above.
		if (para.containsKey("_bt_appid")) {
			sql.setString(1, para.getString("_bt_appid"));
		}
		DataStore ps = sql.executeQuery();
		DataStore res = new DataStore();
		
		//按流程绑定的业务对象过滤并封装结果
		if (ps != null && ps.rowCount() != 0) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			
			DataStore tdoListDS = new DataStore();
			if (para.containsKey("_bt_objectid")) {
				// Finds process instances whose variable, named _process_pso_ plus the lower-cased
				// potypeid, equals objectid. setPoid stores both keys together, and this branch
				// reads potypeid whenever objectid is present.
				List<HistoricProcessInstance> piList = historySer.createHistoricProcessInstanceQuery().variableValueEquals("_process_pso_" + para.getString("_bt_potypeid").toLowerCase(), para.getString("_bt_objectid")).list();
				if (piList != null && piList.size() > 0) {
					for (HistoricProcessInstance processInstance : piList) {
						// Each row whose piid matches a listed instance is moved from ps into
						// tdoListDS. Once ps is replaced, only those rows remain, in the order the
						// instances were listed.
						int result = ps.find("piid == " + processInstance.getId());
						if (result >= 0) {
							tdoListDS.addRow(ps.getRow(result));
							ps.remove(result);
						}
					}
				}
				ps = tdoListDS;
			}
			
			for (int i = 0; i < ps.size(); i++) {
				DataObject row = new DataObject();
				String piid = ps.getString(i, "piid");
				PIBean instanceBean = null;
				// A piid with no loadable instance is reported on standard output and its row is
				// dropped, so one bad row does not fail the whole query.
				try{
					instanceBean = new PIBean(piid);
				}catch(Exception e){
					System.out.println("Activiti中不存在piid为["+piid+"]的流程实例");
					continue;
				}
				// The process definition label is reached through the instance's pdaid.
				PDABean pdabean = PDABean.createPDABean(instanceBean.getPdaid());
				
				String pdlabel = pdabean.getPdlabel();
				row.put("pdlabel", pdlabel);
				row.put("piid", piid);
				row.put("eid", ps.getString(i, "eid"));
				row.put("btlabel", ps.getString(i, "btlabel"));
				row.put("btflag", ps.getString(i, "btflag"));
				// Times are returned as yyyy-MM-dd HH:mm:ss text. executetime is the selected
				// starttime, and a task that has not started has a null value and gets an empty
				// string.
				row.put("createtime", df.format(ps.getDate(i, "createtime")));
				java.util.Date executetime = ps.getDate(i, "executetime");
				if(executetime != null){
					row.put("executetime", df.format(executetime));
				} else {
					row.put("executetime", "");
				}
				res.addRow(row);
			}
		}
		return res;
	}


	/**
	 * 查询符合条件的后台任务实例列表
	 */
	public DataObject queryBTList(DataObject para) throws Exception {
		// The store is returned under the key btlist, which BTList.executeQuery and the controller
		// read back.
		DataStore btEntryDs = queryBTListDs(para);
		DataObject result = new DataObject();
		result.put("btlist", btEntryDs);
		return result;
	}

}
