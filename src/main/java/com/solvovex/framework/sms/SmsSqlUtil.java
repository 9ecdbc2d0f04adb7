/*
 * Prepares and runs a query for the SMS module from SQL text whose parameters are written as
 * :name. getSqlString rewrites every :name outside single-quoted literals into a JDBC-style ?, and
 * getParamNames lists the same names in the same order. executeQuery uses both scans, binding each
 * name's value from the caller's DataObject by its position. Both scans apply the same quote test
 * and identifier rule, so the list of names and the sequence of ? markers stay aligned.
 */
package com.solvovex.framework.sms;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.io.Serializable;
import java.util.ArrayList;

public class SmsSqlUtil implements Serializable {
    /**
     * 应用于短信模块获取数据的SQL执行类。
     */
    private static final long serialVersionUID = 1L;
    /**
     * Source SQL with :name placeholders. Each scan copies it into a local, so this field itself
     * is never modified.
     */
    private String sqlStr;

    public SmsSqlUtil(String sqlStr) {
        this.sqlStr = sqlStr;
    }

    /**
     * Decides whether the character at index sits inside a single-quoted SQL literal by counting
     * the quotes before it. For example, in "c = 'a:b'" one quote precedes the colon, so the colon
     * is treated as literal text and is not a parameter.
     */
    private boolean isIndexInConstantString(String str, int index) {
        boolean result = false;
        str = str.substring(0, index);
        char[] strs = str.toCharArray();
        int num = 0;
        for (int i = 0; i < strs.length; i++) {
            if (strs[i] == '\'') {
                num++;
            }
        }
        // An odd count means a literal was opened and not yet closed.
        if (num % 2 == 1) {
            result = true;
        }
        return result;
    }

    /**
     * Binds parameters positionally (1-based, i + 1) in getParamNames order. A name that appears
     * twice in the SQL is bound twice. paraDO may be null only when the SQL has no placeholders.
     */
    public DataStore executeQuery(DataObject paraDO) throws AppException {
        Sql sql = new Sql();
        DataStore result = new DataStore();
        String sqlStr = this.getSqlString();
        ArrayList<String> param = this.getParamNames();
        sql.setSql(sqlStr);

        if (param.size() > 0) {
            if (paraDO == null)
                throw new AppException("没有获取到参数集！");
            // The row is added only so that the DataStore reports a column type for each key of
            // paraDO. The type chosen here decides which setter binds the value.
            result.addRow(paraDO);

            for (int i = 0; i < param.size(); i++) {
                String column = param.get(i).toString();
                boolean bo = paraDO.containsKey(column);
                if (!bo)
                    throw new AppException("取值参数中不存在变量" + column + ",请检查！");

                // string and unknown types bind as strings, number binds as a double, and date and
                // datetime bind through setDate and setDateTime respectively.
                String type = result.getColumnType(column);
                if ("string".equalsIgnoreCase(type)) {
                    sql.setString(i + 1, paraDO.getString(column));
                } else if ("number".equalsIgnoreCase(type)) {
                    sql.setDouble(i + 1, paraDO.getDouble(column));
                } else if ("date".equalsIgnoreCase(type)) {
                    sql.setDate(i + 1, paraDO.getDate(column));
                } else if ("datetime".equalsIgnoreCase(type)) {
                    sql.setDateTime(i + 1, paraDO.getDate(column));
                } else {
                    sql.setString(i + 1, paraDO.getString(column));
                }

            }
        }
        return sql.executeQuery();
    }

    /**
     * Scans from one past the previous colon, skipping colons inside quoted literals. For each
     * remaining colon it collects the run of Java identifier characters that follows.
     */
    public ArrayList<String> getParamNames() {
        String str = this.sqlStr;
        ArrayList<String> result = new ArrayList<String>();
        boolean bo = true;
        int index = -1;
        while (bo) {
            index++;
            index = str.indexOf(":", index);
            if (index == -1)
                return result;
            if (isIndexInConstantString(str, index))
                continue;
            // A colon at the very end, or one followed directly by a non-identifier character,
            // still yields a name: the empty string.
            int i = index + 1;
            while (true) {
                if (i == str.length()) {
                    result.add(str.substring(index + 1, i));
                    break;
                } else {
                    char ch = str.charAt(i);
                    if (Character.isJavaIdentifierPart(ch)) {
                        i++;
                        continue;
                    } else {
                        // 变量到此结束
                        result.add(str.substring(index + 1, i));
                        break;
                    }
                }
            }

        }
        return result;
    }

    /**
     * Replaces each :name with ? in turn. After a replacement the next search starts just past the
     * inserted ?. For example, "a = :id and b = ':x'" becomes "a = ? and b = ':x'".
     */
    public String getSqlString() throws AppException {
        String str = this.sqlStr;
        boolean bo = true;
        int index = -1;
        while (bo) {
            index++;
            index = str.indexOf(":", index);
            if (index == -1)
                return str;
            if (isIndexInConstantString(str, index))
                continue;
            int i = index + 1;
            while (true) {
                if (i == str.length()) {
                    // The name runs to the end of the text, so nothing follows the ?.
                    str = str.substring(0, index) + "?" + str.substring(i);
                    break;
                } else {
                    char ch = str.charAt(i);
                    if (Character.isJavaIdentifierPart(ch))
                        i++;
                    else {
                        // 变量到此结束
                        str = str.substring(0, index) + "?" + str.substring(i);
                        break;
                    }
                }
            }
        }
        return str;
    }
}
