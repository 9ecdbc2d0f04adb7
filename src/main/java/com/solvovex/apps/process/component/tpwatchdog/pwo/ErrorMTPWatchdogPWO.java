/*
 * Within its time window, looks up this application's task instances whose task point has a
 * watchdog class with priority 'm' and whose work flag is '2', and runs the watchdog for each tid
 * through TPWatchdogExecutor. Exceptions are caught per row, so the report count is the number of
 * rows found.
 */
package com.solvovex.apps.process.component.tpwatchdog.pwo;

import com.solvovex.apps.process.bean.MSGBean;
import com.solvovex.apps.process.component.tpwatchdog.TPWatchdogExecutor;
import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.pwe.core.PWO;
import com.solvovex.framework.pwe.core.PlanedWorkReport;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 描述：中频TPWatchdog故障扫描
 */
public class ErrorMTPWatchdogPWO extends PWO
{
    
    @Override
    public PlanedWorkReport execute(String arg0) throws Exception
    {
        // isPWIEEXceed() gates the whole scan; when it is false, count 0 is reported.
        if (!this.isPWIEEXceed())
        {
            this.saveLog("此次执行时间不在定时时间段内。");
            return setReport(0, false);
        }
        
        Sql sql = new Sql();
        StringBuffer sb = new StringBuffer();
        sb.setLength(0);
        sql.setSql(sb.append("select a.tid   ")
                .append("from bpzone.ti_addition a,   ")
                .append("     bpzone.task_point h  ")
                .append("where a.tpid=h.tpid   ")
                .append("      and a.pistartappid=?  ")
                .append("      and h.tpwatchdogclass is not null  ")
                .append("      and h.tpwatchdog_priority='m'  ")
                .append("      and a.tpwatchdog_workflag='2' ").toString());
        // Binds the application id to pistartappid, so only instances it started are scanned.
        sql.setString(1, BusinessNames.APPID);
        DataStore ds = sql.executeQuery();
        if (ds == null || ds.rowCount() == 0)
        {
            this.saveLog("没有查询到可执行的中频TPWatchdog。");
            return setReport(0,false);
        }
        
        for (int i = 0; i < ds.size(); i++)
        {
            try
            {
                // Each tid gets a new executor; the returned MSGBean's text and detail are logged.
                MSGBean msgBean = new TPWatchdogExecutor().executeWatchdog(ds.getString(i, "tid"));
                this.saveLog("任务[tid]的返回信息：" + msgBean.getMsg_text() + "详细信息：" + msgBean.getMsg_detail());
            }
            catch (Exception e)
            {
                e.printStackTrace();
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                // 优先记录根因的堆栈
                Throwable cause = e.getCause();
                // When a cause is present, only the cause's trace is saved, so the outer message
                // is absent from the exception log, though it still reached standard error above.
                if (cause == null)
                {
                    e.printStackTrace(pw);
                }
                else
                {
                    cause.printStackTrace(pw);
                }
                this.saveException(sw.toString());
            }
        }
        
        // Failed rows count too: four rows with two failures report 4.
        return setReport(ds.size(),false);
    }
}
