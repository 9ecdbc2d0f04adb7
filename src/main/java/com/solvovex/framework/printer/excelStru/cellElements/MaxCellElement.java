/*
 * Computes max for templates, and MinCellElement reuses extreme with max set to false. With four
 * or more parameters whose second one names a data-set row, it scans every record over the column
 * range. Otherwise each parameter is parsed as a number. Bad input logs an assembly error and
 * prints empty.
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.printer.excelStru.DataSetElement;
import com.solvovex.framework.printer.parse.ParseTool;
import com.solvovex.framework.util.DataStore;

/**
 * max(...): the greatest number, either of the records of a loop in the range (start column,
 * start row, end column, end row[, ...], counted from 1, as sum takes it) or of the numbers given.
 */
public class MaxCellElement extends FunctionCellElement
{
	public MaxCellElement()
	{
		operator = "max";
	}

	@Override
	public String getFunctionResult(PrintInfo pi)
	{
		return extreme(this, pi, true);
	}

	static String extreme(FunctionCellElement fe, PrintInfo pi, boolean max)
	{
		if (fe.functionPara == null)
		{
			return null;
		}
		double best = Double.NaN;
		try
		{
			String[] p = ParseTool.getStr(fe.functionPara.trim());
			// p[1] is the 1-based start row, so it is shifted to the 0-based rowid that the page
			// settings look up.
			DataSetElement dse = p.length >= 4 ? fe.getParentCell().getParentPage().getPageSettings()
					.getDataSetElementByRowid(Integer.parseInt(p[1]) - 1) : null;
			if (dse == null || dse.getDsName() == null)
			{
				for (String s : p)
				{
					best = pick(best, Double.parseDouble(s), max);
				}
			}
			else
			{
				String dsName = dse.getDsName();
				DataStore ds = dse.getDataStore(dsName, pi);
				for (int r = 0; r < ds.rowCount(); r++)
				{
					for (int c = Integer.parseInt(p[0]) - 1; c <= Integer.parseInt(p[2]) - 1; c++)
					{
						Object v = ds.getObject(r, dse.getColumnName(c, Integer.parseInt(p[1]) - 1, dsName));
						if (v != null)
						{
							best = pick(best, Double.parseDouble(v.toString()), max);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			fe.getParentCell().getParentSheet().addAsmErrIntoSet("不合法的表达式:" + fe.functionPara + "--" + fe.getOperator());
			return "";
		}
		// NaN means no number was seen, for example when every field is null, and then the cell
		// prints empty.
		return Double.isNaN(best) ? "" : String.valueOf(best);
	}

	private static double pick(double best, double v, boolean max)
	{
		// The NaN seed lets the first value win: pick(NaN, 3, true) gives 3, then pick(3, 5, true)
		// gives 5.
		return Double.isNaN(best) || (max ? v > best : v < best) ? v : best;
	}
}
