package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.assemble.PageSettings;
import com.solvovex.framework.printer.excelStru.BreakColumn;
import com.solvovex.framework.printer.excelStru.ExcelCell;

/**
 * $P{dataset.field}: the field of the first record printed on the current page, for page headers
 * and footers.
 */
public class PageCellElement extends DatasetCellElement
{
	public PageCellElement()
	{
		operator = "$P";
	}

	@Override
	protected int recordIndex(ExcelCell cell)
	{
		PageSettings ps = cell.getParentPage().getPageSettings();
		if (!ps.isPageBreak())
		{
			return 0;
		}
		BreakColumn bc = ps.getBreakColumnList().isEmpty() ? null : ps.getBreakColumnList().get(0);
		return (cell.getParentPage().getCurrentPage() - 1) * ps.getLinesPerPage() * (bc == null ? 1 : bc.getBreakColumns());
	}
}
