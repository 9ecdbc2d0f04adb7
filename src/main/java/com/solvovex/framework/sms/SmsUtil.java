/*
 * Sends an SMS built from a template stored in sep.sms_model. Each sendSMS loads every template
 * whose code starts with the given code, then appends the code returned by the factory for the
 * business and strips trailing dot-segments until an exact match is found. ${column} markers in
 * the template text are filled with values, then the phone number and text are published through
 * PLHClient. One overload takes its values and phone number from the template's own SQL run with
 * the caller's parameters. The other takes them directly from the caller.
 */
package com.solvovex.framework.sms;

import com.solvovex.apps.dwpublish.publisher.PLHClient;
import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.BlobUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.sql.Blob;

public class SmsUtil {
    /**
     * 发送短信
     */

    private static String getParentMbbh(String mbbh) {
        // Removes the last dot-separated segment, e.g. "A.B.C" gives "A.B", while "A" gives "".
        // The search starts at k + 1, so a dot at index 0 is never taken as a separator.
        if (mbbh == null)
            return "";
        int k = 0, i = 0;
        while (true) {
            i = mbbh.indexOf(".", k + 1);
            if (i < 0) {
                break;
            }
            k = i;
        }
        if (k == 0) {
            return "";
        } else {
            return mbbh.substring(0, k);
        }
    }

    /**
     * Replaces ${column} markers one at a time with values from paraDO, recursing while markers
     * remain.
     */
    private static String replaceVarnameInConfig(String temp, DataObject paraDO) throws Exception {
        int k1, k2, k3;
        k1 = temp.lastIndexOf("$");
        k2 = temp.lastIndexOf("{");
        k3 = temp.lastIndexOf("}");
        if (k1 < 0 && k2 < 0 && k3 < 0) {
            return temp;
        }
        // Only some of the $, { and } characters are present, so the markers are malformed. Later
        // recursive passes do not make this check and return partial leftovers unchanged.
        if (k1 < 0 || k2 < 0 || k3 < 0) {
            throw new AppException("格式有错误，值应该为${XXX}。");
        }
        // The first $ and the first } bound the key. The column name is taken as starting two
        // characters after $, on the assumption that { follows it directly.
        int start = temp.indexOf("$");
        int end = temp.indexOf("}");
        String key = temp.substring(start, end + 1);
        String column = temp.substring(start + 2, end);
        String value = "";
        try {
            // A null value becomes empty text. Any lookup failure is reported as a missing column.
            String value_Ex = paraDO.getString(column);
            value = value_Ex == null ? "" : value_Ex;
        } catch (Exception ex) {
            throw new AppException("短信模板参数中不存在列名" + column + ",请检查！");
        }
        // Replaces every occurrence of this key at once. For example, "Hi ${xm}, code ${yzm}" is
        // resolved in two passes.
        temp = temp.replace(key, value);
        k1 = temp.lastIndexOf("$");
        k2 = temp.lastIndexOf("{");
        k3 = temp.lastIndexOf("}");
        if (k1 >= 0 && k2 >= 0 && k3 >= 0) {
            return replaceVarnameInConfig(temp, paraDO);
        } else {
            return temp;
        }
    }

    /**
     * Validates the inputs, then resolves the template and runs its stored SQL with param. Row 0
     * of that query's result supplies the template values, and its sjhm column supplies the phone
     * number.
     */
    public static void sendSMS(String biz, String bh, DataObject param) throws Exception {
        StringBuffer SQL = new StringBuffer();
        DataObject data = new DataObject();
        DataObject paramDO = new DataObject();

        if (biz == null || biz.isEmpty()) {
            throw new AppException("传入的biz为空，请检查！");
        }
        if (bh == null || "".equals(bh)) {
            throw new AppException("传入的模板编号为空，请检查！");
        }
        if (param == null) {
            throw new AppException("传入的取值sql参数为空，请检查！");
        }
        if (bh.endsWith(".dw")) {
            throw new AppException("获取短信模板时，传入的模板编号不应该包含.dw");
        }

        Sql sql = new Sql();
        SQL.setLength(0);
        // The prefix match loads the whole family of template codes once. The walk below then
        // searches only this in-memory set.
        sql.setSql(SQL.append(" select mbbh, sql, mbnr, tfbz            ").append("   from sep.sms_model ")
                .append("  where mbbh like  ?        ").toString());
        sql.setString(1, bh + "%");
        DataStore mb = sql.executeQuery();
        bh = bh + "." + SmsJGTZGetterFactory.getInstance().getJGTZ(biz);
        // With bh "A01" and a suffix "X.Y", the codes "A01.X.Y", "A01.X" and then "A01" are tried.
        // The next parent is "", which throws.
        while (true) {
            DataStore ds__Ex = mb.findAll(" mbbh == " + bh);
            if (ds__Ex.rowCount() > 0) {
                break;
            }
            bh = getParentMbbh(bh);
            if ("".equals(bh)) {
                throw new AppException("未查询到短信模板！");
            }
            continue;
        }
        DataStore ds = mb.findAll(" mbbh == " + bh);
        if (ds.rowCount() == 0) {
            throw new AppException("未查询到短信模板！");
        }
        String content = ds.getString(0, "mbnr");
        String sfty = ds.getString(0, "tfbz");
        // The sql column is read as a Blob, and its bytes are decoded with the platform default
        // charset.
        Blob clob_Ex = (Blob) ds.get(0).get("sql");
        String sqlStr_Ex = null;
        if (clob_Ex != null && clob_Ex.length() != 0) {
            byte bytes[] = BlobUtil.getBytes(clob_Ex);
            if (bytes.length > 0) {
                sqlStr_Ex = new String(bytes);
            }
        }
        if (content == null || "".equals(content)) {
            throw new AppException("发送短信时短信模板为空，请检查！");
        }
        if (sqlStr_Ex == null || "".equals(sqlStr_Ex)) {
            throw new AppException("发送短信时取值sql为空，请检查！");
        }
        // Nothing is sent unless tfbz is "0". Any other value returns silently.
        if ("0".equals(sfty)) {
            SmsSqlUtil smsSql = new SmsSqlUtil(sqlStr_Ex);
            DataStore dataDS;
            try {
                dataDS = smsSql.executeQuery(param);
            } catch (Exception ex) {
                // Appends the template's SQL text so the failing query can be identified.
                throw new AppException(ex.getMessage() + " 【对应的取值SQL】：{" + sqlStr_Ex + "}");
            }
            // Every column of the first result row becomes a template value.
            String[] name = dataDS.getColumnName();
            String sjhm = "";
            for (int i = 0; i < name.length; i++) {
                String col = name[i];
                String value = dataDS.getString(0, col);
                data.put(col, value);

                if (col.equals("sjhm")) {
                    sjhm = value;
                }
            }
            if (sjhm == null || "".equals(sjhm)) {
                throw new AppException("传入的手机号码为空，请检查！");
            }

            String smsContent = "";
            try {
                smsContent = replaceVarnameInConfig(content, data);
            } catch (Exception ex) {
                throw new AppException(ex.getMessage());
            }
            if ("".equals(smsContent) || smsContent == null) {
                throw new AppException("短信内容为空，请检查！");
            }
            // The published payload carries only the phone number and the final text.
            paramDO.clear();
            paramDO.put("sjhm", sjhm);
            paramDO.put("content", smsContent);
            // 调用接口
            PLHClient.publishNews(BusinessNames.APPID, "hsuSMS", "sendSMS", paramDO);
        }
    }

    /**
     * Differs from the first overload in its data source: param supplies the ${column} values
     * directly and sjhm is the recipient. The template's sql column is selected but never read.
     */
    public static void sendSMS(String biz, String bh, DataObject param, String sjhm) throws Exception {
        StringBuffer SQL = new StringBuffer();
        DataObject paramDO = new DataObject();

        if (biz == null || biz.isEmpty()) {
            throw new AppException("传入的biz为空，请检查！");
        }
        if (bh == null || "".equals(bh)) {
            throw new AppException("传入的模板编号为空，请检查！");
        }
        if (param == null) {
            throw new AppException("传入的模板参数为空，请检查！");
        }
        if (sjhm == null || "".equals(sjhm)) {
            throw new AppException("传入的手机号码为空，请检查！");
        }
        if (bh.endsWith(".dw")) {
            throw new AppException("获取短信模板时，传入的模板编号不应该包含.dw");
        }

        Sql sql = new Sql();
        SQL.setLength(0);
        sql.setSql(SQL.append(" select mbbh, sql, mbnr,tfbz            ").append("   from sep.sms_model ")
                .append("  where mbbh like  ?        ").toString());
        sql.setString(1, bh + "%");
        DataStore mb = sql.executeQuery();
        bh = bh + "." + SmsJGTZGetterFactory.getInstance().getJGTZ(biz);
        while (true) {
            DataStore ds__Ex = mb.findAll(" mbbh == " + bh);
            if (ds__Ex.rowCount() > 0) {
                break;
            }
            bh = getParentMbbh(bh);
            if ("".equals(bh)) {
                throw new AppException("未查询到短信模板！");
            }
            continue;
        }
        DataStore ds = mb.findAll(" mbbh == " + bh);
        if (ds.rowCount() == 0) {
            throw new AppException("未查询到短信模板！");
        }
        String content = ds.getString(0, "mbnr");
        String sfty = ds.getString(0, "tfbz");
        if (content == null || "".equals(content)) {
            throw new AppException("发送短信时短信模板内容为空，请检查！");
        }
        // As in the first overload, a tfbz other than "0" skips sending without an error.
        if ("0".equals(sfty)) {
            String smsContent = "";
            try {
                smsContent = replaceVarnameInConfig(content, param);
            } catch (Exception ex) {
                throw new AppException(ex.getMessage());
            }
            if ("".equals(smsContent) || smsContent == null) {
                throw new AppException("短信内容为空，请检查！");
            }
            paramDO.clear();
            paramDO.put("sjhm", sjhm);
            paramDO.put("content", smsContent);
            // 调用接口
            PLHClient.publishNews(BusinessNames.APPID, "hsuSMS", "sendSMS", paramDO);
        }
    }

}
