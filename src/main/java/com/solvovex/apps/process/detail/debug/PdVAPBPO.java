/*
 * Reads a process definition's detail from the bpzone tables and saves the process's alert and
 * overdue time limits. Each public method takes a DataObject carrying "pdid" (dutypos also needs
 * "dptdid"), runs one or more parameterized queries through the inherited sql helper, and returns
 * the DataStores under fixed keys that the pages and the controller read. Because that single
 * helper is reused, every statement sets its SQL text and rebinds all parameters before executing,
 * and the StringBuffer is cleared with setLength(0) between statements. savePdTimeLimit validates
 * the two day counts, then updates the existing row or inserts a new one.
 */
package com.solvovex.apps.process.detail.debug;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

public class PdVAPBPO extends BPO
{

	/**
	 * 角色与任务关系
	 * @param dobject
	 * @return
	 */
	public DataObject dutypos(DataObject dobject) throws Exception {
		// Both keys are bound into all three queries, which return the task label (vds1), the
		// task's roles with the syscode name whose value equals roleeffectmode (vds2), and the
		// role types (vds3).
		String pdid = dobject.getString("pdid");
		String dptdid = dobject.getString("dptdid");
		StringBuffer buffer = new StringBuffer();
		buffer.append(" select bd.dptdlabel, bd.dptdid ");
		buffer.append("   from bpzone.dutyposition_task bd ");
		buffer.append(" where bd.pdid = ? and bd.dptdid = ?  ");
		sql.setSql(buffer.toString());
		sql.setString(1, pdid);
		sql.setString(2, dptdid);
		DataStore vds1 = sql.executeQuery();
		DataObject result = new DataObject();
		result.put("vds1", vds1);
		// The next statement is built in the same buffer, so without this reset the second select
		// would be appended after the first one's text.
		buffer.setLength(0);
		buffer.append(" select dptr.roleid, bs.name ");
		buffer.append("   from bpzone.dutyposition_task_role dptr, bpzone.syscode bs  ");
		buffer.append(" where dptr.pdid = ? and dptr.dptdid = ? and dptr.roleeffectmode = bs.value ");
		sql.setSql(buffer.toString());
		sql.setString(1, pdid);
		sql.setString(2, dptdid);
		result.put("vds2", sql.executeQuery());
		buffer.setLength(0);
		buffer.append(" SELECT dr.roletypeid,dr.roletypelabel ");
		buffer.append("   from bpzone.dproletype dr  ").append(
				" where dr.pdid = ? and dr.dptdid = ?  ");
		sql.setSql(buffer.toString());
		sql.setString(1, pdid);
		sql.setString(2, dptdid);
		result.put("vds3", sql.executeQuery());
		return result;
	}

	/**
	 * 机构绑定
	 * @param dobject
	 * @return
	 */
	
	public final DataObject fwPageDBID(DataObject dobject) throws Exception{
		// dbds holds the process's bound dbid rows; flagds holds alldbidflag shown as '×' for '0'
		// and '√' for '1', and Oracle decode gives null for any other value.
		DataObject result = new DataObject();
		String pdid = dobject.getString("pdid");
		StringBuffer stringbuffer = new StringBuffer();
		stringbuffer.setLength(0);
		stringbuffer.append(" select pd.pdid,pd.dbid\t,pd.dbidmc\t\t ");
		stringbuffer.append("   from bpzone.pd_dbid      pd       ");
		stringbuffer.append("  where pd.pdid = ?         ");
		sql.setSql(stringbuffer.toString());
		sql.setString(1, pdid);
		DataStore dbds = sql.executeQuery();
		stringbuffer.setLength(0);
		stringbuffer.append(" select decode(p.alldbidflag,'0','×','1','√')\talldbidflag\t ");
		stringbuffer.append("   from bpzone.process_define p        ").append(
				"  where p.pdid = ?         ");
		sql.setSql(stringbuffer.toString());
		sql.setString(1, pdid);
		DataStore flagds = sql.executeQuery();
		result.put("dbds", dbds);
		result.put("flagds", flagds);
		return result;
	}
	
	
	/**
	 * 流程自定义绑定
	 * @param dobject
	 * @return
	 */
	public final DataObject fwPagePDCustom(DataObject dobject) throws Exception
    {
        DataObject result = new DataObject();
        String pdid = dobject.getString("pdid");
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.setLength(0);
        // The outer join pcp.dbid(+) keeps customised rows that have no pd_customed_pdid match.
        // Distinct drops rows the join duplicates, and ywjbjg shows '√' only for '1', with '' for
        // '0'.
        stringbuffer.append(" select distinct pc.orgno,pc.customed_pdid,pc.orgname,pc.dbid,decode(pc.ywjbjg,'0','','1','√') ywjbjg");
        stringbuffer.append("   from bpzone.pd_customed  pc,\t\tbpzone.pd_customed_pdid pcp      ");
        stringbuffer.append("  where pc.customed_pdid = ?    and   pcp.dbid(+) = pc.dbid               ");
        sql.setSql(stringbuffer.toString());
        sql.setString(1, pdid);
        DataStore pcds = sql.executeQuery();
        stringbuffer.setLength(0);
        // The process's own standard_pdid is returned separately as spdds.
        stringbuffer.append(" select pd.standard_pdid ");
        stringbuffer.append("   from bpzone.process_define pd\t\t      ").append("  where pd.pdid = ?                     ");
        sql.setSql(stringbuffer.toString());
        sql.setString(1, pdid);
        DataStore spdds = sql.executeQuery();
        result.put("pcds", pcds);
        result.put("spdds", spdds);
        return result;
    }
	
	public DataObject fwPagePostTask(DataObject dobject) throws Exception {
		String pdid = dobject.getString("pdid");
		StringBuffer buffer = new StringBuffer();
		// Pairs each duty-position task of the process with its task_point row by dptdid, turning
		// the '0'/'1' flags into '×'/'√'.
		buffer
				.append(" select distinct dpt.dptdlabel,dpt.dptdid,decode(tp.zcyqclr,'0','×','1','√') zcyqclr,decode(tp.autodpclaim,'0','×','1','√') autodpclaim,tp.exclusivedp,status")
				.append("   from bpzone.dutyposition_task dpt,bpzone.task_point tp ")
				.append(" where dpt.pdid = ? and dpt.dptdid = tp.dptdid");
		sql.setSql(buffer.toString());
		sql.setString(1, pdid);
		DataStore vds = sql.executeQuery();
		// 互斥岗位编号能找到对应任务时替换为任务名称
		for (int i = 0; i < vds.rowCount(); i++) {
			String exclusive = vds.getString(i,"exclusivedp");
			// Null or empty values are left untouched. Otherwise the value is matched as a dptdid
			// among the rows of this same result, and replaced with that row's label when found.
			// It is kept as is when no row matches, since find returns -1.
			if(exclusive != null && !exclusive.equals("")){
				int find = vds.find("dptdid == "+exclusive);
				if(find != -1){
					exclusive = vds.getString(find,"dptdlabel");
				}
				vds.put(i,"exclusivedp",exclusive);
			}
		}
		DataObject result = new DataObject();
		result.put("vds", vds);
		return result;
	}
	

	/**
	 * 流程版本信息
	 * @param dobject
	 * @return
	 */
	public final DataObject fwPageProVerInfo(DataObject dobject)throws Exception{
		StringBuffer stringbuffer = new StringBuffer();
		String pdid = dobject.getString("pdid");
		String tmp = "";
		stringbuffer.setLength(0);
		// The outer join to pd_timelimit keeps a process that has no time-limit row, and nvl then
		// reports gjsj and cqsj as '0'. standardflag is rendered as one of three labels.
		stringbuffer.append(" select pd.pdid,pd.pdlabel,nvl(pt.gjsj,'0') gjsj,nvl(pt.cqsj,'0') cqsj ,decode(pd.standardflag,'0','普适','1','专用','2','客户化') standardflag,pd.standard_pdid ,pd.wsdataurl,pd.status ");
		stringbuffer.append("   from bpzone.pd_timelimit pt,bpzone.process_define pd              ");
		stringbuffer.append("  where  pd.pdid = ?    and     pd.pdid = pt.pdid(+)       ");
		sql.setSql(stringbuffer.toString());
		sql.setString( 1, pdid);
		DataStore definition = sql.executeQuery();
		// The pdid appears in the AppException message. After this check, reading row 0 below
		// always has a row to read.
		if( definition == null || definition.rowCount() == 0)
			throw new AppException("不存在流程定义["+pdid+"]的信息。");
		String wsdataurl = definition.getString(0,"wsdataurl");
		stringbuffer.setLength(0);
		stringbuffer.append(" select bp.pdaid,bp.publish_time, bp.bv , bp.mv, bp.sv ");
		stringbuffer.append("   from bpzone.process_define_in_activiti bp  ").append(
				"  where pdid = ?       order by bp.publish_time desc ");
		sql.setSql(stringbuffer.toString());
		sql.setString(1, pdid);
		DataStore versions = sql.executeQuery();
		DataStore vds = definition.sortdesc("publish_time");
		// Builds a dotted version from bv, mv and sv, e.g. 2, 1 and 5 give "2.1.5", and marks
		// every version row active with '√'.
		for(int i = 0 ; i < versions.rowCount() ; i++){
			tmp = versions.getString(i,"bv") + "." + versions.getString(i,"mv")+"."
				 + versions.getString(i,"sv");
			versions.put(i,"version",tmp);
			versions.put(i,"active","√");
		}
		// The controller reads wsdataurl from this result, so the key name must stay as is.
		DataObject result = new DataObject();
		result.put("topform",vds);
		result.put("vds",versions);
		result.put("wsdataurl",wsdataurl);
		return result;
	}
	
	public final DataObject refrehTopForm(DataObject dobject) throws Exception
    {
        String pdid = dobject.getString("pdid");
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.setLength(0);
        // Returns one row for each published version of pdid whose pdaid matches a process_define
        // row, with time limits outer-joined as in fwPageProVerInfo.
        stringbuffer.append(" select bp.pdid,bp.pdlabel,nvl(pt.gjsj,'0') gjsj,nvl(pt.cqsj,'0') cqsj ,decode(pd.standardflag,'0','普适','1','专用','2','客户化') standardflag,pd.standard_pdid ,pd.wsdataurl");
        stringbuffer.append("   from bpzone.process_define_in_activiti bp ,bpzone.pd_timelimit pt,bpzone.process_define pd              ").append("  where  bp.pdid = ?   and bp.pdid = pt.pdid (+) and     pd.pdaid = bp.pdaid                        ");
        sql.setSql(stringbuffer.toString());
        sql.setString(1, pdid);
        DataStore topform = sql.executeQuery();
        DataObject result = new DataObject();
        result.put("topform", topform);
        return result;
    }
	
	public final void savePdTimeLimit(DataObject dobject)throws Exception {
		String pdid = dobject.getString("pdid");
		int gjsj = dobject.getInt("gjsj");
		int cqsj = dobject.getInt("cqsj");
		// Checks run in order and the first failure throws. For example, 10 and 10 fail the
		// equality check, 1000 and 1001 fail the 999-day limit, and 10 with 5 fails the ordering
		// check. 5 with 10 passes.
		if(gjsj == cqsj){
			throw new BusinessException("告警时间不能与超期时间相同");
		}else if(gjsj > 999){
			throw new BusinessException("告警时间不能大于999天");
		}else if(cqsj > 999){
			throw new BusinessException("超期时间不能大于999天");
		}else if(gjsj > cqsj){
			throw new BusinessException("告警时间不能大于超期时间");
		}else if(gjsj == cqsj && gjsj != 0 ){
			throw new BusinessException("告警时间不能等于超期时间");
		}
		StringBuffer buffer = new StringBuffer();
		// The existence check picks update or insert, so saving again for the same pdid overwrites
		// the stored values instead of adding a row.
		buffer.append(" select 1 ");
		buffer.append("   from bpzone.pd_timelimit  ");
		buffer.append("  where pdid = ? ");
		sql.setSql(buffer.toString());
		sql.setString(1, pdid);
		DataStore result = sql.executeQuery();
		if(result.rowCount() > 0){
			buffer.setLength(0);
			buffer.append(" update bpzone.pd_timelimit ");
			buffer.append("  set gjsj=?, cqsj=?  ").append("  where pdid=?");
			sql.setSql(buffer.toString());
			sql.setInt(1, gjsj);
			sql.setInt(2, cqsj);
			sql.setString(3, pdid);
			sql.executeUpdate();
			
		} else {
			buffer.setLength(0);
			buffer.append(" insert into bpzone.pd_timelimit (pdid,gjsj,cqsj)");
			buffer.append("                                values (  ? ,  ? ,? )");
			sql.setSql(buffer.toString());
			sql.setString(1, pdid);
			sql.setInt(2, gjsj);
			sql.setInt(3, cqsj);
			sql.executeUpdate();
		}
	}

}
