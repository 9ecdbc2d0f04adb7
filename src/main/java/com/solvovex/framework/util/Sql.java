package com.solvovex.framework.util;

import com.solvovex.framework.deployConfig.DeployPluginNames;
import com.solvovex.framework.deployConfig.SerializeUtil;
import com.solvovex.framework.deployConfig.FE.HttpClientUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.systemmonitor.ActiveThread;
import com.solvovex.framework.util.database.DatabaseSessionUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.io.StringReader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.BatchPreparedStatementSetter;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementSetter;
import org.springframework.jdbc.core.ResultSetExtractor;

/**
 * One SQL statement with its parameters (numbered from 1), run on a DataSource of the web
 * application within the thread's transaction. Queries give a DataStore whose column names are
 * lower case. Each statement is registered with the system monitor.
 */
public class Sql implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String dbName;

	private String sqlString;

	private TreeMap<Integer, Object> paras = new TreeMap<Integer, Object>();

	private List<TreeMap<Integer, Object>> batch = new ArrayList<TreeMap<Integer, Object>>();

	public Sql()
	{
		this(DatabaseSessionUtil.DEFAULT_DATASOURCE);
	}

	public Sql(String dbName)
	{
		this.dbName = dbName;
	}

	/** SQL NULL of a JDBC type. */
	private static class NullValue implements Serializable
	{
		private static final long serialVersionUID = 1L;

		final int type;

		NullValue(int type)
		{
			this.type = type;
		}

		public String toString()
		{
			return "null";
		}
	}

	/** A long text bound as a character stream. */
	private static class ClobValue implements Serializable
	{
		private static final long serialVersionUID = 1L;

		final String text;

		ClobValue(String text)
		{
			this.text = text;
		}

		public String toString()
		{
			return text;
		}
	}

	public void setSql(String sqlString) throws AppException
	{
		this.sqlString = sqlString;
		this.paras = new TreeMap<Integer, Object>();
	}

	public String getSqlString() throws AppException
	{
		return sqlString;
	}

	public void setString(int index, String value) throws AppException
	{
		paras.put(index, value == null ? new NullValue(Types.VARCHAR) : value);
	}

	public void setInt(int index, int value) throws AppException
	{
		paras.put(index, Integer.valueOf(value));
	}

	public void setLong(int index, long value) throws AppException
	{
		paras.put(index, Long.valueOf(value));
	}

	public void setDouble(int index, Double value) throws AppException
	{
		paras.put(index, value == null ? new NullValue(Types.DOUBLE) : value);
	}

	public void setBoolean(int index, boolean value) throws AppException
	{
		paras.put(index, Boolean.valueOf(value));
	}

	/** The date part only. */
	public void setDate(int index, Date value) throws AppException
	{
		paras.put(index, value == null ? new NullValue(Types.DATE) : new java.sql.Date(value.getTime()));
	}

	/** Date and time. */
	public void setDateTime(int index, Date value) throws AppException
	{
		paras.put(index, value == null ? new NullValue(Types.TIMESTAMP) : new Timestamp(value.getTime()));
	}

	public void setClob(int index, String value) throws AppException
	{
		paras.put(index, value == null ? new NullValue(Types.CLOB) : new ClobValue(value));
	}

	public void setBlob(int index, byte[] value) throws AppException
	{
		paras.put(index, value == null ? new NullValue(Types.BLOB) : value);
	}

	public void setNull(int index, int type) throws AppException
	{
		paras.put(index, new NullValue(type));
	}

	/** Keeps the current parameters as one entry of the batch. */
	public void addBatch() throws AppException
	{
		batch.add(paras);
		paras = new TreeMap<Integer, Object>();
	}

	public void resetBatch() throws AppException
	{
		batch.clear();
	}

	public DataStore executeQuery() throws AppException
	{
		if (DeployPluginNames.isDeployAsFe())
		{
			return queryInBe(new DataObject(), "executeQuery");
		}
		return query(1, Integer.MAX_VALUE);
	}

	/** The rows from the minNum-th (counted from 1) on. */
	public DataStore executeQuery(int minNum) throws AppException
	{
		if (DeployPluginNames.isDeployAsFe())
		{
			DataObject para = new DataObject();
			para.put("minNum", String.valueOf(minNum));
			return queryInBe(para, "executeQueryWithMinNum");
		}
		return query(minNum, Integer.MAX_VALUE);
	}

	/** The minNum-th to the maxNum-th rows (counted from 1). */
	public DataStore executeQuery(int minNum, int maxNum) throws AppException
	{
		if (DeployPluginNames.isDeployAsFe())
		{
			DataObject para = new DataObject();
			para.put("minNum", String.valueOf(minNum));
			para.put("maxNum", String.valueOf(maxNum));
			return queryInBe(para, "executeQueryWithNum");
		}
		return query(minNum, maxNum);
	}

	/**
	 * A front end (DEPLOY_AS_FE) queries the back end's database: the statement goes serialized to
	 * beSql.do, whose answer is the serialized rows, or (with row numbers) the rows as XML, or the
	 * back end's error.
	 */
	private DataStore queryInBe(DataObject para, String method) throws AppException
	{
		para.put("method", method);
		para.put("sqlObjBase64Str", SerializeUtil.serialize(this));
		String answer;
		try
		{
			answer = new String(HttpClientUtil.executeBeMethod(null, null, "beSql.do", para), "GBK");
		}
		catch (java.io.UnsupportedEncodingException e)
		{
			throw new AppException(e);
		}
		if (para.containsKey("minNum"))
		{
			if (!answer.startsWith("<?xml"))
			{
				throw new AppException(answer);
			}
			return XMLUtil.xmlStringToDataObjectWithDSTypeConvert(answer).getDataStore("dsResult");
		}
		try
		{
			return (DataStore) SerializeUtil.deserialize(answer);
		}
		catch (AppException e)
		{
			throw new AppException(answer);
		}
	}

	/** The beginRowNo-th to the endRowNo-th rows of the query ordered by orderByExpress. */
	public DataStore selectPageRows(int beginRowNo, int endRowNo, String orderByExpress) throws AppException
	{
		if (DeployPluginNames.isDeployAsFe())
		{
			DataObject para = new DataObject();
			para.put("beginRowNo", String.valueOf(beginRowNo));
			para.put("endRowNo", String.valueOf(endRowNo));
			para.put("orderByExpress", orderByExpress);
			return queryInBe(para, "selectPageRows");
		}
		String original = sqlString;
		if (orderByExpress != null && orderByExpress.trim().length() > 0)
		{
			sqlString = "select * from (" + original + ") order by " + orderByExpress;
		}
		try
		{
			return query(beginRowNo, endRowNo);
		}
		finally
		{
			sqlString = original;
		}
	}

	/** Runs the statement; a query (as Oracle allows for a LOB's select) is run and its row count given. */
	public int executeUpdate() throws AppException
	{
		if (sqlString != null && sqlString.trim().toLowerCase().startsWith("select"))
		{
			return executeQuery().rowCount();
		}
		final TreeMap<Integer, Object> p = paras;
		return (Integer) run(paraText(p), new Work()
		{
			public Object run(JdbcTemplate jt)
			{
				return jt.update(dialect(sqlString), setter(p));
			}
		});
	}

	public int[] executeBatch() throws AppException
	{
		final List<TreeMap<Integer, Object>> entries = new ArrayList<TreeMap<Integer, Object>>(batch);
		batch.clear();
		StringBuilder text = new StringBuilder();
		for (TreeMap<Integer, Object> p : entries)
		{
			text.append(paraText(p)).append(";\n");
		}
		return (int[]) run(text.toString(), new Work()
		{
			public Object run(JdbcTemplate jt)
			{
				return jt.batchUpdate(dialect(sqlString), new BatchPreparedStatementSetter()
				{
					public void setValues(PreparedStatement ps, int i) throws SQLException
					{
						bind(ps, entries.get(i));
					}

					public int getBatchSize()
					{
						return entries.size();
					}
				});
			}
		});
	}

	private DataStore query(final int first, final int last) throws AppException
	{
		final TreeMap<Integer, Object> p = paras;
		return (DataStore) run(paraText(p), new Work()
		{
			public Object run(JdbcTemplate jt)
			{
				return jt.query(dialect(sqlString), setter(p), new ResultSetExtractor<DataStore>()
				{
					public DataStore extractData(ResultSet rs) throws SQLException
					{
						return toDataStore(rs, first, last, locator(p));
					}
				});
			}
		});
	}

	private interface Work
	{
		Object run(JdbcTemplate jt);
	}

	private Object run(String paraText, Work work) throws AppException
	{
		if (ActiveThread.isToTerminateThread())
		{
			throw new AppException("当前线程已被设置为关闭!");
		}
		if (sqlString == null || sqlString.trim().length() == 0)
		{
			throw new AppException(-102, "SQL语句为空");
		}
		boolean traced = !ActiveThread.isTraceMySql();
		if (traced)
		{
			ActiveThread.registSqlBegin(sqlString, paraText);
		}
		try
		{
			Object result = work.run(DatabaseSessionUtil.getCurrentSession(dbName));
			if (traced)
			{
				ActiveThread.registSqlEnd(false, result instanceof DataStore ? ((DataStore) result).rowCount()
						: result instanceof Integer ? ((Integer) result).longValue() : 0L);
			}
			return result;
		}
		catch (DataAccessException e)
		{
			if (traced)
			{
				ActiveThread.registSqlEnd(true, 0L);
			}
			Throwable cause = e.getMostSpecificCause();
			LogHandler.saveSystemRun("执行SQL出错:" + sqlString + "\n参数:" + paraText + "\n" + cause);
			throw new AppException(-102, "执行SQL出错:" + cause.getMessage() + "\nSQL:" + sqlString);
		}
	}

	/** A column named interval, which H2 reads as the start of an interval literal, is quoted for it. */
	private static final Pattern INTERVAL_COLUMN = Pattern.compile("(?i)\\binterval\\b(?=\\s*(,|from\\b|=|$))");

	/** Oracle's outer join condition a.x = b.y(+) (or b.y(+) = a.x), which H2 lacks. */
	private static final Pattern OUTER_JOIN = Pattern
			.compile("(\\w+\\.\\w+)\\s*=\\s*(\\w+)(\\.\\w+)\\s*\\(\\+\\)|(\\w+)(\\.\\w+)\\s*\\(\\+\\)\\s*=\\s*(\\w+\\.\\w+)");

	private static final Pattern FROM_LIST = Pattern.compile("(?is)\\bfrom\\s(.*?)\\swhere\\s");

	private static String dialect(String sql)
	{
		return outerJoins(INTERVAL_COLUMN.matcher(sql).replaceAll("\"INTERVAL\""));
	}

	/**
	 * Each outer join condition becomes a LEFT JOIN of the optional table on the table it is joined
	 * with, which is moved to the end of the FROM list for it.
	 */
	private static String outerJoins(String sql)
	{
		Matcher m = OUTER_JOIN.matcher(sql);
		while (m.find())
		{
			boolean left = m.group(1) != null;
			String other = left ? m.group(1) : m.group(6);
			String alias = left ? m.group(2) : m.group(4);
			String on = other + " = " + alias + (left ? m.group(3) : m.group(5));
			String rest = sql.substring(0, m.start()) + "1=1" + sql.substring(m.end());
			Matcher f = FROM_LIST.matcher(rest);
			if (!f.find())
			{
				return sql;
			}
			String optional = null;
			String joined = null;
			List<String> tables = new ArrayList<String>();
			for (String t : f.group(1).split(","))
			{
				String a = t.trim().replaceAll(".*\\s", "");
				if (a.equalsIgnoreCase(alias))
				{
					optional = t.trim();
				}
				else if (a.equalsIgnoreCase(other.substring(0, other.indexOf('.'))))
				{
					joined = t.trim();
				}
				else
				{
					tables.add(t.trim());
				}
			}
			if (optional == null || joined == null)
			{
				return sql;
			}
			tables.add(joined + " left join " + optional + " on " + on);
			sql = rest.substring(0, f.start(1)) + " " + String.join(", ", tables) + rest.substring(f.end(1));
			m = OUTER_JOIN.matcher(sql);
		}
		return sql;
	}

	/** The parameters for the system monitor, one value a line (as SystemMonitorBPO reads them back). */
	private static String paraText(TreeMap<Integer, Object> p)
	{
		StringBuilder sb = new StringBuilder();
		for (Object value : p.values())
		{
			sb.append(value).append("\n");
		}
		return sb.toString();
	}

	private static PreparedStatementSetter setter(final TreeMap<Integer, Object> p)
	{
		return new PreparedStatementSetter()
		{
			public void setValues(PreparedStatement ps) throws SQLException
			{
				bind(ps, p);
			}
		};
	}

	private static void bind(PreparedStatement ps, TreeMap<Integer, Object> p) throws SQLException
	{
		for (java.util.Map.Entry<Integer, Object> e : p.entrySet())
		{
			Object value = e.getValue();
			int i = e.getKey();
			if (value instanceof NullValue)
			{
				ps.setNull(i, ((NullValue) value).type);
			}
			else if (value instanceof ClobValue)
			{
				String text = ((ClobValue) value).text;
				ps.setCharacterStream(i, new StringReader(text), text.length());
			}
			else
			{
				ps.setObject(i, value);
			}
		}
	}

	/**
	 * Rows first..last (from 1) of the result, with lower-case column names and their types.
	 */
	/**
	 * For a query of one table with a where clause (and a "for update", which Oracle needs to
	 * write a LOB): the update that writes a LOB column of the row it selects ("update TABLE set
	 * %s = ? where CONDITION"), so that a Blob read from it can be written as through an Oracle LOB
	 * locator. Null for other statements.
	 */
	private Object[] locator(TreeMap<Integer, Object> p)
	{
		Matcher m = SINGLE_TABLE_QUERY.matcher(sqlString);
		if (!m.matches() || m.group(1).contains(","))
		{
			return null;
		}
		return new Object[] { "update " + m.group(1).trim() + " set %s = ? where " + m.group(2), p, dbName };
	}

	private static final Pattern SINGLE_TABLE_QUERY = Pattern.compile("(?is)\\s*select\\s.*?\\sfrom\\s+(.+?)\\s+where\\s+(.*?)(?:\\s+for\\s+update)?\\s*");

	/** A Blob of a selected row; what is written through setBinaryStream is stored in that row. */
	private static class LocatorBlob extends SerialBlob
	{
		private static final long serialVersionUID = 1L;

		private final String column;

		private final Object[] locator;

		LocatorBlob(byte[] bytes, String column, Object[] locator) throws SQLException
		{
			super(bytes);
			this.column = column;
			this.locator = locator;
		}

		@Override
		public java.io.OutputStream setBinaryStream(long pos) throws javax.sql.rowset.serial.SerialException
		{
			final long start = pos;
			return new java.io.ByteArrayOutputStream()
			{
				@Override
				public void close() throws java.io.IOException
				{
					try
					{
						byte[] old = start > 1 ? getBytes(1, (int) Math.min(start - 1, length())) : new byte[0];
						byte[] all = java.util.Arrays.copyOf(old, old.length + size());
						System.arraycopy(toByteArray(), 0, all, old.length, size());
						writeThrough(locator, column, all);
					}
					catch (Exception e)
					{
						throw new java.io.IOException("写入大字段出错:" + e.getMessage(), e);
					}
				}
			};
		}
	}

	/** Writes a LOB column of the row a locator query selected. */
	private static void writeThrough(Object[] locator, String column, Object value) throws AppException
	{
		Sql update = new Sql((String) locator[2]);
		update.sqlString = String.format((String) locator[0], column);
		update.paras.put(1, value);
		for (java.util.Map.Entry<Integer, Object> e : ((TreeMap<Integer, Object>) locator[1]).entrySet())
		{
			update.paras.put(e.getKey() + 1, e.getValue());
		}
		update.executeUpdate();
	}

	/**
	 * A Clob of a selected row (empty where H2 keeps Oracle's EMPTY_CLOB() as null); what is written
	 * through setCharacterStream is stored in that row.
	 */
	private static class LocatorClob extends SerialClob
	{
		private static final long serialVersionUID = 1L;

		private final String column;

		private final Object[] locator;

		LocatorClob(char[] chars, String column, Object[] locator) throws SQLException
		{
			super(chars);
			this.column = column;
			this.locator = locator;
		}

		@Override
		public java.io.Writer setCharacterStream(long pos) throws javax.sql.rowset.serial.SerialException
		{
			final String old = pos > 1 ? getSubString(1, (int) Math.min(pos - 1, length())) : "";
			return new java.io.StringWriter()
			{
				@Override
				public void close() throws java.io.IOException
				{
					try
					{
						writeThrough(locator, column, old + toString());
					}
					catch (Exception e)
					{
						throw new java.io.IOException("写入大字段出错:" + e.getMessage(), e);
					}
				}
			};
		}
	}

	static DataStore toDataStore(ResultSet rs, int first, int last) throws SQLException
	{
		return toDataStore(rs, first, last, null);
	}

	static DataStore toDataStore(ResultSet rs, int first, int last, Object[] locator) throws SQLException
	{
		ResultSetMetaData md = rs.getMetaData();
		int ncol = md.getColumnCount();
		String[] names = new String[ncol];
		LinkedHashMap<String, String> types = new LinkedHashMap<String, String>();
		for (int i = 0; i < ncol; i++)
		{
			names[i] = md.getColumnLabel(i + 1).toLowerCase();
			types.put(names[i], typeName(md.getColumnType(i + 1)));
		}
		DataStore ds = new DataStore();
		ds.setTypeList(types);
		int rowNo = 0;
		while (rs.next())
		{
			rowNo++;
			if (rowNo < first)
			{
				continue;
			}
			if (rowNo > last)
			{
				break;
			}
			DataObject row = new DataObject();
			for (int i = 0; i < ncol; i++)
			{
				Object value = rs.getObject(i + 1);
				if (value != null && md.getColumnTypeName(i + 1).startsWith("INTERVAL DAY"))
				{
					// Oracle gives the difference of two dates as a number of days
					value = new BigDecimal(rs.getObject(i + 1, java.time.Duration.class).toMillis()).divide(new BigDecimal(86400000L), 10,
							BigDecimal.ROUND_HALF_UP);
				}
				if (value instanceof BigDecimal)
				{
					// as Oracle's driver gives a NUMBER: plain, without trailing zeros (H2's DECFLOAT gives 10 as 1E+1)
					BigDecimal number = ((BigDecimal) value).stripTrailingZeros();
					value = number.scale() < 0 ? number.setScale(0) : number;
				}
				if (value instanceof Clob || value == null && locator != null && md.getColumnType(i + 1) == Types.CLOB)
				{
					char[] chars = value == null ? new char[0] : ((Clob) value).getSubString(1, (int) ((Clob) value).length()).toCharArray();
					value = locator == null ? new SerialClob(chars) : new LocatorClob(chars, names[i], locator);
				}
				else if (value instanceof Blob)
				{
					Blob blob = (Blob) value;
					byte[] bytes = blob.getBytes(1, (int) blob.length());
					value = locator == null ? new SerialBlob(bytes) : new LocatorBlob(bytes, names[i], locator);
				}
				row.put(names[i], value);
			}
			ds.addRow(row);
		}
		return ds;
	}

	private static String typeName(int type)
	{
		switch (type)
		{
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
			case Types.NCHAR:
			case Types.NVARCHAR:
			case Types.CLOB:
				return "string";
			case Types.NUMERIC:
			case Types.DECIMAL:
			case Types.INTEGER:
			case Types.SMALLINT:
			case Types.TINYINT:
			case Types.BIGINT:
			case Types.DOUBLE:
			case Types.FLOAT:
			case Types.REAL:
				return "number";
			case Types.BOOLEAN:
			case Types.BIT:
				return "boolean";
			case Types.DATE:
			case Types.TIME:
			case Types.TIMESTAMP:
				return "date";
			default:
				return "null";
		}
	}
}
