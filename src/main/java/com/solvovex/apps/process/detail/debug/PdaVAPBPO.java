/*
 * Serves the read and maintenance screens for process definitions and their versions. Each public
 * method takes a DataObject of request parameters, runs one or more parameterised queries on the
 * bpzone tables through the inherited sql helper, and returns the resulting DataStores under fixed
 * keys in a new DataObject. Every method shares that one helper, so each query sets its SQL text,
 * binds its placeholders by position and executes before the next query reuses it. Some methods
 * reshape results in memory: they keep only the newest version row, swap ids for labels, or append
 * loaded work-sheet tables. queryYwfcEjdw builds two fixed category grids and passes them through
 * the two private marking methods, and modifyHsuProcssMedel is the only method that writes,
 * updating a process definition's two open modes.
 */
package com.solvovex.apps.process.detail.debug;

import com.solvovex.apps.process.bean.PDBean;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;
import com.lowagie.text.DocumentException;

import java.sql.Blob;
import java.sql.SQLException;
import java.util.Iterator;

/**
 * Business process object whose public methods each take a parameter DataObject and answer with a
 * DataObject; the sql statement helper used throughout is not declared here and comes from BPO.
 */
public class PdaVAPBPO extends BPO
{


	//   YWFC 处理机构业务分层数据-----------removeable
	private DataStore dealOrgYwfcData(DataStore ds, String pdaid)
			throws AppException, BusinessException
	{
		//查询出pdid对应优化前业务分层(旧)，如果存在，则将初始化值统一设置为选择
		StringBuffer sb = new StringBuffer();
		// Reads every business-type id recorded for this version in process_businesstype, with no
		// filter on the id value, so any stored id is a candidate for marking.
		sb.append(" select a.ywlxid  ")
				.append("   from bpzone.process_businesstype a ")
				.append("  where a.pdaid = ? ");
		// The shared helper is given new SQL text and then bound; binding before setSql would
		// attach the value to the previous statement.
		sql.setSql(sb.toString());
		sql.setString(1, pdaid);
		DataStore oldBusClass = sql.executeQuery();
		// Each stored id is tried against the three id columns of the grid in turn, first ywlxid1,
		// then ywlxid2, then ywlxid3.
		Iterator it = oldBusClass.iterator();
		//原值标记为1，如果需要选中，则改为2
		while (it.hasNext())
		{
			DataObject row = (DataObject) it.next();
			String ywlxid = row.getString("ywlxid");
			// find takes a filter expression built by appending the id to the column name and
			// yields a row index; the code treats a negative result as no match.
			int i = ds.find(" ywlxid1 == " + ywlxid);
			//向量视角一
			if (i >= 0)
			{
				// queryYwfcEjdw starts these flags at 1, and 2 marks the category as already
				// recorded for the version. Example: a stored id 102 matches the second grid row
				// in ywlxid1, so that row's selected1 becomes 2.
				ds.put(i, "selected1", "2");
				// continue stops the search once a column has matched, so one stored id raises at
				// most one flag.
				continue;
			}
			//向量视角二
			int j = ds.find("ywlxid2 == " + ywlxid);
			if (j >= 0)
			{
				ds.put(j, "selected2", "2");
				continue;
			}
			//向量视角三
			int k = ds.find("ywlxid3 == " + ywlxid);
			// An id found in none of the three columns leaves the grid unchanged.
			if (k >= 0)
			{
				ds.put(k, "selected3", "2");
			}
		}
		// The same DataStore that was passed in is returned after being updated in place.
		return ds;
	}
	//   Other 处理其他业务分层数据-----------removeable
	private DataStore dealOtherYwfcData(DataStore ds, String pdaid)
			throws AppException, BusinessException
	{
		//查询出pdid对应优化前业务分层(旧)
		StringBuffer sb = new StringBuffer();
		// Only the ids 901, 950 and 951 are read back, so the other rows of the other-scope grid
		// keep selected at 1 whatever else is stored for the version.
		sb.append(" select a.ywlxid  ")
				.append("   from bpzone.process_businesstype a ")
				.append("  where a.pdaid = ? ")
				.append("  and  a.ywlxid in ('901' , '950' , '951')  ");
		sql.setSql(sb.toString());
		sql.setString(1, pdaid);
		DataStore oldBusClass = sql.executeQuery();

		//ywlxid为901 ， 950 ，951时 才需要查询其他业务范畴
		Iterator it = oldBusClass.iterator();
		while (it.hasNext())
		{
			DataObject row = (DataObject) it.next();
			String ywlxid = row.getString("ywlxid");
			// Same row lookup as in dealOrgYwfcData, but against the single ywlxid column of the
			// other-scope grid.
			int i = ds.find(" ywlxid == " + ywlxid);
			if (i >= 0)
			{
				// A matched row is flagged 2; rows with no stored id keep their initial 1.
				ds.put(i, "selected", "2");
			}
		}

		return ds;
	}

	// 判断流程实例是否存在----------removeable
	public DataObject checkPdExist(DataObject para) throws Exception
	{
		String pdid = para.getString("pdid");

		StringBuffer sb = new StringBuffer();
		sb.setLength(0);
		// Any row in process_define_in_activiti for the pdid counts as existence; how many
		// versions there are is not reported.
		sb.append(" select pdia.pdaid")
				.append("   from bpzone.process_define_in_activiti pdia")
				.append(" where pdia.pdid = ? ");
		sql.setSql(sb.toString());
		sql.setString(1, pdid);
		DataStore ds = sql.executeQuery();
		String exit = "true";
		// Zero rows give false; one or more rows leave the default true.
		if (ds.rowCount() == 0)
		{
			exit = "false";
		}
		DataObject re = new DataObject();
		// The answer is the string true or false under the key exist, not a boolean.
		re.put("exist", exit);

		return re;
	}

	/**
	 * detail_process_hsu 配置HSU流程信息（流程绘制系统、用户配置自动生成系统）窗口初始化
	 * <p>
	 * 解决只能外挂一次流程版本问题，扩展到前向兼容的多版本流程
	 *
	 * @param para 参数 pdid 流程ID
	 */
	public final DataObject configHsuProcess(DataObject para) throws Exception
	{
		String pdid = para.getString("pdid");

		String sql_str = "";
		StringBuffer sb = new StringBuffer();
		// The query that follows keeps one version per pdid. row_number partitions by pdid and
		// orders bv, mv and sv numerically, descending, so rn = 1 is the highest version.
		// to_number puts version 10 above 9, which text ordering would not. Only dev, remade and
		// released versions count, and ptms and qsyth are shown as × for 0 and √ for 1.
		sb.setLength(0);
		//根据pdid获取每个流程最新的版本（按bv、mv、sv倒序）
		sb.append("select pd.xtkqlczxms, ")
				.append("       pd.yhpzkqlcms, ")
				.append("       pdia.pdaid, ")
				.append("       decode(pdia.ptms,'0','×','1','√') ptms, ")
				.append("       decode(pdia.qsyth,'0','×','1','√') qsyth, ")
				.append("       pd.pdid ,pd.pdlabel")
				.append("  from bpzone.process_define pd, ")
				.append(
						"       (SELECT pdaid, ptms, qsyth, pdid ")
				.append(
						"          FROM (SELECT row_number() over(partition by pdid order by to_number(pv.bv) desc, to_number(pv.mv) desc, to_number(pv.sv) desc) rn, ")
				.append(
						"                       pv.pdid, ")
				.append(
						"                       pv.pdaid, ")
				.append(
						"                       pv.ptms, ")
				.append("                       pv.qsyth ")
				.append("                  from bpzone.process_define_in_activiti pv ")
				.append("                 where pv.pdid = ? ")
				.append(
						"                   and (pv.versiontype = 'dev' or pv.versiontype = 'remade' or pv.versiontype = 'released')) ")
				.append("         WHERE rn = 1) pdia ")
				.append(" where pd.pdid = pdia.pdid ");
		sql_str = sb.toString();
		sql.setSql(sql_str);
		// The single placeholder sits inside the inner query, so the pdid filter applies before
		// the ranking.
		sql.setString(1, pdid);
		DataStore vds = sql.executeQuery();
		DataObject out = new DataObject();
		// vds has rows only for the top-ranked version and is empty when the pdid has no version
		// of the listed types.
		out.put("vds", vds);
		return out;
	}

	/**
	 * 确定岗位对应角色 (岗位与角色定义->岗位节点与角色关系)窗口初始化
	 * <p>
	 * 1.岗位节点定义 2依托角色类型定义，岗位节点与角色关系
	 *
	 * @param para
	 * @return
	 * @throws Exception
	 */
	public DataObject dutypos(DataObject para) throws Exception
	{
		String pdaid = para.getString("pdaid");
		// All three queries below bind pdaid first and dptdid second.
		String dptdid = para.getString("dptdid");

		String sql_str = "";
		StringBuffer sb = new StringBuffer();
		/*岗位节点定义*/
		sb.append(" select bd.dptdlabel, bd.dptdid ");
		sb.append(
				"   from bpzone.dutyposition_task bd ,bpzone.process_define_in_activiti pdia");
		// The version row is joined only to obtain its pdid, which ties the duty-position task to
		// the same process as the version.
		sb.append(" where pdia.pdaid = ? and bd.dptdid = ? and pdia.pdid = bd.pdid ");
		sql_str = sb.toString();
		sql.setSql(sql_str);
		sql.setString(1, pdaid);
		sql.setString(2, dptdid);
		DataStore vds1 = sql.executeQuery();
		DataObject out = new DataObject();
		out.put("vds1", vds1);
		/*依赖角色定义,岗位节点与角色关系*/
		sb.setLength(0);
		// The buffer is cleared before each new statement so no text from the previous query
		// carries over.
		sb.append(" select dptr.roleid, bs.name ");
		sb.append(
				"   from bpzone.dutyposition_task_role dptr, bpzone.syscode bs ,bpzone.process_define_in_activiti pdia");
		// roleeffectmode is matched to syscode.value so that each role comes back with the name of
		// its effect mode.
		sb.append(" where pdia.pdaid = ? and dptr.dptdid = ? and dptr.roleeffectmode = bs.value and pdia.pdid = dptr.pdid ");
		sql_str = sb.toString();
		sql.setSql(sql_str);
		sql.setString(1, pdaid);
		sql.setString(2, dptdid);
		//把结果集set到流水线(执行结果)
		DataStore vds2 = sql.executeQuery();

		out.put("vds2", vds2);
		//得到岗位角色属性
		sb.setLength(0);
		// Third query: the role types defined for the same duty-position node within the version's
		// process.
		sb.append(
				" SELECT dptr.roletypeid,dptr.roletypelabel ")
				.append(
						"   from bpzone.dproletype dptr ,bpzone.process_define_in_activiti pdia ")
				.append(
						" where pdia.pdaid = ? and dptr.dptdid = ?  and pdia.pdid = dptr.pdid ");
		sql_str = sb.toString();
		sql.setSql(sql_str);
		sql.setString(1, pdaid);
		sql.setString(2, dptdid);
		DataStore vds3 = sql.executeQuery();
		out.put("vds3", vds3);
		// The keys vds1, vds2 and vds3 follow the order of the three queries.
		return out;
	}

	/**
	 * 填充VapInfoPanel数据Panel(virtualapplicationpointinfopanel)
	 *
	 */
	public DataObject fillVapInfoPanelData(DataObject para) throws
			AppException
	{
		String vapsn = para.getString("vapsn");
		String pdaid = para.getString("pdaid");
		StringBuffer sb = new StringBuffer();
		// vaptype 0 and 1 become VapByURL and VapTreeView; under Oracle decode with no default,
		// any other code gives null.
		sb.append(
				"select pv.vapid,decode(pv.vaptype,'0','VapByURL','1','VapTreeView') vaptype,pv.vapwintitle,pv.vapurl,pv.vaptreeclassname,pv.vaptreeinitmethod,pv.vaptreepara,pv.vaptreekey,pv.vaplabel,pv.iconname ")
				.append("from bpzone.process_vapinfor pv ")
				.append("where pv.vapsn=? and pdaid = ?");
		sql.setSql(sb.toString());
		// Placeholders are bound in text order, vapsn first and then pdaid, so a VAP is identified
		// by its serial number within one version.
		sql.setString(1, vapsn);
		sql.setString(2, pdaid);
		DataStore vds = sql.executeQuery();
		DataObject out = new DataObject();
		out.put("vapinfo", vds);
		return out;
	}

	/**
	 * process_callaciviti (编辑子流程提交内部窗口初始化)
	 * <p>
	 * 1.卡任务活动定义
	 * <p>
	 * 定义被外挂子流程的信息 2审批表定义
	 *
	 * @param para
	 * @return
	 * @throws Exception
	 */
	public DataObject fwCATInfo(DataObject para) throws Exception
	{
		String pdaid = para.getString("pdaid");
		String sql_str = "";
		StringBuffer sb = new StringBuffer();
		/*卡任务活动定义*/
		sb.setLength(0);
		// Returns each call-activity task id of the version together with its pdid column.
		sb.append(" select cat.catid,cat.pdid")
				.append("   from bpzone.callactiviti_task cat")
				.append(" where cat.pdaid = ? ");
		sql_str = sb.toString();

		sql.setSql(sql_str);
		sql.setString(1, pdaid);
		DataStore vds = sql.executeQuery();

		DataObject out = new DataObject();

		out.put("vds", vds);
		return out;
	}


	//---------------------版本管理

	/**
	 * 流程版本提交初始化，按pdid前缀查询流程版本，填充流程版本提交下拉框
	 *
	 * @param para
	 * @return
	 * @throws Exception
	 */
	public final DataObject fwHsuPortalSearchPdid(DataObject para) throws
			Exception
	{
		String pdid = para.getString("pdid");

		StringBuffer sb = new StringBuffer();
		sb.append(
				" select bp.pdid, bp.pdlabel,bp.pdaid,decode(bp.qsyth,'0','×','1','√') qsyth,decode(bp.ptms,'0','×','1','√') ptms ,decode(bpd.yhpzkqlcms,'0','停开','1','普通模式','2','全市一体化') yhpzkqlcms, decode(bpd.xtkqlczxms,'0','停开','1','普通模式','2','全市一体化') xtkqlczxms")
				.append("   from bpzone.process_define_in_activiti bp, bpzone.process_define bpd ")
				.append("   where bp.pdid = bpd.pdid and upper(bp.pdid) like ?")
				.append("order by bp.pdid");
		sql.setSql(sb.toString());
		// A null or empty pdid becomes the pattern %, which matches every id. Otherwise the input
		// is upper-cased and given a trailing %, and it is compared with upper(bp.pdid), so the
		// match is a case-insensitive prefix. Example: abc binds ABC% and finds both ABC01 and
		// abc02.
		sql.setString(1, pdid == null || "".equals(pdid) ? "%" : pdid.toUpperCase() + "%");
		DataStore vds = sql.executeQuery();

		DataObject out = new DataObject();
		// The result goes under processmodel, the same key used by fwPageHsuPortal and
		// searchHsuBP, so all three can feed the same grid.
		out.put("processmodel", vds);
		return out;
	}

	/**
	 * 页面变量查询
	 *
	 * @param para
	 * @return
	 * @throws Exception
	 */
	public final DataObject fwPageHsuPortal(DataObject para) throws Exception
	{
		String sql_str = "";
		// Same columns and decodes as fwHsuPortalSearchPdid but with no pdid filter, so every
		// version of every process is listed, ordered by pdid.
		StringBuffer sb = new StringBuffer();
		//包含优化前后字段
		sb.append(
				" select bp.pdid, bp.pdlabel,bp.pdaid,decode(bp.qsyth,'0','×','1','√') qsyth,decode(bp.ptms,'0','×','1','√') ptms ,decode(bpd.yhpzkqlcms,'0','停开','1','普通模式','2','全市一体化') yhpzkqlcms, decode(bpd.xtkqlczxms,'0','停开','1','普通模式','2','全市一体化') xtkqlczxms")
				.append("   from bpzone.process_define_in_activiti bp, bpzone.process_define bpd ")
				.append("   where bp.pdid = bpd.pdid ")
				.append("order by bp.pdid");
		sql_str = sb.toString();
		sql.setSql(sql_str);
		DataStore vds = sql.executeQuery();
		DataObject out = new DataObject();
		out.put("processmodel", vds);
		return out;
	}

	/**
	 * 流程版本业务信息维护窗口初始化
	 *
	 * @param para
	 * @return
	 * @throws Exception
	 */
	public final DataObject fwPageHsuProcess(DataObject para) throws Exception
	{
		String pdid = para.getString("pdid");
		String sql_str = "";
		StringBuffer sb = new StringBuffer();

		sb.setLength(0);
		sb.append(
				" select pdia.ddlb,pdia.pdid,pdia.pdaid,decode(pdia.filterbiz,'0','否','1','是') filterbiz,pdia.ywbljglx,decode(pdia.qsyth,'0','×','1','√') qsyth ,decode(pdia.ptms,'0','×','1','√') ptms  ,decode(pd.yhpzkqlcms,'0','停开','1','普通模式','2','全市一体化') yhpzkqlcms, decode(pd.xtkqlczxms,'0','停开','1','普通模式','2','全市一体化') xtkqlczxms");
		sb.append("   from bpzone.process_define_in_activiti pdia,bpzone.process_define pd");
		sb.append(" where pdia.pdid = ? and pdia.pdid=pd.pdid ");
		//版本录入时间先后顺序
		sb.append(" order by publish_time desc");
		sql_str = sb.toString();
		sql.setSql(sql_str);
		sql.setString(1, pdid);
		DataStore vds1 = sql.executeQuery();
		DataObject rowTmp = new DataObject();

		// When several versions exist, only row 0 is kept. The row is read into rowTmp, the store
		// is cleared, and the row is added back; a single row is left as it is.
		if (vds1.rowCount() > 1)
		{
			//保留最新版本
			rowTmp = vds1.getRow(0);
			vds1.clear();
			vds1.addRow(rowTmp);
		}

		// Second query: the two open modes come from process_define alone and are returned
		// separately as vds3.
		sb.setLength(0);
		//增加优化前后字段
		sb.append("select decode(pd.yhpzkqlcms,'0','停开','1','普通模式','2','全市一体化') yhpzkqlcms ,")
				.append("decode(pd.xtkqlczxms,'0','停开','1','普通模式','2','全市一体化') xtkqlczxms ")
				.append(" from bpzone.process_define pd ")
				.append(" where pd.pdid = ?");
		sql_str = sb.toString();
		sql.setSql(sql_str);
		sql.setString(1, pdid);
		DataStore vds3 = sql.executeQuery();

		// pdaid1 comes from the kept newest row and is used only to build the window title.
		String pdaid1 = vds1.getString(0, "pdaid");
		DataObject out = new DataObject();
		out.put("vds1", vds1);
		out.put("vds3", vds3);
		String formtitle = "(最新)流程版本定义(" + pdaid1 + ")的开启流程信息";
		out.put("formtitle", formtitle);
		return out;
	}

	/**
	 * 加载工单窗口初始化
	 *
	 * @param para
	 * @return
	 * @throws Exception
	 */
	public DataObject fwPageLoadWorkSheetTableJsp(DataObject para) throws
			Exception
	{
		String pdaid = para.getString("pdaid");
		String sql_str = "";
		StringBuffer sb = new StringBuffer();
		sb.append(" select lw.wsdid,lw.wsoname,lw.wso_appid ")
				.append("   from bpzone.loadws lw").append(" where lw.pdaid = ? ");
		sql_str = sb.toString();
		sql.setSql(sql_str);
		sql.setString(1, pdaid);
		DataStore vds = sql.executeQuery();
		DataObject out = new DataObject();

		out.put("vds", vds);

		return out;
	}

	/**
	 * 流程版本业务信息维护窗口初始化
	 *
	 * @param para
	 * @return
	 * @throws AppException
	 */
	public final Object fwPagePDAHsuProcess(DataObject para) throws
			AppException
	{
		String pdaid = para.getString("pdaid");
		String sql_str = "";
		StringBuffer sb = new StringBuffer();
		sb.setLength(0);
		sb.append(
				" select pda.ddlb,pda.pdid,pda.pdaid,decode(pda.filterbiz,'0','否','1','是') filterbiz,pda.ywbljglx,decode(pda.qsyth,'0','×','1','√') qsyth ,decode(pda.ptms,'0','×','1','√') ptms ");
		sb.append("   from bpzone.process_define_in_activiti pda");
		// Looks up one version directly by pdaid, unlike fwPageHsuProcess, which looks up by pdid
		// and keeps the newest.
		sb.append(" where pda.pdaid = ?");

		sql_str = sb.toString();
		sql.setSql(sql_str);
		sql.setString(1, pdaid);
		DataStore vds1 = sql.executeQuery();
		// Row 0's pdid links the version to its process definition for the open-mode query.
		String pdid = vds1.getString(0, "pdid");

		sb.setLength(0);
		// The open-mode codes 0, 1 and 2 are decoded to display text, the same mapping used in the
		// portal queries.
		sb.append("select decode(pd.yhpzkqlcms,'0','停开','1','普通模式','2','全市一体化') yhpzkqlcms ,")
				.append("decode(pd.xtkqlczxms,'0','停开','1','普通模式','2','全市一体化') xtkqlczxms ")
				.append(" from bpzone.process_define pd ")
				.append(" where pd.pdid = ?");
		sql_str = sb.toString();
		sql.setSql(sql_str);
		sql.setString(1, pdid);
		DataStore vds3 = sql.executeQuery();
		DataObject out = new DataObject();
		out.put("vds1", vds1);
		out.put("vds3", vds3);

		return out;
	}

	/**
	 * 填充流程版本维护信息表版本标记
	 *
	 * @param para
	 * @return
	 * @throws Exception
	 */
	public DataObject fwPagePdvInfo(DataObject para) throws Exception
	{

		String pdaid = para.getString("pdaid");
		String sql_str = "";
		StringBuffer sb = new StringBuffer();
		// Reads one version's full maintenance record, decoding yztdlc to three labels and the
		// yes/no flags to 否 and 是.
		sb.append(
				"  select bp.pdid, bp.pdlabel, bp.wsdid, bp.wsdlabel, bp.wso_fullname, bp.wso_appid, bp.pdaid, bp.bv, bp.mv, bp.sv, decode(bp.yztdlc,'0','允许','1','禁止','2','警告')   yztdlc,  decode(bp.deployedflag,'0','否','1','是')   deployedflag, bp.deployed_bpmn_activiti_ver,  bp.firstdptdid,decode(bp.allowbiz,'0','否','1','是') allowbiz,decode(bp.usewso,'0','否','1','是') usewso,bp.poid,bp.potypeid,  bp.versiontype ")
				.append("   from bpzone.process_define_in_activiti bp ")
				.append(" where pdaid = ? ");
		sql_str = sb.toString();
		sql.setSql(sql_str);
		sql.setString(1, pdaid);
		DataStore vds = sql.executeQuery();
		// A missing or empty result raises AppException naming the pdaid, so callers always
		// receive a vds with at least one row.
		if (vds == null || vds.rowCount() == 0)
		{
			throw new AppException("不存在定义为" + pdaid + "的流程。");
		}
		// A display column version is added to row 0 by joining bv, mv and sv with dots. Example:
		// bv 2, mv 1 and sv 0 give 2.1.0.
		vds.put(0, "version",
				vds.getString(0, "bv") + "." + vds.getString(0, "mv") + "." +
						vds.getString(0, "sv"));
		DataObject out = new DataObject();
		out.put("vds", vds);
		// versiontype is also copied to the top level so the page can read it without opening vds.
		out.put("versiontype", vds.getString(0, "versiontype"));
		return out;
	}

	/**
	 * 流程定义--岗位节点定义(岗位节点定义与角色关系定义)
	 *
	 * @param para pdaid
	 * @return
	 * @throws Exception
	 */
	public DataObject fwPagePostTask(DataObject para) throws Exception
	{
		String pdaid = para.getString("pdaid");
		String sql_str = "";
		StringBuffer sb = new StringBuffer();
		// distinct collapses duplicate rows from the three-way join, and zcyqclr and autodpclaim
		// are shown as × or √.
		sb.append(
				" select distinct dpt.dptdlabel,dpt.dptdid,decode(tp.zcyqclr,'0','×','1','√') zcyqclr,decode(tp.autodpclaim,'0','×','1','√') autodpclaim,tp.exclusivedp,dpt.status")
				.append(
						"   from bpzone.dutyposition_task dpt,bpzone.task_point tp,bpzone.process_define_in_activiti pdia ")
				.append(
						" where tp.pdaid = ? and dpt.dptdid = tp.dptdid and pdia.pdaid = tp.pdaid and pdia.pdid = dpt.pdid ");
		sql_str = sb.toString();

		sql.setSql(sql_str);
		sql.setString(1, pdaid);

		DataStore vds = sql.executeQuery();

		//针对“岗位执行唯一性检查”字段，本来存的是岗位节点id,如果不为空，则查找节点lable值，换掉显示的id。
		for (int i = 0; i < vds.rowCount(); i++)
		{
			// exclusivedp holds a duty-position node id. When it is set, the row with that dptdid
			// is found in the same result and its label replaces the id. Example: a row with
			// exclusivedp 5 takes the dptdlabel of the row whose dptdid is 5.
			String dptid = vds.getString(i, "exclusivedp");
			if (dptid != null && !dptid.equals(""))
			{
				// The search looks only within this result, so only task points of this version
				// supply labels.
				int ret_dptlabel = vds.find("dptdid == " + dptid);

				String dptlable = vds.getString(ret_dptlabel, "dptdlabel");

				// Rows are changed in place during the loop, but lookups compare dptdid, which is
				// never rewritten, so earlier replacements do not disturb later ones.
				vds.put(i, "exclusivedp", dptlable);
			}
		}

		DataObject out = new DataObject();
		out.put("vds", vds);
		return out;
	}

	/**
	 * 平台接口定义--VAP(虚拟应用连接点)
	 * <p>
	 * 虚拟应用连接点定义
	 *
	 * @return
	 */
	public DataObject fwPageProcessVapJsp(DataObject para) throws AppException
	{

		String pdaid = para.getString("pdaid");
		StringBuffer sb = new StringBuffer();
		sb.append("select pv.vapsn,pv.vapwintitle,pv.vaplabel,pv.vapid ")
				.append("from bpzone.process_vapinfor pv ").append("where pv.pdaid=?");
		sql.setSql(sb.toString());
		sql.setString(1, pdaid);
		DataStore vapGrid = sql.executeQuery();
		DataObject out = new DataObject();
		out.put("vapGrid", vapGrid);
		// pdaid is returned alongside the grid under its own key.
		out.put("pdaid", pdaid);
		return out;
	}

	/**
	 * 平台变量定义--流程变量定义
	 * 附加一列判断是否不能为空
	 *
	 * @param para
	 * @return
	 * @throws Exception
	 */
	public DataObject fwPageProcessVar(DataObject para) throws Exception
	{
		String pdaid = para.getString("pdaid");
		String sql_str = "";
		StringBuffer sb = new StringBuffer();
		// isnotnull 1 shows as √ and 0 as a single space, giving the extra column that marks
		// required variables.
		sb.append(
				" select bp.var_name, bp.var_type, bp.var_chname, bp.comments, bp.pdaid, decode(bp.isnotnull,'0',' ','1','√') isnotnull")
				.append("   from bpzone.process_var bp").append(" where pdaid = ? ");
		sql_str = sb.toString();
		sql.setSql(sql_str);
		sql.setString(1, pdaid);
		DataStore vds = sql.executeQuery();
		DataObject out = new DataObject();
		out.put("processvar", vds);
		return out;
	}

	/**
	 * 平台数据定义--(业务工单定义)页面载入
	 *
	 * @param para
	 * @return
	 * @throws Exception
	 */
	public DataObject fwPageWorkSheet(DataObject para) throws Exception
	{
		String pdaid = para.getString("pdaid");
		String sql_str = "";
		StringBuffer sb = new StringBuffer();
		// First query: the version's own work-sheet tables, with the master flag shown as √ or a
		// space and master rows sorted first.
		sb.append(
				" select decode(bw.is_mastertable,'0',' ','1','√') is_mastertable, bw.table_name ");
		sb.append("   from bpzone.ws_table bw");
		sb.append(" where pdaid = ? ");
		sb.append(" order by is_mastertable desc ");
		sql_str = sb.toString();
		sql.setSql(sql_str);
		sql.setString(1, pdaid);
		//SQL：找出载入的所有的wsid,再把这些工单的表找全 到时候排序是父在子信息流程上面的。
		DataStore dataStore = sql.executeQuery();
		int ls_addLine = 0;
		sb.setLength(0);
		// Lists the work sheets this version loads; each one adds its tables to the grid below.
		sb.append("select lws.wsdid,lws.wso_appid from  bpzone.loadws lws");
		sb.append(" where lws.pdaid =? ");
		sql.setSql(sb.toString());
		sql.setString(1, pdaid);
		DataStore ps_ls_wsd = sql.executeQuery();

		// Collects the tables of every loaded sheet before they are appended to dataStore.
		DataStore ds_ls_wsoid = new DataStore();
		//存在父流程或子流程
		for (int i = 0; i < ps_ls_wsd.size(); i++)
		{
			// Each loaded sheet is looked up through the versions whose wsdid equals it, and the
			// tables of those versions are gathered.
			String wsdid = ps_ls_wsd.getString(i, "wsdid");
			//利用wsid
			sb.setLength(0);
			// distinct removes tables repeated across those versions. decode gives '' for
			// non-master tables, which Oracle treats as null, and nulls sort last in ascending
			// order, so master tables come first within each sheet's block.
			sb.append(" select distinct * from ( ");
			sb.append(
					" select lower(wt.table_name) table_name,decode(wt.is_mastertable,'0','','1','√') is_mastertable ");
			sb.append("from bpzone.ws_table wt ");
			sb.append("where wt.pdaid in (select pdia.pdaid ");
			sb.append("from bpzone.process_define_in_activiti pdia ");
			sb.append("where pdia.wsdid = ?) ");
			sb.append(" ) order by is_mastertable asc ");
			sql.setSql(sb.toString());
			sql.setString(1, wsdid);
			sql.getSqlString();
			// The rows found for each sheet are merged into ds_ls_wsoid.
			ds_ls_wsoid.combineDatastore(sql.executeQuery());
		}
		// Appending starts at index dataStore.size(), just past the version's own tables, so
		// loaded tables are listed after them.
		ls_addLine = dataStore.size();
		for (int k = 0; k < ds_ls_wsoid.size(); k++)
		{

			//主表的话 table_name 末尾 加上（主表） 其他 都是 载入工单辅表
			String table_name = ds_ls_wsoid.getString(k, "table_name");
			//标识是否主表 为null工单辅表 不为空工单主表
			String is_mastertable = ds_ls_wsoid.getString(k, "is_mastertable");
			// decode yields only √ or null here, so one of the two branches below applies.
			// Example: table ab_main flagged √ becomes ab_main(载入工单主表), and with a null flag it
			// becomes ab_main(载入工单辅表).
			String ls_table_name = table_name + "(载入工单";
			if (is_mastertable == null)
			{
				ls_table_name += "辅表)";
			}
			else if ("√".equals(is_mastertable))
			{
				ls_table_name += "主表)";
			}
			// Only table_name is set on appended rows, so the master or auxiliary mark is carried
			// in the name suffix.
			dataStore.put(ls_addLine, "table_name", ls_table_name);
			ls_addLine++;
		}

		DataObject out = new DataObject();
		out.put("vds", dataStore);
		return out;
	}

	/**
	 * 岗位与角色定义→岗位节点与角色关系定义 查询流程版本下的任务节点
	 *
	 * @param para pdaid
	 * @return
	 * @throws Exception
	 */
	public DataObject fwdutyPosition(DataObject para) throws Exception
	{
		StringBuffer sb = new StringBuffer();
		String pdaid = para.getString("pdaid");
		// Lists the version's task points with id, label and task type.
		sb.append(" select  bt.tpid,bt.tdlabel,bt.task_type ")
				.append("   from bpzone.task_point bt").append(" where bt.pdaid = ? ");
		sql.setSql(sb.toString());
		sql.setString(1, pdaid);
		DataStore dataStoreTmp = sql.executeQuery();
		DataObject out = new DataObject();
		out.put("vds", dataStoreTmp);
		return out;
	}

	/**
	 * 查询流程版本已定义的VAP行数
	 *
	 * @param para
	 * @return
	 * @throws AppException
	 */

	public DataObject getVapRow(DataObject para) throws AppException
	{
		String pdaid = para.getString("pdaid");
		StringBuffer sb = new StringBuffer();
		sb.append(" select  pv.vapsn ").append(" from bpzone.process_vapinfor pv ")
				.append(" where pv.pdaid=? ");
		sql.setSql(sb.toString());
		sql.setString(1, pdaid);
		DataStore dataStoreTmp = sql.executeQuery();
		// The count of VAP rows for the version is returned as a decimal string. Example: three
		// rows give 3, and none give 0.
		String rowNum = dataStoreTmp.rowCount() + "";
		DataObject out = new DataObject();
		out.put("rowNum", rowNum);
		return out;
	}

	//---------------------------------------------------------------------------------------
	//			优化前后函数区
	//---------------------------------------------------------------------------------------
	//修改实例版本优化前后令牌版本
	public final DataObject modifyHsuProcssMedel(DataObject para) throws
			Exception
	{
		String pdid = para.getString("pdid");
		String yhpzkqlcms = para.getString("yhpzkqlcms");
		String sql_str = "";
		StringBuffer sb = new StringBuffer();

		// xtkqlczxms defaults to 0 and keeps that value when yhpzkqlcms is 0, in which case no
		// version is read.
		String xtkqlczxms = "0";
		if (!yhpzkqlcms.equals("0"))//如果现应用配置开启模式为非停开，则系统开启相同模式
		{
			// Reads qsyth and ptms for all versions of the pdid, newest publish_time first; only
			// row 0 is used.
			sb.append(" select pdia.qsyth,pdia.ptms");
			sb.append(" from bpzone.process_define_in_activiti pdia ");
			sb.append(" where pdid = ? ");
			sb.append(" order by pdia.publish_time desc ");
			sql_str = sb.toString();
			sql.setSql(sql_str);
			sql.setString(1, pdid);
			DataStore vds = sql.executeQuery();
			String qsyth = vds.getString(0, "qsyth");
			// A missing flag is treated as 0 so the comparisons below see only real values.
			if (qsyth == null || qsyth.equals(""))
			{
				qsyth = "0";
			}
			String ptms = vds.getString(0, "ptms");
			if (ptms == null || ptms.equals(""))
			{
				ptms = "0";
			}

			// If the requested mode needs a flag the newest version does not set, the system mode
			// falls back to 0. The two cases are mode 1 with ptms 0 and mode 2 with qsyth 0.
			if ((ptms.equals("0") && yhpzkqlcms.equals("1"))
					|| (qsyth.equals("0") && yhpzkqlcms.equals("2")))
			{
				//选中的版本不存在时，系统开启停开
				xtkqlczxms = "0";
			}
			else
			{
				//选中的版本存在时，系统开启与应用配置对应
				if (ptms.equals("1") && yhpzkqlcms.equals("1"))
				{
					// Example: yhpzkqlcms 1 with ptms 1 gives xtkqlczxms 1, and yhpzkqlcms 2 with
					// qsyth 1 gives 2.
					xtkqlczxms = "1";
				}
				else if (qsyth.equals("1") && yhpzkqlcms.equals("2"))
				{
					xtkqlczxms = "2";
				}
				else
				{
					// Any other combination stores an empty string, for instance a yhpzkqlcms
					// other than 1 or 2, or a flag value other than 0 or 1.
					xtkqlczxms = "";
				}
			}
		}

		sb.setLength(0);
		// Both modes are written together to process_define: the requested mode unchanged and the
		// derived system mode beside it.
		sb.append(" update bpzone.process_define ")
				.append("    set xtkqlczxms = ? ,yhpzkqlcms=?").append("  where pdid = ? ");
		sql_str = sb.toString();
		sql.setSql(sql_str);
		sql.setString(1, xtkqlczxms);
		sql.setString(2, yhpzkqlcms);
		sql.setString(3, pdid);
		sql.executeUpdate();

		// An empty DataObject is returned; the update is the method's only effect.
		DataObject out = new DataObject();
		return out;
	}

	/**
	 * 查询流程定义的业务分层阶段挂载，即流程定义所用版本（process_define.pdaid）的业务范畴
	 *
	 * @param para pdid
	 * @return 同queryYwfcEjdw，另有所用版本pdaid
	 * @throws AppException
	 * @throws BusinessException
	 */
	public DataObject queryPDYwfcEjdw(DataObject para) throws AppException,
			BusinessException
	{
		DataObject pda = new DataObject();
		// PDBean turns the pdid into the pdaid it reports as active, and the grids are then built
		// for that version.
		pda.put("pdaid", PDBean.createPDBean(para.getString("pdid")).getActivePdaid());
		DataObject retn = queryYwfcEjdw(pda);
		// The resolved pdaid is added to the result so the caller knows which version the flags
		// describe.
		retn.put("pdaid", pda.getString("pdaid"));
		return retn;
	}

	/**
	 * 查询业务分层阶段挂载
	 *
	 * @param para
	 * @return
	 * @throws AppException
	 * @throws BusinessException
	 */
	public DataObject queryYwfcEjdw(DataObject para) throws AppException,
			BusinessException
	{
		String pdaid = para.getString("pdaid");
		// A null or blank pdaid is rejected before any grid is built, since both marking queries
		// bind it.
		if (pdaid == null || "".equals(pdaid.trim()))
		{
			throw new AppException("传入的pdaid为空");
		}

		// Holds ten fixed category rows, each with three id columns and a selected flag per
		// column. The flag starts at 1 where an id is present and at 0 where ywlxid3 is empty.
		DataStore vdsywfc = new DataStore();
		DataObject obj = null;
		StringBuffer sb = new StringBuffer();
		obj = new DataObject();
		obj.put("ywmc", "养老收");
		obj.put("ywlxid1", "101");
		obj.put("selected1", "1");
		obj.put("ywlxid2", "201");
		obj.put("selected2", "1");
		//向量视角三
		obj.put("ywlxid3", "701");
		obj.put("selected3", "1");
		vdsywfc.addRow(obj);
		// sb gathers every row's ids as one parenthesised, quoted, comma-separated list; the last
		// row closes it with a bracket.
		sb.append("('101','201','701',");

		obj = new DataObject();
		obj.put("ywmc", "医疗收");
		obj.put("ywlxid1", "102");
		obj.put("selected1", "1");
		obj.put("ywlxid2", "202");
		obj.put("selected2", "1");
		//向量视角三
		obj.put("ywlxid3", "801");
		obj.put("selected3", "1");
		vdsywfc.addRow(obj);
		sb.append("'102','202','801',");

		obj = new DataObject();
		obj.put("ywmc", "工伤收");
		obj.put("ywlxid1", "103");
		obj.put("selected1", "1");
		obj.put("ywlxid2", "203");
		obj.put("selected2", "1");
		//向量视角三
		obj.put("ywlxid3", "");
		// This row has no third id, so selected3 starts at 0 and dealOrgYwfcData cannot raise it.
		obj.put("selected3", "0");
		vdsywfc.addRow(obj);
		sb.append("'103','203',");

		obj = new DataObject();
		obj.put("ywmc", "生育收");
		obj.put("ywlxid1", "104");
		obj.put("selected1", "1");
		obj.put("ywlxid2", "204");
		obj.put("selected2", "1");
		//向量视角三
		obj.put("ywlxid3", "");
		obj.put("selected3", "0");
		vdsywfc.addRow(obj);
		sb.append("'104','204',");

		obj = new DataObject();
		obj.put("ywmc", "失业收");
		obj.put("ywlxid1", "105");
		obj.put("selected1", "1");
		obj.put("ywlxid2", "205");
		obj.put("selected2", "1");
		//向量视角三
		obj.put("ywlxid3", "");
		obj.put("selected3", "0");
		vdsywfc.addRow(obj);
		sb.append("'105','205',");

		obj = new DataObject();
		obj.put("ywmc", "养老支");
		obj.put("ywlxid1", "301");
		obj.put("selected1", "1");
		obj.put("ywlxid2", "401");
		obj.put("selected2", "1");
		//向量视角三
		obj.put("ywlxid3", "702");
		obj.put("selected3", "1");
		vdsywfc.addRow(obj);
		sb.append("'301','401','702',");

		obj = new DataObject();
		obj.put("ywmc", "医疗支");
		obj.put("ywlxid1", "302");
		obj.put("selected1", "1");
		obj.put("ywlxid2", "402");
		obj.put("selected2", "1");
		//向量视角三
		obj.put("ywlxid3", "802");
		obj.put("selected3", "1");
		vdsywfc.addRow(obj);
		sb.append("'302','402','802',");

		obj = new DataObject();
		obj.put("ywmc", "工伤支");
		obj.put("ywlxid1", "303");
		obj.put("selected1", "1");
		obj.put("ywlxid2", "403");
		obj.put("selected2", "1");
		//向量视角三
		obj.put("ywlxid3", "");
		obj.put("selected3", "0");
		vdsywfc.addRow(obj);
		sb.append("'303','403',");

		obj = new DataObject();
		obj.put("ywmc", "生育支");
		obj.put("ywlxid1", "304");
		obj.put("selected1", "1");
		obj.put("ywlxid2", "404");
		obj.put("selected2", "1");
		//向量视角三
		obj.put("ywlxid3", "");
		obj.put("selected3", "0");
		vdsywfc.addRow(obj);
		sb.append("'304','404',");

		obj = new DataObject();
		obj.put("ywmc", "失业支");
		obj.put("ywlxid1", "305");
		obj.put("selected1", "1");
		obj.put("ywlxid2", "405");
		obj.put("selected2", "1");
		//向量视角三
		obj.put("ywlxid3", "");
		obj.put("selected3", "0");
		vdsywfc.addRow(obj);
		// The closing bracket completes the id list once the tenth row is added.
		sb.append("'305','405')");

		//处理机构业务分层
		vdsywfc = this.dealOrgYwfcData(vdsywfc, pdaid);

		//处理其他业务范畴
		//展示业务范畴
		DataStore dsotherscope = new DataStore();
		DataObject obj2 = null;
		// Second grid: seven other-scope rows with one id each, all starting at selected 1;
		// dealOtherYwfcData can raise only 901, 950 and 951 to 2.
		obj2 = new DataObject();
		obj2.put("ywmc", "公共就业");
		obj2.put("ywlxid", "901");
		obj2.put("selected", "1");
		dsotherscope.addRow(obj2);

		obj2 = new DataObject();
		obj2.put("ywmc", "社保卡");
		obj2.put("ywlxid", "950");
		obj2.put("selected", "1");
		dsotherscope.addRow(obj2);

		obj2 = new DataObject();
		obj2.put("ywmc", "工伤认定鉴定");
		obj2.put("ywlxid", "951");
		obj2.put("selected", "1");
		dsotherscope.addRow(obj2);

		obj2 = new DataObject();
		obj2.put("ywmc", "档案");
		obj2.put("ywlxid", "952");
		obj2.put("selected", "1");
		dsotherscope.addRow(obj2);

		obj2 = new DataObject();
		obj2.put("ywmc", "执业医师管理");
		obj2.put("ywlxid", "953");
		obj2.put("selected", "1");
		dsotherscope.addRow(obj2);

		obj2 = new DataObject();
		obj2.put("ywmc", "劳资代理档案");
		obj2.put("ywlxid", "954");
		obj2.put("selected", "1");
		dsotherscope.addRow(obj2);

		obj2 = new DataObject();
		obj2.put("ywmc", "_SmartOA");
		obj2.put("ywlxid", "999");
		obj2.put("selected", "1");
		dsotherscope.addRow(obj2);

		// Marking must run after all seven rows are added, because find only sees rows already in
		// the store.
		dsotherscope = this.dealOtherYwfcData(dsotherscope, pdaid);

		DataObject retn = new DataObject();
		// Both grids are returned under their own keys, so the page receives the category grid and
		// the other-scope grid together.
		retn.put("vdsywfc", vdsywfc);
		retn.put("dsotherscope", dsotherscope);
		return retn;
	}

	/**
	 * 流程版本提交(流程版本定义)，查询流程版本列表并填充流程版本提交下拉框
	 *
	 * @param para
	 * @return
	 * @throws Exception
	 */
	public final DataObject searchHsuBP(DataObject para) throws Exception
	{
		String sql_str = "";
		StringBuffer sb = new StringBuffer();


		// Same columns as fwPageHsuPortal but with no order by, so rows come back in whatever
		// order the database returns them.
		sb.append(
				" select bp.pdid, bp.pdlabel,bp.pdaid,decode(bp.qsyth,'0','×','1','√') qsyth,decode(bp.ptms,'0','×','1','√') ptms ,decode(bpd.yhpzkqlcms,'0','停开','1','普通模式','2','全市一体化') yhpzkqlcms, decode(bpd.xtkqlczxms,'0','停开','1','普通模式','2','全市一体化') xtkqlczxms")
				.append("   from bpzone.process_define_in_activiti bp, bpzone.process_define bpd ")
				.append("   where bp.pdid = bpd.pdid ");
		sql_str = sb.toString();
		sql.setSql(sql_str);
		DataStore vds = sql.executeQuery();
		DataObject out = new DataObject();
		out.put("processmodel", vds);
		return out;
	}


	/*************************************************************************************************************/
	/* 读流程版本定义中的dpmnpng，返回原始图 */
	public DataObject viewDPMNPng(DataObject para) throws AppException,
			DocumentException, SQLException
	{
		String pdaid = para.getString("pdaid");

		// 读原始图
		String sql_str = " select pdia.dpmnpng  from bpzone.process_define_in_activiti pdia where pdia.pdaid = ?  ";
		sql.setSql(sql_str);
		sql.setString(1, pdaid);
		DataStore vdsA = sql.executeQuery();
		// dpmnpng is read from row 0 as a JDBC Blob.
		Blob blob = (Blob) vdsA.getObject(0, "dpmnpng");
		//返回原始图
		DataObject retn = new DataObject();
		// The Blob's binary stream is returned rather than a byte array, so the caller reads the
		// image from imageStream.
		retn.put("imageStream", blob.getBinaryStream());
		return retn;
	}

	//岗位节点图
	public DataObject viewDptDiagramWithRed(DataObject para) throws
			AppException, DocumentException, SQLException
	{
		String pdaid = para.getString("pdaid");
		String dptdid = para.getString("dptdid");

		// 读原始图
		String sql_str = " select dpmnpng  from bpzone.task_point dpt  where dpt.pdaid = ? and dpt.dptdid = ? ";
		sql.setSql(sql_str);
		sql.setString(1, pdaid);
		sql.setString(2, dptdid);
		DataStore vdsA = sql.executeQuery();
		// Works like viewDPMNPng, but the image comes from the task point that matches both pdaid
		// and dptdid.
		Blob blob = (Blob) vdsA.getObject(0, "dpmnpng");
		//返回岗位图
		DataObject retn = new DataObject();
		// The image is handed back as a stream under the same imageStream key as viewDPMNPng, so
		// one viewer can show either image.
		retn.put("imageStream", blob.getBinaryStream());
		return retn;
	}
}
