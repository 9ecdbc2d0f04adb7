/*
 * Stores the stack trace of a listener failure in an Oracle CLOB, keyed by execution id or by task
 * id. Each record method checks its ids and renders the trace of the exception's cause when there
 * is one, and of the exception itself otherwise. It then updates an existing row or inserts a new
 * one with an empty CLOB, selects that CLOB and writes the trace into it. A repeated failure for
 * the same id overwrites the earlier listener name, time and trace, so each id keeps one row.
 */
package com.solvovex.apps.process.listener;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.StringUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 将监听器中的异常信息记录到表ei_listener_exception,ti_listener_exception
 */
public class ListenerExceptionLog {
	
	/**
	 * Empty identifiers raise AppException. The listeners calling this catch that exception in
	 * their outer handler and print it.
	 */
	public void recordEiListenerExceptionLog(String eid,String piid,String listenername,Exception e) throws AppException{
		/**
		 * 检查参数的合法性
		 */
		if(eid==null||"".equals(eid)){
			throw new AppException("在ListenerExceptionLog.recordEiListenerExceptionLog中记录异常信息时出错：eid为空。");
		}
		if(piid==null||"".equals(piid)){
			throw new AppException("在ListenerExceptionLog.recordEiListenerExceptionLog中记录异常信息时出错：piid为空。");
		}
		if(listenername==null||"".equals(listenername)){
			throw new AppException("在ListenerExceptionLog.recordEiListenerExceptionLog中记录异常信息时出错：listenername为空。");
		}
		String exStack = "";
		if(e==null){
			exStack = "在ListenerExceptionLog.recordEiListenerExceptionLog中记录异常信息时出错：传入的异常信息为空";
		}else{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			// Only the direct cause is printed, so a wrapper such as the RuntimeException from
			// initPO shows the inner AppException's trace. The printed trace still includes that
			// cause's own chain of causes.
			Throwable se = e.getCause();
			if(se==null){
				e.printStackTrace(pw);
			}else{
				se.printStackTrace(pw);
			}
			exStack = sw.toString();
		}
		
		/**
		 * 记录异常信息
		 */
		StringBuffer buffer = new StringBuffer();
		Sql sql = new Sql();
		
		buffer.setLength(0);
		buffer.append("update bpzone.ei_listener_exception a  ");
		buffer.append("set a.listenername=?,  ");
		buffer.append("    a.exceptiontime=sysdate,  ");
		// Resetting to EMPTY_CLOB clears the old trace before the new one is written below.
		buffer.append("    a.exceptionclob=EMPTY_CLOB()  ");
		buffer.append("where a.eid=? ");
		sql.setSql(buffer.toString());
		sql.setString(1, listenername);
		sql.setString(2, eid);
		// A count of 0 means no row exists yet for this eid.
		int res = sql.executeUpdate();
		
		if(res==0){
			buffer.setLength(0);
			buffer.append("INSERT INTO bpzone.ei_listener_exception (eid, piid, listenername, exceptiontext, exceptiontime, exceptionclob) ");
			// piid is stored only on insert, so an update keeps the piid of the first failure for
			// this eid.
			buffer.append("VALUES (?, ?, ?, '', sysdate, EMPTY_CLOB()) ");
			sql.setSql(buffer.toString());
			sql.setString(1, eid);
			sql.setString(2, piid);
			sql.setString(3, listenername);
			sql.executeUpdate();
		}else{
			;//nothing to do
		}
		
		buffer.setLength(0);
		buffer.append(" select exceptionclob ");
		buffer.append(" from bpzone.ei_listener_exception t ");
		buffer.append(" where t.eid=? ");
		sql.setSql(buffer.toString());
		sql.setString(1, eid);
		// The CLOB is selected back after the insert or update, and the trace is written into it
		// rather than bound in the SQL statements.
		DataStore st = sql.executeQuery();
		StringUtil.writeString2Clob(st.getClob(0, "exceptionclob"), exStack);
	}
	
	/**
	 * Follows the same steps as recordEiListenerExceptionLog, but is keyed by task id in
	 * ti_listener_exception, and tid must also be non-empty. eid and piid are stored only when the
	 * row is first inserted.
	 */
	public void recordTiListenerExceptionLog(String tid,String eid,String piid,String listenername,Exception e) throws AppException{
		/**
		 * 检查参数的合法性
		 */
		if(tid==null||"".equals(tid)){
			throw new AppException("在ListenerExceptionLog.recordTiListenerExceptionLog中记录异常信息时出错：tid为空。");
		}
		if(eid==null||"".equals(eid)){
			throw new AppException("在ListenerExceptionLog.recordTiListenerExceptionLog中记录异常信息时出错：eid为空。");
		}
		if(piid==null||"".equals(piid)){
			throw new AppException("在ListenerExceptionLog.recordTiListenerExceptionLog中记录异常信息时出错：piid为空。");
		}
		if(listenername==null||"".equals(listenername)){
			throw new AppException("在ListenerExceptionLog.recordTiListenerExceptionLog中记录异常信息时出错：listenername为空。");
		}
		String exStack = "";
		if(e==null){
			exStack = "在ListenerExceptionLog.recordTiListenerExceptionLog中记录异常信息时出错：传入的异常信息为空";
		}else{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			Throwable se = e.getCause();
			if(se==null){
				e.printStackTrace(pw);
			}else{
				se.printStackTrace(pw);
			}
			exStack = sw.toString();
		}
		
		/**
		 * 记录异常信息
		 */
		StringBuffer buffer = new StringBuffer();
		Sql sql = new Sql();
		
		buffer.setLength(0);
		buffer.append("update bpzone.ti_listener_exception a  ");
		buffer.append("set a.listenername=? , ");
		buffer.append("    a.exceptiontime=sysdate,  ");
		buffer.append("    a.exceptionclob=EMPTY_CLOB()  ");
		buffer.append("where a.tid=? ");
		sql.setSql(buffer.toString());
		sql.setString(1, listenername);
		sql.setString(2, tid);
		int res = sql.executeUpdate();
		
		if(res==0){
			buffer.setLength(0);
			buffer.append("INSERT INTO bpzone.ti_listener_exception (tid, eid, piid, listenername, exceptiontext, exceptiontime, exceptionclob) ");
			buffer.append("VALUES (?, ?, ?, ?, '', sysdate, EMPTY_CLOB()) ");			
			sql.setSql(buffer.toString());
			sql.setString(1, tid);
			sql.setString(2, eid);
			sql.setString(3, piid);
			sql.setString(4, listenername);
			sql.executeUpdate();
		}else{
			;//nothing to do
		}
		
		buffer.setLength(0);
		buffer.append(" select exceptionclob ");
		buffer.append(" from bpzone.ti_listener_exception t ");
		buffer.append(" where t.tid=? ");
		sql.setSql(buffer.toString());
		sql.setString(1, tid);
		DataStore st = sql.executeQuery();
		StringUtil.writeString2Clob(st.getClob(0, "exceptionclob"), exStack);
		
	}
}
