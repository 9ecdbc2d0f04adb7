/*
 * Collects the data a background task is started with and stores it on the calling execution.
 * autoExcuteMethod loads eid, piid and tpid for the tid and requires tpid and piid to be
 * non-empty. It then reads the handler class, method, app id and label from the task definition's
 * attributes and requires the class to be a BKO or WSO. convertBTLabel fills ${name} placeholders
 * in the label from process variables. The assembled seed is saved through setCalleeSeedByEid, and
 * the ALLDONE report is returned.
 */
package com.solvovex.apps.process.component.bt.publicUT.prepareBTSeed;

import com.solvovex.apps.process.bean.TDBean;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessTool;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.PRBean;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.ATO;
import com.solvovex.framework.workFlow.BKO;
import com.solvovex.framework.workFlow.WSO;

import java.util.ArrayList;
import java.util.List;

public class PrepareBTSeedATO extends ATO {

	/**
	 * Resolves the first ${name} placeholder, and String.replace also swaps every identical copy
	 * of it. The method then recurses while the last $, { and } all sit past index 0. Example with
	 * x=1 and y=2: for "A-${x}-${y}", head1 is 2 and tail1 is 5, so "${x}" becomes "1" and gives
	 * "A-1-${y}". The recursive call then yields "A-1-2".
	 */
	private String convertBTLabel(String eid, String BTLabel) throws AppException {
		// BTLabel2逐层转换用的中间变量；polishedlabel最终结果
		String polishedlabel, BTLabel2;
		int head1, tail1, iDollar, iLb, iRb;
		BTLabel2 = BTLabel;
		
		iDollar = BTLabel2.lastIndexOf("$");
		iLb = BTLabel2.lastIndexOf("{");
		iRb = BTLabel2.lastIndexOf("}");
		
		if(iDollar < 0 && iLb < 0 && iRb < 0){ // 不包含${}说明不需要进行转换
			return BTLabel2;
		} else {
			// A label containing only some of $, { and }, or with { or } at index 0, is rejected;
			// for example, "cost $5" throws.
			if(iDollar < 0 || iLb <= 0 || iRb <= 0){ // 必须包含${}
				throw new AppException("BTLabel中定义的变量格式有错误，值应该为${XXX}。");
			}
		}
		
		head1 = BTLabel2.indexOf("$");
		tail1 = BTLabel2.indexOf("}");
		
		BTLabel2 = BTLabel2.replace(BTLabel2.substring(head1, tail1+1), (String)ProcessUtil.getEVarByEid(eid, BTLabel2.substring(head1+2, tail1)));
		polishedlabel = BTLabel2;
		
		iDollar = BTLabel2.lastIndexOf("$");
		iLb = BTLabel2.lastIndexOf("{");
		iRb = BTLabel2.lastIndexOf("}");

		if(iDollar > 0 && iLb > 0 && iRb > 0){ 
			polishedlabel = this.convertBTLabel(eid, BTLabel2);
		}
		return polishedlabel;
	}
	
	
	@Override
	public PRBean autoExcuteMethod(String tid, CurrentUser user) throws AppException, BusinessException {
		WorkflowAPI workflowAPI = WorkflowAPI.getDefaultWorkflowAPI();

		try {
			// 获取任务实体
			Sql sql = new Sql();
			sql.setSql(" select eid,piid,tpid from bpzone.ti_view t where t.tid=? ");
			sql.setString(1, tid);
			DataStore ds = sql.executeQuery();
			if (ds == null || ds.rowCount() == 0) {
				throw new BusinessException(
						"执行PrepareBTSeedATO时出错，任务号" + tid + "在ti_view中不存在，请联系开发法人员！");
			}

			// 获取tpid、piid，后续需要做一些检查
			String tpid = ds.getString(0, "tpid");
			String piid = ds.getString(0, "piid");
			String eid = ds.getString(0, "eid");
			// 检查tpid是否存在
			if (tpid == null || tpid.equals("")) {
				throw new BusinessException("执行PrepareBTSeedATO时出错，任务号" + tid + "在的tpid为空，请联系开发法人员！");
			}
			// 检查piid是否存在
			if (piid == null || piid.equals("")) {
				throw new BusinessException("执行PrepareBTSeedATO时出错，任务号" + tid + "在的piid为空，请联系开发法人员！");
			}
			// 根据eid获取主poid
			ProcessTool pt = new ProcessTool();
			String mainPoid = pt.getMainPoidByEid(eid);

			// 检查附加属性中定义的后台处理类BKOClassFullName
			Class bkoClass = BKO.class;
			// The definition's attribute map for tpid supplies the class, method, app id and label
			// read below.
			TDBean tdb = TDBean.createTDBean(tpid);

			String calleeclassname = tdb.getFjsxMap().get("BKOClassFullName");
			Class calleeClass = Class.forName(calleeclassname);
			
			// Any class that is neither a BKO nor a WSO subtype stops the step before the seed is
			// built.
			if (!bkoClass.isAssignableFrom(calleeClass) && !WSO.class.isAssignableFrom(calleeClass)) {
				throw new AppException("在tdid为[PrepareBTSeed]的任务上注册的附加属性[BKOClassFullName]错误：【" + calleeClass + "】不是BKO。");
			}
			
			String calleeMethodName = tdb.getFjsxMap().get("BKOMethodName");
			String calleeAppid = tdb.getFjsxMap().get("BKOAppid");
			String BTLabel = tdb.getFjsxMap().get("BTLabel");
			// The label is resolved before the seed is assembled, so a malformed label throws
			// before setCalleeSeedByEid is reached.
			BTLabel = this.convertBTLabel(eid, BTLabel);

			// ***********************************************************************************************************************
			
			// 获取流程变量中的bljgid和biz
			String bljgid = (String) workflowAPI.getEVarByEid(eid, "bljgid");
			String biz = (String) workflowAPI.getEVarByEid(eid, "biz"); 
			
			//准备后台任务初始化的数据
			DataObject calleeSeed = new DataObject();
			calleeSeed.put("bljgid",bljgid);
			calleeSeed.put("biz",biz);

			calleeSeed.put("_process_bt_bkoclass", calleeclassname); // 处理类名称
			calleeSeed.put("_process_bt_bkomethod", calleeMethodName); // 处理方法名
			calleeSeed.put("_process_bt_bkoappid", calleeAppid); // 请求app
			calleeSeed.put("_process_bt_btlabel", BTLabel); // BTLabel

			calleeSeed.put("_process_btcaller_piid", piid); // BT的主叫piid
			calleeSeed.put("_process_btcaller_eid", eid); // BT的主叫eid
			calleeSeed.put("_process_btcaller_poid", mainPoid); // BT的主叫poid
			calleeSeed.put("_process_objectid", mainPoid); // 后台任务流程的业务主体，DoBTUTO按它查同一主体的后台任务

			// 将该任务的所有处理人作为候选角色
			DataStore taskHandlers = workflowAPI.getTaskHandlerBytid(tid);
			List possibleRoles = new ArrayList();

			// Each handler row contributes its handlerid. With no handlers, an empty list is still
			// stored.
			if (taskHandlers != null && taskHandlers.rowCount() > 0) {
				for (int i = 0; i < taskHandlers.rowCount(); i++) {
					possibleRoles.add((String) taskHandlers.getString(i, "handlerid"));
				}
			}
			calleeSeed.put("_process_candidaterolelist", possibleRoles);

			ProcessUtil.setCalleeSeedByEid(eid, calleeSeed);
			return setReport(
					PRBean.ALLDONE,
					"准备后台任务初始化的数据成功。");
		} catch (ClassNotFoundException e) {
			throw new AppException(e);
		}
	}
}
