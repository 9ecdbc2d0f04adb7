/*
 * Loads one Activiti-side process definition by pdaid and keeps its settings for later reads. The
 * constructor runs four queries in order on one Sql object: the definition row with its time
 * limits, then the VAP rows, the required variable names and the additional PO pairs. Between the
 * first query and the rest it obtains the owning PDBean to fill standardPdid. Getters only return
 * what the constructor loaded, and nothing is reloaded afterwards.
 */
package com.solvovex.apps.process.bean;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 代表流程定义activiti部分，正在运行的流程实例和查询的流程实例依据此对象，和
 * 查询的历史实例根据PD对象
 * </p><p>PDABean构造函数不要求传入流程当前环节Id,仅流程定义信息。</p>
 */

public class PDABean {
	
	/**
	 * 获得PDABean的两个方法，本对象构造函数是private的，createPDABean通过缓存获取，
	 * 减少数据库访问。
	 * @param pdaid String
	 * @throws AppException
	 * @return PDABean
	 */
	public static final PDABean createPDABean(String pdaid) throws AppException {
		// Delegates to BeanCacheUtil.getPDABean, which decides which instance comes back.
		return BeanCacheUtil.getPDABean(pdaid);
	}
	
	/**
	 * Every call runs the private constructor, so all four queries hit the database and the same
	 * AppException cases apply.
	 */
	public static PDABean createNewPDABean(String pdaid) throws AppException {
		return new PDABean(pdaid);
	}

	/**
	 * 构造函数，仅流程定义信息
	 * @param pdaid String
	 * @throws AppException
	 */
	private PDABean(String pdaid) throws AppException {
		this.pdaid = pdaid;
		// The Oracle (+) marker makes pd_timelimit an outer join, so a definition with no
		// time-limit row still yields one row, just without gjsj and cqsj values.
		String sql = "select t.pdid, t.pdlabel, t.wsdid, t.wso_fullname, t.wso_appid, t.poid," +
				"t.potypeid,         t.firstdptdid, t.yztdlc, m.gjsj, m.cqsj, t.versiontype," +
				"t.peqlabel,t.pequrl,status " +
				" from bpzone.process_define_in_activiti t, bpzone.pd_timelimit m " +
				" where t.pdid=m.pdid(+) and t.pdaid=? ";
		Sql s = new Sql();
		s.setSql(sql);
		s.setString(1, pdaid);
		DataStore ds = s.executeQuery();

		// Zero rows and more than one row both fail, because everything below reads row 0 as the
		// single match.
		if (ds == null || ds.rowCount() == 0) {
			throw new AppException("获取流程信息时出错：不存在pdaid为[" + pdaid
					+ "]的流程定义信息。");
		}
		if (ds.rowCount() > 1) {
			throw new AppException("获取流程信息时出错：存在多条pdaid为[" + pdaid
					+ "]的流程定义信息。");
		}

		pdid = ds.getString(0, "pdid");
		pdlabel = ds.getString(0, "pdlabel");
		wsdid = ds.getString(0, "wsdid");
		wso_fullname = ds.getString(0, "wso_fullname");
		wso_appid = ds.getString(0, "wso_appid");

		poid = ds.getString(0, "poid");
		potypeid = ds.getString(0, "potypeid");

		firstdptdid = ds.getString(0, "firstdptdid");

		gjsj = ds.getInt(0, "gjsj");
		cqsj = ds.getInt(0, "cqsj");
		yztdlc = ds.getString(0, "yztdlc");
		versionType = ds.getString(0, "versiontype");
		peqlabel = ds.getString(0, "peqlabel");
		pequrl = ds.getString(0, "pequrl");
		status = ds.getString(0, "status");

		// A limit of 0 is treated as unset and replaced by 10000. For example, gjsj 0 becomes
		// 10000 while gjsj 30 stays 30, so neither getter returns 0.
		if (this.gjsj == 0) {
			this.gjsj = 10000;
		}
		if (this.cqsj == 0) {
			this.cqsj = 10000;
		}
		// Can throw AppException from PDBean's own checks. Per PDBean, standardPdid is pdid itself
		// for a standard process and the configured standard definition otherwise.
		PDBean pdb=PDBean.createPDBean(this.pdid);
		standardPdid = pdb.getStandardPdid();
		//获得流程的vap配置信息
		String sql1 = "select t.vapsn, t.vapid, t.vaptype, t.vapwintitle, t.vapurl, " +
				" t.vaptreeclassname, t.vaptreeinitmethod, t.vaptreepara, t.vaptreekey," +
				" t.vaplabel, t.iconid " +
				" from bpzone.process_vapinfor t " +
				" where t.pdaid=? ";
		// The same Sql object is reused for every later query, with parameter 1 rebound after each
		// setSql.
		s.setSql(sql1);
		s.setString(1, this.pdaid);
		DataStore ds1 = s.executeQuery();
		List<DataObject> vapList = new ArrayList<DataObject>();
		// Rows are kept as returned, in query order. With no rows vapList is an empty list, not
		// null.
		if (ds1 != null && ds1.rowCount() > 0) {
			for (int i = 0; i < ds1.rowCount(); i++) {
				DataObject o = ds1.get(i);
				vapList.add(o);
			}
		}
		this.vapList = vapList;
		//获取必要字段列表
		StringBuffer buf = new StringBuffer();
		buf.append(" select t.var_name ");
		buf.append(" from bpzone.process_var t ");
		buf.append(" where t.isnotnull='1' ");
		buf.append(" \t  and t.pdaid=? ");
		s.setSql(buf.toString());
		s.setString(1, pdaid);
		ds1=s.executeQuery();
		List<String> requiredVarList=new ArrayList<String>();
		// Both branches assign the same list, so requiredVarList is never null. It holds var_name
		// for each process_var row of this pdaid flagged isnotnull='1'.
		if(ds1!=null&&ds1.rowCount()!=0){
			for (int i = 0; i < ds1.rowCount(); i++) {
				requiredVarList.add(ds1.getString(i,"var_name"));
			}
			this.requiredVarList=requiredVarList;			
		}else{
			this.requiredVarList=requiredVarList;
		}

		//附加PO 
		buf.setLength(0);
		s.setSql(buf.append(" select ap.potypeid,ap.poid ")
				.append(" from bpzone.additionalpo ap ")
				.append(" where ap.pdaid=? ").toString());
		s.setString(1, pdaid);
		DataStore d=s.executeQuery();
		List<DataObject> additionalPOList=new ArrayList<DataObject>();
		if(d==null||d.rowCount()==0){
			this.additionalPOList=additionalPOList;
		}else{
			for (int i = 0; i < d.rowCount(); i++) {
				// Each entry is a new DataObject with only the keys potypeid and poid. With no
				// additionalpo rows the list stays empty rather than null.
				DataObject o=new DataObject();
				String potypeid=d.getString(i, "potypeid");
				String poid=d.getString(i,"poid");
				o.put("potypeid", potypeid);
				o.put("poid", poid);
				additionalPOList.add(o);
			}
			this.additionalPOList=additionalPOList;
		}
	}

	private String pdaid;
	private String pdid;
	private String pdlabel;//流程名称
	private String wsdid;//WSPDId
	private String wso_fullname;
	private String wso_appid;

	private String poid;// 主po id
	private String potypeid;// 主po类型
	private String firstdptdid;

	private int gjsj;// 告警时间
	private int cqsj;// 超期时间
	private String yztdlc;//是否允许调流程

	private String versionType;//版本类型
	private String peqlabel; //提交审批代办时，所跳转网页的标题
	private String pequrl; //提交审批代办时，所跳转网页的URL
	private String status;//流程状态
	private String standardPdid;//标准流程定义
	/**
	 * 本流程定义的vap信息
	 */
	private List<DataObject> vapList;
	/**
	 * 本流程定义的必要字段List
	 */
	private List<String> requiredVarList;
	private List<DataObject> additionalPOList;
	/**
	 * 访问方法
	 */
	public List<DataObject> getAdditionalPOList() {
		return additionalPOList;
	}

	public int getCqsj() {
		return cqsj;
	}

	public String getFirstdptdid() {
		return firstdptdid;
	}

	public int getGjsj() {
		return gjsj;
	}

	public String getPDAStatus(){
		return status;
	}
	
	public String getPdaid() {
		return pdaid;
	}

	public String getPdid() {
		return pdid;
	}

	public String getPdlabel() {
		return pdlabel;
	}
	
	public String getPeqlabel() {
		return peqlabel;
	}

	public String getPequrl() {
		return pequrl;
	}

	public String getPoid() {
		return poid;
	}

	public String getPotypeid() {
		return potypeid;
	}

	public List<String> getRequiredVarList() {
		return requiredVarList;
	}
	
	public String getStandardPdid() {
		return standardPdid;
	}

	public List<DataObject> getVapList() {
		return vapList;
	}

	public String getVersionType() {
		return versionType;
	}

	public String getWsdid() {
		return wsdid;
	}

	public String getWso_appid() {
		return wso_appid;
	}

	public String getWso_fullname() {
		return wso_fullname;
	}

	public String getYztdlc() {
		return yztdlc;
	}
}
