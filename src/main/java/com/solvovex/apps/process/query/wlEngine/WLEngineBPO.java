/*
 * Builds a user's worklist from the workflow engine's running tasks. queryWorklist and
 * queryWorklistForAd assemble SQL from fixed fragments plus one filter per "_process_" parameter,
 * collect bind values in the same placeholder order, and run the query sorted newest first. Rows
 * carrying an aggregation id can be folded into per-aggregation counters, each of which becomes
 * one summary item. Rows are counted per process definition for tab rows, then ranked by alarm
 * level and cut to a maximum size with a trailing "more" row. The inherited sql object is reused
 * by every query, and each call sets its text, binds values and executes before the next setSql.
 */
package com.solvovex.apps.process.query.wlEngine;

import com.solvovex.apps.process.bean.ADBean;
import com.solvovex.apps.process.bean.BeanCacheUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WLEngineBPO extends BPO{
	/**
	 * Caps the list at maxWinumber rows, with each aggregation counting as one row. When there are
	 * more candidates, the last slot goes to a witype "3" row whose label counts what is hidden:
	 * with 12 candidates and a cap of 10, genWids returns 9 items and the label reports 12-10+1 =
	 * 3 more.
	 */
	private DataStore genExtendWids(DataStore tids,Map<String, DataObject> aiMap,int maxWinumber) throws AppException{
		//如果maxWinumber小于1，则设置最大显示条数为1000000
		if(maxWinumber<1){
			maxWinumber=1000000;
		}
		// Counts the task rows left after splitting plus one per aggregation entry.
		int windowSize = tids.rowCount()+aiMap.size();
		DataStore rds = new DataStore();
		
		//若窗口大小不大于最大显示条数，直接返回
		if(windowSize<=maxWinumber){
			rds = genWids(tids,aiMap,maxWinumber);
		}
		else{//若窗口大小大于最大显示条数
			//若最大显示条数为1
			if(maxWinumber==1){
				// A cap of 1 leaves no room for any item, so the only row is the "more" row, which
				// counts all windowSize entries.
				DataObject tmpDo = new DataObject();
				tmpDo.put("groupid", "");
				tmpDo.put("witype", "3");
				tmpDo.put("tid", "");
				tmpDo.put("label","还有"+windowSize+"项，显示全部...");
				tmpDo.put("alarmtype", "");
				tmpDo.put("adid", "");
				tmpDo.put("tctime", null);
				tmpDo.put("title", "");
				tmpDo.put("piid", "");
				tmpDo.put("appid", "");
				rds.addRow(tmpDo);
			}else{
				rds = genWids(tids,aiMap,maxWinumber-1);
				DataObject tmpDo = new DataObject();
				tmpDo.put("groupid", "");
				tmpDo.put("witype", "3");
				tmpDo.put("tid", "");
				tmpDo.put("label","还有"+(windowSize-maxWinumber+1)+"项，显示全部...");
				tmpDo.put("alarmtype", "");
				tmpDo.put("adid", "");
				tmpDo.put("tctime", null);
				tmpDo.put("title", "");
				tmpDo.put("piid", "");
				tmpDo.put("appid", "");
				rds.addRow(tmpDo);
			}
		}
		return rds;
	}
	
	/**
	 * Produces the tab rows: ":all" with the total, ":agg" when any aggregation exists, then one
	 * row per process definition key with its task count. Only plain task rows are counted per
	 * process, because aggregated rows have already been removed from tids.
	 */
	private DataStore genGroupds(DataStore tids,Map<String, DataObject> aiMap) throws AppException{
		DataStore rds = new DataStore();
		//groupId=":all"
		DataObject all = new DataObject();
		all.put("groupid", ":all");
		all.put("label", "全部");
		all.put("num", tids.rowCount()+aiMap.size());
		rds.addRow(all);
		
		//若aiMap大于0，增加“聚集事项”标签
		if(aiMap!=null && aiMap.size()>0){  
			DataObject agg = new DataObject();
			agg.put("groupid", ":agg");
			agg.put("label", "聚集事项");
			agg.put("num", aiMap.size());
			rds.addRow(agg);
		}
		
		//groupId=流程ID，需要去掉版本号
		Map<String,Integer> groups = new HashMap<String,Integer>();
		for(int i=0;i<tids.rowCount();i++){
			String processDefineId = tids.getString(i,"proc_def_id_");
			int index = processDefineId.indexOf(".");
			if(index<0){
				index = processDefineId.indexOf(":");
			}
			// Keeps the part before the first "." (or ":" when there is no "."). For example
			// "leave.3" counts under "leave". An id with neither is kept whole.
			if(index>=0){
				processDefineId = processDefineId.substring(0,index);
			}
			if(!groups.containsKey(processDefineId)){
				groups.put(processDefineId,1);
			}else{
				int num = groups.get(processDefineId);
				groups.put(processDefineId,num + 1); 
			}
			// Writes the shortened key back into tids, so genWiFromTi later uses it as groupid and
			// each item matches its tab.
			tids.put(i,"proc_def_id_",processDefineId);
		}
		//产生其他流程的groupds
		Iterator<String> iter = groups.keySet().iterator();  
		// Runs one label query per distinct key, and the tabs come out in HashMap order, not
		// sorted.
		while (iter.hasNext()) { 
			String key = iter.next();
			StringBuffer buf=new StringBuffer();
			buf.setLength(0);
			buf.append("select t.pdlabel  ").
				append("from bpzone.process_define t  ").
				append("WHERE t.pdid=? ");
			sql.setSql(buf.toString());
			sql.setString(1, key);
			DataStore ds=sql.executeQuery();
			DataObject rd = new DataObject();
			rd.put("groupid", key);
			
			// A key with no process_define row still gets a tab, with a label naming the missing
			// definition.
			if(ds ==null || ds.rowCount()==0){
				rd.put("label", "[pdid="+key+"]，缺少流程定义");
			}else{
				rd.put("label", ds.getString(0, "pdlabel"));
			}
			rd.put("num", groups.get(key));
			rds.addRow(rd); 
		}
		return rds;
	}
	
	/**
	 * Turns one aggregation's counters into a witype "4" item under ":agg". alarmtype takes the
	 * worst level present: exceed 0, warn 2, normal 5 gives "1". The label is the jjms template
	 * with ${count} replaced by the total, which is 7 here.
	 */
	private DataObject genWiFromAi(String adid,DataObject v) throws AppException{
		ADBean ad=BeanCacheUtil.getADBean(adid);
		int exceedNum=v.getInt("exceedNum");
		int warnNum=v.getInt("warnNum");
		int normalNum=v.getInt("normalNum");
		int totalNum=exceedNum+warnNum+normalNum;
		String alarmtype;
		
		if(exceedNum>0){
			alarmtype="2";
		}else{
			if(warnNum>0){
				alarmtype="1";
			}else{
				alarmtype="0";
			}
		}
		String title=ad.getAdptitle();
		String label=ad.getJjms().replace("${count}", (totalNum + ""));
		String jjfs=ad.getJjfs();
		
		DataObject rd = new DataObject();
		rd.put("groupid", ":agg");
		rd.put("witype", "4");
		rd.put("tid","");
		rd.put("label", label);
		rd.put("alarmtype", alarmtype);
		rd.put("adid", adid);
		rd.put("tctime", null);
		rd.put("title", title);
		rd.put("piid", "");
		rd.put("appid", ad.getWsoAppid());
		return rd;
	}
	
	/**
	 * Maps one task row to a witype "0" item. groupid is whatever proc_def_id_ holds at call time,
	 * shortened by genGroupds or not.
	 */
	private DataObject genWiFromTi(DataObject tid) throws AppException{
		String piid=tid.getString("proc_inst_id_");
		
		DataObject rds = new DataObject();
		rds.put("witype", "0");
		rds.put("tid", tid.getString("ID_"));
		rds.put("label", tid.getString("DESCRIPTION_"));
		rds.put("alarmtype", tid.getString("alarmtype"));
		rds.put("adid", "");
		rds.put("tctime", tid.getDate("CREATE_TIME_"));
		rds.put("title","");
		rds.put("groupid", tid.getString("proc_def_id_"));
		rds.put("piid",piid);
		rds.put("appid", tid.getString("appid"));
		return rds;
	}

	/**
	 * Fills up to maxWinumber items in six passes of falling urgency: aggregations with any
	 * exceeded task, exceeded tasks, aggregations whose worst level is warning, warning tasks,
	 * all-normal aggregations, then the remaining tasks. Each pass returns as soon as the count
	 * reaches the cap. Tasks keep the query's newest-first order within a pass, while aggregations
	 * follow HashMap order.
	 */
	private DataStore genWids(DataStore tids,Map<String, DataObject> aiMap,int maxWinumber) throws AppException{
		//如果maxWinumber小于1，则设置最大显示条数为1000000
		if(maxWinumber<1){
			maxWinumber=1000000;
		}
		DataStore rds = new DataStore();
		int num=0;
		int rc=tids.rowCount();
		//先显示超阀值任务聚集
		for(String adid:aiMap.keySet()){
			DataObject v=aiMap.get(adid);
			if(v.getInt("exceedNum")>0){
				rds.addRow(genWiFromAi(adid,v));
				num++;
				if(num>=maxWinumber){
					return rds;
				}
			}
		}
		//显示超阀值任务
		for(int i=0;i<rc;i++){
			DataObject tid=tids.get(i);
			if(tid.getString("alarmType").equals("2")){
				rds.addRow(genWiFromTi(tid));
				num++;
				if(num>=maxWinumber){
					return rds;
				}
			}
		}
		//显示接近阀值任务聚集
		for(String adid:aiMap.keySet()){
			DataObject v=aiMap.get(adid);
			int exceedNum=v.getInt("exceedNum");
			int warnNum=v.getInt("warnNum");
			if(exceedNum==0&&warnNum>0){
				rds.addRow(genWiFromAi(adid,v));
				num++;
				if(num>=maxWinumber){
					return rds;
				}				
			}
		}
		//显示接近阀值任务
		for(int i=0;i<rc;i++){
			DataObject tid=tids.get(i);
			if(tid.getString("alarmType").equals("1")){
				rds.addRow(genWiFromTi(tid));
				num++;
				if(num>=maxWinumber){
					return rds;
				}
			}
		}
		//显示普通聚集
		for(String adid:aiMap.keySet()){
			DataObject v=aiMap.get(adid);
			int exceedNum=v.getInt("exceedNum");
			int warnNum=v.getInt("warnNum");
			int normalNum=v.getInt("normalNum");
			// Every aggregation entry starts with one counter at 1 and counters only grow, so the
			// three aggregation passes together emit each entry once.
			if(exceedNum==0&&warnNum==0&&normalNum>0){
				rds.addRow(genWiFromAi(adid,v));
				num++;
				if(num>=maxWinumber){
					return rds;
				}
			}
		}
		//显示普通任务
		for(int i=0;i<rc;i++){
			DataObject tid=tids.get(i);
			String alarmType=tid.getString("alarmType");
			if(!alarmType.equals("2")&&!alarmType.equals("1")){
				rds.addRow(genWiFromTi(tid));
				num++;
				if(num>=maxWinumber){
					return rds;
				}
			}
		}
		return rds;
	}
	
	//按SQL中占位符的顺序绑定参数
	private void bindValues(List<String> values) throws AppException{
		// Positions are 1-based, so values.get(0) binds the first placeholder.
		for(int i=0;i<values.size();i++){
			sql.setString(i+1, values.get(i));
		}
	}
	
	//按getAdditionalSQLCondition产生的占位符顺序收集参数值
	private void addAdditionalSQLValues(DataObject params, List<String> values) throws AppException{
		// Depends on seeing the keys in the same order as getAdditionalSQLCondition did. A generic
		// key adds two values: the variable name with the 9-character "_process_" prefix removed
		// ("_process_region" gives "region"), then the value. The objectid, pdid and appid keys
		// add only the value, and potypeid adds none.
		for(String key:(Set<String>) params.keySet()){
			if(!key.startsWith("_process_")||"_process_potypeid".equals(key)){
				continue;
			}
			Object value=params.get(key);
			if(!"_process_objectid".equals(key)&&!"_process_pdid".equals(key)&&!"_process_appid".equals(key)){
				values.add(key.substring(9));
			}
			// String.valueOf turns a null value into the text "null".
			values.add(String.valueOf(value));
		}
	}
	
	private String getAdSQLCondition(String adid){
		StringBuffer buf=new StringBuffer();
		buf.append(" AND tia.adid=? ");
		return buf.toString();
	}
	
	/**
	 * 获取附加SQL条件
	 */
	private String getAdditionalSQLCondition(DataObject params) throws AppException{
		// Emits one AND clause per "_process_" key. Each clause carries the placeholders
		// addAdditionalSQLValues fills: one for objectid, pdid and appid, two (variable name, then
		// text) for other keys, and none for potypeid. The clauses use the aliases a and tia, so
		// they work only when appended to the task queries below.
		StringBuffer buf=new StringBuffer();
		
		for(String key:(Set<String>) params.keySet()){
			if(!key.startsWith("_process_")){
				continue;
			}
			
			Object value=params.get(key);
			if("_process_objectid".equals(key)){
				buf.append(" AND EXISTS (select *  ");
				buf.append("          from bpzone.pi_hi_pso o ");
				buf.append("          where a.proc_inst_id_=o.piid ");
				buf.append("                and o.psoid=? ");
				buf.append("      ) ");
			}else if("_process_potypeid".equals(key)){
				//忽略该参数
			}else if("_process_pdid".equals(key)){
				buf.append(" AND EXISTS (select *  ");
				buf.append("          from activiti.act_ru_variable o ");
				buf.append("          WHERE o.proc_inst_id_=a.proc_inst_id_ ");
				buf.append("                AND o.name_='_process_pdid' ");
				buf.append("                AND o.text_=? ");
				buf.append("      ) ");
			}else if("_process_appid".equals(key)){
				buf.append(" AND tia.pistartappid=? ");
			}else{
				buf.append(" AND EXISTS (select *  ");
				buf.append("          from activiti.act_ru_variable o ");
				buf.append("          WHERE o.proc_inst_id_=a.proc_inst_id_ ");
				buf.append("                AND o.name_=? ");
				buf.append("                AND o.text_=? ");
				buf.append("      ) ");
			}
		}
		return buf.toString();
	}
	
	/**
	 * Selects tasks assigned directly to the user. It has one placeholder, the user id.
	 */
	private String getAssigneeOnlySQL(String userid){
		StringBuffer buf=new StringBuffer();
		buf.append("SELECT A.ID_, A.DESCRIPTION_, tia.alarmtype, A.CREATE_TIME_, tia.adid, A.proc_def_id_ , A.proc_inst_id_, tia.pistartappid appid ").
		append("FROM ACTIVITI.ACT_RU_TASK A, ").
		append("     bpzone.ti_addition tia ").
		append("WHERE a.id_=tia.tid ").
		append("      AND A.ASSIGNEE_ = ?  ");
		return buf.toString();
		
	}
	
	/**
	 * Selects unassigned tasks the user may take, as a named candidate or through group
	 * membership, excluding tasks whose exclusiveuser is this user. NVL maps a null exclusiveuser
	 * to "-" so such rows pass the <> test. All three placeholders take the user id.
	 */
	private String getCandidateWithoutAssigneeSQL(String userid){
		StringBuffer buf=new StringBuffer();
		buf.append("SELECT A.ID_, A.DESCRIPTION_, tia.alarmtype, A.CREATE_TIME_, tia.adid, A.proc_def_id_ , A.proc_inst_id_ , tia.pistartappid appid ").
		append("FROM ACTIVITI.ACT_RU_TASK A, ").
		append("     bpzone.ti_addition tia ").
		append("WHERE a.id_=tia.tid ").
		append("      and A.ASSIGNEE_ IS NULL   ").
		append("      AND NVL(tia.exclusiveuser,'-') <> ?   ").
		append("       AND EXISTS ( SELECT * FROM ACTIVITI.ACT_RU_IDENTITYLINK C ").
		append("                    WHERE A.ID_ = C.TASK_ID_   ").
		append("       AND ((c.type_='candidate' AND c.user_id_=? )  ").
		append("       OR   EXISTS ( SELECT D.GROUP_ID_   ").
		append("                     FROM ACTIVITI.ACT_ID_MEMBERSHIP D   ").
		append("                     WHERE D.USER_ID_ = ?    ").
		append("                     AND D.GROUP_ID_ = C.GROUP_ID_))) ");
		return buf.toString();
	}
	
	/**
	 * Removes every row with a non-empty adid from tids in place and tallies it per adid into
	 * exceedNum ("2"), warnNum ("1") or normalNum (anything else). For example, three rows for one
	 * adid with alarm types 2, 1, 1 leave one entry holding 1, 2, 0 and take three rows out of
	 * tids.
	 */
	private Map<String, DataObject> splitAiMapFromTids(DataStore tids) throws AppException{
		Map<String, DataObject> aiMap=new HashMap<String, DataObject>();
		int tidsRowCount =tids.rowCount();
		for(int i=0;i<tidsRowCount;i++){
			DataObject tidObject = tids.get(i);
			String adid = tidObject.getString("adid");
			
			if(adid!=null&&!"".equals(adid)){
				// After row i is removed, the next row shifts into index i, so the bound shrinks
				// and i steps back to examine that row.
				tids.remove(i);
				tidsRowCount--;
				i--;
				String alarmType=tidObject.getString("alarmType");
				DataObject tmp=new DataObject();
				if(aiMap.containsKey(adid)){
					DataObject vo=aiMap.get(adid);
					if(alarmType.equals("2")){
						vo.put("exceedNum", vo.getInt("exceedNum") + 1);
					}else if(alarmType.equals("1")){
						vo.put("warnNum", vo.getInt("warnNum") + 1);
					}else{
						vo.put("normalNum", vo.getInt("normalNum") + 1);
					}
				}else{
					tmp.put("exceedNum", 0);
					tmp.put("warnNum", 0);
					tmp.put("normalNum", 0);
					if(alarmType.equals("2")){
						tmp.put("exceedNum", 1);
					}else if(alarmType.equals("1")){
						tmp.put("warnNum", 1);
					}
					else{
						tmp.put("normalNum", 1);
					}
					aiMap.put(adid,tmp);
				}
			}
		}
		return aiMap;
	}
	
	/**
	 * Looks up an aggregation's jjfs and title by adid. If no row matches, it throws a
	 * BusinessException instead of returning empty fields.
	 */
	public DataObject getAggInfoByAdid(DataObject params) throws AppException, BusinessException{
		String adid=params.getString("adid");
		StringBuffer buf=new StringBuffer();
		buf.append(" select a.jjfs,a.adptitle title from bpzone.aggregation_define a where a.adid = ? ");
		sql.setSql(buf.toString());
		sql.setString(1, adid);
		DataStore sd=sql.executeQuery();
		if (sd == null || sd.rowCount() == 0) {
			throw new BusinessException("聚集(" + adid + ")在数据库中不存在。");
		}
		String jjfs=sd.getString(0, "jjfs");
		String title=sd.getString(0, "title");
		DataObject ro=new DataObject();
		ro.put("jjfs", jjfs);
		ro.put("title", title);
		return ro;
	}
	
	/**
	 * 自由聚集
	 * 根据条目id查询聚集定义中的afcURL
	 * 
	 */
	public DataObject queryInfoForAggfree(DataObject params) throws AppException,
				BusinessException {
		// Reads _config_adid, the same key queryWorklistForAd filters on.
		String adid=params.getString("_config_adid");
		StringBuffer buf=new StringBuffer();
		buf.append("select afcurl from bpzone.aggregation_define where adid = ? ");
		sql.setSql(buf.toString());
		sql.setString(1, adid);
		DataStore sd=sql.executeQuery();
		if (sd == null || sd.rowCount() == 0) {
			throw new BusinessException("聚集(" + adid + ")在数据库中不存在。");
		}
		String afcurl=sd.getString(0,"afcurl");
		DataObject ro =new DataObject();
		ro.put("afcurl", afcurl);
		return ro;
	}
	
	/**
	 * scope selects assigned tasks ("1"), claimable tasks ("2") or their union ("3", the default).
	 * Any other value throws an AppException before a query runs.
	 */
	public DataObject queryWorklist(DataObject params) throws Exception {
		String userid=getUser().getUserid();
		String scope=params.getString("scope", "3");
		String finalSQL;
		List<String> values=new ArrayList<String>();
		
		if (scope.equals("1")) {
			finalSQL=getAssigneeOnlySQL(userid) + getAdditionalSQLCondition(params);
			values.add(userid);
			addAdditionalSQLValues(params, values);
		} else if(scope.equals("2")) {
			finalSQL=getCandidateWithoutAssigneeSQL(userid) + getAdditionalSQLCondition(params);
			values.add(userid);
			values.add(userid);
			values.add(userid);
			addAdditionalSQLValues(params, values);
		} else if(scope.equals("3")) {
			// Each half of the union carries its own copy of the extra conditions. That is why the
			// values list repeats addAdditionalSQLValues after each half's user ids, matching
			// placeholder order.
			finalSQL=getAssigneeOnlySQL(userid) + getAdditionalSQLCondition(params)
					+" union "+ getCandidateWithoutAssigneeSQL(userid) + getAdditionalSQLCondition(params);
			values.add(userid);
			addAdditionalSQLValues(params, values);
			values.add(userid);
			values.add(userid);
			values.add(userid);
			addAdditionalSQLValues(params, values);
		} else {
			throw new AppException("查询待办事项时出错：标签[worklist]设置的scope必须是1或2或3。");
		}
		
		// The ORDER BY applies to the whole union, so genWids sees tasks newest first.
		sql.setSql(finalSQL + " order by CREATE_TIME_ desc ");
		bindValues(values);

		DataStore tids =sql.executeQuery();
		Map<String,DataObject> aiMap;
		//如果不需要聚集功能，则不拆分聚集事项
		if(params.getString("aggSupportedFlag","0").equals("1")){
			aiMap =splitAiMapFromTids(tids);
		}else{
			aiMap=new HashMap<String,DataObject>();
		}
		// genGroupds must run before genExtendWids because it rewrites the proc_def_id_ that each
		// item uses as groupid.
		DataStore groupds = "1".equals(params.getString("groupneeded","0"))?genGroupds(tids,aiMap):new DataStore();
		// Without maxWiNumber the cap is 1000000, and genExtendWids also treats a value below 1 as
		// 1000000.
		int maxWinumber=params.containsKey("maxWiNumber")?params.getInt("maxWiNumber"):1000000;
		DataStore worklistds=genExtendWids(tids,aiMap,maxWinumber);
		//封装返回结果集
		DataObject resultDo =new DataObject();
		resultDo.put("worklistds", worklistds);
		resultDo.put("groupds", groupds);
		
		return resultDo;
	}

	/**
	 * Lists the individual tasks of one aggregation (_config_adid) for the user under the same
	 * scope rules. Rows are neither split into aggregations nor grouped, and the cap is 100000
	 * items.
	 */
	public DataObject queryWorklistForAd(DataObject params) throws AppException {
		String userid=getUser().getUserid();
		String scope=params.getString("scope", "3");
		String configAdid=params.getString("_config_adid");
		String finalSQL;
		List<String> values=new ArrayList<String>();
		// If configAdid is null, String.valueOf yields the text "null", which is then bound as the
		// adid.
		String adidValue=String.valueOf(configAdid);
		
		if (scope.equals("1")) {
			finalSQL=getAssigneeOnlySQL(userid)+ getAdSQLCondition(configAdid) + getAdditionalSQLCondition(params);
			values.add(userid);
			values.add(adidValue);
			addAdditionalSQLValues(params, values);
		} else if(scope.equals("2")) {
			finalSQL=getCandidateWithoutAssigneeSQL(userid)+ getAdSQLCondition(configAdid) + getAdditionalSQLCondition(params);
			values.add(userid);
			values.add(userid);
			values.add(userid);
			values.add(adidValue);
			addAdditionalSQLValues(params, values);
		} else if(scope.equals("3")) {
			// The first half puts the adid clause after the extra conditions and the second half
			// before them. The values below follow each half's own order.
			finalSQL=getAssigneeOnlySQL(userid) + getAdditionalSQLCondition(params) + getAdSQLCondition(configAdid)
					+" union "+ getCandidateWithoutAssigneeSQL(userid)+ getAdSQLCondition(configAdid)+ getAdditionalSQLCondition(params);
			values.add(userid);
			addAdditionalSQLValues(params, values);
			values.add(adidValue);
			values.add(userid);
			values.add(userid);
			values.add(userid);
			values.add(adidValue);
			addAdditionalSQLValues(params, values);
		} else {
			throw new AppException("查询待办事项时出错：标签[worklist]设置的scope必须是1或2或3。");
		}
		finalSQL = finalSQL +" order by CREATE_TIME_ desc ";
		sql.setSql(finalSQL);
		bindValues(values);
		DataStore tids =sql.executeQuery();
		// With an empty aggregation map, every row becomes a task item.
		DataStore worklistds=genExtendWids(tids, new HashMap<String,DataObject>(),100000);
		//封装返回结果集
		DataObject resultDo =new DataObject();
		resultDo.put("worklistds", worklistds);
		return resultDo;
	}
}
