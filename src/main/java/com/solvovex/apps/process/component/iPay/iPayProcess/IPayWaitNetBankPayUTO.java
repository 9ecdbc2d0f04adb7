/*
 * Serves the net-bank payment step of a work order kept in ws_ipay_order by piid. getOrder reads
 * and formats the order for every page method. openNetBank marks the bank opened and returns its
 * payment interface, and queryOrderHeavy asks the payment platform for the result and moves
 * paystate from 1 to 2 or 3. Every update is guarded by paystate='1', so an order that has already
 * succeeded or failed is not changed again.
 */
package com.solvovex.apps.process.component.iPay.iPayProcess;

import com.solvovex.apps.process.component.iPay.iBankIconMap;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.iBank.ShopOrderBean;
import com.solvovex.framework.iBank.iBankUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.UTO;

import java.text.DecimalFormat;

/**
 * 等待网银支付：打开所选银行的网银，并向网银支付平台确认支付结果。
 * 工单支付状态paystate：1已选银行待支付，2支付成功，3支付失败。
 */
public class IPayWaitNetBankPayUTO extends UTO {
	/** The order of the instance, its amount shown in yuan and the icon of its bank. */
	static DataObject getOrder(Sql sql, String piid) throws AppException {
		sql.setSql("select t.orderid, t.jym, t.jfje, t.description, t.jfjzrq, t.yhid, t.paystate, t.netbank_opened "
				+ "from bpzone.ws_ipay_order t where t.piid=? ");
		sql.setString(1, piid);
		DataStore ds = sql.executeQuery();
		// A missing order throws instead of returning an empty object, so every caller fails on an
		// unknown piid.
		if (ds == null || ds.rowCount() == 0) {
			throw new AppException("网银支付出错：不存在piid为[" + piid + "]的工单信息。");
		}
		DataObject order = ds.getRow(0);
		// jfje is read as a number and divided by 100 into a two-decimal string: 12345 becomes
		// "123.45" and 5 becomes "0.05".
		order.put("jfje", new DecimalFormat("######0.00").format(ds.getDouble(0, "jfje") / 100.0));
		order.put("yhiconpath", iBankIconMap.iconPath.get(order.getString("yhid")));
		return order;
	}

	public DataObject checkNetBankOpened(DataObject param) throws Exception {
		DataObject result = new DataObject();
		result.put("netBank_Opened", getOrder(sql, param.getString("piid")).getString("netbank_opened"));
		return result;
	}

	public DataObject checkPayStateOnlyFromLocalDB(DataObject param) throws Exception {
		DataObject result = new DataObject();
		result.put("paystate", getOrder(sql, param.getString("piid")).getString("paystate"));
		return result;
	}

	public DataObject fwWaitNetBankPayUTC(DataObject param) throws Exception {
		return getOrder(sql, param.getString("piid"));
	}

	/**
	 * Marks the chosen bank's net bank as opened and returns its payment interface with the yhid;
	 * empty when the order has no bank chosen or is no longer waiting for payment.
	 */
	public DataObject openNetBank(DataObject param) throws Exception {
		String piid = param.getString("piid");
		sql.setSql("update bpzone.ws_ipay_order t set t.netbank_opened='1' where t.piid=? and t.yhid is not null and t.paystate='1' ");
		sql.setString(1, piid);
		// No row updated means no bank is chosen or paystate is not 1; the caller then gets an
		// empty object and nothing is opened.
		if (sql.executeUpdate() == 0) {
			return new DataObject();
		}
		DataObject order = getOrder(sql, piid);
		DataObject result = iBankUtil.getPayInterface(order.getString("orderid"), order.getString("jym"), order.getString("yhid"));
		result.put("yhid", order.getString("yhid"));
		result.put("orderid", order.getString("orderid"));
		// jfje here is the already formatted yuan string from getOrder.
		result.put("jfje", order.getString("jfje"));
		return result;
	}

	/** 向网银支付平台查询支付结果，并记入工单 */
	public DataObject queryOrderHeavy(DataObject param) throws Exception {
		String piid = param.getString("piid");
		DataObject order = getOrder(sql, piid);
		ShopOrderBean bean = iBankUtil.queryOrder(order.getString("orderid"), order.getString("jym"));
		// Statecode 1 records success together with the platform's jfdzsj, and 2 records failure;
		// any other code leaves the order waiting.
		if ("1".equals(bean.getStatecode())) {
			sql.setSql("update bpzone.ws_ipay_order t set t.paystate='2', t.jfdzsj=? where t.piid=? and t.paystate='1' ");
			sql.setString(1, bean.getJfdzsj());
			sql.setString(2, piid);
			sql.executeUpdate();
		} else if ("2".equals(bean.getStatecode())) {
			sql.setSql("update bpzone.ws_ipay_order t set t.paystate='3' where t.piid=? and t.paystate='1' ");
			sql.setString(1, piid);
			sql.executeUpdate();
		}
		// The answer is re-read from the local table, so it also reflects a state set earlier by
		// another call.
		return checkPayStateOnlyFromLocalDB(param);
	}

	/** 用户称已支付：向平台确认 */
	public DataObject pressSucceedBtn(DataObject param) throws Exception {
		return queryOrderHeavy(param);
	}

	/** 用户称支付失败：向平台确认，平台未收到支付时工单记为支付失败 */
	public DataObject pressFailBtn(DataObject param) throws Exception {
		DataObject result = queryOrderHeavy(param);
		// The platform reported neither success nor failure, so the user's word decides and the
		// order is marked failed.
		if ("1".equals(result.getString("paystate"))) {
			sql.setSql("update bpzone.ws_ipay_order t set t.paystate='3' where t.piid=? and t.paystate='1' ");
			sql.setString(1, param.getString("piid"));
			sql.executeUpdate();
			result = checkPayStateOnlyFromLocalDB(param);
		}
		return result;
	}
}
