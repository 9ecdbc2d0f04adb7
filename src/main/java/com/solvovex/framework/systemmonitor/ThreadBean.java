/*
 * Holds per-thread monitoring data: who the thread serves (label, user name and client IP), when
 * it started and closed, a stop-request flag, switches for SQL tracing, and details of the most
 * recent SQL statement together with an accumulated SQL trace store. The class only stores values.
 * The constructor stamps the start time and marks every time and row count that is not yet known
 * with NOT_SETTED. All later changes come through the setters, so the code that runs or watches
 * the thread must keep these fields current itself. No method is synchronized, so a reader on
 * another thread gets the values without any locking.
 */
package com.solvovex.framework.systemmonitor;

import com.solvovex.framework.util.DataStore;

/**
 * <p>Title: 框架
 * </p>
 * <p>Description: 保存线程的信息，以便于线程监视和管理
 * </p>
 */


public class ThreadBean
{

    /**
     * These are the codes for lastSqlState. That field is a plain int, so setLastSqlState accepts
     * any value, and a new bean starts at LAST_SQL_STATE_RUNNING.
     */
    public static final int LAST_SQL_STATE_COMPLETE = 1;
    public static final int LAST_SQL_STATE_RUNNING = 2;
    public static final int LAST_SQL_STATE_EXCEPTION = 3;
    public static final String THREAD_EXCEPTION = "1";
    public static final String THREAD_COMPLETE = "0";
    /**
     * The value -1 means "not yet recorded". The constructor gives it to threadClosedTime,
     * lastSqlBeginTime, lastSqlEndTime and lastSqlNRows, so a row count of -1 is distinct from a
     * real count of 0.
     */
    public static final int NOT_SETTED = -1;
    private String threadLabel; //线程名称
    private String userName; //线程对应的用户名称

    private String userIP; //线程对应的客户端IP

    private long startTime; //线程启动毫秒时间

    private long threadClosedTime; //线程结束时的毫秒时间,取自系统时间

    private boolean toTerminateThread = false; //是否需要终止线程标志

    private long sqlNumber; //线程使用的sql数目

    private boolean toTraceSql; //当前线程是否记录本次执行所有SQL信息

    private long lastSqlBeginTime; //上一个SQL开始执行时间

    private long lastSqlEndTime; //上一个SQL获得返回结果的时间
    
    private long lastSqlNRows; //上一个SQL的返回结果数

    private String lastSqlPara; //上一个SQL的输入参数

    private String lastSqlString; //上一个SQL语句

    private int lastSqlState; //上一个SQL的执行状态，有三种状态LAST_SQL_STATE_COMPLETE、LAST_SQL_STATE_RUNNING、LAST_SQL_STATE_EXCEPTION

    //本次会话中，到目前位置已经执行过的所有sql语句信息
    private DataStore sqlTrace; //本次会话的SQL跟踪信息
    
    private boolean toTraceMySql;

    
    private boolean toTraceASO;

  public ThreadBean(String threadLabel,
                      String userName, String userIP)
    {
        this.threadLabel = threadLabel;
        this.userName = userName;
        this.userIP = userIP;
        // The start time is taken at construction, in milliseconds since the epoch, and
        // setStartTime can overwrite it later.
        this.startTime = System.currentTimeMillis();
        this.threadClosedTime = NOT_SETTED;
        this.toTerminateThread = false;
        this.sqlNumber = 0;
        this.toTraceSql = false;
        this.lastSqlBeginTime = NOT_SETTED;
        this.lastSqlString = null;
        this.lastSqlPara = null;
        this.lastSqlEndTime = NOT_SETTED;
        this.lastSqlNRows = NOT_SETTED;
        // The initial state is running rather than complete even though no SQL has run yet, so
        // lastSqlBeginTime equal to NOT_SETTED is what tells that nothing has started.
        this.lastSqlState = LAST_SQL_STATE_RUNNING;
        // Each bean gets its own empty trace store. getSqlTrace returns this same reference, so
        // rows a caller adds are seen through the bean until setSqlTrace replaces it.
        this.sqlTrace = new DataStore();
        // toTraceASO is not assigned here and keeps Java's default of false. threadstate stays
        // null until setThreadstate is called.
        this.toTraceMySql = false;
        
    }

    public long getLastSqlBeginTime()
    {
        return lastSqlBeginTime;
    }

    public long getLastSqlEndTime()
    {
        return lastSqlEndTime;
    }

    public long getLastSqlNRows()
    {
        return lastSqlNRows;
    }

    public String getLastSqlPara()
    {
        return lastSqlPara;
    }

    public int getLastSqlState()
    {
        return lastSqlState;
    }

    public String getLastSqlString()
    {
        return lastSqlString;
    }

    public long getSqlNumber()
    {
        return sqlNumber;
    }

    public DataStore getSqlTrace()
    {
        return sqlTrace;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public long getThreadClosedTime()
    {
        return threadClosedTime;
    }

    public String getThreadLabel()
    {
        return threadLabel;
    }

    public String getThreadstate()
    {
        return threadstate;
    }

    public String getUserIP()
    {
        return userIP;
    }

    public String getUserName()
    {
        return userName;
    }

    public boolean isToTerminateThread()
    {
        return toTerminateThread;
    }

    public boolean isToTraceASO()
    {
        return toTraceASO;
    }

    public boolean isToTraceMySql()
    {
        return toTraceMySql;
    }

    public boolean isToTraceSql()
    {
        return toTraceSql;
    }

    public void setLastSqlBeginTime(long lastSqlBeginTime)
    {
        this.lastSqlBeginTime = lastSqlBeginTime;
    }

    public void setLastSqlEndTime(long lastSqlEndTime)
    {
        this.lastSqlEndTime = lastSqlEndTime;
    }

    public void setLastSqlNRows(long lastSqlNRows)
    {
        this.lastSqlNRows = lastSqlNRows;
    }

    public void setLastSqlPara(String lastSqlPara)
    {
        this.lastSqlPara = lastSqlPara;
    }

    public void setLastSqlState(int lastSqlState)
    {
        this.lastSqlState = lastSqlState;
    }

    public void setLastSqlString(String lastSqlString)
    {
        this.lastSqlString = lastSqlString;
    }

    /**
     * Nothing in this class increments the counter, so the code that executes SQL must read it,
     * add to it and set it back.
     */
    public void setSqlNumber(long sqlNumber)
    {
        this.sqlNumber = sqlNumber;
    }

    public void setSqlTrace(DataStore sqlTrace)
    {
        this.sqlTrace = sqlTrace;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setThreadClosedTime(long threadClosedTime)
    {
        this.threadClosedTime = threadClosedTime;
    }

    public void setThreadLabel(String threadLabel)
    {
        this.threadLabel = threadLabel;
    }

    public void setThreadstate(String threadstate)
    {
        this.threadstate = threadstate;
    }

    /**
     * This only records the request; nothing in this class interrupts or stops a thread.
     */
    public void setToTerminateThread(boolean toTerminateThread)
    {
        this.toTerminateThread = toTerminateThread;
    }

    public void setToTraceASO(boolean toTraceASO)
    {
        this.toTraceASO = toTraceASO;
    }

    public void setToTraceMySql(boolean toTraceMySql)
    {
        this.toTraceMySql = toTraceMySql;
    }

    public void setToTraceSql(boolean toTraceSql)
    {
        this.toTraceSql = toTraceSql;
    }

    public void setUserIP(String userIP)
    {
        this.userIP = userIP;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    private String threadstate;


}
