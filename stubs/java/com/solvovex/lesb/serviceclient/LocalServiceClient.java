// Stand-in for the client of the local service bus (lesb), whose services belong to other
// systems and are not served by any registry. It calls the in-process stand-ins of the services
// the framework uses: ODSSUService (single sign-on), ASOTraceService (ASO call trace) and
// iBankService (net-bank payment platform). Any other service is refused as not reachable.
package com.solvovex.lesb.serviceclient;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.List;

public class LocalServiceClient
{
	private static final List<DataObject> asoTrace = new ArrayList<DataObject>();

	public static DataObject invokeService(String service, String method, DataObject in) throws AppException, BusinessException
	{
		if ("ODSSUService".equals(service))
		{
			if ("getSSOTicket".equals(method))
			{
				return ODSSUService.getSSOTicket(in);
			}
			if ("checkSSOTicket".equals(method))
			{
				return ODSSUService.checkSSOTicket(in);
			}
			if ("dEmpAuth".equals(method))
			{
				return ODSSUService.dEmpAuth(in);
			}
		}
		if ("iBankService".equals(service))
		{
			if ("getOrderOptionalBanks".equals(method))
			{
				return IBankService.getOrderOptionalBanks(in);
			}
			if ("getPayInterface".equals(method))
			{
				return IBankService.getPayInterface(in);
			}
			if ("queryOrder".equals(method))
			{
				return IBankService.queryOrder(in);
			}
		}
		if ("ASOTraceService".equals(service) && "logASOTrace".equals(method))
		{
			synchronized (asoTrace)
			{
				asoTrace.add(in);
			}
			return new DataObject();
		}
		throw new BusinessException("服务【" + service + "." + method + "】不可用");
	}

	public static DataObject invokeServiceWithWaitTime(String service, String method, DataObject in, int waitMillis)
			throws AppException, BusinessException
	{
		return invokeService(service, method, in);
	}

	/** The ASO traces logged so far. */
	public static List<DataObject> getAsoTrace()
	{
		synchronized (asoTrace)
		{
			return new ArrayList<DataObject>(asoTrace);
		}
	}
}
