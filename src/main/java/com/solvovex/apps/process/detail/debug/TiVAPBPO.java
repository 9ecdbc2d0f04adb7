/*
 * Reads the history and assignment data of Activiti tasks and process instances for debug pages.
 * Each public method takes a DataObject of request parameters keyed "tiid", "piid" or "tid", and
 * gets rows in one of three ways: through WorkflowAPI, through the Activiti HistoryService or
 * IdentityService, or through direct SQL on the activiti.act_hi_* tables. It then wraps the rows
 * in a new DataObject, mostly under "vds". The methods share only the engine service fields and
 * the reused sql statement, and they need no particular call order.
 */
package com.solvovex.apps.process.detail.debug;

import com.solvovex.apps.process.bean.TDBean;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.apps.process.engine.ProcessEngineAPI;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

import java.util.Date;
import java.util.List;

import org.activiti.engine.HistoryService;
import org.activiti.engine.IdentityService;
import org.activiti.engine.history.HistoricIdentityLink;
import org.activiti.engine.history.HistoricVariableInstance;
import org.activiti.engine.identity.User;
import org.dom4j.DocumentException;

public class TiVAPBPO extends BPO
{
	WorkflowAPI wfAPI =  WorkflowAPI.getDefaultWorkflowAPI();
	/**
	 * Both engine services are taken once, when the BPO is constructed, and every method call
	 * reuses them.
	 */
	private HistoryService historySer = ProcessEngineAPI.createProcessEngine().getHistoryService(); 
    private IdentityService identitySer = ProcessEngineAPI.createProcessEngine().getIdentityService();//获取用户
	/**
	 * Maps a historic identity link to a display name. User links ("participant" or "assignee") go
	 * through the user id to the username, and "candidate" links go through the group id to the
	 * group name. Any other type throws an AppException whose message says that no object of that
	 * type exists in Activiti.
	 */
	private String getTaskHandlerNameByLink(HistoricIdentityLink  histidtylink) throws AppException
	{
		String type = histidtylink.getType();
		ProcessEngineAPI processEng = new ProcessEngineAPI();
		if("participant".equals(type) || "assignee".equals(type)){
			return processEng.getActivitiUser(histidtylink.getUserId()).getUsername();
		}else if("candidate".equals(type)){
			return processEng.getActivitiGroup(histidtylink.getGroupId()).getGroupname();
		}else
		throw new AppException("Activiti中不存在类型为["+type+"]"+"的对象。");

		
	}

	/**
	 * Expands the task's handlers into the member users of each group handler. A handler that is
	 * not an Activiti group adds no rows. For example, one group with 3 members plus one user
	 * handler gives 3 rows, and each row repeats the group's handlerid and handlername.
	 */
	public DataObject getAllCandidate(DataObject para) throws AppException

	{
		String tiid = para.getString("tiid");
		DataStore ds1 =wfAPI.getTaskHandlerBytid(tiid);
		DataStore ds = new DataStore();
		for( int i = 0 ; i < ds1.size(); i++){
			String handerid = ds1.getString(i, "handlerid");
			String handername = ds1.getString(i, "handlername");
			if(wfAPI.isActivitiGroup(handerid)){
			 List list  = identitySer.createUserQuery().memberOfGroup(handerid).list();
			 for(int j = 0 ; j < list.size(); j++){	
				 DataObject ds2 = new DataObject();
			     String userid = ((User)list.get(j)).getId();
			     String firstName = ((User)list.get(j)).getFirstName();
			     String lastName = ((User)list.get(j)).getLastName();
			     // Null name parts are turned into empty strings first, because Java string
			     // concatenation would otherwise give "Linull" for first name "Li" and a null last
			     // name.
			     if(firstName==null)
				 firstName="";
				 if(lastName==null)
					 lastName="";
			     // Names are joined with no separator, so "Li" and "Wei" become "LiWei".
			     String username = firstName+ lastName;
			     ds2.put("userid", userid);

			     ds2.put("username", username);
			     
			     ds2.put("handlerid", handerid);
			     ds2.put("handlername", handername);
			     ds.addRow(ds2);
			 }
		  }
	    }
		

		DataObject para2 = new DataObject();
		para2.put("vds", ds);
		return para2;
		
		
	}

	public DataObject getProcessInstance(DataObject para) throws AppException

	{
		String piid = para.getString("piid");
		StringBuffer sb = new StringBuffer();
		sb.setLength(0);
		// The column aliases (piid, pdaid) are the keys the result rows expose, so renaming them
		// changes what readers of "vds" see.
		sb.append(" select t.proc_inst_id_ piid, t.proc_def_id_ pdaid, t.start_time_, t.end_time_ ")
		.append("   from activiti.act_hi_procinst t                   ")
		.append("  where t.proc_inst_id_=?                   ");
		
		// The SQL text must be set before the single placeholder is bound, because the same sql
		// statement is reused by the other query methods.
		sql.setSql(sb.toString());
		sql.setString(1, piid);
		
		DataStore ds = sql.executeQuery();
		DataObject para2 = new DataObject();
		para2.put("vds", ds);
		return para2;
	}

	public DataObject getProcessVariable(DataObject para) throws AppException

	{
		String piid = para.getString("piid");
		StringBuffer sb = new StringBuffer();
		sb.setLength(0);
		// One row per historic variable of the instance. Only the text_ column is returned as the
		// value, so variables stored in other columns show no value here.
		sb.append(" select t.proc_inst_id_ piid,t.execution_id_ eid, t.name_ varname, t.var_type_ vartype, t.text_ varvalue, t.task_id_  ")
		  .append("   from activiti.act_hi_varinst t     ")
		  .append("  where t.proc_inst_id_ = ?       ");
		sql.setSql(sb.toString());
		sql.setString(1, piid);
		
		DataStore ds = sql.executeQuery();
		DataObject para2 = new DataObject();
		para2.put("vds", ds);
		return para2;
	}

	/**
	 * Returns only the task's group handlers. If the handler lookup throws, or finds no handlers,
	 * the result is a single row whose id and name both hold a message that the task has no
	 * handler assigned. If handlers exist but none is a group, the store is empty.
	 */
	public DataObject getTaskCandidate(DataObject para) throws AppException

	{
		DataStore ds;
		DataStore ds2;
		String tiid = para.getString("tiid");
		ds = new DataStore();
		try
		{
			 ds = wfAPI.getTaskHandlerBytid(tiid);
		} catch (Exception e)
		{
			String handerid = "Activiti中任务[" + tiid + "]" + "没有分配处理人。";
			String handername = "Activiti中任务[" + tiid + "]" + "没有分配处理人。";
			// The assignment in the try failed, so ds is still the empty store from before it, and
			// the message goes into its row 0.
			ds.put(0, "handlerid", handerid);
			ds.put(0, "handlername", handername);
			DataObject para2 = new DataObject();
			para2.put("vds", ds);
			return para2;
		}
		String handerid;
		String handername;
		ds2 = new DataStore();
		if (ds.size() == 0)
		{
			 handerid = "Activiti中任务[" + tiid + "]" + "没有分配处理人。";
			 handername = "Activiti中任务[" + tiid + "]" + "没有分配处理人。";
			ds2.put(0, "handlerid", handerid);
			ds2.put(0, "handlername", handername);
		}else
		{
			for( int i = 0 ; i < ds.rowCount(); i++){
				String handidid = ds.getString(i, "handlerid");
				     if(wfAPI.isActivitiGroup(handidid)){
				    	 String handeridd = ds.getString(i, "handlerid");
						 String handernamed = ds.getString(i, "handlername");
						 DataObject ds3 = new DataObject();
					     ds3.put("handlerid", handeridd);
					     ds3.put("handlername", handernamed);
					     ds2.addRow(ds3);
			    }
			}

		}
		DataObject para2 = new DataObject();
		para2.put("vds", ds2);
		return para2;
	}

	public DataObject getTaskDefine(DataObject para) throws AppException

	{
		return new DataObject();
	}

	public DataObject getTaskInstance(DataObject para) throws AppException

	{
		String tiid = para.getString("tiid");
		StringBuffer sb = new StringBuffer();
		sb.setLength(0);
		// Looks up the historic task by its id_, so finished tasks are found as well as running
		// ones.
		sb.append(" select t.id_ tid, t.proc_inst_id_ piid, t.proc_def_id_ pdaid, t.name_ tdlabel, t.description_ description,t.assignee_ , t.start_time_, t.end_time_ ")
		  .append("   from activiti.act_hi_taskinst t                  ")
		  .append("  where t.id_ = ?       ");
		sql.setSql(sb.toString());
		sql.setString(1, tiid);
		DataStore ds = sql.executeQuery();
		DataObject para2 = new DataObject();
		para2.put("vds", ds);
		return para2;
	}

	public DataObject getTaskProvessVar(DataObject para) throws AppException

	{
		String tiid = para.getString("tiid");
		DataStore ds = new DataStore();
		
		try{
			// Variables are scoped to the task id, not to the process instance.
			List<HistoricVariableInstance> listh = historySer.createHistoricVariableInstanceQuery()
					.taskId(tiid).list();
			
			for(int i = 0; i < listh.size(); i++){
				DataObject   ds2 = new DataObject();
				String varname = listh.get(i).getVariableName();
				Object value = listh.get(i).getValue();
				ds2.put("varname", varname);
				ds2.put("value", value);
				ds.addRow(ds2);
			}
		}catch(Exception e){
			// Any failure writes the error message into row 0, even if some rows were already
			// added.
			ds.put(0, "varname", "获取流程变量出错");
		}

		DataObject para2 = new DataObject();
		// The result goes under the key "varibale" instead of "vds", and the page reading it must
		// use that exact key.
		para2.put("varibale", ds);
		return para2;
	}

	  /**
	   * Returns a TIBean built from the "tiid" parameter.
	   */
	  public TIBean getTdidByTiPi(DataObject para)throws AppException, DocumentException {
		 String tiid = para.getString("tiid");
		 para.getString("piid");
		 TIBean ti=new TIBean(tiid);
		 new TIBean(tiid);
		 return ti; 
	  }
	  /**
	   * Builds one row under "taskinstance" from the TIBean for "tid" and the TDBean created from
	   * that bean's tpid, not from its tdid.
	   */
	  public DataObject viewTaskInstance(DataObject para)throws AppException, DocumentException
		{
		  //获得待办ID
		  String tid = para.getString("tid");
		  DataObject paraout = new DataObject();
		  DataStore persTaskIntance = new DataStore();
		  //TODO 未加判断 是否为当前待办
		  //根据待办ID获得待办
		  TIBean tibean = new TIBean(tid);
		  Date tctime = tibean.getTctime(); //待办签收时间
		  String tdid = tibean.getTdid();
		  String tpid = tibean.getTpid();
		  TDBean tdbean = TDBean.createTDBean(tpid);
		  String tdlabel = tdbean.getTdlabel(); //待办标签
		  String taskOperation = tdbean.getTaskOperation();
		  String isassignee = tibean.getIsassignee();
		  String isActive = tibean.getIsActive();
		  String assignee;
		  // An isassignee of "1" means the task has been claimed. Any other value shows the text
		  // for "not claimed" instead of an assignee.
		  if(isassignee.equals("1"))
		   assignee = tibean.getAssignee();
		  else
		   assignee = "未签领";
		  // TiVAPController.viewTaskInstance reads tpid, taskoperation, isrun and assignee back
		  // from this row 0, so these keys must stay the same.
		  persTaskIntance.put(0, "tdid",tdid);
		  persTaskIntance.put(0, "tdlabel",tdlabel);
		  persTaskIntance.put(0, "tctime",tctime);
		  persTaskIntance.put(0, "tpid",tpid);
		  persTaskIntance.put(0, "isrun",isActive);
		  persTaskIntance.put(0, "taskoperation",taskOperation);
		  persTaskIntance.put(0, "assignee",assignee);
		  paraout.put("taskinstance", persTaskIntance);
		  
			return paraout;
		}
	  

}
