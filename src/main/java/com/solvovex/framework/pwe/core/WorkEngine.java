/*
 * Runs each Quartz firing of a work instance and decides whether its task may start now. execute
 * reads the WorkBean from the job data, skips the run if the application version check fails, then
 * within one transaction locks the instance row, checks the trigger window and interval with
 * checkTime, and hands the bean to a DoWork thread, waiting on threadFlag. The finally block
 * commits that transaction, which also releases the row lock. checkTime stores the matched
 * trigger's interval in the interval field, and execute copies it into the bean.
 */
package com.solvovex.framework.pwe.core;

import com.solvovex.framework.custom.BusinessCustomHandler;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.DatabaseSessionUtil;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.StatefulJob;

/**
 * 定时任务执行引擎
 */
public class WorkEngine implements StatefulJob {
    /**
     * Minutes between runs, taken from the matching trigger by checkTime; 0 means at most one run
     * per window per day.
     */
    int interval;
    /**
     * Monitor passed to DoWork; execute waits on it while the work thread runs.
     */
    Object threadFlag=new Object();

    private boolean checkTime(String pwdid,String pwiid) throws Exception {
        Sql sql = new Sql();
        StringBuffer sb = new StringBuffer();
        if (DatabaseSessionUtil.getDBType() == 0) {
            sb.append(" select startclock ,endclock,startminute,endminute,interval ");
            sb.append("   from pwe.planed_work_trigger a                                                                                  ");
            // Selects this definition's trigger windows that contain the current time, start
            // inclusive and end exclusive, ordered so that row 0 is the window with the earliest
            // start. Branch 0 uses sysdate, branch 1 current_timestamp.
            sb.append("  where (to_number(to_char(sysdate,'hh24'), '99')>a.startclock                                                           ");
            sb.append("        or  to_number(to_char(sysdate,'hh24'), '99')=a.startclock and to_number(to_char(sysdate,'mi'), '99')>=a.startminute)   ");
            sb.append("        and                                                                                                        ");
            sb.append("        (to_number(to_char(sysdate,'hh24'), '99')<a.endclock                                                             ");
            sb.append("        or  to_number(to_char(sysdate,'hh24'), '99')=a.endclock and to_number(to_char(sysdate,'mi'), '99')<a.endminute)        ");
            sb.append("    and a.pwdid = ?                                                                                                 ");
            sb.append(" order by a.startclock,a.startminute                                                                               ");
        } else if (DatabaseSessionUtil.getDBType() == 1) {
            sb.append(" select startclock ,endclock,startminute,endminute,interval ");
            sb.append("   from pwe.planed_work_trigger a                                                                                  ");
            sb.append("  where (to_number(to_char(current_timestamp,'hh24'), '99')>a.startclock                                                           ");
            sb.append("        or  to_number(to_char(current_timestamp,'hh24'), '99')=a.startclock and to_number(to_char(current_timestamp,'mi'), '99')>=a.startminute)   ");
            sb.append("        and                                                                                                        ");
            sb.append("        (to_number(to_char(current_timestamp,'hh24'), '99')<a.endclock                                                             ");
            sb.append("        or  to_number(to_char(current_timestamp,'hh24'), '99')=a.endclock and to_number(to_char(current_timestamp,'mi'), '99')<a.endminute)        ");
            sb.append("    and a.pwdid = ?                                                                                                 ");
            sb.append(" order by a.startclock,a.startminute                                                                               ");
        }
        sql.setSql(sb.toString());
        sql.setString(1, pwdid);
        DataStore ds = sql.executeQuery();

        // No containing window means the task is outside its schedule and must not run.
        if (ds == null || ds.rowCount() == 0) {
            return false;
        } else {
            int starthour = ds.getInt(0, "startclock");
            int startminute = ds.getInt(0, "startminute");
            int endhour = ds.getInt(0, "endclock");
            int endminute = ds.getInt(0, "endminute");
            int interval = ds.getInt(0, "interval");
            this.interval=interval;
            sb.setLength(0);
            if (DatabaseSessionUtil.getDBType() == 0) {
                // Looks for a run of this instance that started today inside the same window; the
                // hour and minute bind values below repeat the window bounds in placeholder order.
                // intval is the time since that start scaled by 24*60 and read as minutes.
                sb.append(" select (sysdate - starttime)*24*60 intval from pwe.planed_work_run_info where pwiid = ?   ");
                sb.append("  and  (to_number(to_char(starttime,'hh24'), '99')> ?                                              ");
                sb.append("        or  to_number(to_char(starttime,'hh24'), '99') = ?  and to_number(to_char(starttime,'mi'), '99')>= ? )  ");
                sb.append("        and      ");
                sb.append("        (to_number(to_char(starttime,'hh24'), '99')< ?                                                  ");
                sb.append("        or  to_number(to_char(starttime,'hh24'), '99')= ? and to_number(to_char(starttime,'mi'), '99')<? )    ");
                sb.append("        and  to_char(starttime,'yyyymmdd')=to_char(sysdate,'yyyymmdd')    ");
            } else if (DatabaseSessionUtil.getDBType() == 1) {
                sb.append(" select (current_timestamp - starttime)*24*60 intval from pwe.planed_work_run_info where pwiid = ?   ");
                sb.append("  and  (to_number(to_char(starttime,'hh24'), '99')> ?                                              ");
                sb.append("        or  to_number(to_char(starttime,'hh24'), '99') = ?  and to_number(to_char(starttime,'mi'), '99')>= ? )  ");
                sb.append("        and      ");
                sb.append("        (to_number(to_char(starttime,'hh24'), '99')< ?                                                  ");
                sb.append("        or  to_number(to_char(starttime,'hh24'), '99')= ? and to_number(to_char(starttime,'mi'), '99')<? )    ");
                sb.append("        and  to_char(starttime,'yyyymmdd')=to_char(current_timestamp,'yyyymmdd')    ");
            }
            sql.setSql(sb.toString());
            sql.setString(1, pwiid);
            sql.setInt(2, starthour);
            sql.setInt(3, starthour);
            sql.setInt(4, startminute);
            sql.setInt(5, endhour);
            sql.setInt(6, endhour);
            sql.setInt(7, endminute);
            DataStore ds1 = sql.executeQuery();
            if (ds1 == null || ds1.rowCount() == 0) {
                return true; //当天此时间段内未执行过
            } else {
                // With a previous run in the window, interval 0 forbids another run; otherwise a
                // run is allowed once the gap reaches the interval. Example: interval 30 with a
                // start 20 minutes ago returns false, while 30 or 45 minutes ago returns true.
                if (interval == 0) {
                    return false; //此时间段内不允许被重复执行。
                }
                double intval = ds1.getDouble(0, "intval");//距上次开始执行的分钟数
                if (intval >= interval || intval < 0) { //sysdate - starttime < 0 时也允许执行
                    return true;
                }
                return false;
            }
        }
    }

    private boolean lock(String pwdid, String pwiid) {
        Sql sql = new Sql();
        try {
            // nowait makes the select fail at once if another session holds the row lock, so a
            // competing session gets false instead of blocking; the lock lasts until execute's
            // finally commits.
            sql.setSql(" select * from pwe.planed_work_instance where pwiid = ? for update nowait ");
            sql.setString(1, pwiid);
            DataStore ds = sql.executeQuery();
            // A missing instance row also yields false, so that instance is skipped.
            if (ds != null && ds.rowCount() != 0) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public void execute(JobExecutionContext context) throws JobExecutionException {
        JobDataMap data = context.getMergedJobDataMap();
        if (data == null) {
            throw new JobExecutionException("输入参数不合法,JobDataMap中不能为空");
        }
        WorkBean bean = (WorkBean) data.get("workbean");
        String pwdid = bean.getPwdid();
        String pwiid = bean.getPwiid();
        
        boolean appVersionValid = false;
        Transaction tran1 = null;

        try{
            // Exceptions from the version check are swallowed and leave the flag false, so a
            // version that cannot be verified skips the run before any transaction opens.
            appVersionValid = BusinessCustomHandler.checkAppVersion();
        }catch (Exception e){
        }
        if(appVersionValid==false){
            return;
        }

        try {
            tran1 = TransactionManager.getTransaction();
            tran1.begin();
            // The lock comes before checkTime, so only the session holding the instance row
            // decides whether a run starts.
            if (!lock(pwdid, pwiid)) {
                tran1.rollbackWithoutStart();
                return;
            }
            if (!checkTime(pwdid, pwiid)) {
                tran1.rollbackWithoutStart();
                return;
            }
            // interval was set by the successful checkTime call just above.
            bean.setInterval(interval);
            DoWork dw=new DoWork(bean,threadFlag);
            Thread thread =new Thread(dw);
            // The Quartz thread blocks here, so tran1 and its row lock stay open while the work
            // runs. Being a StatefulJob also prevents overlapping runs of the same job. The work
            // starts while the monitor is held, so its notify cannot come before this wait.
            synchronized (threadFlag){
            thread.start();
            threadFlag.wait();
            }
        } catch (Exception e) {
            LogHandler.saveException(e);
            return;
        } finally {
            // Runs on every path after a transaction was obtained, including the early returns
            // after a rollback and after a logged exception; a failed commit is only logged.
            if (tran1 != null) {
                try {
                    tran1.commitWithoutStart();
                } catch (AppException e) {
                   LogHandler.saveException(e);
                }
            }
        }
    }
}
