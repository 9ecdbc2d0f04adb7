/*
 * Backs the automatic-task controller by reading the bpzone.ti_view row of the task id in the
 * request. canDoNext decides from the minutes elapsed since atoexetime whether the user may go on.
 * fwAUTUTC returns the status flag, report and execution time. redoAUT runs
 * AutoUserTaskATO.doATMethod first and then returns the same three values. In every method, a
 * missing row raises a BusinessException saying the task has already been handled, and the
 * returned keys are the ones AUTController reads.
 */
package com.solvovex.apps.process.component.at.aut;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.UTO;

/**
 * <p>Title:AUTUTO</p>
 * <p>Description:自动任务办理UTC的UTO</p>
 */
public class AUTUTO extends UTO {

	/**
	 * 
	 * <p>Description:办理前检查该任务距上次自动执行是否已满10分钟</p>
	 *
	 * <br/><b>@param</b> dataobject 含tid属性
	 * <br/><b>@return</b> DataObject(放置了一个true或false属性)
	 * <br/><b>@throws</b> AppException
	 * <br/><b>@throws</b> BusinessException
	 */
	public DataObject canDoNext(DataObject dataobject) throws AppException, BusinessException{
        String tid = dataobject.getString("tid");
        //查询该任务距上次自动执行经过的分钟数
        Sql sql = new Sql();
        // In Oracle, subtracting two dates gives days, so multiplying by 24 and 60 gives minutes;
        // for example 0.005 days since atoexetime becomes 7.2 minutes.
        sql.setSql(" select (sysdate - atoexetime)*24*60 atoexetime from bpzone.ti_view where tid = ?  ");
        sql.setString(1, tid);
        
    	DataStore tiviewdb = sql.executeQuery();
    	
    	if(tiviewdb==null || tiviewdb.rowCount()==0){
    		throw new BusinessException("该任务已经被处理，无法进行业务流转，请关闭当前页面。");
    	}
    	
    	// Fewer than 10 minutes gives "false" and 10 or more gives "true", so a task last run 7
    	// minutes ago cannot move on yet while one run 15 minutes ago can.
    	String canDo = tiviewdb.getInt(0,"atoexetime") < 10? "false" : "true";
    	DataObject data = new DataObject();
    	data.put("candofalg", canDo);
		return data;
	}
	
	/**
	 * 
	 * <p>Description:获取UTO里要查询的各属性参数的值</p>
	 *
	 * <br/><b>@param</b> dataobject该dataobject里有tid属性
	 * <br/><b>@throws</b> Exception
	 */
	public DataObject fwAUTUTC(DataObject requestData)throws Exception{	
        String tid = requestData.getString("tid");//当前task的tid
        Sql sql = new Sql();
        // to_char formats the time to the minute, and nvl turns a null report into a single space,
        // so atoreport below is never null when replace is called on it.
        sql.setSql(" select atoworkflag,to_char(atoexetime,'yyyy-MM-dd HH24:mi') atoexetime,nvl(atoreport,' ') atoreport from BPZONE.TI_view where  tid = ? ");
        sql.setString(1, tid);
    	
    	DataStore tiviewdb = sql.executeQuery();
        if(tiviewdb==null || tiviewdb.rowCount()==0){
    		throw new BusinessException("该任务已经被处理，无法进行业务流转，请关闭当前页面。");
    	}
        
        String atoworkflag = tiviewdb.getString(0, "atoworkflag");//检查是否通过
    	String atoreport = tiviewdb.getString(0, "atoreport");//检查报告
        // Newline characters are removed from the report before it is returned.
        atoreport = atoreport.replace("\n", "");
    	String atoexetime = tiviewdb.getString(0, "atoexetime");
    	
        // A null or empty atoworkflag is reported as "3"; any other value is passed through
        // unchanged.
        String proceduredone=(atoworkflag==null||atoworkflag.equals(""))?"3":atoworkflag;

        DataObject dshjk = new DataObject();
		dshjk.put("proceduredone", proceduredone);
		dshjk.put("reporttext", atoreport);
		dshjk.put("autexetime", atoexetime);
		return dshjk;	
	}

	
	/**
	 * 
	 * <p>Description: 重新检测并返回检测状态，报告，执行时间</p>
	 *
	 * <br/><b>@param</b> dataobject
	 * <br/><b>@throws</b> Exception
	 */
	public DataObject redoAUT(DataObject dataobject)throws Exception{
		String tid = dataobject.getString("tid");
		//doAT
		new AutoUserTaskATO().doATMethod(tid, getUser());
		
        Sql sql = new Sql();
        sql.setSql(" select atoworkflag,to_char(atoexetime,'yyyy-MM-dd HH24:mi') atoexetime,nvl(atoreport,' ') atoreport from BPZONE.TI_view where  tid = ? ");
        sql.setString(1, tid);
    	
    	DataStore tiviewdb = sql.executeQuery();
        if(tiviewdb==null || tiviewdb.rowCount()==0){
    		throw new BusinessException("该任务已经被处理，无法进行业务流转，请关闭当前页面。");
    	}
        
        String atoworkflag = tiviewdb.getString(0, "atoworkflag");//检查是否通过
		String proceduredone=(atoworkflag==null||atoworkflag.equals(""))?"3":atoworkflag;

    	String atoreport = tiviewdb.getString(0, "atoreport");//检查报告
        atoreport = atoreport.replace("\n", "");
    	String atoexetime = tiviewdb.getString(0, "atoexetime");

        
        DataObject dshjk = new DataObject();
		dshjk.put("proceduredone", proceduredone);
		dshjk.put("reporttext", atoreport);
		dshjk.put("autexetime", atoexetime);
		return dshjk;
	}
	
}
