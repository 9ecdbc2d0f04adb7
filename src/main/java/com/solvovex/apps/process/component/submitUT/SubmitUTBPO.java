/*
 * Submits a manual workflow task and moves its process on. submitUT checks that the task still
 * exists and that FlowPath is valid, then gathers routing variables into a map: typed boundary
 * variables from bpzone.process_boundary_vars first, then string variables from the WSO class
 * configured for the pdaid. It then records the exclusive handler and the callback jsp/js where
 * configured, logs the step, and completes the task inside a transaction.
 * submitUTWhenTPWathdogDone does the same for a timer, finding eid, piid, tpid and pdaid from the
 * tid alone. The helpers share the inherited sql object, and each one sets its statement and
 * parameters again before executing.
 */
package com.solvovex.apps.process.component.submitUT;

import com.solvovex.apps.process.bean.PDABean;
import com.solvovex.apps.process.bean.TDBean;
import com.solvovex.apps.process.component.dplog.RecordDPLog;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.listener.ListenerExceptionLog;
import com.solvovex.apps.process.listener.MinderBPZoneData;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DBUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.StringUtil;
import com.solvovex.framework.util.XMLUtil;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;
import com.solvovex.framework.workFlow.BPO;

import java.util.HashMap;
import java.util.Map;

public class SubmitUTBPO extends BPO{
	/**
	 * Obtained once per instance and used by both submit methods to complete the task.
	 */
	WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();
	
	/**
	 * 根据流程实例id，查出作用在流程上的边界变量。<br>
	 * @param eid
	 * @return
	 * @throws AppException
	 */
	private DataStore getBoundaryVarFromDB(String eid)
	throws AppException {
		// Returns one row per boundary variable of the instance. The value sits in varvalue_text
		// or varvalue_clob, and getProcessVarsWhenSubmitUT picks the column from vartype.
		StringBuffer sqlstr = new StringBuffer();
		sqlstr.append(" select t.varname, t.vartype, t.varvalue_text, t.varvalue_clob  ");
		sqlstr.append(" from bpzone.process_boundary_vars t  ");
		sqlstr.append(" where t.eid=? ");
		sql.setSql(sqlstr.toString());
		sql.setString(1, eid);
		DataStore dsVars = sql.executeQuery();
		return dsVars;
	}
	
	private DataStore getProcessVarFromWSO(String tid, String eid, String piid, String wsoClassName) 
	throws AppException{
		// Calls getProcessVarFromWS on an instance of the class named by wsoClassName, passing
		// tid, eid and piid. Any exception, including an unknown class name, is swallowed, and the
		// method then returns an empty DataStore. Submission then proceeds with only the boundary
		// variables.
		DataObject rtnDo = new DataObject();
		DataObject doParam = new DataObject();
		doParam.put("tid", tid);
		doParam.put("eid", eid);
		doParam.put("piid", piid);
		try{
			CurrentUser s=new CurrentUser();
			s.setUserid("admin");
			rtnDo = newWSO(Class.forName(wsoClassName)).doMethod(GlobalNames.DEFAULT_BIZ, "getProcessVarFromWS", doParam, getUser());
		}catch(Exception e){
			rtnDo.put("varlist", new DataStore());
		}
		// A null result or one without "varlist" yields null, which the caller treats like an
		// empty list.
		if(rtnDo == null){
			return null;
		}
		if(!rtnDo.containsKey("varlist")){
			return null;
		}
		return rtnDo.getDataStore("varlist");
	}
	
	private void updateEiCallback(String eid, String desktopadjustjsp, String desktopadjustjs)
	throws AppException{
		// Upsert keyed by eid: it updates first and inserts only when no row matched. So the first
		// submission for an instance creates the row, and later ones overwrite both columns.
		StringBuffer sql_str = new StringBuffer();
		sql_str.setLength(0);
		sql_str.append("UPDATE bpzone.ei_callback t  ");
		sql_str.append("SET t.desktopadjustjsp=?,  ");
		sql_str.append("    t.desktopadjustjs=? ");
		sql_str.append("WHERE t.eid=? ");
		sql.setSql(sql_str.toString());
		sql.setString(1, desktopadjustjsp);
		sql.setString(2, desktopadjustjs);
		sql.setString(3, eid);
		
		int rows = sql.executeUpdate();
		if(rows < 1){
			sql_str.setLength(0);
			sql_str.append("INSERT INTO bpzone.ei_callback (eid, desktopadjustjsp, desktopadjustjs) ");
			sql_str.append("VALUES (?,?,?) ");
			sql.setSql(sql_str.toString());
			sql.setString(1, eid);
			sql.setString(2, desktopadjustjsp);
			sql.setString(3, desktopadjustjs);
			rows = sql.executeUpdate();
		}
	}
	
	/**
	 * 人工处置任务需要排他，且未配置计算归属处置人的方法时，
	 * 更新（或者插入）处置排他表中该实例、该处置节点的处置人。
	 * {TD.isDPExclusived()==true && TD.getAtoFullName()为空}
	 * @param eid
	 * @param dptdid
	 * @param userid
	 * @throws AppException
	 */
	private void updateEiDPUser(String eid, String dptdid, String userid)
	throws AppException{
		// Same update-then-insert pattern, keyed by eid and dptdid, so the user who submitted most
		// recently becomes the recorded handler for that node.
		StringBuffer sql_str = new StringBuffer();
		sql_str.setLength(0);
		sql_str.append("UPDATE bpzone.ei_dp_user t  ");
		sql_str.append("SET t.userid=? ");
		sql_str.append("WHERE t.eid=?  ");
		sql_str.append("      AND t.dptdid=? ");
		sql.setSql(sql_str.toString());
		sql.setString(1, userid);
		sql.setString(2, eid);
		sql.setString(3, dptdid);
		
		int rows = sql.executeUpdate();
		if(rows < 1){
			sql_str.setLength(0);
			sql_str.append("INSERT INTO bpzone.ei_dp_user (eid, dptdid, userid) ");
			sql_str.append("VALUES (?,?,?) ");
			sql.setSql(sql_str.toString());
			sql.setString(1, eid);
			sql.setString(2, dptdid);
			sql.setString(3, userid);
			rows = sql.executeUpdate();
		}
	}
	
	@SuppressWarnings("unchecked")
	public void getProcessVarsWhenSubmitUT(String tid, String eid, String piid, 
			String pdaid, Map<String, Object> map) throws AppException{
		// Used only by the second loop.
		int i = 0;
		
//		提交人工处置任务时，先获取Process级边界中断变量，其次，通过调用getProcessVarFromWS()
//		方法，可以从调用者处获取影响流转的变量。
		
		DataStore dsVars = this.getBoundaryVarFromDB(eid);
		if(dsVars!=null && dsVars.rowCount()>0){
			for(int row=0; row<dsVars.rowCount(); row++){
				String varname = dsVars.getString(row, "varname");
				String vartype = dsVars.getString(row, "vartype");
				Object varvalue = null;
				
//					vartype in ('string', 'int', 'long', 'float', 'double', 'boolean', 'datastore', 'dataobject') 
				if("string".equals(vartype)){
					varvalue = dsVars.getString(row, "varvalue_text");
					if(varvalue==null || "".equals(varvalue)){
						varvalue = StringUtil.clob2string(dsVars.getClob(row, "varvalue_clob"));
					}
				}else if("int".equals(vartype)){
					// A null or non-numeric text throws NumberFormatException, which is not an
					// AppException and escapes unchanged.
					varvalue = Integer.parseInt(dsVars.getString(row, "varvalue_text"));
				}else if("long".equals(vartype)){
					varvalue = Long.parseLong(dsVars.getString(row, "varvalue_text"));
				}else if("float".equals(vartype)){
					varvalue = Float.parseFloat(dsVars.getString(row, "varvalue_text"));
				}else if("double".equals(vartype)){
					varvalue = Double.parseDouble(dsVars.getString(row, "varvalue_text"));
				}else if("boolean".equals(vartype)){
					// parseBoolean gives true only for "true" in any case; for example "yes"
					// becomes false.
					varvalue = Boolean.parseBoolean(dsVars.getString(row, "varvalue_text"));
				}else if("datastore".equals(vartype)){
					// The clob holds the XML of a DataObject, and the DataStore is read from its
					// "vards" entry. For "dataobject" the whole parsed object is used.
					varvalue = XMLUtil.xmlStringToDataObject(StringUtil.clob2string(dsVars.getClob(row, "varvalue_clob"))).getDataStore("vards");
				}else if("dataobject".equals(vartype)){
					varvalue = XMLUtil.xmlStringToDataObject(StringUtil.clob2string(dsVars.getClob(row, "varvalue_clob")));
				}else{
					// Any other type, including a null vartype, aborts before the task is
					// completed.
					throw new AppException("任务流转时出错：变量["+varname+"]的类型不合法。");
				}
				
				map.put(varname, varvalue);
			}
		}
		
		// The class name comes from the PDABean for pdaid. Values from this source are always
		// strings, unlike the typed boundary values.
		DataStore dsProcessVar = this.getProcessVarFromWSO(tid, eid, piid, PDABean.createPDABean(pdaid).getWso_fullname());
		if(dsProcessVar!=null && dsProcessVar.rowCount()>0){
			for(i=0; i<dsProcessVar.rowCount(); i++){
				String varname = dsProcessVar.getString(i, "varname");
				String varvalue = dsProcessVar.getString(i, "varvalue");
				map.put(varname, varvalue);
			}
		}
		
//		以上两个方法是按照先Process级边界中断变量，然后getProcessVarFromWS()的顺序进行数据获取的，
//		Process级边界中断事件监听变量值可能与getProcessVarFromWS()返回的值发生重复。
//		Map<K,V>对象的一个特性是只能存放一个指定Key对应的一个值，当存放第二个值时会覆盖第一个值，
//		而引起第一个查询到的值被破坏。因此，这里以getProcessVarFromWS(wso类中定义的方法)返回的值为最终结果。
	}
	
	/**
	 * 提交人工处置任务方法
	 * @param dob
	 * @return
	 * @throws AppException
	 * @throws BusinessException
	 */
	@SuppressWarnings("unchecked")
	public DataObject submitUT(DataObject dob) throws AppException, BusinessException{
		StringBuffer sql_str = new StringBuffer();
		DataStore ds = null;
		//(必须)当前要处理的任务任务id
		String tid = dob.getString("tid");
		//(必须)当前任务的流程实例
		String eid = dob.getString("eid");
		//(必须)当前任务所属流程的实例id
		String piid = dob.getString("piid");
		//(必须)当前任务所对应的任务模板id
		String tpid = dob.getString("tpid");
		//(必须)当前任务所属流程的pdaid。<br>
		//只是为了下一步获取这个工作流的调用wso名字
		String pdaid = dob.getString("pdaid");
		
		sql_str.setLength(0);
		sql_str.append("select t.id_ from activiti.act_ru_task t WHERE t.id_=? ");
		sql.setSql(sql_str.toString());
		sql.setString(1, tid);
		// A tid missing from act_ru_task means the task was already completed, and bizException is
		// called with that message.
		ds = sql.executeQuery();
		if(ds==null || ds.rowCount()==0)
			bizException("该任务已经被处理，无法进行业务流转，请关闭当前页面。");
		
		String FlowPath = dob.getString("FlowPath");
		if(FlowPath==null || "".equals(FlowPath)){
			throw new AppException("流程流转时出错：出路FlowPath为空。");
		}
		
		TDBean curTD = TDBean.createTDBean(tpid);
		
		// FlowPath must be one of the TD's flow paths. "recalled" is accepted even when it is not
		// listed.
		if(!curTD.getFlowpathList().contains(FlowPath) && !"recalled".equals(FlowPath)){
			/* 除recalled外，其他出路必须在BPFactory中定义  */
			throw new AppException("流程流转时出错：提交按钮对应的出路为【"+FlowPath+"】，该出路未在BPFactory中定义。");
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		// 将本次处置的出路放入map中，供流转条件使用。
		map.put("FlowPath", FlowPath);
		
		// FlowPath is put into the map before the variables are collected, so a boundary or WSO
		// variable named FlowPath replaces it.
		this.getProcessVarsWhenSubmitUT(tid, eid, piid, pdaid, map);
		
		// The current user is recorded both as the exclusive handler and in the log.
		String userid = this.getUser().getUserid();
		String dptdid = curTD.getDptdid();
		if(curTD.isDPExclusived()){ /* isDPExclusived()=true，说明此节点需要处置排他 */
			String atoFullName = curTD.getAtoFullName();
			if(atoFullName==null || "".equals(atoFullName)){ /* 当getAtoFullName()为空，
				则意味着这是一个配置成需要进行排他，但是对于计算归属处置人调用方法没有配置的状况。
				这种状况，需要进行处置排他表的记录更新（或者插入） */
				this.updateEiDPUser(eid, dptdid, userid);
			}
		}
		
		/* 判断当前任务对应的出路是否配置了需要调用的jsp和js。 */
		Map<String, DataObject> map_td_btn_with_js = curTD.getBtnWithJSMap();
		// The callback row is written only when this FlowPath has a button entry. Otherwise any
		// existing ei_callback row for eid stays as it was.
		if(map_td_btn_with_js.containsKey(FlowPath)){
			DataObject do_js = map_td_btn_with_js.get(FlowPath);
			/* 记录jsp和js到数据表ei_callback中 */
			this.updateEiCallback(eid, 
					do_js.getString("desktopadjustjsp"), 
					do_js.getString("desktopadjustjs"));
		}

		// Logged before the transaction block, so this call is outside the rollback handling
		// below.
		new RecordDPLog().listenerBeforeTaskComplete(tid, eid, dptdid, userid);
		
		/* 是否有看门狗，如果有，需要为completeTask()方法做pathkey的参数传递。 */
		if(curTD.getTpWatchdogClass()!=null && !"".equals(curTD.getTpWatchdogClass())){
			// A manual submission passes an empty pathkey. The timer path passes its key under the
			// same name and sends an empty FlowPath instead.
			map.put("pathkey", "");
		}
		
		Transaction tran = TransactionManager.getTransaction();
		try{
			// 流转外部activiti等待状态的任务结点。
			wfAPI.completeTask(tid, eid, map);
			
			// 任务完成后维护bpzone中的相关数据
			new MinderBPZoneData().minderBPZoneDataAfterCompleteTask(tid, eid);
		}catch(AppException ae){
			ae.printStackTrace();
			// Only an AppException from completing the task or maintaining the bpzone data is
			// caught. It is rolled back, logged against eid and piid under "completeTask", and
			// rethrown.
			tran.rollback();
			new ListenerExceptionLog().recordEiListenerExceptionLog(eid, piid, "completeTask", ae);
			throw ae;
		}finally{
			tran.commit();
		}
		
		DBUtil.writeDebugMessage("end submitUT ");

		// Callers always receive null.
		return null;
	}
	
	/**
	 * 看门狗定时器倒计时完成时（或者事件触发时），
	 * 按给定的pathkey提交人工处理任务. <br>
	 * 
	 * 这里参数需要：
	 * tid，提交的任务id
	 * pathkey，提交时使用的出路
	 */
	public DataObject submitUTWhenTPWathdogDone(DataObject param) throws AppException{
		// Missing keys default to "", so they fail the emptiness checks below.
		String tid = param.getString("tid", "");
		String pathkey =param.getString("pathkey", "");
		
		if(tid==null || "".equals(tid)){
			throw new AppException("调用submitUTWhenTPWathdogDone提交任务时报错：入参tid为空。");
		}
		if(pathkey==null || "".equals(pathkey)){
			throw new AppException("调用submitUTWhenTPWathdogDone提交任务时报错：入参pathkey为空。");
		}
		DataObject rtnDo = null;
		DataStore ds_processVars = null;
		// This local Sql serves only the lookup query. The helper methods still use the inherited
		// sql field.
		Sql sql = new Sql();
		
		StringBuffer sqlStr = new StringBuffer();
		sqlStr.setLength(0);
		sqlStr.append("select a.eid, a.piid, a.tpid, h.pdaid    ");
		sqlStr.append("from bpzone.ti_view a,   ");
		sqlStr.append("     bpzone.pi_addition h  ");
		sqlStr.append("where a.piid=h.piid   ");
		sqlStr.append("      and a.tid=? ");
		sql.setSql(sqlStr.toString());
		sql.setString(1, tid);
		// Joins ti_view with pi_addition on piid to recover eid, piid, tpid and pdaid from tid,
		// and uses only the first row. When no row matches, it returns null without completing
		// anything.
		ds_processVars = sql.executeQuery();
		if(ds_processVars==null || ds_processVars.rowCount()==0){
			return null;
		}else{
			String eid = ds_processVars.getString(0, "eid");
			String piid = ds_processVars.getString(0, "piid");
			
			//(必须)流程实例所对应的PDAID
			String pdaid = ds_processVars.getString(0, "pdaid");
			
			Map<String, Object> map = new HashMap<String, Object>();
			// Unlike submitUT, there is no act_ru_task check and no FlowPath validation here.
			// FlowPath and pathkey are put after the variables, so they override any same-named
			// variable.
			this.getProcessVarsWhenSubmitUT(tid, eid, piid, pdaid, map);
			
			map.put("FlowPath", "");
//			将定时器的pathkey记录在map中
			map.put("pathkey", pathkey);
			
			// The handler recorded is whichever user this call runs as.
			String userid = this.getUser().getUserid();
			
			// 当前任务对应activiti tp的key
			TDBean curTD = TDBean.createTDBean(ds_processVars.getString(0, "tpid"));
			String dptdid = curTD.getDptdid();
			if(curTD.isDPExclusived()){ 
				/* isDPExclusived()=true，说明此节点需要处置排他 */
				String atoFullName = curTD.getAtoFullName();
				if(atoFullName==null || "".equals(atoFullName)){ 
					/* 当getAtoFullName()为空，
					则意味着这是一个配置成需要进行排他，但是对于计算归属处置人调用方法没有配置的状况。
					这种状况，需要进行处置排他表的记录更新（或者插入） */
					this.updateEiDPUser(eid, dptdid, userid);
				}
			}
			
			// No callback jsp/js is recorded on this path.
			new RecordDPLog().listenerBeforeTaskComplete(tid, eid, dptdid, userid);
			
			Transaction tran = TransactionManager.getTransaction();
			try{
				// 流转外部activiti等待状态的任务结点。
				wfAPI.completeTask(tid, eid, map);
				
				// 任务完成后维护bpzone中的相关数据
				new MinderBPZoneData().minderBPZoneDataAfterCompleteTask(tid, eid);
			}catch(AppException ae){
				ae.printStackTrace();
				// Same handling as in submitUT: roll back, log under "completeTask", and rethrow.
				tran.rollback();
				new ListenerExceptionLog().recordEiListenerExceptionLog(eid, piid, "completeTask", ae);
				throw ae;
			}finally{
				tran.commit();
			}
			// rtnDo is never reassigned, so this also returns null.
			return rtnDo;
		}
	}
	
}
