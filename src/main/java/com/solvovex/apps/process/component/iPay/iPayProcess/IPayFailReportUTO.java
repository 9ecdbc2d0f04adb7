/*
 * Gives the payment-failure page the work order of piid, read and formatted by
 * IPayWaitNetBankPayUTO.getOrder.
 */
package com.solvovex.apps.process.component.iPay.iPayProcess;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.UTO;

/**
 * 支付失败报告：工单的订单号、金额（元）、银行图标、商品描述与缴费截止日期jfjzrq。
 */
public class IPayFailReportUTO extends UTO {
	public DataObject getFailReport(DataObject param) throws Exception {
		return IPayWaitNetBankPayUTO.getOrder(sql, param.getString("piid"));
	}
}
