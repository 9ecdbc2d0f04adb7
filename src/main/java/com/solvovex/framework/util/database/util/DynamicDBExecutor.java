/*
 * Opens a JDBC connection from a driver class name, URL, user name and password, and runs one
 * parameterized SQL statement at a time on it. The constructor validates the four settings and
 * accepts only the Oracle or PostgreSQL driver class. connect() applies the auto-commit flag,
 * which is fixed from then on. setSql() starts an empty parameter list that the typed set methods
 * fill by position, wrapping nulls, binary data and long text in the inner holder classes.
 * executeQuery() and executeUpdate() both go through prepare() and setParas(), which checks the
 * value count against the placeholders and binds each value by its Java type. getSqlString()
 * renders the same SQL with the values written in as literals.
 */
package com.solvovex.framework.util.database.util;

import com.solvovex.framework.exception.Alert;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DateUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 根据传入的JDBC驱动、URL、用户名和密码直接建立数据库连接并执行sql.
 * 调用connect()连接后,通过setSql()和各个set方法设置sql及参数,
 * 再执行executeQuery()或executeUpdate().
 * 设置了AutoCommit=true时不进行事务处理,执行完sql就自动提交了.
 * AutoCommit只能在连接之前设置.
 */
public class DynamicDBExecutor 
{
	/**
	 * Returned by analyzeDBType and kept in database_type; only the Oracle and PostgreSQL values
	 * can be produced, since any other driver name is rejected.
	 */
	public static final String DB_TYPE_ORACLE="oracle";//oracle数据库类型标识
	public static final String DB_TYPE_POSTGRESQL="pgsql";//pgsql数据库类型标识
	public static final String DB_TYPE_MYSQL="mysql";//mysql数据库类型标识
	
	//可以动态改变连接参数
	private String connectionUrl=null;
	private String driverClassName=null;//oracle.jdbc.driver.OracleDriver
	private String userName=null;
	private String userPWD=null;
	
	/**
	 * Computed once in the constructor from the driver name; setDriverClassName does not recompute
	 * it.
	 */
	private String database_type=null;//这里得出的是oracle字符串或者pgsql字符串
	/**
	 * Passed to Connection.setAutoCommit in connect(); when true, commit() and rollback() refuse
	 * to run and disConnect() skips its rollback.
	 */
	private boolean isAutoCommit=false;//这个属性只有在还未连接到数据库时才能设置
	private Connection conn=null;
	/**
	 * Set to true only after getConnection and setAutoCommit both succeed, and reset by
	 * disConnect(); prepare(), commit() and rollback() check it before using conn.
	 */
	private boolean isConnected=false;//是否已经连接到数据库
	private String sqlString=null;
	/**
	 * Created empty by setSql(). Until setSql() has run it is null, so every set method and both
	 * execute methods need setSql() to be called first.
	 */
	private ArrayList<Object> para=null;
	public static final String DB_DRIVER_CLASS_NAME_ORACLE = "oracle.jdbc.driver.OracleDriver";
	public static final String DB_DRIVER_CLASS_NAME_POSTGRESQL = "org.postgresql.Driver";
	
	/**
	 * 构造函数,检查连接参数并确定数据库类型
	 * @param DB_DriverClassName
	 * @param DB_connectionUrl
	 * @param DB_userName
	 * @param DB_userPassword
	 * @throws AppException
	 */
	public DynamicDBExecutor(String DB_DriverClassName,String DB_connectionUrl,
			String DB_userName,String DB_userPassword) throws AppException
	{
		this.driverClassName=DB_DriverClassName;//这个通过传入的方法进行设置就可以了
		this.connectionUrl=DB_connectionUrl;//通过连接参数这样就可以了
		this.userName=DB_userName;
		this.userPWD=DB_userPassword;
		
		// Validation runs before the type lookup, so an empty driver name gets the empty-value
		// message rather than the unsupported-type one.
		checkConnectProperties();//查看传入的参数是否有效
		database_type=analyzeDBType(this.driverClassName);//这个方法得出的是oracle字符串或者pgsql字符串
	}
	/**
	 * 根据 driverClassName 得出连接的数据库类型
	 * 这里得出的是oracle字符串或者pgsql字符串
	 * @param driver
	 * @return
	 * @throws AppException
	 */
	private String analyzeDBType(String driver) throws AppException
	{
		// Uses exact, case-sensitive equality on the field, which the constructor has already set
		// to the argument; for example "oracle.jdbc.OracleDriver" does not match and ends in the
		// exception below.
		if(DB_DRIVER_CLASS_NAME_ORACLE.equals(driverClassName))
		{
			return DB_TYPE_ORACLE;
		}
		if(DB_DRIVER_CLASS_NAME_POSTGRESQL.equals(driverClassName))
		{
			return DB_TYPE_POSTGRESQL;
		}
		throw new AppException("暂时不支持当前设置的数据库类型["+this.driverClassName+"]");
	}
	
	/**
	 * 检查是否设置了连接等参数,
	 * 检查是否合法
	 * @throws AppException
	 */
	private void checkConnectProperties() throws AppException
	{
		// Each setting must be non-null and non-empty, and the first one that fails decides the
		// message; connect() runs this again because the setters can change the fields after
		// construction.
		if(this.driverClassName==null||this.driverClassName.equals(""))
			throw new AppException("设置的JDBC Driver Class Name为空。");
		
		if(this.connectionUrl==null||this.connectionUrl.equals(""))
			throw new AppException("设置的JDBC URL为空。");
		
		if(this.userName==null||this.userName.equals(""))
			throw new AppException("设置的JDBC User Name为空。");
		
		if(this.userPWD==null||this.userPWD.equals(""))
			throw new AppException("设置的JDBC User Password为空。");
	}
	/**
	 * 带参数的select语句
	 * @param sql
	 * @param params
	 * @return
	 * @throws AppException,SQLException
	 */
	private DataStore executeSelectSQL(String sql,ArrayList<Object> params)throws AppException,SQLException
	{
		DataStore result = null;
		ResultSet rs = null;
		PreparedStatement ps = null;
		try
		{
			// The statement comes from the sqlString field, and the values bound are those in the
			// para field that the set methods filled after setSql().
			ps = prepare(sqlString);
			//检查传入的参数个数和sql中参数个数的准确性
			int j= ps.getParameterMetaData().getParameterCount();
			setParas(ps,para.toArray(),j);
			rs=ps.executeQuery();//执行sql语句得出查询结果
			
			//然后对查询的结果进行相应的处理即可,将结果进行相应的存储就可以了
			ResultSetMetaData rsMetaData=rs.getMetaData();
			int ncol = rsMetaData.getColumnCount();
			String colName[]=new String[ncol];
			LinkedHashMap<String, String> TypeList = new LinkedHashMap<String, String>();
			for(int i=0;i<ncol;i++)
			{
				colName[i]=rsMetaData.getColumnName(i+1);//获取结果中的某一列的列名
				// Lower-casing means a column reported as "USER_ID" is stored as "user_id", both
				// in the type list and in each row.
				colName[i]=colName[i].toLowerCase();//统一转换成小写
				// CHAR, VARCHAR and LONGVARCHAR map to "string", NUMERIC and INTEGER to "number",
				// and DATE, TIME and TIMESTAMP to "date"; any other type, such as BIGINT, DECIMAL
				// or BLOB, is labelled "null".
				int col_type = rsMetaData.getColumnType(i + 1);
				if ((col_type == Types.CHAR) || (col_type == Types.VARCHAR)
						|| (col_type == Types.LONGVARCHAR))
				{
					TypeList.put(colName[i], "string");
				} else if ((col_type == Types.NUMERIC)
						|| (col_type == Types.INTEGER))
				{
					TypeList.put(colName[i], "number");
				} else if (col_type == Types.BOOLEAN)
				{
					TypeList.put(colName[i], "boolean");
				} else if ((col_type == Types.DATE) || (col_type == Types.TIME)
						|| (col_type == Types.TIMESTAMP))
				{
					TypeList.put(colName[i], "date");
				} else
				{
					TypeList.put(colName[i], "null");
				}
			}
			result=new DataStore();//创建一个新的数据存储对象
			// The type list is attached to the DataStore before any rows are added, and it uses
			// the same lower-cased names as the row keys.
			result.setTypeList(TypeList);
			
			String value=null;
			while(rs.next())
			{
				for(int i=0;i<ncol;i++)//这里有ncol个列
				{
					// The name is already lower case, so a ROWID column also matches; its value is
					// read as a string.
					if("rowid".equals(colName[i].toLowerCase()))//查询结果中是否包含rowid这一列,如果有就取出存储就可以了
					{
						String row=rs.getString(i+1);
						// rs.getRow() counts from 1, so the first row is stored under row 0, the
						// second under row 1, and so on.
						result.put(rs.getRow()-1,colName[i],row);
					}else {//没有rowid这一列名元素
						int J=i+1;
						//LONGVARCHAR类型按字符流读取
						if(rsMetaData.getColumnType(J)==java.sql.Types.LONGVARCHAR)
						{
							// The LONGVARCHAR column is read one character at a time into a
							// buffer. A null reader means SQL NULL, and null is stored. An
							// IOException becomes an AppException.
							Reader in = rs.getCharacterStream(J);
							if(in!=null)
							{
								try
								{
									StringBuffer sbuffer = new StringBuffer();
									int ch;
									while ((ch = in.read()) != -1)
									{
										sbuffer.append((char)ch);
									}
									in.close();
									value=sbuffer.toString();
								}catch(IOException ioe)
								{
									throw new AppException("处理LONGVARCHAR类型数据出错!");
								}
							}else {
								value=null;
							}
							result.put(rs.getRow()-1,colName[i],value);
						}else if(rsMetaData.getColumnType(J)==java.sql.Types.TIMESTAMP)
								{//需要查询的是日期类型的数据,这里返回的是年月日时分秒都有的
									// getTimestamp keeps the time of day; DATE columns are not
									// caught here and go through getObject below.
									result.put(rs.getRow()-1,colName[i],rs.getTimestamp(J));
								}else
								{//其他类型的数据直接进行存放
									// Any other column is stored as the driver's default Java
									// object for that type.
									result.put(rs.getRow()-1,colName[i],rs.getObject(J));
								}
					}
				}
			}
			
		}finally
		{//关闭结果集和语句
			// The result set is closed before the statement, and any SQLException from closing is
			// thrown again to the caller.
			if(rs!=null)
			{
				try
				{
					rs.close();
				}catch(SQLException se)
				{
					throw se;
				}
			}
			if(ps!=null)
			{
				try
				{
					ps.close();
				}catch(SQLException se)
				{
					throw se;
				}
			}
		}
		return result;
	}
	private PreparedStatement prepare(String sql)
			throws com.solvovex.framework.exception.AppException
		{
			// Requires that connect() has succeeded and disConnect() has not run since; a
			// connection the driver reports as closed is also refused, and SQLException is wrapped
			// in AppException.
			if (!isConnected || conn == null)
				throw new AppException("数据库未连接，请执行connect方法后在执行sql。");
			else {
				try {
					if (conn.isClosed()) {
						throw new AppException("数据库已断开。");
					} else {
						return conn.prepareStatement(sql);
					}
				} catch (SQLException e) {
					throw new AppException(e);
				}
			}
		}
	
	/**
	 * 下面是参数:
	 * @param ps
	 * @param paras
	 * 传入进来的是插入或者更新中的参数个数
	 * @param necessaryParaCounts
	 * 这个是在sql语句中执行真正需要的参数
	 * @throws com.solvovex.framework.exception.AppException
	 */
	private void setParas(PreparedStatement ps, Object paras[],
			int necessaryParaCounts)
		throws com.solvovex.framework.exception.AppException
	{
		//先对传入的参数进行合理性检查
		if (paras == null)
		{
			//进行有效的判断,如果需要的参数的个数大于0则直接报错
			if (necessaryParaCounts > 0)
			{
				// A null array is accepted only when the SQL has no placeholders.
				throw new AppException("设置的参数个数[" + "0" + "]少于sql要求的参数个数["
						+ necessaryParaCounts + "]");
			} else
			{
				return;
			}
		} else if (paras.length < necessaryParaCounts)
		{//直接不够
			// The number of values must equal the placeholder count exactly; for example three
			// values for two placeholders are rejected by the next branch.
			throw new AppException("设置的参数个数[" + paras.length
					+ "]少于sql要求的参数个数[" + necessaryParaCounts + "]");
		} else if (paras.length > necessaryParaCounts)
		{//超过了需要的个数
			throw new AppException("设置的参数个数[" + paras.length
					+ "]多于sql要求的参数个数[" + necessaryParaCounts + "]");
		} else
		{//对每一个参数进行合理性判断
			try
			{
				int i;
				for (i = 0; i < paras.length; i++)
				{
					// JDBC positions count from 1, so value i goes to i+1. Timestamp is a subclass
					// of java.util.Date, which is why it is tested before the java.util.Date
					// branch; otherwise it would go through setDate.
					if (paras[i] instanceof Integer)
					{
						ps.setInt(i + 1, ((Integer) paras[i]).intValue());
					} else if (paras[i] instanceof Double)
					{
						ps.setDouble(i + 1, ((Double) paras[i]).doubleValue());
					} else if (paras[i] instanceof Boolean)
					{
						ps.setBoolean(i + 1, ((Boolean) paras[i]).booleanValue());
					} else if (paras[i] instanceof String)
					{
						ps.setString(i + 1, (String) paras[i]);
					} else if (paras[i] instanceof java.sql.Date)
					{//处理日期类型
						ps.setDate(i+1, (Date) paras[i]);
					} else if(paras[i] instanceof Timestamp) 
					{//处理年月时分秒类型的数据插入
						ps.setTimestamp(i + 1, (Timestamp) paras[i]);
					}else if (paras[i] instanceof java.util.Date)
					{//其实是插入一个Date类型
						//这样转换一下就可以了
						ps.setDate(i + 1, new java.sql.Date(((java.util.Date)paras[i]).getTime()));
					}  else if (paras[i] instanceof Blob)
					{
						ps.setBlob(i + 1, (Blob) paras[i]);
					} else if (paras[i] instanceof BlobValue)
					{
						BlobValue bv = (BlobValue) paras[i];
						// A BlobValue is bound as a binary stream over its bytes, with the length
						// given in bytes.
						ps.setBinaryStream(i + 1,
								new ByteArrayInputStream(bv.getValue()),
								bv.getLength());
					} else if (paras[i] instanceof StringBuffer)
					{
						StringBuffer sb = (StringBuffer) paras[i];
						// A StringBuffer comes only from setLongVarchar and is bound as a
						// character stream, with its length counted in chars.
						ps.setCharacterStream(i + 1,
								new StringReader(sb.toString()),
								sb.toString().length());
					} else if (paras[i] instanceof NullValue)
					{
						NullValue nv = (NullValue) paras[i];
						// The NullValue carries the java.sql.Types code chosen by the set method;
						// for example setString(1, null) stores VARCHAR, which is bound here as
						// setNull(1, Types.VARCHAR).
						ps.setNull(i + 1, nv.getType());
					} else if (paras[i] == null)
					{
						throw new AppException("第" + (i + 1) + "个参数未定义");
					} else
					{
						throw new AppException("第" + (i + 1) + "个参数类型不合法");
					}
				}
			} catch (SQLException e)
			{
				throw new AppException(e);
			}
		}
	}
	/**
	 * 非自动提交模式下回滚当前事务,
	 * 未连接或连接已断开时直接返回,忽略回滚中的错误.
	 */
	public void _rollback_unsafe()
	{
		// Meant for cleanup paths. It returns quietly in auto-commit mode, when not connected or
		// when the connection is closed, and it swallows any SQLException, where rollback() would
		// throw.
		if (isAutoCommit)
		{
			return;
		} else if (!isConnected || conn == null)
		{
			return;
		} else
		{
			try
			{
				if (conn.isClosed())
				{
					return;
				} else
				{
					conn.rollback();
				}
				
			} catch (SQLException e)
			{
				;
			}
		}
	}
	/**
	 * commit操作一下就可以了,进行控制之前的事务提交
	 */
	public void commit()
		throws com.solvovex.framework.exception.AppException
	{
		// Allowed only in transaction mode, on a connection that is open; SQLException from the
		// driver is wrapped in AppException.
		if (isAutoCommit)
			throw new AppException("当前工作在Auto Commit模式下，不允许commit。");
		if (!isConnected || conn == null)
			throw new AppException("连接已经断开，无法进行commit操作。");
		try
		{
			if (conn.isClosed())
			{
				throw new AppException("连接已经断开，无法进行commit操作。");
			} else
			{
				conn.commit();
			}
		} catch (SQLException e)
		{
			throw new AppException(e);
		}
	}
	/**
	 * 进行控制连接到具体的某个数据库的过程
	 */
	public void connect() throws com.solvovex.framework.exception.AppException
	{
		// Only one connection per object at a time; disConnect() clears the flag so that connect()
		// can be called again.
		if (this.isConnected)
			throw new AppException("已经连接到数据库，不能再次连接。");
		checkConnectProperties();
		try
		{
			// Loading the class lets the driver register itself with DriverManager before
			// getConnection is called.
			Class.forName(driverClassName);//加载驱动类
			conn = DriverManager.getConnection(this.connectionUrl, userName,
					userPWD);
			// The auto-commit mode is fixed here, which is why setAutoCommit refuses once
			// connected.
			conn.setAutoCommit(isAutoCommit);
			// The flag is set last, so a failed connect leaves the object unconnected.
			isConnected = true;
		} catch (SQLException e)
		{
			throw new AppException("连接数据库出错。", e);
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
			throw new AppException("指定的driverClassName[" + driverClassName+ "]不存在。", e);
		}
	}
	/**
	 * 断开连接就可以了.
	 */
	public void disConnect()
		throws com.solvovex.framework.exception.AppException
	{
		try
		{
			// In transaction mode, work that has not been committed is rolled back here, so
			// commit() must come before disConnect(). A rollback failure is only logged, so
			// closing is still attempted.
			if (isConnected && conn != null && !isAutoCommit)//事务模式下先回滚未提交的事务
				conn.rollback();
		} catch (SQLException e)
		{
			LogHandler.saveException(e);
		}
		try
		{
			// If close fails, the exception is thrown before the flag below is reset, so
			// isConnected stays true.
			if (isConnected && conn != null && !conn.isClosed())
				conn.close();
		} catch (SQLException e)
		{
			throw new AppException("关闭数据库连接出错。", e);
		}
		isConnected = false;
	}
	/**
	 * 执行查询语句
	 * @return
	 * @throws AppException
	 */
	public DataStore executeQuery() throws com.solvovex.framework.exception.AppException
	{
		//首先对类中的全局变量sqlString和para进行判断
		StringBuffer sb=new StringBuffer();
		for(int i=0;i<para.size();i++)
		{
			//传入的参数中没有值,准备直接转换成null空字符串
			if(para.get(i)==null)
			{
				sb.append("null,\n");
			}
			//设置的参数的value值就是NullValue
			if(para.get(i) instanceof NullValue)
			{
				sb.append("null,\n");
			}else {
				sb.append(para.get(i).toString()+"\n");
			}
		}
		
		try
		{
			// Any SQLException from running the query or closing the result set is wrapped in
			// AppException with a message.
			DataStore ds=executeSelectSQL(sqlString, para);//执行查询操作
			return ds;
		} catch (SQLException e)
		{
			throw new AppException("sql执行出错。", e);
		}
		
	}
	/**
	 * 执行更新语句
	 * @return
	 * @throws AppException
	 */
	public int executeUpdate() throws com.solvovex.framework.exception.AppException
	{
		PreparedStatement ps = null;
		
		try{
		// Uses the same preparation and count check as executeQuery; the returned int is the
		// driver's update count, such as the number of rows changed.
		ps = prepare(sqlString);
		int j= ps.getParameterMetaData().getParameterCount();
		
		setParas(ps,para.toArray(),j);
		int t=ps.executeUpdate();
		return t;
		}catch (SQLException e) {
			if(ps!=null){
				try {
					ps.close();
				} catch (SQLException e1) {
					throw new AppException("sql执行出错。",e1);
				}
			}
			throw new AppException("sql执行出错:"+e.getMessage(),e);
		}finally {
			// The statement is closed on both success and failure; a failure to close here is
			// logged, not thrown.
			if(ps!=null){
				try {
					ps.close();
				} catch (SQLException e2) {
					LogHandler.saveException(e2);
				}
			}
		}
	}
	public String getConnectionUrl()
	{
		return connectionUrl;
	}
	public String getDriverClassName()
	{
		return driverClassName;
	}
	/**
	 * 将参数代入sql中的?占位符,得出可读的sql语句,
	 * 单引号括起来的字符串中的?不做替换
	 */
	public String getSqlString() throws com.solvovex.framework.exception.AppException
	{
		// First each value is turned into SQL literal text. Strings are quoted with any single
		// quote doubled, so o'k becomes 'o''k', and a NullValue becomes the word null.
		Object para[] = new Object[this.para.size()];
		for (int i = 0; i < this.para.size(); i++)
		{
			Object o = this.para.get(i);
			if (o instanceof Integer)
				para[i] = ((Integer) o).toString();
			else if (o instanceof Double)
				para[i] = ((Double) o).toString();
			else if (o instanceof Boolean)
				para[i] = ((Boolean) o).toString();
			else if (o instanceof String)
				para[i] = "'" + ((String) o).replaceAll("'", "''") + "'";
			else if (o instanceof java.sql.Timestamp)
			{//查询中使用到了Timestamp类
				Timestamp d=(Timestamp)o;
				para[i] = "to_date('"+DateUtil.FormatDate(d, "yyyyMMddHHmmss")+"','yyyymmddhh24miss')";
			}
			else if (o instanceof java.util.Date)
			{//查询中使用到了util.Date
				java.util.Date d=(java.util.Date)o;
				para[i] = "to_date('"+DateUtil.FormatDate(d, "yyyyMMdd")+"','yyyymmdd')";
			}
			else if (o instanceof Blob)
				Alert.SqlError("第" + (i + 1) + "个参数类型是Blob，不能转成String");
			else if (o instanceof BlobValue)
				Alert.SqlError("第" + (i + 1) + "个参数类型是BlobValue，不能转成String");
			else if (o instanceof StringReader)
				Alert.SqlError("第" + (i + 1) + "个参数类型是LongVarChar，不能转成String");
			else if (o instanceof NullValue)
				para[i] = "null";
			else if (o == null)
				Alert.SqlError("第" + (i + 1) + "个参数未定义");
			else
				Alert.SqlError("第" + (i + 1) + "个参数类型不合法");
		}
		// The SQL is split at single-quoted literals, and each literal is copied unchanged. For
		// "a=? and b='x?' and c=?" with values 5 and "o'k", the result is "a=5 and b='x?' and
		// c='o''k'".
		String sql = this.sqlString;
		StringBuffer buf = new StringBuffer();
		int beginIndex = 0;
		int endIndex = 0;
		int j = 0;
		int index = 0;
		int paraIndex = 0;//下一个要代入的参数序号
		while (sql.indexOf("'", beginIndex) != -1)
		{
			endIndex = sql.indexOf("'", beginIndex);
			int endIndex1 = sql.indexOf("'", endIndex + 1);
			String unquotedPart = sql.substring(beginIndex, endIndex);
			// beginIndex moves past the closing quote, so quotedPart runs from the opening quote
			// to the closing one, both included.
			beginIndex = endIndex1 + 1;
			String quotedPart = sql.substring(endIndex, beginIndex);

			j = 0;
			while (unquotedPart.indexOf("?", j) != -1)
			{
				index = unquotedPart.indexOf("?", j);
				buf.append(unquotedPart.substring(j, index) + (String) para[paraIndex]);
				j = index + 1;
				paraIndex++;
			}
			buf.append(unquotedPart.substring(j) + quotedPart);
		}
		// What is left after the last quoted literal still has its placeholders replaced, using
		// the same running paraIndex.
		sql = sql.substring(beginIndex);
		j = 0;
		while (sql.indexOf("?", j) != -1)
		{
			index = sql.indexOf("?", j);
			buf.append(sql.substring(j, index) + (String) para[paraIndex]);
			j = index + 1;
			paraIndex++;
		}
		buf.append(sql.substring(j));
		return buf.toString();
	}
	public String getUserName()
	{
		return userName;
	}
	public String getUserPWD()
	{
		return userPWD;
	}
	public boolean isAutoCommit()
	{
		return isAutoCommit;
	}
	public void rollback()
		throws com.solvovex.framework.exception.AppException
	{
		if (isAutoCommit)
			throw new AppException("当前工作在Auto Commit模式下，不允许commit。");
		if (!isConnected || conn == null)
			throw new AppException("连接已经断开，无法进行rollback操作。");
		try
		{
			if (conn.isClosed())
			{
				throw new AppException("连接已经断开，无法进行rollback操作。");
			} else
			{
				conn.rollback();
			}
		} catch (SQLException e)
		{
			throw new AppException(e);
		}
	}
	/**
	 * 只能在未连接到数据库的时候进行设置
	 * @param isAutoCommit
	 * @throws AppException
	 */
	public void setAutoCommit(boolean isAutoCommit)
		throws com.solvovex.framework.exception.AppException
	{
		// Refused once connected, because the mode is applied to the connection only inside
		// connect().
		if (isConnected)
		{
			throw new AppException("已经连接到数据库，不能设置AutoCommit。");
		} else
		{
			this.isAutoCommit = isAutoCommit;
			return;
		}
	}
	/**
	 * 设置一个Blob参数,传入的字符串按GBK编码转换成字节数组保存,
	 * 为空时设置成LONGVARCHAR类型的空值
	 * @param paraIndex
	 * @param blobValue
	 * @throws AppException
	 */
	public void setBlob(int paraIndex, String blobValue)
		throws com.solvovex.framework.exception.AppException
	{
		// A null string is stored as a LONGVARCHAR null; otherwise BlobValue keeps the string's
		// GBK bytes.
		if (blobValue == null)
		{
			setNull(paraIndex, Types.LONGVARCHAR);
		} else
		{
			BlobValue value = new BlobValue(blobValue);
			// The set methods insert at paraIndex-1 with ArrayList.add, so values must be set in
			// ascending order from 1. Setting an index again inserts a new entry and shifts the
			// later ones rather than replacing the old value.
			para.add(paraIndex - 1, value);
		}
	}
	/**
	 * 将传入进来的blob属性转换成字节数组存放的形式
	 * @param blobValue
	 * @throws AppException
	 */
	public void setBlob(int paraIndex, byte[] blobValue)
		throws com.solvovex.framework.exception.AppException
	{
		if (blobValue == null)
		{
			setNull(paraIndex, Types.LONGVARCHAR);
		} else
		{
			BlobValue value = new BlobValue(blobValue);
			para.add(paraIndex - 1, value);
		}
	}

	public void setBoolean(int paraIndex, boolean value)
		throws com.solvovex.framework.exception.AppException
	{
		para.add(paraIndex - 1, Boolean.valueOf(value));
	}

	public void setConnectionUrl(String connectionUrl)
	{
		this.connectionUrl = connectionUrl;
	}

	public void setDate(int paraIndex, java.util.Date value)
		throws com.solvovex.framework.exception.AppException
	{
		if (value == null)
		{
			setNull(paraIndex, Types.DATE);
		} else
		{
			// Stored as java.sql.Date, so setParas binds it through setDate.
			java.sql.Date sd = new java.sql.Date(value.getTime());
			para.add(paraIndex - 1, sd);
		}
	}
	/**
	 * 将传入进来的Date属性转换成时间戳
	 * @param paraIndex
	 * @param value
	 * @throws AppException
	 */
	public void setDateTime(int paraIndex, java.util.Date value)
		throws com.solvovex.framework.exception.AppException
	{
		if (value == null)
		{//如果值为null,还是需要当做空来处理
			setNull(paraIndex, Types.DATE);
		} else
		{
			// Stored as a Timestamp so the time of day is kept; a null value, however, is stored
			// as a DATE-typed null, not a TIMESTAMP one.
			java.sql.Timestamp sd = new Timestamp(value.getTime());
			para.add(paraIndex - 1, sd);
		}
	}
	public void setDouble(int paraIndex, double value)
		throws com.solvovex.framework.exception.AppException
	{
		// The boxed Double matches the Double branch in setParas and is bound with setDouble.
		para.add(paraIndex - 1, new Double(value));
	}
	public void setDriverClassName(String driverClassName)
	{
		this.driverClassName = driverClassName;
	}
	public void setInt(int paraIndex, int value)
		throws com.solvovex.framework.exception.AppException
	{
		para.add(paraIndex - 1, new Integer(value));
	}
	public void setLongVarchar(int paraIndex, String value)
		throws com.solvovex.framework.exception.AppException
	{
		//longvarchar对应的java类型还是String,这里只是一个数据量的大小区分
		if (value == null)
		{
			setNull(paraIndex, Types.LONGVARCHAR);
		} else
		{
			// Wrapping the text in a StringBuffer makes setParas stream it as characters instead
			// of calling setString.
			para.add(paraIndex - 1, new StringBuffer(value));
		}
	}
	public void setNull(int paraIndex, int type)
		throws com.solvovex.framework.exception.AppException
	{
		para.add(paraIndex - 1, new NullValue(type));
	}
	/**
	 * 这里虽然会清零set方法中添加的属性,但是可以全部重新设置
	 */
	public void setSql(String sql)
	{
		// Replacing the list drops every value set before, so all parameters must be set again
		// after each setSql() call.
		sqlString = sql;
		para = new ArrayList<Object>();
	}
	/**
	 * 设置参数中的String属性
	 * @param paraIndex
	 * @param value
	 * @throws AppException
	 */
	public void setString(int paraIndex, String value)
		throws com.solvovex.framework.exception.AppException
	{
		if (value == null)
		{
			setNull(paraIndex, Types.VARCHAR);
		} else
		{
			para.add(paraIndex - 1, value);//这个传入的是String属性
		}
	}
	/**
	 * 设置sql中的参数中的Timestamp属性
	 * 将传入进来的属性设置成Timestamp属性
	 * @param paraIndex
	 * @param value
	 * @throws com.solvovex.framework.exception.AppException
	 */
	public void setTimestamp(int paraIndex, Timestamp value)
	throws com.solvovex.framework.exception.AppException
	{
		if(value==null)
		{//时间戳设置成null
			setNull(paraIndex,Types.TIMESTAMP);
		}else {
			para.add(paraIndex-1, value);
		}
	}
	
	public void setUserName(String userName)
	{
		this.userName = userName;
	}
	public void setUserPWD(String userPWD)
	{
		this.userPWD = userPWD;
	}
	/**
	 * 设置包装类:
	 * @param paraIndex
	 * @param value
	 * @throws AppException
	 */
	public void setDouble(int paraIndex, Double value)
		throws com.solvovex.framework.exception.AppException
	{
		if (value == null)
		{//为空时设置成空
			// A null wrapper is bound as a numeric null of the matching type.
			setNull(paraIndex, Types.DOUBLE);
		} else
		{
			para.add(paraIndex - 1, value);
		}
	}
	/**
	 * 设置包装类
	 * @param paraIndex
	 * @param value
	 * @throws AppException
	 */
	public void setInt(int paraIndex, Integer value)
		throws com.solvovex.framework.exception.AppException
	{
		if (value == null)
		{
			setNull(paraIndex, Types.INTEGER);
		} else
		{
			para.add(paraIndex - 1, value);
		}
	}
	
	/**
	 * Holds the java.sql.Types code that setParas passes to setNull for a parameter whose value is
	 * null.
	 */
	private class NullValue {
		private int type;
		public NullValue (int type) {
			this.type=type;
		}
		public int getType() {
			return type;
		}
		
	}
	/**
	 * Holds the raw bytes that setParas binds as a binary stream; a null array is stored as an
	 * empty one, so getLength() returns 0 for it.
	 */
	private class BlobValue implements Serializable {
		private byte[] value;
		private static final long serialVersionUID = 4987534051624333379L;
		public BlobValue(byte[] v) {
			if (v == null) {
				v=new byte[0];
			}
			this.value = v;
		}
		
		public BlobValue(String str) {
			byte[] v;
			if (str == null) {
				str="";
			}
			try {
				// The length counts GBK bytes, not chars; for example the two-character string
				// "中文" becomes 4 bytes. If GBK is not supported, the platform's default charset is
				// used.
				v=str.getBytes("GBK");
			} catch (Exception e) {
				v=str.getBytes();
			}
			value = v;
		}
		public int getLength() {
			return value.length;
		}
		public byte[] getValue() {
			return value;
		}
		
	}

}
