package com.solvovex.apps.process;

import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.PRBean;
import com.solvovex.framework.workFlow.BKO;

/**
 * The automatic registration of the tests' process DEMO: it writes the work sheet row from the process
 * variables, and refuses a leave of no days.
 */
public class DemoBKO extends BKO
{
	public PRBean register(DataObject data) throws Exception
	{
		DataObject vars = WorkflowAPI.getDefaultWorkflowAPI().getProcessVars(data.getString("piid"));
		if (Double.parseDouble(vars.getString("ts")) < 1)
		{
			throw new BusinessException("请假天数为" + vars.getString("ts") + "，不能登记");
		}
		sql.setSql("insert into bpzone.demo_leave (piid, sqr, ts) values (?, ?, ?)");
		sql.setString(1, data.getString("piid"));
		sql.setString(2, vars.getString("sqr"));
		sql.setString(3, vars.getString("ts"));
		sql.executeUpdate();
		PRBean result = new PRBean();
		result.setWorkFlag(PRBean.ALLDONE);
		result.setReportText("已登记");
		return result;
	}

	/** The review's step before it calls the leave process DEMO: the leave's variables, from its own. */
	public PRBean seed(DataObject data) throws Exception
	{
		DataObject vars = WorkflowAPI.getDefaultWorkflowAPI().getProcessVars(data.getString("piid"));
		DataObject seed = new DataObject();
		seed.put("biz", "");
		seed.put("bljgid", vars.getString("bljgid"));
		seed.put("sqr", vars.getString("sqr"));
		seed.put("ts", vars.getString("ts"));
		ProcessUtil.setCalleeSeedByEid(data.getString("eid"), seed);
		PRBean result = new PRBean();
		result.setWorkFlag(PRBean.ALLDONE);
		result.setReportText("已准备请假");
		return result;
	}
}
