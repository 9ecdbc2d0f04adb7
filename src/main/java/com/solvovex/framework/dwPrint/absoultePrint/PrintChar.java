/*
 * Holds one character to print together with its font, the width and height of its reserved box,
 * and the character's offset from that box's top-left corner.
 */
package com.solvovex.framework.dwPrint.absoultePrint;

public class PrintChar {
	
	/**
	 * width和height是预分配的长宽
	 * topOffset和leftOffset是字相对于预分配区域左上角的偏移量
	 */
	/* 打印数据信息 */
	private int fontSize;//字号
	private String fontType;//字体
	private double width;//预分配宽度
	private double height;//预分配高度
	private double topOffset;//字的上边距离bounding左上角的距离
	private double leftOffset;//字的左边距离bounding左上角的距离
	private char word;//字
	
	/**
	 * The parameters run width, height, topOffset, leftOffset. That is the reverse of PrintPic,
	 * which takes leftOffset before topOffset, so check positional arguments when building either
	 * object.
	 */
	public PrintChar(int fontSize, String fontType, double width, double height, double topOffset, double leftOffset,
			char word) {
		super();
		this.fontSize = fontSize;
		this.fontType = fontType;
		this.width = width;
		this.height = height;
		this.topOffset = topOffset;
		this.leftOffset = leftOffset;
		this.word = word;
	}
	public int getFontSize() {
		return fontSize;
	}
	public String getFontType() {
		return fontType;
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
	public char getWord() {
		return word;
	}
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
	public void setFontType(String fontType) {
		this.fontType = fontType;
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
	public void setWord(char word) {
		this.word = word;
	}
	
	
}
