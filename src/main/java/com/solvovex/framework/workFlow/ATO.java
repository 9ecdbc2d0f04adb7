/*
 * Runs a pending item's automatic task and records its progress in the item's status row.
 * doATMethod reads the item's flag and stops when the row is missing or the flag is "1". Otherwise
 * it commits the flag "4" with a waiting message, runs the subclass's autoExcuteMethod, and writes
 * the returned flag and report. On any exception it rolls back, then writes "2" with an error
 * text. A single Sql object serves the lookup and every status update.
 */
package com.solvovex.framework.workFlow;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.PRBean;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 代办事项响应对象，代办事项自动执行业务服务的主要实现类。
 */
public abstract class ATO {
	/**
	 * Shared by the lookup and both status updates in doATMethod; each use sets its own statement
	 * before binding parameters.
	 */
	public Sql sql = new Sql();

	/**
	 * 子类实现的方法，实现事务的自动执行。注意，子类不需要开启事务也不需要关闭事务。
	 *
	 * @param tid
	 * @param user
	 * @return
	 * @throws AppException
	 * @throws BusinessException
	 */
	protected abstract PRBean autoExcuteMethod(String tid, CurrentUser user) throws AppException, BusinessException;

	/**
	 * 更新代办事项的ATO执行状态和结果信息
	 *
	 * @param atoWorkFlag
	 * @param atoReport
	 * @param tid
	 * @return
	 * @throws AppException
	 */
	private int updateATOExeStatus(String atoWorkFlag, String atoReport, String tid) throws AppException {
		// Reports longer than 1000 characters are cut to 990: a 1500-character report is stored as
		// 990 characters, while one of exactly 1000 is kept whole.
		if (atoReport.length() > 1000) {
			atoReport = atoReport.substring(0, 990);
		}
		// The execution time is taken from the database clock, not the application server's.
		sql.setSql(" update bpzone.ti_addition "
				+ "set atoworkflag = ?, atoexetime = sysdate , atoreport = ? "
				+ "where tid = ? ");

		sql.setString(1, atoWorkFlag);
		sql.setString(2, atoReport);
		sql.setString(3, tid);

		return sql.executeUpdate();
	}

	public final void doATMethod(String tid, CurrentUser user) throws AppException {
		// A null or empty tid is rejected before any database access.
		if (tid == null || "".equals(tid)) {
			throw new AppException("执行doATMethod时出错：入参tid为空。");
		}

		Transaction db = TransactionManager.getTransaction();
		int cnt = 0;

		try {
			//查询该待办事项是否已经执行过ATO处理了，如果已执行则直接退出
			//查询上次的处理结果如何，如果没有处理成功则重新执行。
			String atoWorkFlag = null;

			StringBuffer sb = new StringBuffer();
			sb.setLength(0);
			sb.append("select t.atoworkflag from bpzone.ti_view t where t.tid=? ");
			sql.setSql(sb.toString());
			sql.setString(1, tid);
			DataStore ds = sql.executeQuery();
			// A missing row ends the call silently without running the task. Flag "1" means
			// already done; any other flag, including null, "0", "2" or "4", runs the task again.
			if (ds == null || ds.rowCount() == 0) {
				return;
			} else {
				atoWorkFlag = ds.getString(0, "atoworkflag");
				if (atoWorkFlag != null && "1".equals(atoWorkFlag)) {
					return;
				}
			}

			// The "4" in-progress status is committed before the task starts, so a later rollback
			// cannot remove it.
			cnt = db.begin();
			//更新ATO处理结果为处理中
			updateATOExeStatus("4",
					"任务正在执行，请耐心等待...",
					tid);
			db.commit();

			// A null result raises a NullPointerException on the next line, which the catch below
			// records as status "2".
			PRBean result = autoExcuteMethod(tid, user);

			//更新ATO处理结果信息
			updateATOExeStatus(result.getWorkFlag(), result.getReportText(), tid);

			// The same choice as in the catch branch: commitWithoutStart when begin() returned 1,
			// otherwise commit.
			if (cnt == 1) {
				db.commitWithoutStart();
			} else {
				db.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The rollback discards the task's uncommitted work, after which the failure status is
			// written and committed on its own.
			db.rollback();
			String eMsg = null;
			// A BusinessException contributes only its message, or its class name when it has none. Other exceptions store the stack
			// trace of their cause, or their own trace when there is no cause, and
			// updateATOExeStatus truncates it.
			if (e instanceof BusinessException) {
				eMsg = e.getMessage() == null ? e.toString() : e.getMessage();
			} else {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				Throwable throwable = e.getCause();
				if (throwable == null) {
					e.printStackTrace(pw);
				} else {
					throwable.printStackTrace(pw);
				}
				eMsg = sw.toString();
			}
			updateATOExeStatus("2", eMsg, tid);
			if (cnt == 1) {
				db.commitWithoutStart();
			} else {
				db.commit();
			}
		}
	}

	/**
	 * 生成PRBean对象
	 *
	 * @param workFlag
	 * @param reportText
	 * @return
	 * @throws AppException
	 */
	public PRBean setReport(String workFlag, String reportText) throws AppException {
		// Only "0" or "1" is accepted. doATMethod treats "1" as finished and skips it later, while
		// "0" lets the task run again.
		if (!"0".equals(workFlag) && !"1".equals(workFlag)) {
			throw new AppException("PRBean对象的workFlag值只能为0或1。");
		}

		PRBean result = new PRBean();

		result.setWorkFlag(workFlag);
		result.setReportText(reportText);

		return result;
	}

	/**
	 * Returns null when instantiation fails, like newBPO and newACO below. newWSO and newBKO, which
	 * make the class a task configures, throw instead.
	 */
	protected <T extends SACO> T newSACO(Class<T> clz) {
		try {
			return clz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected <T extends BPO> T newBPO(Class<T> clz) {
		try {
			return clz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected <T extends WSO> T newWSO(Class<T> clz) {
		try {
			return clz.newInstance();
		} catch (InstantiationException e) {
			throw new IllegalStateException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	protected <T extends BKO> T newBKO(Class<T> clz) {
		try {
			return clz.newInstance();
		} catch (InstantiationException e) {
			throw new IllegalStateException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	protected <T extends ACO> T newACO(Class<T> clz) {
		try {
			return clz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}
}
