/*
 * Turns the template text of one cell into an ExcelCell. Expression cells get a tree of
 * CellElements. genExcelCell stores the cell in the shared parentCell field before parsing, and
 * every element and every data set registration reads that field, so parsing only works through
 * that entry point. The top level must be a reserve word such as $D{...}. Its content is split
 * into operands joined by "+". Each operand is a reserve word, a function call, a quoted constant
 * or plain text, and its own content is parsed again in the same way. A parse failure falls back
 * to a text cell and is recorded on the sheet.
 */
package com.solvovex.framework.printer.parse;

import com.solvovex.framework.printer.excelStru.ExcelCell;
import com.solvovex.framework.printer.excelStru.ExcelExpressionCell;
import com.solvovex.framework.printer.excelStru.ExcelSheet;
import com.solvovex.framework.printer.excelStru.ExcelTextCell;
import com.solvovex.framework.printer.excelStru.cellElements.AbsCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.AvgCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.BreakcolumnCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.CellElement;
import com.solvovex.framework.printer.excelStru.cellElements.ConcatCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.CountCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.CurrentPageCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.DatasetCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.IntCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.LenCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.LowerCaseCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.MaxCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.MinCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.PageCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.RangeCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.RoundCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.StringCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.SubstringCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.SumCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.TextCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.TotalPageCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.UpperCaseCellElement;
import com.solvovex.framework.printer.excelStru.cellElements.VariableCellElement;

/**
 * 拼写语法： {}：关键字 $V,$S,$R,$P,$D,$B
 * ()：内置函数 sum,avg,min,max,count,abs,int,round,substring,concat,lowerCase,upperCase,len,currentPage,totalPage
 * 
 */

public class CellParser {
	private ExcelSheet parentSheet;

	/**
	 * The cell being parsed. It is set by genExcelCell and attached to each element created.
	 */
	private ExcelCell parentCell;

	public CellParser(ExcelSheet parentSheet) {
		this.parentSheet = parentSheet;
	}

	/**
	 * 根据源字符串构造CellElement， 若要解析的字符串为null，则返回null
	 * 
	 * @param cecontent
	 *            String
	 * @throws ParseException
	 * @return CellElement
	 */
	private CellElement genCellElement(String cecontent) throws ParseException {
		if (cecontent == null){
			return null;
		}
		int temp1 = cecontent.indexOf("{");
		int temp2 = cecontent.indexOf("(");
		String content, preWord;
		CellElement currentCe = null;
		// The first "{" or "(" decides the kind. "$V{a}" has "{" at 2 and no "(", so it is a
		// reserve word. "sum(x)" has "(" at 3, so it is a function. A bracket at index 0 is not
		// counted, so the operand is treated as text.
		if (temp2 > temp1 && temp1 > 0 || temp1 > 0 && temp2 < 0) {// preword:{ke=value}
			preWord = "$" + ParseTool.getWordFromExpression(cecontent.substring(0, temp1));
			content = getContentFromExpression(cecontent, "{", "}");
			currentCe = toParseReserveWord(preWord, content);
			currentCe.setValue(toParseContent(content));
		} else if (temp1 > temp2 && temp2 > 0 || temp2 > 0 && temp1 < 0) {// function(...)
			preWord = ParseTool.getWordFromExpression(cecontent.substring(0, temp2));
			content = getContentFromExpression(cecontent, "(", ")");
			currentCe = toParseFunction(preWord, content);
			currentCe.setValue(toParseContent(content));
		} else {//仅由文本组成的情况：文本内容中可能包含{或(的情况，由前两种情况处理，处理不了比如：{这里是内容
			currentCe = new TextCellElement();
			currentCe.setValue(cecontent);
		}
		currentCe.setParentCell(parentCell);
		return currentCe;
	}

	private static String getContentFromExpression(String content,
			String leftTag, String rightTag) {
		// Returns the text between the first left tag and ParseTool.getMatchedBracePos, with the
		// closing tag left out.
		int startPos = content.indexOf(leftTag) + 1;
		int endPos = ParseTool.getMatchedBracePos(content, leftTag, rightTag);
		return content.substring(startPos, endPos);
	}

	/**
	 * 获得第一个合法的表达式：字符串变量、内置函数、变量、文本
	 * 
	 * @param cecontent
	 *            String
	 * @return String
	 */
	private String getFirstCecontent(String cecontent) throws ParseException {
		if(cecontent == null || "".equals(cecontent)){
			return null;
		}
		String temp = cecontent.trim();
		int endPos = -1;
		if (temp.indexOf("{") == -1 && temp.indexOf("(") == -1
				&& temp.indexOf("'") == -1) {
			return temp;// 仅由文本组成的情况
		} else {
			if (temp.startsWith("$")) { // ${XXX}
				endPos = ParseTool.getMatchedBracePos(temp, "{", "}");
			} else if (Character.isLetter(temp.charAt(0))) {// function(....)
				endPos = ParseTool.getMatchedBracePos(temp, "(", ")");
			} else {// 'constant'
				if(temp.startsWith("'")){
					// Finds the closing quote after the opening one. For "'ab'+x" this gives 3,
					// and "'ab'" is returned.
					endPos = temp.substring(1).indexOf("'") + 1;
				}
			}
			// A start that is not "$", a letter or a quote, or a brace that cannot be matched,
			// leaves endPos at -1.
			if(-1 == endPos){
				throw new ParseException("要解析的字符串[" + temp + "]不符合要求！");
			}
			return temp.substring(0, endPos + 1);
		}
	}

	/**
	 * 构造表达式的解析树,并将其加入到对应的ExcelExpressionCell里面
	 * 
	 * @param ec
	 *            ExcelCell
	 * @throws ParseException
	 * @return CellElement
	 */
	private CellElement toParse(ExcelCell ec) throws ParseException {
		if (ec == null){
			return null;
		}
		String originalCellContent = ec.getOriginalContent();
		if (originalCellContent == null){
			return null;
		}
		CellElement element = null;
		// Every failure while parsing, including runtime exceptions, becomes a ParseException, so
		// genExcelCell can fall back to a text cell.
		try {
			element = toParse(originalCellContent);
		} catch (Exception ex) {
			throw new ParseException("解析时出现异常！");
		}
		if (ec instanceof ExcelExpressionCell) {
			((ExcelExpressionCell) ec).setElement(element);
			element.setParentCell(parentCell);
		}
		return element;
	}

	/**
	 * 字符表示的内容构造解析树，将对应的变量、函数解析成CellElement，最后返回第一个Element
	 * 
	 * @param cecontent
	 *            String
	 * @throws ParseException
	 * @return CellElement
	 */
	private CellElement toParseContent(String cecontent) throws ParseException {
		//1 content为空或为null，返回TextCellElement
		if (cecontent == null || "".equals(cecontent)) {
			TextCellElement head = new TextCellElement();
			head.setValue("");
			return head;
		}
		//2 按+拆分各段，依次构造元素链
		String temp = getFirstCecontent(cecontent);
		CellElement head = genCellElement(temp);
		if (head == null){
			return null;
		}
		int len = cecontent.length();
		// Position just after the first operand. getFirstCecontent trims, so the operand is
		// searched for instead of assuming it starts at 0.
		int lent = cecontent.indexOf(temp) + temp.length();
		CellElement currentCe = head;
		while (lent < len) {
			String subtemp = cecontent.substring(lent);
			// Each following operand must come straight after a "+". For "$V{a}+'b'", lent is 5
			// and the rest is "+'b'".
			if (!subtemp.startsWith("+")){
				throw new ParseException("要解析的字符串[" + cecontent + "]不符合要求！");
			}
			temp = getFirstCecontent(subtemp.substring(1));
			CellElement tempCe = genCellElement(temp);
			currentCe.setNextElement(tempCe);
			// The operand is searched for after the "+", so whitespace before it is skipped.
			lent = cecontent.indexOf(temp, lent + 1) + temp.length();
			currentCe = tempCe;
		}
		return head;
	}

	private CellElement toParseFunction(String preWord, String content)
			throws ParseException {
		CellElement cellElement = null;
		// Names match without regard to case. The content is not used here, because the caller
		// sets the parsed content as the value afterwards.
		if ("sum".equalsIgnoreCase(preWord)) {
			cellElement = new SumCellElement();
		} else if ("avg".equalsIgnoreCase(preWord)) {
			cellElement = new AvgCellElement();
		} else if ("min".equalsIgnoreCase(preWord)) {
			cellElement = new MinCellElement();
		} else if ("max".equalsIgnoreCase(preWord)) {
			cellElement = new MaxCellElement();
		} else if ("count".equalsIgnoreCase(preWord)) {
			cellElement = new CountCellElement();
		} else if ("abs".equalsIgnoreCase(preWord)) {
			cellElement = new AbsCellElement();
		} else if ("int".equalsIgnoreCase(preWord)) {
			cellElement = new IntCellElement();
		} else if ("round".equalsIgnoreCase(preWord)) {
			cellElement = new RoundCellElement();
		} else if ("substring".equalsIgnoreCase(preWord)) {
			cellElement = new SubstringCellElement();
		} else if ("concat".equalsIgnoreCase(preWord)) {
			cellElement = new ConcatCellElement();
		} else if ("lowerCase".equalsIgnoreCase(preWord)) {
			cellElement = new LowerCaseCellElement();
		} else if ("upperCase".equalsIgnoreCase(preWord)) {
			cellElement = new UpperCaseCellElement();
		} else if ("len".equalsIgnoreCase(preWord)) {
			cellElement = new LenCellElement();
		} else if ("currentPage".equalsIgnoreCase(preWord)) {
			cellElement = new CurrentPageCellElement();
		} else if ("totalPage".equalsIgnoreCase(preWord)) {
			cellElement = new TotalPageCellElement();
		} else {
			throw new ParseException("解析错误，不存在内置函数名！");
		}
		// Each function found is recorded on the sheet by its operator name.
		parentSheet.addFuncIntoSet("[" + cellElement.getOperator() + "]  " );
		return cellElement;
	}

	private CellElement toParseReserveWord(String preWord, String content)
			throws ParseException {
		CellElement cellElement = null;
		if ("$V".equalsIgnoreCase(preWord)) {
			cellElement = new VariableCellElement();
		} else if ("$S".equalsIgnoreCase(preWord)) {
			cellElement = new StringCellElement();
		} else if ("$R".equalsIgnoreCase(preWord)) {
			cellElement = new RangeCellElement();
		} else if ("$P".equalsIgnoreCase(preWord)) {
			cellElement = new PageCellElement();
		} else if ("$D".equalsIgnoreCase(preWord)) {
			cellElement = new DatasetCellElement();
		} else if ("$B".equalsIgnoreCase(preWord)) {
			cellElement = new BreakcolumnCellElement();
		} else {
			throw new ParseException("解析错误，不存在关键字！");
		}
		return cellElement;
	}

	/**
	 * 根据传进来的字符串内容来生成EXCEL的表达式单元格。若传入参数不合法或为空，则返回null。
	 * 
	 * @param originalCellContent
	 *            String
	 * @param columnId
	 *            int
	 * @param rowId
	 *            int
	 * @return ExcelCell
	 */
	public ExcelCell genExcelCell(String originalCellContent, int columnId,
			int rowId) {
		// Null, empty or negative-position input gives no cell at all.
		if (originalCellContent == null 
				|| "".equals(originalCellContent) 
				|| columnId < 0 
				|| rowId < 0) {
			return null;
		}
		ExcelCell ec;
		if (ParseTool.isExpression(originalCellContent)) {
			ec = new ExcelExpressionCell();
			ec.setOriginalContent(originalCellContent);
			ec.setMRowId(rowId);
			ec.setMColumnId(columnId);
			// Must be set before parsing, since toParse(String) reads this cell's row and column
			// when registering data set fields.
			parentCell = ec;
			try {
				this.toParse(ec);
			} catch (ParseException ex1) {
				// The error message shows 1-based row and column numbers.
				parentSheet.addParseErrIntoSet("模板文件中，第["+(rowId+1)+"]行，第["+(columnId+1)+"]列，解析失败的表达式:"+originalCellContent);
				ec = new ExcelTextCell();
				ec.setOriginalContent(originalCellContent);
				ec.setMRowId(rowId);
				ec.setMColumnId(columnId);
				ec.setParentSheet(parentSheet);
				return ec;
			}
		} else {
			ec = new ExcelTextCell();
			ec.setOriginalContent(originalCellContent);
			ec.setMRowId(rowId);
			ec.setMColumnId(columnId);
		}
			ec.setParentSheet(parentSheet);
		return ec;
	}

	private CellElement toParse(String input) throws ParseException {
		if (input == null){
			return null;
		}
		CellElement element = null;
		String tempStr;
		tempStr = input.trim();
		// The whole expression must be one reserve word. For example, "sum(...)" alone at the top
		// level is rejected.
		if (!tempStr.startsWith("$")){
			throw new ParseException("要解析的字符串[" + input + "]不符合要求！");
		}
		String pwold = "$"
				+ ParseTool.getWordFromExpression(tempStr.substring(0,
						tempStr.indexOf("{")));
		String cecontent = getContentFromExpression(tempStr, "{", "}");

		element = toParseReserveWord(pwold, cecontent);
		String optorname = element.getOperator();
		if ("$P".equalsIgnoreCase(optorname) || "$R".equalsIgnoreCase(optorname)
				|| "$D".equalsIgnoreCase(optorname)
				|| "$B".equalsIgnoreCase(optorname)) {
			// Content is split at its first "." into data set and field. For example,
			// "$D{orders.amount}" registers "orders" and "amount" at this cell's position. Content
			// with no "." makes substring throw, and toParse(ExcelCell) turns that into a
			// ParseException.
			int index = cecontent.indexOf(".");
			String dataSetName = cecontent.substring(0, index);
			String fieldName = cecontent.substring(index + 1);
			int rowId = parentCell.getMRowId();
			int columnId = parentCell.getMColumnId();
			parentSheet.addDataSetName(dataSetName, fieldName, columnId, rowId);
		}
		if ("$V".equalsIgnoreCase(optorname)){
			parentSheet.addVariableIntoSet("[" + cecontent + "]  ");
		}
		// The content is parsed a second time as an operand chain. This makes it the element's
		// value after the data set name has been taken from the raw text.
		element.setValue(toParseContent(cecontent));
		return element;
	}
}
