/*
 * Holds the process-wide static map from work-instance key to WorkBean that the engine schedules
 * from. loadPWEMap rebuilds it from the database, while get, put and remove change single entries.
 * A LinkedHashMap keeps insertion order, so iteration follows the query's row order.
 */
package com.solvovex.framework.pwe.core;

import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.util.LinkedHashMap;

/**
 * PWE的Map<pwiid,pwibean>
 */
public class PweMapUtil {
    private static LinkedHashMap<String, WorkBean> pweMap = new LinkedHashMap<String, WorkBean>();
    public static PweMapUtil pweMapUtil = new PweMapUtil();

    public static PweMapUtil getInstance() {
        return pweMapUtil;
    }

    public static LinkedHashMap<String, WorkBean> getMap() {
        return pweMap;
    }

    public static void loadPWEMap() throws AppException {
        // The map is emptied before the query, so a failing query leaves it empty rather than
        // holding the previous entries.
        pweMap.clear();
        Sql sql = new Sql();
        StringBuffer sb = new StringBuffer();
        sb.setLength(0);
        // Only instances whose definition belongs to this application id and has at least one
        // trigger row are loaded; a repeated pwiid overwrites the earlier bean.
        sql.setSql(sb.append(" select a.pwdid,b.pwiid ")
                .append(" from pwe.planed_work_define a,                                                      ")
                .append("      pwe.planed_work_instance b                                                   ")
                .append(" where a.pwdid = b.pwdid                                                             ")
                .append("   and a.appinstanceid = ?                                                           ")
                .append("   and exists (select 1 from pwe.planed_work_trigger c where a.pwdid = c.pwdid  )    ").toString());
        sql.setString(1, BusinessNames.APPID);
        DataStore ds = sql.executeQuery();
        WorkBean bean;
        for (int i = 0; i < ds.size(); i++) {
            bean = new WorkBean();
            String instanceid = ds.getString(i, "pwiid");
            bean.setPwdid(ds.getString(i, "pwdid"));
            bean.setPwiid(instanceid);
            pweMap.put(instanceid, bean);
        }
    }

    public static WorkBean get(String id) {
        return pweMap.get(id);
    }

    public static void put(String id, WorkBean bean) {
        pweMap.put(id, bean);
    }

    public static void remove(String id) {
        pweMap.remove(id);
    }
}
