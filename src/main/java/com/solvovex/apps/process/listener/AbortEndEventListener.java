/*
 * Sets the process variable _process_abort_end to the string "true" on the execution whenever the
 * engine fires this listener.
 */
package com.solvovex.apps.process.listener;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;

public class AbortEndEventListener implements ExecutionListener {

	private static final long serialVersionUID = 1L;

	public void notify(DelegateExecution execution) throws Exception {
		execution.setVariable("_process_abort_end", "true");
	}
}
