/*
 * Loads one duty position definition for a pdid and dptdid pair: its label and status from
 * dutyposition_task, then its role rows from dutyposition_task_role. The first query must match
 * exactly one row, or the constructor throws AppException. The role rows are kept as the raw
 * DataStore. Both static factories construct directly; cached instances come from
 * BeanCacheUtil.getDPBean.
 */
package com.solvovex.apps.process.bean;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

public class DPBean {

	private String pdid;
	private String dptdid;
	private String dptdlabel;
	private String status;
	/**
	 * Holds roleid and roleeffectmode columns, one row per role linked to this pair.
	 */
	private DataStore vdsRole;

	private DPBean(String pdid, String dptdid) throws AppException {
		this.pdid = pdid;
		this.dptdid = dptdid;

		Sql ziSql = new Sql();
		StringBuffer ziBuffer = new StringBuffer();

		ziBuffer.append(" select t.dptdlabel,t.status ");
		ziBuffer.append(" from bpzone.dutyposition_task t ");
		ziBuffer.append(" where t.dptdid=?  ");
		ziBuffer.append("       and t.pdid=? ");
		ziSql.setSql(ziBuffer.toString());
		ziSql.setString(1, this.dptdid);
		ziSql.setString(2, this.pdid);
		DataStore disResult = ziSql.executeQuery();
		// Both the missing and the duplicate cases throw, so a constructed bean always has values
		// read from exactly one row.
		if (disResult == null || disResult.rowCount() == 0) {
			throw new AppException("获取岗位信息时出错：业务[" + pdid + "]不存在dptdid为["
					+ this.dptdid + "]的岗位定义。");
		} else if (disResult.rowCount() > 1) {
			throw new AppException("获取岗位信息时出错：业务[" + pdid + "]存在多条dptdid为["
					+ this.dptdid + "]的岗位定义。");
		} else {
			this.dptdlabel = disResult.getString(0, "dptdlabel");
			this.status = disResult.getString(0, "status");
		}

		ziBuffer.setLength(0);
		ziBuffer.append(" select t.roleid, t.roleeffectmode ");
		ziBuffer.append(" from bpzone.dutyposition_task_role t ");
		ziBuffer.append(" where t.dptdid=?  ");
		ziBuffer.append("       and t.pdid=? ");
		ziSql.setSql(ziBuffer.toString());
		ziSql.setString(1, this.dptdid);
		ziSql.setString(2, this.pdid);
		// Stored exactly as executeQuery returns it, without the null or empty check the first
		// query gets.
		this.vdsRole = ziSql.executeQuery();
	}

	/**
	 * Builds a new instance, just like createNewDPBean; only BeanCacheUtil.getDPBean goes through
	 * the cache.
	 */
	public static final DPBean createDPBean(String pdid, String dptdid)
			throws AppException {
		// 创建新的DPBean对象，不经过缓存
		return new DPBean(pdid, dptdid);
	}

	public static DPBean createNewDPBean(String pdid, String dptdid)
			throws AppException {
		return new DPBean(pdid, dptdid);
	}

	/**
	 * Returns the status column read at construction.
	 */
	public String getDpStatus() {
		return status;
	}

	public String getDptdid() {
		return dptdid;
	}

	public String getDptdlabel() {
		return dptdlabel;
	}

	public String getPdid() {
		return pdid;
	}

	public DataStore getVdsRole() {
		return vdsRole;
	}

}
