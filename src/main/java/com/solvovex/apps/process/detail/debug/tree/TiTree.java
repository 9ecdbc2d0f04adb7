/*
 * Builds the tree for one task instance from the tid and piid in param. init adds the instance
 * root paired with tiNodes, then a second root taken from TdTree. For that second root it resolves
 * pdaid, tpid and the task type, and packs them into a new DataObject under the keys TdTree's
 * child builders read.
 */
package com.solvovex.apps.process.detail.debug.tree;

import com.solvovex.apps.process.bean.PIBean;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.framework.taglib.smarttree.STreeBuilderSupport;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.Sql;

public class TiTree extends STreeBuilderSupport{
	private static final long serialVersionUID = 1L;
WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();

	public void createAllCandidate(String dataTable, DataObject param) throws Exception {
		// The tid from param is sent as the tiid request parameter.
		this.addChildItem(dataTable, "0011", "全部有权办理人对应的人","seftivap.do?method=getAllCandidate&tiid="+param.getString("tid"),null,null);
	}
	
	
	public void init(DataObject param) throws Exception {
		String tid = param.getString("tid");
		String piid = param.getString("piid");
		this.addChildItem(null, tid, "任务实例概述","seftivap.do?method=viewTaskInstance&tid="+tid+"&piid="+piid,"tiNodes",param);
		String pdaid = new PIBean(piid).getPdaid();
		DataObject tdparam =new DataObject();
		tdparam.put("pdaid", pdaid);
		String tpid = new TIBean(tid).getTpid();
		tdparam.put("tpid", tpid);
		StringBuffer buffer =new StringBuffer();
		Sql sql =new Sql();
		sql.setSql(buffer.append(" select  bt.task_type")
			 .append("   from bpzone.task_point bt")
			 .append(" where tpid = ? ").toString());
		sql.setString(1, tpid);
		// Only the first task_point row's task_type is read. "0" and "1" choose the user-task or
		// receive-task builder in TdTree, and any other value adds no 0050 item.
		String taskType = sql.executeQuery().getString(0, "task_type");
		tdparam.put("taskTypeNum", taskType);
		if("0".equals(taskType)){
			this.addChildFromOtherClass(null, "0050", "任务定义信息","seftdvap.do?method=fwUserTask&tpid="+tpid,"com.solvovex.apps.process.detail.debug.tree.TdTree","createUTChildNodes",tdparam);
		}else if("1".equals(taskType)){
			this.addChildFromOtherClass(null, "0050", "任务定义信息","seftdvap.do?method=fwReceiveTask&tpid="+tpid,"com.solvovex.apps.process.detail.debug.tree.TdTree","createRTChildNodes",tdparam);
		}
	}
	
	public void tiNodes(String dataTable, DataObject param) throws Exception {
		String tid = param.getString("tid");
		String piid = param.getString("piid");
		// Item 0010 passes param on so that createAllCandidate can read tid.
		this.addChildItem(dataTable, "0010", "任务有权办理人","seftivap.do?method=getTaskCandidate&tiid="+tid+"&piid="+piid,"createAllCandidate",param);
		this.addChildItem(dataTable, "0030", "任务实例透视","seftivap.do?method=getTaskInstance&tiid="+tid+"&piid="+piid,null,null);

	}

}
