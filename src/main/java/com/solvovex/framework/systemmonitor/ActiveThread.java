/*
 * Keeps an in-memory registry of running threads, keyed by a random id that openThread also stores
 * in a ThreadLocal so later calls on the same thread find their ThreadBean. registSqlBegin and
 * registSqlEnd update the bean's last-statement fields and, while SQL tracing is on, append one
 * trace row per finished statement. closingThread removes the entry and passes traced threads to
 * SystemSaveThreadBPO for storage. Client IPs registered in the two trace maps switch SQL or ASO
 * tracing on for threads opened later from that IP. Within this class every map access runs inside
 * a static synchronized method, so all of them share the class lock.
 */
package com.solvovex.framework.systemmonitor;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.StringUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

//记录系统活动线程的信息
public class ActiveThread {
	//占用时间超过此阈值输出日志，单位是秒
	static int COST_HIGH_THRESHOLD = 10;
	//跟踪SQL功能打开1天时自动关闭，单位是 秒
	static final int TRACE_MAX_TIME_INTERVAL = 60 * 60 * 24;
	//记录每个线程的id
	static ThreadLocal<String> localThreadId = new ThreadLocal<String>();
	//记录系统当前活动的所有线程
	static Map<String, ThreadBean> globalActiveThreadMap = new HashMap<String, ThreadBean>();
	
	//下面两个不是在开始线程的时候加入进来的，这个和基本信息里面的部分字段无关。
	//用来保存发起跟踪的客户端IP列表和跟踪时间
	private static HashMap<String, TraceClientRegistBean> traceThreadClientMap = new HashMap<String,TraceClientRegistBean>();
	//用来保存要求跟踪ASO的客户端IP列表
	private static HashMap<String, ClientBean> traceAsoMap = new HashMap<String,ClientBean> ();
	
	//开始千里眼跟踪ASO时用客户端ip
	public static synchronized void beginTraceASOInNewThreadByClient(String clientip) throws AppException {
		// A repeat registration keeps the first ClientBean, so its start time stays the original
		// one.
		if(traceAsoMap.containsKey(clientip)) return;
		ClientBean cb = new ClientBean(clientip);
		traceAsoMap.put(clientip, cb);
	}
	
	//开始千里眼追踪客户端线程的SQL语句
	public static synchronized void beginTraceNewThreadSQLByClient(String clientip) {
		// A repeat call does not extend the window; the first registration's end time stands.
		if(traceThreadClientMap.containsKey(clientip)) return;
		TraceClientRegistBean tBean = new TraceClientRegistBean();
		tBean.setBeginTime(System.currentTimeMillis());
		tBean.setEndTime(System.currentTimeMillis()+TRACE_MAX_TIME_INTERVAL*1000L);
		traceThreadClientMap.put(clientip, tBean);
	}

	//根据线程的id开始跟踪sql
	public static synchronized void beginTraceSql(String uuid) {
		ThreadBean tb = globalActiveThreadMap.get(uuid);
		if(tb==null) return;
		// Affects only statements that end from now on; earlier statements of this thread were
		// never recorded.
		tb.setToTraceSql(true);
		globalActiveThreadMap.put(uuid, tb);
	}

	//当线程关闭时调用
	public static void closingThread(boolean commitOrRollback) throws Exception {
		// Only the lookup and removal hold the class lock; the save below runs outside it. Null
		// means either no bean for this thread or SQL tracing was off, and then nothing is stored.
		ThreadBean info = ActiveThread.getClosingThreadInfo(commitOrRollback);
		if(info!=null){
			//保存线程记录			
			DataObject dto = new DataObject();
			dto.put("tb", info);
			// The bean has already left globalActiveThreadMap, so these flag changes travel only
			// with the object handed to the save.
			info.setToTerminateThread(false);
			info.setToTraceMySql(true);
			SystemSaveThreadBPO bpo = new SystemSaveThreadBPO();
			// The operation is chosen by name, and the bean travels in the DataObject under the
			// key tb.
			bpo.doMethod(" ", "saveThreadAndSqlInfo",dto, null);
		}
			
	}
	
	//删除所有线程的sql跟踪记录
	public static synchronized void deleteAllThreadSQLTrace() throws Exception {
		DataObject dto = new DataObject();
	
			SystemSaveThreadBPO bpo = new SystemSaveThreadBPO();
			// The DataObject is empty, so the named operation gets no parameters.
			bpo.doMethod(" ", "deleteAllThreadSQLTrace",dto, null);
		
	}
	
	//删除IP下所有线程sql语句
	public static synchronized void deleteAllThreadSQlTraceByClient(String threadip) throws Exception {
		DataObject dto = new DataObject();
		dto.put("ip", threadip);
		
			SystemSaveThreadBPO bpo = new SystemSaveThreadBPO();
			// The operation is chosen by name, and the IP travels under the key ip.
			bpo.doMethod(" ", "deleteAllThreadSQlTraceByClient",dto, null);
		
	}
	
	//删除指定线程下的sql
	public static synchronized void deleteThreadSQLTrace(String uuid) throws Exception {
			DataObject dto = new DataObject();
			dto.put("uuid", uuid);
			SystemSaveThreadBPO bpo = new SystemSaveThreadBPO();
			// The id travels under the key uuid; the in-memory trace of a thread that is still
			// running is left as it is.
			bpo.doMethod(" ", "deleteThreadSQLTrace",dto, null);
	}

	
	//停止跟踪此客户端线程的SQL
	public static synchronized void deleteTraceClient(String clientip) {
		// Threads that are already open keep their trace flag; only threads opened later are
		// affected.
		if(traceThreadClientMap.containsKey(clientip) )  traceThreadClientMap.remove(clientip);
	}
	
	//结束ASO跟踪
	public static synchronized void endTraceAsoInNewThreadByClient(String clientip) throws AppException {
		// Threads that are already open keep their ASO flag; only threads opened later are
		// affected.
		if(traceAsoMap.containsKey(clientip)) traceAsoMap.remove(clientip);

	}
	
	//结束追踪客户端线程的SQL语句
	public static synchronized void endTraceNewThreadSQLByClient(String clientip) {
		if(traceThreadClientMap.containsKey(clientip)) traceThreadClientMap.remove(clientip);
	}

	//根据线程id停止跟踪sql
	public static synchronized void endTraceSql(String uuid) {
		ThreadBean tb = globalActiveThreadMap.get(uuid);
		if(tb==null) return;
		tb.setToTraceSql(false);
		// Replacing the list discards the rows collected so far, so turning tracing back on starts
		// with an empty trace.
		tb.setSqlTrace(new DataStore());
		globalActiveThreadMap.put(uuid, tb);
	}

	//根据线程的id获取信息,在sql监控中使用
	public static synchronized DataObject getActiveThreadInfoByuuid(String uuid) throws AppException {
		DataObject dto = new DataObject();
		ThreadBean tb = globalActiveThreadMap.get(uuid);
		// Returns null for an unknown or already closed id, while getLastSqlInfoOfActiveThread and
		// getActiveThreadSqlTrace return empty objects instead.
		if(tb==null) return null;
		dto.put("uuid", uuid);
		dto.put("istotracesql", tb.isToTraceSql()?"1":"0");
		dto.put("istotraceaso", tb.isToTraceASO()?"1":"0");
		dto.put("toTerminateThread", tb.isToTerminateThread());
		// Times use -1 for not set and become null here; any other value is epoch milliseconds
		// wrapped in a Date.
		dto.put("endTime", tb.getThreadClosedTime()==-1? null:new Date(tb.getThreadClosedTime()));
		dto.put("sqlnumber", tb.getSqlNumber());
		dto.put("threadLabel", tb.getThreadLabel());
		dto.put("startTime", tb.getStartTime()==-1? null:new Date(tb.getStartTime()));
		dto.put("username", tb.getUserName());
		dto.put("userip",tb.getUserIP() );
		dto.put("sqlbegintime", tb.getLastSqlBeginTime()==-1? null:new Date(tb.getLastSqlBeginTime()));
		return dto;
	}
   	
	//根据线程id获取此线程下的sql
	public static synchronized DataStore getActiveThreadSqlTrace(String uuid) throws AppException {
		ThreadBean tb = globalActiveThreadMap.get(uuid);
		if(tb==null) return new DataStore();
		DataStore dsst = tb.getSqlTrace();
		// The result is a separate DataStore, so adding or removing rows on it leaves the bean's
		// own trace list unchanged.
		DataStore dsreturn = new DataStore();
		int rowCount = dsst.rowCount();
		for (int i = 0; i < rowCount; i++) {
			DataObject dto = dsst.getRow(i);
			dsreturn.addRow(dto);
		}
		return dsreturn;
	}

	//获取存放在系统内存中的所有活动线程
	public static synchronized DataStore getAllActiveThread() throws AppException {
		// Rows come out in HashMap key order, not by start time, and their columns match
		// getActiveThreadInfoByuuid.
		Iterator it = globalActiveThreadMap.keySet().iterator();
		DataStore ds = new DataStore();
		while (it.hasNext()) {
			String uuid = (String) it.next();
			DataObject dto = new DataObject();
			ThreadBean tb = globalActiveThreadMap.get(uuid);
			dto.put("uuid", uuid);
			dto.put("istotracesql", tb.isToTraceSql()?"1":"0");
			dto.put("istotraceaso", tb.isToTraceASO()?"1":"0");
			dto.put("toTerminateThread", tb.isToTerminateThread());
			dto.put("endTime", tb.getThreadClosedTime()==-1? null:new Date(tb.getThreadClosedTime()));
			dto.put("sqlnumber", tb.getSqlNumber());
			dto.put("threadLabel", tb.getThreadLabel());
			dto.put("startTime", tb.getStartTime()==-1? null:new Date(tb.getStartTime()));
			dto.put("username", tb.getUserName());
			dto.put("userip",tb.getUserIP() );
			dto.put("sqlbegintime", tb.getLastSqlBeginTime()==-1? null:new Date(tb.getLastSqlBeginTime()));
			ds.addRow(dto);
		}
		return ds;
	}
	
	//获取要保存的线程信息
	private static synchronized ThreadBean getClosingThreadInfo(boolean status){
		// On a thread that never called openThread the id is null, no bean is found and null is
		// returned.
		String uuid = localThreadId.get();
		ThreadBean tb = globalActiveThreadMap.get(uuid);
		if(tb==null) return null;
		// A commit (true) is stored as state 0 and a rollback (false) as 1.
		tb.setThreadstate(status?"0":"1");
		long startTime = tb.getStartTime();
		long endTime = System.currentTimeMillis();
		long time = endTime - startTime;
		if(time/1000>COST_HIGH_THRESHOLD){
			String msg = "本线程【"+tb.getThreadLabel()+"】占用时间超过阈值【"+COST_HIGH_THRESHOLD+"】s";
			System.out.println(msg);
			LogHandler.log(msg);
		}
		tb.setThreadClosedTime(System.currentTimeMillis());
		globalActiveThreadMap.put(uuid, tb);
		
		tb = globalActiveThreadMap.get(uuid);
		// After removal the thread no longer appears in the monitoring lists, and the no-argument
		// checks return their defaults for it.
		globalActiveThreadMap.remove(uuid);
		// Only SQL-traced threads are returned, so closingThread saves nothing for untraced ones.
		if (tb.isToTraceSql()) {
			return tb;
		} else {
			return null;
		}
	}

	//获取此线程最后一条sql语句及其相关信息
	public static synchronized DataObject getLastSqlInfoOfActiveThread(String uuid) throws AppException {
		ThreadBean tb = globalActiveThreadMap.get(uuid);
		if(tb==null) return new DataObject();
		DataObject dto = new DataObject();
		dto.put("lastSqlNo", tb.getSqlNumber());
		dto.put("lastSqlBeginTime", tb.getLastSqlBeginTime()==-1? null:new Date(tb.getLastSqlBeginTime()));
		dto.put("lastSqlString",tb.getLastSqlString());
		dto.put("lastSqlPara",tb.getLastSqlPara());
		dto.put("lastSqlEndTime", tb.getLastSqlEndTime()==-1? null:new Date(tb.getLastSqlEndTime()));
		dto.put("lastSqlNRows",tb.getLastSqlNRows());
		dto.put("lastSqlState",tb.getLastSqlState());
		return dto;
	}

	//获取此线程的内存中各种记录
	public static synchronized ThreadBean getThreadInfo() throws AppException {
		// Returns null when the calling thread has no bean.
		return getThreadInfo(ActiveThread.localThreadId.get());
	}

	//获取已跟踪ip的客户端列表，方便前台显示
	public static synchronized DataStore getTraceAsoClientIpList() throws AppException {
		Iterator it = traceAsoMap.keySet().iterator();
		DataStore ds = new DataStore();
		while (it.hasNext()) {
			String uuid = (String) it.next();
			DataObject dto = new DataObject();
			ClientBean cb = traceAsoMap.get(uuid);
			// This map is keyed by client IP, so the clientip column holds the key; starttime is
			// when the ClientBean was created.
			dto.put("clientip", uuid);
			dto.put("starttime", cb.getStartTime()==-1? null:new Date(cb.getStartTime()));
			ds.addRow(dto);
		}
		return ds;
	}

	//获取已跟踪ip的客户端进行线程sql跟踪的客户端列表
	public static synchronized DataStore getTraceThreadSqlClientIpList() throws AppException {
		Iterator it = traceThreadClientMap.keySet().iterator();
		DataStore ds = new DataStore();
		while (it.hasNext()) {
			String uuid = (String) it.next();
			DataObject dto = new DataObject();
			TraceClientRegistBean tcrb = traceThreadClientMap.get(uuid);
			dto.put("clientip", uuid);
			// starttime shows the registration begin time; the one-day end time is not listed.
			dto.put("starttime", tcrb.getBeginTime()==-1? null:new Date(tcrb.getBeginTime()));
			ds.addRow(dto);
		}
		return ds;
		
	}

	//获取当前线程的用户IP
	public static synchronized String getTreadIP() {
		String uuid = localThreadId.get();
		ThreadBean tb = globalActiveThreadMap.get(uuid);
		// Returns an empty string, not null, when the calling thread has no bean.
		if(tb==null) return "";
		return tb.getUserIP();
	}

	//判断客户端ip是否跟踪ASO
	public static synchronized boolean isClientipTraceAso(String clientip) {
		if (traceAsoMap.containsKey(clientip)) {
			return true;
		}
		return false;
	}

	//判断客户端IP是否进行sql追踪
	public static synchronized boolean isClientipTraceThread(String clientip) {
		if (traceThreadClientMap.containsKey(clientip)) {
			return true;
		}
		return false;
	}

	//判断是否停止一个线程
	public static synchronized boolean isToTerminateThread() throws AppException {
		String uuid = localThreadId.get();
		ThreadBean tb = globalActiveThreadMap.get(uuid);
		// A thread without a bean always gets false and keeps running.
		if(tb==null) return false;
		return tb.isToTerminateThread();
	}

	//判断当前线程是否追踪ASO
	public static synchronized boolean isTraceAso() {
		String uuid = localThreadId.get();
		ThreadBean tb = globalActiveThreadMap.get(uuid);
		if(tb==null) return false;
		return tb.isToTraceASO();
	}

	//判断当前线程是否是追踪mysql
	public static synchronized boolean isTraceMySql() {
		String uuid = localThreadId.get();
		ThreadBean tb = globalActiveThreadMap.get(uuid);
		if(tb==null) return false;
		return tb.isToTraceMySql();
	}
	
	//当出现一个新线程时调用
	public static synchronized void openThread(String threadLabel, String userName, String userIP) {
		// Each call makes a fresh id; a second openThread on the same thread replaces the
		// ThreadLocal id, so the no-argument methods no longer reach the earlier bean.
		String uuid = StringUtil.getUUID();
		localThreadId.set(uuid);
		ThreadBean tb = new ThreadBean(threadLabel,userName,userIP);
		globalActiveThreadMap.put(uuid, tb);
		//获取已经登记跟踪的IP
		if(ActiveThread.traceThreadClientMap.containsKey(userIP)){
			TraceClientRegistBean tClientReg = ActiveThread.traceThreadClientMap.get(userIP);
			long currenttime = System.currentTimeMillis();
			long begintime = tClientReg.getBeginTime();
			long endtime = tClientReg.getEndTime();
			// Both bounds are strict. For a registration made at T, a thread opened at T+1h is
			// traced, one opened at exactly T or exactly at the end time is not, and one opened
			// after T+24h is not traced and also removes the registration.
			if(currenttime>begintime && currenttime<endtime) tb.setToTraceSql(true);
			if(currenttime>endtime) ActiveThread.traceThreadClientMap.remove(userIP);
		}
		
		if(ActiveThread.traceAsoMap.containsKey(userIP)){
			tb.setToTraceASO(true);
		}	
	};
	

	//当出现一条sql语句初始化时调用
	public static synchronized void registSqlBegin(String sqlString,String params) throws AppException {
		String uuid = ActiveThread.localThreadId.get();
		ThreadBean tb = globalActiveThreadMap.get(uuid);
		if(tb==null) return ;
		// End time and row count go back to -1 so the last-statement view shows no stale result
		// from the previous statement.
		tb.setLastSqlBeginTime(System.currentTimeMillis());
		tb.setLastSqlEndTime(-1L);
		tb.setLastSqlNRows(-1L);
		tb.setLastSqlPara(params);
		//2：执行中
		tb.setLastSqlState(2);
		tb.setLastSqlString(sqlString);
		// The counter numbers statements per thread; registSqlEnd copies it into sqlno, which
		// pairs each trace row with its begin call.
		tb.setSqlNumber(tb.getSqlNumber()+1);
		globalActiveThreadMap.put(uuid, tb);
	}

	//当sql语句结束时调用
	public static synchronized void registSqlEnd(boolean status,long rds) throws AppException {
		String uuid = ActiveThread.localThreadId.get();
		ThreadBean tb = globalActiveThreadMap.get(uuid);
		if(tb==null) return ;
		tb.setLastSqlEndTime(System.currentTimeMillis());
		tb.setLastSqlNRows(rds);
		// Success becomes state 3 and failure 1, replacing the running state 2 set at begin.
		tb.setLastSqlState(status?3:1);
		if (tb.isToTraceSql()==true) {
			// Rows are appended to the bean's own list, which endTraceSql replaces and
			// getActiveThreadSqlTrace copies from.
			DataStore ds = tb.getSqlTrace();
			DataObject dto = new DataObject();
			dto.put("sqlno", tb.getSqlNumber());
			dto.put("sqlstate", tb.getLastSqlState());
			dto.put("sqlstring", tb.getLastSqlString());
			dto.put("sqlpara", tb.getLastSqlPara());
			dto.put("sqlbegintime", tb.getLastSqlBeginTime()==-1? null:new Date(tb.getLastSqlBeginTime()));
			dto.put("sqlendtime", tb.getLastSqlEndTime()==-1? null:new Date(tb.getLastSqlEndTime()));
			dto.put("sqlnrows", tb.getLastSqlNRows());
			ds.addRow(dto);
		}
		globalActiveThreadMap.put(uuid, tb);
	}
	
	//标记一个线程待停止
	public static synchronized void setThreadToClose(String uuid) {
		ThreadBean tb = globalActiveThreadMap.get(uuid);
		if(tb==null) return ;
		tb.setToTerminateThread(true);
		globalActiveThreadMap.put(uuid, tb);
	}
	
	//根据线程id获取线程信息
	public static synchronized ThreadBean getThreadInfo(String uuid) throws AppException {
		ThreadBean tb = globalActiveThreadMap.get(uuid);
		if(tb==null) return null;
		return tb;
	}
	
	//获取某一客户端的所有活动线程
	public synchronized static DataStore getAllActiveThread(String string) throws AppException {
		Iterator it = globalActiveThreadMap.keySet().iterator();
		DataStore ds = new DataStore();
		while (it.hasNext()) {
			String uuid = (String) it.next();
			DataObject dto = new DataObject();
			ThreadBean tb = globalActiveThreadMap.get(uuid);
			// The IP argument must not be null because equals is called on it; beans with a null
			// IP never match.
			if(!string.equals(tb.getUserIP())) continue;
			dto.put("uuid", uuid);
			dto.put("istotracesql", tb.isToTraceSql()?"1":"0");
			dto.put("istotraceaso", tb.isToTraceASO()?"1":"0");
			dto.put("toTerminateThread", tb.isToTerminateThread());
			dto.put("endTime", tb.getThreadClosedTime()==-1? null:new Date(tb.getThreadClosedTime()));
			dto.put("sqlnumber", tb.getSqlNumber());
			dto.put("threadLabel", tb.getThreadLabel());
			dto.put("startTime", tb.getStartTime()==-1? null:new Date(tb.getStartTime()));
			dto.put("username", tb.getUserName());
			dto.put("userip",tb.getUserIP() );
			dto.put("sqlbegintime", tb.getLastSqlBeginTime()==-1? null:new Date(tb.getLastSqlBeginTime()));
			ds.addRow(dto);
		}
		return ds;
	}
}
