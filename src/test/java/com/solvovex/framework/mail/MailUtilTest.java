/*
 * Sends one message through MailUtil to an in-process GreenMail SMTP server on a dynamic port. It
 * checks that exactly one message arrives, with the given subject and a non-empty body.
 */
package com.solvovex.framework.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

public class MailUtilTest
{
	@Test
	public void mailIsSentThroughTheSmtpServer() throws Exception
	{
		GreenMail smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.start();
		try
		{
			smtp.setUser("automail@mail.example", "automail@mail.example", "secret");
			// The dynamic port reaches the mail code through the system property mail.smtp.port.
			// The finally block clears it so later tests in the same JVM don't inherit it.
			System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
			MailInfo info = new MailInfo();
			info.setSmtp("127.0.0.1");
			info.setSmtpPassword("secret");
			info.setTo(new String[] { "zhangsan@mail.example" });
			info.setSubject("升级通知");
			info.setContent("系统将于今晚升级。");
			new MailUtil(info).send();
			MimeMessage[] received = smtp.getReceivedMessages();
			assertEquals(1, received.length);
			assertEquals("升级通知", received[0].getSubject());
			assertTrue(GreenMailUtil.getBody(received[0]).length() > 0);
		}
		finally
		{
			smtp.stop();
			System.clearProperty("mail.smtp.port");
		}
	}
}
