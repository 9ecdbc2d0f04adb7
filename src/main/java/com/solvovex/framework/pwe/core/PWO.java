/*
 * Defines the abstract base that each scheduled task extends: a subclass implements execute, and
 * the caller supplies the instance key, start time and interval through the setters before the
 * checks are used. The checks query the pwe tables for the current instance. isPWIEEXceed tests
 * whether the database clock lies inside a trigger window of the instance's definition,
 * isWorkCanceled reads the definition's availability flag and pause range, and isIntervalEEXceed
 * compares elapsed time with the interval. saveLog and saveException append messages to two lazily
 * created stores that getLog returns together.
 */
package com.solvovex.framework.pwe.core;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DateUtil;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.DatabaseSessionUtil;

import java.util.Date;

/**
 * PWO(PlanedWork Object)
 * 定时任务基类，所有定时任务需要继承此类。
 */
public abstract class PWO {
    /**
     * Set through setStarttime; isIntervalEEXceed subtracts it from the database time, so it must
     * be set before that call.
     */
    private Date starttime;
    /**
     * Interval in minutes; isIntervalEEXceed multiplies it by 60*1000 to compare it with
     * milliseconds.
     */
    private int interval;
    /**
     * Normal and exception messages, one row per message in column loginfo; both stay null until
     * the first matching save call.
     */
    private DataStore logds;
    private DataStore exceptionlogds;
    /*
     pwiid:planed_work_instance主键
     */
    private String pwiid;
    /**
     * 获得执行日志
     * @return 执行日志,DataObject对象,属性log和exception为DataStore
     * @throws AppException
     */
    public DataObject getLog() throws AppException {
        // A key is added only for a store that holds rows, so with nothing logged the returned
        // object has neither log nor exception.
        DataObject dob = new DataObject();
        if (logds != null && logds.rowCount() != 0) {
            dob.put("log", logds);
        }
        if (exceptionlogds != null && exceptionlogds.rowCount() != 0) {
            dob.put("exception", exceptionlogds);
        }
        return dob;
    }
    /**
     * 执行定时任务，由子类实现。
     * @return 执行任务带回的计数和业务标识,PlanedWorkReport对象
     */
    public abstract PlanedWorkReport execute(String str) throws Exception;
    /**
     * 判断是否超过执行间隔
     * @return 是否超过间隔
     * @throws WorkException
     * @throws AppException
     */
    public boolean isIntervalEEXceed() throws WorkException, AppException {
        // Elapsed milliseconds between the database clock and starttime. Example: interval 5 gives
        // a threshold of 300000, a start six minutes ago gives 360000 and so true, and exactly
        // five minutes also counts as exceeded.
        int millisecond= (int) (DateUtil.getDBTime().getTime() - starttime.getTime());
        if (millisecond >= interval*60*1000) {
            return true;
        } else{
            return false;
        }
    }

    /**
     * 判断当前时间是否在执行定义开始和结束时间段内
     * @return 是否在执行时间段内
     * @throws WorkException
     * @throws AppException
     */
    public boolean isPWIEEXceed() throws WorkException,AppException{
        Sql sql =new Sql();
        StringBuffer sb =new StringBuffer();
        // The database type only picks the clock expression: type 0 uses sysdate, type 1 uses
        // current_timestamp, and the window test is the same in both.
        if(DatabaseSessionUtil.getDBType()== 0){
          sb.setLength(0);
          sb.append(" select 1 ");
          sb.append("   from pwe.planed_work_trigger a, pwe.planed_work_instance b                                                      ");
          // A window matches when the current hour and minute are at or after the start and
          // strictly before the end. Example: start 8:30 and end 17:00 match 08:30 and 16:59 but
          // not 17:00, because at hour 17 the minute would have to be below 0.
          sb.append("  where (to_number(to_char(sysdate,'hh24'), '99')>a.startclock                                                           ");
          sb.append("        or  to_number(to_char(sysdate,'hh24'), '99')=a.startclock and to_number(to_char(sysdate,'mi'), '99')>=a.startminute)   ");
          sb.append("        and                                                                                                        ");
          sb.append("        (to_number(to_char(sysdate,'hh24'), '99')<a.endclock                                                             ");
          sb.append("        or  to_number(to_char(sysdate,'hh24'), '99')=a.endclock and to_number(to_char(sysdate,'mi'), '99')<a.endminute)        ");
          sb.append("    and a.pwdid = b.pwdid                                                                                          ");
          sb.append("    and b.pwiid = ?                                                                                                ");
        }else if (DatabaseSessionUtil.getDBType()== 1) {
            sb.setLength(0);
            sb.append(" select 1 ");
            sb.append("   from pwe.planed_work_trigger a, pwe.planed_work_instance b                                                      ");
            sb.append("  where (to_number(to_char(current_timestamp,'hh24'), '99')>a.startclock                                                           ");
            sb.append("        or  to_number(to_char(current_timestamp,'hh24'), '99')=a.startclock and to_number(to_char(current_timestamp,'mi'), '99')>=a.startminute)   ");
            sb.append("        and                                                                                                        ");
            sb.append("        (to_number(to_char(current_timestamp,'hh24'), '99')<a.endclock                                                             ");
            sb.append("        or  to_number(to_char(current_timestamp,'hh24'), '99')=a.endclock and to_number(to_char(current_timestamp,'mi'), '99')<a.endminute)        ");
            sb.append("    and a.pwdid = b.pwdid                                                                                          ");
            sb.append("    and b.pwiid = ?                                                                                                ");
        }
        sql.setSql(sb.toString());
        sql.setString(1,pwiid);
        DataStore ds = sql.executeQuery();
        // One matching trigger row of the instance's definition is enough; a null or empty result
        // means the time is outside every window.
        if(ds==null || ds.rowCount()==0){
           return false;
        }else{
           return true;
        }
    }
    /**
     * 判断定时任务定义是否执行状态发生变化
     * @return 是否是取消执行
     * @throws AppException
     */
    public boolean isWorkCanceled()throws AppException {
        // Starts as an empty store, so if the query fails the exception is only printed and the
        // method falls through to the no-row case, reporting the task as canceled.
        DataStore ds =new DataStore();
        Sql sql =new Sql();
        StringBuffer sb =new StringBuffer();
        try{
           sql.setSql(sb.append(" select a.availableflag,a.pausebegintime,a.pauseendtime ")
            .append(" from pwe.planed_work_define a,                        ")
            .append("      pwe.planed_work_instance b                       ")
            .append(" where a.pwdid = b.pwdid                               ")
            .append("   and b.pwiid = ?                                     ").toString());
            sql.setString(1,pwiid);
            ds=sql.executeQuery();
        }catch (AppException e){
            e.printStackTrace();
        }
        if(ds.rowCount()==0){
           return true;
        }else{
            String availableflag="";
            Date pausebegintime=null,pauseendTime=null;
            // availableflag is read in the same try as pausebegintime, so a failed read there
            // leaves the flag empty, which returns true below.
            try{
                availableflag = ds.getString(0,"availableflag");
                pausebegintime = ds.getDate(0,"pausebegintime");
            }catch (AppException e){
                pausebegintime=null;
            }
            try{
                // A failed read here only clears the end time, which switches off the pause check
                // below.
                pauseendTime = ds.getDate(0,"pauseEndTime");
            }catch (AppException e){
                pauseendTime = null;
            }
            // Order of checks: a missing or empty flag, then flag 0, both mean canceled; otherwise
            // a pause is tested only when both ends are set, and any other flag with an incomplete
            // pause range means not canceled.
            if (availableflag == null || availableflag.equals("")) {
               return true;
            }else if (availableflag.equals("0")) {
               return true; //任务定义已经被回收，不能执行此任务。
            } else if (pausebegintime != null && pauseendTime != null) {//已经配置任务暂停执行。
                if (pausebegintime.after(pauseendTime)) {
                   return false; //pausebegintime晚于pauseendTime（pauseendTime为null不会执行到此处），不能是无限暂停。
                }
                // 暂停时长最多为3天
                if (pauseendTime.after(DateUtil.addDay(pausebegintime,3)) ){
                   pauseendTime =  DateUtil.addDay(pausebegintime,3);
                }
                Date now = DateUtil.getDBTime();
                if(now.before(pausebegintime)){
                   return false; //暂停未开始。
                }
                // The end is inclusive: at exactly pauseendTime the task still counts as paused.
                if(!now.after(pauseendTime)){
                   return true; //处于暂停期间。
                }
                return false;
            }
            return false;
        }
    }
    /**
     * 设置保存异常日志
     * @param loginfo 日志信息
     * @throws WorkException
     * @throws AppException
     */
    public void saveException(String loginfo) throws WorkException, AppException {
         // Null is refused so every stored row has text; each call adds one row at index rowCount,
         // keeping messages in call order.
         if (loginfo == null) {
            throw new WorkException("调用saveException入参为null,请检查");
        }
        if (exceptionlogds == null) {
            exceptionlogds = new DataStore();
        }
        exceptionlogds.put(exceptionlogds.rowCount(), "loginfo", loginfo);
    }

    /**
     * 设置保存普通日志
     * @param loginfo 日志信息
     * @throws WorkException
     * @throws AppException
     */
    public void saveLog(String loginfo) throws WorkException, AppException {
        // Same rules as saveException for the normal log store: null refused, store created on
        // first use, one row appended per call.
        if (loginfo == null) {
            throw new WorkException("调用saveLog入参为null,请检查");
        }
        if (logds == null) {
            logds = new DataStore();
        }
        logds.put(logds.rowCount(), "loginfo", loginfo);
    }
    /**
     * 设置执行任务间隔
     * @param interval
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }
    /**
     * 设置planed_work_instance的主键
     * @param pwiid planed_work_instance的主键
     */
    public void setPwiid(String pwiid) {
        // Bind value for the instance queries in isPWIEEXceed and isWorkCanceled, so it must be
        // set before either runs.
        this.pwiid = pwiid;
    }

    /**
     * Wraps the count and the flag in a new PlanedWorkReport, the type a subclass's execute
     * returns.
     */
    public PlanedWorkReport setReport(int objectDoneNumber,boolean existsObjectToDual) throws AppException {
        if ((existsObjectToDual != false) && (existsObjectToDual != true)) {
            throw new AppException("PlanedWorkReport对象的objectDoneNumber值只能为true或false。");
        }
        PlanedWorkReport pwor = new PlanedWorkReport();
        pwor.setObjectDoneNumber(objectDoneNumber);
        pwor.setExistsObjectToDual(existsObjectToDual);
        return pwor;
    }

    /**
     * 设置任务开始执行时间
     * @param starttime
     */
    public void setStarttime(Date starttime) {
        this.starttime = starttime;
    }
}
