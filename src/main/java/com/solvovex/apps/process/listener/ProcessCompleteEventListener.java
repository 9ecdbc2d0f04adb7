/*
 * Cleans up bookkeeping when a process instance completes. onEvent opens a transaction and calls
 * the private helper. The helper first records the completion in the log and then deletes the
 * instance's ei_addition, pi_addition and pi_pso rows. An AppException is logged with the event's
 * execution and instance ids, and the transaction is committed in the finally block either way.
 */
package com.solvovex.apps.process.listener;

import com.solvovex.apps.process.component.dplog.RecordDPLog;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

import org.activiti.engine.delegate.event.ActivitiEvent;
import org.activiti.engine.delegate.event.ActivitiEventListener;

/**
 * 描述 流程完结事件监听器
 */
public class ProcessCompleteEventListener implements ActivitiEventListener {
	private static final long serialVersionUID = 1L;

	private void processCompleteEventListener(ActivitiEvent event) throws AppException {
		String piid = event.getProcessInstanceId();
		// 记录流程完结事件
		new RecordDPLog().listenerWhenProcessCompleted(piid);

		Sql sql = new Sql();
		StringBuffer sBuf = new StringBuffer();

		// 删除与流程实例对应的附加信息ei_addition
		sBuf.setLength(0);
		sBuf.append("DELETE FROM bpzone.ei_addition t  ");
		// Matched on rootpiid, so the rows of every execution under this root are removed,
		// including parallel children that copied the root id.
		sBuf.append("WHERE t.rootpiid=? ");
		sql.setSql(sBuf.toString());
		sql.setString(1, piid);
		sql.executeUpdate();

		// 删除与流程实例对应的附加信息pi_addition
		sBuf.setLength(0);
		sBuf.append("DELETE FROM bpzone.pi_addition t  ");
		sBuf.append("WHERE t.piid=? ");
		sql.setSql(sBuf.toString());
		sql.setString(1, piid);
		sql.executeUpdate();

		// 删除与流程实例对应的pi_pso信息
		sBuf.setLength(0);
		sBuf.append("DELETE FROM bpzone.pi_pso t  ");
		sBuf.append("WHERE t.piid=? ");
		sql.setSql(sBuf.toString());
		sql.setString(1, piid);
		sql.executeUpdate();

	}

	public boolean isFailOnException() {
		// Returning false tells the Activiti engine not to fail the process when this listener
		// throws.
		return false;
	}

	public void onEvent(ActivitiEvent event) {
		try {
			Transaction trans = TransactionManager.getTransaction();
			int i = trans.begin();
			try {
				processCompleteEventListener(event);
			} catch (AppException e) {
				e.printStackTrace();
				new ListenerExceptionLog().recordEiListenerExceptionLog(event.getExecutionId(),
						event.getProcessInstanceId(), "ProcessCompleteEventListener", e);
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
