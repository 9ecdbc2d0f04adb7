/*
 * Initializes an execution from the seed DataObject in _process_cmiseed. Each seed entry becomes a
 * local variable, and the parent execution's rows in bpzone.ei_addition and bpzone.ei_callback are
 * copied under the new execution id. notify wraps this in a transaction and logs any failure
 * through ListenerExceptionLog instead of throwing it.
 */
package com.solvovex.apps.process.listener;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

import java.util.Set;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;

/**
 * 该类中的方法都被监听事件所触发
 */

public class CMIListener implements ExecutionListener {
	private static final long serialVersionUID = 1L;

	/**
	 * 用于初始化CMI
	 * 
	 * @param e
	 * @throws AppException
	 */
	public void cmiListenerMain(DelegateExecution e) throws AppException {
		// The seed must also hold _process_cmi_parenteid, since both copies below are keyed by it.
		DataObject d = (DataObject) e.getVariable("_process_cmiseed");
		if (d == null) {
			throw new AppException("初始化CMI出错：未放入变量[_process_cmiseed]");
		} else {
			Set<String> set = d.keySet();
			for (String name : set) {
				// Local variables keep each seed value on this execution's own scope.
				e.setVariableLocal(name, d.get(name));
			}

			Sql sql = new Sql();

			StringBuffer buffer = new StringBuffer();

			// 以上级execution的ei_addition记录为基础，插入当前execution的记录
			buffer.setLength(0);
			buffer.append("INSERT INTO bpzone.ei_addition (eid, rootpiid, ancestoreid,createtime ) ");
			// The ancestor path extends the parent's path by this id and a dot, e.g. parent path
			// .p. becomes .p.c. for execution c. If the parent has no row, nothing is inserted.
			buffer.append("SELECT ? eid, t.rootpiid, t.ancestoreid||?||'.' ancestoreid, sysdate createtime ");
			buffer.append("FROM bpzone.ei_addition t  ");
			buffer.append("WHERE t.eid=? ");
			sql.setSql(buffer.toString());
			sql.setString(1, e.getId());
			sql.setString(2, e.getId());
			sql.setString(3, d.getString("_process_cmi_parenteid"));

			sql.executeUpdate();

			// 把上级execution在ei_callback表中的desktopadjustjsp和desktopadjustjs复制给当前execution
			buffer.setLength(0);
			buffer.append("insert into bpzone.ei_callback (eid,desktopadjustjsp,desktopadjustjs) ");
			buffer.append("SELECT ?,t.desktopadjustjsp,t.desktopadjustjs ");
			buffer.append("from bpzone.ei_callback t ");
			buffer.append("where t.eid=? ");
			sql.setSql(buffer.toString());
			sql.setString(1, e.getId());
			sql.setString(2, d.getString("_process_cmi_parenteid"));
			sql.executeUpdate();
		}

	}

	/**
	 * 在事务中初始化CMI，出错时记录监听器异常信息
	 */
	public void notify(DelegateExecution e) {
		try {

			Transaction tran = TransactionManager.getTransaction();
			// The finally block commits even after a logged failure, so rows inserted before the
			// error are kept.
			int isFirst = tran.begin();
			try {
				cmiListenerMain(e);
			} catch (Exception e2) {
				e2.printStackTrace();
				ListenerExceptionLog exceptionLog = new ListenerExceptionLog();
				exceptionLog.recordEiListenerExceptionLog(e.getId(), e.getProcessInstanceId(), "CMIListener", e2);
			} finally {
				if (isFirst == 1) {
					tran.commitWithoutStart();
				} else {
					tran.commit();
				}

			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

}
