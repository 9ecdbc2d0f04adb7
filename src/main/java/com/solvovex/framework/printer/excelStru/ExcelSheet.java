/*
 * Turns one sheet of a jxl workbook into a print template with its rows, cells, layout settings
 * and configuration. Reading goes openExcel, then getSheet, then genExcelSheet, in this order:
 * cell (0,0) is parsed as a $CONF{...} block, an ExcelRow is built for every later sheet row, the
 * sheet's settings and merged ranges are copied, and the loop-body rows named in the configuration
 * are matched to the built rows. The configuration must be parsed before the rows are matched,
 * because matching reads loopBodys. Configuration problems are kept as messages in parseErrorSet
 * rather than thrown, so reading goes on with default values. The public add methods collect
 * variable names, function names, data-set columns and assembly errors, dropping duplicates, and
 * getTotalPages turns linesPerPage and the first data set's row count into a page count.
 */
package com.solvovex.framework.printer.excelStru;

import com.solvovex.framework.printer.assemble.exception.PrinterAssembleException;
import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.printer.parse.CellParser;
import com.solvovex.framework.printer.parse.ParseException;
import com.solvovex.framework.printer.parse.ParseTool;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import jxl.Cell;
import jxl.CellType;
import jxl.DateCell;
import jxl.NumberCell;
import jxl.Range;
import jxl.Sheet;
import jxl.SheetSettings;
import jxl.Workbook;
import jxl.format.CellFormat;
import jxl.write.WritableCellFormat;

/**
 * Holds one parsed template sheet and its configuration, and answers page-count and loop-row
 * queries.
 */
public class ExcelSheet {
	private String fileName;
	/**
	 * This list and the three below act as sets: their add methods skip a value that is already
	 * present.
	 */
	private ArrayList<String> variableSet = new ArrayList();
	private ArrayList<String> functionSet = new ArrayList();
	private ArrayList<String> parseErrorSet = new ArrayList();
	private ArrayList<String> asmErrorSet = new ArrayList();
	/**
	 * Each inner list is one loop range built by setLoopBody, as placeholder rows whose ids are
	 * the configured 1-based row numbers minus one.
	 */
	private ArrayList<ArrayList<ExcelRow>> loopBodys = new ArrayList();
	/**
	 * Starts at sheet row 1 because row 0 holds the configuration, so the row at index k has row
	 * id k + 1.
	 */
	private ArrayList<ExcelRow> excelBody = new ArrayList();
	private ArrayList<DataSetElement> dataSet = new ArrayList();
	private SheetSettings settings = new SheetSettings();
	private Range[] mergedCells;
	private boolean isOverPrint;
	private boolean isPageBreak;
	private int linesPerPage;
	private HashMap<String, String> groupColumns;
	private ArrayList<BreakColumn> breakColumnList = new ArrayList();

	/**
	 * Linear search by name; returns false for a null or empty name.
	 */
	private boolean existsInDataSet(String dsName) {
		boolean isExist = false;
		if(dsName != null && !"".equals(dsName)) {
			ArrayList dataSet = this.getDataSet();

			for(int i = 0; i < dataSet.size(); ++i) {
				DataSetElement dse = (DataSetElement)dataSet.get(i);
				if(dsName.equals(dse.getDsName())) {
					isExist = true;
					return isExist;
				}
			}
		}

		return isExist;
	}

	/**
	 * True only when the named data set exists and already has a column with this exact name.
	 */
	private boolean existsInDseOfDataset(String dsName, String column) {
		boolean isExist = false;
		if(dsName == null || "".equals(dsName)) {
			return isExist;
		}

		if(column == null || "".equals(column)) {
			return isExist;
		}

		int dsIndex = this.findInDataset(dsName);
		ArrayList dataSet = this.getDataSet();
		if(dsIndex >= 0) {
			DataSetElement dsElement = (DataSetElement)dataSet.get(dsIndex);
			ArrayList columnSet = dsElement.getColumnlist();

			for(int i = 0; i < columnSet.size(); ++i) {
				DsNameColumn dtc = (DsNameColumn)columnSet.get(i);
				if(column.equals(dtc.getDscolumn())) {
					isExist = true;
					break;
				}
			}
		}

		return isExist;
	}

	/**
	 * Returns the list index of the first data set with this name, or -1 when there is none or the
	 * name is empty.
	 */
	private int findInDataset(String dsName) {
		int index = -1;
		if(dsName != null && !"".equals(dsName)) {
			ArrayList dataSet = this.getDataSet();

			for(int i = 0; i < dataSet.size(); ++i) {
				DataSetElement dse = (DataSetElement)dataSet.get(i);
				if(dsName.equals(dse.getDsName())) {
					index = i;
					return index;
				}
			}
		}

		return index;
	}

	private static ExcelSheet genExcelSheet(Sheet sheet) {
		ExcelSheet excelSheet = new ExcelSheet();
		// The configuration is read from the top-left cell, and that row is skipped when the body
		// is built.
		String si = sheet.getCell(0, 0).getContents();
		excelSheet.getParas(si);
		excelSheet.genRowColumnFromSheet(sheet);
		// This replaces the copy made in genRowColumnFromSheet, so the sheet's own settings object
		// is the one kept.
		excelSheet.setSettings(sheet.getSettings());
		excelSheet.setMergedCells(sheet.getMergedCells());
		// Must run last: it needs both loopBodys from getParas and excelBody from
		// genRowColumnFromSheet.
		excelSheet.setLoopBodyToSheet();
		return excelSheet;
	}

	private void genRowColumnFromSheet(Sheet sheet) {
		ArrayList mRows = new ArrayList();
		SheetSettings ss = new SheetSettings(sheet.getSettings());
		this.setSettings(ss);

		for(int row = 1; row < sheet.getRows(); ++row) {
			ExcelRow mZRow = new ExcelRow();
			ArrayList mCells = new ArrayList();

			// Every row gets one entry per sheet column, with null for empty cells, so a cell's
			// list index is its column number.
			for(int ri = 0; ri < sheet.getColumns(); ++ri) {
				CellParser parser = new CellParser(this);
				Cell tc = sheet.getCell(ri, row);
				CellType ct = tc.getType();
				String cc;
				if(CellType.DATE == ct) {
					DateCell df = (DateCell)tc;
					// Dates become text in a fixed US-locale pattern, so the result does not
					// depend on the default locale.
					cc = (new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)).format(df.getDate());
				} else if(ct == CellType.NUMBER) {
					NumberCell dc = (NumberCell)tc;
					// The number becomes text through String.valueOf(double), so a whole number
					// such as 5 comes out as "5.0".
					cc = String.valueOf(dc.getValue());
				} else {
					cc = tc.getContents();
				}

				CellFormat format = tc.getCellFormat();

				// The parser runs before the empty check, so it also sees empty cells even though
				// their result is discarded.
				ExcelCell mZCell = parser.genExcelCell(cc, ri, row);
				if(tc == null || cc == null || "".equals(cc)) {
					mCells.add(null);
					continue;
				}

				mZCell.setFormat(new WritableCellFormat(format));
				mZCell.setMColumnId(ri);
				mZCell.setMRowId(row);
				mZCell.setType(ct);
				mZCell.setRowCellViews(sheet.getRowView(row));
				mZCell.setColumnCellView(sheet.getColumnView(ri));
				mCells.add(mZCell);
			}

			mZRow.setMRowId(row);
			mZRow.setCells(mCells);
			mZRow.setParentSheet(this);
			mRows.add(mZRow);
		}

		this.setExcelBody(mRows);
	}

	/**
	 * Returns 1 when linesPerPage is not positive, when there is no first data set, or when no
	 * loop rows surround its row id. Only the first data set and the first BreakColumn are
	 * consulted. With zero data rows the divisions give 0 pages.
	 */
	private int getPagesByPageBreak(PrintInfo pi) {
		int pages = 1;
		int linesPerPage = this.getLinesPerPage();
		if(linesPerPage <= 0) {
			return pages;
		}

		ArrayList dataSet = this.getDataSet();
		if(dataSet != null && dataSet.size() != 0) {
			DataSetElement ds = (DataSetElement)dataSet.get(0);
			if(ds == null) {
				return pages;
			}

			int rowid = ds.getRowId();
			int loopLines = this.getLoopSizeFromRowid(rowid);
			if(loopLines <= 0) {
				return pages;
			}

			String dsName = ds.getDsName();
			int detail = ds.getDataStore(dsName, pi).rowCount();
			ArrayList bcl = this.getBreakColumnList();
			if(bcl != null && bcl.size() != 0) {
				BreakColumn fbc = (BreakColumn)bcl.get(0);
				int breaks = fbc.getBreakColumns();
				// A breaks value of 1 or less counts pages just as if there were no break columns.
				if(breaks > 1) {
					// With several columns per page, a page holds linesPerPage * breaks records.
					// Example: detail 25, linesPerPage 10, breaks 2 gives 25/20 = 1, and the
					// remainder 5 adds a page, so 2.
					int linesPerPage2 = linesPerPage * breaks;
					pages = detail / linesPerPage2;
					if(detail % linesPerPage2 > 0) {
						++pages;
					}
				} else {
					pages = detail / linesPerPage;
					if(detail % linesPerPage > 0) {
						++pages;
					}
				}
			} else {
				// Each page holds linesPerPage records, each of loopLines rows. Example: detail 25,
				// linesPerPage 10 gives 2, plus one for the remainder, so 3.
				pages = detail / linesPerPage;
				if(detail % linesPerPage > 0) {
					++pages;
				}
			}
		} else {
			pages = 1;
		}

		return pages;
	}

	// The first cell of the template holds the sheet configuration as $CONF{...}
	private void getParas(String para) {
		// For input "$CONF{a=1;b=2}", de is 0 and keyEnd is 5, so the keyword is "CONF" and
		// conftext is "a=1;b=2".
		StringBuffer buf = new StringBuffer(para);
		int de = buf.indexOf("$");
		int keyEnd = buf.indexOf("{");
		// The text must start with '$' and contain a '{'. Otherwise the fields keep their defaults
		// (false, 0, empty lists) and only a message is recorded.
		if(de == 0 && keyEnd > 0) {
			int keyStart = de + 1;
			String keyword = buf.substring(keyStart, keyEnd);
			if("CONF".equals(keyword)) {
				int confEnd = ParseTool.getMatchedBracePos(buf.toString(), "{", "}");
				if(confEnd < 0) {
					this.addParseErrIntoSet((new StringBuilder()).append("读取模板文件中配置时出错：配置文件内容为\"").append(buf.toString()).append("\" ! ").toString());
					return;
				}

				String conftext = buf.substring(keyEnd + 1, confEnd);

				try {
					// putParas stops at the first bad entry, so entries before it are already
					// applied and entries after it are ignored.
					this.putParas(conftext);
				} catch (ParseException e) {
					this.addParseErrIntoSet((new StringBuilder()).append("读取模板文件中配置时出错：").append(e.getMessage()).toString());
				}
			} else {
				this.addParseErrIntoSet((new StringBuilder()).append("读取模板文件中配置时出错：关键字不是CONF,而是[").append(keyword).append("]! ").toString());
			}
		} else {
			String tostr = buf.toString();
			tostr = tostr != null && !"".equals(tostr)?tostr:"空";
			this.addParseErrIntoSet((new StringBuilder()).append("模板中第一个单元格没有配置参数或配置出错，其内容为：\"").append(tostr).append("\",将实行默认设置！").toString());
		}

	}

	private static Workbook openExcel(String fileName) throws PrinterAssembleException {
		Workbook wb = null;

		try {
			wb = Workbook.getWorkbook(new File(fileName));
			return wb;
		} catch (Exception e) {
			throw new PrinterAssembleException((new StringBuilder()).append("打印模板文件[").append(fileName).append("]不存在或者无法打开，请检查！").toString());
		}
	}

	/**
	 * Entries are separated by ';' and each must have the form key=value with a non-empty key.
	 * Keys are compared ignoring case and each key is matched at most once. An unknown key throws,
	 * and isException1 tracks whether some branch accepted the entry.
	 */
	private void putParas(String conftext) throws ParseException {
		if(conftext != null && !"".equals(conftext)) {
			String[] cts = conftext.split(";");

			for(int i = 0; i < cts.length; ++i) {
				boolean isException1 = true;
				String ctsi = cts[i];
				int eindex = ctsi.indexOf("=");
				if(eindex <= 0) {
					throw new ParseException("解析配置时，取=出错，\"=\"可能为大写！");
				}

				String key = ctsi.substring(0, eindex);
				if(key.equalsIgnoreCase("套打")) {
					String value = ctsi.substring(eindex + 1);
					if("true".equalsIgnoreCase(value)) {
						this.setOverPrint(true);
					} else if("false".equalsIgnoreCase(value)) {
						this.setOverPrint(false);
					} else {
						// An invalid value is stored as false before the throw, so the flag is
						// still defined when parsing stops.
						this.setOverPrint(false);
						throw new ParseException((new StringBuilder()).append("解析套打错误，其内容为：\"").append(ctsi).append("\",将默认处理为FALSE！ ").toString());
					}

					isException1 = false;
				}

				if(key.equalsIgnoreCase("分栏")) {
					String value1 = ctsi.substring(eindex + 1);

					try {
						// This calls the String overload, which appends to breakColumnList rather
						// than replacing it.
						this.setBreakColumnList(value1);
						isException1 = false;
					} catch (Exception e) {
						throw new ParseException((new StringBuilder()).append("解析分栏错误，其内容为：\"").append(ctsi).append("\" ！ ").toString());
					}
				}

				// Takes the text between the first '{' and the first '}' of the entry and splits
				// it at the first '.', so "{ds.col}" maps ds to col. This builds a new one-entry
				// map that replaces any earlier grouping.
				if(key.equalsIgnoreCase("分组")) {
					int tets = ctsi.indexOf("{");
					int tete = ctsi.indexOf("}");

					try {
						StringBuffer e = new StringBuffer(ctsi.substring(tets + 1, tete));
						int poi = e.indexOf(".");
						String gropkey = e.substring(0, poi);
						String groupvalue = e.substring(poi + 1);
						HashMap gid = new HashMap();
						gid.put(gropkey, groupvalue);
						this.setGroupColumns(gid);
						isException1 = false;
					} catch (Exception ex) {
						throw new ParseException((new StringBuilder()).append("解析分组错误，其内容为：\"").append(ctsi).append("\" ！ ").toString());
					}
				}

				if(key.equalsIgnoreCase("强制分页")) {
					String value2 = ctsi.substring(eindex + 1);
					if("true".equalsIgnoreCase(value2)) {
						this.setPageBreak(true);
					} else if("false".equalsIgnoreCase(value2)) {
						this.setPageBreak(false);
					} else {
						this.setPageBreak(false);
						throw new ParseException((new StringBuilder()).append("解析强制分页错误，其内容为：\"").append(ctsi).append("\",将默认处理为FALSE").toString());
					}

					isException1 = false;
				}

				if(key.equalsIgnoreCase("循环体行数")) {
					String value3 = ctsi.substring(1 + eindex);

					try {
						// A value that is not an integer throws NumberFormatException, which is
						// turned into a ParseException here.
						this.setLinesPerPage(Integer.valueOf(value3).intValue());
						isException1 = false;
					} catch (Exception e) {
						throw new ParseException((new StringBuilder()).append("解析循环体行数错误，其内容为：\"").append(ctsi).append("\" ！ ").toString());
					}
				}

				if(key.equalsIgnoreCase("循环体")) {
					try {
						// The whole entry, key included, is passed on; setLoopBody reads only the
						// part inside the first brace pair.
						this.setLoopBody(ctsi);
						isException1 = false;
					} catch (Exception e) {
						throw new ParseException((new StringBuilder()).append("解析循环体行数错误，其内容为：\"").append(ctsi).append("\" ！ ").toString());
					}
				}

				if(isException1) {
					throw new ParseException((new StringBuilder()).append("解析配置参数错误，关键字不存在，内容为：\"").append(ctsi).append("\" ！ ").toString());
				}
			}

		}
	}

	public static ExcelSheet readDefaultSheetFromFile(String fileName) throws PrinterAssembleException {
		return readSheetFromFile(fileName, 0);
	}

	/**
	 * The sheet number is the zero-based index used by jxl.
	 */
	public static ExcelSheet readSheetFromFile(String fileName, int sheetno) throws PrinterAssembleException {
		Workbook wb = openExcel(fileName);
		Sheet sheet = wb.getSheet(sheetno);
		return genExcelSheet(sheet);
	}

	private void setExcelBody(ArrayList<ExcelRow> excelBody) {
		this.excelBody = excelBody;
	}

	private void setLinesPerPage(int linesPerPage) {
		this.linesPerPage = linesPerPage;
	}

	/**
	 * Each placeholder row is matched by id against excelBody. Every matching row is marked as a
	 * loop row and its cells are given to the placeholder. Placeholders whose id matches no row
	 * keep no cells.
	 */
	private void setLoopBodyToSheet() {
		ArrayList loopBodys = this.getLoopBodys();
		if(loopBodys != null) {
			for(int i = 0; i < loopBodys.size(); ++i) {
				ArrayList loopBody = (ArrayList)loopBodys.get(i);

				for(int j = 0; j < loopBody.size(); ++j) {
					ExcelRow rlb = (ExcelRow)loopBody.get(j);
					int id = rlb.getMRowId();
					ArrayList excelBody = this.getExcelBody();

					for(int k = 0; k < excelBody.size(); ++k) {
						ExcelRow mRow = (ExcelRow)excelBody.get(k);
						if(id == mRow.getMRowId()) {
							mRow.setLoop(true);
							rlb.setCells(mRow.getCells());
						}
					}
				}
			}

		}
	}

	private void setLoopBodys(ArrayList<ArrayList<ExcelRow>> loopBodys) {
		this.loopBodys = loopBodys;
	}

	private void setOverPrint(boolean isOverPrint) {
		this.isOverPrint = isOverPrint;
	}

	private void setPageBreak(boolean isPageBreak) {
		this.isPageBreak = isPageBreak;
	}

	/**
	 * contains makes each add a linear scan, which keeps the list free of duplicates.
	 */
	public void addAsmErrIntoSet(String asmErr) {
		if(!this.getAsmErrSet().contains(asmErr)) {
			this.asmErrorSet.add(asmErr);
		}

	}

	/**
	 * Appends without a duplicate check, unlike the String overload below.
	 */
	public void addDataSetName(DataSetElement dse) {
		ArrayList dataSet = this.getDataSet();
		dataSet.add(dse);
	}

	public void addFuncIntoSet(String funcName) {
		if(!this.getFunctionSet().contains(funcName)) {
			this.functionSet.add(funcName);
		}

	}

	public void addParseErrIntoSet(String parseErr) {
		if(!this.getParseErrSet().contains(parseErr)) {
			this.parseErrorSet.add(parseErr);
		}

	}

	public void addVariableIntoSet(String varName) {
		if(!this.getVariableSet().contains(varName)) {
			this.variableSet.add(varName);
		}

	}

	/**
	 * Because the row with id r sits at index r - 1, ecb[rowid] is the row just after lc. Rows are
	 * therefore added for as long as the following rows are loop rows, stopping at the first
	 * non-loop row or at the end of the body.
	 */
	public void genLoopBodyList(ExcelRow lc, ArrayList<ExcelRow> loopBody) {
		if(lc != null) {
			loopBody.add(lc);
			int rowid = lc.getMRowId();
			Object[] ecb = this.getExcelBody().toArray();
			if(rowid >= ecb.length) {
				return;
			}

			ExcelRow nlc = (ExcelRow)ecb[rowid];
			if(nlc.isLoop()) {
				this.genLoopBodyList(nlc, loopBody);
			}

		}
	}

	public ArrayList<String> getAsmErrSet() {
		return this.asmErrorSet;
	}

	public ArrayList<BreakColumn> getBreakColumnList() {
		return this.breakColumnList;
	}

	public ArrayList<DataSetElement> getDataSet() {
		return this.dataSet;
	}

	/**
	 * Despite the row in its name, this looks up by data-set name and returns null when no name
	 * matches or the name is empty.
	 */
	public DataSetElement getDataSetElementByRowid(String dsName) {
		if(dsName != null && !"".equals(dsName)) {
			ArrayList dataSet = this.getDataSet();

			for(int i = 0; i < dataSet.size(); ++i) {
				DataSetElement dse = (DataSetElement)dataSet.get(i);
				if(dsName.equals(dse.getDsName())) {
					return dse;
				}
			}
		}

		return null;
	}

	public ArrayList<ExcelRow> getExcelBody() {
		return this.excelBody;
	}

	public String getFileName() {
		return this.fileName;
	}

	public ArrayList<String> getFunctionSet() {
		return this.functionSet;
	}

	public HashMap<String, String> getGroupColumns() {
		return this.groupColumns;
	}

	public int getLinesPerPage() {
		return this.linesPerPage;
	}

	public ArrayList<ArrayList<ExcelRow>> getLoopBodys() {
		return this.loopBodys;
	}

	/**
	 * Counts the unbroken run of loop rows that reaches list index rowid: first forward from
	 * rowid, then backward from rowid - 1. For example, if indexes 2, 3 and 4 are loop rows and
	 * rowid is 3, the forward count is 2 and the backward count is 1, giving 3.
	 */
	public int getLoopSizeFromRowid(int rowid) {
		int loopSize = 0;
		if(rowid < 0) {
			return loopSize;
		}

		ArrayList ecb = this.getExcelBody();

		int i;
		for(i = rowid; i < ecb.size(); ++i) {
			ExcelRow loopRow = (ExcelRow)ecb.get(i);
			if(!loopRow.isLoop()) {
				break;
			}

			++loopSize;
		}

		for(i = rowid - 1; i >= 0; --i) {
			ExcelRow prevRow = (ExcelRow)ecb.get(i);
			if(!prevRow.isLoop()) {
				break;
			}

			++loopSize;
		}

		return loopSize;
	}

	public Range[] getMergedCells() {
		return this.mergedCells;
	}

	public ArrayList<String> getParseErrSet() {
		return this.parseErrorSet;
	}

	public SheetSettings getSettings() {
		return this.settings;
	}

	/**
	 * Without forced paging the template always prints as one page.
	 */
	public int getTotalPages(PrintInfo pi) {
		return this.isPageBreak()?this.getPagesByPageBreak(pi):1;
	}

	public ArrayList<String> getVariableSet() {
		return this.variableSet;
	}

	public boolean isOverPrint() {
		return this.isOverPrint;
	}

	public boolean isPageBreak() {
		return this.isPageBreak;
	}

	public void setBreakColumnList(ArrayList<BreakColumn> breakColumnList) {
		this.breakColumnList = breakColumnList;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setGroupColumns(HashMap<String, String> groupColumns) {
		this.groupColumns = groupColumns;
	}

	/**
	 * Expects text like "key={{3,5},{8,9}}". Each inner pair becomes one range of rows 3 to 5 (ids
	 * 2 to 4) and 8 to 9 (ids 7 to 8). If the first number is greater than the second, the range
	 * is empty.
	 */
	public void setLoopBody(String valueStr) {
		if(valueStr != null && !"".equals(valueStr)) {
			int spos = valueStr.indexOf("{");
			int epos = ParseTool.getMatchedBracePos(valueStr, "{", "}");
			StringBuffer valbuf = new StringBuffer(valueStr.substring(spos + 1, epos));
			ArrayList loopSet = new ArrayList();

			// Each search for the next '{' starts at the '}' that closed the previous pair, so
			// pairs are read left to right without overlap.
			for(spos = valbuf.indexOf("{"); spos >= 0; spos = valbuf.indexOf("{", epos)) {
				epos = valbuf.indexOf("}", spos);
				String loopText = valbuf.substring(spos + 1, epos);
				StringBuffer lb = new StringBuffer(loopText);
				int poi = lb.indexOf(",");
				ArrayList loop = new ArrayList();
				int is = Integer.valueOf(lb.substring(0, poi)).intValue();
				int ie = Integer.valueOf(lb.substring(poi + 1, lb.length())).intValue();

				for(int i = is; i <= ie; ++i) {
					ExcelRow excelRow = new ExcelRow();
					excelRow.setMRowId(i - 1);
					excelRow.setLoop(true);
					loop.add(excelRow);
				}

				loopSet.add(loop);
			}

			// Replaces all earlier loop ranges rather than adding to them.
			this.setLoopBodys(loopSet);
		}

	}

	public void setMergedCells(Range[] mergedCells) {
		this.mergedCells = mergedCells;
	}

	public void setSettings(SheetSettings settings) {
		this.settings = settings;
	}

	/**
	 * Ignores the call when the name or column is empty or either id is negative. The first column
	 * seen for a name creates the data set, and that column's rowId becomes the set's row id. A
	 * column already listed under the same set is skipped.
	 */
	public void addDataSetName(String dsName, String column, int columnId, int rowId) {
		if(dsName != null && !"".equals(dsName)) {
			if(column != null && !"".equals(column)) {
				if(columnId >= 0 && rowId >= 0) {
					ArrayList dataSet = this.getDataSet();
					DsNameColumn colObj = new DsNameColumn();
					colObj.setDsname(dsName);
					colObj.setDscolumn(column);
					colObj.setMColumnId(columnId);
					colObj.setMRowId(rowId);
					if(this.existsInDataSet(dsName)) {
						if(!this.existsInDseOfDataset(dsName, column)) {
							int index = this.findInDataset(dsName);
							if(index >= 0) {
								DataSetElement dse = (DataSetElement)dataSet.get(index);
								dse.setColumnlist(colObj);
							}
						}
					} else {
						ArrayList cl = new ArrayList();
						cl.add(colObj);
						DataSetElement newdse = new DataSetElement(dsName, rowId, cl);
						this.addDataSetName(newdse);
					}

				}
			}
		}
	}

	/**
	 * The text must be wrapped in braces and is split on commas. Each part must look like
	 * {left:right=n}, with ':' before '='. ParseTool.getS must turn left and right into "x,y"
	 * integer pairs, and n is the number of columns per page.
	 */
	public void setBreakColumnList(String text) throws ParseException {
		if(text != null && !"".equals(text)) {
			if(text.startsWith("{") && text.endsWith("}")) {
				text = text.substring(1, text.length() - 1);
				String[] words = text.split(",");

				for(int bl = 0; bl < words.length; ++bl) {
					String bciu = words[bl];
					if(bciu.startsWith("{") && bciu.endsWith("}")) {
						int lco = bciu.indexOf(":");
						int ecole = bciu.indexOf("=");
						if(lco >= ecole) {
							throw new ParseException("分栏设置错误，请检查！");
						}

						String strlco = bciu.substring(1, lco);
						String strecole = bciu.substring(lco + 1, ecole);
						String bcn = bciu.substring(ecole + 1, bciu.length() - 1);
						String lcol = ParseTool.getS(strlco);
						String eclel = ParseTool.getS(strecole);
						int lcopoi = lcol.indexOf(",");
						int leco = Integer.valueOf(lcol.substring(0, lcopoi)).intValue();
						int lclf = Integer.valueOf(lcol.substring(lcopoi + 1)).intValue();
						int ecole2poi = eclel.indexOf(",");
						int ecole2 = Integer.valueOf(eclel.substring(0, ecole2poi)).intValue();
						int ecole2lf = Integer.valueOf(eclel.substring(ecole2poi + 1)).intValue();
						int nbreakColumns = Integer.valueOf(bcn).intValue();
						// The arguments are the first numbers of both pairs, then their second
						// numbers, then n, which is not the order they appear in the text.
						BreakColumn nbc = new BreakColumn(leco, ecole2, lclf, ecole2lf, nbreakColumns);
						this.breakColumnList.add(nbc);
					} else {
						throw new ParseException("分栏设置错误，请检查！");
					}
				}
			} else {
				throw new ParseException("分栏设置错误，请检查！");
			}
		} else {
			throw new ParseException("分栏设置没有参数，请检查！");
		}
	}

	/**
	 * Looks the sheet up by its name instead of its index.
	 */
	public static ExcelSheet readSheetFromFile(String fileName, String sheetName) throws PrinterAssembleException {
		Workbook wb = openExcel(fileName);
		Sheet sheet = wb.getSheet(sheetName);
		return genExcelSheet(sheet);
	}
}
