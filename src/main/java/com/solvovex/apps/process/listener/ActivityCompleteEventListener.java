package com.solvovex.apps.process.listener;

import com.solvovex.apps.process.bean.TDBean;
import com.solvovex.apps.process.component.dplog.RecordDPLog;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

import org.activiti.engine.delegate.event.ActivitiEntityEvent;
import org.activiti.engine.delegate.event.ActivitiEvent;
import org.activiti.engine.delegate.event.ActivitiEventListener;
import org.activiti.engine.task.Task;

/**
 * 描述 任务完结事件监听器：任务完成时，把任务的办理人记入DP执行日志（pi_dp_list）。
 */
public class ActivityCompleteEventListener implements ActivitiEventListener {
	private static final long serialVersionUID = 1L;

	private void activityCompleteEventListener(Task task) throws AppException {
		String assignee = task.getAssignee();
		if (assignee == null || "".equals(assignee)) {
			return;
		}
		Sql sql = new Sql();
		sql.setSql("select t.tpid from bpzone.ti_addition t where t.tid=? ");
		sql.setString(1, task.getId());
		DataStore ds = sql.executeQuery();
		if (ds == null || ds.rowCount() == 0) {
			return;
		}
		String dptdid = TDBean.createTDBean(ds.getString(0, "tpid")).getDptdid();
		new RecordDPLog().listenerBeforeTaskComplete(task.getId(), task.getExecutionId(), dptdid, assignee);
	}

	/**
	 * false lets the engine carry on when this listener throws.
	 */
	public boolean isFailOnException() {
		return false;
	}

	public void onEvent(ActivitiEvent event) {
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
			e.printStackTrace();
		}
	}
}
