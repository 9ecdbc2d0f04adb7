/*
 * Builds process-business query conditions with chained calls, then runs them through
 * BusinessListBPO.queryBusinesslist. Each setter writes one or two keys into the shared para
 * object and returns this. addPV appends rows to vards, which para refers to under "vards".
 * executeQuery hands para to the BPO, which chooses its SQL from the include flags, and returns
 * the "pilist" data store. Conditions build up across calls, so a reused instance keeps its
 * earlier conditions.
 */
package com.solvovex.apps.process.query.businessQuery;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.Date;

public class BusinessList {
    private CurrentUser cuser;

    /**
     * para是查询条件，可以设置的查询条件有：
     * <br>流程定义相关条件，包括：pdid
     * <br>对象相关查询，包括：potypeid，objectid
     * <br>流程状态条件，包括：includerunning, includefinished, includeaborted
     * <br>流程变量查询条件：vards
     * <br>开始时间范围，包括：starttimemin， starttimemax
     * <br>结束时间范围，包括：endtimemin， endtimemax，这个时候，必须设置includefinished（流程结束也查询）
     *
     */
    private DataObject para = new DataObject();

    /**
     * Each row becomes its own exists subquery in the BPO, so all variable conditions must hold
     * together.
     */
    private DataStore vards = new DataStore(); // 设置流程变量及变量值条件的数据对象

    public BusinessList() {
        super();
    }

    /**
     * 设置查询条件流程变量及变量值条件的数据对象
     * vards 中至少包含的条件有：varname，varvalue
     * */
    public BusinessList addPV(String varname, Object varvalue) throws AppException {
        // The BPO reads each row by the keys varname and varvalue and compares varvalue with the
        // text_ column as a string.
        DataObject row = new DataObject();
        row.put("varname", varname);
        row.put("varvalue", varvalue);
        vards.addRow(row);
        // Putting the store again on every call does no harm, because para always refers to this
        // single vards instance.
        para.put("vards", vards);
        return this;
    }

    /**
     * 执行查询，返回符合条件的流程业务的列表
     * 返回 pilist 业务列表，包括 piid, pdid等流程实例相关字段
     * */
    public com.solvovex.framework.util.DataStore executeQuery() throws Exception {
        // doMethod is given the method name "queryBusinesslist" and para, and the list comes back
        // under "pilist".
        DataObject result = new BusinessListBPO().doMethod(com.solvovex.framework.common.GlobalNames.DEFAULT_BIZ,
                "queryBusinesslist", para, cuser);
        return result.getDataStore("pilist"); // pilist 业务列表，包括 piid, pdid等流程实例相关字段
    }

    /**
     * 设置结果列表中是否包含被中止的流程
     * */
    public BusinessList includeAborted(boolean includeAborted) throws AppException {
        para.put("_business_includeaborted", includeAborted);
        return this;
    }

    /**
     * 流程是否包含已经结束的流程
     * */
    public BusinessList includeFinished(boolean includeFinished) throws AppException {
        // The BPO treats an unset flag as true. With false, only running processes are queried,
        // and end-time conditions are rejected.
        para.put("_business_includefinished", includeFinished);
        return this;
    }

    /**
     * 流程是否包含运行的流程
     * */
    public BusinessList includeRunning(boolean includeRunning) throws AppException {
        // The BPO treats an unset flag as true. Setting this to false together with
        // includeFinished(false) makes the BPO reject the query.
        para.put("_business_includerunning", includeRunning);
        return this;
    }

    /**
     * 设置需要查询的流程的最大结束时间，
     * <br>只有已经结束的流程，和被中止的流程，才有流程的结束(终止)时间
     * <br>需要设置 includeFinished(true)
     * 
     * @param maxDate 时间最大值
     * */
    public BusinessList setEndtimeMax(Date maxDate) throws AppException {
        // The BPO keeps only the date part and compares endtime with the start of the next day, so
        // all of maxDate's day is included. Processes with no end time still pass this bound.
        para.put("_business_endtimemax", maxDate);
        return this;
    }

    /**
     * 设置需要查询的流程的最小结束时间，
     * <br>只有已经结束的流程，和被中止的流程，才有流程的结束(终止)时间
     * <br>需要设置 includeFinished(true)
     * 
     * @param minDate 时间最小值
     * */
    public BusinessList setEndtimeMin(Date minDate) throws AppException {
        para.put("_business_endtimemin", minDate);
        return this;
    }

    /**
     * 设置流程定义id（标准版流程定义id，下同）
     * @param pdid 流程定义id
     * */
    public BusinessList setPdid(String pdid) throws AppException {
        para.put("_business_pdid", pdid);
        return this;
    }

    /**
     * 设置流程对象条件
     *
     * @param potypeid 流程对象类型id
     * @param objectid 流程对象id
     * */
    public BusinessList setPoid(String potypeid, String objectid) throws AppException {
        // The BPO filters only on objectid, which it matches against psoid. potypeid is stored but
        // is not part of the SQL condition.
        para.put("_process_objectid", objectid);
        para.put("_process_potypeid", potypeid);
        return this;
    }

    /**
     * 设置需要查询的流程的最大开始时间
     *
     * @param maxDate 时间最大值
     * */
    public BusinessList setStarttimeMax(Date maxDate) throws AppException {
        para.put("_business_starttimemax", maxDate);
        return this;
    }

    /**
     * 设置需要查询的流程的最小开始时间
     *
     * @param minDate 时间最小值
     * */
    public BusinessList setStarttimeMin(Date minDate) throws AppException {
        // The BPO cuts the value to yyyy-MM-dd, so the time of day in minDate has no effect.
        para.put("_business_starttimemin", minDate);
        return this;
    }

}
