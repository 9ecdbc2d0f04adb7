/*
 * Manages upgrade notes for the current application (BusinessNames.APPID): it imports an uploaded
 * Excel workbook as a version header plus detail rows, lets each user subscribe to or drop
 * sub-applications, tracks per-user read status, and queries unread or dated notes. Every method
 * works through the inherited sql object and the user from getUser(), setting its statement and
 * parameters right before executing. Import writes sep.updatelog_natl, batches
 * sep.updatelog_detail rows through insertLog2DB, then adds one unread sep.updatelog_read row per
 * subscribed user. The query methods join these tables with sep.updatelog_custom so a user sees
 * notes only for sub-applications they subscribed to.
 */
package com.solvovex.framework.updateLog;

import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.util.DBUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DateUtil;
import com.solvovex.framework.util.ExcelTool;
import com.solvovex.framework.util.ExcelToolWithPOI;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.BPO;

import java.io.InputStream;
import java.util.Date;

import jxl.Sheet;
import jxl.Workbook;

import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * 升级日志的业务处理类
 */
public class UpdateLogBPO extends BPO
{
    /**
     * Builds the column template for reading a sheet, with one row per column in order. Each row
     * gives the key (xh, xqms, gnwz, sjsm, xqczh), a header title, a type and a required flag.
     * importUpdateLog passes this template to ExcelTool.getDataStoreBySheet and later reads these
     * same keys from the result.
     */
    private DataStore genExcelExportDataStore() throws Exception
    {
        DataStore ds = new DataStore();
        setTableInfo(ds, 0, "xh", "序号", "String", "true");
        setTableInfo(ds, 1, "xqms", "需求描述", "String", "true");
        setTableInfo(ds, 2, "gnwz", "功能位置", "String", "true");
        setTableInfo(ds, 3, "sjsm", "升级说明", "String", "true");
        setTableInfo(ds, 4, "xqczh", "需求传真号", "String", "true");

        return ds;
    }

    /**
     * Appends a row and then writes to the given index, so row must equal the row count before the
     * call. genExcelExportDataStore keeps this rule by passing 0 to 4 in order.
     */
    private void setTableInfo(DataStore ds, int row, String name, String columnName, String type, String required) throws Exception
    {
        ds.addRow();
        ds.put(row, "name", name);
        ds.put(row, "columnName", columnName);
        ds.put(row, "type", type);
        ds.put(row, "required", required);
    }



    /**
     * 取消自定义升级日志
     * @param in
     * @return
     * @throws Exception
     */
    public DataObject cancelCustomLog(DataObject in) throws Exception
    {
        String userId;
        DataStore ds;
        DataObject out;

        userId = getUser().getUserid();

        //删除定制
        ds = in.getDataStore("logSubscribed");
        // A missing or empty list skips the delete, but the subscription lists are still queried
        // and returned.
        if (ds != null && ds.rowCount() > 0)
        {
            // The statement is prepared once and bound per row. A row's appid fills the subappid
            // column and its parent fills the appid column, which is the same shape
            // queryCustomUpdateLog returns.
            sql.setSql("delete sep.updatelog_custom where userid=? and subappid=? and appid=? ");
            for (int i = 0; i < ds.rowCount(); i++)
            {
                sql.setString(1, userId);
                sql.setString(2, ds.getString(i, "appid"));
                sql.setString(3, ds.getString(i, "parent"));

                sql.addBatch();
            }
            sql.executeBatch();
        }

        // Returns the subscribed and not-yet-subscribed lists as they stand after the deletes.
        out = queryCustomUpdateLog(in);
        return out;
    }

    /**
     * 取消定制升级日志
     * @param in
     * @return
     * @throws Exception
     */
    public DataObject cancelCustomUpdateLog(DataObject in) throws Exception
    {
        // Removes all of the user's subscriptions under the current application in one statement.
        // The input is never read, and null is returned.
        String userId = getUser().getUserid();
        String appId = BusinessNames.APPID;

        StringBuffer sb = new StringBuffer();
        sb.append(" delete from sep.updatelog_custom a ");
        sb.append("   where a.userid = ?               ");
        sb.append("     and a.appid = ?                 ");

        sql.setSql(sb.toString());
        sql.setString(1, userId);
        sql.setString(2, appId);

        sql.executeUpdate();

        return null;
    }

    /**
     * 当前用户取消所有升级日志，即都设置为已读
     * @param in
     * @return
     * @throws Exception
     */
    public DataObject cancelLogAndRead(DataObject in) throws Exception
    {
        // Marks every unread (0) note of the user as read (1). Any Exception is logged and
        // swallowed, so the caller gets null either way.
        try
        {
            String userid = getUser().getUserid();

            StringBuffer sb = new StringBuffer();
            sb.append(" update sep.updatelog_read ");
            sb.append(" set readstatus=? ");
            sb.append(" where userid=? and readstatus=? ");

            sql.setSql(sb.toString());
            sql.setString(1, "1");
            sql.setString(2, userid);
            sql.setString(3, "0");

            sql.executeUpdate();
        }
        catch (Exception e)
        {
            LogHandler.saveException(e);
        }

        return null;
    }

    /**
     * 取消用户自定义升级日志
     * @param in
     * @return
     * @throws Exception
     */
    public DataObject cancelSelectedCustomLog(DataObject in) throws Exception
    {
        String userId = getUser().getUserid();
        String appId = BusinessNames.APPID;
        // Expects rows shaped like showUpdateLog's updatelogbrief store, where each row's subappid
        // drops one subscription. A null store throws at rowCount.
        DataStore ds = in.getDataStore("updatelogbrief");
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < ds.rowCount(); i++)
        {
            // The buffer is cleared and the statement rebuilt on each pass, and each row runs its
            // own executeUpdate rather than a batch.
            sb.setLength(0);
            sb.append(" delete from sep.updatelog_custom a ");
            sb.append("   where a.userid = ?               ");
            sb.append("     and a.appid = ?                 ");
            sb.append("     and a.subappid = ?                 ");
            sql.setSql(sb.toString());
            sql.setString(1, userId);
            sql.setString(2, appId);
            sql.setString(3, ds.getString(i, "subappid"));

            sql.executeUpdate();

        }

        return null;
    }

    /**
     * 自定义升级日志
     * @param in
     * @return
     * @throws Exception
     */
    public DataObject customLog(DataObject in) throws Exception
    {
        String userId;
        String userName;
        DataStore ds;
        DataObject out;

        userId = getUser().getUserid();
        userName = getUser().getUsername();

        //入库
        ds = in.getDataStore("logCanSubscribed");
        if (ds != null && ds.rowCount() > 0)
        {
            // Mirrors cancelCustomLog: the row's appid goes to subappid, its parent goes to appid,
            // and the user name is added, all inserted in one batch.
            sql.setSql("insert into sep.updatelog_custom(userid,subappid,appid,username) values(?,?,?,?) ");
            for (int i = 0; i < ds.rowCount(); i++)
            {
                sql.setString(1, userId);
                sql.setString(2, ds.getString(i, "appid"));
                sql.setString(3, ds.getString(i, "parent"));
                sql.setString(4, userName);

                sql.addBatch();
            }
            sql.executeBatch();
        }

        out = queryCustomUpdateLog(in);
        return out;
    }

    public DataObject importUpdateLog(DataObject in) throws Exception
    {
        String logId = "";

        // The upload must arrive under importLogFile as a Spring CommonsMultipartFile; any other
        // type fails the cast.
        CommonsMultipartFile impFile = (CommonsMultipartFile)in.getObject("importLogFile");

        //获得上传文件的本地输入流
        InputStream is = ExcelToolWithPOI.getStreamByFile(impFile);
        Workbook workbook = null;
        try
        {
        // The file name minus its last four characters is the version, so "ABC1.2.0.xls" becomes
        // "ABC1.2.0". The application name is what precedes the character before the first dot:
        // that dot is at index 4, so substring(0, 3) gives "ABC". If the first dot is at index 0,
        // or there is none, substring throws.
        String fileName = impFile.getOriginalFilename();

        //去掉文件扩展名
        fileName = fileName.substring(0, fileName.length() - 4);

        //升级版本号
        String version = fileName;

        //应用名称
        String logFileName = version.substring(0, version.indexOf(".") - 1);

        //得到上传应用名称
        String parentAppId = "";
        // Looks up the application name to find its parent; with no match, parentAppId stays
        // empty.
        sql.setSql(" select parent from sep.app_info where appname = ?");
        sql.setString(1, logFileName);

        DataStore parentAppIdDs = sql.executeQuery();
        if (parentAppIdDs.rowCount() > 0)
        {
            parentAppId = parentAppIdDs.getString(0, "parent");
        }
        else
        {
            parentAppId = "";
        }

        // A new header id is drawn here. It keys the header, every detail row and every read row
        // inserted below.
        logId = DBUtil.getSequence("SEP.SEQ_UPDATELOGID");

        //一个版本的业务总升级文档记录
        sql.setSql(" select 1 from sep.updatelog_natl where version=? and appID = ?");
        // A version can be imported only once per parent application; a repeat upload is rejected
        // before the header insert.
        sql.setString(1, version);
        sql.setString(2, parentAppId);

        DataStore ds = sql.executeQuery();
        if (ds != null && ds.rowCount() > 0)
            throw new BusinessException("当前版本【" + version + "】的升级说明已存在，请检查！");

        // Only notes whose parent equals APPID, ignoring case, are accepted, and the header stores
        // the parent upper-cased.
        if (!parentAppId.equalsIgnoreCase(BusinessNames.APPID))
            throw new BusinessException("上传的日志为其他系统的升级日志，只能上传本系统【" + BusinessNames.APPID + "】的升级日志，请检查！");

        sql.setSql(" insert into sep.updatelog_natl(logid,appid,version,createtime) values (?,?,?,sysdate)");
        sql.setString(1, logId);
        sql.setString(2, parentAppId.toUpperCase());
        sql.setString(3, version);
        sql.executeUpdate();

        //设置excel文件模板
        DataStore excelExportDataStore = genExcelExportDataStore();

        //由输入流获得Excel工作簿
        workbook = ExcelTool.getExcelFileByStream(is);

        Sheet[] sheet = workbook.getSheets();

        if (null != sheet && sheet.length > 0)
        {
            // The detail insert is set on the shared sql object once, here. insertLog2DB binds
            // rows against it and adds them to the batch, so this must precede the loop and
            // nothing may reset sql's statement before executeBatch.
            sql.setSql("insert into sep.updatelog_detail(logdetaiid,logid,subappid,xqms,gnwz,sjsm,xqczh) values(?,?,?,?,?,?,?)");
            //取出EXCEL上传上来的具体sheet
            for (int s = 0; s < sheet.length; s++)
            {
                DataStore importDataStore;
                Sheet curSheet = ExcelTool.getSheet(workbook, s);
                int firstDataRow = -1;
                importDataStore = ExcelTool.getDataStoreBySheet(curSheet, firstDataRow, 0, 1000, excelExportDataStore);

                // The first row's xqczh cell decides whether a sheet is stored. The text after the
                // first colon, trimmed, must equal BusinessNames.DBID ignoring case, so "X: ABC"
                // yields "ABC". With no colon, indexOf gives -1 and the whole trimmed text is
                // compared.
                String xqczh = importDataStore.getString(0, "xqczh");
                String appId = xqczh.substring(xqczh.indexOf(":") + 1).trim();

                if (BusinessNames.DBID.equalsIgnoreCase(appId))
                {
                    //把平台升级日志存储入库
                    insertLog2DB(importDataStore, logId, parentAppId);
                }

            }

            // Detail rows from every accepted sheet are written in this one batch.
            sql.executeBatch();

            StringBuffer sb = new StringBuffer();

            // For each subscribed user, counts the detail rows of this version that fall in
            // sub-applications the user subscribed to; users with no match get no row.
            sb.append(" select a.userid,count(a.userid) logCount   ");
            sb.append(" from sep.updatelog_custom a,sep.updatelog_detail b ");
            sb.append(" where a.subappid=b.subappid ");
            sb.append(" and b.logid=? ");
            sb.append(" group by a.userid ");

            sql.setSql(sb.toString());
            sql.setString(1, logId);
            DataStore userLogCount = sql.executeQuery();

            if (userLogCount != null && userLogCount.rowCount() > 0)
            {
                for (int i = 0; i < userLogCount.rowCount(); i++)
                {
                    String userId = userLogCount.getString(i, "userid");
                    int logCount = userLogCount.getInt(i, "logCount");

                    // Each counted user gets one unread row (readstatus 0) holding the count, via
                    // its own insert.
                    sql.setSql(" insert into sep.updatelog_read(userid,logid,readstatus,logcount) values(?,?,?,?)");
                    sql.setString(1, userId);
                    sql.setString(2, logId);
                    sql.setString(3, "0");
                    sql.setInt(4, logCount);
                    sql.executeUpdate();
                }
            }
        }

        }
        finally
        {
            // Closes the workbook and the stream whether or not the import failed; workbook is
            // still null if the failure came before it was opened.
            if (workbook != null)
                workbook.close();
            if (is != null)
                is.close();
        }

        return null;
    }

    /**
     * Walks the sheet rows in order. A row whose xh is "一" starts a sub-application section; the
     * title row and rows with a null or empty xh are skipped; every other row is a detail line.
     * subAppId carries over from the latest section row to all detail rows after it. Detail rows
     * are bound into the insert that the caller set on the inherited sql and added to its batch,
     * and the caller executes that batch.
     */
    public void insertLog2DB(DataStore importDataStore, String logId, String parentAppId) throws Exception
    {
        String xh, subAppId = null;
        String sql_head = " select 1 from sep.app_info where parent=? and appid=?";

        for (int i = 0; i < importDataStore.rowCount(); i++)
        {
            xh = importDataStore.getString(i, "xh");
            if ("一".equalsIgnoreCase(xh))
            {
                String tt = importDataStore.getString(i, "sjsm");
                // The sub-application id is the text after the full-width colon in sjsm, trimmed.
                // Without that colon, indexOf gives -1 and the whole trimmed text is used.
                subAppId = tt.substring(tt.indexOf("：") + 1).trim();

                // A separate local Sql runs the lookup and any insert, so the inherited sql keeps
                // the detail statement and its pending batch. This local name hides the field only
                // inside this branch.
                Sql sql = new Sql();
                sql.setSql(sql_head);
                sql.setString(1, parentAppId);
                sql.setString(2, subAppId.toUpperCase());
                DataStore appInfo = sql.executeQuery();

                // An unknown sub-application is registered under the parent with apptype 1, named
                // from the gnwz cell. queryCustomUpdateLog then lists it, since that query
                // excludes only apptype 0.
                if (appInfo == null || appInfo.rowCount() == 0)
                {
                    sql.setSql(" insert into sep.app_info(appid,appname,parent,apptype) values(?,?,?,?)");
                    sql.setString(1, subAppId);
                    sql.setString(2, importDataStore.getString(i, "gnwz"));
                    sql.setString(3, parentAppId);
                    sql.setString(4, "1");
                    sql.executeUpdate();
                }
            }
            else if ("序号".equalsIgnoreCase(xh) || (xh == null) || ("".equals(xh)))
            {
                continue;
            }
            else
            {
                // Each detail row draws its own id from a separate sequence.
                String logDetailId = DBUtil.getSequence("sep.seq_updatedetailLogId");
                //log明细
                sql.setString(1, logDetailId);
                sql.setString(2, logId);
                sql.setString(3, subAppId);
                sql.setString(4, importDataStore.getString(i, "xqms"));
                sql.setString(5, importDataStore.getString(i, "gnwz"));
                sql.setString(6, importDataStore.getString(i, "sjsm"));
                sql.setString(7, importDataStore.getString(i, "xqczh"));

                sql.addBatch();
            }
        }
    }

    /**
     * 查看用户是否有最新升级日志
     * @param in
     * @return
     * @throws Exception
     */
    public DataObject isShowUpdataLog(DataObject in) throws Exception
    {
        // Sets showUpdateLog to the string "true" when the user has at least one unread version of
        // this application with a detail row in a subscribed sub-application, and to "false"
        // otherwise. It uses the same filters as showUpdateLog but only tests whether any row
        // exists.
        String userid = getUser().getUserid();

        StringBuffer sb = new StringBuffer();

        sb.append("  select distinct a.logid,b.version,b.createtime                            ");
        sb.append("    from sep.updatelog_read a, sep.updatelog_natl b ,sep.updatelog_detail c ");
        sb.append("  where a.logid = b.logid                                                   ");
        sb.append("    and b.logid = c.logid                                                   ");
        sb.append("\t  and a.userid = ?                                                        ");
        sb.append("    and b.appid = ?                                                         ");
        sb.append("    and readstatus ='0'                                                     ");
        sb.append("\t  and exists (select 1                                                    ");
        sb.append("\t\t            from sep.updatelog_custom                                 ");
        sb.append("\t               where c.subappid = subappid                                ");
        sb.append("\t            \t and userid = ?)                                          ");
        sb.append("  order by b.createtime desc                                                ");

        sql.setSql(sb.toString());
        sql.setString(1, userid);
        sql.setString(2, BusinessNames.APPID);
        sql.setString(3, userid);

        DataStore updateLogBriefDataStore = sql.executeQuery();

        DataObject out = new DataObject();
        if (updateLogBriefDataStore.rowCount() > 0)
            out.put("showUpdateLog", "true");
        else
            out.put("showUpdateLog", "false");

        return out;
    }

    /**
     * 查询自定义升级日志
     * @param in
     * @return
     * @throws Exception
     */
    public DataObject queryCustomUpdateLog(DataObject in) throws Exception
    {
        DataStore customedLog = new DataStore();
        DataStore canSubscribedLog = new DataStore();

        DataObject out = new DataObject();

        String userId = getUser().getUserid();

        // The first list holds sub-applications under APPID, other than apptype 0, for which the
        // user has a subscription row; it is returned as customedlogds.
        StringBuffer sb = new StringBuffer();

        //查询已经定制的应用
        sb.append("select distinct a.appid appid,a.appname appname,a.parent parent");
        sb.append("  from sep.app_info a ");
        sb.append(" where a.parent = ? ");
        sb.append("   and apptype <> '0' ");
        sb.append("   and exists (select 1 ");
        sb.append("          from sep.updatelog_custom b ");
        sb.append("         where b.subappid = a.appid      ");
        sb.append("           and b.userid = ?) ");

        sql.setSql(sb.toString());
        sql.setString(1, BusinessNames.APPID);
        sql.setString(2, userId);

        customedLog = sql.executeQuery();
        out.put("customedlogds", customedLog);

        //查询还没有定制的应用
        sb.setLength(0);

        // The second list, cancustomedlogds, holds the same apps minus those listed among the
        // user's subscriptions under APPID. The buffer was cleared just before, so the two
        // statements do not run together.
        sb.append("select distinct a.appid,a.appname,a.parent ");
        sb.append("  from sep.app_info a ");
        sb.append(" where a.parent = ? ");
        sb.append("   and apptype <> '0' ");
        sb.append("   and a.appid not in ( ");
        sb.append("       select b.subappid  from sep.updatelog_custom b ");
        sb.append("         where b.appid = ?  ");
        sb.append("           and b.userid = ?)");

        sql.setSql(sb.toString());
        sql.setString(1, BusinessNames.APPID);
        sql.setString(2, BusinessNames.APPID);
        sql.setString(3, userId);

        canSubscribedLog = sql.executeQuery();
        out.put("cancustomedlogds", canSubscribedLog);

        return out;
    }

    /**
     * 查找升级日志
     * @param in
     * @return
     * @throws Exception
     */
    public DataObject queryUpdatedLog(DataObject in) throws Exception
    {
        // A missing start defaults to one month before now, and a missing end defaults to now.
        Date startTime = in.getDate("startTime");
        Date endTime = in.getDate("endTime");
        //获得当前用户编号
        String userId = getUser().getUserid();
        DataObject dob = new DataObject();

        //获得开始时间:如果等于空，则默认是开始时间设置为一个月以前
        if (startTime == null)
            startTime = DateUtil.addMonth(new Date(), -1);
        //获得结束时间：如果时间等于空，则默认时间是今天
        if (endTime == null)
            endTime = new Date();

        // Lists each version and sub-application pair in the range, read or unread. It includes a
        // count text such as "3条升级说明" and the readstatus, which is kept because it is part of the
        // grouping.
        StringBuffer sb = new StringBuffer();

        sb.append(" select distinct a.logid,b.version,b.createtime,c.subappid,d.appname, \t\t\t\t\t\t ");
        sb.append("        count(subappid)||'条升级说明' logcount,a.readstatus  \t\t\t\t\t\t\t\t\t     ");
        sb.append("   from sep.updatelog_read a, sep.updatelog_natl b ,sep.updatelog_detail c,sep.app_info d      ");
        sb.append(" where a.logid = b.logid                                                                  \t ");
        sb.append("   and b.logid = c.logid                                                                \t     ");
        sb.append("   and a.userid = ?                                                                     \t     ");
        sb.append("   and b.appid = ?                                                                     \t     ");
        sb.append("   and c.subappid = d.appid                                                               \t ");
        sb.append("   and to_char(createtime,'yyyymmdd') between ? and ? \t\t\t\t\t\t\t\t\t\t ");
        sb.append("   and exists (select 1                                                                   \t ");
        sb.append("                from sep.updatelog_custom                                                 \t ");
        sb.append("               where c.subappid = subappid                                                \t ");
        sb.append("            \t    and userid = ?)                                              \t        \t ");
        sb.append("  group by a.logid,b.version,b.createtime,c.subappid,d.appname,a.readstatus                  \t ");
        sb.append("  order by b.createtime desc                                                              \t ");

        sql.setSql(sb.toString());
        sql.setString(1, userId);
        sql.setString(2, BusinessNames.APPID);
        // The dates are bound as yyyyMMdd strings and compared with
        // to_char(createtime,'yyyymmdd'). Fixed-width digits sort like dates, and between includes
        // both ends, so notes from any time on the end day match.
        sql.setString(3, DateUtil.dateToString(startTime, "yyyyMMdd"));
        sql.setString(4, DateUtil.dateToString(endTime, "yyyyMMdd"));
        sql.setString(5, userId);

        DataStore ds = sql.executeQuery();
        dob.put("queryResult", ds);

        return dob;
    }

    /**
     * 查看一条详细升级日志
     * @param in
     * @return
     * @throws Exception
     */
    public DataObject showDetailUpdateLog(DataObject in) throws Exception
    {
        String userid = getUser().getUserid();
        String logid = in.getString("logid");
        String subAppid = in.getString("subappid");

        DataObject dob = new DataObject();
        StringBuffer sb = new StringBuffer();
        //将当前用户查看的这条未读日志标识为已读
        sb.append(" update sep.updatelog_read ");
        sb.append(" set readstatus=? ");
        sb.append(" where userid=? and readstatus=? and logid=? ");

        // Marks the user's read row for the whole version as read, not just this sub-application,
        // because import creates one read row per user and version. Rows already read are left as
        // they are.
        sql.setSql(sb.toString());
        sql.setString(1, "1");
        sql.setString(2, userid);
        sql.setString(3, "0");
        sql.setString(4, logid);

        sql.executeUpdate();

        sb.setLength(0);
        sb.append(" select a.xqms,a.gnwz,a.sjsm,a.xqczh,b.appname    ");
        sb.append("  from  sep.updatelog_detail a, sep.app_info b    ");
        sb.append(" where a.logid = ?                                ");
        sb.append("   and a.subappid = ?                             ");
        sb.append("   and b.appid = a.subappid                       ");

        // Then returns each detail line of that version and sub-application, with the
        // sub-application's name, under detaillog. The read update above runs even when no detail
        // rows exist.
        sql.setSql(sb.toString());
        sql.setString(1, logid);
        sql.setString(2, subAppid);

        DataStore ds = sql.executeQuery();
        dob.put("detaillog", ds);

        return dob;
    }

    /**
     * 查看用户的未读升级日志概要信息
     * @param in
     * @return
     * @throws Exception
     */
    public DataObject showUpdateLog(DataObject in) throws Exception
    {
        // Lists unread versions, one row per sub-application the user subscribed to, newest first,
        // under updatelogbrief. cancelSelectedCustomLog reads that same key and its subappid
        // column.
        String userid = getUser().getUserid();

        DataObject dob = new DataObject();
        StringBuffer sb = new StringBuffer();

        //如果当前用户已经定制过该应用,则显示
        sb.append(" select distinct a.logid,b.version,b.createtime,c.subappid,d.appname, \t\t\t\t\t\t ");
        sb.append("        count(subappid)||'条升级说明' logcount  \t\t\t\t\t\t\t\t\t\t\t\t\t ");
        sb.append("   from sep.updatelog_read a, sep.updatelog_natl b ,sep.updatelog_detail c,sep.app_info d      ");
        sb.append(" where a.logid = b.logid                                                                  \t ");
        sb.append("   and b.logid = c.logid                                                                \t     ");
        sb.append("   and a.userid = ?                                                                     \t     ");
        sb.append("   and b.appid = ?                                                                     \t     ");
        sb.append("   and readstatus ='0'                                                                   \t \t ");
        sb.append("   and c.subappid = d.appid                                                               \t ");
        sb.append("   and exists (select 1                                                                   \t ");
        sb.append("                from sep.updatelog_custom                                                 \t ");
        sb.append("               where c.subappid = subappid                                                \t ");
        sb.append("            \t    and userid = ?)                                              \t        \t ");
        sb.append("  group by a.logid,b.version,b.createtime,c.subappid,d.appname                            \t ");
        sb.append("  order by b.createtime desc                                                              \t ");

        sql.setSql(sb.toString());
        sql.setString(1, userid);
        sql.setString(2, BusinessNames.APPID);
        sql.setString(3, userid);

        DataStore ds = sql.executeQuery();
        dob.put("updatelogbrief", ds);

        return dob;
    }
}
