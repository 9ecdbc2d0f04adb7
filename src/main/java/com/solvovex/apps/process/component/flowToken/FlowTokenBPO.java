/*
 * Builds the token returned to the client after a user submits a workflow task: a task to open
 * next, a worklist of task ids and descriptions, a message with detail lines, and optionally a
 * callback script with process variables. getFlowToken is the entry point: if the submitted task
 * still exists it reports who now holds it; otherwise it auto-submits through ProcessUtil.doAT and
 * follows either the main-flow path or the branch path recorded in bpzone.ei_addition. The branch
 * path goes through getFlowTokenFaceEi, which hands off to getTokenFaceTi,
 * getTokenFaceEiWithDescendant or getTokenFaceEiWithAncestor, depending on whether the execution
 * has a task, sits at a task-end node, still runs, or has a live root. Every query shares the
 * inherited sql object, so each method sets its SQL and binds parameters just before executing it,
 * and the user from getUser() decides ownership and candidacy. getWorklist separately turns a JSON
 * worklist into a DataStore.
 */
package com.solvovex.apps.process.component.flowToken;

import com.solvovex.apps.process.ProcessBPO;
import com.solvovex.apps.process.component.followedProcess.FollowedProcessBPO;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DBUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowTokenBPO extends BPO {
	/**
	 * Holds the tid of the task just submitted; getFlowToken sets it first and reads it again in
	 * its finally block for the closing debug message. As an instance field, its value is shared
	 * by every call made on the same object.
	 */
	private String pretid="";
	//为令牌设置回调脚本及流程变量
	private void addCBToToken(String eid,String piid,FlowTokenBean tokenBean) throws AppException{
		DBUtil.writeDebugMessage("begin addCBToToken eid="+eid);
		StringBuffer sb=new StringBuffer();
		sb.setLength(0);
		sb.append("select t.desktopadjustjsp, t.desktopadjustjs  ");
		sb.append("from bpzone.ei_callback t ");
		sb.append("WHERE t.eid=? ");
		sql.setSql(sb.toString());
		sql.setString(1, eid);
		DataStore ds=sql.executeQuery();
		// The callback is attached only when both the page column and the script column are
		// non-empty; otherwise the method returns before copying any process variables, so
		// variables never reach the token without a callback.
		if(ds!=null && ds.rowCount()!=0){//有回调信息
			String cbid=ds.getString(0, "desktopadjustjsp");
			String cbjs=ds.getString(0, "desktopadjustjs");
			if(cbid!=null && !"".equals(cbid) && cbjs!=null && !"".equals(cbjs))
				tokenBean.setCallBack(cbid, cbjs);
			else 
				return;
		}else return;
		DataObject vars=WorkflowAPI.getDefaultWorkflowAPI().getProcessVars(piid);
		// Raw Set: each key is cast to String below, so a non-String key would throw
		// ClassCastException. Keys starting with "_", FlowPath and pathkey are skipped; for
		// example {_x, amount, FlowPath} adds only amount.
		Set keys=vars.keySet();
		Iterator it=keys.iterator();
		while(it.hasNext()){
			String key=(String)it.next();
			if(key.startsWith("_") || key.equals("FlowPath") || key.equals("pathkey"))
				continue;
			tokenBean.addDesktopadjustjsVar(key, vars.get(key));
		}
		// piid is added after the loop, so the script always receives the instance id.
		tokenBean.addDesktopadjustjsVar("piid", piid);
	}
	//下一任务在协办列表中
	private void addCosetWLToToken(String eid,FlowTokenBean tokenBean) throws AppException{
		DBUtil.writeDebugMessage("begin addCosetWLToToken eid="+eid);

		StringBuffer sb=new StringBuffer();
		
		sb.setLength(0);
		sb.append("SELECT t.rootpiid,t.ancestoreid from bpzone.ei_addition t ");
		sb.append("WHERE t.eid=? ");
		sql.setSql(sb.toString());
		sql.setString(1, eid);
		DataStore ds=sql.executeQuery();
		// With no ei_addition row the execution is not a tracked branch, so no co-working items
		// are added.
		if(ds==null || ds.rowCount()==0){
			return;
		}
		
		String rootpiid=ds.getString(0, "rootpiid");
		String ancestoreid=ds.getString(0, "ancestoreid");
		if(rootpiid.equals(eid)) return;//主流向没有协办
		
		// Finds tasks in the same root instance that lie neither below this execution (eid is
		// absent from their dot-delimited ancestor path) nor among its ancestors (their execution
		// id is absent from this execution's ancestoreid). The task must also be unassigned or
		// assigned to the user, must not name the user as exclusive user, and must list the user
		// as candidate directly or through a group membership.
		sb.setLength(0);
		sb.append("select a.id_ , a.description_ ");
		sb.append("from activiti.act_ru_task a,   ");
		sb.append("     bpzone.ti_addition tia   ");
		sb.append("where a.id_=tia.tid   ");
		sb.append("      and exists ( select * from  bpzone.ei_addition b ");
		sb.append("               where  b.eid=a.execution_id_ ");
		sb.append("                      and b.rootpiid=?    ");
		sb.append("                      and  b.ancestoreid not like '%.'||?||'.%'  ");
		sb.append("                      and  ? not like '%.'||a.execution_id_||'.%'  ");
		sb.append("                      ) ");
		sb.append("       and NVL(A.ASSIGNEE_, ? ) = ?    ");
		sb.append("       AND NVL(tia.exclusiveuser,'-') <> ?     ");
		sb.append("       AND EXISTS ( SELECT * FROM ACTIVITI.ACT_RU_IDENTITYLINK C   ");
		sb.append("		                WHERE A.ID_ = C.TASK_ID_     ");
		sb.append("		                      AND ((c.type_='candidate' AND c.user_id_=? )    ");
		sb.append("		                      OR   EXISTS ( SELECT D.GROUP_ID_     ");
		sb.append("		                                    FROM ACTIVITI.ACT_ID_MEMBERSHIP D     ");
		sb.append("		                                    WHERE D.USER_ID_ = ?      ");
		sb.append("		                                          AND D.GROUP_ID_ = C.GROUP_ID_))) ");
		sql.setSql(sb.toString());
		// Eight placeholders are bound in SQL order: rootpiid, eid, ancestoreid, then the user id
		// five times. NVL(assignee, userid)=userid lets unassigned tasks match as well as tasks
		// the user holds.
		String userid=this.getUser().getUserid();
		sql.setString(1, rootpiid);
		sql.setString(2, eid);
		sql.setString(3, ancestoreid);
		sql.setString(4, userid);
		sql.setString(5, userid);
		sql.setString(6, userid);
		sql.setString(7, userid);
		sql.setString(8, userid);
		DataStore tidds=sql.executeQuery();
		// Each row becomes one worklist item; getFlowToken reads the resulting count to choose its
		// message.
		if(tidds!=null && tidds.rowCount()>0){
			for(int i=0;i<tidds.rowCount();i++){
				tokenBean.addWorklistItem(tidds.getString(i, "id_"), tidds.getString(i, "description_"));
			}
		}
	}
	//创建后续流程实例并自动提交，返回新实例的piid
	private String createFollowedProcess(String piid) throws Exception{
		DBUtil.writeDebugMessage("begin createFollowedProcess piid="+piid);
		FollowedProcessBPO fpbpo=new FollowedProcessBPO();
		DataObject t1=new DataObject();
		t1.put("piid", piid);
        DataObject t1Result=fpbpo.isHaveFollowedProcess(t1);
        // flag "0" means no followed process; returning null makes getFlowToken report that the
        // business has ended.
        if("0".equals(t1Result.getString("flag"))){
        	return null;
        }
        
        DataObject t2Result=fpbpo.getFollowedProcess(t1);
        // A copy, so that the variables the followed process starts with (inpara) do not also hold inpara itself.
        DataObject t2InPara=(DataObject)t2Result.clone();
        
        // The same map is the input to createPIImpl and also, under "inpara", the start variables.
        t2Result.put("inpara", t2InPara);
        
        ProcessBPO pbpo=newBPO(ProcessBPO.class);
        // createPIImpl runs through ProcessBPO.doMethod as the current user; the "piid" in its
        // result is the new instance, which is auto-submitted and returned so getFlowToken can
        // treat it as an execution id.
        t1Result=pbpo.doMethod(GlobalNames.DEFAULT_BIZ, "createPIImpl", t2Result, getUser());
        String fpEid=t1Result.getString("piid");
        
        ProcessUtil.doAT(fpEid, getUser());
        return fpEid;
	}
	//获取Activiti用户姓名
	private String getActivitiUserName(String userid) throws AppException{
		StringBuffer sb=new StringBuffer();
		sb.setLength(0);
		
		// first_ and last_ are joined without a separator, so first "Li" and last "Ming" give
		// "LiMing".
		sb.append("select t.first_||t.last_ username from activiti.act_id_user t  ");
		sb.append("WHERE t.id_=? ");
		sql.setSql(sb.toString());
		sql.setString(1, userid);
		DataStore ds=sql.executeQuery();
		// A missing user aborts token building with an AppException instead of yielding a blank
		// name.
		if(ds==null || ds.rowCount()==0){
			throw new AppException("流程流转时出错：调用【FlowTokenBPO.getActivitiUserName】出错，Activiti中不存在id为【"+userid+"】的用户信息。");
		}
		return ds.getString(0, "username");
	}
    //获取用于提示的下一岗位名称
	private String getDPLabel(String tid) throws AppException{
		DBUtil.writeDebugMessage("begin getDPLabel tid="+tid);
		StringBuffer sb=new StringBuffer();
		sb.setLength(0);
		// Joins the task to task_point by task_def_key_ and then to dutyposition_task by pdid and
		// dptdid; only the first row's label is used.
		sb.append("select c.dptdlabel   ");
		sb.append("from activiti.act_ru_task a, ");
		sb.append("     bpzone.task_point b, ");
		sb.append("     bpzone.dutyposition_task c ");
		sb.append("WHERE a.id_=? ");
		sb.append("      AND a.task_def_key_=b.task_def_key_ ");
		sb.append("      AND b.pdid=c.pdid ");
		sb.append("      AND b.dptdid=c.dptdid ");
		
		sql.setSql(sb.toString());
		sql.setString(1, tid);
		DataStore ds=sql.executeQuery();
		if(ds==null || ds.rowCount()==0){
			throw new AppException("流程流转时出错：调用【FlowTokenBPO.getDPLabel】出错，没有找到tid为【"+tid+"】的岗位信息。");
		}
		return ds.getString(0, "dptdlabel");
	}
	//处理给定的执行实例eid，返回待办令牌
	private FlowTokenBean getFlowTokenFaceEi(String eid) throws Exception{
		DBUtil.writeDebugMessage("begin getFlowTokenFaceEi eid="+eid);
		StringBuffer sb=new StringBuffer();
		sb.setLength(0);
		// The checks run in a fixed order: a task on the execution, then a task-end node, then a
		// still-running execution, then the branch's root instance.
		sb.append("select t.id_ tid from activiti.act_ru_task t ");
		sb.append("WHERE t.execution_id_=? ");
		sql.setSql(sb.toString());
		sql.setString(1, eid);
		DataStore ds=sql.executeQuery();
		if(ds!=null && ds.rowCount()>0){//执行实例上有任务，该处理该任务了。
			// Only the first task found on the execution is used.
			return getTokenFaceTi(ds.getString(0, "tid"));
		}
		//执行实例上没有任务
		sb.setLength(0);
		sb.append("select b.id_, a.tdlabel  ");
		sb.append("from bpzone.task_point a,  ");
		sb.append("     activiti.act_ru_execution b  ");
		sb.append("where a.task_def_key_=b.act_id_    ");
		sb.append("      and a.task_type='1'  ");//任务结束节点
		sb.append("     and b.id_=? ");
		sql.setSql(sb.toString());
		sql.setString(1, eid);
		DataStore ds2=sql.executeQuery();
		if(ds2!=null && ds2.rowCount()>0){//任务结束节点
			FlowTokenBean flowTokenBean=new FlowTokenBean();
			flowTokenBean.setMsgText("本岗工作完成，业务等候【"+ds2.getString(0, "tdlabel")+"】。");
			return flowTokenBean;
		}
		
		//执行实例上没有任务,也没有任务结束节点
		sb.setLength(0);
		sb.append("select id_ from activiti.act_ru_execution t  ");
		sb.append("WHERE t.id_=?  ");
		sql.setSql(sb.toString());
		sql.setString(1, eid);
		DataStore ds3=sql.executeQuery();
		// The execution still runs but has neither a task nor a task-end node, so the token is
		// built from its descendants.
		if(ds3!=null && ds3.rowCount()>0){//敢死队的根,查下属
			return getTokenFaceEiWithDescendant(eid);
		}
		
		//没有任务，也没有下属，就别是敢死队，看看是返回给发起者的，还是返回上级的
		sb.setLength(0);
		sb.append("SELECT t.rootpiid from bpzone.ei_addition t ");
		sb.append("WHERE t.eid=? ");
		sql.setSql(sb.toString());
		sql.setString(1, eid);
		DataStore ds4=sql.executeQuery();
		if(ds4==null || ds4.rowCount()==0){//敢死队的根，没有上级。所以返回发起者
	        FlowTokenBean flowTokenBean=new FlowTokenBean();
            flowTokenBean.setMsgText("业务已结束。");
            return flowTokenBean;
		}else{
			sb.setLength(0);
			sb.append("select id_ from activiti.act_ru_execution t  ");
			sb.append("WHERE t.id_=?  ");
			sql.setSql(sb.toString());
			// The root instance id is looked up among running executions: if it is gone the whole
			// business has ended, otherwise the token is taken from the nearest waiting ancestor.
			sql.setString(1, ds4.getString(0, "rootpiid"));
			DataStore ds5=sql.executeQuery();
			if(ds5==null || ds5.rowCount()==0){//敢死队的根，没有上级。所以返回发起者
		        FlowTokenBean flowTokenBean=new FlowTokenBean();
	            flowTokenBean.setMsgText("业务已结束。");
	            return flowTokenBean;
			}else {
				return getTokenFaceEiWithAncestor(eid);//返回给上级
			}
		}
	}
	//处理结束敢死队，返回上级。
	private FlowTokenBean getTokenFaceEiWithAncestor(String eid) throws AppException{
		DBUtil.writeDebugMessage("begin getTokenFaceEiWithAncestor eid="+eid);
		StringBuffer sb=new StringBuffer();
		sb.append("SELECT t.rootpiid, t.ancestoreid from bpzone.ei_addition t ");
		sb.append("WHERE t.eid=? ");
		sql.setSql(sb.toString());
		sql.setString(1, eid);
		DataStore ds=sql.executeQuery();
		if(ds==null || ds.rowCount()==0){
			throw new AppException("流程流转时出错：调用【FlowTokenBPO.getTokenFaceEiWithDescendant】出错，在bpzone.ei_addition没有找到eid为【"+eid+"】的信息。");
		}
		
		// ancestoreid is a dot-delimited path of ancestor eids. The LIKE test below keeps
		// executions whose eid appears in it: ".e1.e5." matches e1 and e5 but not e15, because the
		// dots bound each id.
		String rootpiid=ds.getString(0, "rootpiid");
		String ancestoreid=ds.getString(0, "ancestoreid");
		
		sb.setLength(0);
		sb.append("select b.id_ tid ");
		sb.append("from bpzone.ei_addition a, ");
		sb.append("     activiti.act_ru_task b ");
		sb.append("WHERE rootpiid=?  ");
		sb.append("      AND a.eid=b.execution_id_ ");
		sb.append("      AND ? like '%.'||a.eid||'.%' ");
		sql.setSql(sb.toString());
		sql.setString(1, rootpiid);
		sql.setString(2, ancestoreid); 
		DataStore ds2=sql.executeQuery();
		if(ds2!=null && ds2.rowCount()>0){//敢死队执行者
			// There is no ORDER BY, so when several ancestors have tasks, the database decides
			// which one is returned.
			return getTokenFaceTi(ds2.getString(0, "tid"));
		}
		
		sb.setLength(0);
		sb.append("SELECT b.act_id_ task_def_key_ ,c.tdlabel  ");
		sb.append("from bpzone.ei_addition a,   ");
		sb.append("     activiti.act_ru_execution b,  ");
		sb.append("     bpzone.task_point c   ");
		sb.append("WHERE rootpiid=?    ");
		sb.append("      AND a.eid=b.id_   ");
		sb.append("      and b.act_id_=c.task_def_key_  ");
		sb.append("      and c.task_type='1'  ");//任务结束节点
		sb.append("      AND ? like '%.'||a.eid||'.%' ");
		sql.setSql(sb.toString());
		sql.setString(1, rootpiid);
		sql.setString(2, ancestoreid); 
		DataStore ds3=sql.executeQuery();
		// An ancestor at a task-end node is named in the message; any other case gets the generic
		// completion text.
		if(ds3!=null && ds3.rowCount()>0) {//敢死队根
			FlowTokenBean flowTokenBean=new FlowTokenBean();
			flowTokenBean.setMsgText("本岗工作完成，业务等候【"+ds3.getString(0, "tdlabel")+"】。");
			return flowTokenBean;
			
		}else {//其他敢死队根
			FlowTokenBean flowTokenBean=new FlowTokenBean();
			flowTokenBean.setMsgText("本岗工作完成。");
			return flowTokenBean;
		}
	}
	//处理给定的activiti执行实例,查此执行实例的下属
	private FlowTokenBean getTokenFaceEiWithDescendant(String eid) throws AppException{//在任务等候节点时，不显示敢死队，显示任务。
		DBUtil.writeDebugMessage("begin getTokenFaceEiWithDescendant eid="+eid);
		FlowTokenBean flowTokenBean=new FlowTokenBean();
		
		StringBuffer sb=new StringBuffer();
		sb.setLength(0);
		sb.append("SELECT t.rootpiid from bpzone.ei_addition t ");
		sb.append("WHERE t.eid=? ");
		sql.setSql(sb.toString());
		sql.setString(1, eid);
		DataStore ds=sql.executeQuery();
		// Unlike getTokenFaceEiWithAncestor's caller, this path requires an ei_addition row and
		// throws if it is missing.
		if(ds==null || ds.rowCount()==0){
			throw new AppException("流程流转时出错：调用【FlowTokenBPO.getTokenFaceEiWithDescendant】出错，在bpzone.ei_addition没有找到eid为【"+eid+"】的信息。");
		}
		
		String rootpiid=ds.getString(0, "rootpiid");
		
		// Same filter as in addCosetWLToToken, but the LIKE is positive, so it keeps only tasks
		// whose execution has eid in its ancestor path, that is, descendants. Seven parameters:
		// rootpiid, eid, then the user id five times.
		sb.setLength(0);
		sb.append("select a.id_ , a.description_ ");
		sb.append("from activiti.act_ru_task a,   ");
		sb.append("     bpzone.ti_addition tia   ");
		sb.append("where a.id_=tia.tid   ");
		sb.append("      and exists ( select * from  bpzone.ei_addition b ");
		sb.append("               where  b.eid=a.execution_id_ ");
		sb.append("                      and b.rootpiid=?    ");
		sb.append("                      and  b.ancestoreid like '%.'||?||'.%' ) ");
		sb.append("       and NVL(A.ASSIGNEE_, ? ) = ?    ");
		sb.append("       AND NVL(tia.exclusiveuser,'-') <> ?     ");
		sb.append("       AND EXISTS ( SELECT * FROM ACTIVITI.ACT_RU_IDENTITYLINK C   ");
		sb.append("		                WHERE A.ID_ = C.TASK_ID_     ");
		sb.append("		                      AND ((c.type_='candidate' AND c.user_id_=? )    ");
		sb.append("		                      OR   EXISTS ( SELECT D.GROUP_ID_     ");
		sb.append("		                                    FROM ACTIVITI.ACT_ID_MEMBERSHIP D     ");
		sb.append("		                                    WHERE D.USER_ID_ = ?      ");
		sb.append("		                                          AND D.GROUP_ID_ = C.GROUP_ID_))) ");		
		sql.setSql(sb.toString());
		String userid=this.getUser().getUserid();
		sql.setString(1, rootpiid);
		sql.setString(2, eid);
		sql.setString(3, userid);
		sql.setString(4, userid);
		sql.setString(5, userid);
		sql.setString(6, userid);
		sql.setString(7, userid);
		DataStore tidds=sql.executeQuery();
		if(tidds!=null && tidds.rowCount()>0){//有分配待办，自动和略
			for(int i=0;i<tidds.rowCount();i++){
				flowTokenBean.addWorklistItem(tidds.getString(i, "id_"), tidds.getString(i, "description_"));
			}
			flowTokenBean.convertWlToTidWhenSingleWi();
			return flowTokenBean;
		}else{//没有分配待办，显示等候的岗位名称
			// No descendant task is open to this user, so every descendant task is counted
			// regardless of assignee, only to name the positions now waiting.
			sb.setLength(0);
			sb.append("select a.id_ tid ");
			sb.append("from activiti.act_ru_task a   ");
			sb.append("where exists ( select * from  bpzone.ei_addition b ");
			sb.append("               where  b.eid=a.execution_id_ ");
			sb.append("                      and b.rootpiid=?    ");
			sb.append("                      and  b.ancestoreid like '%.'||?||'.%' ) ");
			sql.setSql(sb.toString());
			sql.setString(1, rootpiid);
			sql.setString(2, eid);
			DataStore dsl=sql.executeQuery();
			if(dsl!=null && dsl.rowCount()>0){//实下属任务
				// For example, three descendant tasks give a message saying three tasks were
				// formed, labelled with the first task's position; getDPLabel throws if that task
				// has no position mapping.
				if(dsl.rowCount()==1){//情况1：只有一个下属
					flowTokenBean.setMsgText("本岗工作完成，转给岗位【"+getDPLabel(dsl.getString(0, "tid"))+"】继续处理。");
					return flowTokenBean;
				}else{//情况2：两个或两个以上下属
					flowTokenBean.setMsgText("本岗工作完成，形成"+dsl.rowCount()+"个任务，转给【"+getDPLabel(dsl.getString(0, "tid"))+"】等岗位继续处理。");
					return flowTokenBean;
				}
			}else{//下属非任务结点
				// With no descendant tasks, look for descendant executions that sit at task-end
				// nodes.
				sb.setLength(0);
				sb.append("SELECT a.act_id_ task_def_key_, c.tdlabel   ");
				sb.append("from activiti.act_ru_execution a ,   ");
				sb.append("     bpzone.task_point c    ");
				sb.append("where a.act_id_=c.task_def_key_  ");
				sb.append("      and c.task_type='1'  ");//任务结束节点
				sb.append("      AND exists ( select * from  bpzone.ei_addition b     ");
				sb.append("               where  b.eid=a.id_    ");
				sb.append("                      and b.rootpiid=?        ");
				sb.append("                      and  b.ancestoreid like '%.'||?||'.%' ) ");
				sql.setSql(sb.toString());
				sql.setString(1, rootpiid);
				sql.setString(2, eid);
				DataStore detpds=sql.executeQuery();
				if(detpds!=null && detpds.rowCount()>0){//存在下级敢死队任务结束节点。
					if(detpds.rowCount()==1){
						flowTokenBean.setMsgText("本岗工作完成，业务等候【"+detpds.getString(0, "tdlabel")+"】。");
						return flowTokenBean;
					}else{
						flowTokenBean.setMsgText("本岗工作完成，业务等候【"+detpds.getString(0, "tdlabel")+"】等。");
						return flowTokenBean;
					}
				}else{//下级敢死队为空时，也没有下属任务结束点时，返回一个空令牌。
					 // The token is left with no task, no worklist and no message; getFlowToken
					 // then adds its own fallback text on the branch path.
					 return flowTokenBean;
				}
			}
		}
	}
	//处理给定的tid，返回待办令牌或等候意见。
	private FlowTokenBean getTokenFaceTi(String tid) throws AppException{
		DBUtil.writeDebugMessage("begin getTokenFaceTi tid="+tid);
		FlowTokenBean flowTokenBean=new FlowTokenBean();
		
		StringBuffer sb=new StringBuffer();
		sb.setLength(0);
		sb.append("select t.assignee_ from activiti.act_ru_task t  ");
		sb.append("WHERE t.id_=? ");
		sql.setSql(sb.toString());
		sql.setString(1, tid);
		DataStore ds=sql.executeQuery();
		// A tid that is not a running task is treated as an error.
		if(ds==null || ds.rowCount()==0) throw new AppException("流程流转时出错：调用【FlowTokenBPO.getTokenFaceTi】，寻找新tid时出现异常，参数【tid="+tid+"】。");
		String assignee=ds.getString(0, "assignee_");
		
		// If the current user is the assignee, the task is opened directly; if someone else is,
		// the message names them.
		if(assignee!=null && !"".equals(assignee)){//已有签领人
			if(assignee.equals(this.getUser().getUserid())){
				flowTokenBean.setTidToOpen(tid);
				return flowTokenBean;
			}else {
				flowTokenBean.setMsgText(getActivitiUserName(assignee)+"已签领了任务。");
				return flowTokenBean;
			}
		}else{//任务尚未签领
			// The candidate check also rejects the exclusive user, so that user falls through here
			// and gets the avoidance message.
			if(isCandidateUserForTi(tid)){
			    flowTokenBean.setTidToOpen(tid);    //自动打开这个岗位专办
		        return flowTokenBean;
			}else{
				if(this.isExclusiveUserOfTi(tid)){
			    	flowTokenBean.setMsgText("本岗工作完成，转给岗位【"+getDPLabel(tid)+"】继续处理，此岗AB角回避。");
				}else{
					flowTokenBean.setMsgText("本岗工作完成，转给岗位【"+getDPLabel(tid)+"】继续处理。");
				}
			    
				sb.setLength(0);
				// Combines group candidates and user candidates, each shown as "[id]：name"; users
				// are shown by last_ only, and UNION removes duplicate lines.
				sb.append("select '['||b.id_ || ']：'|| b.name_ candidatename  ");
				sb.append("from activiti.act_ru_identitylink a,  ");
				sb.append("     activiti.act_id_group b  ");
				sb.append("where a.group_id_=b.id_   ");
				sb.append("      and a.task_id_=?  ");
				sb.append("      and a.type_='candidate'  ");
				sb.append("union              ");
				sb.append("select  '['||n.id_ || ']：'||  n.last_ candidatename  ");
				sb.append("from activiti.act_ru_identitylink m,  ");
				sb.append("     activiti.act_id_user n  ");
				sb.append("where m.user_id_=n.id_  ");
				sb.append("      and m.task_id_=?  ");
				sb.append("      and m.type_='candidate' ");
				
				sql.setSql(sb.toString());
				sql.setString(1, tid);
				sql.setString(2, tid);
				DataStore candidateds=sql.executeQuery();
				// The header line is added whenever a DataStore comes back, even one with zero
				// rows.
				if(candidateds!=null){
					flowTokenBean.addMsgDetail("有权办理人：");
					for(int i=0;i<candidateds.rowCount();i++){
						flowTokenBean.addMsgDetail("   "+candidateds.getString(i, "candidatename"));
					}
				}
			}
		}
		return flowTokenBean;
	}
	//判断当前用户是否为指定任务的候选办理人
	private boolean isCandidateUserForTi(String tid) throws AppException{
		DBUtil.writeDebugMessage("begin isCandidateUserForTi tid="+tid);
		StringBuffer sb=new StringBuffer();
		sb.setLength(0);
		sb.append("SELECT A.ID_  ");
		sb.append("FROM ACTIVITI.ACT_RU_TASK A,   ");
		sb.append("     bpzone.ti_addition tia   ");
		// The tid is bound twice, once to act_ru_task and once to ti_addition, which are not
		// otherwise joined, so a task without a ti_addition row never counts as a candidate.
		// Parameters: tid, tid, then the user id four times.
		sb.append("WHERE  a.id_= ? ");
		sb.append("      AND tia.tid= ?  ");
		sb.append("      and (A.ASSIGNEE_ IS NULL OR ASSIGNEE_=?) ");
		sb.append("      AND NVL(tia.exclusiveuser,'-') <> ?     ");
		sb.append("      AND EXISTS ( SELECT * FROM ACTIVITI.ACT_RU_IDENTITYLINK C   ");
		sb.append("                   WHERE A.ID_ = C.TASK_ID_     ");
		sb.append("		                    AND ((c.type_='candidate' AND c.user_id_=? )    ");
		sb.append("		                    OR  EXISTS ( SELECT D.GROUP_ID_     ");
		sb.append("		                                  FROM ACTIVITI.ACT_ID_MEMBERSHIP D     ");
		sb.append("		                                 WHERE D.USER_ID_ = ?      ");
		sb.append("		                                       AND D.GROUP_ID_ = C.GROUP_ID_))) ");
		
		sql.setSql(sb.toString());
		String userid=this.getUser().getUserid();
		
		sql.setString(1, tid);
		sql.setString(2, tid);
		sql.setString(3, userid);
		sql.setString(4, userid);
		sql.setString(5, userid);
		sql.setString(6, userid);
		DataStore sds=sql.executeQuery();
		
		if(sds==null || sds.rowCount()==0){
			return false;
		}else 
			return true;
	}
	//判断当前用户是否为该任务AB角回避的用户。
	private boolean isExclusiveUserOfTi(String tid) throws AppException{
		DBUtil.writeDebugMessage("begin isExclusiveUserOfTi tid="+tid);
		StringBuffer sb=new StringBuffer();
		sb.setLength(0);
		sb.append("SELECT tia.exclusiveuser  ");
		// Reads ti_view rather than ti_addition and checks only the first row; a null exclusive
		// user gives false.
		sb.append(" from bpzone.ti_view tia   ");
		sb.append("WHERE  tia.tid= ?  ");
		
		sql.setSql(sb.toString());
		
		sql.setString(1, tid);
		DataStore sds=sql.executeQuery();
		
		if(sds!=null && sds.rowCount()!=0){
			String exclusiveuser=sds.getString(0, "exclusiveuser");
			if(exclusiveuser!=null) {
				if(exclusiveuser.equals(this.getUser().getUserid()))
				    return true;
			}
		}
		
		return false;
	}
	//获取流程流转后的令牌
	public DataObject getFlowToken(DataObject inpara) throws Exception{
		// The try only guarantees the closing debug message; exceptions still reach the caller.
		try{
			String piid=inpara.getString("piid");
			String eid=inpara.getString("eid");
			pretid=inpara.getString("tid");
			DBUtil.writeDebugMessage("begin getFlowToken tid="+pretid);
			
			FlowTokenBean flowTokenBean;
			
			StringBuffer sb=new StringBuffer();
			sb.setLength(0);
			sb.append("select t.assignee_ from activiti.act_ru_task t  ");
			sb.append("WHERE t.id_=? ");
			sql.setSql(sb.toString());
			sql.setString(1, pretid);
			DataStore ds=sql.executeQuery();
			// The submitted task still being in act_ru_task means it was not completed, so the
			// message reports the claim state and no auto-submit happens.
			if(ds!=null && ds.rowCount()>0){
				flowTokenBean=new FlowTokenBean();
				
				String assignee=ds.getString(0, "assignee_");
				if(assignee!=null && !"".equals(assignee)){
					if(assignee.equals(this.getUser().getUserid())){
						flowTokenBean.setMsgText("保持签领，此任务仍由您负责办理。");
					}else {
						flowTokenBean.setMsgText("此任务已调整为由"+getActivitiUserName(assignee)+"负责办理。");
					}
				}else{
					flowTokenBean.setMsgText("您已退领任务，此任务可以由所有有权人办理。");
				}
				//设置打开回调脚本和入口参数。
			    addCBToToken(eid,piid,flowTokenBean);
				
				return flowTokenBean.getTokenDo();
			}

			//完成自动提交。如果是分支流向,提交执行eid，获取此分支可以打开的第一项工作任务。
			String fid=ProcessUtil.doAT(eid,this.getUser());
			
			//查看流向是主流向还是分支流向
			sb.setLength(0);
			sb.append("select t.rootpiid from bpzone.ei_addition t where t.eid=? ");
			sql.setSql(sb.toString());
			sql.setString(1, eid);
			DataStore tds=sql.executeQuery();
			
			// No ei_addition row for eid marks the main flow.
			if(tds==null || tds.rowCount()<=0){//主流向，找到最上一级流程实例。
				String superpiid;
				DataStore sppids;
				String tempid=piid;
				// Climbs super_process_instance_id_ in the history table until there is none. For
				// example, p3 with parent p2, p2 with parent p1, and p1 with none leave tempid =
				// p1. The loop ends only if the chain has no cycle.
				while(true){
					sb.setLength(0);
					sb.append("select t.super_process_instance_id_ parentpiid  ");
					sb.append("from activiti.act_hi_procinst t  ");
					sb.append("where t.proc_inst_id_=?  ");
					sql.setSql(sb.toString());
					sql.setString(1, tempid);
					sppids=sql.executeQuery();
					if(sppids==null || sppids.rowCount()==0) break;//没有上一级流向
					superpiid=sppids.getString(0, "parentpiid");
					if(superpiid==null || "".equals(superpiid)) break;//没有上一级流向
					
					tempid=superpiid;
				}
				
				// The followed process is created from the topmost instance, not from piid; when
				// one is created, the token is computed from the new instance id.
				String fpid=createFollowedProcess(tempid);//创建后续流程实例
				if(fpid!=null && !"".equals(fpid)){
					flowTokenBean=getFlowTokenFaceEi(fpid);
				}else {//流程结束。
			        flowTokenBean=new FlowTokenBean();
		            flowTokenBean.setMsgText("业务已结束。");
				}
			}else{//敢死队的处理逻辑分支。
				flowTokenBean=this.getFlowTokenFaceEi(fid);

				// Other branches are searched only when the branch path produced neither a task to
				// open nor any worklist items.
				if("".equals(flowTokenBean.getTidToOpen()) && flowTokenBean.getWorklistCount()==0){//非指定提交时，给予提示信息。
					//****在对工作列表进行分析
					addCosetWLToToken(eid, flowTokenBean);
					if(flowTokenBean.getWorklistCount()>0){
						flowTokenBean.setMsgText("本业务分支已处理完成。您在本业务中，另有"+flowTokenBean.getWorklistCount()+"个业务分支待办。");
					}else{
						// A message already set by the earlier lookup is kept; the generic text
						// fills in only when none was set.
						if(flowTokenBean.getMsgText()==null || "".equals(flowTokenBean.getMsgText()))
							flowTokenBean.setMsgText("本业务分支已处理完成。");
					}
				}
			}
			
			//设置打开回调脚本和入口参数。
			if("".equals(flowTokenBean.getTidToOpen())){//没有设定下一个直接提交触发的工作任务，看回调脚本。
			    addCBToToken(eid,piid,flowTokenBean);
			}
			
			return flowTokenBean.getTokenDo();
		}finally{
			DBUtil.writeDebugMessage("end getFlowToken tid="+pretid);
		}
	}
	/*将JSON格式的工作列表转换为worklistds，格式如：
	 * [{"tid":"10001","label":"测试1"}]
	 */
	public DataObject getWorklist(DataObject inpara) throws AppException, JSONException{
		String worklistToJson=inpara.getString("worklist");

		//工作列表信息转换。
		DataStore worklistds=new DataStore();
		JSONArray ja=new JSONArray(worklistToJson);
		for(int i=0;i<ja.length();i++){
			JSONObject itemjo=ja.getJSONObject(i);
			String tid=itemjo.getString("tid");
			String todoabstractmodel=itemjo.getString("label");

			worklistds.put(i, "tid", tid);
			worklistds.put(i, "todoabstractmodel", todoabstractmodel);
		}
		
		DataObject tokenDo=new DataObject();
		tokenDo.put("worklistds", worklistds);
		
		return tokenDo;
	}
}
