/*
 * Turns a print template and its data into an .xls file. genXslFromData loads the template model
 * and stores the print data before calling genFinalXls, which needs both to be set. genFinalXls
 * assembles logical pages through AssemblePages, derives an output path beside the template, and
 * passes both to genExcel. genExcel writes the report sheet built by ParseReporter plus a result
 * sheet at index 0. genFirstSheet stacks every logical page on that result sheet with its merges,
 * row heights, column widths and a page break. An empty file name or an unopenable file is
 * reported in a message dialog; other write errors are printed.
 */
package com.solvovex.framework.printer.assemble;

import com.solvovex.framework.printer.assemble.exception.PrinterAssembleException;
import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.printer.excelStru.ExcelCell;
import com.solvovex.framework.printer.excelStru.ExcelRow;
import com.solvovex.framework.printer.excelStru.ExcelSheet;
import com.solvovex.framework.printer.excelStru.cellElements.CellAssister;
import com.solvovex.framework.printer.report.ParseReporter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import jxl.Cell;
import jxl.Range;
import jxl.SheetSettings;
import jxl.Workbook;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class Assembler {
	private PrintModel pmodel = null;
	private PrintInfo pinfo = null;
	/**
	 * File name of the last generated result, without its directory; set by getGenXlsFileName.
	 */
	private String genFileName = null;
	
	
	/**
	 *写报表
	 *
	 */
	private void genExcel(ExcelSheet es,String newfileName,ArrayList<?> arrayListTmp) {
			// An empty name shows a dialog and writes no file.
			if(newfileName == null || "".equals(newfileName)){
				JOptionPane.showMessageDialog(null, "写文件时出错：文件名为空！");
		    	return;
		    }
		    try
		   {
		      WritableWorkbook workbook = Workbook.createWorkbook(new File(newfileName));
		      // The template sheet is added first; the result sheet is then inserted at index 0 so
		      // it comes first in the workbook.
		      ParseReporter.genReportSheet(es, workbook);	//创建报表模版的sheet		      
		      genFirstSheet(arrayListTmp, workbook);
		      workbook.write();
		      workbook.close();
		   }catch (FileNotFoundException e)
		   {
			   // A FileNotFoundException is reported as the target file being open elsewhere.
			   JOptionPane.showMessageDialog(null, "写文件时出错：文件["+newfileName+"]已打开，请关闭！");
		   }
		   catch (IOException e)
		   {
		     e.printStackTrace();
		   }
		   catch (WriteException e)
		  {
		     e.printStackTrace();
		  } 
	}	
	
	
	private void genFirstSheet(ArrayList<?> arrayListTmp,WritableWorkbook wp) throws WriteException{
		if(arrayListTmp == null || wp == null)
			return;
		//生成结果表
		WritableSheet ws = wp.createSheet("结果文件", 0);
		
		LogicalPage currentPage = null;
		int pagei = 0;
		for(pagei = 0;pagei < arrayListTmp.size();pagei ++){
			currentPage = (LogicalPage)arrayListTmp.get(pagei);
			ArrayList<ExcelRow> logicalBody = currentPage.getLogicalBody();
			int logicalSheetRows = logicalBody.size();
			/*设置打印参数*/
			setSheetSettings(currentPage, ws);
			/*重新设置多页合并单元格*/
			mergedCellAllPages(pagei, logicalSheetRows, currentPage, ws); 
			
			int rowi = 0,coli = 0;
			for(rowi = 0;rowi < logicalSheetRows;rowi ++){
				ExcelRow erow = logicalBody.get(rowi);
				ArrayList<ExcelCell> cells = erow.getCells();
				for(coli = 0;coli<cells.size();coli ++){
					ExcelCell ec = cells.get(coli);
					if(ec == null)
						continue;
					// Rows are offset by the page index times this page's row count; example:
					// pagei 1 with 40 rows puts row 3 at sheet row 43.
					int real_rowi = pagei * logicalSheetRows + rowi;
					CellAssister cellAssister = new CellAssister(coli,real_rowi, ec);
					ws.addCell(cellAssister.getCell());
					// Height and width are reapplied for each written cell, so the last cell in a
					// row or column sets them.
					ws.setRowView(real_rowi, ec.getRowCellViews().getSize());	//设置行高
					ws.setColumnView(coli, ec.getColumnCellView());	//设置列宽
				}
			}
			
			// Breaks after the last row of this page, e.g. after row 80 for pagei 1 with 40 rows.
			ws.addRowPageBreak(logicalSheetRows * (pagei + 1));	/*设置分页*/
		}
	}
	
	/**
	 * 生成结果文件名
	 * @param pmodelname
	 * @return
	 */
	private String getGenXlsFileName(String pmodelname){
		StringBuffer pathBuffer = new StringBuffer();
		if(pmodelname == null || "".equals(pmodelname))
			return "";	
		
		int last_slash_indx;
		// The directory part is taken up to the last separator of the template path, so the result
		// is written beside the template.
		last_slash_indx = pmodelname.lastIndexOf(File.separator);
		pathBuffer.append(pmodelname.substring(0,last_slash_indx)).append(File.separator);
		StringBuffer nameBuffer = new StringBuffer();
		try {
			// If the local address cannot be resolved, the name is built from the timestamp alone.
			nameBuffer.append(InetAddress.getLocalHost().getHostAddress());
		} catch (UnknownHostException e) {
		}
		Timestamp  tmpTimestamp = new Timestamp(System.currentTimeMillis());
        String prevName=tmpTimestamp.toString();
        prevName=nameBuffer.append(prevName).toString();
        // Dashes, colons, dots and spaces are stripped from the address and timestamp text so only
        // digits remain before the extension.
        prevName=prevName.replaceAll("-", "");
        prevName=prevName.replaceAll(":", "");
        prevName=prevName.replace('.', ' ');
        prevName=prevName.replaceAll(" ", "");
        prevName=prevName.concat(".xls");
        pathBuffer.append(prevName);
        // Only the bare file name is stored; the returned value includes the directory.
        this.setGenFileName(prevName); /*设置生成的结果文件名*/
        return pathBuffer.toString();
	}
	
	/**
	 * 返回属于该原始行的逻辑RowId中的最小值
	 * @param mergedRowIdStart
	 * @param logicalPage
	 * @return
	 */
	private int getMaxRowId(int mergedRowIdStart,LogicalPage logicalPage){
		// Scans the row ids of cells belonging to the given template row and keeps the smallest;
		// it returns 0 when there are none.
		int maxRow = 0,tempi;
		ArrayList<Integer> rowIds = getRowId(mergedRowIdStart, logicalPage);
		if(rowIds != null && rowIds.size() > 0){
			maxRow = rowIds.get(0); 
			for(tempi = 0;tempi < rowIds.size();tempi ++){
				int tempv = rowIds.get(tempi);
				if(maxRow > tempv){
					maxRow = tempv;
				}
			}
			return maxRow;
		}else{
			return 0;
		}
	}
	
	/**
	 * 返回属于该原始行的逻辑RowId中的最大值
	 * @param mergedRowIdEnd
	 * @param logicalPage
	 * @return
	 */
	private int getMinRowId(int mergedRowIdEnd,LogicalPage logicalPage){
		// Scans the row ids of cells belonging to the given template row and keeps the largest; it
		// returns 0 when there are none.
		int minRow = 0,tempi;
		ArrayList<Integer> rowIds = getRowId(mergedRowIdEnd, logicalPage);
		if(rowIds != null && rowIds.size() > 0){
			minRow = rowIds.get(0); 
			for(tempi = 0;tempi < rowIds.size();tempi ++){
				int tempv = rowIds.get(tempi);
				if(minRow < tempv){
					minRow = tempv;
				}
			}
			return minRow;
		}else{
			return 0;
		}
	}
	
	/**
	 * 根据原始MRowId获取属于此行的逻辑RowId
	 * @param mergedRowIdEnd 原始MRowId
	 * @param logicalPage 逻辑页
	 * @return 属于此行的逻辑RowId
	 */
	private ArrayList<Integer> getRowId(int mergedRowIdEnd,LogicalPage logicalPage){
		// Collects one entry per matching non-null cell, so a row with several matching cells adds
		// the same id more than once.
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		if(logicalPage == null)
			return arrayList;
		
		int rowi,coli;
		ArrayList<ExcelRow> logicalBody2 = logicalPage.getLogicalBody();

		for(rowi = 0;rowi < logicalBody2.size();rowi ++){
			ArrayList<ExcelCell> cells = logicalBody2.get(rowi).getCells();
			// A row without a cell list ends the scan and returns only the ids found so far.
			if(cells == null)
				return arrayList;
			
			for(coli = 0;coli<cells.size();coli ++){
				ExcelCell ec = cells.get(coli);
				if(ec == null)
					continue;
				
				if(mergedRowIdEnd == ec.getMRowId()){
					arrayList.add(new Integer(ec.getRowId()));
				}
			}
		}
		return arrayList;
	}
	
	/**
	 * 取值范围为(0,totalPage-1)
	 * @param pagei
	 * @param logicalSheetRows
	 * @param logicalPage
	 * @param ws
	 * @throws RowsExceededException
	 * @throws WriteException
	 */
	private void mergedCellAllPages(int pagei,int logicalSheetRows,LogicalPage logicalPage,WritableSheet ws) throws RowsExceededException, WriteException{
		if(logicalPage == null || pagei < 0 || logicalSheetRows < 0)
			return;

		// Merged ranges are given in template rows; each is mapped to logical row ids before being
		// shifted to this page's position on the sheet.
		Range[] mcrs = logicalPage.getPageSettings().getMergedCells();
		Range mcr;
		for(int i=0;i< mcrs.length;i++){
			mcr = mcrs[i];
			Cell firstCell = mcr.getTopLeft();
			Cell lastCell = mcr.getBottomRight();
			int mergedRowIdStart = firstCell.getRow();
			int mergedRowIdEnd	 = lastCell.getRow();
			int minRow = getMinRowId(mergedRowIdStart, logicalPage);
			int maxRow = getMaxRowId(mergedRowIdEnd, logicalPage);
			
			// Start and end rows come from getMinRowId and getMaxRowId for the range's top and
			// bottom template rows, plus the page offset used in genFirstSheet.
			ws.mergeCells(firstCell.getColumn(), minRow + pagei * logicalSheetRows, lastCell.getColumn(), maxRow + pagei * logicalSheetRows);
		}
	}

	/**
	 * 将逻辑页的打印参数复制到结果表
	 * @param logicalPage
	 * @param ws
	 */
	private void setSheetSettings(LogicalPage logicalPage,WritableSheet ws){
		// Copies each print setting from the template sheet's settings onto the result sheet.
		SheetSettings settings = logicalPage.getPageSettings().getSettings();
		SheetSettings sheetSettings = ws.getSettings();
		sheetSettings.setOrientation(settings.getOrientation());//设置纸张放置方向
		sheetSettings.setScaleFactor(settings.getScaleFactor());//设置打印缩放百分比
		sheetSettings.setPageStart(settings.getPageStart());    //设置起始页码
		sheetSettings.setPaperSize(settings.getPaperSize());    //设置纸张大小
		sheetSettings.setTopMargin(settings.getTopMargin());							//设置上边界
		sheetSettings.setBottomMargin(settings.getBottomMargin());						//设置下边界
		sheetSettings.setLeftMargin(settings.getLeftMargin());						//设置左边界
		sheetSettings.setRightMargin(settings.getRightMargin());						//设置右边界
		sheetSettings.setHorizontalCentre(settings.isHorizontalCentre());				//设置水平居中
		sheetSettings.setVerticalCentre(settings.isVerticalCentre());				//设置垂直居中
		sheetSettings.setDisplayZeroValues(settings.getDisplayZeroValues());			//设置显示零值
		sheetSettings.setHeader(settings.getHeader());					//设置报表首部
		sheetSettings.setHeaderMargin(settings.getHeaderMargin());					//设置报表首部边界
		sheetSettings.setFooter(settings.getFooter());					//设置报表脚部
		sheetSettings.setFooterMargin(settings.getFooterMargin());					//设置报表脚部边界
		sheetSettings.setPrintGridLines(settings.getPrintGridLines());				//设置打印网格线
	}
	


	
	/**
	 *主方法
	 *1.首先由AssemblePages组装逻辑页。
	 *2.然后调用report把数据写到新的xls中
	*/
	public void genFinalXls() {
		PrintModel tmpModel = this.getPmodel();
		PrintInfo pinfo = this.getPinfo();
		ExcelSheet es = tmpModel.getSheet();
		// Pages are assembled before the file name is made, so assembly errors arise before any
		// file is touched.
		AssemblePages ap = new AssemblePages(es, pinfo);
		ArrayList<LogicalPage> arrayListTmp = ap.getPages();//组装逻辑页
		String pmodelname = tmpModel.getModelName();
		// The template sheet is given the model name before genExcel passes it to ParseReporter.
		es.setFileName(pmodelname);
		String newfileName=getGenXlsFileName(pmodelname);//生成结果文件名
		genExcel(es,newfileName,arrayListTmp);

	}
	
	/**
	 * 外调接口
	 * @param modelFileName 模式文件全路径名
	 * @param pinfo 打印数据
	 */
	public void genXslFromData(String modelFileName,PrintInfo pinfo){
		// Order matters: genFinalXls reads both the model and the data set by the two preceding
		// calls.
		this.readModelFromFile(modelFileName);
		this.readData(pinfo);
		this.genFinalXls();
	}
	
	
	/**
	 * @return Returns the genFileName.
	 */
	public String getGenFileName() {
		return genFileName;
	}
	
	/**
	 * @return Returns the pinfo.
	 */
	public PrintInfo getPinfo() {
		return pinfo;
	}
	
	/**
	 * @return Returns the pmodel.
	 */
	public PrintModel getPmodel() {
		return pmodel;
	}
	
	
	public void readData(PrintInfo pinfo){
		this.setPinfo(pinfo);
	}
	
	
	
	public void readModelFromFile(String pmodelFileName){
		try {
			this.setPmodel(PrintModel.getPrintModelFromExcelFile(pmodelFileName));
		} catch (PrinterAssembleException e) {
			// A template load failure is rethrown unchecked, keeping the original message and
			// cause.
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}
	
	
	
	/**
	 * @param genFileName The genFileName to set.
	 */
	public void setGenFileName(String genFileName) {
		this.genFileName = genFileName;
	}
	/**
	 * @param pinfo The pinfo to set.
	 */
	public void setPinfo(PrintInfo pinfo) {
		this.pinfo = pinfo;
	}
	/**
	 * @param pmodel The pmodel to set.
	 */
	public void setPmodel(PrintModel pmodel) {
		this.pmodel = pmodel;
	}
}
