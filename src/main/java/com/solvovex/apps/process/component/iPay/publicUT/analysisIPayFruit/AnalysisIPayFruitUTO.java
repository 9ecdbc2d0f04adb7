/*
 * Reads and drives the background-run state of the payment-result task from ti_view. canDoNext
 * allows moving on once the last ATO run is at least ten minutes old. fwAnalysisIPayFruitUTC
 * reports the stored work flag, report text and run time. reAnalysisIPayFruit first runs
 * AnalysisIPayFruitATO again for the task, then reports the same fields. A missing ti_view row is
 * treated as an already handled task and throws.
 */
package com.solvovex.apps.process.component.iPay.publicUT.analysisIPayFruit;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.UTO;

public class AnalysisIPayFruitUTO extends UTO {

	/**
	 * 该任务是否可以转交下一环节（后台任务上次执行已超过10分钟）。
	 */
	public DataObject canDoNext(DataObject pdo) throws AppException, BusinessException {
		String tid = pdo.getString("tid");
		
		Sql sql = new Sql();
		// Oracle date subtraction gives days, so multiplying by 24*60 yields minutes; a run 0.01
		// days ago gives 14.4.
		sql.setSql(" select (sysdate - atoexetime)*24*60 atoexetime from bpzone.ti_view where tid = ?  ");
		sql.setString(1, tid);
		DataStore TiViewDs = sql.executeQuery();
		if(TiViewDs == null || TiViewDs.rowCount() == 0){
			throw new BusinessException("该任务已经被处理，无法进行业务流转，请关闭当前页面。");
		}
		
		int atoexetime = TiViewDs.getInt(0, "atoexetime");
		
		String candofalg = "false";
		
		// The threshold is inclusive, so exactly 10 minutes since the last run already lets the
		// task move on.
		if(atoexetime >= 10){
			candofalg = "true";
		}
		
		DataObject outDO = new DataObject();
		outDO.put("candofalg", candofalg);
		
		return outDO;
	}
	
	/**
	 * 加载当前页面。
	 * 
	 * @param pdo
	 * 			{"tid":"任务ID"}
	 */
	public DataObject fwAnalysisIPayFruitUTC(DataObject pdo) throws Exception {
		String tid = pdo.getString("tid");

		Sql sql = new Sql();
		// nvl turns a null report into a single space, so the report comes back as a space rather
		// than null before the replace below.
		sql.setSql(" select atoworkflag,to_char(atoexetime,'yyyy-MM-dd HH24:mi') atoexetime,nvl(atoreport,' ') atoreport from BPZONE.ti_view where  tid = ? ");
		sql.setString(1, tid);
		DataStore TiViewDs = sql.executeQuery();
		if(TiViewDs == null || TiViewDs.rowCount() == 0){
			throw new BusinessException("该任务已经被处理，无法进行业务流转，请关闭当前页面。");
		}
		String atoworkflag = TiViewDs.getString(0, "atoworkflag");
		String atoreport = TiViewDs.getString(0, "atoreport").replace("\n", "");
		String atoexetime = TiViewDs.getString(0, "atoexetime");
		String workflag = "";

		// An empty work flag is reported as 3, so the page never receives a blank status.
		if(atoworkflag == null || atoworkflag.equals("")){
			workflag = "3";
		}else{
			workflag = atoworkflag;
		}
		
		DataObject returndo= new DataObject();
		returndo.put("workflag", workflag);
		returndo.put("reporttext", atoreport);
		returndo.put("exetime", atoexetime);

		return returndo;
	}
	
	/**
	 * 再次执行任务。
	 * 
	 * @param pdo
	 * 			{"tid":"任务ID"}
	 */
	public DataObject reAnalysisIPayFruit(DataObject pdo) throws Exception {
		String tid = pdo.getString("tid");
		
		// The ATO runs inside this request before ti_view is read, so the returned fields come
		// from the row as it stands after that call.
		new AnalysisIPayFruitATO().doATMethod(tid, this.getUser());
		
		Sql sql = new Sql();
		sql.setSql(" select atoworkflag,to_char(atoexetime,'yyyy-MM-dd HH24:mi') atoexetime,nvl(atoreport,' ') atoreport from BPZONE.ti_view where tid = ? ");
		sql.setString(1, tid);
		DataStore TiViewDsTwo = sql.executeQuery();
		if(TiViewDsTwo == null || TiViewDsTwo.rowCount() == 0){
			throw new BusinessException("该任务已经被处理，无法进行业务流转，请关闭当前页面。");			
		}
		String atoworkflag = TiViewDsTwo.getString(0, "atoworkflag");
		String atoreport = TiViewDsTwo.getString(0, "atoreport").replace("\n", "");
		String atoexetime = TiViewDsTwo.getString(0, "atoexetime");
		String workflag = "";
		

		// The same default applies here: a blank work flag after the rerun is reported as 3.
		if(atoworkflag == null || atoworkflag.equals("")){
			workflag = "3";
		}else{
			workflag = atoworkflag;
		}
		
		DataObject returndo= new DataObject();
		returndo.put("workflag", workflag);
		returndo.put("reporttext", atoreport);
		returndo.put("exetime", atoexetime);

		return returndo;
	}

}
