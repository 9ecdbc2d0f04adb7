/*
 * Removes bpzone rows tied to a task once that task is gone from act_ru_task: the
 * process_boundary_vars rows of the given execution and the ti_addition row of the task.
 */
package com.solvovex.apps.process.listener;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

/**
 * 从bpzone表中清除历史数据的类
 */
public class MinderBPZoneData {
	
	public void minderBPZoneDataAfterCompleteTask(String tid,String eid) throws AppException{
		Sql sql = new Sql();
		StringBuffer buffer = new StringBuffer();
		
		//如果tid对应的task还存在,就不做处理
		buffer.setLength(0);
		buffer.append("select t.id_  ");
		buffer.append("from activiti.act_ru_task t  ");
		buffer.append("where t.id_=? ");
		sql.setSql(buffer.toString());
		sql.setString(1, tid);
		DataStore st = sql.executeQuery();
		// If the query returns null or no rows, the cleanup goes ahead.
		if(st!=null&&st.rowCount()>0){
			return;
		}
		
		//清除process_boundary_vars表中数据
		buffer.setLength(0);
		buffer.append(" delete from bpzone.process_boundary_vars t ");
		buffer.append(" where t.eid=? ");
		sql.setSql(buffer.toString());
		sql.setString(1, eid);
		// Boundary variables are deleted by eid, so every row of that execution is removed, not
		// only those linked to this task.
		sql.executeUpdate();
		
		//清除ti_addition表中的数据
		buffer.setLength(0);
		buffer.append("DELETE FROM bpzone.ti_addition t ");
		buffer.append("WHERE t.tid=? ");
		sql.setSql(buffer.toString());
		sql.setString(1, tid);
		sql.executeUpdate();
	}

}
