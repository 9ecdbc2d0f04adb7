/*
 * Maintains Activiti's user, group and membership rows in the activiti schema with direct
 * parameterized SQL. Each public method first rejects a null or empty id or name with
 * AppException. Most then call checkActivitiUserExist or checkActivitiGroupExist to decide whether
 * to continue, throw or return quietly. Deletes of a user or group remove that id's membership
 * rows before the user or group row itself. A membership can only be added once both the user and
 * the group exist.
 */
package com.solvovex.apps.process.component.activiti.identity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

public class ActivitiIdentityManage {
	public void addActivitiGroup(String roleid,String rolename) throws AppException {
		if (roleid==null || "".equals(roleid)) {
			throw new AppException("新增Activiti角色时出错：入参roleid为空。");
		}
		if (rolename==null || "".equals(rolename)) {
			throw new AppException("新增Activiti角色时出错：入参rolename为空。");
		}
		
		// An id that already exists is an error rather than an overwrite, so calling this twice
		// with the same roleid fails the second time.
		if (checkActivitiGroupExist(roleid)) {
			throw new AppException("新增Activiti角色时出错：roleid为["+roleid+"]的角色在Activiti中已存在。");
		}

		// A new group row starts with REV_ 1 and an empty TYPE_, and only ID_ and NAME_ come from
		// the caller.
		Sql sql = new Sql();
		sql
				.setSql(
						new StringBuffer()
								.append(" insert into activiti.act_id_group (ID_, REV_, NAME_, TYPE_) ")
								.append(" values (?, 1, ?, '') ")
								.toString());
		sql.setString(1,roleid);
		sql.setString(2,rolename);
		sql.executeUpdate();
	}
	
	public void addActivitiMembership(String userid,String roleid) throws AppException{
		if (roleid==null || "".equals(roleid)) {
			throw new AppException("新增Activiti中角色与用户关系时出错：入参roleid为空。");
		}
		if (userid==null || "".equals(userid)) {
			throw new AppException("新增Activiti中角色与用户关系时出错：入参userid为空。");
		}
		
		// The role is checked before the user, so when both are missing the error names the role.
		if (!checkActivitiGroupExist(roleid)) {
			throw new AppException("新增Activiti中角色与用户关系时出错：roleid为["+roleid+"]的角色在Activiti中不存在。");
		}
		
		if (!checkActivitiUserExist(userid)) {
			throw new AppException("新增Activiti中角色与用户关系时出错：userid为["+userid+"]的用户在Activiti中不存在。");
		}
		
		String sql0 =new StringBuffer()
			.append(" select * ")
			.append(" from activiti.act_id_membership t ")
			.append(" where t.group_id_=? ")
			.append("       and t.user_id_=? ")
			.toString();
		Sql sql = new Sql();
		sql.setSql(sql0);
		sql.setString(1,roleid);
		sql.setString(2, userid);
		// An existing pair returns without inserting, so repeating the call with the same userid
		// and roleid adds no duplicate row.
		DataStore ds = sql.executeQuery();
		if(ds!=null && ds.rowCount()>0){
			return;
		}
		
		
		// The same Sql object is reused with a new statement, and its parameters are bound again
		// in insert order, user first and then group, which is the reverse of the select above.
		sql
				.setSql(
						new StringBuffer()
								.append(" insert into  activiti.act_id_membership(user_id_, group_id_) ")
								.append(" values(?,?) ")
								.toString());
		
		sql.setString(1, userid);
		sql.setString(2,roleid);
		sql.executeUpdate();
		
	}
	
	/**
	 * The username is stored in LAST_, while FIRST_, EMAIL_, PWD_ and PICTURE_ID_ are all written
	 * as empty strings; modifyActivitiUser updates the same LAST_ column.
	 */
	public void addActivitiUser(String userid, String username) throws AppException {
		if (userid==null || "".equals(userid)) {
			throw new AppException("新增Activiti用户时出错：入参userid为空。");
		}
		if (username==null || "".equals(username)) {
			throw new AppException("新增Activiti用户时出错：入参username为空。");
		}
		
		if (checkActivitiUserExist(userid)) {
			throw new AppException("新增Activiti用户时出错：userid为["+userid+"]的用户在Activiti中已存在。");
		}

        Sql sql = new Sql();
		sql
				.setSql(
						new StringBuffer()
								.append(" insert into activiti.act_id_user (ID_, REV_, FIRST_, LAST_, EMAIL_, PWD_, PICTURE_ID_) ")
								.append(" values (?, 1, '', ?, '', '', '') ")
								.toString());
		
		sql.setString(1,userid);
		sql.setString(2,username);
		sql.executeUpdate();
	}
	
	
	/**
	 * Any matching row gives true, and a null DataStore is treated the same as zero rows, giving
	 * false.
	 */
	public boolean checkActivitiGroupExist(String roleid) throws AppException {
		if (roleid==null || "".equals(roleid)) {
			throw new AppException("校验Activiti角色时出错：入参roleid为空。");
		}
		
		Sql sql = new Sql();
		sql.setSql(
				new StringBuffer()
				   .append(" select *  ")
				   .append(" from activiti.act_id_group t ")
				   .append(" where t.id_=?  ")
				   .toString()
				);
		sql.setString(1,roleid);
		
		DataStore ds = sql.executeQuery();
		if (ds==null || ds.rowCount()==0) {
			return false;
		} else {
			return true;
		}
		
	}
	
	public boolean checkActivitiUserExist(String userid) throws AppException {
		if (userid==null || "".equals(userid)) {
			throw new AppException("校验Activiti用户时出错：入参userid为空。");
		}
		
		Sql sql = new Sql();
		sql.setSql(
				new StringBuffer()
				   .append(" select *  ")
				   .append(" from activiti.act_id_user t ")
				   .append(" where t.id_=?  ")
				   .toString()
				);
		sql.setString(1,userid);
		
		DataStore ds = sql.executeQuery();
		if (ds==null || ds.rowCount()==0) {
			return false;
		} else {
			return true;
		}
	}
	
	
	/**
	 * An unknown roleid returns without error, so deleting a group that is already gone is a
	 * no-op.
	 */
	public void deleteActivitiGroup(String roleid) throws AppException {
		if (roleid==null || "".equals(roleid)) {
			throw new AppException("修改Activiti角色时出错：入参roleid为空。");
		}
		
		if (!checkActivitiGroupExist(roleid)) return;
		
		// Membership rows for the group go first, so no membership row is left referring to the
		// group deleted next.
		Sql sql = new Sql();
		sql
				.setSql(
						new StringBuffer()
								.append(" delete activiti.act_id_membership t ")
								.append("  where t.group_id_=? ")
								.toString());
		sql.setString(1,roleid);
		sql.executeUpdate();
		
		sql
				.setSql(
						new StringBuffer()
								.append(" delete activiti.act_id_group t ")
								.append("  where t.id_=? ")
								.toString());

		sql.setString(1,roleid);
		sql.executeUpdate();
	}
	
	/**
	 * There is no existence check, so a pair that is not present makes the delete touch zero rows
	 * and raise nothing here.
	 */
	public void deleteActivitiMembership(String userid,String roleid) throws AppException {
		if (roleid==null || "".equals(roleid)) {
			throw new AppException("删除Activiti中角色与用户关系时出错：入参roleid为空。");
		}
		if (userid==null || "".equals(userid)) {
			throw new AppException("删除Activiti中角色与用户关系时出错：入参userid为空。");
		}
		
		Sql sql = new Sql();
		sql
				.setSql(
						new StringBuffer()
								.append(" delete activiti.act_id_membership t ")
								.append("  where t.group_id_=? ")
								.append("        and t.user_id_=? ")
								.toString());
		
		sql.setString(1, roleid);
		sql.setString(2, userid);
		sql.executeUpdate();
		
	}

	/**
	 * Follows the same order as deleteActivitiGroup: an unknown userid returns quietly, otherwise
	 * the user's memberships are deleted before the user row.
	 */
	public void deleteActivitiUser(String userid) throws AppException{
		if (userid==null || "".equals(userid)) {
			throw new AppException("修改Activiti用户时出错：入参userid为空。");
		}
		
		if (!checkActivitiUserExist(userid)) return;
		
		Sql sql = new Sql();
		sql
				.setSql(
						new StringBuffer()
								.append(" delete activiti.act_id_membership t ")
								.append("  where t.user_id_=? ")
								.toString());
		sql.setString(1,userid);
		sql.executeUpdate();
		
		sql
				.setSql(
						new StringBuffer()
								.append(" delete activiti.act_id_user t ")
								.append("  where t.id_=? ")
								.toString());
		sql.setString(1,userid);
		sql.executeUpdate();
	}

	/**
	 * Unlike the delete methods, a missing group is an error here, and only NAME_ is updated.
	 */
	public void modifyActivitiGroup(String roleid,String rolename) throws AppException {
		if (roleid==null || "".equals(roleid)) {
			throw new AppException("修改Activiti角色时出错：入参roleid为空。");
		}
		if (rolename==null || "".equals(rolename)) {
			throw new AppException("修改Activiti角色时出错：入参rolename为空。");
		}
		
		if (!checkActivitiGroupExist(roleid)) {
			throw new AppException("修改Activiti角色时出错：roleid为["+roleid+"]的角色在Activiti中不存在。");
		}
		
		Sql sql = new Sql();
		sql
				.setSql(
						new StringBuffer()
								.append(" update activiti.act_id_group t ")
								.append(" set t.NAME_=?  ")
								.append(" where t.id_=?  ").toString());
		sql.setString(1,rolename);
		sql.setString(2,roleid);
		sql.executeUpdate();
	}
	
	public void modifyActivitiUser(String userid, String username) throws AppException {
		if (userid==null || "".equals(userid)) {
			throw new AppException("修改Activiti用户时出错：入参userid为空。");
		}
		if (username==null || "".equals(username)) {
			throw new AppException("修改Activiti用户时出错：入参username为空。");
		}
		
		if (!checkActivitiUserExist(userid)) {
			throw new AppException("修改Activiti用户时出错：userid为["+userid+"]的用户在Activiti中不存在。");
		}
		
		Sql sql = new Sql();
		sql
				.setSql(
						new StringBuffer()
								.append(" update activiti.act_id_user t ")
								.append(" set t.LAST_=?  ")
								.append(" where t.id_=?  ")
								.toString());
		sql.setString(1,username);
		sql.setString(2,userid);
		sql.executeUpdate();
	}
	
}
