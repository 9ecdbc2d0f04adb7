/*
 * Runs the workflow-service steps of a background task. initBTSTM registers a btlist row and a
 * btlocker row for the caller's execution and stores the new id in _process_btid, and
 * waitBTWatchdog reads that row's btflag and turns it into a routing key. waitBTWatchdog depends
 * on _process_btid, so initBTSTM has to have run first for the same eid. The caller's ids, the
 * class, method, app id and label are read from process variables of the current eid.
 */
package com.solvovex.apps.process.component.bt.doBTProcess;

import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DBUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.PRBean;
import com.solvovex.framework.workFlow.WSO;

/**
 * 执行后台任务的WSO类。
 */
public class DoBTWSO extends WSO {
    /* 新增一条BTLIST记录
     *
     */
    public PRBean initBTSTM(DataObject inData)throws AppException{
    	//获取后台任务参数变量
    	String eid = inData.getString("eid");
    	String callerPiid = (String)ProcessUtil.getEVarByEid(eid,"_process_btcaller_piid");
    	String callerEid = (String)ProcessUtil.getEVarByEid(eid,"_process_btcaller_eid");
    	String callerPoid = (String)ProcessUtil.getEVarByEid(eid,"_process_btcaller_poid");
    	String bkoClass = (String)ProcessUtil.getEVarByEid(eid,"_process_bt_bkoclass");
    	String bkoMethod = (String)ProcessUtil.getEVarByEid(eid,"_process_bt_bkomethod");
    	String bkoAppId = (String)ProcessUtil.getEVarByEid(eid,"_process_bt_bkoappid");
    	String btLabel = (String)ProcessUtil.getEVarByEid(eid,"_process_bt_btlabel");
    	
    	//检查当前流程是否存在后台任务
    	StringBuffer sqlBuffer = new StringBuffer();
    	sqlBuffer.append(" select t.btid ");
    	sqlBuffer.append(" from bpzone.btlist t ");
    	// If any row for the caller's eid is still marked isterminate '0', the method reports
    	// success without inserting a row and without changing _process_btid. Rows cancelled with
    	// isterminate '1' do not block a new task.
    	sqlBuffer.append(" where t.eid=? and t.isterminate = '0' ");
    	sql.setSql(sqlBuffer.toString());
    	sql.setString(1, callerEid);
    	DataStore btlists = sql.executeQuery();
    	if(btlists!=null && btlists.rowCount()>0){
    		return setReport(PRBean.ALLDONE,"初始化后台任务成功");
    	}
    	
    	//生成主键
    	int btid = Integer.parseInt(DBUtil.getSequence("bpzone.btid_seq"));
    	
    	//记录后台任务到btList表
    	StringBuffer sqlBuffer1 = new StringBuffer();
    	sqlBuffer1.append("insert into bpzone.btlist ");
    	sqlBuffer1.append("(BTID, POID, BKOCLASS, BKOMETHOD, BKOAPPID, BTLABEL, PIID, EID, BTFLAG, BTREPORTTEXT, ");
    	sqlBuffer1.append("ISTERMINATE, CREATETIME)");
    	sqlBuffer1.append("values ");
    	sqlBuffer1.append("(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, sysdate)");
    	sql.setSql(sqlBuffer1.toString());
    	sql.setInt(1, btid);
    	sql.setString(2, callerPoid);
    	sql.setString(3, bkoClass);
    	sql.setString(4, bkoMethod);
    	sql.setString(5, bkoAppId);
    	sql.setString(6, btLabel);
    	sql.setString(7, callerPiid);
    	sql.setString(8, callerEid);
    	// A new task starts with flag "0" (waiting), an empty report text and isterminate '0'.
    	sql.setString(9, "0");
    	sql.setString(10, "");
    	sql.setString(11, "0");
    	sql.executeUpdate();
    	
    	//记录后台任务ID到btlocker表
    	sqlBuffer1.setLength(0);
    	// The btlocker table gets one row for each new task, keyed by the same btid.
    	sqlBuffer1.append(" insert into bpzone.btlocker(btid) values(?) ");
    	sql.setSql(sqlBuffer1.toString());
    	sql.setInt(1, btid);
    	sql.executeUpdate();
    	
    	//设置主单据
    	if(callerPoid!=null && !"".equals(callerPoid)){
	    	ProcessUtil.setMainPO(eid, callerPoid);
    	}
    	
    	//更新流程变量_process_btid
    	WorkflowAPI.getDefaultWorkflowAPI().setEVarByEid(eid, "_process_btid", btid);
    	
    	return setReport(PRBean.ALLDONE,"初始化后台任务成功");
    }
    
    /* 检查后台任务执行状态，返回路由pathkey
     */
    public DataObject waitBTWatchdog(DataObject inData)throws AppException{
    	int btid = (Integer)ProcessUtil.getEVarByEid(inData.getString("eid"),"_process_btid");
    	StringBuffer sqlBuffer = new StringBuffer();
    	sqlBuffer.append(" select t.btflag ");
    	sqlBuffer.append(" from bpzone.btlist t ");
    	sqlBuffer.append(" where t.btid=? ");
    	sql.setSql(sqlBuffer.toString());
    	sql.setInt(1, btid);
    	DataStore btls = sql.executeQuery();
    	if(btls==null || btls.rowCount()==0)
    		throw new AppException("DoBTWSO.waitBTWatchdog出错：不存在btid为["+btid+"]的后台任务信息。");
    	String btflag = btls.getString(0,"btflag");
    	//btflag为2（成功）时取cg；为0（等待执行）、1（正在执行）时为空；其余取sb
    	boolean isSuccess = "2".equals(btflag);
    	//默认取sb
    	String pathKey = "sb";
    	if(isSuccess){
    		pathKey = "cg";
    	}else if(!"6".equals(btflag) && !"3".equals(btflag)&& !"4".equals(btflag)&& !"5".equals(btflag) ){
    		//异常状态：修改btflag为4（出现异常）
    		//如果标志为等待或者执行中，则不修改标志，等下一次再判断
    		if(!"0".equals(btflag) && !"1".equals(btflag))
    		{
	    		StringBuffer sqlBuffer1 = new StringBuffer();
	        	sqlBuffer1.append(" update bpzone.btlist t ");
	        	sqlBuffer1.append(" set BTFLAG=?, BTREPORTTEXT=?, ISTERMINATE=? ");
	        	sqlBuffer1.append(" where t.btid=? ");
	        	sql.setSql(sqlBuffer1.toString());
	        	sql.setString(1, "4");
	        	sql.setString(2, "后台任务状态异常");
	        	// The row rewritten to "4" keeps isterminate '0', so initBTSTM's check still
	        	// treats it as active.
	        	sql.setString(3, "0");
	        	sql.setInt(4, btid);
	        	sql.executeUpdate();
    		}
    		else
    			pathKey = "";
    	}
    	DataObject outData = new DataObject();
    	// The caller routes on pathkey. An empty value leaves the flag unchanged so a later call
    	// can check again.
    	outData.put("pathkey", pathKey);
    	return outData;
    }
    
    @Override
    public DataObject getWSData(DataObject inData) throws Exception {
        // No web-service data is supplied, and null is returned.
        return null;
    }

    @Override
    public DataObject getProcessVarFromWS(DataObject inData) throws Exception {
        // No process variables are taken from a web service, and null is returned.
        return null;
    }

}
