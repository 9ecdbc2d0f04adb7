/*
 * Inserts one ErrorMessage, read from the input under key "error", as a row of sep.error_log with
 * a fresh id from sequence sep.seq_errorlogid. Request parameters and the stack go into CLOB
 * columns, and the method returns null.
 */
package com.solvovex.framework.log;

import com.solvovex.framework.util.DBUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BPO;

public class ErrologBPO extends BPO
{

	public ErrologBPO()
	{
	}

	public DataObject saveErroLog(DataObject input) throws Exception
	{
		ErrorMessage em = (ErrorMessage) input.get("error");
		String id = DBUtil.getSequence("sep.seq_errorlogid");
		// The placeholder order must match the indexes 1 to 6 set below.
		sql.setSql(" insert into sep.error_log (errorlogid, requri, reqpara, errormsg, errorstack, " + "createtime) values (?, ?, ?, ?, ?, ?)");
		sql.setString(1, id);
		sql.setString(2, em.getReqUri());
		sql.setClob(3, em.getReqPara());
		sql.setString(4, em.getErrorMsg());
		sql.setClob(5, em.getErrorStack());
		sql.setDateTime(6, em.getCreateTime());
		sql.executeUpdate();
		return null;
	}
}
