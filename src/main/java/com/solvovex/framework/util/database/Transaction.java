package com.solvovex.framework.util.database;

import com.solvovex.framework.exception.AppException;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * The current thread's transaction on one DataSource. begin() returns 1 when it opened the
 * transaction and 0 when one was already open, so only the opener ends it. commit() and
 * rollback() end the work so far and go on in a new transaction; the *WithoutStart forms end it.
 */
public class Transaction
{
	private final DataSourceTransactionManager manager;

	private TransactionStatus status;

	Transaction(DataSourceTransactionManager manager)
	{
		this.manager = manager;
	}

	public boolean isActive()
	{
		return status != null;
	}

	public int begin() throws AppException
	{
		if (status != null)
		{
			return 0;
		}
		try
		{
			status = manager.getTransaction(new DefaultTransactionDefinition());
		}
		catch (RuntimeException e)
		{
			throw new AppException(-102, "开启事务出错:" + e.getMessage());
		}
		return 1;
	}

	public void commit() throws AppException
	{
		commitWithoutStart();
		begin();
	}

	public void commitWithoutStart() throws AppException
	{
		TransactionStatus s = status;
		status = null;
		if (s != null)
		{
			try
			{
				manager.commit(s);
			}
			catch (RuntimeException e)
			{
				throw new AppException(-102, "提交事务出错:" + e.getMessage());
			}
		}
	}

	public void rollback() throws AppException
	{
		rollbackWithoutStart();
		begin();
	}

	public void rollbackWithoutStart() throws AppException
	{
		TransactionStatus s = status;
		status = null;
		if (s != null)
		{
			try
			{
				manager.rollback(s);
			}
			catch (RuntimeException e)
			{
				throw new AppException(-102, "回滚事务出错:" + e.getMessage());
			}
		}
	}
}
