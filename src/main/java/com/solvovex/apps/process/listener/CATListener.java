/*
 * Resolves which process definition a call activity should start and stores the result as
 * _process_calleepdid on the execution and on its parent execution. The calleepdid element of the
 * activity's documentation XML holds either a fixed definition id or the literal text calleepdid,
 * which tells the code to take _process_tbppdid from the variables instead. ProcessBPO then maps
 * that id together with bljgid to the stored value. Any failure is only printed, so the process
 * goes on.
 */
package com.solvovex.apps.process.listener;

import com.solvovex.apps.process.ProcessBPO;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.framework.exception.AppException;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;
import org.activiti.engine.impl.persistence.entity.ExecutionEntity;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CATListener implements JavaDelegate {

	private static final long serialVersionUID = 1L;

	public void execute(DelegateExecution execution){
		try{

			String documentation = (String)((ExecutionEntity)execution).getActivity().getProperties().get("documentation");
			
			Document doc = null;
			try {
				doc = DocumentHelper.parseText(documentation);
			} catch (DocumentException e) {
				throw new AppException("解析CAT配置的Documentation时出错："+e);
			}
			Element root = doc.getRootElement();
			String calleepdid = root.elementText("calleepdid");

			String bljgid = (String)execution.getVariable("bljgid");
			String standardpdid = "";
			if("calleepdid".equals(calleepdid)){
				standardpdid = (String)execution.getVariable("_process_tbppdid");
			}else{
				standardpdid = calleepdid;
			}
			ProcessBPO proc = new ProcessBPO();
			String calleePdid = proc.getPdaidByPdid(bljgid, standardpdid);
			execution.setVariable("_process_calleepdid", calleePdid);
			String upEid = execution.getParentId();
			WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();
			// The parent gets the same value through WorkflowAPI, looked up by its execution id.
			wfAPI.setEVarByEid(upEid, "_process_calleepdid", calleePdid);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
