/*
 * Runs one background task from btlist under a row lock on its btlocker entry. run takes the lock
 * without waiting, checks the flag, marks the task running, and calls bkomethod on a new instance
 * of bkoclass. It then writes the outcome flag and commits. The lock, the running mark and the
 * task's own work share that one transaction, and a call that throws rolls all of it back so flag
 * 4 is recorded in a new transaction.
 */
package com.solvovex.apps.process.component.bt.btEngine;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.PRBean;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;
import com.solvovex.framework.workFlow.BKO;
import com.solvovex.framework.workFlow.WSO;

/**
 * 执行一个后台任务：锁定btlocker中的记录，调用btlist中登记的BKO(或WSO)方法，
 * 并按结果写回btflag：2执行成功，3 BKO报告未处理，4 BKO出现异常。
 * 只执行btflag为0(等待执行)或1(执行中)的任务；已被别的线程锁定的任务不再执行。
 */
public class DealSingleBTThread implements Runnable {
	private int btid;

	public DealSingleBTThread(int btid) {
		this.btid = btid;
	}

	private void setFlag(Sql sql, String btflag, String reportText) throws AppException {
		sql.setSql(" update bpzone.btlist t set t.btflag=?, t.btreporttext=? where t.btid=? ");
		sql.setString(1, btflag);
		// Texts over 1000 characters are cut to their first 990, so a 1500-character text is
		// stored as 990 characters while one of exactly 1000 stays whole; null is stored as null.
		sql.setString(2, reportText != null && reportText.length() > 1000 ? reportText.substring(0, 990) : reportText);
		sql.setInt(3, btid);
		sql.executeUpdate();
	}

	public void run() {
		Sql sql = new Sql();
		try {
			Transaction tran = TransactionManager.getTransaction();
			tran.begin();
			try {
				sql.setSql(" select t.btid from bpzone.btlocker t where t.btid=? for update nowait ");
				sql.setInt(1, btid);
				// With no btlocker row for this btid there is nothing to lock, and the task is
				// skipped.
				if (sql.executeQuery().rowCount() == 0) {
					tran.rollbackWithoutStart();
					return;
				}
			} catch (AppException e) {
				// locked by another thread that is running the task
				tran.rollbackWithoutStart();
				return;
			}
			sql.setSql(" select t.btflag, t.bkoclass, t.bkomethod, t.poid, t.piid, t.eid from bpzone.btlist t where t.btid=? ");
			sql.setInt(1, btid);
			DataStore ds = sql.executeQuery();
			// Only flags 0 and 1 go on; 2, 3, 4 or any other value ends the run without changes.
			if (ds.rowCount() == 0 || (!"0".equals(ds.getString(0, "btflag")) && !"1".equals(ds.getString(0, "btflag")))) {
				tran.rollbackWithoutStart();
				return;
			}
			sql.setSql(" update bpzone.btlist t set t.btflag='1', t.starttime=sysdate where t.btid=? ");
			sql.setInt(1, btid);
			sql.executeUpdate();

			DataObject data = new DataObject();
			data.put("btid", btid);
			data.put("poid", ds.getString(0, "poid"));
			data.put("piid", ds.getString(0, "piid"));
			data.put("eid", ds.getString(0, "eid"));
			CurrentUser user = new CurrentUser();
			PRBean result;
			try {
				// bkoclass needs an accessible no-argument constructor. A class that is neither
				// WSO nor BKO fails the cast, lands in the catch below and records flag 4 like any
				// thrown exception.
				Object bko = Class.forName(ds.getString(0, "bkoclass")).newInstance();
				if (bko instanceof WSO) {
					result = ((WSO) bko).doSTMMethod(ds.getString(0, "bkomethod"), data, user);
				} else {
					data.put("_user", user);
					result = ((BKO) bko).doMethod(ds.getString(0, "bkomethod"), data);
				}
			} catch (Exception e) {
				// the task's work is undone; the failure is recorded on its own
				e.printStackTrace();
				tran.rollbackWithoutStart();
				tran.begin();
				setFlag(sql, "4", String.valueOf(e.getMessage()));
				tran.commitWithoutStart();
				return;
			}
			// A null result counts as not done and gets flag 3 with an empty report.
			if (result != null && PRBean.ALLDONE.equals(result.getWorkFlag())) {
				setFlag(sql, "2", result.getReportText());
			} else {
				setFlag(sql, "3", result == null ? "" : result.getReportText());
			}
			tran.commitWithoutStart();
		} catch (Exception e) {
			// Failures outside the BKO call, such as a query error, are only printed, so no
			// outcome flag is written for them.
			e.printStackTrace();
		} finally {
			TransactionManager.releaseTransactions();
		}
	}
}
