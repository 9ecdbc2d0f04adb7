/*
 * Runs the watchdog configured on a task and, depending on its answer, completes the task or
 * leaves it waiting. executeWatchdog reads the task's row in ti_addition and loads the watchdog
 * class, method, appid and allowed pathkeys from TDBean. It then calls invokeTPWatchdogClass,
 * which runs the method by reflection in this application or through another application's
 * service. A valid pathkey submits the task through SubmitUTBPO, after which ProcessUtil.doAT
 * moves the process on; an empty one records that the task is still waiting. Any exception is
 * rolled back, recorded by logException, committed and rethrown.
 */
package com.solvovex.apps.process.component.tpwatchdog;

import com.solvovex.apps.process.bean.MSGBean;
import com.solvovex.apps.process.bean.TDBean;
import com.solvovex.apps.process.component.submitUT.SubmitUTBPO;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.StringUtil;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;
import com.solvovex.framework.workFlow.AbstractTrancationObject;
import com.solvovex.lesb.serviceclient.LocalServiceClient;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class TPWatchdogExecutor
{
    /**
     * Result codes placed in the returned MSGBean: task already handled, waiting for a result, and
     * executed.
     */
    public static String TPWATCHDOG_CODE_RWBCL="1";
    public static String TPWATCHDOG_CODE_DDZXJG="2";
    public static String TPWATCHDOG_CODE_ZXCG="3";

    public MSGBean executeWatchdog(String tid) throws Exception
    {
        // The need_commit value from begin() selects the commit call: 1 uses commitWithoutStart
        // and any other value uses commit. Every exit below repeats this pair.
        Transaction trans= TransactionManager.getTransaction();
        int need_commit=trans.begin();
        MSGBean ret=null;


        StringBuffer buf=new StringBuffer();
        Sql sql=new Sql();

        String piid=null;
        DataObject ret_watchdog=null;
        String wsoMethodName=null;
        String wsoFullName=null;

        try
        {
            if(tid==null || "".equals(tid))
            {
                throw new AppException("调用TPWatchdogExecutor.executeWatchdog出错：入参tid为空。");
            }

            buf.setLength(0);
            buf.append("select t.tid, t.eid, t.piid, t.tpid   ");
            buf.append("from bpzone.ti_addition t  ");
            buf.append("where t.tid=? ");
            sql.setSql(buf.toString());
            sql.setString(1,tid);

            DataStore dsAddition=sql.executeQuery();

            // A task with no ti_addition row is treated as already handled: the transaction is
            // committed and code "1" returned without error.
            if(dsAddition==null || dsAddition.rowCount()==0)
            {
                ret=new MSGBean();
                ret.setCode(TPWATCHDOG_CODE_RWBCL);
                ret.setMsg_text("任务号为["+tid+"]的任务已经被处理。");
                if(need_commit==1){
                    trans.commitWithoutStart();
                }else{
                    trans.commit();
                }
                return ret;
            }

            String tpid=dsAddition.getString(0,"tpid");

            TDBean tdBean=TDBean.createTDBean(tpid);
            wsoFullName=tdBean.getTpWatchdogClass();

            wsoMethodName=tdBean.getTpWatchdogMethod();
            String appid=tdBean.getTpWatchdogAppid();
            List tpWatchdogPathkey=tdBean.getTpWatchdogPathkey();

            // The class, method, appid and pathkey list must all be configured. Each check throws
            // into the catch below, so a bad configuration is logged like any other failure.
            if(wsoFullName==null || "".equals(wsoFullName))
            {
                throw new AppException("调用TPWatchdogExecutor.executeWatchdog出错：任务["+tpid+"]上配置的TPWatchdogClass为空。");
            }

            if(wsoMethodName==null || "".equals(wsoMethodName))
            {
                throw new AppException("调用TPWatchdogExecutor.executeWatchdog出错：任务["+tpid+"]上配置的TPWatchdogMethod为空。");
            }

            if(appid==null || "".equals(appid))
            {
                throw new AppException("调用TPWatchdogExecutor.executeWatchdog出错：任务["+tpid+"]上配置的TPWatchdogAppid为空。");
            }

            if(tpWatchdogPathkey==null || tpWatchdogPathkey.size()==0){
                throw new AppException("调用TPWatchdogExecutor.executeWatchdog出错：任务["+tpid+"]上配置的TPWatchdogPathkey为空。");
            }

            piid=dsAddition.getString(0,"piid");
            String eid=dsAddition.getString(0,"eid");

            ret_watchdog=invokeTPWatchdogClass(tid,eid,piid,wsoFullName,wsoMethodName,appid);
            // A null result, or one lacking the pathkey key, is an error, while a present but
            // empty pathkey means keep waiting.
            if(ret_watchdog==null){
                throw new AppException("调用TPWatchdogExecutor.executeWatchdog出错：调用方法["+wsoFullName+"."+wsoMethodName+"]的返回值为空。");
            }
            if(!ret_watchdog.containsKey("pathkey")){
                throw new AppException("调用TPWatchdogExecutor.executeWatchdog出错：调用方法["+wsoFullName+"."+wsoMethodName+"]的返回值不合法，返回值中没有关键字pathkey。");
            }

            String pathkey=ret_watchdog.getString("pathkey");
            if(pathkey==null || "".equals(pathkey))
            {
                // The rollback comes before the bookkeeping writes. The task's old error log row
                // is deleted and tpwatchdog_workflag is set to '1' with the current time, and only
                // these writes are then committed.
                trans.rollback();

                //清除临时表
                buf.setLength(0);
                buf.append("delete from bpzone.ti_tpwatchdog_error_log t where t.tid=? ");
                sql.setSql(buf.toString());
                sql.setString(1,tid);
                sql.executeUpdate();

                buf.setLength(0);
                buf.append("update bpzone.ti_addition t   ");
                buf.append("set t.tpwatchdog_workflag='1', t.tpwatchdog_worktime=sysdate ");
                buf.append("where t.tid=? ");
                sql.setSql(buf.toString());
                sql.setString(1,tid);
                sql.executeUpdate();

                if(need_commit==1){
                    trans.commitWithoutStart();
                }else{
                    trans.commit();
                }

                ret=new MSGBean();
                        ret.setCode(TPWATCHDOG_CODE_DDZXJG);
                        ret.setMsg_text("任务号为["+tid+"]的任务等待执行结果。");
                        ret.setMsg_detail("任务号为["+tid+"]的任务调用方法["+wsoFullName+"."+wsoMethodName+"]的返回值为："+ret_watchdog.toJSON()+"，返回结果中pathkey为空，需要继续等待执行结果。");
                return ret;
            }
            // The pathkey must be one configured on the task. With a configured list [next,
            // abort], a returned "retry" throws and is logged.
            if(!tpWatchdogPathkey.contains(pathkey)){
                throw new AppException("调用TPWatchdogExecutor.executeWatchdog出错：调用方法["+wsoFullName+"."+wsoMethodName+"]的返回值中的pathkey未在BPFactory中定义，返回值为："+ret_watchdog.toJSON()+"，BPFactory中定义的值为："+tpWatchdogPathkey.toString()+"。");
            }


            // Submission runs in the same transaction under a synthetic CurrentUser with id
            // Anonymous, since this method receives no user.
            AbstractTrancationObject submitUTBPO = new SubmitUTBPO();

            DataObject submit_p=new DataObject();
            submit_p.put("tid", tid);
            submit_p.put("pathkey", pathkey);

            CurrentUser user=new CurrentUser();
            user.setUserid("Anonymous");
            user.setUsername("TPWathdog执行");
            submitUTBPO.doMethod(GlobalNames.DEFAULT_BIZ, "submitUTWhenTPWathdogDone", submit_p, user);

            if(need_commit==1){
                trans.commitWithoutStart();
            }else{
                trans.commit();
            }
        }
        catch (Exception e)
        {
            //回滚后单独提交错误记录，再抛出原异常
            trans.rollback();
            // The failure path undoes the business work and then commits just the error status and
            // stack trace written by logException. Only after that does it rethrow the original
            // exception.
            logException(tid, e);
            if(need_commit==1){
                trans.commitWithoutStart();
            }else{
                trans.commit();
            }
            throw e;
        }

        // Runs after the commit and outside the try, so a failure here is neither rolled back with
        // the submission nor written to the error log. Only the valid-pathkey path reaches this
        // point, so ret_watchdog is non-null.
        ProcessUtil.doAT(piid);

        ret=new MSGBean();
        ret.setCode(TPWATCHDOG_CODE_ZXCG);
        ret.setMsg_text("任务号为["+tid+"]的任务执行完成。");
        ret.setMsg_detail("任务号为["+tid+"]的任务调用方法["+wsoFullName+"."+wsoMethodName+"]的返回值为："+ret_watchdog.toJSON()+"，当前任务被提交，流程流转。");


        return ret;
    }

    /**
     * Marks the task's watchdog state as '2' and stores a stack trace. When the exception has a
     * cause, only the cause's trace is written.
     */
    private void logException(String tid, Exception e) throws AppException
    {
        StringBuffer buf=new StringBuffer();
        Sql sql=new Sql();
        String errorText;
        if(e==null){
            errorText="在PWatchdogExecutor.executeWatchdog中记录异常信息时出错：传入的异常信息为空";
        }else{
            //优先记录异常原因的堆栈
            StringWriter sw=new StringWriter();
            PrintWriter pw=new PrintWriter(sw);
            Throwable cause=e.getCause();
            if(cause==null){
                e.printStackTrace(pw);
            }else{
                cause.printStackTrace(pw);
            }
            errorText=sw.toString();
        }

        buf.setLength(0);
        buf.append("update bpzone.ti_addition t   ");
        buf.append("set t.tpwatchdog_workflag='2', t.tpwatchdog_worktime=sysdate ");
        buf.append("where t.tid=? ");
        sql.setSql(buf.toString());
        sql.setString(1,tid);
        sql.executeUpdate();

        buf.setLength(0);
        buf.append("update bpzone.ti_tpwatchdog_error_log t   ");
        buf.append("set t.tpwathcdog_error_txt=EMPTY_CLOB(), t.tpwathcdog_error_time=sysdate  ");
        buf.append("where t.tid=? ");
        sql.setSql(buf.toString());
        sql.setString(1,tid);
        // Upsert of the single log row per tid: an update that touches zero rows means none
        // exists, so one is inserted.
        if(sql.executeUpdate()==0){
            buf.setLength(0);
            buf.append("insert into bpzone.ti_tpwatchdog_error_log (tid, tpwathcdog_error_txt, tpwathcdog_error_time)  ");
            buf.append("                                    values (? ,  EMPTY_CLOB(),         sysdate) ");
            sql.setSql(buf.toString());
            sql.setString(1,tid);
            sql.executeUpdate();
        }

        buf.setLength(0);
        buf.append(" select tpwathcdog_error_txt ");
        buf.append(" from bpzone.ti_tpwatchdog_error_log ");
        buf.append(" where tid=? ");
        sql.setSql(buf.toString());
        sql.setString(1,tid);
        // The row is first written with EMPTY_CLOB() so a CLOB locator exists. It is selected back
        // here and the full trace text is written into it.
        StringUtil.writeString2Clob(sql.executeQuery().getClob(0,"tpwathcdog_error_txt"),errorText);
    }

    /**
     * Passes tid, eid and piid to the watchdog and returns its DataObject unchanged.
     */
    private DataObject invokeTPWatchdogClass(String tid, String eid, String piid, String wsoFullName, String wsoMethodName,String appid) throws AppException, BusinessException
    {
        DataObject param=new DataObject();
        param.put("tid",tid);
        param.put("eid",eid);
        param.put("piid",piid);

        DataObject ret=null;

        // An appid equal to this application's BusinessNames.APPID or to "SEFSupportApp" runs
        // locally. The class needs an accessible no-argument constructor for newInstance.
        // getDeclaredMethod finds only a method declared on that class itself with a single
        // DataObject parameter, not an inherited one.
        if(appid.equals(BusinessNames.APPID) || appid.equals("SEFSupportApp")){
            //在本appid中
            try
            {
                Class wsoClass=Class.forName(wsoFullName);
                Method method=wsoClass.getDeclaredMethod(wsoMethodName,new Class[]{DataObject.class});
                Object wso=wsoClass.newInstance();
                ret = (DataObject) method.invoke(wso, new Object[]{param});

            }
            catch (SecurityException e)
            {
                throw new AppException("调用TPWatchdogExecutor.executeWatchdog出错："+e);
            }
            catch (IllegalArgumentException e)
            {
                throw new AppException("调用TPWatchdogExecutor.executeWatchdog出错："+e);
            }catch (ClassNotFoundException e)
            {
                throw new AppException("调用TPWatchdogExecutor.executeWatchdog出错："+e);
            }catch (NoSuchMethodException e)
            {
                throw new AppException("调用TPWatchdogExecutor.executeWatchdog出错："+e);
            }catch (IllegalAccessException e)
            {
                throw new AppException("调用TPWatchdogExecutor.executeWatchdog出错："+e);
            }catch (InvocationTargetException e){
                Throwable te=e.getCause();
                if(te instanceof BusinessException) throw (BusinessException)te;
                if(te instanceof AppException) throw (AppException)te;
                throw new AppException(te);
            }catch (InstantiationException e)
            {
                throw new AppException("调用TPWatchdogExecutor.executeWatchdog出错："+e);
            }

        }else{
            //在其他appid中
            param.put("wsoFullName",wsoFullName);
            // Any other appid is reached through the service named appid plus "_AFSService", e.g.
            // appid abc gives abc_AFSService. It calls doWatchdog with the class and method names
            // added to the parameters.
            param.put("wsoMethodName",wsoMethodName);
            String servicename=appid+"_AFSService";
            ret= LocalServiceClient.invokeService(servicename,"doWatchdog",param);
        }




        return ret;
    }

}
