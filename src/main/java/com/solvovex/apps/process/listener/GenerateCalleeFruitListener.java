/*
 * For an execution that holds _process_calleeseed as a local variable, copies every visible
 * variable except FlowPath into a DataObject, adds calleepiid, and stores the result as
 * _process_calleefruit. It then looks up the execution's super execution in act_ru_execution and
 * sets _process_supereid. That value is the super's parent id when the super's activity id
 * contains callactivi, and the super id itself otherwise. Executions without a seed or without a
 * super execution stop early, and an AppException is only printed.
 */
package com.solvovex.apps.process.listener;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.util.Iterator;
import java.util.Map;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;

/**
 * 用以生成calleeFruit
 */
public class GenerateCalleeFruitListener implements ExecutionListener {
	
	private static final long serialVersionUID = 1L;
	
	public void notify(DelegateExecution e) {
		try{
			// Only the local scope is checked, so a seed that sits on a parent scope does not
			// count.
			boolean callee = e.getVariableLocal("_process_calleeseed")!=null;
			if(!callee){
				return;
			}else{
				;
			}
			
			// 在execution中增加一个流程变量calleeFruit，用以对应calleeSeed,说明流程结束时，流程的最后处理结果
			Map<String,Object> endVar = e.getVariables();
			Iterator<String> it = endVar.keySet().iterator();
			DataObject fruit = new DataObject();
			while(it.hasNext()){
				String key = it.next();
				
				if(key.equals("FlowPath")){
					continue;
				}
				
				Object val = endVar.get(key);
				fruit.put(key, val);
			}
			fruit.put("calleepiid", e.getProcessInstanceId());
			
			e.setVariable("_process_calleefruit", fruit);
			
			//1.首先取出当前执行到的eid对应的super_exec_对应的值，然后再访问super_exec_对应的值，取出parent_id_\act_id_两个东西就出来了
			Sql sql = new Sql();
			sql.setSql("select t.super_exec_ supereid "+
						" from activiti.act_ru_execution t "+
						" where t.id_=? ");
			String eid = e.getId();
			sql.setString(1,eid);
			DataStore st = sql.executeQuery();
			if(st==null||st.rowCount()==0){
				throw new AppException("生成calleeFruit时出错：不存在eid为["+eid+"]的execution。");
			}
			
			String supereid = st.getString(0,"supereid");
			if(supereid==null||supereid.equals("")){
				return;
			}
			sql.setSql("select t.parent_id_ supereid, t.act_id_ actid "+
			 			" from activiti.act_ru_execution t "+
			 			" where t.id_=? ");
			sql.setString(1,supereid);
			st = sql.executeQuery();
			// actid comes from the super execution's row; e.g. actid callactivity1 selects that
			// row's parent_id_.
			String actid = st.getString(0,"actid");
			if(actid.indexOf("callactivi")>=0){
				e.setVariable("_process_supereid", st.getString(0,"supereid"));
			}else{
				e.setVariable("_process_supereid", supereid);
			}
		}catch(AppException ae){
			ae.printStackTrace();
		}
	}

}
