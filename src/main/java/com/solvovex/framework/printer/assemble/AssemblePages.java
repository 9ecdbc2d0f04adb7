/*
 * Expands a template sheet into logical pages, each a list of output rows holding copied cells.
 * getPages builds one PageSettings from the sheet and calls getLogicalPage once for each page
 * number. getLogicalPage copies plain rows once and repeats each block of adjacent loop rows once
 * per data line. Extra column groups are appended side by side in the same output row.
 * getExcelLogicalRow stamps each template cell with its logical row, target column and data row,
 * then handleExcelCell copies it into a new text cell. Template rows and cells are changed in
 * place on every pass, so each pass overwrites the stamps left by the previous one.
 */
package com.solvovex.framework.printer.assemble;

import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.printer.excelStru.BreakColumn;
import com.solvovex.framework.printer.excelStru.DataSetElement;
import com.solvovex.framework.printer.excelStru.ExcelCell;
import com.solvovex.framework.printer.excelStru.ExcelExpressionCell;
import com.solvovex.framework.printer.excelStru.ExcelRow;
import com.solvovex.framework.printer.excelStru.ExcelSheet;
import com.solvovex.framework.printer.excelStru.ExcelTextCell;
import com.solvovex.framework.printer.parse.ParseTool;

import java.util.ArrayList;

import jxl.CellType;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.WritableCellFormat;
import jxl.write.WriteException;

public class AssemblePages {
	private ExcelSheet excelSheet = null;
	private PrintInfo pi = null;
	/**
	 * Page being built; getExcelLogicalRow sets it as the parent page of every cell it stamps.
	 */
	private LogicalPage currentLp = null;

	public AssemblePages(ExcelSheet es,PrintInfo pi){
		this.excelSheet = es;
		this.pi = pi;
		this.currentLp = new LogicalPage();
	}
	
	/**
	 * Starts a new output row at column group 0, so template columns keep their own positions.
	 */
	private ExcelRow getExcelLogicalRow(ExcelRow erow,PrintInfo pi,PageSettings ps){
		return getExcelLogicalRow(erow,new ExcelRow(),0,pi,ps);
	}	
	/*
	 * 逻辑思想
	 * 1、如果当前行是非循环行，直接生成逻辑行。
	 * 2、如果当前行是循环行
	 * 1)、取出与其相邻的循环行及对应的数据集。
	 * 2)、根据每页行数和分栏数确定本页的数据起始行和生成行数。
	 * 3)、加工本次循环生成行。
	 */
	private LogicalPage getLogicalPage(int currentPage,PrintInfo pi,PageSettings ps) {
		LogicalPage lp = new LogicalPage();
		// Page numbers are 1-based; a page below 1 or missing settings gives an empty page.
		if(currentPage < 1 || ps == null)
			return lp;
		
		int currentRow = 0, logicalRowIndex = 0;
		lp.setCurrentPage(currentPage);
		lp.setPageSettings(ps);
		// Must be set before rows are built so that stamped cells point at this page rather than
		// the previous one.
		setCurrentLp(lp);
		
		ArrayList<ExcelRow> excelBody = ps.getExcelBody();
		for(currentRow = 0;currentRow < excelBody.size();currentRow ++){
			ExcelRow currExcelRow = excelBody.get(currentRow);
			boolean isLoop = currExcelRow.isLoop();
			
			currExcelRow.setRowID(logicalRowIndex);
			if(isLoop){
				// PageSettings reads the body from index MRowId - 1, so MRowId is 1-based; the
				// group ends at the first non-loop row.
				ArrayList<ExcelRow> loopXLRs = ps.getNeighbourLoopRow(currExcelRow.getMRowId());
				int loopRows = loopXLRs.size();
				
				// Null unless some row of the group maps to a data set with a name; the page
				// assembled so far is then returned without the remaining rows.
				DataSetElement dse = ps.getDataSetElementByRowid(loopXLRs);
				if(dse == null){ //如果取不到数据集
					return lp; //返回当前已组装的逻辑页
				}
				
				BreakColumn breakColumn = ps.getBreakColumn(dse.getRowId());
				int breakColumns;
				// Without a break column, each output line takes exactly one data row.
				if(breakColumn == null){
					breakColumns = 1;
				}else{
					breakColumns = breakColumn.getBreakColumns();
				}

				int loops = dse.getDataStore(pi).rowCount();
				int linesPerPage = ps.isPageBreak() ? ps.getLinesPerPage() : ParseTool.getDivTop(loops, breakColumns);
				// Example: page 2 with 10 lines per page and 3 column groups starts at data row
				// (2-1)*10*3 = 30.
				int beginDsRow = (currentPage - 1) * linesPerPage * breakColumns;

				for(int i = 0;i < linesPerPage;i ++){ //作linesPerPage次循环
					for(int j = 0;j < loopRows;j ++){
						// currentRow steps through the loop group one template row per j, so each
						// group row yields its own output row.
						currExcelRow = excelBody.get(currentRow);
						currExcelRow.setRowID(logicalRowIndex);
						// Continuing the example, line i = 1 reads data row 33, and column groups
						// k = 1 and 2 read rows 34 and 35.
						int currDsRow = beginDsRow + breakColumns * i;
						currExcelRow.setDsRowId(currDsRow);
						
						ExcelRow changedErow = getExcelLogicalRow(currExcelRow,pi, ps);
						
						for(int k = 1;k < breakColumns;k ++){ //作分栏个循环
							currExcelRow.setDsRowId(currDsRow + k);
							
							//把第k栏的单元格追加到同一逻辑行
							changedErow = getExcelLogicalRow(currExcelRow,changedErow,k,pi,ps);
						}
						lp.addLogicalRow(changedErow);
						
						logicalRowIndex ++;
						
						// Re-stamped after the increment so the template row already carries the
						// next logical index.
						currExcelRow.setRowID(logicalRowIndex);
						++currentRow;
					}

					// Rewinds to the first row of the group so the next data line repeats the same
					// template rows.
					currentRow = currentRow - loopRows;
				}
				
				// Example: a two-row group at index 5 rewinds to 5 after every line; it is set to
				// 6 here, and the outer loop's increment then moves to 7, past the group.
				currentRow = currentRow + loopRows - 1;
			}else{
				ExcelRow changedErow = getExcelLogicalRow(currExcelRow,pi,ps);
				lp.addLogicalRow(changedErow);
				logicalRowIndex ++;
			}
		}
		return lp; 
	}
	
	/**
	 * 处理打印格式
	 * @param isOverPrint 是否套打
	 * @param ec 源单元格
	 * @param pi 打印数据
	 * @param changedErow 目标逻辑行
	 */
	private void handleExcelCell(boolean isOverPrint,ExcelCell ec,PrintInfo pi,ExcelRow changedErow){
        // A new text cell is always built, so the template cell itself is never placed in the
        // output row.
        ExcelCell destCell		=new ExcelTextCell();
		if(!(ec == null || changedErow == null)){
			int mRowId=ec.getMRowId();
			int rowId=ec.getRowId();
			int mColumnId=ec.getMColumnId();
			int columnId=ec.getColumnId();
			CellType type=ec.getType();
			// In overprint mode only expression cells get content, with a white background and no
			// border; other cells keep only their ids and layout.
			if(isOverPrint){
		        if(ec instanceof ExcelExpressionCell){//处理表达式
		        	destCell.setOriginalContent(ec.getResultString(pi));
					WritableCellFormat cellFormat = ec.getFormat();
		 				try {
		 					cellFormat.setBackground(Colour.WHITE);
		 					cellFormat.setBorder(Border.NONE, BorderLineStyle.NONE);
		 				} catch (WriteException e1) {
		 					// The error is recorded on the parent sheet and assembly goes on with
		 					// the format as far as it was changed.
		 					ec.getParentSheet().addAsmErrIntoSet("在组装逻辑行时，设置单元格["+mRowId+"]["+mColumnId+"]的格式时出错！");
		 				}
		    	destCell.setFormat(cellFormat);
	 		}
		}else{
			destCell.setOriginalContent(ec.getResultString(pi));
			destCell.setFormat(ec.getFormat());
		}
		destCell.setMColumnId(mColumnId);
		destCell.setMRowId(mRowId);
		destCell.setRowId(rowId);
		destCell.setColumnId(columnId);
		destCell.setType(type);
		destCell.setRowCellViews(ec.getRowCellViews());
		destCell.setColumnCellView(ec.getColumnCellView());
		// Stored at the column id that getExcelLogicalRow stamped on the source cell, which is the
		// target offset.
		changedErow.setCells(columnId, destCell);
		
	}
	}
	
	public LogicalPage getCurrentLp() {
		return currentLp;
	}

	/**
	 * 组装所有逻辑页
	 * @return 逻辑页列表
	 */
	public ArrayList<LogicalPage> getPages(){
		ArrayList<LogicalPage> arrayListTmp = new ArrayList<LogicalPage>();
		if(excelSheet == null)
			return arrayListTmp;
		int totalPage = excelSheet.getTotalPages(pi);
		// One PageSettings is shared by all pages, since it only holds values copied from the
		// sheet.
		PageSettings ps = new PageSettings();
		ps.setPageSettingsFromSheet(excelSheet);
		
		for(int i = 1;i <= totalPage;i ++){
			LogicalPage lp = getLogicalPage(i,pi,ps);
			//将打印的逻辑页加入到容器中。
			arrayListTmp.add(lp);
		}

		return arrayListTmp;
	}


	public void setCurrentLp(LogicalPage currentLp) {
		this.currentLp = currentLp;
	}

	
	private ExcelRow getExcelLogicalRow(ExcelRow currentERow,ExcelRow changedErow,int columnGroupNr,PrintInfo pi,PageSettings ps){
		// A null row or negative group returns the output row unchanged.
		if(currentERow == null || columnGroupNr < 0)
			return changedErow;
		
		boolean isOverPrint = ps.isOverPrint();
		int currentLogicalRow = currentERow.getRowID();
		int mrid = currentERow.getMRowId();
		changedErow.setRowID(currentLogicalRow);
		changedErow.setMRowId(mrid);
		//本行对应的数据集行号
		int currentDsRow = currentERow.getDsRowId();
		
 		int OffSet = 0;
		int c1 = 0;
		BreakColumn breakColumn = ps.getBreakColumn(mrid); //获取分割列的信息
		if(breakColumn == null || columnGroupNr <= 0){	
			c1 = 0;
		}else{
			int tunitCols = breakColumn.getBreakColumnLen(); //获取分割区间的列数
			int stunitCols = breakColumn.getStartColumn();
			int etunitCols = breakColumn.getEndColumn();
			// Break start columns are 1-based, hence the minus one.
			c1 = stunitCols - 1;		//起始列下标
			// Example: a break column from 2 to 4 with length 3 puts group 1 at columns 4, 5, …
			// and group 2 at 7, …; copying runs from the start column to the end of the row.
			OffSet = etunitCols + (columnGroupNr - 1) * tunitCols;
		}	
		//从被插列开始逐列处理
		ArrayList<ExcelCell> arrayList_i = currentERow.getCells();
		for(int j = c1;j < arrayList_i.size();j ++){
			ExcelCell ec = arrayList_i.get(j);
			if(ec == null){	/*如果单元格为空*/
				// Null cells still take a position so that later cells keep their offsets.
				changedErow.setCells(OffSet, ec);
			}else{
				// These stamps must come first because handleExcelCell reads the ids back when it
				// builds the copy.
				ec.setColumnId(OffSet);
				ec.setRowId(currentLogicalRow);
				ec.setDsRowId(currentDsRow);
				ec.setParentPage(getCurrentLp());
				handleExcelCell(isOverPrint,ec,pi, changedErow);
			}
			OffSet ++;	/*偏移量自增*/
		}
		return changedErow; 
	}
}
