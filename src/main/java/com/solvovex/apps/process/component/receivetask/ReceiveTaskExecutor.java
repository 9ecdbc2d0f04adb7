/*
 * Advances one waiting Activiti receive task, identified by its execution id (eid), by asking a
 * configured handler whether the awaited work has finished. executeReceivetask finds the task
 * point, the handler class and application, and the allowed path keys. It then calls the handler's
 * "<tdid>Watchdog" method through invokeReceivetaskClass. An empty returned pathkey means keep
 * waiting (code "2"). An allowed pathkey loads boundary variables, sets pathkey, signals the
 * execution and commits (code "3"). Any failure is rolled back, recorded by logException in its
 * own commit, and rethrown.
 */
package com.solvovex.apps.process.component.receivetask;

import com.solvovex.apps.process.bean.MSGBean;
import com.solvovex.apps.process.engine.ProcessEngineAPI;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.StringUtil;
import com.solvovex.framework.util.XMLUtil;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;
import com.solvovex.lesb.serviceclient.LocalServiceClient;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.activiti.engine.ProcessEngine;
import org.activiti.engine.RuntimeService;

/**
 * Each instance holds its own engine and runtime service from construction, so the constructor
 * must succeed before any receive task can be executed.
 */
public class ReceiveTaskExecutor {
    public static String RECEIVETASK_CODE_RWBCL = "1";//ReceiveTask已经被处理。
    public static String RECEIVETASK_CODE_DDZXJG = "2";//等待执行结果。
    public static String RECEIVETASK_CODE_ZXCG = "3";//成功执行完成。

    private ProcessEngine processEngine;
    /**
     * Shared by validBoundaryVar, which writes execution-local variables, and executeReceivetask,
     * which sets the pathkey and signals the execution.
     */
    private RuntimeService runService;

    public ReceiveTaskExecutor() {
        processEngine = ProcessEngineAPI.createProcessEngine();
        runService = processEngine.getRuntimeService();
    }

    /**
     * Sends eid and piid to the handler in one DataObject. The handler's reply must carry a
     * "pathkey" entry, which executeReceivetask checks. appId must be non-null because equals is
     * called on it; the caller rejects null and empty values first.
     */
    private DataObject invokeReceivetaskClass(String eid, String piid, String className, String methodName, String appId) throws AppException, BusinessException {
        DataObject paramDo = new DataObject();
        paramDo.put("eid", eid);
        paramDo.put("piid", piid);
        DataObject returnDo;
        //本应用，则使用反射直接调用
        if (appId.equals(BusinessNames.APPID)
                || appId.equals("SEFSupportApp")) {
            try {
                // The handler needs a public no-argument constructor, and a new instance is made
                // on every call.
                Class<?> wso = Class.forName(className);
                // getDeclaredMethod finds only a method declared on the class itself, not an
                // inherited one, and it must take exactly one DataObject.
                Method method = wso.getDeclaredMethod(methodName, DataObject.class);
                Object obj = wso.newInstance();
                // A result that is not a DataObject raises ClassCastException, which no catch here
                // handles, so it reaches executeReceivetask unchanged.
                returnDo = (DataObject) method.invoke(obj, paramDo);
            } catch (SecurityException e) {
                throw new AppException("调用ReceiveTaskExecutor.executeReceivetask出错：" + e);
            } catch (IllegalArgumentException e) {
                throw new AppException("调用ReceiveTaskExecutor.executeReceivetask出错：" + e);
            } catch (ClassNotFoundException e) {
                throw new AppException("调用ReceiveTaskExecutor.executeReceivetask出错：" + e);
            } catch (NoSuchMethodException e) {
                throw new AppException("调用ReceiveTaskExecutor.executeReceivetask出错：" + e);
            } catch (IllegalAccessException e) {
                throw new AppException("调用ReceiveTaskExecutor.executeReceivetask出错：" + e);
            } catch (InvocationTargetException e) {
                // Unwraps the handler's own exception, so BusinessException and AppException reach
                // the caller as thrown, and anything else is wrapped in a new AppException.
                Throwable cause = e.getCause();
                if (cause instanceof BusinessException) {
                    throw (BusinessException) cause;
                } else if (cause instanceof AppException) {
                    throw (AppException) cause;
                } else {
                    throw new AppException(cause);
                }
            } catch (InstantiationException e) {
                throw new AppException("调用ReceiveTaskExecutor.executeReceivetask出错：" + e);
            }
        }
        //非本应用，使用LESB的本地接口调用AFS
        else {
            paramDo.put("wsoFullName", className);
            paramDo.put("wsoMethodName", methodName);
            // The service name comes from the application id; for example, appId "X" calls service
            // "X_AFSService", operation "doWatchdog", with class and method names added to the
            // parameters.
            String atService = appId + "_AFSService";
            returnDo = LocalServiceClient.invokeService(atService, "doWatchdog", paramDo);
        }
        return returnDo;
    }

    /**
     * Records a failure for eid: it sets the receive task flag to '2' and stores a stack trace in
     * the error log table. The writes are committed by the caller's catch block afterwards.
     */
    private void logException(String eid, Exception ex) throws AppException {
        StringBuffer sb = new StringBuffer();
        StringWriter swriter = null;
        PrintWriter pwriter = null;
        Throwable cause = null;
        String errorStr = null;
        Sql ddsql = new Sql();

        if (ex == null) {
            errorStr = "在ReceiveTaskExecutor.executeReceivetask中记录异常信息时出错：传入的异常信息为空";
        } else {
            swriter = new StringWriter();
            pwriter = new PrintWriter(swriter);
            // When the exception wraps a cause, only the cause's trace is stored, so the wrapper's
            // own message is not kept.
            cause = ex.getCause();
            if (cause == null) {
                ex.printStackTrace(pwriter);
            } else {
                cause.printStackTrace(pwriter);
            }
            errorStr = swriter.toString();
        }

        sb.setLength(0);
        sb.append("update bpzone.ei_addition t   ");
        sb.append("set t.receivetask_workflag='2', t.receivetask_worktime=sysdate ");
        sb.append("where t.eid=? ");
        ddsql.setSql(sb.toString());
        ddsql.setString(1, eid);
        ddsql.executeUpdate();

        // Reuses an existing error row for the eid and resets its CLOB. It inserts a new row only
        // when the update matched zero rows.
        sb.setLength(0);
        sb.append("update bpzone.ei_receivetask_error_log t   ");
        sb.append("set t.receivetask_error_txt=EMPTY_CLOB(), t.receivetask_error_time=sysdate  ");
        sb.append("where t.eid=? ");
        ddsql.setSql(sb.toString());
        ddsql.setString(1, eid);
        if (ddsql.executeUpdate() == 0) {
            sb.setLength(0);
            sb.append("insert into bpzone.ei_receivetask_error_log (eid, receivetask_error_txt, receivetask_error_time)  ");
            sb.append("                                    values  (? ,  EMPTY_CLOB(),          sysdate) ");
            ddsql.setSql(sb.toString());
            ddsql.setString(1, eid);
            ddsql.executeUpdate();
        }

        // The CLOB is first set to EMPTY_CLOB and then read back, so the text can be written
        // through the selected CLOB value rather than bound in the SQL. Only row 0 of the result
        // is written.
        sb.setLength(0);
        sb.append(" select receivetask_error_txt ");
        sb.append(" from bpzone.ei_receivetask_error_log ");
        sb.append(" where eid=? ");
        ddsql.setSql(sb.toString());
        ddsql.setString(1, eid);
        DataStore temp = ddsql.executeQuery();
        StringUtil.writeString2Clob(temp.getClob(0, "receivetask_error_txt"), errorStr);
    }

    /**
     * Copies every stored boundary variable for the execution into Activiti as a local variable,
     * converting each value by its vartype column. Any unknown type aborts the whole call.
     */
    private void validBoundaryVar(String eid) throws AppException {
        Sql sql = new Sql();
        DataStore ds;
        Object varValue;
        String varType;
        String varName;

        sql.setSql(new StringBuffer().append(" select t.varname, t.vartype, t.varvalue_text, t.varvalue_clob  ")
                .append(" from bpzone.process_boundary_vars t  ")
                .append(" where t.eid=? ").toString());
        sql.setString(1, eid);
        ds = sql.executeQuery();

        if (ds != null
                && ds.rowCount() != 0) {

            for (int i = 0; i < ds.rowCount(); i++) {
                varName = ds.getString(i, "varname");
                varType = ds.getString(i, "vartype");

                // Strings live in varvalue_text unless it is null or empty; in that case the value
                // is read from varvalue_clob, which is where long text ends up.
                if ("string".equals(varType)) {
                    varValue = ds.getString(i, "varvalue_text");
                    if (varValue == null
                            || "".equals(varValue)) {
                        varValue = StringUtil.clob2string(ds.getClob(i, "varvalue_clob"));
                    }
                } else if ("int".equals(varType)) {
                    // Null or malformed text makes the parse throw a NumberFormatException, which
                    // executeReceivetask catches and logs like any other failure.
                    varValue = Integer.parseInt(ds.getString(i, "varvalue_text"));
                } else if ("long".equals(varType)) {
                    varValue = Long.parseLong(ds.getString(i, "varvalue_text"));
                } else if ("float".equals(varType)) {
                    varValue = Float.parseFloat(ds.getString(i, "varvalue_text"));
                } else if ("double".equals(varType)) {
                    varValue = Double.parseDouble(ds.getString(i, "varvalue_text"));
                } else if ("boolean".equals(varType)) {
                    // parseBoolean yields true only for "true" in any case; null or any other text
                    // becomes false rather than an error.
                    varValue = Boolean.parseBoolean(ds.getString(i, "varvalue_text"));
                } else if ("datastore".equals(varType)) {
                    // A datastore is stored as the XML of a DataObject, and the variable is the
                    // DataStore held under its "vards" entry.
                    varValue = XMLUtil.xmlStringToDataObject(StringUtil.clob2string(ds.getClob(i, "varvalue_clob"))).getDataStore("vards");
                } else if ("dataobject".equals(varType)) {
                    varValue = XMLUtil.xmlStringToDataObject(StringUtil.clob2string(ds.getClob(i, "varvalue_clob")));
                } else {
                    throw new AppException("任务流转时出错：变量[" + varName + "]的类型不合法。");
                }

                // setVariableLocal is keyed by the execution id, so the variable is scoped to this
                // branch, not the whole process instance.
                runService.setVariableLocal(eid, varName, varValue);
            }
        }
    }

    /**
     * Returns code "1" when there is nothing to process, "2" when the handler has no result yet,
     * and "3" after the process has moved on. Every other outcome throws.
     */
    public MSGBean executeReceivetask(String eid) throws Exception {
        Transaction ts = null;
        StringBuffer sb = null;
        Sql sql;
        String piid;
        String tpid;
        String tdid;
        DataStore temp;
        String wsoFullName = null;
        String pathkey = null;
        MSGBean msgBean;
        DataObject returnDo = null;
        String methodName = null;
        String wsoAppid = null;
        List<String> definedPathkeyList;

        ts = TransactionManager.getTransaction();
        // The value returned by begin decides at every exit whether commitWithoutStart (result 1)
        // or commit is used.
        int beginResult = ts.begin();
        sb = new StringBuffer();
        sql = new Sql();

        try
        {
            // This check sits inside the try, so an empty eid also goes through the rollback, log
            // and commit path before being rethrown.
            if (eid == null
                    || "".equals(eid)) {
                throw new AppException("调用ReceiveTaskExecutor.executeReceivetask出错：入参eid为空。");
            }

            // Matches the live execution to a task point of task_type '1' by its activity id. No
            // row means the execution is gone or no longer at such a task, which is reported as
            // already handled.
            sb.setLength(0);
            sb.append("select t.tpid,t.tdid,e.id_ eid, e.proc_inst_id_ piid ");
            sb.append("FROM activiti.act_ru_execution e,    ");
            sb.append("     bpzone.task_point         t    ");
            sb.append("where e.act_id_ = t.task_def_key_    ");
            sb.append("      and t.task_type='1' ");
            sb.append("      and e.id_=? ");
            sql.setSql(sb.toString());
            sql.setSql(sb.toString());
            sql.setString(1, eid);
            temp = sql.executeQuery();
            if (temp != null
                    && temp.rowCount() != 0) {
                tpid = temp.getString(0, "tpid");
                tdid = temp.getString(0, "tdid");
                piid = temp.getString(0, "piid");
            } else {
                msgBean = new MSGBean();
                msgBean.setCode(ReceiveTaskExecutor.RECEIVETASK_CODE_RWBCL);
                msgBean.setMsg_text("流程分支[" + eid + "]上的ReceiveTask已经被处理。");
                if (beginResult == 1) {
                    ts.commitWithoutStart();
                } else {
                    ts.commit();
                }
                return msgBean;
            }

            // The handler class and its application come from the process definition joined
            // through pdaid. A missing row or an empty value aborts.
            sb.setLength(0);
            sb.append("select h.wso_fullname, h.wso_appid   ");
            sb.append("from bpzone.task_point a, ");
            sb.append("     bpzone.process_define_in_activiti h ");
            sb.append("where a.pdaid=h.pdaid  ");
            sb.append("      and a.tpid=? ");
            sql.setSql(sb.toString());
            sql.setString(1, tpid);
            temp = sql.executeQuery();
            if (temp != null
                    && temp.rowCount() != 0) {
                wsoFullName = temp.getString(0, "wso_fullname");
                if (wsoFullName == null
                        || "".equals(wsoFullName)) {
                    throw new AppException("调用ReceiveTaskExecutor.executeReceivetask出错：任务[" + tpid + "]上配置的wso_fullname为空。");
                }

                wsoAppid = temp.getString(0, "wso_appid");
                if (wsoAppid == null
                        || "".equals(wsoAppid)) {
                    throw new AppException("调用ReceiveTaskExecutor.executeReceivetask出错：任务[" + tpid + "]上配置的wso_appid为空。");
                }
            } else {
                throw new AppException("调用ReceiveTaskExecutor.executeReceivetask出错：不存在tpid[" + tpid + "]。");
            }

            // Collects every allowed path_value for the task point. At least one must exist, or
            // the task is treated as misconfigured.
            sb.setLength(0);
            sb.append("select t.tpid, t.path_value   ");
            sb.append("from bpzone.pathkey t  ");
            sb.append("where t.tpid=? ");
            sql.setSql(sb.toString());
            sql.setString(1, tpid);
            temp = sql.executeQuery();
            if (temp != null
                    && temp.rowCount() != 0) {
                definedPathkeyList = new ArrayList();
                for (int i = 0; i < temp.rowCount(); i++) {
                    definedPathkeyList.add(temp.getString(i, "path_value"));
                }
            } else {
                throw new AppException("调用ReceiveTaskExecutor.executeReceivetask出错：任务[" + tpid + "]上配置的pathkey为空。");
            }

            // The handler method name is derived from tdid; for example, tdid "approve" calls
            // "approveWatchdog".
            methodName = tdid + "Watchdog";
            returnDo = invokeReceivetaskClass(eid, piid, wsoFullName, methodName, wsoAppid);
            if (returnDo == null) {
                throw new AppException("调用ReceiveTaskExecutor.executeReceivetask出错：调用方法[" + wsoFullName + "." + methodName + "]的返回值为空。");
            }

            // The key must be present even when the handler has no result yet; a missing key is an
            // error, while an empty value means wait.
            if (!returnDo.containsKey("pathkey")) {
                throw new AppException("调用ReceiveTaskExecutor.executeReceivetask出错：调用方法[" + wsoFullName + "." + methodName + "]的返回值不合法，返回值中没有关键字pathkey。");
            }

            pathkey = returnDo.getString("pathkey");
            if (pathkey == null
                    || "".equals(pathkey)) {
                // The rollback drops this transaction's work before the waiting state is written.
                // Deleting the error row clears any earlier failure record, and flag '1' marks the
                // task as checked and still waiting.
                ts.rollback();

                sb.setLength(0);
                sb.append("delete from bpzone.ei_receivetask_error_log t where t.eid=? ");
                sql.setSql(sb.toString());
                sql.setString(1, eid);
                sql.executeUpdate();

                sb.setLength(0);
                sb.append("update bpzone.ei_addition t   ");
                sb.append("set t.receivetask_workflag='1', t.receivetask_worktime=sysdate ");
                sb.append("where t.eid=? ");
                sql.setSql(sb.toString());
                sql.setString(1, eid);
                sql.executeUpdate();

                if (beginResult == 1) {
                    ts.commitWithoutStart();
                } else {
                    ts.commit();
                }

                msgBean = new MSGBean();
                msgBean.setCode(ReceiveTaskExecutor.RECEIVETASK_CODE_DDZXJG);
                msgBean.setMsg_text("任务分支[" + eid + "]上的等待任务等待执行结果。");
                msgBean.setMsg_detail("任务分支[" + eid + "]上的等待任务调用方法[" + wsoFullName + "." + methodName + "]的返回值为：" + returnDo.toJSON() + "，返回结果中pathkey为空，需要继续等待执行结果。");
                return msgBean;
            } else {
                // List.contains compares with equals, so the returned value must match a defined
                // path_value exactly, including case and whitespace.
                if (!definedPathkeyList.contains(pathkey)) {
                    throw new AppException("调用ReceiveTaskExecutor.executeReceivetask出错：调用方法[" + wsoFullName + "." + methodName + "]的返回值中的pathkey未在BPFactory中定义，返回值为：" + returnDo.toJSON() + "，BPFactory中定义的值为：" + definedPathkeyList.toString() + "。");
                }
            }

            // Boundary variables and pathkey are set before signal, so they are already present
            // when signal moves the execution past the receive task. pathkey goes on the process
            // instance (piid), not only on this execution.
            validBoundaryVar(eid);
            runService.setVariable(piid, "pathkey", pathkey);
            runService.signal(eid);
            if (beginResult == 1) {
                ts.commitWithoutStart();
            } else {
                ts.commit();
            }
        }
        catch (Exception ex) {
            // The rollback undoes the partial work first. logException then writes the failure
            // flag and trace, and the following commit makes that record persist before the
            // original exception is rethrown. If logException itself throws, that exception
            // replaces the original.
            ts.rollback();
            logException(eid, ex);
            if (beginResult == 1) {
                ts.commitWithoutStart();
            } else {
                ts.commit();
            }

            throw ex;
        }

        // Runs only after a successful commit and outside the try, so an exception here propagates
        // without being written to the error tables.
        ProcessUtil.doAT(piid);

        msgBean = new MSGBean();
        msgBean.setCode(ReceiveTaskExecutor.RECEIVETASK_CODE_ZXCG);
        msgBean.setMsg_text("任务分支[" + eid + "]的等待任务执行完成。");
        // The detail text embeds the handler's full reply as JSON so the chosen pathkey can be
        // traced.
        msgBean.setMsg_detail("任务分支[" + eid + "]的等待任务调用方法[" + wsoFullName + "." + methodName + "]的返回值为：" + returnDo.toJSON() + "，当前任务被提交，流程流转。");

        return msgBean;
    }
}
