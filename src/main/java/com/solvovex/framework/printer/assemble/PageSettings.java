package com.solvovex.framework.printer.assemble;

import com.solvovex.framework.printer.excelStru.BreakColumn;
import com.solvovex.framework.printer.excelStru.DataSetElement;
import com.solvovex.framework.printer.excelStru.ExcelRow;
import com.solvovex.framework.printer.excelStru.ExcelSheet;

import java.util.ArrayList;
import java.util.HashMap;

import jxl.Range;
import jxl.SheetSettings;

/**
 * Page-building parameters copied from an ExcelSheet; getPages shares one instance across all
 * pages of a sheet.
 */
public class PageSettings {
	private ArrayList<String> variableSet = new ArrayList<String>(); //变量集合
	private ArrayList<String> functionSet = new ArrayList<String>(); //函数集合
	private ArrayList<ArrayList<ExcelRow>> loopBodys = new ArrayList<ArrayList<ExcelRow>>(); //循环体的集合(其元素为ArrayList<ExcelRow>)
	private ArrayList<ExcelRow> excelBody= new ArrayList<ExcelRow>();	//变量行和函数行以外的所有行，并标识哪些行是循环体
	private ArrayList<DataSetElement> dataSet = new ArrayList<DataSetElement>();
	private Range[] mergedCells;				//合并单元格信息
	private SheetSettings settings = new SheetSettings();
	/**
	 * Used only when isPageBreak is true; otherwise AssemblePages derives the line count from the
	 * data.
	 */
	private int linesPerPage;	//每页主体行数
	private ArrayList<BreakColumn> breakColumnList = new ArrayList<BreakColumn>();
	private HashMap<String,String> groupColumns = new HashMap<String,String>();
	/**
	 * Both flags stay false until setPageSettingsFromSheet copies them.
	 */
	private boolean isOverPrint;
	private boolean isPageBreak;
	
	/**
	 * @param rowId body区中单元格绝对行标
	 * @return 包含该行的分栏信息，没有则返回null
	 */
	public BreakColumn getBreakColumn(int rowId){
		BreakColumn breakColumn = null, tempBc;
		if(rowId < 0)
			return null;
		
		ArrayList<BreakColumn> breakColumnList = this.getBreakColumnList();

		if(breakColumnList == null || breakColumnList.size() == 0){
			return null;
		}
		
		for(int i = 0;i < breakColumnList.size();i ++){
			tempBc = breakColumnList.get(i);
			// Break ranges hold one-based rows while rowId is zero-based: startRow 3 matches rowId
			// 2.
			int startRow = tempBc.getStartRow() - 1;
			int endRow = tempBc.getEndRow() - 1;
			if(rowId >= startRow && rowId <= endRow){
				breakColumn = tempBc;
				// The first matching range wins if ranges overlap.
				break;
			}
		}
		return breakColumn;
	}

	/**
	 * @return the breakColumnList
	 */
	public ArrayList<BreakColumn> getBreakColumnList() {
		return breakColumnList;
	}

	/**
	 * @return the dataSet
	 */
	public ArrayList<DataSetElement> getDataSet() {
		return dataSet;
	}
	
	public DataSetElement getDataSetElementByRowid(int Rowid){
		DataSetElement tempDs;
		// Never returns null: a negative or unmatched id yields a new, unattached element.
		DataSetElement dse = new DataSetElement();
		if(Rowid < 0)
			return dse;
		ArrayList<DataSetElement> dataSet = getDataSet();
		for(int i = 0;i < dataSet.size();i ++){
			tempDs = dataSet.get(i);

			if(Rowid == tempDs.getRowId()){
				dse = tempDs;
				break;
			}
		}
		return dse;
	}
	
	/**
	 * @return the excelBody
	 */
	public ArrayList<ExcelRow> getExcelBody() {
		return excelBody;
	}
	
	/**
	 * @return the functionSet
	 */
	public ArrayList<String> getFunctionSet() {
		return functionSet;
	}
	
	/**
	 * @return the groupColumns
	 */
	public HashMap<String, String> getGroupColumns() {
		return groupColumns;
	}
	
	/**
	 * @return the linesPerPage
	 */
	public int getLinesPerPage() {
		return linesPerPage;
	}

	/**
	 * @return the loopBodys
	 */
	public ArrayList<ArrayList<ExcelRow>> getLoopBodys() {
		return loopBodys;
	}
	
	/**
	 * @return the mergedCells
	 */
	public Range[] getMergedCells() {
		return mergedCells;
	}
	
	/**
	 * 从当前循环行起，取出连续的循环行，遇到非循环行即停止。
	 * @param currentLoopRowid
	 * @return 相邻的循环行
	 */
	public ArrayList<ExcelRow> getNeighbourLoopRow(int currentLoopRowid){
		ArrayList<ExcelRow> neighbourLoopRows = new ArrayList<ExcelRow>();
		if(currentLoopRowid < 0)
			return neighbourLoopRows;

		ArrayList<ExcelRow> excelBody = getExcelBody();
		ExcelRow neighbourER;
		// Reads from index currentLoopRowid - 1, so the id is taken as a one-based position in
		// excelBody; collecting stops at the first non-loop row or the end of the body.
		for(int i =currentLoopRowid- 1;i<excelBody.size();i ++){
			neighbourER = excelBody.get(i);
			if(neighbourER.isLoop()){
				neighbourLoopRows.add(neighbourER);
			}else{
				break;
			}
		}
		return neighbourLoopRows;
	}
	
	/**
	 * @return the settings
	 */
	public SheetSettings getSettings() {
		return settings;
	}
	
	/**
	 * @return the variableSet
	 */
	public ArrayList<String> getVariableSet() {
		return variableSet;
	}
	
	/**
	 * @return the isOverPrint
	 */
	public boolean isOverPrint() {
		return isOverPrint;
	}

	/**
	 * @return the isPageBreak
	 */
	public boolean isPageBreak() {
		return isPageBreak;

	}
	
	/**
	 * @param breakColumnList the breakColumnList to set
	 */
	public void setBreakColumnList(ArrayList<BreakColumn> breakColumnList) {
		this.breakColumnList = breakColumnList;
	}
	
	/**
	 * @param dataSet the dataSet to set
	 */
	public void setDataSet(ArrayList<DataSetElement> dataSet) {
		this.dataSet = dataSet;
	}

	/**
	 * @param excelBody the excelBody to set
	 */
	public void setExcelBody(ArrayList<ExcelRow> excelBody) {
		this.excelBody = excelBody;
	}


	/**
	 * @param functionSet the functionSet to set
	 */
	public void setFunctionSet(ArrayList<String> functionSet) {
		this.functionSet = functionSet;
	}

	/**
	 * @param groupColumns the groupColumns to set
	 */
	public void setGroupColumns(HashMap<String, String> groupColumns) {
		this.groupColumns = groupColumns;
	}

	/**
	 * @param isOverPrint the isOverPrint to set
	 */
	public void setOverPrint(boolean isOverPrint) {
		this.isOverPrint = isOverPrint;
	}

	/**
	 * @param isPageBreak the isPageBreak to set
	 */
	public void setPageBreak(boolean isPageBreak) {
		this.isPageBreak = isPageBreak;
	}

	/**
	 * 从模板表复制页面参数
	 * @param es
	 */
	public void setPageSettingsFromSheet(ExcelSheet es){
		// Each setter stores what the sheet's getter returns; no list is copied here.
		this.setBreakColumnList(es.getBreakColumnList());
		this.setDataSet(es.getDataSet());
		this.setExcelBody(es.getExcelBody());
		this.setFunctionSet(es.getFunctionSet());
		this.setGroupColumns(es.getGroupColumns());
		this.setLinesPerPage(es.getLinesPerPage());
		this.setLoopBodys(es.getLoopBodys());
		this.setMergedCells(es.getMergedCells());
		this.setOverPrint(es.isOverPrint());
		this.setPageBreak(es.isPageBreak());
		this.setSettings(es.getSettings());
		this.setVariableSet(es.getVariableSet());
	}

	/**
	 * @param linesPerPage the linesPerPage to set
	 */
	public void setLinesPerPage(int linesPerPage) {
		this.linesPerPage = linesPerPage;
	}

	/**
	 * @param loopBodys the loopBodys to set
	 */
	public void setLoopBodys(ArrayList<ArrayList<ExcelRow>> loopBodys) {
		this.loopBodys = loopBodys;
	}

	/**
	 * @param mergedCells the mergedCells to set
	 */
	public void setMergedCells(Range[] mergedCells) {
		this.mergedCells = mergedCells;
	}

	/**
	 * @param settings the settings to set
	 */
	public void setSettings(SheetSettings settings) {
		this.settings = settings;
	}

	/**
	 * @param variableSet the variableSet to set
	 */
	public void setVariableSet(ArrayList<String> variableSet) {
		this.variableSet = variableSet;
	}

	/**
	 * 只返回合法的结果
	 * @param arrayList
	 * @return
	 */
	public DataSetElement getDataSetElementByRowid(ArrayList<?> arrayList) {
		if(arrayList == null)
			return null;
		
		DataSetElement dse = null;
		ExcelRow er;
		for(int i = 0;i < arrayList.size();i ++){
			// Elements must be ExcelRow; anything else throws ClassCastException.
			er = (ExcelRow)arrayList.get(i); /*获取行*/
			/*获取行的数据集区域*/
			dse = getDataSetElementByRowid(er.getMRowId());
			// The int overload returns a new element instead of null, so only the dsName check can
			// skip a row without a data set.
			if(dse != null && dse.getDsName() != null)
				return dse;
		}
		
		return null;
	}
}
