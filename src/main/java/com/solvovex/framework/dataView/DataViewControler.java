/*
 * Handles the data view actions. Two handlers pass the request input and current user to
 * DataViewBPO under the default business code and then render tryToExecuteSql.jsp with the result.
 * exportToFile formats the submitted SQL and streams it back as a downloaded sql.txt in UTF-8,
 * without running it.
 */
package com.solvovex.framework.dataView;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.systemmonitor.BasicFormatterImpl;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class DataViewControler extends BizDispatchControler {
	public ModelAndView tryToExecuteSqlAll(HttpServletRequest request, HttpServletResponse response, DataObject input) throws Exception{
		DataObject out1 = new DataObject();
		
		// The string literal names the DataViewBPO method to run and must stay in step with that
		// method's name.
		out1 = newBPO(DataViewBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"tryToExecuteSqlAll",input, this.getUser(request));
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/dataView/tryToExecuteSql.jsp", out1);
	
	}

	public ModelAndView exportToFile(HttpServletRequest request, HttpServletResponse response, DataObject inputObj) throws Exception{
		String sql = inputObj.getString("trysqlstr");
		BasicFormatterImpl bas = new BasicFormatterImpl();
		// The text is only reformatted and written out, never executed, so none of the BPO's
		// read-only checks apply.
		String tosql = bas.formatSql(sql);
		// The attachment disposition makes the browser save the body as sql.txt instead of showing
		// it.
		response.setHeader("Content-disposition", "attachment;filename=sql.txt");
		response.setContentType("application/octet-stream; charset=utf-8");
		OutputStream out = null;
		try{
				try{
					out = response.getOutputStream();
					// Encodes as UTF-8 to match the charset declared in the content type.
					out.write(tosql.getBytes(StandardCharsets.UTF_8));
				}catch(IOException ex){
					throw new AppException(ex);		
				}
		 }finally{
		   // The finally block closes the stream even when the write fails and is rethrown as an
		   // AppException.
		   if(out != null) out.close();
		 }
		// Returns null because the response body is already written, so no view is rendered.
		return null;
	}
	
	public ModelAndView tryToExecuteSqlWithIn300(HttpServletRequest request, HttpServletResponse response, DataObject input) throws Exception{
		DataObject out1 = new DataObject();
		
		out1 = newBPO(DataViewBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"tryToExecuteSqlWithIn300",input, this.getUser(request));
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/dataView/tryToExecuteSql.jsp", out1);
	
	}
}
