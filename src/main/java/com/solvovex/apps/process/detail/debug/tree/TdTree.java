/*
 * Builds the tree for one task definition, keyed by the tpid in param. init looks up the tdlabel
 * of the task_point row. Depending on taskTypeNum, it adds a user-task or receive-task root paired
 * with createUTChildNodes or createRTChildNodes. TiTree also reaches these child builders
 * directly, passing its own param.
 */
package com.solvovex.apps.process.detail.debug.tree;

import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.framework.taglib.smarttree.STreeBuilderSupport;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.Sql;

public class TdTree extends STreeBuilderSupport{
private static final long serialVersionUID = 1L;
	
	WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();
	
	public void createDpImageNodes(String dpTable, DataObject param) throws Exception {
		String tpid = param.getString("tpid");
		this.addChildItem(dpTable, tpid, "岗位流程图","seftdvap.do?method=processDiagram&tpid="+tpid,null,null);
	}
	
	/**
	 * Gives the same diagram link as createDpImageNodes, keyed by tpid.
	 */
	public void createRTChildNodes(String dataTable, DataObject param) throws Exception {
		String tpid = param.getString("tpid");
		this.addChildItem(dataTable, tpid, "岗位流程图","seftdvap.do?method=processDiagram&tpid="+tpid,null,null);
	}
	
	public void createUTChildNodes(String dataTable, DataObject param) throws Exception {
		String tpid = param.getString("tpid");
		String pdaid = param.getString("pdaid");
		// Item 0010 is added only for user tasks (taskTypeNum "0"), the same test init uses. The
		// other two items always follow, and item 0030 chains to createDpImageNodes.
		if("0".equals(param.getString("taskTypeNum"))){
			this.addChildItem(dataTable, "0010", "附加属性","seftdvap.do?method=getTaskFjsx&tpid="+tpid+"&pdaid="+pdaid,null,null);
		}
		
		this.addChildItem(dataTable, "0020", "有权办理人","seftdvap.do?method=getTaskRole&tpid="+tpid+"&pdaid="+pdaid,null,null);
		this.addChildItem(dataTable, "0030", "所属岗位", "seftdvap.do?method=getTaskBelongDp&tpid="+tpid+"&pdaid="+pdaid,"createDpImageNodes",param);
		
	}
	
	public void init(DataObject param) throws Exception {
		String tpid = param.getString("tpid");
		
		//从数据库获取任务定义名
				
		Sql sql =new Sql();
		sql.setSql(new StringBuffer()
				.append(" select tp.tdlabel ")
				.append(" from bpzone.task_point tp ")
				.append(" where tpid = ? ")
				.toString());
		sql.setString(1, tpid);
		String label = sql.executeQuery().getString(0, "tdlabel");
		
		String taskType = param.getString("taskTypeNum");
		if("0".equals(taskType)){
			this.addChildItem(null, "001", label,"seftdvap.do?method=fwUserTask&tpid="+tpid,"createUTChildNodes",param);
		}else if("1".equals(taskType)){
			this.addChildItem(null, "001", label,"seftdvap.do?method=fwReceiveTask&tpid="+tpid,"createRTChildNodes",param);
		}else{
			// Any other or missing taskTypeNum gives a single unlinked item keyed by tpid, with no
			// child builder.
			this.addChildItem(null, tpid, "参数出错", null,null,null);
		}
		
	}
}
