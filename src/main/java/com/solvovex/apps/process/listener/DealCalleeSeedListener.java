/*
 * Sets up the bookkeeping for a process instance when the listener fires, and picks the path from
 * the seed variables present. With _process_calleeseed the instance was started by a caller: its
 * ei_addition row extends the caller execution's ancestor path, the seed and the output of
 * ProcessBPO.genCreatePIPara become process variables, and the caller's ei_callback row is copied.
 * Without that seed and without _process_cmiseed, the execution becomes the root of its own path.
 * Both paths then insert pi_addition and pi_hi_addition rows and register the PO ids. notify runs
 * all of this in one transaction, rolls back and logs on failure, and rethrows.
 */
package com.solvovex.apps.process.listener;

import com.solvovex.apps.process.ProcessBPO;
import com.solvovex.apps.process.bean.PDABean;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;
import com.solvovex.framework.workFlow.AbstractTrancationObject;

import java.util.List;
import java.util.Set;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;

/**
 * 处理calleeSeed和commonSeed的Listener，完成几个内容：
 * 1、加入ei_addition表的数据
 * 2、补充流程变量，从Map到流程变量
 * 3、生成pi对应的信息表和历史信息表的数据
 * calleeSeed表示有上级流程
 * commonSeed表示无上级流程 
 */
public class DealCalleeSeedListener implements ExecutionListener{
	private static final long serialVersionUID = 1L;
	WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();
	
	private void dealCalleeSeedListener(DelegateExecution e) throws Exception{	
		DataObject d = null;
		d = (DataObject)e.getVariable("_process_calleeseed");
		if(d==null){
			d = (DataObject)e.getVariable("_process_cmiseed");
			// When only _process_cmiseed is present, this listener writes nothing.
			if(d==null){
				// 该流程是一个InitialBP
				setCommonAddition(e);
			}
		}else{
			// 该流程是另外一个流程的CallActivity
			setCATAddition(e);
		}
	}
	
	/**
	 * Registers the main PO and every additional PO, with ${var} placeholders resolved first. An
	 * AppException is passed on to the caller wrapped in a RuntimeException.
	 */
	private void initPO(DelegateExecution e){
		try{
			// PDABean is built from _process_pdaid, so that variable must already be set. In the
			// caller path it can come from the seed or from the genCreatePIPara output.
			PDABean b = PDABean.createPDABean((String)e.getVariable("_process_pdaid"));
			String mainPO = b.getPoid();
			
			// A null or empty main PO id skips registration, but the additional POs are still
			// handled.
			if(mainPO==null || "".equals(mainPO)){
				;
			}else{
				mainPO = this.replaceVarnameInConfig(mainPO, e);
				ProcessUtil.setMainPO(e.getProcessInstanceId(), mainPO);
			}
			
			List<DataObject> pso = b.getAdditionalPOList();
			if(pso!=null){
				for(int i=0;i<pso.size();i++){
					String psoPoid = pso.get(i).getString("poid");
					// e.g. a configured poid of PO_${bljgid} with bljgid = 42 registers PO_42.
					psoPoid = this.replaceVarnameInConfig(psoPoid, e);
					ProcessUtil.addPSO(e.getProcessInstanceId(), psoPoid);
				}
			}
		}catch(AppException ae){
			throw new RuntimeException(ae);
		}
	}
	
	/**
	 * Every bound value is read from process variables, so they must be set before this runs. In
	 * the caller path, the seed and genCreatePIPara loops set them first.
	 */
	private void initPiAddition(DelegateExecution e) throws AppException{
		Sql sql = new Sql();
		StringBuffer buffer = new StringBuffer();
		
		buffer.setLength(0);
		buffer.append("INSERT INTO bpzone.pi_addition(piid, pdid, pdaid, standardpdid, pistartappid, createtime, alarmtype) ");
		buffer.append("VALUES(?, ?, ?, ?, ?, sysdate, '0') ");
		sql.setSql(buffer.toString());
		sql.setString(1, e.getProcessInstanceId());
		sql.setString(2,(String) e.getVariable("_process_pdid"));
		sql.setString(3,(String) e.getVariable("_process_pdaid"));
		sql.setString(4,(String) e.getVariable("_process_standard_pdid"));
		sql.setString(5,(String) e.getVariable("_process_appid"));
		sql.executeUpdate();
	}

	
	/**
	 * Binds the same values as initPiAddition, but this history table has no createtime column.
	 */
	private void initPiHiAddition(DelegateExecution e) throws AppException{
		Sql sql = new Sql();
		StringBuffer buffer = new StringBuffer();
		
		buffer.setLength(0);
		buffer.append("INSERT INTO bpzone.pi_hi_addition(piid, pdid, pdaid, standardpdid, pistartappid, alarmtype) ");
		buffer.append("VALUES(?, ?, ?, ?, ?, '0') ");
		sql.setSql(buffer.toString());
		sql.setString(1, e.getProcessInstanceId());
		sql.setString(2,(String) e.getVariable("_process_pdid"));
		sql.setString(3,(String) e.getVariable("_process_pdaid"));
		sql.setString(4,(String) e.getVariable("_process_standard_pdid"));
		sql.setString(5,(String) e.getVariable("_process_appid"));
		sql.executeUpdate();
	}
	
	/**
	 * 解析poPara的配置,把${XXX}代表的流程变量替换为变量获得的值
	 * @param str 需要被替换的串
	 * @return 解析替换后的串
	 */
	private String replaceVarnameInConfig(String str, DelegateExecution e) throws AppException{
		// A ${ with no later } is returned unchanged, together with the text that follows it.
		int from = str.indexOf("${");
		if(from<0){
			return str;
		}
		int to = str.indexOf("}", from);
		if(to<0){
			return str;
		}
		
		String varname = str.substring(from+2, to);
		String varvalue = (String)e.getVariable(varname);
		
		// Recurses on the rest after each closing brace, e.g. a${x}b${y} with x=1 and y=2 gives
		// "a" + "1" + "b2" = a1b2. An unset variable becomes the text null through string
		// concatenation.
		return str.substring(0, from)+ varvalue + this.replaceVarnameInConfig(str.substring(to+1),e);
	}
	
	
	/**
	 * 如果是当前流程的pi是callActivity类型的pi，则设置用于callActivity的addition表的信息
	 * @param e
	 * @throws Exception 
	 */
	private void setCATAddition(DelegateExecution e) throws Exception{
		DataObject d = null;
		// The seed is read again; dealCalleeSeedListener has already found it non-null.
		d = (DataObject)e.getVariable("_process_calleeseed");
		
		Sql sql = new Sql();
		StringBuffer buffer = new StringBuffer();
		
		// 上级流程调用处的eid
		String callerEid = d.getString("_process_callereid");		
		
		// 以上级execution的ei_addition记录为基础，插入当前execution的记录
		buffer.setLength(0);
		buffer.append("INSERT INTO bpzone.ei_addition (eid, rootpiid, ancestoreid, createtime ) ");
		// rootpiid is inherited from the caller's row, so the whole call tree shares one root. The
		// path is the caller's path plus this id and a dot.
		buffer.append("SELECT ? eid, t.rootpiid, t.ancestoreid||?||'.' ancestoreid, sysdate createtime ");
		buffer.append("FROM bpzone.ei_addition t  ");
		buffer.append("WHERE t.eid=? ");
		sql.setSql(buffer.toString());
		sql.setString(1, e.getId());
		sql.setString(2, e.getId());
		sql.setString(3, callerEid);
		sql.executeUpdate();
		
		// 把calleeseed中的值放入流程变量
		Set<String> set = d.keySet();
		for(String name:set){
			// Seed entries become process variables before genCreatePIPara runs, so the later
			// steps can read them.
			e.setVariable(name, d.get(name));
		}
		
		
		AbstractTrancationObject bpo = new ProcessBPO();
        
		
		// genCreatePIPara receives the seed plus pdaid taken from the current variables. Its
		// output keys then become variables too and overwrite any seed values with the same name.
		d.put("pdaid", (String)e.getVariable("pdaid"));
        DataObject out = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "genCreatePIPara", d, new CurrentUser());
        Set<String> s = out.keySet();
		for(String name:s){
			e.setVariable(name, out.get(name));
		}
		
		// 上级流程设置了_process_desktopadjustjs时，把桌面调整的jsp和js复制到当前流程
		String callerPiid = out.getString("_process_callerpiid");
		if(ProcessUtil.containsEVarByEid(callerPiid, "_process_desktopadjustjs")){
			String desktopadjustjsp = (String)ProcessUtil.getRunTEEVarByPiid(callerPiid, "_process_desktopadjustjsp");
			String desktopadjustjs = (String)ProcessUtil.getRunTEEVarByPiid(callerPiid, "_process_desktopadjustjs");
			// _process_desktopadjustjs_piid records which caller instance the desktop settings
			// were copied from.
			e.setVariable("_process_desktopadjustjs_piid", callerPiid);
			e.setVariable("_process_desktopadjustjsp", desktopadjustjsp);
			e.setVariable("_process_desktopadjustjs", desktopadjustjs);
		}
		
		
		// 初始化pi的附加信息和PO
		 this.initPiAddition(e);
		 // The PI rows and the PO registration come after the variable loops, because they read
		 // _process_pdid, _process_pdaid and other variables that those loops may set.
		 this.initPiHiAddition(e);
		 this.initPO(e);
		
		// 把上级execution在ei_callback表中的记录复制给当前execution
		buffer.setLength(0);
		// If the caller execution has no ei_callback row, no row is inserted.
		buffer.append("insert into bpzone.ei_callback (eid,desktopadjustjsp,desktopadjustjs) ");
		buffer.append("SELECT ?,t.desktopadjustjsp,t.desktopadjustjs ");
		buffer.append("from bpzone.ei_callback t ");
		buffer.append("where t.eid=? ");
		sql.setSql(buffer.toString());
		sql.setString(1, e.getId());
		sql.setString(2, callerEid);
		sql.executeUpdate();
	}
	
	
	/**
	 * 当前流程没有上级流程时，设置addition表的信息
	 * @param e
	 * @throws AppException
	 */
	private void setCommonAddition(DelegateExecution e) throws AppException{
		Sql sql = new Sql();
	
		StringBuffer buffer = new StringBuffer();
		
		// 以当前eid为根插入ei_addition记录
		buffer.setLength(0);
		// For a root instance, rootpiid is the execution id and the ancestor path holds only that
		// id, e.g. .abc. for execution abc.
		buffer.append(" INSERT INTO bpzone.ei_addition (eid, rootpiid, ancestoreid, createtime ) ");
		buffer.append(" VALUES(?, ?, ?, sysdate) ");
		sql.setSql(buffer.toString());
		sql.setString(1, e.getId());
		sql.setString(2, e.getId());
		sql.setString(3, "."+e.getId()+".");
		sql.executeUpdate();
		
		// 初始化pi的附加信息和PO
		this.initPiAddition(e);
		this.initPiHiAddition(e);
		this.initPO(e);
	}
	
	/**
	 * On an error the work so far is rolled back, the error logged to ei_listener_exception and
	 * passed on, so the process does not go on half set up.
	 */
	public void notify(DelegateExecution e) throws Exception {
		try {
			
			Transaction tran = TransactionManager.getTransaction();
			int isFirst = tran.begin();
			try {
				dealCalleeSeedListener(e);
			} catch (Exception e2) {
				e2.printStackTrace();
				tran.rollback();
				ListenerExceptionLog exceptionLog =  new ListenerExceptionLog();
				exceptionLog.recordEiListenerExceptionLog(e.getId(), e.getProcessInstanceId(), "DealCalleeSeedListener", e2);
				// If recordEiListenerExceptionLog itself throws, that exception replaces e2 and
				// reaches the outer catch, which also rethrows it.
				throw e2;
			} finally {
				if(isFirst == 1){
					tran.commitWithoutStart();
				}else{
					tran.commit();
				}
			}
		} catch (Exception e1) { 
			e1.printStackTrace();
			throw e1;
		}	
	}
}
