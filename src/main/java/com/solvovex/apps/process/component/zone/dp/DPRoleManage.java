/*
 * Keeps a role's duty-position task assignments the same in two stores. setDPRole checks its
 * arguments and makes bpzone.dutyposition_task_role match a dataset of (pdid, dptdid,
 * roleeffectmode) rows. Then, for each of those rows, it rebuilds the candidate group on the
 * matching running Activiti tasks. Every database statement goes through the one shared Sql field,
 * and candidate groups go through the TaskService field.
 */
package com.solvovex.apps.process.component.zone.dp;

import com.solvovex.apps.process.bean.DPBean;
import com.solvovex.apps.process.bean.PDBean;
import com.solvovex.apps.process.engine.ProcessEngineAPI;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import org.activiti.engine.TaskService;

public class DPRoleManage {
	/**
	 * Reused for every statement in this class, which is why each step calls setSql with its own
	 * text before binding parameters.
	 */
	Sql sql = new Sql();
	/**
	 * Obtained once per instance from the engine that ProcessEngineAPI.createProcessEngine
	 * returns, and used only to delete and add task candidate groups.
	 */
	TaskService taskSer = ProcessEngineAPI.createProcessEngine().getTaskService();

	//为当前BPZone库中指定角色清除所有可以选择该角色的岗任务信息。
	private void clearDPRoleInZone(String roleId) throws AppException{
		
		// Removes every row for the role, whatever its process or task; setDPRoleInBPZone calls
		// this when it is given no rows.
		StringBuffer buffer = new StringBuffer()
				.append(" delete ")
				.append(" from bpzone.dutyposition_task_role t  ")
				.append(" where t.roleid=? ");
		sql.setSql(buffer.toString());
		sql.setString(1, roleId);
		sql.executeUpdate();
		
	
	}
	
	//根据传入的岗信息对Activiti库中的运行时任务设置候选组。
	//传入的信息中有流程定义标识、岗标识、角色效力模式，找到流程实例的bljgid变量后，候选组为roleId+roleEffectMode+bljgid。
	private void setTidCandateGroup(String roleId, String pdid, String dptdid, String roleEffectMode) throws AppException{
		String taskDefKey;
		String processInstanceId;
		
		StringBuffer buffer = new StringBuffer();
		buffer.setLength(0);
		buffer.append("select a.tpid, a.task_def_key_  ")
			  .append("from bpzone.task_point a, ")
			  .append("     bpzone.process_define_in_activiti b  ")
			  .append("WHERE a.pdaid=b.pdaid ")
			  .append("      AND b.pdid=? ")
			  .append("      AND a.dptdid=? ");
		sql.setSql(buffer.toString());
		//根据流程定义标识、岗标识找到对应的任务节点。
		sql.setString(1, pdid);
		sql.setString(2, dptdid);
		
		// Each matching task point gives one Activiti task definition key; with no match, nothing
		// is changed.
		DataStore ds1 = sql.executeQuery();
		if (ds1 == null || ds1.rowCount() == 0) {
			return;
		}
		for (int i1=0; i1<ds1.rowCount(); i1++) {
			taskDefKey = ds1.getString(i1, "task_def_key_");
			//根据taskDefKey找到对应的全部运行时任务。
			buffer.setLength(0);
			buffer.append("select t.id_ tid, t.proc_inst_id_ piid ")
				  .append("from activiti.act_ru_task t  ")
				  .append("WHERE t.task_def_key_=? ");
			sql.setSql(buffer.toString());
			sql.setString(1, taskDefKey);
			DataStore ds2 = sql.executeQuery();
			if (ds2 == null || ds2.rowCount() == 0) {continue;}
			
			// Each running task with that key is handled through the bljgid variable of its
			// process instance; a task whose instance has no bljgid, or an empty one, keeps its
			// candidate groups.
			for (int i2=0; i2<ds2.rowCount(); i2++) {
				String tid = ds2.getString(i2, "tid");
				processInstanceId = ds2.getString(i2, "piid");
				//找出流程实例的bljgid变量
				buffer.setLength(0);
				buffer.append("select t.text_  bljgid ")
					  .append("from activiti.act_ru_variable t  ")
					  .append("WHERE t.proc_inst_id_=?  ")
					  .append("      AND t.name_='bljgid' ");
				sql.setSql(buffer.toString());
				sql.setString(1, processInstanceId);
				DataStore ds3 = sql.executeQuery();
				if (ds3 == null || ds3.rowCount() == 0) {continue;}
				
				// Only the first row is read if the variable query returns more than one.
				String bljgid = ds3.getString(0, "bljgid");
				if (bljgid == null || "".equals(bljgid)) {continue;}
				// For example, roleId R1, roleEffectMode A and bljgid 100 give the group R1A100.
				// The group is deleted before it is added, so a task that already has it ends with
				// one candidate link for it, not a second one.
				String candidateGroup = roleId+roleEffectMode+bljgid;
				//清除
				taskSer.deleteCandidateGroup(tid, candidateGroup);
				//然后增加
				taskSer.addCandidateGroup(tid, candidateGroup);
			}
		}
		
	}
	
	/**
	 * 
	 * @param roleId
	 * @param roleLabel
	 * @param ds_dutyPositionTaskRole
	 * ds_dutyPositionTaskRole格式为三列：pdid、dptdid、roleeffectmode
	 * 该数据集中存储的是该角色要选择的岗任务信息
	 */
	public void setDPRole(String roleId, String roleLabel, DataStore ds_dutyPositionTaskRole) throws AppException{
		//入参校验
		if(roleId==null || "".equals(roleId)){
			throw new AppException("调用DPRoleManage.setDPRole时出错：入参roleid不能为空。");
		}
		if(roleLabel==null || "".equals(roleLabel)){
			throw new AppException("调用DPRoleManage.setDPRole时出错：入参rolelabel不能为空。");
		}
		
		// BPZone is written before Activiti; if the BPZone step throws, no Activiti candidate
		// groups are touched.
		setDPRoleInBPZone(roleId, roleLabel, ds_dutyPositionTaskRole);
		//先改BPZone后改Activiti。
		setDPRoleInActiviti(roleId, ds_dutyPositionTaskRole);
	}
	
	
	public void setDPRoleInActiviti(String roleId, DataStore ds_dutyPositionTaskRole) throws AppException{
		// A null or empty dataset changes nothing in Activiti, while setDPRoleInBPZone clears the
		// role's rows in that case.
		if (ds_dutyPositionTaskRole == null) {return;}
		if (ds_dutyPositionTaskRole.rowCount() == 0) {return;}
		
		String pdid;
		String dptdid;
		String roleeffectmode;
		
		for (int i=0; i< ds_dutyPositionTaskRole.rowCount(); i++) {
			pdid = ds_dutyPositionTaskRole.getString(i, "pdid");
			dptdid = ds_dutyPositionTaskRole.getString(i, "dptdid");
			roleeffectmode = ds_dutyPositionTaskRole.getString(i, "roleeffectmode");
			setTidCandateGroup(roleId, pdid, dptdid, roleeffectmode);
		}
	}
	
	
	public void setDPRoleInBPZone(String roleId, String roleLabel, DataStore ds_dutyPositionTaskRole) throws AppException{
		int i;
		String pdid, dptdid, roleeffectmode;
		
		if(ds_dutyPositionTaskRole==null || ds_dutyPositionTaskRole.rowCount()==0){
			//如果参数为空，则将roleId对应的所有BPZone环境的岗任务角色都清空
			clearDPRoleInZone(roleId);
			return;
		}
		
		//先做删再做新增
		StringBuffer buffer = new StringBuffer();

		//step1:删除当前角色roleid对应的岗任务但是当前参数（ds_dutyPositionTaskRole）中不包含的
		//step1-1：根据roleid找到该角色已有的<pdid, dptdid, roleeffectmode>记录
		buffer.setLength(0);
		buffer.append("select t.pdid, t.dptdid, t.roleeffectmode  ")
			  .append("from bpzone.dutyposition_task_role t  ")
			  .append("WHERE t.roleid=? ");
		sql.setSql(buffer.toString());
		sql.setString(1, roleId);
		// The old rows are read before any delete, so step2 compares the input against the table
		// as it was on entry. Example: old rows (P1,D1,A) and (P1,D2,A) with input (P1,D2,A) and
		// (P2,D3,B) delete (P1,D1,A), insert (P2,D3,B) and leave (P1,D2,A) as it is.
		DataStore ds_dutyPositionTask_oldData = sql.executeQuery();

		//step1-2: 批量删除参数中不存在的旧记录
		buffer.setLength(0);
		buffer.append(" delete ")
		.append(" from bpzone.dutyposition_task_role t  ")
		.append(" where t.pdid=? ")
		.append("       and t.dptdid=? ")
		.append("       and t.roleid=? ")
		.append("       and t.roleeffectmode=? ");
		sql.setSql(buffer.toString());
		
		String tempPdId;
		String tempDptdId;
		String tempRoleeffectmode;
		for (i=0; i<ds_dutyPositionTask_oldData.rowCount(); i++) {
			tempPdId = ds_dutyPositionTask_oldData.getString(i, "pdid");
			tempDptdId = ds_dutyPositionTask_oldData.getString(i, "dptdid");
			tempRoleeffectmode = ds_dutyPositionTask_oldData.getString(i, "roleeffectmode");
			//如果参数中没有这条记录，删除。
			if(ds_dutyPositionTaskRole.find("pdid == "+tempPdId
					+" and dptdid == "+tempDptdId
					+" and roleeffectmode == "+tempRoleeffectmode) < 0){
				// Rows are matched on roleid and all three columns, so an old row that differs
				// from an input row only in roleeffectmode is still deleted.
				sql.setString(1, tempPdId);
				sql.setString(2, tempDptdId);
				sql.setString(3, roleId);
				sql.setString(4, tempRoleeffectmode);
				sql.addBatch();
			}
		}
		// The delete batch runs here, before setSql switches the shared object to the insert
		// statement.
		sql.executeBatch();

		//step2:依照传入的数据集插入旧值中没有的记录
		buffer.setLength(0);
		buffer.append(" insert into bpzone.dutyposition_task_role ")
		.append(" (pdid, dptdid, roleid, roleeffectmode, rolelabel) ")
		.append(" values (?,?,?,?,?) ");
		sql.setSql(buffer.toString());
		for (i=0; i<ds_dutyPositionTaskRole.rowCount(); i++) {
			pdid = ds_dutyPositionTaskRole.getString(i, "pdid");
			dptdid = ds_dutyPositionTaskRole.getString(i, "dptdid");
			roleeffectmode = ds_dutyPositionTaskRole.getString(i, "roleeffectmode");
			if ((ds_dutyPositionTask_oldData==null)||(ds_dutyPositionTask_oldData.rowCount()==0)) { //如果旧值数据集是空的，直接将当前参数中的记录全部加入到bpzone中，
				// PDBean.createPDBean and DPBean.createDPBean are called for each row about to be
				// inserted, before its parameters are bound.
				PDBean.createPDBean(pdid);
				DPBean.createDPBean(pdid, dptdid);
				sql.setString(1, pdid);
				sql.setString(2, dptdid);
				sql.setString(3, roleId);
				sql.setString(4, roleeffectmode);
				// roleLabel is written only on inserted rows; rows kept from the old data keep the
				// label they already had.
				sql.setString(5, roleLabel);
				sql.addBatch();
			} else { //旧值数据集里有记录
				//当前参数中的记录是新的才增加
				if (ds_dutyPositionTask_oldData.find("pdid == "+pdid
						+" and dptdid == "+dptdid+" and roleeffectmode == "+roleeffectmode) <0) {
					PDBean.createPDBean(pdid);
					DPBean.createDPBean(pdid, dptdid);
					sql.setString(1, pdid);
					sql.setString(2, dptdid);
					sql.setString(3, roleId);
					sql.setString(4, roleeffectmode);
					sql.setString(5, roleLabel);
					sql.addBatch();
				}

				
			}
			
		}
		sql.executeBatch();

	}
}
