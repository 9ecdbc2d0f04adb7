/*
 * Seeds a definition named OLD with a version row but no running instance, then runs the sleep
 * calculation once. It checks that both OLD rows get status 2, that the published DEMO.1 version
 * stays at 0, and that the result counts exactly one definition changed.
 */
package com.solvovex.apps.process.component.zone.pdspleep;

import static org.junit.Assert.assertEquals;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.Sql;

import org.junit.Test;

public class CalculatePdSleepBPOTest
{
	/**
	 * Reads status from the first matching row of a bpzone table. The table and key names go into
	 * the SQL text itself, while the value is bound as parameter 1.
	 */
	private static String status(Sql sql, String table, String key, String value) throws Exception
	{
		sql.setSql("select status from bpzone." + table + " where " + key + " = ?");
		sql.setString(1, value);
		return sql.executeQuery().getString(0, "status");
	}

	@Test
	public void definitionNotOfThisDatabaseAndNotRunningFallsAsleep() throws Exception
	{
		ProcessDemo.publish();
		// a definition of another database, with no running instance
		Sql sql = new Sql();
		sql.setSql("insert into bpzone.process_define (pdid, pdlabel, pdaid, standardflag) values ('OLD', ?, 'OLD.1', '1')");
		sql.setString(1, "旧流程");
		sql.executeUpdate();
		sql.setSql("insert into bpzone.process_define_in_activiti (pdaid, pdid, deployed_bpmn_activiti_ver) values ('OLD.1', 'OLD', 'OLD.1:1:0')");
		sql.executeUpdate();

		DataObject out = new CalculatePdSleepBPO().doMethod(GlobalNames.DEFAULT_BIZ, "calculatePdSleep", new DataObject(), new CurrentUser());
		assertEquals("2", status(sql, "process_define_in_activiti", "pdaid", "OLD.1"));
		assertEquals("2", status(sql, "process_define", "pdid", "OLD"));
		assertEquals("0", status(sql, "process_define_in_activiti", "pdaid", "DEMO.1"));
		assertEquals(1, out.getInt("pdSettedNum"));
	}
}
