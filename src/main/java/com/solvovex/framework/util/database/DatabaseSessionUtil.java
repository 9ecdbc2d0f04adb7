/*
 * Looks up DataSource beans by name in the web application's root Spring context, caching each
 * one, and wraps them in JdbcTemplates. getDBType and getJdbcUrl both go through metaData, which
 * borrows a connection of the default DataSource through DataSourceUtils and always gives it back.
 */
package com.solvovex.framework.util.database;

import com.solvovex.framework.exception.AppException;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;

/**
 * Hands out the JdbcTemplate of a DataSource bean of the web application's root Spring context
 * (default bean name "dataSource"); its statements join the thread's Transaction.
 */
public class DatabaseSessionUtil
{
	public static final String DEFAULT_DATASOURCE = "dataSource";

	/** DB type: Oracle-style SQL ("seq.nextval from dual"). */
	public static final int DB_TYPE_ORACLE = 0;

	/** DB type: PostgreSQL-style SQL ("NEXTVAL('seq') from dual"). */
	public static final int DB_TYPE_POSTGRESQL = 1;

	/**
	 * Shared by all threads; only getDataSource reads or writes it, and that method is
	 * synchronized.
	 */
	private static final Map<String, DataSource> dataSources = new HashMap<String, DataSource>();

	public static synchronized DataSource getDataSource(String name) throws AppException
	{
		// A null or blank name falls back to the default, so null, "  " and "dataSource" all
		// resolve to the same bean.
		String beanName = name == null || name.trim().length() == 0 ? DEFAULT_DATASOURCE : name;
		DataSource ds = dataSources.get(beanName);
		if (ds == null)
		{
			WebApplicationContext context = ContextLoader.getCurrentWebApplicationContext();
			// A missing root context or bean gives AppException -102 and caches nothing, so a
			// later call looks again.
			if (context == null || !context.containsBean(beanName))
			{
				throw new AppException(-102, "未找到数据源[" + beanName + "]");
			}
			ds = context.getBean(beanName, DataSource.class);
			dataSources.put(beanName, ds);
		}
		return ds;
	}

	public static JdbcTemplate getCurrentSession() throws AppException
	{
		return getCurrentSession(DEFAULT_DATASOURCE);
	}

	public static JdbcTemplate getCurrentSession(String name) throws AppException
	{
		// A new JdbcTemplate on every call, over the cached DataSource.
		return new JdbcTemplate(getDataSource(name));
	}

	public static int getDBType()
	{
		String product = metaData(true);
		// Any product name without "postgres", in any case, counts as Oracle: "PostgreSQL" gives
		// 1, "MySQL" gives 0.
		return product.toLowerCase().contains("postgres") ? DB_TYPE_POSTGRESQL : DB_TYPE_ORACLE;
	}

	public static String getJdbcUrl()
	{
		return metaData(false);
	}

	private static String metaData(boolean product)
	{
		DataSource ds;
		try
		{
			ds = getDataSource(DEFAULT_DATASOURCE);
		}
		catch (AppException e)
		{
			// getDBType and getJdbcUrl declare no AppException, so the failure is rethrown
			// unchecked.
			throw new IllegalStateException(e.getMessage(), e);
		}
		Connection conn = DataSourceUtils.getConnection(ds);
		try
		{
			DatabaseMetaData md = conn.getMetaData();
			return product ? md.getDatabaseProductName() : md.getURL();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e.getMessage(), e);
		}
		finally
		{
			// Runs on success and on failure, so the borrowed connection is always handed back.
			DataSourceUtils.releaseConnection(conn, ds);
		}
	}
}
