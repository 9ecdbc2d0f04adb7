/*
 * Saves a business log entry through BizLogUtil and reads it back from sep.biz_log_today by its
 * object id. It then checks that an empty business object is refused with an AppException.
 */
package com.solvovex.framework.util.bizLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solvovex.framework.WebAppServer;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import org.junit.Test;

public class BizLogUtilTest
{
	@Test
	public void businessOperationsAreLoggedWithTheirData() throws Exception
	{
		WebAppServer.url();
		BizLogUtil.saveLog("SEF", "新增", "待办建立", "T0001", "建立待办T0001");
		Sql sql = new Sql();
		sql.setSql("select appid, czlx, ywdx, data, jbsj from sep.biz_log_today where ywdxbs = ?");
		sql.setString(1, "T0001");
		DataStore ds = sql.executeQuery();
		// Exactly one row for T0001 is expected, so that id must not be logged elsewhere in the
		// same database.
		assertEquals(1, ds.rowCount());
		assertEquals("建立待办T0001", ds.getString(0, "data"));
		try
		{
			// The empty third argument is ywdx, which is the name the refusal message gives.
			BizLogUtil.saveLog("SEF", "新增", "", "T0002", "x");
			fail("an operation without its business object is refused");
		}
		catch (AppException e)
		{
			assertEquals("记录业务日志出错：传入的参数ywdx为空", e.getMessage());
		}
	}
}
