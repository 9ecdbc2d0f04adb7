/*
 * Runs one planned-work instance on a worker thread. It reads the definition and instance rows,
 * then returns early if the work is disabled or inside its pause window. Otherwise it records a
 * new run and loops once per segment: each pass creates the configured PWO class and calls execute
 * with the instance parameters. Segment start, business logs, exception logs and done-counts are
 * written through the shared Transaction in tm, with commits between steps. The loop ends when the
 * report says nothing remains, when a pause window opens, or on the first exception, which is
 * rolled back and stored as a failure. Threads waiting on the lock object are woken on every exit.
 */
package com.solvovex.framework.pwe.core;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DBUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DateUtil;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.DatabaseSessionUtil;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public class DoWork implements Runnable
{
    /**
     * These codes are stored in the status columns of planed_work_run_info and planed_work_log;
     * saveEndLog compares against WORK_FAIL to choose which updates to run.
     */
    private static final String WORK_RUNNING = "0";
    private static final String WORK_PAUSED = "1";
    private static final String WORK_FAIL = "2";
    private static final String WORK_SUCCESS = "3";
    private static final String WORK_NOTEND = "4";

    /**
     * Supplies pwdid, pwiid and the interval given to each PWO; lock is the monitor that run
     * notifies in its finally block.
     */
    private WorkBean workBean;
    private Object lock;
    /**
     * Shared by every step of run and left null until a run that is not paused begins; the outer
     * catch in run uses the null case to open its own transaction before writing the error.
     */
    Transaction tm;

    public DoWork(WorkBean work, Object o)
    {
        workBean = work;
        lock = o;
    }

    /**
     * Inserts each row's loginfo into BUSINESS_EXCEPTION_LOG under the run id, each row with a
     * fresh id from the logid sequence; any failure is rethrown as a plain Exception that keeps
     * only the original message.
     */
    private void addException(DataStore ds, String pwiid, String run_log_id) throws Exception
    {
        Sql sql = new Sql();
        try
        {
            if (ds.rowCount() == 0)
                return;
            else
            {
                for (int i = 0; i < ds.rowCount(); i++)
                {
                    String info = ds.getString(i, "loginfo");
                    // Text over 2000 characters keeps its first 1100: a 2500-character message is
                    // stored as 1100 characters, while one of 1500 is kept whole.
                    if (info.length() > 2000)
                        info = info.substring(0, 1100);
                    sql.setSql(" insert into pwe.BUSINESS_EXCEPTION_LOG (run_log_id,pwiid,logtime,exceptioninfo,logid) values(?,?,?,?,?) ");
                    // run_log_id comes in as a string and must parse as an int, otherwise
                    // NumberFormatException reaches the catch below.
                    sql.setInt(1, Integer.parseInt(run_log_id));
                    sql.setString(2, pwiid);
                    sql.setDateTime(3, DateUtil.getDBTime());
                    sql.setString(4, info);
                    sql.setString(5, getLogId());
                    sql.executeUpdate();
                }
            }
        }
        catch (Exception e)
        {
            throw new Exception("记录业务异常日志出错，原因：" + e.getMessage());
        }
    }

    /**
     * Follows the same per-row insert as addException, but writes to planed_work_business_log with
     * a tighter length limit.
     */
    private void addlog(DataStore ds, String pwiid, String run_log_id) throws Exception
    {
        Sql sql = new Sql();
        try
        {
            if (ds.rowCount() == 0)
                return;
            for (int i = 0; i < ds.rowCount(); i++)
            {
                String info = ds.getString(i, "loginfo");
                // Messages over 1000 characters keep their first 600; one of exactly 1000 is
                // stored unchanged.
                if (info.length() > 1000)
                    info = info.substring(0, 600);
                sql.setSql(" insert into pwe.planed_work_business_log (run_log_id,pwiid,logtime,loginfo,logid) values(?,?,?,?,?) ");
                sql.setInt(1, Integer.parseInt(run_log_id));
                sql.setString(2, pwiid);
                sql.setDateTime(3, DateUtil.getDBTime());
                sql.setString(4, info);
                sql.setString(5, getLogId());
                sql.executeUpdate();
            }
        }
        catch (Exception e)
        {
            throw new Exception("记录业务日志出错，原因：" + e.getMessage());
        }
    }

    /**
     * The next sequence value serves both as the run id returned by saveStartLog and as the key of
     * each log row.
     */
    private String getLogId() throws Exception
    {
        return DBUtil.getSequence("pwe.seq_logid");
    }

    /**
     * Joins the definition to the instance; run reads only row 0 and treats zero rows as a missing
     * task.
     */
    private DataStore getPwInfo(String pwdid, String pwiid) throws Exception
    {
        DataStore ds = new DataStore();
        try
        {
            StringBuffer buf = new StringBuffer();
            Sql sql = new Sql();
            sql.setSql(buf.append(" select a.executeworkclass,a.availableflag,b.paras ").append(" from pwe.planed_work_define a,                    ").append("      pwe.planed_work_instance b                   ")
                    .append(" where a.pwdid = b.pwdid                           ").append("   and a.pwdid = ?                                 ").append("   and b.pwiid = ?                                 ").toString());
            sql.setString(1, pwdid);
            sql.setString(2, pwiid);
            ds = sql.executeQuery();
        }
        catch (Exception e)
        {
            throw new Exception("获取任务执行信息出错，原因：" + e.getMessage());
        }
        return ds;
    }

    /**
     * True only when both pause times are set, the start is not after the end, and the database
     * clock lies inside the window; a deleted definition, a missing time or a reversed window all
     * count as not paused. A reversed window is logged only when run_log_id is given, so the first
     * check in run, made with nulls, logs nothing.
     */
    private boolean isPaused(String pwdid, String pwiid, String run_log_id, int segmentNum) throws Exception
    {
        StringBuffer buf = new StringBuffer();
        Sql sql = new Sql();
        try
        {
            buf.setLength(0);
            sql.setSql(buf.append(" select a.pausebegintime,a.pauseendtime ").append(" from pwe.planed_work_define a         ").append(" where  a.pwdid = ?                     ").toString());
            sql.setString(1, pwdid);
            DataStore ds = sql.executeQuery();
            if (ds.rowCount() == 0)
                return false; //任务被删除了,此时直接返回false;
            Date begintime = ds.getDate(0, "pausebegintime");
            Date endtime = ds.getDate(0, "pauseEndTime");
            if (begintime == null || endtime == null)
                return false;
            if (begintime.after(endtime))
            {
                if (run_log_id != null)
                    saveExceptionLog(pwiid, run_log_id, segmentNum, "暂停时间设置错误");
                return false;
            }
            //默认暂停时间最长设定为3天，暂停开始时间至暂停结束时间不超过3天
            if (endtime.after(DateUtil.addDay(begintime, 3)))
                endtime = DateUtil.addDay(begintime, 3);
            Date currTime = DateUtil.getDBTime();
            // Both bounds are inclusive, because only a time strictly before the start or strictly
            // after the end returns false.
            if (currTime.before(begintime))
                return false;
            if (currTime.after(endtime))
                return false;
        }
        catch (Exception e)
        {
            throw new Exception("判断任务是否暂停出错，原因：" + e.getMessage());
        }
        return true;
    }

    /**
     * 单次执行结束
     */
    private void saveEndLog(int runcount, int segmentNum, String status, String pwiid, String run_log_id) throws Exception
    {
        StringBuffer buf = new StringBuffer();
        Sql sql = new Sql();
        try
        {
            if (status.equals(WORK_FAIL))
            {
                sql.setSql(" update pwe.planed_work_run_info set status = '2' where pwiid = ? ");
                sql.setString(1, pwiid);
                sql.executeUpdate();

                buf.setLength(0);
                sql.setSql(buf.append(" update pwe.planed_work_log ").append(" set endtime = ?, ").append("     segmentnum = ?, ").append("     status = ?  ").append(" where pwiid = ?  ").append("   and run_log_id = ? ").toString());
                sql.setDateTime(1, DateUtil.getDBTime());
                sql.setInt(2, segmentNum);
                sql.setString(3, WORK_FAIL);
                sql.setString(4, pwiid);
                sql.setInt(5, Integer.parseInt(run_log_id));
                sql.executeUpdate();
            }
            else
            {
                buf.setLength(0);
                sql.setSql(buf.append(" update pwe.planed_work_log ").append(" set endtime = ?, ").append("     dualobjectnum = ?, ").append("     segmentnum = ?, ").append("     status = ? ").append(" where pwiid = ? ").append("   and run_log_id = ? ").toString());
                sql.setDateTime(1, DateUtil.getDBTime());
                sql.setInt(2, runcount);
                sql.setInt(3, segmentNum);
                sql.setString(4, status);
                sql.setString(5, pwiid);
                sql.setInt(6, Integer.parseInt(run_log_id));
                sql.executeUpdate();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new Exception("记录任务结束日志出错,原因：" + e.getMessage());
        }
    }

    /**
     * Exception保存到db
     */
    private void saveExceptionLog(String pwiid, String run_log_id, int segmentNum, String exceptionInfo) throws Exception
    {
        // Text over 2000 characters keeps its first 1600.
        if (exceptionInfo.length() > 2000)
            exceptionInfo = exceptionInfo.substring(0, 1600);
        Sql sql;
        try
        {
            sql = new Sql();
            sql.setSql(" insert into pwe.planed_work_exception_log(pwiid,run_log_id,segmentnum,exceptioninfo,starttime) values (?,?,?,?,?) ");
            sql.setString(1, pwiid);
            sql.setInt(2, Integer.parseInt(run_log_id));
            sql.setInt(3, segmentNum);
            sql.setString(4, exceptionInfo);
            sql.setDateTime(5, DateUtil.getDBTime());
            sql.executeUpdate();
        }
        catch (AppException e)
        {
            throw new AppException("记录异常信息出错,原因：" + e.getMessage());
        }
    }

    /**
     * 将运行信息更新为暂停状态
     */
    private void savePauseStatus(int segmentNum, String pwiid) throws Exception
    {
        Sql sql;
        try
        {
            sql = new Sql();
            sql.setSql(" update pwe.planed_work_run_info set status = ? ,segmentnum = ? where pwiid = ? ");
            sql.setString(1, WORK_PAUSED);
            sql.setInt(2, segmentNum);
            sql.setString(3, pwiid);
            sql.executeUpdate();
        }
        catch (Exception e)
        {
            throw new Exception("更新记录为暂停状态出错，原因：" + e.getMessage());
        }
    }

    /**
     * Marks the run-info row successful with this segment's own count, not the running total; the
     * next segment's start sets the row back to running.
     */
    private void saveSegmentEndLog(int runcount, String pwiid) throws Exception
    {
        Sql sql;
        try
        {
            sql = new Sql();
            sql.setSql(" update pwe.planed_work_run_info set endtime = ? ,dualobjectnum = ? , status = ? where pwiid = ? ");
            sql.setDateTime(1, DateUtil.getDBTime());
            sql.setInt(2, runcount);
            sql.setString(3, WORK_SUCCESS);
            sql.setString(4, pwiid);
            sql.executeUpdate();
        }
        catch (Exception e)
        {
            throw new Exception("记录segment结束日志出错,原因：" + e.getMessage());
        }
    }

    /**
     * Resets the run-info row for a new segment: new start time, segment number and running
     * status, with the end time cleared.
     */
    private void saveSegmentStartLog(int segmentNum, String pwiid) throws Exception
    {
        Sql sql;
        try
        {
            sql = new Sql();
            // Concatenating null produces the SQL text endtime = null, so the column is cleared
            // without a bind parameter.
            sql.setSql(" update pwe.planed_work_run_info set starttime = ? ,segmentnum = ? ,status = ?," + "endtime = " + null + " where pwiid = ? ");
            sql.setDateTime(1, DateUtil.getDBTime());
            sql.setInt(2, segmentNum);
            sql.setString(3, WORK_RUNNING);
            sql.setString(4, pwiid);
            sql.executeUpdate();
        }
        catch (Exception e)
        {
            throw new Exception("记录segment开始日志出错,原因：" + e.getMessage());
        }
    }

    /**
     * Opens a new run with a fresh id: it closes log rows left open by an earlier run of this
     * instance, replaces the instance's run-info row with one for this server, and inserts the log
     * row in running status.
     */
    private String saveStartLog(String pwiid) throws Exception
    {
        String run_log_id = getLogId();
        Sql sql = new Sql();
        StringBuffer buf = new StringBuffer();
        try
        {
            //重新加载此任务前，设之前未完成的日志结束状态为WORK_NOTEND
            if (DatabaseSessionUtil.getDBType()==0)
            {
                buf.append(" update pwe.planed_work_log a                ");
                buf.append("    set a.status = ?                         ");
                buf.append("  where exists (select 1                     ");
                buf.append("           from pwe.planed_work_run_info b   ");
                buf.append("          where a.pwiid = b.pwiid            ");
                buf.append("            and a.run_log_id = b.run_log_id) ");
                buf.append("    and a.pwiid = ?                          ");
                buf.append("    and a.endtime is null                     ");
            }
            else if (DatabaseSessionUtil.getDBType()==1)
            {
                buf.append(" update pwe.planed_work_log as a              ");
                buf.append("    set status = ?                         \t");
                buf.append(" from pwe.planed_work_run_info as b   \t\t");
                buf.append("    where a.pwiid = b.pwiid            \t\t");
                buf.append("          and a.run_log_id = b.run_log_id \t");
                buf.append("          and a.pwiid = ?                     ");
                buf.append("          and a.endtime is null               ");
            }
            sql.setSql(buf.toString());

            sql.setString(1, WORK_NOTEND); //设置未完成的日志结束状态为WORK_NOTEND
            sql.setString(2, pwiid);
            sql.executeUpdate();

            // This delete must follow the update above, which finds the unfinished log through the
            // old run-info row; deleting and then inserting leaves one run-info row per instance.
            sql.setSql(" delete from pwe.planed_work_run_info where pwiid =  ?  ");
            sql.setString(1, pwiid);
            sql.executeUpdate();
            sql.setSql(" insert into pwe.planed_work_run_info(pwiid,run_log_id,serveraddr,serverport) values ( ? , ? ,?,? ) ");
            sql.setString(1, pwiid);
            sql.setInt(2, Integer.parseInt(run_log_id));
            sql.setString(3, ServerAddr.serverAddr);
            sql.setInt(4, ServerAddr.serverPort);
            sql.executeUpdate();

            sql.setSql(" insert into pwe.planed_work_log(pwiid,run_log_id,starttime,serveraddr,serverport,status) values ( ? , ? , ?, ?, ? ,? ) ");
            sql.setString(1, pwiid);
            sql.setInt(2, Integer.parseInt(run_log_id));
            sql.setDateTime(3, DateUtil.getDBTime());
            sql.setString(4, ServerAddr.serverAddr);
            sql.setInt(5, ServerAddr.serverPort);
            sql.setString(6, WORK_RUNNING);
            sql.executeUpdate();
        }
        catch (Exception e)
        {
            throw new Exception("任务开始记录log出错，原因：" + e.getMessage());
        }
        return run_log_id;
    }

    public void run()
    {
        try
        {
            String pwdid = workBean.getPwdid();
            String pwiid = workBean.getPwiid();
            DataStore workInfo = getPwInfo(pwdid, pwiid);
            if (workInfo.rowCount() == 0)
                throw new WorkException("数据库中不存在计划任务" + pwdid + "或者计划任务实例" + pwiid);
            String availableFlag = workInfo.getString(0, "availableflag");
            // Only an explicit "0" disables the work; a null or empty flag lets it run.
            if (availableFlag != null && !availableFlag.equals("") && availableFlag.equals("0"))
                return; //此任务被置为不生效
            String executeWorkClass = workInfo.getString(0, "executeworkclass");
            String paras = workInfo.getRow(0).getString("paras", "");
            // When paused at this point, no run is recorded and tm stays null.
            if (!isPaused(pwdid, null, null, 0))
            {
                tm = TransactionManager.getTransaction();
                // The transaction begun here also covers saveStartLog; the commit after
                // saveSegmentStartLog persists both together.
                tm.begin();
                String run_log_id = saveStartLog(pwiid);  //向相关表插入运行信息
                int totalRuncount = 0;
                int segmentNum = 0;
                while (true)
                {
                    // Segments are numbered from 1.
                    segmentNum = segmentNum + 1;

                    // Checked before every segment, so a pause window that opens mid-run stops the
                    // loop between segments; the unfinished log row is later marked WORK_NOTEND by
                    // the next saveStartLog.
                    if (isPaused(pwdid, pwiid, run_log_id, segmentNum))
                    {
                        savePauseStatus(segmentNum, pwiid);
                        // Every exit from the loop commits with commitWithoutStart, while the
                        // commits between steps use commit.
                        tm.commitWithoutStart();
                        break; //任务处于暂停时段，直接跳出while
                    }
                    saveSegmentStartLog(segmentNum, pwiid);
                    tm.commit();
                    try
                    {
                        Object obj;
                        try
                        {
                            // A new instance is created for each segment, so PWO fields do not
                            // carry over; only ClassNotFoundException gets its own message here,
                            // and other reflective failures reach the catch below directly.
                            obj = Class.forName(executeWorkClass).newInstance();
                        }
                        catch (ClassNotFoundException e)
                        {
                            throw new Exception("初始化本任务的类" + executeWorkClass + "失败，原因：" + e.getMessage());
                        }
                        if (!(obj instanceof PWO))
                        {
                            throw new WorkException("任务类没有继承自PWO超类，不能执行");
                        }
                        PWO pwo = (PWO) obj;
                        pwo.setPwiid(pwiid);
                        pwo.setStarttime(DateUtil.getDBTime());
                        pwo.setInterval(workBean.getInterval());
                        PlanedWorkReport pwReport = new PlanedWorkReport();

                        try
                        {
                            // Committing right after execute keeps the segment's work even if the
                            // logging that follows fails and is rolled back.
                            pwReport = pwo.execute(paras);
                        }
                        catch (Exception e1)
                        {
                            throw new Exception("执行计划任务类" + executeWorkClass + "内部出错，信息：" + e1.getMessage());
                        }
                        tm.commit();
                        int runcount = pwReport.getObjectDoneNumber(); //本次执行成功的数目
                        // True means objects remain and another segment runs; false ends the run
                        // as a success.
                        boolean pausable = pwReport.getExistsObjectToDual();
                        // Segments reporting 50, 50 and 20 store 50, 50 and 20 in run-info one at
                        // a time, and 120 in the log row at the end.
                        totalRuncount += runcount;

                        // Log and exception entries are read from the keys log and exception of
                        // the PWO's DataObject; either key may be absent.
                        DataObject doLog = pwo.getLog();
                        if (doLog != null)
                        {
                            if (doLog.containsKey("log"))
                            {
                                DataStore dsLog = doLog.getDataStore("log");
                                addlog(dsLog, pwiid, run_log_id);
                            }
                            if (doLog.containsKey("exception"))
                            {
                                DataStore dsException = doLog.getDataStore("exception");
                                addException(dsException, pwiid, run_log_id);
                            }
                        }
                        saveSegmentEndLog(runcount, pwiid);
                        tm.commit();
                        if (!pausable)  //已无待处理的数据，即全部执行完毕。
                        {
                            saveEndLog(totalRuncount, segmentNum, WORK_SUCCESS, pwiid, run_log_id);
                            tm.commitWithoutStart();
                            break; //从while无限循环中跳出。
                        }
                    }
                    catch (Exception e1)
                    {
                        // Any failure in a segment rolls back uncommitted work, records the
                        // failure with this segment number in both run tables, stores the trace
                        // and ends the run.
                        e1.printStackTrace();
                        //此时必须rollback，之前的commit未提交。
                        tm.rollback();
                        saveEndLog(0, segmentNum, WORK_FAIL, pwiid, run_log_id);

                        StringWriter strWriter = new StringWriter();
                        PrintWriter pw = new PrintWriter(strWriter);
                        // The cause's stack trace is stored if there is one, otherwise the
                        // exception's own.
                        Throwable cause = e1.getCause();
                        if (cause == null)
                            e1.printStackTrace(pw);
                        else
                            cause.printStackTrace(pw);
                        saveExceptionLog(pwiid, run_log_id, segmentNum, strWriter.toString());
                        tm.commitWithoutStart();
                        break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Reached by failures before the loop or while recording a failure inside it. The
            // trace is stored under a newly drawn log id with segment 0 rather than the run's id.
            e.printStackTrace();
            StringWriter strWriter = new StringWriter();
            PrintWriter pw = new PrintWriter(strWriter);
            Throwable cause = e.getCause();
            if (cause == null)
                e.printStackTrace(pw);
            else
                cause.printStackTrace(pw);

            String info = strWriter.toString();
            //记录日志
            try
            {
                // tm is null when the failure came before a run started, so a transaction is
                // opened just for this record.
                if (tm != null)
                {
                    tm.rollback();
                    String run_log_id = getLogId();
                    saveExceptionLog(workBean.getPwiid(), run_log_id, 0, info);
                    tm.commitWithoutStart();
                }
                else
                {
                    tm = TransactionManager.getTransaction();
                    tm.begin();
                    String run_log_id = getLogId();
                    saveExceptionLog(workBean.getPwiid(), run_log_id, 0, info);
                    tm.commitWithoutStart();
                }
            }
            catch (Exception e1)
            {
                //do nothing
            }
        }
        finally
        {
            // Runs on every exit, including the disabled and paused returns, so a caller waiting
            // on lock is woken; notifyAll requires holding the monitor, hence the synchronized
            // block.
            synchronized (lock)
            {
                lock.notifyAll();
            }
        }
    }
}
