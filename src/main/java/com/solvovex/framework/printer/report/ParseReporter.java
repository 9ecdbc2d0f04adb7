package com.solvovex.framework.printer.report;

import com.solvovex.framework.printer.excelStru.ExcelSheet;

import java.util.List;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Writes the report of a template's parse: its parse and assembly errors, the functions and the
 * variables it uses, on a sheet of its own.
 */
public class ParseReporter
{
	public static void genReportSheet(ExcelSheet sheet, WritableWorkbook workbook) throws WriteException
	{
		WritableSheet ws = workbook.createSheet("模板解析报告", workbook.getNumberOfSheets());
		int row = 0;
		row = write(ws, row, "解析错误", sheet.getParseErrSet());
		row = write(ws, row, "装配错误", sheet.getAsmErrSet());
		row = write(ws, row, "使用的函数", sheet.getFunctionSet());
		write(ws, row, "使用的变量", sheet.getVariableSet());
	}

	private static int write(WritableSheet ws, int row, String title, List<String> items) throws WriteException
	{
		ws.addCell(new Label(0, row++, title));
		if (items != null)
		{
			for (String item : items)
			{
				ws.addCell(new Label(1, row++, item));
			}
		}
		return row;
	}
}
