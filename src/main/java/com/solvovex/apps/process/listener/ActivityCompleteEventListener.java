/*
 * On an event whose entity is a task, marks every approvelog row for that task id as valid, in a
 * transaction taken from TransactionManager.
 */
package com.solvovex.apps.process.listener;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

import org.activiti.engine.delegate.event.ActivitiEntityEvent;
import org.activiti.engine.delegate.event.ActivitiEvent;
import org.activiti.engine.delegate.event.ActivitiEventListener;
import org.activiti.engine.task.Task;

/**
 * 描述 任务完结事件监听器：任务完成时，办理中保存的审批意见（approvelog中isvalid为0的记录）生效。
 */
public class ActivityCompleteEventListener implements ActivitiEventListener {
	private static final long serialVersionUID = 1L;

	private void activityCompleteEventListener(Task task) throws AppException {
		Sql sql = new Sql();
		// Every row of the task is set, not only those with isvalid 0.
		sql.setSql("UPDATE bpzone.approvelog t SET t.isvalid='1' WHERE t.tiid=? ");
		sql.setString(1, task.getId());
		sql.executeUpdate();
	}

	/**
	 * false lets the engine carry on when this listener throws.
	 */
	public boolean isFailOnException() {
		return false;
	}

	public void onEvent(ActivitiEvent event) {
		// Events that are not entity events, or whose entity is not a Task, are ignored.
		if (!(event instanceof ActivitiEntityEvent) || !(((ActivitiEntityEvent) event).getEntity() instanceof Task)) {
			return;
		}
		Task task = (Task) ((ActivitiEntityEvent) event).getEntity();
		try {
			Transaction trans = TransactionManager.getTransaction();
			int i = trans.begin();
			try {
				activityCompleteEventListener(task);
			} catch (AppException e) {
				// A failed update is logged to the listener exception log with the task, execution
				// and process ids; the finally block still commits.
				e.printStackTrace();
				new ListenerExceptionLog().recordTiListenerExceptionLog(task.getId(), event.getExecutionId(),
						event.getProcessInstanceId(), "ActivityCompleteEventListener", e);
			} finally {
				if (i == 1) {
					trans.commitWithoutStart();
				} else {
					trans.commit();
				}
			}
		} catch (Exception e) {
			// Errors from the transaction handling itself are only printed and never leave
			// onEvent.
			e.printStackTrace();
		}
	}
}
