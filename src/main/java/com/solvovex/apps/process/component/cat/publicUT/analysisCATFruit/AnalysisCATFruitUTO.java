/*
 * Reads and refreshes the analysis state of one task row in bpzone.ti_view, keyed by the "tid"
 * parameter. canDoNext measures the minutes since the last execution time. The other two methods
 * return the work flag, formatted execution time and report text. reAnalysisCATFruit first runs
 * AnalysisCATFruitATO for the task so that its query sees the new result. Each method throws
 * BusinessException when no row matches the tid.
 */
package com.solvovex.apps.process.component.cat.publicUT.analysisCATFruit;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.UTO;

public class AnalysisCATFruitUTO extends UTO {
    /**
     * 判断任务是否可以被处理：距上次分析执行已满10分钟时为true
     *
     * @param params
     * @return DataObject
     * @throws AppException
     * @throws BusinessException
     */
    public DataObject canDoNext(DataObject params) throws AppException, BusinessException {
        String tid = params.getString("tid");
        Sql sql = new Sql();
        // 距分析执行时间的分钟数
        sql.setSql(" select (sysdate - atoexetime)*24*60 atoexetime from bpzone.ti_view where tid = ?  ");
        sql.setString(1, tid);
        DataStore ds = sql.executeQuery();
        // A missing row is treated as the task already being handled, so the flow stops with a
        // message instead of returning a flag.
        if (null == ds || ds.rowCount() == 0) {
            throw new BusinessException("该任务已经被处理，无法进行业务流转，请关闭当前页面。");
        }

        // The minute difference is read as an int and compared against 10. For example, 12 minutes
        // since execution gives "true" and 5 minutes gives "false".
        String candofalg = (ds.getInt(0, "atoexetime") >= 10) ? "true" : "false";

        DataObject result = new DataObject();
        result.put("candofalg", candofalg);
        return result;
    }

    /**
     * 查询任务的分析结果.
     *
     * @param params
     * @return DataObject
     * @throws Exception
     */
    public DataObject fwAnalysisCATFruitUTC(DataObject params) throws Exception {
        String tid = params.getString("tid");
        Sql sql = new Sql();
        // nvl turns a null report into a single space, so the replace call below never runs on
        // null. to_char fixes the time format as yyyy-MM-dd HH24:mi.
        sql.setSql(" select atoworkflag,to_char(atoexetime,'yyyy-MM-dd HH24:mi') atoexetime,nvl(atoreport,' ') atoreport from BPZONE.ti_view where  tid = ? ");
        sql.setString(1, tid);
        DataStore ds = sql.executeQuery();
        if (null == ds || ds.rowCount() == 0) {
            throw new BusinessException("该任务已经被处理，无法进行业务流转，请关闭当前页面。");
        }

        String workFlag = ds.getString(0, "atoworkflag");
        // Line breaks are removed from the report so it arrives as one line.
        String reportText = ds.getString(0, "atoreport").replace("\n", "");
        String exeTime = ds.getString(0, "atoexetime");

        // A null or empty work flag falls back to "3", so callers always receive a non-empty flag.
        workFlag = (workFlag == null || workFlag.equals("")) ? "3" : workFlag;


        DataObject result = new DataObject();
        result.put("workflag", workFlag);
        result.put("reporttext", reportText);
        result.put("exetime", exeTime);
        return result;
    }

    /**
     * 重新进行审批计算.
     *
     * @param params
     * @return DataObject
     * @throws Exception
     */
    public DataObject reAnalysisCATFruit(DataObject params) throws Exception {
        String tid = params.getString("tid");
        // The analysis must run before the query below. Reversing the order would return the
        // result of the previous run.
        new AnalysisCATFruitATO().doATMethod(tid, this.getUser());

        Sql sql = new Sql();
        sql.setSql(
                " select atoworkflag,to_char(atoexetime,'yyyy-MM-dd HH24:mi') atoexetime,nvl(atoreport,' ') atoreport from BPZONE.ti_view where tid = ? ");
        sql.setString(1, tid);
        DataStore ds = sql.executeQuery();
        if (null == ds || ds.rowCount() == 0) {
            throw new BusinessException("该任务已经被处理，无法进行业务流转，请关闭当前页面。");
        }

        String workFlag = ds.getString(0, "atoworkflag");
        String reportText = ds.getString(0, "atoreport").replace("\n", "");
        String exeTime = ds.getString(0, "atoexetime");

        // The same "3" default as fwAnalysisCATFruitUTC is applied, so both methods return
        // matching values.
        workFlag = (workFlag == null || workFlag.equals("")) ? "3" : workFlag;

        DataObject result = new DataObject();
        result.put("workflag", workFlag);
        result.put("reporttext", reportText);
        result.put("exetime", exeTime);
        return result;
    }
}
