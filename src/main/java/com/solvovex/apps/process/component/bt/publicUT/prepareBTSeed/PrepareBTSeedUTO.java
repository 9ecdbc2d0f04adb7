/*
 * Supports the seed-preparation step with lookups on bpzone.ti_view by tid, and each method throws
 * a BusinessException if the row is absent. canDoNext reports "true" once ten or more minutes have
 * passed since atoexetime. fwPrepareBTSeedUTC reads the stored flag, report and formatted time.
 * rePrepareBTSeed runs PrepareBTSeedATO through doATMethod with the current user and then reads
 * the same columns, so the caller sees the state after the rerun.
 */
package com.solvovex.apps.process.component.bt.publicUT.prepareBTSeed;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.UTO;

public class PrepareBTSeedUTO extends UTO {
	public DataObject canDoNext(DataObject data) throws AppException, BusinessException {
		String tid = data.getString("tid");
		Sql sql = new Sql();
		// Oracle date subtraction yields days, so multiplying by 24*60 gives elapsed minutes. For
		// example, a run at 09:50 checked at 10:05 gives 15.
		sql.setSql(" select (sysdate - atoexetime)*24*60 atoexetime from bpzone.ti_view where tid = ?  ");
		sql.setString(1, tid);
		DataStore ds = sql.executeQuery();
		if (ds == null || ds.rowCount() == 0) {
			throw new BusinessException("该任务已经被处理，无法进行业务流转，请关闭当前页面。");
		}
		
		int flag = ds.getInt(0, "atoexetime");
		String candoflag = "false";
		// With the threshold at ten minutes, 15 yields "true" and 4 leaves "false".
		if(flag >= 10){
			candoflag = "true";
		}
		
		DataObject backDataObject = new DataObject();
		backDataObject.put("candofalg", candoflag);
		return backDataObject;
	}

	// ---------------------------------------------------------------------------
	// 查询任务的执行状态、报告和执行时间
	// ---------------------------------------------------------------------------
	public DataObject fwPrepareBTSeedUTC(DataObject data) throws Exception {
		String tid = data.getString("tid");
		
		Sql sql = new Sql();
		// nvl guarantees text (a single space) in place of a null report. to_char uses MM for the
		// month and mi for minutes.
		sql.setSql(" select atoworkflag,to_char(atoexetime,'yyyy-MM-dd HH24:mi') atoexetime,"
				+ "nvl(atoreport,' ') atoreport from BPZONE.ti_view where  tid = ? ");
		sql.setString(1, tid);
		DataStore ds = sql.executeQuery();
		if (ds == null || ds.rowCount() == 0) {
			throw new BusinessException("该任务已经被处理，无法进行业务流转，请关闭当前页面。");
		}
		String workflag = ds.getString(0, "atoworkflag");
		String reporttext = ds.getString(0, "atoreport").replace("\n", "");
		String exetime = ds.getString(0, "atoexetime");
		
		// A missing flag, whether null or empty, is returned as "3".
		if(workflag == null || workflag.equals("")){
			workflag = "3";
		}
		
		DataObject backObject = new DataObject();
		backObject.put("workflag", workflag);
		backObject.put("reporttext", reporttext);
		backObject.put("exetime", exetime);
		return backObject;
	}
	
	// ---------------------------------------------------------------------------
	// 重新跑PrepareBTSeed
	// ---------------------------------------------------------------------------
	public DataObject rePrepareBTSeed(DataObject data) throws Exception {
		String tid = data.getString("tid");
		
		PrepareBTSeedATO prepareBTSeedATO = new PrepareBTSeedATO();
		// An exception from the rerun leaves the method before the status query runs.
		prepareBTSeedATO.doATMethod(tid, getUser());
		
		Sql sql = new Sql();
		sql.setSql(" select atoworkflag,to_char(atoexetime,'yyyy-MM-dd HH24:mi') atoexetime,"
				+ "nvl(atoreport,' ') atoreport from BPZONE.ti_view where  tid = ? ");
		sql.setString(1, tid);
		DataStore ds = sql.executeQuery();
		if (ds == null || ds.rowCount() == 0) {
			throw new BusinessException("该任务已经被处理，无法进行业务流转，请关闭当前页面。");
		}
		
		String workflag = ds.getString(0, "atoworkflag");
		String reporttext = ds.getString(0, "atoreport").replace("\n", "");
		String exetime = ds.getString(0, "atoexetime");
		
		if(workflag == null || workflag.equals("")){
			workflag = "3";
		}
		
		DataObject backObject = new DataObject();
		backObject.put("workflag", workflag);
		backObject.put("reporttext", reporttext);
		backObject.put("exetime",exetime);
		return backObject;
	}

}
