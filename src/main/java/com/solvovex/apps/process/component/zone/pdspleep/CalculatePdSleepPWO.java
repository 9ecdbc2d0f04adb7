/*
 * Scheduled-work entry that runs CalculatePdSleepBPO.calculatePdSleep with an empty input under a
 * CurrentUser with userid Anonymous, then reports the pdSettedNum it returns.
 */
package com.solvovex.apps.process.component.zone.pdspleep;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.pwe.core.PWO;
import com.solvovex.framework.pwe.core.PlanedWorkReport;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.AbstractTrancationObject;

public class CalculatePdSleepPWO extends PWO{

	@Override
	public PlanedWorkReport execute(String arg0) throws Exception {
		AbstractTrancationObject bpo = new CalculatePdSleepBPO();
		DataObject input = new DataObject();
		CurrentUser cu = new CurrentUser();
		cu.setUserid("Anonymous");
		cu.setUsername("定时任务_计算流程休眠");
		DataObject output = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "calculatePdSleep", input, cu);
		
		// calculatePdSleep puts pdSettedNum into its result on both of its returning paths.
		return this.setReport(output.getInt("pdSettedNum"), false);
	}

}
