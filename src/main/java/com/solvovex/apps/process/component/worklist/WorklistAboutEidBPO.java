/*
 * Answers a user's request to open work for a process: from the tasks WorklistAboutEid finds for
 * that user, it picks the one task to open or the message to show instead, and returns a status
 * code with a JSON string. getWorklistAboutEidForMe branches on whether exactly one task exists,
 * whether it is the caller's previous task or belongs to another piid, whether the process still
 * runs, and whether a followed process should be started; goProcess gives a simpler answer keyed
 * by piid. Desktop-adjust variables of the process travel inside the JSON.
 */
package com.solvovex.apps.process.component.worklist;

import com.solvovex.apps.process.ProcessBPO;
import com.solvovex.apps.process.bean.PIBean;
import com.solvovex.apps.process.bean.TDBean;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.apps.process.component.followedProcess.FollowedProcessBPO;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class WorklistAboutEidBPO extends BPO{
	WorkflowAPI wfAPI=WorkflowAPI.getDefaultWorkflowAPI();
	


	/**
	 * Only the first tid of the active list is used; returns null when the piid has no active
	 * task.
	 */
	private String getActiveTaskDPTDLabel(String piid) throws AppException{
		List<String> tidList=wfAPI.getActiveTidListByPiid(piid);
		String tid;
        if(tidList==null||tidList.size()==0) return null;
		
		tid=tidList.get(0);
		TIBean ti=new TIBean(tid);
		TDBean td=TDBean.createTDBean(ti.getTpid());
		return td.getDptdlabel();
	}
	
/**
 * Checks candidacy both directly on the task and through group membership, joined by UNION; true
 * once the first row carries a non-empty ryid.
 */
private boolean isTaskCandidateUser(String userid,String tid) throws AppException{
		 
		 StringBuffer sb=new StringBuffer();
		 
		 sb.setLength(0);
		 sb.append("select a.user_id_ ryid ")
		   .append("from activiti.act_ru_identitylink a, ")
		   .append("     activiti.act_id_user b ")
		   .append("WHERE a.user_id_=b.id_ ")
		   .append("      AND a.task_id_=? ")
		   .append("      AND a.type_='candidate' ")
		   .append("      AND b.id_=? ")
		   .append("UNION  ")
		   .append("SELECT e.id_ ryid  ")
		   .append("FROM activiti.act_ru_identitylink c, ")
		   .append("     activiti.act_id_membership d, ")
		   .append("     activiti.act_id_user e ")
		   .append("WHERE c.group_id_=d.group_id_ ")
		   .append("      AND d.user_id_=e.id_ ")
		   .append("      AND c.task_id_=? ")
		   .append("      AND c.type_= 'candidate'  ")
		   .append("      AND e.id_=? ")
		   ;
		   sql.setSql(sb.toString());
		   sql.setString(1, tid);
		   sql.setString(2, userid);
		   sql.setString(3, tid);
		   sql.setString(4, userid);
		   DataStore ds=sql.executeQuery();
		   if(ds==null||ds.rowCount()==0) return false;
		  
		   else{
			   String ryid=ds.getString(0, "ryid");
			   if(ryid==null||"".equals(ryid)) return false;
			   return true;
		   }

   }
	
	 /**
	  * worklistds may be null, since WorklistAboutEid returns null when nothing qualifies.
	  */
	 public DataObject getWorklistAboutEid(DataObject inParameters) throws Exception{
		 String userid=this.getUser().getUserid();
		 String eid=inParameters.getString("eid");
		 WorklistAboutEid wa=new WorklistAboutEid(userid);
		 DataStore ds=wa.getWorklistAboutEid(eid);
		 DataObject ret=new DataObject();
		 ret.put("worklistds", ds);
		 return ret;
	 }
	 
	 /**
	  * Result codes: 7 several tasks, 1 one task to open, 2 that task equals pretid, 8 it belongs
	  * to another piid, 3 or 9 no task while running (user not, or still, a candidate on pretid),
	  * 4 no task and no followed process, 5 or 6 a followed process started with or without a task
	  * for the user.
	  */
	 public DataObject getWorklistAboutEidForMe(DataObject inParameters) throws Exception{
		 String piid=inParameters.getString("piid");
		 String eid=inParameters.getString("eid");
		 String pretid=inParameters.getString("pretid","");
		 
		 ProcessUtil.doAT(piid, this.getUser());
		 
		 // The lookup reads the eid parameter, not piid, from inParameters.
		 DataStore ds=this.getWorklistAboutEid(inParameters).getDataStore("worklistds");
		 DataObject anderds=new DataObject();
		 String tid;
		 
		 JSONObject jsonObject=new JSONObject();
		 
		 PIBean pi=new PIBean(piid);
		 
		 String message;
		 
		 if(ds==null||ds.rowCount()==0){	 
			 tid="";
		 }else{
			 int rc=ds.rowCount();
			 // With more than one task, code 7 returns at once carrying only the window title,
			 // before any desktop-adjust variables are read.
			 if(rc!=1) {	
				 jsonObject.put("worklistwindowtitle", piid+"["+pi.getPdlabel()+"]");
				 message=jsonObject.toString();
				 
				DataObject ret=new DataObject();
				ret.put("gettask_code", "7");
				ret.put("gettask_info", message);
				return ret;
			 }else{
				 tid=ds.getString(0, "tid");
				 anderds=ds.getRow(0);
			 }
		 }
		 
		 JSONObject desktopadjustjs_object=new JSONObject();
		 
		 String desktopadjustjs_piid=(String)wfAPI.getTEEVarByPiid(piid, "_process_desktopadjustjs_piid");
		 String desktopadjust_jsp_var=(String)wfAPI.getTEEVarByPiid(piid, "_process_desktopadjustjsp");
		 String desktopadjust_js_var=(String)wfAPI.getTEEVarByPiid(piid, "_process_desktopadjustjs");
		 
		 // Copies the variables of the process named by _process_desktopadjustjs_piid, minus keys
		 // starting with '_' and FlowPath and pathkey, plus that piid; e.g. {_a, FlowPath, amount}
		 // yields {amount, piid}.
		 if(desktopadjustjs_piid!=null&&!"".equals(desktopadjustjs_piid)){
			 DataObject desktopadjustjs_do=wfAPI.getProcessVars(desktopadjustjs_piid);
			 Set<String> keySet=(Set<String>)desktopadjustjs_do.keySet();
			 Iterator<String> iteratorkey=keySet.iterator();
			 String key;
			 while(iteratorkey.hasNext()){
				 key=iteratorkey.next();
				 if(key.startsWith("_")||key.equals("FlowPath")||key.equals("pathkey")) continue;
				 desktopadjustjs_object.put(key, desktopadjustjs_do.get(key));
			 }
			 desktopadjustjs_object.put("piid", desktopadjustjs_piid);
		 }

		
		 // Empty strings replace absent variables, since org.json drops a key put with null.
		 if(desktopadjust_jsp_var==null) desktopadjust_jsp_var="";
		 if(desktopadjust_js_var==null) desktopadjust_js_var="";
		 
		 jsonObject.put("desktopadjustjsp", desktopadjust_jsp_var);
		 jsonObject.put("desktopadjustjs", desktopadjust_js_var);
		 jsonObject.put("desktopadjustjsvar",desktopadjustjs_object.toString());

		 
		 String pdlabel=pi.getPdlabel();
		 jsonObject.put("pdlabel", pdlabel);

		 if(tid!=null&&!"".equals(tid)){
			// pretid defaults to empty, so equals cannot fail here and never matches the non-empty
			// tid.
			if(pretid.equals(tid)){
				message=jsonObject.toString();
				
	    		// While the process runs, the three desktop-adjust variables read above are reset
	    		// to empty on the eid.
	    		if(pi.getIsrun().equals("1")){
					wfAPI.setEVarByEid(eid, "_process_desktopadjustjs_piid", "");
					wfAPI.setEVarByEid(eid, "_process_desktopadjustjsp", "");
					wfAPI.setEVarByEid(eid, "_process_desktopadjustjs", "");
				}
				
				DataObject ret=new DataObject();
				ret.put("gettask_code", "2");
				ret.put("gettask_info", message);
				return ret;
			}
			
			// The row's piid comes from the task's own TIBean, so this catches a task of another
			// process instance sharing the same root.
			if(!piid.equals(anderds.getString("piid"))){
				jsonObject.put("worklistwindowtitle", piid+"["+pdlabel+"]");
				jsonObject.put("tid", tid);
				message=jsonObject.toString();
				 
				DataObject ret=new DataObject();
				ret.put("gettask_code", "8");
				ret.put("gettask_info", message);
				
				return ret;
			}

  		    jsonObject.put("tid", tid);
			message=jsonObject.toString();
			
			DataObject ret=new DataObject();
			ret.put("gettask_code", "1");
			ret.put("gettask_info", message);
			
			return ret;
		 }else{
			if("1".equals(pi.getIsrun())){
				// Candidacy is tested on pretid, the caller's previous task, since no current task
				// was found.
				if(!isTaskCandidateUser(this.getUser().getUserid(),pretid)){
					message=jsonObject.toString();
					DataObject ret=new DataObject();
					ret.put("gettask_code", "3");
					ret.put("gettask_info", message);
					return ret;
				}else{
					message=jsonObject.toString();
					DataObject ret=new DataObject();
					ret.put("gettask_code", "9");
					ret.put("gettask_info", message);
					return ret;
				}
			}else{
				FollowedProcessBPO fp=new FollowedProcessBPO();
				DataObject fpret=fp.isHaveFollowedProcess(inParameters);
				String isFollowProcess=fpret.getString("flag");
				 
				if("0".equals(isFollowProcess)){
					message=jsonObject.toString();
					DataObject ret=new DataObject();
					ret.put("gettask_code", "4");
					ret.put("gettask_info", message);
					return ret;
				}
				
				// The followed-process parameters are handed to ProcessBPO's createPIImpl, and the
				// new piid is read from its result.
				DataObject input=fp.getFollowedProcess(inParameters);
				DataObject createParameters=input;
				createParameters.put("inpara", createParameters);
				String fpiid=(String)newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "createPIImpl", input, this.getUser()).getString("piid");
				
				ProcessUtil.doAT(fpiid, this.getUser());
				
		    	DataObject fpcTaskParas=new DataObject();
		    	fpcTaskParas.put("piid", fpiid);
		    	// The new piid is passed as the eid for the task lookup; only the first row found
		    	// is used.
		    	fpcTaskParas.put("eid", fpiid);
		    	
		    	ds=(DataStore)this.getWorklistAboutEid(fpcTaskParas).getDataStore("worklistds");
		    	anderds=null;
		    	if(ds!=null&&ds.rowCount()>0){
		    		anderds=ds.getRow(0);
		    	}
		    	
		    	// Code 5 sends the task row itself as JSON with the two desktop-adjust values
		    	// added, not the jsonObject built above.
		    	if(anderds!=null){
		    		anderds.put("desktopadjustjsp", desktopadjust_jsp_var);
		    		anderds.put("desktopadjustjs", desktopadjust_js_var);
		    		message=anderds.toJSON();
		    		DataObject ret=new DataObject();
					ret.put("gettask_code", "5");
					ret.put("gettask_info", message);
		    		return ret;
		    	}
		    	message=jsonObject.toString();
	    		
	    		if(pi.getIsrun().equals("1")){
					wfAPI.setEVarByEid(eid, "_process_desktopadjustjs_piid", "");
					wfAPI.setEVarByEid(eid, "_process_desktopadjustjsp", "");
					wfAPI.setEVarByEid(eid, "_process_desktopadjustjs", "");
				}
	    		
	    		DataObject ret=new DataObject();
				ret.put("gettask_code", "6");
				ret.put("gettask_info", message);
	    		return ret;
			}
		 }
	 }
	 
	 /**
	  * piid is passed as the eid of the lookup. Codes: 5 no task and process not running, 2 no
	  * task but running, with the active task's dptdlabel, 3 several tasks, 1 one task with its
	  * tid.
	  */
	 public DataObject goProcess(DataObject inParameters) throws AppException, JSONException{
		 String piid=inParameters.getString("piid");
		 String userid=this.getUser().getUserid();
		 WorklistAboutEid wa=new WorklistAboutEid(userid);
		 DataStore ds=wa.getWorklistAboutEid(piid);
		 DataObject ret=new DataObject();
		 String message;
		 JSONObject jsonObject=new JSONObject();
		 PIBean pi=new PIBean(piid);
		 String pdlabel=pi.getPdlabel();
		 jsonObject.put("piid", piid);
		 jsonObject.put("pdlabel", pdlabel);
		 if(ds==null||ds.rowCount()==0){
			 if("0".equals(pi.getIsrun())){
				 message=jsonObject.toString();
				 ret.put("goprocess_code", "5");
				 ret.put("goprocess_info", message);
				 return ret;
			 }
			 
			 jsonObject.put("dptdlabel", this.getActiveTaskDPTDLabel(piid));
			 message=jsonObject.toString(); //不用跳转，直接提示是否需要转办
			 ret.put("goprocess_code", "2");
			 ret.put("goprocess_info", message);
			 return ret;
		 }
		 if(ds.rowCount()>1) {
			 message=jsonObject.toString();
			 ret.put("goprocess_code", "3");
			 ret.put("goprocess_info", message);
			 return ret;
		 }
		 String tid=ds.getString(0, "tid");
		 jsonObject.put("tid", tid);
		 message=jsonObject.toString();
		 ret.put("goprocess_code", "1");
		 ret.put("goprocess_info", message);
		 return ret;
	 }
}
