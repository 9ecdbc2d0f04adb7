package com.solvovex.framework.workFlow;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.PRBean;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Background-work object: an automatic task runs one of its methods, named in the task's
 * configuration, that takes a DataObject (with the user under "_user") and returns a PRBean.
 */
public abstract class BKO extends AbstractBusinessSupport
{
	public PRBean doMethod(String methodName, DataObject data) throws AppException, BusinessException
	{
		Transaction db = TransactionManager.getTransaction();
		int cnt = db.begin();
		try
		{
			Method method = getClass().getMethod(methodName, DataObject.class);
			PRBean result = (PRBean) method.invoke(this, data);
			if (cnt == 1)
			{
				db.commitWithoutStart();
			}
			return result;
		}
		catch (Exception e)
		{
			if (cnt == 1)
			{
				db.rollbackWithoutStart();
			}
			Throwable inner = e instanceof InvocationTargetException ? e.getCause() : e;
			if (inner instanceof BusinessException)
			{
				throw (BusinessException) inner;
			}
			if (inner instanceof AppException)
			{
				throw (AppException) inner;
			}
			throw new AppException(inner);
		}
	}
}
