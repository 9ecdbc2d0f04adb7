// Stand-in for the net-bank payment platform iBankService (another system that talks to the banks,
// not served by any registry), reached through LocalServiceClient. It is connected to no bank: it
// offers UnionPay (yhid 07, whose payment page it writes) and ICBC's personal net bank (yhid 03, the
// application's bank page) for every order, its payment pages say that no bank can be reached, and
// every order it is asked about stays unpaid unless a test's own call pays it (pay).
package com.solvovex.lesb.serviceclient;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IBankService
{
	private static final String[] BANKS = { "07", "03" };

	private static final String NO_BANK = "网银支付平台未连接银行，不能支付。";

	/** The orders paid by a test's own call, with the time each was paid. */
	private static final Map<String, String> paid = new ConcurrentHashMap<String, String>();

	/** A test's own call: the platform has received the order's payment now. */
	public static void pay(String orderid)
	{
		paid.put(orderid, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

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
		DataObject out = new DataObject();
		out.put("jklx", "1");
		if (BANKS[0].equals(yhid))
		{
			out.put("charset", "UTF-8");
			out.put("html", "<html><body><p>订单" + in.getString("orderid") + "：" + NO_BANK + "</p></body></html>");
		}
		else if (BANKS[1].equals(yhid))
		{
			out.put("message", NO_BANK);
		}
		else
		{
			throw new BusinessException("银行[" + yhid + "]未开通网银支付");
		}
		return out;
	}

	public static DataObject queryOrder(DataObject in) throws AppException
	{
		String time = paid.get(in.getString("orderid"));
		DataObject out = new DataObject();
		out.put("statecode", time == null ? "0" : "1");
		out.put("statecontent", time == null ? "未支付" : "支付成功");
		out.put("jfdzsj", time);
		return out;
	}
}
