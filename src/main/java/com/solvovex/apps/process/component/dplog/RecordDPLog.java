/*
 * Keeps the DP execution log in bpzone.pi_dp_list in step with task and process events. Each row
 * is open while its endtime is null. listenerWhenTaskCreated opens a row for an eid and dptdid,
 * after closing the other open rows of that eid. listenerBeforeTaskComplete sets the userid on the
 * open row for the same eid and dptdid. listenerWhenProcessCompleted closes every open row of a
 * process instance. All three methods share one Sql object and reject null or empty required ids
 * with AppException.
 */
package com.solvovex.apps.process.component.dplog;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

public class RecordDPLog {
    /**
     * Every method reuses this one Sql object and sets its own statement and parameters before
     * executing. Calls on the same instance must therefore not overlap.
     */
    private Sql sql = new Sql();

    /**
     * DP执行日志用户ID更新
     * 描述：任务结束前，将未结束的DP执行日志的userid字段更新为给定用户
     *
     * @param tid 任务id
     * @param eid
     * @param dptdid 流程定义中，dp元素的id
     * @param userId 执行该dp元素的用户id
     */
    public void listenerBeforeTaskComplete(String tid, String eid, String dptdid, String userId) throws AppException{
        if (tid == null || "".equals(tid)) {
            throw new AppException("结束任务记录DP执行日志时出错：tid不能为空。");
        }
        if (eid == null || "".equals(eid)) {
            throw new AppException("结束任务记录DP执行日志时出错：eid不能为空。");
        }
        if (dptdid == null || "".equals(dptdid)) {
            throw new AppException("结束任务记录DP执行日志时出错：dptdid不能为空。");
        }

        StringBuffer buffer = new StringBuffer();
        //更新未结束的PI_DP_LIST中的UserID字段，条件与listenerWhenTaskCreated中的查询语句一致
        if (userId != null && !"".equals(userId)) {
            buffer.setLength(0);
            StringBuffer updateBuffer = buffer.append("UPDATE bpzone.pi_dp_list t  ")
                                              .append("SET t.userid=? ")
                                              .append("WHERE t.eid=? ")
                                              .append("      AND t.dptdid=? ")
                                              .append("      AND t.endtime IS NULL ");

            sql.setSql(updateBuffer.toString());
            sql.setString(1, userId);
            sql.setString(2, eid);
            sql.setString(3, dptdid);
            // Only rows with a null endtime are changed, so rows already closed keep the user they
            // were recorded with.
            sql.executeUpdate();
        }

    }


    /**
     * DP执行日志结束记录
     * 描述：当流程实例结束后，结束记录该流程实例中所有未结束的DP执行日志，即更新pi_dp_list的endtime字段
     *
     * @param piid 流程实例id
     */
    public void listenerWhenProcessCompleted(String piid) throws AppException {
        if (piid == null || "".equals(piid)) {
            throw new AppException("结束流程记录DP执行日志时出错：piid不能为空。");
        }
        // begin returns 1 when this call opened the transaction. When one is already open, the
        // update joins it and the caller's transaction decides the commit.
        Transaction tran = TransactionManager.getTransaction();
        int isStart = tran.begin();
        StringBuffer buffer = new StringBuffer();
        buffer.setLength(0);
        StringBuffer updateBuffer = buffer.append("UPDATE bpzone.pi_dp_list t ")
                                          .append("SET t.endtime=SYSDATE  ")
                                          .append("WHERE t.piid=? ")
                                          .append("      and t.endtime is null ");

        sql.setSql(updateBuffer.toString());
        sql.setString(1, piid);
        // Every open row of the instance gets the current time as its endtime. Rows already closed
        // keep their original endtime.
        sql.executeUpdate();

        //本方法开启了事务时，在这里提交
        if (isStart == 1) {
            tran.commitWithoutStart();
        }
    }


    /**
     * DP执行日志新建记录
     * 描述：当一个任务创建以后，创建该任务的DP执行记录，即在pi_dp_list中插入一条记录.
     *
     * @param tid
     * @param eid
     * @param piid
     * @param dptdid
     * @param pdid
     * @param userId
     */
    public void listenerWhenTaskCreated(String tid, String eid, String piid, String dptdid, String pdid,
                String userId) throws AppException {
        // Five ids are required. userId may be empty, and it decides whether a row is inserted
        // further down.
        if (tid == null || "".equals(tid)) {
            throw new AppException("创建任务记录DP执行日志时出错：tid不能为空。");
        }
        if (eid == null || "".equals(eid)) {
            throw new AppException("创建任务记录DP执行日志时出错：eid不能为空。");
        }
        if (piid == null || "".equals(piid)) {
            throw new AppException("创建任务记录DP执行日志时出错：piid不能为空。");
        }
        if (dptdid == null || "".equals(dptdid)) {
            throw new AppException("创建任务记录DP执行日志时出错：dptdid不能为空。");
        }
        if (pdid == null || "".equals(pdid)) {
            throw new AppException("创建任务记录DP执行日志时出错：pdid不能为空。");
        }
        StringBuffer buffer = new StringBuffer();
        buffer.setLength(0);
        buffer.append("select t.did ")
              .append("from bpzone.pi_dp_list t ")
              .append("WHERE t.eid=?  ")
               .append("      AND t.dptdid=? ")
              .append("      AND t.endtime IS NULL ");
        sql.setSql(buffer.toString());
        sql.setString(1, eid);
        sql.setString(2, dptdid);
        DataStore ds = sql.executeQuery();
        // An open row for the same eid and dptdid means the log already exists. Returning here
        // keeps a repeated creation event from adding a duplicate row.
        if (null != ds && ds.rowCount() > 0) { //执行日志已经存在时直接返回
            return;
        }
        buffer.setLength(0);
        //结束该eid下所有未结束的DP执行日志
        buffer.append("UPDATE bpzone.pi_dp_list t  ")
              .append("SET t.endtime=SYSDATE  ")
              .append("WHERE t.eid=? ")
              .append("      and t.endtime is null ");
        // This closes any open row the eid has for a different dptdid. For example, if E1 has an
        // open row for D1 and a task for D2 is created, the D1 row is closed here and a D2 row is
        // inserted below.
        sql.setSql(buffer.toString());
        sql.setString(1, eid);
        sql.executeUpdate();
        // The insert happens only when userId is null or empty. With a userId, the method ends
        // after closing the eid's open rows.
        if (userId == null || "".equals(userId)) {
            buffer.setLength(0);
            StringBuffer insertBuffer = buffer.append("INSERT INTO bpzone.pi_dp_list  ")
                                              .append("(did, eid, piid, pdid, dptdid, userid, begintime, endtime)  ")
                                              .append("VALUES ")
                                              .append("(?, ?, ?, ?, ?, '', SYSDATE, NULL ) ");

            sql.setSql(insertBuffer.toString());
            // The task id is stored as the row's did. The row opens with begintime SYSDATE and a
            // null endtime, which makes it the open row that the later userid update matches.
            sql.setString(1, tid);
            sql.setString(2, eid);
            sql.setString(3, piid);
            sql.setString(4, pdid);
            sql.setString(5, dptdid);
            sql.executeUpdate();
        }
    }
}
