/*
 * Runs one parameterised statement as a batch, taking values from each row of a DataStore and from
 * named auxiliary variables. executeUpdate parses :{name} placeholders from caller SQL, while
 * insertTable builds an insert from a list of column or column:source pairs. Both fill sqlvarlist,
 * bind it in order as string, number or date for each row, queue one batch entry per row and
 * execute through the shared Sql object. A normal run ends with reset(), which discards variables,
 * so they must be set again before each run. getSqlExecuteResult then returns the update counts.
 */
package com.solvovex.framework.util.dssql;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.sql.BatchUpdateException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 类说明 批量执行sql类，实现批量插入和修改。
 */
public class DSSql {

    /**
     * canSetPara holds one of the first two flags and sqlstate one of the three state strings,
     * which are compared with equals.
     */
    static boolean RECEIVEPARA = true; // 可以接受参数的状态
    static boolean REJECTPARA = false; // 不可以接受参数的状态
    static String SQLDONE = "2"; // 执行完成
    static String SQLISRUNNING = "1"; // 执行中
    static String SQLUNDONE = "0"; // 没有执行
    /**
     * Turned off when executeUpdate or insertTable starts and turned back on by reset(); while it
     * is off, the setXxxVar methods throw.
     */
    private boolean canSetPara;
    /**
     * Is -1 after reset(). After a successful run it holds the length of the count array, and
     * after a BatchUpdateException the length of that exception's update counts.
     */
    private int index; // 产生错误的行数
    private DataStore paras; // 存储同步参数的DataStore
    private Sql sql;
    /**
     * Null until executeBatch returns a result.
     */
    private int[] row; // 执行结果集
    private String sqlstate; // 执行状态
    private String sqlString; // 执行的sql语句
    /**
     * Built in placeholder or column-list order, which is also the order of the ? markers, so
     * entry k binds parameter k+1.
     */
    private ArrayList<SqlVarBean> sqlvarlist; // 解析sql语句中组装的比较关系 ；如 {1} = :{a}
    /**
     * Keys are lowercased names; reset() replaces the whole map.
     */
    private HashMap<String, VarBean> varMap; // 临时变量map

    /**
     * Marks that no row position is known.
     */
    private int UNKOWNIDEX = -1;

    /**
     * 初始化DSSql实例
     */
    public DSSql() {
        // One Sql object serves every run; its batch is cleared with resetBatch before each new
        // statement is set.
        this.sql = new Sql();
        this.reset();
    }

    /**
     * 检查辅助变量与DataStore中的字段是否有重复的情况，如有则抛出异常
     *
     * @throws AppException 统一的异常类
     */
    private void checkDataStoreRepeatWithVar() throws AppException {
        // Lookups check varMap before the DataStore columns, so a name present in both would
        // quietly take the variable; rejecting it up front keeps the value source unambiguous.
        for (String s : this.paras.getColumnName()) {
            if (this.varMap.containsKey(s)) {
                this.reset();
                throw new AppException("dssql类中传入的辅助变量【" + s + "】,与datastore变量集中的列名存在重复情况。");
            }
        }
    }

    /**
     * 校验sql语句的有效性。
     *
     * @throws AppException
     */
    private void checkSqlStringValidation() throws AppException {
        String[] columns = this.paras.getColumnName();
        HashMap<String, Object> columnMap = new HashMap<String, Object>();
        for (String temp : columns) {
            columnMap.put(temp, null);

        }

        // Splitting on ':' or '}' leaves each placeholder as a piece starting with '{'. For
        // example, "a=:{a} where c=:{c}" gives "a=", "{a", " where c=", "{c", and stripping the
        // brace yields a and c.
        String[] sqlsplit = this.sqlString.split(":|}");
        for (String spl : sqlsplit) {
            if (spl.startsWith("{")) {
                String temp = spl.substring(1);
                // Only checks that each name resolves; types are checked later in
                // getSqlVarListFromSqlString.
                if (!(this.varMap.containsKey(temp) || columnMap.containsKey(temp))) {
                    this.reset();
                    throw new AppException("sql语句中的变量未找到对应的参数值，请检查参数设置或修改sql语句！");
                }
            }
        }

    }

    /**
     * 解析columnlist,获取字段与字段的所有map集
     *
     * @param columnlist 关系字段
     * @throws AppException 统一的异常类
     */
    private void getColumnMapFormDs(String columnlist) throws AppException {

        String[] columns = this.paras.getColumnName();
        HashMap<String, Object> columnMap = new HashMap<String, Object>();
        for (String temp : columns) {
            columnMap.put(temp, null);
        }

        String[] columnSplit = columnlist.split(",");
        for (String temp : columnSplit) {
            String t = temp;
            // For "b:a" the source name a is checked; for a plain "a" the name itself is checked.
            // With more colons, only the second piece is used.
            if (temp.split(":").length != 1) {
                t = temp.split(":")[1];
            }
            if (!(this.varMap.containsKey(t) || columnMap.containsKey(t))) {
                this.reset();
                throw new AppException("未获取到关系中的变量【" + t + "】,对应的变量值！");
            }
        }

    }

    /**
     * 获取批量插入的sql语句，形如insert into tablename (c1,c2,c3) values (?,?,?);
     *
     * @param tablename 表名
     * @return 组装好的批量插入sql语句
     */
    private String getInsertSql(String tablename) {
        StringBuffer sb = new StringBuffer();

        sb.setLength(0);

        // tablename is placed into the text directly, not bound as a parameter.
        sb.append("insert into " + tablename + " ( ");

        // With sqlvarlist entries a and b, the result is "insert into s.t ( a,b) values( ?, ? )".
        // Writing one ? per entry keeps the parameter count equal to the column count.
        for (int i = 0; i < this.sqlvarlist.size(); i++) {
            String c = this.sqlvarlist.get(i).getSqlvar();
            if (i == sqlvarlist.size() - 1) {
                sb.append(c + ")");
            } else {
                sb.append(c + ",");
            }
        }

        sb.append(" values( ");

        for (int i = 0; i < this.sqlvarlist.size(); i++) {
            if (i == sqlvarlist.size() - 1) {
                sb.append("? )");
            } else {
                sb.append("?, ");
            }
        }

        return sb.toString();
    }

    /**
     * 获取关系中字段与语句中该字段之间的关系集
     *
     * @throws AppException 统一异常类
     */
    private void getSqlVarListFromSqlString() throws AppException {
        String[] columns = this.paras.getColumnName();
        HashMap<String, Object> columnMap = new HashMap<String, Object>();
        for (String temp : columns) {
            columnMap.put(temp, null);
        }

        // Uses the same split as checkSqlStringValidation, so entries come out in the order the
        // placeholders appear.
        String[] sqlsplit = this.sqlString.split(":|}");
        for (String spl : sqlsplit) {
            if (spl.startsWith("{")) {
                String temp = spl.substring(1);
                SqlVarBean sqlvartem;
                // A variable wins over a column of the same name; its type and value are copied
                // into the entry at parse time.
                if (this.varMap.containsKey(temp)) {
                    sqlvartem = new SqlVarBean();
                    sqlvartem.setIsvar(true);
                    sqlvartem.setSqlvar(temp);
                    sqlvartem.setType(this.varMap.get(temp).getType());
                    sqlvartem.setValue(this.varMap.get(temp).getValue());

                    this.sqlvarlist.add(sqlvartem);
                } else if (columnMap.containsKey(temp)) {
                    // The column must have a type recorded in the DataStore other than "null".
                    // That type string later selects the binding in the string/number/date chains.
                    LinkedHashMap<String, String> columnTypeMap = this.paras.getTypeMap();
                    if (!columnTypeMap.containsKey(temp)) {
                        this.reset();
                        throw new AppException("对应关系中的参数【" + temp + "】,未查询到对应的参数值！");
                    }
                    String type = columnTypeMap.get(temp);
                    if ("null".equals(type)) {
                        this.reset();
                        throw new AppException("对应关系中的参数【" + temp + "】,未查询到对应的参数值！");
                    }

                    sqlvartem = new SqlVarBean();
                    sqlvartem.setIsvar(false);
                    sqlvartem.setSqlvar(temp);
                    sqlvartem.setType(type);
                    // Column entries carry no value; each row's value is read at bind time.
                    sqlvartem.setParaname(temp);
                    this.sqlvarlist.add(sqlvartem);
                } else {
                    this.reset();
                    throw new AppException("sql语句中的变量未找到对应的参数值，请检查参数设置或修改sql语句！");
                }
            }
        }
    }

    /**
     * 将sql语句中的变量替换为占位符
     *
     * @return 组装好的sql语句
     */
    private String replaceSqlString() {
        // Each ":{name}" is replaced by "?" everywhere it occurs, e.g. "set a=:{a} where c=:{c}"
        // becomes "set a=? where c=?".
        String result = this.sqlString;
        for (SqlVarBean temp : this.sqlvarlist) {
            String s = temp.getSqlvar();
            result = result.replace(":{" + s + "}", "?");
        }
        return result;
    }

    /**
     * 设置sql语句中的参数值
     *
     * @throws AppException 统一异常类
     */
    private void setInsertPara() throws AppException {
        // Binds sqlvarlist for each DataStore row. Column entries are read by paraname, so a "b:a"
        // pair fills column b from source a, and variable values repeat on every row.
        int para_index = 1;
        for (int i = 0; i < this.paras.rowCount(); i++) {
            // 每一行的参数序号从1开始
            para_index = 1;
            for (SqlVarBean bean : this.sqlvarlist) {
                boolean isvar = bean.isIsvar();
                String type = bean.getType();
                String sqlvar = bean.getSqlvar();
                String paraname = bean.getParaname();

                Object para_find = null;

                if (isvar) {
                    para_find = bean.getValue();
                } else {
                    para_find = this.paras.getObject(i, paraname);
                }

                // A null value is still bound, as a SQL NULL typed by the entry's type; an unknown
                // type aborts the run.
                if (para_find == null) {
                    if ("string".equals(type)) {
                        this.sql.setNull(para_index, Types.VARCHAR);
                    } else if ("number".equals(type)) {
                        this.sql.setNull(para_index, Types.DOUBLE);
                    } else if ("date".equals(type)) {
                        this.sql.setNull(para_index, Types.DATE);
                    } else {
                        this.reset();
                        throw new AppException("参数【 " + sqlvar + "】，对应的参数变量存在错误。");
                    }
                } else {
                    if ("string".equals(type)) {
                        this.sql.setString(para_index, String.valueOf(para_find));
                    } else if ("number".equals(type)) {
                        // Numbers go through their text form, so an Integer 7 binds as 7.0. Text
                        // that is not a number raises NumberFormatException rather than
                        // AppException.
                        this.sql.setDouble(para_index, Double.valueOf(para_find.toString()));
                    } else if ("date".equals(type)) {
                        // Date values must be java.util.Date instances for this cast.
                        this.sql.setDateTime(para_index, (Date) para_find);
                    } else {
                        this.reset();
                        throw new AppException("参数【 " + sqlvar + "】，对应的参数变量存在错误。");
                    }

                }

                para_index++;
            }

            // One batch entry per row, so the update counts line up with row positions.
            this.sql.addBatch();
        }


        // With no rows but some variables, a single entry is bound from the stored entry values
        // alone. para_index is still 1 here because the row loop never ran.
        if (this.paras.rowCount() == 0 && this.varMap.size() > 0) {
            for (SqlVarBean bean : this.sqlvarlist) {
                String type = bean.getType();
                String sqlvar = bean.getSqlvar();
                Object value = bean.getValue();

                if (value == null) {
                    if ("string".equals(type)) {
                        this.sql.setNull(para_index, Types.VARCHAR);
                    } else if ("number".equals(type)) {
                        this.sql.setNull(para_index, Types.DOUBLE);
                    } else if ("date".equals(type)) {
                        this.sql.setNull(para_index, Types.DATE);
                    } else {
                        this.reset();
                        throw new AppException("参数【 " + sqlvar + "】，对应的参数变量存在错误。");
                    }
                } else {

                    if ("string".equals(type)) {
                        this.sql.setString(para_index, String.valueOf(value));
                    } else if ("number".equals(type)) {
                        this.sql.setDouble(para_index, Double.valueOf(value.toString()));
                    } else if ("date".equals(type)) {
                        this.sql.setDateTime(para_index, (Date) value);
                    } else {
                        this.reset();
                        throw new AppException("参数【 " + sqlvar + "】，对应的参数变量存在错误。");
                    }

                }
                para_index++;
            }

            this.sql.addBatch();

        }

    }

    /**
     * 设置辅助变量，变量名不区分大小写
     *
     * @throws AppException 统一异常类
     */
    private void setVar(String type, String name, Object value) throws AppException {
        // Lowercasing makes "Rate" and "RATE" the same variable and matches the lowercased SQL
        // text and column list.
        String var = name.toLowerCase();
        // Setting an existing name replaces both its type and its value.
        if (this.varMap.containsKey(var)) {
            VarBean bean = this.varMap.get(var);
            bean.setType(type);
            bean.setValue(value);
            this.varMap.put(var, bean);
        } else {
            VarBean bean = new VarBean();
            bean.setType(type);
            bean.setValue(value);
            this.varMap.put(var, bean);
        }
    }

    /**
     * 用于执行批量sql语句<br>
     * sqltext中字段用‘:{字段名}’表示，举例:<br>
     * executeUpdate("update table set a=:{a},b=:{b} where c =:{c}",dst)<br>
     * DS中添加字段名与sqltext中相同。 也可通过setStringVar、setDoubleVar/setIntVar、setDateVar设置共用参数(不区分大小写)
     *
     * @param sqltext 需要执行的sql语句
     * @param ds      sql语句中设置的参数值集
     * @throws AppException 统一异常类
     */

    public void executeUpdate(String sqltext, DataStore ds) throws AppException {
        // Blocks variable changes until the closing reset().
        this.canSetPara = REJECTPARA;
        this.sqlstate = SQLUNDONE;
        if (sqltext == null || sqltext.trim().isEmpty()) {
            this.reset();
            throw new AppException("DSSql类中excuteUpdate方法,传入的参数sqlString为空！");
        }

        if (ds == null) {
            this.reset();
            throw new AppException("DSSql类中excuteUpdate方法,传入的参数ds为空！");
        } else {
            // The whole statement, literals included, is lowercased so placeholder names compare
            // equal to the lowercased variable keys. DataStore column names are compared as
            // stored.
            this.sqlString = sqltext.toLowerCase();
            this.paras = ds;
        }

        // Both checks run before any parsing, and each one resets the instance before throwing.
        checkDataStoreRepeatWithVar();

        checkSqlStringValidation();

        // With nothing to bind, nothing is executed. The state becomes done, and
        // getSqlExecuteResult then returns an empty array.
        if (this.paras.rowCount() == 0 && this.varMap.size() == 0) {
            // 当DS 集中没有参数值时，直接返回。
            this.reset();
            this.sqlstate = SQLDONE;
            this.index = UNKOWNIDEX;
            return;
        }

        // Relies on sqlvarlist being empty, as the constructor and the reset() that closes each
        // run leave it.
        getSqlVarListFromSqlString();
        // Clears entries left from an earlier statement before the new SQL is set.
        this.sql.resetBatch();

        this.sql.setSql(replaceSqlString());

        int para_index = 1;
        for (int i = 0; i < this.paras.rowCount(); i++) {
            // 每一行的参数序号从1开始
            para_index = 1;
            for (SqlVarBean bean : this.sqlvarlist) {
                boolean isvar = bean.isIsvar();
                String type = bean.getType();
                String sqlvar = bean.getSqlvar();

                Object para_find = null;

                if (isvar) {
                    para_find = bean.getValue();
                } else {
                    // Here sqlvar and paraname are the same name, since placeholders map straight
                    // to columns.
                    para_find = this.paras.getObject(i, sqlvar);
                }

                if (para_find == null) {
                    if ("string".equals(type)) {
                        this.sql.setNull(para_index, Types.VARCHAR);
                    } else if ("number".equals(type)) {
                        this.sql.setNull(para_index, Types.DOUBLE);
                    } else if ("date".equals(type)) {
                        this.sql.setNull(para_index, Types.DATE);
                    } else {
                        this.reset();
                        throw new AppException("参数【 " + sqlvar + "】，对应的参数变量存在错误。");
                    }
                } else {
                    if ("string".equals(type)) {
                        this.sql.setString(para_index, String.valueOf(para_find));
                    } else if ("number".equals(type)) {
                        this.sql.setDouble(para_index, Double.valueOf(para_find.toString()));
                    } else if ("date".equals(type)) {
                        this.sql.setDateTime(para_index, (Date) para_find);
                    } else {
                        this.reset();
                        throw new AppException("参数【 " + sqlvar + "】，对应的参数变量存在错误。");
                    }

                }

                para_index++;
            }

            this.sql.addBatch();
        }


        // Same no-row case as in setInsertPara: one entry built from variables only.
        if (this.paras.rowCount() == 0 && this.varMap.size() > 0) {
            for (SqlVarBean bean : this.sqlvarlist) {
                String type = bean.getType();
                String sqlvar = bean.getSqlvar();
                Object value = bean.getValue();

                if (value == null) {
                    if ("string".equals(type)) {
                        this.sql.setNull(para_index, Types.VARCHAR);
                    } else if ("number".equals(type)) {
                        this.sql.setNull(para_index, Types.DOUBLE);
                    } else if ("date".equals(type)) {
                        this.sql.setNull(para_index, Types.DATE);
                    } else {
                        this.reset();
                        throw new AppException("参数【 " + sqlvar + "】，对应的参数变量存在错误。");
                    }
                } else {

                    if ("string".equals(type)) {
                        this.sql.setString(para_index, String.valueOf(value));
                    } else if ("number".equals(type)) {
                        this.sql.setDouble(para_index, Double.valueOf(value.toString()));
                    } else if ("date".equals(type)) {
                        this.sql.setDateTime(para_index, (Date) value);
                    } else {
                        this.reset();
                        throw new AppException("参数【 " + sqlvar + "】，对应的参数变量存在错误。");
                    }

                }
                para_index++;
            }

            this.sql.addBatch();

        }

        // reset() runs before executing, dropping the variables, DataStore and parsed list and
        // re-enabling setXxxVar. The batch already sits in the Sql object, so the variables apply
        // to this call only.
        this.reset();
        this.sqlstate = SQLISRUNNING;
        try {
            this.row = this.sql.executeBatch();
            this.sqlstate = SQLDONE;
            // On success, index is the length of the count array, or -1 if no array came back.
            this.index = (this.row == null ? this.UNKOWNIDEX : this.row.length);
        } catch (Exception e) {
            if (e instanceof BatchUpdateException) {
                // When the driver stops at the failure, JDBC update counts cover only the
                // statements done before it, so their length is the zero-based failing row. For
                // example, counts for rows 0 and 1 mean row 2 failed.
                this.index = ((BatchUpdateException) e).getUpdateCounts().length;
            }
            this.sqlstate = SQLDONE;
            // Other exceptions leave index at -1 from the reset() above. The state is set to done
            // so getSqlExecuteResult returns an empty array instead of throwing.
            throw new DSSomeRowFailedException(this.index, e.getMessage());
        }
    }

    /**
     * 根据columnlist 将关系转换成sqlvarlist. <br>
     * 例如columnlist为 b:a 那么sqlvarbean中b对应的值取自a中的数据 <br>
     * 当columnlist为"a" 时，同样就是a中的数据<br>
     *
     * @param columnlist 传入的字段列表
     * @throws AppException 统一异常类
     */
    public void geSqlvarListfromColumnList(String columnlist) throws AppException {
        // Reads this.paras, so the DataStore must be set first, as insertTable does; after a
        // reset() only variables can resolve.
        String[] columns = this.paras.getColumnName();
        HashMap<String, Object> columnMap = new HashMap<String, Object>();
        for (String temp : columns) {
            columnMap.put(temp, null);
        }

        String[] clist = columnlist.split(",");
        for (String ct : clist) {
            // For "b:a" the SQL column is b and the value source is a; for "a" both are a. Each
            // element is taken as written, so spaces after commas stay in the names.
            String sqlvar = ct.split(":")[0];

            String paraname = (ct.split(":").length == 1) ?

                    sqlvar :

                    ct.split(":")[1];

            // Variables win over columns here too, and a variable's value is copied into the
            // entry.
            if (this.varMap.containsKey(paraname)) {

                SqlVarBean sqlvartem = new SqlVarBean();
                sqlvartem.setIsvar(true);
                sqlvartem.setSqlvar(sqlvar);
                sqlvartem.setType(this.varMap.get(paraname).getType());
                sqlvartem.setParaname(paraname);
                sqlvartem.setValue(this.varMap.get(paraname).getValue());

                this.sqlvarlist.add(sqlvartem);

            } else if (columnMap.containsKey(paraname)) {

                LinkedHashMap<String, String> columnTypeMap = this.paras.getTypeMap();
                if (!columnTypeMap.containsKey(paraname)) {
                    this.reset();
                    throw new AppException("对应关系中的参数【" + sqlvar + "】,未查询到对应的参数值！");
                }
                String type = columnTypeMap.get(paraname);
                if ("null".equals(type)) {
                    this.reset();
                    throw new AppException("对应关系中的参数【" + sqlvar + "】,未查询到对应的参数值！");
                }
                SqlVarBean sqlvartem = new SqlVarBean();
                sqlvartem.setIsvar(false);
                sqlvartem.setSqlvar(sqlvar);
                sqlvartem.setType(type);
                sqlvartem.setParaname(paraname);
                this.sqlvarlist.add(sqlvartem);

            } else {
                this.reset();
                throw new AppException("对应关系中的参数【" + sqlvar + "】,未查询到对应的参数值！");
            }

        }
    }

    /**
     * 返回数据库执行语句返回的修改行数的int数组 <br>
     * 若当前sql未执行完成，调用该方法则抛出异常；执行结果为空时返回空数组。
     *
     * @return 返回行数组成的integer型数组
     * @throws AppException 若当前sql未执行完成，则抛出异常
     */
    public int[] getSqlExecuteResult() throws AppException {
        // The done state covers failed runs too; there row is null and an empty array is returned.
        if (SQLDONE.equals(this.sqlstate)) {
            if (this.row == null) {
                this.row = new int[0];
            }
            return this.row;
        } else {
            throw new AppException("当前sql未执行完成，不可使用该方法！");
        }
    }

    /**
     * 用于将DataStore中的内容插入到数据库中，DataStore中的字段名必须与表字段相对应。
     *
     * @param tablename  需要批量插入数据的表名
     * @param ds         需要插入的数据
     * @param columnlist 关系字段
     * @throws AppException 统一异常类
     */
    public void insertTable(String tablename, DataStore ds, String columnlist) throws AppException {
        // paras is assigned before the null check; the reset() on each error path replaces it.
        this.canSetPara = REJECTPARA;
        this.paras = ds;

        if (tablename == null || tablename.trim().isEmpty()) {
            this.reset();
            throw new AppException("批量插入数据时，传入的参数tablename不能为空！");
        }
        if (ds == null) {
            this.reset();
            throw new AppException("批量插入数据时，传入的参数集不能为空！");
        }
        if (columnlist == null || columnlist.trim().isEmpty()) {
            this.reset();
            throw new AppException("批量插入数据时，传入的字段与列名的关系不能为空！");
        }
        // The table name must contain a dot, e.g. "owner.orders"; nothing else about it is
        // checked.
        if (!tablename.contains(".")) {
            this.reset();
            throw new AppException("批量插入数据时，表名必须包含所属的用户名!");
        }

        // Lowercasing columnlist matches the lowercased variable keys.
        tablename = tablename.toLowerCase();
        columnlist = columnlist.toLowerCase();

        // The order matters: validation needs paras and varMap, the list must exist before
        // getInsertSql counts its columns, and setSql must come before binding.
        checkDataStoreRepeatWithVar();

        getColumnMapFormDs(columnlist);

        geSqlvarListfromColumnList(columnlist);

        this.sql.resetBatch();

        this.sql.setSql(getInsertSql(tablename));

        setInsertPara();

        // As in executeUpdate, the instance state is cleared first and then the queued batch runs.
        this.reset();
        this.sqlstate = SQLISRUNNING;
        try {
            this.row = this.sql.executeBatch();
            this.sqlstate = SQLDONE;
            this.index = (this.row == null ? this.UNKOWNIDEX : this.row.length);
        } catch (Exception e) {
            if (e instanceof BatchUpdateException) {
                this.index = ((BatchUpdateException) e).getUpdateCounts().length;
            }
            this.sqlstate = SQLDONE;
            throw new DSSomeRowFailedException(this.index, e.getMessage());
        }

    }

    /**
     * 重置该DSSql实例
     */
    public void reset() {
        // Called after every normal run and on each AppException path. It leaves no DataStore,
        // variables, parsed list or result, sets the state to not run, and allows setXxxVar again.
        this.canSetPara = RECEIVEPARA;
        this.sqlstate = SQLUNDONE;
        this.paras = new DataStore();
        this.sqlString = "";
        this.row = null;
        this.index = UNKOWNIDEX;
        this.varMap = new HashMap<String, VarBean>();
        this.sqlvarlist = new ArrayList<SqlVarBean>();
    }

    /**
     * 设置日期辅助变量
     *
     * @param name  辅助变量名
     * @param value 变量值
     * @throws AppException 当name为空，则抛出异常 <br>
     *                      当前sql正在执行时不允许设置辅助变量值，否则抛出异常
     */
    public void setDateVar(String name, Date value) throws AppException {
        // Only null is rejected, so an empty name is stored as an empty key. A null value binds as
        // a DATE-typed NULL.
        if (name == null) {
            throw new AppException("DSSql类中中传入的参数名为空！");
        }
        if (!this.canSetPara) {
            throw new AppException("有批量操作正在执行，此时不允许设置辅助参数!");
        }
        setVar("date", name, value);
    }

    /**
     * 设置浮点型辅助变量
     *
     * @param name  辅助变量名
     * @param value 变量值
     * @throws AppException 当name为空，则抛出异常 <br>
     *                      当前sql正在执行时不允许设置辅助变量值，否则抛出异常
     */
    public void setDoubleVar(String name, double value) throws AppException {
        // The double is boxed and stored under type number.
        if (name == null) {
            throw new AppException("DSSql类中中传入的参数名为空！");
        }
        if (!this.canSetPara) {
            throw new AppException("有批量操作正在执行，此时不允许设置辅助参数!");
        }
        setVar("number", name, value);
    }

    /**
     * 设置整型辅助变量
     *
     * @param name  辅助变量名
     * @param value 变量值
     * @throws AppException 当name为空，则抛出异常 <br>
     *                      当前sql正在执行时不允许设置辅助变量值，否则抛出异常
     */
    public void setIntVar(String name, int value) throws AppException {
        // Stored as an Integer under type number; binding converts it through its text, so 3 is
        // sent as 3.0.
        if (name == null) {
            throw new AppException("DSSql类中中传入的参数名为空！");
        }
        if (!this.canSetPara) {
            throw new AppException("有批量操作正在执行，此时不允许设置辅助参数!");
        }
        setVar("number", name, value);
    }

    /**
     * 设置字符串类型辅助变量
     *
     * @param name  辅助变量名
     * @param value 变量值
     * @throws AppException 当name为空，则抛出异常 <br>
     *                      当前sql正在执行时不允许设置辅助变量值，否则抛出异常
     */
    public void setStringVar(String name, String value) throws AppException {
        // A null value is allowed and binds as a VARCHAR NULL.
        if (name == null) {
            throw new AppException("DSSql类中中传入的参数名为空！");
        }
        if (!this.canSetPara) {
            throw new AppException("有批量操作正在执行，此时不允许设置辅助参数!");
        }
        setVar("string", name, value);
    }

}
