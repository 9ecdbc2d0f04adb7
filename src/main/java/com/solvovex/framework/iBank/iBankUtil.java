/*
 * Client of the online-banking payment platform. Every public method goes through call, which
 * checks the order number and transaction code. It then adds the institution and app ids from
 * iBankNames and invokes one method of iBankService through the local service client. The callers
 * read the returned DataObject as a list of banks, as the raw payment interface, or as a status
 * bean.
 */
package com.solvovex.framework.iBank;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.lesb.serviceclient.LocalServiceClient;

import java.util.ArrayList;

/**
 * 网银支付平台（iBank）的客户端：经服务总线调用平台的iBankService，
 * 查询订单可选的银行、取得所选银行的支付接口、查询订单的支付状态。
 */
public class iBankUtil
{
	private static final String SERVICE = "iBankService";

	private static DataObject call(String method, String orderid, String jym, String yhid) throws AppException
	{
		// This check runs before any request is built, so an empty order number or code fails
		// without a service call.
		if (orderid == null || "".equals(orderid) || jym == null || "".equals(jym))
		{
			throw new AppException("调用网银支付平台出错：订单号或交易码为空。");
		}
		DataObject in = new DataObject();
		in.put("orderid", orderid);
		in.put("jym", jym);
		in.put("yhid", yhid);
		in.put("jgid", iBankNames.jgid);
		in.put("appid", iBankNames.iBankAuthSourceApp);
		try
		{
			return LocalServiceClient.invokeService(SERVICE, method, in);
		}
		catch (BusinessException e)
		{
			// A business failure is rethrown as an AppException with the platform's message
			// appended and the original kept as the cause.
			throw new AppException("调用网银支付平台出错：" + e.getMessage(), e);
		}
	}

	/** 订单可以选择的银行（yhid），按平台给出的顺序 */
	public static ArrayList<String> getOrderOptionalBanks(String orderid, String jym) throws AppException
	{
		DataStore banks = call("getOrderOptionalBanks", orderid, jym, null).getDataStore("banks");
		ArrayList<String> yhids = new ArrayList<String>();
		// If the banks data store is missing, the result is an empty list rather than an error.
		for (int i = 0; banks != null && i < banks.rowCount(); i++)
		{
			yhids.add(banks.getString(i, "yhid"));
		}
		return yhids;
	}

	/** 所选银行的支付接口：jklx（1个人网银，2企业网银），及跳转地址paymenturl或页面html与其字符集charset */
	public static DataObject getPayInterface(String orderid, String jym, String yhid) throws AppException
	{
		return call("getPayInterface", orderid, jym, yhid);
	}

	/** 向平台查询订单的支付状态：statecode为1支付成功（jfdzsj为到账时间），2支付失败，其余为未支付 */
	public static ShopOrderBean queryOrder(String orderid, String jym) throws AppException
	{
		DataObject out = call("queryOrder", orderid, jym, null);
		ShopOrderBean order = new ShopOrderBean();
		order.setOrderid(orderid);
		order.setJym(jym);
		order.setStatecode(out.getString("statecode"));
		order.setStatecontent(out.getString("statecontent"));
		order.setJfdzsj(out.getString("jfdzsj"));
		return order;
	}
}
