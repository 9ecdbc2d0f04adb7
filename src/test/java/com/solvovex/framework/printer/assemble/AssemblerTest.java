/*
 * Builds small Excel templates with jxl in a temporary folder and fills them through
 * Assembler.genXslFromData, using a PrintInfo that holds a title and an apps DataStore. It then
 * reads back the one new workbook written beside the template. Template cells carry markers: $CONF
 * settings in the first cell, $V for single values, $D for DataStore fields and $S for functions.
 * The print helper repeats this setup for the paging and column tests.
 */
package com.solvovex.framework.printer.assemble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.util.DataStore;

import java.io.File;
import java.nio.file.Files;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Test;

public class AssemblerTest
{
	@Test
	public void excelTemplateIsFilledWithTheData() throws Exception
	{
		File dir = Files.createTempDirectory("sefprint").toFile();
		File template = new File(dir, "apps.xls");
		WritableWorkbook book = Workbook.createWorkbook(template);
		WritableSheet ws = book.createSheet("模板", 0);
		// The loop body is template row 3 counting from 1, the $D row at index 2. The config row
		// does not appear in the result, so the title lands at row 0 and every later row moves up
		// by one.
		ws.addCell(new Label(0, 0, "$CONF{循环体={{3,3}}}"));
		ws.addCell(new Label(0, 1, "$V{title}"));
		ws.addCell(new Label(0, 2, "$D{apps.appid}"));
		ws.addCell(new Label(1, 2, "$D{apps.appname}"));
		ws.addCell(new Label(2, 2, "$D{apps.hs}"));
		ws.addCell(new Label(0, 3, "最大编号"));
		ws.addCell(new Label(1, 3, "$S{max(3,3,3,3)}"));
		ws.addCell(new Label(3, 3, "$S{upperCase(sef)+round(3.14159,2)}"));
		// This is the same expression with a space after +, and it must also give SEF3.14.
		ws.addCell(new Label(4, 3, "$S{upperCase(sef)+ round(3.14159,2)}"));
		book.write();
		book.close();

		DataStore apps = new DataStore();
		for (String[] a : new String[][] { { "1", "用户管理", "7" }, { "2", "机构管理", "9" }, { "3", "日志", "8" } })
		{
			int row = apps.addRow();
			apps.get(row).put("appid", a[0]);
			apps.get(row).put("appname", a[1]);
			apps.get(row).put("hs", a[2]);
		}
		PrintInfo info = new com.solvovex.framework.printer.data.PrintInfoFactory().buildEmptyInfo();
		info.putSingleValue("title", "应用清单");
		info.putDataStore("apps", apps);
		new Assembler().genXslFromData(template.getPath(), info);

		// The filled workbook is the only file in the folder other than the template.
		File[] results = dir.listFiles((d, name) -> !name.equals("apps.xls"));
		assertEquals(1, results.length);
		Sheet result = Workbook.getWorkbook(results[0]).getSheet(0);
		assertEquals("应用清单", result.getCell(0, 0).getContents());
		assertEquals("机构管理", result.getCell(1, 2).getContents());
		// Three records fill result rows 1 to 3, so the third record, 日志, sits at row 3 and the
		// footer row moves from template index 3 to result index 4.
		assertEquals("日志", result.getCell(1, 3).getContents());
		// Of the hs values 7, 9 and 8, the largest, 9, is written as the double 9.0.
		assertEquals("9.0", result.getCell(1, 4).getContents());
		assertEquals("SEF3.14", result.getCell(3, 4).getContents());
		assertEquals("SEF3.14", result.getCell(4, 4).getContents());
	}

	@Test
	public void aMissingTemplateIsReportedByItsName() throws Exception
	{
		File template = new File(Files.createTempDirectory("sefprint").toFile(), "apps.xls");
		try
		{
			new Assembler().genXslFromData(template.getPath(), new com.solvovex.framework.printer.data.PrintInfoFactory().buildEmptyInfo());
			fail();
		}
		catch (IllegalArgumentException e)
		{
			// The message carries the template's path exactly as given, so the missing file is
			// named.
			assertEquals("打印模板文件[" + template.getPath() + "]不存在或者无法打开，请检查！", e.getMessage());
		}
	}

	/** The result workbook of a template holding the given cells, filled with the first records of apps (appid, appname). */
	private static Workbook print(int records, WritableCell... cells) throws Exception
	{
		File dir = Files.createTempDirectory("sefprint").toFile();
		File template = new File(dir, "apps.xls");
		WritableWorkbook book = Workbook.createWorkbook(template);
		WritableSheet ws = book.createSheet("模板", 0);
		for (WritableCell cell : cells)
		{
			ws.addCell(cell);
		}
		book.write();
		book.close();
		DataStore apps = new DataStore();
		String[][] all = { { "1", "用户管理" }, { "2", "机构管理" }, { "3", "日志" }, { "4", "角色" } };
		for (int i = 0; i < records; i++)
		{
			int row = apps.addRow();
			apps.get(row).put("appid", all[i][0]);
			apps.get(row).put("appname", all[i][1]);
		}
		PrintInfo info = new com.solvovex.framework.printer.data.PrintInfoFactory().buildEmptyInfo();
		info.putSingleValue("title", "应用清单");
		info.putDataStore("apps", apps);
		new Assembler().genXslFromData(template.getPath(), info);
		return Workbook.getWorkbook(dir.listFiles((d, name) -> !name.equals("apps.xls"))[0]);
	}

	@Test
	public void forcedPagingPutsTheGivenNumberOfRecordsOnEachPage() throws Exception
	{
		// a record takes two rows, a page two records: three records fill two pages of five rows
		Sheet result = print(3, new Label(0, 0, "$CONF{循环体={{3,4}};强制分页=true;循环体行数=2}"), new Label(0, 1, "$V{title}"),
				new Label(0, 2, "$D{apps.appid}"), new Label(0, 3, "$D{apps.appname}")).getSheet(0);
		// Three records at two per page need two pages, and so two row breaks.
		assertEquals(2, result.getRowPageBreaks().length);
		// Pages of five rows put the second page at rows 5 to 9, and the third record's appname
		// falls at row 7 within it.
		assertEquals("日志", result.getCell(0, 7).getContents());
	}

	@Test
	public void columnBreakFromTheFirstColumnPutsTheRecordsSideBySide() throws Exception
	{
		// The 分栏 setting on A3:B3 with 2 lays records side by side: records 1 and 2 share row 1,
		// in columns 0–1 and 2–3, and records 3 and 4 share row 2.
		Workbook result = print(4, new Label(0, 0, "$CONF{循环体={{3,3}};分栏={{A3:B3=2}}}"), new Label(0, 1, "$V{title}"),
				new Label(0, 2, "$D{apps.appid}"), new Label(1, 2, "$D{apps.appname}"), new Label(0, 3, "合计"),
				new Label(1, 3, "$S{sum(1,3,1,3)}"));
		Sheet sheet = result.getSheet(0);
		assertEquals("2", sheet.getCell(2, 1).getContents());
		assertEquals("机构管理", sheet.getCell(3, 1).getContents());
		assertEquals("4", sheet.getCell(2, 2).getContents());
		// a sum of four parameters is reported in the template's report sheet, and the print goes on
		StringBuilder report = new StringBuilder();
		// Sheet 1 is the report sheet. Its second column is joined into one string so that the
		// check does not depend on the row holding the message.
		for (Cell cell : result.getSheet(1).getColumn(1))
		{
			report.append(cell.getContents());
		}
		assertTrue(report.toString(), report.toString().contains("不合法的表达式:1,3,1,3"));
	}
}
