/*
 * Reads the outcome of a finished background task into the calling process. The task id comes from
 * the CalleeFruit of the work item's eid, and that task's btflag and btreporttext are read from
 * btlist and stored as the process variables btflag and btreporttext.
 */
package com.solvovex.apps.process.component.bt.publicUT.analysisBTFruit;

import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.PRBean;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.ATO;

/**
 * 职责：根据后台任务流程结束时的结果CalleeFruit中的_process_btid查询btlist中的后台任务，
 * 判断其执行状态，并把btflag与btreporttext设为本流程的变量。
 */
public class AnalysisBTFruitATO extends ATO {
	@Override
	protected PRBean autoExcuteMethod(String tid, CurrentUser currentUser) throws AppException, BusinessException {
		Sql sql = new Sql();
		sql.setSql(" select eid,piid,tpid from bpzone.ti_view t where t.tid=? ");
		sql.setString(1, tid);
		DataStore tiDs = sql.executeQuery();
		if (tiDs == null || tiDs.rowCount() == 0) {
			throw new BusinessException("执行AnalysisBTFruitATO时出错：任务号" + tid + "在ti_view中不存在，请联系开发人员！");
		}
		String eid = tiDs.getString(0, "eid");

		DataObject calleeFruit = ProcessUtil.getCalleeFruitByEid(eid);
		if (calleeFruit == null || calleeFruit.get("_process_btid") == null) {
			throw new AppException("执行AnalysisBTFruitATO时出错：CalleeFruit中_process_btid为空。");
		}
		// _process_btid may be held as any type; it is turned into text and parsed, so a
		// non-numeric value throws NumberFormatException.
		int btid = Integer.parseInt(String.valueOf(calleeFruit.get("_process_btid")));
		sql.setSql(" select t.btflag, t.btreporttext from bpzone.btlist t where t.btid=? ");
		sql.setInt(1, btid);
		DataStore btDs = sql.executeQuery();
		if (btDs == null || btDs.rowCount() == 0) {
			throw new AppException("执行AnalysisBTFruitATO时出错：不存在btid为[" + btid + "]的后台任务信息。");
		}
		String btflag = btDs.getString(0, "btflag");
		// 0等待执行、1执行中：后台任务尚未结束
		if (btflag == null || "0".equals(btflag) || "1".equals(btflag)) {
			throw new BusinessException("后台任务[" + btid + "]尚未执行完毕，请稍后重新分析。");
		}
		String reportText = btDs.getString(0, "btreporttext");
		ProcessUtil.setEVarByEid(eid, "btflag", btflag);
		// A null report text is stored as an empty string.
		ProcessUtil.setEVarByEid(eid, "btreporttext", reportText == null ? "" : reportText);
		return setReport(PRBean.ALLDONE, "执行AnalysisBTFruitATO成功");
	}
}
