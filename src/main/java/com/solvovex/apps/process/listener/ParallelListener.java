/*
 * Copies per-execution bookkeeping from a parent execution to a new child execution of a parallel
 * branch. execute opens a transaction, and the private helper inserts an ei_addition row and an
 * ei_callback row for the child by selecting the parent's rows. An AppException is logged against
 * the execution, and the transaction is still committed in the finally block.
 */
package com.solvovex.apps.process.listener;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

/**
 * 描述 并行分支监听器
 */
public class ParallelListener implements JavaDelegate {

	private void parallelListener(DelegateExecution execution) throws AppException {
		String dpparentid = execution.getParentId();

		// Only child executions have a parent id, so a top-level execution skips both inserts.
		if (dpparentid != null && !"".equals(dpparentid)) {
			Sql sql = new Sql();
			StringBuffer sBuf = new StringBuffer();

			// 增加与执行实例对应的附加信息ei_addition
			sBuf.setLength(0);
			sBuf.append("INSERT INTO bpzone.ei_addition (eid, rootpiid, ancestoreid ) ");
			// Keeps the parent's rootpiid and extends its ancestor path: a parent path "p." and
			// child id "42" give "p.42."; if the parent has no row, nothing is inserted.
			sBuf.append("SELECT ? eid, t.rootpiid, t.ancestoreid||?||'.' ");
			sBuf.append("FROM bpzone.ei_addition t  ");
			sBuf.append("WHERE t.eid=? ");
			sql.setSql(sBuf.toString());
			sql.setString(1, execution.getId());
			sql.setString(2, execution.getId());
			sql.setString(3, dpparentid);
			sql.executeUpdate();
			
			// 复制父执行实例的回调信息ei_callback
			sBuf.setLength(0);
			sBuf.append("insert into bpzone.ei_callback (eid,desktopadjustjsp,desktopadjustjs) ");
			sBuf.append("SELECT ?,t.desktopadjustjsp,t.desktopadjustjs ");
			sBuf.append("from bpzone.ei_callback t ");
			sBuf.append("where t.eid=? ");
			sql.setSql(sBuf.toString());
			sql.setString(1, execution.getId());
			sql.setString(2, dpparentid);
			sql.executeUpdate();
			
		}

	}

	public void execute(DelegateExecution execution) {
		try {
			Transaction trans = TransactionManager.getTransaction();
			int i = trans.begin();
			try {
				parallelListener(execution);
			} catch (AppException e) {
				e.printStackTrace();
				new ListenerExceptionLog().recordEiListenerExceptionLog(execution.getId(),
						execution.getProcessInstanceId(), "ParallelListener", e);
			} finally {
				if (i == 1) {
					trans.commitWithoutStart();
				} else {
					trans.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
