/*
 * Converts parameters between framework DataObject and DataStore containers, JSON arrays of
 * name/value/type entries, and maps. It also escapes text and fills "${var}" placeholders.
 * doToJSON and dsToJSON produce the same entry shape, and jsonToMap reads it back while dropping
 * the type. getMainPoidByEid queries the database through one Sql field that belongs to the
 * instance, and getRoleList builds role codes from DPBean configuration.
 */
package com.solvovex.apps.process.util;

import com.solvovex.apps.process.bean.DPBean;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.SecUtil;
import com.solvovex.framework.util.Sql;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hsqldb.types.Binary;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProcessTool {
	/**
	 * getMainPoidByEid reuses this one statement holder by resetting its SQL and parameters on
	 * each call.
	 */
	Sql sql = new Sql();
	/**
	 * 
	 * jsonEncode转码方法
	 * @param str	要转码的字符串
	 * @return	转码后的字符串
	 * @throws AppException
	 */
	public String JsonEncode(String str) throws AppException {
		if (str == null) {
			str = "";
		}
		// replaceAll takes a regex, but these control characters match themselves literally.
		str = str.replaceAll("\r","&#xD;");
		str = str.replaceAll("\n","&#xA;");
		str = str.replaceAll("\t","&#x9;");
		str = str.replaceAll("'","&apos;");
		str = str.replaceAll("\"","&quot;");
		str = str.replaceAll("\b","&back;");
		str = str.replaceAll("\f","&page;");
		// The Java literal "\\\\" is the regex \\, which matches one backslash. Running this step
		// last is safe because no entity inserted above contains a backslash.
		str = str.replaceAll("\\\\","&slash;");
		return str;
	}

	/**
	 * 将List转换为以逗号分隔的字符串
	 * 
	 * @param list
	 *            待转换的list对象
	 * @return 转换后的字符串
	 */
	public String ListToString(List<String> list) {
		String returnValue = "";
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				// This builds "a,b," and then trims the last comma, so ["a","b"] gives "a,b". A
				// null or empty list gives "". A null element becomes the text "null".
				returnValue += list.get(i) + ",";
			}
			returnValue = returnValue.substring(0, returnValue.lastIndexOf(","));
		}
		return returnValue;
	}

	/**
	 * Turns each key into {name, value, type}. A null value is sent as "" with no type. Strings
	 * and dates also get no type, and a Byte is tagged "binary". Entries follow the key set's
	 * iteration order.
	 */
	public JSONArray doToJSON(DataObject params) throws AppException, JSONException, BusinessException {
		JSONArray postData = new JSONArray();
		// 转换变量成 posData

		for(String item:(Set<String>) params.keySet()){
			Object value;
			value=params.get(item);
			if(value==null){
				value="";
			}
			JSONObject iootem = new JSONObject();
			iootem.put("name",item);
			iootem.put("value",value);
			if(value instanceof Integer){
				iootem.put("type","integer");
			}else if(value instanceof Double){
				iootem.put("type","double");
			} else if(value instanceof Short){
				iootem.put("type","short");
			}else if(value instanceof Boolean){
				iootem.put("type","boolean");
			}else if(value instanceof Long){
				iootem.put("type","long");
			}else if(value instanceof Byte){
				iootem.put("type","binary");
			}else if(value instanceof Date){
				// 日期不设置type
			}
			postData.put(iootem);
		}

		return postData;
	}

	/**
	 * Copies every key and value unchanged, null values included.
	 */
	public Map<String,Object> doToMap(DataObject params) throws AppException {
		Map<String,Object> postData =new HashMap<>();
		for(String item:(Set<String>) params.keySet()){
			Object value;
			value=params.get(item);
			postData.put(item,value);
		}

		return postData;
	}

	/**
	 * This is the reverse of doToJSON for rows with name, type and value columns. A row with no
	 * type is read as a string. "short" is read through getInt. An unknown type throws a
	 * BusinessException naming the parameter. A null or empty store gives [].
	 */
	public JSONArray dsToJSON(DataStore params) throws AppException, JSONException, BusinessException {
		String name,type;
		JSONArray postData = new JSONArray();
		if(params!=null && params.rowCount()>0) {
			for(int i=0;i<params.rowCount();i++){
				JSONObject iootem = new JSONObject();
				name = params.getString(i,"name");
				if(params.containsItem(i,"type")){
					type = params.getString(i,"type");
					iootem.put("type",type);
					if("string".equals(type)){
						iootem.put("value",params.getString(i,"value"));
					}else if("integer".equals(type)||"short".equals(type)){
						iootem.put("value",params.getInt(i,"value"));
					}else if("long".equals(type)){
						// long is read from its text form so large values keep every digit.
						iootem.put("value",new BigDecimal(params.getString(i,"value")).longValue());
					}else if("double".equals(type)){
						iootem.put("value",params.getDouble(i,"value"));
					}else if("boolean".equals(type)){
						iootem.put("value",params.getBoolean(i,"value"));
					}else if("date".equals(type)){
						iootem.put("value",params.getDate(i,"value"));
					}else if("binary".equals(type)) {
						// If the stored object is not an HSQLDB Binary, this cast throws
						// ClassCastException.
						iootem.put("value",(Binary) params.getObject(i,"value"));
					}else {
						throw new BusinessException("参数【"+name+"】的类型不正确，请检查！");
					}
				}else{
					iootem.put("value",params.getString(i,"value"));
				}

				iootem.put("name",name);
				postData.put(iootem);
			}
		}
		return postData;
	}
	
	public CurrentUser getAnonymousUser() {
		CurrentUser user = new CurrentUser();
		user.setUserid(ProcessConstants.ANONYMOUS_ID);
		user.setUsername("匿名");
		return user;
	}

	/**
	 * 根据eid查询主pi的mainpoid
	 * @param eid
	 * @throws AppException
	 */
	public String getMainPoidByEid(String eid) throws AppException {
		// An empty eid is rejected before any query runs.
		if (eid==null||"".equals(eid)) {
			throw new AppException("调用ProcessTool.getMainPoidByEid时出错：入参eid为空。");
		}
		StringBuffer sb = new StringBuffer();
		sb.setLength(0);
		// The query joins the process-instance addition table to the runtime executions on process
		// instance id and selects by execution id.
		sb.append("select a.poid   ").append("from bpzone.pi_addition a,  ")
				.append("     activiti.act_ru_execution b  ").append("where a.piid=b.proc_inst_id_  ")
				.append("      and b.id_=? ");

		sql.setSql(sb.toString());
		sql.setString(1, eid);
		DataStore ds = sql.executeQuery();
		// Only the first row's poid is used. When no execution matches, the method returns null.
		if (ds != null && ds.rowCount() > 0) {
			return ds.getString(0, "poid");
		} else {
			return null;
		}
	}

	/**
	 * 根据传入的默认角色配置，生成角色列表
	 * @param rootOrg
	 * @param dpName
	 * @param dpIndex
	 * @return
	 * @throws AppException
	 */
	public List<String> getRoleList(String rootOrg,String dpName,String dpIndex) throws AppException{
		DPBean dp = DPBean.createDPBean(dpName, dpIndex);
		DataStore roleDs = dp.getVdsRole();
		List<String> roleList = new ArrayList<>();
		if (roleDs != null && roleDs.rowCount() > 0) {
			for(int i=0;i<roleDs.rowCount();i++) {
				// The code is role id, effect mode and root org joined with no separator. For
				// example, R1, @ and ORGROOT give "R1@ORGROOT". With no role rows the list is
				// empty.
				roleList.add(roleDs.getString(i,"roleid")+roleDs.getString(i,"roleeffectmode")+rootOrg);
			}
		}
		return roleList;
	}

	public String ioToBase64(byte[] jb) throws AppException {
		return SecUtil.base64Encode(jb);
	}

	public Map<String,Object> jsonToMap(JSONArray json) throws JSONException {
		Map<String,Object> map =new HashMap<>();
		for(int i=0;i<json.length();i++){
			JSONObject postData =json.getJSONObject(i);
			// A repeated name overwrites the earlier value. An entry without "name" makes
			// getString throw JSONException.
			map.put(postData.getString("name"), postData.get("value"));
		}

		return map;
	}

	public String replaceVarnameInConfig(String fsqname,DataObject params) throws AppException{
		int a,b;
		String repl="${";
		String s1="}";
		String varname;
		//sale_${a}change_year_${b}
		a=fsqname.indexOf(repl);
		if(a<0){
			return fsqname;
		}
		b=fsqname.indexOf(s1,a);
		if(b<0){
			return fsqname;
		}
		varname=fsqname.substring(a+repl.length(),b);
		// The method works recursively from left to right. For "sale_${a}change_year_${b}" with
		// a=1 and b=2: the "${" at index 5 and the "}" at index 8 give varname "a", which produces
		// "sale_1" plus the filled rest, "change_year_2". An unclosed "${" leaves the remaining
		// text unchanged.
		return fsqname.substring(0,a)+params.getString(varname)+replaceVarnameInConfig(fsqname.substring(b+s1.length()),params);

	}
}
