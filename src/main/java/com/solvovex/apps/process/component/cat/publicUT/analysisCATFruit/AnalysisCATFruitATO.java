/*
 * Copies the business results of a finished called process into the calling one. The work item's
 * eid gives the CalleeFruit, and an aborted callee raises a BusinessException. Each key that does
 * not start with an underscore and holds a non-null value becomes a process variable of that eid.
 */
package com.solvovex.apps.process.component.cat.publicUT.analysisCATFruit;

import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.PRBean;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.ATO;

import java.util.Map;

/**
 * 职责：分析被调流程（CallActivity）结束时的结果CalleeFruit，把其中的业务变量（不以_开头的）
 * 作为本流程的变量，供后续流转使用。
 */
public class AnalysisCATFruitATO extends ATO {
	@Override
	protected PRBean autoExcuteMethod(String tid, CurrentUser currentUser) throws AppException, BusinessException {
		Sql sql = new Sql();
		sql.setSql(" select eid,piid,tpid from bpzone.ti_view t where t.tid=? ");
		sql.setString(1, tid);
		DataStore tiDs = sql.executeQuery();
		if (tiDs == null || tiDs.rowCount() == 0) {
			throw new BusinessException("执行AnalysisCATFruitATO时出错：任务号" + tid + "在ti_view中不存在，请联系开发人员！");
		}
		String eid = tiDs.getString(0, "eid");

		DataObject calleeFruit = ProcessUtil.getCalleeFruitByEid(eid);
		if (calleeFruit == null) {
			throw new AppException("执行AnalysisCATFruitATO时出错：流程变量中CalleeFruit为空。");
		}
		// Only the exact string "true" counts as aborted; a Boolean true object does not equal it.
		if ("true".equals(calleeFruit.get("_process_abort_end"))) {
			throw new BusinessException("执行AnalysisCATFruitATO时出错：被调流程[" + calleeFruit.get("calleepiid") + "]被终止。");
		}
		for (Map.Entry<String, Object> var : calleeFruit.entrySet()) {
			// Underscore keys such as _process_abort_end are never copied, and null values are
			// skipped rather than written.
			if (!var.getKey().startsWith("_") && var.getValue() != null) {
				ProcessUtil.setEVarByEid(eid, var.getKey(), var.getValue());
			}
		}
		return setReport(PRBean.ALLDONE, "执行AnalysisCATFruitATO成功");
	}
}
