package com.solvovex.apps.process;

import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.PRBean;
import com.solvovex.framework.workFlow.BKO;

/**
 * The automatic registration of the tests' process DEMO: it writes the work sheet row from the process
 * variables, and refuses a leave of no days; the automatic steps of REVIEW and of the payment (PAY, IPAY).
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

	/** The payment's step before it calls the net-bank payment IPAY: a new order (its own id) of the amount to pay, jfje in fen. */
	public PRBean paySeed(DataObject data) throws Exception
	{
		DataObject vars = WorkflowAPI.getDefaultWorkflowAPI().getProcessVars(data.getString("piid"));
		DataObject seed = new DataObject();
		seed.put("biz", "");
		seed.put("bljgid", vars.getString("bljgid"));
		seed.put("sqr", vars.getString("sqr"));
		seed.put("dsforderid", data.getString("tid"));
		seed.put("jfje", vars.getString("jfje"));
		ProcessUtil.setCalleeSeedByEid(data.getString("eid"), seed);
		PRBean result = new PRBean();
		result.setWorkFlag(PRBean.ALLDONE);
		result.setReportText("已准备支付");
		return result;
	}

	/** The net-bank payment's first step: the payment platform's order for the caller's one, kept for this instance. */
	public PRBean order(DataObject data) throws Exception
	{
		String piid = data.getString("piid");
		DataObject vars = WorkflowAPI.getDefaultWorkflowAPI().getProcessVars(piid);
		sql.setSql("insert into bpzone.ws_ipay_order (orderid, jym, dsforderid, appid, piid, jfje, description) values (?, ?, ?, ?, ?, ?, ?)");
		sql.setString(1, "O" + piid);
		sql.setString(2, "J" + piid);
		sql.setString(3, vars.getString("dsforderid"));
		sql.setString(4, BusinessNames.APPID);
		sql.setString(5, piid);
		sql.setString(6, vars.getString("jfje"));
		sql.setString(7, "缴费");
		sql.executeUpdate();
		PRBean result = new PRBean();
		result.setWorkFlag(PRBean.ALLDONE);
		result.setReportText("已下单");
		return result;
	}
}
