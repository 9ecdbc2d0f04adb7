/*
 * Gives each thread its own map from DataSource name to Transaction. An entry is made on first
 * request and reused afterwards, so every begin/commit on one thread and DataSource shares one
 * status. releaseTransactions rolls back what is still open and drops the map.
 */
package com.solvovex.framework.util.database;

import com.solvovex.framework.exception.AppException;

import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;

/**
 * Keeps one Transaction per DataSource for each thread.
 */
public class TransactionManager
{
	private static final ThreadLocal<Map<String, Transaction>> transactions = new ThreadLocal<Map<String, Transaction>>()
	{
		@Override
		protected Map<String, Transaction> initialValue()
		{
			return new HashMap<String, Transaction>();
		}
	};

	public static Transaction getTransaction() throws AppException
	{
		return getTransaction(null);
	}

	public static Transaction getTransaction(String dbName) throws AppException
	{
		// Same blank-name default as DatabaseSessionUtil, so null, "" and "dataSource" share one
		// Transaction.
		String name = dbName == null || dbName.trim().length() == 0 ? DatabaseSessionUtil.DEFAULT_DATASOURCE : dbName;
		Map<String, Transaction> map = transactions.get();
		Transaction t = map.get(name);
		if (t == null)
		{
			// If getDataSource throws, its AppException propagates and nothing is stored.
			t = new Transaction(new DataSourceTransactionManager(DatabaseSessionUtil.getDataSource(name)));
			map.put(name, t);
		}
		return t;
	}

	/**
	 * Ends the thread's transactions that are still open (rolled back) when a request or job ends.
	 */
	public static void releaseTransactions()
	{
		for (Transaction t : transactions.get().values())
		{
			try
			{
				// Does nothing for a Transaction with none open; a failed rollback is only
				// printed, so the loop still ends the rest.
				t.rollbackWithoutStart();
			}
			catch (AppException e)
			{
				e.printStackTrace();
			}
		}
		// The thread's next call starts from a fresh, empty map.
		transactions.remove();
	}
}
