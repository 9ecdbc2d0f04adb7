/*
 * Builds the tree for one process definition activation, keyed by the pdaid in param. init adds
 * the root item "001", labelled with the pdaid itself and linking a page that also receives pdid.
 * It pairs that root with pdaNodes and the same param, and pdaNodes adds the page links below it.
 * createtablenods and dppNods fill other branches: the first links raw table views for the pdaid,
 * the second lists the rows of bpzone.dpp.
 */
package com.solvovex.apps.process.detail.debug.tree;

import com.solvovex.framework.taglib.smarttree.STreeBuilderSupport;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

public class PdaTree extends STreeBuilderSupport
{

	private static final long serialVersionUID = 1L;

	/**
	 * Adds twelve fixed links to the seftable.do table viewers, each naming its table in the table
	 * parameter. All of them filter by pdaid except the PROCESS_DEFINE link, which uses pdid, so
	 * param needs both keys. No database access happens here.
	 */
	public void createtablenods(String dataTable, DataObject param) throws Exception {
		String pdaid = param.getString("pdaid");
		String pdid = param.getString("pdid");
		this.addChildItem(dataTable, "0101", "PDA定义", "seftable.do?method=fwSingleLineResultJSP&pdaid="+pdaid
				+ "&table=PROCESS_DEFINE_IN_ACTIVITI", null, null);
		
		this.addChildItem(dataTable, "0101", "PD定义", "seftable.do?method=fwSingleLineResultForPdidJSP&pdid="+pdid
				+ "&table=PROCESS_DEFINE", null, null);
		
		this.addChildItem(dataTable, "0102", "任务节点", "seftable.do?method=fwMultiLineResultJSP&pdaid="+pdaid
				+ "&table=TASK_POINT", null, null);
		
		this.addChildItem(dataTable, "0103", "岗位任务", "seftable.do?method=fwdutyposition_task&pdaid="+pdaid
				+ "&table=DUTYPOSITION_TASK", null, null);
		
		this.addChildItem(dataTable, "0104", "岗位角色类型", "seftable.do?method=fwdproletype&pdaid="+pdaid
				+ "&table=DPROLETYPE", null, null);
		
		this.addChildItem(dataTable, "0105", "岗位任务_角色关系", "seftable.do?method=fwdutyposition_task_role&pdaid="+pdaid
				+ "&table=DUTYPOSITION_TASK_ROLE", null, null);
		
		this.addChildItem(dataTable, "0106", "工单表定义", "seftable.do?method=fwMultiLineResultJSP&pdaid="+pdaid
				+ "&table=WS_TABLE", null, null);
		
		this.addChildItem(dataTable, "0107", "载入工单表", "seftable.do?method=fwMultiLineResultJSP&pdaid="+pdaid
				+ "&table=LOADWS", null, null);
		
		this.addChildItem(dataTable, "0108", "流程变量", "seftable.do?method=fwMultiLineResultJSP&pdaid="+pdaid
				+ "&table=PROCESS_VAR", null, null);
		
		this.addChildItem(dataTable, "0109", "流程VAP", "seftable.do?method=fwMultiLineResultJSP&pdaid="+pdaid
				+ "&table=PROCESS_VAPINFOR", null, null);
		
		this.addChildItem(dataTable, "0110", "流程业务范畴", "seftable.do?method=fwMultiLineResultJSP&pdaid="+pdaid
				+ "&table=PROCESS_BUSINESSTYPE", null, null);
		
		this.addChildItem(dataTable, "0110", "子流程信息", "seftable.do?method=fwMultiLineResultJSP&pdaid="+pdaid
				+ "&table=CALLACTIVITI_TASK", null, null);
	}
	
	/**
	 * Adds one child per bpzone.dpp row of the pdaid, in result order. The row's dppsn is both the
	 * item id and the page parameter, and jgtz is the label. With no rows, nothing is added.
	 */
	public void dppNods(String dataTable, DataObject param) throws Exception {
		String pdaid = param.getString("pdaid");
		Sql sql =new Sql();
		sql.setSql("select t.dppsn,t.jgtz from bpzone.dpp t  where t.pdaid = ?");
		sql.setString(1, pdaid);
		DataStore dppsn =sql.executeQuery();
		for(int i=0;i<dppsn.rowCount();i++){
			String dppsn_id = dppsn.getString(i, "dppsn");
			this.addChildItem(dataTable, dppsn_id, dppsn.getString(i, "jgtz"),"sefpdavap.do?method=fwPagePostTaskJsp&dppsn="+dppsn_id,null,null);
			
		}
		
	}

	public void init(DataObject param) throws Exception
	{
		String pdaid = param.getString("pdaid");
		// 表格的id为001
		this.addChildItem(null, "001", pdaid, "sefpdavap.do?method=fwPagePdaInfoJsp&pdaid=" + pdaid+"&pdid="+param.getString("pdid"), "pdaNodes", param);
	}

	/**
	 * Seven links are always added, and three more depend on lookups by the same pdaid.
	 */
	public void pdaNodes(String dataTable, DataObject param) throws Exception
	{
		String pdaid = param.getString("pdaid");
		this.addChildItem(dataTable, "0010", "任务节点", "sefpdavap.do?method=fwPagedutyPositioJsp&pdaid=" + pdaid, null, null);
		this.addChildItem(dataTable, "0020", "工单表", "sefpdavap.do?method=fwPageWorkSheetTableJsp&pdaid=" + pdaid, null, null);
		this.addChildItem(dataTable, "0021", "载入工单", "sefpdavap.do?method=fwPageLoadWorkSheetTableJsp&pdaid=" + pdaid, null, null);
		this.addChildItem(dataTable, "0030", "流程变量", "sefpdavap.do?method=fwPageProcessVarJsp&pdaid=" + pdaid, null, null);
		// One Sql object serves all three lookups; each setSql is followed by a fresh setString
		// for placeholder 1, because the statement text changes each time.
		Sql sql =new Sql();
		this.addChildItem(dataTable, "0040", "岗位任务", "sefpdavap.do?method=fwPagePostTaskJsp&pdaid=" + pdaid, null, null);
		this.addChildItem(dataTable, "0050", "VAP信息", "sefpdavap.do?method=fwPageProcessVapJsp&pdaid=" + pdaid, null, null);
		sql.setSql("select bp.wso_appid from bpzone.process_define_in_activiti bp  where pdaid = ? ");
		sql.setString(1, pdaid);
		// Only the wso_appid of the first matching row is compared. Calling "HSU".equals on it
		// means a null value does not throw; it simply skips item 0070.
		if ("HSU".equals(sql.executeQuery().getString(0, "wso_appid")))
		{
			this.addChildItem(dataTable, "0070", "HSU流程开启信息","sefpdavap.do?method=fwPagePDAHsuProcess&pdaid="+pdaid,null, null);
		}
		this.addChildItem(dataTable, "0071", "业务范畴", "sefpdavap.do?method=fwPageYwgfcEjdwJsp&pdaid=" + pdaid, null, null);
		sql.setSql("select cat.catid,cat.pdaid,cat.pdid from bpzone.CALLACTIVITI_TASK cat  where cat.pdaid = ?");//CatInfo
		sql.setString(1, pdaid);
		// The CAT and AdditionalPO items appear only when their tables hold at least one row for
		// the pdaid; the selected columns themselves are not read.
		if(sql.executeQuery().size() != 0){
			this.addChildItem(dataTable, "0080", "CAT", "sefpdavap.do?method=fwCatInfo&pdaid="+pdaid, null,null);
		}
		sql.setSql("SELECT ap.potypeid FROM bpzone.Additionalpo ap WHERE ap.pdaid  = ?");//AdditionalPO
		sql.setString(1, pdaid);
		if(sql.executeQuery().size() != 0){
			this.addChildItem(dataTable, "0090", "AdditionalPO", "sefpdavap.do?method=fwAdditionalPO&pdaid="+pdaid, null,null);
		}
	}
	
}
