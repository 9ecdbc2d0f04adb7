/*
 * Scheduled job that selects receive tasks flagged '2' and runs each one through
 * ReceiveTaskExecutor. It reads running execution ids by joining activiti.act_ru_execution with
 * bpzone.task_point, pi_addition and ei_addition. It keeps only processes started by this
 * application (BusinessNames.APPID) whose task point has task_type '1' and whose
 * ei_addition.receivetask_workflag is '2'. Each result and each failure is recorded through the
 * saveLog and saveException methods inherited from PWO.
 */
package com.solvovex.apps.process.component.receivetask.pwo;

import com.solvovex.apps.process.bean.MSGBean;
import com.solvovex.apps.process.component.receivetask.ReceiveTaskExecutor;
import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.pwe.core.PWO;
import com.solvovex.framework.pwe.core.PlanedWorkReport;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 定时任务的PWO，用于对应用系统不能主动发消息的receivetask的执行情况进行查询和调度。
 *
 * 只处理执行标志为2的receivetask。
 *
 */
public class ErrorReceivetaskPWO extends PWO {

	@Override
	public PlanedWorkReport execute(String param) throws Exception {
		// When isPWIEEXceed() is false the job queries nothing and reports a count of 0.
		if(!this.isPWIEEXceed()){
			saveLog("此次执行时间不在定时时间段内。");
			return setReport(0,false);
		}
		Sql sql=new Sql();
		StringBuffer tempsb=new StringBuffer();
		tempsb.setLength(0);
		sql.setSql(tempsb
				.append("select e.id_ eid ")
				.append("FROM activiti.act_ru_execution e,    ")
				.append("     bpzone.task_point         t,    ")
				.append("     bpzone.pi_addition        pi,    ")
				.append("     bpzone.ei_addition        m    ")
				.append("where e.act_id_ = t.task_def_key_    ")
				.append(" and e.proc_inst_id_ = pi.piid    ")
				.append(" and e.id_ = m.eid   ")
				.append(" and pi.pistartappid = ?   ")
				.append(" and t.task_type='1' ")
				.append(" and m.receivetask_workflag='2' ")
				.toString());
		sql.setString(1,BusinessNames.APPID);
		DataStore array=sql.executeQuery();
		if(array==null||array.rowCount()==0){
			saveLog("没有查询到可执行的Receivetask。");
			return setReport(0,false);
		}
		// Each row has its own try, so a failing execution is logged and the loop moves on to the
		// next eid.
		for(int i =0;i<array.size();i++){
			try{
				ReceiveTaskExecutor rte = new ReceiveTaskExecutor();
				String eid = array.getString(i,"eid");
				MSGBean bean = rte.executeReceivetask(eid);
				saveLog("流程分支[eid]的ReceiveTask执行返回信息："+bean.getMsg_text()+"详细信息："+bean.getMsg_detail());
			}
			catch(Exception e){
				e.printStackTrace();
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				// When the exception wraps a cause, the cause's stack trace is the one saved, so
				// the stored text shows the underlying error rather than the wrapper.
				Throwable ce = e.getCause();
				if (ce == null) {
					e.printStackTrace(pw);
				} else {
					ce.printStackTrace(pw);
				}
				saveException(sw.toString());
			}
		}
		// The reported count is the number of rows selected, and it includes rows whose execution
		// threw.
		return setReport(array.size(),false);
	}

}
