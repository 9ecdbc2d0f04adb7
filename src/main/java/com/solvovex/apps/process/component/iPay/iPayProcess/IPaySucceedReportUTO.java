/*
 * Gives the payment-success page the work order of piid, read and formatted by
 * IPayWaitNetBankPayUTO.getOrder.
 */
package com.solvovex.apps.process.component.iPay.iPayProcess;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.UTO;

/**
 * 支付成功报告：工单的订单号、金额（元）、银行图标与商品描述。
 */
public class IPaySucceedReportUTO extends UTO {
	public DataObject getSucceedReport(DataObject param) throws Exception {
		return IPayWaitNetBankPayUTO.getOrder(sql, param.getString("piid"));
	}
}
