/*
 * Holds one image to place on the page: its offset, its width and height, its type, and its data
 * as a base64 string.
 */
package com.solvovex.framework.dwPrint.absoultePrint;

public class PrintPic {
	
	/* 打印数据信息 */
	private double leftOffset;//左边距
	private double topOffset;//上边距
	private double width;//宽
	private double height;//高
	private String base64Str;//base64图片data
	private String fileType;//图片类型
	
	/**
	 * The position comes first as leftOffset then topOffset, then the size, then the base64 data
	 * and the file type.
	 */
	public PrintPic(double leftOffset, double topOffset, double width, double height, String base64Str,
			String fileType) {
		super();
		this.leftOffset = leftOffset;
		this.topOffset = topOffset;
		this.width = width;
		this.height = height;
		this.base64Str = base64Str;
		this.fileType = fileType;
	}
	public String getBase64Str() {
		return base64Str;
	}
	public String getFileType() {
		return fileType;
	}
	public double getHeight() {
		return height;
	}
	public double getLeftOffset() {
		return leftOffset;
	}
	public double getTopOffset() {
		return topOffset;
	}
	public double getWidth() {
		return width;
	}
	public void setBase64Str(String base64Str) {
		this.base64Str = base64Str;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	public void setHeight(double height) {
		this.height = height;
	}
	public void setLeftOffset(double leftOffset) {
		this.leftOffset = leftOffset;
	}
	public void setTopOffset(double topOffset) {
		this.topOffset = topOffset;
	}
	public void setWidth(double width) {
		this.width = width;
	}
	
	
}
