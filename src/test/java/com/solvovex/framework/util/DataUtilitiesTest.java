/*
 * Checks the data utilities against the database started by WebAppServer.url(). DSSql bulk-inserts
 * and updates from a DataStore, QuickDataStore and DataStoreStatement filter and delete its rows,
 * and XMLUtil carries it through XML. Procedure calls an H2 alias backed by the static greet
 * method of this class.
 */
package com.solvovex.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solvovex.framework.WebAppServer;
import com.solvovex.framework.dql.DataStoreStatement;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.dssql.DSSql;

import java.sql.ResultSet;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;
import org.junit.Test;

public class DataUtilitiesTest
{
	@Test
	public void dataStoreIsWrittenSearchedAndCarriedAsXml() throws Exception
	{
		WebAppServer.url();
		DataStore apps = new DataStore();
		for (String[] a : new String[][] { { "U1", "用户管理", "1" }, { "U2", "机构管理", "1" }, { "U3", "日志", "0" } })
		{
			int row = apps.addRow();
			apps.put(row, "appid", a[0]);
			apps.put(row, "appname", a[1]);
			apps.put(row, "apptype", a[2]);
		}
		DSSql dsSql = new DSSql();
		// The mapping pairs table columns with store columns. The same store then drives the
		// update, whose :{appid} reads each row's appid and :{parent} reads the variable set
		// before it.
		dsSql.insertTable("sep.app_info", apps, "appid:appid,appname:appname,apptype:apptype");
		dsSql.reset();
		dsSql.setStringVar("parent", "SEF");
		dsSql.executeUpdate("update sep.app_info set parent = :{parent} where appid = :{appid}", apps);
		try
		{
			// A table name without its owner prefix is refused with an AppException carrying the
			// message checked below.
			dsSql.insertTable("app_info", apps, "appid:appid");
			fail("a table without its owner is refused");
		}
		catch (AppException e)
		{
			assertEquals("批量插入数据时，表名必须包含所属的用户名!", e.getMessage());
		}
		// the refusal leaves the statement open for its next variables
		dsSql.setStringVar("parent", "SEF");

		Sql sql = new Sql();
		sql.setSql("select appid, appname, parent, apptype from sep.app_info where appid like 'U%' order by appid");
		DataStore read = sql.executeQuery();
		assertEquals(3, read.rowCount());
		assertEquals("SEF", read.getString(2, "parent"));
		assertEquals("机构管理", new QuickDataStore(read).find("appid == U2").getString("appname"));
		// findAll returns a store of the matching rows, here U1 and U2, whose apptype is 1.
		assertEquals(2, read.findAll("apptype == 1").rowCount());

		DataStoreStatement dql = new DataStoreStatement();
		dql.setResultSet(read);
		// With 1, U1 and 機構管理 bound, U1 matches on appid and U2 on appname, giving two rows. U3 is
		// never matched because its apptype is 0.
		dql.setLogicExpress("apptype == ? and (appid == ? or appname == ?)");
		dql.setString(1, "1");
		dql.setString(2, "U1");
		dql.setString(3, "机构管理");
		assertEquals(2, dql.queryResult().rowCount());
		// Rebinding only the third parameter leaves U1 as the sole match. delSelectedRow removes
		// it from read itself, leaving U2 and U3.
		dql.setString(3, "日志");
		assertEquals(1, dql.delSelectedRow());
		assertEquals(2, read.rowCount());

		DataObject data = new DataObject();
		data.put("apps", read);
		data.put("title", "应用<列表>");
		data.put("remark", "好评\uD83D\uDE00");
		// The round trip must escape the angle brackets in values and restore them on the way
		// back.
		DataObject back = XMLUtil.xmlStringToDataObject(XMLUtil.DataObjectToXmlString(data));
		assertEquals("应用<列表>", back.getString("title"));
		// a character outside the basic plane is carried, not dropped
		assertEquals("好评\uD83D\uDE00", back.getString("remark"));
		// Row 1 is U3, because U1 was deleted from read above.
		assertEquals("日志", back.getDataStore("apps").getString(1, "appname"));

		// a store sorted descending is searched in that order
		QuickDataStore descending = new QuickDataStore(read);
		descending.sort("appid", QuickDataStore.SORT_ORDER_DES);
		assertEquals("机构管理", descending.find("appid == U2").getString("appname"));
	}

	/**
	 * Set by greet when the database runs it, so the test can see that the input argument arrived.
	 */
	private static String greeted;

	/** The database's procedure of the test: it greets the name of its first parameter in its second, the row's columns standing for its parameters. */
	public static ResultSet greet(String name, String greeting)
	{
		greeted = name;
		SimpleResultSet row = new SimpleResultSet();
		row.addColumn("NAME", Types.VARCHAR, 20, 0);
		row.addColumn("GREETING", Types.VARCHAR, 40, 0);
		row.addRow(name, "你好，" + name);
		return row;
	}

	@Test
	public void procedureRunsWithAnInputThenAnOutput() throws Exception
	{
		WebAppServer.url();
		Sql sql = new Sql();
		// if not exists lets the test run again on the same database; H2 binds sep.greet to the
		// static method named by the class's full name.
		sql.setSql("create alias if not exists sep.greet for '" + DataUtilitiesTest.class.getName() + ".greet'");
		sql.executeUpdate();
		Procedure procedure = new Procedure();
		procedure.setProcedure("{call sep.greet(?, ?)}");
		// The input and the output are each numbered from 0 and bound in order; the output comes
		// back through getString(2), the position of the second placeholder.
		procedure.setString(0, "张三");
		procedure.setOutPutString(0);
		procedure.executeProcedure();
		assertEquals("张三", greeted);
		assertEquals("你好，张三", procedure.getString(2));
	}
}
