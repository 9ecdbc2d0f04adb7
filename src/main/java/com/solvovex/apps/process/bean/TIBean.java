/*
 * Builds a task-instance bean for one task id by reading it from the running-task tables first
 * and, if it is not found there, from the history table. The constructor stores tid and calls
 * initTIBean, which fills every field from the first row of whichever query returns data and
 * raises AppException when neither does. Which query matched shows up in isActive ("1" running,
 * "0" history); afterwards the object only offers getters.
 */
package com.solvovex.apps.process.bean;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.util.Date;

/** 任务实例bean类。
 */
public class TIBean {
	
	private String eid;
	private String piid;
	private String tdid;
	private String tid;
	
    private String task_def_key;
    private String tname;
    private String toDoAbstractModel;
	private String pdaid;
	private String assignee;
	private String isassignee;
	private String tpid;
	private String isActive; //该任务是否为活动任务（0为否，1为是）
	private String isHaveComment;
	private Date tctime;	
	
	/**
	 * True only for running tasks whose tpwatchdog_workflag is '2'; historic tasks always get
	 * false.
	 */
	private boolean tpwatchdog_exeception_flag;
		
	public TIBean(String tid) throws AppException{
	    this.tid = tid;
	    
	    initTIBean();
	}
	
	/**
	 * 初始化TI实例。
	 */
	private void initTIBean() throws AppException{
		Sql sql = new Sql();
	    StringBuffer sb = new StringBuffer();
	    sb.setLength(0);
	    // Running-task lookup: it joins ti_addition, act_ru_task and task_point on tid and tpid.
	    // isassignee is '1' whenever assignee_ is non-null.
	    sb.append("select a.tid, a.eid, a.piid, a.tpid, decode(a.tpwatchdog_workflag,'2','true','false') tpwatchdog_exception_flag, h.tdid, '1' isactive, ");
	    sb.append("       h.tdlabel tname, h.pdaid, e.task_def_key_, e.description_ todoabstractmodel, e.assignee_, decode(e.assignee_, null,'0','1') isassignee, e.create_time_   ");
	    sb.append("from bpzone.ti_addition a, ");
	    sb.append("     activiti.act_ru_task e, ");
	    sb.append("     bpzone.task_point h ");
	    sb.append("where a.tid=e.id_ ");
	    sb.append("      and a.tpid=h.tpid ");
	    sb.append("      and a.tid=? ");
	    
	    sql.setSql(sb.toString());
		sql.setString(1, tid);
	    DataStore activitiTaskDS = sql.executeQuery();
	    
	    if(activitiTaskDS==null || activitiTaskDS.rowCount()==0){//可能为历史库中任务，在act_hi_taskinst表中读取信息
	    	sb.setLength(0);
	    	// History fallback: it matches task_point to act_hi_taskinst by task_def_key_, fixes
	    	// isactive to '0' and the watchdog flag to 'false', and uses start_time_ as the
	    	// creation time.
	    	sql.setSql(sb.append("select e.id_ tid, e.execution_id_ eid, e.proc_inst_id_ piid, 'false' tpwatchdog_exception_flag, a.tpid, a.tdid, '0' isactive, ")
					      .append("       a.tdlabel tname, a.pdaid, a.task_def_key_, e.description_  todoabstractmodel, e.assignee_, decode(e.assignee_, null,'0','1') isassignee, e.start_time_ create_time_  ")
					      .append("from bpzone.task_point a, ")
					      .append("     activiti.act_hi_taskinst e ")
					      .append("where a.task_def_key_=e.task_def_key_ ")
					      .append("      and e.id_=? ").toString());
		    sql.setString(1, tid);
		    activitiTaskDS = sql.executeQuery();
		    // An AppException means the tid was found in neither the running nor the history
		    // query.
		    if(activitiTaskDS==null || activitiTaskDS.rowCount()==0){
		    	throw new AppException("初始化任务实例出错：Activiti中不存在tid为["+tid+"]的任务实例。");
		    }
	    }
	    // Only row 0 is read. If a task_def_key_ matches several task_point rows in the history
	    // query, one of them is taken without any check.
	    this.eid = activitiTaskDS.getString(0, "eid");
	    this.piid = activitiTaskDS.getString(0, "piid");
	    this.tdid = activitiTaskDS.getString(0, "tdid");
	    this.tpid = activitiTaskDS.getString(0, "tpid");
	    this.task_def_key = activitiTaskDS.getString(0, "task_def_key_");
	    this.tname = activitiTaskDS.getString(0, "tname");
	    this.pdaid = activitiTaskDS.getString(0, "pdaid");
	    this.tctime = activitiTaskDS.getDate(0, "create_time_");
	    this.toDoAbstractModel = activitiTaskDS.getString(0, "todoabstractmodel");
	    this.assignee = activitiTaskDS.getString(0, "assignee_");
	    this.isassignee = activitiTaskDS.getString(0, "isassignee");
	    this.isActive = activitiTaskDS.getString(0, "isactive");
	    // Boolean.valueOf yields true only for "true" (case-insensitive), which the SQL decode
	    // produces from workflag '2'.
	    this.tpwatchdog_exeception_flag = Boolean.valueOf(activitiTaskDS.getString(0, "tpwatchdog_exception_flag"));
	    
	    //批注标志默认为0
	    this.isHaveComment = "0";
	}
	
	//== Getter方法 ==//
	
	public String getAssignee() {
		return assignee;
	}

	public String getEid() {
		return eid;
	}

	public String getIsActive() {
		return isActive;
	}

	public String getIsHaveComment() {
		return isHaveComment;
	}

	public String getIsassignee() {
		return isassignee;
	}

	public String getPdaid() {
		return pdaid;
	}

	public String getPiid() {
		return piid;
	}

	public String getTaskDefKey() {
		return task_def_key;
	}

	public Date getTctime() {
		return tctime;
	}

	public String getTdid() {
		return tdid;
	}

	public String getTname() {
		return tname;
	}

	public String getToDoAbstractModel() {
		return toDoAbstractModel;
	}

	public String getTpid() {
		return tpid;
	}
	
	public boolean getTpwatchdogExeceptionFlag() {
		return tpwatchdog_exeception_flag;
	}


}
