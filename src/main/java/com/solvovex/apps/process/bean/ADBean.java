/*
 * Loads one aggregation definition, looked up by adid, together with its related rows, all inside
 * a single private constructor. The constructor runs five queries in order on one Sql object: the
 * definition row, one task_appid from task_point, the buttons from aggdefine_btn, and two task
 * point id lists. Nothing is loaded after construction, so every getter returns what was read
 * then. Callers get instances either through createADBean, which goes through BeanCacheUtil, or
 * through createNewADBean, which always hits the database.
 */
package com.solvovex.apps.process.bean;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.util.ArrayList;
import java.util.List;

public class ADBean {

	private String adid;
	private String jjms;
	private String adcurl;
	private String jjfs;
	private String adptitle;
	private String wsdid;
	private String wso_appid;
	/**
	 * Distinct tpid values in first-seen order: first those whose task_point row carries this
	 * adid, then those reached through ad_td.
	 */
	private List<String> tpidlist;
	/**
	 * One DataObject per aggdefine_btn row, keyed by column name; btnsn is stored as an int and
	 * every other value as a String.
	 */
	private List<DataObject> buttons = new ArrayList<DataObject>();

	/**
	 * Only the first query can fail. It throws AppException on zero or on several matching rows,
	 * while the later queries just leave defaults when they find nothing.
	 */
	private ADBean(String adid) throws AppException {
		this.adid = adid;

		Sql ziSql = new Sql();
		ziSql.setSql("select distinct t.adid, t.adlabel, t.jjfs, t.jjms, t.adcurl, adptitle ,t.wsdid  "
				+ " from bpzone.aggregation_define t  "
				+ " where t.adid=?  ");
		ziSql.setString(1, adid);
		DataStore ziResult = ziSql.executeQuery();
		if (ziResult == null || ziResult.rowCount() == 0) {
			throw new AppException("获取聚集定义信息时出错：不存在adid为[" + adid
					+ "]的聚集定义信息。");
		}
		// Rejecting duplicates here guarantees that row 0, read below, is the only matching row.
		if (ziResult.rowCount() > 1) {
			throw new AppException("获取聚集定义信息时出错：存在多条adid为[" + adid
					+ "]的聚集定义信息。");
		}
		jjms = ziResult.getString(0, "jjms");
		adcurl = ziResult.getString(0, "adcurl");
		jjfs = ziResult.getString(0, "jjfs");
		adptitle = ziResult.getString(0, "adptitle");
		wsdid = ziResult.getString(0, "wsdid");

		StringBuffer disSql = new StringBuffer();
		disSql.setLength(0);
		disSql.append("select t.tpid, t.task_appid  ");
		disSql.append("from bpzone.task_point t ");
		disSql.append("where t.adid=? ");
		disSql.append("      and t.task_appid is not null  ");
		// rownum=1 keeps a single row, and with no ORDER BY it is not fixed which of several task
		// points with a task_appid is chosen.
		disSql.append("      and rownum=1 ");
		ziSql.setSql(disSql.toString());
		ziSql.setString(1, adid);
		DataStore disResult = ziSql.executeQuery();
		// wso_appid is set to "" when there is no row and when the column is null, so getWsoAppid
		// never returns null.
		if (disResult == null || disResult.rowCount() == 0) {
			wso_appid = "";
		} else {
			wso_appid = disResult.getString(0, "task_appid");
			if (wso_appid == null) {
				wso_appid = "";
			}
		}

		// 获取当前聚集定义包含的按钮信息
		disSql.setLength(0);
		disSql.append("SELECT ab.btnid,  ");
		disSql.append("       ab.btnlabel,  ");
		disSql.append("       ab.btnactionmethod,  ");
		disSql.append("       ab.tosubmit,  ");
		disSql.append("       ab.btnname,  ");
		disSql.append("       ab.btnsn,  ");
		disSql.append("       ab.iconid  ");
		disSql.append("  FROM bpzone.aggdefine_btn ab  ");
		disSql.append(" WHERE ab.adid = ? ");
		ziSql.setSql(disSql.toString());
		ziSql.setString(1, this.adid);
		DataStore disDs = ziSql.executeQuery();
		if (disDs != null && disDs.rowCount() > 0) {
			for (int i = 0; i < disDs.rowCount(); i++) {
				DataObject rowData = new DataObject();
				rowData.put("btnid", disDs.getString(i, "btnid"));
				rowData.put("btnlabel", disDs.getString(i, "btnlabel"));
				rowData.put("btnactionmethod", disDs.getString(i,
						"btnactionmethod"));
				rowData.put("tosubmit", disDs.getString(i, "tosubmit"));
				rowData.put("btnname", disDs.getString(i, "btnname"));
				rowData.put("btnsn", disDs.getInt(i, "btnsn"));
				rowData.put("iconid", disDs.getString(i, "iconid"));
				buttons.add(rowData);
			}
		}

		// 获取当前聚集定义的环节
		tpidlist = new ArrayList<String>();

		disSql.setLength(0);
		disSql.append(" SELECT t.tpid "
				+ "  FROM bpzone.task_point t " + " WHERE t.adid=? ");
		ziSql.setSql(disSql.toString());
		ziSql.setString(1, adid);
		disDs = ziSql.executeQuery();
		if (disDs != null && disDs.rowCount() > 0) {
			for (int i = 0; i < disDs.rowCount(); i++) {
				String tpid = disDs.getString(i, "tpid");
				// The contains check removes duplicates both within and across the two queries. It
				// scans the list each time, so the cost grows with the square of the id count.
				if (!tpidlist.contains(tpid)) {
					tpidlist.add(tpid);
				}
			}
		}

		// Second source of ids: task points whose tdid is linked to this adid in ad_td.
		disSql.setLength(0);
		disSql.append(" SELECT a.tpid  ");
		disSql.append(" FROM bpzone.task_point a, ");
		disSql.append("      bpzone.ad_td b ");
		disSql.append(" WHERE a.tdid=b.tdid ");
		disSql.append(" AND b.adid=? ");
		ziSql.setSql(disSql.toString());
		ziSql.setString(1, adid);
		disDs = ziSql.executeQuery();
		if (disDs != null && disDs.rowCount() > 0) {
			for (int i = 0; i < disDs.rowCount(); i++) {
				String tpid = disDs.getString(i, "tpid");
				if (!tpidlist.contains(tpid)) {
					tpidlist.add(tpid);
				}
			}
		}
	}

	/**
	 * Returns the instance that BeanCacheUtil holds for this adid; on a miss the cache builds one
	 * through createNewADBean and stores it.
	 */
	public static final ADBean createADBean(String adid) throws AppException {
		// 创建或者从缓存中获取ADBean对象
		return BeanCacheUtil.getADBean(adid);
	}

	/**
	 * Always constructs a new instance and queries the database; BeanCacheUtil calls this on a
	 * cache miss.
	 */
	public static ADBean createNewADBean(String adid) throws AppException {
		return new ADBean(adid);
	}

	/**
	 * Returns the internal list itself, not a copy, so a caller's changes show up in this bean.
	 */
	public List<DataObject> getADButtons() {
		return buttons;
	}

	public String getAdcurl() {
		return adcurl;
	}

	public String getAdid() {
		return adid;
	}

	public String getAdptitle() {
		return adptitle;
	}

	public String getJjfs() {
		return jjfs;
	}

	public String getJjms() {
		return jjms;
	}

	public List<String> getTpidlist() {
		return tpidlist;
	}

	public String getWsdid() {
		return wsdid;
	}

	public String getWsoAppid() {
		return wso_appid;
	}
}
