/*
 * Reads and changes rows of bpzone.btlist for the background task bound to a workflow execution.
 * Each method maps the eid to process variables through ProcessUtil.getEVarByEid: _process_btid
 * for the current row and, where needed, _process_objectid for the document (POID). It then runs
 * parameterised SQL on the inherited sql object, calling setSql again before every statement.
 * Flags used here are "0" waiting, "1" running, "5" cancelled by a user and "6" cancelled with
 * isterminate '1'. "Later" tasks are rows on the same POID whose btid is greater than the current
 * one.
 */
package com.solvovex.apps.process.component.bt.doBTProcess;

import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.UTO;

/**
 * 执行后台任务的UTO类。
 */
public class DoBTUTO extends UTO{
	/**
     * 更新勾选的后台任务执行标志位“已注销”。
     */
    public DataObject cancelSelectedBT(DataObject inData) throws AppException{
    	String eid = inData.getString("eid");
    	// _process_btid must already be set, for example by DoBTWSO.initBTSTM. Unboxing a missing
    	// value throws NullPointerException.
    	int btid = (Integer)ProcessUtil.getEVarByEid(eid,"_process_btid");
    		
		//修改当前后台任务对应流程实例的后台任务状态为已取消
    	StringBuffer sqlBuffer = new StringBuffer();
    	sqlBuffer.append(" update bpzone.btlist t ");
    	sqlBuffer.append(" set t.btflag=?, ");
    	sqlBuffer.append("  t.isterminate = '1' ");
    	sqlBuffer.append(" where t.btid=? ");
    	sql.setSql(sqlBuffer.toString());
    	// Flag "6" together with isterminate '1' marks the current task both cancelled and
    	// terminated, which stops it from blocking DoBTWSO.initBTSTM's active-row check.
    	sql.setString(1, "6");
    	sql.setInt(2, btid);
    	sql.executeUpdate();
    	
    	//修改勾选的后台任务状态为用户取消
    	DataStore btGrid = inData.getDataStore("btgrid");
    	// With no grid or an empty grid, only the current task is cancelled.
    	if(btGrid!=null && btGrid.rowCount()!=0){
	    	String userid = this.getUser().getUserid();
	    	String poid = (String)ProcessUtil.getEVarByEid(eid,"_process_objectid");
	    	// Each ticked row is updated on its own. The poid and btid conditions limit changes to
	    	// later tasks on the same document, so with current btid 100 a ticked row 99 updates
	    	// nothing.
	    	for(int i=0; i<btGrid.rowCount(); i++){
	    		int btidOfRow = btGrid.getInt(i, "btid");
	    		StringBuffer sqlBuffer1 = new StringBuffer();
	        	sqlBuffer1.append(" update bpzone.btlist t ");
	        	// starttime is set to the cancel time, and fwBTControllerUTC later shows that
	        	// value as executetime.
	        	sqlBuffer1.append(" set t.btflag=?, t.btreporttext=?, t.starttime=sysdate ");
	        	sqlBuffer1.append(" where t.btid=? ");
	        	sqlBuffer1.append("       and t.poid=? ");
	        	sqlBuffer1.append("       and t.btid>? ");
	        	sql.setSql(sqlBuffer1.toString());
	        	sql.setString(1, "5");
	        	sql.setString(2, "被用户"+userid+"取消执行");
	        	sql.setInt(3, btidOfRow);
	        	sql.setString(4, poid);
	        	sql.setInt(5, btid);
	        	sql.executeUpdate();
	    	}
    	}
    	return null;
    }
    
    /**
     * 根据POID获取有效后台任务数量，判断是否可以打开POID对应的单据。（如果存在后续有效后台任务，返回openres为1；否则，将当前后台任务状态改为已取消，返回openres为0。）
     */
    public DataObject checkBTCountByPoid(DataObject inData)throws Exception{
    	String eid = inData.getString("eid");
    	String poid = (String)ProcessUtil.getEVarByEid(eid,"_process_objectid");
    	int btid = (Integer)ProcessUtil.getEVarByEid(eid,"_process_btid");

    	//获取POID上的有效后台任务数量
    	StringBuffer sqlBuffer = new StringBuffer();
    	sqlBuffer.append(" select t.btid ");
    	sqlBuffer.append(" from bpzone.btlist t  ");
    	sqlBuffer.append(" where t.poid=? ");
    	sqlBuffer.append("       and (t.btflag=? or t.btflag=?) ");
    	sqlBuffer.append("       and t.btid>? ");
    	sqlBuffer.append(" order by t.btid asc ");  	
    	sql.setSql(sqlBuffer.toString());
    	sql.setString(1, poid);
    	sql.setString(2, "0");
    	sql.setString(3, "1");
    	sql.setInt(4, btid);   	   	
    	DataStore btls = sql.executeQuery();
    	
    	DataObject outData = new DataObject();
    	// Any later waiting or running row returns "1" and leaves the current task unchanged.
    	if(btls!=null && btls.rowCount()>0){
    		outData.put("openres", "1");
    		return outData;
    	}
    	
    	//修改当前后台任务对应流程实例的后台任务状态为已取消
    	StringBuffer sqlBuffer1 = new StringBuffer();
    	sqlBuffer1.append(" update bpzone.btlist t ");
    	sqlBuffer1.append(" set t.btflag=?, ");
    	sqlBuffer1.append("  t.isterminate = '1' ");
    	sqlBuffer1.append(" where t.btid=? ");
    	// With no later pending rows, the current task is cancelled the same way as in
    	// cancelSelectedBT before "0" is returned.
    	sql.setSql(sqlBuffer1.toString());
    	sql.setString(1, "6");
    	sql.setInt(2, btid);
    	sql.executeUpdate();
    	
    	outData.put("openres", "0");
    	return outData;
    }
    
    /**
     * 执行结果页面初始化，获取当前eid流程的后台任务信息（executetime--执行时间；bkoclass--后台对象；bkomethod--后台方法；btflag--后台任务状态；btreporttext--执行结果描述）。
     */
    public DataObject fwBTControllerUTC(DataObject inData)throws AppException{
    	String eid = inData.getString("eid");
    	int btid = (Integer)ProcessUtil.getEVarByEid(eid,"_process_btid");
    	StringBuffer sqlBuffer = new StringBuffer();
    	sqlBuffer.append(" select t.btflag, t.btreporttext, t.starttime executetime, t.bkoclass, t.bkomethod ");
    	sqlBuffer.append(" from bpzone.btlist t ");
    	sqlBuffer.append(" where t.btid=? ");
    	sql.setSql(sqlBuffer.toString());
    	sql.setInt(1,btid);
    	DataStore btls = sql.executeQuery();
    	// A missing row becomes an AppException instead of empty output.
    	if(btls==null || btls.rowCount()==0)
    		throw new AppException("不存在btid为["+btid+"]的后台任务信息。");
    	String btflag = btls.getString(0,"btflag");
    	String btreporttext = btls.getString(0,"btreporttext");
    	// starttime is returned as text in the pattern yyyy-MM-dd HH:mm, without seconds.
    	String executetime = btls.getDateToString(0,"executetime","yyyy-MM-dd HH:mm");
    	String bkoclass = btls.getString(0,"bkoclass");
    	String bkomethod = btls.getString(0,"bkomethod");
    	DataObject outData = new DataObject();
    	outData.put("btflag", btflag);
    	outData.put("btreporttext", btreporttext);
    	outData.put("executetime", executetime);
    	outData.put("bkoclass", bkoclass);
    	outData.put("bkomethod", bkomethod);
    	return outData;
    }
    
    /**
     * 定位到取消后台任务说明界面，获取当前单据未执行（btflag为0/1）的后台任务信息。
     */
    public DataObject fwSelectCancelBTRES(DataObject inData)throws AppException{
    	String eid = inData.getString("eid");
    	int btid = (Integer)ProcessUtil.getEVarByEid(eid,"_process_btid");
    	String poid = (String)ProcessUtil.getEVarByEid(eid,"_process_objectid");
    	StringBuffer sqlBuffer = new StringBuffer();
    	sqlBuffer.append(" select t.btid, t.poid, t.btlabel, t.piid, t.createtime, t.btflag, ");
    	// decode maps "0" to the waiting label and "1" to the running label. Because the where
    	// clause keeps only those two flags, every returned row has a label.
    	sqlBuffer.append(" \t   decode(t.btflag,?,?,?,?) btflagtext ");
    	sqlBuffer.append(" from bpzone.btlist t ");
    	sqlBuffer.append(" where (t.btflag=? or t.btflag=?) ");
    	sqlBuffer.append("       and t.poid=?  ");
    	sqlBuffer.append("       and t.btid>? ");   	
    	sql.setSql(sqlBuffer.toString());
    	sql.setString(1, "0");
    	sql.setString(2, "等待执行");
    	sql.setString(3, "1");
    	sql.setString(4, "执行中");
    	sql.setString(5, "0");
    	sql.setString(6, "1");
    	sql.setString(7, poid);
    	sql.setInt(8, btid);
    	DataStore btls = sql.executeQuery();
    	
    	DataObject outData = new DataObject();
    	outData.put("btlist", btls);
    	return outData;
    }
    
    /**
     * 重办后台任务，更新当前后台任务状态为等待执行。
     */
    public DataObject redoBT(DataObject inData)throws AppException{
    	String eid = inData.getString("eid");
    	int btid = (Integer)ProcessUtil.getEVarByEid(eid,"_process_btid");
    	StringBuffer sqlBuffer = new StringBuffer();
    	sqlBuffer.append(" update bpzone.btlist t ");
    	sqlBuffer.append(" set t.btflag=? ");
    	sqlBuffer.append(" where t.btid=? ");
    	sql.setSql(sqlBuffer.toString());
    	// Only btflag is reset. isterminate, btreporttext and starttime keep their earlier values.
    	sql.setString(1, "0");
    	sql.setInt(2, btid);
    	sql.executeUpdate();
    	return null;
    }
}
