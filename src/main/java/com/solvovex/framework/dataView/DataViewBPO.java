/*
 * Runs SQL text from the input key trysqlstr as a query through the inherited sql helper. The text
 * goes back with the result set and row counts for the view. Both public methods run the same
 * checks in order: empty text is refused; any insert, update or delete substring in the lowercased
 * text is refused; the text must begin with select or with and contain no semicolon or dbms_/utl_
 * prefix. tryToExecuteSqlWithIn300 counts first and caps the fetch at 300 rows, and
 * showgetallrowsbtn tells the view whether rows were left out. Execution AppExceptions are turned
 * into BusinessExceptions that carry the message.
 */
package com.solvovex.framework.dataView;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

import java.util.Locale;
import java.util.regex.Pattern;

public class DataViewBPO extends BPO {

	// 多条语句及有副作用的包调用
	private static final Pattern FORBIDDEN_SQL = Pattern.compile("\\bdbms_|\\butl_|;");

	/**
	 * Expects text already lowercased. Trimming lets leading whitespace through, so "  with t as
	 * (select 1 from dual) select * from t" passes.
	 */
	private static boolean isReadOnlySql(String lowerSql){
		String s = lowerSql.trim();
		return (s.startsWith("select") || s.startsWith("with")) && !FORBIDDEN_SQL.matcher(s).find();
	}

	public DataObject tryToExecuteSqlAll(DataObject input)  throws AppException, BusinessException{
		DataObject newOut;
		try{
			String trysqlstr = input.getString("trysqlstr","");
			if(trysqlstr == null || "".equals(trysqlstr))throw new BusinessException("试执行的sql为空，请检查!");
			// 关键字检查不区分大小写
			String lowerSql = trysqlstr.toLowerCase(Locale.ROOT);
			// This is a plain substring test, so "select updated_at from t" is refused because it
			// contains "update".
			if(lowerSql.indexOf("insert")>-1 ||lowerSql.indexOf("update")>-1||lowerSql.indexOf("delete")>-1) throw new BusinessException("试执行的sql只能用作查询、不能包含【insert】、【delete】、【update】关键字!");
			
			if(!isReadOnlySql(lowerSql)) throw new BusinessException("试执行的sql只能用作查询!");
			// The original-case text is executed; the lowercase copy was used only for checks.
			sql.setSql(trysqlstr);
			DataStore sqlresult = sql.executeQuery();
			
			newOut = new DataObject();
			newOut.put("sqlresult",sqlresult);
			newOut.put("showgetallrowsbtn","false");
			// The full result was fetched, so rows got and all rows are the same number.
			newOut.put("rowsgot",Integer.toString(sqlresult.rowCount()));
			newOut.put("allrows",Integer.toString(sqlresult.rowCount()));
		}catch(AppException ae){
			throw new BusinessException("SQL执行出错:【"+ae.getMessage()+"】");
		}
		
		return newOut;
		
	}
	public DataObject tryToExecuteSqlWithIn300(DataObject input)  throws AppException, BusinessException{
		DataObject newOut;
		try{
			String trysqlstr = input.getString("trysqlstr","");
			if(trysqlstr == null || "".equals(trysqlstr))throw new BusinessException("试执行的sql为空，请检查!");
			// 关键字检查不区分大小写
			String lowerSql = trysqlstr.toLowerCase(Locale.ROOT);
			if(lowerSql.indexOf("insert")>-1 ||lowerSql.indexOf("update")>-1||lowerSql.indexOf("delete")>-1) throw new BusinessException("试执行的sql只能用作查询、不能包含【insert】、【delete】、【update】关键字!");
			
			if(!isReadOnlySql(lowerSql)) throw new BusinessException("试执行的sql只能用作查询!");
			// Wraps the query as a subquery and aliases the count column "count", which the next
			// lines read from row 0.
			String cntSql = "select count(*) count from ("+trysqlstr+")";
			sql.setSql(cntSql);
			DataStore cntDs = sql.executeQuery();
			int cntSqlResult = cntDs.getInt(0, "count");
			// Only more than 300 rows takes the capped path, so exactly 300 runs in full. A count
			// of 1200 gives rowsgot 300, allrows 1200 and the button flag true.
			if(cntSqlResult > 300){
				// rownum is Oracle's row-number pseudo-column, so this keeps the first 300 rows
				// the subquery returns.
				String newTrySql = "select * from ("+trysqlstr+") where rownum <= 300";
				sql.setSql(newTrySql);
				DataStore sqlresult = sql.executeQuery();
				newOut = new DataObject();
				newOut.put("sqlresult",sqlresult);
				newOut.put("showgetallrowsbtn","true");
				newOut.put("rowsgot",Integer.toString(sqlresult.rowCount()));
				newOut.put("allrows",Integer.toString(cntSqlResult));
			}else{
				// On this path the query runs a second time after the count query, now without a
				// cap.
				sql.setSql(trysqlstr);
				DataStore sqlresult = sql.executeQuery();
				
				newOut = new DataObject();
				newOut.put("sqlresult",sqlresult);
				newOut.put("showgetallrowsbtn","false");
				newOut.put("rowsgot",Integer.toString(sqlresult.rowCount()));
				newOut.put("allrows",Integer.toString(sqlresult.rowCount()));
			}
		}catch(AppException ae){
			throw new BusinessException("SQL执行出错:【"+ae.getMessage()+"】");
		}
		
		return newOut;
		
	}
	

}
