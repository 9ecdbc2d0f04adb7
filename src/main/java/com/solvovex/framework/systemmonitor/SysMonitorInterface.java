package com.solvovex.framework.systemmonitor;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataStore;

/**
 * The application's rule of who may use the system monitor, named by
 * SysMonitorNames.SYSMONITOR_FULLNAME.
 */
public interface SysMonitorInterface
{
	boolean amILicensor(String licensee) throws AppException, BusinessException;

	DataStore getLicenseeOptionList(String licensee) throws AppException, BusinessException;
}
