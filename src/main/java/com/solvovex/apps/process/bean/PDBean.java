/*
 * Loads one process definition by pdid and classifies it as standard or customized before reading
 * its other columns. The first query must return exactly one process_define row. The second
 * collects every process_define_in_activiti row (pdaid, publish_time) for the same pdid and must
 * return at least one. PDABean uses it to obtain standardPdid.
 */
package com.solvovex.apps.process.bean;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.util.ArrayList;
import java.util.List;

public class PDBean{
	
	/**
	 * 工厂方法
	 * @param pdid String
	 * @return PDBean
	 */
	public static final PDBean createPDBean(String pdid) throws AppException{
		// Delegates to BeanCacheUtil.getPDBean, while createNewPDBean always runs the constructor
		// and both queries.
		return BeanCacheUtil.getPDBean(pdid);
	}
	
	public static PDBean createNewPDBean(String pdid) throws AppException{
		return new PDBean(pdid);
	}
	/**
	 * 构造函数
	 * @param pdid String
	 */
	private PDBean(String pdid)throws AppException{
		this.pdid=pdid;
		Sql s =new Sql();
		String getSql=" select t.pdaid activepdaid, t.standardflag, t.wsdataurl," +
				"t.pdlabel,t.pdalias,t.status,t.standard_pdid,t.classificationbh " +
				" from bpzone.process_define t " +
				" where t.pdid=? ";
		s.setSql(getSql);
		s.setString(1, this.pdid);
		DataStore ds=s.executeQuery();
		if(ds==null||ds.rowCount()==0)
			throw new AppException("获取流程信息时出错：不存在pdid为["+pdid+"]的流程定义信息。");
		if(ds.rowCount()>1)
			throw new AppException("获取流程信息时出错：存在多条pdid为["+pdid+"]的流程定义信息。");
		String standardFlag=ds.getString(0, "standardflag");
		standard_pdid=ds.getString(0, "standard_pdid");
		// A flag that is null, empty, "0" or "1" marks a standard process, and any other value
		// marks a customized one. For example, flag "1" with standard_pdid empty gives
		// standard=true and standard_pdid=pdid. Flag "2" with standard_pdid "P1" gives
		// standard=false and keeps "P1".
		if(standardFlag==null||"".equals(standardFlag)||"0".equals(standardFlag)||"1".equals(standardFlag)){
			standard=true;
			if(standard_pdid!=null&&!standard_pdid.equals("")&&!standard_pdid.equals(pdid)){
				throw new AppException("获取流程信息时出错：流程["+pdid+"]是标准流程，但其配置的标准流程定义为["+standard_pdid+"]，请检查。");				
			}
			// After these checks getStandardPdid is never null or empty on a constructed bean.
			this.standard_pdid=this.pdid;
		}else {
			standard=false;
			if(standard_pdid==null||standard_pdid.equals("")){
				throw new AppException("获取流程信息时出错：流程["+pdid+"]是客户化流程，但未配置标准流程，请检查。");				
			}
		}
		activePdaid=ds.getString(0, "activepdaid");
		wsdataurl=ds.getString(0, "wsdataurl");
		pdlabel=ds.getString(0, "pdlabel");
		pdalias=ds.getString(0, "pdalias");
		status=ds.getString(0, "status");
		classificationbh=ds.getString(0, "classificationbh");
		getSql=" select t.pdaid, t.publish_time " +
				" from bpzone.process_define_in_activiti t " +
				" where t.pdid=?";
		s.setSql(getSql);
		s.setString(1, pdid);
		ds=s.executeQuery();
		if(ds==null||ds.rowCount()==0)
			throw new AppException("获取流程信息时出错：不存在pdid为["+pdid+"]的流程定义信息。");
		// pdaidList is already an empty ArrayList here, because field initializers run before the
		// constructor body even though the field is declared below.
		for(int i=0;i<ds.rowCount();i++){
			pdaidList.add(ds.getString(i,"pdaid"));
		}
		// The whole result, including publish_time, is kept for getPdaDS. pdaidList holds just its
		// pdaid column in the same order.
		this.pdaDS= ds;
	}
	/**
	 * 属性定义
	 */
	private String pdid;
	private String standard_pdid;
	private boolean standard;
	private String activePdaid;	
	private String wsdataurl;
	private String pdlabel;	
	private String pdalias; 
	private String status;
	private String classificationbh;
	
	private List<String> pdaidList = new ArrayList<String>();
	private DataStore pdaDS = null;


	
	/**
	 * 访问方法
	 * @return String
	 */
	public String getActivePdaid() {
		return activePdaid;
	}
	public String getClassificationBH() {
		return classificationbh;
	}
	public String getPDStatus(){
		return status;
	}
	public DataStore getPdaDS() {
		return pdaDS;
	}
	public List<String> getPdaidList() {
		return pdaidList;
	}
	public String getPdalias() {
		return pdalias;
	}
	public String getPdid() {
		return pdid;
	}
	public String getPdlabel() {
		return pdlabel;
	}
	public String getStandardPdid() {
		return standard_pdid;
	}
	public String getWsdataurl() {
		return wsdataurl;
	}
	public boolean isStandard(){
		return standard;
	}
}
