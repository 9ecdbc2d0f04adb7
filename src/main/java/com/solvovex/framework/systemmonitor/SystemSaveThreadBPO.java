/*
 * Writes and removes monitor records in two tables: sep.m_monitor_thread_info holds thread rows,
 * and sep.m_monitor_sql_info holds SQL rows linked to a thread by uuid and told apart by sqlno.
 * Each delete method removes SQL rows before the thread rows they hang on. saveThreadAndSqlInfo
 * first deletes the rows for the current thread id, then inserts one thread row and one SQL row
 * per traced statement, writing each statement's text into a BLOB. All statements go through the
 * inherited sql object, which is given new text with setSql before each use.
 */
package com.solvovex.framework.systemmonitor;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Date;

public class SystemSaveThreadBPO extends BPO
{
    /**
     * 删除所有线程及其SQL跟踪信息
     * */
    public void deleteAllThreadSQLTrace(DataObject userObject)
    	    throws BusinessException, AppException
    {
    	// One buffer is reused for each statement; setLength(0) empties it first so no earlier
    	// text leaks into the new SQL.
    	StringBuffer sbSQL = new StringBuffer();
    	
    	//删除sql信息
    	sbSQL.setLength(0);
    	// With no where clause every row is removed; SQL rows go before the thread rows.
    	sbSQL.append(" delete from sep.m_monitor_sql_info ");

    	sql.setSql(sbSQL.toString());
    	sql.executeUpdate();
    	
    	//删除线程信息
    	sbSQL.setLength(0);
    	sbSQL.append(" delete from sep.m_monitor_thread_info ");

    	sql.setSql(sbSQL.toString());
    	sql.executeUpdate();

    }
    /**
     * 删除客户端某进程线程的SQL信息
     * */
    public void deleteAllThreadSQlTraceByClient(DataObject userObject)
    	    throws BusinessException, AppException
   {
    	//获取客户端ip
		String strIp =  userObject.getString("ip");
    	// A null or blank ip is sent to bizException before any delete runs.
    	if (strIp == null || strIp.trim().isEmpty()) {
			bizException("传入的参数ip为空！");
		}
    	
    	StringBuffer sbSQL = new StringBuffer();
    	
    	//删除sql信息
    	sbSQL.setLength(0);
    	// The subquery finds this client's thread uuids in the thread table, so it has to run
    	// before those thread rows are deleted below. In the other order it would match nothing
    	// and the SQL rows would stay.
    	sbSQL.append(" delete from   sep.m_monitor_sql_info a where a.uuid in ( select uuid from sep.m_monitor_thread_info where clientip = ? )     ");

    	sql.setSql(sbSQL.toString());
    	sql.setString(1, strIp);
    	sql.executeUpdate();
    	
    	//删除线程信息
    	sbSQL.setLength(0);
    	sbSQL.append(" delete from sep.m_monitor_thread_info a where a.clientip = ? ");

    	sql.setSql(sbSQL.toString());
    	sql.setString(1, strIp);
    	sql.executeUpdate();
   }
    /**
     * delete one
     * @throws AppException 
     * @throws BusinessException 
     * */
    public void deleteThreadSQLTrace(DataObject userObject)
    	    throws BusinessException, AppException
    {
    	//获取线程id
		String strUuid =  userObject.getString("uuid");
    	if (strUuid == null || strUuid.trim().isEmpty()) {
			bizException("传入的参数uuid为空！");
		}
    	
    	StringBuffer sbSQL = new StringBuffer();
    	
    	//删除sql信息
    	sbSQL.setLength(0);
    	sbSQL.append(" delete from sep.m_monitor_sql_info a where a.uuid = ? ");

    	sql.setSql(sbSQL.toString());
    	sql.setString(1, strUuid);
    	sql.executeUpdate();
    	
    	//删除线程信息
    	sbSQL.setLength(0);
    	sbSQL.append(" delete from sep.m_monitor_thread_info a where a.uuid = ? ");

    	sql.setSql(sbSQL.toString());
    	sql.setString(1, strUuid);
    	sql.executeUpdate();
    }
    
    /**
     * 将内存的threadbean存于数据库中
     * 
     */
    public void saveThreadAndSqlInfo(DataObject userObject) throws AppException, BusinessException, SQLException, IOException
    {
    	ThreadBean tb = (ThreadBean) userObject.getObject("tb");
    	
    	if (tb ==null) {
			bizException("记录线程信息时，传入的线程bean为空！");
		}
    	
    	String threadstateString= tb.getThreadstate();
    	
    	//获取线程id
		String strUuid =  ActiveThread.localThreadId.get();
		
		//先删除数据
		DataObject tmpObject = new DataObject();
		tmpObject.put("uuid", strUuid);
		// Deleting first lets a thread be saved again without leaving its earlier rows beside the
		// new ones.
		deleteThreadSQLTrace(tmpObject);
		
		//插入线程信息
		StringBuffer sbSql = new StringBuffer();
		sbSql.setLength(0);
		sbSql.append(" insert into sep.m_monitor_thread_info ");
		sbSql.append("                  (uuid, threadlabel, clientip, clientname, starttime, ");
		sbSql.append("                   endtime, sqlnumber, threadstate) ");
		sbSql.append("           values ( ?, ?, ?, ?, ?, ?, ?, ? ) ");
		sql.setSql(sbSql.toString());
		sql.setString(1,  ActiveThread.localThreadId.get());
		sql.setString(2, tb.getThreadLabel());
		sql.setString(3, tb.getUserIP());
		sql.setString(4, tb.getUserName());
		sql.setDateTime(5, new Date(tb.getStartTime()));
		sql.setDateTime(6, new Date(tb.getThreadClosedTime()));
		// The count is narrowed to int, so values above Integer.MAX_VALUE would wrap.
		sql.setInt(7, (int) tb.getSqlNumber());
		sql.setString(8, threadstateString);
		sql.executeUpdate();
 
		//存储多条sql信息
		DataStore dsTrackSqlData = tb.getSqlTrace();
		int intSqlRows = dsTrackSqlData.rowCount();
		for(int i=0;i <intSqlRows ; i++){		
			String sqlstr = dsTrackSqlData.getString(i, "sqlstring");
			// getBytes uses the platform default charset, so the stored bytes depend on the
			// server's setting.
			byte[]buf = sqlstr.getBytes();
			
			int sqlno =dsTrackSqlData.getInt(i,"sqlno");
			
			sbSql.setLength(0);
			sbSql.append(" insert into sep.m_monitor_sql_info ");
			sbSql.append("                    ( uuid, sqlno, sqlstate, sqlpara, ");
			sbSql.append("                      sqlbegintime, sqlendtime, sqlnrows, sqlstring ) ");
			sbSql.append("             values ( ?, ?, ? , ?,  ");
			// The text column starts as empty_blob() and is filled afterwards through the row's
			// BLOB.
			sbSql.append("                      ?, ?, ?, empty_blob() ) ");
			sql.setSql(sbSql.toString());
			
			sql.setString(1, ActiveThread.localThreadId.get());
			sql.setInt(2,sqlno);
			sql.setString(3, String.valueOf(dsTrackSqlData.getInt(i, "sqlstate")));
			sql.setString(4, dsTrackSqlData.getString(i,"sqlpara"));
			sql.setDateTime(5, dsTrackSqlData.getDate(i, "sqlbegintime"));
			sql.setDateTime(6,dsTrackSqlData.getDate(i,"sqlendtime"));
			sql.setInt(7, dsTrackSqlData.getInt(i,"sqlnrows"));
			sql.executeUpdate();
			
			sbSql.setLength(0);
			sbSql.append("  select a.sqlstring ");
			sbSql.append("    from sep.m_monitor_sql_info a ");
			sbSql.append("   where a.uuid = ? ");
			sbSql.append("     and a.sqlno = ? ");
			// The uuid and sqlno pick out the row just inserted; for update locks it and returns
			// its BLOB so it can be written.
			sbSql.append("     for update ");
			
			sql.setSql(sbSql.toString());
			sql.setString(1, strUuid);
			sql.setInt(2, sqlno);
			
			DataStore ds = sql.executeQuery();
			
			//向空blob中写入sql语句
			if(buf.length>0){
				Blob blob =(Blob) ds.getRow(0).get("sqlstring");
				// JDBC BLOB positions start at 1, so writing begins at the first byte.
				OutputStream out = blob.setBinaryStream(1L);
				out.write(buf);
				out.close();
				sql.executeUpdate();
			}
		}	

    }
}
