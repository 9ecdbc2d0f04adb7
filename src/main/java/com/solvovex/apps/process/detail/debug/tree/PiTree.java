/*
 * Builds the tree for one process instance. init adds the root, keyed and labelled by the piid,
 * and pairs it with PiNodes. PiNodes resolves the instance's pdaid, stores it into param, and adds
 * links whose presence depends on lookups in the bpzone and activiti schemas. The same param then
 * travels to createWorkSheetNodes, which needs both piid and pdaid, and to
 * createProcessInstanceNodes.
 */
package com.solvovex.apps.process.detail.debug.tree;

import com.solvovex.apps.process.bean.PIBean;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.framework.taglib.smarttree.STreeBuilderSupport;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

public class PiTree extends STreeBuilderSupport
{
	private static final long serialVersionUID = 1L;
	WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();

	public void PiNodes(String dataTable, DataObject param) throws Exception {
		String piid = param.getString("piid");
		// The pdaid comes from the instance bean, not from param; it is written into param further
		// down so that child builders receiving param can read it.
		String pdaid = new PIBean(piid).getPdaid();
		this.addChildItem(dataTable,"0060","流程变量","sefpivap.do?method=fwPageProcessVarJsp&piid=" + piid,null,null);
		Sql sql =new Sql();
		//工单表要有主次表
		sql.setSql(" select t.table_name, t.is_mastertable, t.wsdid  from bpzone.ws_table t  where t.pdaid = ? "
				+ " order by is_mastertable desc ");
		sql.setString(1,pdaid);
		DataStore wsTable =sql.executeQuery();
		
		// This must happen before param is handed to the 0030 item below, because
		// createWorkSheetNodes reads pdaid from param rather than resolving it itself.
		param.put("pdaid", pdaid);
		int len = wsTable.rowCount();

		
		//所有载入工单
		StringBuffer buffer =new StringBuffer();
		buffer.append("select lws.wsdid,lws.wso_appid from  bpzone.loadws lws");
		buffer.append(" where lws.pdaid =? ");
		sql.setSql(buffer.toString());
		sql.setString(1,pdaid);
		DataStore loadWsStore = sql.executeQuery();
		
		DataStore sheetS =new DataStore();
		
		// For each loadws row of the pdaid, selects the distinct lower-cased tables of the
		// definition activations sharing that wsdid. The results are combined into sheetS, whose
		// size l counts the load-sheet tables.
		for(int k=0;k<loadWsStore.size();k++){
			String wsdid =loadWsStore.getString(k, "wsdid");
			buffer.setLength(0);
			buffer.append(" select distinct * from( ");
			buffer.append(" select lower(wt.table_name) table_name,wt.is_mastertable ");
			buffer.append(" from bpzone.ws_table wt ,bpzone.process_define_in_activiti pdia ");
			buffer.append(" where wt.pdaid = pdia.pdaid  and pdia.wsdid = ?  ) ");
			buffer.append(" order by is_mastertable desc ");
			sql.setSql(buffer.toString());
			sql.setString(1,wsdid);
			sheetS.combineDatastore(sql.executeQuery());
		}
		int l = sheetS.size();
		
		// The count in the label is len + l; for example, two own sheet tables and three
		// load-sheet rows give "(5)". When both are zero, a blank page is linked and no child
		// builder is attached.
		if (wsTable.rowCount() == 0&&l==0)
		{
			this.addChildItem(dataTable, "0030", "工单表透视(0)","sefpivap.do?method=fwPageTableBlankJsp",null,null);
		}
		else
		{
			this.addChildItem(dataTable, "0030", "工单表透视("+(len+l)+")","sefpivap.do?method=fwPageTableListJsp&pdaid="+pdaid+"&piid="+piid,"createWorkSheetNodes",param);
		}
		buffer.setLength(0);
		buffer.append(" select 1 from bpzone.pi_hi_pso t where t.piid = ? ");
		sql.setSql(buffer.toString());
		sql.setString(1,piid);
		// Any row in pi_hi_pso for the piid adds item 0040; only its existence matters.
		int iz= sql.executeQuery().rowCount();
		
		if(iz>0){
		this.addChildItem(dataTable, "0040", "业务主体", "sefpivap.do?method=fwPagePSOJsp&piid=" + piid, null, null);		
		}
		buffer.setLength(0);
		sql.setSql(buffer.append(" select t.proc_inst_id_ childpiid ")
				 .append("  from activiti.act_hi_procinst t ")
				 .append(" where t.super_process_instance_id_= ? ").toString());
		sql.setString(1, piid);
		// Child instances are found in activiti.act_hi_procinst by super_process_instance_id_; one
		// or more of them adds item 0070.
		int cpi =sql.executeQuery().size();
		if(cpi>0){
			this.addChildItem(dataTable, "0070", "子流程","sefpivap.do?method=fwChildProcessJsp&piid="+piid,null,null);			
		}
		this.addChildItem(dataTable, "0080", "我在Activiti中的身份","sefpivap.do?method=fwPageMyRoleJsp&piid="+piid,null,null);
		
		this.addChildItem(dataTable, "0090", "流程实例透视","seftivap.do?method=getProcessInstance&piid="+piid,"createProcessInstanceNodes",param);
	}
	
	public void createDisplasyworkNodes(String dataTable, DataObject param) throws Exception {
		this.addChildItem(dataTable, "0011", "工单展示内容","sefpivap.do?method=fwPagePublishedWorkSheet&piid="+param.getString("piid"),null,null);
	}
	
	public void createProcessInstanceNodes(String dataTable, DataObject param) throws Exception {
		this.addChildItem(dataTable, "0091", "流程变量","seftivap.do?method=getProcessVariable&piid="+param.getString("piid"),null,null);
	}
	
	
	/**
	 * Lists the sheet tables under item 0030. The rows come sorted by is_mastertable descending,
	 * so row 0 is taken as the master table and every later row as a slave table. Item ids are the
	 * table names with dots removed; for example, "a.b" becomes "ab".
	 */
	public void createWorkSheetNodes(String dataTable, DataObject param) throws Exception {
		String pdaid = param.getString("pdaid");
		String piid = param.getString("piid");
		Sql sql =new Sql();
		sql.setSql("select t.table_name, t.is_mastertable, t.wsdid from bpzone.ws_table t "
				+ " where t.pdaid = ? order by is_mastertable desc");
		sql.setString(1, pdaid);
		DataStore sheet =sql.executeQuery();
		
		//拿到工单表的名称
		//第一行是主工单数据透视表
		if (sheet.rowCount() > 0) {
			String table_name = sheet.getString(0, "table_name");
			this.addChildItem(dataTable, table_name.replace(".", ""), table_name, "sefpivap.do?method=fwPageMasterSheetDataJsp&table_name="+table_name+"&piid="+piid,null,null);
		}

		for(int i=1;i<sheet.rowCount();i++){
			String table =sheet.getString(i, "table_name");
		
			this.addChildItem(dataTable, table.replace(".", ""), table, "sefpivap.do?method=fwPageSlaveSheetDataJsp&table_name="+table+"&piid="+piid,null,null);
		}
		
		//各个载入工单的情况
		StringBuffer buffer =new StringBuffer();
		buffer.append("select lws.wsdid,lws.wso_appid from  bpzone.loadws lws");
		buffer.append(" where lws.pdaid =? ");
		sql.setSql(buffer.toString());
		sql.setString(1,pdaid);
		DataStore loadWsStore = sql.executeQuery();
		
		DataStore sheetS =new DataStore();
		
		for(int k=0;k<loadWsStore.size();k++){
			String wsdid =loadWsStore.getString(k, "wsdid");
			buffer.setLength(0);
			buffer.append(" select lower(wt.table_name) table_name,wt.is_mastertable ");
			buffer.append(" from bpzone.ws_table wt ,bpzone.process_define_in_activiti pdia ");
			buffer.append(" where wt.pdaid = pdia.pdaid  and pdia.wsdid = ? ");
			buffer.append(" order by wt.is_mastertable desc ");
			sql.setSql(buffer.toString());
			sql.setString(1,wsdid);
			sheetS.combineDatastore(sql.executeQuery());
			
		}
		// Load-sheet tables are labelled and linked by their is_mastertable value: "1" gives a
		// master page, "0" gives a slave page, and any other value adds nothing.
		for(int j=0;j<sheetS.size();j++){
			String sheetName = sheetS.getString(j, "table_name");
			String sheetsName = sheetName.replace(".", "");
			String ism = sheetS.getString(j, "is_mastertable");
			if(ism.equals("1")){
				this.addChildItem(dataTable, sheetsName ,  sheetName+"(载入工单"+"主表"+")", "sefpivap.do?method=fwPageMasterSheetDataJsp&table_name="+sheetName+"&piid="+piid,null,null);
			}else if(ism.equals("0")){
				this.addChildItem(dataTable, sheetsName ,  sheetName+"(载入工单"+"辅表"+")", "sefpivap.do?method=fwPageSlaveSheetDataJsp&table_name="+sheetName+"&piid="+piid,null,null);
			}
		}
	}

	public void init(DataObject param) throws Exception
	{
		String piid = param.getString("piid");
		// Nothing is added for a missing or empty piid, so the tree stays empty.
		if(piid!=null&&!"".equals(piid)){
			this.addChildItem(null, piid, "流程实例(" + piid+")", "sefpivap.do?method=fwPageBusinessSummaryJsp&piid=" + piid , "PiNodes", param);
		}
	}

}
