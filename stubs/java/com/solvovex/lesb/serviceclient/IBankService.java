// Stand-in for the net-bank payment platform iBankService (another system that talks to the banks,
// not served by any registry), reached through LocalServiceClient. It is connected to no bank: it
// offers UnionPay (yhid 07) for every order, its payment page says that no bank can be reached, and
// every order it is asked about stays unpaid.
package com.solvovex.lesb.serviceclient;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

public class IBankService
{
	private static final String[] BANKS = { "07" };

	public static DataObject getOrderOptionalBanks(DataObject in) throws AppException
	{
		DataStore banks = new DataStore();
		for (int i = 0; i < BANKS.length; i++)
		{
			banks.put(i, "yhid", BANKS[i]);
		}
		DataObject out = new DataObject();
		out.put("banks", banks);
		return out;
	}

	public static DataObject getPayInterface(DataObject in) throws AppException, BusinessException
	{
		String yhid = in.getString("yhid");
		if (!BANKS[0].equals(yhid))
		{
			throw new BusinessException("银行[" + yhid + "]未开通网银支付");
		}
		DataObject out = new DataObject();
		out.put("jklx", "1");
		out.put("charset", "UTF-8");
		out.put("html", "<html><body><p>订单" + in.getString("orderid") + "：网银支付平台未连接银行，不能支付。</p></body></html>");
		return out;
	}

	public static DataObject queryOrder(DataObject in) throws AppException
	{
		DataObject out = new DataObject();
		out.put("statecode", "0");
		out.put("statecontent", "未支付");
		return out;
	}
}
