/*
 * Backs a system-monitor screen with two sources: in-memory data about running threads from
 * ActiveThread, and records of finished threads and their SQL read from the
 * sep.m_monitor_thread_info and sep.m_monitor_sql_info tables. Each public method reads its
 * parameters from a request DataObject, adds derived run times, filters and sorts in memory, and
 * returns DataStores under fixed keys such as vds, formdata and tracesqldetail. printSqlByDsToTxt
 * feeds the result of queryclosedThreadSQLDetail through ds2Str and its private helpers to build a
 * plain-text report. Every query method calls setSql on the inherited sql object before binding
 * parameters, because that object is shared across calls. Run times are in seconds in some results
 * and in milliseconds in others, as noted at each method.
 */
package com.solvovex.framework.systemmonitor;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DateUtil;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.BPO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Date;

/**
 * Business object whose public methods take a request DataObject and return a DataObject of named
 * result sets for the monitor pages.
 */
public class SystemMonitorBPO extends BPO {

    /**
     * 格式化数据集到字符串方法
     * 包含列名行
     * 可以把换行列的值打印到下一行
     * @param ds
     * @param columns 要转换的字段名称数组参数，不能为空
     * @param titles 要转换的列的中文名称数组参数，可以为空数组，如果不为空，长度必须与colums参数一致
     * @param colWidths 每列宽度的数组参数，元素为空时沿用前一列的宽度，初始宽度10个字节
     * @param nextLineColumn 换行的列，可以为空。
     * @param spaceBetweenColumns 列间距
     * @return
     */
    private String ds2Str(DataStore ds,
                          String[] columns,
                          String[] titles,
                          Integer[] colWidths,
                          String nextLineColumn,
                          String spaceBetweenColumns
    ) throws Exception {
        StringBuffer sb = new StringBuffer();
        int columnArraySize, titleArraySize;
        int i;
        // Both arrays are read unconditionally, so titles must be an array (possibly empty), never
        // null.
        columnArraySize = columns.length;
        titleArraySize = titles.length;

        if (columnArraySize < 1)
            throw new BusinessException("要转换的字段为空！");

        // An empty titles array means the field names themselves are printed as headers.
        if ((columnArraySize != titleArraySize) && (titleArraySize != 0))
            throw new BusinessException("英文列与中文列的长度不同，请检查！");
        int rows = ds.rowCount();
        // Each data row gets its own separator and repeated header line, so the output reads as
        // one block per row rather than one table.
        for (i = 0; i < rows; i++) {
            sb.append("--------------------------------------------------------------------------\r\n");
            // The width resets to 10 for each row, and a null entry in colWidths reuses the width
            // of the previous column. colWidths needs at least as many entries as columns, or
            // indexing fails.
            int headWidth = 10;
            for (int f = 0; f < columnArraySize; f++) {
                if (colWidths[f] != null) {
                    headWidth = colWidths[f];
                }
                // The header is built one column at a time with one-element arrays, so each column
                // gets its own width. For example, widths {18, null} give the second header 18 as
                // well.
                sb.append(printDsHead(new String[]{columns[f]},
                                      titleArraySize == 0 ? new String[0] : new String[]{titles[f]},
                                      headWidth, spaceBetweenColumns));
            }
            sb.append(newLine());
            sb.append(printDsBodyByRow(ds, columns, colWidths, spaceBetweenColumns, i));
            sb.append(newLine());
            // The wrapped column is printed in full on its own line, without padding, below the
            // padded row.
            if (nextLineColumn != null) {
                sb.append(printDsNextLineCol(ds, nextLineColumn, i));
                sb.append(newLine());
            }
        }
        return sb.toString();
    }

    /**
     * Adds one leading space and then pads with trailing spaces until the byte length reaches
     * strWidth. Longer strings are not cut. For example, "abc" at width 10 becomes " abc" (4
     * bytes) plus 6 spaces. Bytes are counted in the platform default charset, so a multibyte
     * character uses up more than one unit of width.
     */
    private String formatStr(String str, int strWidth) {
        str = " " + str;
        int blankNumber = str.getBytes().length;
        if (blankNumber < strWidth) {
            int length = strWidth - blankNumber;
            for (int i = 0; i < length; i++) {
                str = str + " ";
            }
        }
        return str;
    }

    /**
     * Two CRLF pairs, leaving a blank line between report sections.
     */
    private String newLine() {
        return new StringBuffer().append("\r\n\r\n").toString();
    }

    private String printDsBodyByRow(DataStore ds, String[] columns, Integer[] colWidths,
                                    String spaceBetweenColumns, int rowNum) throws AppException, BusinessException {
        int columnArraySize = columns.length;
        StringBuffer sb = new StringBuffer();
        String columnType;
        Object o;
        if (columnArraySize < 1) {
            throw new BusinessException("要转换的字段为空！");
        } else {
            // The width carries forward across columns in the same way as the header in ds2Str, so
            // body and header columns line up.
            int colWidth = 10;
            for (int f = 0; f < columnArraySize; f++) {
                // Only string, number, boolean and date columns add output. A column of any other
                // type adds nothing, and its spacer is skipped as well.
                columnType = ds.getColumnType(columns[f]);
                o = ds.getObject(rowNum, columns[f]);
                if (o == null) {
                    o = "";
                }
                if ((columnType.equals("string")) || (columnType.equals("number")) ||
                    (columnType.equals("boolean"))) {
                    if (colWidths[f] != null) {
                        colWidth = colWidths[f];
                    }
                    sb.append(formatStr(o.toString(), colWidth) + spaceBetweenColumns);

                } else if (columnType.equals("date")) {
                    // Only the time of day is printed, so the date part of the value does not
                    // appear in the report.
                    String value = DateUtil.dateToString((Date)o, "HH:mm:ss");
                    if (colWidths[f] != null) {
                        colWidth = colWidths[f];
                    }
                    sb.append(formatStr(value, colWidth) + spaceBetweenColumns);
                }
            }
        }
        return sb.toString();
    }

    private String printDsHead(String[] columns, String[] titles, Integer colWidths, String spaceBetweenColumns) throws BusinessException {
        StringBuffer sb = new StringBuffer();
        int columnArraySize, titleArraySize;
        int i;
        columnArraySize = columns.length;
        titleArraySize = titles.length;
        String column;
        if (columnArraySize < 1)
            throw new BusinessException("要转换的字段为空！");

        if ((columnArraySize != titleArraySize) && (titleArraySize != 0))
            throw new BusinessException("英文列与中文列的长度不同，请检查！");
        int colWidth;
        // A width of 0 falls back to 10. The Integer is unboxed here, so it must not be null.
        if (colWidths != 0) {
            colWidth = colWidths;
        } else {
            colWidth = 10;
        }
        for (i = 0; i < columnArraySize; i++) {
            column = columns[i];
            // The display title takes priority over the raw column name when titles are given.
            if (titleArraySize != 0) {
                sb.append(formatStr(titles[i].toString(), colWidth) + spaceBetweenColumns);
            } else {
                sb.append(formatStr(column.toString(), colWidth) + spaceBetweenColumns);
            }
        }

        return sb.toString();

    }

    // 打印换行列的方法
    private String printDsNextLineCol(DataStore ds, String column, int rowNum) throws AppException, BusinessException {
        StringBuffer sb = new StringBuffer();
        String columnType = ds.getColumnType(column);
        Object o = ds.getObject(rowNum, column);
        if (o == null) {
            o = "";
        }
        if ((columnType.equals("string")) || (columnType.equals("number"))
            || (columnType.equals("boolean"))) {
            sb.append(o.toString());
        } else if (columnType.equals("date"))
            sb.append(DateUtil.dateToString((Date)o, "HH:mm:ss"));

        return sb.toString();
    }

    /**
     * 根据查询条件查询活动线程编号
     * @param request String date,int 执行时间的秒数
     * 返回结果： vds 查询数据集
     */
    public DataObject getActiveThreadInfo(DataObject request) throws AppException {
        // Despite the key name, the "date" value is a minimum run time in seconds. Empty or
        // missing means 0, and non-numeric text makes parseInt throw.
        String date = request.getString("date");
        boolean zxsbjxc = request.getBoolean("zxsbjxc");
        String clientip = request.getString("clientip", "");
        int execTime = 0;
        if (date != null && !"".equals(date)) {
            execTime = Integer.parseInt(date);
        }
        Date startTime;
        Date endTime;
        DataStore allActiveThread = new DataStore();//存放所有的活动线程信息
        DataObject sendData = new DataObject();
        DataObject formdata = new DataObject();
        DataStore fds = new DataStore();
        // When the flag is set, only the threads traced for the given client IP are fetched;
        // otherwise all active threads are fetched.
        if (zxsbjxc) {
            allActiveThread = com.solvovex.framework.systemmonitor.ActiveThread.getAllActiveThread(clientip);
        } else {
            allActiveThread = com.solvovex.framework.systemmonitor.ActiveThread.getAllActiveThread();
        }

        for (int i = 0; i < allActiveThread.rowCount(); i++) {
            //计算运行时间
            DataObject dto = allActiveThread.get(i);
            startTime = dto.getDate("startTime");
            endTime = dto.getDate("endTime");
            // A thread with no end time is still running, so its run time is measured up to now.
            // Integer division gives whole seconds: 2500 ms becomes 2.
            if (endTime == null) {
                dto.put("runtime", (new Date().getTime() - startTime.getTime()) / 1000);
            } else {
                dto.put("runtime", (endTime.getTime() - startTime.getTime()) / 1000);
            }

        }

        // The threshold is placed into the filter expression as a number, keeping rows with
        // runtime of at least execTime seconds. With execTime 0, every row with a non-negative run
        // time is kept.
        allActiveThread.filter(" runtime >= " + execTime + " ");//过掉执行时间小于execTime的活动线程
        // Newest threads come first.
        allActiveThread.sortdesc("startTime");
        sendData.put("vds", allActiveThread);
        // formdata holds a single row that tells the page when the data was taken and which
        // tracing mode was used.
        formdata.put("refreshTime", new Date());
        formdata.put("zxsbjxc", zxsbjxc);
        fds.addRow(formdata);
        sendData.put("formdata", fds);
        return sendData;
    }

    /**
     * 查询执行完毕的查询信息
     * @param request
     * @return DataObject
     * vds DataStore 查询数据集
     * 查询数据对应的列名如下：a.uuid, a.threadlabel, a.clientip, a.clientname, a.starttime, a.endtime, a.sqlnumber, a.threadstate
     */
    public DataObject getClosedThreadInfo(DataObject request) throws AppException {
        String ti = request.getString("ti");
        String sqlnumber = request.getString("SQL");
        String monitorIp = request.getString("monitorIp");
        int timeInLong = 0;
        if (ti != null && !"".equals(ti)) {
            // The seconds threshold is converted to milliseconds because the runtime computed
            // below for finished threads is in milliseconds.
            timeInLong = Integer.parseInt(ti) * 1000;
        }
        DataStore ds = new DataStore();
        DataObject sendData = new DataObject();
        DataObject formdata = new DataObject();
        DataStore fds = new DataStore();
        // "%" in the LIKE clause matches every client IP. A given monitorIp is bound as typed, so
        // any % or _ it contains also act as wildcards.
        String clientip = "%";
        if (monitorIp != null && !"".equals(monitorIp)) {
            clientip = monitorIp;
        }
        StringBuffer sql = new StringBuffer()
                .append(" select a.uuid, a.threadlabel, a.clientip, a.clientname, a.starttime, ")
                .append("        a.endtime, a.sqlnumber, a.threadstate  ")
                .append("   from sep.m_monitor_thread_info a ")
                .append(" where a.clientip like ? ")
                .append("   and a.sqlnumber>= ? ");
        this.sql.setSql(sql.toString());
        this.sql.setString(1, clientip);
        this.sql.setString(2, sqlnumber);
        ds = this.sql.executeQuery();

        for (int i = 0; i < ds.rowCount(); i++) {
            //计算运行时间
            Date d1 = ds.getDate(i, "starttime");
            Date d2 = ds.getDate(i, "endtime");
            // Run time here is end minus start in milliseconds, and both timestamps must be
            // present for every returned row.
            ds.put(i, "runtime", d2.getTime() - d1.getTime());
        }

        // Rows below the millisecond threshold are left out of the returned set rds.
        DataStore rds = ds.findAll("runtime >= " + timeInLong + " ");
        rds.sortdesc("startTime");
        sendData.put("vds", rds);
        formdata.put("refreshTime", new Date());
        fds.addRow(formdata);
        sendData.put("formdata", fds);
        return sendData;
    }

    /**
     * 查询执行完毕的线程详细信息
     * @param request
     * @return DataObject
     * 执行完毕的线程详细信息
     * a.uuid, a.threadlabel, a.clientip, a.clientname, a.starttime,
     * a.endtime, a.sqlnumber, a.threadstate
     */
    public DataObject getClosedThreadInfoById(DataObject request) throws AppException {
        String uuid = request.getString("uuid");
        String clientip = "%";
        // Only when jxsbjxc is set is the lookup limited to serverip; otherwise every recorded
        // thread is loaded before the in-memory search by uuid.
        boolean jxsbjxc = request.getBoolean("jxsbjxc");
        if (jxsbjxc) {
            clientip = request.getString("serverip");
        }
        StringBuffer sql = new StringBuffer()
                .append(" select a.uuid, a.threadlabel, a.clientip, a.clientname, a.starttime, ")
                .append("        a.endtime, a.sqlnumber, a.threadstate ")
                .append("   from sep.m_monitor_thread_info a ")
                .append(" where a.clientip like ? ");
        this.sql.setSql(sql.toString());
        this.sql.setString(1, clientip);
        DataStore ds = this.sql.executeQuery();
        Date startTime;
        Date endTime;
        // Run time in whole seconds, measured up to now for rows with no end time.
        for (int i = 0; i < ds.rowCount(); i++) {
            //计算运行时间
            DataObject dto = ds.get(i);
            startTime = dto.getDate("startTime");
            endTime = dto.getDate("endTime");
            if (endTime == null) {
                dto.put("runtime", (new Date().getTime() - startTime.getTime()) / 1000);
            } else {
                dto.put("runtime", (endTime.getTime() - startTime.getTime()) / 1000);
            }
        }
        // The uuid is joined into the find expression without quotes. Only the first matching row
        // is returned, and null is returned when no row matches.
        int result = ds.find(" uuid == " + uuid);
        if (result != -1) {
            return ds.getRow(result);
        } else {
            return null;
        }
    }

    /**
     * 根据查询条件查询活动线程编号
     * @param request String uuid
     * 返回detailInfo 线程详细信息
     */
    public DataObject getDetailInfoByThreadId(DataObject request) throws AppException {
        String uuid = request.getString("uuid");
        Date startTime;
        Date endTime;
        DataObject vd = ActiveThread.getActiveThreadInfoByuuid(uuid);
        if (vd == null) {
            return null;
        } else {
            startTime = vd.getDate("startTime");
            endTime = vd.getDate("endTime");
            // A running thread has no end time, so the current time is used instead.
            if (endTime == null) {
                vd.put("runtime", (new Date().getTime() - startTime.getTime()) / 1000);
            } else {
                vd.put("runtime", (endTime.getTime() - startTime.getTime()) / 1000);
            }
            return vd;
        }
    }

    /**
     * 根据查询条件查询活动线程编号
     * @param request String uuid
     * 返回detailInfo 线程详细信息
     */
    public DataObject getDetailInfoByuuid(DataObject request) throws AppException {
        String uuid = request.getString("uuid");
        Date startTime;
        Date endTime;
        DataObject vd = ActiveThread.getActiveThreadInfoByuuid(uuid);
        if (vd == null) {
            return new DataObject();
        } else {
            startTime = vd.getDate("startTime");
            endTime = vd.getDate("endTime");
            if (endTime == null) {
                vd.put("runtime", (new Date().getTime() - startTime.getTime()) / 1000);
            } else {
                vd.put("runtime", (endTime.getTime() - startTime.getTime()) / 1000);
            }
            return vd;
        }
    }

    public DataObject getFlag(DataObject request) throws AppException {
        String clientip = request.getString("clientip");
        // The tracing flag for the client IP is returned in row 0 of the "form" DataStore.
        boolean zxsbjxc = ActiveThread.isClientipTraceThread(clientip);
        DataStore ds = new DataStore();
        ds.put(0, "zxsbjxc", zxsbjxc);
        DataObject dto = new DataObject();
        dto.put("form", ds);
        return dto;
    }

    /**
     * 将执行完毕的线程的sql总信息和sql明细打印成文本
     * @param request uuid
     * 打印的线程信息列：
     * threadAllRunTime 线程运行总时间
     * beforeSqlRunTime sql执行之前时间
     * afterSqlRunTime sql执行之后时间
     * @return DataObject
     * result 打印结果的字节数组
     */
    public DataObject printSqlByDsToTxt(DataObject request) throws Exception {
        // The report is built from the same data as queryclosedThreadSQLDetail, so the values are
        // in milliseconds. threadInfo has a single row.
        DataObject result = queryclosedThreadSQLDetail(request);
        DataStore threadInfo = result.getDataStore("threadInfo");
        String[] columns = {"threadAllRunTime", "beforeSqlRunTime", "afterSqlRunTime"};
        String[] columnTitles = {"线程运行总时间", "sql执行前时间", "sql执行后时间"};
        // Column widths for the thread summary table; each column's own title sets how wide it
        // needs to be.
        Integer[] colWidth = new Integer[3];
        colWidth[0] = 18;
        colWidth[1] = 12;
        colWidth[2] = 10;
        String spaceBetweenColumns = "   ";
        StringBuffer sb = new StringBuffer();
        String th = ds2Str(threadInfo, columns, columnTitles, colWidth, null,
                           spaceBetweenColumns);
        DataStore ds = result.getDataStore("tracesqldetail");
        // Columns of the per-SQL table. interval and runtime come from queryclosedThreadSQLDetail
        // in milliseconds.
        columns = new String[]{"sqlno", "interval", "sqlbegintime", "runtime", "sqlstate", "sqlnrows"};
        columnTitles = new String[]{"sqlno", "间隔时间(ms)", "开始时间", "运行时间", "运行状态", "行数"};
        colWidth = new Integer[6];
        colWidth[0] = 11;
        colWidth[1] = 12;
        colWidth[2] = 10;
        colWidth[3] = 12;
        colWidth[4] = 10;
        colWidth[5] = 10;
        spaceBetweenColumns = "  ";
        // The full SQL with its parameters filled in is printed under each SQL row rather than as
        // a column.
        String columnNextLine = "allsqlstring";

        String bs = ds2Str(ds, columns, columnTitles, colWidth,
                           columnNextLine, spaceBetweenColumns);
        sb.append(th).append(bs);
        DataObject dto = new DataObject();
        // The text is returned as bytes encoded with the platform default charset.
        dto.put("result", sb.toString().getBytes());
        return dto;
    }

    /**
     * 通过线程标号查询线程任务最后执行的sql详细
     * @param request String uuid,
     * @return DataObject
     *         sqlstring sql语句最后一条执行sql
     *         sqlpara    SQL参数
     *         sqlstate   SQL状态
     */
    public DataObject queryLastSqlDetail(DataObject request) throws AppException {
        String uuid = request.getString("uuid"); //线程标号
        DataStore ds = new DataStore();
        DataObject sendData = new DataObject();
        DataObject formdata = new DataObject();
        DataObject vd = ActiveThread.getLastSqlInfoOfActiveThread(uuid);
        // A missing thread is marked with notExist, while sqldetail is always present and is
        // simply empty in that case.
        if (vd != null) {
            ds.addRow(vd);
        } else {
            sendData.put("notExist", true);
        }
        sendData.put("sqldetail", ds);
        return sendData;
    }

    /**
     * 查询执行完毕的线程里面的具体sql信息
     * @param request
     * @return DataObject
     * 执行sql的具体信息
     * ('a.uuid', 'a.threadlabel',
     *        'a.clientip',
     *        'a.clientname',
     *        'a.starttime',
     *        'a.endtime',
     *        'a.sqlnumber',
     *        'a.threadstate',
     *        'b.sqlno',
     *        'b.Sqlstate',
     *        'b.Sqlpara',
     *        'b.Sqlbegintime',
     *        'b.Sqlendtime',
     *        'b.Sqlnrows')
     */
    public DataObject querySQLinClosedTread(DataObject request) throws AppException, SQLException, IOException {
        int runtime = request.getInt("runtime", 0);
        String clientip = request.getString("clientip1");
        StringBuffer sql = new StringBuffer();
        sql.append(" select a.uuid, a.threadlabel, a.clientip, a.clientname, a.starttime, ");
        sql.append("        a.endtime, a.sqlnumber, a.threadstate, b.sqlno, b.sqlstate, ");
        sql.append("        b.sqlpara, b.sqlbegintime,  b.sqlendtime,  b.sqlnrows,b.sqlstring ");
        sql.append("   from sep.m_monitor_thread_info a, ");
        sql.append("        sep.m_monitor_sql_info b  ");
        sql.append("  where a.uuid = b.uuid ");
        // The placeholder is added only when clientip is given, and the same test guards the
        // binding below, so the two conditions must stay the same.
        if (clientip != null && !"".equals(clientip)) {
            sql.append(" and a.clientip = ? ");
        }
        DataStore ds = new DataStore();
        this.sql.setSql(sql.toString());
        if (clientip != null && !"".equals(clientip)) {
            this.sql.setString(1, clientip);
        }
        ds = this.sql.executeQuery();
        for (int i = 0; i < ds.rowCount(); i++) {
            // Each sqlstring is stored as a Blob and read fully into memory. The int cast limits
            // the length that can be read.
            Blob blob = (Blob)ds.getObject(i, "sqlstring");
            InputStream input = new ByteArrayInputStream(blob.getBytes(1,
                                                                               (int)blob.length()));
            StringBuffer sql2 = new StringBuffer();
            byte[] b = new byte[4096];
            int n = 0;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Copies the stream in 4096-byte chunks until read returns -1.
            while ((n = input.read(b)) != -1) {
                bytes.write(b, 0, n);
            }
            // The bytes are decoded with the platform default charset and then replace the Blob in
            // the same column.
            sql2.append(new String(bytes.toByteArray()));
            ds.put(i, "sqlstring", sql2.toString());

            //计算运行时间
            DataObject o = ds.get(i);
            Date startTime = o.getDate("startTime");
            Date endTime = o.getDate("endTime");
            if (endTime == null) {
                // Thread run time in seconds, using the current time when the thread has not
                // ended.
                o.put("runtime", (new Date().getTime() - startTime.getTime()) / 1000);
            } else {
                o.put("runtime", (endTime.getTime() - startTime.getTime()) / 1000);
            }

            //计算sql运行时间
            Date s1 = o.getDate("sqlbegintime");
            Date s2 = o.getDate("sqlendtime");
            if (s2 == null) {
                o.put("sqlruntime", (new Date().getTime() - s1.getTime()) / 1000);
            } else {
                o.put("sqlruntime", (s2.getTime() - s1.getTime()) / 1000);
            }
        }
        // The threshold from the request is in seconds and defaults to 0. It is compared with
        // sqlruntime, not with the thread's runtime.
        ds.filter(" sqlruntime >= " + runtime + " ");//过掉执行时间小于runtime的sql
        ds.sortdesc("startTime");
        DataObject send = new DataObject();
        send.put("vds", ds);
        return send;
    }

    /**
     * 查询活动线程的SQL跟踪明细
     * @param request String uuid
     * @return DataObject
     * tracesqldetail SQL跟踪明细，runtime为SQL运行秒数
     * formdata 刷新时间
     */

    public DataObject queryTraceSqlDetail(DataObject request) throws AppException {
        String uuid = request.getString("uuid"); //线程编号
        DataStore tds = new DataStore();
        DataObject sendData = new DataObject();
        DataObject formdata = new DataObject();
        DataStore fds = new DataStore();
        // For an active thread, the SQL trace rows get a runtime in seconds, measured up to now
        // for an SQL that is still running.
        DataStore ds = ActiveThread.getActiveThreadSqlTrace(uuid);
        for (int i = 0; i < ds.rowCount(); i++) {
            DataObject dto = ds.get(i);
            Date d1 = dto.getDate("sqlbegintime");
            Date d2 = dto.getDate("sqlendtime");
            if (d2 == null) {
                dto.put("runtime", (new Date().getTime() - d1.getTime()) / 1000);
            } else {
                dto.put("runtime", (d2.getTime() - d1.getTime()) / 1000);
            }
        }
        ds.sortdesc("startTime");
        sendData.put("tracesqldetail", ds);
        formdata.put("refreshTime", new Date());
        fds.addRow(formdata);
        sendData.put("formdata", fds);

        return sendData;
    }

    /**
     * 查询执行完毕的查询的sql总信息
     * @param request uuid
     * @return DataObject
     * 查询数据对应的列名如下：a.uuid, a.sqlno, a.sqlstate, a.sqlstring, a.sqlpara,
     * a.sqlbegintime, a.sqlendtime, a.sqlnrows
     */
    public DataObject queryclosedThreadSQLDetail(DataObject request) throws AppException, SQLException, IOException {
        String uuid = request.getString("uuid");
        DataStore ds = new DataStore();
        DataObject sendData = new DataObject();
        DataObject dto = new DataObject();
        DataStore threadInfo = new DataStore();
        StringBuffer sql = new StringBuffer()
                .append(" select a.uuid, a.sqlno, a.sqlstate, a.sqlstring, a.sqlpara, ")
                .append("        a.sqlbegintime, a.sqlendtime, a.sqlnrows ")
                .append("   from sep.m_monitor_sql_info a ")
                .append("  where a.uuid = ? ");
        // The SQL rows use the shared sql object, while the thread row below uses its own Sql
        // instance, so the two queries never share statement state.
        this.sql.setSql(sql.toString());
        this.sql.setString(1, uuid);
        ds = this.sql.executeQuery();

        Sql sq = new Sql();
        sq.setSql(new StringBuffer()
                .append(" select a.uuid, a.threadlabel, a.clientip, a.clientname, a.starttime, ")
                .append("        a.endtime, a.sqlnumber, a.threadstate ")
                .append("   from sep.m_monitor_thread_info a ")
                .append(" where a.uuid = ? ")
                .toString());
        sq.setString(1, uuid);
        // The query has no ORDER BY. Row 0 and the last row are taken as the first and last SQL in
        // whatever order the database returns them.
        DataStore tds = sq.executeQuery();
        if (tds.rowCount() > 0) {
            // Total thread time in milliseconds; the thread must have an end time.
            dto.put("threadAllRunTime", (tds.getDate(0, "endtime").getTime() - tds.getDate(0, "starttime").getTime()));
        }
        if (tds.rowCount() > 0 && ds.rowCount() > 0) {
            // Time before the first SQL is first SQL begin minus thread start, and time after is
            // thread end minus last SQL end. For example, a start at 10:00:00.000 and a first SQL
            // at 10:00:00.300 give 300.
            dto.put("beforeSqlRunTime", (ds.getDate(0, "sqlbegintime").getTime() - tds.getDate(0, "starttime").getTime()));
            dto.put("afterSqlRunTime", (tds.getDate(0, "endtime").getTime() - ds.getDate(ds.rowCount() - 1,
                                                                                         "sqlendtime").getTime()));
        }

        int rowNums = ds.rowCount();
        for (int i = 0; i < rowNums; i++) {
            Blob blob = (Blob)ds.getObject(i, "sqlstring");
            InputStream input = new ByteArrayInputStream(blob.getBytes(1,
                                                                               (int)blob.length()));
            StringBuffer sql2 = new StringBuffer();
            byte[] b = new byte[4096];
            int n = 0;
            while ((n = input.read(b)) != -1) {
                sql2.append(new String(b, 0, n));
            }
            String sqlString = sql2.toString();
            // The stored text is replaced with the output of BasicFormatterImpl.formatSql, so
            // later comparisons and the substitution below work on the formatted text.
            ds.put(i, "sqlstring",
                   new BasicFormatterImpl().formatSql(sqlString));
            Date s1 = ds.getDate(i, "sqlbegintime");
            Date s2 = ds.getDate(i, "sqlendtime");
            // SQL run time in milliseconds; both SQL timestamps must be present.
            ds.put(i, "runtime", s2.getTime() - s1.getTime());
            // The first SQL's interval is measured from thread start, and each later one from the
            // previous SQL's end. For example, a previous end at 10:00:01.200 and a begin at
            // 10:00:01.500 give 300. With no thread row, row 0 gets no interval.
            if (i == 0 && tds.rowCount() > 0) {
                ds.put(i, "interval",
                       ds.getDate(i, "sqlbegintime").getTime() - tds.getDate(0, "starttime").getTime());
            } else if (i > 0) {
                ds.put(i, "interval",
                       ds.getDate(i, "sqlbegintime").getTime() - ds.getDate(i - 1, "sqlendtime").getTime());
            }

            // Counts how many rows directly before row i hold the same SQL, ignoring case. Three
            // identical rows in a row produce no remark, then "再1", then "再2". An empty or null
            // SQL ends the count.
            int timesreduce = 0;//增加多少次：例如：再1，或再2
            //判断是否与前面的sql相同，如果是则将连续重复次数存在remarks列
            for (int k = i; k > 0; k--) {
                String nowSql = ds.getString(k, "sqlstring");
                String preSql = ds.getString(k - 1, "sqlstring");
                if (nowSql == null || "".equals(nowSql) || preSql == null || "".equals(preSql)
                        || !nowSql.equalsIgnoreCase(preSql)) {
                    break;
                }
                timesreduce++;
            }
            if (timesreduce > 0) {
                ds.put(i, "remarks", "再" + timesreduce);
            }

            //将SQL原始语句和参数组合成完整的SQL语句(以可执行的方式)
            try {
                // Each newline-separated value in sqlpara replaces the next "?" in order and is
                // wrapped in single quotes. For example, "a = ? and b = ?" with "1\nx" becomes "a
                // = '1' and b = 'x'". Extra values are ignored, and a "?" with no value left stays
                // as it is.
                String sqlS = ds.getString(i, "sqlstring");
                String v = ds.getString(i, "sqlpara");
                if (v != null) {
                    String[] values = v.split("\n");
                    int valueLen = values.length;
                    for (int j = 0; j < valueLen; j++) {
                        int temp = sqlS.indexOf("?");
                        if (temp > -1) {
                            sqlS = sqlS.substring(0, temp) + "'" + values[j] +
                                    "'" + sqlS.substring(temp + 1, sqlS.length());
                        }
                    }
                }
                ds.put(i, "allsqlstring", sqlS);
            } catch (Exception ex) {
                // Any failure while filling in parameters stores a message in place of the SQL, so
                // a single bad row does not end the report.
                ds.put(i, "allsqlstring", "组合SQL原始语句和SQL参数时出现异常!");
            }
        }
        sendData.put("tracesqldetail", ds);
        // threadInfo always has one row, which is empty when the thread record was not found.
        threadInfo.addRow(dto);
        sendData.put("threadInfo", threadInfo);

        return sendData;
    }

    /**
     * 刷新线程配置信息
     * @param request
     * @return DataObject
     */
    public DataObject refreshThreadConfig(DataObject request) throws AppException {
        String clientip = request.getString("clientip");
        // Both tracing flags for the client IP are returned in row 0 of formconfig.
        boolean trackthread = ActiveThread.isClientipTraceThread(clientip);
        boolean trackaso = ActiveThread.isClientipTraceAso(clientip);
        DataStore ds = new DataStore();
        ds.put(0, "trackthread", trackthread);
        ds.put(0, "trackaso", trackaso);
        DataObject dto = new DataObject();
        dto.put("formconfig", ds);
        return dto;
    }

    /**
     * 试着执行sql语句
     * @param request rawSqlNRows 原始语句返回打印的信息
     * trysqlstr 试执行的sql语句
     */
    public DataObject tryToExecuteSql(DataObject request) throws AppException,
                                                                 BusinessException {
        String rawSqlNRows = request.getString("rawSqlNRows");//原始语句返回打印的 信息
        String trysqlstr = request.getString("trysqlstr", "");//试执行的语句
        if (trysqlstr == null || "".equals(trysqlstr)) {
            throw new BusinessException("试执行的sql为空，请检查!");
        }
        // Checked as substrings of the lower-cased text, so a word such as "updated_at" anywhere
        // in the query also causes rejection.
        String lowerSqlStr = trysqlstr.toLowerCase();
        if (lowerSqlStr.indexOf("insert") > -1 || lowerSqlStr.indexOf("update") >
            -1 || lowerSqlStr.indexOf("delete") > -1) {
            throw new BusinessException("试执行的sql只能用作查询、" +
                                        "不能包含【insert】、【delete】、【update】关键字!");
        }
        String trimmedSqlStr = lowerSqlStr.trim();
        // After trimming, the text must start with select or with, and any semicolon is refused,
        // which permits a single statement only.
        if (!(trimmedSqlStr.startsWith("select") || trimmedSqlStr.startsWith("with"))
            || trimmedSqlStr.indexOf(";") > -1) {
            throw new BusinessException("试执行的sql只能是单条查询语句!");
        }
        // The text is run without bound parameters, so any "?" must already have been replaced.
        sql.setSql(trysqlstr);
        // Wall-clock milliseconds around executeQuery only, returned as a string.
        Date startDate = DateUtil.getCurrentDate();
        DataStore sqlresult = sql.executeQuery();
        String sqlRunTime = "" + (DateUtil.getCurrentDate().getTime() -
                                  startDate.getTime());
        DataObject result = new DataObject();
        result.put("sqlresult", sqlresult);//试执行sql后返回
        // rawSqlNRows is passed back unchanged so the page can compare it with the trial result.
        result.put("rawSqlNRows", rawSqlNRows);//原始语句返回打印的 信息
        result.put("sqlRunTime", sqlRunTime);//sql执行时间
        return result;
    }
}
