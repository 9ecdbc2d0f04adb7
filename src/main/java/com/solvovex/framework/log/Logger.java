package com.solvovex.framework.log;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

/**
 * A log writer that LogHandler hands its records to when one is set.
 */
public interface Logger
{
	void log(String message);

	void logASOLog(DataObject parameter) throws AppException;

	void logBusiness(DataObject parameter) throws AppException;

	void logDebug(String message);

	void logException(DataObject parameter) throws AppException;

	void logSysDebug(String message);

	void logSysRun(String message);

	void logWarn(String message);
}
