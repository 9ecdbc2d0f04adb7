/*
 * Checks how the dispatcher reports failures. A browser request with an invalid statement gets an
 * advice page and an error_log row, while a client calling with _invoke_type=c gets XML error
 * fields with an empty stack. A nested ASO subclass is also run under an institution code whose
 * customization points its entry at another method.
 */
package com.solvovex.framework.workFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;
import com.solvovex.framework.plugin.CustomizationCache;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import org.junit.Test;

public class BizDispatchControlerTest
{
	@Test
	public void applicationErrorShowsTheAdviceAndIsLogged() throws Exception
	{
		// The bare select fails as SQL and raises the application error whose page is checked; no
		// logon is made first.
		WebClient web = new WebClient().call("dataView.do?method=tryToExecuteSqlAll&trysqlstr=select", null, "UTF-8");
		assertTrue(web.body, web.body.contains("__usersession_uuid") && web.body.contains("请将错误信息截图并联系系统管理员。"));
		Sql sql = new Sql();
		sql.setSql("select requri, reqpara from sep.error_log where requri like ?");
		sql.setString(1, "%dataView.do");
		DataStore ds = sql.executeQuery();
		// The log row may appear after the response, so it is polled up to 50 times at 100 ms
		// each, five seconds in all.
		for (int i = 0; i < 50 && ds.rowCount() == 0; i++)
		{
			Thread.sleep(100);
			ds = sql.executeQuery();
		}
		assertTrue(ds.rowCount() > 0 && ds.getString(0, "reqpara").contains("trysqlstr=select"));
	}

	@Test
	public void clientErrorGivesTheMessageButNoStackTrace() throws Exception
	{
		// a CS client (_invoke_type=c) gets its error as XML: the code and the message, the trace stays in the server's log
		WebClient web = new WebClient().call("dataView.do?method=tryToExecuteSqlAll&trysqlstr=select&_invoke_type=c", null, "GBK");
		assertTrue(web.body, web.body.contains("__error__code__=") && web.body.contains("__error__info__=")
				&& web.body.contains("__error__stack__=\"\""));
		// The dispatcher's class name must not appear, so no stack frame reached the body.
		assertFalse(web.body, web.body.contains("BizDispatchControler"));
	}

	/** An ASO of an application: its entry, and the entry an institution has it customized to. */
	public static class GreetASO extends ASO
	{
		public DataObject entry(DataObject in) throws Exception
		{
			DataObject out = new DataObject();
			out.put("greeting", "你好");
			return out;
		}

		public DataObject entryOfBinzhou(DataObject in) throws Exception
		{
			DataObject out = new DataObject();
			out.put("greeting", "滨州你好");
			return out;
		}
	}

	@Test
	public void asoRunsTheMethodItsInstitutionIsCustomizedTo() throws Exception
	{
		// The key is the entry method's full name, the class name followed by .entry, mapped to
		// entryOfBinzhou for institution 3716.
		CustomizationCache.addCustomization("3716", GreetASO.class.getName() + ".entry", "entryOfBinzhou");
		GreetASO aso = new GreetASO();
		aso.setBizInstitution("3716");
		// doEntry looks up the institution's customization and calls the mapped method, so
		// entryOfBinzhou's greeting comes back rather than the one from entry.
		assertEquals("滨州你好", aso.doEntry(new DataObject()).getString("greeting"));
	}
}
