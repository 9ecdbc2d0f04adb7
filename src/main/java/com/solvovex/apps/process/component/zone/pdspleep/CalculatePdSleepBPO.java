/*
 * Recalculates status flags for processes, their deployed versions and duty-position tasks in
 * BPZone, but only when bpzone.syspara apptype is RunZone. TestZone returns a count of zero, and
 * any other value or a missing setting throws. In RunZone, setStatusForDBID first gives '1' to
 * versions not needed here and null statuses are set to '0'. Then version, process and
 * duty-position task statuses are derived in that order, each from the one before. Finally the
 * role assignments of duty-position tasks with status '2' are deleted, and the number of processes
 * just set to '2' is returned as pdSettedNum.
 */
package com.solvovex.apps.process.component.zone.pdspleep;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

public class CalculatePdSleepBPO extends BPO{
	/**
	 * 根据系统参数dbid，将当前环境中不需要的流程版本置为休眠状态（status='1'）。
	 * 未配置dbid或读取失败时不做任何处理。
	 */
	private void setStatusForDBID() throws AppException{
		String dbid;
		StringBuffer buffer = new StringBuffer();
		//获取dbid
		try {
			// Only the read of the dbid parameter is guarded: any AppException from it ends the
			// method quietly, while failures in the two updates below propagate to the caller.
			buffer.setLength(0);
			buffer.append("select a.csz from odssu.sys_para a where a.csm = 'dbid' ");
			sql.setSql(buffer.toString());
			DataStore ds1 = sql.executeQuery();
			if (ds1 == null || ds1.rowCount() == 0) {return;}
			dbid = ds1.getString(0, "csz");
			if (dbid == null) {return;}
			if ("".equals(dbid)) {return;}
		} catch (AppException e) {return;}
		
		//standardflag='1'的流程：没有对应当前dbid的记录则休眠
		buffer.setLength(0);
		buffer.append("update bpzone.process_define_in_activiti t ");
		buffer.append("set status='1' ");
		// nvl lets rows whose status is still null count as '0' here, since this runs before
		// calculatePdSleep sets nulls to '0'.
		buffer.append("where nvl(status,'0')='0' ");
		buffer.append("      and exists ( select * from bpzone.process_define a ");
		buffer.append("                   where t.pdid=a.pdid ");
		buffer.append("                         and a.standardflag='1')   ");
		buffer.append("      and not EXISTS ( select * from bpzone.pd_dbid v ");
		buffer.append("                       where  t.pdid=v.pdid and dbid=?) ");
		sql.setSql(buffer.toString());
		sql.setString(1, dbid);
		sql.executeUpdate();

		//standardflag='2'的流程：没有对应的定制机构记录则休眠
		buffer.setLength(0);
		// Here a version is kept only if its pdid has a pd_customed row whose orgno also appears
		// in odssu.custome_footstone; dbid plays no part.
		buffer.append("update bpzone.process_define_in_activiti t ");
		buffer.append("set status='1' ");
		buffer.append("where nvl(status,'0')='0' ");
		buffer.append("      and exists  ");
		buffer.append("      ( select * from bpzone.process_define a ");
		buffer.append("        where t.pdid=a.pdid  and a.standardflag='2')   ");
		buffer.append("      and not exists        ");
		buffer.append("      ( select * from bpzone.pd_customed b, ");
		buffer.append("                      odssu.custome_footstone c ");
		buffer.append("        where  b.customed_pdid=t.pdid and b.orgno=c.orgno) ");
		sql.setSql(buffer.toString());
		sql.executeUpdate();
		
	}
public DataObject calculatePdSleep(DataObject input) throws AppException{
	DataObject result = new DataObject();
	DataStore ds_config;//系统配置数据集

	//根据bpzone.syspara.apptype的配置来决定是否计算
	StringBuffer sTestzoneQurey = new StringBuffer()
			.append(" SELECT t.config_value apptype ")
			.append(" FROM bpzone.syspara t ")
			.append(" WHERE t.config_name='apptype' ");
	sql.setSql(sTestzoneQurey.toString());
	ds_config = sql.executeQuery();
	if ((ds_config == null)||(ds_config.rowCount() == 0)) {
		throw new AppException("BPZone中未配置系统参数：bpzone.syspara.apptype。");
	}

	//根据配置的参数决定接下来的动作：
	String sAppType = ds_config.getString(0, "apptype");
	if (!"TestZone".equals(sAppType) && !"RunZone".equals(sAppType)) {
		throw new AppException("BPZone中配置的系统参数[bpzone.syspara.apptype]不合法：只能配置为TestZone或RunZone，现在配置为["+sAppType+"]。");
	} else if ("TestZone".equals(sAppType)) { //如果配置的是测试环境，不做任何动作
		result.put("pdSettedNum", 0);
		return result;
	}
	
	//如果是运行环境：
	setStatusForDBID();
	StringBuffer buffer = new StringBuffer();
	//状态为空的先置为0
	buffer.setLength(0);
	// Nulls are set to '0' first because the comparisons below, such as status = '0' or status <>
	// '0', never match a null status in SQL.
	buffer.append("update bpzone.process_define_in_activiti t ");
	buffer.append("set t.status='0' where t.status is null ");
	sql.setSql(buffer.toString());
	sql.executeUpdate();
	
	buffer.setLength(0);
	buffer.append("update bpzone.process_define t ");
	buffer.append("set t.status='0' where t.status is null ");
	sql.setSql(buffer.toString());
	sql.executeUpdate();
	
	buffer.setLength(0);
	buffer.append("update bpzone.dutyposition_task t ");
	buffer.append("set t.status='0' where t.status is null ");
	sql.setSql(buffer.toString());
	sql.executeUpdate();
	
	//根据版本计算状态：
	buffer.setLength(0);
	// A version that no process_define row points to by pdaid gets '1'. The next statement then
	// moves '1' to '2' when no Activiti execution runs its deployed definition. For example, an
	// old version with no running executions goes from 0 to 1 to 2 in the same run, which works
	// only because these two updates run in this order.
	buffer.append("update bpzone.process_define_in_activiti t ");
	buffer.append("Set status = '1' ");
	buffer.append("Where status = '0'   ");
	buffer.append("   And not exists ( select * from bpzone.process_define b ");
	buffer.append("                    where t.pdaid = b.pdaid ) ");
	sql.setSql(buffer.toString());
	sql.executeUpdate();

	buffer.setLength(0);
	buffer.append("update bpzone.process_define_in_activiti t ");
	buffer.append("Set status = '2' ");
	buffer.append("Where status = '1'  And not exists ( ");
	buffer.append("     select * from activiti.act_ru_execution b ");
	buffer.append("     where t.deployed_bpmn_activiti_ver = b.proc_def_id_ ) ");
	sql.setSql(buffer.toString());
	sql.executeUpdate();
	
	//根据版本状态计算流程定义状态：
	buffer.setLength(0);
	// Process statuses come from version statuses in three passes. A process goes back to '0' if
	// the version its own pdaid names is '0'. It then gets '1' if no version of its pdid is '0',
	// and '2' if no version is '0' or '1'.
	buffer.append("update bpzone.process_define t ");
	buffer.append("Set status='0' ");
	buffer.append("Where status<>'0' And exists ");
	buffer.append("      ( select * from bpzone.process_define_in_activiti a ");
	buffer.append("        where a.pdaid=t.pdaid and a.status='0') ");
	sql.setSql(buffer.toString());
	sql.executeUpdate();
	
	buffer.setLength(0);
	buffer.append("update bpzone.process_define t ");
	buffer.append("Set status='1' ");
	buffer.append("Where status='0' And not exists ");
	buffer.append("      ( select * from bpzone.process_define_in_activiti a ");
	buffer.append("        where a.pdid=t.pdid and a.status='0') ");
	sql.setSql(buffer.toString());
	sql.executeUpdate();

	buffer.setLength(0);
	buffer.append("update bpzone.process_define t ");
	buffer.append("Set status='2' ");
	buffer.append("Where status='1' And not exists ");
	buffer.append("      ( select * from bpzone.process_define_in_activiti a ");
	buffer.append("        where a.pdid=t.pdid and a.status in ('0','1')) ");
	sql.setSql(buffer.toString());
	// Only this last count is returned, so pdSettedNum counts the processes newly set to '2' in
	// this run.
	int iCount = sql.executeUpdate();
	
	//根据流程活动状态设置岗任务状态
	buffer.setLength(0);
	// This statement and the next one mirror each other on task points of versions of the task's
	// pdid with status '0' or '1': none gives '2', and at least one gives '0'.
	buffer.append("update bpzone.dutyposition_task t ");
	buffer.append("Set status = '2' ");
	buffer.append("Where status <> '2' And not exists  ");
	buffer.append("      ( select * from Bpzone.Task_Point a, ");
	buffer.append("                      bpzone.process_define_in_activiti b ");
	buffer.append("        where a.dptdid = t.dptdid and a.pdaid = b.pdaid and t.pdid = b.pdid  and status in ('0','1')) ");
	sql.setSql(buffer.toString());
	sql.executeUpdate();
	
	buffer.setLength(0);
	buffer.append("update bpzone.dutyposition_task t ");
	buffer.append("Set status = '0' ");
	buffer.append("Where status <> '0' And  EXISTS ");
	buffer.append("     ( select * from Bpzone.Task_Point a, ");
	buffer.append("                     bpzone.process_define_in_activiti b ");
	buffer.append("       where a.dptdid = t.dptdid and a.pdaid = b.pdaid and t.pdid = b.pdid  and b.status  in ('0','1')) ");
	sql.setSql(buffer.toString());
	sql.executeUpdate();
	
	//对于休眠的岗任务，清除所有为角色配置的数据
	buffer.setLength(0);
	// Runs last, so it sees the duty-position statuses just computed.
	StringBuffer customedBuffer = buffer.append("DELETE FROM bpzone.dutyposition_task_role a ")
			.append("WHERE EXISTS (select * from bpzone.dutyposition_task b ")
			.append("               WHERE b.pdid=a.pdid  ")
			.append("                     AND b.dptdid=a.dptdid  ")
			.append("                     AND b.status='2') ");
	sql.setSql(customedBuffer.toString());
	sql.executeUpdate();

	result.put("pdSettedNum", iCount);
	return result;
}
	
}
