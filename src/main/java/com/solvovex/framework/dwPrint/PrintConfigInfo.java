/*
 * Carries one print job's settings as a serializable bean: file location or content, page layout,
 * totals and grouping flags, and columns set up at run time. Nearly every setting is a String,
 * with flags written as "true"/"false" and row numbers as digit text, so readers must parse them;
 * the class does no checking or conversion. Some fields start as "" or a fixed default while
 * others (filePath, fileName, paggingPrint, printStyle, rowsPerPage, fileContent, colCode,
 * colName) start as null, so a reader must handle both.
 */
package com.solvovex.framework.dwPrint;

import java.io.Serializable;

/**
 * 打印配置信息类
 *
 */
public class PrintConfigInfo implements Serializable {

    /**
     * Changing this value makes instances serialized earlier fail to deserialize, since the stored
     * and current IDs would no longer match.
     */
    private static final long serialVersionUID = 7091562912294591423L;

    // 是否显示对话框，默认true
    private String displayDlg = "true";

    /**
     * Raw file bytes, null until set; as a non-transient field they are written out whenever the
     * object is serialized.
     */
    private byte[]fileContent;
    private String fileName;
    /**
     * 模板文件路径
     */
    private String filePath;

    /**
     * 模板文件路径前缀
     */
    private String filePathPrefix;

    /**
     * 固定最后模板项起始行，缺省为0不固定
     */
    private String fixedBottomBeginRow = "0";

    /**
     * 固定最后模板项结束行，缺省为0不固定
     */
    private String fixedBottomEndRow = "0";

    /**
     * 固定第一个模板项起始行，缺省为0不固定
     */
    private String fixedTopBeginRow = "0";

    /**
     * 固定第一个模板项结束行，缺省为0不固定
     */
    private String fixedTopEndRow = "0";

    /**
     * These text settings default to empty string rather than null, so string methods can be
     * called on them without a null check unless a setter stored null.
     */
    private String groupPrint = "";//分组打印
    private String groupSum = "";//分组合计
    private String havePageNo = "";//是否打印页码
    private String pageSum = "";//分页合计
    /**
     * No default, so this stays null until setPaggingPrint is called.
     */
    private String paggingPrint;
    private String printData = "";

    /**
     * Flag kept as text with default "false"; any other text passes through unchecked.
     */
    private String printDirectH = "false";
    private String printStyle;
    private String printTitle = "";//打印标题
    private String rowsPerPage;
    private String subfieldPrint = "";//分项
    private String sum = "";//合计
    /**
     * Text flag with default "false"; its setter's comment ties it to showing totals inside the
     * table.
     */
    private String tblInvoice = "false";

    // 动态配置的项代码
    private String[]colCode=null;
    // 动态配置的项名称
    private String[]colName=null;
    // 总计项数量
    private int colNum=0;


    /**
     * Returns the stored array itself, so edits by the caller change this object's columns too.
     */
    public String[] getColCode() {
        return colCode;
    }

    public String[] getColName() {
        return colName;
    }

    /**
     * colNum is set on its own and is never derived from or checked against the lengths of colCode
     * or colName.
     */
    public int getColNum() {
        return colNum;
    }

    public String getDisplayDlg() {
        return displayDlg;
    }

    /**
     * Returns the stored array, not a copy.
     */
    public byte[] getFileContent() {
        return fileContent;
    }


    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFilePathPrefix() {
        return filePathPrefix;
    }


    public String getFixedBottomBeginRow() {
        return fixedBottomBeginRow;
    }

    public String getFixedBottomEndRow() {
        return fixedBottomEndRow;
    }

    public String getFixedTopBeginRow() {
        return fixedTopBeginRow;
    }

    public String getFixedTopEndRow() {
        return fixedTopEndRow;
    }

    public String getGroupPrint() {
        return groupPrint;
    }

    public String getGroupSum() {
        return groupSum;
    }

    public String getHavePageNo() {
        return havePageNo;
    }

    public String getPageSum() {
        return pageSum;
    }

    public String getPaggingPrint() {
        return paggingPrint;
    }

    public String getPrintData() {
        return printData;
    }

    public String getPrintDirectH() {
        return printDirectH;
    }

    public String getPrintStyle() {
        return printStyle;
    }

    public String getPrintTitle() {
        return printTitle;
    }

    public String getRowsPerPage() {
        return rowsPerPage;
    }

    public String getSubfieldPrint() {
        return subfieldPrint;
    }

    public String getSum() {
        return sum;
    }

    public String getTblInvoice() {
        return tblInvoice;
    }

    /**
     * Keeps the caller's array, not a copy, so later changes to that array show here.
     */
    public void setColCode(String[] colCode) {
        this.colCode = colCode;
    }

    public void setColName(String[] colName) {
        this.colName = colName;
    }

    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    /**
     * 设置是否显示对话框
     * @param displayDlg 是否显示对话框
     */
    public void setDisplayDlg(String displayDlg) {
        this.displayDlg = displayDlg;
    }

    public void setFileContent(byte[] fileContent) {
        this.fileContent = fileContent;
    }


    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFilePathPrefix(String filePathPrefix) {
        this.filePathPrefix = filePathPrefix;
    }


    /**
     * Begin and end rows are stored as given; nothing checks that they form a valid range or are
     * numeric.
     */
    public void setFixedBottomBeginRow(String fixedBottomBeginRow) {
        this.fixedBottomBeginRow = fixedBottomBeginRow;
    }

    public void setFixedBottomEndRow(String fixedBottomEndRow) {
        this.fixedBottomEndRow = fixedBottomEndRow;
    }

    public void setFixedTopBeginRow(String fixedTopBeginRow) {
        this.fixedTopBeginRow = fixedTopBeginRow;
    }

    public void setFixedTopEndRow(String fixedTopEndRow) {
        this.fixedTopEndRow = fixedTopEndRow;
    }

    public void setGroupPrint(String groupPrint) {
        this.groupPrint = groupPrint;
    }

    public void setGroupSum(String groupSum) {
        this.groupSum = groupSum;
    }

    public void setHavePageNo(String havePageNo) {
        this.havePageNo = havePageNo;
    }

    public void setPageSum(String pageSum) {
        this.pageSum = pageSum;
    }

    public void setPaggingPrint(String paggingPrint) {
        this.paggingPrint = paggingPrint;
    }

    public void setPrintData(String printData) {
        this.printData = printData;
    }

    public void setPrintDirectH(String printDirectH) {
        this.printDirectH = printDirectH;
    }

    public void setPrintStyle(String printStyle) {
        this.printStyle = printStyle;
    }

    public void setPrintTitle(String printTitle) {
        this.printTitle = printTitle;
    }

    public void setRowsPerPage(String rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public void setSubfieldPrint(String subfieldPrint) {
        this.subfieldPrint = subfieldPrint;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    /**
     * 是否把合计显示到表格里
     * @param tblInvoice
     */
    public void setTblInvoice(String tblInvoice) {
        this.tblInvoice = tblInvoice;
    }
    

}
