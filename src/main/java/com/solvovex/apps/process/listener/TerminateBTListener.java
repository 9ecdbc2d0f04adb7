/*
 * Marks a rule-task entry in btlist as terminated when this execution listener fires. notify opens
 * a transaction and calls the helper. The helper sets isterminate to 1 on the btlist row whose
 * btid equals the _process_btid variable.
 */
package com.solvovex.apps.process.listener;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;

/**
 * 流程 终止规则任务主线程流程完成事件监听器 将btlist中的isterminate字段改为1
 */
public class TerminateBTListener implements ExecutionListener {
	private static final long serialVersionUID = 1L;

	private void terminateBTListener(DelegateExecution execution) throws AppException {
		// 获取流程变量
		int btid = (Integer) execution.getVariable("_process_btid");
		Sql sql = new Sql();
		// 更新规则主线程表的isterminate为1
		sql.setSql(new StringBuffer().append(" update bpzone.btlist t ").append(" set t.isterminate=? ")
				.append(" where t.btid=? ").toString());

		sql.setString(1, "1");
		sql.setInt(2, btid);
		sql.executeUpdate();
	}

	public void notify(DelegateExecution execution) {
		try {
			Transaction trans = TransactionManager.getTransaction();
			int i = trans.begin();
			try {
				terminateBTListener(execution);
			} catch (AppException e) {
				e.printStackTrace();
				new ListenerExceptionLog().recordEiListenerExceptionLog(execution.getId(),
						execution.getProcessInstanceId(), "TerminateBTListener", e);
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
