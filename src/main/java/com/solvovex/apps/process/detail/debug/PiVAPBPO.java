/*
 * Backs a debugging view of one workflow process instance: given a process instance id, it gathers
 * summary state, active and historic tasks, handlers, process variables, child and parent
 * instances, business-object data, worksheet tables, approval logs and a diagram image for
 * display. Most public methods take a DataObject of request parameters, mostly keyed by "piid",
 * and return a DataObject holding DataStores under keys such as "formvds", "gridvds", "vds" or
 * "tasklist". Data comes from Activiti's history, task and identity services, from WorkflowAPI,
 * from PIBean and TIBean lookups, and from direct SQL on the bpzone and activiti schemas. Every
 * query goes through the shared inherited sql object, so each method sets the statement, binds its
 * parameters and runs it before starting the next query. Many lookups resolve the definition id
 * (pdaid) from the instance id first and then key further queries on it.
 */
package com.solvovex.apps.process.detail.debug;

import com.solvovex.apps.process.ProcessBPO;
import com.solvovex.apps.process.bean.ActivitiGroupDefine;
import com.solvovex.apps.process.bean.PDABean;
import com.solvovex.apps.process.bean.PIBean;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.apps.process.engine.ProcessEngineAPI;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessTool;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.PathUtil;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.BPO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.activiti.engine.HistoryService;
import org.activiti.engine.IdentityService;
import org.activiti.engine.ProcessEngine;
import org.activiti.engine.ProcessEngineConfiguration;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricIdentityLink;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.identity.Group;
import org.activiti.engine.identity.User;
import org.activiti.engine.task.Comment;
import org.dom4j.DocumentException;

public class PiVAPBPO extends BPO {

	/**
	 * Shared workflow facade; handler lookups, user and group name resolution, process variables
	 * and the list of active task ids for an instance all go through it.
	 */
	WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();
	/**
	 * The identity, task and history services are fetched when the object is built, so every
	 * method here works against the engine returned by ProcessEngineAPI at that point.
	 */
	private IdentityService identitySer = ProcessEngineAPI.createProcessEngine().getIdentityService();
	private TaskService taskSer = ProcessEngineAPI.createProcessEngine().getTaskService();
	private HistoryService historySer = ProcessEngineAPI.createProcessEngine().getHistoryService();
	ProcessTool proutil = new ProcessTool();
	
	/**
	 * Lazily built engine held across all instances of this class; it stays null until the static
	 * factory below builds it successfully.
	 */
	private static ProcessEngine processEngine ;
	/**
	 * Builds the engine on first call and returns the cached one after that. When CONFIGINWAR is
	 * "true" (case ignored) the config is read as a classpath resource; otherwise it is read from
	 * a file under "dwconf" plus the web-app name. If that file is missing or unreadable, the
	 * stack trace is printed, the field stays null and null is returned, so the next call tries
	 * again.
	 */
	public static ProcessEngine createProcessEngine() {
		if( processEngine == null ){
			if( "true".equalsIgnoreCase(GlobalNames.CONFIGINWAR)){
				processEngine= ProcessEngineConfiguration.createProcessEngineConfigurationFromResource( "dwworkflow.cfg.xml" ).buildProcessEngine();
			}else{
				File workflowconfig =  new File("dwconf" + GlobalNames.WEB_APP + PathUtil.WEBPATHSEPARATOR +"/dwworkflow.cfg.xml");
				// try-with-resources closes the config stream once the engine has been built, and
				// also when building fails.
				try (InputStream configStream = new FileInputStream(workflowconfig)) {
					processEngine = ProcessEngineConfiguration.createProcessEngineConfigurationFromInputStream(configStream).buildProcessEngine();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return processEngine;
	}


	/**
	 * 
	 * @param pdaid
	 * @return
	 * @throws AppException
	 * @throws BusinessException 
	 */
	private DataObject getDPMNPngInPDIA(String pdaid) throws AppException, BusinessException {
		// Reads the diagram image stored on the process definition row. It reads row 0 without
		// checking the row count, so the definition row is expected to exist.
		sql.setSql(" select dpmnpng  from bpzone.process_define_in_activiti  where pdaid = ? ");
		sql.setString(1, pdaid);
		DataStore ds = sql.executeQuery();
		Blob dpmnBlob = (Blob) ds.getObject(0, "dpmnpng");
		DataObject retdo = new DataObject();

		try {
			// Only the stream is handed back, not the bytes; the caller reads the image from
			// "imageStream" in the returned DataObject.
			InputStream imageStream = dpmnBlob.getBinaryStream();
			retdo.put("imageStream", imageStream);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BusinessException(	"无法在task_point得到流程["
							+ pdaid
							+ "]DPMN照片的流");
		}
		return retdo;
	}

	
	
	/**
	 * @param tpid
	 * @return
	 * @throws AppException
	 * @throws BusinessException 
	 */
	private DataObject getDPMNPngInTaskPoint(String tpid) throws AppException, BusinessException{
		// Same lookup as the definition image, but for one task point; here an empty result is
		// turned into an AppException before the blob is read.
		sql.setSql(" select DPMNPNG  from bpzone.task_point  where tpid = ? ");
		sql.setString(1, tpid);
		DataStore ds = sql.executeQuery();
		if( ds.rowCount() == 0 )
			throw new AppException("任务节点[" + tpid + "]不存在");
		
		Blob dpmnBlob = (Blob) ds.getObject(0, "DPMNPNG");
		DataObject retdo = new DataObject();

		try {
			InputStream imageStream = dpmnBlob.getBinaryStream();
			retdo.put("imageStream", imageStream);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BusinessException(	"无法在task_point得到节点["
							+ tpid
							+ "]DPMN照片的流");
		}
		return retdo;
	}

	/***
	 * @param link
	 */ 
	private String getTaskHandlerNameByLink(HistoricIdentityLink link)
			throws AppException {
		// Maps one historic identity link to a display name: "participant" and "assignee" links
		// carry a user id and resolve to the user name, "candidate" links carry a group id and
		// resolve to the group name, and any other type raises AppException.
		String linkType = link.getType();
		if ("participant".equals(linkType) || "assignee".equals(linkType)) {
			String userId = link.getUserId();
			return wfAPI.getActivitiUser(userId).getUsername();
		} else if ("candidate".equals(linkType)) {
			String groupId = link.getGroupId();
			return wfAPI.getActivitiGroup(groupId).getGroupname();
		} else {
			throw new AppException("Activiti中不存在类型为[" + linkType
					+ "]的对象。");
		}


	}

	/***
	 * 得到指定任务的处理人名或组名集合
	 * @param tid
	 * @return
	 */
	private List<String> getTaskHandlerNameListBytid(String tid) throws AppException {
		// Builds the list of handler names for a task from its historic identity links. It is used
		// when a historic task has no direct assignee.
		List<HistoricIdentityLink> identityLinks = historySer.getHistoricIdentityLinksForTask(tid);
		// With no links, a one-element list holding an explanatory message is returned instead of
		// an empty list, so the caller always has something to show.
		if (identityLinks == null || identityLinks.size() == 0) {
			List<String> candidatelist = new ArrayList<String>();
			candidatelist.add("Activiti中任务[" + tid + "]没有分配处理人。");
			return candidatelist;
		} else {
			List<String> names = new ArrayList<String>();
			for (int j = 0; j < identityLinks.size(); j++) {
				HistoricIdentityLink link;
				try {
					link = identityLinks.get(j);
				} catch (Exception e) {
					e.printStackTrace();
					continue;
				}
				String handlername;
				// A failed name lookup does not abort the list; it adds a placeholder naming the
				// link's group id. For a user link that id may be null, so the placeholder then
				// shows "null".
				try {
					handlername = getTaskHandlerNameByLink(link);
				} catch (Exception e) {
					e.printStackTrace();
					handlername = "Activiti中不含有当前用户组["+link.getGroupId()+"]";
				}
				// Names that come back null or empty are dropped, so the result can have fewer
				// entries than there are links.
				if (handlername == null || "".equals(handlername)) {
					continue;
				} else {
					names.add(handlername);
				}
			}
		
			return names;
		}
		
	}
	
	/***
	 * @param params
	 * @return
	 * @throws AppException
	 */
	public DataObject checkPiExist(DataObject params) throws AppException{
		// Defaults to "0". It becomes "1" only when ProcessBPO reports a non-empty "isexsit"
		// value. Any exception during the check is printed and also leaves "0".
		String isExsit = "0";
		try{
			String exsitFlag = new ProcessBPO().checkPIExsit(params).getString("isexsit");
			if(exsitFlag != null && !exsitFlag.equals("")) {
				isExsit = "1";
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		DataObject ret=new DataObject();
		ret.put("exist", isExsit);
		return ret;
	}
	

	
	/**
	 * Clears the stored dealer for a task's node. The task id gives the execution id and task
	 * point, the task point gives dptdid, and the execution variable "_process_<dptdid>_dealer" is
	 * set to an empty string. For dptdid "D7" the variable is "_process_D7_dealer".
	 */
	public DataObject cleanTaskAssignee(DataObject params) throws AppException {
		String tid = params.getString("tid");
		String status = "";
		try{
			TIBean tibean = new TIBean(tid);
			String eid = tibean.getEid();
			String tpid = tibean.getTpid();
			
			// A local Sql object is used here instead of the inherited one, so this query does not
			// replace whatever statement the shared object holds.
			Sql sql = new Sql();
			
			sql.setSql(" SELECT tp.dptdid  FROM bpzone.task_point tp  where tp.tpid = ?  ");
			sql.setString(1, tpid);
			DataStore ds = sql.executeQuery();
			// Row 0 is read without a count check; a missing task point raises an exception inside
			// the try and is reported as status "0".
			String dptdid = ds.getString(0, "dptdid");
			
			wfAPI.setEVarByEid(eid, "_process_"+dptdid+"_dealer","");
			status="1";

		}catch (Exception e) {
			e.printStackTrace();
			status = "0";
		}
		DataObject ret = new DataObject();
		ret.put("status", status);
		
		return ret;
	}

	/**
	 * @param params
	 * @return
	 */
	public DataObject fwChildProcess(DataObject params) throws AppException{
		String piid = params.getString("piid");
		//取得当前流程实例的启动子流程信息
		StringBuffer SBF=new StringBuffer();
		// Child instances are found in the Activiti history table through
		// super_process_instance_id_, so finished children are included as well as running ones.
		SBF.append(" select t.proc_inst_id_ childpiid ")
		   .append("  from activiti.act_hi_procinst t ")
		   .append(" where t.super_process_instance_id_= ? ");
		sql.setSql(SBF.toString());
		sql.setString(1, piid);
		DataStore childrenDS = sql.executeQuery();
		
		DataStore showDS = new DataStore();
		for (int i = 0; i < childrenDS.size(); i++) {
			String teechildPiid = childrenDS.getString(i, "childpiid");
			PIBean teepd=new PIBean(teechildPiid);
			Date pctime = teepd.getPctime();
			Date petime = teepd.getPetime();
			PDABean pdabean=PDABean.createPDABean(teepd.getPdaid());
			String isrun = teepd.getIsrun();
			// isrun "1" maps to the running label, "0" to the stopped label, and anything else to
			// an empty string.
			String processState = "1".equals(isrun)?"运行":("0".equals(isrun)?"停止":"");
			// The business object id and label come from the child's execution variables when they
			// are present; otherwise fixed fallback texts are shown.
			String poid = ProcessUtil.containsTEEVarByPiid(teechildPiid, "_process_objectid")?(String)ProcessUtil.getTEEVarByPiid(teechildPiid, "_process_objectid"):"本流程未配置业务主体ID";//当前流程实例的poid
			String polabel = ProcessUtil.containsTEEVarByPiid(teechildPiid, "_process_objectlabel")?(String)ProcessUtil.getTEEVarByPiid(teechildPiid, "_process_objectlabel"):"未定义";//当前流程实例的polabel
			
			
			// Row index i in showDS matches the child's row in childrenDS, so the grid keeps the
			// query order.
			showDS.put(i, "piid_child", teechildPiid);
			showDS.put(i, "processState_child", processState);
			showDS.put(i, "poid_child", poid);
			showDS.put(i, "polabel_child", polabel);				
			showDS.put(i, "pdlabel_child", pdabean.getPdlabel());
			showDS.put(i, "pctime_child", pctime);
			showDS.put(i, "petime_child", petime);				
		}			
		DataObject retDo = new DataObject();
		retDo.put("gridvds", showDS);
		return retDo;
	}
	
	
	
	/**
	 * 构建业务主体相关数据
	 * @param params
	 * piid
	 * @return
	 * @throws AppException
	 */
	public DataObject fwPSOData(DataObject params) 
								throws AppException{
		DataObject retdo=new DataObject();
		StringBuffer SBF = new StringBuffer();
		
		String piid = params.getString("piid");
		
		/***************************************************************************************************************
		 * pso部分
		 ***************************************************************************************************************/
		SBF.setLength(0);
		// Three independent result sets are returned together: the PSO ids recorded for this
		// instance, the main business object configured on the definition, and the additional
		// business objects configured for the same definition.
		SBF.append(" select t.psoid from bpzone.pi_hi_pso t where t.piid = ? ");
		sql.setSql(SBF.toString());
		sql.setString(1, piid);
		DataStore pipso = sql.executeQuery();
		
		
		
		/***************************************************************************************************************
		 * pdapo部分
		 ***************************************************************************************************************/
		String pdaid = getPdaidByPiid(piid);
		
		SBF.setLength(0);
		SBF.append("select t.potypeid, t.poid ")
		   .append("  from bpzone.process_define_in_activiti t ")
		   .append(" where t.pdaid = ? ");
		sql.setSql(SBF.toString());
		sql.setString(1, pdaid);
		DataStore pdapo = sql.executeQuery();
		
		/***************************************************************************************************************
		 * apds部分
		 ***************************************************************************************************************/
		SBF.setLength(0);
		SBF.append("select t.poid, t.poid_schema, t.potypeid, t.potypelabel ")
		   .append("  from bpzone.additionalpo t")
		   .append(" where t.pdaid = ? ");
		sql.setSql(SBF.toString());
		sql.setString(1, pdaid);
		DataStore apds = sql.executeQuery();
		
		
		
		retdo.put("pipso",pipso);
		retdo.put("pdapo",pdapo);  //主业务
		retdo.put("apds",apds);//辅助业务
		
		return retdo;
	}
	
	
	
	/**
	 * 获得页面汇总信息需要的数据
	 * formvds-汇总信息里数据
	 * gridvds-当前任务的相关数据
	 * @param params
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unused")
	public final DataObject fwPageBusinessSummary(DataObject params)
			throws Exception {

		String piid = params.getString("piid");
		
		//得到piid对应的pdaid
		String pdaid = getPdaidByPiid(params);
		
		PIBean pi = new PIBean(piid);
		Date pctime = pi.getPctime();
		Date petime = pi.getPetime();
		String isrun = pi.getIsrun();

		StringBuffer SBF = new StringBuffer();
		
		SBF.append("  select bp.pdid pdid_sum, bp.pdlabel pdlabel_sum")
		   .append("   from bpzone.process_define_in_activiti bp")
		   .append(" where pdaid = ? ");
		sql.setSql(SBF.toString());
		sql.setString(1, pdaid);
		DataStore ds = sql.executeQuery();

		// The instance fields are written into row 0 of the definition query result, so that row
		// doubles as the form data; this relies on the definition query returning a row.
		ds.put(0,"piid_sum", piid);//业务流程实例编号
		ds.put(0,"begin_time_sum", pctime);//业务流程开始时间
		ds.put(0,"end_time_sum", petime);//业务流程结束时间
		// 设置当前节点
		String processState = "";//当前节点状态
		// Works out a state label. A running instance with active tasks takes its label from the
		// first task's node type. One without active tasks is either waiting on an unfinished
		// child instance or parked at a message node (task_type '1'). If neither applies, an error
		// label is shown. A finished instance ("0") is labelled ended, and any other isrun gives
		// an empty label.
		if ("1".equals(isrun)) {//如果流程正在运行
			List<String> tids = wfAPI.getActiveTidListByPiid(piid);
			// A null list, not an empty one, is taken to mean there are no active tasks; this
			// matches how the diagram lookup and the grid section below treat this call.
			if (tids == null) {//当前流程实例下如果不存在正在运行的任务
				SBF.setLength(0);
				SBF.append(" select t.proc_inst_id_ childpiid ")
     			   	.append("  from activiti.act_hi_procinst t ")
				   .append(" where t.super_process_instance_id_= ? and t.end_time_ is null ");
				sql.setSql(SBF.toString());
				sql.setString(1, piid);
				// Only children with a null end_time_ count, so a running instance whose children
				// have all finished moves on to the message-node check.
				if(sql.executeQuery().rowCount()>0){//如果子流程尚未结束
					processState = "运行(等待子业务处理)";
				}else {//当前流程尚未结束
					
					StringBuffer SBFTP=new StringBuffer();
					SBFTP.setLength(0);
					// Joins the runtime executions of this instance to task points by activity
					// key, keeping only message-wait nodes (task_type '1'); the first match
					// supplies tdid and tpid.
					SBFTP.append("select a.tdid, a.tpid, t.id_ eid  ")
						.append("from activiti.act_ru_execution t,  ")
						.append("     bpzone.task_point a ")
						.append("where a.task_def_key_=t.act_id_ ")
						.append("      AND t.proc_inst_id_=? ")
						.append("      AND a.task_type='1' ");
					sql.setSql(SBFTP.toString());
					sql.setString(1, piid);
					DataStore eteeds = sql.executeQuery();
					
					if(eteeds!=null&&eteeds.rowCount()>0){
						//等待消息
						String tdid = eteeds.getString(0, "tdid");
						String tpid = eteeds.getString(0, "tpid");
						String eid = eteeds.getString(0, "eid");
						ds.put(0,"tdid", tdid);
						ds.put(0,"tpid", tpid);
						processState = "运行(等待业务消息)";
					}else {
						processState="状态错误";
					}
				}
			}else{
				// Only the first active task sets tdid, tpid and the state label, even when
				// several tasks are active in parallel; the grid below lists all of them.
				String tid = tids.get(0);
				TIBean task = new TIBean(tid);
				String eid = task.getEid();
				String tpid = task.getTpid();
				String tdid = task.getTdid();
				ds.put(0,"tdid", tdid);
				ds.put(0,"tpid", tpid);
				processState = getProcessState(tpid);
			}
		}else {
			processState = ("0".equals(isrun)?"结束":"");
		}
		ds.put(0,"processState", processState);
		
		//流程信息
		DataObject wpdo = wfAPI.getProcessVars(piid);
		
		ds.put(0,"biz", wpdo.containsKey("biz")?wpdo.getString("biz"):"未配置业务机构");		
		String poid = wpdo.containsKey("_process_objectid")?wpdo.getString("_process_objectid"):"本流程未配置业务主体ID";//当前流程实例的poid
		String polabel = wpdo.containsKey("_process_objectlabel")?wpdo.getString("_process_objectlabel"):"未定义";//当前流程实例的polabel
		ds.put(0,"poid", poid);
		ds.put(0,"polabel", polabel);
			
		/********************************************************************************************************************
		 * parentPiid-当前流程实例的父流程实例信息
		 ********************************************************************************************************************/
		
		SBF.setLength(0);
		SBF.append("  select t.super_process_instance_id_ parentpiid")
		   .append("   from activiti.act_hi_procinst t")
		   .append(" where t.proc_inst_id_ = ? ");
		sql.setSql(SBF.toString());
		sql.setString(1, piid);
		DataStore parentpiidDS=sql.executeQuery();
		
		String parentpiid = null;
		
		// parentpiid stays null when the instance has no history row, and is also null when the
		// row exists but has no super instance, that is, for a top-level instance.
		if(parentpiidDS.size()>0){
			parentpiid = parentpiidDS.getString(0, "parentpiid");
		}
		
		
		/**********************************************************************************************************************
		 * gridvds-当前任务信息
		 ********************************************************************************************************************/
		DataObject retDo= new DataObject();
		DataStore dsgridrow_sum = new DataStore();//当前任务信息
		
		// The active-task list is fetched again here, separately from the state check above. A
		// null result returns early with an empty grid but a filled form.
		List<String> tids = wfAPI.getActiveTidListByPiid(piid);
		
		if(tids==null){
			retDo.put("formvds", ds);
			retDo.put("parentPiid", parentpiid);
			retDo.put("gridvds", dsgridrow_sum);
			return retDo;
		}
		
		//查询任务节点名称
		SBF.setLength(0);
		SBF.append(" select tp.tdlabel,tp.tpid ")
		   .append("   from bpzone.task_point tp")
		   .append(" where tp.pdaid = ? ");
		sql.setSql(SBF.toString());
		sql.setString(1, pdaid);
		// The node labels for the whole definition are loaded once, and each task's tpid is looked
		// up in them. A find result of -1 or lower means no matching node and gives the data-error
		// label.
		DataStore tpds = sql.executeQuery();
		
		
		
		for(int i = 0; i < tids.size(); i++){
			
			DataObject dogridrow_sum=new DataObject();//当前任务信息
			
			String tid = tids.get(i);
			// Each active task is resolved through TIBean to get its task point id, which is then
			// matched against the node rows.
			int count = tpds.find("tpid == " + new TIBean(tid).getTpid());
			String tdlable = "";
			if(count>=0){
				tdlable = tpds.getString(count, "tdlabel");
			}else {
				tdlable = "数据错误";
			}
			DataStore thds = new DataStore();//任务处理人
			try {
				// If the handler lookup throws, the row is still added, with only the task id,
				// label, piid and an explanatory text in the candidate column, and the loop moves
				// on to the next task.
				thds = wfAPI.getTaskHandlerBytid(tid);
			} catch (Exception e) {
				dogridrow_sum.put("tiid_sum", tid);//任务实例编号
				dogridrow_sum.put("tdlbel_sum", tdlable);//任务实例名称
				dogridrow_sum.put("piid", piid);//流程编号相关
				dogridrow_sum.put("candidatename_sum", "Activiti中任务"+tid+"没有分配有权办理人，请与开发人员联系");//全部可用经办人
				dsgridrow_sum.addRow(dogridrow_sum);
				continue;
			}	
			
			String assigneeName = "";
			String candidateName = "";
			// Handler rows of type "assignee" go to the current-handler list and every other type
			// goes to the candidate list. Names are joined with a full-width comma, and empty
			// names are skipped.
			for (int j = 0; j < thds.rowCount(); j++) {
				String handlerName = thds.getString(j, "handlername");
				String handlerType = thds.getString(j, "handlertype");
				
				if(handlerName==null || handlerName.equals(""))
					continue;
				
				if(handlerType != null && "assignee".equals(handlerType)) {
					assigneeName += handlerName + "，";
				}else {
					candidateName += handlerName + "，";
				}
			}
			// Cuts off the trailing separator: "Li，Wang，" becomes "Li，Wang". A string with no
			// separator stays as it is, so an empty string stays empty.
			if(assigneeName != null && assigneeName.indexOf("，")>-1)
				assigneeName = assigneeName.substring(0, assigneeName.lastIndexOf("，"));
			
			if(candidateName != null && candidateName.indexOf("，")>-1)
				candidateName = candidateName.substring(0, candidateName.lastIndexOf("，"));
			
			//任务信息
			dogridrow_sum.put("tiid_sum", tid);//任务实例编号
			dogridrow_sum.put("tdlbel_sum", tdlable);//任务实例名称
			dogridrow_sum.put("piid", piid);//流程编号相关
			dogridrow_sum.put("assigneename_sum", assigneeName);//当前经办人
			dogridrow_sum.put("candidatename_sum", candidateName);//全部可用经办人
			
			
			dsgridrow_sum.addRow(dogridrow_sum);
		}
		
		
 		retDo.put("formvds", ds);
		retDo.put("parentPiid", parentpiid);
		retDo.put("gridvds", dsgridrow_sum);
		
		return retDo;
	}

	
	/**
	 * @param params
	 * piid-流程实例编号
	 * table_Name-表名称
	 * @return
	 * tableinfo-表数据
	 * tablestructure-表结构
	 * @throws Exception
	 */
	public DataObject fwPageMasterSheetData(DataObject params)
			throws Exception {
		DataObject retDo=new DataObject();
		String piid = params.getString("piid");
		String table_Name = params.getString("table_Name");
		
		//得到piid对应的pdaid
		String pdaid = getPdaidByPiid(params);
		// When no table is named, the first worksheet table configured for the definition is used;
		// row 0 is read directly, so a definition without tables fails here.
		if(table_Name==null || "".equals(table_Name)) {
			sql.setSql("select t.table_name from bpzone.ws_table t  where t.pdaid=? ");
			sql.setString(1, pdaid);
			DataStore ds = sql.executeQuery();
			
			table_Name = ds.getString(0,"table_name");
		}
		//表名直接拼入SQL，只允许 schema.table 形式
		if(!table_Name.matches("[A-Za-z0-9_$#]+\\.[A-Za-z0-9_$#]+")) {
			throw new AppException("表名["+table_Name+"]不合法");
		}
		//只允许查询本流程工单及载入工单所配置的表
		StringBuffer tableSBF = new StringBuffer();
		// Besides the format check, the name must be one of this definition's worksheet tables, or
		// a table of a worksheet loaded by this definition, compared case-insensitively. Otherwise
		// the request is rejected before any data query runs.
		tableSBF.append(" select wt.table_name from bpzone.ws_table wt ")
		   .append(" where upper(wt.table_name) = upper(?) ")
		   .append("   and (wt.pdaid = ? ")
		   .append("        or wt.pdaid in (select pdia.pdaid ")
		   .append("                          from bpzone.process_define_in_activiti pdia, bpzone.loadws lws ")
		   .append("                         where pdia.wsdid = lws.wsdid and lws.pdaid = ?)) ");
		sql.setSql(tableSBF.toString());
		sql.setString(1, table_Name);
		sql.setString(2, pdaid);
		sql.setString(3, pdaid);
		DataStore allowedTableDS = sql.executeQuery();
		if(allowedTableDS == null || allowedTableDS.rowCount() == 0) {
			throw new AppException("表名["+table_Name+"]不属于当前流程");
		}
		//grid表格填充json数据
		sql.setSql(" select * from "+table_Name+" where piid=? ");
		sql.setString(1, piid);
		DataStore dsgridv = sql.executeQuery();
		
		//获得表结构的类型
		String[] tablenames = table_Name.split("\\.");
		sql.setSql("  select data_type, Column_name from all_tab_columns  where table_name=? and owner=?    ");
		sql.setString(1, tablenames[1].toUpperCase());
		sql.setString(2, tablenames[0].toUpperCase());
		DataStore tableStructureStore = sql.executeQuery();
		
		retDo.put("tableinfo", dsgridv);
		retDo.put("tablestructure", tableStructureStore);
		return retDo;
	}
	
	
	/**
	 * @param params
	 * @return
	 * vds
	 * @throws Exception
	 */
	public DataObject fwPageMyRole(DataObject params)
			throws Exception {
		//获得当前操作用户的用户角色
		String userid = getUser().getUserid();
		
		DataStore currentuserActiviti = new DataStore();
		DataObject ret = new DataObject();
		
		List<ActivitiGroupDefine> listgroupDefine;
		try {
			// If the user's groups cannot be read, a single row with an explanatory text in both
			// columns is returned instead of an error.
			listgroupDefine = wfAPI.getActivitiGroupListByUser(userid);
		} catch (Exception e) {
			DataObject errorDo = new DataObject();
			errorDo.put("groupid", "当前登录用户不属于activiti工作体系");
			errorDo.put("groupName", "当前登录用户不属于activiti工作体系");
			currentuserActiviti.addRow(errorDo);
			ret.put("vds", currentuserActiviti);
			return ret;
		}
		
		
		 
		// Each Activiti group of the current user becomes one row of id and name.
		for (int i = 0; i < listgroupDefine.size(); i++) {
			
			String groupid = listgroupDefine.get(i).getGroupid();
			String groupname = listgroupDefine.get(i).getGroupname();
			
			DataObject roleDo = new DataObject();
			roleDo.put("groupid", groupid);
			roleDo.put("groupName", groupname);
			
			currentuserActiviti.addRow(roleDo);
		}
		
		ret.put("vds", currentuserActiviti);
		return ret;
	}
	
	/**
	 * @param params
	 * piid-流程实例编号
	 * @throws AppException
	 */
	public DataObject fwPageProcessVar(DataObject params) throws AppException{
		
		
		DataObject retDo = new DataObject();//返回数据
		String piid = params.getString("piid");
		// Merges the definition's declared variables with the instance's live variables. Declared
		// ones come first, with showorder "0" and a marker when they are unset. Undeclared user
		// variables get "1", and selected system variables get "2".
		DataObject allVars = wfAPI.getProcessVars(piid);// 查询流程所有运行时变量
		String pdaid = getPdaidByPiid(params);
        DataStore rowsds = new DataStore();
        sql.setSql("select t.var_name, t.var_chname, t.comments from bpzone.process_var t  where t.pdaid=? ");
    	sql.setString(1, pdaid);
    	DataStore varDS = sql.executeQuery();
    	if(varDS != null && varDS.rowCount() > 0) {
    		for(int i = 0; i < varDS.rowCount(); i++) {
        		String varname = varDS.getString(i, "var_name");
        		String varchname = varDS.getString(i, "var_chname");
        		String comments = varDS.getString(i, "comments");
        		String varvalue = "";
        		String showarlertstr ="";
 		   		DataObject ds = new DataObject();
 		   		if(allVars.containsKey(varname)) {
        			// A declared variable that is set is removed from allVars, so the loop below
        			// sees only variables not declared for this definition. A null value is shown
        			// as null.
        			Object rawValue = allVars.get(varname);
        			varvalue = rawValue == null ? null : rawValue.toString();
        			allVars.remove(varname);
        		}else {
        			showarlertstr ="已定义，未初始化";
        		}
 		   		ds.put("varname", varname);
 		   		ds.put("varchname", varchname);
 		   		ds.put("varvalue", varvalue);
 		   		ds.put("comments", comments);
 		   		ds.put("alertstr", showarlertstr);
 		   		ds.put("showorder", "0");
 		   		rowsds.addRow(ds);
        	}
    		// The unchecked cast assumes DataObject keys are strings. Removals happen before this
    		// loop starts, so the key set is not changed while it is being iterated.
    		for (String key : (Set<String>) allVars.keySet()) {
				if(key.equals("_process_cmiseedset"))	continue;
				DataObject ds = new DataObject();
				String orderflag;
				String chname="";
				String remark="";
				String value="";
				String alertstr="";
				// This variable holds a nested DataObject and is shown through its toString. Its
				// row has no varchname, alertstr or showorder.
				if(key.equals("_process_calleeseed")){
					HashMap dt = allVars.getDataObject(key);
					value = dt.toString();
					remark="类型为DataObject";
					ds.put("varname", key);
	        		ds.put("varvalue", value);
	        		ds.put("comments", remark);
	        		rowsds.addRow(ds);
				} else {
					try{
	        			// Any value that is not a String makes this cast fail. The row is then
	        			// kept with only the name and a "cannot display" comment.
	        			value = (String)allVars.getObject(key);
	        		}catch (Exception e){
	        			e.printStackTrace();
	        			ds.put("varname", key);
	        			ds.put("comments", "未预定义类型，无法显示");
        				rowsds.addRow(ds);
	        			continue;
	        		}
					// Keys starting with "_process" and "flowpath" (any case) are treated as
					// system variables. Only the listed keys and keys ending in "_completeuser"
					// are shown with a Chinese label; any other system key is skipped.
					if(key.startsWith("_process") || key.equalsIgnoreCase("flowpath")) {
						remark="(系统变量)";
						orderflag="2";
						if("_process_pdid".equals(key)) {
							chname = "流程定义id";
						}else if("_process_name".equals(key)) {
							chname = "流程名称";
						}else if("_process_wsdid".equals(key)) {
							chname = "工单id";
						}else if("_process_piid".equals(key)) {
							chname = "流程实例id";
						}else if("_process_abort_end".equals(key)) {
							chname = "流程是否放弃结束";
						}else if("_process_start_time".equals(key)) {
							chname = "流程实例开启时间";
						}else if("_process_pdaid".equals(key)) {
							chname = "流程版本id";
						}else if("_process_biz".equals(key)) {
							chname = "biz";
						}else if("_process_objectid".equals(key)) {
							chname = "业务主体id";
						}else if("flowpath".equals(key)) {
							chname = "流程分支";
						}else if(key.endsWith("_completeuser")) {
							chname = "岗位任务完成人";
						}else {
							continue;
						}
	        			ds.put("varname", key);
	        			ds.put("varchname", chname);
	        			ds.put("varvalue", value);
	        			ds.put("comments", remark);
	        			ds.put("alertstr", alertstr);
	        			ds.put("showorder", orderflag);
	        			rowsds.addRow(ds);
					} else {
						remark="";
						orderflag="1";
						alertstr="未预定义，已初始化";
						chname="";
	        			ds.put("varname", key);
	        			ds.put("varchname", chname);
	        			ds.put("varvalue", value);
	        			ds.put("comments", remark);
	        			ds.put("alertstr", alertstr);
	        			ds.put("showorder", orderflag);
	        			rowsds.addRow(ds);
					}
				
				}
			
			}
		
    	}else {
    		// With no declared variables the method returns a single placeholder row at once. In
    		// that case live variables are not listed at all.
    		DataObject ds = new DataObject();
    		ds.put("varname", "流程变量为空");
    		ds.put("varchname", "流程变量为空");
    		ds.put("varvalue", "流程变量为空");
    		ds.put("comments", "流程变量为空");
    		ds.put("alertstr", "流程变量为空");
    		ds.put("showorder", "流程变量为空");
    		rowsds.addRow(ds);
    		retDo.put("vds", rowsds);
    		return retDo;
    	}
    	// Sorting on showorder puts declared variables ("0") before undeclared user variables
    	// ("1") and system variables ("2").
    	rowsds.sort("showorder");
    	retDo.put("vds", rowsds);
		return retDo;
	}
	
	
	/**
	 * @param params
	 * pdaid-流程定义
	 * @return
	 * form_vds
	 * grid_vds
	 * @throws Exception
	 */
	public DataObject fwPageTableList(DataObject params)
			throws Exception {
		
		String pdaid = params.getString("pdaid");
		
		StringBuffer SBF = new StringBuffer();
		
		// Oracle decode turns is_mastertable '1' into a check mark and '0' into an empty string.
		// Ordering descending lists the main table first.
		SBF.append(" select  table_name, decode(bw.is_mastertable,'0','','1','√') is_mastertable")
		   .append("   from bpzone.ws_table bw")
		   .append(" where pdaid = ? ")
		   .append(" order by bw.is_mastertable desc");
		sql.setSql(SBF.toString());
		sql.setString(1, pdaid);
		DataStore tableDS = sql.executeQuery();
		for(int i=0;i<tableDS.rowCount();i++){
			// The "tablename" column drops the dot from owner.table, so "bz.orders" becomes
			// "bzorders"; this form serves as a key, while "table_name" keeps the readable name.
			tableDS.put(i, "tablename", tableDS.getString(i, "table_name").replace(".", ""));
		}
		
		SBF.setLength(0);
		// For each worksheet that this definition loads, the tables of every definition bound to
		// that worksheet are collected into one store.
		SBF.append("select lws.wsdid,lws.wso_appid from  bpzone.loadws lws")
		   .append(" where lws.pdaid =? ");
		sql.setSql(SBF.toString());
		sql.setString(1, pdaid);
		DataStore wsdidds = sql.executeQuery();
		DataStore dsLoad = new DataStore();
		for(int i=0;i<wsdidds.size();i++){
			String wsdid = wsdidds.getString(i, "wsdid");
			SBF.setLength(0);
			SBF.append(" select distinct lower(wt.table_name) table_name,decode(wt.is_mastertable,'0','','1','√') is_mastertable ")
			   .append(" from bpzone.ws_table wt,bpzone.process_define_in_activiti pdia ")
			   .append(" where wt.pdaid = pdia.pdaid and pdia.wsdid = ? ");
			sql.setSql(SBF.toString());
			sql.setString(1, wsdid);
			DataStore loadStore = sql.executeQuery();
			dsLoad.combineDatastore(loadStore);
		}
		// Loaded tables are appended after the definition's own rows, starting at the current row
		// count. Their display name is suffixed with an auxiliary-table or main-table marker,
		// depending on the master flag.
		int dsrowcnt = tableDS.size();
		for(int i=0;i<dsLoad.size();i++){
			String tablename=dsLoad.getString(i,"table_name");
			String tablenameselect = tablename.replace(".", "");
			String ismastertable=dsLoad.getString(i,"is_mastertable");
			String tableshowname = tablename+"(载入工单";
			if(ismastertable==null){
				tableshowname=tableshowname+"辅表)";
			}else if("√".equals(ismastertable)){
				tableshowname=tableshowname+"主表)";
			}
			
			tableDS.put(dsrowcnt,"table_name", tableshowname);
			tableDS.put(dsrowcnt,"tablename", tablenameselect);
			dsrowcnt++;
		}
		


		SBF.setLength(0);
		// The distinct worksheet ids and labels of the definition feed the form part, and the
		// combined table list feeds the grid.
		SBF.append(" select  distinct wsdid, wsdlabel ")
		   .append("   from bpzone.ws_table bw")
		   .append(" where pdaid = ? ");
		sql.setSql(SBF.toString());
		sql.setString(1, pdaid);
		DataStore sheetDS = sql.executeQuery();
		
		DataObject retDo=new DataObject();
		
		//表单部分
		retDo.put("form_vds", sheetDS);
		
		//表格部分
		retDo.put("grid_vds", tableDS);
		
		return retDo;
	}
	
	/**
	 * @param params
	 * piid-流程实例编号
	 * @return
	 * tasklist-grid表格填充json数据
	 * @throws AppException
	 * @throws DocumentException 
	 */
	public DataObject getAllTasksByPI(DataObject params)
			throws AppException, DocumentException {
		DataObject rodods = new DataObject();
		String piid = params.getString("piid");
		// Historic tasks are listed oldest first, so row order follows creation time.
		List<HistoricTaskInstance> htis = historySer.createHistoricTaskInstanceQuery().processInstanceId(piid)
				.orderByTaskCreateTime()
				.asc()
				.list();

		DataStore taskds = new DataStore();
		String tid = "";
		for (int i = 0; i < htis.size(); i++) {
			HistoricTaskInstance hti = htis.get(i);
			tid = hti.getId();
			String tname = hti.getName();
			String assigneeid = hti.getAssignee();
			String description = hti.getDescription();

			Date ctime = hti.getStartTime();
			Date etime = hti.getEndTime();
			// The pattern has two spaces between date and time. An unfinished task gets an empty
			// end time, the in-progress status and isrun "1".
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
			String sctime = sdf.format(ctime);
			String setime = "";
			String isrun = "";
			String tstatus = "";
			if (etime != null) {
				setime = sdf.format(etime);
				tstatus = "处理完成";
				isrun = "0";
			} else{
				tstatus = "处理中";
				isrun = "1";
			}

			String assigneename = "";

			// "".endsWith(x) is true only for an empty x, so this branch runs for any non-null,
			// non-empty assignee id. The id is resolved as a user first, then as a group, and
			// anything else raises AppException, which ends the whole listing.
			if(assigneeid != null && !"".endsWith(assigneeid)) {
				if(wfAPI.isActivitiUser(assigneeid)) {
					assigneename = wfAPI.getActivitiUser(assigneeid).getUsername();
				}else if(wfAPI.isActivitiGroup(assigneeid)) {
					assigneename = wfAPI.getActivitiGroup(assigneeid).getGroupname();
				}else {
					throw new AppException("Activiti中不存在对象["+assigneeid+"]。");
				}
			}else {
				// Without an assignee, the names from the task's identity links are joined into
				// one string by ProcessTool.
				List<String> handlerNames = getTaskHandlerNameListBytid(tid);
				assigneename = proutil.ListToString(handlerNames);
			}

			String tcomment = "";
			// Only the first comment returned for the task is shown.
			List<Comment> commentList = taskSer.getTaskComments(tid);
			if(commentList!=null && commentList.size()>0){
				Comment comment = commentList.get(0);
				tcomment = comment.getFullMessage();
			}
			// The new row is added before put(i, ...), and taskds started empty, so index i always
			// addresses the row just added for task i.
			taskds.addRow();
			taskds.put(i, "tid", tid);
			taskds.put(i, "tname", tname);
			taskds.put(i, "tctime", sctime);
			taskds.put(i, "tetime", setime);
			taskds.put(i, "isrun", isrun);
			taskds.put(i, "tstatus", tstatus);
			taskds.put(i, "assigneeid", assigneeid);
			taskds.put(i, "assigneename", assigneename);//当前经办人
			taskds.put(i, "comment", tcomment);
			taskds.put(i, "description", description);
		}

		

		// Second pass over the built rows. It collects candidate group names and rewrites the
		// columns differently for running and finished tasks.
		for(int i=0; i < taskds.rowCount(); i++){
			
			String currenttid = taskds.getString(i, "tid");
			
			String isRunFlag = taskds.getString(i, "isrun");
			
			String assignee = taskds.getString(i, "assigneename");
			
			String candidateNames = "";
			try {
				// Sorting by name and then by type groups the handlers for display. Only
				// "candidate" rows with non-empty names are kept; a failed lookup puts an
				// explanatory text in the candidate column.
				DataStore thds1 = wfAPI.getTaskHandlerBytid(currenttid).sort("handlername").sort("handlertype");
				for(int j=0;j<thds1.rowCount();j++) {
					String name = thds1.getString(j, "handlername");
					String type = thds1.getString(j, "handlertype");
					if(type != null && ("candidate".equals(type)) && !name.equals("")) {
						candidateNames += name + "，";
					}
			}
			} catch (Exception e) {
				candidateNames = "Activiti中任务"+currenttid+"没有分配处理人，请于开发人员联系";
			}
			
			// Trims the trailing full-width comma, as in the summary grid: "GroupA，GroupB，"
			// becomes "GroupA，GroupB".
			if(candidateNames != null && candidateNames.indexOf("，")>0) {
				candidateNames = candidateNames.substring(0, candidateNames.lastIndexOf("，"));
			}

			
			// Running tasks show a check mark in isrun, keep no completer, and may have their
			// assignee text replaced with group members' names.
			if(isRunFlag.equals("1")) {//如果当前任务处于运行状态
				taskds.put(i, "piid", piid);
					
				TIBean ti = new TIBean(currenttid);
				String isassigneeuser = ti.getIsassignee();
				
				taskds.put(i,"isrun", "√");
				taskds.put(i,"tiid_task", currenttid);
				
				//将assigneename修改为现有的用户名称
				List<Group> groupList=identitySer.createGroupQuery().groupName(assignee).list();
				if(groupList.size()>0){
					String groupid=groupList.get(0).getId();
				
					if(wfAPI.isActivitiGroup(groupid)){//如果是组
						List<User> userList = identitySer.createUserQuery().memberOfGroup(groupid).list();
						String asname="";
						for (int j = 0; j < userList.size(); j++) {
							User user = userList.get(j);
							String fristName=user.getFirstName();
							String lastName=user.getLastName();
							
							if(fristName ==null){
								fristName = "";
							}
							if(lastName == null) {
								lastName = "";
							}
						
							String userName =fristName+lastName;//一定要注意姓名，拼接问题
							asname=asname+userName+"，";
						}
						if(asname != null && asname.indexOf("，")>0){
							asname = asname.substring(0, asname.lastIndexOf("，"));}
							
						taskds.put(i, "assigneename", asname);
						
						
							
						}
					}
				
           
				// When TIBean reports that the task is not assigned to a user ("0"), the assignee
				// column is cleared even if it was filled above, leaving only the candidate names.
				if("0".equals(isassigneeuser)){//如果有权办理人是用户组
					taskds.put(i, "assigneename", "");
				}
				
				taskds.put(i, "candidatename", candidateNames);
				taskds.put(i, "completename","");
			}
			
			else{
				// For finished tasks the resolved assignee moves to the completer column and the
				// assignee column is cleared.
				taskds.put(i,"isrun", " ");
				taskds.put(i,"tiid_task", currenttid);
				taskds.put(i, "completename", assignee);
				taskds.put(i, "assigneename", "");
				taskds.put(i, "candidatename", candidateNames);
				taskds.put(i, "piid", piid);
			}
			
		}

		rodods.put("tasklist", taskds);

		return rodods;
	}

	/**
	 * 审批日志查询
	 * @return DataObject    返回类型
	 * @throws AppException
	 */
	public DataObject getApproveLog(DataObject params) throws AppException {
		String piid=params.getString("piid");
		// Only entries with isvalid '1' are returned, joined to their task points for node labels
		// and sorted by approval time, earliest first.
		sql.setSql("select al.tiid, al.tpid, tp.tdlabel, al.spjg, al.spyj, al.spsj, al.spr "
				+" from bpzone.approvelog al, bpzone.task_point tp "
				+" where al.tpid=tp.tpid and al.piid=? and al.isvalid=? "
				+" order by al.spsj asc ");
		sql.setString(1, piid);
		sql.setString(2, "1");
		DataStore ds=sql.executeQuery();
		DataObject retdo=new DataObject();
		retdo.put("approvelogvds", ds);
		return retdo;
	}

	/**
	 * Convenience overload that reads "piid" from the parameters and delegates to the string
	 * version.
	 */
	public String getPdaidByPiid(DataObject params) throws AppException {
		String piid = params.getString("piid");
		return getPdaidByPiid(piid);
	}
		
	/**
	 * Maps a node's task_type to a state label: "1" gives running and waiting for a business
	 * message, "0" gives running, and any other value gives null. A missing node raises
	 * AppException, and a null task_type would fail on equals.
	 */
	public String getProcessState(String tpid)throws AppException {
		sql.setSql(" select tp.task_type  from bpzone.task_point tp  where tp.tpid = ? ");
		sql.setString(1, tpid);
		DataStore ds = sql.executeQuery();
		if(ds.rowCount() == 0)
			throw new AppException("任务节点["+tpid+"]不存在");
		
		String tttype = ds.getString(0, "task_type");
		String retType = tttype.equals("1")?"运行(等待业务消息)":(tttype.equals("0")?"运行":null);
		
		return retType;
	}
	
	/**
	 * @param params
	 * @throws AppException
	 */
	public DataObject getpdidpdaidbypiid(DataObject params)throws AppException {
		String piid = params.getString("piid");
		// The definition id comes from PIBean. pdid is then read from row 0 of process_define, so
		// a definition without that row fails there.
		String pdaid = new PIBean(piid).getPdaid();
		
		StringBuffer SBF = new StringBuffer();
		SBF.append(" select pd.pdid ")
		   .append("   from bpzone.process_define pd")
		   .append(" where pdaid = ? ");
		sql.setSql(SBF.toString());
		sql.setString(1, pdaid);
		DataStore dstp = sql.executeQuery();
		String pdid = dstp.getString(0, "pdid");
		
		DataObject retdo = new DataObject();
		retdo.put("pdid", pdid);
		retdo.put("pdaid", pdaid);
		return retdo;
	}
	
	
	
	/**
	 * 显示流程DPMN图
	 * @param params
	 * @return
	 * @throws AppException
	 * @throws BusinessException
	 * @throws DocumentException
	 * @throws SQLException 
	 */
	public DataObject viewDptDiagram(DataObject params) 
						throws AppException, BusinessException, DocumentException, SQLException{
		// Chooses which stored diagram image to return, from the most specific to the most
		// general. A finished instance gets the definition image. A running one gets the image of
		// its first active task's node, else the image of a call activity whose child is still
		// running, else the image of a message-wait node, and otherwise the definition image.
		String piid = params.getString("piid");
		
		PIBean pi = new PIBean(piid);
		String pdaid = pi.getPdaid();
		
		// isrun "0" marks a finished instance; a null isrun would make this call fail before any
		// image is chosen.
		if(pi.getIsrun().equals("0")) {
			return getDPMNPngInPDIA(pdaid);
		}
		
		List<String> tids = wfAPI.getActiveTidListByPiid(piid);
		if(tids!=null&&tids.size()>0){
			String tid = tids.get(0);
			String tpid = new TIBean(tid).getTpid();
			
			return getDPMNPngInTaskPoint(tpid);
		}else{
			StringBuffer SBF = new StringBuffer(); 
			
			SBF.setLength(0);
			// Finds an unfinished child instance of this instance. The parent's runtime execution
			// links to the callactiviti_task row whose activity id matches and whose pdaid equals
			// the parent definition's key; that row holds the image.
			SBF.append("SELECT ct.dpmnpng  ")
			   .append("  FROM activiti.act_hi_procinst  ahp,  ")
			   .append("       activiti.act_ru_execution are,  ")
			   .append("       bpzone.callactiviti_task  ct,  ")
			   .append("       activiti.act_re_procdef   arp  ")
			   .append(" WHERE ahp.end_time_ is null  " )
			   .append("   and ahp.super_process_instance_id_ = ?  ")
			   .append("   and ahp.super_process_instance_id_ = are.proc_inst_id_  ")
			   .append("   and  are.proc_def_id_ = arp.id_   ")
			   .append("   and ct.act_id_ = are.act_id_  ")
			   .append("   and arp.key_ = ct.pdaid ");
			sql.setSql(SBF.toString());
			sql.setString(1, piid);
			DataStore eteeds = sql.executeQuery();
			if(eteeds!=null&&eteeds.rowCount()>0){
				Blob dpmnBlob = (Blob) eteeds.getObject(0, "dpmnpng");
				DataObject retdo = new DataObject();
				
				try {
					InputStream imageStream = dpmnBlob.getBinaryStream();
					retdo.put("imageStream", imageStream);
				} catch (SQLException e) {
					e.printStackTrace();
					throw new BusinessException(	"无法在task_point得到流程["
									+ pdaid
									+ "]DPMN照片的流");
				}
				return retdo;
			}else {
				SBF.setLength(0);
				// Same message-wait lookup as in the summary: an execution of this instance
				// sitting on a task point with task_type '1'.
				SBF.append("select a.tpid  ")
					.append("from activiti.act_ru_execution t,  ")
					.append("     bpzone.task_point a ")
					.append("where a.task_def_key_=t.act_id_ ")
					.append("      AND t.proc_inst_id_=? ")
					.append("      AND a.task_type='1' ");
				sql.setSql(SBF.toString());
				sql.setString(1, piid);
				DataStore children = sql.executeQuery();
				
				if(children!=null&&children.rowCount()>0){
					String tpid = children.getString(0, "tpid");
					return getDPMNPngInTaskPoint(tpid);
				}
				return getDPMNPngInPDIA(pdaid);
			}
		}
	}
	
	/** 通过piid获取pdaid
	 * @param piid
	 * @return
	 * @throws AppException
	 */
	public String getPdaidByPiid(String piid) throws AppException {
		// Builds a PIBean for the instance and returns its definition id. Most methods here call
		// this first, because their queries are keyed on the definition rather than on the
		// instance.
		return new PIBean(piid).getPdaid();
	}
}
