/*
 * Runs queries sent over HTTP as serialized Sql objects and replies with the resulting DataStore.
 * Each handler deserializes the sqlObjBase64Str input, parses any numeric bounds, and calls the
 * matching Sql method. executeQuery and selectPageRows reply with the serialized DataStore itself.
 * The two numbered variants reply through writeDataObjectToResponse with the store under dsResult.
 * AppException is logged and its stack trace is written back as GBK text.
 */
package com.solvovex.framework.deployConfig.BE;

import com.solvovex.framework.deployConfig.SerializeUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.BizDispatchControler;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class BeSqlController extends BizDispatchControler {
	/**
	 * Captures the printed stack trace of the exception as a string for the error reply.
	 */
	private String getErrorStack(Exception e) {
		CharArrayWriter cw = new CharArrayWriter();
		PrintWriter pw = new PrintWriter(cw, true);
		e.printStackTrace(pw);
		return cw.toString();
	}

	/**
	 * 服务端供调用：查询
	 */
	public ModelAndView executeQuery(HttpServletRequest request,
			HttpServletResponse response, DataObject inputData) throws AppException {
		try {
			String sqlObjBase64Str = inputData.getString("sqlObjBase64Str");
			// The query arrives as a serialized Sql object; a payload that is not a Sql fails the
			// cast with ClassCastException, which the AppException catch does not handle.
			Sql sql = (Sql) SerializeUtil.deserialize(sqlObjBase64Str);
			DataStore dataStore = sql.executeQuery();
			
			DataObject outData = new DataObject();
			outData.put("dsResult", dataStore);
			// The reply is the serialized DataStore itself, unlike the two numbered variants.
			ActionUtil.writeMessageToResponse(response, SerializeUtil
					.serialize(dataStore));
		} catch (AppException e) {
			LogHandler.saveException(e);
			ActionUtil.writeMessageToResponse(response, getErrorStack(e),"GBK");
		}
		return null;
	}

	/**
	 * 服务端供调用：查询
	 */
	public ModelAndView executeQueryWithMinNum(HttpServletRequest request,
			HttpServletResponse response, DataObject inputData) throws AppException {
		try {
			// Integer.parseInt turns "20" into 20 but throws NumberFormatException for a missing
			// or non-numeric minNum; that is not an AppException, so it leaves the method
			// uncaught.
			int minNum = Integer.parseInt(inputData.getString("minNum"));
			String sqlObjBase64Str = inputData.getString("sqlObjBase64Str");
			Sql sql = (Sql) SerializeUtil.deserialize(sqlObjBase64Str);
			DataStore dataStore = sql.executeQuery(minNum);
			
			DataObject outData = new DataObject();
			outData.put("dsResult", dataStore);
			// The DataStore travels inside a DataObject under the key dsResult.
			ActionUtil.writeDataObjectToResponse(response, outData);
		} catch (AppException e) {
			LogHandler.saveException(e);
			ActionUtil.writeMessageToResponse(response, getErrorStack(e),"GBK");			
		}
		return null;
	}
	
	/**
	 * 服务端供调用：查询
	 */
	public ModelAndView executeQueryWithNum(HttpServletRequest request,
			HttpServletResponse response, DataObject inputData) throws AppException {
		try {
			int minNum = Integer.parseInt(inputData.getString("minNum"));
			int maxNum = Integer.parseInt(inputData.getString("maxNum"));
			String sqlObjBase64Str = inputData.getString("sqlObjBase64Str");
			Sql sql = (Sql) SerializeUtil.deserialize(sqlObjBase64Str);
			// Both bounds come straight from the request; their meaning is decided by
			// Sql.executeQuery(int, int).
			DataStore dataStore = sql.executeQuery(minNum, maxNum);
			
			DataObject outData = new DataObject();
			outData.put("dsResult", dataStore);
			ActionUtil.writeDataObjectToResponse(response, outData);
		} catch (AppException e) {
			LogHandler.saveException(e);
			ActionUtil.writeMessageToResponse(response, getErrorStack(e),"GBK");
		}
		return null;
	}
	
	/**
	 * 服务端供调用：查询
	 */
	public ModelAndView selectPageRows(HttpServletRequest request,
			HttpServletResponse response, DataObject inputData) throws AppException {
		try {
			// beginRowNo, endRowNo and orderByExpress pass unchanged to selectPageRows; the row
			// numbers follow the same parseInt rule as minNum.
			int beginRowNo = Integer.parseInt(inputData.getString("beginRowNo"));
			int endRowNo = Integer.parseInt(inputData.getString("endRowNo"));
			String OrderByExpress = inputData.getString("orderByExpress");
			String sqlObjBase64Str = inputData.getString("sqlObjBase64Str");
			Sql sql = (Sql) SerializeUtil.deserialize(sqlObjBase64Str);
			DataStore dataStore = sql.selectPageRows(beginRowNo, endRowNo, OrderByExpress);

			DataObject outData = new DataObject();
			outData.put("dsResult", dataStore);
			// Like executeQuery, this replies with the serialized DataStore rather than a
			// DataObject.
			ActionUtil.writeMessageToResponse(response, SerializeUtil
					.serialize(dataStore));
		} catch (AppException e) {
			LogHandler.saveException(e);
			ActionUtil.writeMessageToResponse(response, getErrorStack(e),"GBK");
		}
		return null;
	}
}
