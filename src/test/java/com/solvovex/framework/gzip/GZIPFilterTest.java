/*
 * Fetches index.jsp and checks that it comes back with status 200 and gzip content encoding, and
 * that the body WebClient holds still contains the page's link text.
 */
package com.solvovex.framework.gzip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;

import org.junit.Test;

public class GZIPFilterTest
{
	@Test
	public void pagesAreSentGzipped() throws Exception
	{
		WebClient web = new WebClient().call("index.jsp", null, "UTF-8");
		assertEquals(200, web.status);
		assertEquals("gzip", web.contentEncoding);
		assertTrue(web.body, web.body.contains("pwe.do?method=openPweMonitor"));
	}
}
