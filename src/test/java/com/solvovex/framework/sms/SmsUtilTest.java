/*
 * Seeds a parameter row and an SMS template whose stored query looks up the phone number by name.
 * It sends the template through SmsUtil.sendSMS and reads back the last message the publisher
 * client recorded.
 */
package com.solvovex.framework.sms;

import static org.junit.Assert.assertEquals;

import com.solvovex.apps.dwpublish.publisher.PLHClient;
import com.solvovex.framework.WebAppServer;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.Sql;

import java.util.List;

import org.junit.Test;

public class SmsUtilTest
{
	@Test
	public void smsIsFilledFromItsTemplateAndPublished() throws Exception
	{
		WebAppServer.url();
		Sql sql = new Sql();
		sql.setSql("insert into odssu.sys_para (csm, csz) values (?, ?)");
		sql.setString(1, "张三");
		sql.setString(2, "13800000000");
		sql.executeUpdate();
		sql.setSql("insert into sep.sms_model (mbbh, mbnr, sql, tfbz) values (?, ?, ?, '0')");
		sql.setString(1, "KTTZ");
		sql.setString(2, "${xm}您好，您的短信通知已开通。");
		// The query is stored as UTF-8 bytes in a blob; its :xm binds to the xm entry of param,
		// and its aliases sjhm and xm feed the phone number and the ${xm} placeholder.
		sql.setBlob(3, "select csz sjhm, csm xm from odssu.sys_para where csm = :xm".getBytes("UTF-8"));
		sql.executeUpdate();
		DataObject param = new DataObject();
		param.put("xm", "张三");
		SmsUtil.sendSMS("0", "KTTZ", param);
		List<DataObject> sent = PLHClient.getPublished();
		// Only the last published message is checked, so earlier sends in the same run do not
		// affect the result.
		DataObject last = sent.get(sent.size() - 1);
		assertEquals("13800000000", last.getString("sjhm"));
		assertEquals("张三您好，您的短信通知已开通。", last.getString("content"));
		assertEquals("sendSMS", last.getString("_method"));
	}
}
