/*
 * Forwards licensee queries to a monitoring implementation whose class name comes from
 * SysMonitorNames.SYSMONITOR_FULLNAME, loading it by reflection on first use and caching it in a
 * static field.
 */
package com.solvovex.framework.systemmonitor;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataStore;

public class SysMonitorHandler {
	private static SysMonitorInterface sysMonitor;
	
	public static boolean amILicensor( String licensee ) throws AppException, BusinessException{
		return getLogonImpl().amILicensor(licensee);
	}
	
	public static DataStore getLicenseeOptionList(String licensee) throws AppException, BusinessException{
		return getLogonImpl().getLicenseeOptionList(licensee);
	}
	private static SysMonitorInterface  getLogonImpl()throws AppException{
		try {
			// A null or empty name makes every call fail with AppException before any class is
			// loaded.
			if(SysMonitorNames.SYSMONITOR_FULLNAME==null||"".equals(SysMonitorNames.SYSMONITOR_FULLNAME)){
				throw new AppException("没有在【SysMonitorNames.SYSMONITOR_FULLNAME】变量上配置【系统监控实现类的全路径】，请检查!");
			}
			// The instance is created once and reused, so a later change to the configured name is
			// not picked up.
			if(sysMonitor==null){
				sysMonitor=(SysMonitorInterface) Class.forName(SysMonitorNames.SYSMONITOR_FULLNAME).newInstance();
			}
			return sysMonitor;
		} catch (InstantiationException e) {
			throw new AppException(e);
		} catch (IllegalAccessException e) {
			throw new AppException(e);
		} catch (ClassNotFoundException e) {
			throw new AppException(e);
		}
	}

}
