/*
 * Prepares and checks the inputs for starting workflow process instances, and answers related
 * permission and role questions from the database. createPI first checks that every variable the
 * PDA requires is a key of para. It then builds the engine parameter map with genCreatePIPara and
 * hands it to the shared wfAPI. Both genCreatePIPara overloads remove _user, _random and pdaid
 * from the caller's para before copying the remaining entries. The caller's map is therefore
 * changed by the call. The other public methods each run one SQL query against activiti and bpzone
 * tables and turn the rows into a boolean, a DataObject or a JSONArray.
 */
package com.solvovex.apps.process.component.request;

import com.solvovex.apps.process.bean.PDABean;
import com.solvovex.apps.process.bean.PDBean;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessTool;
import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.lesb.serviceclient.LocalServiceClient;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/**
 *
 * 流程开启公共组件，封装一些流程开启相关的公共方法。
 *
 */
public class NewProcess {

	// 工作流引擎接口，通过其可以调用引擎包中的各种操作。
	WorkflowAPI wfAPI=WorkflowAPI.getDefaultWorkflowAPI();
	/**
	 *
	 * 校验开启流程时传入的参数是否符合要求。
	 *
	 * @param pda
	 * @param para
	 * @throws AppException
	 */
	private void checkCreatePIPara(PDABean pda,DataObject para)throws AppException{
		// Only the presence of each required name as a key is checked; the value stored under it
		// is not examined.
		List<String> list=pda.getRequiredVarList();
		if(list==null||list.size()==0){
			return;
		}
		for(int i=0;i<list.size();i++){
			String requiredVarName=list.get(i);
			if(!para.containsKey(requiredVarName)){
				throw new AppException("开启流程时未传入参数["+requiredVarName+"]。");
			}
		}
	}
	/**
	 *
	 * 根据入参pistartpoid和PD模型的相关信息获取poid对应的实体的状态，本系统的实体先动态加载这个实体的类，如果有poid参数的getpolabel方法，则执行这个方法并返回结果，
	 * 如果没有这个方法则返回“未定义”字样;如果执行getPolabel方法报错，则返回“未定义”字样。
	 * 其他系统的实体通过对应appid的服务获取状态，调用出错时返回“未定义”字样。
	 *
	 * @param poid 对应实体的id
	 * @param pda PDA模型对象
	 * @return poid对应实体的状态
	 * @throws AppException
	 */
	private String getPolabelByPoid(String poid,PDABean pda)throws AppException{
		String wsoFullName=pda.getWso_fullname();
		String appid=pda.getWso_appid();
		String polabel;
		//获取标签值
		if(appid.equals(BusinessNames.APPID)||appid.equals("SEFSupportApp")){//调用本地接口
			try{
				//如果能执行，说明有这个方法，直接计算后返回结果。如果不能反射出来，说明没有这个方法，
				//或者是有这个方法，但是方法入参不是String型，需要返回“未定义”
				Class<?> c = Class.forName(wsoFullName);
				java.lang.reflect.Method m=c.getDeclaredMethod("getPolabel", String.class);
    		   	polabel=(String)m.invoke(c.newInstance(),poid);
			}catch(Exception e){
				return "未定义";
			}
		}
		else{//通过appid调用接口
			try{
				// Other applications are reached through a service named appid + "_AFSService". If
				// the reply has no polabel field the result is "0", and "未定义" is returned only
				// when the call throws.
				String serviceName=appid+"_AFSService";
				DataObject serviceDo=new DataObject();
				serviceDo.put("wsoFullName",wsoFullName);
				serviceDo.put("poid",poid);
				DataObject serviceResult=LocalServiceClient.invokeService(serviceName, "getPolabel", serviceDo);
	
				polabel=serviceResult.getString("polabel", "0");
			}catch(Exception e){
				return "未定义";
			}
		}
		return polabel;
	}
	/**
	 *
	 * 根据入参用户账号，办理机构ID，当前流程，当前节点校验用户开启流程权限是否正确，
	 * 主要用于判断外挂节点开启流程的同时，外挂界面是否需要显示额外的角色选择列表。
	 *
	 * 返回true表示有开启流程权限。
	 * 返回false表示没有开启流程权限。
	 *
	 * @param userid 用户id
	 * @param bljgid 办理机构id
	 * @param pdid 开启新流程的pdid，此处传入的是标准pdid。
	 * @param dptdid 用户办理当前流程时的dptdid。
	 * @return   返回true表示有开启流程权限。返回false表示没有开启流程权限。
	 * @throws AppException
	 */
	public boolean checkNewProcessAuth(String userid,String bljgid,String pdid,String dptdid)throws AppException{

		if(userid==null||"".equals(userid)){
			throw new AppException("校验流程开启权限时出现异常：入参userid为空。");
		}
		if(bljgid==null||"".equals(bljgid)){
			throw new AppException("校验流程开启权限时出现异常：入参bljgid为空。");
		}
		if(pdid==null||"".equals(pdid)){
			throw new AppException("校验流程开启权限时出现异常：入参pdid为空。");
		}
		if(dptdid==null||"".equals(dptdid)){
			throw new AppException("校验流程开启权限时出现异常：入参dptdid为空。");
		}


		Sql sql=new Sql();
		StringBuffer tempsb=new StringBuffer();
		tempsb.setLength(0);
		// A row exists when the user belongs to a group whose id is the role id joined to the
		// organisation id with '@'. For example, roleid R1 and bljgid 001 give group R1@001, for
		// the given pdid and dptdid.
		sql.setSql(tempsb.append("select 1\t\t\t\t ")
				.append("from activiti.act_id_membership a ,\t\t\t\t ")
				.append("     bpzone.dutyposition_task_role e\t\t\t\t ")
				.append("where a.group_id_=e.roleid||'@'||?\t\t\t\t ")
				.append("      and e.pdid=?\t\t\t\t ")
				.append("      and e.dptdid=?\t\t\t\t ")
				.append("      and a.user_id_=? ")
				.toString());
		sql.setString(1, bljgid);
		sql.setString(2, pdid);
		sql.setString(3, dptdid);
		sql.setString(4, userid);


		DataStore array=sql.executeQuery();
		// Any number of matching rows, one or several, yields true.
		if(array==null||array.rowCount()==0){
			//没有查到对应记录，表明当前用户在当前业务下没有配置角色身份信息，因此也就没有参与办理当前业务的权限。
			return false;
		}
		//查到了对应记录，则表明有参与办理当前业务的权限，不需要额外的角色选择界面了。
		return true;
	}

	/**
	 * 校验一主体多流程特性。
	 * 返回结果中包含yztdlc和picount，如果有一主体多流程，且poid对应主体有在办的流程，还包含pdaid和在办流程的piid。
	 *
	 * @param pda
	 * @param para
	 * @return
	 * @throws AppException
	 */
	public DataObject checkYztdlc(PDABean pda,DataObject para)throws AppException{
		String yztdlc=pda.getYztdlc();
		if(yztdlc==null||"".equals(yztdlc)){
			throw new AppException("流程定义["+pda.getPdaid()+"]未配置一主体多流程。");
		}
		DataObject result=new DataObject();
		// Flag "0" returns picount 0 at once, without querying any process instances.
		if("0".equals(yztdlc)){
			result.put("yztdlc","0");
			result.put("picount",0);
			return result;
		}

		String poid=pda.getPoid();
		// A PDA with no poid template is reported as yztdlc "0", even when its flag is set to
		// another value.
		if(poid==null||"".equals(poid)){
			result.put("yztdlc", "0");
			result.put("picount",0);
			return result;
		}
		// Variable names inside the configured poid are substituted from para, so the query uses
		// the concrete entity id.
		poid=new ProcessTool().replaceVarnameInConfig(poid, para);

		Sql sql=new Sql();
		StringBuffer tempsb=new StringBuffer();
		tempsb.setLength(0);
		sql.setSql(tempsb.append("select t.piid   ")
				.append("from bpzone.pi_view t  ")
				.append("where t.standardpdid=? and t.poid=? ")
				.toString());
		sql.setString(1, pda.getStandardPdid());
		sql.setString(2, poid);

		DataStore array=sql.executeQuery();
		if(array==null||array.rowCount()==0){
			result.put("yztdlc", yztdlc);
			result.put("picount",0);
			return result;
		}
		// picount is the total number of rows, but only the first row's piid is returned. The
		// query has no ORDER BY, so which instance comes first is left to the database.
		String piid=array.getString(0, "piid");
		int picount=array.rowCount();

		result.put("yztdlc", yztdlc);
		result.put("picount",picount);
		result.put("pdaid", pda.getPdaid());
		result.put("piid", piid);
		return result;
	}


	/**
	 * 调用引擎包中的开启流程方法生成流程。
	 *
	 * @param pda 	要开启的流程的PDA模型对象
	 * @param para  	开启流程时传入的参数集合，必须包含流程要求的变量名及值。
	 * @return
	 * @throws AppException
	 * @throws UnsupportedEncodingException
	 */
	public String createPI(PDABean pda,DataObject para)throws AppException, UnsupportedEncodingException{
		checkCreatePIPara(pda,para);
		DataObject createPIPara=genCreatePIPara(pda,para);
		String pdaid=pda.getPdaid();
		return wfAPI.createPI(pdaid, createPIPara);
	}

	public DataObject genCreatePIPara(PDABean pda,DataObject para)throws AppException, UnsupportedEncodingException{
		String processName=pda.getPdlabel();
		String pdid=pda.getPdid();
		String pdaid=pda.getPdaid();
		String wsoAppid=pda.getWso_appid();

		// A non-empty BusinessNames.APPID overrides the PDA's wso appid as _process_appid.
		String tempAppid=BusinessNames.APPID;
		if(tempAppid!=null&& !"".equals(tempAppid)){
			wsoAppid=tempAppid;
		}

		DataObject o=new DataObject();

		//流程开始时间
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd  HH:mm");
		// The pattern has two spaces between date and time, for example "2020-01-02  09:30".
		o.put("_process_start_time",sdf.format(new Date()));

		// _process_pdid is stored before pdid is reassigned below, so it keeps the PDA's own pdid.
		o.put("_process_pdid",pdid);
		String stdPdid=para.getString("_process_standard_pdid","");
		// Precedence for the standard pdid: para's value first, then the PDBean's standard pdid,
		// then the plain pdid. With no para value and a blank PDBean standard pdid, the result
		// equals _process_pdid.
		if(stdPdid==null||"".equals(stdPdid)){//如果这个变量为空，则采用PDA对应标准pdid和当前pdid中不为空的一个。
			stdPdid=PDBean.createPDBean(pdid).getStandardPdid();
			if(stdPdid!=null &&!"".equals(stdPdid)){
				pdid=stdPdid;
			}
		}
		else{//这个变量不为空，则直接采用传入的标准pdid。
			pdid=stdPdid;
		}
		o.put("_process_standard_pdid", pdid);

		o.put("_process_name",processName );
		o.put("_process_pdaid",pdaid );
		o.put("_process_appid",wsoAppid );
		o.put("pathkey","" );//默认为空
		//当前入参集合和要传入引擎的集合合并。

		if(para.containsKey("_user")){
			para.remove("_user");
		}
		if(para.containsKey("_random")){
			para.remove("_random");
		}
		if(para.containsKey("pdaid")){
			para.remove("pdaid");
		}
		Set<String> keySet=para.keySet();
		Iterator<String> it=keySet.iterator();
		// Entries from para are copied after the fixed keys, so a para key such as _process_name
		// overwrites the value computed above.
		while(it.hasNext()){
			String key=it.next();
			Object value=para.get(key);
			if(value instanceof String){
				// Each String is encoded as GBK and decoded again as
				// GBK.
				value=new String(((String)value).getBytes("GBK"),"GBK");
			}
			o.put(key, value);
		}
		return o;
	}
	/**
	 *
	 * 根据用户登录的办理机构id，当前流程id，和当前节点id，获取在当前办理机构下可以开启当前流程的角色字符串。
	 *
	 * @param bljgid 办理机构id
	 * @param pdid 当前流程ID
	 * @param dptdid 当前节点ID
	 * @return 办理机构下可以开启新流程的角色信息字符串的集合。
	 * @throws AppException
	 * @throws BusinessException
	 */
	public JSONArray getNewProcessRoleInfo(String bljgid,String pdid,String dptdid)throws AppException,BusinessException{

		if(bljgid==null||"".equals(bljgid)){
			throw new AppException("获取有权开启流程的角色时出现异常：入参bljgid为空。");
		}
		if(pdid==null||"".equals(pdid)){
			throw new AppException("获取有权开启流程的角色时出现异常：入参pdid为空。");
		}
		if(dptdid==null||"".equals(dptdid)){
			throw new AppException("获取有权开启流程的角色时出现异常：入参dptdid为空。");
		}

		Sql sql=new Sql();
		StringBuffer tempsb=new StringBuffer();
		tempsb.setLength(0);
		// Each row becomes one string "[roleid]:rolename", where roleid is the full group id
		// including "@bljgid". An empty result raises BusinessException instead of returning an
		// empty array.
		sql.setSql(tempsb.append("select a.id_ roleid, a.name_ rolename  ")
				.append("from activiti.act_id_group a ,    ")
				.append("     bpzone.dutyposition_task_role e ")
				.append("where a.id_=e.roleid||'@'||?  ")
				.append("      and e.pdid=? ")
				.append("      and e.dptdid=? ")
				.toString());
		sql.setString(1, bljgid);
		sql.setString(2, pdid);
		sql.setString(3, dptdid);

		DataStore array=sql.executeQuery();
		if(array==null||array.rowCount()==0){
			throw new BusinessException("获取有权开启流程的角色时出错：当前系统中未配置在机构["+bljgid+"]下办理业务["+pdid+"]的角色。");
		}
		JSONArray result=new JSONArray();
		for(int i=0;i<array.rowCount();i++){
			result.put("["+array.getString(i, "roleid")+"]:"+array.getString(i, "rolename"));
		}
		return result;
	}


	/**
	 * 校验开启流程时传入的参数是否符合要求。
	 *
	 * @param requiredVarList
	 * @param para
	 * @throws AppException
	 */
	public void checkCreatePIPara(List<String> requiredVarList,DataObject para)throws AppException{
		// This public overload takes the required names directly, so callers can check para
		// without a PDABean; only key presence is tested.
		if(requiredVarList==null||requiredVarList.size()==0){
			return;
		}
		for(int i=0;i<requiredVarList.size();i++){
			String requiredVarName=requiredVarList.get(i);
			if(!para.containsKey(requiredVarName)){
				throw new AppException("开启流程时未传入参数["+requiredVarName+"]。");
			}
		}
	}

	/**
	 * Unlike the PDABean overload, this one throws when BusinessNames.APPID is empty, always uses
	 * it as _process_appid, and sets no _process_name or _process_start_time. An encoding failure
	 * is wrapped in AppException.
	 */
	public DataObject genCreatePIPara(String pdid,String pdaid,String  wsoAppid,DataObject para)throws AppException{
		String tempAppid=BusinessNames.APPID;
		if(tempAppid==null||"".equals(tempAppid)){
			throw new AppException("生成开启流程参数时出现异常：当前系统未配置appid。");
		}

		DataObject o=new DataObject();

		o.put("_process_pdid",pdid);
		String stdPdid=para.getString("_process_standard_pdid","");
		if(stdPdid==null||"".equals(stdPdid)){//如果这个变量为空，则采用PDA对应标准pdid和当前pdid中不为空的一个。
			stdPdid=PDBean.createPDBean(pdid).getStandardPdid();
			if(stdPdid!=null &&!"".equals(stdPdid)){
				pdid=stdPdid;
			}
		}
		else{//这个变量不为空，则直接采用传入的标准pdid。
			pdid=stdPdid;
		}
		o.put("_process_standard_pdid", pdid);

		o.put("_process_pdaid",pdaid );
		o.put("_process_appid",tempAppid );
		o.put("pathkey","" );//默认为空
		//当前入参集合和要传入引擎的集合合并。

		if(para.containsKey("_user")){
			para.remove("_user");
		}
		if(para.containsKey("_random")){
			para.remove("_random");
		}
		if(para.containsKey("pdaid")){
			para.remove("pdaid");
		}
		Set<String> keySet=para.keySet();
		Iterator<String> it=keySet.iterator();
		while(it.hasNext()){
			String key=it.next();
			Object value=para.get(key);
			if(value instanceof String){
				try {
					value=new String(((String)value).getBytes("GBK"),"GBK");
				} catch (UnsupportedEncodingException e) {
					throw new AppException(e);
				}
			}
			o.put(key, value);
		}
		return o;
	}

}
