/*
 * Decides whether an active workflow task can be recalled, and carries out the recall. The recall
 * target post is found in the deployed BPMN XML of the task's process definition: the code looks
 * for a sequence flow that leaves the task's definition key and whose condition contains
 * 'recalled', then maps that flow's target to a dptdid through task_point. The context-menu method
 * only reports whether such a target exists. recallTask also checks the latest finished
 * submission, the current user, the matching post and a per-task assertRecall method on the
 * registered WSO class. It then claims the task, submits it with FlowPath recalled, renames the
 * history entry and calls ProcessUtil.doAT. All queries share the inherited sql object, so each
 * one sets its SQL text and parameters again before executing.
 */
package com.solvovex.apps.process.detail;

import com.solvovex.apps.process.component.submitUT.SubmitUTBPO;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.BlobUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;
import com.solvovex.framework.workFlow.WSO;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Blob;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class RecallTaskBPO extends BPO
{
    /**
     * Used here only to claim the task for the current user just before it is resubmitted.
     */
    WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();
    
    /**
     * 在流程定义文件的主流程及各子流程中，查找从当前任务出发、条件含'recalled'的序列流，
     * 返回其目标UT对应的dptdid；未找到时返回null
     * @param taskId 任务ID
     * @return 召回后的岗位dptdid
     * @throws AppException
     */
    private String getRecalledDPFromBPMN(String taskId) throws AppException
    {
        StringBuffer sb = new StringBuffer();
        sb.setLength(0);
        // Joins the running task to its process definition and to the deployment's resources,
        // keeping only names ending in .bpmn. Only row 0 is read, so if a deployment holds several
        // .bpmn resources, the first row returned is the one parsed.
        sb.append("select a.task_def_key_, m.bytes_   ");
        sb.append("from activiti.act_ru_task a, ");
        sb.append("     activiti.act_re_procdef h, ");        
        sb.append("     activiti.act_ge_bytearray m ");
        sb.append("where a.proc_def_id_=h.id_ ");
        sb.append("      and h.deployment_id_=m.deployment_id_ ");
        sb.append("      and a.id_=?  ");
        sb.append("      and m.name_ like '%.bpmn' ");
        sql.setSql(sb.toString());
        sql.setString(1,taskId);
        DataStore stor = sql.executeQuery();
        // A missing row means the task is no longer running or the deployment has no .bpmn
        // resource. This throws rather than returning null, so the context-menu check also fails
        // with an error instead of reporting false.
        if (stor==null || stor.rowCount()==0){
            throw new AppException("任务召回时出错：未成功获取当前业务的流程定义文件。");
        }

        try {
            Blob b = (Blob)stor.getObject(0,"bytes_");
            byte[] byteArr = BlobUtil.getBytes(b);
            // The stored bytes are decoded as UTF-8 before dom4j parses them.
            Document doc = DocumentHelper.parseText(new String(byteArr,"UTF-8"));
            // element() returns only the first process child of the root, so a definition with
            // several top-level processes is searched only in its first one.
            Element process = doc.getRootElement().element("process");
            List<Element> flows;
            Element flow;
            String sourceRef;
            Element conditionExpression;
            {
                // First pass, over the main process's own flows: the first flow that matches
                // returns at once, and later flows are not examined.
                flows = process.elements("sequenceFlow");
                for(int i=0; i<flows.size(); i++){
                    flow = flows.get(i);
                    sourceRef = flow.attributeValue("sourceRef");
                    if (sourceRef.equals(stor.getString(0,"task_def_key_"))){
                        conditionExpression = flow.element("conditionExpression");
                        // Any condition text containing the quoted literal matches, e.g.
                        // ${FlowPath=='recalled'}. Flows without a conditionExpression are
                        // skipped.
                        if (conditionExpression!=null && conditionExpression.getData().toString().indexOf("'recalled'")>=0){
                            sb.setLength(0);
                            sb.append("select t.tpid, dptdid  ");
                            sb.append("from bpzone.task_point t  ");
                            sb.append("where t.task_def_key_=? ");
                            // Only task_point rows with task_type '0' count. If the flow's target
                            // has none, the recall branch is treated as not ending at a UT and an
                            // error is thrown instead of searching further.
                            sb.append("      and t.task_type='0' ");
                            sql.setSql(sb.toString());
                            sql.setString(1,flow.attributeValue("targetRef"));
                            DataStore stor_dp = sql.executeQuery();
                            if (stor_dp==null || stor_dp.rowCount()==0){
                                throw new AppException("任务召回时出错：UT["+sourceRef+"]的召回分支的流向终点不是一个UT，无法进行召回操作。");
                            }
                            // Takes the dptdid of the first returned row.
                            return stor_dp.getString(0,"dptdid");
                        }
                    }
                }
            }
                
            List<Element> subProcesses;
            List<Element> subFlows;
            Element subProcess;
            {
                // Second pass, reached only when the main process has no match. It covers
                // subProcess elements that are direct children of the process, so subprocesses
                // nested deeper are not searched.
                subProcesses = process.elements("subProcess");
                for(int i=0; i<subProcesses.size(); i++){
                    subProcess = subProcesses.get(i);
                    subFlows = subProcess.elements("sequenceFlow");
                    for(int j=0; j<subFlows.size(); j++){
                        flow = subFlows.get(j);
                        sourceRef = flow.attributeValue("sourceRef");
                        if (sourceRef.equals(stor.getString(0,"task_def_key_"))){
                            conditionExpression = flow.element("conditionExpression");
                            if (conditionExpression!=null && conditionExpression.getData().toString().indexOf("'recalled'")>=0){
                                sb.setLength(0);
                                sb.append("select t.tpid, dptdid  ");
                                sb.append("from bpzone.task_point t  ");
                                sb.append("where t.task_def_key_=? ");
                                sb.append("      and t.task_type='0' ");
                                sql.setSql(sb.toString());
                                sql.setString(1,flow.attributeValue("targetRef"));
                                DataStore stor_dp = sql.executeQuery();
                                if (stor_dp==null || stor_dp.rowCount()==0){
                                    throw new AppException("任务召回时出错：UT["+sourceRef+"]的召回分支的流向终点不是一个UT，无法进行召回操作。");
                                }
                                return stor_dp.getString(0,"dptdid");
                            }
                        }
                    }                    
                }                
            }
            // Null means neither pass found a recall branch from this task; callers treat null and
            // empty the same way.
            return null;

        } catch (DocumentException de) {
            // Parse and encoding failures are wrapped so callers only deal with AppException.
            throw new AppException(de);
        } catch (UnsupportedEncodingException e) {
            throw new AppException(e);
        }
    }
        
    /**
     * can_recall is true only when a non-empty target dptdid is configured. User and submission
     * history are not checked here, so true does not guarantee that recallTask will succeed.
     */
    public DataObject calculateContextMenuForActiveTaskGrid(DataObject in) throws AppException
    {
        String tid = in.getString("tid");
        if (tid==null || "".equals(tid)){
            throw new AppException("判断当前任务是否允许召回时出错：入参tid为空。");
        }

        String recalledDP =  getRecalledDPFromBPMN(tid);
        if (recalledDP!=null && !"".equals(recalledDP)){
            DataObject out = new DataObject();
            out.put("can_recall",true);
            return out;
        }
        
        DataObject out = new DataObject();
        out.put("can_recall",false);
        return out;        
    }

    
    /**
     * Ordinary refusals come back as messages in out, with need_refresh and msg_txt and sometimes
     * msg_txt_detail. Exceptions are thrown only for an empty tid, lookup or reflection errors,
     * and failures raised by the assert method.
     */
    public DataObject recallTask(DataObject in) throws Exception
    {
        String tid = in.getString("tid","");
        if (tid==null || "".equals(tid)){
            throw new AppException("任务召回时出错：入参tid为空。");
        }

        DataObject out = new DataObject();
        StringBuffer sb = new StringBuffer();
        
        sb.setLength(0);
        sb.append("select t.eid, t.piid, a.tdid, a.tpid, a.pdaid, m.wso_fullname ");
        sb.append("from bpzone.ti_addition t, ");
        sb.append("     bpzone.task_point a, ");
        sb.append("     bpzone.process_define_in_activiti m ");
        sb.append("where t.tpid=a.tpid ");
        sb.append("      and a.pdaid=m.pdaid ");
        sb.append("      and t.tid=? ");
        sql.setSql(sb.toString());
        sql.setString(1,tid);
        DataStore stor = sql.executeQuery();
        // No ti_addition row for the tid is read as the task having already been handled, so
        // need_refresh is true and the grid can reload.
        if (stor==null || stor.rowCount()==0){
            out.put("need_refresh",true);
            out.put("msg_txt","任务["+tid+"]已经被处理，请重新查看。");
            return out;
        }
        
        sb.setLength(0);
        sb.append("select t.dptdid, t.userid  ");
        sb.append("from bpzone.pi_dp_list t  ");
        sb.append("where t.eid=? ");
        sb.append("      and t.endtime is not null ");
        // Only finished post records are used, newest begintime first, so row 0 is the most recent
        // completed submission. Its user and post drive the two checks below.
        sb.append("      order by t.begintime desc ");
        sql.setSql(sb.toString());
        sql.setString(1,stor.getString(0,"eid"));
        DataStore stor_pi = sql.executeQuery();
        if (stor_pi==null || stor_pi.rowCount()==0){
            out.put("need_refresh",false);
            out.put("msg_txt","当前业务尚未提交到新的岗位，无法进行召回操作。");
            return out;            
        }
        //仅允许递交任务的人召回
        if (!getUser().getUserid().equals(stor_pi.getString(0,"userid"))){
            out.put("need_refresh",false);
            out.put("msg_txt","您没有权限召回任务。");
            out.put("msg_txt_detail","有权召回任务的用户是："+stor_pi.getString(0,"userid")+"，您当前的登录用户是："+getUser().getUserid()+"，无权召回任务。");
            return out;
        }
        //任务召回后的岗位必须与提交岗位一致
        String recalledDP =  getRecalledDPFromBPMN(tid);
        if (recalledDP==null || "".equals(recalledDP)){
            out.put("need_refresh",false);
            out.put("msg_txt","任务["+tid+"]未配置召回任务，无法进行召回操作。");
            return out;            
        }
        // Example: if the last submission came from post P1 but the recall branch leads to P2, the
        // recall is refused and both posts are shown in the detail text.
        if (!recalledDP.equals(stor_pi.getString(0,"dptdid"))){
            out.put("need_refresh",false);
            out.put("msg_txt","任务召回后的岗位与提交岗位不一致，无法进行召回操作。");
            out.put("msg_txt_detail","当前岗位由岗位["+stor_pi.getString(0,"dptdid")+"]提交产生，不能被召回到岗位["+recalledDP+"]。");
            return out;    
        }
        
        //调用任务召回的assert方法，对召回合法性进行校验
        String wso_fullname = stor.getString(0,"wso_fullname");
        try {
            Class<?> supClz = WSO.class;
            // The WSO class name comes from process_define_in_activiti, and the method name is
            // built from tdid. For example, tdid T01 looks up a public assertRecallT01(String). A
            // fresh instance is created through its no-argument constructor for each call.
            Class<?> wsoClz = Class.forName(wso_fullname);
            if (!supClz.isAssignableFrom(wsoClz)){
                throw new AppException("任务召回时出错：当前业务注册的WSO["+wso_fullname+"]未继承自超类WSO。");
            }
            Method m = wsoClz.getMethod("assertRecall"+stor.getString(0,"tdid"),String.class);
            m.invoke(wsoClz.newInstance(),tid);
        } catch (SecurityException e) {
            throw new AppException(e);
        } catch (IllegalArgumentException e) {
            throw new AppException(e);
        } catch (ClassNotFoundException e) {
            throw new AppException(e);
        } catch (NoSuchMethodException e) {//未定义assert
            out.put("need_refresh",false);
            out.put("msg_txt","任务["+tid+"]未配置召回任务，无法进行召回操作。");
            return out; 
        } catch (IllegalAccessException e) {
            throw new AppException(e);
        } catch (InvocationTargetException e) {
            // The cause is unwrapped so that BusinessException and AppException raised by the
            // assert method reach the caller unchanged; any other cause is wrapped.
            Throwable ex = e.getCause();
            if (ex instanceof BusinessException){
                throw (BusinessException)ex;
            }else if (ex instanceof AppException){
                throw (AppException)ex;
            }else{
                throw new AppException(ex);
            }
        }
        
        //判断完任务的召回合法性，开始召回
        wfAPI.claimTask(tid,getUser().getUserid());
        DataObject submittt_in = new DataObject();
        submittt_in.put("tid",tid);
        submittt_in.put("eid",stor.getString(0,"eid"));
        submittt_in.put("piid",stor.getString(0,"piid"));
        submittt_in.put("tpid",stor.getString(0,"tpid"));
        submittt_in.put("pdaid",stor.getString(0,"pdaid"));
        submittt_in.put("FlowPath","recalled");
        newBPO(SubmitUTBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"submitUT",submittt_in,getUser());
        
        //修改任务名称
        sb.setLength(0);
        // Appends the recalled marker to the task's history name after the submission, matched by
        // the same tid.
        sb.append("update activiti.act_hi_taskinst t  ");
        sb.append("set t.name_=t.name_ || '(被召回)' ");
        sb.append("where t.id_=? ");
        sql.setSql(sb.toString());
        sql.setString(1,tid);
        sql.executeUpdate();
        
        // Runs after the submit and the rename, with the business eid and the current user.
        ProcessUtil.doAT(stor.getString(0,"eid"),getUser());
        
        // need_refresh is true on success so the caller reloads the task list.
        out.put("need_refresh",true);
        out.put("msg_txt","任务召回成功。");
        
        return out;
    }
}
