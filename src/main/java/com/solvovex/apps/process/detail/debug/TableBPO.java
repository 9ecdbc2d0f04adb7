/*
 * Fetches rows from tables in the bpzone schema for a given key, together with each table's column
 * list from the data dictionary view user_tab_columns, and returns both under "tableinfo" and
 * "tablestructure". Two methods take the table name from the page data and check it before
 * concatenating it into the SQL. The other three are fixed to one table each and reach it through
 * task_point by dptdid. Every method reuses the inherited sql object in the order set text, bind,
 * execute, so the second query replaces the first and the first result must be kept before it
 * runs.
 */
package com.solvovex.apps.process.detail.debug;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

public class TableBPO extends BPO{

    /**
     * Keyed on pdaid. The table name is checked before any SQL is built, so a bad name throws
     * AppException and no query runs.
     */
    public DataObject fwMultiLineResultJSP(DataObject pageData) throws AppException {
        String pdaid = pageData.getString("pdaid");
        String table = pageData.getString("table");
        checkTableName(table);
        StringBuffer sb = new StringBuffer();
        // For example, table "task_point" gives "select * from bpzone.task_point where pdaid = ?";
        // only the key is bound.
        sb.append("select * from bpzone."+table+" ").append("where pdaid = ?");
        sql.setSql(sb.toString());
        sql.setString(1, pdaid);
        DataStore tableInfoData = sql.executeQuery();

        // The name is matched exactly against the dictionary, where unquoted tables are stored in
        // upper case, as the fixed methods below pass them. A lower-case name can still return
        // data rows but an empty structure.
        sql.setSql(" select data_type, Column_name from user_tab_columns  where table_name=?  order by COLUMN_ID ");
        sql.setString(1, table);
        DataStore tableStructureData = sql.executeQuery();

        DataObject dataObject = new DataObject();
        dataObject.put("tableinfo",tableInfoData);
        dataObject.put("tablestructure",tableStructureData);
        return dataObject;
    }

    /**
     * Same as fwMultiLineResultJSP, but rows are selected by pdid instead of pdaid.
     */
    public DataObject fwSingleLineResultForPdidJSP(DataObject pageData) throws AppException {
        String pdid = pageData.getString("pdid");
        String table = pageData.getString("table");
        checkTableName(table);
        StringBuffer sb = new StringBuffer();
        sb.append("select * from bpzone."+table+" ").append("where pdid = ?");
        sql.setSql(sb.toString());
        sql.setString(1, pdid);
        DataStore tableInfoData = sql.executeQuery();

        sql.setSql(" select data_type, Column_name from user_tab_columns  where table_name=?  order by COLUMN_ID ");
        sql.setString(1, table);
        DataStore tableStructureData = sql.executeQuery();

        DataObject dataObject = new DataObject();
        dataObject.put("tableinfo",tableInfoData);
        dataObject.put("tablestructure",tableStructureData);
        return dataObject;
    }


    /**
     * Returns dproletype rows whose dptdid appears on any task point of the process pdaid.
     * distinct is needed because several task points can share one dptdid and would repeat the
     * same row.
     */
    public DataObject fwdproletype(DataObject pageData) throws AppException {
        String pdaid = pageData.getString("pdaid");
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT distinct dpt.*").append("   FROM bpzone.dproletype dpt,bpzone.task_point tp").append(" where tp.pdaid = ? and dpt.dptdid = tp.dptdid");
        sql.setSql(sb.toString());
        sql.setString(1, pdaid);
        DataStore tableInfoData = sql.executeQuery();

        sql.setSql("  select data_type, Column_name from user_tab_columns  where table_name=?    order by COLUMN_ID  ");
        // Upper-case literal so the dictionary lookup matches the stored table name.
        sql.setString(1, "DPROLETYPE");
        DataStore tableStructureData = sql.executeQuery();

        DataObject dataObject = new DataObject();
        dataObject.put("tableinfo",tableInfoData);
        dataObject.put("tablestructure",tableStructureData);
        return dataObject;
    }

    /**
     * Same join on dptdid as fwdproletype, applied to dutyposition_task.
     */
    public DataObject fwdutyposition_task(DataObject pageData) throws AppException {
        String pdaid = pageData.getString("pdaid");
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT distinct dpt.*").append("   FROM bpzone.dutyposition_task dpt,bpzone.task_point tp").append(" where tp.pdaid = ? and dpt.dptdid = tp.dptdid");
        sql.setSql(sb.toString());
        sql.setString(1, pdaid);
        DataStore tableInfoData = sql.executeQuery();

        sql.setSql("  select data_type, Column_name from user_tab_columns  where table_name=?    order by COLUMN_ID  ");
        sql.setString(1, "DUTYPOSITION_TASK");
        DataStore tableStructureData = sql.executeQuery();

        DataObject dataObject = new DataObject();
        dataObject.put("tableinfo",tableInfoData);
        dataObject.put("tablestructure",tableStructureData);
        return dataObject;
    }

    /**
     * Same join on dptdid as fwdproletype, applied to DUTYPOSITION_TASK_ROLE.
     */
    public DataObject fwdutyposition_task_role(DataObject pageData) throws AppException {
        String pdaid = pageData.getString("pdaid");
        StringBuffer sb = new StringBuffer();
        sb.append(" select distinct dptr.* ").append("   from  bpzone.DUTYPOSITION_TASK_ROLE dptr,bpzone.task_point tp").append(" where tp.pdaid = ? and dptr.dptdid = tp.dptdid ");
        sql.setSql(sb.toString());
        sql.setString(1, pdaid);
        DataStore tableInfoData = sql.executeQuery();

        sql.setSql("  select data_type, Column_name from user_tab_columns  where table_name=?   order by COLUMN_ID   ");
        sql.setString(1, "DUTYPOSITION_TASK_ROLE");
        DataStore tableStructureData = sql.executeQuery();

        DataObject dataObject = new DataObject();
        dataObject.put("tableinfo",tableInfoData);
        dataObject.put("tablestructure",tableStructureData);
        return dataObject;
    }

    // table names cannot be bound as parameters, so only plain identifiers are let into the SQL text
    private static void checkTableName(String table) throws AppException {
        // Only letters, digits, _, $ and # pass. A null, an empty string, or anything with a dot,
        // space or quote throws, so "a.b" and "x;y" are refused.
        if (table == null || !table.matches("[A-Za-z0-9_$#]+")) {
            throw new AppException("Invalid table name: " + table);
        }
    }
}
