/*
 * Serves the planned-work console from the pwe schema tables: each public method takes the request
 * DataObject and returns a new DataObject holding its data under one key. Reads go through query,
 * which sets text and parameters on the one inherited sql object, so each statement is prepared
 * just before it runs. Definitions are filtered by this application's BusinessNames.APPID and
 * their availableflag, while instances, runs and logs are keyed by pwiid. Writes set or clear
 * pause windows or delete log rows and report the rows affected. dowork alone goes to the running
 * Quartz scheduler held by PlanedWorkEngine instead of the database.
 */
package com.solvovex.framework.pwe.monitor;

import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.pwe.core.PlanedWorkEngine;
import com.solvovex.framework.pwe.core.WorkConfig;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

/**
 * The planned-work console: the work definitions and instances of this application, their run
 * history, error and business logs, pausing and running a work at once.
 */
public class PweBPO extends BPO
{
	/**
	 * Wraps one value under one key, the shape every public method here returns.
	 */
	private DataObject result(String key, Object value)
	{
		DataObject out = new DataObject();
		out.put(key, value);
		return out;
	}

	/**
	 * Binds paras in order from position 1, all as strings; for example query(text, "A", "B") sets
	 * parameter 1 to A and parameter 2 to B, so the count of paras has to match the ? marks in
	 * text.
	 */
	private DataStore query(String text, String... paras) throws AppException
	{
		sql.setSql(text);
		for (int i = 0; i < paras.length; i++)
		{
			sql.setString(i + 1, paras[i]);
		}
		return sql.executeQuery();
	}

	/**
	 * Lists only this application's definitions; availableflag "1" gives the enabled works and "0"
	 * the disabled ones, ordered by pwdid.
	 */
	private DataStore workList(String availableflag) throws AppException
	{
		return query("select pwdid, pwdname, executeworkclass, pausebegintime, pauseendtime from pwe.planed_work_define"
				+ " where appinstanceid = ? and availableflag = ? order by pwdid", BusinessNames.APPID, availableflag);
	}

	public DataObject loadEnableWorkList(DataObject para) throws AppException
	{
		return result("worklist", workList("1"));
	}

	public DataObject loadDisableWorkList(DataObject para) throws AppException
	{
		return result("worklist", workList("0"));
	}

	/** A work definition with its instances (and their run state) and triggers. */
	public DataObject loadEnableWork(DataObject para) throws AppException
	{
		// Read once and bound to both the instance query and the trigger query below.
		String pwdid = para.getString("pwdid");
		// The result of loadPwd is reused as the output, so the keys pwd, pwilist and triggerlist
		// sit side by side.
		DataObject out = loadPwd(para);
		// The left join keeps instances that have no run_info row; their run columns come back
		// null.
		out.put("pwilist", query("select a.pwiid, a.pwiname, a.paras, b.status, b.starttime, b.endtime, b.segmentnum, b.dualobjectnum"
				+ " from pwe.planed_work_instance a left join pwe.planed_work_run_info b on a.pwiid = b.pwiid"
				+ " where a.pwdid = ? order by a.pwiid", pwdid));
		out.put("triggerlist", query("select startclock, startminute, endclock, endminute, interval from pwe.planed_work_trigger"
				+ " where pwdid = ? order by startclock, startminute", pwdid));
		return out;
	}

	/**
	 * A disabled work is shown with the same details as an enabled one.
	 */
	public DataObject loadDisableWork(DataObject para) throws AppException
	{
		return loadEnableWork(para);
	}

	public DataObject loadPwd(DataObject para) throws AppException
	{
		return result("pwd", query("select pwdid, pwdname, executeworkclass, availableflag, pausebegintime, pauseendtime"
				+ " from pwe.planed_work_define where pwdid = ?", para.getString("pwdid")));
	}

	public DataObject loadPwi(DataObject para) throws AppException
	{
		String pwiid = para.getString("pwiid");
		// The inner join drops an instance whose pwdid has no definition row, leaving pwi empty.
		DataObject out = result("pwi", query("select a.pwiid, a.pwiname, a.pwdid, a.paras, b.pwdname, b.availableflag"
				+ " from pwe.planed_work_instance a, pwe.planed_work_define b where a.pwdid = b.pwdid and a.pwiid = ?", pwiid));
		// Only the runinfo store of refreshpwiperminutes is kept, read for the same pwiid taken
		// from para.
		out.put("runinfo", refreshpwiperminutes(para).getDataStore("runinfo"));
		return out;
	}

	public DataObject loadHistory(DataObject para) throws AppException
	{
		return result("history", query("select run_log_id, starttime, endtime, segmentnum, dualobjectnum, status, serveraddr, serverport"
				+ " from pwe.planed_work_log where pwiid = ? order by starttime desc", para.getString("pwiid")));
	}

	public DataObject loadError(DataObject para) throws AppException
	{
		return result("errorlist", query("select run_log_id, segmentnum, starttime, exceptioninfo from pwe.planed_work_exception_log"
				+ " where pwiid = ? order by starttime desc", para.getString("pwiid")));
	}

	public DataObject loadBusinessLog(DataObject para) throws AppException
	{
		return result("loglist", query("select logid, run_log_id, logtime, loginfo from pwe.planed_work_business_log"
				+ " where pwiid = ? order by logtime desc", para.getString("pwiid")));
	}

	public DataObject loadBusinessExcpLog(DataObject para) throws AppException
	{
		return result("excplist", query("select logid, run_log_id, logtime, exceptioninfo from pwe.business_exception_log"
				+ " where pwiid = ? order by logtime desc", para.getString("pwiid")));
	}

	/** Marks a run's errors as dealt with by removing them from the error log. */
	public DataObject dealError(DataObject para) throws AppException
	{
		// Deletes every exception row of one run of one instance; count is the number of rows
		// deleted, 0 when none matched.
		sql.setSql("delete from pwe.planed_work_exception_log where pwiid = ? and run_log_id = ?");
		sql.setString(1, para.getString("pwiid"));
		sql.setString(2, para.getString("run_log_id"));
		return result("count", sql.executeUpdate());
	}

	public DataObject dealBusinessError(DataObject para) throws AppException
	{
		// Deletes a single business exception row chosen by logid.
		sql.setSql("delete from pwe.business_exception_log where logid = ?");
		sql.setString(1, para.getString("logid"));
		return result("count", sql.executeUpdate());
	}

	/** Sets the pause window (pausebegintime..pauseendtime) of a work definition. */
	public DataObject pause(DataObject para) throws AppException, com.solvovex.framework.exception.BusinessException
	{
		// Both ends of the window must be given; if either is missing, bizException is called with
		// a prompt.
		if (para.getDate("pausebegintime") == null || para.getDate("pauseendtime") == null)
		{
			bizException("请输入暂停的开始时间和结束时间！");
		}
		sql.setSql("update pwe.planed_work_define set pausebegintime = ?, pauseendtime = ? where pwdid = ?");
		sql.setDateTime(1, para.getDate("pausebegintime"));
		sql.setDateTime(2, para.getDate("pauseendtime"));
		sql.setString(3, para.getString("pwdid"));
		// pauseFlag is "1" when a definition with that pwdid was updated, and "0" when no row
		// matched.
		return result("pauseFlag", sql.executeUpdate() > 0 ? "1" : "0");
	}

	public DataObject cancelPause(DataObject para) throws AppException
	{
		// Setting both columns to null ends the pause window.
		sql.setSql("update pwe.planed_work_define set pausebegintime = null, pauseendtime = null where pwdid = ?");
		sql.setString(1, para.getString("pwdid"));
		return result("canCancelPauseFlag", sql.executeUpdate() > 0 ? "1" : "0");
	}

	/** Runs a work instance at once through the scheduler. */
	public DataObject dowork(DataObject para) throws Exception
	{
		String pwiid = para.getString("pwiid");
		PlanedWorkEngine engine = PlanedWorkEngine.getInstance();
		// A scheduler not yet created, or no job named pwiid in DefaultGroup, means the instance
		// is not loaded, and that is reported as a message rather than an error.
		if (engine.scheduler == null || engine.scheduler.getJobDetail(pwiid, WorkConfig.DefaultGroup) == null)
		{
			return result("msg", "任务实例【" + pwiid + "】未加载到计划任务引擎中");
		}
		// triggerJob fires the stored job once now and leaves its regular triggers unchanged.
		engine.scheduler.triggerJob(pwiid, WorkConfig.DefaultGroup);
		return result("msg", "任务实例【" + pwiid + "】已开始执行");
	}

	/** The run state of the instances of a work definition. */
	public DataObject refreshperminutes(DataObject para) throws AppException
	{
		// The same instance and run-state list as loadEnableWork, without the paras column.
		return result("pwilist", query("select a.pwiid, a.pwiname, b.status, b.starttime, b.endtime, b.segmentnum, b.dualobjectnum"
				+ " from pwe.planed_work_instance a left join pwe.planed_work_run_info b on a.pwiid = b.pwiid"
				+ " where a.pwdid = ? order by a.pwiid", para.getString("pwdid")));
	}

	public DataObject refreshpwiperminutes(DataObject para) throws AppException
	{
		// The run_info rows of one instance, including the server address and port that ran it.
		return result("runinfo", query("select run_log_id, status, starttime, endtime, segmentnum, dualobjectnum, serveraddr, serverport"
				+ " from pwe.planed_work_run_info where pwiid = ?", para.getString("pwiid")));
	}
}
