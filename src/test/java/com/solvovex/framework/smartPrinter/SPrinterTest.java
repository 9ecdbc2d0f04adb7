/*
 * Fills the jasperDemo and txtDemo report templates from one set of inputs: a title parameter and
 * a two-row store of applications. It then checks the HTML, the preview markup and the PDF that
 * SPrinter returns. Each test builds a fresh printer through printer(), so a parameter changed in
 * one test does not reach another.
 */
package com.solvovex.framework.smartPrinter;

import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebAppServer;
import com.solvovex.framework.util.DataStore;

import org.junit.Test;

public class SPrinterTest
{
	/**
	 * Holds the title parameter and one data store with appid and appname columns, added in order,
	 * so SEF is the first record and PWE the second.
	 */
	private static SPrinter printer()
	{
		SPrinter printer = new SPrinter();
		DataStore apps = new DataStore();
		for (String[] a : new String[][] { { "SEF", "framework" }, { "PWE", "planned work" } })
		{
			int row = apps.addRow();
			apps.get(row).put("appid", a[0]);
			apps.get(row).put("appname", a[1]);
		}
		printer.putPara("title", "apps");
		printer.putDataStore(apps);
		return printer;
	}

	@Test
	public void jasperTemplateIsFilledToHtml() throws Exception
	{
		// The HTML must carry the title parameter, a column value from the second row, and a
		// marker comment naming the template.
		String html = printer().print("0", "jasperDemo");
		assertTrue(html, html.contains("apps") && html.contains("planned work") && html.contains("<!--dw-mbmc:jasperDemo-->"));
		// A second printer replaces the title with a non-ASCII one, which must come through print
		// without losing characters.
		SPrinter chinese = printer();
		chinese.putPara("title", "应用清单");
		html = chinese.print("0", "jasperDemo");
		assertTrue(html, html.contains("应用清单"));
	}

	@Test
	public void txtTemplateIsLaidOutForPreviewAndPdf() throws Exception
	{
		// Called for its side effect before printing the txt template; its return value is not
		// used.
		WebAppServer.url();
		String result = printer().print("0", "txtDemo");
		// The begin marker shows that the result is the preview form, and the exact >PWE< and
		// >apps< matches show that each value sits alone in its own element.
		assertTrue(result, result.contains("<!--dw-htmlpreviewstr-begin-->") && result.contains(">PWE<") && result.contains(">apps<"));
		byte[] pdf = printer().printPdf("0", "txtDemo");
		// Only the first five bytes are decoded, as ISO-8859-1 so each byte maps to one char, and
		// they must start with the PDF header.
		assertTrue(new String(pdf, 0, 5, "ISO-8859-1").startsWith("%PDF"));
	}

	@Test
	public void txtLinesOfSize10AreTheFontHeightApart() throws Exception
	{
		// size 10 is (135+1)/1000 inch high, 9.792pt: the first record's line starts there
		String result = printer().print("0", "txtDemo");
		// The quote and semicolon close the style's top value, so this matches only the element
		// holding SEF, the first row added by printer(), and no longer number starting with 9.792.
		assertTrue(result, result.contains("top:9.792pt;\">SEF<"));
	}
}
