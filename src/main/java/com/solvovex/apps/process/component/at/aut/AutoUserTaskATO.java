/*
 * Runs an automatic user task from configuration. It looks up the task's eid, piid and tpid in
 * bpzone.ti_view and loads the TDBean for the tpid. The executeclass and executemethod entries of
 * that bean's fjsx map pick what runs. The class name's suffix then chooses one of three dispatch
 * paths, BKO, WSO or PTO, and the PRBean from that path is returned. Any exception inside the
 * dispatch other than BusinessException or AppException reaches the caller wrapped in an
 * AppException.
 */
package com.solvovex.apps.process.component.at.aut;

import com.solvovex.apps.process.bean.TDBean;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DBUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.PRBean;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.ATO;
import com.solvovex.framework.workFlow.BKO;
import com.solvovex.framework.workFlow.PTO;

public class AutoUserTaskATO extends ATO {


	@Override
	public PRBean autoExcuteMethod(String tid, CurrentUser user)
			throws AppException, BusinessException {
		//获取tpid,eid,piid
		Sql sql = new Sql();
		sql.setSql(" select eid,piid,tpid from bpzone.ti_view t where t.tid=? ");
		sql.setString(1, tid);
		
		DataStore tiview = sql.executeQuery();
		if(tiview==null || tiview.rowCount()==0){
			throw new BusinessException("执行AutoUserTaskATO时出错，任务号"+tid+"在ti_view中不存在，请联系开发法人员！");
		}
		
		String tpid = tiview.getString(0, "tpid");
		String piid = tiview.getString(0, "piid");
		String eid = tiview.getString(0, "eid");
		
		// Only tpid and piid are required; eid is passed on to the executed class even when it is
		// empty.
		if(tpid==null || tpid.equals("")){
			throw new BusinessException("执行AutoUserTaskATO时出错，任务号"+tid+"的tpid为空，请联系开发法人员！");
		}
		
		if(piid==null || piid.equals("")){
			throw new BusinessException("执行AutoUserTaskATO时出错，任务号"+tid+"的piid为空，请联系开发法人员！");
		}
		
		DBUtil.writeDebugMessage("begine new TDBean ");
		TDBean bean = TDBean.createTDBean(tpid);
		DBUtil.writeDebugMessage("end new TDBean ");
		
		DBUtil.writeDebugMessage("begine new PRBean ");
		// This empty PRBean is replaced by the result of whichever branch runs below.
		PRBean result = new PRBean();
		DBUtil.writeDebugMessage("end new PRBean ");
		
		String executeClass = bean.getFjsxMap().get("executeclass");
		//执行类为BKO、WSO或PTO
		if(!executeClass.endsWith("BKO") && !executeClass.endsWith("WSO") && !executeClass.endsWith("PTO")){
			throw new AppException("配置的执行类【"+executeClass+"】不合法，【"+executeClass+"】必须是BKO、WSO或PTO的子类。");
		}
		
		String executeMethod = bean.getFjsxMap().get("executemethod");
		try {
			DataObject data = new DataObject();
			data.put("tid", tid);
			data.put("eid", eid);
			data.put("piid", piid);
			
			// Each path hands the user over differently: BKO receives it inside data under
			// "_user", WSO as a separate argument, and PTO through setCuser.
			if(executeClass.endsWith("BKO")){
				BKO bko =newBKO((Class) Class.forName(executeClass));
				data.put("_user", user);
				result = bko.doMethod(executeMethod, data);
			}else if(executeClass.endsWith("WSO")){
				DBUtil.writeDebugMessage("begine doWSO ");
				result = newWSO((Class) Class.forName(executeClass)).doSTMMethod(executeMethod, data, user);
				DBUtil.writeDebugMessage("end doWSO ");
			}else if(executeClass.endsWith("PTO")){
				// The PTO path creates the class through its no-argument constructor and always
				// calls doTS, so the configured executemethod is not used on this path.
				PTO pto = (PTO)Class.forName(executeClass).newInstance();
				pto.setCuser(user);
				result = pto.doTS(data);
			}
				
		} catch (Exception e) {
			// BusinessException and AppException are rethrown unchanged, and every other
			// exception, including ClassNotFoundException and IllegalAccessException, is wrapped
			// in a new AppException.
			if(e instanceof BusinessException){
				throw (BusinessException)e;
			}else if(e instanceof AppException){
				throw (AppException)e;
			}else if(e instanceof ClassNotFoundException){
				throw new AppException(e);
			}else if(e instanceof IllegalAccessException ){
				throw new AppException(e);
			}else{
				throw new AppException(e);
			}
		}
		return result;
	}

}
