/*
 * Builds the process-definition branch of a tree. pdroot adds one root item, labelled with the
 * pdlabel looked up by the pdid in param, and pairs it with pdNodes and the same param. pdNodes
 * adds the children under that root. Which children appear depends on two lookups by the same
 * pdid: the wso_appid in process_define_in_activiti and the standardflag in process_define.
 */
package com.solvovex.apps.process.detail.debug.tree;

import com.solvovex.framework.taglib.smarttree.STreeBuilderSupport;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.Sql;

public class PdTree extends STreeBuilderSupport{
	private static final long serialVersionUID = 1L;

	public void pdNodes(String dataTable, DataObject param) throws Exception {
		String pdid = param.getString("pdid");
		Sql sql =new Sql();
		StringBuffer querysql =new StringBuffer();
		querysql.append(" select pd.standardflag,pd.alldbidflag ");
		querysql.append(" from bpzone.process_define pd ");
		querysql.append(" where pd.pdid = ? ");
		sql.setSql(querysql.toString());
		sql.setString(1, pdid);
		// Only the first row's standardflag is read; alldbidflag is selected but never used.
		String standardFlag = sql.executeQuery().getString(0, "standardflag");
		
		querysql.setLength(0);
		querysql.append(" select bp.wso_appid ");
		querysql.append(" from bpzone.process_define_in_activiti bp ");
		querysql.append(" where pdid = ? ");
		sql.setSql(querysql.toString());
		sql.setString(1, pdid);
		if ("HSU".equals(sql.executeQuery().getString(0, "wso_appid")))
		{
			this.addChildItem(dataTable, "0020", "HSU流程开启信息","sefpdavap.do?method=fwPageHsuProcess&pdid="+pdid,null, null);
		}
		this.addChildItem(dataTable, "0021", "业务范畴", "sefpdavap.do?method=fwPagePDYwgfcEjdwJsp&pdid=" + pdid, null, null);
		// A null flag counts as "1", so a definition without one still gets the DBID node; a flag
		// other than "1" or "2" leaves item 0030 out.
		if (standardFlag==null){
			standardFlag = "1";
		}
		if (standardFlag.equals("1"))
		{
			this.addChildItem(dataTable,"0030","DBID信息","sefpdvap.do?method=fwPageDBIDJsp&pdid="+pdid,null,null);
		}
		else if(standardFlag.equals("2")){
			this.addChildItem(dataTable,"0030","流程客户化信息","sefpdvap.do?method=fwPagePDCustom&pdid="+pdid,null,null);
		}
	}
	
	public void pdroot(DataObject param) throws Exception{
		String pdid = param.getString("pdid");
		Sql sql =new Sql();
		StringBuffer querysql =new StringBuffer();
		querysql.append(" select bp.pdlabel ");
		querysql.append(" from bpzone.process_define_in_activiti bp ");
		querysql.append(" where pdid = ? ");
		sql.setSql(querysql.toString());
		sql.setString(1, pdid);
		this.addChildItem(null, "0000", sql.executeQuery().getString(0, "pdlabel"),"sefpdvap.do?method=fwPageProVerInfoJsp&pdid="+pdid,"pdNodes",param);
	}
	
	

}
