/*
 * Workflow-facing business operations for the front end: checking instance and task state,
 * starting process instances, preparing task pages, saving approval results, and reading or
 * writing process variables. Most public methods take a DataObject of request parameters and
 * return a DataObject of results. They delegate to WorkflowAPI, to the
 * PIBean/TIBean/PDBean/PDABean/TDBean lookups, and to direct SQL through the sql object inherited
 * from BPO. Starting a process goes from doNewProcess to doNewProcessByPdaid, or through
 * doNewProcessForMe and afterDoNewProcess: resolve the organisation's customised pdid, pick a
 * version by the apptype setting, check start permission and the one-subject-many-process rule,
 * create the instance, then look up the user's first task. Each query on the shared sql object
 * calls setSql, binds its parameters in placeholder order, then executes, so one method's sequence
 * must finish before another query is set.
 */
package com.solvovex.apps.process;

import com.solvovex.apps.process.bean.BOQueryDefine;
import com.solvovex.apps.process.bean.DynamicCandidateSet;
import com.solvovex.apps.process.bean.PDABean;
import com.solvovex.apps.process.bean.PDBean;
import com.solvovex.apps.process.bean.PIBean;
import com.solvovex.apps.process.bean.ProcessButton;
import com.solvovex.apps.process.bean.TDBean;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.apps.process.component.request.NewProcess;
import com.solvovex.apps.process.component.worklist.WorklistAboutEid;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessTool;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.cfs.CfsHandler;
import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.StringUtil;
import com.solvovex.framework.workFlow.BPO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProcessBPO extends BPO{	
	/**
	 * One engine facade per BPO instance, used by most methods; doNewProcessByPdaid fetches its
	 * own local reference instead.
	 */
	WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();
	/**
	 * Shared helper used by setVarAboutPI to turn a DataObject into a Map; other methods create
	 * their own ProcessTool.
	 */
	ProcessTool proutil = new ProcessTool();

	/**
	 * Returns the instance's running flag exactly as PIBean reports it, under the key isrun.
	 */
	public DataObject checkPIIsRun(DataObject injo) throws AppException
	{
		String piid = injo.getString("piid");
	    PIBean piBean = new PIBean(piid);

		DataObject outjo=new DataObject();
		outjo.put("isrun", piBean.getIsrun());
		return outjo;
	}

	/**
	 * Same lookup as checkPIIsRun, but returns the existence flag under the key spelled isexsit.
	 */
	public DataObject checkPIExsit(DataObject injo) throws AppException
	{
		String piid = injo.getString("piid");
	    PIBean piBean = new PIBean(piid);

		DataObject outjo=new DataObject();
		outjo.put("isexsit", piBean.getIsExist());
		return outjo;
	}
	
	/**
	 * Returns the owning piid together with the active flag, so a caller can still reach the
	 * instance of a task that is no longer active.
	 */
	public DataObject checkTiIsActive(DataObject injo) throws AppException
	{
		String tid = injo.getString("tid");
		TIBean tiBean = new  TIBean(tid);
		String isActive = tiBean.getIsActive();
		String piid = tiBean.getPiid();

		DataObject outjo=new DataObject();
		outjo.put("piid", piid);
		outjo.put("isactive", isActive);
		return outjo;
	}
	
	//判断当前用户是否是该活动任务的签领人
	public DataObject checkClaim(DataObject injo) throws Exception
	{
		String tid = injo.getString("tid");
		TIBean tiBean = new TIBean(tid);
		String isActive = tiBean.getIsActive();
		String assignee = tiBean.getAssignee();
		// True only when the task is active ("1"), has an assignee, and that assignee equals the
		// logged-in user id; an unclaimed task (null assignee) gives false.
		boolean auth = "1".equals(isActive) && assignee!=null && this.getUser().getUserid().equals(assignee);
		
		DataObject outjo=new DataObject();
		outjo.put("auth", auth);
		return outjo;
	}
	
	//判断用户是否有开启流程的权限，第一个环节未配置角色时所有人都可开启
	public DataObject checkDoProcessAuth(DataObject injo) throws AppException
	{
		String bljgid = injo.getString("bljgid");
		String pdid = injo.getString("pdid");
		// useridForNewProcess lets the check run for another user; when it is missing or empty the
		// login user is checked.
		String userid = injo.getString("useridForNewProcess");
		if(userid==null || "".equals(userid))
			userid = this.getUser().getUserid();
		
		// Roles come from the first business step (firstdptdid) of the active version of the
		// definition as customised for bljgid.
		String firstdptdid = PDABean.createPDABean(this.getPdaidByPdid(bljgid, pdid)).getFirstdptdid();
		List<String> roleList = new ProcessTool().getRoleList(bljgid, pdid, firstdptdid);
		
		DataObject outjo=new DataObject();
		// A null or empty role list means the first step has no role limit, so every user passes.
		if(roleList==null || roleList.size()==0){
			outjo.put("checkResult", true);
			return outjo;
		}
		// Stops at the first role the user is a group member of; e.g. roles [A, B] with the user
		// only in B returns true after checking B.
		for(int i=0; i<roleList.size(); i++){
			String role = roleList.get(i);
			if(wfAPI.isInNamedActivitiGroup(userid, role)){
				outjo.put("checkResult", true);
				return outjo;
			}
		}
		outjo.put("checkResult", false);
		return outjo;
	}
	
	//获取流程定义下所有版本的信息
	public DataObject chosePdaVersion(DataObject injo) throws AppException
	{
		String pdid = injo.getBlob("pdid");
		StringBuffer sql_sb = new StringBuffer();
		sql_sb.append(" select t.pdaid,t.publish_time,t.bv,t.mv,t.sv ");
		sql_sb.append(" from bpzone. process_define_in_activiti t");
		sql_sb.append(" where pdid = ?");
		sql.setSql(sql_sb.toString());
		sql.setString(1, pdid);
		DataStore vds = sql.executeQuery();
		for(int i=0; i<vds.rowCount(); i++){
			// Adds a dotted version column built from the three parts; bv=1, mv=2, sv=3 gives
			// "1.2.3".
			vds.put(i, "version", vds.getString(i, "bv")+"."+vds.getString(i, "mv")+"."+vds.getString(i, "sv"));
		}
		
		DataObject outjo=new DataObject();
		outjo.put("vds", vds);
		return outjo;
	}
	
	public DataObject closeUTPEvent(DataObject injo) throws Exception
	{
		String tid = injo.getString("tid");
		TIBean tiBean = new TIBean(tid);
		String isActive = tiBean.getIsActive();
		String assignee = tiBean.getAssignee();
		
		DataObject outjo=new DataObject();
		// Same ownership test as checkClaim: code "1" when the current user holds the active task,
		// otherwise "2"; closeutp_info is empty in both cases.
		if("1".equals(isActive) && assignee!=null && this.getUser().getUserid().equals(assignee)){
			outjo.put("closeutp_code", "1");
			outjo.put("closeutp_info", "");
		}else{
			outjo.put("closeutp_code", "2");
			outjo.put("closeutp_info", "");
		}
		return outjo;
	}
	
	/**
	 * Shared tail of doNewProcessForMe. It runs the automatic steps for the new instance first,
	 * then looks for the first task the user can handle, and reports the start as code "1".
	 */
	private DataObject afterDoNewProcess(String piid, DataObject ret) throws Exception
	{	
		//执行AT后，查询当前用户可处理的第一个任务
		ProcessUtil.doAT(piid, getUser());
		StringBuffer sql1=new StringBuffer();
	    sql1.setLength(0);
	    
	    sql1.append("    select a.id_, tia.tpid  ");
	    sql1.append("    from activiti.act_ru_task a,    ");
	    sql1.append("         bpzone.ti_addition tia    ");
	    sql1.append("    where a.id_=tia.tid    ");
	    sql1.append("          AND tia.rootpiid=? ");
	    // NVL(assignee, userId) = userId keeps tasks that are either unassigned or already
	    // assigned to this user.
	    sql1.append("           and NVL(A.ASSIGNEE_, ? ) = ?        ");
	    // The task must also have an identity link naming the user as candidate, or a candidate
	    // group the user is a member of.
	    sql1.append("           AND EXISTS ( SELECT * FROM ACTIVITI.ACT_RU_IDENTITYLINK C    ");
	    sql1.append("                        WHERE A.ID_ = C.TASK_ID_      ");
	    sql1.append("                              AND ((c.type_='candidate' AND c.user_id_=? )     ");
	    sql1.append("                              OR   EXISTS ( SELECT D.GROUP_ID_      ");
	    sql1.append("                                            FROM ACTIVITI.ACT_ID_MEMBERSHIP D      ");
	    sql1.append("                                            WHERE D.USER_ID_ = ?       ");
	    sql1.append("                                                  AND D.GROUP_ID_ = C.GROUP_ID_))) ");
	    
	    sql.setSql(sql1.toString());

		String userId = this.getUser().getUserid();
	    // Five placeholders in SQL order: the root instance id, then the user id four times.
	    sql.setString(1, piid);
	    sql.setString(2, userId);
	    sql.setString(3, userId);
	    sql.setString(4, userId);
	    sql.setString(5, userId);

	    DataStore ds_task = sql.executeQuery();
	    String tid = null;
	    String windowtitle = "";
	    
	    // Only the first matching row is used. With no match, tid stays null and windowtitle
	    // empty, but the start is still reported as successful.
	    if(ds_task!=null && ds_task.rowCount()!=0)
	    {
	    	tid = ds_task.getString(0,"id_");
	    	String tpid = ds_task.getString(0,"tpid");
	    	TDBean tdBean = TDBean.createTDBean(tpid);
	    	windowtitle = tdBean.getWindowTitle();
	    }
	    
	    JSONObject data = new JSONObject();	
		data.put("tid",tid);
		data.put("piid", piid);
		// eid is filled with the piid itself.
		data.put("eid",piid);
		data.put("windowtitle", windowtitle);
	    
		//流程实例启动成功
		ret.put("newprocess_code", "1");
		ret.put("newprocess_info", data.toString());
		return ret;
	}
	
//	创建流程实例
	public DataObject createPI(DataObject injo) throws Exception
	{
		// pdaid selects the definition version; genCreatePIPara reads pdaid from the same injo
		// again to build the engine parameters.
		String pdaid = injo.getString("pdaid");
		DataObject dtoj= genCreatePIPara(injo);
		
		//调用WorkflowAPI生成流程实例
		String piid = wfAPI.createPI(pdaid, dtoj);
		
		DataObject ret=new DataObject();
		ret.put("piid", piid);
		return ret;
	}
	
	public DataObject createPIForMe(DataObject injo) throws Exception
	{
		DataObject ret = createPI(injo);
		//创建流程实例时，给候选组信息赋值
		String piid = ret.getString("piid");
		// Candidate registration needs the new instance id, so it can only run after createPI
		// returns.
		setCurrentUserAsCandidateUser(piid);
		
		return ret;
	}
	
	public DataObject createPIImpl(DataObject injo) throws Exception
	{
		/*************入参获取开始**************/
		String biz=injo.getString("biz");
		String bljgid = injo.getString("bljgid");
		String pdid = injo.getString("pdid");
		DataObject inpara = injo.getDataObject("inpara");
		/********************入参获取结束**************/
		
		/*************入参处理开始，方便后面调用函数**************/
		String pdaid = PDBean.createPDBean(this.getCustomPdid(bljgid,pdid)).getActivePdaid();
		
		// createPI and genCreatePIPara read pdaid, biz and bljgid from the object they receive, so
		// these keys are added to inpara before the call.
		inpara.put("pdaid", pdaid);
		inpara.put("biz", biz);
		inpara.put("bljgid", bljgid);
		/*********************入参处理结束***********/
		
		return createPI(inpara);
	}
	
	/**
	 * 对流程实例执行AUT
	 * @param injo
	 * @throws Exception
	 */
	public DataObject doAUTAboutPI(DataObject injo) throws Exception
	{
		String piid=injo.getString("piid");
		// Runs only for its side effect; the result is always null.
		ProcessUtil.doAT(piid,this.getUser());
		return null;
	}
	
	private ProcessButton genProcessButtonByDataObject(DataObject injodo) throws AppException{
		ProcessButton pb = new ProcessButton();
		
		pb.setLabel(injodo.getString("label"));
		pb.setName(injodo.getString("name"));
		
		// Optional attributes default to an empty string when absent; label and name are read
		// without a default.
		pb.setBPMethod(injodo.getString("bpmethod",""));
		pb.setCheckPreSubmit(injodo.getString("checkPreSubmit",""));
		pb.setToSubmit(injodo.getString("tosubmit",""));
		pb.setCloseWindow(injodo.getString("closewindow",""));
		pb.setIconid(injodo.getString("iconid",""));
		pb.setIsvisible(injodo.getString("isvisible",""));
		
		pb.setDesktopadjustjsp(injodo.getString("desktopadjustjsp",""));
		pb.setDesktopadjustjs(injodo.getString("desktopadjustjs",""));
		
		return pb;
	}
	
	/**
	 * 根据vap配置生成BO查询信息，配置中的${XXX}用流程变量替换
	 * @throws AppException 
	 */
	private DataStore getBOQueryConfig(String piid, List<DataObject> boQueryList) throws AppException
	{
		DataStore retds=new DataStore();
		// A null or empty list gives an empty DataStore rather than null.
		if(boQueryList==null || boQueryList.size()==0)
			return retds;
		ProcessTool proutil=new ProcessTool();
		for(int i = 0; i<boQueryList.size(); i++){
			DataObject boQueryjodo=boQueryList.get(i);
			String vapid = boQueryjodo.getString("vapid");
			String vaplabel = boQueryjodo.getString("vaplabel");
			String vaptype = boQueryjodo.getString("vaptype");
			String vapwintitle = boQueryjodo.getString("vapwintitle");
			String vapurl = boQueryjodo.getString("vapurl");
			String vaptreeclassname = boQueryjodo.getString("vaptreeclassname");
			String vaptreeinitmethod = boQueryjodo.getString("vaptreeinitmethod");
			String vaptreepara = boQueryjodo.getString("vaptreepara");
			String vaptreekey=boQueryjodo.getString("vaptreekey");
			if(vaptreekey==null)vaptreekey="";
			String iconid=boQueryjodo.getString("iconid");
			// para is substituted whenever it is non-empty, url only when it contains "$"; process
			// variables are fetched from the engine again for each entry that needs substitution.
			if(vaptreepara!=null && !"".equals(vaptreepara)){
				try{
					vaptreepara=proutil.replaceVarnameInConfig(vaptreepara,wfAPI.getProcessVars(piid));
				}catch(Exception e){
					// Any failure during substitution is reported as a format error, whatever its
					// real cause.
					throw new AppException("vap的para格式有错误，值应该为${XXX}。");
				}
			}
			if(vapurl!=null && vapurl.indexOf("$")>=0){
				try{
					vapurl=proutil.replaceVarnameInConfig(vapurl,wfAPI.getProcessVars(piid));
				}catch(Exception e){
					throw new AppException("vap的url格式有错误，值应该为${XXX}。");
				}
			}
			BOQueryDefine bqd=new BOQueryDefine();
			bqd.setVapid(vapid);
			bqd.setVaplabel(vaplabel);
			bqd.setVaptype(vaptype);
			bqd.setVapwintitle(vapwintitle);
			bqd.setVapurl(vapurl);
			bqd.setVaptreeclassname(vaptreeclassname);
			bqd.setVaptreeinitmethod(vaptreeinitmethod);
			bqd.setVaptreepara(vaptreepara);
			bqd.setVaptreekey(vaptreekey);
			DataObject tempdo =new DataObject();
			// A non-empty iconid marks the entry as a picture item (isPicVap "1"), otherwise "0";
			// every entry becomes one row holding the bean under vapinfo.
			if(iconid!=null && !iconid.equals("")){
				bqd.setIsPicVap("1");
				bqd.setIconid(boQueryjodo.getString("iconid"));
				tempdo.put("vapinfo",bqd);
				retds.addRow(tempdo);
			}else{
				bqd.setIsPicVap("0");
				tempdo.put("vapinfo",bqd);
				retds.addRow(tempdo);
			}
		}
		return retds;
	}
	/**
	 * 对于流程（这里主要指申报流程）发起创建时，设置流程为当前登录人对应的进行发起，进行候选组登记
	 * @throws AppException 
	 */
	private void setCurrentUserAsCandidateUser(String processid) throws AppException{
		DynamicCandidateSet dcs = new DynamicCandidateSet();
		String userid = this.getUser().getUserid();
		// Only the login user is registered as a dynamic candidate, keyed by the given instance
		// id.
		dcs.addCandidateUser(userid);
		ProcessUtil.setDynamicCandidateSetByEid(processid, dcs);
	}
	
	/**
	 * 根据apptype确定要启动的流程版本，然后开启流程
	 * @param injo
	 * @return
	 * @throws Exception
	 */
	public DataObject doNewProcess(DataObject injo) throws AppException, JSONException, BusinessException
	{
		String bljgid = injo.getString("bljgid");
		String pdid = injo.getString("pdid");
		// Both bljgid and pdid are required, because the customised definition is looked up by the
		// pair.
		if(bljgid==null || "".equals(bljgid))
			throw new AppException("开启流程出现异常：入参bljgid为空。");
		if(pdid==null || "".equals(pdid))
			throw new AppException("开启流程出现异常：入参pdid为空。");
		
		//获取pdid对应的PDBean,方便后续处理
		PDBean pdBean = PDBean.createPDBean(this.getCustomPdid(bljgid, pdid));
		
		//判断apptype的配置项，并确定准备启动流程的pdaid
		StringBuffer sql_sb=new StringBuffer();
		sql_sb.setLength(0);
		sql_sb.append("select t.config_value  ");
		sql_sb.append("from bpzone.syspara t  ");
		sql_sb.append("where t.config_name='apptype' ");
		sql.setSql(sql_sb.toString());
		// The apptype row in bpzone.syspara decides how the version is chosen; a missing row is an
		// error here, whereas doNewProcessForMe falls back to RunZone.
		DataStore ds = sql.executeQuery();
		if(ds==null || ds.rowCount()==0)
			throw new AppException("开启流程出现异常：未在[bpzone.syspara]中配置BPZone类型。");
		String apptype = ds.getString(0, "config_value");
		String pdaid = "";
		// TestZone: with exactly one published version that one is used; with several, code "6"
		// and empty data are returned so the front end asks for a version; with none, an error is
		// raised.
		if("TestZone".equals(apptype)){
			DataStore pdainfoDO = pdBean.getPdaDS();
			if(pdainfoDO==null || pdainfoDO.rowCount()==0){
				throw new AppException("开启流程出现异常：流程定义["+pdid+"]下不存在流程版本。当前系统运行在TestZone环境下，请先发布版本，再进行业务办理。");
			}else if(pdainfoDO.rowCount()!=1){ //此时需要在前端页面选择出具体的流程版本
				DataObject retDO = new DataObject();
				JSONObject data = new JSONObject();	
				retDO.put("newprocess_code", "6");
				retDO.put("newprocess_info", data.toString());
				return retDO;
			}else{
				pdaid = pdainfoDO.getString(0, "pdaid");
			}
		}else if("RunZone".equals(apptype)){
			//RunZone环境下，活动版本必须是发布版本
			pdaid = pdBean.getActivePdaid();
			// RunZone: the active version is used and must have versionType "released".
			PDABean pdaBean = PDABean.createPDABean(pdaid);
			String versionType = pdaBean.getVersionType();
			if(versionType == null || !versionType.equals("released")){
				throw new AppException("开启流程出现异常：流程定义["+pdid+"]的活动版本是["+pdaid+"]，不是发布版本。当前系统运行在RunZone环境下，请先发布版本，再进行业务办理。");
			}
		}else{ 
			// Any apptype other than TestZone or RunZone is rejected.
			throw new AppException("开启流程出现异常：未在[bpzone.syspara]中配置合法的BPZone类型。当前配置的BPZone类型是["+apptype+"]，合法类型是TestZone或RunZone。");
		}
		
		// pdaid is put on a clone of injo rather than on injo itself, and the clone is passed on.
		DataObject newInput = (DataObject)injo.clone();
		newInput.put("pdaid", pdaid);
		return doNewProcessByPdaid(newInput);
		
	}
	
	/**
	 * 项目选择后进行doAT，打开第一个环节，然后返回第一个环节的业务操作Label和url
	 * @param injo
	 * @return
	 * @throws Exception
	 */
	public DataObject doNewProcessByPdaid(DataObject injo) throws AppException, JSONException, BusinessException
	{
		String bljgid = injo.getString("bljgid");
		String pdaid = injo.getString("pdaid");
		if(bljgid==null || "".equals(bljgid))
			throw new AppException("开启流程出现异常：入参bljgid为空。");
		if(pdaid==null || "".equals(pdaid))
			throw new AppException("开启流程出现异常：入参pdaid为空。");
		//获取PDA信息
		PDABean pdaBean = PDABean.createPDABean(pdaid);
		
		/*
		 * 校验createPI的required参数
		 */
		NewProcess np = new NewProcess();
		// The version's required variables are checked against a copy of the input; each
		// NewProcess call in this method receives its own clone.
		np.checkCreatePIPara(pdaBean.getRequiredVarList(), (DataObject)injo.clone());
		
		/*
		 * 判断当前用户是否有开启流程的权限
		 */
		boolean isAuthOK = np.checkNewProcessAuth(getUser().getUserid(), 
				bljgid, pdaBean.getPdid(), pdaBean.getFirstdptdid());
		
		// Code "2" carries pdlabel, pdid and the allowed roles so the front end can say who may
		// start this process.
		if(!isAuthOK){
			DataObject retDO = new DataObject();
			JSONObject data = new JSONObject();	
			data.put("pdlabel", pdaBean.getPdlabel());
			data.put("pdid", pdaBean.getPdid());
			data.put("rolelist", np.getNewProcessRoleInfo(bljgid, pdaBean.getPdid(), pdaBean.getFirstdptdid()));
			retDO.put("newprocess_code", "2");
			retDO.put("newprocess_info", data.toString());
			return retDO;
		}
		
		/*
		 * 新增一个主体多流程判断
		 */
		String yztdlc = pdaBean.getYztdlc();
		StringBuffer sqlSB = new StringBuffer();
		// yztdlc "0" allows any number of instances per subject and skips this check. Otherwise
		// the version's poid template is filled from the input and matched against existing
		// instances of the same standard pdid.
		if(!"0".equals(yztdlc)){
			String poid = new ProcessTool().replaceVarnameInConfig(pdaBean.getPoid(),(DataObject)injo.clone());
			sqlSB.setLength(0);
			sqlSB.append("select piid   ");
			sqlSB.append("from bpzone.pi_view t  ");
			sqlSB.append("where t.standardpdid=?  ");
			sqlSB.append("      and t.poid=? "); 
			sql.setSql(sqlSB.toString());
			sql.setString(1, pdaBean.getStandardPdid());
			sql.setString(2, poid);
			DataStore tempDS = sql.executeQuery();
			if(tempDS!=null && tempDS.rowCount()>0){
				// yztdlc "2" returns code "3" when any instance exists. "1" returns code "5" with
				// the existing piid when there is exactly one, and code "4" when there are
				// several. Other values fall through and a new instance is created.
				if("2".equals(yztdlc)){
					DataObject retDO = new DataObject();
					JSONObject data = new JSONObject();	
					data.put("pdaid", pdaid);
					retDO.put("newprocess_code", "3");
					retDO.put("newprocess_info", data.toString());
					return retDO;
				}else if("1".equals(yztdlc)){
					if(tempDS.rowCount()==1){
						//此时不用现在的createPI，可以进过特殊标形式处理
						DataObject retDO = new DataObject();
						JSONObject data = new JSONObject();	
						data.put("pdaid", pdaid);
						data.put("piid", tempDS.getString(0, "piid"));
						retDO.put("newprocess_code", "5");
						retDO.put("newprocess_info", data.toString());
						return retDO;
					}else{
						DataObject retDO = new DataObject();
						JSONObject data = new JSONObject();	
						data.put("pdaid", pdaid);
						retDO.put("newprocess_code", "4");
						retDO.put("newprocess_info", data.toString());
						return retDO;
					}					
				}
			}
		}
		
		
		//获取CreatePI需要的参数，并填充
		DataObject createpipara = np.genCreatePIPara(pdaBean.getPdid(), pdaid, pdaBean.getPdlabel(), (DataObject)injo.clone());				
		
		//调用WorkflowAPI生成流程实例
		WorkflowAPI wfapi = WorkflowAPI.getDefaultWorkflowAPI();
		// Engine parameters come from NewProcess.genCreatePIPara, built from the definition id,
		// version and label plus a copy of the input.
		String piid = wfapi.createPI(pdaid, createpipara);

		//在流程实例启动成功后的处理
		ProcessUtil.doAT(piid);
		// The same first-task query as in afterDoNewProcess, reusing sqlSB, with the same five
		// bindings below.
		sqlSB.setLength(0);
		sqlSB.append(" select a.id_, tia.tpid  ");
		sqlSB.append(" from activiti.act_ru_task a,    ");
		sqlSB.append("      bpzone.ti_addition tia    ");
		sqlSB.append(" where a.id_=tia.tid    ");
		sqlSB.append("       AND tia.rootpiid=? ");
		sqlSB.append("       and NVL(A.ASSIGNEE_, ? ) = ?        ");
		sqlSB.append("       AND EXISTS ( SELECT * FROM ACTIVITI.ACT_RU_IDENTITYLINK C    ");
		sqlSB.append("                    WHERE A.ID_ = C.TASK_ID_      ");
		sqlSB.append("                          AND ((c.type_='candidate' AND c.user_id_=? )     ");
		sqlSB.append("                          OR   EXISTS ( SELECT D.GROUP_ID_      ");
		sqlSB.append("                                        FROM ACTIVITI.ACT_ID_MEMBERSHIP D      ");
		sqlSB.append("                                        WHERE D.USER_ID_ = ?       ");
		sqlSB.append("                                              AND D.GROUP_ID_ = C.GROUP_ID_))) ");
		
		sql.setSql(sqlSB.toString());

		String userId = this.getUser().getUserid();
	    sql.setString(1, piid);
	    sql.setString(2, userId);
	    sql.setString(3, userId);
	    sql.setString(4, userId);
	    sql.setString(5, userId);
	    DataStore ds_task = sql.executeQuery();
	    String tid = null;
	    String windowtitle = "";
	    
	    if(ds_task!=null && ds_task.rowCount()!=0)
	    {
	    	tid = ds_task.getString(0,"id_");
	    	String tpid = ds_task.getString(0,"tpid");
	    	TDBean tdBean = TDBean.createTDBean(tpid);
	    	windowtitle = tdBean.getWindowTitle();
	    }
	    
	    JSONObject data = new JSONObject();	
		data.put("tid",tid);
		data.put("piid", piid);
		data.put("eid",piid);
		data.put("windowtitle", windowtitle);
	    
	    DataObject retDO = new DataObject();
		//流程实例启动成功
		retDO.put("newprocess_code", "1");
		retDO.put("newprocess_info", data.toString());
		return retDO;
	}
//	为自己发起业务
	public DataObject doNewProcessForMe(DataObject injo) throws Exception
	{
		String bljgid = injo.getString("bljgid");
		String pdid = injo.getString("pdid");
		// pdaid is optional and defaults to an empty string; it is used only when pdid is absent.
		String pdaid = injo.getString("pdaid","");
		String curUserid = this.getUser().getUserid();
		
//		非Activiti用户，抛出用户Exception
		if(!wfAPI.isActivitiUser(curUserid))
			throw new AppException("使用doNewProcessForMe开启流程，登录用户需要是Activiti用户。");
		
		/*
		 * 获取PDABean、PDBean信息
		 */
		PDABean pdaBean = null;
		//需要通过pdid等确定pdbean并根据运行时变量确定应该使用哪个版本
		if(pdid==null || pdid.equals("")){
			pdaBean = PDABean.createPDABean(pdaid);
			pdid = pdaBean.getPdid();
		}
		PDBean pdBean = PDBean.createPDBean(this.getCustomPdid(bljgid, pdid));
		DataObject returnDO = new DataObject();
		StringBuffer sql_sb = new StringBuffer();
		
		
		/*
		 * 下面是确定开启流程使用的pdaid。RunZone环境下，活动版本必须是发布版本；TestZone环境下，存在多个版本时由前台选择版本
		 */
		sql_sb.setLength(0);
		sql_sb.append(" SELECT t.config_value apptype ");
		sql_sb.append(" FROM bpzone.syspara t ");
		sql_sb.append(" WHERE t.config_name='apptype' ");
		sql.setSql(sql_sb.toString());
		DataStore ds = sql.executeQuery();
		if(ds!=null){
			 ds.rowCount();
		}
		// A missing, empty or unknown apptype falls back to RunZone here instead of raising an
		// error.
		String apptype =(ds!=null && ds.rowCount()>0) ? ds.getString(0,"apptype") : null;
		if(apptype==null||"".equals(apptype)||(!"TestZone".equals(apptype) && !"RunZone".equals(apptype)))
			apptype = "RunZone";
		
		if(pdaBean==null){
			if("TestZone".equals(apptype)){
				DataStore pdaDS = pdBean.getPdaDS();
				//存在多个版本时，前台弹出选择
				if(pdaDS.rowCount()>1){
					JSONObject data = new JSONObject();	
					returnDO.put("newprocess_code", "6");
					returnDO.put("newprocess_info", data.toString());
					return returnDO;
				}
				pdaid = pdaDS.getString(0, "pdaid");
				pdaBean = PDABean.createPDABean(pdaid);
	            
			}else{
				pdaid = pdBean.getActivePdaid();
				pdaBean = PDABean.createPDABean(pdaid);
				String versionType = pdaBean.getVersionType();
				// In RunZone the active version must be of type "released".
				if(versionType == null || !versionType.equals("released")){
					throw new AppException("流程定义["+pdid+"]不存在发布版本，请先发布版本，在进行业务办理。");
				}
			}
		}
		
		//第一个业务环节的节点ID，即dptdid
		String firDPTDID = pdaBean.getFirstdptdid();
		//判定第一个环节是否是动态任务节点，只有动态任务节点才能采用该方式实现
		sql_sb.setLength(0);
		sql_sb.append(" SELECT tp.zcyqclr ");
		sql_sb.append(" FROM bpzone.task_point tp ");
		sql_sb.append(" WHERE tp.pdaid = ? AND tp.dptdid = ?");
		sql.setSql(sql_sb.toString());
		sql.setString(1,pdaid);
		sql.setString(2, firDPTDID);
		DataStore tempds = sql.executeQuery();
		
		// zcyqclr "0" means the first step does not allow dynamically added handlers, and this
		// start path depends on adding the current user as a candidate.
		if(tempds.getString(0, "zcyqclr").equals("0"))
			throw new AppException("使用doNewProcessForMe开启流程，第一个岗位任务节点需要配置为允许动态添加有权限处理人。");
		
		NewProcess np = new NewProcess();
		
		/*
		 * 新增业务主体多流程判定，根据业务主体ID，判定当前业务主体下是否已经存在同版本的流程
		 * （还包括在动态任务节点中启动动态任务的流程在判定同版本存在的时候）
		 */
		DataObject yztdlcCheckDO =np.checkYztdlc(pdaBean, injo);
		String yztdlc = yztdlcCheckDO.getString("yztdlc");
		int tempValue = yztdlcCheckDO.getInt("picount", 0);
		// When instances already exist and yztdlc is not "0", "2" maps to code "3" and "1" maps to
		// "4" (there is no single-instance code "5" on this path); any other setting is an error.
		if(!"0".equals(yztdlc) && tempValue>0){
			JSONObject data = new JSONObject();	
			data.put("pdaid", pdaid);
			String adviceCode = "";
			if("2".equals(yztdlc)){
				adviceCode = "3";
			}else if("1".equals(yztdlc)){
				adviceCode = "4";
			}else{
				throw new AppException("流程定义["+pdaid+"]配置的一主体多流程不合法，只能配置为允许、警告或禁止。");
			}
			returnDO.put("newprocess_code", adviceCode);
			returnDO.put("newprocess_info", data.toString());
			return returnDO;
		}
		
		/*
		 * 真正开启流程
		 */
		String piid = np.createPI(pdaBean, injo);
		
		// The candidate must be set before afterDoNewProcess searches for the user's first task,
		// because that query matches candidate links.
		setCurrentUserAsCandidateUser(piid);
		return afterDoNewProcess(piid, returnDO);
	}
	
	public DataObject doSaveApproveLog(DataObject injo) throws AppException{
		String tid=injo.getString("tid");
		String piid=injo.getString("piid");
		String tpid=injo.getString("tpid");
		String spjg=injo.getString("spjg");
		String spyj=injo.getString("spyj");
		String userName=getUser().getUsername();
		
		//首先检查该任务是否被信息补录的时候第一次保存审核结果，如果是就更新ApproveLog，否则插入数据
		sql.setSql("select t.tiid  from bpzone.approvelog t where t.tiid=? ");
		sql.setString(1, tid);
		DataStore tempds=sql.executeQuery();
		// A row for this task means an approval was already saved, for example during information
		// completion. It is updated in place: piid, tpid and isvalid are kept, and spsj is reset
		// to database time.
		if(tempds!=null && tempds.rowCount()>0){
			sql.setSql("update bpzone.approvelog t  set t.spjg=?, spyj=?, spr=?, spsj=sysdate where t.tiid=? ");
			sql.setString(1,spjg);
			sql.setString(2,spyj);
			sql.setString(3,userName);
			sql.setString(4,tid);
			sql.executeUpdate();
		}else{
			sql.setSql("insert into bpzone.approvelog  (tiid, piid, tpid, spjg, spyj, spr, isvalid, spsj)"+
							"  values (?,?,?,?,?,?,?,sysdate) ");
			sql.setString(1,tid);
			sql.setString(2,piid);
			sql.setString(3,tpid);
			sql.setString(4,spjg);
			sql.setString(5,spyj);
			sql.setString(6,userName);
			// New approval rows start with isvalid "0"; the reviewer name, not the user id, is
			// stored in spr.
			sql.setString(7, "0");
			sql.executeUpdate();
		}
		return null;
	}
	
	/*************************************
	 * 根据入参传递过来的业务变量来生成createPI方法的入参
	 *************************************/
	public DataObject genCreatePIPara(DataObject injovar) throws Exception
	{
		// The version bean is built from injovar's pdaid; NewProcess maps the business variables
		// onto the engine parameters.
		PDABean pdaBean = PDABean.createPDABean(injovar.getString("pdaid"));
		NewProcess np = new NewProcess();
		return np.genCreatePIPara(pdaBean, injovar);
	}
	
	public DataObject getActivePIAboutHandler(DataObject injo) throws AppException
	{
		String handler=injo.getString("handler");
		DataStore pilist=wfAPI.getActivePIAboutHandler(handler);
		DataObject ret=new DataObject();
		ret.put("pilist", pilist);
		return ret;
	}
	
	//获取当前用户在流程实例中的第一个待办任务，没有时为null
	public DataObject getActiveTask(DataObject injo) throws AppException
	{
		DataStore ds=new WorklistAboutEid(this.getUser().getUserid()).getWorklistAboutEid(injo.getString("piid"));
		// Returns null when the worklist store is null; otherwise returns its first row.
		return ds==null ? null : ds.getRow(0);
	}
	
	public DataObject getActivePdaid(DataObject injo) throws AppException
	{
		String pdid=injo.getString("pdid");
		PDBean pdBean = PDBean.createPDBean(pdid);
		
		String pdaid=pdBean.getActivePdaid();
		DataObject ret=new DataObject();
		ret.put("pdaid", pdaid);
		return ret;
	}
	
	public DataObject getAdditiveAttributeValue(DataObject injo) throws Exception
	{
		String tid=injo.getString("tid");
		String attributeName=injo.getString("attributeName");
		
		String attributeValue=ProcessUtil.getAdditiveAttributeValue(tid, attributeName);
		
		DataObject ret=new DataObject();
		ret.put("attributeValue", attributeValue);
		return ret;
	}
	
	public DataObject getAllTasksByPI(DataObject injo) throws AppException
	{
		String piid=injo.getString("piid");
		DataStore tasklist=wfAPI.getAllTasksByPI(piid);
		DataObject ret=new DataObject();
		ret.put("tasklist", tasklist);
		return ret;
	}
	
	public DataObject getClaimInfo(DataObject injo) throws Exception
	{
		String tid = injo.getString("tid");
		DataObject outjo=new DataObject();
		TIBean tiBean = new TIBean(tid);
		String flag = tiBean.getIsActive();
		String assignee=tiBean.getAssignee();
		// auth is returned as the string "true" or "false" here, unlike checkClaim's boolean.
		// showmsg tells apart a finished task, one claimed by a named assignee, and one claimed by
		// someone unknown.
		if("1".equals(flag) && assignee!=null && this.getUser().getUserid().equals(assignee)){
			outjo.put("auth", "true");
			outjo.put("showmsg", "");
		}
		else{
			String showmsg;
			if(!"1".equals(flag))
			   showmsg="任务("+tid+")已被处理完毕。";
			else{
			  if(assignee!=null)
				 showmsg="任务("+tid+")已被"+assignee+"签领。";
			  else 
				 showmsg="任务("+tid+")已被别人签领。";
			}
			outjo.put("auth", "false");
			outjo.put("showmsg", showmsg);
		}
		return outjo;
	}
	
	public String getCustomPdid(String bljgid, String standardPdid) throws AppException
	{
		if(standardPdid==null || "".equals(standardPdid))
			throw new AppException("调用ProcessBPO.getCustomPdid时出错：入参standard_pdid为空。");
		if(bljgid==null || "".equals(bljgid)){
			throw new AppException("调用ProcessBPO.getCustomPdid时出错：入参bljgid为空。");
		}
		// The organisation is mapped to its CFS number; when it has none, bljgid itself is used as
		// orgno.
		String cfsNo=CfsHandler.getCFSNo(bljgid);
		if(cfsNo==null || "".equals(cfsNo))cfsNo=bljgid;
		StringBuffer sql_sb=new StringBuffer();
		sql_sb.setLength(0);
		sql_sb.append("select t.customed_pdid   ");
		sql_sb.append("from bpzone.pd_customed t   ");
		sql_sb.append("where t.orgno=? and t.standard_pdid=? "); 
		sql.setSql(sql_sb.toString());
		sql.setString(1, cfsNo);
		sql.setString(2, standardPdid);
		DataStore customPdDS = sql.executeQuery();
		// No row returns the standard pdid, exactly one row returns its customed_pdid, and several
		// rows are an error; e.g. orgno X with a single row mapping P1 to P1X returns P1X.
		if(customPdDS==null || customPdDS.rowCount()==0){
			return standardPdid;//如果不存在客户化配置，直接返回标准pdid即可。
		}else if(customPdDS.rowCount()>1){
			throw new AppException("调用ProcessBPO.getCustomPdid时出错：标准流程["+standardPdid+"]在机构["+bljgid+"](cfsno为["+cfsNo+"])下存在多条客户化配置，请联系系统管理员处理。");
		}
		
		return customPdDS.getString(0, "customed_pdid");
	}
	
//	根据piid获取该过程实例对应的eid
	public String getEidBypiid(String piid) throws AppException{
		// statSql is the shared sql object under another name, not a separate statement; the first
		// execution row found for the instance gives the eid.
		Sql statSql = sql;
		statSql.setSql(" SELECT t.id_ eid FROM activiti.act_ru_execution t where t.proc_inst_id_ = ? ");
		statSql.setString(1, piid);
		DataStore ds=statSql.executeQuery();
		if(ds==null || ds.rowCount()==0)
			throw new AppException("获取ExcutionId时出错：不存在流程实例["+piid+"],对应的Eid。");
		String eid = ds.getString(0, "eid");
		return eid;
	}
	
	/**
	 * 获取流程定义每一个版本的pdaid和发布时间
	 */
	public DataObject getPDAVersion(DataObject injodo) throws Exception
	{
		String pdid = injodo.getString("pdid");
		// The customised pdid for bljgid is used here, while chosePdaVersion queries the pdid it
		// is given directly.
		String customPdid = this.getCustomPdid(injodo.getString("bljgid"),pdid);
		sql.setSql(" select t.pdaid, t.publish_time"+
				"  from bpzone.process_define_in_activiti t"+
				"  where t.pdid=?");
		sql.setString(1, customPdid);
		DataStore tempds = sql.executeQuery();
		
		DataObject outjo=new DataObject();
		outjo.put("vds",tempds);
		return outjo;
	}
	
	public String getPdaidByPdid(String bljgid, String pdid) throws AppException{
		PDBean pdBean = PDBean.createPDBean(this.getCustomPdid(bljgid, pdid));
		// Returns the active version of the definition as customised for bljgid.
		return pdBean.getActivePdaid();
	}
//	    根据piid获取piid对应的pdaid
	public String getPdaidByPiid(DataObject injo) throws AppException{
		String piid = injo.getString("piid");
		PIBean piBean = new PIBean(piid);
		return piBean.getPdaid();
	}
//	获取pdid对应的pdlabel
	public DataObject getPdlabelByPdid(DataObject injo) throws AppException{
		String pdid = injo.getString("pdid");
		StringBuffer sql_sb = new StringBuffer();
		sql_sb.setLength(0);
		
		sql_sb.append("select pdlabel ");
		sql_sb.append("from bpzone.process_define_in_activiti ");
		sql_sb.append("where pdid = ?");
		sql.setSql(sql_sb.toString());
		sql.setString(1, pdid);
		// The result is read as a list, and the pdlabel of the first row returned for the pdid is
		// used.
		ArrayList list = sql.executeQuery();
		DataObject ret=new DataObject();
		ret.put("pdlabel", ((DataObject)list.get(0)).get("pdlabel"));
		return ret;
	}
	
	/***************************************************
	 * 根据一个版本的流程定义，生成一个POID
	 ***************************************************/
	public String getPoid(String pdaid, DataObject injovar) throws AppException{
		PDABean pdaBean = PDABean.createPDABean(pdaid);
		String poid = pdaBean.getPoid();
		// A null or empty poid template yields an empty string; otherwise its ${XXX} placeholders
		// are filled from injovar, and any failure is reported as a format error.
		if(poid!=null && !"".equals(poid)){
			try{
				poid=new ProcessTool().replaceVarnameInConfig(poid,injovar);
			}
			catch(Exception e){
				throw new AppException("poid格式有错误，值应该为${XXX}。");
			}
		}else{
			poid = "";
		}
		return poid;
	}
	
	public DataObject getProcessVar(DataObject injo) throws Exception
	{
		DataObject varDO = new DataObject();
		// The class name comes from the version of the instance's definition; that class is loaded
		// by name and its getProcessVarFromWS method is called with the current user.
		String wso_fullname = PDABean.createPDABean(this.getPdaidByPiid(injo)).getWso_fullname();
		try{
			CurrentUser cu=new CurrentUser();
			cu.setUserid("admin");
			varDO= newWSO(Class.forName(wso_fullname)).doMethod(GlobalNames.DEFAULT_BIZ, "getProcessVarFromWS", injo, getUser());
		}
		catch(Exception e){
			// 获取失败时返回空的变量列表
			varDO.put("varlist",new DataStore());
		}		
		
		//返回数据
		DataStore vars = null;
		// A result without varlist, including a null one, is replaced by a new object, so
		// processVar is then "[]".
		if(varDO!=null && varDO.containsKey("varlist")){
			vars = varDO.getDataStore("varlist");
		}else{
			vars = new DataStore();
			varDO = new DataObject();
		}

		// processVar is the JSON text of name/value pairs; a row varname=a, varvalue=b becomes
		// [{"name":"a","value":"b"}].
		JSONArray varsJA = convertDsToJSON_processVar(vars);
		varDO.put("processVar", varsJA.toString());
		return varDO;
	}
	
	public JSONArray convertDsToJSON_processVar(DataStore processVarDS) throws AppException, JSONException{
		JSONArray processVarJA = new JSONArray();
		for(int i=0; i<processVarDS.rowCount(); i++){
			String varname = processVarDS.getString(i, "varname");
			String varvalue = processVarDS.getString(i, "varvalue");
			JSONObject temp = new JSONObject();
			temp.put("name",varname);
			temp.put("value",varvalue);
			processVarJA.put(temp);
		}
		return processVarJA;
	}
	
	public DataObject getProcessVars(DataObject injo) throws AppException
	{
		String piid=injo.getString("piid");
		return wfAPI.getProcessVars(piid);
	}
	
	public DataObject getTaskAllInfo(DataObject injo) throws AppException
	{
		String tid=injo.getString("tid");
	    TIBean tiBean = new TIBean(tid);

		String piid=tiBean.getPiid();
		String isassignee=tiBean.getIsassignee();
		String eid = tiBean.getEid();
		String tpid = tiBean.getTpid();
		String tdid = tiBean.getTdid();
		String todo_abstract_model = tiBean.getToDoAbstractModel();

		//先判定当前用户是否可办理该任务
		DataObject hasAuth = ProcessUtil.canDoTask(tid, this.getUser().getUserid());
		boolean enable = hasAuth.getBoolean("enable");
		if(enable==false){
			DataObject usableFalseDO = new DataObject();
			usableFalseDO.put("enable", enable);
			usableFalseDO.put("alert", hasAuth.getString("alert"));
			return usableFalseDO;
		}
		
		TDBean tdBean = TDBean.createTDBean(tpid);
		String appid = tdBean.getAppid();
		
		String urlAll = "";//用于"非Flashui"的"通用应用"的返回
		String currenturl="";//用于flashui的"通用应用"返回
		// A blank appid falls back to the platform's own application id.
		if(null == appid || "".equals(appid))
		{
			appid = BusinessNames.APPID;
		}
		String responsetitle = tdBean.getWindowTitle();
		// A blank window title falls back to the default label 业务处理.
		if(responsetitle == null || "".equals(responsetitle))
			responsetitle = "业务处理";
		
		//判断是否是Flashui的"通用应用"
		if(appid.equals(BusinessNames.APPID) || appid.equals("SEFSupportApp")){
			currenturl="process.do?method=enterWorkflowPanel&tid=" + tid + "&isAssignee=" + isassignee + "&responsetitle="+responsetitle;
		}else{
			JSONObject idata = new JSONObject();
			try{
				idata.put("tid", tid);
				idata.put("isAssignee", isassignee);
				idata.put("responsetitle", responsetitle);
			}catch(JSONException e){
				throw new AppException("调用ProcessBPO.getTaskAllInfo出错："+e);
			}
			urlAll = idata.toString();
		}	
		
		// The canDoTask result object itself is extended, so its own keys such as enable stay in
		// the response.
		DataObject outjo=hasAuth;
		outjo.put("piid", piid);
		outjo.put("tpid", tpid);
		outjo.put("tasktype", tdid);
		outjo.put("currentappid", BusinessNames.APPID);
		outjo.put("currenturl", currenturl);
		outjo.put("appid", appid);
		outjo.put("urlAll", urlAll);
		
		outjo.put("windowtitle", tdBean.getWindowTitle());
		outjo.put("eid", eid);
		outjo.put("todoabstractmodel", todo_abstract_model);
		
		return outjo;
	}
	
	/**
	 * 签领任务
	 * @param tid
	 * @param userid
	 * @return
	 */
	public DataObject claimTask(String tid, String userid)
	{
		// Claims the task for the given user through the engine and always returns null.
		wfAPI.claimTask(tid, userid);
		return null;
	}
	
	public DataObject prepareDoTask(DataObject injo) throws AppException
	{
		String tid=injo.getString("tid","");
		if(tid==null || "".equals(tid))
			throw new AppException("准备处理任务数据时出错：入参tid为空。");
		// The current user becomes the assignee before the task bean is read, so every later field
		// reflects the assigned task.
		wfAPI.setAssignee(tid, getUser().getUserid());
		TIBean tiBean = new TIBean(tid);

		String piid=tiBean.getPiid();
		String eid = tiBean.getEid();
		String tpid=tiBean.getTpid();	
		String pdaid=tiBean.getPdaid();
		//获取任务定义中的信息
		TDBean tdBean = TDBean.createTDBean(tpid);
		String taskOperation=tdBean.getTaskOperation();
		String appid=tdBean.getAppid();
		//返回Object
		DataObject ret=new DataObject();
		// Operations ending in .jsp start a query string with "?"; all others get the parameters
		// appended with "&".
		if(taskOperation.endsWith(".jsp")){
			ret.put("businessUrl", taskOperation+"?piid="+piid+"&tid="+tid+"&eid="+eid);
		}
		else{
			ret.put("businessUrl", taskOperation+"&piid="+piid+"&tid="+tid+"&eid="+eid);
		}
		
		PDABean pdaBean = PDABean.createPDABean(pdaid);
		
		//获取boquery的信息
		String appBOQueryApp = BusinessNames.APPID;
		String appSupport = "SEFSupportApp";
		
		DataStore boQueryDS = new DataStore();
        // BO query links from the version's vap list are built only for the two generic
        // application ids; other applications get an empty store.
        if(appid.equals(appBOQueryApp) || appid.equals(appSupport)){
        	boQueryDS = getBOQueryConfig(piid, pdaBean.getVapList());
        }
        
        //获取button的定义
		List<DataObject> btnDOArray = tdBean.getpButtons();//获取任务定义中配置的按钮信息，主要用于兼容
		List<DataObject> btnPicDOArray = tdBean.getpButtonsPic();//用于获取任务定义中配置的按钮信息
		List<DataObject> hiddenBtnDOArray = tdBean.getpHiddenButtons();//获取任务定义中配置的按钮信息，主要用于兼容
		
		JSONArray btnsArr = new JSONArray();
		JSONArray btnsPicArr = new JSONArray();
		JSONArray hiddenBtnsArr = new JSONArray();
		
		// Each of the three configured button lists is converted entry by entry into a
		// ProcessButton and collected in its own JSON array.
		for(int i=0; i<btnDOArray.size(); i++){
			btnsArr.put(genProcessButtonByDataObject(btnDOArray.get(i)));
		}
		for(int i=0; i<btnPicDOArray.size(); i++){
			btnsPicArr.put(genProcessButtonByDataObject(btnPicDOArray.get(i)));
		}
		for(int i=0; i<hiddenBtnDOArray.size(); i++){
			hiddenBtnsArr.put(genProcessButtonByDataObject(hiddenBtnDOArray.get(i)));
		}
        
		ret.put("tpwatchdog_exeception_flag", tiBean.getTpwatchdogExeceptionFlag());
		ret.put("btnsArr",btnsArr);
		ret.put("btnsPicArr", btnsPicArr);
		ret.put("hiddenBtnsArr", hiddenBtnsArr);
		ret.put("tpid", tpid);
		ret.put("tdlabel", tdBean.getTdlabel());
		ret.put("piid", piid);
		ret.put("tid", tid);
		ret.put("isassignee", tiBean.getIsassignee());
		ret.put("isHaveComment", tiBean.getIsHaveComment());//是否具备查看意见框
		ret.put("boquery", boQueryDS);
		ret.put("eid", eid);
		ret.put("dpdeal",tdBean.isAutodpclaim());
		ret.put("pdaid", pdaid);
		ret.put("close_btn_visible", tdBean.getCloseBtnVisible());
		return ret;
	}
	
	public DataObject queryPdaidFromBPtz(DataObject injo) throws AppException
	{
		String pdid=injo.getString("pdid");
		StringBuffer sql_sb = new StringBuffer();
		sql_sb.setLength(0);
		sql_sb.append(" select pdaid ");
		sql_sb.append(" from bpzone. process_define_in_activiti ");
		sql_sb.append(" where pdid = ?");
		
		sql.setSql(sql_sb.toString());
		sql.setString(1, pdid);
		DataStore pdaidList = sql.executeQuery();
		
		Boolean result = false;
		// result is true only when the definition has more than one version row.
		if(pdaidList.rowCount()>1){
			result = true;
		}
		
		DataObject ret=new DataObject();
		ret.put("result", result);
		return ret;
	}
	
	public DataObject queryTPWatchdogExceptionInfo(DataObject injo) throws AppException
	{
		String failTID = injo.getString("tid");
		if(failTID==null || "".equals(failTID))
			throw new AppException("查询当前任务的推送信息时出错：入参tid为空。");
		
		StringBuffer sql_sb = new StringBuffer();
		sql_sb.setLength(0);
		
		sql_sb.append("select a.tpwathcdog_error_txt error_txt, a.tpwathcdog_error_time error_time   ");
		sql_sb.append("from bpzone.ti_tpwatchdog_error_log a  ");
		sql_sb.append("where a.tid=? ");
		
		sql.setSql(sql_sb.toString());
		sql.setString(1, failTID);
		DataStore errorDs = sql.executeQuery();
		
		// With no logged error, an empty errords store is returned instead of null.
		if(errorDs==null || errorDs.rowCount()==0){
			DataObject emptyRet=new DataObject();
			emptyRet.put("errords", new DataStore());
			return emptyRet;
		}
		
		// Only the first row's CLOB text is converted and added as error_txt_str.
		errorDs.put(0, "error_txt_str", StringUtil.clob2string(errorDs.getClob(0, "error_txt")));
		
		DataObject ret=new DataObject();
		ret.put("errords", errorDs);
		return ret;
	}
	
	public DataObject setTaskComment(DataObject injo) throws AppException
	{
		String tid=injo.getString("tid");
		String comment=injo.getString("comment","");
		DataObject ret=new DataObject();
		ret.put("tid", tid);
		// The instance id is looked up from the task, because the engine call needs both ids.
		String piid = new TIBean(tid).getPiid();
		wfAPI.setTaskComment(tid, piid, comment);
		return null;
	}
	
	public DataObject setVarAboutPI(DataObject injo) throws AppException
	{
		String piid=injo.getString("piid");
		DataObject variables=injo.getDataObject("variables");
		// The engine takes a Map, so the nested variables object is converted first.
		java.util.Map<String,Object> var=proutil.doToMap(variables);
		wfAPI.setProcessVars(piid, var);
		return null;
	}
	
	public DataObject unclaimTask(DataObject injo) throws AppException
	{
		String tid=injo.getString("tid");
		wfAPI.unclaimTask(tid);
		return null;
	}
	
	/**
	 * 查看审批信息框，目前只能查看退回意见
	 * @param injo
	 * @return
	 * @throws AppException 
	 */
	public DataObject viewTaskComment(DataObject injo) throws AppException
	{
		String piid=injo.getString("piid");
		DataObject taskcommetn = new DataObject();
		DataStore ds=wfAPI.getAllTasksByPI(piid);
		// With one task or none, an empty object is returned. Otherwise the search walks back from
		// the second-to-last task, skipping a task whose description or tpid contains "AUT" at an
		// index above 0, checking up to three such tasks and returning an empty object when it
		// runs out of rows. E.g. with five tasks, if index 3 is AUT and index 2 is not, index 2 is
		// returned.
		if(ds!=null&&ds.rowCount()>1)
		{
			taskcommetn=ds.get(ds.rowCount()-2);
 			if(taskcommetn.getString("description").indexOf("AUT")>0||new TIBean(taskcommetn.getString("tid")).getTpid().indexOf("AUT")>0)
			{
				if(ds.rowCount()<3) return new DataObject();
				taskcommetn=ds.get(ds.rowCount()-3);
				if(taskcommetn.getString("description").indexOf("AUT")>0||new TIBean(taskcommetn.getString("tid")).getTpid().indexOf("AUT")>0)
				{
					if(ds.rowCount()<4) return new DataObject();
					taskcommetn=ds.get(ds.rowCount()-4);
					if(taskcommetn.getString("description").indexOf("AUT")>0||new TIBean(taskcommetn.getString("tid")).getTpid().indexOf("AUT")>0)
					{
						if(ds.rowCount()<5) return new DataObject();
						taskcommetn=ds.get(ds.rowCount()-5);
					}
				}
			} 
		}
		return taskcommetn;
	}

	
	/*******************下面是Activiti补充的方法****************************/
	public String getPdaidByPiid(String piid) throws AppException{
//		获取piid对应的pdid
		Sql ds_sql=new Sql();
		// Reads the history tables, so it also finds finished instances; the value returned is the
		// definition key aliased pdid, and null when the instance is unknown. A new Sql object is
		// used here, not the shared one.
		ds_sql.setSql("select pd.key_ pdid "+
				" from activiti.act_hi_procinst pi, activiti.act_re_procdef  pd"+
				" where pi.proc_def_id_=pd.id_ "+
				" and pi.proc_inst_id_=? ");
		ds_sql.setString(1, piid);
        DataStore pdidDS =  ds_sql.executeQuery() ;
        
        if(pdidDS==null||pdidDS.rowCount()==0)	return null;
        return pdidDS.getString(0, "pdid");
	}
//	根据bljgid和标准pdid，获取客户化的pdid
	public DataObject getCustomPdid(DataObject injo) throws AppException{
		String standard_pdid = injo.getString("pdid");
		String bljgid = injo.getString("bljgid");
		
		// Request-style wrapper over the two-argument lookup; the customised pdid is returned
		// under the same key pdid.
		String customed_pdid = this.getCustomPdid(bljgid, standard_pdid);
		DataObject ret = new DataObject();
		ret.put("pdid",customed_pdid);
		return ret;
	}

	
}
