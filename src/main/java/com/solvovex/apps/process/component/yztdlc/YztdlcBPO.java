package com.solvovex.apps.process.component.yztdlc;

import com.solvovex.apps.process.ProcessBPO;
import com.solvovex.apps.process.bean.PDABean;
import com.solvovex.apps.process.component.request.NewProcess;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BPO;

/**
 * 一主体多流程校验：开启流程前，查看主体（poid）下是否已有同一流程在办。
 */
public class YztdlcBPO extends BPO {
	/**
	 * The active version of the process defined for the institution (its customized pdid, if
	 * any) is checked with the main PO filled in from createMainPOPara. The result holds yztdlc
	 * and picount, and pdaid and piid when a process is already running on that PO.
	 */
	public DataObject checkPOForNewProcess(String biz, String bljgid, String pdid, DataObject createMainPOPara)
			throws AppException {
		String pdaid = new ProcessBPO().getPdaidByPdid(bljgid, pdid);
		return new NewProcess().checkYztdlc(PDABean.createPDABean(pdaid), createMainPOPara);
	}
}
