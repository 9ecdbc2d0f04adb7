/*
 * Calls a stored procedure within a transaction of a named data source and keeps its output values
 * for later reads. Callers set the call string, queue inputs and output types, call
 * executeProcedure, then read outputs with the getters. executeProcedure checks the thread's
 * termination flag, records and logs the call, binds everything inside a JdbcTemplate callback and
 * copies the outputs into result. The parameter lists are never cleared, so running the same
 * instance again sends the same parameters.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.systemmonitor.ActiveThread;
import com.solvovex.framework.util.database.DatabaseSessionUtil;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Runs a callable statement through JdbcTemplate inside the transaction of dbName. Setters take
 * zero-based indexes that are bound at index+1; outputs follow the inputs. Getters read the
 * outputs copied from the statement after execution, by their parameter positions.
 */
public class Procedure {
    private JdbcTemplate jdbcTemplate = null;
    private String procedureString = null;
    /**
     * Names both the session and the transaction to use; the no-argument constructor sets
     * "dataSource".
     */
    private String dbName = null;
    /**
     * Input values in binding order; a NullValue entry stands for a typed SQL NULL.
     */
    private final ArrayList<Object> paraList = new ArrayList();
    /**
     * java.sql.Types codes of the output parameters, in the order they follow the inputs.
     */
    private final ArrayList<Integer> outputTypeList = new ArrayList();
    /**
     * One-row copy of the outputs from the last run that had any; null until such a run, and a run
     * without outputs leaves it unchanged.
     */
    private CachedRowSet result = null;

    public static void main(String[] args) throws Exception {
        Procedure procedure = new Procedure();
        procedure.setProcedure("{call pbm.testprocedurerest(?)}");
        procedure.setString(0, "test");
        procedure.executeProcedure();
    }

    public Procedure() {
        this.dbName = "dataSource";
    }

    public void executeProcedure() throws Exception {
        // Refuses to run, before any binding or logging, when ActiveThread marks the current
        // thread to be stopped.
        if (ActiveThread.isToTerminateThread()) {
            throw new AppException("当前线程已被设置为关闭!");
        } else {
            StringBuffer buffer = new StringBuffer();

            // Builds the parameter text handed to ActiveThread, one line per input, with a
            // NullValue written as null.
            for(int i = 0; i < this.paraList.size(); ++i) {
                if (this.paraList.get(i) == null) {
                    buffer.append("null,\n");
                }

                if (this.paraList.get(i) instanceof Procedure.NullValue) {
                    buffer.append("null,\n");
                } else {
                    buffer.append(this.paraList.get(i).toString() + "\n");
                }
            }

            // Start and end are registered with ActiveThread only while isTraceMySql is false.
            if (!ActiveThread.isTraceMySql()) {
                ActiveThread.registSqlBegin(this.procedureString, buffer.toString());
            }

            String currentTime = DateUtil.getCurrentDateToString("yyyy-MM-dd HH:mm:ss SSS");
            LogHandler.saveSystemRun("处理SQl语句" + this.procedureString + "的开始时间为：" + currentTime);
            this.jdbcTemplate = DatabaseSessionUtil.getCurrentSession(this.dbName);
            Transaction transaction = TransactionManager.getTransaction(this.dbName);
            // Commit and rollback below happen only when begin returns 1; any other value leaves
            // the transaction untouched by this method.
            int begin = transaction.begin();

            try {
                Object executed = this.jdbcTemplate.execute(this.procedureString, new CallableStatementCallback<Object>() {
                    public Object doInCallableStatement(CallableStatement statement) throws SQLException, DataAccessException {
                        // Inputs are bound at positions 1..n in list order. Output types are then
                        // registered at the positions after them, n+1..n+m.
                        for(int i = 0; i < Procedure.this.paraList.size(); ++i) {
                            Object para = Procedure.this.paraList.get(i);
                            if (para instanceof Procedure.NullValue) {
                                // setNull gets the stored java.sql.Types code, so setString(0,
                                // null) binds a VARCHAR NULL at position 1.
                                statement.setNull(i + 1, ((Procedure.NullValue)para).getType());
                            } else {
                                statement.setObject(i + 1, Procedure.this.paraList.get(i));
                            }
                        }

                        for(int j = 0; j < Procedure.this.outputTypeList.size(); ++j) {
                            // With two inputs and one output, the output is registered at position
                            // 3.
                            statement.registerOutParameter(Procedure.this.paraList.size() + j + 1, Procedure.this.outputTypeList.get(j));
                        }

                        statement.execute();
                        // Without outputs the statement itself is returned; it is not a
                        // CachedRowSet, so result keeps its previous value.
                        if (Procedure.this.outputTypeList.isEmpty()) {
                            return statement;
                        }

                        // JdbcTemplate closes the statement after this callback, so the outputs are
                        // copied into one row whose columns stand for the parameter positions.
                        int inputs = Procedure.this.paraList.size();
                        RowSetMetaDataImpl meta = new RowSetMetaDataImpl();
                        meta.setColumnCount(inputs + Procedure.this.outputTypeList.size());
                        for(int j = 0; j < Procedure.this.outputTypeList.size(); ++j) {
                            meta.setColumnType(inputs + j + 1, Procedure.this.outputTypeList.get(j));
                        }

                        CachedRowSet outputs = RowSetProvider.newFactory().createCachedRowSet();
                        outputs.setMetaData(meta);
                        outputs.moveToInsertRow();
                        for(int k = 1; k <= meta.getColumnCount(); ++k) {
                            int type = meta.getColumnType(k);
                            // Input columns stay null; types 91 (DATE) and 93 (TIMESTAMP) use the
                            // typed getters and all others use getObject. With two inputs and one
                            // VARCHAR output, the row holds null, null and the output string.
                            outputs.updateObject(k, k <= inputs ? null : type == 91 ? statement.getDate(k) : type == 93 ? statement.getTimestamp(k) : statement.getObject(k));
                        }
                        // After the insert the cursor leaves the insert row, and first() puts it
                        // on the copied row, so the getters can read it without moving the cursor.
                        outputs.insertRow();
                        outputs.moveToCurrentRow();
                        outputs.first();
                        return outputs;
                    }
                });
                if (executed instanceof CachedRowSet) {
                    this.result = (CachedRowSet)executed;
                }

                currentTime = DateUtil.getCurrentDateToString("yyyy-MM-dd HH:mm:ss SSS");
                LogHandler.saveSystemRun("处理SQl语句" + this.procedureString + "的结束时间为：" + currentTime);
                if (!ActiveThread.isTraceMySql()) {
                    ActiveThread.registSqlEnd(false, 1L);
                }

                if (1 == begin) {
                    transaction.commitWithoutStart();
                }

            } catch (Exception e) {
                // On failure the end is recorded as an error, the rollback follows the same begin
                // rule, and the original exception is rethrown.
                if (!ActiveThread.isTraceMySql()) {
                    ActiveThread.registSqlEnd(true, 0L);
                }

                if (1 == begin && transaction != null) {
                    transaction.rollbackWithoutStart();
                }

                throw e;
            }
        }
    }

    /**
     * index is the 1-based parameter position, inputs counted first; with two inputs the first
     * output is read with index 3. SQL NULL gives null, otherwise a java.util.Date of the same
     * instant.
     */
    public Date getDate(int index) throws AppException {
        try {
            java.sql.Date value = this.result.getDate(index);
            return value == null ? null : new Date(value.getTime());
        } catch (SQLException e) {
            throw new AppException(-102, e.getMessage());
        }
    }

    /**
     * Works like getDate but reads a timestamp, so the time of day is kept.
     */
    public Date getDateTime(int index) throws AppException {
        try {
            java.sql.Timestamp value = this.result.getTimestamp(index);
            return value == null ? null : new Date(value.getTime());
        } catch (SQLException e) {
            throw new AppException(-102, e.getMessage());
        }
    }

    /**
     * JDBC gives 0 for SQL NULL here; SQL errors become an AppException with code -102, as in the
     * other getters.
     */
    public double getDouble(int index) throws AppException {
        try {
            return this.result.getDouble(index);
        } catch (SQLException e) {
            throw new AppException(-102, e.getMessage());
        }
    }

    public int getInt(int index) throws AppException {
        try {
            return this.result.getInt(index);
        } catch (SQLException e) {
            throw new AppException(-102, e.getMessage());
        }
    }

    public String getString(int index) throws AppException {
        try {
            return this.result.getString(index);
        } catch (SQLException e) {
            throw new AppException(-102, e.getMessage());
        }
    }

    /**
     * ArrayList.add inserts and shifts later entries, so indexes must be set in rising order from
     * 0; an index above the current size throws IndexOutOfBoundsException. A null date is queued
     * as a VARCHAR NULL.
     */
    public void setDate(int index, Date date) throws AppException {
        if (date == null) {
            this.setNull(index, 12);
        } else {
            this.paraList.add(index, date);
        }

    }

    /**
     * The Date is queued as it is and later bound with setObject; null takes the same VARCHAR NULL
     * path as setDate.
     */
    public void setDateTime(int index, Date date) throws AppException {
        if (date == null) {
            this.setNull(index, 12);
        } else {
            this.paraList.add(index, date);
        }

    }

    public void setDouble(int index, double value) throws AppException {
        this.paraList.add(index, value);
    }

    public void setInt(int index, int value) throws AppException {
        this.paraList.add(index, value);
    }

    /**
     * type is a java.sql.Types code, e.g. 12 for VARCHAR, kept in a NullValue until binding.
     */
    public void setNull(int index, int type) throws AppException {
        this.paraList.add(index, new Procedure.NullValue(type));
    }

    /**
     * Output indexes are zero-based among the outputs alone and follow the same insert rule as the
     * inputs; 91 is java.sql.Types.DATE.
     */
    public void setOutPutDate(int index) throws AppException {
        this.outputTypeList.add(index, 91);
    }

    /**
     * 8 is java.sql.Types.DOUBLE.
     */
    public void setOutPutDouble(int index) throws AppException {
        this.outputTypeList.add(index, 8);
    }

    /**
     * 4 is java.sql.Types.INTEGER.
     */
    public void setOutPutInt(int index) throws AppException {
        this.outputTypeList.add(index, 4);
    }

    /**
     * 0 is java.sql.Types.NULL.
     */
    public void setOutPutNull(int index) throws AppException {
        this.outputTypeList.add(index, 0);
    }

    /**
     * 12 is java.sql.Types.VARCHAR.
     */
    public void setOutPutString(int index) throws AppException {
        this.outputTypeList.add(index, 12);
    }

    /**
     * 93 is java.sql.Types.TIMESTAMP; read it back with getDateTime.
     */
    public void setOutPutTime(int index) throws AppException {
        this.outputTypeList.add(index, 93);
    }

    public void setProcedure(String procedureString) throws AppException {
        this.procedureString = procedureString;
    }

    public void setString(int index, String value) throws AppException {
        if (value == null) {
            this.setNull(index, 12);
        } else {
            this.paraList.add(index, value);
        }

    }

    /**
     * Uses the named session and transaction instead of "dataSource".
     */
    public Procedure(String dbName) {
        this.dbName = dbName;
    }

    /**
     * Marker kept in paraList so that binding calls setNull with the given SQL type instead of
     * setObject.
     */
    class NullValue {
        private int type;

        public NullValue(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }
}
