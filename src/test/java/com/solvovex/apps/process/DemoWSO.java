package com.solvovex.apps.process;

import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.WSO;

/** The work sheet of the tests' process DEMO (process/demo.sql): its leave row. */
public class DemoWSO extends WSO
{
	@Override
	public DataObject getWSData(DataObject para) throws Exception
	{
		sql.setSql("select sqr, ts from bpzone.demo_leave where piid = ?");
		sql.setString(1, para.getString("piid"));
		DataStore ds = sql.executeQuery();
		return ds.rowCount() == 0 ? new DataObject() : ds.getRow(0);
	}

	/** The approval decision, as the approver's page would keep it, passed on when a task is submitted. */
	@Override
	public DataObject getProcessVarFromWS(DataObject para) throws Exception
	{
		DataStore vars = new DataStore();
		vars.put(0, "varname", "spjg");
		vars.put(0, "varvalue", "同意");
		DataObject out = new DataObject();
		out.put("varlist", vars);
		return out;
	}

	/** The application may recall a leave while it waits for the approval. */
	public void assertRecallSP(String tid)
	{
	}

	/** The approval's watchdog: leaves of up to two days are agreed to without waiting for the approver; it counts whole days only (a half day is its exception). */
	public DataObject watchApproval(DataObject para) throws Exception
	{
		DataObject vars = WorkflowAPI.getDefaultWorkflowAPI().getProcessVars(para.getString("piid"));
		DataObject out = new DataObject();
		out.put("pathkey", Integer.parseInt(vars.getString("ts")) <= 2 ? "agree" : "");
		return out;
	}
}
