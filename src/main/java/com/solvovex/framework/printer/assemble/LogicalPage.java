package com.solvovex.framework.printer.assemble;

import com.solvovex.framework.printer.excelStru.ExcelRow;

import java.util.ArrayList;

/**
 * One printed page: its rows in output order and the settings used to build them.
 */
public class LogicalPage {
	/**
	 * Row order here is the row order on the sheet; genFirstSheet uses the index as the row offset
	 * within the page.
	 */
	private ArrayList<ExcelRow> logicalBody = new ArrayList<ExcelRow>();
	private PageSettings pageSettings = new PageSettings();
	private int currentPage = 1;
	
	/**
	 * @return the currentPage
	 */
	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * @return the logicalBody
	 */
	public ArrayList<ExcelRow> getLogicalBody() {
		return logicalBody;
	}
	
	/**
	 * @return the pageSettings
	 */
	public PageSettings getPageSettings() {
		return pageSettings;
	}
	
	/**
	 * @param currentPage the currentPage to set
	 */
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	
	/**
	 * @param logicalBody the logicalBody to set
	 */
	public void setLogicalBody(ArrayList<ExcelRow> logicalBody) {
		this.logicalBody = logicalBody;
	}
	
	/**
	 * @param pageSettings the pageSettings to set
	 */
	public void setPageSettings(PageSettings pageSettings) {
		this.pageSettings = pageSettings;
	}
	
	public void addLogicalRow(ExcelRow erow){
		this.logicalBody.add(erow);
	}
	
	
	
}
