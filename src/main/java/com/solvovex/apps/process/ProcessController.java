/*
 * Serves workflow requests by passing the bound request values (puv) and the current user to a
 * business object, mostly ProcessBPO, with FollowedProcessBPO, SubmitUTBPO and WorklistAboutEidBPO
 * used for follow, submit and worklist actions. Each handler takes one of two paths: it writes a
 * plain-text or JSON answer straight to the response and returns null so no view is rendered, or
 * it sets request attributes and forwards to a workflow JSP. The handlers keep no state between
 * calls; most build their business object through newBPO and run a single named business method
 * under GlobalNames.DEFAULT_BIZ. Checks answer with the literal strings "true"/"false" or a code,
 * while lookups return one value or a JSON object built from selected result keys.
 */
package com.solvovex.apps.process;

import com.solvovex.apps.process.component.followedProcess.FollowedProcessBPO;
import com.solvovex.apps.process.component.submitUT.SubmitUTBPO;
import com.solvovex.apps.process.component.worklist.WorklistAboutEidBPO;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.JsonUtil;
import com.solvovex.framework.workFlow.BizDispatchControler;

import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.web.servlet.ModelAndView;

/**
 * Each public handler takes the request, the response and the bound DataObject puv, and the
 * dispatcher selects it by name; newBPO, getUser and forward are inherited from
 * BizDispatchControler.
 */
public class ProcessController extends BizDispatchControler
{
	/**
	 * Answers with the text "true" or "false" from the "auth" flag of ProcessBPO's checkClaim; if
	 * the business call throws, the exception propagates and neither string is written.
	 */
	public ModelAndView checkClaim(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		boolean auth=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"checkClaim",puv,getUser(request)).getBoolean("auth");
		if(auth)
		{
			ActionUtil.writeMessageToResponse(response,"true");
		}
		else
		{
			ActionUtil.writeMessageToResponse(response,"false");
		}
		return null;
	}
	
	/**
	 * Same shape as checkClaim, but the flag is read from the "checkResult" key of
	 * checkDoProcessAuth's result.
	 */
	public ModelAndView checkDoProcessAuth(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		boolean auth=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"checkDoProcessAuth",puv,getUser(request)).getBoolean("checkResult");
		if(auth)
		{
			ActionUtil.writeMessageToResponse(response,"true");
		}
		else
		{
			ActionUtil.writeMessageToResponse(response,"false");
		}
		return null;
	}
	
	/**
	 * Writes the "isexsit" value as plain text, normalized so the client always receives a
	 * non-empty string.
	 */
	public ModelAndView checkPIExsit(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws AppException
	{
		String result="0";
		// If the BPO call throws, the assignment never runs, so result keeps its initial "0" and
		// the client gets "0" just as for a missing value.
		try
		{
			result=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"checkPIExsit",puv,getUser(request)).getString("isexsit", "");
			// Example: "" (the default when the key is absent) becomes "0"; any other value, such
			// as "1", is sent unchanged.
			if(result==null || "".equals(result))
			{
				result="0";
			}
		}catch(Exception e)
		{
			
		}
		ActionUtil.writeMessageToResponse(response,result);
		return null;
	}
	
	/**
	 * Mirrors checkPIExsit using the "isrun" key: an empty value, a missing value or a failed
	 * lookup all answer "0".
	 */
	public ModelAndView checkPIIsRun(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws AppException
	{
		String result="0";
		try
		{
			result=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"checkPIIsRun",puv,getUser(request)).getString("isrun", "");
			if(result==null || "".equals(result))
			{
				result="0";
			}
		}catch(Exception e)
		{
			
		}
		ActionUtil.writeMessageToResponse(response,result);
		return null;
	}
	
	/**
	 * Returns a JSON object with isActive and piid copied from checkTiIsActive's result; the
	 * outgoing key is isActive while the source key is the lowercase isactive.
	 */
	public ModelAndView checkTiIsActive(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		JSONObject jSONObject=new JSONObject();		
		DataObject dOj=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"checkTiIsActive",puv,getUser(request));
		String isActive=dOj.getString("isactive");
		String piid=dOj.getString("piid");
		jSONObject.put("isActive",isActive);
		jSONObject.put("piid", piid);
		
		ActionUtil.writeMessageToResponse(response,jSONObject.toString());
		return null;
	}
	
	/**
	 * pdid and jpara are read from puv and set as request attributes so the version-choice page
	 * can use them, while the whole BPO result is passed to the view through forward.
	 */
	public ModelAndView chosePdaVersion(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		String pdid=puv.getString("pdid");
		String jpara=puv.getString("jpara");
		DataObject vdos=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"chosePdaVersion",puv,getUser(request));
		
		request.setAttribute("pdid",pdid);
		request.setAttribute("jpara",jpara);
	
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/chosePdaVersion.jsp",vdos);
	}
	
	/**
	 * Writes nothing to the response, so the client sees an empty body on success and an error
	 * only if the call throws.
	 */
	public ModelAndView clearFollowedProcess(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		this.newBPO(FollowedProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"clearFollowedProcess",puv,getUser(request));
		
		return null;
	}
	
	/**
	 * Wraps closeUTPEvent's code and info into a JSON object under the same key names the BPO
	 * result uses.
	 */
	public ModelAndView closeUTPEvent(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		DataObject dOj=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"closeUTPEvent",puv,getUser(request));
		String closeutpCode=dOj.getString("closeutp_code");
		String closeutpInfo=dOj.getString("closeutp_info");
		
		JSONObject jSONObject=new JSONObject();		
		jSONObject.put("closeutp_code",closeutpCode);
		jSONObject.put("closeutp_info",closeutpInfo);
		
		ActionUtil.writeMessageToResponse(response,jSONObject.toString());
		return null;
	}
	
	/**
	 * The "1" is written only after submitUT returns; if it throws, the exception propagates and
	 * no "1" is sent, so a client can read "1" as confirmation of the submit.
	 */
	public ModelAndView completeTask(HttpServletRequest request,HttpServletResponse response,DataObject puv) throws Exception
	{
		this.newBPO(SubmitUTBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"submitUT",puv,getUser(request));
		
		ActionUtil.writeMessageToResponse(response,"1");
		return null;
	}
	
	/**
	 * Writes the new process instance id as bare text; createPIForMe differs only in the business
	 * method it names.
	 */
	public ModelAndView createPI(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		DataObject dks=new DataObject();
		String newPiid=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"createPI",puv,getUser(request)).getString("piid");
		ActionUtil.writeMessageToResponse(response,newPiid);
		return null;
	}
	
	public ModelAndView createPIForMe(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		DataObject dks=new DataObject();
		String newPiid=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"createPIForMe",puv,getUser(request)).getString("piid");
		ActionUtil.writeMessageToResponse(response,newPiid);
		return null;
	}
	
	/**
	 * Writes nothing and returns null, as do doSaveApproveLog, setTaskComment and unclaimTask; the
	 * only sign of success is that no error comes back.
	 */
	public ModelAndView doAUTAboutPI(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"doAUTAboutPI",puv,getUser(request));
		return null;
	}
	
	/**
	 * The three doNewProcess variants share one response shape, {newprocess_code,
	 * newprocess_info}, and differ only in the ProcessBPO method they call.
	 */
	public ModelAndView doNewProcess(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		DataObject dOj=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"doNewProcess",puv,getUser(request));
		String newProcessCode=dOj.getString("newprocess_code");
		String newProcessInfo=dOj.getString("newprocess_info");
		
		JSONObject jSONObject=new JSONObject();		
		jSONObject.put("newprocess_code",newProcessCode);
		jSONObject.put("newprocess_info",newProcessInfo);
		
		ActionUtil.writeMessageToResponse(response,jSONObject.toString());
		return null;
	}
	
	public ModelAndView doNewProcessByPdaid(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		DataObject dOj=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"doNewProcessByPdaid",puv,getUser(request));
		String newProcessCode=dOj.getString("newprocess_code");
		String newProcessInfo=dOj.getString("newprocess_info");
		
		JSONObject jSONObject=new JSONObject();		
		jSONObject.put("newprocess_code",newProcessCode);
		jSONObject.put("newprocess_info",newProcessInfo);
		
		ActionUtil.writeMessageToResponse(response,jSONObject.toString());
		return null;
	}
	
	public ModelAndView doNewProcessForMe(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		DataObject dOj=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"doNewProcessForMe",puv,getUser(request));
		String newProcessCode=dOj.getString("newprocess_code");
		String newProcessInfo=dOj.getString("newprocess_info");
		
		JSONObject jSONObject=new JSONObject();		
		jSONObject.put("newprocess_code",newProcessCode);
		jSONObject.put("newprocess_info",newProcessInfo);
		
		ActionUtil.writeMessageToResponse(response,jSONObject.toString());
		return null;
	}
	
	public ModelAndView doSaveApproveLog(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"doSaveApproveLog",puv,getUser(request));
		
		return null;
	}
	
	/**
	 * remoteurl is read from the raw request parameter, not from puv, and added to the prepared
	 * task data before that object is exposed to workflowPanel.jsp as the utp_para attribute.
	 */
	public ModelAndView enterWorkflowPanel(HttpServletRequest request,HttpServletResponse response,DataObject puv) throws Exception
	{		
		DataObject dO=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"prepareDoTask",puv,getUser(request));
		String remoteUrl=request.getParameter("remoteurl");
		dO.put("remoteurl", remoteUrl);
		request.setAttribute("utp_para",dO);
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/workflowPanel.jsp");
	}
	
	/**
	 * Forwards with no business call; the with-frame and without-frame entrances differ only in
	 * the JSP they target.
	 */
	public ModelAndView forwardDoTaskWithFrameEntrance(HttpServletRequest request,HttpServletResponse response,DataObject puv) throws Exception
	{
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/entrance/doTaskWithFrame.jsp");
	}
	
	public ModelAndView forwardDoTaskWithoutFrameEntrance(HttpServletRequest request,HttpServletResponse response,DataObject puv) throws Exception
	{
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/entrance/doTaskWithoutFrame.jsp");
	}
	
	/**
	 * Loads the version list from the "vds" DataStore of getPDAVersion and hands it to the view
	 * under that name, with pdid and jpara set as request attributes as in chosePdaVersion.
	 */
	public ModelAndView fwSelectPDARES(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		String pdid=puv.getString("pdid");
		String jpara=puv.getString("jpara");
		DataStore vds=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getPDAVersion",puv,getUser(request)).getDataStore("vds");
	
		request.setAttribute("pdid",pdid);
		request.setAttribute("jpara",jpara);
	
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/selectPdaVersionRES.jsp","vds",vds);
	}
	
	/**
	 * Identical to fwSelectPDARES except for the target page.
	 */
	public ModelAndView fwSelectPDARESForMe(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		String pdid=puv.getString("pdid");
		String jpara=puv.getString("jpara");
		DataStore vds=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getPDAVersion",puv,getUser(request)).getDataStore("vds");
	
		request.setAttribute("pdid",pdid);
		request.setAttribute("jpara",jpara);
	
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/selectPdaVersionRESForMe.jsp","vds",vds);
	}
	
	/**
	 * Passes the whole queryTPWatchdogExceptionInfo result to the view as its model, with no
	 * request attributes set.
	 */
	public ModelAndView fwViewTPWatchdogExceptionInfoRES(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		DataObject dOja=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"queryTPWatchdogExceptionInfo",puv,getUser(request));
	
		return forward(GlobalNames.DEFAULT_BIZ,"jsp/workflow/resViewTPWatchdogExceptionInfo.jsp",dOja);
	}
	
	/**
	 * Writes the pdaid from getActivePdaid as plain text.
	 */
	public ModelAndView getActivePdaid(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		String pdaid=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getActivePdaid",puv,getUser(request)).getString("pdaid");
		ActionUtil.writeMessageToResponse(response,pdaid);
		return null;
	}
	
	/**
	 * Always answers a JSON array of exactly one object with six keys; when the BPO returns null,
	 * every field stays "", e.g. [{"piid":"","eid":"","tid":"",...}].
	 */
	public ModelAndView getActiveTaskByPiid(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		JSONArray jsonArray=new JSONArray();
		JSONObject jSONObject=new JSONObject();
		DataObject dOja=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getActiveTask",puv,getUser(request));
		String piid="";
		String eid="";
		String tid="";
		String windowTitle="";
		String pdlabel="";
		String dptdlabel="";
		// The null guard keeps the one-element array shape even when there is no active task, so
		// the client never gets an empty array from this handler.
		if(dOja!=null)
		{
			piid=dOja.getString("piid");
			eid=dOja.getString("eid");
			tid=dOja.getString("tid");
			windowTitle=dOja.getString("windowtitle");
			pdlabel=dOja.getString("pdlabel");
			dptdlabel=dOja.getString("dptdlabel");
		}
		jSONObject.put("piid",piid);
		jSONObject.put("eid",eid);	
		jSONObject.put("tid",tid);
		jSONObject.put("windowtitle",windowTitle);
		jSONObject.put("pdlabel",pdlabel);
		jSONObject.put("dptdlabel",dptdlabel);
		jsonArray.put(jSONObject);
		ActionUtil.writeMessageToResponse(response,jsonArray.toString());
		return null;
	}
	
	/**
	 * Writes the attributeValue entry as plain text.
	 */
	public ModelAndView getAdditiveAttributeValue(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		String attributeValue=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getAdditiveAttributeValue",puv,getUser(request)).getString("attributeValue");
		ActionUtil.writeMessageToResponse(response,attributeValue);
		return null;
	}
	
	/**
	 * Sends every process variable except internal ones as a flat JSON object, together with the
	 * requested piid.
	 */
	public ModelAndView getCBProcessVars(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		String piid=puv.getString("piid");
		DataObject dPcs=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getProcessVars",puv,getUser(request));
		
		JSONObject jSONObject=new JSONObject();	
		// Example: for keys {_state, amount, FlowPath, pathkey}, only "amount" is copied into the
		// JSON.
		Set<String>ky=dPcs.keySet();
		for(String k:ky)
		{
			// skip internal entries
			if(k.startsWith("_")==false && k.equals("FlowPath")==false && k.equals("pathkey")==false)
			{
				Object v=dPcs.get(k);
				jSONObject.put(k, v);
			}
		}
		// Because this is set after the loop, the request's piid overwrites any process variable
		// with the same name.
		jSONObject.put("piid",piid);		
		ActionUtil.writeMessageToResponse(response,jSONObject.toString());
		
		return null;
	}
	
	/**
	 * Returns auth and showmsg as JSON strings; checkClaim, by contrast, reads its auth entry as a
	 * boolean.
	 */
	public ModelAndView getClaimInfo(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		DataObject dOj=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getClaimInfo",puv,getUser(request));
		String auth=dOj.getString("auth");
		String showmsg=dOj.getString("showmsg");
		
		JSONObject jSONObject=new JSONObject();		
		jSONObject.put("auth",auth);
		jSONObject.put("showmsg",showmsg);
		
		ActionUtil.writeMessageToResponse(response,jSONObject.toString());
		return null;
	}
	
	/**
	 * Writes the pdid from getCustomPdid as plain text.
	 */
	public ModelAndView getCustomPdid(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		String pdid=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getCustomPdid",puv,getUser(request)).getString("pdid");
		ActionUtil.writeMessageToResponse(response,pdid);
		return null;
	}
	
	/**
	 * Serializes the whole result with toJSON, so the key set returned by the BPO defines the
	 * response shape.
	 */
	public ModelAndView getFollowedProcess(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		DataObject dS=this.newBPO(FollowedProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getFollowedProcess",puv,getUser(request));
		String json=dS.toJSON();
		ActionUtil.writeMessageToResponse(response,json);
		return null;
	}
	
	/**
	 * Calls getWorklistAboutEidForMe, the same method used by getWorklistAboutEid, and writes the
	 * same {gettask_code, gettask_info} object, so both endpoints answer alike for the same input.
	 */
	public ModelAndView getOneTaskAboutPiForMe(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		DataObject dOj=this.newBPO(WorklistAboutEidBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getWorklistAboutEidForMe",puv,getUser(request));
		String gettaskCode=dOj.getString("gettask_code");
		String gettaskInfo=dOj.getString("gettask_info");
		
		JSONObject jSONObject=new JSONObject();		
		jSONObject.put("gettask_code",gettaskCode);
		jSONObject.put("gettask_info",gettaskInfo);
		
		ActionUtil.writeMessageToResponse(response,jSONObject.toString());
		return null;
	}
	
	/**
	 * Writes the pdlabel from getPdlabelByPdid as plain text.
	 */
	public ModelAndView getPdlabelByPdid(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		String pdlabel=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getPdlabelByPdid",puv,getUser(request)).getString("pdlabel");
		ActionUtil.writeMessageToResponse(response,pdlabel);
		return null;
	}
	
	public ModelAndView getProcessVar(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		
		// processVar is read with an empty-string default before it is written as plain text.
		String processVar=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getProcessVar",puv,getUser(request)).getString("processVar","");
		ActionUtil.writeMessageToResponse(response,processVar);
		return null;
	}
	
	/**
	 * Converts the full result with JsonUtil.doToJson instead of picking keys, so any key the BPO
	 * adds reaches the client.
	 */
	public ModelAndView getTaskAllInfo(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		DataObject dOj=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getTaskAllInfo",puv,getUser(request));
		JSONObject jSONObject=JsonUtil.doToJson(dOj);
		
		ActionUtil.writeMessageToResponse(response,jSONObject.toString());
		return null;
	}
	
	public ModelAndView getWorklistAboutEid(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		DataObject dOj=this.newBPO(WorklistAboutEidBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getWorklistAboutEidForMe",puv,getUser(request));
		String gettaskCode=dOj.getString("gettask_code");
		String gettaskInfo=dOj.getString("gettask_info");
		
		JSONObject jSONObject=new JSONObject();		
		jSONObject.put("gettask_code",gettaskCode);
		jSONObject.put("gettask_info",gettaskInfo);
		
		ActionUtil.writeMessageToResponse(response,jSONObject.toString());
		return null;
	}
	
	/**
	 * Writes the flag from FollowedProcessBPO as plain text, unchanged.
	 */
	public ModelAndView isHaveFollowedProcess(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		String flag=this.newBPO(FollowedProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"isHaveFollowedProcess",puv,getUser(request)).getString("flag");
		ActionUtil.writeMessageToResponse(response,flag);
		return null;
	}
	
	/**
	 * Answers "true" or "false" from the result flag in the same way as checkClaim.
	 */
	public ModelAndView queryPdaidFromBPtz(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		boolean result=Boolean.valueOf(this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"queryPdaidFromBPtz",puv,getUser(request)).getBoolean("result"));
		if(result)
		{
			ActionUtil.writeMessageToResponse(response,"true");
		}
		else
		{
			ActionUtil.writeMessageToResponse(response,"false");
		}
		return null;
	}
	
	/**
	 * The follow keeps its own variables (the action's DataObject, which holds no request's own keys: MultiActionController.bind),
	 * and names the process it follows (_process_prepiid), by which the entrance of that process's worked task finds the follow once made.
	 */
	public ModelAndView setFollowedProcess(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		// Copies the request's piid into _process_prepiid before the call, so FollowedProcessBPO
		// receives both keys; this line must stay ahead of doMethod.
		puv.put("_process_prepiid", puv.getString("piid"));
		this.newBPO(FollowedProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"setFollowedProcess",puv,getUser(request));
		return null;
	}
	
	public ModelAndView setTaskComment(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"setTaskComment",puv,getUser(request));
		return null;
		
	}
	
	/**
	 * Writes nothing to the response; see doAUTAboutPI for the reply convention.
	 */
	public ModelAndView unclaimTask(HttpServletRequest request,HttpServletResponse response,DataObject puv)throws Exception
	{
		this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"unclaimTask",puv,getUser(request));
		return null;
		
	}
	
	/**
	 * Declared final, so subclasses cannot override it; the four fields are read with "" defaults
	 * into request attributes, and the whole result is also passed to forward, so the JSP can read
	 * from either source.
	 */
	public final ModelAndView viewTaskComment(HttpServletRequest request,HttpServletResponse response,DataObject puv) throws Exception
	{
		DataObject dOj=this.newBPO(ProcessBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"viewTaskComment",puv,getUser(request));
		String tetime=dOj.getString("tetime","");
		String assigneename=dOj.getString("assigneename","");
		String comment=dOj.getString("comment","");
		String tname=dOj.getString("tname","");
		request.setAttribute("tetime",tetime);
		request.setAttribute("assigneename",assigneename);
		request.setAttribute("comment",comment);
		request.setAttribute("tname",tname);
		
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/viewTaskComment.jsp",dOj);
	}
}
