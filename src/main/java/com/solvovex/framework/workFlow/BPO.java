package com.solvovex.framework.workFlow;

import com.solvovex.framework.exception.BusinessException;

/**
 * Business process object: its methods take and return a DataObject and are called by name
 * through doMethod, inside a transaction.
 */
public abstract class BPO extends AbstractTrancationObject
{
	public void bizException(String message) throws BusinessException
	{
		throw new BusinessException(message);
	}

	public void bizException(int typeCode, String message) throws BusinessException
	{
		throw new BusinessException(typeCode, message);
	}

	/** A new instance of a WSO class, or null when it cannot be made. */
	protected <T extends WSO> T newWSO(Class clz)
	{
		try
		{
			return (T) clz.newInstance();
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
