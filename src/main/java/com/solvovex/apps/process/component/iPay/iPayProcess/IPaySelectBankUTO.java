/*
 * Handles the bank-selection step for a payment work order, looked up by piid in
 * bpzone.ws_ipay_order. checkYhidExists reports whether a bank is already stored. fwSelectBankUTC
 * loads the order's fields and the banks it may use, with their icon paths. saveSelectedYh records
 * the chosen bank. Each method uses the inherited sql helper in the same order: set the statement,
 * bind the parameters, then execute.
 */
package com.solvovex.apps.process.component.iPay.iPayProcess;

import com.solvovex.apps.process.component.iPay.iBankIconMap;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.iBank.iBankUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.UTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class IPaySelectBankUTO extends UTO {
	public IPaySelectBankUTO() {
		super();
	}
	/**
	 * 检查是否已经选择了银行
	 */
	public DataObject checkYhidExists(DataObject param) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.setLength(0);
		sb.append("select t.yhid  ").append("from bpzone.ws_ipay_order t  ").append("where t.piid=? ");
		sql.setSql(sb.toString());
		sql.setString(1, param.getString("piid"));
		DataStore ds = sql.executeQuery();
		// A piid with no matching order is an error, not a false result.
		if (ds == null || ds.rowCount() == 0)
				throw new AppException("打开【选择银行】页面时出错：不存在piid为[" + param.getString("piid") + "]的工单信息。");
		// Only the first row is read; a null or empty yhid means no bank has been chosen yet.
		String yhid = ds.getString(0,"yhid");
		DataObject result = new DataObject();
		if(yhid != null && !"".equals(yhid))
			result.put("yhidExists",true);
		else
			result.put("yhidExists",false);
		return result;
	}
	
	/**
	 * 选择银行页面的数据装载
	 */
	public DataObject fwSelectBankUTC(DataObject param) throws Exception {
	
		StringBuffer sb = new StringBuffer();
		sb.setLength(0);
		sb.append("select t.orderid, t.jym, t.jfje,t.description,t.jfjzrq ").append(
				"from bpzone.ws_ipay_order t ").append("where t.piid=? ");
		sql.setSql(sb.toString());
		sql.setString(1, param.getString("piid"));
		DataStore ds = sql.executeQuery();
		if (ds == null || ds.rowCount() == 0)
			throw new AppException("打开【选择银行】页面时出错：不存在piid为["
					+ param.getString("piid") + "]的工单信息。");
		String orderid = ds.getString(0, "orderid");
		String jym = "";
		String jfjzrq = "";
		String description = "";
		double jfje=0;
		// Both orderid and jym must be non-empty, because they are the keys used to ask iBankUtil
		// for the order's selectable banks.
		if (orderid == null || "".equals(orderid))
			throw new AppException("打开【选择银行】页面时出错：piid为["
					+ param.getString("piid") + "]的工单中orderid为空。");
		else
			jym = ds.getString(0,"jym");
			if(jym == null || "".equals(jym))
				throw new AppException("打开【选择银行】页面时出错：piid为["
						+ param.getString("piid") + "]的工单中jym为空。");
			else{
				String jfjzrqValue = ds.getString(0,"jfjzrq");
				// A null due date is passed on as an empty string, so the page never receives null
				// for jfjzrq.
				if(jfjzrqValue != null){
					jfjzrq = jfjzrqValue;
				}
				description = ds.getString(0,"description");
				jfje = ds.getDouble(0, "jfje");
			}
		
		DataStore yhidvds=new DataStore();
		HashMap yhidmap=new HashMap();
		
		ArrayList<String> yhidvs = iBankUtil.getOrderOptionalBanks(orderid,jym);
		// yhidvds keeps the bank ids in their returned order as rows 0..n-1, and yhidmap pairs
		// each id with its icon path.
		for(int i = 0;i < yhidvs.size();i++){
			String yhid = yhidvs.get(i);
			yhidmap.put(yhid, iBankIconMap.iconPath.get(yhid));
			yhidvds.put(i,"yhid",yhid);
		}
		
		// 格式化显示金额（分转元）
		DecimalFormat decimalFormat = new DecimalFormat("######0.00");
		// The amount is stored in fen; 12345 becomes "123.45", and 5 becomes "0.05" because the
		// pattern keeps one integer digit and two decimals.
		String formatJfje = decimalFormat.format(jfje / 100.0);
		
		DataObject result = new DataObject();
		result.put("jfje",formatJfje);
		result.put("orderid",orderid);
		result.put("jfjzrq",jfjzrq);
		result.put("description",description);
		result.put("yhidvds",yhidvds);
		result.put("yhidmap", yhidmap);
		return result;
	}

	/**
	 * 保存已选择的银行到工单
	 */
	public DataObject saveSelectedYh(DataObject param) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.setLength(0);
		// The "yhid is null" condition means only the first save takes effect; a later save leaves
		// the stored bank, paystate and netbank_opened unchanged.
		sb.append("update bpzone.ws_ipay_order t ").append(
				"   set t.yhid=?, t.paystate = '1', t.netbank_opened = '0'  ").append(
				" where t.piid=? ").append("   and t.yhid is null ");
		sql.setSql(sb.toString());
		sql.setString(1, param.getString("yhid"));
		sql.setString(2, param.getString("piid"));
		sql.executeUpdate();
		return null;
	}
	
}
