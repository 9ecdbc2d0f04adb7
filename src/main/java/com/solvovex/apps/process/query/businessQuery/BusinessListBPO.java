/*
 * Builds and runs the SQL behind process-business lists. queryBusinesslist reads the include flags
 * from para and chooses between two queries. One runs over the history view of all processes and
 * the other over the running-instance view, and both return piid, pdid, pctime, petime, pistatus,
 * alarmtype and pdlabel. Condition values are quoted into the SQL text after escapeSql doubles
 * their single quotes, while queryDPByUserid binds its values as positional parameters.
 * getFinishedTaskAboutHandler instead walks the current user's finished tasks through the bean
 * classes and builds similar rows in memory, one per process instance.
 */
package com.solvovex.apps.process.query.businessQuery;

import com.solvovex.apps.process.bean.PDABean;
import com.solvovex.apps.process.bean.PIBean;
import com.solvovex.apps.process.bean.TDBean;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

import java.util.Date;

import org.dom4j.DocumentException;

public class BusinessListBPO extends BPO {
    public BusinessListBPO() {
        super();
    }

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles each single quote, so O'Neil becomes O''Neil and stays inside the '...' literal
        // it is appended to. A null value is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 查询全部业务，包括已结束的业务，需要返回业务时间计算分析需要的信息：
     * startTime， endTime， pdid（pdaid）
     * 
     * @param para 查询条件
     * @return 查询SQL
     * @throws AppException
     */
    private String getAllBusinesslistSQL(DataObject para) throws AppException {
        StringBuffer sbSql = new StringBuffer();
        // 查询业务列表
        sbSql.setLength(0);
        // pistatus is '1' while endtime is null and '2' once the process has ended. alarmtype
        // becomes '0' when it is null.
        sbSql.append(
                "select a.piid, a.pdid, a.createtime pctime, a.endtime petime, decode(a.endtime, null, '1', '2') pistatus, nvl(a.alarmtype,'0') alarmtype, a.pdlabel   ");
        sbSql.append("from bpzone.pi_hi_view_with_define_info a  ");
        // "where 1=1" lets every optional condition begin with " and ", whichever conditions are
        // present.
        sbSql.append("where 1=1  ");

        // 在办还是办结
        if (!para.getBoolean("_business_includerunning", true)) {
            // 已结束的业务
            sbSql.append(" and a.endtime is not null ");
        }
        // 流程定义id
        String pdid = para.getString("_business_pdid", "");
        // A pdid that is missing, null or empty skips this filter.
        if (pdid != null && !"".equals(pdid)) {
            sbSql.append(" and a.standardpdid='" + escapeSql(pdid) + "'  ");
        }
        // 对象id
        String objectid = para.getString("_process_objectid", "");
        if (objectid != null && !"".equals(objectid)) {
            // Matches when any object row linked to the instance has this psoid. The object type
            // is not checked.
            sbSql.append("   and exists ( select *   "); // 有流程对象
            sbSql.append("               from bpzone.pi_hi_pso m   ");
            sbSql.append("               where m.piid=a.piid  ");
            sbSql.append("                     and m.psoid='" + escapeSql(objectid) + "' )  ");
        }
        // 流程变量条件
        DataStore vards = para.getDataStore("vards", null);
        if (vards != null) {
            // Appends one exists clause per condition row, so each row must match on both name_
            // and text_ (text compared as a string).
            for (int i = 0; i < vards.rowCount(); i++) {
                sbSql.append("   and exists ( select *  ");
                sbSql.append("                 from activiti.act_hi_varinst p  ");
                sbSql.append("                 where a.piid=p.proc_inst_id_  ");
                sbSql.append("                       and p.name_='" + escapeSql(vards.getString(i, "varname")) + "'   ");
                sbSql.append("                       and p.text_='" + escapeSql(vards.getString(i, "varvalue")) + "' ) ");
            }
        }
        // 业务开始时间范围
        // 最小开始时间
        if (para.containsKey("_business_starttimemin")) {
            // Values are cut to the day, so a minimum of day D keeps processes created from
            // midnight of D onward.
            String starttimeMin = para.getDateToString("_business_starttimemin", "yyyy-MM-dd");
            if (starttimeMin != null) {
                sbSql.append("  and a.createtime >= to_date(' " + starttimeMin + "', 'yyyy-mm-dd') ");
            }
        }
        // 最大开始时间
        if (para.containsKey("_business_starttimemax")) {
            String starttimeMax = para.getDateToString("_business_starttimemax", "yyyy-MM-dd");
            if (starttimeMax != null) {
                // 注意，这里的结束时间应该是starttimeMax当天的结束时间，即starttimeMax+1天的开始时间，但是，默认格式是到天，因此，就加1天
                sbSql.append("  and a.createtime < to_date(' " + starttimeMax + "', 'yyyy-mm-dd')+1 ");
            }
        }
        // 业务结束时间范围
        // 最小结束时间
        if (para.containsKey("_business_endtimemin")) {
            String endtimeMin = para.getDateToString("_business_endtimemin", "yyyy-MM-dd");
            if (endtimeMin != null) {
                // Processes with a null endtime pass both end-time bounds, so when running
                // processes are included they stay in the result next to those that ended within
                // the range.
                sbSql.append("  and ( a.endtime is null or a.endtime >= to_date(' " + endtimeMin
                        + "', 'yyyy-mm-dd') )");
            }
        }
        // 最大结束时间
        if (para.containsKey("_business_endtimemax")) {
            String endtimeMax = para.getDateToString("_business_endtimemax", "yyyy-MM-dd");
            if (endtimeMax != null) {
                // 注意，这里的结束时间应该是endtimeMax当天的结束时间，即endtimeMax+1天的开始时间，但是，默认格式是到天，因此，就加1天
                sbSql.append("  and ( a.endtime is null or a.endtime < to_date(' " + endtimeMax
                        + "', 'yyyy-mm-dd')+1 )");
            }
        }

        // pctime is the alias of createtime, so the newest processes come first.
        sbSql.append(" order by pctime desc ");

        return sbSql.toString();
    }

    /**
     * 查询在办业务，需要返回业务时间计算分析需要的信息：
     * startTime， pdid（pdaid）
     * 
     * @param para 查询条件
     * @return 查询SQL
     * @throws AppException
     * @throws BusinessException
     */
    private String getRunningBusinesslistSQL(DataObject para) throws AppException, BusinessException {
        // 只涉及未结束的业务，只需要根据开始时间查询即可，如果采用结束时间之类的查询条件，
        // 以提示错误的方式处理，而不是忽略具体的查询条件
        if (para.containsKey("_business_endtimemin") || para.containsKey("_business_endtimemax")) {
            // The running view has no end time, so end-time conditions are rejected instead of
            // being dropped without notice. This check runs before any SQL is built.
            this.bizException("查询业务时，设置条件不合理：查询在办业务时，不能根据办结时间查询，请检查。");
        }

        // 查询
        StringBuffer sbSql = new StringBuffer();
        sbSql.setLength(0);
        sbSql.append(
                " select a.piid, a.pdid,  a.createtime pctime, null petime, '1' pistatus, nvl(a.alarmtype,'0') alarmtype, a.pdlabel  ");
        sbSql.append(" from bpzone.pi_view_with_define_info a  ");
        sbSql.append(" where 1=1 ");

        // 流程定义id，可能出现null的情况，需要处理，""是正常的条件
        String pdid = para.getString("_business_pdid", "");
        if (pdid != null && !"".equals(pdid)) {
            sbSql.append(" and a.standardpdid='" + escapeSql(pdid) + "'  ");
        }
        // 对象id
        String objectid = para.getString("_process_objectid", "");
        if (objectid != null && !"".equals(objectid)) {
            sbSql.append("  and exists ( select *   "); // 有流程对象
            sbSql.append("               from bpzone.pi_pso m   ");
            sbSql.append("               where m.piid=a.piid  ");
            sbSql.append("                     and m.psoid='" + escapeSql(objectid) + "' )  ");
        }

        // 运行中的流程，流程变量保存在 act_ru_variable 表中
        DataStore vards = para.getDataStore("vards", null);
        if (vards != null) {
            for (int i = 0; i < vards.rowCount(); i++) {
                sbSql.append("  and exists ( select *  ");
                sbSql.append("               from activiti.act_ru_variable p  ");
                sbSql.append("               where a.piid=p.proc_inst_id_  ");
                sbSql.append("                     and p.name_='" + escapeSql(vards.getString(i, "varname")) + "' ");
                sbSql.append("                     and p.text_='" + escapeSql(vards.getString(i, "varvalue")) + "' )      ");
            }
        }

        // 业务开始时间范围
        // 最小开始时间
        if (para.containsKey("_business_starttimemin")) {
            String starttimeMin = para.getDateToString("_business_starttimemin", "yyyy-MM-dd");
            if (starttimeMin != null) {
                sbSql.append("  and a.createtime >= to_date(' " + starttimeMin + "', 'yyyy-mm-dd') ");
            }
        }
        // 最大开始时间
        if (para.containsKey("_business_starttimemax")) {
            String starttimeMax = para.getDateToString("_business_starttimemax", "yyyy-MM-dd");
            if (starttimeMax != null) {
                // 注意，这里的结束时间应该是starttimeMax当天的结束时间，即starttimeMax+1天的开始时间，但是，默认格式是到天，因此，就加1天
                sbSql.append("  and a.createtime < to_date(' " + starttimeMax + "', 'yyyy-mm-dd')+1");
            }
        }

        sbSql.append(" order by pctime desc ");
        return sbSql.toString();
    }

    /**
     *
     * 加载用户办结任务所属的业务信息
     *
     * @param para 方法参数
     * @return DataObject 所有办结的业务list
     * @throws AppException
     * @throws DocumentException
     */
    public DataObject getFinishedTaskAboutHandler(DataObject para)
            throws AppException, DocumentException {
        // Loads the finished tasks of the logged-in user. Each row supplies a tid and a piid.
        DataStore ftasks = WorkflowAPI.getDefaultWorkflowAPI()
                .getFinishedTaskAboutHandler(getUser().getUserid());
        TIBean b;
        String tid = "", piid = "", pdid = "", tpid = "", dptdid = "", pdlabel = "", pistatus = "", objectlable = "";
        Date rpctime, petime;
        DataStore ftaskVds = new DataStore();
        for (int i = 0; i < ftasks.rowCount(); i++) {
            tid = ftasks.getString(i, "tid");
            piid = ftasks.getString(i, "piid");
            try {
                // A task whose bean cannot be loaded is skipped without any report.
                b = new TIBean(tid);
            } catch (Exception e) {
                continue;
            }
            pdid = b.getPdaid();
            tpid = b.getTpid();
            // dptdid comes from the task definition of tpid, and pdlabel comes from the process
            // definition of the task's pdaid. Both are loaded again for every task, so a label
            // prefix added below never carries over to the next row.
            dptdid = TDBean.createTDBean(tpid).getDptdid();
            pdlabel = PDABean.createPDABean(pdid).getPdlabel();

            // Keeps one row per process instance: only the first task seen for a piid adds a row,
            // so that task's dptdid and pdlabel are the ones kept.
            if (ftaskVds.find("piid == " + piid) < 0) {
                PIBean pib = new PIBean(piid);
                rpctime = pib.getPctime();
                petime = pib.getPetime();

                // An isrun value of "0" maps to "2" (ended), and any other value maps to "1".
                // These are the same codes the SQL queries produce.
                pistatus = "0".equals(pib.getIsrun()) ? "2" : "1";
                // The object label is read from the instance's historic variables. When the
                // variable is absent, the label is empty.
                if (ProcessUtil.containsHisTEEVarByPiid(piid, "_process_objectlabel")) {
                    objectlable = (String) ProcessUtil.getHisTEEVarByPiid(piid, "_process_objectlabel");
                } else {
                    objectlable = "";
                }
                // A real label is added in brackets: label A with pdlabel P gives "[A]P". An empty
                // label or "未定义" leaves pdlabel unchanged.
                if ("".equals(objectlable) || "未定义".equals(objectlable))
                    ;
                else
                    pdlabel = "[" + objectlable + "]" + pdlabel;

                DataObject o = new DataObject();
                o.put("dptdid", dptdid);
                o.put("piid", piid);
                o.put("pdid", pdid);
                o.put("pdlabel", pdlabel);
                o.put("pistatus", pistatus);
                o.put("petime", petime);
                o.put("pctime", rpctime);
                // alarmtype is fixed at "0" because no alarm data is read here.
                o.put("alarmtype", "0");
                ftaskVds.addRow(o);
            }
        }
        DataObject pRet = new DataObject();
        pRet.put("ftaskVds", ftaskVds);
        return pRet;
    }

    /**
     *
     * 流程业务查询，使用条件，查询是否办结等
     *
     * @param para 方法参数
     * @return DataObject
     * @throws Exception
     */
    public DataObject queryBusinesslist(DataObject para) throws Exception {

        boolean includeRunning = para.getBoolean("_business_includerunning", true);
        String sqlString = "";
        // With finished processes included (the default), the history SQL is used, and it drops
        // running processes itself when includerunning is false. With finished excluded and
        // running included, the running-instance SQL is used. With both excluded, bizException is
        // raised. For example, setting only includeFinished(false) selects the running view.
        if (para.getBoolean("_business_includefinished", true)) {
            sqlString = getAllBusinesslistSQL(para);
        } else {
            if (includeRunning) {
                sqlString = getRunningBusinesslistSQL(para);
            } else { // 不查询运行的流程，也不查询办结的业务，查询什么？
                this.bizException("查询业务时，设置条件不合理：既不查询运行的业务，也不查询办结的业务，请检查。");
            }
        }
        // The shared sql object receives the complete text with no bound parameters.
        sql.setSql(sqlString);

        DataStore pilist = sql.executeQuery();

        DataObject result = new DataObject();
        result.put("pilist", pilist);
        return result;
    }

    /**
     *
     * 根据办理人及办理时段查询办理信息
     *
     *
     * @param para 方法参数，para.starttimeMin，para.starttimeMax，para.endtimeMin，para.endtimeMax：开始，结束时间范围；para.dpstatus：办理状态
     * @return DataObject
     * @throws AppException 异常
     */
    public DataObject queryDPByUserid(DataObject para) throws AppException {
        // All four bounds are formatted to the minute to match the 'YYYY-MM-DD HH24:MI' mask used
        // in the SQL.
        String starttimeMin = para.getDateToString("starttimeMin", "yyyy-MM-dd HH:mm");
        String starttimeMax = para.getDateToString("starttimeMax", "yyyy-MM-dd HH:mm");
        String endtimeMin = para.getDateToString("endtimeMin", "yyyy-MM-dd HH:mm");
        String endtimeMax = para.getDateToString("endtimeMax", "yyyy-MM-dd HH:mm");
        String dpstatus = para.getString("dpstatus");
        // A missing or empty bound is replaced by a fixed limit, so every BETWEEN clause always
        // gets both of its values.
        if (starttimeMin == null || "".equals(starttimeMin))
            starttimeMin = "2000-01-01 00:01";
        if (starttimeMax == null || "".equals(starttimeMax))
            starttimeMax = "2099-12-31 11:59";
        if (endtimeMin == null || "".equals(endtimeMin))
            endtimeMin = "2000-01-01 00:01";
        if (endtimeMax == null || "".equals(endtimeMax))
            endtimeMax = "2099-12-31 23:59";
        if (dpstatus == null)
            dpstatus = "";

        StringBuffer sqlBuff = new StringBuffer();
        sqlBuff.setLength(0);
        sqlBuff.append("SELECT a.did, a.eid, a.piid, a.pdid, a.dptdid, a.begintime, a.endtime,  ");
        sqlBuff.append("       DECODE(A.ENDTIME, NULL, '1', '2') dpstatus, c.pdlabel, d.dptdlabel ");
        sqlBuff.append("from bpzone.pi_dp_list a, ");
        sqlBuff.append("     bpzone.process_define b, ");
        sqlBuff.append("     bpzone.process_define_in_activiti c, ");
        sqlBuff.append("     bpzone.dutyposition_task d ");
        sqlBuff.append("WHERE a.pdid=b.pdid ");
        sqlBuff.append("      AND b.pdaid=c.pdaid ");
        sqlBuff.append("      AND a.pdid=d.pdid ");
        sqlBuff.append("      AND a.dptdid=d.dptdid ");
        sqlBuff.append("      AND a.userid=? ");
        sqlBuff.append(
                "      AND a.begintime BETWEEN (to_date(?, 'YYYY-MM-DD HH24:MI')) AND (to_date(?, 'YYYY-MM-DD HH24:MI')) ");
        // For an unfinished entry, endtime is null, so nvl uses the current database time. Such an
        // entry passes the end range only if the current time falls inside it.
        sqlBuff.append(
                "      AND nvl(a.endtime, sysdate) BETWEEN (to_date(?, 'YYYY-MM-DD HH24:MI')) AND (to_date(?, 'YYYY-MM-DD HH24:MI')) ");

        // A dpstatus of "1" keeps unfinished entries and "2" keeps finished ones. Any other value,
        // including the empty default, adds no status filter.
        if ("1".equals(dpstatus)) { // 未完成已办
            sqlBuff.append("  AND a.endtime is null ");
        } else if ("2".equals(dpstatus)) { // 已完成已办
            sqlBuff.append("  AND a.endtime is not null ");
        }

        sqlBuff.append("ORDER BY a.begintime DESC ");

        sql.setSql(sqlBuff.toString());
        // The indexes follow the order of the ? placeholders: userid first, then the two begin
        // bounds, then the two end bounds. If the SQL is reordered, these calls must be reordered
        // to match.
        sql.setString(1, this.getUser().getUserid());
        sql.setString(2, starttimeMin);
        sql.setString(3, starttimeMax);

        sql.setString(4, endtimeMin);
        sql.setString(5, endtimeMax);

        DataStore ds = sql.executeQuery();
        DataObject ret = new DataObject();
        ret.put("businesslistds", ds);
        return ret;
    }
}
