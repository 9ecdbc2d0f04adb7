/*
 * Checks the state that the startup plug-ins leave behind: the logon class name, the
 * formal-database and debug flags, the planned-work scheduler and the application version. Each
 * test first calls WebAppServer.url(). Two tests change a database row, call the code that reads
 * it, and restore the row in finally so that the other tests see the starting values.
 */
package com.solvovex.framework.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solvovex.framework.WebAppServer;
import com.solvovex.framework.custom.BusinessCustomHandler;
import com.solvovex.framework.dwsso.DwssoNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.pwe.core.PlanedWorkEngine;
import com.solvovex.framework.util.Sql;

import org.junit.Test;

public class AppContextPlugInTest
{
	@Test
	public void startupPlugInsReadTheirConfiguration() throws Exception
	{
		WebAppServer.url();
		assertEquals("com.solvovex.lesb.serviceclient.ODSSUService", DwssoNames.LOGON_CLASS);
		assertFalse(FormalRunDB.isFormalRunDB());
		assertTrue(DebugModeConfig.getDebugMode());
		assertTrue(PlanedWorkEngine.getInstance().scheduler.isStarted());
		// the application's version is the deployment stamp it started with
		assertEquals("1.1", BusinessCustomHandler.getAppVersion());
	}

	@Test
	public void aNewDeploymentStopsThePlannedWorkOfTheOldOne() throws Exception
	{
		WebAppServer.url();
		assertTrue(BusinessCustomHandler.checkAppVersion());
		Sql sql = new Sql();
		// Setting SEF's deploy stamp to 2 makes checkAppVersion false. The finally block puts 1
		// back, which the first assertion of this test requires.
		sql.setSql("update bpzone.app_process_deploy_stamp set appprocessdeploystamp = ? where appid = 'SEF'");
		sql.setInt(1, 2);
		sql.executeUpdate();
		try
		{
			assertFalse(BusinessCustomHandler.checkAppVersion());
		}
		finally
		{
			sql.setInt(1, 1);
			sql.executeUpdate();
		}
	}

	@Test
	public void debugModeIsRefusedOnAFormalDatabase() throws Exception
	{
		WebAppServer.url();
		Sql sql = new Sql();
		sql.setSql("update sep.syspara set csz = ? where csbh = 'FORMAL_RUN_DB'");
		sql.setString(1, "true");
		sql.executeUpdate();
		try
		{
			// addContent rereads FORMAL_RUN_DB, which is now true, so the debug-mode read after it
			// must throw AppException. After "false" is restored, addContent runs again so the
			// flag drops back.
			new FormalRunDBPlugin().addContent(null, "formalRunDB");
			DebugModeConfig.getDebugMode();
			fail("debug mode on a formal database");
		}
		catch (AppException e)
		{
			assertTrue(FormalRunDB.isFormalRunDB());
		}
		finally
		{
			sql.setString(1, "false");
			sql.executeUpdate();
			new FormalRunDBPlugin().addContent(null, "formalRunDB");
		}
	}
}
